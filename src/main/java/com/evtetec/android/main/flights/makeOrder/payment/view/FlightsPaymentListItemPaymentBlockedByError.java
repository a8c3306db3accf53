/*
 * Shows a single error-message row in the payment list; bind puts the constructor's text into the
 * holder's one TextView. Items compare by the string content of their messages, so spans alone
 * never count as a change.
 */
package com.evtetec.android.main.flights.makeOrder.payment.view;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class FlightsPaymentListItemPaymentBlockedByError extends RecyclerUniversalItem<FlightsPaymentListItemPaymentBlockedByError.ViewHolder> {

    public static final int VIEW_TYPE = R.layout.flights_payment_list_item_payment_blocked_by_error;

    private final CharSequence error;

    public FlightsPaymentListItemPaymentBlockedByError(CharSequence error) {
        this.error = error;
    }

    public static ViewHolder getHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bind(ViewHolder holder) {
        holder.errorText.setText(error);
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem otherItem) {
        FlightsPaymentListItemPaymentBlockedByError other =
                (FlightsPaymentListItemPaymentBlockedByError) otherItem;
        return error.toString().equals(other.error.toString());
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolder extends RecyclerUniversalViewHolder {

        private final TextView errorText;

        private ViewHolder(View itemView) {
            super(itemView);
            errorText = itemView.findViewById(R.id.flights_payment_list_item_payment_blocked_by_error_text);
        }
    }
}
