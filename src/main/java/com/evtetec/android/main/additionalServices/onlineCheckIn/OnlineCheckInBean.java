/*
 * Describes an online check-in offer as read from JSON: a fare id plus, for each direction, its
 * trip ids, passengers and prices grouped by age category. The nested types are inner classes,
 * each mapped to the keys in its annotations.
 */
package com.evtetec.android.main.additionalServices.onlineCheckIn;

import com.evtetec.core.common.utils.Currency;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OnlineCheckInBean implements Serializable {

    private static final long serialVersionUID = -365369204684819887L;

    @SerializedName("FareId")
    public String fareId;

    @SerializedName("AvailableDirections")
    public ArrayList<AvailableDirection> availableDirections;

    public OnlineCheckInBean(){}

    /**
     * One direction of the offer. The passenger list starts empty, while prices and tripsIds start
     * null until they are filled.
     */
    public class AvailableDirection implements Serializable {

        @SerializedName("Prices")
        public AllPrice prices;

        @SerializedName("TripIds")
        public ArrayList<String> tripsIds;

        @SerializedName("Passengers")
        public ArrayList<PassengerData> passengerData;

        public AvailableDirection() {
            this.passengerData = new ArrayList<>();
        }
    }

    /**
     * Price lists keyed INF, ADT and CNN. These are the same names as the AgeType constants that
     * InsuredOnlineBean.getAgeType returns.
     */
    public class AllPrice implements Serializable {

        private static final long serialVersionUID = -2344852751239900277L;

        @SerializedName("INF")
        public ArrayList<Price> inf;

        @SerializedName("ADT")
        public ArrayList<Price> adt;

        @SerializedName("CNN")
        public ArrayList<Price> cnn;

        public AllPrice(){
            inf = new ArrayList<>();
            adt = new ArrayList<>();
            cnn = new ArrayList<>();
        }
        /**
         * Replaces a null list with a new empty one kept in the field. Callers therefore never get
         * null, and items they add stay in place. The other two getters work the same way.
         */
        public ArrayList<Price> getInf() {
            if (inf == null) inf = new ArrayList<>();
            return inf;
        }

        public ArrayList<Price> getAdt() {
            if (adt == null) adt = new ArrayList<>();
            return adt;
        }

        public ArrayList<Price> getCnn() {
            if (cnn == null) cnn = new ArrayList<>();
            return cnn;
        }
    }

    /**
     * A price with getters only: currency and amount arrive through the Currency and Amount keys
     * when deserialized, and amount stays 0 unless set.
     */
    public class Price implements Serializable {

        private static final long serialVersionUID = -2273146456331441302L;

        @SerializedName("Currency")
        private Currency currency;

        @SerializedName("Amount")
        private int amount;

        public Price(){
            super();
        }

        public Currency getCurrency() {
            return currency;
        }

        public int getAmount() {
            return amount;
        }
    }
}
