/*
 * Describes one baggage ancillary service as Gson reads it from JSON: identifiers, a free flag, a
 * status, pricing variants and references to the fares, flight segments and passengers it applies
 * to. Each field maps to the JSON key given in its SerializedName, so renaming a Java field leaves
 * parsing unchanged while changing a key does not. The outer class and its nested classes declare
 * no setters, so their values come only from deserialization.
 */
package com.evtetec.core.beans.payment.availability;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BaggageServices implements Serializable {

    private static final long serialVersionUID = -8805768779241866768L;

    @SerializedName("Number")
    private int number;

    @SerializedName("Id")
    private int id;

    @SerializedName("CacheId")
    private String cacheId;

    /**
     * Primitive, so an absent Free key leaves it false.
     */
    @SerializedName("Free")
    private boolean free;

    @SerializedName("CartItemNumber")
    private String cartItemNumber;

    @SerializedName("Status")
    private String status;

    @SerializedName("Pricing")
    private Pricing pricing;

    @SerializedName("FareRefs")
    private ArrayList<FareRefs> fareRefs;

    @SerializedName("TripRefs")
    private ArrayList<TripRefs> tripRefs;

    /**
     * Lists the passenger ids and passenger types this service may be sold to; its type is private
     * to this class although the getter is public.
     */
    @SerializedName("AvailableForPassengers")
    private AvailavleForPassengers availavleForPassengers;

    public int getNumber() {
        return number;
    }

    public int getId() {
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

    private class AvailavleForPassengers implements Serializable {
        private static final long serialVersionUID = 4896001508801097861L;
        @SerializedName("PassengerIds")
        private ArrayList<String> passengetIds;
        @SerializedName("PassengerTypes")
        private ArrayList<String> passengerTypes;
    }

    /**
     * Points at one fare of a search by search id, fare number and ticket index. As a non-static
     * inner class, each instance holds a hidden reference to its enclosing BaggageServices, and
     * Java serialization writes that object along with it.
     */
    public class FareRefs implements Serializable {
        private static final long serialVersionUID = 3047275992418799982L;
        @SerializedName("SearchId")
        private String searchId;
        @SerializedName("FareNumber")
        private int fareNumber;
        @SerializedName("TicketIndex")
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
     * Identifies one flight segment the baggage applies to: trip id, segment and direction
     * indexes, flight number, date and the two airports; the date and airports stay as the raw
     * strings from JSON.
     */
    public class TripRefs implements Serializable {

        @SerializedName("TripId")
        private String tripId;

        @SerializedName("SegmentNumber")
        private int segmentNumber;

        @SerializedName("SearchDirectionPartIndex")
        private int searchDirectionPartIndex;

        @SerializedName("SearchDirectionIndex")
        private int searchDirectionIndex;

        @SerializedName("DirectionIndex")
        private int directionIndex;

        @SerializedName("FlightNumber")
        private int flightNumber;

        @SerializedName("Date")
        private String date;

        @SerializedName("DepartureAirport")
        private String departureAirport;

        @SerializedName("ArrivalAirport")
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
     * Wraps the list of price variants under the Variants key; the list field is package-private
     * and has no getter.
     */
    public class Pricing implements Serializable{
    private static final long serialVersionUID = -7276722680828319825L;
        @SerializedName("Variants")
    ArrayList<PricingVariant> pricingVariants;
    }
}
