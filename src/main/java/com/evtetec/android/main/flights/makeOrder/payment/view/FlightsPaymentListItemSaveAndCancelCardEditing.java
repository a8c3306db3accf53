/*
 * Shows the save and cancel buttons that end credit-card editing in the payment list. The item
 * only decides whether cancel is visible. The holder registers clicks on both buttons and routes
 * each one to the matching method of the listener passed to getHolder.
 */
package com.evtetec.android.main.flights.makeOrder.payment.view;

import android.view.View;
import android.widget.Button;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class FlightsPaymentListItemSaveAndCancelCardEditing extends RecyclerUniversalItem<FlightsPaymentListItemSaveAndCancelCardEditing.ViewHolder> implements CreditCardListItemInterface {
    public final static int VIEW_TYPE = R.layout.flights_payment_list_item_save_and_cancel_card_editing;
    /**
     * When false, bind hides the cancel button with GONE and only save remains. The save button's
     * visibility is never changed here.
     */
    private final boolean isCancellingAvailable;

    public FlightsPaymentListItemSaveAndCancelCardEditing(boolean isCancellingAvailable) {
        this.isCancellingAvailable = isCancellingAvailable;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    @Override
    protected void bind(ViewHolder holder) {
        holder.cancelButton.setVisibility(isCancellingAvailable ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem newItem) {
        // Only the cancel flag is compared, since it is the item's only state.
        return isCancellingAvailable == ((FlightsPaymentListItemSaveAndCancelCardEditing) newItem).isCancellingAvailable;
    }

    public static ViewHolder getHolder(View v, onFinishCreditCardEditingListener listener) {
        return new ViewHolder(v, listener);
    }

    public interface onFinishCreditCardEditingListener {
        void onSaveCardClick();

        void onCancelSavingCardClick();
    }

    public static class ViewHolder extends RecyclerUniversalViewHolder {
        /**
         * These fields are final and initialised from resource ids, which makes them constant
         * variables and lets the switch below use them as case labels.
         */
        private final int cancelBtnId = R.id.flights_payment_list_item_save_and_cancel_card_editing_btn_cancel;
        private final int saveBtnId = R.id.flights_payment_list_item_save_and_cancel_card_editing_btn_save;
        final onFinishCreditCardEditingListener listener;
        private final Button cancelButton;

        private ViewHolder(View itemView, onFinishCreditCardEditingListener listener) {
            super(itemView);
            this.listener = listener;

            cancelButton = itemView.findViewById(cancelBtnId);

            // Registers both button ids; the value switched on in onItemWithVisiblePositionClick
            // is compared against these same ids.
            setClickListenerToViewsViewVisiblePosition(cancelBtnId,
                    saveBtnId);
        }

        @Override
        protected void onItemWithVisiblePositionClick(int iewVisiblePosition) {
            // Any value other than the two button ids matches no case, and the listener is not
            // called.
            switch (iewVisiblePosition) {
                case saveBtnId: {
                    listener.onSaveCardClick();
                    break;
                }

                case cancelBtnId: {
                    listener.onCancelSavingCardClick();
                    break;
                }
            }
        }
    }
}
