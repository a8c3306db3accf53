/*
 * Immutable holder of one ArrayList of AviaAncillaryAvailabilityBean, with a Builder that rejects
 * a null list. equals, hashCode and toString all work on that list. The list is stored and
 * returned by reference, so whoever keeps it can still change its contents, and with them equals
 * and hashCode.
 */
package com.evtetec.android.main.additionalServices.data;

import com.evtetec.android.main.additionalServices.aviaAncillary.AviaAncillaryAvailabilityBean;

import java.util.ArrayList;

final class AutoValue_AviaAncillaryAvailabilityData extends AviaAncillaryAvailabilityData {
    private static final long serialVersionUID = 9166605032557530342L;

    private final java.util.ArrayList<AviaAncillaryAvailabilityBean> aviaAncillaryBeans;

    private AutoValue_AviaAncillaryAvailabilityData(
            java.util.ArrayList<AviaAncillaryAvailabilityBean> aviaAncillaryBeans) {
        this.aviaAncillaryBeans = aviaAncillaryBeans;
    }

    @Override
    public ArrayList<AviaAncillaryAvailabilityBean> aviaAncillaryBeans() {
        return aviaAncillaryBeans;
    }

    @Override
    public String toString() {
        return "AviaAncillaryAvailabilityData{"
                + "aviaAncillaryBeans=" + aviaAncillaryBeans
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AviaAncillaryAvailabilityData) {
            AviaAncillaryAvailabilityData that = (AviaAncillaryAvailabilityData) o;
            // Delegates to ArrayList.equals, so two instances match when their lists hold equal
            // beans in the same order.
            return this.aviaAncillaryBeans.equals(that.aviaAncillaryBeans());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // An empty list has a List hash of 1, so the result is 1000003 ^ 1 = 1000002.
        h ^= aviaAncillaryBeans.hashCode();
        return h;
    }

    static final class Builder extends AviaAncillaryAvailabilityData.Builder {
        private java.util.ArrayList<AviaAncillaryAvailabilityBean> aviaAncillaryBeans;

        /**
         * Keeps the given list itself rather than a copy.
         */
        public AviaAncillaryAvailabilityData.Builder setAviaAncillaryBeans(java.util.ArrayList<AviaAncillaryAvailabilityBean> aviaAncillaryBeans) {
            if (aviaAncillaryBeans == null) {
                throw new NullPointerException("Null aviaAncillaryBeans");
            }
            this.aviaAncillaryBeans = aviaAncillaryBeans;
            return this;
        }

        public AviaAncillaryAvailabilityData build() {
            // Reachable only when a Builder is made without the empty list that builder()
            // supplies.
            if (this.aviaAncillaryBeans == null) {
                String missing = " aviaAncillaryBeans";
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_AviaAncillaryAvailabilityData(
                    this.aviaAncillaryBeans);
        }
    }

}
