/*
 * Immutable value class holding three price tables, each keyed by Currency and then by AgeType,
 * with String values. Its Builder rejects null tables, and build() checks that all three were set.
 * equals, hashCode and toString cover the three tables in a fixed order, and the parent's
 * availability checks read their sizes. The maps are stored and returned by reference, without
 * copying, so later changes made through them alter this object's equality and hash.
 */
package com.evtetec.android.main.additionalServices.data;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.beans.AgeType;

import java.util.HashMap;

final class AutoValue_InsurancesAvailabilityData extends InsurancesAvailabilityData {
    private static final long serialVersionUID = -8660633572591375582L;

    /**
     * The outer key is Currency and the inner key is AgeType. An empty outer map is what the
     * parent's isCancelInsurancesAvailable treats as unavailable.
     */
    private final HashMap<Currency, HashMap<AgeType, String>> cancelPrices;

    /**
     * The standard and premium tables are checked separately, so either one being non-empty makes
     * fly insurance available.
     */
    private final HashMap<Currency, HashMap<AgeType, String>> flyStandardPrices;

    private final HashMap<Currency, HashMap<AgeType, String>> flyPremiumPrices;

    private AutoValue_InsurancesAvailabilityData(
            HashMap<Currency, HashMap<AgeType, String>> cancelPrices,
            HashMap<Currency, HashMap<AgeType, String>> flyStandardPrices,
            HashMap<Currency, HashMap<AgeType, String>> flyPremiumPrices) {
        this.cancelPrices = cancelPrices;
        this.flyStandardPrices = flyStandardPrices;
        this.flyPremiumPrices = flyPremiumPrices;
    }

    @Override
    public HashMap<Currency, HashMap<AgeType, String>> cancelPrices() {
        return cancelPrices;
    }

    @Override
    public HashMap<Currency, HashMap<AgeType, String>> flyStandardPrices() {
        return flyStandardPrices;
    }

    @Override
    public HashMap<Currency, HashMap<AgeType, String>> flyPremiumPrices() {
        return flyPremiumPrices;
    }

    @Override
    public String toString() {
        return "InsurancesAvailabilityData{"
                + "cancelPrices=" + cancelPrices + ", "
                + "flyStandardPrices=" + flyStandardPrices + ", "
                + "flyPremiumPrices=" + flyPremiumPrices
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the other object's accessors, so any InsurancesAvailabilityData with
        // equal tables matches. HashMap.equals compares entries regardless of insertion order and
        // recurses into the inner maps.
        if (o instanceof InsurancesAvailabilityData) {
            InsurancesAvailabilityData that = (InsurancesAvailabilityData) o;
            return
                    this.cancelPrices.equals(that.cancelPrices())
                    && this.flyStandardPrices.equals(that.flyStandardPrices())
                    && this.flyPremiumPrices.equals(that.flyPremiumPrices());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A map's hash is the sum of its entry hashes, so an empty table contributes 0. With all
        // three tables empty, the XORs change nothing and h is just 1000003 multiplied in three
        // times, wrapping on int overflow.
        int h = 1;
        h *= 1000003;
        h ^= cancelPrices.hashCode();
        h *= 1000003;
        h ^= flyStandardPrices.hashCode();
        h *= 1000003;
        h ^= flyPremiumPrices.hashCode();
        return h;
    }

    /**
     * Fields start null. The parent's builder() fills all three with new empty maps, so only a
     * Builder made directly with new can reach the missing-properties error.
     */
    static final class Builder extends InsurancesAvailabilityData.Builder {
        private HashMap<Currency, HashMap<AgeType, String>> cancelPrices;
        private HashMap<Currency, HashMap<AgeType, String>> flyStandardPrices;
        private HashMap<Currency, HashMap<AgeType, String>> flyPremiumPrices;

        public InsurancesAvailabilityData.Builder setCancelPrices(HashMap<Currency, HashMap<AgeType, String>> cancelPrices) {
            if (cancelPrices == null) {
                throw new NullPointerException("Null cancelPrices");
            }
            this.cancelPrices = cancelPrices;
            return this;
        }

        public InsurancesAvailabilityData.Builder setFlyStandardPrices(HashMap<Currency, HashMap<AgeType, String>> flyStandardPrices) {
            if (flyStandardPrices == null) {
                throw new NullPointerException("Null flyStandardPrices");
            }
            this.flyStandardPrices = flyStandardPrices;
            return this;
        }

        public InsurancesAvailabilityData.Builder setFlyPremiumPrices(HashMap<Currency, HashMap<AgeType, String>> flyPremiumPrices) {
            if (flyPremiumPrices == null) {
                throw new NullPointerException("Null flyPremiumPrices");
            }
            this.flyPremiumPrices = flyPremiumPrices;
            return this;
        }

        public InsurancesAvailabilityData build() {
            if (this.cancelPrices == null
                    || this.flyStandardPrices == null
                    || this.flyPremiumPrices == null) {
                // Lists every unset table with a leading space. If only cancelPrices was set, the
                // message reads "Missing required properties: flyStandardPrices flyPremiumPrices".
                StringBuilder missing = new StringBuilder();
                if (this.cancelPrices == null) {
                    missing.append(" cancelPrices");
                }
                if (this.flyStandardPrices == null) {
                    missing.append(" flyStandardPrices");
                }
                if (this.flyPremiumPrices == null) {
                    missing.append(" flyPremiumPrices");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_InsurancesAvailabilityData(
                    this.cancelPrices,
                    this.flyStandardPrices,
                    this.flyPremiumPrices);
        }
    }

}
