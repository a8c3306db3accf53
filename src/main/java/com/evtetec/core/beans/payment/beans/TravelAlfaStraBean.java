/*
 * Holds a travel-abroad insurance offer as parsed from JSON. It is a list of insurance entries,
 * each with a class, risk names and coverages. Each coverage carries a par value, daily rates,
 * currency, zone, offer id and Since, TillLo, TillHi and ExtraDuration values. Field names double
 * as JSON keys, capitals included, except for insuranceClass.
 */
package com.evtetec.core.beans.payment.beans;

import com.evtetec.core.common.utils.Currency;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TravelAlfaStraBean implements Serializable {

    private static final long serialVersionUID = -2491288279450061981L;
    private ArrayList<TravelAbroadInsurance> TravelAbroadInsurance;

    public ArrayList<TravelAbroadInsurance> getTravelAbroadInsurance() {
        return TravelAbroadInsurance;
    }

    /**
     * Reads only the first coverage of the first insurance entry. Both lists must be present and
     * non-empty, or the call throws.
     */
    public Coverage getCoverageInfo(){
        return getTravelAbroadInsurance().get(0).getCoverages().get(0);
    }

    public class TravelAbroadInsurance implements Serializable {

        private static final long serialVersionUID = 6648970331695232242L;
        private ArrayList<Coverage> Coverages;

        @SerializedName("Class")
        private String insuranceClass;

        /**
         * Risk names are kept as the plain strings received, with no parsing here.
         */
        private ArrayList<String> Risks;

        public String getInsuranceClass() {
            return insuranceClass;
        }

        public ArrayList<String> getRisks() {
            return Risks;
        }

        public ArrayList<Coverage> getCoverages() {
            return Coverages;
        }
    }

    public class Coverage implements Serializable {

        private static final long serialVersionUID = 5210034721436810999L;
        private long ParValue;
        /**
         * Both daily rates stay strings as received; nothing here parses them into numbers.
         */
        private String DailyRateEur;
        private String DailyRate;
        private Currency Currency;
        private String Zone;
        private String OfferId;
        private String Since;
        private String TillLo;
        private String TillHi;
        private String ExtraDuration;

        public long getParValue() {
            return ParValue;
        }

        public Currency getCurrency() {
            return Currency;
        }

        public String getDailyRate() {
            return DailyRate;
        }

        public String getDailyRateEur() {
            return DailyRateEur;
        }

        public String getZone() {
            return Zone;
        }

        public String getOfferId() {
            return OfferId;
        }

        public String getSince() {
            return Since;
        }

        public String getTillLo() {
            return TillLo;
        }

        public String getTillHi() {
            return TillHi;
        }

        public String getExtraDuration() {
            return ExtraDuration;
        }
    }
}
