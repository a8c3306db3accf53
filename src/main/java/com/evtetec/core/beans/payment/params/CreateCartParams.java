/*
 * Top-level cart creation request: the order details list with pay system tag, currency and
 * pre-reservation flag, plus fixed values. Language and payment type are read from EnvironmentCore
 * when the object is built, TouchPoint is always app, and DeviceInfo is a fresh empty object.
 */
package com.evtetec.core.beans.payment.params;

import com.evtetec.core.common.utils.EnvironmentCore;

import java.util.List;

public class CreateCartParams {
	private final String Language = EnvironmentCore.Companion.getLanguage().toString();
	/**
	 * The payment type is sent as its enum ordinal, so reordering the PaymentType constants
	 * changes the number sent.
	 */
	private final int PaymentType = EnvironmentCore.Companion.getFlightsPaymentType().ordinal();
	private final String TouchPoint = "app";

	private final List<CreateCartOrderDetails> OrderDetails;
	private final String PaySystemTag;
	private final String Currency;
	private final boolean IsPreReservation;
	private final DeviceDataForCartRequest DeviceInfo = new DeviceDataForCartRequest();

	public CreateCartParams(List<CreateCartOrderDetails> createCartOrderDetailsList, String paySystemTag, boolean isPreReservation, String currency) {
		OrderDetails = createCartOrderDetailsList;
		PaySystemTag = paySystemTag;
		Currency = currency;
		IsPreReservation = isPreReservation;
	}

	public List<CreateCartOrderDetails> getOrderDetails() {
		return OrderDetails;
	}
}
