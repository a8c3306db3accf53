/*
 * Shows a static link row in the recycler list and reports taps on its content view to
 * OnNotebookLinkClickListener. The item has no data, so bind does nothing and every instance
 * compares as equal. Only the click wiring, set up once in the holder, does any work.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view;

import android.view.View;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class FlightsCustomerAndPassengersListItemPassengersLink extends RecyclerUniversalItem<FlightsCustomerAndPassengersListItemPassengersLink.ViewHolder> {
    public static final int VIEW_TYPE = R.layout.flights_customer_and_passengers_ac_list_item_passengers_link;

    public static ViewHolder getHolder(View itemView, OnNotebookLinkClickListener listener) {
        return new ViewHolder(itemView, listener);
    }

    @Override
    protected void bind(ViewHolder holder) {

    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        // Returns true without casting, so it reports a match for items of any class.
        return true;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public interface OnNotebookLinkClickListener{
        void onNotebookLinkClick();
    }

    public static class ViewHolder extends RecyclerUniversalViewHolder {
        private ViewHolder(View itemView, final OnNotebookLinkClickListener listener) {
            super(itemView);
            // The view is looked up only to attach the listener, so no field keeps it. listener
            // must be non-null and is called only when canHandleClick() allows it.
            itemView.findViewById(R.id.flights_customer_and_passengers_ac_list_item_passengers_link_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(canHandleClick()) {
                        listener.onNotebookLinkClick();
                    }
                }
            });
        }
    }
}
