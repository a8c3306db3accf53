/*
 * Holds one leg of a flight route as an immutable value whose getters, equals, hashCode and
 * toString all read the same set of final fields. Instances are created only through the nested
 * Builder. Callers chain setters on it, then call build(), which checks that id, subAirCompanyId
 * and the two boolean flags were supplied before calling the private constructor. Most text fields
 * are CharSequence values that may be null. Equality treats two nulls as equal, and hashing folds
 * a null in as zero, so optional data never causes a NullPointerException in these methods.
 */
package com.evtetec.android.main.flights.orders.beans;

import com.evtetec.android.main.flights.beans.TravelClass;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FlightsBaggageData;

/**
 * Concrete FlightsRoutePart. The class is final and its constructor is private, so the nested
 * Builder is the only code here that creates instances. The field-by-field equals and hashCode
 * below therefore cannot be altered by a subclass.
 */
final class AutoValue_FlightsRoutePart extends FlightsRoutePart {
    /**
     * Fixed stream version for serialized instances. If it changes, previously serialized forms no
     * longer deserialize into this class.
     */
    private static final long serialVersionUID = 7861092137632642818L;

    /**
     * Never null: both setId and build reject a missing value. This is why equals and hashCode
     * call methods on id and subAirCompanyId without a null check.
     */
    private final String id;
    private final String subAirCompanyId;
    /**
     * Every CharSequence field from here on is optional and may be null. The reference is stored
     * as given, so a mutable CharSequence changed by its owner after build() also changes this
     * object's equals and hashCode results.
     */
    private final CharSequence direction;
    private final CharSequence startPointDate;
    private final CharSequence startPointTime;
    private final CharSequence endPointDate;
    private final CharSequence endPointTime;
    private final CharSequence shortAdditionalInfo;
    private final CharSequence transferDescription;
    private final CharSequence transferLocation;
    /**
     * Primitive here, but boxed in the Builder so that an unset flag can be told apart from false.
     */
    private final boolean transferIsDifferentAirports;
    private final CharSequence detailsDeparturePoint;
    private final CharSequence detailsDepartureAirportAndTerminal;
    private final CharSequence detailsDepartureDate;
    private final CharSequence detailsDepartureTime;
    private final CharSequence detailsPlaneAirCompany;
    private final CharSequence detailsPlaneNumberAndName;
    private final CharSequence detailsTravelTime;
    /**
     * Optional like the text fields. It is compared with its own equals, and its hashCode is used
     * only when the value is not null.
     */
    private final TravelClass detailsTravelClass;
    private final CharSequence detailsArrivalPoint;
    private final CharSequence detailsArrivalAirportAndTerminal;
    private final CharSequence detailsArrivalDate;
    private final CharSequence detailsArrivalTime;
    /**
     * Required like transferIsDifferentAirports. The primitive holds the value build() unboxed
     * from the Builder's Boolean after confirming it was set.
     */
    private final boolean detailsIsArrivalNextDay;
    /**
     * Optional nested value. Equality and hashing delegate to FlightsBaggageData's own equals and
     * hashCode.
     */
    private final FlightsBaggageData baggage;
    private final CharSequence currentCarrier;
    private final CharSequence stops;
    private final CharSequence index;

    /**
     * Stores each argument without copying or checking it. It relies on Builder.build() having
     * already rejected null for id and subAirCompanyId and having unboxed both booleans. The
     * parameter order must match the argument order in build(). Adjacent parameters share the
     * CharSequence type, so a swap in either place compiles and silently misassigns values.
     */
    private AutoValue_FlightsRoutePart(
             String id,
             String subAirCompanyId,
             CharSequence direction,
             CharSequence startPointDate,
             CharSequence startPointTime,
             CharSequence endPointDate,
             CharSequence endPointTime,
             CharSequence shortAdditionalInfo,
             CharSequence transferDescription,
             CharSequence transferLocation,
             boolean transferIsDifferentAirports,
             CharSequence detailsDeparturePoint,
             CharSequence detailsDepartureAirportAndTerminal,
             CharSequence detailsDepartureDate,
             CharSequence detailsDepartureTime,
             CharSequence detailsPlaneAirCompany,
             CharSequence detailsPlaneNumberAndName,
             CharSequence detailsTravelTime,
             TravelClass detailsTravelClass,
             CharSequence detailsArrivalPoint,
             CharSequence detailsArrivalAirportAndTerminal,
             CharSequence detailsArrivalDate,
             CharSequence detailsArrivalTime,
             boolean detailsIsArrivalNextDay,
             FlightsBaggageData baggage,
             CharSequence currentCarrier,
             CharSequence stops,
             CharSequence index) {
        this.id = id;
        this.subAirCompanyId = subAirCompanyId;
        this.direction = direction;
        this.startPointDate = startPointDate;
        this.startPointTime = startPointTime;
        this.endPointDate = endPointDate;
        this.endPointTime = endPointTime;
        this.shortAdditionalInfo = shortAdditionalInfo;
        this.transferDescription = transferDescription;
        this.transferLocation = transferLocation;
        this.transferIsDifferentAirports = transferIsDifferentAirports;
        this.detailsDeparturePoint = detailsDeparturePoint;
        this.detailsDepartureAirportAndTerminal = detailsDepartureAirportAndTerminal;
        this.detailsDepartureDate = detailsDepartureDate;
        this.detailsDepartureTime = detailsDepartureTime;
        this.detailsPlaneAirCompany = detailsPlaneAirCompany;
        this.detailsPlaneNumberAndName = detailsPlaneNumberAndName;
        this.detailsTravelTime = detailsTravelTime;
        this.detailsTravelClass = detailsTravelClass;
        this.detailsArrivalPoint = detailsArrivalPoint;
        this.detailsArrivalAirportAndTerminal = detailsArrivalAirportAndTerminal;
        this.detailsArrivalDate = detailsArrivalDate;
        this.detailsArrivalTime = detailsArrivalTime;
        this.detailsIsArrivalNextDay = detailsIsArrivalNextDay;
        this.baggage = baggage;
        this.currentCarrier = currentCarrier;
        this.stops = stops;
        this.index = index;
    }

    /**
     * Each getter returns its field directly, with no defensive copy. A null optional field comes
     * back as null, not as an empty sequence.
     */
    @Override
    public String id() {
        return id;
    }

    @Override
    public String subAirCompanyId() {
        return subAirCompanyId;
    }

    @Override
    public CharSequence direction() {
        return direction;
    }

    @Override
    public CharSequence startPointDate() {
        return startPointDate;
    }

    @Override
    public CharSequence startPointTime() {
        return startPointTime;
    }

    @Override
    public CharSequence endPointDate() {
        return endPointDate;
    }

    @Override
    public CharSequence endPointTime() {
        return endPointTime;
    }

    @Override
    public CharSequence shortAdditionalInfo() {
        return shortAdditionalInfo;
    }

    @Override
    public CharSequence transferDescription() {
        return transferDescription;
    }

    @Override
    public CharSequence transferLocation() {
        return transferLocation;
    }

    @Override
    public boolean transferIsDifferentAirports() {
        return transferIsDifferentAirports;
    }

    @Override
    public CharSequence detailsDeparturePoint() {
        return detailsDeparturePoint;
    }

    @Override
    public CharSequence detailsDepartureAirportAndTerminal() {
        return detailsDepartureAirportAndTerminal;
    }

    @Override
    public CharSequence detailsDepartureDate() {
        return detailsDepartureDate;
    }

    @Override
    public CharSequence detailsDepartureTime() {
        return detailsDepartureTime;
    }

    @Override
    public CharSequence detailsPlaneAirCompany() {
        return detailsPlaneAirCompany;
    }

    @Override
    public CharSequence detailsPlaneNumberAndName() {
        return detailsPlaneNumberAndName;
    }

    @Override
    public CharSequence detailsTravelTime() {
        return detailsTravelTime;
    }

    @Override
    public TravelClass detailsTravelClass() {
        return detailsTravelClass;
    }

    @Override
    public CharSequence detailsArrivalPoint() {
        return detailsArrivalPoint;
    }

    @Override
    public CharSequence detailsArrivalAirportAndTerminal() {
        return detailsArrivalAirportAndTerminal;
    }

    @Override
    public CharSequence detailsArrivalDate() {
        return detailsArrivalDate;
    }

    @Override
    public CharSequence detailsArrivalTime() {
        return detailsArrivalTime;
    }

    @Override
    public boolean detailsIsArrivalNextDay() {
        return detailsIsArrivalNextDay;
    }

    @Override
    public FlightsBaggageData baggage() {
        return baggage;
    }

    @Override
    public CharSequence currentCarrier() {
        return currentCarrier;
    }

    @Override
    public CharSequence stops() {
        return stops;
    }

    @Override
    public CharSequence index() {
        return index;
    }

    @Override
    public String toString() {
        // Builds a readable dump of every field in declaration order. Null fields print as "null".
        // CharSequence values print through their own toString, and the booleans print as true or
        // false.
        return "FlightsRoutePart{"
                + "id=" + id + ", "
                + "subAirCompanyId=" + subAirCompanyId + ", "
                + "direction=" + direction + ", "
                + "startPointDate=" + startPointDate + ", "
                + "startPointTime=" + startPointTime + ", "
                + "endPointDate=" + endPointDate + ", "
                + "endPointTime=" + endPointTime + ", "
                + "shortAdditionalInfo=" + shortAdditionalInfo + ", "
                + "transferDescription=" + transferDescription + ", "
                + "transferLocation=" + transferLocation + ", "
                + "transferIsDifferentAirports=" + transferIsDifferentAirports + ", "
                + "detailsDeparturePoint=" + detailsDeparturePoint + ", "
                + "detailsDepartureAirportAndTerminal=" + detailsDepartureAirportAndTerminal + ", "
                + "detailsDepartureDate=" + detailsDepartureDate + ", "
                + "detailsDepartureTime=" + detailsDepartureTime + ", "
                + "detailsPlaneAirCompany=" + detailsPlaneAirCompany + ", "
                + "detailsPlaneNumberAndName=" + detailsPlaneNumberAndName + ", "
                + "detailsTravelTime=" + detailsTravelTime + ", "
                + "detailsTravelClass=" + detailsTravelClass + ", "
                + "detailsArrivalPoint=" + detailsArrivalPoint + ", "
                + "detailsArrivalAirportAndTerminal=" + detailsArrivalAirportAndTerminal + ", "
                + "detailsArrivalDate=" + detailsArrivalDate + ", "
                + "detailsArrivalTime=" + detailsArrivalTime + ", "
                + "detailsIsArrivalNextDay=" + detailsIsArrivalNextDay + ", "
                + "baggage=" + baggage + ", "
                + "currentCarrier=" + currentCarrier + ", "
                + "stops=" + stops + ", "
                + "index=" + index
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut: an object compared with itself is equal without checking any fields.
        if (o == this) {
            return true;
        }
        // Accepts any FlightsRoutePart, not only this class. The other side is read through its
        // accessor methods, so a different implementation holding the same values compares equal.
        if (o instanceof FlightsRoutePart) {
            FlightsRoutePart that = (FlightsRoutePart) o;
            // id and subAirCompanyId are compared without null guards because build() guarantees
            // both are present. Each optional field uses a null-safe pattern: null equals only
            // null, and otherwise the field's own equals decides. For CharSequence this means a
            // String and a StringBuilder holding the same characters are not equal, because
            // String.equals accepts only another String. The && chain stops at the first differing
            // field. The two booleans are compared with == on primitives.
            return (this.id.equals(that.id()))
                    && (this.subAirCompanyId.equals(that.subAirCompanyId()))
                    && ((this.direction == null) ? (that.direction() == null) : this.direction.equals(that.direction()))
                    && ((this.startPointDate == null) ? (that.startPointDate() == null) : this.startPointDate.equals(that.startPointDate()))
                    && ((this.startPointTime == null) ? (that.startPointTime() == null) : this.startPointTime.equals(that.startPointTime()))
                    && ((this.endPointDate == null) ? (that.endPointDate() == null) : this.endPointDate.equals(that.endPointDate()))
                    && ((this.endPointTime == null) ? (that.endPointTime() == null) : this.endPointTime.equals(that.endPointTime()))
                    && ((this.shortAdditionalInfo == null) ? (that.shortAdditionalInfo() == null) : this.shortAdditionalInfo.equals(that.shortAdditionalInfo()))
                    && ((this.transferDescription == null) ? (that.transferDescription() == null) : this.transferDescription.equals(that.transferDescription()))
                    && ((this.transferLocation == null) ? (that.transferLocation() == null) : this.transferLocation.equals(that.transferLocation()))
                    && (this.transferIsDifferentAirports == that.transferIsDifferentAirports())
                    && ((this.detailsDeparturePoint == null) ? (that.detailsDeparturePoint() == null) : this.detailsDeparturePoint.equals(that.detailsDeparturePoint()))
                    && ((this.detailsDepartureAirportAndTerminal == null) ? (that.detailsDepartureAirportAndTerminal() == null) : this.detailsDepartureAirportAndTerminal.equals(that.detailsDepartureAirportAndTerminal()))
                    && ((this.detailsDepartureDate == null) ? (that.detailsDepartureDate() == null) : this.detailsDepartureDate.equals(that.detailsDepartureDate()))
                    && ((this.detailsDepartureTime == null) ? (that.detailsDepartureTime() == null) : this.detailsDepartureTime.equals(that.detailsDepartureTime()))
                    && ((this.detailsPlaneAirCompany == null) ? (that.detailsPlaneAirCompany() == null) : this.detailsPlaneAirCompany.equals(that.detailsPlaneAirCompany()))
                    && ((this.detailsPlaneNumberAndName == null) ? (that.detailsPlaneNumberAndName() == null) : this.detailsPlaneNumberAndName.equals(that.detailsPlaneNumberAndName()))
                    && ((this.detailsTravelTime == null) ? (that.detailsTravelTime() == null) : this.detailsTravelTime.equals(that.detailsTravelTime()))
                    && ((this.detailsTravelClass == null) ? (that.detailsTravelClass() == null) : this.detailsTravelClass.equals(that.detailsTravelClass()))
                    && ((this.detailsArrivalPoint == null) ? (that.detailsArrivalPoint() == null) : this.detailsArrivalPoint.equals(that.detailsArrivalPoint()))
                    && ((this.detailsArrivalAirportAndTerminal == null) ? (that.detailsArrivalAirportAndTerminal() == null) : this.detailsArrivalAirportAndTerminal.equals(that.detailsArrivalAirportAndTerminal()))
                    && ((this.detailsArrivalDate == null) ? (that.detailsArrivalDate() == null) : this.detailsArrivalDate.equals(that.detailsArrivalDate()))
                    && ((this.detailsArrivalTime == null) ? (that.detailsArrivalTime() == null) : this.detailsArrivalTime.equals(that.detailsArrivalTime()))
                    && (this.detailsIsArrivalNextDay == that.detailsIsArrivalNextDay())
                    && ((this.baggage == null) ? (that.baggage() == null) : this.baggage.equals(that.baggage()))
                    && ((this.currentCarrier == null) ? (that.currentCarrier() == null) : this.currentCarrier.equals(that.currentCarrier()))
                    && ((this.stops == null) ? (that.stops() == null) : this.stops.equals(that.stops()))
                    && ((this.index == null) ? (that.index() == null) : this.index.equals(that.index()));
        }
        // Anything that is not a FlightsRoutePart, including null, is never equal.
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the fields in a fixed order. For each field the running value is multiplied by
        // the prime 1000003, and then the field's hash is XORed in. Because of the multiply, the
        // same value in a different field position gives a different result. Multiplication wraps
        // on int overflow, which is expected and harmless for hashing. Example: h starts at 1 and
        // becomes 1000003 after the first multiply. If id is "A" (hash 65), XOR gives 999938, and
        // that value is multiplied again before subAirCompanyId is mixed in.
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.subAirCompanyId.hashCode();
        h *= 1000003;
        // A null optional field contributes 0. The multiply before it still runs, so a null still
        // shifts the positions of the fields that follow.
        h ^= (this.direction == null) ? 0 : this.direction.hashCode();
        h *= 1000003;
        h ^= (this.startPointDate == null) ? 0 : this.startPointDate.hashCode();
        h *= 1000003;
        h ^= (this.startPointTime == null) ? 0 : this.startPointTime.hashCode();
        h *= 1000003;
        h ^= (this.endPointDate == null) ? 0 : this.endPointDate.hashCode();
        h *= 1000003;
        h ^= (this.endPointTime == null) ? 0 : this.endPointTime.hashCode();
        h *= 1000003;
        h ^= (this.shortAdditionalInfo == null) ? 0 : this.shortAdditionalInfo.hashCode();
        h *= 1000003;
        h ^= (this.transferDescription == null) ? 0 : this.transferDescription.hashCode();
        h *= 1000003;
        h ^= (this.transferLocation == null) ? 0 : this.transferLocation.hashCode();
        h *= 1000003;
        // 1231 for true and 1237 for false, the same values Boolean.hashCode uses. This gives the
        // flag a distinct contribution either way, instead of 1 or 0.
        h ^= this.transferIsDifferentAirports ? 1231 : 1237;
        h *= 1000003;
        h ^= (this.detailsDeparturePoint == null) ? 0 : this.detailsDeparturePoint.hashCode();
        h *= 1000003;
        h ^= (this.detailsDepartureAirportAndTerminal == null) ? 0 : this.detailsDepartureAirportAndTerminal.hashCode();
        h *= 1000003;
        h ^= (this.detailsDepartureDate == null) ? 0 : this.detailsDepartureDate.hashCode();
        h *= 1000003;
        h ^= (this.detailsDepartureTime == null) ? 0 : this.detailsDepartureTime.hashCode();
        h *= 1000003;
        h ^= (this.detailsPlaneAirCompany == null) ? 0 : this.detailsPlaneAirCompany.hashCode();
        h *= 1000003;
        h ^= (this.detailsPlaneNumberAndName == null) ? 0 : this.detailsPlaneNumberAndName.hashCode();
        h *= 1000003;
        h ^= (this.detailsTravelTime == null) ? 0 : this.detailsTravelTime.hashCode();
        h *= 1000003;
        h ^= (this.detailsTravelClass == null) ? 0 : this.detailsTravelClass.hashCode();
        h *= 1000003;
        h ^= (this.detailsArrivalPoint == null) ? 0 : this.detailsArrivalPoint.hashCode();
        h *= 1000003;
        h ^= (this.detailsArrivalAirportAndTerminal == null) ? 0 : this.detailsArrivalAirportAndTerminal.hashCode();
        h *= 1000003;
        h ^= (this.detailsArrivalDate == null) ? 0 : this.detailsArrivalDate.hashCode();
        h *= 1000003;
        h ^= (this.detailsArrivalTime == null) ? 0 : this.detailsArrivalTime.hashCode();
        h *= 1000003;
        h ^= this.detailsIsArrivalNextDay ? 1231 : 1237;
        h *= 1000003;
        h ^= (this.baggage == null) ? 0 : this.baggage.hashCode();
        h *= 1000003;
        h ^= (this.currentCarrier == null) ? 0 : this.currentCarrier.hashCode();
        h *= 1000003;
        h ^= (this.stops == null) ? 0 : this.stops.hashCode();
        h *= 1000003;
        // index is the last field mixed in. Adding a field means adding a multiply and XOR step
        // here and a matching clause in equals, or equal objects could get different hashes.
        h ^= (this.index == null) ? 0 : this.index.hashCode();
        return h;
    }

    /**
     * Mutable, non-thread-safe collector of field values. Every field starts as null. Setters
     * return this so calls can be chained. build() does not clear anything, so the same builder
     * can be adjusted and built again, and calling build() twice with no changes in between yields
     * two equal but distinct instances.
     */
    static final class Builder extends FlightsRoutePart.Builder {
        private String id;
        private String subAirCompanyId;
        private CharSequence direction;
        private CharSequence startPointDate;
        private CharSequence startPointTime;
        private CharSequence endPointDate;
        private CharSequence endPointTime;
        private CharSequence shortAdditionalInfo;
        private CharSequence transferDescription;
        private CharSequence transferLocation;
        /**
         * Boxed so that null means "never set". build() uses that to report a missing flag rather
         * than defaulting it to false.
         */
        private Boolean transferIsDifferentAirports;
        private CharSequence detailsDeparturePoint;
        private CharSequence detailsDepartureAirportAndTerminal;
        private CharSequence detailsDepartureDate;
        private CharSequence detailsDepartureTime;
        private CharSequence detailsPlaneAirCompany;
        private CharSequence detailsPlaneNumberAndName;
        private CharSequence detailsTravelTime;
        private TravelClass detailsTravelClass;
        private CharSequence detailsArrivalPoint;
        private CharSequence detailsArrivalAirportAndTerminal;
        private CharSequence detailsArrivalDate;
        private CharSequence detailsArrivalTime;
        /**
         * Also boxed for the same reason: an unset value must fail build() instead of silently
         * becoming false.
         */
        private Boolean detailsIsArrivalNextDay;
        private FlightsBaggageData baggage;
        private CharSequence currentCarrier;
        private CharSequence stops;
        private CharSequence index;

        @Override
        public FlightsRoutePart.Builder setId(String id) {
            // Rejects null at the setter, so the failure points to the exact call that passed
            // null. Without this, the failure would surface later as a missing-property error from
            // build().
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }

        @Override
        public FlightsRoutePart.Builder setSubAirCompanyId(String subAirCompanyId) {
            // Same immediate null check as setId. A later successful call replaces any earlier
            // value.
            if (subAirCompanyId == null) {
                throw new NullPointerException("Null subAirCompanyId");
            }
            this.subAirCompanyId = subAirCompanyId;
            return this;
        }

        @Override
        public FlightsRoutePart.Builder setDirection(CharSequence direction) {
            // Optional setters accept null. Passing null clears a value set earlier on the same
            // builder.
            this.direction = direction;
            return this;
        }

        @Override
        public FlightsRoutePart.Builder setStartPointDate(CharSequence startPointDate) {
            this.startPointDate = startPointDate;
            return this;
        }

        @Override
        public FlightsRoutePart.Builder setStartPointTime(CharSequence startPointTime) {
            this.startPointTime = startPointTime;
            return this;
        }

        @Override
        public FlightsRoutePart.Builder setEndPointDate(CharSequence endPointDate) {
            this.endPointDate = endPointDate;
            return this;
        }

        @Override
        public FlightsRoutePart.Builder setEndPointTime(CharSequence endPointTime) {
            this.endPointTime = endPointTime;
            return this;
        }

        @Override
        public FlightsRoutePart.Builder setShortAdditionalInfo(CharSequence shortAdditionalInfo) {
            this.shortAdditionalInfo = shortAdditionalInfo;
            return this;
        }

        @Override
        public FlightsRoutePart.Builder setTransferDescription(CharSequence transferDescription) {
            this.transferDescription = transferDescription;
            return this;
        }

        @Override
        public FlightsRoutePart.Builder setTransferLocation(CharSequence transferLocation) {
            this.transferLocation = transferLocation;
            return this;
        }

        @Override
        public FlightsRoutePart.Builder setTransferIsDifferentAirports(boolean transferIsDifferentAirports) {
            // The primitive argument is autoboxed into the Boolean field. Once this is called, the
            // flag counts as set even when the value is false.
            this.transferIsDifferentAirports = transferIsDifferentAirports;
            return this;
        }

        @Override
        public FlightsRoutePart.Builder setDetailsDeparturePoint(CharSequence detailsDeparturePoint) {
            this.detailsDeparturePoint = detailsDeparturePoint;
            return this;
        }

        @Override
        public FlightsRoutePart.Builder setDetailsDepartureAirportAndTerminal(CharSequence detailsDepartureAirportAndTerminal) {
            this.detailsDepartureAirportAndTerminal = detailsDepartureAirportAndTerminal;
            return this;
        }

        @Override
        public FlightsRoutePart.Builder setDetailsDepartureDate(CharSequence detailsDepartureDate) {
            this.detailsDepartureDate = detailsDepartureDate;
            return this;
        }

        @Override
        public FlightsRoutePart.Builder setDetailsDepartureTime(CharSequence detailsDepartureTime) {
            this.detailsDepartureTime = detailsDepartureTime;
            return this;
        }

        @Override
        public FlightsRoutePart.Builder setDetailsPlaneAirCompany(CharSequence detailsPlaneAirCompany) {
            this.detailsPlaneAirCompany = detailsPlaneAirCompany;
            return this;
        }

        @Override
        public FlightsRoutePart.Builder setDetailsPlaneNumberAndName(CharSequence detailsPlaneNumberAndName) {
            this.detailsPlaneNumberAndName = detailsPlaneNumberAndName;
            return this;
        }

        @Override
        public FlightsRoutePart.Builder setDetailsTravelTime(CharSequence detailsTravelTime) {
            this.detailsTravelTime = detailsTravelTime;
            return this;
        }

        @Override
        public FlightsRoutePart.Builder setDetailsTravelClass(TravelClass detailsTravelClass) {
            // Stores the TravelClass reference as given. Null is allowed and means no travel class
            // was supplied.
            this.detailsTravelClass = detailsTravelClass;
            return this;
        }

        @Override
        public FlightsRoutePart.Builder setDetailsArrivalPoint(CharSequence detailsArrivalPoint) {
            this.detailsArrivalPoint = detailsArrivalPoint;
            return this;
        }

        @Override
        public FlightsRoutePart.Builder setDetailsArrivalAirportAndTerminal(CharSequence detailsArrivalAirportAndTerminal) {
            this.detailsArrivalAirportAndTerminal = detailsArrivalAirportAndTerminal;
            return this;
        }

        @Override
        public FlightsRoutePart.Builder setDetailsArrivalDate(CharSequence detailsArrivalDate) {
            this.detailsArrivalDate = detailsArrivalDate;
            return this;
        }

        @Override
        public FlightsRoutePart.Builder setDetailsArrivalTime(CharSequence detailsArrivalTime) {
            this.detailsArrivalTime = detailsArrivalTime;
            return this;
        }

        @Override
        public FlightsRoutePart.Builder setDetailsIsArrivalNextDay(boolean detailsIsArrivalNextDay) {
            // Autoboxed like the other flag, marking detailsIsArrivalNextDay as supplied for
            // build().
            this.detailsIsArrivalNextDay = detailsIsArrivalNextDay;
            return this;
        }

        @Override
        public FlightsRoutePart.Builder setBaggage(FlightsBaggageData baggage) {
            // Optional nested baggage data. The reference, or null, is passed straight through to
            // the built object.
            this.baggage = baggage;
            return this;
        }

        @Override
        public FlightsRoutePart.Builder setCurrentCarrier(CharSequence currentCarrier) {
            this.currentCarrier = currentCarrier;
            return this;
        }

        @Override
        public FlightsRoutePart.Builder setStops(CharSequence stops) {
            this.stops = stops;
            return this;
        }

        @Override
        public FlightsRoutePart.Builder setIndex(CharSequence index) {
            // Last optional setter. Setters may be called in any order and any number of times;
            // only the values present when build() runs matter.
            this.index = index;
            return this;
        }

        @Override
        public FlightsRoutePart build() {
            // Required-property check. It runs only when at least one of the four required values
            // is still null, so a complete builder skips straight to construction.
            if (this.id == null
                    || this.subAirCompanyId == null
                    || this.transferIsDifferentAirports == null
                    || this.detailsIsArrivalNextDay == null) {
                // Collects the name of every missing property, not just the first one, so a single
                // exception lists them all. Each name is appended with a leading space. Example:
                // if only setId was called, the message reads "Missing required properties:
                // subAirCompanyId transferIsDifferentAirports detailsIsArrivalNextDay".
                StringBuilder missing = new StringBuilder();
                if (this.id == null) {
                    missing.append(" id");
                }
                if (this.subAirCompanyId == null) {
                    missing.append(" subAirCompanyId");
                }
                if (this.transferIsDifferentAirports == null) {
                    missing.append(" transferIsDifferentAirports");
                }
                if (this.detailsIsArrivalNextDay == null) {
                    missing.append(" detailsIsArrivalNextDay");
                }
                // Thrown as IllegalStateException because the builder's state, not any single
                // argument, is incomplete. No object is created in this case.
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Reached only after all four required values are confirmed non-null, so unboxing the
            // two Boolean fields here cannot throw. The arguments follow the constructor's
            // parameter order exactly, and the current field references are handed over without
            // copying.
            return new AutoValue_FlightsRoutePart(
                    this.id,
                    this.subAirCompanyId,
                    this.direction,
                    this.startPointDate,
                    this.startPointTime,
                    this.endPointDate,
                    this.endPointTime,
                    this.shortAdditionalInfo,
                    this.transferDescription,
                    this.transferLocation,
                    this.transferIsDifferentAirports,
                    this.detailsDeparturePoint,
                    this.detailsDepartureAirportAndTerminal,
                    this.detailsDepartureDate,
                    this.detailsDepartureTime,
                    this.detailsPlaneAirCompany,
                    this.detailsPlaneNumberAndName,
                    this.detailsTravelTime,
                    this.detailsTravelClass,
                    this.detailsArrivalPoint,
                    this.detailsArrivalAirportAndTerminal,
                    this.detailsArrivalDate,
                    this.detailsArrivalTime,
                    this.detailsIsArrivalNextDay,
                    this.baggage,
                    this.currentCarrier,
                    this.stops,
                    this.index);
        }
    }

}
