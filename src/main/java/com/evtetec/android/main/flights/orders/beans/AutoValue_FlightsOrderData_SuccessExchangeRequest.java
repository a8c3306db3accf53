/*
 * Records a successful exchange request on an order: its id, a list of segments, a payment date
 * and time, and a ticket number. All four fields are required. The Builder's setters throw
 * NullPointerException on null, and build throws IllegalStateException naming any field never set
 * before the private constructor stores them. Because a built instance never holds null, equals
 * and hashCode call the fields' methods directly.
 */
package com.evtetec.android.main.flights.orders.beans;

import java.util.ArrayList;

import org.threeten.bp.LocalDateTime;

final class AutoValue_FlightsOrderData_SuccessExchangeRequest extends FlightsOrderData.SuccessExchangeRequest {

    private static final long serialVersionUID = -3620066942143859449L;
    private final String id;
    /**
     * Holds the list given to setSegments itself, so changes made to it afterwards are seen by
     * segments(), toString, equals and hashCode.
     */
    private final ArrayList<FlightsOrderData.Segment> segments;
    private final LocalDateTime paymentDateTime;
    private final String ticketNumber;

    private AutoValue_FlightsOrderData_SuccessExchangeRequest(
            String id,
            ArrayList<FlightsOrderData.Segment> segments,
            LocalDateTime paymentDateTime,
            String ticketNumber) {
        this.id = id;
        this.segments = segments;
        this.paymentDateTime = paymentDateTime;
        this.ticketNumber = ticketNumber;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public ArrayList<FlightsOrderData.Segment> segments() {
        return segments;
    }

    @Override
    public LocalDateTime paymentDateTime() {
        return paymentDateTime;
    }

    @Override
    public String ticketNumber() {
        return ticketNumber;
    }

    @Override
    public String toString() {
        // segments prints through ArrayList.toString, so each Segment's own text appears inside
        // brackets; paymentDateTime prints as LocalDateTime's ISO-8601 text.
        return "SuccessExchangeRequest{"
                + "id=" + id + ", "
                + "segments=" + segments + ", "
                + "paymentDateTime=" + paymentDateTime + ", "
                + "ticketNumber=" + ticketNumber + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any SuccessExchangeRequest matches when all four fields are equal; segments uses List
        // equality, so the same segments in a different order make two requests unequal.
        if (o instanceof FlightsOrderData.SuccessExchangeRequest) {
            FlightsOrderData.SuccessExchangeRequest that = (FlightsOrderData.SuccessExchangeRequest) o;
            // Only this side's fields are dereferenced, and here they are never null; a null from
            // another implementation's accessor simply makes the matching equals call return
            // false.
            return (this.id.equals(that.id()))
                    && (this.segments.equals(that.segments()))
                    && (this.paymentDateTime.equals(that.paymentDateTime()))
                    && (this.ticketNumber.equals(that.ticketNumber()));
        }
        return false;
    }

    /**
     * Four rounds of multiplying by 1000003 and XORing, in the same field order as equals, so
     * equal requests always get equal hashes.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.segments.hashCode();
        h *= 1000003;
        h ^= this.paymentDateTime.hashCode();
        h *= 1000003;
        h ^= this.ticketNumber.hashCode();
        return h;
    }

    static final class Builder extends FlightsOrderData.SuccessExchangeRequest.Builder {
        private String id;
        private ArrayList<FlightsOrderData.Segment> segments;
        private LocalDateTime paymentDateTime;
        private String ticketNumber;
        Builder() {
        }
        @Override
        public FlightsOrderData.SuccessExchangeRequest.Builder setId(String id) {
            // Null is rejected here and again in build, which covers a setter that was never
            // called.
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }
        @Override
        public FlightsOrderData.SuccessExchangeRequest.Builder setSegments(ArrayList<FlightsOrderData.Segment> segments) {
            if (segments == null) {
                throw new NullPointerException("Null segments");
            }
            this.segments = segments;
            return this;
        }
        @Override
        public FlightsOrderData.SuccessExchangeRequest.Builder setPaymentDateTime(LocalDateTime paymentDateTime) {
            if (paymentDateTime == null) {
                throw new NullPointerException("Null paymentDateTime");
            }
            this.paymentDateTime = paymentDateTime;
            return this;
        }
        @Override
        public FlightsOrderData.SuccessExchangeRequest.Builder setTicketNumber(String ticketNumber) {
            if (ticketNumber == null) {
                throw new NullPointerException("Null ticketNumber");
            }
            this.ticketNumber = ticketNumber;
            return this;
        }
        @Override
        public FlightsOrderData.SuccessExchangeRequest build() {
            // Checks all four fields before throwing; a builder with only id and segments set
            // fails with Missing required properties: paymentDateTime ticketNumber.
            if (this.id == null
                    || this.segments == null
                    || this.paymentDateTime == null
                    || this.ticketNumber == null) {
                StringBuilder missing = new StringBuilder();
                if (this.id == null) {
                    missing.append(" id");
                }
                if (this.segments == null) {
                    missing.append(" segments");
                }
                if (this.paymentDateTime == null) {
                    missing.append(" paymentDateTime");
                }
                if (this.ticketNumber == null) {
                    missing.append(" ticketNumber");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments are positional in constructor order; id and ticketNumber are both Strings,
            // so swapping them would still compile.
            return new AutoValue_FlightsOrderData_SuccessExchangeRequest(
                    this.id,
                    this.segments,
                    this.paymentDateTime,
                    this.ticketNumber);
        }
    }

}
