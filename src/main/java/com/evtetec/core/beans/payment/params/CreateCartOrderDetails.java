/*
 * One order line of a cart request: the service key, its input details and a test flag.
 * InputDetails is typed Object so one class can carry any kind of details, and Gson serializes
 * such a field by its runtime class. isTest has no getter.
 */
package com.evtetec.core.beans.payment.params;

import com.evtetec.core.beans.ServiceKeyType;

import java.io.Serializable;

public class CreateCartOrderDetails implements Serializable {
	private static final long serialVersionUID = 4624581207580398768L;
	private final ServiceKeyType ServiceKey;
	private final Object InputDetails;
	private final boolean isTest;

	public CreateCartOrderDetails(ServiceKeyType serviceKeyType, Object inputDetails, boolean isTest) {
		ServiceKey = serviceKeyType;
		InputDetails = inputDetails;
		this.isTest = isTest;
	}

	public ServiceKeyType getServiceKey() {
		return ServiceKey;
	}

	public Object getInputDetails() {
		return InputDetails;
	}
}
