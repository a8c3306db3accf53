/*
 * Cart input for a travel insurance item, sent with the offer, policy holder and insurance details
 * under the keys Offer, Insurant and Insurance, together with the currency and pay system tag.
 */
package com.evtetec.core.beans.payment.params;

import com.evtetec.core.beans.payment.beans.InsurancePolicyHolder;
import com.evtetec.core.beans.payment.beans.TravelOfferAlfaStraBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateCartInputDetailsTravelInsurance extends CreateCartInputDetails {
	@SerializedName("Offer")
	private final TravelOfferAlfaStraBean offer;
	@SerializedName("Insurant")
	private final InsurancePolicyHolder policyHolder;
	@SerializedName("Insurance")
	private final TravelInsuranceBean travelInsurance;
	private final String Currency;
	private final String PaySystemTag;

	/**
	 * Stores references to the offer, holder and insurance bean as passed, so changing those
	 * objects after construction changes what is sent.
	 */
	public CreateCartInputDetailsTravelInsurance(List<String> segments, String fareId, String requestId, TravelOfferAlfaStraBean offer, InsurancePolicyHolder policyHolder, TravelInsuranceBean travelInsurance, String currency, String paySystemTag) {
		super(segments, fareId, requestId);
		this.offer = offer;
		this.policyHolder = policyHolder;
		this.travelInsurance = travelInsurance;
		Currency = currency;
		PaySystemTag = paySystemTag;
	}
}
