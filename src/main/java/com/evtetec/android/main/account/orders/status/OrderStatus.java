/*
 * Pairs each general order status with its display string. Each constant also appears in
 * OrderListStatus with the same message, so changing a text here may need the same change there.
 * Canceling shows in-process, Failed shows the server error message, and Captured and Completed
 * show the completed text.
 */
package com.evtetec.android.main.account.orders.status;

import com.evtetec.android.R;

public enum OrderStatus {
    Unknown(R.string.text_order_status_in_process),
    Created(R.string.text_order_status_in_process),
    Reserved(R.string.text_order_status_in_process),
    Issuing(R.string.text_order_status_in_process),
    Reserving(R.string.text_order_status_in_process),
    WaitingForPayment(R.string.text_order_status_payment_expected),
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
    Completed(R.string.text_order_status_completed);

    private final int message;


    OrderStatus(int m) {
        this.message = m;
    }

    public int getMessage() {
        return message;
    }


}
