/*
 * Groups the user details the app keeps for an order form: saved passengers, the buyer's phone and
 * the buyer's email. Values are set through the Builder returned by builder() and read back
 * through the abstract accessors.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model;

import com.evtetec.android.main.beans.PhoneData;
import com.evtetec.android.refactor.model.passenger.PersonData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Данные пользователя в приложении (пассажиры, телефон/емаил покупателя)
 */
public abstract class NotebookWithUserInfoData implements Serializable
{
	private static final long serialVersionUID = 3990662738802193087L;

	/**
	 * Пассажиры
	 *
	 * @return
	 */
	public abstract ArrayList<PersonData> passengers();

	/**
	 * Номер телефона покупателя
	 *
	 * @return
	 */
	public abstract PhoneData phone();

	/**
	 * Емаил покупателя
	 *
	 * @return
	 */
	public abstract String email();

	abstract public static class Builder
	{
		public abstract Builder setPassengers(ArrayList<PersonData> passengers);

		public abstract Builder setPhone(PhoneData phone);

		public abstract Builder setEmail(String email);

		abstract public NotebookWithUserInfoData build();
	}

	/**
	 * Each call creates a separate builder instance, so values set on one builder never appear in
	 * another.
	 */
	public static NotebookWithUserInfoData.Builder builder()
	{
		return new AutoValue_NotebookWithUserInfoData.Builder();
	}
}
