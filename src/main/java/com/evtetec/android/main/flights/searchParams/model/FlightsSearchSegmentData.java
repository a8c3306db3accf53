/*
 * Describes one leg of a flight search as an immutable AutoValue: an id, a mutable marker,
 * optional departure and arrival airports, and an optional date. Each update goes through
 * toBuilder and returns a new instance that keeps the same id and the same marker object, so
 * callers must store the result back in their list. A route counts as full only when both airports
 * have point codes and the codes differ; full data also needs a date.
 */
package com.evtetec.android.main.flights.searchParams.model;

import androidx.annotation.Nullable;

import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.main.flights.beans.SearchAirportBean;
import com.google.auto.value.AutoValue;

import java.io.Serializable;

import org.threeten.bp.LocalDate;

@AutoValue
public abstract class FlightsSearchSegmentData implements Serializable {

    private static final long serialVersionUID = 9082326320239221084L;


    /**
     * Each builder starts with a newly generated id and an unset marker, so segments derived
     * through builder() never share an id with their source.
     */
    public static Builder builder() {
        return new AutoValue_FlightsSearchSegmentData.Builder()
                .setId(CommonUtils.generateId())
                .setIsUpdated(new MarkerClass(false));
    }

    public abstract String id();

    public abstract MarkerClass isUpdated();

    @Nullable
    public abstract SearchAirportBean departureAirport();

    @Nullable
    public abstract SearchAirportBean arrivalAirport();

    @Nullable
    public abstract LocalDate date();

    abstract Builder toBuilder();

    /**
     * Builds a return leg: A→B gives B→A with no date and a new id.
     */
    public final FlightsSearchSegmentData getBackFlightSegment() {
        return FlightsSearchSegmentData.builder()
                .setArrivalAirport(this.departureAirport())
                .setDepartureAirport(this.arrivalAirport())
                .setIsUpdated(new MarkerClass(false))
                .build();
    }

    /**
     * Continues the route: A→B gives a segment from B with no arrival airport, no date and a new
     * id.
     */
    public final FlightsSearchSegmentData getSegmentForContinueRoute() {
        return FlightsSearchSegmentData.builder()
        .setDepartureAirport(this.arrivalAirport())
        .setIsUpdated(new MarkerClass(false))
        .build();
    }

    public final FlightsSearchSegmentData updateDepartureAirport(SearchAirportBean airport) {
        return toBuilder().setDepartureAirport(airport).build();
    }

    public final FlightsSearchSegmentData updateArrivalAirport(SearchAirportBean airport) {
        return toBuilder().setArrivalAirport(airport).build();
    }

    public final FlightsSearchSegmentData updateDate(LocalDate date) {
        return toBuilder().setDate(date).build();
    }

    /**
     * Unlike getBackFlightSegment, this keeps the id, marker and date.
     */
    public final FlightsSearchSegmentData swapSegmentPoints() {
        return toBuilder()
                .setDepartureAirport(this.arrivalAirport())
                .setArrivalAirport(this.departureAirport())
                .build();
    }

    public final boolean isFullData() {
        return isFullRouteData() && date() != null;
    }

    public final boolean isFullRouteData() {
        return this.arrivalAirport() != null && this.arrivalAirport().getPointCode() != null && this.departureAirport() != null && this.departureAirport().getPointCode() != null && !this.arrivalAirport().getPointCode().equals(this.departureAirport().getPointCode());
    }

    public final boolean isBackFlightSegment(FlightsSearchSegmentData previousSegment) {
        // True when both routes are full and this one exactly reverses the previous one, A→B then
        // B→A; the full-route checks run first, so no null code is compared.
        return previousSegment.isFullRouteData() && this.isFullRouteData() && previousSegment.departureAirport().getPointCode().equals(this.arrivalAirport().getPointCode()) && previousSegment.arrivalAirport().getPointCode().equals(this.departureAirport().getPointCode());
    }

    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder setId(String newId);

        public abstract Builder setIsUpdated(MarkerClass marker);

        public abstract Builder setDepartureAirport(SearchAirportBean departureAirport);

        public abstract Builder setArrivalAirport(SearchAirportBean arrivalAirport);

        public abstract Builder setDate(LocalDate date);

        public abstract FlightsSearchSegmentData build();

    }
}
