/*
 * Pairs each hotel order status with the string resource shown for it. Only four constants get
 * their own text: CantBlockMoney shows not-confirmed, OrderCanceled shows cancelled, OrderIssued
 * shows issued and RequestInProgress shows waiting-for-confirmation. All others show the
 * in-process text.
 */
package com.evtetec.android.main.account.orders.status;

import com.evtetec.android.R;

public enum OrderHotelStatus {
    Unknown(R.string.text_order_status_in_process),
    /**
     * CantBlockMoney shows not-confirmed here but in-process in OrderListStatus.
     */
    CantBlockMoney(R.string.text_order_status_not_confirmed),
    OrderCanceled(R.string.text_order_status_cancelled),
    OrderIssued(R.string.text_order_status_issued),
    Processing(R.string.text_order_status_in_process),
    RequestInProgress(R.string.text_order_status_waiting_confirm),
    /**
     * This constant and the ones after it match the tail of OrderFlightStatus, with the same
     * messages.
     */
    AwaitingCardVerification(R.string.text_order_status_in_process),
    Reserved(R.string.text_order_status_in_process),
    ReservationRetrived(R.string.text_order_status_in_process),
    Issued(R.string.text_order_status_in_process),
    IssuedByBroker(R.string.text_order_status_in_process),
    NotIssuedByBroker(R.string.text_order_status_in_process),
    Transfered(R.string.text_order_status_in_process),
    MoneyUnblocked(R.string.text_order_status_in_process),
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


    OrderHotelStatus(int m) {
        this.message = m;
    }

    /**
     * The stored id is returned as is, with no fallback for 0, unlike OrderInsuranceStatus and
     * OrderHotelStatusTag.
     */
    public int getMessage() {
        return message;
    }
}
