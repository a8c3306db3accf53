/*
 * Shows one text paragraph in the flight payment list, chosen by a string resource id, which is
 * the item's only state. The row's root view is itself the TextView, so the holder casts itemView
 * directly.
 */
package com.evtetec.android.main.flights.makeOrder.payment.view;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class FlightsPaymentListItemCurrencyConversationRules
        extends RecyclerUniversalItem<FlightsPaymentListItemCurrencyConversationRules.ViewHolder> {

    public static final int VIEW_TYPE = R.layout.flights_payment_list_item_text_payment_rules;
    private final int textResId;

    public FlightsPaymentListItemCurrencyConversationRules(int textResId) {
        this.textResId = textResId;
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
        // Items match only when they hold the same string resource id, whatever text that id
        // resolves to.
        return textResId == ((FlightsPaymentListItemCurrencyConversationRules) newItem).textResId;
    }

    @Override
    protected void bind(ViewHolder holder) {
        holder.text.setText(textResId);
    }

    public static class ViewHolder extends RecyclerUniversalViewHolder {

        private final TextView text;

        private ViewHolder(View v) {
            super(v);
            // The layout's root must be a TextView, or creating the holder throws
            // ClassCastException.
            text = (TextView) v;
        }
    }
}
