/*
 * Common contract implemented by MultiCurrencyAdditionalInfo and MultiCurrencyDefaultInfo, and
 * kept Serializable.
 */
package com.evtetec.android.main.flights.makeOrder.payment.presenter;

import com.evtetec.core.common.utils.Currency;

import java.io.Serializable;

public interface MultiCurrencyInterface extends Serializable {
    Currency getCurrency();
    int getDescriptionResId();
    int getDetailsResId();
    boolean isWorkingWithAdditionalServices();

    int getDescriptionResIdGPay();

    /**
     * Enum implementers satisfy this through Enum.name() without declaring it.
     */
    String name();
}
