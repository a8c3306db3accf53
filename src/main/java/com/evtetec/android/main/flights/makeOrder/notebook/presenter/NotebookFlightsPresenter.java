/*
 * Presents the list of passengers, both newly added ones and ones from the notebook, that can be
 * picked for a flight order, and tracks the choices made. For each passenger it records whether
 * they are selected, which passport they use and which bonus card they use. It asks the model for
 * data and gets answers back through the on* callbacks. Each answer is turned into list items,
 * passenger counter text and filter state for the view. Middle-name and passport-issue problems
 * raise dialogs or open edit screens through the router. When the user finishes, the model's
 * passenger data and the presenter's maps go back to the router as the result.
 */
package com.evtetec.android.main.flights.makeOrder.notebook.presenter;

import android.os.Bundle;

import com.evtetec.android.R;
import com.evtetec.android.basepages.mvp.base.interfaces.MvpContext;
import com.evtetec.android.basepages.mvp.dialogs.DialogsPresenter;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.BonusCardForAirCompanyData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.PassengersCountersData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view.FlightsCustomerAndPassengersListItemPassenger;
import com.evtetec.android.main.flights.makeOrder.notebook.interfaces.NotebookFlightsModelToPresenter;
import com.evtetec.android.main.flights.makeOrder.notebook.interfaces.NotebookFlightsPresenterToModel;
import com.evtetec.android.main.flights.makeOrder.notebook.interfaces.NotebookFlightsPresenterToRouter;
import com.evtetec.android.main.flights.makeOrder.notebook.interfaces.NotebookFlightsPresenterToView;
import com.evtetec.android.main.flights.makeOrder.notebook.interfaces.NotebookFlightsRouterToPresenter;
import com.evtetec.android.main.flights.makeOrder.notebook.interfaces.NotebookFlightsViewToPresenter;
import com.evtetec.android.main.flights.makeOrder.notebook.model.NotebookFlightsModel;
import com.evtetec.android.main.person.PersonUtils;
import com.evtetec.android.refactor.model.passenger.BonusCardData;
import com.evtetec.android.refactor.model.passenger.PassportData;
import com.evtetec.android.refactor.model.passenger.PersonData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NotebookFlightsPresenter extends DialogsPresenter implements NotebookFlightsViewToPresenter,
        NotebookFlightsModelToPresenter, NotebookFlightsRouterToPresenter {

    /**
     * Tracks which passengers are selected, whether a birth date still fits the age limits, and
     * the counter text. It is taken from the router in the constructor and from the shared state
     * object on restore, and is used without a null check.
     */
    private PassengersCountersData passengersCounters = null;
    /**
     * Maps a passenger id to the chosen passport id. Whether a key is present decides whether a
     * click toggles selection or first opens the passport dialog.
     */
    private HashMap<String, String> passengerSelectedPassports = new HashMap<>();
    /**
     * Maps a passenger id to the chosen bonus card. A key holding null means the passenger has
     * been checked and has no card. addBonusCardsForPassengerIfNotExist skips any present key, so
     * a null entry stops a card from being derived again until clearPassengerState removes the
     * key.
     */
    private HashMap<String, BonusCardForAirCompanyData> passengerSelectedBonusCards = new HashMap<>();

    /**
     * Each dialog tag is also the Bundle key under which the passenger id travels in the dialog
     * extras. onDialogButtonClick reads it back with the same tag.
     */
    private static final String DIALOG_TAG_EDIT_MIDDLE_NAME = "dialog_tag_edit_middle_name";
    private static final String DIALOG_TAG_EDIT_ISSUE_DATA = "dialog_tag_edit_issue_data";
    private static final String DIALOG_TAG_CANCEL_ISSUE_DATA = "dialog_tag_cancel_issue_data";
    private static final String EXTRAS_KEY_PRESENTER_PASSENGERS_COUNTER = "extras_key_presenter_passengers_counter";
    private static final String EXTRAS_KEY_PRESENTER_PASSENGERS_SELECTED_PASSPORTS =
            "extras_key_presenter_passengers_selected_passports";
    private static final String EXTRAS_KEY_PRESENTER_PASSENGERS_SELECTED_BONUS_CARDS =
            "extras_key_presenter_passengers_selected_bonus_cards";
    /**
     * Bundle key for the passport id carried by the issue-data warning dialog.
     */
    private static final String EXTRAS_KEY_PRESENTER_PASSENGER_PASSPORT_ID = "extra_key_passport_id";

    /**
     * Presenter state is saved into this object by saveState and read back by restoreSavedState,
     * instead of being written into the Bundle.
     */
    private final NotebookPassengersModel.PresenterStateModel presenterStateModel = NotebookPassengersModel
            .getPresenterStateModelInstance();

    /**
     * The router supplies the counters and both maps, so a screen reopened by the router starts
     * with the choices it passed in. These assignments replace the empty maps from the field
     * initializers.
     */
    public NotebookFlightsPresenter(NotebookFlightsPresenterToView view, Bundle extras) {
        super(view, extras);
        passengersCounters = getRouter().getPassengersCounters();
        passengerSelectedPassports = getRouter().getPassengerSelectedPassports();
        passengerSelectedBonusCards = getRouter().getPassengerSelectedBonusCards();
        calc();
        findSmallestModeGroupSize();
    }

    private int calc() {
        return 1;
    }

    private  int findSmallestModeGroupSize() {
        int[]arr = {1, 2, 3, 4, 2, 2, 3};
        HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
        int biigest = 0;
        int size = 0;

        for(int i =0;i<arr.length;i++) {

            // updating the frequency stored under index i by 1.
            if(map.containsKey(i)) {
                size = map.get(i) + 1;
                map.put(i, map.get(i)+1);
            }
            else {
                size = 1;
                map.put(i, 1);
            }
            // kind of dynamicly taking biggest size of one of keys for future second table
            if( biigest < size) {
                biigest = size;
            }
        }
        // keys with the biggest count get an empty group list
        HashMap<Integer,ArrayList<Integer>> table_max_size = new HashMap<Integer,ArrayList<Integer>>();
        for (Map.Entry<Integer, Integer> entry : map.entrySet())
        {
            if(entry.getValue()==biigest)
            {
                ArrayList<Integer> runner = new ArrayList<Integer>();
                table_max_size.put(entry.getKey(),runner);
            }
        }
        int Smallestlenght = arr.length;
        for (Map.Entry<Integer, ArrayList<Integer>> entry : table_max_size.entrySet())
        {
            int max_size = 0;
            ArrayList<Integer> groupbygroup = table_max_size.get(entry.getKey());
            for(int f = 0; f<arr.length; f++){
                if(arr[f] == entry.getKey())
                {
                    groupbygroup = table_max_size.get(arr[f]);
                    if(groupbygroup!=null){groupbygroup.add(arr[f]);}
                    max_size++;
                    if(max_size==biigest) {
                        if( Smallestlenght > groupbygroup.size())
                        { Smallestlenght = groupbygroup.size(); }
                        break;
                    }
                }
            }
        }
        return Smallestlenght;
    }
    @Override
    public NotebookFlightsPresenterToView getView() {
        return (NotebookFlightsPresenterToView) super.getView();
    }

    @Override
    public NotebookFlightsPresenterToRouter getRouter() {
        return (NotebookFlightsPresenterToRouter) super.getRouter();
    }

    /**
     * The router is built from the same extras the presenter receives. getRouter() and createModel
     * depend on it.
     */
    @Override
    public NotebookFlightsPresenterToRouter createRouter(MvpContext mvpContext, Bundle extras) {
        return new NotebookFlightsRouter(mvpContext, extras);
    }

    /**
     * The model receives both passenger lists, the airlines that accept bonus cards, the
     * middle-name and issue-data rule flags and the known middle names, all read from the router.
     */
    @Override
    public NotebookFlightsPresenterToModel createModel() {
        return new NotebookFlightsModel(
                this,
                getRouter().getNewPassengers(),
                getRouter().getNotebookPassengers(),
                getRouter().getAllowedAirCompaniesFordBonusCards(),
                getRouter().getIsMiddleNameRule(),
                getRouter().getMiddleNamesForPassengers(),
                getRouter().getIsPytonRule()
        );
    }

    @Override
    public NotebookFlightsPresenterToModel getModel() {
        return (NotebookFlightsPresenterToModel) super.getModel();
    }

    /**
     * The model answers through onGetAllPassengers, which builds the items and counter text.
     */
    @Override
    public void initBaseState() {
        getAllPassengersListFromModel();
    }

    /**
     * Only references are stored, so the state object and this presenter share the same map and
     * counter instances until restore reads them back.
     */
    @Override
    public void saveState(Bundle bundle) {
        super.saveState(bundle);
        presenterStateModel.passengersCounter = passengersCounters;
        presenterStateModel.passengerSelectedPassports = passengerSelectedPassports;
        presenterStateModel.passengerSelectedBonusCards = passengerSelectedBonusCards;
    }

    /**
     * The model restores first. The fields are then reloaded and the full list is requested, so
     * the items are rebuilt with the restored selections.
     */
    @Override
    public void restoreSavedState(Bundle bundle) {
        super.restoreSavedState(bundle);
        getModel().onRestoreSavedState(bundle);
        passengersCounters = presenterStateModel.passengersCounter;
        passengerSelectedPassports = presenterStateModel.passengerSelectedPassports;
        passengerSelectedBonusCards = presenterStateModel.passengerSelectedBonusCards;
        getAllPassengersListFromModel();
    }

    /**
     * The issue-data rule flag is passed along so the edit screen can apply the same check.
     */
    private void moveToAddNewPassengerScreen() {
        getRouter().addNewPassenger(getRouter().getIsPytonRule());
    }

    /**
     * Used after the issue-data warning. It carries the passport whose issue data needs editing
     * and whether the person is a new passenger.
     */
    private void moveToEditNewPassengerWithPassportScreen(PersonData personData, String documentId, boolean isPytonRule, boolean isNewPassenger) {
        getRouter().updateNewPassengerWithPassport(personData, documentId, isPytonRule, isNewPassenger);
    }

    private void moveToEditNewPassengerScreen(PersonData personData) {
        getRouter().updateNewPassenger(personData, getRouter().getIsPytonRule());
    }

    private void moveToEditNotebookPassengerScreen(PersonData personData) {
        getRouter().updateNotebookPassenger(personData, getRouter().getIsPytonRule());
    }

    /**
     * Sends the final result through the router. The maps passed in are the live presenter maps.
     */
    private void backDataFromNotebook(ArrayList<PersonData> newPassengerData,
                                      ArrayList<PersonData> notebookPassengerData,
                                      PassengersCountersData passengersCounter,
                                      HashMap<String, String> passengerSelectedPassport,
                                      HashMap<String, BonusCardForAirCompanyData> passengerSelectedBonusCard,
                                      HashMap<String, String> passengerSelectedMiddleName) {
        getRouter().returnResult(newPassengerData, notebookPassengerData, passengersCounter, passengerSelectedPassport,
                passengerSelectedBonusCard, passengerSelectedMiddleName);
    }

    @Override
    public void saveUpdatedNewPassenger(PersonData personData) {
        if (personData != null) {
            // State is cleared after the edited data is saved, so the passport and card are
            // chosen again from the updated record.
            saveUpdatedNewPassengerInModel(personData);
            clearPassengerStateAndRemoveSearchMode(personData.getId());
        }
    }

    /**
     * Unlike a new passenger, an edited notebook passenger keeps its selection, passport and bonus
     * card.
     */
    @Override
    public void saveUpdatedNotebookPassenger(PersonData personData) {
        saveUpdatedNotebookPassengerInModel(personData);
    }

    /**
     * State is cleared before the model deletes the record. clearPassengerState also asks for the
     * full list, so the view reloads.
     */
    @Override
    public void deleteNewPassenger(String personId) {
        clearPassengerStateAndRemoveSearchMode(personId);
        deleteNewPassengerFromModel(personId);
    }

    /**
     * Same order as deleteNewPassenger: selection, passport and card are dropped, then the model
     * removes the notebook entry.
     */
    @Override
    public void deleteNotebookPassenger(String personId) {
        clearPassengerStateAndRemoveSearchMode(personId);
        deleteNotebookPassengerFromModel(personId);
    }

    /**
     * Unselecting clears the passenger's passport and bonus card too and leaves search mode.
     */
    @Override
    public void unselectPytonPassenger(PersonData personData) {
        clearPassengerStateAndRemoveSearchMode(personData.getId());
    }

    /**
     * Nothing is shown when the model reports that a passenger cannot be edited.
     */
    @Override
    public void onCannotEditPassenger() {
    }

    @Override
    public void onGetNewPassengerWithPassportForEdit(PersonData personData, String documentId, boolean isPytonRule, boolean isNewPassenger) {
        moveToEditNewPassengerWithPassportScreen(personData, documentId, isPytonRule, isNewPassenger);
    }

    @Override
    public void onGetNewPassengerForEdit(PersonData personData) {
        moveToEditNewPassengerScreen(personData);
    }

    /**
     * When SessionManager.getIsPhysic() is true, the full edit screen opens. Otherwise only the
     * middle-name dialog is offered.
     */
    @Override
    public void onGetNotebookPassengerForEdit(PersonData personData) {
        if (SessionManager.getIsPhysic()) {
            moveToEditNotebookPassengerScreen(personData);
        } else {
            showDialogEditMiddleName(personData.getId(), personData.getMiddleName());
        }
    }

    /**
     * The dialog gets -1 when no passport is recorded or the recorded id is not in the list. For
     * example, with a recorded "p2" and passports [p1, p2, p3] the index is 1.
     */
    @Override
    public void onGetAllDocumentsForPassenger(String passengerId, ArrayList<PassportData> allPassengerPassportsData) {
        int indexOfSelectedPassportForChoosePassportDialog = -1;
        if (passengerSelectedPassports.containsKey(passengerId)) {
            String selectedPassportId = passengerSelectedPassports.get(passengerId);
            for (int i = 0; i < allPassengerPassportsData.size(); i++) {
                if (allPassengerPassportsData.get(i).getId().equals(selectedPassportId)) {
                    indexOfSelectedPassportForChoosePassportDialog = i;
                    break;
                }
            }
        }
        showDialogChoosePassport(passengerId, allPassengerPassportsData, indexOfSelectedPassportForChoosePassportDialog);
    }

    /**
     * Called once the model allows the selection. The counters are updated, then the filtered list
     * is requested so the current search stays applied while items redraw.
     */
    @Override
    public void onConfirmToAllowSelectPassenger(PersonData selectedPassenger) {
        passengersCounters.selectPassenger(selectedPassenger);
        getFilteredPassengersListFromModel();
    }

    /**
     * Only records the passport and does not refresh the list or change the selection.
     */
    @Override
    public void onConfirmToAllowSelectPassportForPassenger(String passengerId, String selectedPassportId) {
        passengerSelectedPassports.put(passengerId, selectedPassportId);
    }

    /**
     * "Change" maps to DIALOG_TAG_EDIT_MIDDLE_NAME, which opens the edit screen in
     * onDialogButtonClick. The cancel tag matches no case there and goes to the base handler.
     */
    @Override
    public void onStubOfMiddleNameRulePhysic(String passengerId) {
        Bundle extras = new Bundle();
        extras.putString(DIALOG_TAG_EDIT_MIDDLE_NAME, passengerId);
        showCustomAlertDialog(new DialogsPresenter.DialogParams()
                .setTitle(R.string.dialog_title_warning)
                .setMessageResId(R.string.label_need_middle_name)
                .setPositiveButton(R.string.button_change)
                .setPositiveTag(DIALOG_TAG_EDIT_MIDDLE_NAME)
                .setCancelButton(R.string.button_cancel)
                .setCancelTag("dialog_tag_no_action")
                .setExtras(extras)
        );
    }

    /**
     * The non-physic path skips the warning and asks for the middle name at once.
     */
    @Override
    public void onStubOfMiddleNameRuleCorporator(String passengerId, String middleName) {
        showDialogEditMiddleName(passengerId, middleName);
    }

    /**
     * The passenger id is stored under both button tags, so either button can find it. Only the
     * edit path also needs the passport id.
     */
    @Override
    public void onStubOfPytonRulePhysic(String passengerId, String passportId) {
        Bundle extras = new Bundle();
        extras.putString(DIALOG_TAG_EDIT_ISSUE_DATA, passengerId);
        extras.putString(EXTRAS_KEY_PRESENTER_PASSENGER_PASSPORT_ID, passportId);
        extras.putString(DIALOG_TAG_CANCEL_ISSUE_DATA, passengerId);
        showCustomAlertDialog(new DialogsPresenter.DialogParams()
                .setTitle(R.string.dialog_title_warning)
                .setMessageResId(R.string.label_passenger_issue_warning_message)
                .setPositiveButton(R.string.button_edit)
                .setPositiveTag(DIALOG_TAG_EDIT_ISSUE_DATA)
                .setCancelButton(R.string.button_cancel)
                .setCancelTag(DIALOG_TAG_CANCEL_ISSUE_DATA)
                .setExtras(extras)
        );
    }

    /**
     * The non-physic path opens the issue-data dialog directly, with no warning first.
     */
    @Override
    public void onStubOfPytonRuleCorporator(String passengerId, String passportId) {
        showDialogEditIssueData(passengerId, passportId);
    }

    /**
     * Defaults to 0, the first card, unlike the passport dialog's -1. If the stored card's airline
     * is in the allowed list, that entry is replaced by the stored card so its number appears. For
     * example, stored SU-123 with allowed [AA, SU] sets element 1 to SU-123 and the index to 1.
     */
    @Override
    public void onGetAllowedBonusCardsForPassenger(String passengerId, ArrayList<BonusCardForAirCompanyData> allowedBonusCardsForPassenger) {
        int indexOfSelectedBonusCardForChooseBonusCardDialog = 0;
        if (passengerSelectedBonusCards.containsKey(passengerId) && passengerSelectedBonusCards.get(passengerId) != null) {
            BonusCardForAirCompanyData selectedBonusCard = passengerSelectedBonusCards.get(passengerId);
            for (int i = 0; i < allowedBonusCardsForPassenger.size(); i++) {
                if (allowedBonusCardsForPassenger.get(i).airCompanyCode().equals(selectedBonusCard.airCompanyCode())) {
                    allowedBonusCardsForPassenger.set(i, selectedBonusCard);
                    indexOfSelectedBonusCardForChooseBonusCardDialog = i;
                    break;
                }
            }
        }
        showDialogChooseBonusCard(passengerId, indexOfSelectedBonusCardForChooseBonusCardDialog, allowedBonusCardsForPassenger);
    }

    /**
     * Items are built before the counter text because building can auto-select single passports
     * into passengerSelectedPassports.
     */
    @Override
    public void onGetAllPassengers(ArrayList<PersonData> allPersonsList,
                                   ArrayList<CodeNameData> allowedAirCompaniesFordBonusCard,
                                   HashMap<String, String> middleNames) {
        updateViewWithCurrentPassengers(getUpdatedPassengersItemsToShow(allPersonsList,
                allowedAirCompaniesFordBonusCard, middleNames));
        // Both the full and the filtered list update the counter text. The filtered path also
        // updates the filter result.
        updateViewPassengersCounters(passengersCounters.getCurrentState(getView().getContextForCurrentView()));
    }

    /**
     * Besides the items and counters, the view is told whether a filter is active so it can show
     * the filter result.
     */
    @Override
    public void onGetFilteredPassengers(ArrayList<PersonData> passengers,
                                        ArrayList<CodeNameData> allowedAirCompaniesFordBonusCard,
                                        boolean isFilterUsed, HashMap<String, String> middleNames) {
        updateViewWithCurrentPassengers(getUpdatedPassengersItemsToShow(passengers, allowedAirCompaniesFordBonusCard,
                middleNames));
        updateViewPassengersCounters(passengersCounters.getCurrentState(getView().getContextForCurrentView()));
        updateViewCurrentFilterAccuracy(isFilterUsed);
    }

    /**
     * Joins the model's passenger lists and middle names with the presenter's counters, passports
     * and bonus cards.
     */
    @Override
    public void onGetDataForReturnResult(ArrayList<PersonData> newPassengersData,
                                         ArrayList<PersonData> notebookPassengersData,
                                         HashMap<String, String> passengersMiddleNames) {
        backDataFromNotebook(newPassengersData, notebookPassengersData, passengersCounters, passengerSelectedPassports,
                passengerSelectedBonusCards, passengersMiddleNames);
    }

    private void getPassengerToEditWithPasportFromModel(String passengerId, String passportId) {
        getModel().getPassengerWithPassportToEditById(passengerId, passportId);
    }

    private void getPassengerToEditFromModel(String passengerId) {
        getModel().getPassengerToEditById(passengerId);
    }

    private void saveUpdatedNewPassengerInModel(PersonData personData) {
        getModel().saveUpdatedNewPassengerData(personData);
    }

    private void saveUpdatedNotebookPassengerInModel(PersonData personData) {
        getModel().saveUpdatedNotebookPassengerData(personData);
    }

    private void deleteNewPassengerFromModel(String personId) {
        getModel().deleteNewPassenger(personId);
    }

    private void deleteNotebookPassengerFromModel(String personId) {
        getModel().deleteNotebookPassenger(personId);
    }

    private void getAllDocumentsForPassengerFromModel(String passengerId) {
        getModel().getAllDocumentsForPassenger(passengerId);
    }

    private void confirmPassengerIsAllowedToSelectThePassportFromModel(String passengerId, String documentId) {
        getModel().confirmPassengerIsAllowedToSelectThePassport(passengerId, documentId);
    }

    private void confirmPassengerIsAllowedToBeSelectedFromModel(String passengerId, String documentId) {
        getModel().confirmPassengerIsAllowedToBeSelected(passengerId, documentId);
    }

    private void getAllowedBonusCardsForPassengerFromModel(String passengerId) {
        getModel().getAllowedBonusCardsForPassenger(passengerId);
    }

    private void savePassengerMiddleNameInModel(String passengerId, String middleName) {
        getModel().savePassengerMiddleName(passengerId, middleName);
    }

    @Override
    public void setNewIssueData(String passengerId, String passportId, String issueDate, String issuer) {
        getModel().savePassportIssueData(passengerId, passportId, issueDate, issuer);
    }

    private void getAllPassengersListFromModel() {
        getModel().getAllPassengersList();
    }

    private void getFilteredPassengersListFromModel() {
        getModel().getFilteredPassengersList();
    }

    private void filterPassengersInModel(CharSequence query) {
        getModel().filterPassengers(query);
    }

    private void getDataForReturnResultFromModel() {
        getModel().getDataForReturnResult();
    }

    /**
     * A passenger without a recorded passport first gets the passport dialog. Otherwise a click
     * unselects a selected passenger at once. An unselected one needs the model's confirmation,
     * which arrives as onConfirmToAllowSelectPassenger. For example, clicking an unselected
     * passenger with only one passport sends that passport for confirmation, because
     * getPassengerItem recorded it earlier.
     */
    @Override
    public void onPassengerClick(String clickedId) {
        if (passengerSelectedPassports.containsKey(clickedId)) {
            if (passengersCounters.isPassengerSelected(clickedId)) {
                passengersCounters.unSelectPassenger(clickedId);
                getFilteredPassengersListFromModel();
            } else {
                confirmPassengerIsAllowedToBeSelectedFromModel(clickedId, passengerSelectedPassports.get(clickedId));
            }
        } else {
            getAllDocumentsForPassengerFromModel(clickedId);
        }
    }

    @Override
    public void onEditPassengerClick(String clickedId) {
        getPassengerToEditFromModel(clickedId);
    }

    /**
     * Opens the same passport dialog as a first click, whether or not a passport is already
     * recorded.
     */
    @Override
    public void onDocumentClick(String clickedId) {
        getAllDocumentsForPassengerFromModel(clickedId);
    }

    @Override
    public void onEditBonusCardClick(String clickedId) {
        getAllowedBonusCardsForPassengerFromModel(clickedId);
    }

    /**
     * The key is set to null rather than removed, so the automatic pick in
     * addBonusCardsForPassengerIfNotExist does not bring the card back on the next rebuild.
     */
    @Override
    public void onDeleteBonusCardClick(String clickedId) {
        passengerSelectedBonusCards.put(clickedId, null);
        getFilteredPassengersListFromModel();
    }

    @Override
    public void setSelectedPassport(String passengerId, String selectedPassportId) {
        confirmPassengerIsAllowedToSelectThePassportFromModel(passengerId, selectedPassportId);
    }

    /**
     * A card with an empty number counts as removal and takes the same path as the delete button.
     */
    @Override
    public void setSelectedBonusCard(String passengerId, BonusCardForAirCompanyData selectedBonusCard) {
        if (selectedBonusCard.number().length() > 0) {
            passengerSelectedBonusCards.put(passengerId, selectedBonusCard);
            getFilteredPassengersListFromModel();
        } else {
            onDeleteBonusCardClick(passengerId);
        }
    }

    /**
     * The passenger's selection, passport and card are cleared before the new middle name is
     * saved.
     */
    @Override
    public void setNewMiddleName(String passengerId, String middleName) {
        clearPassengerState(passengerId);
        savePassengerMiddleNameInModel(passengerId, middleName);
    }

    @Override
    public void filter(CharSequence query) {
        filterPassengersInModel(query);
    }

    /**
     * Leaves search mode and reloads the unfiltered list. Selections are kept.
     */
    @Override
    public void cancelFiltration() {
        changeViewSearchMode(false);
        getAllPassengersListFromModel();
    }

    @Override
    public void clearPassengerStateById(String passengerId) {
        clearPassengerState(passengerId);
    }

    @Override
    public void returnResult() {
        getDataForReturnResultFromModel();
    }

    private void showDialogChoosePassport(String passengerId,
                                          ArrayList<PassportData> allPassengersPassports,
                                          int indexOfSelectedPassport) {
        getView().showDialogChoosePassport(passengerId, allPassengersPassports, indexOfSelectedPassport);
    }

    private void showDialogChooseBonusCard(String passengerId,
                                           int indexOfSelectedBonusCard,
                                           ArrayList<BonusCardForAirCompanyData> allowedBonusCardsForPassenger) {
        getView().showDialogChooseBonusCard(passengerId, indexOfSelectedBonusCard, allowedBonusCardsForPassenger);
    }

    private void showDialogEditMiddleName(String passengerId, String currentMiddleName) {
        getView().showDialogEditMiddleName(passengerId, currentMiddleName);
    }

    private void showDialogEditIssueData(String passengerId, String currentPassportId) {
        getView().showDialogEditIssueData(passengerId, currentPassportId);
    }

    private void updateViewWithCurrentPassengers(ArrayList<RecyclerUniversalItem> passengers) {
        getView().showItems(passengers);
    }

    private void updateViewPassengersCounters(CharSequence passengersCounters) {
        getView().updateCurrentPassengersCount(passengersCounters);
    }

    private void updateViewCurrentFilterAccuracy(boolean filterUsed) {
        getView().updateFiltersResult(filterUsed);
    }

    private void changeViewSearchMode(boolean isSearch) {
        getView().updateSearchMode(isSearch);
    }

    /**
     * Used after edits, deletions and unselects, so the view leaves search mode and shows the full
     * list that clearPassengerState requested.
     */
    private void clearPassengerStateAndRemoveSearchMode(String passengerId) {
        clearPassengerState(passengerId);
        changeViewSearchMode(false);
    }

    /**
     * Removing the map keys instead of setting them to null lets the next rebuild auto-pick a
     * single passport and derive a bonus card again. This method always requests the full list.
     */
    private void clearPassengerState(String passengerId) {
        passengersCounters.unSelectPassenger(passengerId);
        passengerSelectedPassports.remove(passengerId);
        passengerSelectedBonusCards.remove(passengerId);
        getAllPassengersListFromModel();
    }

    /**
     * Bonus cards are set up for every passenger first, so getPassengerItem finds an entry,
     * possibly null, for each one. Age eligibility is checked against each birth date.
     */
    private ArrayList<RecyclerUniversalItem> getUpdatedPassengersItemsToShow(ArrayList<PersonData> passengers,
                                                                             ArrayList<CodeNameData> allowedAirCompaniesFordBonusCard,
                                                                             HashMap<String, String> middleNames) {
        initBonusCardsForPassengers(passengers, allowedAirCompaniesFordBonusCard);
        ArrayList<RecyclerUniversalItem> result = new ArrayList<>();
        for (PersonData passenger : passengers) {
            result.add(getPassengerItem(passenger,
                    passengersCounters.canAddPassengerByAge(passenger.getBirthDate().date()), middleNames));
        }
        return result;
    }

    private void initBonusCardsForPassengers(ArrayList<PersonData> passengers, ArrayList<CodeNameData> allowedAirCompaniesFordBonusCard) {
        for (PersonData passenger : passengers) {
            addBonusCardsForPassengerIfNotExist(passenger, allowedAirCompaniesFordBonusCard);
        }
    }

    /**
     * Runs only for passengers without an entry. The first card in the person's list whose airline
     * code is among the allowed airlines is stored. For example, cards [XX-1, SU-2] with allowed
     * [SU] store SU-2. If no card matches, null is stored.
     */
    private void addBonusCardsForPassengerIfNotExist(PersonData passenger, ArrayList<CodeNameData> allowedAirCompaniesFordBonusCard) {
        if (!passengerSelectedBonusCards.containsKey(passenger.getId())) {
            for (BonusCardData bonusCard : passenger.getBonusCardsList()) {
                for (int i = 0; i < allowedAirCompaniesFordBonusCard.size(); i++) {
                    if (allowedAirCompaniesFordBonusCard.get(i).code().equals(bonusCard.getAirlineCode())) {
                        passengerSelectedBonusCards.put(
                                passenger.getId(),
                                BonusCardForAirCompanyData.createNewBonusCardForAirCompany(
                                        bonusCard.getNumber(),
                                        allowedAirCompaniesFordBonusCard.get(i)
                                )
                        );
                        return;
                    }
                }
            }
            passengerSelectedBonusCards.put(passenger.getId(), null);
        }
    }

    /**
     * If a passport id is recorded, the matching passport is looked up. If that id is gone,
     * selectedPassport stays null and the default number is shown. With no recorded id and exactly
     * one passport, that passport is picked and recorded. With zero or two or more passports,
     * nothing is recorded.
     */
    private FlightsCustomerAndPassengersListItemPassenger getPassengerItem(PersonData passenger,
                                                                           boolean canAddPassengerByAge,
                                                                           HashMap<String, String> middleNames) {
        PassportData selectedPassport = null;
        if (passengerSelectedPassports.containsKey(passenger.getId())) {
            String selectedPassportId = passengerSelectedPassports.get(passenger.getId());
            for (PassportData passport : passenger.getPassportsList()) {
                if (passport.getId().equals(selectedPassportId)) {
                    selectedPassport = passport;
                    break;
                }
            }
        } else {
            if (passenger.getPassportsList().size() == 1) {
                selectedPassport = passenger.getPassportsList().get(0);
                passengerSelectedPassports.put(passenger.getId(), selectedPassport.getId());
            }
        }
        // The passport can be switched only when there are at least two to choose from.
        boolean isPassportMovable = passenger.getPassportsList().size() > 1;
        boolean isPassengerSelected = passengersCounters.selectedPassengersIds().containsKey(passenger.getId());
        CharSequence bonusCardLabel;
        // Builds a two-style label with a grey caption and colon, then the white airline name and
        // number separated by a space. A null entry gives no label.
        if (passengerSelectedBonusCards.containsKey(passenger.getId())
                && passengerSelectedBonusCards.get(passenger.getId()) != null) {
            bonusCardLabel = new AwadSpannableStringBuilder(getView().getContextForCurrentView())
                    .setTextAppearance(R.style.Text_Regular_Grey_Size_12)
                    .append(R.string.label_passenger_bonus_card).colon().unset()
                    .setTextAppearance(R.style.Text_Regular_White_Size_12)
                    .append(passengerSelectedBonusCards.get(passenger.getId()).airCompanyName())
                    .space().append(passengerSelectedBonusCards.get(passenger.getId()).number())
                    .build();
        } else {
            bonusCardLabel = null;
        }
        // A selected passenger stays editable even if the age rule would stop adding them now, so
        // they can still be unselected.
        boolean isPassengerEditable = isPassengerSelected || canAddPassengerByAge;
        // The middle name from the map is appended straight after the full name, or nothing when
        // the id has no entry.
        return new FlightsCustomerAndPassengersListItemPassenger(passenger.getId(),
                new StringBuilder().append(PersonUtils.getFullNameDoubleLine(passenger))
                        .append(middleNames.containsKey(passenger.getId())
                                ? middleNames.get(passenger.getId()) : "")
                        .toString(),
                passenger.getGender(),
                TimeAkaJava8.formatToString(passenger.getBirthDate().date(),
                        TimeAkaJava8.CustomLocaleFormat.human_format_date_medium),
                (selectedPassport == null)
                        ? PersonUtils.getDefaultPassportNumber(getView().getContextForCurrentView(), passenger)
                        : selectedPassport.getNumber(),
                PersonUtils.getPassportIcon(passenger, selectedPassport),
                isPassengerSelected,
                isPassengerEditable,
                isPassportMovable,
                bonusCardLabel
        );
    }

    /**
     * Each tag reads the passenger id from the extras key of the same name. Issue-data edit also
     * reads the passport id. Cancel clears the passenger's choices, and any other tag goes to the
     * base presenter.
     */
    @Override
    public void onDialogButtonClick(String dialogTag, Bundle dialogExtras) {
        switch (dialogTag) {
            case DIALOG_TAG_EDIT_ISSUE_DATA:
                getPassengerToEditWithPasportFromModel(
                        dialogExtras.getString(DIALOG_TAG_EDIT_ISSUE_DATA),
                        dialogExtras.getString(EXTRAS_KEY_PRESENTER_PASSENGER_PASSPORT_ID));
                break;
            case DIALOG_TAG_CANCEL_ISSUE_DATA:
                clearPassengerState(dialogExtras.getString(DIALOG_TAG_CANCEL_ISSUE_DATA));
                break;
            case DIALOG_TAG_EDIT_MIDDLE_NAME:
                getPassengerToEditFromModel(dialogExtras.getString(DIALOG_TAG_EDIT_MIDDLE_NAME));
                break;
            default:
                super.onDialogButtonClick(dialogTag, dialogExtras);
        }
    }

}
