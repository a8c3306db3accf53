/*
 * Heads the discount section of the flight payment list and can show an add button. Tapping the
 * button asks the listener to start creating a promo code. The button's visibility flag is the
 * item's only state and is applied on each bind. getHolder wires the listener once, when it builds
 * the holder.
 */
package com.evtetec.android.main.flights.makeOrder.payment.view;

import android.view.View;
import android.widget.ImageView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class FlightsPaymentListItemDiscountHeader
        extends RecyclerUniversalItem<FlightsPaymentListItemDiscountHeader.ViewHolder> {

    public static final int VIEW_TYPE = R.layout.flights_payment_list_item_discount_header;
    private final boolean isShowAddButton;

    public FlightsPaymentListItemDiscountHeader(boolean isShowAddButton) {
        super();
        this.isShowAddButton = isShowAddButton;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static ViewHolder getHolder(View view, OnCreatePromoCodeClickListener onCreatePromoCodeClickListener) {
        return new ViewHolder(view, onCreatePromoCodeClickListener);
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem newItem) {
        // The add button's visibility is the only content.
        return isShowAddButton == ((FlightsPaymentListItemDiscountHeader) newItem).isShowAddButton;
    }

    @Override
    protected void bind(ViewHolder holder) {
        // GONE rather than INVISIBLE, so the button's space collapses when adding is not allowed.
        holder.addPromo.setVisibility(isShowAddButton ? View.VISIBLE : View.GONE);
    }

    public static class ViewHolder extends RecyclerUniversalViewHolder {

        private final ImageView addPromo;

        private ViewHolder(View v, OnCreatePromoCodeClickListener listener) {
            super(v);
            addPromo = v.findViewById(R.id.flights_payment_list_item_discount_header_icn_add);
            addPromo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap reaches the listener only when the base holder's canHandleClick
                    // allows it.
                    if (canHandleClick()) {
                        listener.onCreatePromoClick();
                    }
                }
            });
        }
    }

    /**
     * The single callback raised by the add button.
     */
    public interface OnCreatePromoCodeClickListener {
        void onCreatePromoClick();
    }
}
