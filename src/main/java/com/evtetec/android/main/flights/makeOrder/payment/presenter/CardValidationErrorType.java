/*
 * Outcomes of card validation: either no error, or the card field that failed.
 */
package com.evtetec.android.main.flights.makeOrder.payment.presenter;

public enum CardValidationErrorType {
    NO_ERROR,
    WRONG_NUMBER,
    WRONG_VALIDITY_DATE,
    WRONG_CVV,
    WRONG_OWNER,
}
