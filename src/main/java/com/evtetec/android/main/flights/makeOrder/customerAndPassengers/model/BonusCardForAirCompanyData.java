/*
 * Holds one bonus card tied to an airline: the card number plus the airline's code and name,
 * assembled through the Builder from builder(). updateNumber trims the new text and returns a
 * rebuilt copy only when it differs from the stored number, otherwise null.
 * createNewBonusCardForAirCompany copies the code and name from a CodeNameData.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model;

import com.evtetec.android.main.flights.beans.CodeNameData;

import java.io.Serializable;

/**
 * Данные о бонусной карте для авиакомпании
 */
public abstract class BonusCardForAirCompanyData implements Serializable
{
	private static final long serialVersionUID = -8498598105758370181L;

	public static BonusCardForAirCompanyData.Builder builder()
	{
		return new AutoValue_BonusCardForAirCompanyData.Builder();
	}

	public abstract String number();

	public abstract String airCompanyCode();

	public abstract String airCompanyName();

	abstract Builder toBuilder();

	public static abstract class Builder
	{
		public abstract Builder setNumber(String val);

		public abstract Builder setAirCompanyCode(String val);

		public abstract Builder setAirCompanyName(String val);

		public abstract BonusCardForAirCompanyData build();
	}

	public final BonusCardForAirCompanyData updateNumber(CharSequence number)
	{
		String newNumber = number.toString().trim();

		// The comparison uses the trimmed text, so entering "1234 " when "1234" is stored yields
		// null, which means no change.
		if (!number().equals(newNumber))
			return toBuilder().setNumber(newNumber).build();
		else
			return null; //nothing changed because last number and new are the same
	}

	public final static BonusCardForAirCompanyData createNewBonusCardForAirCompany(String bonusCardNumber, CodeNameData airCompanyData)
	{
		return BonusCardForAirCompanyData
				.builder()
				.setNumber(bonusCardNumber)
				.setAirCompanyCode(airCompanyData.code())
				.setAirCompanyName(airCompanyData.name())
				.build();
	}
}
