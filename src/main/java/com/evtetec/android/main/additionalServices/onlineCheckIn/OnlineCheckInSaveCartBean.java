/*
 * Request body for saving a check-in cart. It carries the same keys and values as the create-cart
 * request: the order id under AviaOrderId, the passenger, the trip ids and PaySystemTag. Every
 * value is fixed in the constructor, and paySystemTag, though not final, has no setter.
 */
package com.evtetec.android.main.additionalServices.onlineCheckIn;

import com.evtetec.android.common.utils.Environment;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OnlineCheckInSaveCartBean implements Serializable {

    private static final long serialVersionUID = -4494542459729456127L;
    /**
     * Read from the environment at construction, before the constructor body runs. It has no
     * annotation, so under Gson's default naming it is written under its field name.
     */
    private final boolean IsTest = Environment.isTravelInsuranceTest();
    @SerializedName("AviaOrderId") private final String orderId;
    @SerializedName("Passenger") private final PassengerData passengerData;
    @SerializedName("DirectionTripIds") private final ArrayList<String> directionTripsId;
    @SerializedName("PaySystemTag") private String paySystemTag;

    public OnlineCheckInSaveCartBean(String orderId, PassengerData passengerData, ArrayList<String> directionTripsId, String paySystemTag){
        this.orderId = orderId;
        this.passengerData = passengerData;
        this.directionTripsId = directionTripsId;
        this.paySystemTag = paySystemTag;
    }

}
