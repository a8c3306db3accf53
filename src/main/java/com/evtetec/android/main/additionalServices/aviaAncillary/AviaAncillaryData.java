/*
 * Abstract serializable value for one avia ancillary item, marked with @AutoValue so the AutoValue
 * library supplies AutoValue_AviaAncillaryData with its fields, equality and builder. Callers take
 * a builder from builder(), set properties and call build(), which rejects a missing ticketId, id,
 * cachedId, fareNumber or ticketIndex.
 */
package com.evtetec.android.main.additionalServices.aviaAncillary;

import com.evtetec.android.main.additionalServices.insurances.beans.InsuredData;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;

import com.google.auto.value.AutoValue;

import java.io.Serializable;

@AutoValue
public abstract class AviaAncillaryData implements Serializable{

    /**
     * Same value as the subclass AutoValue_AviaAncillaryData declares.
     */
    private final static long serialVersionUID = 1260342899876546341L;

    public static Builder builder() {
        return new AutoValue_AviaAncillaryData.Builder();
    }

    public abstract Status status();
    public abstract String ticketId();
    public abstract String passengerId();
    public abstract String baggageType();
    public abstract String cartItemNumber();
    public abstract FlightsOrderData.CartState cartState();
    public abstract String id();
    public abstract String cachedId();
    public abstract String searchId();
    public abstract int fareNumber();
    public abstract int ticketIndex();
    public abstract InsuredData insured();

    /**
     * Enum constants serialize by name, so renaming or removing one breaks reading stored values
     * while adding or reordering does not; toString of the data object prints these names.
     */
    public enum Status{
        InProgress,
        Reserved,
        Issued,
        Canceled,
        Canceling,
        ManualMode,
        Returned,
        Returning,
        Registered,
        Failed,
        Unknown
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder setStatus(Status status);
        public abstract Builder setTicketId(String ticketId);
        public abstract Builder setPassengerId(String passengerId);
        public abstract Builder setBaggageType(String baggageType);
        public abstract Builder setCartItemNumber(String cartItemNumber);
        public abstract Builder setCartState(FlightsOrderData.CartState cartState);
        public abstract Builder setId(String id);
        public abstract Builder setCachedId(String cachedId);
        public abstract Builder setSearchId(String searchId);
        /**
         * The int setters box into the builder's Integer fields, so calling them with 0 still
         * marks the property as set.
         */
        public abstract Builder setFareNumber(int fareNumber);
        public abstract Builder setTicketIndex(int ticketIndex);
        public abstract Builder setInsured(InsuredData insured);
        public abstract AviaAncillaryData build();
    }
}
