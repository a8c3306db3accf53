/*
 * Holds one price option for a baggage offer as Gson reads it: an id, a currency, a payment-system
 * tag and two whole-number amounts, one of which the JSON key marks as excluding a pay commission.
 * No accessors are declared, so the values are read only by code in this package.
 */
package com.evtetec.android.main.additionalServices.aviaAncillary.availability;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.beans.PaySystemTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PricingVariant implements Serializable {

    private static final long serialVersionUID = -7505561816741035292L;


    @SerializedName(value = "PricingId")
    private String pricingId;

    @SerializedName(value = "Currency")
    private Currency currency;

    @SerializedName(value = "PaySystemTag")
    private PaySystemTag paySystemTag;

    @SerializedName(value = "AmountCeiled")
    private int amountCeiled;

    @SerializedName(value = "AmountWithoutPayCommissionCeiled")
    private int amountWithoutPayCammisionCelled;

}
