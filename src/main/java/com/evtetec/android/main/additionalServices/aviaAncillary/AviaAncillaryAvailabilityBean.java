/*
 * Abstract serializable values describing available avia ancillary offers: the outer type carries
 * an id, a cache id, fare references, a list of pricing variants and the passengers it applies to.
 * Each type exposes only accessors and a static builder() returning a concrete Builder, and
 * PricingVariant and FareRefs are nested values reached through the outer one's accessors.
 */
package com.evtetec.android.main.additionalServices.aviaAncillary;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.beans.PaySystemTag;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class AviaAncillaryAvailabilityBean implements Serializable {

    private final static long serialVersionUID = 5093757005424299008L;

    /**
     * Presets both list properties to fresh empty ArrayLists, so a caller that never adds variants
     * or passengers still gets empty lists rather than unset ones; each call creates new lists, so
     * separate builders share none.
     */
    public static Builder builder() {
        return new AutoValue_AviaAncillaryAvailabilityBean.Builder()
                .setPricingVariants(new ArrayList<PricingVariant>())
                .setAvailableForPassengers(new ArrayList<String>());
    }

    public abstract String id();
    public abstract String cacheId();
    public abstract FareRefs fareRefs();
    public abstract ArrayList<PricingVariant> pricingVariants();
    public abstract ArrayList<String> availableForPassengers();

    public static abstract class Builder {
        public abstract Builder setId(String id);
        public abstract Builder setCacheId(String cacheId);
        public abstract Builder setFareRefs(FareRefs value);
        public abstract Builder setPricingVariants(ArrayList<PricingVariant> value);
        public abstract Builder setAvailableForPassengers(ArrayList<String> availableForPassengers);
        public abstract AviaAncillaryAvailabilityBean build();
    }

    public static abstract class PricingVariant implements Serializable{

        private final static long serialVersionUID = 6397336035753272991L;

        /**
         * Unlike the outer builder() this presets nothing, so all eight PricingVariant properties
         * must be set, or build() throws IllegalStateException naming each missing one.
         */
        public static Builder builder() {
            return new AutoValue_AviaAncillaryAvailabilityBean_PricingVariant.Builder();
        }

        public abstract String pricingId();
        public abstract PaySystemTag paySystemTag();
        public abstract long amount();
        public abstract Currency currency();
        public abstract long amountCeiled();
        public abstract long amountWithoutPayCommission();
        public abstract long amountWithoutPayCommissionCeiled();
        public abstract long payCommissionAmount();

        public static abstract class Builder {
            public abstract Builder setPricingId(String pricingId);
            public abstract Builder setPaySystemTag(PaySystemTag paySystemTag);
            public abstract Builder setAmount(long amount);
            public abstract Builder setCurrency(Currency currency);
            public abstract Builder setAmountCeiled(long amountCeiled);
            public abstract Builder setAmountWithoutPayCommission(long amountWithoutPayCommission);
            public abstract Builder setAmountWithoutPayCommissionCeiled(long amountWithoutPayCommissionCeiled);
            public abstract Builder setPayCommissionAmount(long payCommissionAmount);
            public abstract PricingVariant build();
        }
    }

    public static abstract class FareRefs implements Serializable{

        private final static long serialVersionUID = 8400710101031506802L;
        public static  Builder builder() {
            return new AutoValue_AviaAncillaryAvailabilityBean_FareRefs.Builder();
        }

        /**
         * Fare references are held as strings here while AviaAncillaryData stores fareNumber and
         * ticketIndex as ints, so values moved between the two need conversion, and nothing here
         * enforces a numeric range.
         */
        public abstract String searchId();
        public abstract String fareNumber();
        public abstract String ticketIndex();

        public static abstract class Builder {
            public abstract Builder setSearchId(String searchId);
            public abstract Builder setFareNumber(String fareNumber);
            public abstract Builder setTicketIndex(String ticketIndex);
            public abstract FareRefs build();
        }
    }
}
