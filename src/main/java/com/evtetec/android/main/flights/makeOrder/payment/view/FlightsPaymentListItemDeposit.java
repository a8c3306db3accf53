/*
 * Displays the deposit amount row in the flight payment list. The label is fixed and set once when
 * the holder is built, while each item supplies the amount text. Items compare by the plain text
 * of that amount.
 */
package com.evtetec.android.main.flights.makeOrder.payment.view;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class FlightsPaymentListItemDeposit
        extends RecyclerUniversalItem<FlightsPaymentListItemDeposit.ViewHolder>
        implements CreditCardListItemInterface {

    public static final int VIEW_TYPE = R.layout.flights_payment_list_item_deposit;
    private final CharSequence count;

    public FlightsPaymentListItemDeposit(CharSequence count) {
        this.count = count;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static ViewHolder getHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem newItem) {
        // Compares string forms, so styling spans are ignored; for example, a bold "1 000" and a
        // plain "1 000" count as the same content.
        return count.toString().equals(((FlightsPaymentListItemDeposit) newItem).count.toString());
    }

    @Override
    protected void bind(ViewHolder holder) {
        holder.count.setText(count);
    }

    public static class ViewHolder extends RecyclerUniversalViewHolder {

        private final TextView count;

        private ViewHolder(View v) {
            super(v);
            TextView label = v.findViewById(R.id.flights_payment_list_item_deposit_label);
            // The label never changes between items, so each holder builds it once by appending a
            // colon to the deposit label string.
            label.setText(getContext().getString(R.string.label_deposit) + ":");
            count = v.findViewById(R.id.flights_payment_list_item_deposit_text_count);
        }
    }
}
