/*
 * Models a fare's online check-in data as Gson fills it from JSON. It holds a fare id and the
 * available directions, each with its trip ids, per-age prices and passengers. Prices are grouped
 * under the INF, ADT and CNN keys, the same codes that AgeType returns from
 * InsuredBean.getAgeType. The nested classes are inner rather than static, and they expose public
 * fields.
 */
package com.evtetec.core.beans.payment.beans;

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

    public class AvailableDirection implements Serializable {

        @SerializedName("TripIds")
        public ArrayList<String> tripsIds;

        @SerializedName("Prices")
        public AllPrice prices;

        @SerializedName("Passengers")
        public ArrayList<PassengerData> passengerData = new ArrayList<>();

    }


    public class AllPrice implements Serializable {

        private static final long serialVersionUID = -2344852751239900277L;
        @SerializedName("INF")
        public ArrayList<Price> inf = new ArrayList<>();

        @SerializedName("ADT")
        public ArrayList<Price> adt = new ArrayList<Price>();

        @SerializedName("CNN")
        public ArrayList<Price> cnn = new ArrayList<Price>();

        /**
         * A null list is replaced by an empty one and stored in the field. Callers can then
         * iterate without a null check, and every later call returns that same list. getAdt and
         * getCnn work the same way.
         */
        public ArrayList<Price> getInf() {
            if (this.inf == null) {
                this.inf = new ArrayList<>();
            }
            return this.inf;
        }

        public ArrayList<Price> getAdt() {
            if (this.adt == null) {
                this.adt = new ArrayList<>();
            }
            return this.adt;
        }

        public ArrayList<Price> getCnn() {
            if (this.cnn == null) {
                this.cnn = new ArrayList<>();
            }
            return this.cnn;
        }
    }

    public class Price implements Serializable {

        private static final long serialVersionUID = -2273146456331441302L;

        @SerializedName("Currency")
        private Currency currency;

        @SerializedName("Amount")
        private int amount;

        public Currency getCurrency() {
            return currency;
        }

        public int getAmount() {
            return amount;
        }
    }
}
