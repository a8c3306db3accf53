/*
 * Maps each order change state to the drawable used as its indicator. None uses a transparent
 * color, so nothing shows. Changes and Discussion share one icon, as do the two waiting states.
 */
package com.evtetec.android.main.account.orders.beans;

import com.evtetec.android.R;

public enum OrderChangeIndicator {

    None(android.R.color.transparent),
    Changes(R.drawable.ic_order_status_exchange),
    Discussion(R.drawable.ic_order_status_exchange),
    WaitingForPayment(R.drawable.bg_oval_order_status_indicator),
    WaitingForReply(R.drawable.bg_oval_order_status_indicator);

    private final int iconResId;

    OrderChangeIndicator(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getIconResId() {
        return iconResId;
    }
}
