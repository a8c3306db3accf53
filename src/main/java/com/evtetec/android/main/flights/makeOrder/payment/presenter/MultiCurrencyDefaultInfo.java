/*
 * Enum of default multi-currency pay options implementing MultiCurrencyInterface. Its single
 * constant, DefaultRUB, binds rubles to the Card processing category, enables additional services,
 * and supplies label and details string resources.
 */
package com.evtetec.android.main.flights.makeOrder.payment.presenter;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.Currency;

public enum MultiCurrencyDefaultInfo implements MultiCurrencyInterface {

    /**
     * With this constant, getDescriptionResId and getDescriptionResIdGPay both yield
     * label_flights_buy_pay_through.
     */
    DefaultRUB(Currency.RUB, ProcessingCategory.Card, true, R.string.label_flights_buy_pay_through, R.string.text_flights_buy_sirena_pay_through_info);

    private final Currency currency;
    private final ProcessingCategory category;
    private boolean workingWithAdditionalServices;
    private final int descriptionResId;
    private final int detailsResId;

    MultiCurrencyDefaultInfo(Currency currency, ProcessingCategory category, boolean workingWithAdditionalServices, int descriptionResId, int detailsResId) {
        this.currency = currency;
        this.category = category;
        this.workingWithAdditionalServices = workingWithAdditionalServices;
        this.descriptionResId = descriptionResId;
        this.detailsResId = detailsResId;
    }

    public Currency getCurrency() {
        return currency;
    }

    @Override
    public boolean isWorkingWithAdditionalServices() {
        return workingWithAdditionalServices;
    }

    @Override
    public int getDescriptionResId() {
        return descriptionResId;
    }

    @Override
    public int getDetailsResId() {
        return detailsResId;
    }

    /**
     * Not part of MultiCurrencyInterface, so reading the category needs the concrete type.
     */
    public ProcessingCategory getCategory() {
        return category;
    }


    /**
     * Returns a fixed resource for every constant, independent of descriptionResId.
     */
    @Override
    public int getDescriptionResIdGPay() {
        return R.string.label_flights_buy_pay_through;
    }

}
