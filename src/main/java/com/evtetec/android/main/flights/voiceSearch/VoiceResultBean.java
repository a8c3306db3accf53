/*
 * Holds one route recognized from speech (departure and arrival city codes plus a flight date) as
 * a serializable value that can be stored in a Bundle. The caller fills it through setters and
 * reads it back through getters. areLocationsEquals compares the two codes.
 */
package com.evtetec.android.main.flights.voiceSearch;

import java.io.Serializable;

import org.threeten.bp.LocalDate;

public class VoiceResultBean implements Serializable {

	private static final long serialVersionUID = -1216288171500171176L;

	private String cityCodeDeparture;

	private String cityCodeArrival;

	private LocalDate flightDate;

	public String getCityCodeDeparture() {
		return cityCodeDeparture;
	}

	public void setCityCodeDeparture(String cityCodeDeparture) {
		this.cityCodeDeparture = cityCodeDeparture;
	}

	public String getCityCodeArrival() {
		return cityCodeArrival;
	}

	public void setCityCodeArrival(String cityCodeArrival) {
		this.cityCodeArrival = cityCodeArrival;
	}

	public LocalDate getFlightDate() {
		return flightDate;
	}

	public void setFlightDate(LocalDate flightDate) {
		this.flightDate = flightDate;
	}

	/**
	 * Проверка на совпадаение локаций
	 *
	 * @return возвращает true - если обе локации заданы и совпадают.
	 */
	public boolean areLocationsEquals() {
		// Returns true only when both codes are set and equal by String.equals; a null code on
		// either side gives false.
		if (cityCodeDeparture != null && cityCodeArrival != null) {
			if (cityCodeDeparture.equals(cityCodeArrival))
				return true;
		}
		return false;
	}
}
