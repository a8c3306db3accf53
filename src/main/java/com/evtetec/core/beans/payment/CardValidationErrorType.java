/*
 * Outcome codes for card checks; NO_ERROR means every check passed.
 */
package com.evtetec.core.beans.payment;

public enum CardValidationErrorType {
    NO_ERROR,
    WRONG_NUMBER,
    WRONG_VALIDITY_DATE,
    WRONG_CVV,
    WRONG_OWNER
}
