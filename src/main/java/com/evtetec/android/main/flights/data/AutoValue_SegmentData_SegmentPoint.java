/*
 * Holds one point of a flight segment as a value object whose seventeen properties are final
 * fields set once through a private constructor. Callers fill the nested Builder, whose build()
 * checks that cityName and countryName are present before it creates the instance; every other
 * property may stay null. equals and hashCode both cover all seventeen properties in declaration
 * order. They dereference cityName and countryName directly because the builder never lets those
 * two be null. toString prints every property, so two points can be told apart in logs.
 */
package com.evtetec.android.main.flights.data;

import com.evtetec.android.main.beans.TimeIntervalData;
import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.beans.TravelClass;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FlightsBaggageData;

import java.util.ArrayList;

import org.threeten.bp.LocalDateTime;

/**
 * Concrete SegmentData.SegmentPoint that stores each property in a field. The constructor is
 * private, so the nested Builder is the only way to create one, and every instance keeps the
 * non-null rule for cityName and countryName.
 */
final class AutoValue_SegmentData_SegmentPoint extends SegmentData.SegmentPoint {

    /**
     * Changing this value makes points serialized with the old value fail to deserialize with an
     * InvalidClassException; it is the same number that SegmentData.SegmentPoint declares.
     */
    private static final long serialVersionUID = -9092544531933814144L;
    /**
     * Required: Builder.setCityName and build() both reject null, which lets equals and hashCode
     * call methods on this field without a null check.
     */
    private final String cityName;
    /**
     * Required in the same way as cityName.
     */
    private final String countryName;
    /**
     * This field and every field below it are optional and may be null; equals treats two nulls as
     * equal, and hashCode counts a null as 0.
     */
    private final CodeNameData departureAirport;
    private final String departureTerminal;
    private final CodeNameData arrivalAirport;
    private final String arrivalTerminal;
    private final LocalDateTime departureFromDateTime;
    private final LocalDateTime arrivalToDateTime;
    private final CodeNameData flightAirCompany;
    private final String planeName;
    private final String flightNumber;
    private final TimeIntervalData onEarthTimeInterval;
    private final TimeIntervalData flightTime;
    private final TravelClass travelClass;
    private final FlightsBaggageData baggage;
    private final String currentCarrierName;
    /**
     * Holds the exact list passed to the builder, not a copy, so adding to or removing from that
     * list later changes what stops() returns and what equals and hashCode compute.
     */
    private final ArrayList<SegmentData.SegmentStop> stops;

    /**
     * Does no checks of its own and relies on Builder.build() to have rejected a null cityName or
     * countryName; its parameter order must stay identical to the argument order in build().
     */
    private AutoValue_SegmentData_SegmentPoint(
            String cityName,
            String countryName,
            CodeNameData departureAirport,
            String departureTerminal,
            CodeNameData arrivalAirport,
            String arrivalTerminal,
            LocalDateTime departureFromDateTime,
            LocalDateTime arrivalToDateTime,
            CodeNameData flightAirCompany,
            String planeName,
            String flightNumber,
            TimeIntervalData onEarthTimeInterval,
            TimeIntervalData flightTime,
            TravelClass travelClass,
            FlightsBaggageData baggage,
            String currentCarrierName,
            ArrayList<SegmentData.SegmentStop> stops
    ) {
        this.cityName = cityName;
        this.countryName = countryName;
        this.departureAirport = departureAirport;
        this.departureTerminal = departureTerminal;
        this.arrivalAirport = arrivalAirport;
        this.arrivalTerminal = arrivalTerminal;
        this.departureFromDateTime = departureFromDateTime;
        this.arrivalToDateTime = arrivalToDateTime;
        this.flightAirCompany = flightAirCompany;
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
     * Each accessor returns its field as stored, with no copy and no default for null.
     */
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
    public CodeNameData flightAirCompany() {
        return flightAirCompany;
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
    public ArrayList<SegmentData.SegmentStop> stops() {
        return stops;
    }

    /**
     * Lists all properties in declaration order inside SegmentPoint{...}; null fields print as the
     * text null through string concatenation, and nested objects print through their own toString.
     */
    @Override
    public String toString() {
        return "SegmentPoint{" +
                "cityName=" + cityName + ", " +
                "countryName=" + countryName + ", " +
                "departureAirport=" + departureAirport + ", " +
                "departureTerminal=" + departureTerminal + ", " +
                "arrivalAirport=" + arrivalAirport + ", " +
                "arrivalTerminal=" + arrivalTerminal + ", " +
                "departureFromDateTime=" + departureFromDateTime + ", " +
                "arrivalToDateTime=" + arrivalToDateTime + ", " +
                "flightAirCompany=" + flightAirCompany + ", " +
                "planeName=" + planeName + ", " +
                "flightNumber=" + flightNumber + ", " +
                "onEarthTimeInterval=" + onEarthTimeInterval + ", " +
                "flightTime=" + flightTime + ", " +
                "travelClass=" + travelClass + ", " +
                "baggage=" + baggage + ", " +
                "currentCarrierName=" + currentCarrierName + ", " +
                "stops=" + stops +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        // The same reference skips all seventeen comparisons.
        if (o == this) {
            return true;
        }
        // Accepts any SegmentData.SegmentPoint, not just this class, and reads the other side
        // through its accessors, so a different subclass holding the same values compares equal.
        if (o instanceof SegmentData.SegmentPoint) {
            SegmentData.SegmentPoint that = (SegmentData.SegmentPoint) o;
            // cityName and countryName are compared directly because they are never null here.
            // Each later property uses the form where null on both sides counts as a match and
            // null on one side only as a mismatch. Evaluation stops at the first property that
            // differs.
            return (this.cityName.equals(that.cityName()))
                    && (this.countryName.equals(that.countryName()))
                    && (this.departureAirport == null ? that.departureAirport() == null : this.departureAirport.equals(that.departureAirport()))
                    && (this.departureTerminal == null ? that.departureTerminal() == null : this.departureTerminal.equals(that.departureTerminal()))
                    && (this.arrivalAirport == null ? that.arrivalAirport() == null : this.arrivalAirport.equals(that.arrivalAirport()))
                    && (this.arrivalTerminal == null ? that.arrivalTerminal() == null : this.arrivalTerminal.equals(that.arrivalTerminal()))
                    && (this.departureFromDateTime == null ? that.departureFromDateTime() == null : this.departureFromDateTime.equals(that.departureFromDateTime()))
                    && (this.arrivalToDateTime == null ? that.arrivalToDateTime() == null : this.arrivalToDateTime.equals(that.arrivalToDateTime()))
                    && (this.flightAirCompany == null ? that.flightAirCompany() == null : this.flightAirCompany.equals(that.flightAirCompany()))
                    && (this.planeName == null ? that.planeName() == null : this.planeName.equals(that.planeName()))
                    && (this.flightNumber == null ? that.flightNumber() == null : this.flightNumber.equals(that.flightNumber()))
                    && (this.onEarthTimeInterval == null ? that.onEarthTimeInterval() == null : this.onEarthTimeInterval.equals(that.onEarthTimeInterval()))
                    && (this.flightTime == null ? that.flightTime() == null : this.flightTime.equals(that.flightTime()))
                    && (this.travelClass == null ? that.travelClass() == null : this.travelClass.equals(that.travelClass()))
                    && (this.baggage == null ? that.baggage() == null : this.baggage.equals(that.baggage()))
                    && (this.currentCarrierName == null ? that.currentCarrierName() == null : this.currentCarrierName.equals(that.currentCarrierName()))
                    && (this.stops == null ? that.stops() == null : this.stops.equals(that.stops()));
        }
        // Objects that are not a SegmentPoint, and null, end up here because instanceof is false
        // for null.
        return false;
    }

    /**
     * Any property added to or dropped from equals must be added to or dropped from this sequence
     * too, or two equal points could hash differently.
     */
    @Override
    public int hashCode() {
        // Folds in each property in declaration order: multiply by 1000003, then XOR the
        // property's hash, where a null property adds 0, and int overflow simply wraps. Example: h
        // starts at 1 and is 1000003 after the first multiply; a cityName hash of 5 then gives
        // 1000003 ^ 5 = 1000006 before the next multiply.
        int h = 1;
        h *= 1000003;
        h ^= this.cityName.hashCode();
        h *= 1000003;
        h ^= this.countryName.hashCode();
        h *= 1000003;
        h ^= (this.departureAirport == null) ? 0 : this.departureAirport.hashCode();
        h *= 1000003;
        h ^= (this.departureTerminal == null) ? 0 : this.departureTerminal.hashCode();
        h *= 1000003;
        h ^= (this.arrivalAirport == null) ? 0 : this.arrivalAirport.hashCode();
        h *= 1000003;
        h ^= (this.arrivalTerminal == null) ? 0 : this.arrivalTerminal.hashCode();
        h *= 1000003;
        h ^= (this.departureFromDateTime == null) ? 0 : this.departureFromDateTime.hashCode();
        h *= 1000003;
        h ^= (this.arrivalToDateTime == null) ? 0 : this.arrivalToDateTime.hashCode();
        h *= 1000003;
        h ^= (this.flightAirCompany == null) ? 0 : this.flightAirCompany.hashCode();
        h *= 1000003;
        h ^= (this.planeName == null) ? 0 : this.planeName.hashCode();
        h *= 1000003;
        h ^= (this.flightNumber == null) ? 0 : this.flightNumber.hashCode();
        h *= 1000003;
        h ^= (this.onEarthTimeInterval == null) ? 0 : this.onEarthTimeInterval.hashCode();
        h *= 1000003;
        h ^= (this.flightTime == null) ? 0 : this.flightTime.hashCode();
        h *= 1000003;
        h ^= (this.travelClass == null) ? 0 : this.travelClass.hashCode();
        h *= 1000003;
        h ^= (this.baggage == null) ? 0 : this.baggage.hashCode();
        h *= 1000003;
        h ^= (this.currentCarrierName == null) ? 0 : this.currentCarrierName.hashCode();
        h *= 1000003;
        h ^= (this.stops == null) ? 0 : this.stops.hashCode();
        return h;
    }

    /**
     * Mutable holder that gathers property values for build(). build() does not reset it, so
     * calling build() again yields another point that shares the same referenced objects, the same
     * stops list included.
     */
    static final class Builder extends SegmentData.SegmentPoint.Builder {
        private String cityName;
        private String countryName;
        private CodeNameData departureAirport;
        private String departureTerminal;
        private CodeNameData arrivalAirport;
        private String arrivalTerminal;
        private LocalDateTime departureFromDateTime;
        private LocalDateTime arrivalToDateTime;
        private CodeNameData flightAirCompany;
        private String planeName;
        private String flightNumber;
        private TimeIntervalData onEarthTimeInterval;
        private TimeIntervalData flightTime;
        private TravelClass travelClass;
        private FlightsBaggageData baggage;
        private String currentCarrierName;
        private ArrayList<SegmentData.SegmentStop> stops;

        /**
         * Package-private; outside code gets one through SegmentData.SegmentPoint.builder().
         */
        Builder() {
        }

        @Override
        public SegmentData.SegmentPoint.Builder setCityName(String cityName) {
            // Rejects null at once, so a missing city surfaces at the call that passed it and not
            // only at build().
            if (cityName == null) {
                throw new NullPointerException("Null cityName");
            }
            this.cityName = cityName;
            return this;
        }

        @Override
        public SegmentData.SegmentPoint.Builder setCountryName(String countryName) {
            // Same immediate null check as setCityName.
            if (countryName == null) {
                throw new NullPointerException("Null countryName");
            }
            this.countryName = countryName;
            return this;
        }

        @Override
        public SegmentData.SegmentPoint.Builder setDepartureAirport(CodeNameData departureAirport) {
            // The optional setters store whatever they receive, null included, so passing null
            // clears a value set earlier on this builder.
            this.departureAirport = departureAirport;
            return this;
        }

        @Override
        public SegmentData.SegmentPoint.Builder setDepartureTerminal(String departureTerminal) {
            this.departureTerminal = departureTerminal;
            return this;
        }

        @Override
        public SegmentData.SegmentPoint.Builder setArrivalAirport(CodeNameData arrivalAirport) {
            this.arrivalAirport = arrivalAirport;
            return this;
        }

        @Override
        public SegmentData.SegmentPoint.Builder setArrivalTerminal(String arrivalTerminal) {
            this.arrivalTerminal = arrivalTerminal;
            return this;
        }

        @Override
        public SegmentData.SegmentPoint.Builder setDepartureFromDateTime(LocalDateTime departureFromDateTime) {
            this.departureFromDateTime = departureFromDateTime;
            return this;
        }

        @Override
        public SegmentData.SegmentPoint.Builder setArrivalToDateTime(LocalDateTime arrivalToDateTime) {
            this.arrivalToDateTime = arrivalToDateTime;
            return this;
        }

        @Override
        public SegmentData.SegmentPoint.Builder setFlightAirCompany(CodeNameData flightAirCompany) {
            this.flightAirCompany = flightAirCompany;
            return this;
        }

        @Override
        public SegmentData.SegmentPoint.Builder setPlaneName(String planeName) {
            this.planeName = planeName;
            return this;
        }

        @Override
        public SegmentData.SegmentPoint.Builder setFlightNumber(String flightNumber) {
            this.flightNumber = flightNumber;
            return this;
        }

        @Override
        public SegmentData.SegmentPoint.Builder setOnEarthTimeInterval(TimeIntervalData onEarthTimeInterval) {
            this.onEarthTimeInterval = onEarthTimeInterval;
            return this;
        }

        @Override
        public SegmentData.SegmentPoint.Builder setFlightTime(TimeIntervalData flightTime) {
            this.flightTime = flightTime;
            return this;
        }

        @Override
        public SegmentData.SegmentPoint.Builder setTravelClass(TravelClass travelClass) {
            this.travelClass = travelClass;
            return this;
        }

        @Override
        public SegmentData.SegmentPoint.Builder setBaggage(FlightsBaggageData baggage) {
            this.baggage = baggage;
            return this;
        }

        @Override
        public SegmentData.SegmentPoint.Builder setCurrentCarrierName(String currentCarrierName) {
            this.currentCarrierName = currentCarrierName;
            return this;
        }

        @Override
        public SegmentData.SegmentPoint.Builder setStops(ArrayList<SegmentData.SegmentStop> stops) {
            this.stops = stops;
            return this;
        }

        @Override
        public SegmentData.SegmentPoint build() {
            // Catches required properties that were never set. Example: a builder given only
            // setCityName throws IllegalStateException with the message Missing required
            // properties: countryName; with neither set, the message ends with cityName
            // countryName.
            if (this.cityName == null ||
                    this.countryName == null) {
                StringBuilder missing = new StringBuilder();
                if (this.cityName == null) {
                    missing.append(" cityName");
                }
                if (this.countryName == null) {
                    missing.append(" countryName");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments are positional, and several share the type String or CodeNameData, so a
            // swap here still compiles but puts values in the wrong fields; this order must match
            // the constructor.
            return new AutoValue_SegmentData_SegmentPoint(
                    this.cityName,
                    this.countryName,
                    this.departureAirport,
                    this.departureTerminal,
                    this.arrivalAirport,
                    this.arrivalTerminal,
                    this.departureFromDateTime,
                    this.arrivalToDateTime,
                    this.flightAirCompany,
                    this.planeName,
                    this.flightNumber,
                    this.onEarthTimeInterval,
                    this.flightTime,
                    this.travelClass,
                    this.baggage,
                    this.currentCarrierName,
                    this.stops
            );
        }
    }

}
