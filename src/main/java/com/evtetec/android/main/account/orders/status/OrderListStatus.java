/*
 * Pairs each status that can show in an order list with its display string. It combines the cart
 * names, such as PendingForMoneyGuaranted, the flight names AwaitingPayment and
 * WaitingCustomerConfirm, and the hotel names OrderCanceled, OrderIssued and CantBlockMoney. The
 * same name can map to a different text than in the per-product enums.
 */
package com.evtetec.android.main.account.orders.status;

import com.evtetec.android.R;

public enum OrderListStatus {
    Unknown(R.string.text_order_status_in_process),
    Created(R.string.text_order_status_in_process),
    Reserved(R.string.text_order_status_in_process),
    Issuing(R.string.text_order_status_in_process),
    Reserving(R.string.text_order_status_in_process),
    WaitingForPayment(R.string.text_order_status_payment_expected),
    AwaitingPayment(R.string.text_order_status_payment_expected),
    WaitingCustomerConfirm(R.string.text_order_status_payment_expected),
    /**
     * Only this constant, and the matching one in OrderStatus, use the additional-payment text.
     */
    WaitingForAdditionalPayment(R.string.text_order_status_payment_additional_expected),
    MoneyGuaranteed(R.string.text_order_status_in_process),
    Issued(R.string.text_order_status_in_process),
    Capturing(R.string.text_order_status_in_process),
    Captured(R.string.text_order_status_completed),
    WaitList(R.string.text_order_status_in_process),
    ManualMode(R.string.text_order_status_in_process),
    Failed(R.string.message_error_server),
    Canceling(R.string.text_order_status_in_process),
    Canceled(R.string.text_order_status_cancelled),
    Completed(R.string.text_order_status_completed),
    OrderCanceled(R.string.text_order_status_cancelled),
    OrderIssued(R.string.text_order_status_issued),
    /**
     * Here CantBlockMoney shows in-process, while OrderHotelStatus shows not-confirmed for it.
     */
    CantBlockMoney(R.string.text_order_status_in_process),
    PendingForMoneyGuaranted(R.string.text_order_status_payment_expected);

    private final int message;


    OrderListStatus(int m) {
        this.message = m;
    }

    public final int getMessage() {
        return message;
    }
}
