/*
 * Shows a fixed warning row in the flight payment list. Its text comes from a string resource,
 * with the bold parts recoloured pink. The item holds no data, so every instance is
 * interchangeable and binding only reads resources.
 */
package com.evtetec.android.main.flights.makeOrder.payment.view;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class FlightsPaymentListItemCashWithoutServicesWarning
        extends RecyclerUniversalItem<FlightsPaymentListItemCashWithoutServicesWarning.ViewHolder> {

    public static final int VIEW_TYPE = R.layout.flights_payment_list_item_cash_without_services_warning;

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static ViewHolder getHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Always true because the row carries no state, so any two warnings render identically.
     */
    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem newItem) {
        return true;
    }

    @Override
    protected void bind(ViewHolder holder) {
        // getText, unlike getString, keeps the resource's styling spans, and convertBoldToColor
        // needs those spans to find the bold parts.
        CharSequence text = holder.getContext().getResources().getText(R.string.message_error_services_in_cash);
        int pinkColor = holder.getContext().getResources().getColor(R.color.pink);
        holder.text.setText(AwadSpannableStringBuilder.convertBoldToColor(text, pinkColor));
    }

    public static class ViewHolder extends RecyclerUniversalViewHolder {

        private final TextView text;

        private ViewHolder(View v) {
            super(v);
            text = v.findViewById(R.id.flights_payment_list_item_cash_without_services_warning_text);
        }
    }
}
