/*
 * Immutable record of one fare combination: its condition codes, fare id and integer price, built
 * through the nested Builder that FareFamiliesData.Combination.builder() returns. The setters
 * reject null codes and a null id, and build() refuses to run while any property was never set, so
 * every instance has non-null fields. equals and hashCode are computed over all three properties.
 */
package com.evtetec.android.main.flights.fareFamilies.model;

import java.util.ArrayList;

final class AutoValue_FareFamiliesData_Combination extends FareFamiliesData.Combination {
    private static final long serialVersionUID = -319290997569750719L;
    private final ArrayList<String> conditionCodes;
    private final String fareId;
    private final int price;

    /**
     * Private. Only build() calls it, after every property has been checked.
     */
    private AutoValue_FareFamiliesData_Combination(
        ArrayList<String> conditionCodes,
        String fareId,
        int price) {
        this.conditionCodes = conditionCodes;
        this.fareId = fareId;
        this.price = price;
    }

    @Override
    public ArrayList<String> conditionCodes() {
        return conditionCodes;
    }

    @Override
    public String fareId() {
        return fareId;
    }

    @Override
    public int price() {
        return price;
    }

    @Override
    public String toString() {
        return "Combination{"
            + "conditionCodes=" + conditionCodes + ", "
            + "fareId=" + fareId + ", "
            + "price=" + price
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FareFamiliesData.Combination) {
            FareFamiliesData.Combination that = (FareFamiliesData.Combination) o;
            // Because the fields are non-null, equals can be called on them directly. Price is
            // compared by value.
            return (this.conditionCodes.equals(that.conditionCodes()))
                && (this.fareId.equals(that.fareId()))
                && (this.price == that.price());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same scheme as FareFamiliesData: multiply by 1000003, then XOR in each field's hash. The
        // price itself acts as its hash, so a price of 500 XORs in 500.
        int h = 1;
        h *= 1000003;
        h ^= conditionCodes.hashCode();
        h *= 1000003;
        h ^= fareId.hashCode();
        h *= 1000003;
        h ^= price;
        return h;
    }

    static final class Builder extends FareFamiliesData.Combination.Builder {
        private ArrayList<String> conditionCodes;
        private String fareId;
        /**
         * Boxed so that build() can tell an unset price from a price of 0.
         */
        private Integer price;

        Builder() {
        }

        @Override
        public FareFamiliesData.Combination.Builder setConditionCodes(ArrayList<String> conditionCodes) {
            if (conditionCodes == null) {
                throw new NullPointerException("Null conditionCodes");
            }
            this.conditionCodes = conditionCodes;
            return this;
        }

        @Override
        public FareFamiliesData.Combination.Builder setFareId(String fareId) {
            if (fareId == null) {
                throw new NullPointerException("Null fareId");
            }
            this.fareId = fareId;
            return this;
        }

        @Override
        public FareFamiliesData.Combination.Builder setPrice(int price) {
            // Any int is accepted, including zero and negative values.
            this.price = price;
            return this;
        }

        @Override
        public FareFamiliesData.Combination build() {
            // For example, setting only fareId gives "Missing required properties: conditionCodes
            // price".
            if (this.conditionCodes == null
                || this.fareId == null
                || this.price == null) {
                StringBuilder missing = new StringBuilder();
                if (this.conditionCodes == null) {
                    missing.append(" conditionCodes");
                }
                if (this.fareId == null) {
                    missing.append(" fareId");
                }
                if (this.price == null) {
                    missing.append(" price");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_FareFamiliesData_Combination(
                this.conditionCodes,
                this.fareId,
                this.price);
        }
    }
}
