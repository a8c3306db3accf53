/*
 * Request body for pricing online check-in for one passenger on the given trips of an order. All
 * fields are final and set once in the constructor. There are no getters, so the values are
 * reached only through serialization or reflection.
 */
package com.evtetec.android.main.additionalServices.onlineCheckIn;

import com.evtetec.android.common.utils.Environment;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OnlineCheckInCalculatePriceBean implements Serializable {

    private static final long serialVersionUID = 1476370733975244746L;
    /**
     * Evaluated when the object is created, before the constructor body runs, so it records the
     * environment at that moment. It has no annotation, so under Gson's default naming it is
     * written under the key IsTest.
     */
    private final boolean IsTest = Environment.isTravelInsuranceTest();
    @SerializedName("OrderId") private final String orderId;
    @SerializedName("Passenger") private final PassengerData passengerData;
    @SerializedName("DirectionTripIds") private final ArrayList<String> directionTripsId;

    public OnlineCheckInCalculatePriceBean(String orderId, PassengerData passengerData, ArrayList<String> directionTripsId){
        this.orderId = orderId;
        this.passengerData = passengerData;
        this.directionTripsId = directionTripsId;
    }

}
