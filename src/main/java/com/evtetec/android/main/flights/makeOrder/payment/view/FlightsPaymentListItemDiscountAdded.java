/*
 * Shows one applied promo code in the flight payment list, with its value, its number and an
 * optional cancel icon. bind copies the code's id into the holder. A tap on the cancel icon
 * reports that id through OnCancelPromoCodeClickListener, so the callback names the code currently
 * bound to the recycled row.
 */
package com.evtetec.android.main.flights.makeOrder.payment.view;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class FlightsPaymentListItemDiscountAdded
        extends RecyclerUniversalItem<FlightsPaymentListItemDiscountAdded.ViewHolder> {

    public static final int VIEW_TYPE = R.layout.flights_payment_list_item_discount_added;
    private final String id;
    private final CharSequence value;
    private final CharSequence number;
    /**
     * When false, bind hides the cancel icon, so this row offers no way to remove the code.
     */
    private final boolean canBeDiscard;

    public FlightsPaymentListItemDiscountAdded(String id, CharSequence value, CharSequence number, boolean canBeDiscard) {
        this.id = id;
        this.value = value;
        this.number = number;
        this.canBeDiscard = canBeDiscard;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static ViewHolder getHolder(View view, OnCancelPromoCodeClickListener listener) {
        return new ViewHolder(view, listener);
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem newItem) {
        final FlightsPaymentListItemDiscountAdded countNew = (FlightsPaymentListItemDiscountAdded) newItem;
        // Only the number text decides equality. Items that differ just in value, id or
        // canBeDiscard count as the same content.
        return number.toString().equals(countNew.number.toString());
    }

    @Override
    protected void bind(ViewHolder holder) {
        holder.value.setText(value);
        holder.number.setText(number);
        holder.icnCancel.setVisibility(canBeDiscard ? View.VISIBLE : View.GONE);
        holder.setPromoCodeId(id);
    }

    public static class ViewHolder extends RecyclerUniversalViewHolder {

        /**
         * Same value as the cancel icon's view id; it is used both to register the icon and to
         * recognise its clicks.
         */
        private static final int icnCancelId = R.id.flights_payment_list_item_discount_added_icn_cancel;

        private final OnCancelPromoCodeClickListener listener;

        private final TextView value;
        private final TextView number;
        private final View icnCancel;
        /**
         * Set on each bind, so it follows whichever item the recycled holder currently shows.
         */
        private String promoCodeId;

        private ViewHolder(View v, OnCancelPromoCodeClickListener listener) {
            super(v);
            this.listener = listener;
            value = v.findViewById(R.id.flights_payment_list_item_discount_added_text_value);
            number = v.findViewById(R.id.flights_payment_list_item_discount_added_text_number);
            icnCancel = v.findViewById(R.id.flights_payment_list_item_discount_added_icn_cancel);
            setClickListenerToViewsViewVisiblePosition(icnCancelId);
        }

        public void setPromoCodeId(String promoCodeId) {
            this.promoCodeId = promoCodeId;
        }

        @Override
        protected void onItemWithVisiblePositionClick(int id) {
            // Only the cancel icon's id triggers the callback; other ids are ignored.
            if (id == icnCancelId) {
                listener.onCancelPromoCode(promoCodeId);
            }
        }
    }

    public interface OnCancelPromoCodeClickListener {
        void onCancelPromoCode(String id);
    }
}
