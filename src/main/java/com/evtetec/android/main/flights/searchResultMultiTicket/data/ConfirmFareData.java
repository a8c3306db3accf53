/*
 * Carries the outcome of confirming a fare: optional price-change info and an optional list of
 * trips whose times changed, both set through the Builder and both allowed to be null.
 * isAnyUpdatesInFare reports whether either one is present.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.data;

import androidx.annotation.Nullable;

import com.evtetec.android.main.flights.beans.PriceChangeInfoBean;
import com.evtetec.android.main.flights.beans.TripsWithChangedTimeBean;
import com.google.auto.value.AutoValue;

import java.io.Serializable;
import java.util.ArrayList;

@AutoValue
public abstract class ConfirmFareData implements Serializable {

    @Nullable
    public abstract PriceChangeInfoBean priceChangeInfo();

    @Nullable
    public abstract ArrayList<TripsWithChangedTimeBean> tripsWithChangedTime();

    private static final long serialVersionUID = 4066844778309652071L;

    public static Builder builder() {
        return new AutoValue_ConfirmFareData.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder setPriceChangeInfo(@Nullable PriceChangeInfoBean value);

        public abstract Builder setTripsWithChangedTime(@Nullable ArrayList<TripsWithChangedTimeBean> value);

        public abstract ConfirmFareData build();
    }

    /**
     * Only null is tested, so an empty but non-null trips list still counts as an update.
     */
    public final boolean isAnyUpdatesInFare() {
        return priceChangeInfo() != null || tripsWithChangedTime() != null;
    }
}
