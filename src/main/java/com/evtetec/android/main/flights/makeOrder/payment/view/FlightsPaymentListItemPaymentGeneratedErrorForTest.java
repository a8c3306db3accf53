/*
 * Shows a button row that reports the PricingVariantError it was built with, or null. bind labels
 * the button with the error's name and hands the same value to the holder. The holder's click
 * handler reads that stored value when tapped and passes it to an OnGeneratedErrorClickListener,
 * so a tap reports the error of the last bound item.
 */
package com.evtetec.android.main.flights.makeOrder.payment.view;

import android.view.View;
import android.widget.Button;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.beans.status.PricingVariantError;

public class FlightsPaymentListItemPaymentGeneratedErrorForTest extends RecyclerUniversalItem<FlightsPaymentListItemPaymentGeneratedErrorForTest.ViewHolder> {

    public static final int VIEW_TYPE = R.layout.flights_payment_list_item_payment_generated_error_for_test;

    private final PricingVariantError error;

    public FlightsPaymentListItemPaymentGeneratedErrorForTest(PricingVariantError error) {
        this.error = error;
    }

    public static ViewHolder getHolder(View view, OnGeneratedErrorClickListener listener) {
        return new ViewHolder(view, listener);
    }

    @Override
    protected void bind(ViewHolder holder) {
        // A null error is labelled "No error", and that null is still stored and passed on a tap.
        holder.btn.setText(error != null ? error.name() : "No error");
        holder.setError(error);
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem otherItem) {
        FlightsPaymentListItemPaymentGeneratedErrorForTest other =
                (FlightsPaymentListItemPaymentGeneratedErrorForTest) otherItem;
        // Matches by reference, so two null errors count as equal and two different references
        // never do.
        return error == other.error;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolder extends RecyclerUniversalViewHolder {

        private final Button btn;

        /**
         * Set on each bind; null before the first bind and whenever the bound item holds no error.
         */
        private PricingVariantError error;

        private ViewHolder(View itemView, OnGeneratedErrorClickListener listener) {
            super(itemView);
            btn = itemView.findViewById(R.id.flights_payment_list_item_payment_generated_error_for_test_btn);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onGeneratedErrorClick(error);
                }
            });
        }

        public void setError(PricingVariantError error) {
            this.error = error;
        }
    }

    public interface OnGeneratedErrorClickListener {
        void onGeneratedErrorClick(PricingVariantError error);
    }
}
