/*
 * Serializable travel-insurance entry used when saving a cart. It holds an offer, the insured
 * holder, the insurance details, a flight order id and a payment-system tag. It mirrors the
 * create-cart bean except that it has no currency field.
 */
package com.evtetec.android.network.requests.params.createCart;

import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePolicyHolder;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceBean;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelOfferAlfaStraBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TravelInsuranceSaveCartBean implements Serializable {

    @SerializedName("Offer")
    private final TravelOfferAlfaStraBean offer;

    /**
     * The JSON key "Insurant" maps to the policyHolder field, which keeps the same key as the
     * create-cart bean.
     */
    @SerializedName("Insurant")
    private final InsurancePolicyHolder policyHolder;

    @SerializedName("Insurance")
    private final TravelInsuranceBean travelInsurance;

    /**
     * The JSON key "AviaOrderId" links this insurance to a flight order.
     */
    @SerializedName("AviaOrderId")
    private final String orderId;

    @SerializedName("PaySystemTag")
    private final String paySystemTag;

    private static final long serialVersionUID = 9137926000333650786L;

    /**
     * The arguments are stored in field order, with no null checks or copying.
     */
    public TravelInsuranceSaveCartBean(TravelOfferAlfaStraBean offer, InsurancePolicyHolder policyHolder, TravelInsuranceBean travelInsurance, String orderId, String paySystemTag) {
        this.offer = offer;
        this.policyHolder = policyHolder;
        this.travelInsurance = travelInsurance;
        this.orderId = orderId;
        this.paySystemTag = paySystemTag;
    }
}
