/*
 * An immutable AutoValue model of a multi-leg flight search request. It holds a synonym id, an
 * ordered list of directions, a travel class and three passenger counts. Each direction holds a
 * departure point, an arrival point and a date. Instances come only from the generated builders
 * reached through the static builder() methods. Both types are Serializable, and each carries its
 * own serialVersionUID.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.data;

import com.evtetec.android.main.flights.beans.TravelClass;
import com.google.auto.value.AutoValue;

import java.io.Serializable;
import java.util.ArrayList;

import org.threeten.bp.LocalDate;

@AutoValue
public abstract class RequestData implements Serializable {
    private static final long serialVersionUID = -1489733629581972571L;

    /**
     * Returns the AutoValue-generated builder. No property is marked nullable, so build() throws
     * unless every setter has been called with a value.
     */
    public static Builder builder() {
        return new AutoValue_RequestData.Builder();
    }


    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setSynonymId(String synonymId);

        public abstract Builder setDirections(ArrayList<RequestDirection> directions);

        public abstract Builder setTravelClass(TravelClass travelClass);

        public abstract Builder setAdtCount(int adt);

        public abstract Builder setCnnCount(int cnn);

        public abstract Builder setInfCount(int inf);

        public abstract RequestData build();
    }

    @AutoValue
    public abstract static class RequestDirection implements Serializable {
        private static final long serialVersionUID = -8117908151561689296L;

        /**
         * Same rule as the outer builder: departure point, arrival point and date must all be set
         * before build().
         */
        public static Builder builder() {
            return new AutoValue_RequestData_RequestDirection.Builder();
        }

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder setDeparturePoint(FlightsPointData data);

            public abstract Builder setArrivalPoint(FlightsPointData data);

            public abstract Builder setDate(LocalDate date);

            public abstract RequestDirection build();
        }

        public abstract FlightsPointData departurePoint();

        public abstract FlightsPointData arrivalPoint();

        public abstract LocalDate date();
    }

    public abstract String synonymId();

    public abstract ArrayList<RequestDirection> directions();

    public abstract TravelClass travelClass();

    /**
     * True for every travel class except E. The check compares enum constants by identity.
     */
    public boolean isNeedSplitByTravelClass(){
        return travelClass() != TravelClass.E;
    }

    public abstract int adtCount();

    public abstract int cnnCount();

    public abstract int infCount();
}
