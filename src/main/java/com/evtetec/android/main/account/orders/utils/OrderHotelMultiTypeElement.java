/*
 * Pairs a value with a view type for rows in a hotel order detail list. The constants are the row
 * kinds, such as status, room, guest, dividers and action buttons, that an adapter branches on
 * when binding.
 */
package com.evtetec.android.main.account.orders.utils;

import com.evtetec.core.abstracts.BaseMultiTypeElement;

public class OrderHotelMultiTypeElement extends BaseMultiTypeElement{

    public static final int VIEW_TYPE_STATUS = 0;
    public static final int VIEW_TYPE_RESERVATION_NUMBER = 1;
    public static final int VIEW_TYPE_ROOM_INFO = 2;
    public static final int VIEW_TYPE_HOTEL_INFO = 3;
    public static final int VIEW_TYPE_DATE_STAY = 4;
    public static final int VIEW_TYPE_GUEST = 5;
    public static final int VIEW_TYPE_CANCELLATION = 6;
    public static final int VIEW_TYPE_DIVIDER = 7;
    public static final int VIEW_TYPE_DIVIDER_LINE = 8;
    public static final int VIEW_TYPE_BUTTON_CANCEL = 9;
    public static final int VIEW_TYPE_BUTTON_PAY = 10;
    public static final int VIEW_TYPE_COUNT = 15;

    public OrderHotelMultiTypeElement(int viewType, Object value) {
        super(viewType, value);
    }
}
