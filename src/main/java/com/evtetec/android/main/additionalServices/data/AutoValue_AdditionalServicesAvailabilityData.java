/*
 * Immutable implementation of AdditionalServicesAvailabilityData. The nested Builder collects five
 * parts and rejects nulls in each setter, and build() checks that every part was set before
 * calling the private constructor. equals and hashCode compare all five fields in the same fixed
 * order, and toString prints them with their names. Because nulls are kept out on the way in,
 * equals and hashCode call methods on the fields without null checks.
 */
package com.evtetec.android.main.additionalServices.data;

import com.evtetec.android.network.parser.wrappers.AvailableActions;

final class AutoValue_AdditionalServicesAvailabilityData extends AdditionalServicesAvailabilityData {
    /**
     * Kept equal to the parent's value; changing it makes instances serialized earlier fail to
     * deserialize.
     */
    private static final long serialVersionUID = -8660633572591375582L;

    private final AvailableActions availableActions;

    private final InsurancesAvailabilityData insurancesAvailability;

    private final TravelInsurancesAvailabilityData travelInsurancesAvailability;

    private final OnlineCheckInAvailabilityData onlineCheckInAvailability;

    private final AviaAncillaryAvailabilityData aviaAncillaryAvailabilityData;

    /**
     * Private, so within this class instances come only from Builder.build(). The arguments are
     * stored as given, without copying.
     */
    private AutoValue_AdditionalServicesAvailabilityData(
            AvailableActions availableActions,
            InsurancesAvailabilityData insurancesAvailability,
            TravelInsurancesAvailabilityData travelInsurancesAvailability,
            OnlineCheckInAvailabilityData onlineCheckInAvailability,
            AviaAncillaryAvailabilityData aviaAncillaryAvailabilityData) {
        this.availableActions = availableActions;
        this.insurancesAvailability = insurancesAvailability;
        this.travelInsurancesAvailability = travelInsurancesAvailability;
        this.onlineCheckInAvailability = onlineCheckInAvailability;
        this.aviaAncillaryAvailabilityData = aviaAncillaryAvailabilityData;
    }

    @Override
    public AvailableActions availableActions() {
        return availableActions;
    }

    @Override
    public InsurancesAvailabilityData insurancesAvailability() {
        return insurancesAvailability;
    }

    @Override
    public TravelInsurancesAvailabilityData travelInsurancesAvailability() {
        return travelInsurancesAvailability;
    }

    @Override
    public OnlineCheckInAvailabilityData onlineCheckInAvailability() {
        return onlineCheckInAvailability;
    }

    @Override
    public AviaAncillaryAvailabilityData aviaAncillaryAvailabilityData() {
        return aviaAncillaryAvailabilityData;
    }

    @Override
    public String toString() {
        // Prints every field with its name, and each nested object contributes its own toString
        // output.
        return "AdditionalServicesAvailabilityData{"
                + "availableActions=" + availableActions + ", "
                + "insurancesAvailability=" + insurancesAvailability + ", "
                + "travelInsurancesAvailability=" + travelInsurancesAvailability + ", "
                + "onlineCheckInAvailability=" + onlineCheckInAvailability + ", "
                + "aviaAncillaryAvailabilityData=" + aviaAncillaryAvailabilityData
                + "}";
    }

    /**
     * Accepts any AdditionalServicesAvailabilityData, not just this class, and compares through
     * the other object's accessors. Each field's own equals decides, so two instances holding
     * distinct but equal sub-objects compare equal. The identity check is only a shortcut.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AdditionalServicesAvailabilityData) {
            AdditionalServicesAvailabilityData that = (AdditionalServicesAvailabilityData) o;
            return
                    this.availableActions.equals(that.availableActions())
                    && this.insurancesAvailability.equals(that.insurancesAvailability())
                    && this.travelInsurancesAvailability.equals(that.travelInsurancesAvailability())
                    && this.onlineCheckInAvailability.equals(that.onlineCheckInAvailability())
                    && this.aviaAncillaryAvailabilityData.equals(that.aviaAncillaryAvailabilityData());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, multiplies by 1000003 and XORs in each field's hash in the same order that
        // equals checks the fields; int overflow on the multiply simply wraps. The first step
        // gives 1000003 before the first XOR. Reordering the steps changes the result for fields
        // with different hashes, so the order must stay fixed.
        int h = 1;
        h *= 1000003;
        h ^= availableActions.hashCode();
        h *= 1000003;
        h ^= insurancesAvailability.hashCode();
        h *= 1000003;
        h ^= travelInsurancesAvailability.hashCode();
        h *= 1000003;
        h ^= onlineCheckInAvailability.hashCode();
        h *= 1000003;
        h ^= aviaAncillaryAvailabilityData.hashCode();
        return h;
    }

    /**
     * Mutable and holds no locks. Its fields start null until set, and each setter returns this
     * for chaining.
     */
    static final class Builder extends AdditionalServicesAvailabilityData.Builder {
        private AvailableActions availableActions;
        private InsurancesAvailabilityData insurancesAvailability;
        private TravelInsurancesAvailabilityData travelInsurancesAvailability;
        private OnlineCheckInAvailabilityData onlineCheckInAvailability;
        private AviaAncillaryAvailabilityData aviaAncillaryAvailabilityData;

        public AdditionalServicesAvailabilityData.Builder setAvailableActions(AvailableActions availableActions) {
            // Failing here, at the call that passed null, points at the caller that passed it
            // rather than at a later build().
            if (availableActions == null) {
                throw new NullPointerException("Null availableActions");
            }
            this.availableActions = availableActions;
            return this;
        }

        public AdditionalServicesAvailabilityData.Builder setInsurancesAvailability(InsurancesAvailabilityData insurancesAvailability) {
            if (insurancesAvailability == null) {
                throw new NullPointerException("Null insurancesAvailability");
            }
            this.insurancesAvailability = insurancesAvailability;
            return this;
        }

        public AdditionalServicesAvailabilityData.Builder setTravelInsurancesAvailability(TravelInsurancesAvailabilityData travelInsurancesAvailability) {
            if (travelInsurancesAvailability == null) {
                throw new NullPointerException("Null travelInsurancesAvailability");
            }
            this.travelInsurancesAvailability = travelInsurancesAvailability;
            return this;
        }

        public AdditionalServicesAvailabilityData.Builder setOnlineCheckInAvailability(OnlineCheckInAvailabilityData onlineCheckInAvailability) {
            if (onlineCheckInAvailability == null) {
                throw new NullPointerException("Null onlineCheckInAvailability");
            }
            this.onlineCheckInAvailability = onlineCheckInAvailability;
            return this;
        }

        public AdditionalServicesAvailabilityData.Builder setAviaAncillaryAvailabilityData(AviaAncillaryAvailabilityData aviaAncillaryAvailabilityData) {
            if (aviaAncillaryAvailabilityData == null) {
                throw new NullPointerException("Null aviaAncillaryAvailabilityData");
            }
            this.aviaAncillaryAvailabilityData = aviaAncillaryAvailabilityData;
            return this;
        }

        public AdditionalServicesAvailabilityData build() {
            // The combined test keeps the common path cheap, and only when something is missing
            // does the code build a message naming each absent property. builder() presets every
            // field, so this branch is reached only by a Builder created directly with new.
            if (this.availableActions == null
                    || this.insurancesAvailability == null
                    || this.travelInsurancesAvailability == null
                    || this.onlineCheckInAvailability == null
                    || this.aviaAncillaryAvailabilityData == null) {
                // Each name gets a leading space. With insurancesAvailability and
                // aviaAncillaryAvailabilityData unset, the message reads "Missing required
                // properties: insurancesAvailability aviaAncillaryAvailabilityData".
                StringBuilder missing = new StringBuilder();
                if (this.availableActions == null) {
                    missing.append(" availableActions");
                }
                if (this.insurancesAvailability == null) {
                    missing.append(" insurancesAvailability");
                }
                if (this.travelInsurancesAvailability == null) {
                    missing.append(" travelInsurancesAvailability");
                }
                if (this.onlineCheckInAvailability == null) {
                    missing.append(" onlineCheckInAvailability");
                }
                if (this.aviaAncillaryAvailabilityData == null) {
                    missing.append(" aviaAncillaryAvailabilityData");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // build() can be called repeatedly. Each call makes a new instance that shares the
            // sub-objects the builder currently holds.
            return new AutoValue_AdditionalServicesAvailabilityData(
                    this.availableActions,
                    this.insurancesAvailability,
                    this.travelInsurancesAvailability,
                    this.onlineCheckInAvailability,
                    this.aviaAncillaryAvailabilityData);
        }
    }

}
