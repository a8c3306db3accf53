/*
 * Shows the fare breakdown and total for the order being paid. bind clears and rebuilds a list of
 * label/price rows from the selected pricing variant, then shows either a single total or a
 * spinner of all variants, plus an optional bonus-points line. Which rows appear depends on
 * SessionManager.getIsPhysic(): one path folds markup and commission into a single fare-and-taxes
 * row, the other lists fees and commission separately. Each bind also writes insurance and
 * check-in flags, revenue and currency into a static map shared by every instance. Picking another
 * spinner entry only reports that variant's currency to the listener; the item does not change its
 * own selection.
 */
package com.evtetec.android.main.flights.makeOrder.payment.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.flights.beans.PricingVariantData;

import java.util.ArrayList;
import java.util.HashMap;

public class FlightsPaymentListItemPricingVariant extends RecyclerUniversalItem<FlightsPaymentListItemPricingVariant.ViewHolder> {
    public final static int VIEW_TYPE = R.layout.flights_payment_list_item_pricing_variant;

    /**
     * Handed to the spinner adapter through updateSpinnerData. selectedPosition must be a valid
     * index into this list, otherwise bind throws IndexOutOfBoundsException.
     */
    private final ArrayList<PricingVariantData> allPrices;
    private final int selectedPosition;
    private final int bonusPoints;
    /**
     * Static and mutable, so all instances and all binds write into one map. bind only puts
     * entries and never removes the insurance or check-in flags, so a flag set by an earlier bind
     * stays true in this map.
     */
    public static HashMap<String, Object> placingInOrder2Params = new HashMap<String, Object>();

    public FlightsPaymentListItemPricingVariant(ArrayList<PricingVariantData> allPrices, int selectedPosition, int bonusPoints) {
        this.allPrices = allPrices;
        this.selectedPosition = selectedPosition;
        this.bonusPoints = bonusPoints;
    }

    /**
     * Single-variant form: with one element at position 0, bind always takes the plain-total
     * branch and hides the spinner.
     */
    public FlightsPaymentListItemPricingVariant(PricingVariantData price, int bonusPoints) {
        allPrices = new ArrayList<>();
        allPrices.add(price);

        selectedPosition = 0;

        this.bonusPoints = bonusPoints;
    }

    public static ViewHolder getHolder(View v, OnPricingVariantListener listener) {
        return new ViewHolder(v, listener);
    }

    @Override
    protected void bind(ViewHolder holder) {


        // Holders are recycled, so rows from a previous bind are removed before new ones are
        // added.
        holder.detailsContainer.removeAllViews();

        Context context = holder.itemView.getContext();
        PricingVariantData selectedData = allPrices.get(selectedPosition);
        // Example: tariffs 10000, markup 500 and commission 200 give one row of 10700 on the
        // getIsPhysic() path. On the other path no fare row appears, and markup and commission get
        // their own rows of 500 and 200.
        int taxesSum = selectedData.tariffsAndTaxes() + selectedData.markup() + selectedData.commission();
       if (SessionManager.getIsPhysic()) {
            if (taxesSum > 0) {
                // The last argument is true only while the container is still empty. Only the
                // first row added is formatted with appendPriceWithCurrencySymbol; every later
                // row, here and below, uses the ...AndSing variant.
                holder.detailsContainer.addView(getPriceItemView(context, R.string.label_fare_and_taxes, taxesSum, selectedData.currency(), holder.detailsContainer.getChildCount() == 0));
            }
        }
        // Discounts are expected as negative amounts; zero or positive values add no row.
        if (selectedData.discounts() < 0) {
            holder.detailsContainer.addView(getPriceItemView(context, R.string.label_discount, selectedData.discounts(), selectedData.currency(), holder.detailsContainer.getChildCount() == 0));
        }

        if (!SessionManager.getIsPhysic() && selectedData.markup() > 0) {
            holder.detailsContainer.addView(getPriceItemView(context, R.string.label_fees, selectedData.markup(), selectedData.currency(), holder.detailsContainer.getChildCount() == 0));
        }


        if (selectedData.cancelInsurances() > 0) {
            holder.detailsContainer.addView(getPriceItemView(context, R.string.label_insurance_package_2, selectedData.cancelInsurances(), selectedData.currency(), holder.detailsContainer.getChildCount() == 0));
            // Each analytics flag is written only when its matching amount is positive, and always
            // as true.
            placingInOrder2Params.put("cancellation_insurance", true);

        }
        if (selectedData.flyInsurances() > 0) {
            holder.detailsContainer.addView(getPriceItemView(context, R.string.label_insurance_package_1, selectedData.flyInsurances(), selectedData.currency(), holder.detailsContainer.getChildCount() == 0));
            placingInOrder2Params.put("duration_insurance", true);

        }
        if (selectedData.travelInsurances() > 0) {
            holder.detailsContainer.addView(getPriceItemView(context, R.string.title_travel_insurances, selectedData.travelInsurances(), selectedData.currency(), holder.detailsContainer.getChildCount() == 0));
            placingInOrder2Params.put("travel_insurance", true);

        }
        // Ancillary baggage adds a row but writes no analytics flag, unlike the insurances and
        // online check-in.
        if (selectedData.aviaAncillary() > 0) {
            holder.detailsContainer.addView(getPriceItemView(context, R.string.text_additional_baggagge, selectedData.aviaAncillary(), selectedData.currency(), holder.detailsContainer.getChildCount() == 0));
        }
        if (selectedData.onlineCheckIn() > 0) {
            holder.detailsContainer.addView(getPriceItemView(context, R.string.title_travel_online_check_in, selectedData.onlineCheckIn(), selectedData.currency(), holder.detailsContainer.getChildCount() == 0));
            placingInOrder2Params.put("checkin", true);
        }
        if (!SessionManager.getIsPhysic()) {
            if (selectedData.commission() > 0) {
                holder.detailsContainer.addView(getPriceItemView(context, R.string.label_comission, selectedData.commission(), selectedData.currency(), holder.detailsContainer.getChildCount() == 0));
            }
        }
        // With several variants, the total is chosen from the spinner. The data is loaded before
        // setSelection so that selectedPosition refers to an item the adapter already holds.
        if (allPrices.size() > 1) {
            holder.singlePrice.setVisibility(View.GONE);

            holder.updateSpinnerData(allPrices, selectedPosition);
            holder.spinner.setVisibility(View.VISIBLE);

        } else {
            holder.spinner.setVisibility(View.GONE);

            // One variant: the total is formatted directly here, not through the spinner adapter.
            AwadSpannableStringBuilder spannableStringBuilder = new AwadSpannableStringBuilder(context);
            spannableStringBuilder.appendPriceWithCurrencySymbol(selectedData.totalPrice(), selectedData.currency());

            holder.singlePrice.setText(spannableStringBuilder.build());
            holder.singlePrice.setVisibility(View.VISIBLE);
        }

        // Any non-zero value, negative included, shows the bonus line.
        if (bonusPoints != 0) {
            holder.bonusContainer.setVisibility(View.VISIBLE);
            holder.bonusPoints.setText(String.valueOf(bonusPoints));
        } else holder.bonusContainer.setVisibility(View.GONE);

        // Revenue and currency always hold the values from the most recently bound item,
        // overwriting earlier ones.
        placingInOrder2Params.put("revenue", selectedData.totalPrice());
        placingInOrder2Params.put("currency", selectedData.currency().toString());
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem newItem) {
        FlightsPaymentListItemPricingVariant anotherItem = (FlightsPaymentListItemPricingVariant) newItem;

        return selectedPosition == anotherItem.selectedPosition && allPrices.equals(anotherItem.allPrices);
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public interface OnPricingVariantListener {
        /**
         * Receives only the currency of the picked variant, not its index, so the caller
         * identifies variants by currency.
         */
        void onChangePricingVariant(Currency currency);
    }

    private View getPriceItemView(Context context, int id, int value, Currency currency, boolean isFirstRow) {
        // Inflated without a parent; bind attaches the returned row to detailsContainer. The
        // description is set from a string resource id.
        View priceOptionView = LayoutInflater.from(context).inflate(R.layout.prices_flights_view_list_item_detail, null);
        TextView textDescription = priceOptionView.findViewById(R.id.prices_flights_view_list_item_detail_text_description);
        TextView textPrice = priceOptionView.findViewById(R.id.prices_flights_view_list_item_detail_text_price);

        textDescription.setText(id);

        AwadSpannableStringBuilder priceString = new AwadSpannableStringBuilder(context);

        if (!isFirstRow) {
            priceString.appendPriceWithCurrencySymbolAndSing(value, currency);
        } else priceString.appendPriceWithCurrencySymbol(value, currency);

        textPrice.setText(priceString.build());

        return priceOptionView;
    }

    public static class ViewHolder extends RecyclerUniversalViewHolder {
        private final LinearLayout detailsContainer;
        private final Spinner spinner;
        private final TextView singlePrice;
        private final View bonusContainer;
        private final TextView bonusPoints;
        private final PricingVariantSpinnerAdapter spinnerAdapter;

        private ViewHolder(final View itemView, final OnPricingVariantListener changePriceListener) {
            super(itemView);


            detailsContainer = itemView.findViewById(R.id.flights_payment_list_item_pricing_variant_container_details);
            spinner = itemView.findViewById(R.id.flights_payment_list_item_pricing_variant_spinner_price);

            singlePrice = itemView.findViewById(R.id.flights_payment_list_item_pricing_variant_text_price);
            bonusContainer = itemView.findViewById(R.id.flights_payment_list_item_pricing_variant_container_bonus);
            bonusPoints = itemView.findViewById(R.id.flights_payment_list_item_pricing_variant_text_bonus_point);

            spinnerAdapter = new PricingVariantSpinnerAdapter(itemView.getContext());

            // Reads the variant at the selected position back from spinnerAdapter and forwards
            // only its currency.
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    changePriceListener.onChangePricingVariant(spinnerAdapter.getItem(position).currency());
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

            spinner.setAdapter(spinnerAdapter);
        }

        /**
         * Replaces the adapter's data, then restores the bound item's selected index.
         */
        private void updateSpinnerData(ArrayList<PricingVariantData> data, int selectedPosition) {
            spinnerAdapter.setData(data);
            spinner.setSelection(selectedPosition);
        }
    }
}
