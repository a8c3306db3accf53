/*
 * Adds a fixed placeholder row to the recycler list, built from its layout alone. The item has no
 * data and the holder looks up no views and sets no listeners, so bind does nothing and every
 * instance compares as equal in contents.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view;

import android.view.View;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class FlightsCustomerAndPassengersListItemPassengersEmptyView extends RecyclerUniversalItem<FlightsCustomerAndPassengersListItemPassengersEmptyView.ViewHolderPassengersEmptyView>{
    public static final int VIEW_TYPE = R.layout.flights_customer_and_passengers_ac_list_item_passengers_empty_view;

    public static ViewHolderPassengersEmptyView getHolder(View itemView) {
        return new ViewHolderPassengersEmptyView(itemView);
    }

    @Override
    protected void bind(ViewHolderPassengersEmptyView holder) {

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

    public static class ViewHolderPassengersEmptyView extends RecyclerUniversalViewHolder{
        private ViewHolderPassengersEmptyView(View itemView) {
            super(itemView);
        }
    }
}
