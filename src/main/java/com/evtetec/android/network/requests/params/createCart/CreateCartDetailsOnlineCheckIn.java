/*
 * Input details for an online check-in cart item. To the base segment, fare and request IDs it
 * adds the passenger, written as Passenger by Gson, and the trip direction IDs, written as
 * DirectionTripIds.
 */
package com.evtetec.android.network.requests.params.createCart;

import com.evtetec.android.main.additionalServices.onlineCheckIn.InsuredOnlineBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CreateCartDetailsOnlineCheckIn extends CreateCartInputDetails {

    @SerializedName("Passenger")
    private InsuredOnlineBean insurant;
    @SerializedName("DirectionTripIds")
    ArrayList<String> tripsId;

    public CreateCartDetailsOnlineCheckIn(List<String> Segments, String FareId, String RequestId,
                                          InsuredOnlineBean insurant, ArrayList<String> tripsId) {
        super(Segments, FareId, RequestId);
        this.insurant = insurant;
        this.tripsId = tripsId;
    }

}
