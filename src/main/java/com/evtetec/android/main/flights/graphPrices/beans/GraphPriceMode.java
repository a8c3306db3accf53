/*
 * Gives each graph price display mode a minimum height, a maximum height and an accent colour, all
 * as Android resource ids.
 */
package com.evtetec.android.main.flights.graphPrices.beans;

import com.evtetec.android.R;

public enum GraphPriceMode {
    /**
     * SINGLE uses the wider indent_x4 to indent_x16 height range, while FIRST and SECOND share
     * indent_x2 to indent_x8 and differ only in colour.
     */
    SINGLE(R.dimen.indent_x4, R.dimen.indent_x16, R.color.blue),
    FIRST(R.dimen.indent_x2, R.dimen.indent_x8, R.color.blue),
    SECOND(R.dimen.indent_x2, R.dimen.indent_x8, R.color.pink);

    private final int dimenMinHeight;
    private final int dimenMaxHeight;
    private final int accentColorRes;

    GraphPriceMode(int dimenMinHeight, int dimenMaxHeight, int accentColorRes) {
        this.dimenMinHeight = dimenMinHeight;
        this.dimenMaxHeight = dimenMaxHeight;
        this.accentColorRes = accentColorRes;
    }

    public int getDimenMinHeight() {
        return dimenMinHeight;
    }

    public int getDimenMaxHeight() {
        return dimenMaxHeight;
    }

    public int getAccentColorRes() {
        return accentColorRes;
    }
}
