/*
 * Enum of pay options that carry extra information for multi-currency payment. Its single constant
 * pairs a PaySystemTag used in requests with a currency, an additional-services flag, and two
 * string resources for a label and a details text.
 */
package com.evtetec.android.main.flights.makeOrder.payment.presenter;

import com.evtetec.android.R;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.beans.PaySystemTag;

public enum MultiCurrencyAdditionalInfo implements MultiCurrencyInterface {

    Sirena(PaySystemTag.Sirena, Currency.RUB, false, R.string.label_flights_buy_pay_directly, R.string.text_flights_buy_sirena_pay_directly_info);

    private final PaySystemTag tagInRequest;
    private final Currency currency;
    private boolean workingWithAdditionalServices;
    private final int descriptionResId;
    private final int detailsResId;

    MultiCurrencyAdditionalInfo(PaySystemTag tagInRequest, Currency currency, boolean workingWithAdditionalServices, int descriptionResId, int detailsResId) {
        this.tagInRequest = tagInRequest;
        this.currency = currency;
        this.workingWithAdditionalServices = workingWithAdditionalServices;
        this.descriptionResId = descriptionResId;
        this.detailsResId = detailsResId;
    }

    /**
     * This getter is not part of MultiCurrencyInterface, so callers need the concrete enum type to
     * read the tag.
     */
    public PaySystemTag getTagInRequest() {
        return tagInRequest;
    }

    public Currency getCurrency() {
        return currency;
    }

    public boolean isWorkingWithAdditionalServices() {
        return workingWithAdditionalServices;
    }

    public int getDescriptionResId() {
        return descriptionResId;
    }

    public int getDetailsResId() {
        return detailsResId;
    }


    /**
     * Returns 0 rather than a string resource id for every constant, whereas
     * MultiCurrencyDefaultInfo returns a real resource here.
     */
    public int getDescriptionResIdGPay() {
        return 0;
    }
}
