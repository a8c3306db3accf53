/*
 * An immutable description of one air company within a set of fares: its lowest price, the same
 * price for analytics, its code and name data, travel class, fare type, a map of linked fare ids,
 * and two fare counts. Instances are created only through builder(), which supplies
 * AutoValue_AirCompanyData.Builder. toBuilder copies every value into a new builder, which lets
 * createEmptyAirCompany reset only the fare-related parts. getMode classifies the company using
 * just the two counts.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.data;

import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.beans.TravelClass;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public abstract class AirCompanyData implements Serializable {

    private static final long serialVersionUID = 5992592828644524135L;

    public enum ComboMode {ONLY_THIS_AIR_COMPANY, ONLY_WITH_OTHER_AIR_COMPANIES, BOTH_THIS_AND_OTHERS_AIR_COMPANIES}

    public static Builder builder() {
        return new AutoValue_AirCompanyData.Builder();
    }

    public abstract long minPrice();

    public abstract double minPriceEurForAnalytic();

    public abstract CodeNameData info();

    public abstract TravelClass travelClass();

    public abstract FareData.Type faresType();

    /**
     * LinkedHashMap and LinkedHashSet keep insertion order, so keys and ids are iterated in the
     * order they were added.
     */
    public abstract LinkedHashMap<String, LinkedHashSet<String>> linkedFaresIds();

    public abstract int faresWithOnlyThisAirCompanyCount();

    public abstract int allFaresCount();

    abstract Builder toBuilder();

    /**
     * The price, info, travel class and fare type are kept, while the result gets a new empty map
     * and both counts set to zero, so its getMode is ONLY_WITH_OTHER_AIR_COMPANIES. The receiver
     * is not changed, because build creates a separate object.
     */
    public final AirCompanyData createEmptyAirCompany() {
        Builder builder = toBuilder();
        builder.setLinkedFaresIds(new LinkedHashMap<>());
        builder.setAllFaresCount(0);
        builder.setFaresWithOnlyThisAirCompanyCount(0);
        return builder.build();

    }

    /**
     * With only=3 and all=3 the mode is ONLY_THIS_AIR_COMPANY, and with only=2 and all=5 it is
     * BOTH_THIS_AND_OTHERS_AIR_COMPANIES. With only=0 the mode is ONLY_WITH_OTHER_AIR_COMPANIES
     * whatever allFaresCount holds, including zero.
     */
    public final ComboMode getMode() {
        ComboMode ret;
        ret = (faresWithOnlyThisAirCompanyCount() > 0) ?
                ((faresWithOnlyThisAirCompanyCount() == allFaresCount()) ?
                        ComboMode.ONLY_THIS_AIR_COMPANY :
                        ComboMode.BOTH_THIS_AND_OTHERS_AIR_COMPANIES)
                : ComboMode.ONLY_WITH_OTHER_AIR_COMPANIES;
        return ret;
    }

    public static abstract class Builder {

        public abstract Builder setMinPrice(long value);

        public abstract Builder setMinPriceEurForAnalytic(double value);

        public abstract Builder setInfo(CodeNameData value);

        public abstract Builder setTravelClass(TravelClass value);

        public abstract Builder setFaresType(FareData.Type value);

        public abstract Builder setLinkedFaresIds(LinkedHashMap<String, LinkedHashSet<String>> value);

        public abstract Builder setFaresWithOnlyThisAirCompanyCount(int value);

        public abstract Builder setAllFaresCount(int value);

        public abstract AirCompanyData build();
    }
}
