/*
 * List item for cash payment that shows an optional time limit and a spinner of pricing variants,
 * and reports the variant the user picks. bind hides the time limit and spacer when there are
 * errors, then loads all variants into the spinner and selects the one with the stored id. Each
 * holder creates one CashSpinnerAdapter and one selection listener. A picked variant's id goes to
 * the listener given when the holder was created, and the activity supplies its presenter as that
 * listener.
 */
package com.evtetec.android.main.flights.makeOrder.payment.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.flights.beans.PricingVariantData;

import java.util.ArrayList;

public class FlightsPaymentListItemCash extends RecyclerUniversalItem<FlightsPaymentListItemCash.ViewHolder> implements CreditCardListItemInterface{
    public static final int VIEW_TYPE = R.layout.flights_payment_list_item_cash;
    private final CharSequence timeLimit;
    private final String selectedPricingVariantId;
    private final ArrayList<PricingVariantData> allPricingVariants;
    private final boolean hasErrors;

    public FlightsPaymentListItemCash(CharSequence timeLimit, String selectedPricingVariantId, ArrayList<PricingVariantData> allPricingVariants, boolean hasErrors){
        this.timeLimit = timeLimit;
        this.selectedPricingVariantId = selectedPricingVariantId;
        this.allPricingVariants = allPricingVariants;
        this.hasErrors = hasErrors;
    }

    public static ViewHolder getHolder(View view, OnChangeCashVariantListener listener){
        return new ViewHolder(view, listener);
    }

    @Override
    protected void bind(ViewHolder holder){
        if (hasErrors){
            holder.timeLimit.setVisibility(View.GONE);
            holder.space.setVisibility(View.GONE);
        } else {
            holder.timeLimit.setVisibility(View.VISIBLE);
            holder.timeLimit.setText(timeLimit);
            holder.space.setVisibility(View.VISIBLE);
        }

        // This runs on every bind, including the error state, so the spinner always shows this
        // item's variants and selection.
        holder.updatePricingVariantsInSpinner(allPricingVariants, selectedPricingVariantId);
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item){
        FlightsPaymentListItemCash same = (FlightsPaymentListItemCash)item;
        // Only the selected id and the error flag decide sameness. TextUtils.equals treats two
        // null ids as equal, and a change to the time limit or the variant list alone still counts
        // as the same content.
        return TextUtils.equals(selectedPricingVariantId, same.selectedPricingVariantId) && hasErrors == same.hasErrors;
    }

    @Override
    public int getItemViewType () {
        return VIEW_TYPE;
    }

    public static class ViewHolder extends RecyclerUniversalViewHolder{
        private final TextView timeLimit;
        private final Spinner spinner;
        private final View space;
        private final CashSpinnerAdapter adapter;
        
        private ViewHolder(View itemView, OnChangeCashVariantListener listener){
            super(itemView);
            timeLimit = itemView.findViewById(R.id.flights_payment_list_item_cash_text_time_limit);
            spinner = itemView.findViewById(R.id.flights_payment_list_item_cash_spinner_payment_type);
            space = itemView.findViewById(R.id.flights_payment_list_item_cash_space);

            // The adapter and listener are made once per holder, so a recycled holder keeps them
            // and bind only replaces the data.
            adapter = new CashSpinnerAdapter(itemView.getContext());
            spinner.setAdapter(adapter);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // canHandleClick() decides whether a selection reaches the listener; Android
                    // can also raise onItemSelected after a programmatic setSelection, so the same
                    // check applies to those calls.
                    if (canHandleClick())
                        listener.onChangeCashPricingVariant(adapter.getItem(position).id());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // do nothing
                }
            });
        }

        public void updatePricingVariantsInSpinner(ArrayList<PricingVariantData> allVariants, String selectedVariantId) {
            adapter.setData(allVariants);
            // Selects the first variant whose id equals the stored one; for ids [a, b, c] with b
            // stored, index 1 is selected. If no id matches, the spinner keeps whatever selection
            // it had.
            for(int i = 0; i < allVariants.size(); i++){
                if (allVariants.get(i).id().equals(selectedVariantId)){
                    spinner.setSelection(i);
                    break;
                }
            }
        }

    }

    /**
     * The activity passes its presenter as this listener; it receives the id of the variant picked
     * in the spinner.
     */
    public interface OnChangeCashVariantListener{
        void onChangeCashPricingVariant(String newPricingVariantId);
    }
}
