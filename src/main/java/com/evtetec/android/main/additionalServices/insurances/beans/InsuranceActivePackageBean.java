/*
 * Holds one insurance package as Gson reads it from the keys named below: the package name, one
 * availability entry per ticket, and prices grouped by rate, then currency, then age type.
 * InsuranceAvailabilityBean walks these lists to find tickets that are not issued and to flatten
 * the level prices into nested maps. After parsing, the availability status is the only field that
 * can be changed.
 */
package com.evtetec.android.main.additionalServices.insurances.beans;

import com.evtetec.android.main.beans.AgeType;
import com.evtetec.android.main.additionalServices.beans.ServiceAvailabilityStatus;
import com.evtetec.core.common.utils.Currency;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InsuranceActivePackageBean implements Serializable{
    private static final long serialVersionUID = 5534123601975721365L;

    /**
     * Becomes the outermost key of the price map that InsuranceAvailabilityBean builds.
     */
    @SerializedName("PackageName")
    private InsurancePackageName packageName;

    /**
     * InsuranceAvailabilityBean.areAnyNotIssuedInsurances iterates this list with no null check,
     * so it must be present for each package given to that bean.
     */
    @SerializedName("Availability")
    private List<Availability> availability;

    /**
     * May be null or empty; then the package gets no entry in the flattened price map.
     */
    @SerializedName("LevelPrices")
    private List<LevelPrice> levelPrices;

    public InsurancePackageName getPackageName() {
        return packageName;
    }

    public List<Availability> getAvailability() {
        return availability;
    }

    public List<LevelPrice> getLevelPrices() {
        return levelPrices;
    }

    public class Availability implements Serializable{
        private static final long serialVersionUID = 4137856361067470841L;

        @SerializedName("TicketId")
        private String ticketId;

        @SerializedName("Status")
        private ServiceAvailabilityStatus status;

        public String getTicketId() {
            return ticketId;
        }

        public ServiceAvailabilityStatus getStatus() {
            return status;
        }

        /**
         * Lets a ticket's status be updated after parsing.
         */
        public void setStatus(ServiceAvailabilityStatus status) {
            this.status = status;
        }
    }

    /**
     * Conversion skips a level price whose rate is null or Unknown, or whose price list is null or
     * empty.
     */
    public class LevelPrice implements Serializable {
        private static final long serialVersionUID = -7631138903148444801L;

        @SerializedName("Rate")
        private InsuranceRate rate;

        @SerializedName("Prices")
        private List<Price> prices;

        public InsuranceRate getRate() {
            return rate;
        }

        public List<Price> getPrices() {
            return prices;
        }
    }

    /**
     * Prices for one currency; conversion merges both age-type lists into one map for that
     * currency.
     */
    public class Price implements Serializable{
        private static final long serialVersionUID = -1707061114831075351L;

        @SerializedName("Currency")
        private Currency currency;

        @SerializedName("AgeTypePrices")
        private List<AgeTypePrice> ageTypePrices;

        @SerializedName("PassengerPrices")
        private List<AgeTypePrice> passengerPrices;

        public Currency getCurrency() {
            return currency;
        }

        public List<AgeTypePrice> getAgeTypePrices() {
            return ageTypePrices;
        }

        public List<AgeTypePrice> getPassengerPrices() {
            return passengerPrices;
        }
    }

    public class AgeTypePrice implements Serializable{
        private static final long serialVersionUID = 308926669888941871L;

        @SerializedName("AgeType")
        private AgeType ageType;

        /**
         * Conversion keeps only values above 0, so a price of 0 means no entry for that age type.
         */
        @SerializedName("Price")
        private long price;

        public AgeType getAgeType() {
            return ageType;
        }

        public long getPrice() {
            return price;
        }
    }
}
