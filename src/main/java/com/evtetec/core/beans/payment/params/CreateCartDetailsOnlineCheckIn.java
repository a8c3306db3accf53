/*
 * Extends the common cart input with the passenger, sent under Passenger, and the trip ids, sent
 * under DirectionTripIds, for an online check-in cart item.
 */
package com.evtetec.core.beans.payment.params;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CreateCartDetailsOnlineCheckIn extends CreateCartInputDetails {
	@SerializedName("Passenger")
	private InsuredOnlineBean insurant;
	@SerializedName("DirectionTripIds")
	ArrayList<String> tripsId;
	public CreateCartDetailsOnlineCheckIn(List<String> segments, String fareId, String requestId,InsuredOnlineBean insurant, ArrayList<String> tripsId) {
		super(segments, fareId, requestId);
		this.insurant=insurant;
		this.tripsId=tripsId;
	}
}
