/*
 * Holds one price option parsed by Gson: a whole-number amount with and without the payment
 * commission, its currency, the payment-system tag and a pricing id; it declares no accessors for
 * any of them.
 */
package com.evtetec.core.beans.payment.availability;

import com.evtetec.core.beans.PaySystemTag;
import com.evtetec.core.common.utils.Currency;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PricingVariant implements Serializable {
    private static final long serialVersionUID = -7505561816741035292L;

    @SerializedName("AmountCeiled")
    private int amountCeiled;
    @SerializedName("Currency")
    private Currency currency;
    @SerializedName("AmountWithoutPayCommissionCeiled")
    private int amountWithoutPayCammisionCelled;
    @SerializedName("PaySystemTag")
    private PaySystemTag paySystemTag;
    @SerializedName("PricingId")
    private String pricingId;
}
