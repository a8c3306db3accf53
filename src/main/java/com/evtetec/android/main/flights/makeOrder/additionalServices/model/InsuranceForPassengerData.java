/*
 * Declares the public shape of one passenger's insurance values: eleven read-only accessors and an
 * abstract Builder with a setter for each plus build(). Callers get a Builder from builder(),
 * which returns a new AutoValue_InsuranceForPassengerData.Builder each time, so every instance
 * they build is of that concrete class.
 */
package com.evtetec.android.main.flights.makeOrder.additionalServices.model;

import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceRate;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuredData;
import com.evtetec.android.main.beans.AgeType;

import java.io.Serializable;

/**
 * Implements Serializable, so built values can be written with Java serialization as long as their
 * field types allow it.
 */
public abstract class InsuranceForPassengerData implements Serializable {

    private static final long serialVersionUID = 3361366578306377761L;

    public static Builder builder() {
        return new AutoValue_InsuranceForPassengerData.Builder();
    }

    public abstract String passengerId();

    public abstract int passengerNumber();

    public abstract AgeType ageType();

    public abstract String id();

    public abstract String cacheId();

    public abstract Integer ticketIndex();

    public abstract Integer fareNumber();

    public abstract InsuredData insured();

    public abstract InsurancePackageName packageName();

    public abstract InsuranceRate rate();

    public abstract boolean isAvailable();

    public abstract static class Builder {

        public abstract Builder setPassengerId(String passengerId);

        public abstract Builder setPassengerNumber(int passengerNumber);

        public abstract Builder setAgeType(AgeType value);

        public abstract Builder setId(String value);

        public abstract Builder setCacheId(String value);

        public abstract Builder setTicketIndex(Integer value);

        public abstract Builder setFareNumber(Integer value);

        public abstract Builder setInsured(InsuredData value);

        public abstract Builder setPackageName(InsurancePackageName value);

        public abstract Builder setRate(InsuranceRate value);

        public abstract Builder setIsAvailable(boolean isAvailable);

        /**
         * Throws IllegalStateException when any of passengerNumber, ageType, insured, packageName,
         * rate or isAvailable has not been set.
         */
        public abstract InsuranceForPassengerData build();
    }
}
