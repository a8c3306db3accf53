/*
 * Shows a plain text label in the recycler list; the layout's root view is itself the TextView.
 * bind writes the text, which also serves as the item id and is the only field compared for
 * contents.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class FlightsCustomerAndPassengersListItemPassengersLabel extends RecyclerUniversalItem<FlightsCustomerAndPassengersListItemPassengersLabel.ViewHolder> {
    public static final int VIEW_TYPE = R.layout.flights_customer_and_passengers_ac_list_item_passengers_label;

    private final String text;

    public FlightsCustomerAndPassengersListItemPassengersLabel(String text) {
        this.text = text;
    }

    public static ViewHolder getHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bind(ViewHolder holder) {
        holder.text.setText(text);
    }

    @Override
    public String getItemId() {
        // Labels with the same text share an id.
        return text;
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        // text must be non-null and the other item must be a label, or equals or the cast throws.
        return text.equals(((FlightsCustomerAndPassengersListItemPassengersLabel) item).text);
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolder extends RecyclerUniversalViewHolder {

        private final TextView text;

        private ViewHolder(View itemView) {
            super(itemView);
            // The layout root must be a TextView, or this cast throws ClassCastException.
            text = (TextView) itemView;
        }
    }
}
