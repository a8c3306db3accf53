/*
 * Cart request built from SaveCartOrderDetails lines. Like CreateCartParams, it fixes language,
 * ordinal payment type and TouchPoint app at construction, but it has no currency or device info.
 */
package com.evtetec.core.beans.payment.params;

import com.evtetec.core.common.utils.EnvironmentCore;

import java.util.List;

public class CreateTravelCartParams {
	private final String Language = EnvironmentCore.Companion.getLanguage().toString();
	private final int PaymentType = EnvironmentCore.Companion.getFlightsPaymentType().ordinal();
	private final String TouchPoint = "app";

	private final List<SaveCartOrderDetails> OrderDetails;
	private final String PaySystemTag;
	private final int IsPreReservation;

	public CreateTravelCartParams(List<SaveCartOrderDetails> createCartOrderDetailsList, String paySystemTag, boolean isPreReservation) {
		OrderDetails = createCartOrderDetailsList;
		PaySystemTag = paySystemTag;

		// The flag is sent as the number 1 or 0 rather than as a boolean; for example, true
		// becomes 1.
		IsPreReservation = isPreReservation ? 1 : 0;
	}

	public List<SaveCartOrderDetails> getOrderDetails() {
		return OrderDetails;
	}
}
