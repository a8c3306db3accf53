/*
 * Pairs each hotel cancellation tag with the text naming who cancelled the order, with UNKNOWN
 * showing the in-process text.
 */
package com.evtetec.android.main.account.orders.status;

import com.evtetec.android.R;

public enum OrderHotelStatusTag {
    UNKNOWN(R.string.text_order_status_in_process),
    CancelledByClient(R.string.text_order_cancelled_by_hotel_client),
    CancelledBySupplier(R.string.text_order_cancelled_by_supplier),
    CancelledByOperator(R.string.text_order_cancelled_by_operator);

    private final int message;

    OrderHotelStatusTag(int m) {
        this.message = m;
    }

    /**
     * A stored 0 falls back to UNKNOWN's message. Every constant here is built with an R.string
     * id, so the branch matters only for a constant built with 0.
     */
    public final int getMessage() {
        return message == 0 ? UNKNOWN.getMessage() : message;
    }
}
