/*
 * Immutable holder of an optional TravelOfferAlfaStraBean. Unlike the sibling value classes, its
 * builder accepts null and build() never fails. equals and hashCode handle a null offer
 * explicitly.
 */
package com.evtetec.android.main.additionalServices.data;

import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelOfferAlfaStraBean;

final class AutoValue_TravelInsurancesAvailabilityData extends TravelInsurancesAvailabilityData {
    private static final long serialVersionUID = -8660633572591375582L;

    private final TravelOfferAlfaStraBean offer;

    private AutoValue_TravelInsurancesAvailabilityData(
            TravelOfferAlfaStraBean offer) {
        this.offer = offer;
    }

    @Override
    public TravelOfferAlfaStraBean offer() {
        return offer;
    }

    @Override
    public String toString() {
        return "TravelInsurancesAvailabilityData{"
                + "offer=" + offer
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TravelInsurancesAvailabilityData) {
            TravelInsurancesAvailabilityData that = (TravelInsurancesAvailabilityData) o;
            // Two nulls count as equal, and a null offer here matches only a null offer on the
            // other side.
            return (this.offer == null ? that.offer() == null : this.offer.equals(that.offer()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // A null offer hashes as 0, so the result is 1000003 ^ 0 = 1000003.
        h ^= (offer == null) ? 0 : offer.hashCode();
        return h;
    }

    static final class Builder extends TravelInsurancesAvailabilityData.Builder {
        private TravelOfferAlfaStraBean offer;

        /**
         * There is no null check, so passing null clears an offer set earlier and leaves the
         * result unavailable.
         */
        public TravelInsurancesAvailabilityData.Builder setOffer(TravelOfferAlfaStraBean offer) {
            this.offer = offer;
            return this;
        }

        /**
         * Builds even if setOffer was never called, leaving offer null.
         */
        public TravelInsurancesAvailabilityData build() {
            return new AutoValue_TravelInsurancesAvailabilityData(
                    this.offer);
        }
    }

}
