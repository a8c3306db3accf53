/*
 * Renders a section title line in the recycler list from a text string and an isLogin flag. bind
 * only sets the text, and the text also serves as the item's id. The text and the flag together
 * decide whether two items have the same contents. The holder only looks up the text view and
 * attaches no click handling.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class FlightsCustomerAndPassengersListItemHeading  extends RecyclerUniversalItem<FlightsCustomerAndPassengersListItemHeading.ViewHolder> {
    public static final int VIEW_TYPE = R.layout.flights_customer_and_passengers_ac_list_item_heading;

    private final String text;
    private final Boolean isLogin;

    public FlightsCustomerAndPassengersListItemHeading(String text, Boolean isLogin) {
        this.text = text;
        this.isLogin = isLogin;
    }

    public static ViewHolder getHolder(View itemView, OnLogoutClickListener onLogoutClickListener) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bind(ViewHolder holder) {
        holder.text.setText(text);
    }

    @Override
    public String getItemId() {
        // Headings with equal text share an id.
        return text;
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        // Both casts assume the other item is a heading, and text must be non-null because equals
        // is called on it.
        return this.text.equals(((FlightsCustomerAndPassengersListItemHeading)item).text) && this.isLogin == ((FlightsCustomerAndPassengersListItemHeading)item).isLogin;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public interface OnLogoutClickListener{
        void onLogoutClick();
    }

    public static class ViewHolder extends RecyclerUniversalViewHolder {

        private final TextView text;

        private ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.flights_customer_and_passengers_ac_list_item_heading_text);
        }
    }
}
