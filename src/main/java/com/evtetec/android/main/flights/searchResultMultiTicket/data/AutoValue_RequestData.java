/*
 * Holds an immutable search request made of a synonym id, a travel class, an ordered list of
 * directions and three int counts named adtCount, cnnCount and infCount. The nested Builder
 * collects values through chained setters. Its setters reject null for the three object fields as
 * soon as they are called. build() checks that every field was set before calling the private
 * constructor, which is the only way instances are made here. equals and hashCode both cover all
 * six fields, so requests with equal values behave as the same key in hash-based collections.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.data;

import com.evtetec.android.main.flights.beans.TravelClass;

import java.util.ArrayList;

final class AutoValue_RequestData extends RequestData {

    /**
     * Fixes the serialization stream version; changing it makes instances serialized earlier fail
     * to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -1489733629581972571L;

    private final String synonymId;

    private final TravelClass travelClass;

    /**
     * The list reference is stored as handed to the builder, not copied, so later changes by
     * whoever holds that list show up here and in equals and hashCode.
     */
    private final ArrayList<RequestData.RequestDirection> directions;

    private final int adtCount;

    private final int cnnCount;

    private final int infCount;

    /**
     * Performs no null checks of its own; it relies on Builder.build() having verified that every
     * field is set.
     */
    private AutoValue_RequestData(
            String synonymId,
            TravelClass travelClass,
            ArrayList<RequestData.RequestDirection> directions,
            int adtCount,
            int cnnCount,
            int infCount) {
        this.synonymId = synonymId;
        this.travelClass = travelClass;
        this.directions = directions;
        this.adtCount = adtCount;
        this.cnnCount = cnnCount;
        this.infCount = infCount;
    }

    @Override
    public String synonymId() {
        return synonymId;
    }

    @Override
    public TravelClass travelClass() {
        return travelClass;
    }

    @Override
    public ArrayList<RequestData.RequestDirection> directions() {
        return directions;
    }

    @Override
    public int adtCount() {
        return adtCount;
    }

    @Override
    public int cnnCount() {
        return cnnCount;
    }

    @Override
    public int infCount() {
        return infCount;
    }

    @Override
    public String toString() {
        return "RequestData{"
                + "synonymId=" + synonymId + ", "
                + "travelClass=" + travelClass + ", "
                + "directions=" + directions + ", "
                + "adtCount=" + adtCount + ", "
                + "cnnCount=" + cnnCount + ", "
                + "infCount=" + infCount
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any RequestData, not just this class, and reads the other side through its
        // accessors; a null argument fails instanceof and returns false. ArrayList.equals is
        // order-sensitive, so the same directions in a different order make two requests unequal.
        if (o instanceof RequestData) {
            RequestData that = (RequestData) o;
            return (this.synonymId.equals(that.synonymId()))
                    && (this.travelClass.equals(that.travelClass()))
                    && (this.directions.equals(that.directions()))
                    && (this.adtCount == that.adtCount())
                    && (this.cnnCount == that.cnnCount())
                    && (this.infCount == that.infCount());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes fields in the same order as equals: multiply by 1000003, then XOR the next field,
        // with int overflow wrapping silently. Worked start: h = 1 * 1000003 = 1000003, and if
        // synonymId hashed to 3, then 1000003 ^ 3 = 1000000 before the next multiply.
        int h = 1;
        h *= 1000003;
        h ^= this.synonymId.hashCode();
        h *= 1000003;
        h ^= this.travelClass.hashCode();
        h *= 1000003;
        h ^= this.directions.hashCode();
        h *= 1000003;
        h ^= this.adtCount;
        h *= 1000003;
        h ^= this.cnnCount;
        h *= 1000003;
        h ^= this.infCount;
        return h;
    }

    static final class Builder extends RequestData.Builder {
        private String synonymId;
        private TravelClass travelClass;
        private ArrayList<RequestData.RequestDirection> directions;
        /**
         * Counts are boxed so that null means "never set", letting build() tell a missing count
         * apart from an explicit 0.
         */
        private Integer adtCount;
        private Integer cnnCount;
        private Integer infCount;
        @Override
        public RequestData.Builder setSynonymId(String synonymId) {
            if (synonymId == null) {
                throw new NullPointerException("Null synonymId");
            }
            this.synonymId = synonymId;
            return this;
        }
        @Override
        public RequestData.Builder setTravelClass(TravelClass travelClass) {
            if (travelClass == null) {
                throw new NullPointerException("Null travelClass");
            }
            this.travelClass = travelClass;
            return this;
        }
        @Override
        public RequestData.Builder setDirections(ArrayList<RequestData.RequestDirection> directions) {
            if (directions == null) {
                throw new NullPointerException("Null directions");
            }
            this.directions = directions;
            return this;
        }
        @Override
        public RequestData.Builder setAdtCount(int adtCount) {
            this.adtCount = adtCount;
            return this;
        }
        @Override
        public RequestData.Builder setCnnCount(int cnnCount) {
            this.cnnCount = cnnCount;
            return this;
        }
        @Override
        public RequestData.Builder setInfCount(int infCount) {
            this.infCount = infCount;
            return this;
        }
        @Override
        public RequestData build() {
            // The cheap combined test runs first. Only when something is missing does the code
            // gather every absent name, so one exception reports them all. For example, with only
            // synonymId and travelClass set, the message is "Missing required properties:
            // directions adtCount cnnCount infCount".
            if (this.synonymId == null
                    || this.travelClass == null
                    || this.directions == null
                    || this.adtCount == null
                    || this.cnnCount == null
                    || this.infCount == null) {
                StringBuilder missing = new StringBuilder();
                if (this.synonymId == null) {
                    missing.append(" synonymId");
                }
                if (this.travelClass == null) {
                    missing.append(" travelClass");
                }
                if (this.directions == null) {
                    missing.append(" directions");
                }
                if (this.adtCount == null) {
                    missing.append(" adtCount");
                }
                if (this.cnnCount == null) {
                    missing.append(" cnnCount");
                }
                if (this.infCount == null) {
                    missing.append(" infCount");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The Integer fields are unboxed here, which cannot throw because the check above
            // guarantees they are non-null.
            return new AutoValue_RequestData(
                    this.synonymId,
                    this.travelClass,
                    this.directions,
                    this.adtCount,
                    this.cnnCount,
                    this.infCount);
        }
    }

}
