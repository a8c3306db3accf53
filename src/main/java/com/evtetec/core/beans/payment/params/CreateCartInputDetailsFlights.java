/*
 * Adds the flight booking data to the common cart input: contact phone, variant, process,
 * passenger counts and currency. Several values are fixed rather than passed in. All five
 * agreement flags are true, PartnerUserId is mobile_android, and Language and PaymentType are read
 * from EnvironmentCore when the object is built. A subclass adds the passenger list.
 */
package com.evtetec.core.beans.payment.params;

import com.evtetec.core.beans.payment.beans.PaymentType;
import com.evtetec.core.common.utils.EnvironmentCore;

import java.util.List;

public abstract class CreateCartInputDetailsFlights extends CreateCartInputDetails {
	/**
	 * Field initializers run right after the super call and before the constructor body, so
	 * Language holds the environment language at construction time, not at send time.
	 */
	private final boolean Agreement = true;
	private final boolean AgreementCard = true;
	private final boolean OSMPAgreement = true;
	private final boolean AgreementInternetBank = true;
	private final boolean AgreementClearance = true;
	private final String Language = EnvironmentCore.Companion.getLanguage().toString();
	private final PaymentType PaymentType;
	private final String PartnerUserId;
	private final String UserName;
	private final String PhoneCountry;
	private final String ConfirmationTextPhoneCountry;
	private final String PhoneNumber;
	private final String ConfirmationTextPhoneNumber;
	private final String VariantId;
	private final String Process;
	/**
	 * Counts for the ADT, CNN and INF categories, stored exactly as the caller passes them.
	 */
	private final int ADTCount;
	private final int CNNCount;
	private final int INFCount;
	private final String Currency;


	public CreateCartInputDetailsFlights(List<String> segments, String fareId, String requestId, String userName, String phoneCountry, String confirmationTextPhoneCountry, String phoneNumber, String confirmationTextPhoneNumber, String variantId, String process, int adtCount, int cnnCount, int infCount, String currency) {
		super(segments, fareId, requestId);
		PaymentType = EnvironmentCore.Companion.getFlightsPaymentType();
		PartnerUserId = "mobile_android";
		UserName = userName;
		PhoneCountry = phoneCountry;
		ConfirmationTextPhoneCountry = confirmationTextPhoneCountry;
		PhoneNumber = phoneNumber;
		ConfirmationTextPhoneNumber = confirmationTextPhoneNumber;
		VariantId = variantId;
		Process = process;
		ADTCount = adtCount;
		CNNCount = cnnCount;
		INFCount = infCount;
		Currency = currency;
	}

	public String getLanguage() {
		return Language;
	}

	public String getUserName() {
		return UserName;
	}

	public String getPhoneCountry() {
		return PhoneCountry;
	}

	public String getPhoneNumber() {
		return PhoneNumber;
	}

	public String getVariantId() {
		return VariantId;
	}

	public String getProcess() {
		return Process;
	}

	public int getADTCount() {
		return ADTCount;
	}

	public int getCNNCount() {
		return CNNCount;
	}

	public int getINFCount() {
		return INFCount;
	}

	public String getCurrency() {
		return Currency;
	}
}
