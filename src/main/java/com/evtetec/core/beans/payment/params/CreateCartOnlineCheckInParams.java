/*
 * Online check-in cart parameters with the same content as CreateTravelCartParams; the constructor
 * only forwards its arguments.
 */
package com.evtetec.core.beans.payment.params;

import java.util.List;

/**
 * Класс дополнительных услуг
 */
public class CreateCartOnlineCheckInParams extends CreateTravelCartParams {
	public CreateCartOnlineCheckInParams(List<SaveCartOrderDetails> orderDetails, String paySystemTag, boolean isPreReservation) {
		super(orderDetails, paySystemTag, isPreReservation);
	}
}
