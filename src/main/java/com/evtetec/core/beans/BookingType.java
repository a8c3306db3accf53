/*
 * Two booking kinds: a test booking and a real one.
 */
package com.evtetec.core.beans;

public enum BookingType {
    TEST_BOOKING,
    REAL_BOOKING
}
