/*
 * Input details for a travel insurance cart item. It adds the chosen offer, the policy holder, the
 * insurance data, currency and payment system tag to the base segment, fare and request IDs.
 */
package com.evtetec.android.network.requests.params.createCart;

import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePolicyHolder;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceBean;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelOfferAlfaStraBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateCartInputDetailsTravelInsurance extends CreateCartInputDetails {

    /**
     * With Gson, these annotations write offer as Offer, policyHolder as Insurant and
     * travelInsurance as Insurance. Currency and PaySystemTag have no annotation and keep their
     * field names as keys.
     */
    @SerializedName("Offer")
    private final TravelOfferAlfaStraBean offer;
    @SerializedName("Insurant")
    private final InsurancePolicyHolder policyHolder;
    @SerializedName("Insurance")
    private final TravelInsuranceBean travelInsurance;
    private final String Currency;
    private final String PaySystemTag;

    public CreateCartInputDetailsTravelInsurance(List<String> Segments,
                                                 String FareId,
                                                 String RequestId,
                                                 TravelOfferAlfaStraBean offer,
                                                 InsurancePolicyHolder policyHolder,
                                                 TravelInsuranceBean travelInsurance,
                                                 String currency, String paySysTag) {
        super(Segments, FareId, RequestId);
        this.offer = offer;
        this.policyHolder = policyHolder;
        this.travelInsurance = travelInsurance;
        Currency = currency;
        // The paySysTag argument is stored in PaySystemTag.
        PaySystemTag = paySysTag;
    }


}
