/*
 * Mutable fields for a hotel reprice request, set only through setters and given lowercase Gson
 * keys. It has the same keys as the discount action params, minus showCurrency and promoCode.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.common.utils.AwadLanguage;
import com.evtetec.core.common.utils.Currency;
import com.google.gson.annotations.SerializedName;

public class HotelRepriceParams extends RequestParamsWrapper {

    /**
     * There are no getters, so these values are read only when the object is turned into its
     * string form by HotelRepriceParamsVolley.
     */
    @SerializedName("email") private String email;
    @SerializedName("preOrderGroup") private String preOrderGroup;
    @SerializedName("conversation") private String conversation;
    @SerializedName("currency") private Currency currency;
    @SerializedName("paymentMethod") private String paymentMethod;
    @SerializedName("language") private AwadLanguage language;

    public void setPreOrderGroup(String preOrderGroup) {
        this.preOrderGroup = preOrderGroup;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public void setLanguage(AwadLanguage language) {
        this.language = language;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setConversation(String conversation) {
        this.conversation = conversation;
    }
}
