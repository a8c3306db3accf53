/*
 * Shows a read-only list row with the customer's corporate email for the customer and passengers
 * list. The row's view type is its layout id. The activity's adapter builds its holder through
 * getHolder, which finds the label, and bind copies the email text into it.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class FlightsCustomerAndPassengersListItemEmailCorporator extends RecyclerUniversalItem<FlightsCustomerAndPassengersListItemEmailCorporator.ViewHolder> {
    public static final int VIEW_TYPE = R.layout.flights_customer_and_passengers_ac_list_item_email_corporator;
    private final String email;

    /**
     * The email is fixed at construction and is the row's only content.
     */
    public FlightsCustomerAndPassengersListItemEmailCorporator(@NonNull String email) {
        super();
        this.email = email;
    }

    @Override
    protected void bind(ViewHolder holder) {
        holder.label.setText(email);
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem newItem) {
        final FlightsCustomerAndPassengersListItemEmailCorporator newItemCasted = (FlightsCustomerAndPassengersListItemEmailCorporator) newItem;
        return this.email.equals(newItemCasted.email);
    }

    public static ViewHolder getHolder(View root) {
        return new ViewHolder(root);
    }

    public static class ViewHolder extends RecyclerUniversalViewHolder {
        private final TextView label;

        private ViewHolder(View root) {
            super(root);
            label = root.findViewById(R.id.flights_customer_and_passengers_ac_list_item_email_corporator_label);
        }
    }
}
