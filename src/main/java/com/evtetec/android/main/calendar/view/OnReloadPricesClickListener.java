/*
 * Callback fired when the retry button of the no-network row is tapped.
 */
package com.evtetec.android.main.calendar.view;

public interface OnReloadPricesClickListener {
    void onReloadPrice();
}
