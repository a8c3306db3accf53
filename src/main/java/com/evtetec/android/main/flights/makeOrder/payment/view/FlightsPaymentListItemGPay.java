/*
 * Adds a Google Pay button row to the payment list and reports its taps. The item holds no data,
 * so bind does nothing and every comparison reports equal contents. All behaviour sits in the
 * ViewHolder, which wires the button to an onGPayButtonClickListener once, when it is created.
 */
package com.evtetec.android.main.flights.makeOrder.payment.view;

import android.view.View;
import android.widget.LinearLayout;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class FlightsPaymentListItemGPay extends RecyclerUniversalItem<FlightsPaymentListItemGPay.ViewHolder> implements CreditCardListItemInterface {

    public static final int VIEW_TYPE = R.layout.flights_payment_list_item_gpay;

    public static ViewHolder getHolder(View view, onGPayButtonClickListener listener) {
        return new ViewHolder(view, listener);
    }

    @Override
    protected void bind(final ViewHolder holder) {

    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        return true;
    }

    public static class ViewHolder extends RecyclerUniversalViewHolder {

        private ViewHolder(View itemView, onGPayButtonClickListener listener) {
            super(itemView);
            LinearLayout btn = itemView.findViewById(R.id.google_pay_button);
            // The listener is captured here once, so the button keeps calling it after the holder
            // is rebound; a null listener would throw only on the first tap.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onGPayButtonClick();
                }
            });
        }
    }

    public interface onGPayButtonClickListener {
        void onGPayButtonClick();
    }
}
