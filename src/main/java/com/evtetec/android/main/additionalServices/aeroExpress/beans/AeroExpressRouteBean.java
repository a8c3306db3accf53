/*
 * Holds one airport express route as read from JSON by Gson: ids, travel and departure times as
 * strings, a night-break flag, the linked flight and the ticket options. Each AvailableTickets
 * entry pairs a TicketType with a list of prices, and each price is a long amount with its
 * Currency. The class exposes only getters, so values come from deserialization alone.
 */
package com.evtetec.android.main.additionalServices.aeroExpress.beans;

import com.evtetec.core.common.utils.Currency;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AeroExpressRouteBean implements Serializable {

    private static final long serialVersionUID = 413062774267588975L;
    @SerializedName("Id")
    private String id;
    @SerializedName("TravelTime")
    private String travelTime;
    @SerializedName("Date")
    private String aeroExpressDate;
    /**
     * Reuses AeroExpressFlightInfo, so the airport and arrival flag here drive the route label
     * text.
     */
    @SerializedName("Flight")
    private AeroExpressFlightInfo mAeroExpressFlightsInfo;
    @SerializedName("FirstDeparture")
    private String firstDeparture;
    @SerializedName("LastDeparture")
    private String lastDeparture;
    @SerializedName("IsNightBreak")
    private boolean isNightBreak;
    /**
     * Left null by Gson when the key is absent from the JSON, so callers should check before
     * iterating.
     */
    @SerializedName("AvailableTickets")
    private List<AvailableTickets> availableTickets;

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

    /**
     * Non-static inner class; Java serialization of an instance also writes the enclosing route,
     * which also implements Serializable.
     */
    public class AvailableTickets implements Serializable {

        private static final long serialVersionUID = -3994861061162023216L;

        @SerializedName("TicketType")
        private TicketType ticketType;
        @SerializedName("Prices")
        private List<AeroExpressPrices> prices;

        public List<AeroExpressPrices> getPrices() {
            return prices;
        }

        public TicketType getType() {
            return ticketType;
        }
    }

    public class AeroExpressPrices implements Serializable {
        private static final long serialVersionUID = -429173307353030801L;

        @SerializedName("Currency")
        private Currency currency;
        /**
         * Stored as a long and read together with the currency field.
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

    /**
     * Gson matches these constant names against the TicketType strings in the JSON.
     */
    public enum TicketType {
        OneWay,
        RoundTrip
    }

}
