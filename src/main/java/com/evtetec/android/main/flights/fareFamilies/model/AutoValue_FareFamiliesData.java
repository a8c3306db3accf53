/*
 * Immutable holder for fare combinations, requested directions, a multi-ticket flag and a
 * currency, created through the nested Builder that FareFamiliesData.builder() returns. The
 * builder rejects null lists and a null currency in each setter. Its build() names every property
 * never set before calling the private constructor. equals, hashCode and toString cover all four
 * properties, and equals accepts any FareFamiliesData. The lists are stored by reference, so later
 * changes to them show through the getters and alter equality and the hash.
 */
package com.evtetec.android.main.flights.fareFamilies.model;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.RequestData;

import java.util.ArrayList;

final class AutoValue_FareFamiliesData extends FareFamiliesData {

    /**
     * Serialization version for this class. Changing it makes instances serialized earlier
     * unreadable.
     */
    private static final long serialVersionUID = -4482020857140810090L;
    private final ArrayList<Combination> combinations;
    private final ArrayList<RequestData.RequestDirection> directions;
    private final boolean isMultiTicket;
    private final Currency currency;

    /**
     * Private, and only build() calls it, after its null checks, so every field is non-null.
     */
    private AutoValue_FareFamiliesData(
        ArrayList<Combination> combinations,
        ArrayList<RequestData.RequestDirection> directions,
        boolean isMultiTicket,
        Currency currency) {
        this.combinations = combinations;
        this.directions = directions;
        this.isMultiTicket = isMultiTicket;
        this.currency = currency;
    }

    @Override
    public ArrayList<Combination> combinations() {
        return combinations;
    }

    @Override
    public ArrayList<RequestData.RequestDirection> directions() {
        return directions;
    }

    @Override
    public boolean isMultiTicket() {
        return isMultiTicket;
    }

    @Override
    public Currency currency() {
        return currency;
    }

    @Override
    public String toString() {
        return "FareFamiliesData{"
            + "combinations=" + combinations + ", "
            + "directions=" + directions + ", "
            + "isMultiTicket=" + isMultiTicket + ", "
            + "currency=" + currency
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the getters, so any FareFamiliesData with equal properties counts as
        // equal. The fields are non-null, so these calls cannot throw a NullPointerException.
        if (o instanceof FareFamiliesData) {
            FareFamiliesData that = (FareFamiliesData) o;
            return (this.combinations.equals(that.combinations()))
                && (this.directions.equals(that.directions()))
                && (this.isMultiTicket == that.isMultiTicket())
                && (this.currency.equals(that.currency()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and then XORs in each field's hash, so field order matters, and
        // int overflow simply wraps around. The flag uses 1231 for true and 1237 for false, the
        // same values as Boolean.hashCode.
        int h = 1;
        h *= 1000003;
        h ^= combinations.hashCode();
        h *= 1000003;
        h ^= directions.hashCode();
        h *= 1000003;
        h ^= isMultiTicket ? 1231 : 1237;
        h *= 1000003;
        h ^= currency.hashCode();
        return h;
    }

    static final class Builder extends FareFamiliesData.Builder {
        private ArrayList<Combination> combinations;
        private ArrayList<RequestData.RequestDirection> directions;
        /**
         * Boxed so that null means never set. A primitive would default to false and slip past the
         * check in build().
         */
        private Boolean isMultiTicket;
        private Currency currency;

        Builder() {
        }

        @Override
        public FareFamiliesData.Builder setCombinations(ArrayList<Combination> combinations) {
            if (combinations == null) {
                throw new NullPointerException("Null combinations");
            }
            this.combinations = combinations;
            return this;
        }

        @Override
        public FareFamiliesData.Builder setDirections(ArrayList<RequestData.RequestDirection> directions) {
            if (directions == null) {
                throw new NullPointerException("Null directions");
            }
            this.directions = directions;
            return this;
        }

        @Override
        public FareFamiliesData.Builder setIsMultiTicket(boolean isMultiTicket) {
            // Autoboxed, so after this call the check in build() sees the flag as set.
            this.isMultiTicket = isMultiTicket;
            return this;
        }

        @Override
        public FareFamiliesData.Builder setCurrency(Currency currency) {
            if (currency == null) {
                throw new NullPointerException("Null currency");
            }
            this.currency = currency;
            return this;
        }

        @Override
        public FareFamiliesData build() {
            // Collects every missing name before throwing. With only currency set, the message
            // reads "Missing required properties: combinations directions isMultiTicket".
            if (this.combinations == null
                || this.directions == null
                || this.isMultiTicket == null
                || this.currency == null) {
                StringBuilder missing = new StringBuilder();
                if (this.combinations == null) {
                    missing.append(" combinations");
                }
                if (this.directions == null) {
                    missing.append(" directions");
                }
                if (this.isMultiTicket == null) {
                    missing.append(" isMultiTicket");
                }
                if (this.currency == null) {
                    missing.append(" currency");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_FareFamiliesData(
                this.combinations,
                this.directions,
                this.isMultiTicket,
                this.currency);
        }
    }
}
