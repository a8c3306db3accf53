/*
 * A route record filled by Gson: id, date, flight info, travel time, first and last departure, a
 * night-break flag, and the available tickets. Each ticket entry has a ticket type and a list of
 * prices, and each price carries a currency and an amount. In this code the fields are read only
 * through getters, and nothing assigns them after deserialization.
 */
package com.evtetec.core.beans.payment;

import com.evtetec.core.common.utils.Currency;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AeroExpressRouteBean implements Serializable {
    private static final long serialVersionUID = 413062774267588975L;

    @SerializedName("Id")
    private String id;

    @SerializedName("Date")
    private String aeroExpressDate;

    @SerializedName("Flight")
    private AeroExpressFlightInfo mAeroExpressFlightsInfo;

    @SerializedName("TravelTime")
    private String travelTime;

    @SerializedName("FirstDeparture")
    private String firstDeparture;

    @SerializedName("LastDeparture")
    private String lastDeparture;

    @SerializedName("IsNightBreak")
    private boolean isNightBreak;

    /**
     * This field has no default list, so it stays null when the JSON has no AvailableTickets key.
     */
    @SerializedName("AvailableTickets")
    private List<AvailableTickets> availableTickets;

    /**
     * Gson matches enum constants by name, so these names must equal the TicketType values in the
     * JSON exactly.
     */
    public enum TicketType {
        OneWay,
        RoundTrip
    }

    /**
     * A non-static inner class, so each ticket holds a reference to its enclosing route bean, and
     * Java serialization of a ticket writes that bean too.
     */
    public class AvailableTickets implements Serializable {
        private static final long serialVersionUID = -3994861061162023216L;

        @SerializedName("TicketType")
        private TicketType type;

        @SerializedName("Prices")
        private List<AeroExpressPrices> prices;

        public List<AeroExpressPrices> getPrices() {
            return prices;
        }

        public TicketType getType() {
            return type;
        }
    }

    /**
     * Also a non-static inner class, tied to an enclosing route bean in the same way as
     * AvailableTickets.
     */
    public class AeroExpressPrices implements Serializable {
        private static final long serialVersionUID = -429173307353030801L;

        @SerializedName("Currency")
        private Currency currency;

        /**
         * A whole-number amount, read together with the currency field above.
         */
        @SerializedName("Price")
        private long price;

        public Currency getCurrency() {
            return currency;
        }

        public long getPrice() {
            return price;
        }
    }

    public AeroExpressFlightInfo getAeroExpressFlightsInfo() {
        return mAeroExpressFlightsInfo;
    }

    public String getAeroExpressDate() {
        return aeroExpressDate;
    }

    public String getId() {
        return id;
    }

    public String getTravelTime() {
        return travelTime;
    }

    public String getFirstDeparture() {
        return firstDeparture;
    }

    public String getLastDeparture() {
        return lastDeparture;
    }

    public boolean isNightBreak() {
        return isNightBreak;
    }

    public List<AvailableTickets> getAvailableTickets() {
        return availableTickets;
    }
}
