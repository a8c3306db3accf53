/*
 * Keeps the passengers of the notebook screen in two lists, new passengers and notebook
 * passengers, plus middle names keyed by passenger id, and answers presenter requests by calling
 * back through NotebookFlightsModelToPresenter instead of returning values. Id lookups search both
 * lists, edits and deletions replace or remove a single entry, and the list shown is either the
 * merged list (new passengers first) or the last PassengerFilter result held in
 * filteredPassengers. Selection checks apply the middle-name and Pyton rule flags passed to the
 * constructor, and SessionManager.getIsPhysic() picks between the physic and corporator callbacks.
 * State is saved and restored through the shared NotebookPassengersModel state holder rather than
 * the Bundle.
 */
package com.evtetec.android.main.flights.makeOrder.notebook.model;

import android.os.Bundle;

import com.evtetec.android.basepages.mvp.dialogs.DialogsModel;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.account.notebook.refactor.PassengerFilter;
import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.BonusCardForAirCompanyData;
import com.evtetec.android.main.flights.makeOrder.notebook.interfaces.NotebookFlightsModelToPresenter;
import com.evtetec.android.main.flights.makeOrder.notebook.interfaces.NotebookFlightsPresenterToModel;
import com.evtetec.android.main.flights.makeOrder.notebook.presenter.NotebookPassengersModel;
import com.evtetec.android.refactor.model.passenger.BonusCardData;
import com.evtetec.android.refactor.model.passenger.PassportData;
import com.evtetec.android.refactor.model.passenger.PersonData;
import com.evtetec.core.common.utils.Country;

import java.util.ArrayList;
import java.util.HashMap;

public class NotebookFlightsModel extends DialogsModel implements NotebookFlightsPresenterToModel {
    private static final String
            EXTRAS_KEY_MODEL_NEW_PASSENGERS = "extras_key_model_new_passengers",
            EXTRAS_KEY_MODEL_NOTEBOOK_PASSENGERS = "extras_key_model_notebook_passengers",
            EXTRAS_KEY_MODEL_MIDDLE_NAMES_FOR_PASSENGERS = "extras_key_model_middle_names_for_passengers";
    /**
     * The model owns its own collections: because these fields are final, the constructor and
     * onRestoreSavedState only refill them, and any other holder of a reference to them sees the
     * same changes.
     */
    private final ArrayList<PersonData> newPassengers = new ArrayList<>();
    private final ArrayList<PersonData> notebookPassengers = new ArrayList<>();
    /**
     * Middle names entered on this screen, keyed by passenger id; a missing key is shown as an
     * empty middle name in the corporator stub, and deleting a notebook passenger removes its
     * entry.
     */
    private final HashMap<String, String> middleNamesForPassengers = new HashMap<>();
    private final HashMap<String, ArrayList<String>> issueDataForPassengers = new HashMap<>();
    /**
     * Shared holder from NotebookPassengersModel; onSaveState and onRestoreSavedState exchange
     * passenger data through it instead of the Bundle.
     */
    private final NotebookPassengersModel.ModelStateModel modelStateModel = NotebookPassengersModel.getModelStateModelInstance();
    private final ArrayList<CodeNameData> allowedAirCompaniesFordBonusCards;
    private final boolean isContainsMiddleNameRule;
    /**
     * The list last sent for display: either a fresh merged list from clearCurrentFilterCondition
     * or the PassengerFilter result. It stays unset until one of the two has run.
     */
    private ArrayList<PersonData> filteredPassengers;
    private final boolean isContainsPytonRule;

    /**
     * Copies the contents of the passed passenger lists and middle-name map into the model's own
     * collections, but keeps allowedAirCompaniesFordBonusCards as the reference it was given.
     */
    public NotebookFlightsModel(NotebookFlightsModelToPresenter presenter, ArrayList<PersonData> newPassengers, ArrayList<PersonData> notebookPassengers, ArrayList<CodeNameData> allowedAirCompaniesFordBonusCards, boolean isContainsMiddleNameRule, HashMap<String, String> middleNamesForPassengers, boolean isContainsPytonRule) {
        super(presenter);
        this.newPassengers.addAll(newPassengers);
        this.notebookPassengers.addAll(notebookPassengers);
        this.allowedAirCompaniesFordBonusCards = allowedAirCompaniesFordBonusCards;
        this.isContainsMiddleNameRule = isContainsMiddleNameRule;
        this.isContainsPytonRule = isContainsPytonRule;
        this.middleNamesForPassengers.putAll(middleNamesForPassengers);
    }

    @Override
    public NotebookFlightsModelToPresenter getPresenter() {
        return (NotebookFlightsModelToPresenter) super.getPresenter();
    }

    @Override
    public void onSaveState(Bundle savedState) {
        super.onSaveState(savedState);
        // Stores references to the live collections in the shared holder, not copies; nothing is
        // written to the Bundle here.
        modelStateModel.notebookPassengers = notebookPassengers;
        modelStateModel.newPassengers = newPassengers;
        modelStateModel.middleNamesForPassengers = middleNamesForPassengers;
    }

    @Override
    public void onRestoreSavedState(Bundle savedState) {
        super.onRestoreSavedState(savedState);
        // Each collection is cleared and then refilled from the holder, so the final field objects
        // stay in place and only their contents change.
        notebookPassengers.clear();
        notebookPassengers.addAll(modelStateModel.notebookPassengers);
        newPassengers.clear();
        newPassengers.addAll(modelStateModel.newPassengers);
        middleNamesForPassengers.clear();
        middleNamesForPassengers.putAll(modelStateModel.middleNamesForPassengers);
    }

    /**
     * Sends the isContainsPytonRule flag along with the person; isNewPassenger is true when the
     * person was found in newPassengers.
     */
    private void sendNewPassengerWithPassportForEditToPresenter(PersonData person, String itemId, boolean isNewPassenger) {
        getPresenter().onGetNewPassengerWithPassportForEdit(person, itemId, isContainsPytonRule, isNewPassenger);
    }

    private void sendNewPassengerForEditToPresenter(PersonData person) {
        getPresenter().onGetNewPassengerForEdit(person);
    }

    private void sendNotebookPassengerForEditToPresenter(PersonData person) {
        getPresenter().onGetNotebookPassengerForEdit(person);
    }

    private void notifyPresenterCannotEditPassenger() {
        getPresenter().onCannotEditPassenger();
    }

    private void sendAllDocumentsForPassengerToPresenter(String id, ArrayList<PassportData> allDocuments) {
        getPresenter().onGetAllDocumentsForPassenger(id, allDocuments);
    }

    private void confirmToAllowSelectPassengerToPresenter(PersonData person) {
        getPresenter().onConfirmToAllowSelectPassenger(person);
    }

    private void confirmToAllowSelectPassportForPassengerToPresenter(String id, String passportId) {
        getPresenter().onConfirmToAllowSelectPassportForPassenger(id, passportId);
    }

    private void notifyStubOfMiddleNameRulePhysicToPresenter(String id) {
        getPresenter().onStubOfMiddleNameRulePhysic(id);
    }

    private void notifyStubOfMiddleNameRuleCorporatorToPresenter(String id, String currentMiddleName) {
        getPresenter().onStubOfMiddleNameRuleCorporator(id, currentMiddleName);
    }

    private void notifyStubOfPytonRulePhysicToPresenter(String id, String passportId) {
        getPresenter().onStubOfPytonRulePhysic(id, passportId);
    }

    private void notifyStubOfPytonRuleCorporatorToPresenter(String id, String passportId) {
        getPresenter().onStubOfPytonRuleCorporator(id, passportId);
    }

    private void sendAllowedBonusCardsForPassengerToPresenter(String id, ArrayList<BonusCardForAirCompanyData> allowedBonusCards) {
        getPresenter().onGetAllowedBonusCardsForPassenger(id, allowedBonusCards);
    }

    private void sendPassengersListToPresenter(ArrayList<PersonData> passengersList, ArrayList<CodeNameData> newAllowedAirCompaniesFordBonusCards, HashMap<String, String> newMiddleNamesForPassengers) {
        getPresenter().onGetAllPassengers(passengersList, newAllowedAirCompaniesFordBonusCards, newMiddleNamesForPassengers);
    }

    private void sendPassengersListAfterFiltrationToPresenter(ArrayList<PersonData> passengersList, ArrayList<CodeNameData> newAllowedAirCompaniesFordBonusCards, HashMap<String, String> newMiddleNamesForPassengers) {
        // isListEmpty comes from the list size, so a filter that matches nobody sends true.
        boolean isListEmpty = passengersList.size() == 0;
        getPresenter().onGetFilteredPassengers(passengersList, newAllowedAirCompaniesFordBonusCards, isListEmpty, newMiddleNamesForPassengers);
    }

    private void sendDataForReturnResultToPresenter(ArrayList<PersonData> newPassengers, ArrayList<PersonData> notebookPassengers, HashMap<String, String> newMiddleNamesForPassengers) {
        getPresenter().onGetDataForReturnResult(newPassengers, notebookPassengers, newMiddleNamesForPassengers);
    }

    @Override
    public void getPassengerToEditById(String passengerId) {
        // newPassengers is searched first, and a match there goes straight to editing and returns,
        // so the notebook list is never searched for that id.
        for (PersonData passenger : newPassengers) {
            if (passenger.getId().equals(passengerId)) {
                sendNewPassengerForEditToPresenter(passenger);
                return;
            }
        }
        for (PersonData passenger : notebookPassengers) {
            if (passenger.getId().equals(passengerId)) {
                // When SessionManager.getIsPhysic() is true, a notebook passenger goes straight to
                // editing; otherwise the outcome depends on the middle-name check over the
                // passenger's passports.
                if (SessionManager.getIsPhysic()) {
                    sendNotebookPassengerForEditToPresenter(passenger);
                    break;
                } else {
                    // If every passport passes canSelectPassengersWithCurrentPassportMiddleName,
                    // or the passenger has no passports, the presenter gets onCannotEditPassenger;
                    // otherwise it gets the corporator middle-name stub with the stored middle
                    // name, or an empty string if none is stored.
                    if (isNoPassportToStubFromMiddleName(passenger)) {
                        notifyPresenterCannotEditPassenger();
                    } else {
                        String middleName = middleNamesForPassengers.containsKey(passengerId) ? middleNamesForPassengers.get(passengerId) : "";
                        notifyStubOfMiddleNameRuleCorporatorToPresenter(passengerId, middleName);
                    }
                }
            }
        }
    }

    @Override
    public void getPassengerWithPassportToEditById(String passengerId, String passportId) {
        // Uses the same search order as getPassengerToEditById; the boolean argument records
        // whether the match came from newPassengers (true) or notebookPassengers (false).
        for (PersonData passenger : newPassengers) {
            if (passenger.getId().equals(passengerId)) {
                sendNewPassengerWithPassportForEditToPresenter(passenger, passportId, true);
                return;
            }
        }
        for (PersonData passenger : notebookPassengers) {
            if (passenger.getId().equals(passengerId)) {
                sendNewPassengerWithPassportForEditToPresenter(passenger, passportId, false);
                break;
            }
        }
    }

    @Override
    public void saveUpdatedNewPassengerData(PersonData person) {
        // The entry with the same id is replaced, or the person is appended; the filter is then
        // reset so the full merged list, including this person, goes out through
        // onGetAllPassengers.
        saveUpdatedPassengerData(person, newPassengers);
        clearCurrentFilterCondition();
        sendPassengersListToPresenter(filteredPassengers, allowedAirCompaniesFordBonusCards, middleNamesForPassengers);
    }

    @Override
    public void saveUpdatedNotebookPassengerData(PersonData person) {
        saveUpdatedPassengerData(person, notebookPassengers);
        clearCurrentFilterCondition();
        sendPassengersListToPresenter(filteredPassengers, allowedAirCompaniesFordBonusCards, middleNamesForPassengers);
    }

    @Override
    public void deleteNewPassenger(String passengerId) {
        deletePassenger(passengerId, newPassengers);
        clearCurrentFilterCondition();
        sendPassengersListToPresenter(filteredPassengers, allowedAirCompaniesFordBonusCards, middleNamesForPassengers);
    }

    @Override
    public void deleteNotebookPassenger(String passengerId) {
        deletePassenger(passengerId, notebookPassengers);
        // Only notebook deletions remove the stored middle name for that id; deleteNewPassenger
        // leaves middleNamesForPassengers unchanged.
        middleNamesForPassengers.remove(passengerId);
        clearCurrentFilterCondition();
        sendPassengersListToPresenter(filteredPassengers, allowedAirCompaniesFordBonusCards, middleNamesForPassengers);
    }

    @Override
    public void getAllDocumentsForPassenger(String id) {
        // Searches notebookPassengers and then newPassengers, stopping at the first match in each
        // list; an id found in both lists causes two onGetAllDocumentsForPassenger calls, and an
        // unknown id causes none.
        for (PersonData passenger : notebookPassengers) {
            if (passenger.getId().equals(id)) {
                sendAllDocumentsForPassengerToPresenter(passenger.getId(), passenger.getPassportsList());
                break;
            }
        }
        for (PersonData passenger : newPassengers) {
            if (passenger.getId().equals(id)) {
                sendAllDocumentsForPassengerToPresenter(passenger.getId(), passenger.getPassportsList());
                break;
            }
        }
    }

    @Override
    public void confirmPassengerIsAllowedToSelectThePassport(String id, String passportId) {
        // In every branch the passport and the passenger are confirmed. A failed Pyton check
        // (missing issue date or issue city) only adds a stub notification afterwards, physic or
        // corporator according to SessionManager.getIsPhysic().
        PersonData selectedPassenger = getPassengerById(id);
        if (SessionManager.getIsPhysic()) {
            if (canSelectPassengersWithCurrentPassport(selectedPassenger, passportId)) {
                confirmToAllowSelectPassportForPassengerToPresenter(id, passportId);
                confirmToAllowSelectPassengerToPresenter(selectedPassenger);
            } else {
                confirmToAllowSelectPassportForPassengerToPresenter(id, passportId);
                confirmToAllowSelectPassengerToPresenter(selectedPassenger);
                notifyStubOfPytonRulePhysicToPresenter(id, passportId);
            }
        } else {
            if (canSelectPassengersWithCurrentPassport(selectedPassenger, passportId)) {
                confirmToAllowSelectPassportForPassengerToPresenter(id, passportId);
                confirmToAllowSelectPassengerToPresenter(selectedPassenger);
            } else {
                confirmToAllowSelectPassportForPassengerToPresenter(id, passportId);
                confirmToAllowSelectPassengerToPresenter(selectedPassenger);
                notifyStubOfPytonRuleCorporatorToPresenter(id, passportId);
            }
        }
    }

    @Override
    public void confirmPassengerIsAllowedToBeSelected(String id, String passportId) {
        // Works like confirmPassengerIsAllowedToSelectThePassport but without confirming the
        // passport. The order of calls differs: in the physic branch the stub comes after the
        // passenger confirmation, and in the corporator branch it comes before.
        PersonData selectedPassenger = getPassengerById(id);
        if (SessionManager.getIsPhysic()) {
            if (canSelectPassengersWithCurrentPassport(selectedPassenger, passportId)) {
                confirmToAllowSelectPassengerToPresenter(selectedPassenger);
            } else {
                confirmToAllowSelectPassengerToPresenter(selectedPassenger);
                notifyStubOfPytonRulePhysicToPresenter(id, passportId);
            }
        } else {
            if (canSelectPassengersWithCurrentPassport(selectedPassenger, passportId)) {
                confirmToAllowSelectPassengerToPresenter(selectedPassenger);
            } else {
                notifyStubOfPytonRuleCorporatorToPresenter(id, passportId);
                confirmToAllowSelectPassengerToPresenter(selectedPassenger);
            }
        }
    }

    @Override
    public void getAllowedBonusCardsForPassenger(String passengerId) {
        // Builds one entry per allowed airline, in the order of the allowed list. Each entry takes
        // the number of the first card whose airline code matches, or an empty string. Example:
        // allowed airlines XX and YY with a single card YY/123 gives XX with an empty number and
        // YY with 123.
        PersonData selectedPassenger = getPassengerById(passengerId);
        ArrayList<BonusCardForAirCompanyData> allowedBonusCards = new ArrayList<>();
        for (CodeNameData allowedAirCompany : allowedAirCompaniesFordBonusCards) {
            String number = "";
            if (selectedPassenger.getBonusCardsList().size() > 0) {
                for (BonusCardData bonusCard : selectedPassenger.getBonusCardsList()) {
                    if (bonusCard.getAirlineCode().equals(allowedAirCompany.code())) {
                        number = bonusCard.getNumber();
                        break;
                    }
                }
            }
            allowedBonusCards.add(BonusCardForAirCompanyData.createNewBonusCardForAirCompany(number, allowedAirCompany));
        }
        sendAllowedBonusCardsForPassengerToPresenter(passengerId, allowedBonusCards);
    }

    @Override
    public void savePassengerMiddleName(String passengerId, String newMiddleName) {
        // Keeps the current filter: the updated map is sent with filteredPassengers through
        // onGetFilteredPassengers instead of resetting to the full list.
        middleNamesForPassengers.put(passengerId, newMiddleName);
        sendPassengersListAfterFiltrationToPresenter(filteredPassengers, allowedAirCompaniesFordBonusCards, middleNamesForPassengers);
    }

    @Override
    public void savePassportIssueData(String id, String passportId, String issueCity, String issueDate) {
        // getPassengerById returns the very object held in newPassengers or notebookPassengers, so
        // the update calls below change the stored passenger itself.
        PersonData selectedPassenger = getPassengerById(id);
        for (PassportData passport : selectedPassenger.getPassportsList()) {
            if (passport.getId().equals(passportId)) {
                // Applies the issue city and the parsed issue date only to the passport with the
                // matching id. The other passports are left untouched.
                selectedPassenger.updatePassportIssueCity(passportId, issueCity);
                // issueDate is parsed with the TimeAkaJava8.Parse.dd_dot_MM_dot_YYYY pattern, so
                // input is expected in day.month.year form, such as 05.03.2020.
                selectedPassenger.updatePassportIssueDate(passportId, TimeAkaJava8.parseToDate(issueDate, TimeAkaJava8.Parse.dd_dot_MM_dot_YYYY));
            }
        }
        // The current filter result is sent again, so the edit appears without clearing the
        // search.
        sendPassengersListAfterFiltrationToPresenter(filteredPassengers, allowedAirCompaniesFordBonusCards, middleNamesForPassengers);
    }

    @Override
    public void getAllPassengersList() {
        // Resets filteredPassengers to the merged list before sending it;
        // getFilteredPassengersList sends whatever filteredPassengers currently holds.
        clearCurrentFilterCondition();
        sendPassengersListToPresenter(filteredPassengers, allowedAirCompaniesFordBonusCards, middleNamesForPassengers);
    }

    @Override
    public void getFilteredPassengersList() {
        sendPassengersListToPresenter(filteredPassengers, allowedAirCompaniesFordBonusCards, middleNamesForPassengers);
    }

    @Override
    public void filterPassengers(CharSequence filter) {
        // The filter runs over a fresh merged list of both passenger lists each time, not over the
        // previous result. The callback stores the result, cast to ArrayList, in
        // filteredPassengers and sends it through onGetFilteredPassengers.
        new PassengerFilter(getAllPassengers(),
                filterPassengersList -> {
                    filteredPassengers = (ArrayList<PersonData>) filterPassengersList;
                    sendPassengersListAfterFiltrationToPresenter(filteredPassengers, allowedAirCompaniesFordBonusCards, middleNamesForPassengers);
                }
        ).filter(filter);
    }

    @Override
    public void getDataForReturnResult() {
        // Passes the live collections themselves, not copies.
        sendDataForReturnResultToPresenter(newPassengers, notebookPassengers, middleNamesForPassengers);
    }

    /**
     * Matches by id: the first entry with the same id is replaced in place and keeps its position;
     * if there is no match, the person is appended at the end.
     */
    private void saveUpdatedPassengerData(PersonData newData, ArrayList<PersonData> baseList) {
        boolean isNew = true;
        for (int i = 0, size = baseList.size(); i < size; i++) {
            if (baseList.get(i).getId().equals(newData.getId())) {
                isNew = false;
                baseList.set(i, newData);
                break;
            }
        }
        if (isNew) baseList.add(newData);
    }

    private void deletePassenger(String passengerId, ArrayList<PersonData> baseList) {
        // The break right after remove is required: size is read once before the loop, so
        // continuing after the list shrinks could index past its end.
        for (int i = 0, size = baseList.size(); i < size; i++) {
            if (baseList.get(i).getId().equals(passengerId)) {
                baseList.remove(i);
                break;
            }
        }
    }

    /**
     * Returns false as soon as one passport fails
     * canSelectPassengersWithCurrentPassportMiddleName, and true otherwise, including for a
     * passenger with no passports.
     */
    private boolean isNoPassportToStubFromMiddleName(PersonData selectedPassenger) {
        for (PassportData passport : selectedPassenger.getPassportsList()) {
            boolean canSelectPassportWithCurrentMiddleName = canSelectPassengersWithCurrentPassportMiddleName(selectedPassenger, passport.getId());
            if (!canSelectPassportWithCurrentMiddleName) return false;
        }
        return true;
    }

    private boolean canSelectPassengersWithCurrentPassportMiddleName(PersonData selectedPassenger, String passportId) {
        // A passport is blocked only under the middle-name rule when the middle name is empty: a
        // Country.RU passport is blocked, and a passport from any other country is blocked only
        // when the Pyton rule is also on. Example: middle-name rule on, empty middle name, non-RU
        // passport, Pyton rule off gives true.
        if (isContainsMiddleNameRule && selectedPassenger.getMiddleName().length() == 0) {
            for (PassportData passport : selectedPassenger.getPassportsList()) {
                if (passport.getId().equals(passportId)) {
                    if (Country.RU.equals(passport.getCountry())) return false;
                    else if (isContainsPytonRule) return false;
                }
            }
        }
        return true;
    }

    private boolean canSelectPassengersWithCurrentPassport(PersonData selectedPassenger, String passportId) {
        // Under the Pyton rule the matching passport needs a non-null issue date and a non-empty
        // issue city. With the rule off, or with no passport of that id, the result is true.
        // Example: date set and city empty gives false.
        if (isContainsPytonRule) {
            for (PassportData passport : selectedPassenger.getPassportsList()) {
                if (passport.getId().equals(passportId)) {
                    boolean isIssueDateCorrect = passport.getIssueDate().date() != null;
                    boolean isIssueCityCorrect = passport.getIssueCity() != null && !passport.getIssueCity().equals("");
                    return isIssueDateCorrect && isIssueCityCorrect;
                }
            }
        }
        return true;
    }

    private PersonData getPassengerById(String passengerId) {
        // Searches newPassengers before notebookPassengers and returns the first id match, or null
        // when neither list has it.
        for (PersonData passenger : newPassengers) {
            if (passenger.getId().equals(passengerId)) {
                return passenger;
            }
        }

        if (notebookPassengers != null) {
            for (PersonData passenger : notebookPassengers) {
                if (passenger.getId().equals(passengerId)) {
                    return passenger;
                }
            }
        }
        return null;
    }

    private void clearCurrentFilterCondition() {
        // Replaces the filter result with a new merged list object, so it never is one of the base
        // lists themselves.
        filteredPassengers = getAllPassengers();
    }

    private ArrayList<PersonData> getAllPassengers() {
        // Builds a new list on each call, with newPassengers first and then notebookPassengers;
        // the PersonData elements are shared with the base lists, so changes to an element show in
        // both.
        ArrayList<PersonData> allPassengers = new ArrayList<>();
        if (newPassengers != null) {
            allPassengers.addAll(newPassengers);
        }
        if (notebookPassengers != null) {
            allPassengers.addAll(notebookPassengers);
        }
        return allPassengers;
    }
}
