/*
 * Price-calculation request for an existing order. To the offer and trip data held by the base
 * class it adds an order id, sent as "OrderId", and the same IsTest flag.
 */
package com.evtetec.android.main.additionalServices.travelInsurances.beans;

import com.evtetec.android.common.utils.Environment;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TravelInsuranceCalculatePriceOrderBean extends TravelInsuranceRequestBaseBean implements Serializable {

    private static final long serialVersionUID = 7164588569309400094L;

    /**
     * Taken from Environment when the object is constructed, so the setting at that moment is the
     * one sent.
     */
    private final boolean IsTest = Environment.isTravelInsuranceTest();

    @SerializedName("OrderId")
    private final String orderId;

    public TravelInsuranceCalculatePriceOrderBean(TravelOfferAlfaStraBean offerInfo, TravelInsuranceBean travelInsuranceInfo, String orderId) {
        super(offerInfo, travelInsuranceInfo);
        this.orderId = orderId;
    }
}
