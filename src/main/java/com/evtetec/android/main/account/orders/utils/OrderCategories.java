/*
 * Categories for filtering the order list. Each one pairs a string label resource with a drawable
 * icon resource for display.
 */
package com.evtetec.android.main.account.orders.utils;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.evtetec.android.R;

public enum OrderCategories {

    All(R.string.label_orders_all, R.drawable.ic_menu_orders),
    FLIGHT(R.string.title_flights, R.drawable.ic_menu_avia),
    HOTEL(R.string.title_hotels, R.drawable.ic_menu_hotels);

    private final int nameResId;
    private final int iconResId;

    OrderCategories(int nameResId, int iconResId) {
        this.nameResId = nameResId;
        this.iconResId = iconResId;
    }

    @DrawableRes
    public int getIconResId() {
        return iconResId;
    }

    @StringRes
    public int getNameResId() {
        return nameResId;
    }
}
