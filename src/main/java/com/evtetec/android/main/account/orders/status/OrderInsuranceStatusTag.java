/*
 * Reason tags for insurance outcomes, with no display text attached.
 */
package com.evtetec.android.main.account.orders.status;

public enum OrderInsuranceStatusTag {
    UNKNOWN,
    WrongStatusForReturn,
    AnnulPolicyFailed;
}
