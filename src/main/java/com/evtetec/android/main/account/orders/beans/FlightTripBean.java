/*
 * Describes one flight segment of an order as Gson reads it from JSON. Each field is bound to a
 * capitalised key by @SerializedName, so the Java name may differ from the wire name: StartAirp
 * fills startAirport and Class fills travelClass. Countries, cities, airports, the carrier company
 * and the aircraft arrive as nested AllianceCompany objects, while times and terminals stay plain
 * strings. The setters let code build a segment by hand with the same fields instead of parsing
 * it.
 */
package com.evtetec.android.main.account.orders.beans;

import com.evtetec.android.main.account.beans.AllianceCompany;
import com.evtetec.android.network.parser.wrappers.OrderWrapper;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FlightTripBean implements Serializable {

    private static final long serialVersionUID = -8235493249449534800L;

    /**
     * The JSON key comes from the annotation, so a Java field can be renamed freely, but changing
     * an annotation string stops that value from being parsed. Gson leaves a field whose key is
     * missing at its default, which is null here.
     */
    @SerializedName("TripId")
    private String tripId;
    @SerializedName("TripNumber")
    private String tripNumber;
    @SerializedName("Carrier")
    private String carrier;
    @SerializedName("AirCompany")
    private AllianceCompany airCompany;
    @SerializedName("StartCountry")
    private AllianceCompany startCountry;
    @SerializedName("StartCity")
    private AllianceCompany startCity;
    @SerializedName("StartAirp")
    private AllianceCompany startAirport;
    @SerializedName("Airplane")
    private AllianceCompany airplane;
    @SerializedName("EndCountry")
    private AllianceCompany endCountry;
    @SerializedName("EndCity")
    private AllianceCompany endCity;
    @SerializedName("EndAirp")
    private AllianceCompany endAirport;
    @SerializedName("FlightNumber")
    private String flightNumber;
    @SerializedName("FlightTime")
    private String flightTime;
    @SerializedName("StartTime")
    private String startTime;
    @SerializedName("EndTime")
    private String endTime;
    @SerializedName("StartTerminal")
    private String startTerminal;
    @SerializedName("EndTerminal")
    private String endTerminal;
    @SerializedName("TimeOnEarth")
    private String timeOnEarth;
    @SerializedName("Class")
    private OrderWrapper.TravelFlightClass travelClass;
    /**
     * Primitive, so a missing Direction key leaves 0, which cannot be told apart from an explicit
     * 0.
     */
    @SerializedName("Direction")
    private int direction;
    /**
     * Null when the key is absent rather than an empty list, so readers must check before
     * iterating.
     */
    @SerializedName("StopList")
    private ArrayList<FlightTripStopBean> stopList;
    /**
     * StartSegmentCity and EndSegmentCity are separate keys from StartCity and EndCity and are
     * filled independently of them.
     */
    @SerializedName("StartSegmentCity")
    private AllianceCompany startSegmentCity;
    @SerializedName("EndSegmentCity")
    private AllianceCompany endSegmentCity;

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public void setTripNumber(String tripNumber) {
        this.tripNumber = tripNumber;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setAirCompany(AllianceCompany airCompany) {
        this.airCompany = airCompany;
    }

    public void setStartCountry(AllianceCompany startCountry) {
        this.startCountry = startCountry;
    }

    public void setStartCity(AllianceCompany startCity) {
        this.startCity = startCity;
    }

    public void setStartAirport(AllianceCompany startAirport) {
        this.startAirport = startAirport;
    }

    public void setAirplane(AllianceCompany airplane) {
        this.airplane = airplane;
    }

    public void setEndCountry(AllianceCompany endCountry) {
        this.endCountry = endCountry;
    }

    public void setEndCity(AllianceCompany endCity) {
        this.endCity = endCity;
    }

    public void setEndAirport(AllianceCompany endAirport) {
        this.endAirport = endAirport;
    }

    public void setStartSegmentCity(AllianceCompany startSegmentCity) {
        this.startSegmentCity = startSegmentCity;
    }

    public void setEndSegmentCity(AllianceCompany endSegmentCity) {
        this.endSegmentCity = endSegmentCity;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setFlightTime(String flightTime) {
        this.flightTime = flightTime;
    }

    /**
     * Writes startTime despite the longer method name. setEndDateAndTime likewise writes endTime.
     */
    public void setStartDateAndTimeTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndDateAndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setTravelClass(OrderWrapper.TravelFlightClass travelClass) {
        this.travelClass = travelClass;
    }

    public void setStartTerminal(String startTerminal) {
        this.startTerminal = startTerminal;
    }

    public void setEndTerminal(String endTerminal) {
        this.endTerminal = endTerminal;
    }

    public void setTimeOnEarth(String timeOnEarth) {
        this.timeOnEarth = timeOnEarth;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show up in this bean.
     */
    public void setStopList(ArrayList<FlightTripStopBean> stopList) {
        this.stopList = stopList;
    }
}
