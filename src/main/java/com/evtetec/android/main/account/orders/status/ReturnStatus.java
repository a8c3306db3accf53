/*
 * States of a return request, with no display text attached.
 */
package com.evtetec.android.main.account.orders.status;

public enum ReturnStatus {
    InProcess,
    RequestComplete,
    Canceled
}
