/*
 * Immutable pair of a booking-class name and its prebuilt, possibly styled baggage text, carried
 * as the payload of a booking-class list row.
 */
package com.evtetec.android.main.account.orders.receipt;

public class BookingClassElement {

    private final String name;

    private final CharSequence carryText;

    public BookingClassElement(String name, CharSequence carryText) {
        this.name = name;
        this.carryText = carryText;
    }

    public String getName() {
        return name;
    }

    public CharSequence getCarryText() {
        return carryText;
    }
}
