/*
 * Shows the passengers section heading with an add-passenger button, whose visibility and enabled
 * state come from the item's two flags. bind applies the flags, areContentsTheSame compares both,
 * and the holder wires the button once to onAddNewPassengerListener. A click passes through
 * DebouncingOnClickListener's doClick and then the canHandleClick() check before it reaches the
 * listener.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view;

import android.view.View;
import android.widget.Button;

import com.evtetec.android.R;
import com.evtetec.android.common.DebouncingOnClickListener;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class FlightsCustomerAndPassengersListItemPassengersHeading extends RecyclerUniversalItem<FlightsCustomerAndPassengersListItemPassengersHeading.ViewHolder> {
    public static final int VIEW_TYPE = R.layout.flights_customer_and_passengers_ac_list_item_passengers_heading;

    private final boolean isBtnVisible;
    private final boolean isBtnEnabled;

    public FlightsCustomerAndPassengersListItemPassengersHeading(boolean isBtnVisible, boolean isBtnEnabled) {
        this.isBtnVisible = isBtnVisible;
        this.isBtnEnabled = isBtnEnabled;
    }

    public static ViewHolder getHolder(View view, onAddNewPassengerListener listener) {
        return new ViewHolder(view, listener);
    }

    @Override
    protected void bind(ViewHolder holder) {
        if(isBtnVisible) {
            holder.btnNew.setVisibility(View.VISIBLE);
            // isBtnEnabled is applied only when the button is shown; with isBtnVisible true and
            // isBtnEnabled false, the button appears greyed out.
            holder.btnNew.setEnabled(isBtnEnabled);
        }else{
            // INVISIBLE keeps the button's space, so the heading's layout is the same whether or
            // not the button shows. The enabled state is left as any earlier bind set it.
            holder.btnNew.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        FlightsCustomerAndPassengersListItemPassengersHeading temp = (FlightsCustomerAndPassengersListItemPassengersHeading) item;
        // The cast assumes the other item is of this class.
        return isBtnEnabled == temp.isBtnEnabled &&
                isBtnVisible == temp.isBtnVisible;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public interface onAddNewPassengerListener {
        void onAddPassengerButtonClick();
    }

    public static class ViewHolder extends RecyclerUniversalViewHolder {

        private final Button btnNew;

        private ViewHolder(View itemView, final onAddNewPassengerListener listener) {
            super(itemView);
            btnNew = itemView.findViewById(R.id
                    .flights_customer_and_passengers_ac_list_item_passengers_heading_button_new);

            btnNew.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if(canHandleClick()) {
                        // listener must be non-null, since it is called without a check.
                        listener.onAddPassengerButtonClick();
                    }
                }
            });
        }
    }
}
