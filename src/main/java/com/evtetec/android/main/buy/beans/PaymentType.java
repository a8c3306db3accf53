/*
 * Lists the payment kinds: test, partial and real.
 */
package com.evtetec.android.main.buy.beans;

public enum PaymentType {
    TEST_PAYMENT,
    PART_PAYMENT,
    REAL_PAYMENT
}
