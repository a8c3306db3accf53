/*
 * Serializable cart-creation entry for travel insurance. It combines an offer, the insured holder,
 * the insurance details, a flight order id, a payment-system tag and a currency.
 */
package com.evtetec.android.network.requests.params.createCart;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePolicyHolder;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceBean;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelOfferAlfaStraBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TravelInsuranceCreateCartBean implements Serializable {

    @SerializedName("Offer")
    private final TravelOfferAlfaStraBean offer;

    /**
     * The JSON key "Insurant" maps to a field typed as the policy holder.
     */
    @SerializedName("Insurant")
    private final InsurancePolicyHolder policyHolder;

    @SerializedName("Insurance")
    private final TravelInsuranceBean travelInsurance;

    @SerializedName("AviaOrderId")
    private final String orderId;

    @SerializedName("PaySystemTag")
    private final String paySystemTag;

    /**
     * This field is what separates this bean from the save-cart variant, which carries the same
     * five fields but no currency.
     */
    @SerializedName("Currency")
    private final Currency currency;

    private static final long serialVersionUID = 5745533437268204969L;

    /**
     * Every argument is stored as given, with no null checks and no copies.
     */
    public TravelInsuranceCreateCartBean(TravelOfferAlfaStraBean offer, InsurancePolicyHolder policyHolder, TravelInsuranceBean travelInsurance, String orderId, String paySystemTag, Currency currency) {
        this.offer = offer;
        this.policyHolder = policyHolder;
        this.travelInsurance = travelInsurance;
        this.orderId = orderId;
        this.paySystemTag = paySystemTag;
        this.currency = currency;
    }
}
