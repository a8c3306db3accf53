/*
 * Holds the promo code entry row, made of an edit field and an add button. User typing goes out
 * through onChangePromoCodeNumber, and each bind writes the item's code back into the field. bind
 * stores the code in the holder first, so the watcher can tell bind's own setText apart from
 * typing. The add button is enabled only for a non-empty code and raises onAddNewPromoClick.
 * Focusing the field sends an analytics event.
 */
package com.evtetec.android.main.flights.makeOrder.payment.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

import java.util.HashMap;

public class FlightsPaymentListItemDiscountNumber
        extends RecyclerUniversalItem<FlightsPaymentListItemDiscountNumber.ViewHolder> {

    public static final int VIEW_TYPE = R.layout.flights_payment_list_item_discount_number;
    /**
     * Must be non-null, since bind calls equals, trim and length on it.
     */
    private final String currentPromoCode;

    public FlightsPaymentListItemDiscountNumber(String currentPromoCode) {
        this.currentPromoCode = currentPromoCode;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static ViewHolder getHolder(View view, OnAddNewPromoCodeClickListener onAddNewPromoCodeClickListener) {
        return new ViewHolder(view, onAddNewPromoCodeClickListener);
    }

    /**
     * Always false, so every list update rebinds the row and resyncs the field with the item's
     * code.
     */
    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem newItem) {
        return false;
    }

    @Override
    protected void bind(ViewHolder holder) {
        // Must come before setText. The watcher compares the new text with this value, so writing
        // the bound code is not echoed back to the listener.
        holder.setCurrentPromoCode(currentPromoCode);
        if (!holder.editTextNumber.getText().toString().equals(currentPromoCode)) {
            holder.editTextNumber.setText(currentPromoCode);
            // The cursor goes to the trimmed length; for example, "SALE " (5 characters) puts it
            // at 4, before the trailing space.
            holder.editTextNumber.setSelection(currentPromoCode.trim().length());
        }
        // Uses the untrimmed length, so a code made only of spaces still enables the button.
        holder.btnAdd.setEnabled(currentPromoCode.length() > 0);
    }

    public static class ViewHolder extends RecyclerUniversalViewHolder {

        private final EditText editTextNumber;
        private final Button btnAdd;
        private String currentPromoCode;

        private ViewHolder(View v, OnAddNewPromoCodeClickListener listener) {
            super(v);
            editTextNumber = v.findViewById(R.id.flights_payment_list_item_discount_number_edit_text);
            btnAdd = v.findViewById(R.id.flights_payment_list_item_discount_number_btn_add);
            editTextNumber.setOnFocusChangeListener((v1, hasFocus) -> {
                if (hasFocus) {
                    // Sends an analytics event, tagged as an interaction on the checkout screen,
                    // when the field gains focus; losing focus sends nothing.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("eventType", "interaction");
                    map.put("screenName", "MakeOrderCheckout");
                    SessionManager.sendAppMetricaAnalytics("Авиа. Оформление заказа3. Клик на Ввод промокода",
                            map);
                }
            });
            editTextNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // not used
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Skips text equal to the last bound code, which covers bind's own setText.
                    // Anything else is reported; for example, clearing "ABC" reports an empty
                    // string.
                    if (!s.toString().equals(currentPromoCode)) {
                        listener.onChangePromoCodeNumber(s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // not used
                }
            });
            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (canHandleClick()) {
                        listener.onAddNewPromoClick();
                    }
                }
            });

        }

        private void setCurrentPromoCode(String currentPromoCode) {
            this.currentPromoCode = currentPromoCode;
        }
    }

    public interface OnAddNewPromoCodeClickListener {
        void onChangePromoCodeNumber(String number);
        void onAddNewPromoClick();
    }
}
