/*
 * Represents one airline inside a flights order: its name, code, tickets, segments, fare rules and
 * optional extra information, as an immutable value made through the nested Builder. build()
 * requires the five fields other than additionalInformation. It then hands the stored references
 * to the private constructor, which keeps the lists as they are rather than copying them. equals
 * and hashCode cover all six fields in declaration order, and only additionalInformation is
 * allowed to be null.
 */
package com.evtetec.android.main.flights.orders.beans;

import com.evtetec.android.main.beans.FlightsAdditionalInformation;
import com.evtetec.android.main.terms.beans.FareRulesDirectionBean;

import java.util.ArrayList;

final class AutoValue_FlightsOrderData_AirCompany extends FlightsOrderData.AirCompany {
    private static final long serialVersionUID = -3736778002399171550L;

    private final String name;
    private final String code;
    private final ArrayList<FlightsOrderData.Ticket> tickets;
    private final ArrayList<FlightsOrderData.Segment> segments;
    private final ArrayList<FareRulesDirectionBean> fareRules;
    /**
     * The only field that may be null on a built instance, since build() does not check it.
     */
    private final ArrayList<FlightsAdditionalInformation> additionalInformation;

    /**
     * Reached only from Builder.build(). The constructor keeps the exact list objects the builder
     * held, so later changes to them show through the accessors.
     */
    private AutoValue_FlightsOrderData_AirCompany(
            String name,
            String code,
            ArrayList<FlightsOrderData.Ticket> tickets,
            ArrayList<FlightsOrderData.Segment> segments,
            ArrayList<FareRulesDirectionBean> fareRules,
            ArrayList<FlightsAdditionalInformation> additionalInformation) {
        this.name = name;
        this.code = code;
        this.tickets = tickets;
        this.segments = segments;
        this.fareRules = fareRules;
        this.additionalInformation = additionalInformation;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String code() {
        return code;
    }

    @Override
    public ArrayList<FlightsOrderData.Ticket> tickets() {
        return tickets;
    }

    @Override
    public ArrayList<FlightsOrderData.Segment> segments() {
        return segments;
    }

    @Override
    public ArrayList<FareRulesDirectionBean> fareRules() {
        return fareRules;
    }

    @Override
    public ArrayList<FlightsAdditionalInformation> additionalInformation() {
        return additionalInformation;
    }

    @Override
    public String toString() {
        return "AirCompany{" +
                "name=" + name +
                ", code=" + code +
                ", tickets=" + tickets +
                ", segments=" + segments +
                ", fareRules=" + fareRules +
                ", additionalInformation=" + additionalInformation +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any FlightsOrderData.AirCompany and reads that object through its accessors, so
        // equality depends on field values rather than on the concrete class.
        if (o instanceof FlightsOrderData.AirCompany) {
            FlightsOrderData.AirCompany that = (FlightsOrderData.AirCompany) o;
            // The lists are compared with their own equals, which for ArrayList means the same
            // elements in the same order. A reordered tickets list therefore makes two airlines
            // unequal.
            return (this.name.equals(that.name()))
                    && (this.code.equals(that.code()))
                    && (this.tickets.equals(that.tickets()))
                    && (this.segments.equals(that.segments()))
                    && (this.fareRules.equals(that.fareRules()))
                    && ((this.additionalInformation == null) ? (that.additionalInformation() == null) : this.additionalInformation.equals(that.additionalInformation()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR step per field as the order's hashCode. A
        // null additionalInformation adds 0, keeping equal objects on equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.code.hashCode();
        h *= 1000003;
        h ^= this.tickets.hashCode();
        h *= 1000003;
        h ^= this.segments.hashCode();
        h *= 1000003;
        h ^= this.fareRules.hashCode();
        h *= 1000003;
        h ^= (this.additionalInformation == null) ? 0 : this.additionalInformation.hashCode();
        return h;
    }

    /**
     * Setters return this for chaining. Required setters throw a NullPointerException on null,
     * while setAdditionalInformation accepts null.
     */
    static final class Builder extends FlightsOrderData.AirCompany.Builder {
        private String name;
        private String code;
        private ArrayList<FlightsOrderData.Ticket> tickets;
        private ArrayList<FlightsOrderData.Segment> segments;
        private ArrayList<FareRulesDirectionBean> fareRules;
        private ArrayList<FlightsAdditionalInformation> additionalInformation;
        Builder() {
        }
        @Override
        public FlightsOrderData.AirCompany.Builder setName(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }
        @Override
        public FlightsOrderData.AirCompany.Builder setCode(String code) {
            if (code == null) {
                throw new NullPointerException("Null code");
            }
            this.code = code;
            return this;
        }
        @Override
        public FlightsOrderData.AirCompany.Builder setTickets(ArrayList<FlightsOrderData.Ticket> tickets) {
            // Only null is rejected; an empty list passes and yields an airline with no tickets.
            if (tickets == null) {
                throw new NullPointerException("Null tickets");
            }
            this.tickets = tickets;
            return this;
        }
        @Override
        public FlightsOrderData.AirCompany.Builder setSegments(ArrayList<FlightsOrderData.Segment> segments) {
            if (segments == null) {
                throw new NullPointerException("Null segments");
            }
            this.segments = segments;
            return this;
        }
        @Override
        public FlightsOrderData.AirCompany.Builder setFareRules(ArrayList<FareRulesDirectionBean> fareRules) {
            if (fareRules == null) {
                throw new NullPointerException("Null fareRules");
            }
            this.fareRules = fareRules;
            return this;
        }
        @Override
        public FlightsOrderData.AirCompany.Builder setAdditionalInformation(ArrayList<FlightsAdditionalInformation> additionalInformation) {
            this.additionalInformation = additionalInformation;
            return this;
        }
        @Override
        public FlightsOrderData.AirCompany build() {
            // Lists every missing required name in one message. For example, with code and
            // segments unset it throws "Missing required properties: code segments".
            String missing = "";
            if (this.name == null) {
                missing += " name";
            }
            if (this.code == null) {
                missing += " code";
            }
            if (this.tickets == null) {
                missing += " tickets";
            }
            if (this.segments == null) {
                missing += " segments";
            }
            if (this.fareRules == null) {
                missing += " fareRules";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The builder keeps its state afterwards, and repeated builds share the same list
            // references.
            return new AutoValue_FlightsOrderData_AirCompany(
                    this.name,
                    this.code,
                    this.tickets,
                    this.segments,
                    this.fareRules,
                    this.additionalInformation);
        }
    }

}
