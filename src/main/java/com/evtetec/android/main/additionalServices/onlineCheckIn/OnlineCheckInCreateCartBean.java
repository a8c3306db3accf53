/*
 * Request body that creates a check-in cart, naming the flight order, the passenger, the trip ids
 * and the payment system tag. Unlike the price request, it sends the order id under AviaOrderId
 * and adds PaySystemTag.
 */
package com.evtetec.android.main.additionalServices.onlineCheckIn;

import com.evtetec.android.common.utils.Environment;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OnlineCheckInCreateCartBean implements Serializable {

    private static final long serialVersionUID = -4558652702617216384L;
    /**
     * Captured from the environment when the object is built, not when it is serialized. It has no
     * annotation, so under Gson's default naming its key is the field name.
     */
    private final boolean IsTest = Environment.isTravelInsuranceTest();
    @SerializedName("AviaOrderId") private final String orderId;
    @SerializedName("Passenger") private final PassengerData passengerData;
    @SerializedName("DirectionTripIds") private final ArrayList<String> directionTripsId;
    /**
     * The one non-final field, though nothing shown writes it after the constructor.
     */
    @SerializedName("PaySystemTag") private String paySystemTag;

    public OnlineCheckInCreateCartBean(String orderId, PassengerData passengerData, ArrayList<String> directionTripsId, String paySystemTag){
        this.orderId = orderId;
        this.passengerData = passengerData;
        this.directionTripsId = directionTripsId;
        this.paySystemTag = paySystemTag;
    }

}
