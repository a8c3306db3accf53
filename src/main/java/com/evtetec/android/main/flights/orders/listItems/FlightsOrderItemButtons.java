/*
 * Renders a row of pay and cancel buttons for a flights order list, with the behaviour chosen by a
 * Mode. In bind, the item sets which buttons are enabled and visible, then passes the mode to the
 * holder. The holder's click listeners are set up once in its constructor and read that stored
 * mode at click time to pick the callback. Because holders are reused, bind must run before a
 * click so the holder's mode matches the row it now shows.
 */
package com.evtetec.android.main.flights.orders.listItems;

import android.view.View;
import android.widget.Button;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;

public class FlightsOrderItemButtons extends FlightsOrderItem<FlightsOrderItemButtons.ViewHolderSubStatus> {
    private Mode mode;

    public FlightsOrderItemButtons(Mode mode) {
        // The base item receives a null state, since this row carries no background state.
        super(null);
        this.mode = mode;
    }


    public static ViewHolderSubStatus getHolder(View itemView, OnFlightsOrderActionListener listener) {
        return new ViewHolderSubStatus(itemView, listener);
    }

    @Override
    public void bind(ViewHolderSubStatus viewHolder) {
        super.bind(viewHolder);

        // Cancel is disabled only in PayFlightsCart mode, where the cancel click listener has no
        // matching case.
        viewHolder.cancel.setEnabled(mode != Mode.PayFlightsCart);

        // Both branches set visibility because a recycled holder may still carry the previous
        // row's setting. Pay is hidden only for CancelFlightsOrder, which the pay listener does
        // not handle.
        if (mode == Mode.CancelFlightsOrder) {
            viewHolder.pay.setVisibility(View.GONE);
        } else {
            viewHolder.pay.setVisibility(View.VISIBLE);
        }
        viewHolder.setMode(mode);
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem<ViewHolderSubStatus, OnFlightsOrderActionListener> anotherItem) {
        // Two button rows count as the same item when their modes match; the cast assumes the
        // other item is also a button row.
        return mode == ((FlightsOrderItemButtons) anotherItem).mode;
    }


    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderSubStatus, OnFlightsOrderActionListener> anotherItem) {
        // This always returns true, so a row that keeps the same mode is never rebound for content
        // changes.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.flights_order_ac_list_item_buttons;
    }

    public static class ViewHolderSubStatus extends RecyclerViewHolder<OnFlightsOrderActionListener> {

        final Button cancel;
        final Button pay;

        /**
         * Copied from the item in bind; the click listeners below read this field at click time
         * instead of capturing a value.
         */
        private Mode mode;

        private ViewHolderSubStatus(View itemView, OnFlightsOrderActionListener listener) {
            super(itemView, listener);
            cancel = itemView.findViewById(R.id.flights_order_ac_list_item_pay_button_cancel);
            pay = itemView.findViewById(R.id.flights_order_ac_list_item_pay_button_pay);

            pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getListener() != null) {
                        // PayFlightsCart and PayAndCancelFlightsCart share the flights-cart
                        // payment callback; CancelFlightsOrder matches no case and makes no call.
                        switch (mode) {
                            case PayFlightsCart:
                            case PayAndCancelFlightsCart: {
                                listener.onPayFlightsCartClick();
                                break;
                            }
                            case PayAndCancelInsurancesCart: {
                                listener.onPayAdditionalCartClick();
                                break;
                            }
                        }
                    }
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getListener() != null) {
                        // PayFlightsCart has no case here, so a cancel click in that mode does
                        // nothing.
                        switch (mode) {
                            case PayAndCancelFlightsCart: {
                                listener.onCancelFlightsCartClick();
                                break;
                            }
                            case PayAndCancelInsurancesCart: {
                                listener.onCancelAdditionalCartClick();
                                break;
                            }
                            case CancelFlightsOrder:{
                                listener.onCancelFlightsOrderClick();
                                break;
                            }
                        }
                    }
                }
            });
        }

        public void setMode(Mode mode) {
            this.mode = mode;
        }


    }

    public enum Mode {
        PayFlightsCart,
        PayAndCancelFlightsCart,
        CancelFlightsOrder,
        PayAndCancelInsurancesCart
    }
}
