/*
 * Pairs a value with a view type for order list rows: a flight order, a hotel order or a date
 * header.
 */
package com.evtetec.android.main.account.orders.utils;

import com.evtetec.core.abstracts.BaseMultiTypeElement;

public class OrderListMultiTypeElement extends BaseMultiTypeElement {

    public static final int VIEW_TYPE_FLIGHT = 0;
    public static final int VIEW_TYPE_HOTEL = 1;
    public static final int VIEW_TYPE_DATE = 2;

    public OrderListMultiTypeElement(int viewType, Object value) {
        super(viewType, value);
    }
}
