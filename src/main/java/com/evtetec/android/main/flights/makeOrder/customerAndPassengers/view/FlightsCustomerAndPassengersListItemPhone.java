/*
 * Represents one phone entry in a universal recycler list. The item holds a PhoneData. The static
 * getHolder factory builds a holder whose PhoneView gets the change listener once, and bind later
 * pushes the item's phone into that view. When the list compares items, it treats two as having
 * the same contents if their PhoneData values are equal.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view;

import android.view.View;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PhoneView;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.beans.PhoneData;

public class FlightsCustomerAndPassengersListItemPhone extends RecyclerUniversalItem<FlightsCustomerAndPassengersListItemPhone.ViewHolder> {

    /**
     * The layout resource id is reused as the view type value that getItemViewType returns.
     */
    public static final int VIEW_TYPE = R.layout.flights_customer_and_passengers_ac_list_item_phone;

    private final PhoneData phone;

    public FlightsCustomerAndPassengersListItemPhone(PhoneData phone) {
        this.phone = phone;
    }

    public static ViewHolder getHolder(View view, PhoneView.OnPhoneChangeListener listener) {
        return new ViewHolder(view, listener);
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    @Override
    protected void bind(ViewHolder holder) {
        holder.phone.setPhone(phone);
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem other) {
        // The cast assumes callers only compare items of this same class, so passing any other
        // item type throws ClassCastException.
        FlightsCustomerAndPassengersListItemPhone item =
                (FlightsCustomerAndPassengersListItemPhone) other;
        return phone.equals(item.phone);
    }

    public static class ViewHolder extends RecyclerUniversalViewHolder {
        private final PhoneView phone;
        /**
         * The listener is attached once per holder, so rebinding a recycled holder in bind changes
         * only the phone that is shown, not the callback.
         */
        private ViewHolder(View itemView, PhoneView.OnPhoneChangeListener listener) {
            super(itemView);
            phone = (PhoneView) itemView
                    .findViewById(R.id.flights_customer_and_passengers_ac_list_item_phone_view);
            phone.setOnPhoneChangeListener(listener);
        }
    }
}
