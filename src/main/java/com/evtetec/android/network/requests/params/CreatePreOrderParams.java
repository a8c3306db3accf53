/*
 * Holds the fields of a pre-order request as Gson-mapped properties set one by one through
 * setters; CreatePreOrderParamsVolley turns an instance into a string with toString and passes it
 * on. Fields never set keep their Java defaults, null for the strings and objects and 0 for the
 * two prices.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.common.utils.AwadLanguage;
import com.evtetec.core.common.utils.Currency;
import com.google.gson.annotations.SerializedName;

public class CreatePreOrderParams extends RequestParamsWrapper
{
    @SerializedName("id")
    private String id;

    @SerializedName("arrival")
    private String arrival;

    @SerializedName("departure")
    private String departure;

    @SerializedName("promoCode")
    private String promoCode;

    @SerializedName("dailyPrice")
    private int dailyPrice;

    /**
     * The Java field is named price but is serialized under the key "priceTv".
     */
    @SerializedName("priceTv")
    private int price;

    @SerializedName("currency")
    private Currency currency;

    /**
     * Serialized with a capitalized "Language" key, unlike the lowercase keys of the other fields.
     */
    @SerializedName("Language")
    private AwadLanguage Language;

    public void setId(String id)
    {
        this.id = id;
    }

    public void setArrival(String arrival)
    {
        this.arrival = arrival;
    }

    public void setDeparture(String departure)
    {
        this.departure = departure;
    }

    public void setPrice(int price) { this.price = price; }

    public void setDailyPrice(int dailyPrice)
    {
        this.dailyPrice = dailyPrice;
    }

    public void setPromoCode(String promoCode)
    {
        this.promoCode = promoCode;
    }

    public void setCurrency(Currency currency)
    {
        this.currency = currency;
    }

    public void setLanguage(AwadLanguage language)
    {
        Language = language;
    }
}
