/*
 * Mutable fields for an offer details request with lowercase Gson keys, set only through setters
 * and turned into query parameters by OfferDetailsParamsVolley.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.core.common.utils.Currency;
import com.google.gson.annotations.SerializedName;

public class OfferDetailsParams extends RequestParamsWrapper {

    @SerializedName("id") private String id;
    /**
     * arrival and departure are plain strings, stored as passed with no format check.
     */
    @SerializedName("arrival") private String arrival;
    @SerializedName("departure") private String departure;
    @SerializedName("currency") private Currency currency;
    @SerializedName("promoCode") private String promoCode;

    public void setId(String id) {
        this.id = id;
    }

    public void setArrival(String arrival) {
        this.arrival = arrival;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }
}
