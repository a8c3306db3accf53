/*
 * Holds a value of eight properties: an id, a direction index, a type, a name, required lists of
 * tickets and segments, and optional lists of additional information and fare rules. Instances
 * come from the nested Builder, whose setters reject null for required properties and whose
 * autoBuild() reports every required property still unset. The lists are stored by reference, not
 * copied, so whoever passed them in can still change them and with them what equals, hashCode and
 * toString see.
 */
package com.evtetec.android.main.flights.orders.beans;

import com.evtetec.android.main.beans.FlightsAdditionalInformation;
import com.evtetec.android.main.terms.beans.FareRulesDirectionBean;

import java.util.ArrayList;

final class AutoValue_SubAirCompany extends SubAirCompany {

    private final String id;
    private final int directionIndex;
    private final Type type;
    private final String name;
    /**
     * Required; the same ArrayList passed to the builder is kept.
     */
    private final ArrayList<FlightsOrderData.Ticket> tickets;
    private final ArrayList<FlightsOrderData.Segment> segments;
    /**
     * Optional list that may be null, as may fareRules.
     */
    private final ArrayList<FlightsAdditionalInformation> additionalInformation;
    private final ArrayList<FareRulesDirectionBean> fareRules;
    private static final long serialVersionUID = -1510182771007115993L;

    /**
     * Private; reached only from Builder.autoBuild(), which has already ensured the six required
     * values are non-null.
     */
    private AutoValue_SubAirCompany(
            String id,
            int directionIndex,
            Type type,
            String name,
            ArrayList<FlightsOrderData.Ticket> tickets,
            ArrayList<FlightsOrderData.Segment> segments,
            ArrayList<FlightsAdditionalInformation> additionalInformation,
            ArrayList<FareRulesDirectionBean> fareRules) {
        this.id = id;
        this.directionIndex = directionIndex;
        this.type = type;
        this.name = name;
        this.tickets = tickets;
        this.segments = segments;
        this.additionalInformation = additionalInformation;
        this.fareRules = fareRules;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public int directionIndex() {
        return directionIndex;
    }

    @Override
    public Type type() {
        return type;
    }

    @Override
    public String name() {
        return name;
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
    public ArrayList<FlightsAdditionalInformation> additionalInformation() {
        return additionalInformation;
    }

    @Override
    public ArrayList<FareRulesDirectionBean> fareRules() {
        return fareRules;
    }

    @Override
    public String toString() {
        return "SubAirCompany{"
                + "id=" + id + ", "
                + "directionIndex=" + directionIndex + ", "
                + "type=" + type + ", "
                + "name=" + name + ", "
                + "tickets=" + tickets + ", "
                + "segments=" + segments + ", "
                + "additionalInformation=" + additionalInformation + ", "
                + "fareRules=" + fareRules
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SubAirCompany) {
            SubAirCompany that = (SubAirCompany) o;
            // ArrayList.equals compares elements pairwise in order, so two values holding the same
            // tickets in a different order are not equal; the two optional lists count as equal
            // when both are null.
            return (this.id.equals(that.id()))
                    && (this.directionIndex == that.directionIndex())
                    && (this.type.equals(that.type()))
                    && (this.name.equals(that.name()))
                    && (this.tickets.equals(that.tickets()))
                    && (this.segments.equals(that.segments()))
                    && ((this.additionalInformation == null) ? (that.additionalInformation() == null) : this.additionalInformation.equals(that.additionalInformation()))
                    && ((this.fareRules == null) ? (that.fareRules() == null) : this.fareRules.equals(that.fareRules()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        // The index is already an int, so it is XORed in as is.
        h ^= this.directionIndex;
        h *= 1000003;
        h ^= this.type.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        // A list's hash is computed from its current elements, so mutating a held list after
        // storing this object in a HashMap or HashSet leaves it filed under a stale hash.
        h ^= this.tickets.hashCode();
        h *= 1000003;
        h ^= this.segments.hashCode();
        h *= 1000003;
        // Null optional lists contribute 0, matching the null-aware checks in equals.
        h ^= (this.additionalInformation == null) ? 0 : this.additionalInformation.hashCode();
        h *= 1000003;
        h ^= (this.fareRules == null) ? 0 : this.fareRules.hashCode();
        return h;
    }

    static final class Builder extends SubAirCompany.Builder {
        private String id;
        /**
         * Boxed so an index of 0 can be told apart from "never set".
         */
        private Integer directionIndex;
        private Type type;
        private String name;
        private ArrayList<FlightsOrderData.Ticket> tickets;
        private ArrayList<FlightsOrderData.Segment> segments;
        private ArrayList<FlightsAdditionalInformation> additionalInformation;
        private ArrayList<FareRulesDirectionBean> fareRules;
        @Override
        public SubAirCompany.Builder setId(String id) {
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }
        @Override
        public SubAirCompany.Builder setDirectionIndex(int directionIndex) {
            this.directionIndex = directionIndex;
            return this;
        }
        /**
         * Lets code holding the builder read the index before building; it throws
         * IllegalStateException when setDirectionIndex was never called instead of returning a
         * default.
         */
        @Override
        int directionIndex() {
            if (directionIndex == null) {
                throw new IllegalStateException("Property \"directionIndex\" has not been set");
            }
            return directionIndex;
        }
        @Override
        public SubAirCompany.Builder setType(Type type) {
            if (type == null) {
                throw new NullPointerException("Null type");
            }
            this.type = type;
            return this;
        }
        /**
         * Same read-back rule as directionIndex(): throws rather than returning null when unset.
         */
        @Override
        Type type() {
            if (type == null) {
                throw new IllegalStateException("Property \"type\" has not been set");
            }
            return type;
        }
        @Override
        public SubAirCompany.Builder setName(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }
        @Override
        public SubAirCompany.Builder setTickets(ArrayList<FlightsOrderData.Ticket> tickets) {
            if (tickets == null) {
                throw new NullPointerException("Null tickets");
            }
            this.tickets = tickets;
            return this;
        }
        /**
         * Returns the very list that was set, so adding to it before building also changes the
         * tickets of the built object.
         */
        @Override
        ArrayList<FlightsOrderData.Ticket> tickets() {
            if (tickets == null) {
                throw new IllegalStateException("Property \"tickets\" has not been set");
            }
            return tickets;
        }
        @Override
        public SubAirCompany.Builder setSegments(ArrayList<FlightsOrderData.Segment> segments) {
            if (segments == null) {
                throw new NullPointerException("Null segments");
            }
            this.segments = segments;
            return this;
        }
        /**
         * Optional: null clears it, and autoBuild() does not check it.
         */
        @Override
        public SubAirCompany.Builder setAdditionalInformation(ArrayList<FlightsAdditionalInformation> additionalInformation) {
            this.additionalInformation = additionalInformation;
            return this;
        }
        /**
         * Optional like additionalInformation; may stay null.
         */
        @Override
        public SubAirCompany.Builder setFareRules(ArrayList<FareRulesDirectionBean> fareRules) {
            this.fareRules = fareRules;
            return this;
        }
        /**
         * Has package access only; it validates the six required properties and then constructs
         * the value.
         */
        @Override
        SubAirCompany autoBuild() {
            if (this.id == null
                    || this.directionIndex == null
                    || this.type == null
                    || this.name == null
                    || this.tickets == null
                    || this.segments == null) {
                // Names every missing property with a leading space, so unset type and segments
                // produce "Missing required properties: type segments".
                StringBuilder missing = new StringBuilder();
                if (this.id == null) {
                    missing.append(" id");
                }
                if (this.directionIndex == null) {
                    missing.append(" directionIndex");
                }
                if (this.type == null) {
                    missing.append(" type");
                }
                if (this.name == null) {
                    missing.append(" name");
                }
                if (this.tickets == null) {
                    missing.append(" tickets");
                }
                if (this.segments == null) {
                    missing.append(" segments");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Lists are handed over by reference; directionIndex is unboxed here.
            return new AutoValue_SubAirCompany(
                    this.id,
                    this.directionIndex,
                    this.type,
                    this.name,
                    this.tickets,
                    this.segments,
                    this.additionalInformation,
                    this.fareRules);
        }
    }

}
