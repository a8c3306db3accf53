/*
 * Holds one leg of a request as an immutable date, departure point and arrival point. The Builder
 * rejects null in each setter, and build() refuses to create an instance until all three are set.
 * As a result, every instance has three non-null fields, so equals, hashCode and toString call
 * methods on them without null checks. Instances compare by value against any
 * RequestData.RequestDirection implementation.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.data;

import org.threeten.bp.LocalDate;

final class AutoValue_RequestData_RequestDirection extends RequestData.RequestDirection {

    /**
     * Pins the serialized form; altering it breaks reading instances written before the change.
     */
    private static final long serialVersionUID = -8117908151561689296L;

    private final LocalDate date;

    private final FlightsPointData departurePoint;

    private final FlightsPointData arrivalPoint;

    /**
     * Unchecked assignment; only Builder.build() calls it, after confirming all three fields are
     * present.
     */
    private AutoValue_RequestData_RequestDirection(
            LocalDate date,
            FlightsPointData departurePoint,
            FlightsPointData arrivalPoint) {
        this.date = date;
        this.departurePoint = departurePoint;
        this.arrivalPoint = arrivalPoint;
    }

    @Override
    public LocalDate date() {
        return date;
    }

    @Override
    public FlightsPointData departurePoint() {
        return departurePoint;
    }

    @Override
    public FlightsPointData arrivalPoint() {
        return arrivalPoint;
    }

    @Override
    public String toString() {
        return "RequestDirection{"
                + "date=" + date + ", "
                + "departurePoint=" + departurePoint + ", "
                + "arrivalPoint=" + arrivalPoint
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares date, then departurePoint, then arrivalPoint with their own equals, so
        // LocalDate and FlightsPointData decide what counts as a match. Any other type, or null,
        // yields false.
        if (o instanceof RequestData.RequestDirection) {
            RequestData.RequestDirection that = (RequestData.RequestDirection) o;
            return (this.date.equals(that.date()))
                    && (this.departurePoint.equals(that.departurePoint()))
                    && (this.arrivalPoint.equals(that.arrivalPoint()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR scheme in equals order. Because earlier
        // fields are multiplied more times than later ones, swapping the departure and arrival
        // points generally produces a different hash.
        int h = 1;
        h *= 1000003;
        h ^= this.date.hashCode();
        h *= 1000003;
        h ^= this.departurePoint.hashCode();
        h *= 1000003;
        h ^= this.arrivalPoint.hashCode();
        return h;
    }

    static final class Builder extends RequestData.RequestDirection.Builder {
        private LocalDate date;
        private FlightsPointData departurePoint;
        private FlightsPointData arrivalPoint;
        @Override
        public RequestData.RequestDirection.Builder setDate(LocalDate date) {
            if (date == null) {
                throw new NullPointerException("Null date");
            }
            this.date = date;
            return this;
        }
        @Override
        public RequestData.RequestDirection.Builder setDeparturePoint(FlightsPointData departurePoint) {
            if (departurePoint == null) {
                throw new NullPointerException("Null departurePoint");
            }
            this.departurePoint = departurePoint;
            return this;
        }
        @Override
        public RequestData.RequestDirection.Builder setArrivalPoint(FlightsPointData arrivalPoint) {
            if (arrivalPoint == null) {
                throw new NullPointerException("Null arrivalPoint");
            }
            this.arrivalPoint = arrivalPoint;
            return this;
        }
        @Override
        public RequestData.RequestDirection build() {
            // Lists every unset field in one message. For example, with only date set it throws
            // "Missing required properties: departurePoint arrivalPoint".
            if (this.date == null
                    || this.departurePoint == null
                    || this.arrivalPoint == null) {
                StringBuilder missing = new StringBuilder();
                if (this.date == null) {
                    missing.append(" date");
                }
                if (this.departurePoint == null) {
                    missing.append(" departurePoint");
                }
                if (this.arrivalPoint == null) {
                    missing.append(" arrivalPoint");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_RequestData_RequestDirection(
                    this.date,
                    this.departurePoint,
                    this.arrivalPoint);
        }
    }

}
