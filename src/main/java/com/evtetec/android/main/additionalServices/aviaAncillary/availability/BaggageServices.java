/*
 * Describes one baggage offer as Gson reads it from JSON, with each field bound to the key named
 * in its @SerializedName. No setters are declared, so callers only read values after
 * deserialization. The nested types describe which passengers, trips and fares the offer applies
 * to and its price variants. They are inner, not static, classes, so each nested instance carries
 * a reference to its enclosing BaggageServices, and Java serialization writes that outer object
 * along with it.
 */
package com.evtetec.android.main.additionalServices.aviaAncillary.availability;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BaggageServices implements Serializable {

    private static final long serialVersionUID = -8805768779241866768L;

    /**
     * Stays 0 when the key is missing from the JSON, since a primitive int cannot hold null.
     */
    @SerializedName(value = "Number")
    private int number;

    @SerializedName(value = "Id")
    private String id;


    @SerializedName(value = "CacheId")
    private String cacheId;

    /**
     * A missing key leaves this false, so an offer reads as paid unless the JSON marks it free.
     */
    @SerializedName(value = "Free")
    private boolean free;

    /**
     * Kept as a string even though the name suggests a number, so no numeric parsing happens here.
     */
    @SerializedName(value = "CartItemNumber")
    private String cartItemNumber;


    @SerializedName(value = "Status")
    private String status;

    @SerializedName(value = "Pricing")
    private Pricing pricing;

    /**
     * Fare references link the offer to a fare by search id, fare number and ticket index; the
     * list is null if the key is absent.
     */
    @SerializedName(value = "FareRefs")
    private ArrayList<FareRefs> fareRefs;

    /**
     * Trip references place the offer on particular flight segments; the list is null if the key
     * is absent.
     */
    @SerializedName(value = "TripRefs")
    private ArrayList<TripRefs> tripRefs;

    @SerializedName(value = "AvailableForPassengers")
    private AvailavleForPassengers availavleForPassengers;


    public int getNumber() {
        return number;
    }

    public String getId() {
        return id;
    }

    public String getCacheId() {
        return cacheId;
    }

    public boolean isFree() {
        return free;
    }

    public String getCartItemNumber() {
        return cartItemNumber;
    }

    public String getStatus() {
        return status;
    }

    public Pricing getPricing() {
        return pricing;
    }

    public ArrayList<FareRefs> getFareRefs() {
        return fareRefs;
    }

    public ArrayList<TripRefs> getTripRefs() {
        return tripRefs;
    }

    public AvailavleForPassengers getAvailavleForPassengers() {
        return availavleForPassengers;
    }

    /**
     * Holds the passenger ids and passenger types the offer can be applied to. The class is
     * private, so code outside BaggageServices can receive it from the getter but cannot name its
     * type or read its fields.
     */
    private class AvailavleForPassengers implements Serializable {

        private static final long serialVersionUID = 4896001508801097861L;

        @SerializedName(value = "PassengerIds")
        private ArrayList<String> passengetIds;

        @SerializedName(value = "PassengerTypes")
        private ArrayList<String> passengerTypes;
    }

    /**
     * Identifies one flight segment by trip id, segment and direction indexes, flight number, date
     * and the two airports. Unlike its siblings it declares no serialVersionUID, so Java
     * serialization computes one from the class structure.
     */
    public class TripRefs implements Serializable {

        @SerializedName(value = "TripId")
        private String tripId;

        @SerializedName(value = "SegmentNumber")
        private int segmentNumber;

        @SerializedName(value = "DirectionIndex")
        private int directionIndex;

        @SerializedName(value = "FlightNumber")
        private int flightNumber;

        @SerializedName(value = "SearchDirectionIndex")
        private int searchDirectionIndex;

        @SerializedName(value = "SearchDirectionPartIndex")
        private int searchDirectionPartIndex;

        /**
         * The date is kept as the raw JSON string and is not parsed here.
         */
        @SerializedName(value = "Date")
        private String date;

        @SerializedName(value = "DepartureAirport")
        private String departureAirport;

        @SerializedName(value = "ArrivalAirport")
        private String ArrivalAirport;

        public String getTripId() {
            return tripId;
        }

        public int getSegmentNumber() {
            return segmentNumber;
        }

        public int getSearchDirectionPartIndex() {
            return searchDirectionPartIndex;
        }

        public int getSearchDirectionIndex() {
            return searchDirectionIndex;
        }

        public int getDirectionIndex() {
            return directionIndex;
        }

        public int getFlightNumber() {
            return flightNumber;
        }

        public String getDate() {
            return date;
        }

        public String getDepartureAirport() {
            return departureAirport;
        }

        public String getArrivalAirport() {
            return ArrivalAirport;
        }
    }

    /**
     * Points to a fare by the search that produced it, the fare number and the ticket index inside
     * that fare.
     */
    public class FareRefs implements Serializable {

        private static final long serialVersionUID = 3047275992418799982L;

        @SerializedName(value = "FareNumber")
        private int fareNumber;

        @SerializedName(value = "SearchId")
        private String searchId;

        @SerializedName(value = "TicketIndex")
        private int ticketIndex;

        public String getSearchId() {
            return searchId;
        }

        public int getFareNumber() {
            return fareNumber;
        }

        public int getTicketIndex() {
            return ticketIndex;
        }
    }

    /**
     * Wraps the list of price variants under the JSON key "Variants"; no accessor is declared, so
     * the list is reachable only from this file's package.
     */
    public class Pricing implements Serializable {

        private static final long serialVersionUID = -7276722680828319825L;

        @SerializedName(value = "Variants")
        ArrayList<PricingVariant> pricingVariants;


    }

}
