/*
 * Immutable AutoValue model of one flight segment for check-in: the trip id, carrier code and
 * name, flight number, and for each end the date, the country, city and airport codes, and the
 * country and city names. It is built through builder(), and the generated
 * AutoValue_OnlineCheckInTripData holds the values and supplies equals, hashCode and toString.
 */
package com.evtetec.android.main.additionalServices.onlineCheckIn;

import com.google.auto.value.AutoValue;

import java.io.Serializable;

import org.threeten.bp.LocalDate;

@AutoValue
public abstract class OnlineCheckInTripData implements Serializable {

    private static final long serialVersionUID = 2458122860848205601L;

    public static Builder builder() {
        return new AutoValue_OnlineCheckInTripData.Builder();
    }

    public abstract String tripId();
    public abstract String airCompany();
    public abstract String airCompanyName();
    /**
     * Dates are LocalDate with no time or zone, unlike the LocalDateTime open time in
     * OnlineCheckInData.
     */
    public abstract LocalDate departureDate();
    /**
     * Codes and display names are separate properties, so a builder must fill both.
     */
    public abstract String departureCountry();
    public abstract String departureCity();
    public abstract String departureAirport();
    public abstract String departureCountryName();
    public abstract String departureCityName();
    public abstract LocalDate arrivalDate();
    public abstract String arrivalCountry();
    public abstract String arrivalCity();
    public abstract String arrivalAirport();
    public abstract String arrivalCountryName();
    public abstract String arrivalCityName();
    public abstract String flightNumber();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setTripId(String value);
        public abstract Builder setAirCompany(String value);
        public abstract Builder setAirCompanyName(String value);
        public abstract Builder setDepartureDate(LocalDate value);
        public abstract Builder setDepartureCountry(String value);
        public abstract Builder setDepartureCity(String value);
        public abstract Builder setDepartureAirport(String value);
        public abstract Builder setDepartureCountryName(String value);
        public abstract Builder setDepartureCityName(String value);
        public abstract Builder setArrivalDate(LocalDate value);
        public abstract Builder setArrivalCountry(String value);
        public abstract Builder setArrivalCity(String value);
        public abstract Builder setArrivalAirport(String value);
        public abstract Builder setArrivalCountryName(String value);
        public abstract Builder setArrivalCityName(String value);
        public abstract Builder setFlightNumber(String value);
        public abstract OnlineCheckInTripData build();
    }

}
