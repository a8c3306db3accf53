/*
 * Shows a read-only status line made of a date and a description, with no listener and no click
 * handling. bind copies both texts into the holder's two TextViews. For diffing, two items match
 * only when both texts are equal, and matched items are always reported as having the same
 * contents.
 */
package com.evtetec.android.main.flights.orders.listItems;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;

public class FlightsOrderItemAdditionalServicesStatus extends FlightsOrderItem<FlightsOrderItemAdditionalServicesStatus.ViewHolderAdditionalServicesStatus> {

    /**
     * Kept as CharSequence so styled text reaches setText as given; comparisons go through
     * toString.
     */
    private CharSequence date;
    private CharSequence description;


    public FlightsOrderItemAdditionalServicesStatus(CharSequence date, CharSequence description) {
        super(null);
        this.date = date;
        this.description = description;
    }

    /**
     * Unlike the other items here, no listener is taken, since the holder has nothing clickable.
     */
    public static ViewHolderAdditionalServicesStatus getHolder(View view) {
        return new ViewHolderAdditionalServicesStatus(view);
    }

    @Override
    public void bind(ViewHolderAdditionalServicesStatus holder) {
        super.bind(holder);
        holder.date.setText(date);
        holder.description.setText(description);
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem<ViewHolderAdditionalServicesStatus, FlightsOrderItem.OnFlightsOrderActionListener> other) {
        // Comparing toString() values lets equal text held in different CharSequence types match,
        // for example a String and a spanned string with the same characters. Both fields must be
        // non-null or toString throws.
        return date.toString().equals(((FlightsOrderItemAdditionalServicesStatus) other).date.toString())
                && description.toString().equals(((FlightsOrderItemAdditionalServicesStatus) other).description.toString());
    }

    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderAdditionalServicesStatus, FlightsOrderItem.OnFlightsOrderActionListener> other) {
        // Identity already compares every displayed value, so any matched pair has nothing left
        // that could differ.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.flights_order_ac_list_item_additional_services_status;
    }

    public static class ViewHolderAdditionalServicesStatus extends RecyclerViewHolder<FlightsOrderItem.OnFlightsOrderActionListener> {

        private final TextView date;
        private final TextView description;

        private ViewHolderAdditionalServicesStatus(View view) {
            // The holder gets a null listener and attaches no click handlers.
            super(view, null);
            date = view.findViewById(R.id.flights_order_ac_list_item_additional_services_status_text_date);
            description = view.findViewById(R.id.flights_order_ac_list_item_additional_services_status_text_description);
        }
    }
}
