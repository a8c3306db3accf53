/*
 * Pairs an offer with an insurance description for Gson under the JSON keys "Offer" and
 * "Insurance"; both are fixed at construction.
 */
package com.evtetec.android.main.additionalServices.travelInsurances.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TravelInsuranceRequestBaseBean implements Serializable {


    private static final long serialVersionUID = 3712670308256131307L;

    /**
     * No getter is declared for either field, so their values are exposed only through
     * serialization or reflection.
     */
    @SerializedName("Offer")
    private final TravelOfferAlfaStraBean offer;

    @SerializedName("Insurance")
    private final TravelInsuranceBean mTravelInsuranceBean;

    public TravelInsuranceRequestBaseBean(final TravelOfferAlfaStraBean offer,
                                          TravelInsuranceBean mTravelInsuranceBean) {
        this.offer = offer;
        this.mTravelInsuranceBean = mTravelInsuranceBean;
    }
}
