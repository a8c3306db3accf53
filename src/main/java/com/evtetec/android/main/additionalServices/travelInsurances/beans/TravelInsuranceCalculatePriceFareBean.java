/*
 * Price-calculation request for a fare. To the offer and trip data held by the base class it adds
 * a request id, a fare id, segment variant ids (sent as "Segments") and a test flag. All of its
 * fields are final and set once.
 */
package com.evtetec.android.main.additionalServices.travelInsurances.beans;

import com.evtetec.android.common.utils.Environment;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TravelInsuranceCalculatePriceFareBean extends TravelInsuranceRequestBaseBean implements Serializable {

    private static final long serialVersionUID = 7164588569309400094L;

    /**
     * Read from Environment once, when each instance is created. It has no SerializedName, so it
     * is sent under the key IsTest.
     */
    private final boolean IsTest = Environment.isTravelInsuranceTest();

    @SerializedName("RequestId")
    private final String requestId;
    @SerializedName("FareId")
    private final String fareId;
    /**
     * Sent under the JSON key "Segments", although the field is named variantIds.
     */
    @SerializedName("Segments")
    private final List<String> variantIds;

    public TravelInsuranceCalculatePriceFareBean(TravelOfferAlfaStraBean offerInfo, TravelInsuranceBean travelInsuranceInfo,
                                                 String requestId, String fareId, List<String> variantIds) {
        super(offerInfo, travelInsuranceInfo);
        this.requestId = requestId;
        this.fareId = fareId;
        this.variantIds = variantIds;
    }
}
