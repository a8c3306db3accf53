/*
 * Callback fired when a price row or an empty-prices row is tapped.
 */
package com.evtetec.android.main.calendar.view;

public interface OnPriceTypeClickListener {
    void onPriceTypeContentClick();
}
