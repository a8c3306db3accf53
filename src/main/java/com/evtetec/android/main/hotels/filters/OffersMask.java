/*
 * Bit positions in the offers mask; the filters adapter uses only MEALS, at bit 24.
 */
package com.evtetec.android.main.hotels.filters;

public abstract class OffersMask {
    public static final int ROOM_SINGLE = 0;
    public static final int ROOM_DOUBLE = 1;
    public static final int ROOM_TRIPLE_AND_MORE = 2;
    public static final int CANCEL = 16;
    public static final int MEALS = 24;
}
