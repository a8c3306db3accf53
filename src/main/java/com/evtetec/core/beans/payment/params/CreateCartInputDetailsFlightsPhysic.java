/*
 * Concrete flight cart input that adds the passenger list, sent under Passengers, to the shared
 * flight fields. All other arguments go straight to CreateCartInputDetailsFlights in the same
 * order. Only the list reference is stored, so changes the caller makes to the list later appear
 * in the request.
 */
package com.evtetec.core.beans.payment.params;

import com.evtetec.core.beans.payment.beans.PassengerCreateCartPhysicBean;

import java.util.List;

public class CreateCartInputDetailsFlightsPhysic extends CreateCartInputDetailsFlights {
	private final List<PassengerCreateCartPhysicBean> Passengers;

	public CreateCartInputDetailsFlightsPhysic(List<String> segments, String fareId, String requestId, String userName, String phoneCountry, String confirmationTextPhoneCountry, String phoneNumber, String confirmationTextPhoneNumber, String variantId, String process, int adtCount, int cnnCount, int infCount, String currency, List<PassengerCreateCartPhysicBean> passengers) {
		super(segments, fareId, requestId, userName, phoneCountry, confirmationTextPhoneCountry, phoneNumber, confirmationTextPhoneNumber, variantId, process, adtCount, cnnCount, infCount, currency);
		Passengers = passengers;
	}

	public List<PassengerCreateCartPhysicBean> getPassengers() {
		return Passengers;
	}
}
