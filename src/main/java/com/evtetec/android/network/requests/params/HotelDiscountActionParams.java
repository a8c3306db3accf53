/*
 * Mutable set of fields for a hotel discount action request, filled through setters only and given
 * lowercase Gson keys. HotelActionDiscountParamsVolley turns its string form into query
 * parameters.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.common.utils.AwadLanguage;
import com.evtetec.core.common.utils.Currency;
import com.google.gson.annotations.SerializedName;

public class HotelDiscountActionParams extends RequestParamsWrapper {
    /**
     * Only setEmail writes this; there are no getters, so once set, the values are read only
     * through whatever serializes the object.
     */
    @SerializedName("email") private String email;
    @SerializedName("preOrderGroup") private String preOrderGroup;
    @SerializedName("conversation") private String conversation;
    /**
     * Two currencies are held apart: currency goes out under the key currency, and showCurrency
     * under the key showCurrency.
     */
    @SerializedName("currency") private Currency currency;
    @SerializedName("showCurrency") private Currency showCurrency;
    @SerializedName("promoCode") private String promoCode;
    @SerializedName("paymentMethod") private String paymentMethod;
    @SerializedName("language") private AwadLanguage language;

    public void setPreOrderGroup(String preOrderGroup) {
        this.preOrderGroup = preOrderGroup;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    /**
     * The parameter is named currency but it writes showCurrency, leaving the currency field
     * alone.
     */
    public void setShowCurrency(Currency currency) {
        this.showCurrency = currency;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setLanguage(AwadLanguage language) {
        this.language = language;
    }

    public void setConversation(String conversation) {
        this.conversation = conversation;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
