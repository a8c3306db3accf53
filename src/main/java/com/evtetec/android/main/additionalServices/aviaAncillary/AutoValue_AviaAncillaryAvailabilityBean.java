/*
 * Implements AviaAncillaryAvailabilityBean as an immutable value with five required properties:
 * cache id, id, fare references, pricing variants and the passengers it is available for.
 * Instances are made only through the nested Builder, whose setters reject null at once and whose
 * build checks that every property was set, so each field is non-null afterwards. equals, hashCode
 * and toString are based on all five properties, so instances can serve as keys and compare equal
 * across implementations of the abstract type.
 */
package com.evtetec.android.main.additionalServices.aviaAncillary;

import java.util.ArrayList;

final class AutoValue_AviaAncillaryAvailabilityBean extends AviaAncillaryAvailabilityBean {

    private static final long serialVersionUID = 5093757005424299008L;

    private final String cacheId;
    private final String id;
    private final FareRefs fareRefs;
    /**
     * The list passed to the builder is kept as is, not copied, so changing it later also changes
     * this object's equality and hash code.
     */
    private final ArrayList<PricingVariant> pricingVariants;
    private final ArrayList<String> availableForPassengers;

    /**
     * Private so that the Builder, which has already checked every argument for null, is the only
     * way to create an instance.
     */
    private AutoValue_AviaAncillaryAvailabilityBean(
            final String cacheId,
            final String id,
            final FareRefs fareRefs,
            final ArrayList<PricingVariant> pricingVariants,
            final ArrayList<String> availableForPassengers) {
        this.cacheId = cacheId;
        this.id = id;
        this.fareRefs = fareRefs;
        this.pricingVariants = pricingVariants;
        this.availableForPassengers = availableForPassengers;
    }

    @Override
    public String cacheId() {
        return cacheId;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public FareRefs fareRefs() {
        return fareRefs;
    }

    @Override
    public ArrayList<PricingVariant> pricingVariants() {
        return pricingVariants;
    }

    @Override
    public ArrayList<String> availableForPassengers() {
        return availableForPassengers;
    }

    @Override
    public String toString() {
        return "AviaAncillaryAvailabilityBean{"
                + "cacheId=" + cacheId + ", "
                + "id=" + id + ", "
                + "fareRefs=" + fareRefs + ", "
                + "pricingVariants=" + pricingVariants + ", "
                + "availableForPassengers=" + availableForPassengers
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the abstract accessors, so any AviaAncillaryAvailabilityBean with equal
        // values counts as equal, not only this class.
        if (o instanceof AviaAncillaryAvailabilityBean) {
            AviaAncillaryAvailabilityBean that = (AviaAncillaryAvailabilityBean) o;
            // Fields are non-null by construction, so equals is called on them directly; the lists
            // compare element by element in order.
            return cacheId.equals(that.cacheId())
                    && id.equals(that.id())
                    && fareRefs.equals(that.fareRefs())
                    && pricingVariants.equals(that.pricingVariants())
                    && availableForPassengers.equals(that.availableForPassengers());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field's hash, so field order
        // affects the result; for example, after the first two steps h is 1000003 ^
        // cacheId.hashCode(). Overflow simply wraps in int arithmetic.
        int h = 1;
        h *= 1000003;
        h ^= cacheId.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= fareRefs.hashCode();
        h *= 1000003;
        h ^= pricingVariants.hashCode();
        h *= 1000003;
        h ^= availableForPassengers.hashCode();
        return h;
    }

    /**
     * Collects properties one at a time; any setter may be called again to replace a value before
     * build.
     */
    static final class Builder extends AviaAncillaryAvailabilityBean.Builder {
        private ArrayList<String> availableForPassengers;
        private String cacheId;
        private FareRefs fareRefs;
        private String id;
        private ArrayList<PricingVariant> pricingVariants;

        @Override
        public AviaAncillaryAvailabilityBean.Builder setCacheId(final String cacheId) {
            if (cacheId == null) {
                throw new NullPointerException("Null cacheId");
            }
            this.cacheId = cacheId;
            return this;
        }

        @Override
        public AviaAncillaryAvailabilityBean.Builder setId(final String id) {
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }

        @Override
        public AviaAncillaryAvailabilityBean.Builder setFareRefs(final FareRefs fareRefs) {
            if (fareRefs == null) {
                throw new NullPointerException("Null fareRefs");
            }
            this.fareRefs = fareRefs;
            return this;
        }

        @Override
        public AviaAncillaryAvailabilityBean.Builder setPricingVariants(final ArrayList<PricingVariant> pricingVariants) {
            if (pricingVariants == null) {
                throw new NullPointerException("Null pricingVariants");
            }
            this.pricingVariants = pricingVariants;
            return this;
        }

        @Override
        public AviaAncillaryAvailabilityBean.Builder setAvailableForPassengers(final ArrayList<String> availableForPassengers) {
            if (availableForPassengers == null) {
                throw new NullPointerException("Null availableForPassengers");
            }
            this.availableForPassengers = availableForPassengers;
            return this;
        }

        @Override
        public AviaAncillaryAvailabilityBean build() {
            // All five must be set; otherwise the names of every missing property are collected
            // for one error message.
            if (cacheId != null && id != null && fareRefs != null && pricingVariants != null
                    && availableForPassengers != null) {
                return new AutoValue_AviaAncillaryAvailabilityBean(
                        cacheId,
                        id,
                        fareRefs,
                        pricingVariants,
                        availableForPassengers);
            }
            StringBuilder missing = new StringBuilder();
            if (cacheId == null) {
                missing.append(" cacheId");
            }
            if (id == null) {
                missing.append(" id");
            }
            if (fareRefs == null) {
                missing.append(" fareRefs");
            }
            if (pricingVariants == null) {
                missing.append(" pricingVariants");
            }
            if (availableForPassengers == null) {
                missing.append(" availableForPassengers");
            }
            // For example, with only cacheId and id set the message reads "Missing required
            // properties: fareRefs pricingVariants availableForPassengers".
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }
}
