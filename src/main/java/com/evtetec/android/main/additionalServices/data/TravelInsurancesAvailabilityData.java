/*
 * Abstract value type whose availability is simply whether a TravelOfferAlfaStraBean offer is
 * present; the offer is optional and may be null.
 */
package com.evtetec.android.main.additionalServices.data;

import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelOfferAlfaStraBean;

import java.io.Serializable;

public abstract class TravelInsurancesAvailabilityData implements Serializable {
    private static final long serialVersionUID = -8660633572591375582L;

    public abstract TravelOfferAlfaStraBean offer();

    public final boolean isAvailable() {
        return offer() != null;
    }

    public static Builder builder() {
        // Sets no default, so an offer left unset stays null and isAvailable returns false.
        return new AutoValue_TravelInsurancesAvailabilityData.Builder();
    }

    public static abstract class Builder {

        public abstract Builder setOffer(TravelOfferAlfaStraBean offer);

        public abstract TravelInsurancesAvailabilityData build();
    }
}
