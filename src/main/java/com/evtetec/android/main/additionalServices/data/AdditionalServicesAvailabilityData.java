/*
 * Bundles the availability of four add-on services, plus an AvailableActions value, into one
 * serializable object built through a nested Builder. The static builder() presets every part to
 * an empty default. isAnyServicesAvailable asks each part's isAvailable in turn.
 */
package com.evtetec.android.main.additionalServices.data;

import com.evtetec.android.network.parser.wrappers.AvailableActions;

import java.io.Serializable;

public abstract class AdditionalServicesAvailabilityData implements Serializable {
    private static final long serialVersionUID = -8660633572591375582L;

    public abstract AvailableActions availableActions();

    public abstract InsurancesAvailabilityData insurancesAvailability();

    public abstract TravelInsurancesAvailabilityData travelInsurancesAvailability();

    public abstract OnlineCheckInAvailabilityData onlineCheckInAvailability();

    public abstract AviaAncillaryAvailabilityData aviaAncillaryAvailabilityData();

    /**
     * Stops at the first part that reports availability, and availableActions plays no part in the
     * result. With only the builder() defaults, every part is either empty or has no offer, so
     * this returns false.
     */
    public final boolean isAnyServicesAvailable() {
        return insurancesAvailability().isAvailable()
                || travelInsurancesAvailability().isAvailable()
                || onlineCheckInAvailability().isAvailable()
                || aviaAncillaryAvailabilityData().isAvailable();
    }

    /**
     * Every setter rejects null, so presetting all five parts lets build() succeed when the caller
     * sets none of them. It also lets callers replace only the parts they actually have.
     */
    public static Builder builder() {
        return new AutoValue_AdditionalServicesAvailabilityData.Builder()
                .setAvailableActions(AvailableActions.None)
                .setInsurancesAvailability(InsurancesAvailabilityData.builder().build())
                .setOnlineCheckInAvailability(OnlineCheckInAvailabilityData.builder().build())
                .setTravelInsurancesAvailability(TravelInsurancesAvailabilityData.builder().build())
                .setAviaAncillaryAvailabilityData(AviaAncillaryAvailabilityData.builder().build());
    }

    public static abstract class Builder {
        public abstract Builder setAvailableActions(AvailableActions availableActions);

        public abstract Builder setInsurancesAvailability(InsurancesAvailabilityData insurancesAvailability);

        public abstract Builder setTravelInsurancesAvailability(TravelInsurancesAvailabilityData travelInsurancesAvailability);

        public abstract Builder setOnlineCheckInAvailability(OnlineCheckInAvailabilityData onlineCheckInAvailability);

        public abstract Builder setAviaAncillaryAvailabilityData(AviaAncillaryAvailabilityData aviaAncillaryAvailabilityData);

        public abstract AdditionalServicesAvailabilityData build();
    }
}
