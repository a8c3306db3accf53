/*
 * Pairs each cancel reason with a string resource id for display. UNKNOWN and Reprice hold 0,
 * which is not a valid resource id, so callers must test for 0 before resolving it.
 */
package com.evtetec.android.main.account.orders.status;

import com.evtetec.android.R;

@SuppressWarnings("unused")
public enum OrderCancelReason{
    UNKNOWN(0),
    CancelByClient(R.string.text_order_cancel_reason_by_client),
    CancelByAK(R.string.text_order_cancel_reason_by_aircompany),
    CancelExpired(R.string.text_order_cancel_reason_expired),
    Reprice(0);

    private final int message;


    OrderCancelReason(int m) {
        this.message = m;
    }

    public final int getMessage() {
        return message;
    }
}
