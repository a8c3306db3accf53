/*
 * Loads, holds and checks the customer contact and passenger data for the first step of a flight
 * order, and sends that data to the presenter through callbacks. Data for a logged-in user arrives
 * through a chain of requests: the notebook of saved passengers, then the fare, then the airline
 * alliances. The alliances are used to build the list of carriers that accept bonus cards, and
 * only when that chain ends does the first-step screen get its data. Passengers entered locally,
 * passengers from the notebook, and per-passenger middle-name overrides are kept in separate
 * collections. Those collections survive recreation through a shared holder object and a database
 * cache. Later steps read from the same state: validating the selection, checking additional
 * services, and handing off to the services or payment step.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model;

import android.os.Bundle;

import com.evtetec.android.App;
import com.evtetec.android.basepages.mvp.auth.AuthModel;
import com.evtetec.android.common.utils.InputFilters;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.developer.DevActivity;
import com.evtetec.android.main.account.beans.AllianceCompany;
import com.evtetec.android.main.account.notebook.refactor.NewPassengersCache;
import com.evtetec.android.main.account.notebook.refactor.PassengerCache;
import com.evtetec.android.main.additionalServices.data.AdditionalServicesAvailabilityData;
import com.evtetec.android.main.beans.PhoneData;
import com.evtetec.android.main.buy.beans.AllianceBean;
import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.ScreenValidateError;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.interfaces.FlightsCustomerAndPassengersModelToPresenter;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.interfaces.FlightsCustomerAndPassengersPresenterToModel;
import com.evtetec.android.main.flights.makeOrder.notebook.presenter.NotebookPassengersModel;
import com.evtetec.android.main.flights.makeOrder.validate.ValidateResultBean;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerDeserialization;
import com.evtetec.android.network.mvp.VolleyHelper;
import com.evtetec.android.network.mvp.requests.AlliancesRequest;
import com.evtetec.android.network.mvp.requests.FlightsMakeOrderRequest;
import com.evtetec.android.network.mvp.requests.NotebookRequest;
import com.evtetec.android.network.mvp.requests.ServicesAvailabilityRequest;
import com.evtetec.android.network.mvp.requests.ValidateCustomerAndPassengersRequest;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.parser.errors.FlightsMakeOrderError;
import com.evtetec.android.network.requests.params.FlightsMakeOrderParams;
import com.evtetec.android.network.requests.params.ServicesAvailabilityParams;
import com.evtetec.android.network.requests.params.ValidateFareDocumentParams;
import com.evtetec.android.network.requests.params.ValidateFareParams;
import com.evtetec.android.network.requests.params.ValidateFarePassengerParams;
import com.evtetec.android.refactor.model.passenger.BonusCardData;
import com.evtetec.android.refactor.model.passenger.PassportData;
import com.evtetec.android.refactor.model.passenger.PersonData;
import com.evtetec.core.common.utils.Country;
import com.evtetec.core.common.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Set;

/**
 * Presenter calls come in through the presenter-to-model interface and answers go back through
 * getPresenter(). Nearly every data method reads flightsMakeOrderData, so those methods assume the
 * fare has already loaded.
 */
public class FlightsCustomerAndPassengersModel extends AuthModel implements FlightsCustomerAndPassengersPresenterToModel {

    private final static String TAG = FlightsCustomerAndPassengersModel.class.getSimpleName();

    private static final String EXTRAS_KEY_MODEL_EMAIL = "extras_key_model_email";
    private static final String EXTRAS_KEY_MODEL_PHONE = "extras_key_model_phone";
    private static final String EXTRAS_KEY_MODEL_NEW_PASSENGERS = "extras_key_model_new_passengers";
    private static final String EXTRAS_KEY_MODEL_NOTEBOOK_PASSENGERS = "extras_key_model_notebook_passengers";
    private static final String EXTRAS_KEY_MODEL_MAKE_ORDER_DATA = "extras_key_model_make_order_data";
    private static final String EXTRAS_KEY_MODEL_ALLOWED_AIR_COMPANIES_FOR_BONUS_CARDS = "extras_key_model_allowed_air_companies_for_bonus_cards";
    private static final String EXTRAS_KEY_MODEL_MIDDLE_NAMES_FOR_PASSENGERS = "extras_key_model_middle_names_for_passengers";
    private static final String EXTRAS_KEY_MODEL_ADDITIONAL_SERVICES_AVAILABILITY = "extras_key_model_additional_services_availability";

    /**
     * Customer contact details. They start as an empty string and an empty phone, are overwritten
     * by the notebook response, are edited through the update methods, and are reset by logout().
     */
    private String email;
    private PhoneData phone;
    /**
     * Filled only by appending, from the notebook response or the developer cache. Every path that
     * reloads the notebook therefore clears this list first, or the reload would duplicate
     * entries.
     */
    private final ArrayList<PersonData> notebookPassengers = new ArrayList<>();
    /**
     * Passengers typed in on this screen rather than loaded from the server. They are seeded from
     * NewPassengersCache in the constructor and written back in declinePerformingAllRequests().
     */
    private final ArrayList<PersonData> newPassengers = new ArrayList<>();
    /**
     * Stays null until the fare response arrives. sendDataForFirstStepToPresenter() does nothing
     * while it is null, but most other methods dereference it directly.
     */
    private FlightsMakeOrderData flightsMakeOrderData;
    /**
     * Stays null until the alliance step runs, and the fare listener uses that null to decide
     * whether alliances still need to be requested. Once built it holds the fare carriers plus the
     * members of their alliances, sorted by name.
     */
    private ArrayList<CodeNameData> allowedAirCompaniesForBonusCards;
    /**
     * Maps a passenger id to a middle name entered for this order. When validation parameters are
     * built, this value takes precedence over the passenger's stored middle name.
     */
    private final HashMap<String, String> middleNamesForPassengers = new HashMap<>();
    /**
     * Cached result of the services-availability request, reused by
     * getAdditionalServicesAvailability() until it is cleared. It stays null after a failed
     * request, so the next call asks the server again.
     */
    private AdditionalServicesAvailabilityData additionalServicesAvailability;

    /**
     * Parameters of the chosen fare, fixed at construction and sent unchanged with every fare
     * request.
     */
    private final FlightsMakeOrderParams fareParams;
    /**
     * Shared holder that keeps this model's state across onSaveState() and onRestoreSavedState().
     * The Bundle itself is passed only to the superclass.
     */
    private final NotebookPassengersModel.CustomersAndPassengersModel customersAndPassengersModel
            = NotebookPassengersModel.getCustomersAndPassengersInstance();
    private final boolean isPytonRule = false;

    private FlightsMakeOrderRequest flightsMakeOrderRequest;
    private NotebookRequest notebookRequest;
    private AlliancesRequest alliancesRequest;
    private ValidateCustomerAndPassengersRequest validateRequest;
    private ServicesAvailabilityRequest servicesAvailabilityRequest;

    /**
     * Starts with empty contact data and whatever new passengers were cached by an earlier
     * instance. Nothing is requested here.
     */
    public FlightsCustomerAndPassengersModel(FlightsCustomerAndPassengersModelToPresenter presenter,
                                             FlightsMakeOrderParams fareParams) {
        super(presenter);
        this.fareParams = fareParams;
        email = "";
        phone = PhoneData.createNewEmptyPhoneData();
        // A missing cache, a null list or an empty list all leave newPassengers empty.
        final NewPassengersCache cache = DatabaseFactory.INSTANCE.getObjectFirst(NewPassengersCache.class);
        if (cache != null && cache.getNewPassengers() != null && cache.getNewPassengers().size() > 0) {
            newPassengers.addAll(cache.getNewPassengers());
        }
    }

    @Override
    public String getModelTag() {
        return TAG;
    }

    @Override
    public FlightsCustomerAndPassengersModelToPresenter getPresenter() {
        return (FlightsCustomerAndPassengersModelToPresenter) super.getPresenter();
    }

    /**
     * Hands field references, not copies, to the shared holder, so later changes to these
     * collections are visible through the holder.
     */
    @Override
    public void onSaveState(Bundle bundle) {
        super.onSaveState(bundle);
        customersAndPassengersModel.email = this.email;
        customersAndPassengersModel.phone = this.phone;
        customersAndPassengersModel.flightsMakeOrderData = this.flightsMakeOrderData;
        customersAndPassengersModel.notebookPassengers = this.notebookPassengers;
        customersAndPassengersModel.newPassengers = this.newPassengers;
        customersAndPassengersModel.allowedAirCompaniesForBonusCards = this.allowedAirCompaniesForBonusCards;
        customersAndPassengersModel.middleNamesForPassengers = this.middleNamesForPassengers;
        customersAndPassengersModel.additionalServicesAvailability = this.additionalServicesAvailability;
    }

    /**
     * Scalars and the fare are reassigned directly. The three final collections cannot be
     * reassigned, so their contents are replaced instead.
     */
    @Override
    public void onRestoreSavedState(Bundle bundle) {
        super.onRestoreSavedState(bundle);
        this.email = customersAndPassengersModel.email;
        this.phone = customersAndPassengersModel.phone;
        this.flightsMakeOrderData = customersAndPassengersModel.flightsMakeOrderData;
        this.allowedAirCompaniesForBonusCards = customersAndPassengersModel.allowedAirCompaniesForBonusCards;
        this.additionalServicesAvailability = customersAndPassengersModel.additionalServicesAvailability;

        this.notebookPassengers.clear();
        this.notebookPassengers.addAll(customersAndPassengersModel.notebookPassengers);
        this.newPassengers.clear();
        this.newPassengers.addAll(customersAndPassengersModel.newPassengers);
        this.middleNamesForPassengers.clear();
        this.middleNamesForPassengers.putAll(customersAndPassengersModel.middleNamesForPassengers);
    }

    /**
     * The cache table is cleared before anything is inserted, so it holds at most this one
     * snapshot. An empty newPassengers list leaves the table empty, and the constructor then finds
     * nothing to restore.
     */
    @Override
    public void declinePerformingAllRequests() {
        DatabaseFactory.INSTANCE.clearTable(NewPassengersCache.class);
        if (newPassengers.size() > 0) {
            NewPassengersCache cache = new NewPassengersCache(newPassengers);
            DatabaseFactory.INSTANCE.insert(cache, NewPassengersCache.class);
        }

        super.declinePerformingAllRequests();
    }

    /**
     * Also passes whether the fare carries issue rules, so the edit screen knows it must ask for
     * the passport issue city and date.
     */
    private void sendNewPassengerWithPassportForEditToPresenter(PersonData personData, String passportId, boolean isNewPassenger) {
        getPresenter().onGetNewPassengerWithPassportForEdit(personData, passportId, flightsMakeOrderData.fare().containIssuedRules(), isNewPassenger);
    }

    private void sendNewPassengerForEditToPresenter(PersonData personData) {
        getPresenter().onGetNewPassengerForEdit(personData);
    }

    private void sendNotebookPassengerForEditToPresenter(PersonData personData) {
        getPresenter().onGetNotebookPassengerForEdit(personData);
    }

    private void notifyPresenterCannotEditPassenger() {
        //for notebook Passengers (Corporators)
        getPresenter().onCannotEditPassenger();
    }

    private void sendAllDocumentsForPassengerToPresenter(String id, ArrayList<PassportData> passportsList) {
        getPresenter().onGetAllDocumentsForPassenger(id, passportsList);
    }

    private void confirmToAllowSelectPassengerToPresenter(PersonData personData) {
        getPresenter().onConfirmToAllowSelectPassenger(personData);
    }

    private void confirmToAllowSelectPassportForPassengerToPresenter(String id, String passportId) {
        getPresenter().onConfirmToAllowSelectPassportForPassenger(id, passportId);
    }

    private void notifyStubOfMiddleNameRulePhysicToPresenter(String id) {
        getPresenter().onStubOfMiddleNameRulePhysic(id);
    }

    private void notifyStubOfPytonRulePhysicToPresenter(String id, String passportId) {
        getPresenter().onStubOfPytonRulePhysic(id, passportId);
    }

    private void notifyStubOfPytonRuleCorporatorToPresenter(String id, String passportId) {
        getPresenter().onStubOfPytonRuleCorporator(id, passportId);
    }

    private void notifyStubOfMiddleNameRuleCorporatorToPresenter(String id, String middleName) {
        getPresenter().onStubOfMiddleNameRuleCorporator(id, middleName);
    }

    private void sendAllowedBonusCardsForPassengerToPresenter(String id, ArrayList<BonusCardForAirCompanyData> allowedBonusCardsForPassenger) {
        getPresenter().onGetAllowedBonusCardsForPassenger(id, allowedBonusCardsForPassenger);
    }

    /**
     * The variant sent depends on the session. A guest sees only new passengers, a private
     * ("physic") user sees new and notebook passengers, and a corporate user sees only notebook
     * passengers. Nothing is sent before the fare exists.
     */
    private void sendDataForFirstStepToPresenter() {
        if (flightsMakeOrderData != null) {
            if (!SessionManager.hasDataForAuth()) {
                getPresenter().onGetDataForFirstStepNotLoggedPhysic(email, phone, newPassengers,
                        flightsMakeOrderData, allowedAirCompaniesForBonusCards, middleNamesForPassengers);
            } else if (SessionManager.getIsPhysic()) {
                getPresenter().onGetDataForFirstStepPhysic(email, phone,
                        newPassengers, notebookPassengers, flightsMakeOrderData,
                        allowedAirCompaniesForBonusCards, middleNamesForPassengers);
            } else {
                getPresenter().onGetDataForFirstStepCorporator(email, phone,
                        notebookPassengers, flightsMakeOrderData, allowedAirCompaniesForBonusCards,
                        middleNamesForPassengers);
            }
        }
    }

    private void sendDataForTicketDetailsToPresenter(FlightsMakeOrderData flightsMakeOrderData) {
        getPresenter().onGetDataForTicketDetails(flightsMakeOrderData);
    }

    private void sendInfoForNotebookToPresenter(ArrayList<PersonData> newPassengers,
                                                ArrayList<PersonData> notebookPassengers,
                                                ArrayList<CodeNameData> allBonusCardCompanies,
                                                boolean isAvailableAddMiddleNameRule,
                                                HashMap<String, String> middleNamesForPassengers,
                                                boolean isAvailableNotChangePassportsRuleForPython) {
        getPresenter().onGetInfoForNotebook(newPassengers, notebookPassengers,
                allBonusCardCompanies, isAvailableAddMiddleNameRule,
                middleNamesForPassengers, isAvailableNotChangePassportsRuleForPython);
    }

    private void sendErrorDifferentUserToPresenter(int code) {
        getPresenter().onErrorDifferentUser(code);
    }

    private void notifyDataNotValidToPresenter(ScreenValidateError screenValidateError) {
        getPresenter().onDataValidationError(screenValidateError);
    }

    private void confirmCustomerInfoValidToPresenter() {
        getPresenter().onConfirmCustomerInfoValid();
    }

    private void confirmSelectedPassengersValidToPresenter() {
        getPresenter().onSelectedPassengerValid();
    }

    private void notifySelectedPassengersNotValidToPresenter(ValidateResultBean validateResult, ArrayList<PersonData> selectedPassengers) {
        getPresenter().onSelectedPassengerNotValid(validateResult, selectedPassengers);
    }

    private void sendAdditionalServicesAvailabilityToPresenter(boolean isAdditionalServicesAvailable) {
        getPresenter().onGetAdditionalServicesAvailability(isAdditionalServicesAvailable);
    }

    private void sendDataForForAdditionalServicesStepToPresenter(FlightsMakeOrderData flightsMakeOrderData, String email, PhoneData phone,
                                                                 ArrayList<PersonData> allSelectedPassengers,
                                                                 ArrayList<CodeNameData> allowedAirCompaniesForBonusCards,
                                                                 AdditionalServicesAvailabilityData additionalServicesAvailability,
                                                                 HashMap<String, String> middleNamesForPassengers) {
        getPresenter().onGetDataForAdditionalServicesStep(flightsMakeOrderData, email,
                phone, allSelectedPassengers,
                allowedAirCompaniesForBonusCards,
                additionalServicesAvailability,
                middleNamesForPassengers);
    }


    private void sendDataForForPaymentStepToPresenter(FlightsMakeOrderData flightsMakeOrderData, String email, PhoneData phone,
                                                      ArrayList<PersonData> allSelectedPassengers,
                                                      ArrayList<CodeNameData> allowedAirCompaniesForBonusCards,
                                                      HashMap<String, String> middleNamesForPassengers) {
        getPresenter().onGetDataForPaymentStep(flightsMakeOrderData, email,
                phone, allSelectedPassengers,
                allowedAirCompaniesForBonusCards,
                middleNamesForPassengers);
    }

    /**
     * New passengers are searched first and, when one matches, returned at once for editing.
     * Notebook passengers are searched next, and for them the outcome depends on the account type.
     */
    @Override
    public void getPassengerToEditById(String id) {
        for (PersonData personData : newPassengers) {
            if (personData.getId().equals(id)) {
                sendNewPassengerForEditToPresenter(personData);
                return;
            }
        }
        for (PersonData personData : notebookPassengers) {
            if (personData.getId().equals(id)) {
                //when is physic, than can edit passports and their info
                if (SessionManager.getIsPhysic()) {
                    sendNotebookPassengerForEditToPresenter(personData);
                } else {
                    // A corporate user may not edit notebook data. If no passport is blocked by
                    // the middle-name rule, the presenter is told editing is impossible. Otherwise
                    // it is asked to collect a middle name, prefilled with any stored override or
                    // an empty string.
                    if (isNoPassportToStubFromMiddleName(personData)) {
                        notifyPresenterCannotEditPassenger();
                    } else {
                        //notify that has to select one of passports and update/add its data
                        notifyStubOfMiddleNameRuleCorporatorToPresenter(id, middleNamesForPassengers.containsKey(id) ? middleNamesForPassengers.get(id) : "");
                    }
                }
                break;
            }
        }
    }

    /**
     * The boolean tells the presenter which list the passenger came from: true for a new
     * passenger, false for a notebook one. An id found in neither list produces no callback.
     */
    @Override
    public void getPassengerWithPassportToEditById(String passengerId, String passportId) {
        for (PersonData personData : newPassengers) {
            if (personData.getId().equals(passengerId)) {
                sendNewPassengerWithPassportForEditToPresenter(personData, passportId, true);
                return;
            }
        }
        for (PersonData personData : notebookPassengers) {
            if (personData.getId().equals(passengerId)) {
                sendNewPassengerWithPassportForEditToPresenter(personData, passportId, false);
                break;
            }
        }
    }

    /**
     * Reports whether the fare requires passport issue data, the rule checked by
     * canSelectPassengersWithCurrentPassport().
     */
    @Override
    public boolean sendPytonRuleToPresenter() {
        return flightsMakeOrderData.fare().containIssuedRules();
    }

    /**
     * Replaces the passenger with the same id in newPassengers, or appends it when no id matches.
     * The screen is then refreshed and, for a logged-in user, the notebook is fetched again.
     */
    @Override
    public void saveUpdatedNewPassengerData(PersonData personData) {
        getPresenter().showLoader(true);
        if (!saveUpdatedPassengerData(personData, newPassengers)) {
            //can't find for update
            newPassengers.add(personData);
        }
        //notebook has to be reloaded too
        notebookPassengers.clear();
        sendDataForFirstStepToPresenter();
        // Guests have no notebook, so for them the list simply stays empty after the clear.
        if (SessionManager.hasDataForAuth()) {
            getPresenter().showLoader(true);
            requestPassengersAndUserInfo();
        }
    }

    @Override
    public void saveUpdatedNotebookPassengerData(PersonData personData) {
        getPresenter().showLoader(true);
        //that have to be reloaded
        notebookPassengers.clear();
        sendDataForFirstStepToPresenter();
        if (SessionManager.hasDataForAuth()) {
            getPresenter().showLoader(true);
            requestPassengersAndUserInfo();
        }
    }

    /**
     * The screen is refreshed before the notebook is cleared, so that refresh still shows the old
     * notebook entries. The reload that follows replaces them.
     */
    @Override
    public void deleteNewPassenger(String id) {
        deletePassenger(id, newPassengers);
        sendDataForFirstStepToPresenter();
        //When deleted a new Passenger, than update notebook
        notebookPassengers.clear();
        if (SessionManager.hasDataForAuth()) {
            getPresenter().showLoader(true);
            requestPassengersAndUserInfo();
        }
    }

    /**
     * The single delete is followed by a full clear, so the notebook shown afterwards is whatever
     * the server returns. A guest is left with an empty notebook until the next load.
     */
    @Override
    public void deleteNotebookPassenger(String id) {
        deletePassenger(id, notebookPassengers);
        middleNamesForPassengers.remove(id);
        //that must be reloaded, too
        notebookPassengers.clear();
        sendDataForFirstStepToPresenter();
        if (SessionManager.hasDataForAuth()) {
            getPresenter().showLoader(true);
            requestPassengersAndUserInfo();
        }
    }

    /**
     * Both lists are searched without returning early. An id present in both lists therefore
     * produces two callbacks, notebook first.
     */
    @Override
    public void getAllDocumentsForPassenger(String id) {
        for (PersonData personData : notebookPassengers) {
            if (personData.getId().equals(id)) {
                sendAllDocumentsForPassengerToPresenter(personData.getId(), personData.getPassportsList());
                break;
            }
        }
        for (PersonData personData : newPassengers) {
            if (personData.getId().equals(id)) {
                sendAllDocumentsForPassengerToPresenter(personData.getId(), personData.getPassportsList());
                break;
            }
        }
    }

    /**
     * A private user always gets both the passport and the passenger confirmed; when the
     * issue-data check fails, a stub request follows so the missing data can be filled in. A
     * corporate user with failing issue data gets only the passenger confirmation plus a corporate
     * stub request, and the passport itself is left unconfirmed.
     */
    @Override
    public void confirmPassengerIsAllowedToSelectThePassport(String id, String passportId) {
        PersonData personData = getPassengerById(id);
        if (SessionManager.getIsPhysic()) {
            if (canSelectPassengersWithCurrentPassport(personData, passportId)) {
                confirmToAllowSelectPassportForPassengerToPresenter(id, passportId);
                confirmToAllowSelectPassengerToPresenter(personData);
            } else {
                confirmToAllowSelectPassportForPassengerToPresenter(id, passportId);
                confirmToAllowSelectPassengerToPresenter(personData);
                notifyStubOfPytonRulePhysicToPresenter(id, passportId);
            }
        } else {
            //when is corporator that has to select one of passport
            if (canSelectPassengersWithCurrentPassport(personData, passportId)) {
                confirmToAllowSelectPassportForPassengerToPresenter(id, passportId);
                confirmToAllowSelectPassengerToPresenter(personData);
            } else {
                confirmToAllowSelectPassengerToPresenter(personData);
                notifyStubOfPytonRuleCorporatorToPresenter(personData.getId(), passportId);
            }
        }
    }

    /**
     * Same decision as the method above, but no passport confirmation is sent in any branch. The
     * passenger is always confirmed, and a stub request is added only when issue data is missing.
     */
    @Override
    public void confirmPassengerIsAllowedToBeSelected(String id, String passportId) {
        PersonData personData = getPassengerById(id);
        if (SessionManager.getIsPhysic()) {
            if (canSelectPassengersWithCurrentPassport(personData, passportId)) {
                confirmToAllowSelectPassengerToPresenter(personData);
            } else {
                notifyStubOfPytonRulePhysicToPresenter(id, passportId);
                confirmToAllowSelectPassengerToPresenter(personData);
            }
        } else {
            //when is corporator that has to select one of passport
            if (canSelectPassengersWithCurrentPassport(personData, passportId)) {
                confirmToAllowSelectPassengerToPresenter(personData);
            } else {
                confirmToAllowSelectPassengerToPresenter(personData);
                notifyStubOfPytonRuleCorporatorToPresenter(personData.getId(), passportId);
            }
        }
    }

    /**
     * Builds one entry per allowed carrier, carrying the passenger's card number for that carrier
     * or an empty number. Example: with allowed carriers C1 and C2 and a single passenger card for
     * C2 numbered 123, the result is C1 with "" and C2 with "123". This requires that the alliance
     * step has run and that the id exists.
     */
    @Override
    public void getAllowedBonusCardsForPassenger(String id) {
        PersonData personData = getPassengerById(id);
        ArrayList<BonusCardForAirCompanyData> allowedBonusCardsForPassenger = new ArrayList<>();
        for (CodeNameData carrier : allowedAirCompaniesForBonusCards) {
            String number = "";
            // Only the first card whose airline code matches the carrier is used.
            if (personData.getBonusCardsList().size() > 0) {
                for (BonusCardData bonusCardData : personData.getBonusCardsList()) {
                    if (bonusCardData.getAirlineCode().equals(carrier.code())) {
                        number = bonusCardData.getNumber();
                        break;
                    }
                }
            }
            BonusCardForAirCompanyData bonusCardForAirCompanyData =
                    BonusCardForAirCompanyData.createNewBonusCardForAirCompany(number, carrier);
            // Entries whose air company code comes out null or empty are dropped, so the presenter
            // receives only usable carriers.
            if (bonusCardForAirCompanyData.airCompanyCode() != null && !bonusCardForAirCompanyData.airCompanyCode().isEmpty()) {
                allowedBonusCardsForPassenger.add(bonusCardForAirCompanyData);
            }
        }
        sendAllowedBonusCardsForPassengerToPresenter(id, allowedBonusCardsForPassenger);
    }

    /**
     * Put overwrites any earlier value for the same id. An empty string is stored as given rather
     * than removed.
     */
    @Override
    public void savePassengerMiddleName(String id, String middleName) {
        middleNamesForPassengers.put(id, middleName);
        sendDataForFirstStepToPresenter();
    }

    /**
     * Updates the stored passport in place on the PersonData object held in one of the lists, then
     * refreshes the screen. The passenger id must exist.
     */
    @Override
    public void savePassportIssueData(String passengerId, String passportId, String issuedCity, String issuedDate) {
        PersonData personData = getPassengerById(passengerId);
        for (PassportData passportData : personData.getPassportsList()) {
            if (passportData.getId().equals(passportId)) {
                personData.updatePassportIssueCity(passportId, issuedCity);
                // The date string is parsed in day.month.year form with dots, for example
                // "05.03.2015".
                personData.updatePassportIssueDate(passportId, TimeAkaJava8.parseToDate(issuedDate, TimeAkaJava8.Parse.dd_dot_MM_dot_YYYY));
            }
        }
        sendDataForFirstStepToPresenter();
    }

    /**
     * Clears the contact data, the notebook and the middle-name overrides, but keeps
     * newPassengers. This lets a user who logged out continue as a guest with the passengers they
     * entered. The stored preference flag marks that the menu needs updating.
     */
    @Override
    public void logout() {
        this.email = "";
        this.phone = PhoneData.createNewEmptyPhoneData();
        notebookPassengers.clear();
        middleNamesForPassengers.clear();
        SessionManager.clearDataAndStopAutoLoadingService(App.Companion.getInstance().getBaseContext());
        PreferenceManager.INSTANCE.put("key_preference_is_need_update_menu", true);
    }

    @Override
    public void login() {

    }

    /**
     * Resends the current in-memory state without any request. While the fare is still missing
     * this does nothing.
     */
    @Override
    public void getDataForFirstStepFromCache() {
        sendDataForFirstStepToPresenter();
    }

    /**
     * A gate profile is routed to onboarding and no request is made. The isResume argument does
     * not change the flow.
     */
    @Override
    public void getDataForFirstStepFromNetwork(boolean isResume) {
        if (SessionManager.getUserProfileIsGate()) {
            getPresenter().showOnboardingGate();
        } else {
            loadPassengersAndFare();
        }
    }

    @Override
    public void getDataForTicketDetails() {
        sendDataForTicketDetailsToPresenter(flightsMakeOrderData);
    }

    /**
     * A null argument or an unchanged number is ignored, which avoids a screen refresh on every
     * identical input. The current country code is kept.
     */
    @Override
    public void updatePhoneNumber(String phone) {
        if (phone != null && !this.phone.number().equals(phone)) {
            this.phone = this.phone.updatePhone(phone, this.phone.countryCode());
            sendDataForFirstStepToPresenter();
        }
    }

    /**
     * Compares against the enum name of the country; for example Country.RU gives "RU". On a
     * change the current number is kept and only the country is replaced.
     */
    @Override
    public void updatePhoneCountry(Country country) {
        if (!this.phone.countryCode().equals(country.name())) {
            this.phone = this.phone.updatePhone(phone.number(), country.name());
            sendDataForFirstStepToPresenter();
        }
    }

    /**
     * A null argument or an unchanged address is ignored, so the presenter is not notified when
     * nothing changed.
     */
    @Override
    public void updateEmail(String email) {
        if (email != null && !this.email.equals(email)) {
            this.email = email;
            sendDataForFirstStepToPresenter();
        }
    }

    /**
     * Passes two fare rules along with the lists: whether a middle name is required and whether
     * passport issue data is required. Requires the fare to be loaded.
     */
    @Override
    public void getInfoForNotebook() {
        sendInfoForNotebookToPresenter(newPassengers, notebookPassengers, allowedAirCompaniesForBonusCards,
                flightsMakeOrderData.fare().containMiddleNameRule(), middleNamesForPassengers,
                flightsMakeOrderData.fare().containIssuedRules());
    }

    /**
     * Replaces all three collections wholesale with the notebook screen's result, then refreshes
     * the first step.
     */
    @Override
    public void saveSelectionFromNotebookData(ArrayList<PersonData> newPassengers,
                                              ArrayList<PersonData> notebookPassengers,
                                              HashMap<String, String> middleNamesForPassengers) {
        this.newPassengers.clear();
        this.newPassengers.addAll(newPassengers);
        this.notebookPassengers.clear();
        this.notebookPassengers.addAll(notebookPassengers);
        this.middleNamesForPassengers.clear();
        this.middleNamesForPassengers.putAll(middleNamesForPassengers);
        sendDataForFirstStepToPresenter();
    }


    /**
     * Email is checked before phone, so only the first failure is reported. An empty, null or
     * malformed email yields the Email error even when the phone is also invalid. Each failure is
     * also logged as an analytics event tagged with its reason.
     */
    @Override
    public void confirmCustomerInfoValid() {
        if (email == null || email.length() <= 0 || !InputFilters.REGEX.EMAIL.getValid().matcher(email).matches()) {
            notifyDataNotValidToPresenter(ScreenValidateError.Email);
            sendClickToContinueEvent("event_error", "incorrectEmail");
        } else {
            if (!phone.isValid()) {
                notifyDataNotValidToPresenter(ScreenValidateError.Phone);
                sendClickToContinueEvent("event_error", "incorrectPhone");
            } else {
                confirmCustomerInfoValidToPresenter();
            }
        }
    }

    /**
     * A developer flag skips the server validation and reports the selection as valid straight
     * away.
     */
    @Override
    public void validateSelectedPassengers(Set<String> selectedPassengersIds, HashMap<String, String> selectedPassportsIds) {
        if (DevActivity.isDevFlagSet("dev_mock_not_validate_order")) {
            confirmSelectedPassengersValidToPresenter();
        } else {
            requestValidatePassengers(selectedPassengersIds, selectedPassportsIds);
        }
    }

    /**
     * The developer insurance flags clear the cache so a fresh request is made. The "always none"
     * flag reports no services without any request. Otherwise a cached result is reused, or the
     * server is asked.
     */
    @Override
    public void getAdditionalServicesAvailability() {
        if (DevActivity.isDevFlagSet("dev_mock_insurances_skip_prices_in_package_2")
                || DevActivity.isDevFlagSet("dev_mock_insurances_skip_prices_in_package_1_standard")
                || DevActivity.isDevFlagSet("dev_mock_insurances_skip_prices_in_package_1_premium")
                || DevActivity.isDevFlagSet("dev_mock_insurances_skip_travel_insurances")) {
            additionalServicesAvailability = null;
        }

        if (DevActivity.isDevFlagSet("dev_services_availability_always_none")) {
            sendAdditionalServicesAvailabilityToPresenter(false);
        } else if (additionalServicesAvailability != null) {
            sendAdditionalServicesAvailabilityToPresenter(additionalServicesAvailability.isAnyServicesAvailable());
        } else {
            requestAdditionalServicesAvailability();
        }
    }

    /**
     * Passengers are collected new ones first, then notebook ones, filtered by the selected ids.
     * The passport and bonus-card maps are not read here.
     */
    @Override
    public void getDataForAdditionalServicesStep(Set<String> selectedPassengersIds,
                                                 HashMap<String, String> selectedPassportsIds,
                                                 HashMap<String, BonusCardForAirCompanyData> selectedBonusCardPerAirCompany) {
        sendDataForForAdditionalServicesStepToPresenter(flightsMakeOrderData, email,
                phone, getSelectedPassengersByIds(selectedPassengersIds),
                allowedAirCompaniesForBonusCards,
                additionalServicesAvailability,
                middleNamesForPassengers);
    }

    /**
     * Same hand-off as the additional-services step, but without the availability data.
     */
    @Override
    public void getDataForPaymentStep(Set<String> selectedPassengersIds,
                                      HashMap<String, String> selectedPassportsIds,
                                      HashMap<String, BonusCardForAirCompanyData> selectedBonusCardPerAirCompany) {
        sendDataForForPaymentStepToPresenter(flightsMakeOrderData, email, phone,
                getSelectedPassengersByIds(selectedPassengersIds),
                allowedAirCompaniesForBonusCards,
                middleNamesForPassengers);
    }

    /**
     * A successful login restarts the normal load through onAuthSuccess().
     */
    @Override
    public void onLoginSuccess() {
        onAuthSuccess();
    }

    /**
     * Clears user data first, so loadPassengersAndFare() sees no auth data and fetches only the
     * fare, as for a guest.
     */
    @Override
    public void onLogoutSuccess() {
        logout();
        loadPassengersAndFare();
    }

    /**
     * All five requests share the model tag passed in, and each is stored in a field so the
     * listeners and request methods can reach it.
     */
    @Override
    protected void initRequestsForModel(String tag) {
        super.initRequestsForModel(tag);
        notebookRequest = VolleyHelper.INSTANCE.getNotebookRequest(tag);
        flightsMakeOrderRequest = VolleyHelper.INSTANCE.getFlightsMakeOrderRequest(tag);
        alliancesRequest = VolleyHelper.INSTANCE.getAlliancesRequest(tag);
        validateRequest = VolleyHelper.INSTANCE.getValidateFlightsMakeOrderPassengersRequest(tag);
        servicesAvailabilityRequest = VolleyHelper.INSTANCE.getServicesAvailabilityRequest(tag);
    }

    /**
     * Wires the load chain: the notebook response leads to the fare request, the fare response
     * leads to the alliances request, and the alliances result leads to the screen data. It also
     * wires validation and services availability.
     */
    @Override
    protected void addListenersToRequests() {
        super.addListenersToRequests();
        addListenerToRequest(notebookRequest, new OnResponseListenerDeserialization<NotebookWithUserInfoData, CommonUnknownError>() {
            @Override
            public void onSuccess(NotebookWithUserInfoData data) {
                // Contact data from the server replaces whatever was typed. Passengers are
                // appended, which is why callers clear the list before reloading.
                email = data.email();
                phone = data.phone();
                notebookPassengers.addAll(data.passengers());
                // On the first load the fare is still missing and is requested next. On a later
                // reload, after an edit or delete, the fare already exists and the screen is
                // refreshed directly.
                if (flightsMakeOrderData != null) {
                    sendDataForFirstStepToPresenter();
                } else {
                    requestFareInfo();
                }
            }

            @Override
            public void onDataError(BaseDeserializerError<CommonUnknownError> error) {
                // A notebook failure hides the loader and closes the screen; only network errors
                // offer a retry.
                getPresenter().showLoader(false);
                getPresenter().onCriticalRequestErrorWithClosingContext(error.getErrorMessage());
            }

            @Override
            public void onNetworkError(NetworkError networkError) {
                onRepeatableNetworkError(networkError, notebookRequest.getRequestTag());
            }
        });
        addListenerToRequest(flightsMakeOrderRequest, new OnResponseListenerDeserialization<FlightsMakeOrderData, FlightsMakeOrderError>() {
            @Override
            public void onSuccess(FlightsMakeOrderData data) {
                FlightsMakeOrderData oldFlightsMakeOrderData = flightsMakeOrderData;
                FlightsCustomerAndPassengersModel.this.flightsMakeOrderData = data;

                // Alliances are fetched only once per model. A fare reload reuses the carrier list
                // already built.
                if (allowedAirCompaniesForBonusCards == null) {
                    requestAlliances();
                } else {
                    sendDataForFirstStepToPresenter();
                }
            }

            @Override
            public void onDataError(BaseDeserializerError<FlightsMakeOrderError> error) {
                // A DifferentUser error with a gate profile leads to onboarding. DifferentUser
                // without a gate profile gets its own callback with the error message. Any other
                // error closes the screen.
                if (error.getError() == FlightsMakeOrderError.DifferentUser && SessionManager.getUserProfileIsGate()) {
                    getPresenter().showOnboardingGate();
                } else {
                    if (error.getError() == FlightsMakeOrderError.DifferentUser) {
                        sendErrorDifferentUserToPresenter(error.getErrorMessage());
                    } else {
                        getPresenter().onCriticalRequestErrorWithClosingContext(error.getErrorMessage());
                    }
                }
            }

            @Override
            public void onNetworkError(NetworkError networkError) {
                onRepeatableNetworkError(networkError, flightsMakeOrderRequest.getRequestTag());
            }
        });
        // Success, a data error and a network error all end in the same rebuild, so the carrier
        // list is always built from whatever alliances are in the local database.
        addListenerToRequest(alliancesRequest, new OnResponseListenerDeserialization<Boolean, CommonUnknownError>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        checkAlliancesForFare();
                    }

                    @Override
                    public void onDataError(BaseDeserializerError<CommonUnknownError> error) {
                        checkAlliancesForFare();
                    }

                    @Override
                    public void onNetworkError(NetworkError networkError) {
                        checkAlliancesForFare();
                    }

                    // Rebuilds the carrier list from the alliances stored in the database and the
                    // carriers of the current fare, then refreshes the first step.
                    private void checkAlliancesForFare() {

                        Comparator<CodeNameData> codeNameDataComparator = new Comparator<CodeNameData>() {
                            @Override
                            public int compare(CodeNameData first, CodeNameData second) {
                                return first.name().compareTo(second.name());
                            }
                        };
                        // A fresh list is created each time, so repeated runs do not accumulate
                        // entries.
                        allowedAirCompaniesForBonusCards = new ArrayList<>();
                        ArrayList<AllianceBean> allAlliances = (ArrayList<AllianceBean>) DatabaseFactory.INSTANCE.getList(AllianceBean.class);
                        if (allAlliances != null) {
                            for (AllianceBean allianceBean : allAlliances) {
                                if (allianceBean != null && allianceBean.getCompanies() != null) {
                                    for (AllianceCompany allianceCompany : allianceBean.getCompanies()) {
                                        // One carrier of an alliance appearing in the fare is
                                        // enough to add every member of that alliance. Example:
                                        // fare carriers {C1} and an alliance {C1, C2, C3} give C1,
                                        // C2 and C3.
                                        if (flightsMakeOrderData.allCarriersInFare().containsKey(allianceCompany.getCode())) {
                                            for (AllianceCompany airCompanyOfCurrentAlliance : allianceBean.getCompanies()) {
                                                CodeNameData codeNameData = CodeNameData.create(airCompanyOfCurrentAlliance.getCode(),
                                                        airCompanyOfCurrentAlliance.getName());
                                                if (!allowedAirCompaniesForBonusCards.contains(codeNameData)) {
                                                    allowedAirCompaniesForBonusCards.add(codeNameData);
                                                }
                                            }
                                            // Once an alliance has been added, its remaining
                                            // members need not be checked.
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // Fare carriers outside every alliance are added too, so each carrier in
                        // the fare ends up in the list.
                        for (CodeNameData carrierOfFare : flightsMakeOrderData.allCarriersInFare().values()) {
                            if (!allowedAirCompaniesForBonusCards.contains(carrierOfFare)) {
                                allowedAirCompaniesForBonusCards.add(carrierOfFare);
                            }
                        }
                        // Sorts by display name, not by code, because the comparator compares
                        // name() values.
                        Collections.sort(allowedAirCompaniesForBonusCards, codeNameDataComparator);

                        sendDataForFirstStepToPresenter();
                    }
                }
        );
        // Validation passes only when the result's maximum level is None. Any other level sends
        // back the result together with the passengers stored on the request when it was sent.
        addListenerToRequest(validateRequest, new OnResponseListenerDeserialization<ValidateResultBean, CommonUnknownError>() {
            @Override
            public void onSuccess(ValidateResultBean data) {
                if (data.getMaxLevel() != ValidateResultBean.MaxLevel.None) {
                    notifySelectedPassengersNotValidToPresenter(data, validateRequest.getSelectedPassengers());
                } else {
                    confirmSelectedPassengersValidToPresenter();
                    final HashMap<String, Object> properties = new HashMap<>();
                    properties.put("eventType", "interaction");
                    properties.put("screenName", "MakeOrderAvia");
                    SessionManager.sendAppMetricaAnalytics("\u0410\u0432\u0438\u0430. \u041e\u0444\u043e\u0440\u043c\u043b\u0435\u043d\u0438\u0435 \u0437\u0430\u043a\u0430\u0437\u04301. \u041a\u043b\u0438\u043a \u043d\u0430 \u0414\u0430\u043b\u0435\u0435",
                            properties);
                }
            }

            @Override
            public void onDataError(BaseDeserializerError<CommonUnknownError> error) {
                // A validation data error closes the screen and is logged as a connection error.
                getPresenter().onCriticalRequestErrorWithClosingContext(error.getErrorMessage());
                sendClickToContinueEvent("event_error", "connectionError");
            }

            @Override
            public void onNetworkError(NetworkError networkError) {
                onRepeatableNetworkError(networkError, validateRequest.getRequestTag());
                sendClickToContinueEvent("event_error", "connectionError");
            }
        });
        // Availability failures are not cached. They report false, so the flow can move on without
        // services, and a later call retries.
        addListenerToRequest(servicesAvailabilityRequest, new OnResponseListenerDeserialization<AdditionalServicesAvailabilityData, CommonUnknownError>() {
            @Override
            public void onSuccess(AdditionalServicesAvailabilityData additionalServicesAvailability) {
                // Only a successful result is kept, and it is reused by later
                // getAdditionalServicesAvailability() calls.
                FlightsCustomerAndPassengersModel.this.additionalServicesAvailability = additionalServicesAvailability;
                sendAdditionalServicesAvailabilityToPresenter(FlightsCustomerAndPassengersModel.this.additionalServicesAvailability.isAnyServicesAvailable());
            }

            @Override
            public void onDataError(BaseDeserializerError<CommonUnknownError> baseDeserializerError) {
                sendAdditionalServicesAvailabilityToPresenter(false);
                sendClickToContinueEvent("event_error", "connectionError");
            }

            @Override
            public void onNetworkError(NetworkError networkError) {
                sendAdditionalServicesAvailabilityToPresenter(false);
                sendClickToContinueEvent("event_error", "connectionError");
            }
        });
    }

    /**
     * Runs after the base auth model finishes a successful authentication.
     */
    @Override
    protected void onAuthSuccess() {
        loadPassengersAndFare();
    }

    /**
     * A private user whose auth fails is logged out and carries on as a guest. A corporate user
     * has no guest fallback, so the screen is closed with the error code.
     */
    @Override
    protected void onAuthDataError(int errorCode) {
        super.onAuthDataError(errorCode);
        getPresenter().showLoader(false);
        if (SessionManager.getIsPhysic()) {
            //logout and continue as a not logged user
            logout();
            loadPassengersAndFare();
        } else {
            getPresenter().onCriticalRequestErrorWithClosingContext(errorCode);
        }
    }

    /**
     * Replaces only the first element with a matching id and returns true; returns false when
     * there is no match, so the caller can append instead.
     */
    private boolean saveUpdatedPassengerData(PersonData updatedPersonData, ArrayList<PersonData> collectedPersonDataList) {
        for (int i = 0, size = collectedPersonDataList.size(); i < size; i++) {
            if (collectedPersonDataList.get(i).getId().equals(updatedPersonData.getId())) {
                collectedPersonDataList.set(i, updatedPersonData);
                return true;
            }
        }
        return false;
    }

    /**
     * Removes only the first match and returns immediately. The returned size is then never read
     * after the removal, and an id with no match leaves the list unchanged.
     */
    private void deletePassenger(String personId, ArrayList<PersonData> collectedPersonDataList) {
        for (int i = 0, size = collectedPersonDataList.size(); i < size; i++) {
            if (collectedPersonDataList.get(i).getId().equals(personId)) {
                collectedPersonDataList.remove(i);
                return;
            }
        }
    }

    /**
     * A logged-in user starts with the notebook, which then triggers the fare request; a guest
     * goes straight to the fare.
     */
    private void loadPassengersAndFare() {
        if (SessionManager.hasDataForAuth()) {
            // A developer flag with a non-empty passenger cache fills the notebook from the local
            // cache with fixed test contact data, and skips the notebook request.
            if (DevActivity.isDevFlagSet("dev_mock_not_update_flights_entity_profile")
                    && DatabaseFactory.INSTANCE.getList(PassengerCache.class).size() > 0) {
                email = "testEmail@test.com";
                phone = PhoneData.builder().setNumber("0000000000").setCountryCode(Country.AI.name()).setNumericCode("1264").build();
                final ArrayList<PassengerCache> caches = (ArrayList<PassengerCache>) DatabaseFactory.INSTANCE.getList(PassengerCache.class);
                final ArrayList<PersonData> personDataArrayList = new ArrayList<>();
                for (PassengerCache cache : caches) {
                    personDataArrayList.add(cache.getPassengerData());
                }
                notebookPassengers.addAll(personDataArrayList);
                requestFareInfo();
            } else {
                requestPassengersAndUserInfo();
            }
        } else {
            requestFareInfo();
        }
    }

    /**
     * Return true if no passport of the person is blocked by the middle name rule
     */
    private boolean isNoPassportToStubFromMiddleName(PersonData personData) {
        // A person with no passports counts as having no blocked passport and returns true.
        for (PassportData passportData : personData.getPassportsList()) {
            if (!canSelectPassengersWithCurrentPassportMiddleName(personData, passportData.getId())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Blocks a passport only when all of these hold: the fare has the middle-name rule, the
     * person's stored middle name is empty, and the passport's country is Country.RU. Overrides in
     * middleNamesForPassengers are not consulted here.
     */
    private boolean canSelectPassengersWithCurrentPassportMiddleName(PersonData personData, String passportId) {
        if (!flightsMakeOrderData.fare().containMiddleNameRule()) {
            return true;
        } else if (personData.getMiddleName().length() > 0) {
            return true;
        } else {
            for (PassportData passportData : personData.getPassportsList()) {
                if (passportData.getId().equals(passportId)) {
                    if (Country.RU.equals(passportData.getCountry())) {
                        return false;
                    }
                    // Only the passport with the given id is examined. An unknown id falls through
                    // and returns true.
                    break;
                }
            }
            return true;
        }
    }

    /**
     * Under the issue rule, the passport with the given id must have both an issue date and a
     * non-empty issue city. If the fare has no such rule, or the id matches none of the passports,
     * this returns true.
     */
    private boolean canSelectPassengersWithCurrentPassport(PersonData personData, String passportId) {
        if (!flightsMakeOrderData.fare().containIssuedRules()) {
            return true;
        } else {
            for (PassportData passportData : personData.getPassportsList()) {
                if (passportData.getId().equals(passportId)) {
                    return passportData.getIssueDate().date() != null
                            && passportData.getIssueCity() != null && !passportData.getIssueCity().equals("");
                }
            }
            return true;
        }
    }

    /**
     * New passengers are searched before notebook ones, so an id present in both lists resolves to
     * the new passenger. Returns null when the id is not found, which the callers above then
     * dereference.
     */
    private PersonData getPassengerById(String id) {
        for (PersonData personData : newPassengers) {
            if (personData.getId().equals(id)) {
                return personData;
            }
        }
        if (notebookPassengers != null) {
            for (PersonData personData : notebookPassengers) {
                if (personData.getId().equals(id)) {
                    return personData;
                }
            }
        }
        return null;
    }

    /**
     * Keeps the list order: new passengers first, then notebook ones. Ids that match nothing are
     * ignored.
     */
    private ArrayList<PersonData> getSelectedPassengersByIds(Set<String> selectedIds) {
        ArrayList<PersonData> newSelectedPassengers = new ArrayList<>();
        for (PersonData personData : newPassengers) {
            if (selectedIds.contains(personData.getId())) {
                newSelectedPassengers.add(personData);
            }
        }
        for (PersonData personData : notebookPassengers) {
            if (selectedIds.contains(personData.getId())) {
                newSelectedPassengers.add(personData);
            }
        }
        return newSelectedPassengers;
    }

    /**
     * Success handling and error handling for this request are in the notebook listener.
     */
    private void requestPassengersAndUserInfo() {
        notebookRequest.request(true);
    }

    /**
     * Always sends the fareParams passed to the constructor.
     */
    private void requestFareInfo() {
        flightsMakeOrderRequest.request(fareParams);
    }

    /**
     * Its result only triggers checkAlliancesForFare(), which reads the alliances from the
     * database.
     */
    private void requestAlliances() {
        alliancesRequest.requestGetWithoutParams();
    }

    /**
     * Builds the validation body from the selected passengers. It expects selectedPassportsIds to
     * map each selected passenger id to the id of one of that passenger's passports.
     */
    private void requestValidatePassengers(Set<String> selectedPassengersIds, HashMap<String, String> selectedPassportsIds) {
        ArrayList<PersonData> allSelectedPerson = getSelectedPassengersByIds(selectedPassengersIds);
        ArrayList<ValidateFarePassengerParams> validateFarePassengerParams = new ArrayList<>();
        for (PersonData personData : allSelectedPerson) {
            ArrayList<ValidateFareDocumentParams> validateFareDocumentParams = new ArrayList<>();
            //only one passport per passenger
            PassportData passportForPassenger = null;
            for (PassportData passportData : personData.getPassportsList()) {
                // Each passenger gets exactly one document: the passport whose id matches the
                // selection for that passenger.
                if (passportData.getId().equals(selectedPassportsIds.get(personData.getId()))) {
                    passportForPassenger = passportData;
                    break;
                }
            }
            // The country goes as its enum name, and the validity and issue dates go in their
            // dot-separated form.
            validateFareDocumentParams.add(new ValidateFareDocumentParams(passportForPassenger.getCountry().name(),
                    passportForPassenger.getNumber(), passportForPassenger.getValidityWithDotSeparated(),
                    passportForPassenger.getIssueCity(), passportForPassenger.getIssueDateWithDotSeparated()));
            // The middle-name override takes precedence over the stored one. The birth date is
            // formatted as day.month.year with dots, for example 05.03.2015.
            ValidateFarePassengerParams validateFarePassengerParam = new ValidateFarePassengerParams(personData.getFirstName(),
                    personData.getLastName(), middleNamesForPassengers.containsKey(personData.getId())
                    ? middleNamesForPassengers.get(personData.getId()) : personData.getMiddleName(),
                    TimeAkaJava8.formatToString(personData.getBirthDate().date(), TimeAkaJava8.Parse.dd_dot_MM_dot_YYYY),
                    personData.getGender(), validateFareDocumentParams
            );
            validateFarePassengerParams.add(validateFarePassengerParam);
        }
        // Passenger counts, fare id, request id and selected variants all come from the loaded
        // fare, so the validation refers to the same offer that was loaded. The phone is split
        // into its numeric country code and the number.
        ValidateFareParams validateFareParams = new ValidateFareParams(false, email, phone.numericCode(),
                phone.number(), validateFarePassengerParams,
                flightsMakeOrderData.request().adtCount(), flightsMakeOrderData.request().cnnCount(),
                flightsMakeOrderData.request().infCount(), flightsMakeOrderData.fullFareId(),
                flightsMakeOrderData.fullRequestId(), flightsMakeOrderData.getSelectedVariants());
        updateExponeaCustomer();
        // The selected passengers are stored on the request so the success listener can return
        // them with a failed result.
        validateRequest.requestForSelectedPassengers(validateFareParams, allSelectedPerson);
    }

    /**
     * Uses the same request id, fare id and selected variants as validation, so the fare must be
     * loaded.
     */
    private void requestAdditionalServicesAvailability() {
        final String flights_request_id=flightsMakeOrderData.fullRequestId();
        final String fareId=flightsMakeOrderData.fullFareId();
        final ArrayList<String> variantsIds=flightsMakeOrderData.getSelectedVariants();
        final ServicesAvailabilityParams parameters=new ServicesAvailabilityParams(flights_request_id,
                fareId,variantsIds);
        servicesAvailabilityRequest.request(parameters);
    }

    @Override
    public void updateExponeaCustomer() {
        if (phone != null && phone.numericCode() != null) {
            if (this.email != null && !this.email.equals("") && !this.phone.number().equals("")) {
                final HashMap<String, Object> attr = new HashMap<>();
                attr.put("email_id ", this.email);
                attr.put("phone", this.phone.numericCode() + this.phone.number());
            }
        }
    }


    /**
     * Sends the fixed screen properties plus one extra key and value pair. Here it tags errors
     * such as incorrectEmail, incorrectPhone or connectionError under event_error.
     */
    private void sendClickToContinueEvent(String key, String value) {
        final HashMap<String, Object> properties = new HashMap<>();
        properties.put("eventType", "interaction");
        properties.put("screenName", "MakeOrderAvia");
        properties.put(key, value);
        SessionManager.sendAppMetricaAnalytics("\u0410\u0432\u0438\u0430. \u041e\u0444\u043e\u0440\u043c\u043b\u0435\u043d\u0438\u0435 \u0437\u0430\u043a\u0430\u0437\u04301. \u041a\u043b\u0438\u043a \u043d\u0430 \u0414\u0430\u043b\u0435\u0435",
                properties);
    }

    private void sendClickToContinueEvent() {
        final HashMap<String, Object> properties = new HashMap<>();
        properties.put("eventType", "interaction");
        properties.put("screenName", "MakeOrderAvia");
        SessionManager.sendAppMetricaAnalytics("\u0410\u0432\u0438\u0430. \u041e\u0444\u043e\u0440\u043c\u043b\u0435\u043d\u0438\u0435 \u0437\u0430\u043a\u0430\u0437\u04301. \u041a\u043b\u0438\u043a \u043d\u0430 \u0414\u0430\u043b\u0435\u0435",
                properties);
    }

}
