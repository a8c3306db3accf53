/*
 * One row of the price-and-time dialog list: one of four type constants from 0 to 3, plus its
 * payload. VIEW_TYPE_COUNT gives the adapter the number of types.
 */
package com.evtetec.android.main.flights.dialogs;

import com.evtetec.core.abstracts.BaseMultiTypeElement;

public class PriceAndTimeListItem extends BaseMultiTypeElement {
    public static final int TITLE = 0;
    public static final int PRICE = 1;
    public static final int TRIP_TIME = 2;
    public static final int DIVIDER = 3;

    public static final int VIEW_TYPE_COUNT = 4;

    public PriceAndTimeListItem(int type, Object data) {
        super(type, data);
    }

}
