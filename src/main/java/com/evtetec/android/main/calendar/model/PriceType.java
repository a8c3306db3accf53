/*
 * Price categories for calendar dates, each tied to the color resource that paints it, with NoData
 * for dates lacking a price.
 */
package com.evtetec.android.main.calendar.model;

import com.evtetec.android.R;

/**
 * For coloring dates
 */
public enum PriceType {
    Low(R.color.green),
    Medium(R.color.orange),
    High(R.color.price_high),
    Extreme(R.color.pink),
    NoData(R.color.dark_grey);

    private int colorResId;

    PriceType(int colorResId) {
        this.colorResId = colorResId;
    }

    public int getColorResId() {
        return colorResId;
    }
}
