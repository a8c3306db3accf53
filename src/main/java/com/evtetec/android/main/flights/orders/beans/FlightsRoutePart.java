/*
 * Immutable, serializable value for one piece of a flight route in an order: the compact card
 * fields (index, direction, start and end dates and times, short info), the transfer fields, and
 * the detail fields (airports with terminals, plane, travel time, class, baggage). Instances are
 * made through the nested builder, and the AutoValue-generated subclass supplies storage, equals,
 * hashCode and toString. FlightsOrderBuilder fills a different subset of properties for a route
 * card, a transfer row or a details row. It tags each part with the segment point id and the
 * owning sub-air-company id.
 */
package com.evtetec.android.main.flights.orders.beans;

import com.evtetec.android.main.flights.beans.TravelClass;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FlightsBaggageData;
import com.google.auto.value.AutoValue;

import java.io.Serializable;

@AutoValue
public abstract class FlightsRoutePart implements Serializable {

    /**
     * Fixed so that the serialized form keeps the same identity across recompilations; changing it
     * makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 7861092137632642818L;

    /**
     * The two boolean properties are primitives, which the generated builder requires to be set,
     * so they are preset to false here and callers only override them when needed.
     */
    public static Builder builder() {
        return new AutoValue_FlightsRoutePart.Builder()
                .setDetailsIsArrivalNextDay(false)
                .setTransferIsDifferentAirports(false);
    }

    /**
     * FlightsOrderBuilder sets "0" for a route card and "1" for a transfer-and-plane row, so the
     * value tells which kind of row the part is.
     */
    public abstract CharSequence index();
    public abstract CharSequence direction();
    public abstract CharSequence endPointTime();
    public abstract CharSequence endPointDate();
    public abstract CharSequence startPointTime();
    public abstract CharSequence startPointDate();
    /**
     * True when the transfer point changes airports; FlightsOrderBuilder copies it from the
     * transfer point's isDifferentAirports().
     */
    public abstract boolean transferIsDifferentAirports();
    public abstract CharSequence transferDescription();
    public abstract CharSequence transferLocation();
    /**
     * Id of the SegmentPoint the part was built from (start point or transfer point).
     */
    public abstract String id();
    public abstract CharSequence detailsArrivalTime();
    public abstract CharSequence detailsArrivalPoint();
    public abstract CharSequence detailsDepartureAirportAndTerminal();
    public abstract CharSequence detailsDepartureDate();
    public abstract CharSequence detailsDepartureTime();
    public abstract CharSequence detailsDeparturePoint();
    public abstract CharSequence detailsPlaneAirCompany();
    public abstract CharSequence detailsPlaneNumberAndName();
    public abstract CharSequence detailsTravelTime();
    public abstract CharSequence detailsArrivalAirportAndTerminal();
    public abstract CharSequence detailsArrivalDate();
    /**
     * True when the departure and arrival local dates differ; FlightsOrderBuilder compares dates
     * only, not times.
     */
    public abstract boolean detailsIsArrivalNextDay();
    public abstract TravelClass detailsTravelClass();
    public abstract FlightsBaggageData baggage();
    public abstract CharSequence shortAdditionalInfo();
    public abstract CharSequence currentCarrier();//только в детализации
    public abstract CharSequence stops();//только в детализации
    /**
     * Id of the SubAirCompany group this part belongs to, in the direction_N_type_T_ticket_...
     * form built by SubAirCompany.Builder.build().
     */
    public abstract String subAirCompanyId();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setIndex(CharSequence index);
        public abstract Builder setDirection(CharSequence direction);
        public abstract Builder setEndPointTime(CharSequence endPointTime);
        public abstract Builder setEndPointDate(CharSequence endPointDate);
        public abstract Builder setStartPointTime(CharSequence startPointTime);
        public abstract Builder setStartPointDate(CharSequence startPointDate);
        public abstract Builder setTransferIsDifferentAirports(boolean transferIsDifferentAirports);
        public abstract Builder setTransferDescription(CharSequence transferDescription);
        public abstract Builder setTransferLocation(CharSequence transferLocation);
        public abstract Builder setId(String id);
        public abstract Builder setDetailsArrivalTime(CharSequence detailsArrivalTime);
        public abstract Builder setDetailsArrivalPoint(CharSequence detailsArrivalPoint);
        public abstract Builder setDetailsDepartureAirportAndTerminal(CharSequence detailsDepartureAirportAndTerminal);
        public abstract Builder setDetailsDepartureDate(CharSequence detailsDepartureDate);
        public abstract Builder setDetailsDepartureTime(CharSequence detailsDepartureTime);
        public abstract Builder setDetailsDeparturePoint(CharSequence detailsDeparturePoint);
        public abstract Builder setDetailsPlaneAirCompany(CharSequence detailsPlaneAirCompany);
        public abstract Builder setDetailsPlaneNumberAndName(CharSequence detailsPlaneNumberAndName);
        public abstract Builder setDetailsTravelTime(CharSequence detailsTravelTime);
        public abstract Builder setDetailsArrivalAirportAndTerminal(CharSequence detailsArrivalAirportAndTerminal);
        public abstract Builder setDetailsArrivalDate(CharSequence detailsArrivalDate);
        public abstract Builder setDetailsIsArrivalNextDay(boolean detailsIsArrivalNextDay);
        public abstract Builder setDetailsTravelClass(TravelClass detailsTravelClass);
        public abstract Builder setBaggage(FlightsBaggageData baggage);
        public abstract Builder setShortAdditionalInfo(CharSequence shortAdditionalInfo);
        public abstract Builder setCurrentCarrier(CharSequence currentCarrier);//только в детализации
        public abstract Builder setStops(CharSequence stops);//только в детализации
        /**
         * The parameter is named id but it fills subAirCompanyId, not the point id set by setId.
         */
        public abstract Builder setSubAirCompanyId(String id);

        /**
         * Builder instances are mutable; each build() call produces a new immutable
         * FlightsRoutePart from the values set so far.
         */
        public abstract FlightsRoutePart build();
    }
}
