/*
 * A bare set of change states that, unlike the other status enums, carries no message resource.
 */
package com.evtetec.android.main.account.orders.status;

public enum ChangeStatus {
    Unknown,
    InProcess,
    WaitingForPayment,
    PaymentComplete,
    PaymentCaptured,
    Deleted,
    Canceled
}
