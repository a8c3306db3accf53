/*
 * Holds the passenger counts for a search as an immutable AutoValue, together with the allowed
 * range for each count and the total cap. The builder copies those limits from the constants in
 * FlightsSearchParamsModel, so every instance carries them, and a bundled or stored copy keeps the
 * limits it was built with. The update methods add a delta to one count and return a new instance;
 * the limits are only stored here, not applied.
 */
package com.evtetec.android.main.flights.searchParams.model;

import com.google.auto.value.AutoValue;

import java.io.Serializable;

@AutoValue
public abstract class PassengersCountersData implements Serializable {

    private static final long serialVersionUID = 6466349437909334644L;

    public abstract int adtCount();

    public abstract int cnnCount();

    public abstract int infCount();

    public abstract int adtCountMinValue();

    public abstract int adtCountMaxValue();

    public abstract int cnnCountMinValue();

    public abstract int cnnCountMaxValue();

    public abstract int infCountMinValue();

    public abstract int infCountMaxValue();

    public abstract int maxTotalCountValue();

    /**
     * Counts are not set here; as with any AutoValue builder, build() throws until setAdtCount,
     * setCnnCount and setInfCount have been called, because every primitive property is required.
     */
    public static Builder builder() {
        return new AutoValue_PassengersCountersData.Builder()
                .setAdtCountMaxValue(FlightsSearchParamsModel.MAX_ADT_COUNT)
                .setCnnCountMaxValue(FlightsSearchParamsModel.MAX_CNN_COUNT)
                .setInfCountMaxValue(FlightsSearchParamsModel.MAX_INF_COUNT)
                .setAdtCountMinValue(FlightsSearchParamsModel.MIN_ADT_COUNT)
                .setCnnCountMinValue(FlightsSearchParamsModel.MIN_CNN_COUNT)
                .setInfCountMinValue(FlightsSearchParamsModel.MIN_INF_COUNT)
                .setMaxTotalCountValue(FlightsSearchParamsModel.MAX_PASSENGERS_COUNT);
    }

    abstract Builder toBuilder();

    /**
     * Example: adtCount 2 with delta -1 gives 1. The delta may be negative and the result is not
     * clamped to the stored limits.
     */
    PassengersCountersData updateAdtCount(int additionAdtCount) {
        return this.toBuilder().setAdtCount(this.adtCount() + additionAdtCount).build();
    }

    PassengersCountersData updateCnnCount(int additionCnnCount) {
        return this.toBuilder().setCnnCount(this.cnnCount() + additionCnnCount).build();
    }

    PassengersCountersData updateInfCount(int additionInfCount) {
        return this.toBuilder().setInfCount(this.infCount() + additionInfCount).build();
    }

    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder setAdtCount(int adtCount);

        public abstract Builder setCnnCount(int cnnCount);

        public abstract Builder setInfCount(int infCount);

        public abstract Builder setAdtCountMinValue(int adtCountMinValue);

        public abstract Builder setAdtCountMaxValue(int adtCountMaxValue);

        public abstract Builder setCnnCountMinValue(int cnnCountMinValue);

        public abstract Builder setCnnCountMaxValue(int cnnCountMaxValue);

        public abstract Builder setInfCountMinValue(int infCountMinValue);

        public abstract Builder setInfCountMaxValue(int infCountMaxValue);

        public abstract Builder setMaxTotalCountValue(int maxTotalCountValue);

        public abstract PassengersCountersData build();

    }

}
