/*
 * Keeps the passenger-notebook state in static objects created when the class loads, so it lasts
 * for the process and is shared by every screen that asks for it. There is one
 * NotebookPassengersModel and three nested holders, each reached through its own static getter.
 * All fields are public and mutable, so every reader gets the same collection objects.
 * NotebookFlightsRouter reads them when the notebook opens and replaces them in returnResult. The
 * constructor makes every collection empty and both flags false. A later write can store any
 * reference passed in, including null.
 */
package com.evtetec.android.main.flights.makeOrder.notebook.presenter;

import com.evtetec.android.main.additionalServices.data.AdditionalServicesAvailabilityData;
import com.evtetec.android.main.beans.PhoneData;
import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.BonusCardForAirCompanyData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.FlightsMakeOrderData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.PassengersCountersData;
import com.evtetec.android.refactor.model.passenger.PersonData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class NotebookPassengersModel {

    /**
     * The constructor is private, so getInstance returns the only NotebookPassengersModel there
     * is.
     */
    private static final NotebookPassengersModel instance = new NotebookPassengersModel();
    /**
     * These holders are separate objects from the outer instance. Their lists and maps with the
     * same names are different collections, so writing one does not change the other.
     */
    private static final CustomersAndPassengersModel customersAndPassengersInstance = new CustomersAndPassengersModel();
    private static final PresenterStateModel presenterStateModel = new PresenterStateModel();
    private static final ModelStateModel modelStateModel = new ModelStateModel();
    public ArrayList<PersonData> newPassengers;
    public ArrayList<PersonData> notebookPassengers;

    public HashMap<String, String> passengerSelectedPassports;
    public HashMap<String, BonusCardForAirCompanyData> passengerSelectedBonusCards;
    public HashMap<String, String> middleNamesForPassengers;

    public ArrayList<CodeNameData> allowedAirCompaniesFordBonusCards;

    public boolean isMiddleNameRule;
    /**
     * Despite the getter-like name, this is a plain field. NotebookFlightsRouter.getIsPytonRule
     * returns its value.
     */
    public boolean getIsPytonRule;

    public HashMap<String, Object> bundleData;

    public PassengersCountersData counters;

    /**
     * Set by the router's update methods to the passenger just sent to the details screen.
     * addNewPassenger leaves the old value in place.
     */
    public PersonData passenger;
    

    private NotebookPassengersModel() {
        bundleData = new HashMap<>();
        newPassengers = new ArrayList<>();
        notebookPassengers = new ArrayList<>();
        passengerSelectedPassports = new HashMap<>();
        passengerSelectedBonusCards = new HashMap<>();
        middleNamesForPassengers = new HashMap<>();
        allowedAirCompaniesFordBonusCards = new ArrayList<>();
        getIsPytonRule = false;
        isMiddleNameRule = false;
    }

    public static NotebookPassengersModel getInstance() {
        return instance;
    }

    public static CustomersAndPassengersModel getCustomersAndPassengersInstance() {
        return customersAndPassengersInstance;
    }

    public static PresenterStateModel getPresenterStateModelInstance() {
        return presenterStateModel;
    }

    public static ModelStateModel getModelStateModelInstance() {
        return modelStateModel;
    }

    /**
     * The static nested class has no reference to the outer singleton. Its single shared instance
     * comes from getCustomersAndPassengersInstance.
     */
    public static class CustomersAndPassengersModel {

        public FlightsMakeOrderData flightsMakeOrderData;

        public AdditionalServicesAvailabilityData additionalServicesAvailability;

        /**
         * Starts as an empty string rather than null, while phone and the two data objects start
         * as null until assigned.
         */
        public String email = "";
        public PhoneData phone;

        public ArrayList<PersonData> notebookPassengers = new ArrayList<>();
        public ArrayList<PersonData> newPassengers = new ArrayList<>();
        public ArrayList<CodeNameData> allowedAirCompaniesForBonusCards = new ArrayList<>();
        public HashMap<String, String> middleNamesForPassengers = new HashMap<>();
    }

    public static class PresenterStateModel {

        public PassengersCountersData passengersCounter;
        public HashMap<String, String> passengerSelectedPassports = new HashMap<>();
        public HashMap<String, BonusCardForAirCompanyData> passengerSelectedBonusCards = new HashMap<>();

        /**
         * As a HashSet, adding an id twice keeps one entry.
         */
        public HashSet<String> visiblePassengersIds = new HashSet<>();
    }

    public static class ModelStateModel {

        public ArrayList<PersonData> notebookPassengers = new ArrayList<>();
        public ArrayList<PersonData> newPassengers = new ArrayList<>();
        public HashMap<String, String> middleNamesForPassengers = new HashMap<>();
    }
}
