/*
 * Names the three payment modes: test, part and real.
 */
package com.evtetec.core.beans.payment.beans;

public enum PaymentType {
    TEST_PAYMENT,
    PART_PAYMENT,
    REAL_PAYMENT
}
