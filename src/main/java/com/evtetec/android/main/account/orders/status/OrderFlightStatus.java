/*
 * Pairs each flight order status with the string resource shown for it. Completed and Captured
 * show the completed text. AwaitingPayment, WaitingCustomerConfirm and WaitingReturnFrom3DS show
 * the payment-expected text. Canceled and ReservationCanceled show the cancelled text. Every other
 * constant, Unknown included, falls back to the in-process text.
 */
package com.evtetec.android.main.account.orders.status;

import com.evtetec.android.R;

public enum OrderFlightStatus {
    Unknown(R.string.text_order_status_in_process),
    Completed(R.string.text_order_status_completed),
    AwaitingPayment(R.string.text_order_status_payment_expected),
    Canceled(R.string.text_order_status_cancelled),
    Captured(R.string.text_order_status_completed),
    Created(R.string.text_order_status_in_process),
    ReservationCanceled(R.string.text_order_status_cancelled),
    ManualMode(R.string.text_order_status_in_process),
    MoneyBlocked(R.string.text_order_status_in_process),
    WaitingCustomerConfirm(R.string.text_order_status_payment_expected),
    WaitingReturnFrom3DS(R.string.text_order_status_payment_expected),
    /**
     * From AwaitingCardVerification to the end, the constants and their messages match the tail of
     * OrderHotelStatus one for one, so a change here may need the same change there.
     */
    AwaitingCardVerification(R.string.text_order_status_in_process),
    Reserved(R.string.text_order_status_in_process),
    ReservationRetrived(R.string.text_order_status_in_process),
    Issued(R.string.text_order_status_in_process),
    IssuedByBroker(R.string.text_order_status_in_process),
    NotIssuedByBroker(R.string.text_order_status_in_process),
    Transfered(R.string.text_order_status_in_process),
    MoneyUnblocked(R.string.text_order_status_in_process),
    /**
     * Error shows the in-process text, not an error message, unlike Failed in the cart and order
     * enums.
     */
    Error(R.string.text_order_status_in_process),
    ChangeDateTime(R.string.text_order_status_in_process),
    CardVerified(R.string.text_order_status_in_process),
    CardNotVerified(R.string.text_order_status_in_process),
    NoManualModeRequired(R.string.text_order_status_in_process),
    WaitingBooking(R.string.text_order_status_in_process),
    FraudChecked(R.string.text_order_status_in_process),
    CardInfoGot(R.string.text_order_status_in_process),
    PaymentRegistered(R.string.text_order_status_in_process),
    PaymentNotRegistered(R.string.text_order_status_in_process),
    PrePaymentManualMode(R.string.text_order_status_in_process);

    private final int message;

    OrderFlightStatus(int m) {
        this.message = m;
    }

    public int getMessage() {
        return message;
    }
}
