/*
 * Payment methods for an order, each mapped to the string resource shown while the order awaits
 * payment. Unknown, PayPal, OnlineBank, InternetBank and Deposit share the generic message, and
 * the others each have a method-specific one.
 */
package com.evtetec.android.main.account.orders.utils;

import com.evtetec.android.R;

public enum PaymentMethod {
    Unknown(R.string.text_order_status_payment_expected),
    PayPal(R.string.text_order_status_payment_expected),
    CreditCard(R.string.text_order_status_payment_expected_by_card),
    OnlineBank(R.string.text_order_status_payment_expected),
    InternetBank(R.string.text_order_status_payment_expected),
    Cash(R.string.text_order_status_payment_expected_by_cash),
    GPay(R.string.text_order_status_payment_expected_by_gpay),
    Deposit(R.string.text_order_status_payment_expected),
    SberPay(R.string.text_order_status_payment_expected_by_sberpay),
    Credit(R.string.text_order_status_payment_expected_by_podeli),
    SberBNPL(R.string.text_order_status_payment_expected_by_sber_bnpl),
    QrCode(R.string.text_order_status_payment_expected_by_sbp);

    private final int message;

    PaymentMethod(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }

}
