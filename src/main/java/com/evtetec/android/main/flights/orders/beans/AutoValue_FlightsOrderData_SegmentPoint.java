/*
 * Holds one flight segment point of an order in nineteen final fields: an id, city and country
 * names, departure and arrival airports, terminals and times, carrier and plane details, two time
 * intervals, travel class, baggage, a carrier name and a list of stops. Callers fill the nested
 * Builder through chained setters and then call build. build checks that cityName and countryName
 * are set and passes every field to the private constructor. Only those two names are required and
 * every other field may stay null. For that reason, equals and hashCode null-check each field
 * except the two names, which they dereference directly.
 */
package com.evtetec.android.main.flights.orders.beans;

import com.evtetec.android.main.beans.TimeIntervalData;
import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.beans.TravelClass;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FlightsBaggageData;

import java.util.ArrayList;

import org.threeten.bp.LocalDateTime;

/**
 * Concrete final subclass of FlightsOrderData.SegmentPoint; the constructor is private, and the
 * only call to it shown is in Builder.build.
 */
final class AutoValue_FlightsOrderData_SegmentPoint extends FlightsOrderData.SegmentPoint {

    /**
     * Serialization version tag; Java serialization writes the nineteen instance fields below, so
     * adding, removing or retyping one changes the stream format this tag stands for.
     */
    private static final long serialVersionUID = -9092544531933814144L;
    private final String id;
    /**
     * cityName and countryName are never null in a built instance, because both their setters and
     * build reject null; equals and hashCode depend on this.
     */
    private final String cityName;
    private final String countryName;
    private final CodeNameData departureAirport;
    private final String departureTerminal;
    private final CodeNameData arrivalAirport;
    private final String arrivalTerminal;
    private final LocalDateTime departureFromDateTime;
    private final LocalDateTime arrivalToDateTime;
    private final String flightAirCompanyName;
    private final String flightAirCompanyCode;
    private final String planeName;
    private final String flightNumber;
    private final TimeIntervalData onEarthTimeInterval;
    private final TimeIntervalData flightTime;
    private final TravelClass travelClass;
    private final FlightsBaggageData baggage;
    private final String currentCarrierName;
    /**
     * Holds the very list given to setStops, not a copy, so later changes to that list are seen by
     * stops(), toString, equals and hashCode.
     */
    private final ArrayList<FlightsOrderData.SegmentStop> stops;

    /**
     * Stores each argument as is with no checks; the required-field checks exist only in
     * Builder.build.
     */
    private AutoValue_FlightsOrderData_SegmentPoint(
            String id,
            String cityName,
            String countryName,
            CodeNameData departureAirport,
            String departureTerminal,
            CodeNameData arrivalAirport,
            String arrivalTerminal,
            LocalDateTime departureFromDateTime,
            LocalDateTime arrivalToDateTime,
            String flightAirCompanyName,
            String flightAirCompanyCode,
            String planeName,
            String flightNumber,
            TimeIntervalData onEarthTimeInterval,
            TimeIntervalData flightTime,
            TravelClass travelClass,
            FlightsBaggageData baggage,
            String currentCarrierName,
            ArrayList<FlightsOrderData.SegmentStop> stops) {
        this.id = id;
        this.cityName = cityName;
        this.countryName = countryName;
        this.departureAirport = departureAirport;
        this.departureTerminal = departureTerminal;
        this.arrivalAirport = arrivalAirport;
        this.arrivalTerminal = arrivalTerminal;
        this.departureFromDateTime = departureFromDateTime;
        this.arrivalToDateTime = arrivalToDateTime;
        this.flightAirCompanyName = flightAirCompanyName;
        this.flightAirCompanyCode = flightAirCompanyCode;
        this.planeName = planeName;
        this.flightNumber = flightNumber;
        this.onEarthTimeInterval = onEarthTimeInterval;
        this.flightTime = flightTime;
        this.travelClass = travelClass;
        this.baggage = baggage;
        this.currentCarrierName = currentCarrierName;
        this.stops = stops;
    }

    /**
     * Accessors hand back the stored references directly; each may return null except cityName()
     * and countryName().
     */
    @Override
    public String id() {
        return id;
    }

    @Override
    public String cityName() {
        return cityName;
    }

    @Override
    public String countryName() {
        return countryName;
    }

    @Override
    public CodeNameData departureAirport() {
        return departureAirport;
    }

    @Override
    public String departureTerminal() {
        return departureTerminal;
    }

    @Override
    public CodeNameData arrivalAirport() {
        return arrivalAirport;
    }

    @Override
    public String arrivalTerminal() {
        return arrivalTerminal;
    }

    @Override
    public LocalDateTime departureFromDateTime() {
        return departureFromDateTime;
    }

    @Override
    public LocalDateTime arrivalToDateTime() {
        return arrivalToDateTime;
    }

    @Override
    public String flightAirCompanyName() {
        return flightAirCompanyName;
    }

    @Override
    public String flightAirCompanyCode() {
        return flightAirCompanyCode;
    }

    @Override
    public String planeName() {
        return planeName;
    }

    @Override
    public String flightNumber() {
        return flightNumber;
    }

    @Override
    public TimeIntervalData onEarthTimeInterval() {
        return onEarthTimeInterval;
    }

    @Override
    public TimeIntervalData flightTime() {
        return flightTime;
    }

    @Override
    public TravelClass travelClass() {
        return travelClass;
    }

    @Override
    public FlightsBaggageData baggage() {
        return baggage;
    }

    @Override
    public String currentCarrierName() {
        return currentCarrierName;
    }

    @Override
    public ArrayList<FlightsOrderData.SegmentStop> stops() {
        return stops;
    }

    /**
     * Joins every field in declaration order, and null fields print as null. stops prints through
     * ArrayList.toString, so each stop appears in its own text form, e.g.
     * stops=[SegmentStop{cityName=A, countryName=B}].
     */
    @Override
    public String toString() {
        return "SegmentPoint{"
                + "id=" + id + ", "
                + "cityName=" + cityName + ", "
                + "countryName=" + countryName + ", "
                + "departureAirport=" + departureAirport + ", "
                + "departureTerminal=" + departureTerminal + ", "
                + "arrivalAirport=" + arrivalAirport + ", "
                + "arrivalTerminal=" + arrivalTerminal + ", "
                + "departureFromDateTime=" + departureFromDateTime + ", "
                + "arrivalToDateTime=" + arrivalToDateTime + ", "
                + "flightAirCompanyName=" + flightAirCompanyName + ", "
                + "flightAirCompanyCode=" + flightAirCompanyCode + ", "
                + "planeName=" + planeName + ", "
                + "flightNumber=" + flightNumber + ", "
                + "onEarthTimeInterval=" + onEarthTimeInterval + ", "
                + "flightTime=" + flightTime + ", "
                + "travelClass=" + travelClass + ", "
                + "baggage=" + baggage + ", "
                + "currentCarrierName=" + currentCarrierName + ", "
                + "stops=" + stops + "}";
    }

    /**
     * Accepts any FlightsOrderData.SegmentPoint, not only this class, and reads the other side
     * through its accessors. Two points are equal only when all nineteen fields match, with null
     * equal only to null, and stops compared by List equality, meaning same size and pairwise
     * equal elements in the same order.
     */
    @Override
    public boolean equals(Object o) {
        // Same-object shortcut that skips all nineteen comparisons.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) falls through to return false.
        if (o instanceof FlightsOrderData.SegmentPoint) {
            FlightsOrderData.SegmentPoint that = (FlightsOrderData.SegmentPoint) o;
            // cityName and countryName are compared without a null check because build never lets
            // them be null on this side; if another SegmentPoint returns null from cityName(),
            // String.equals(null) just gives false.
            return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                    && (this.cityName.equals(that.cityName()))
                    && (this.countryName.equals(that.countryName()))
                    && ((this.departureAirport == null) ? (that.departureAirport() == null) : this.departureAirport.equals(that.departureAirport()))
                    && ((this.departureTerminal == null) ? (that.departureTerminal() == null) : this.departureTerminal.equals(that.departureTerminal()))
                    && ((this.arrivalAirport == null) ? (that.arrivalAirport() == null) : this.arrivalAirport.equals(that.arrivalAirport()))
                    && ((this.arrivalTerminal == null) ? (that.arrivalTerminal() == null) : this.arrivalTerminal.equals(that.arrivalTerminal()))
                    && ((this.departureFromDateTime == null) ? (that.departureFromDateTime() == null) : this.departureFromDateTime.equals(that.departureFromDateTime()))
                    && ((this.arrivalToDateTime == null) ? (that.arrivalToDateTime() == null) : this.arrivalToDateTime.equals(that.arrivalToDateTime()))
                    && ((this.flightAirCompanyName == null) ? (that.flightAirCompanyName() == null) : this.flightAirCompanyName.equals(that.flightAirCompanyName()))
                    && ((this.flightAirCompanyCode == null) ? (that.flightAirCompanyCode() == null) : this.flightAirCompanyCode.equals(that.flightAirCompanyCode()))
                    && ((this.planeName == null) ? (that.planeName() == null) : this.planeName.equals(that.planeName()))
                    && ((this.flightNumber == null) ? (that.flightNumber() == null) : this.flightNumber.equals(that.flightNumber()))
                    && ((this.onEarthTimeInterval == null) ? (that.onEarthTimeInterval() == null) : this.onEarthTimeInterval.equals(that.onEarthTimeInterval()))
                    && ((this.flightTime == null) ? (that.flightTime() == null) : this.flightTime.equals(that.flightTime()))
                    && ((this.travelClass == null) ? (that.travelClass() == null) : this.travelClass.equals(that.travelClass()))
                    && ((this.baggage == null) ? (that.baggage() == null) : this.baggage.equals(that.baggage()))
                    && ((this.currentCarrierName == null) ? (that.currentCarrierName() == null) : this.currentCarrierName.equals(that.currentCarrierName()))
                    && ((this.stops == null) ? (that.stops() == null) : this.stops.equals(that.stops()));
        }
        return false;
    }

    /**
     * Folds the fields in the same order as equals: for each one, h is multiplied by 1000003 and
     * then XORed with the field's hash, with null counting as 0, so equal points give equal
     * hashes. Products wrap in int arithmetic. For example, with id null the first step leaves h
     * at 1000003, and the second multiply gives 1000006000009, which wraps to -721379959 before
     * cityName's hash is XORed in.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        // No null check on the two names, relying on build having rejected null for both.
        h ^= this.cityName.hashCode();
        h *= 1000003;
        h ^= this.countryName.hashCode();
        h *= 1000003;
        h ^= (departureAirport == null) ? 0 : this.departureAirport.hashCode();
        h *= 1000003;
        h ^= (departureTerminal == null) ? 0 : this.departureTerminal.hashCode();
        h *= 1000003;
        h ^= (arrivalAirport == null) ? 0 : this.arrivalAirport.hashCode();
        h *= 1000003;
        h ^= (arrivalTerminal == null) ? 0 : this.arrivalTerminal.hashCode();
        h *= 1000003;
        h ^= (departureFromDateTime == null) ? 0 : this.departureFromDateTime.hashCode();
        h *= 1000003;
        h ^= (arrivalToDateTime == null) ? 0 : this.arrivalToDateTime.hashCode();
        h *= 1000003;
        h ^= (flightAirCompanyName == null) ? 0 : this.flightAirCompanyName.hashCode();
        h *= 1000003;
        h ^= (flightAirCompanyCode == null) ? 0 : this.flightAirCompanyCode.hashCode();
        h *= 1000003;
        h ^= (planeName == null) ? 0 : this.planeName.hashCode();
        h *= 1000003;
        h ^= (flightNumber == null) ? 0 : this.flightNumber.hashCode();
        h *= 1000003;
        h ^= (onEarthTimeInterval == null) ? 0 : this.onEarthTimeInterval.hashCode();
        h *= 1000003;
        h ^= (flightTime == null) ? 0 : this.flightTime.hashCode();
        h *= 1000003;
        h ^= (travelClass == null) ? 0 : this.travelClass.hashCode();
        h *= 1000003;
        h ^= (baggage == null) ? 0 : this.baggage.hashCode();
        h *= 1000003;
        h ^= (currentCarrierName == null) ? 0 : this.currentCarrierName.hashCode();
        h *= 1000003;
        h ^= (stops == null) ? 0 : this.stops.hashCode();
        return h;
    }

    /**
     * Mutable collector for the fields; each setter overwrites any earlier value and returns this
     * for chaining. build reads the fields without clearing them, so one builder can produce
     * several equal instances that share the same stops list.
     */
    static final class Builder extends FlightsOrderData.SegmentPoint.Builder {
        private String id;
        private String cityName;
        private String countryName;
        private CodeNameData departureAirport;
        private String departureTerminal;
        private CodeNameData arrivalAirport;
        private String arrivalTerminal;
        private LocalDateTime departureFromDateTime;
        private LocalDateTime arrivalToDateTime;
        private String flightAirCompanyName;
        private String flightAirCompanyCode;
        private String planeName;
        private String flightNumber;
        private TimeIntervalData onEarthTimeInterval;
        private TimeIntervalData flightTime;
        private TravelClass travelClass;
        private FlightsBaggageData baggage;
        private String currentCarrierName;
        private ArrayList<FlightsOrderData.SegmentStop> stops;
        /**
         * All fields start null, so setCityName and setCountryName must both be called before
         * build can succeed.
         */
        Builder() {
        }

        @Override
        public FlightsOrderData.SegmentPoint.Builder setId(String id) {
            this.id = id;
            return this;
        }

        @Override
        public FlightsOrderData.SegmentPoint.Builder setCityName(String cityName) {
            // Fails at once on null so the error surfaces at the caller; build checks again for
            // the case where this setter was never called.
            if (cityName == null) {
                throw new NullPointerException("Null cityName");
            }
            this.cityName = cityName;
            return this;
        }

        @Override
        public FlightsOrderData.SegmentPoint.Builder setCountryName(String countryName) {
            if (countryName == null) {
                throw new NullPointerException("Null countryName");
            }
            this.countryName = countryName;
            return this;
        }

        @Override
        public FlightsOrderData.SegmentPoint.Builder setDepartureAirport(CodeNameData departureAirport) {
            this.departureAirport = departureAirport;
            return this;
        }

        @Override
        public FlightsOrderData.SegmentPoint.Builder setDepartureTerminal(String departureTerminal) {
            this.departureTerminal = departureTerminal;
            return this;
        }

        @Override
        public FlightsOrderData.SegmentPoint.Builder setArrivalAirport(CodeNameData arrivalAirport) {
            this.arrivalAirport = arrivalAirport;
            return this;
        }

        @Override
        public FlightsOrderData.SegmentPoint.Builder setArrivalTerminal(String arrivalTerminal) {
            this.arrivalTerminal = arrivalTerminal;
            return this;
        }

        @Override
        public FlightsOrderData.SegmentPoint.Builder setDepartureFromDateTime(LocalDateTime departureFromDateTime) {
            this.departureFromDateTime = departureFromDateTime;
            return this;
        }

        @Override
        public FlightsOrderData.SegmentPoint.Builder setArrivalToDateTime(LocalDateTime arrivalToDateTime) {
            this.arrivalToDateTime = arrivalToDateTime;
            return this;
        }

        @Override
        public FlightsOrderData.SegmentPoint.Builder setFlightAirCompanyName(String flightAirCompanyName) {
            this.flightAirCompanyName = flightAirCompanyName;
            return this;
        }

        @Override
        public FlightsOrderData.SegmentPoint.Builder setFlightAirCompanyCode(String flightAirCompanyCode) {
            this.flightAirCompanyCode = flightAirCompanyCode;
            return this;
        }

        @Override
        public FlightsOrderData.SegmentPoint.Builder setPlaneName(String planeName) {
            this.planeName = planeName;
            return this;
        }

        @Override
        public FlightsOrderData.SegmentPoint.Builder setFlightNumber(String flightNumber) {
            this.flightNumber = flightNumber;
            return this;
        }

        @Override
        public FlightsOrderData.SegmentPoint.Builder setOnEarthTimeInterval(TimeIntervalData onEarthTimeInterval) {
            this.onEarthTimeInterval = onEarthTimeInterval;
            return this;
        }

        @Override
        public FlightsOrderData.SegmentPoint.Builder setFlightTime(TimeIntervalData flightTime) {
            this.flightTime = flightTime;
            return this;
        }

        @Override
        public FlightsOrderData.SegmentPoint.Builder setTravelClass(TravelClass travelClass) {
            this.travelClass = travelClass;
            return this;
        }

        @Override
        public FlightsOrderData.SegmentPoint.Builder setBaggage(FlightsBaggageData baggage) {
            this.baggage = baggage;
            return this;
        }

        @Override
        public FlightsOrderData.SegmentPoint.Builder setCurrentCarrierName(String currentCarrierName) {
            this.currentCarrierName = currentCarrierName;
            return this;
        }

        /**
         * Stores the caller's list reference; null is allowed and is then treated as a null field
         * by equals and hashCode.
         */
        @Override
        public FlightsOrderData.SegmentPoint.Builder setStops(ArrayList<FlightsOrderData.SegmentStop> stops) {
            this.stops = stops;
            return this;
        }

        @Override
        public FlightsOrderData.SegmentPoint build() {
            // Tests both required fields before throwing so that a single exception names all that
            // are missing.
            if (this.cityName == null
                    || this.countryName == null
                    ) {
                StringBuilder missing = new StringBuilder();
                if (cityName == null) {
                    missing.append(" cityName");
                }
                if (countryName == null) {
                    missing.append(" countryName");
                }
                // Each missing name adds a leading space, which serves as the separator; a builder
                // where only setId was called fails with Missing required properties: cityName
                // countryName.
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments are positional in constructor order, and many share the type String, so
            // reordering either list would silently swap values.
            return new AutoValue_FlightsOrderData_SegmentPoint(
                    this.id,
                    this.cityName,
                    this.countryName,
                    this.departureAirport,
                    this.departureTerminal,
                    this.arrivalAirport,
                    this.arrivalTerminal,
                    this.departureFromDateTime,
                    this.arrivalToDateTime,
                    this.flightAirCompanyName,
                    this.flightAirCompanyCode,
                    this.planeName,
                    this.flightNumber,
                    this.onEarthTimeInterval,
                    this.flightTime,
                    this.travelClass,
                    this.baggage,
                    this.currentCarrierName,
                    this.stops);
        }
    }

}
