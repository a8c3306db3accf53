/*
 * Price request for insurance on a fare not yet booked, carrying the request id and fare id
 * alongside the package, rate and age type.
 */
package com.evtetec.core.beans.payment.beans;

import com.evtetec.core.beans.AgeType;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InsuranceCalculatePriceFareBean extends InsuranceCalculatePriceBean{
    private static final long serialVersionUID = -5369784796062549838L;

    @SerializedName("RequestId")
    private final String requestId;

    @SerializedName("FareId")
    private final String fareId;

    /**
     * Serialized under the Segments key, so the variant ids are sent as the segment list.
     */
    @SerializedName("Segments")
    private final List<String> variantIds;

    public InsuranceCalculatePriceFareBean(InsurancePackageName packageName, InsuranceRate insuranceRate, AgeType ageType, String requestId, String fareId, List<String> variantIds) {
        super(packageName, insuranceRate, ageType);
        this.requestId = requestId;
        this.fareId = fareId;
        this.variantIds = variantIds;
    }
}
