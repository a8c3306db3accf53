/*
 * Two label states for an insurance heading button, each carrying the string resource id to show
 * for it.
 */
package com.evtetec.android.main.flights.makeOrder.additionalServices.view;

import com.evtetec.android.R;

public enum InsuranceHeadingButtonState {

    ExpandButton(R.string.button_change),
    CollapseButton(R.string.btn_collapse_variants);

    /**
     * A string resource id fixed per constant by its constructor.
     */
    private int textResId;

    InsuranceHeadingButtonState(int textResId) {
        this.textResId = textResId;
    }

    public int getTextResId() {
        return textResId;
    }
}
