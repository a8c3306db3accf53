/*
 * Integer codes for hotel amenities, grouped by their second hex digit: 0x00–0x02 form one group,
 * 0x10–0x12 a second and 0x20–0x23 a third. Within each group the last digit counts up from zero.
 */
package com.evtetec.android.main.hotels.filters;

public abstract class AmenitiesMask {
    public static final int FITNESS = 0x0000;
    public static final int TENNIS = 0x0001;
    public static final int SWIMMING_POOL = 0x0002;

    public static final int INTERNET = 0x0010;
    public static final int PARKING = 0x0011;
    public static final int TRANSFER = 0x0012;

    public static final int REGISTRATION_24 = 0x0020;
    public static final int RESTAURANT = 0x0021;
    public static final int BUSINESS_CENTER = 0x0022;
    public static final int FOR_DISABLED = 0x0023;

}
