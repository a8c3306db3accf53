/*
 * Abstract, serializable fare-family data and its Combination entries, each with read-only
 * accessors and an abstract Builder. The static builder() methods return the concrete builders
 * from AutoValue_FareFamiliesData and AutoValue_FareFamiliesData_Combination, and those builders
 * produce the instances. build() throws IllegalStateException if any setter was skipped. Each
 * setter returns the builder so calls can be chained.
 */
package com.evtetec.android.main.flights.fareFamilies.model;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.RequestData;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class FareFamiliesData implements Serializable {
    private static final long serialVersionUID = -4482020857140810090L;

    /**
     * Each call returns a new builder with no properties set.
     */
    public static Builder builder() {
        return new AutoValue_FareFamiliesData.Builder();
    }

    public abstract ArrayList<Combination> combinations();

    public abstract ArrayList<RequestData.RequestDirection> directions();

    public abstract boolean isMultiTicket();

    public abstract Currency currency();

    public abstract static class Combination implements Serializable {
        private static final long serialVersionUID = -319290997569750719L;

        /**
         * Each call returns a new builder. Its three setters must all be called before build().
         */
        public static Combination.Builder builder() {
            return new AutoValue_FareFamiliesData_Combination.Builder();
        }

        public abstract ArrayList<String> conditionCodes();

        public abstract String fareId();

        public abstract int price();

        /**
         * Every setter is required before build(). The concrete setters for the list and the
         * string throw NullPointerException on null.
         */
        public abstract static class Builder {
            public abstract Builder setConditionCodes(ArrayList<String> value);

            public abstract Builder setFareId(String value);

            public abstract Builder setPrice(int value);

            public abstract Combination build();
        }
    }

    public abstract static class Builder {
        public abstract Builder setCombinations(ArrayList<Combination> value);

        public abstract Builder setDirections(ArrayList<RequestData.RequestDirection> value);

        /**
         * Must be called even for false, because build() treats an unset flag as missing.
         */
        public abstract Builder setIsMultiTicket(boolean value);

        public abstract Builder setCurrency(Currency value);

        public abstract FareFamiliesData build();
    }
}
