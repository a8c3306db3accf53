/*
 * Cart input for an insurance item, adding the policy, currency and pay system tag to the shared
 * segments, fare id and request id. It exposes no getters for these three fields.
 */
package com.evtetec.core.beans.payment.params;

import com.evtetec.core.beans.payment.beans.InsuranceCartBean;

import java.util.List;

public class CreateCartInputDetailsInsurance extends CreateCartInputDetails {
	private final InsuranceCartBean Policy;
	private final String Currency;
	private final String PaySystemTag;

	public CreateCartInputDetailsInsurance(List<String> segments, String fareId, String requestId, InsuranceCartBean policy, String currency, String paySystemTag) {
		super(segments, fareId, requestId);
		Policy = policy;
		Currency = currency;
		PaySystemTag = paySystemTag;
	}
}
