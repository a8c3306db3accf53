/*
 * Pairs each cart status with the string resource shown for it. Most states fall into the generic
 * in-process text, payment-waiting states show the payment-expected text, and Captured and
 * Completed show the completed text.
 */
package com.evtetec.android.main.account.orders.status;

import com.evtetec.android.R;

public enum OrderCartStatus {
    Unknown(R.string.text_order_status_in_process),
    Created(R.string.text_order_status_in_process),
    Reserved(R.string.text_order_status_in_process),
    Issuing(R.string.text_order_status_in_process),
    Reserving(R.string.text_order_status_in_process),
    WaitingForPayment(R.string.text_order_status_payment_expected),
    MoneyGuaranteed(R.string.text_order_status_in_process),
    Issued(R.string.text_order_status_in_process),
    Capturing(R.string.text_order_status_in_process),
    Captured(R.string.text_order_status_completed),
    WaitList(R.string.text_order_status_in_process),
    ManualMode(R.string.text_order_status_in_process),
    /**
     * Failed shows the generic server error message instead of a status text.
     */
    Failed(R.string.message_error_server),
    /**
     * Here Canceling already shows the cancelled text, while OrderStatus, OrderListStatus and
     * OrderInsuranceStatus show in-process for Canceling.
     */
    Canceling(R.string.text_order_status_cancelled),
    Canceled(R.string.text_order_status_cancelled),
    Completed(R.string.text_order_status_completed),
    PendingForMoneyGuaranted(R.string.text_order_status_payment_expected),
    /**
     * The last three constants reuse error titles instead of order status texts.
     */
    DuplicatedOrderError(R.string.title_error_typ_duplicated_order_error),
    CantCreateReservation(R.string.title_error_typ_cant_create_reservation),
    NotConfirmed(R.string.title_error_typ_not_confirmed);

    private final int message;

    OrderCartStatus(int m) {
        this.message = m;
    }

    public int getMessage() {
        return message;
    }
}
