/*
 * Base of the cart input details, holding the segments, fare id and request id that the subclasses
 * share. Under Gson's default naming the capitalized field names become the JSON keys exactly as
 * written.
 */
package com.evtetec.core.beans.payment.params;

import java.util.List;

public abstract class CreateCartInputDetails {
	private final List<String> Segments;
	private final String FareId;
	private final String RequestId;
	public CreateCartInputDetails(List<String> segments, String fareId, String requestId) {
		Segments = segments;
		FareId = fareId;
		RequestId = requestId;
	}

	public List<String> getSegments() {
		return Segments;
	}

	public String getFareId() {
		return FareId;
	}

	public String getRequestId() {
		return RequestId;
	}
}
