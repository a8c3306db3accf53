/*
 * List item in the payment list that shows the booking time limit text; it uses its layout id as
 * view type, matching the activity's holder factory, and is marked with
 * CreditCardListItemInterface.
 */
package com.evtetec.android.main.flights.makeOrder.payment.view;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class FlightsPaymentListItemBooking extends RecyclerUniversalItem<FlightsPaymentListItemBooking.ViewHolder> implements CreditCardListItemInterface{
    public static final int VIEW_TYPE = R.layout.flights_payment_list_item_booking;
    private final CharSequence timeLimit;

    public FlightsPaymentListItemBooking(CharSequence timeLimit){
        this.timeLimit = timeLimit;
    }

    public static ViewHolder getHolder(View view){
        return new ViewHolder(view);
    }

    @Override
    protected void bind(ViewHolder holder){
        // The CharSequence is set as-is, so any spans it carries are kept on screen.
        holder.timeLimit.setText(timeLimit);
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item){
        // The cast requires an item of this class. The texts are compared by characters only, so
        // two time limits that differ only in span styling count as the same content.
        FlightsPaymentListItemBooking same = (FlightsPaymentListItemBooking)item;
        return timeLimit.toString().equals(same.timeLimit.toString());
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolder extends RecyclerUniversalViewHolder{
        private final TextView timeLimit;
        
        private ViewHolder(View itemView){
            super(itemView);
            timeLimit = itemView.findViewById(R.id.flights_payment_list_item_booking_text_time_limit);
        }
    }

}
