/*
 * Holds a hotel id, currency and language, with Gson names that match the field names.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.common.utils.AwadLanguage;
import com.evtetec.core.common.utils.Currency;
import com.google.gson.annotations.SerializedName;

public class HotelDetailsParams extends RequestParamsWrapper {
    /**
     * The capitalized field names mirror the serialized keys, so Id, Currency and Language are
     * also the names Gson writes.
     */
    @SerializedName("Id") private String Id;
    @SerializedName("Currency") private Currency Currency;
    @SerializedName("Language") private AwadLanguage Language;

    public void setId(String id) {
        Id = id;
    }

    public void setCurrency(Currency currency) {
        Currency = currency;
    }

    public void setLanguage(AwadLanguage language) {
        Language = language;
    }

}
