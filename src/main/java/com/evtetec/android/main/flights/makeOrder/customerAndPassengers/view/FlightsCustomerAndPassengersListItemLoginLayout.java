/*
 * Places a login button in the recycler list and forwards its taps to OnLoginClickListener. The
 * item carries no data, so bind does nothing and a content comparison never reports a change. The
 * holder attaches the click handler once, when it is built.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view;

import android.view.View;
import android.widget.Button;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class FlightsCustomerAndPassengersListItemLoginLayout extends RecyclerUniversalItem<FlightsCustomerAndPassengersListItemLoginLayout.ViewHolder>{
    public static final int VIEW_TYPE = R.layout.flights_customer_and_passengers_ac_list_item_login;

    public static ViewHolder getHolder(View view, OnLoginClickListener listener) {
        return new ViewHolder(view, listener);
    }

    @Override
    protected void bind(ViewHolder holder) {

    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        return true;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public interface OnLoginClickListener{
        void onLoginClick();
    }

    public static class ViewHolder extends RecyclerUniversalViewHolder{

        private final Button login;

        private ViewHolder(View itemView, final OnLoginClickListener listener) {
            super(itemView);
            login = itemView.findViewById(R.id.flights_customer_and_passengers_ac_list_item_login);
            // Unlike the other holders in this list, this click skips the canHandleClick() check.
            // listener is also called without a null check, so it must be non-null.
            login.setOnClickListener(v -> listener.onLoginClick());
        }
    }
}
