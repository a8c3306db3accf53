/*
 * Marks whether a booking is a test or a real one.
 */
package com.evtetec.android.main.buy.beans;

public enum BookingType {
    TEST_BOOKING,
    REAL_BOOKING
}
