/*
 * Mutable fields for an offer list request for one hotel, with capitalized Gson keys and setters
 * only. It shares some key names with HotelListParams but keeps its own copies of the values.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.common.utils.AwadLanguage;
import com.evtetec.android.common.utils.BitMask;
import com.evtetec.core.common.utils.Currency;
import com.google.gson.annotations.SerializedName;

public class OfferListParams extends RequestParamsWrapper {

    /**
     * Held as a String here, while HotelListParams keeps its HotelId as an Integer.
     */
    @SerializedName("HotelId") private String HotelId;
    /**
     * The dates are stored as given; nothing here checks their format.
     */
    @SerializedName("FromDate") private String FromDate;
    @SerializedName("ToDate") private String ToDate;
    @SerializedName("Recommended") private Integer Recommended;
    @SerializedName("Currency") private Currency Currency;
    @SerializedName("Language") private AwadLanguage Language;
    @SerializedName("PromoCode") private String PromoCode;
    /**
     * setAmenities stores the caller's BitMask reference without copying it, so later changes to
     * that mask show up in these params.
     */
    @SerializedName("Amenities") private BitMask Amenities;
    /**
     * Price bounds stay null until set, so a bound that is never set stays null.
     */
    @SerializedName("FromPrice") private Integer FromPrice;
    @SerializedName("ToPrice") private Integer ToPrice;

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public void setAmenities(BitMask amenities) {
        Amenities = amenities;
    }

    public void setRecommended(Integer recommended) {
        Recommended = recommended;
    }

    public void setCurrency(Currency currency) {
        this.Currency = currency;
    }

    public void setLanguage(AwadLanguage language) {
        this.Language = language;
    }

    public void setPromoCode(String promoCode) {
        PromoCode = promoCode;
    }

    public void setFromPrice(Integer fromPrice) {
        FromPrice = fromPrice;
    }

    public void setToPrice(Integer toPrice) {
        ToPrice = toPrice;
    }
}
