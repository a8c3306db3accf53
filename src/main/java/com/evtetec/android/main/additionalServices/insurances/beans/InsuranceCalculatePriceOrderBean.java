/*
 * Price request for one ticket of an existing order. Gson writes the inherited package, rate and
 * age type along with OrderId and TicketId. The constructor stores every value unchanged, and
 * afterwards only the rate can change, through the inherited setInsuranceRate.
 */
package com.evtetec.android.main.additionalServices.insurances.beans;

import com.evtetec.android.main.beans.AgeType;
import com.google.gson.annotations.SerializedName;

/**
 * Price request for an existing order and one of its tickets.
 */
public class InsuranceCalculatePriceOrderBean extends InsuranceCalculatePriceBean{
    private static final long serialVersionUID = -879443252836821975L;

    @SerializedName("OrderId")
    private final String orderId;

    @SerializedName("TicketId")
    private final String ticketId;

    public InsuranceCalculatePriceOrderBean(InsurancePackageName packageName, InsuranceRate insuranceRate, AgeType ageType, String orderId, String ticketId) {
        super(packageName, insuranceRate, ageType);
        this.orderId = orderId;
        this.ticketId = ticketId;
    }
}
