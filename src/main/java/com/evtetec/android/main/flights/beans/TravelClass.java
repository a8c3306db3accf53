/*
 * Maps each cabin-class code to a label string resource and an icon drawable resource. UNKNOWN
 * reuses the economy resources, so an unrecognised class is displayed as economy.
 */
package com.evtetec.android.main.flights.beans;

import com.evtetec.android.R;

public enum TravelClass {

    UNKNOWN(R.string.label_travel_class_economy, R.drawable.icn_class_econom),
    E(R.string.label_travel_class_economy, R.drawable.icn_class_econom),
    B(R.string.label_travel_class_business, R.drawable.icn_class_business),
    F(R.string.label_travel_class_first, R.drawable.icn_class_first),
    W(R.string.label_travel_class_economy_plus, R.drawable.ic_class_econom_plus);

    /**
     * A string resource id, not text. It must be resolved through a Context.
     */
    private final int name;
    private final int icon;

    TravelClass(int nameRes, int iconRes) {
        name = nameRes;
        icon = iconRes;
    }

    public final int getName() {
        return name;
    }


    public int getIcon() {
        return icon;
    }
}
