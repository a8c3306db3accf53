/*
 * Holds a travel insurance offer as read by Gson: a list of insurance entries, each with a class,
 * risk names and coverages. A coverage carries an amount, currency, daily rates, zone, offer id
 * and duration bounds. Apart from insuranceClass, which is mapped from "Class", each field name is
 * used as the JSON key exactly as spelled. Every class is Serializable so instances can go through
 * Java serialization.
 */
package com.evtetec.android.main.additionalServices.travelInsurances.beans;

import com.evtetec.core.common.utils.Currency;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TravelAlfaStraBean implements Serializable {

    private static final long serialVersionUID = -2491288279450061981L;

    /**
     * Has no SerializedName, so this name is the JSON key Gson reads. Renaming the field silently
     * stops it from being filled.
     */
    private ArrayList<TravelAbroadInsurance> TravelAbroadInsurance;

    public ArrayList<TravelAbroadInsurance> getTravelAbroadInsurance() {
        return TravelAbroadInsurance;
    }

    /**
     * Reads index 0 of both lists, which is the one entry left after
     * TravelInsuranceAvailabilityBean.removeExternalRisksAndCoverages trims them. An empty list
     * throws IndexOutOfBoundsException, and a list absent from the JSON is null.
     */
    public Coverage getCoverageInfo() {
        return getTravelAbroadInsurance().get(0).getCoverages().get(0);
    }

    /*********************************************************************************************/
    /**********************************    Classes    ********************************************/
    /*********************************************************************************************/

    public class TravelAbroadInsurance implements Serializable {

        private static final long serialVersionUID = 6648970331695232242L;

        /**
         * Maps the JSON key "Class" onto a field with a different name, unlike the other fields
         * here.
         */
        @SerializedName("Class")
        private String insuranceClass;
        private ArrayList<String> Risks;
        private ArrayList<Coverage> Coverages;

        public TravelAbroadInsurance() {
        }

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

        /**
         * A primitive long, so it stays 0 when the key is absent. The String fields stay null
         * instead.
         */
        private long ParValue;
        private Currency Currency;
        private String DailyRate;
        private String DailyRateEur;
        private String Zone;
        private String OfferId;
        private String Since;
        private String TillLo;
        private String TillHi;
        private String ExtraDuration;

        public Coverage() {
        }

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
