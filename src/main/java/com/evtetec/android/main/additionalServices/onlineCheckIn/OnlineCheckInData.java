/*
 * Immutable AutoValue model of one online check-in order: its trips, order and ticket numbers,
 * insured person, status, price and currency, attachment, and cart state. Instances are built
 * through builder(), which returns the generated AutoValue_OnlineCheckInData.Builder. The
 * generated class holds the values and supplies equals, hashCode and toString.
 */
package com.evtetec.android.main.additionalServices.onlineCheckIn;

import androidx.annotation.Nullable;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuredData;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;
import com.google.auto.value.AutoValue;

import java.io.Serializable;
import java.util.ArrayList;

import org.threeten.bp.LocalDateTime;

@AutoValue
public abstract class OnlineCheckInData implements Serializable {

    private static final long serialVersionUID = -2789073248946920787L;

    public static Builder builder() {
        return new AutoValue_OnlineCheckInData.Builder();
    }

    @Nullable
    public abstract LocalDateTime openTimeToUtc();
    public abstract ArrayList<OnlineCheckInTripData> trips();
    public abstract String orderNumber();
    public abstract String ticketId();
    public abstract InsuredData insured();
    public abstract Status status();
    @Nullable
    public abstract String parentCartId();
    /**
     * Price is kept as a string, separate from currency.
     */
    @Nullable
    public abstract String price();
    public abstract Currency currency();
    /**
     * A primitive int with no default in the builder, so build() fails if it is never set, rather
     * than using 0.
     */
    public abstract int directionIndex();
    @Nullable
    public abstract String attachName();
    @Nullable
    public abstract String attachUrl();
    public abstract FlightsOrderData.CartState cartState();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setOpenTimeToUtc(LocalDateTime value);
        public abstract Builder setTrips(ArrayList<OnlineCheckInTripData> value);
        public abstract Builder setOrderNumber(String value);
        public abstract Builder setTicketId(String value);
        public abstract Builder setInsured(InsuredData value);
        public abstract Builder setStatus(Status value);
        public abstract Builder setParentCartId(String value);
        public abstract Builder setPrice(String value);
        public abstract Builder setCurrency(Currency value);
        public abstract Builder setDirectionIndex(int value);
        public abstract Builder setAttachName(String value);
        public abstract Builder setAttachUrl(String value);
        public abstract Builder setCartState(FlightsOrderData.CartState value);
        public abstract OnlineCheckInData build();

    }

    /**
     * Lifecycle states of a check-in. Java serialization stores enum constants by name, so
     * renaming one stops older serialized instances from being read.
     */
    public enum Status {
        InProgress,
        Reserved,
        Issued,
        Canceled,
        Canceling,
        ManualMode,
        Returned,
        Returning,
        Registered
    }
}
