/*
 * Adds a static row whose views come entirely from its layout. The item has no fields, so bind
 * leaves the inflated views untouched and every comparison reports equal contents.
 */
package com.evtetec.android.main.flights.makeOrder.payment.view;

import android.view.View;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class FlightsPaymentListItemGPayAdditionalText extends RecyclerUniversalItem<FlightsPaymentListItemGPayAdditionalText.ViewHolder> {

    public static final int VIEW_TYPE = R.layout.google_pay_additional_text;

    /**
     * Takes only the view, since the row has nothing to tap.
     */
    public static ViewHolder getHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bind(final ViewHolder holder) {

    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        return true;
    }

    public static class ViewHolder extends RecyclerUniversalViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
