/*
 * Lists the graph filter options, each tied to an int text resource id: two fare-direction choices
 * taken from string resources, and two class choices whose ids come from TravelClass getName().
 */
package com.evtetec.android.main.flights.graphPrices.beans;

import com.evtetec.android.R;
import com.evtetec.android.main.flights.beans.TravelClass;

public enum GraphPricesFilterItem {
    AllFares(R.string.label_transfers_all_flights),
    DirectFaresOnly(R.string.label_transfers_direct_only),
    EconomyClass(TravelClass.E.getName()),
    BusinessClass(TravelClass.B.getName());

    private final int textResId;

    GraphPricesFilterItem(int textResId) {
        this.textResId = textResId;
    }

    public int getTextResId() {
        return textResId;
    }
}
