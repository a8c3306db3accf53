/*
 * Shows a fixed email address as a clickable label in a recycler list and reports taps on it to a
 * listener. The item holds the email and writes it into the holder on bind. The holder is built
 * through getHolder and wires the label's click to onTryChangeAuthEmail, but only when
 * canHandleClick() allows it.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class FlightsCustomerAndPassengersListItemEmailPhysic extends RecyclerUniversalItem<FlightsCustomerAndPassengersListItemEmailPhysic.ViewHolder> {
    /**
     * The layout resource id doubles as the view type that getItemViewType returns.
     */
    public static final int VIEW_TYPE = R.layout.flights_customer_and_passengers_ac_list_item_email_physic;

    private final String email;

    public FlightsCustomerAndPassengersListItemEmailPhysic(String email) {
        this.email = email;
    }

    public static ViewHolder getHolder(View view, onEmailClickListener emailListener) {
        return new ViewHolder(view, emailListener);
    }

    @Override
    protected void bind(ViewHolder holder) {
        holder.label.setText(email);
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        FlightsCustomerAndPassengersListItemEmailPhysic temp =
                (FlightsCustomerAndPassengersListItemEmailPhysic) item;
        // The cast assumes the other item is of this class, or a ClassCastException is thrown;
        // email must be non-null because equals is called on it.
        return email.equals(temp.email);
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public interface onEmailClickListener {
        void onTryChangeAuthEmail();
    }

    public static class ViewHolder extends RecyclerUniversalViewHolder {

        private final TextView label;

        private ViewHolder(View itemView, final onEmailClickListener emailListener) {
            super(itemView);
            label = itemView.findViewById(R.id.flights_customer_and_passengers_ac_list_item_email_physic_label);
            label.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    // emailListener must be non-null, since it is called here without a check.
                    if(canHandleClick()){
                        emailListener.onTryChangeAuthEmail();
                    }
                }
            });
        }
    }
}
