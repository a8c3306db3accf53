/*
 * Drives the customer-and-passengers step of a flight order. It turns data pushed back by the
 * model into the recycler items the view shows: route cards, contact fields and passenger cards.
 * It keeps the user's picks in four pieces of state: the selected-passenger counters, a
 * passenger-to-passport map, a passenger-to-bonus-card map and a set of notebook passenger ids to
 * show. Most user actions change that state and then call getCachedDataFromModel, whose answer
 * arrives in an onGetDataForFirstStep* callback that rebuilds the whole list. The Next button runs
 * a count check, a customer check, passenger validation and an additional-services availability
 * check, then routes to the additional-services or the payment step.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.presenter;

import android.os.Bundle;
import android.util.Pair;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.basepages.mvp.auth.AuthPresenter;
import com.evtetec.android.basepages.mvp.base.interfaces.MvpContext;
import com.evtetec.android.basepages.mvp.dialogs.DialogsPresenter;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.utils.SegmentColorsHelper;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.common.views.CommonListItemDisposableTip;
import com.evtetec.android.common.views.TicketBackgroundDrawable;
import com.evtetec.android.developer.DevActivity;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.DividerItemData;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.DividerListItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.additionalServices.data.AdditionalServicesAvailabilityData;
import com.evtetec.android.main.beans.FlightsAdditionalInformation;
import com.evtetec.android.main.beans.PhoneData;
import com.evtetec.android.main.beans.TicketBackgroundState;
import com.evtetec.android.main.flights.additionalInformation.AdditionalInfoBuilder;
import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.commonListItems.FlightsRouteItemShortInfo;
import com.evtetec.android.main.flights.data.SegmentData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.ScreenValidateError;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.interfaces.FlightsCustomerAndPassengersModelToPresenter;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.interfaces.FlightsCustomerAndPassengersPresenterToModel;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.interfaces.FlightsCustomerAndPassengersPresenterToRouter;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.interfaces.FlightsCustomerAndPassengersPresenterToView;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.interfaces.FlightsCustomerAndPassengersRouterToPresenter;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.interfaces.FlightsCustomerAndPassengersViewToPresenter;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.BonusCardForAirCompanyData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.FlightsCustomerAndPassengersModel;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.FlightsMakeOrderData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.PassengersCountersData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view.FlightsCustomerAndPassengersListItemEmailCorporator;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view.FlightsCustomerAndPassengersListItemEmailPhysic;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view.FlightsCustomerAndPassengersListItemHeading;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view.FlightsCustomerAndPassengersListItemLoginLayout;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view.FlightsCustomerAndPassengersListItemNewEmail;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view.FlightsCustomerAndPassengersListItemPassenger;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view.FlightsCustomerAndPassengersListItemPassengersEmptyView;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view.FlightsCustomerAndPassengersListItemPassengersHeading;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view.FlightsCustomerAndPassengersListItemPassengersLabel;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view.FlightsCustomerAndPassengersListItemPassengersLink;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view.FlightsCustomerAndPassengersListItemPhone;
import com.evtetec.android.main.flights.makeOrder.notebook.presenter.NotebookPassengersModel;
import com.evtetec.android.main.flights.makeOrder.validate.ValidateResultBean;
import com.evtetec.android.main.flights.orders.beans.FlightsRoutePart;
import com.evtetec.android.main.flights.searchResultMultiTicket.FaresItemsBuilder;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.RequestData;
import com.evtetec.android.main.person.PersonUtils;
import com.evtetec.android.refactor.model.passenger.BonusCardData;
import com.evtetec.android.refactor.model.passenger.PassportData;
import com.evtetec.android.refactor.model.passenger.PersonData;
import com.evtetec.android.refactor.presentation.onboardinGateScreen.OnboardingGateFragment;
import com.evtetec.android.refactor.presentation.onboardinGateScreen.OnboardingGateListener;
import com.evtetec.core.common.utils.Country;
import com.evtetec.core.common.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.threeten.bp.LocalDate;

/**
 * The presenter is the callback target for the view, the model and the router, and also the
 * onboarding-gate listener. Every call into the model goes through getModel() and every screen
 * change through getRouter(), both cast from the base class.
 */
public class FlightsCustomerAndPassengersPresenter extends AuthPresenter implements FlightsCustomerAndPassengersViewToPresenter, FlightsCustomerAndPassengersModelToPresenter, FlightsCustomerAndPassengersRouterToPresenter, OnboardingGateListener {

    /**
     * Dialog tags decide what onDialogButtonClick does with a button press. Several of them are
     * also used as Bundle keys that hold the passenger id the handler reads back.
     */
    private final static String DIALOG_TAG_AUTH_LOGOUT = "dialog_tag_auth_logout";
    private final static String DIALOG_TAG_FINISH_DEEP_LINK_WITH_RESTART = "dialog_tag_finish_deep_link_with_restart";
    private final static String DIALOG_TAG_EDIT_MIDDLE_NAME = "dialog_tag_edit_middle_name";
    private final static String DIALOG_TAG_EDIT_ISSUE_DATA = "dialog_tag_edit_issue_data";
    private final static String DIALOG_TAG_CANCEL_ISSUE_DATA = "dialog_tag_cancel_issue_data";
    private static final String EXTRAS_KEY_PRESENTER_PASSENGER_PASSPORT_ID = "extra_key_passport_id";
    private final static String DIALOG_TAG_CLOSE_VIEW_AND_RESTART_SEARCH = "dialog_tag_close_view_and_restart_search";

    private static final String EXTRAS_KEY_PRESENTER_PASSENGERS_COUNTER = "extras_key_presenter_passengers_counter";
    private static final String EXTRAS_KEY_PRESENTER_PASSENGERS_SELECTED_PASSPORTS = "extras_key_presenter_passengers_selected_passports";
    private static final String EXTRAS_KEY_PRESENTER_PASSENGERS_SELECTED_BONUS_CARDS = "extras_key_presenter_passengers_selected_bonus_cards";
    private static final String EXTRAS_KEY_PRESENTER_PASSENGERS_VISIBLE_PASSENGERS_IDS = "extras_key_presenter_passengers_visible_passengers_ids";

    /**
     * Created lazily by getPassengersHeader from the order's request, so it stays null until the
     * first list build. showPassengersCount, onPassengerClick, clearPassengerState and others
     * dereference it and rely on that build having run. Logout sets it back to null so the next
     * build starts again from the request.
     */
    private PassengersCountersData passengersCounters = null;
    /**
     * Maps a passenger id to the id of the passport chosen for that passenger. With an entry, a
     * tap on the passenger goes straight to selection; without one, the tap opens the document
     * chooser first.
     */
    private HashMap<String, String> passengersSelectedPassports = new HashMap<>();
    /**
     * Maps a passenger id to the chosen bonus card. A key mapped to null means no card and stops
     * addBonusCardsForPassengerIfNotExist from filling one in again. A missing key lets that
     * method pick a card from the passenger's own cards.
     */
    private HashMap<String, BonusCardForAirCompanyData> passengerSelectedBonusCards = new HashMap<>();
    /**
     * Ids of notebook passengers to list on this screen besides the one flagged as first
     * passenger. saveSelectionFromNotebook is the only place in this presenter that adds to it.
     */
    private HashSet<String> visiblePassengersIds = new HashSet<>();

    private final SegmentColorsHelper segmentColors;
    private final DividerItemData passengerDividerItemData;
    private boolean isAdditionInfoExpanded = false;
    private final int additionalElementCardColor;
    private final int borderColor;

    /**
     * Shared holder obtained from NotebookPassengersModel. saveState and restoreSavedState move
     * the four selection fields through it instead of writing them into the Bundle.
     */
    private final NotebookPassengersModel.PresenterStateModel presenterStateModel;

    /**
     * Colours, the segment colour helper and the divider style for passenger labels are resolved
     * once here from the view's context and reused on every list rebuild.
     */
    public FlightsCustomerAndPassengersPresenter(FlightsCustomerAndPassengersPresenterToView view, Bundle initBase) {
        super(view, initBase);
        presenterStateModel = NotebookPassengersModel.getPresenterStateModelInstance();
        segmentColors = new SegmentColorsHelper(view.getContextForCurrentView());
        passengerDividerItemData = DividerItemData.builder()
                .setElevation(CommonUtils.getDimensions(view.getContextForCurrentView(), R.dimen.elevation_card))
                .setMarginLeft(0).setMarginRight(0).build();
        additionalElementCardColor = getColor(R.color.light_bg);
        borderColor = getColor(R.color.light_grey);
    }

    @Override
    public FlightsCustomerAndPassengersPresenterToView getView() {
        return (FlightsCustomerAndPassengersPresenterToView) super.getView();
    }

    @Override
    public FlightsCustomerAndPassengersPresenterToRouter getRouter() {
        return (FlightsCustomerAndPassengersPresenterToRouter) super.getRouter();
    }

    @Override
    public FlightsCustomerAndPassengersPresenterToRouter createRouter(MvpContext mvpContext, Bundle initBase) {
        return new FlightsCustomerAndPassengersRouter(mvpContext, initBase);
    }

    @Override
    public FlightsCustomerAndPassengersPresenterToModel createModel() {
        return new FlightsCustomerAndPassengersModel(this, getRouter().getMakeOrderParams());
    }

    @Override
    public FlightsCustomerAndPassengersPresenterToModel getModel() {
        return (FlightsCustomerAndPassengersPresenterToModel) super.getModel();
    }

    /**
     * The first load shows a cancellable full-screen progress and asks the model for network data.
     * The progress is removed in updateViewForFirstStep once an onGetDataForFirstStep* callback
     * delivers the items.
     */
    @Override
    public void initBaseState() {
        showProgress(ProgressMode.FULL_SCREEN_CANCELLABLE);
        getNetworkedDataForFirstStepFromModel(true);
    }

    // Save logic

    @Override
    public void saveState(Bundle bundle) {
        // The fields are handed over as references, so later changes this presenter makes to these
        // maps and the set are also visible through the state object.
        super.saveState(bundle);
        presenterStateModel.passengersCounter = passengersCounters;
        presenterStateModel.passengerSelectedPassports = passengersSelectedPassports;
        presenterStateModel.passengerSelectedBonusCards = passengerSelectedBonusCards;
        presenterStateModel.visiblePassengersIds = visiblePassengersIds;
    }

    /**
     * After the selections are taken back, the list is rebuilt from the model's cache rather than
     * the network, so the restored picks are drawn against the cached passengers.
     */
    @Override
    public void restoreSavedState(Bundle bundle) {
        super.restoreSavedState(bundle);
        passengersCounters = presenterStateModel.passengersCounter;
        passengersSelectedPassports = presenterStateModel.passengerSelectedPassports;
        passengerSelectedBonusCards = presenterStateModel.passengerSelectedBonusCards;
        visiblePassengersIds = presenterStateModel.visiblePassengersIds;
        getCachedDataFromModel();
    }

    // Move to actions logic

    private void moveToAddNewPassengerScreen() {
        // The pyton rule flag is read from the model on every navigation, so the add and edit
        // screens get its current value rather than one captured earlier.
        boolean pytonRule = getPytonRuleFromModel();
        getRouter().addNewPassenger(pytonRule);
    }

    private void moveToEditNewPassengerScreen(PersonData personData) {
        boolean pytonRule = getPytonRuleFromModel();
        getRouter().updateNewPassenger(personData, pytonRule);
    }

    private void moveToEditNewPassengerWithPassportScreen(PersonData personData, String passportId, boolean pytonRule, boolean isNewPassenger) {
        getRouter().updateNewPassengerWithPassport(personData, passportId, pytonRule, isNewPassenger);
    }

    private void moveToEditNotebookPassengerScreen(PersonData personData) {
        boolean pytonRule = getPytonRuleFromModel();
        getRouter().updateNotebookPassenger(personData, pytonRule);
    }

    @Override
    public boolean getPytonRuleFromModel() {
        return getModel().sendPytonRuleToPresenter();
    }

    private void moveToTicketDetailsScreen(FlightsMakeOrderData data) {
        getRouter().startTicketDetailsActivity(data);
    }

    /**
     * The notebook screen receives the live counters, passport map and bonus-card map. Its result
     * comes back through saveSelectionFromNotebook, which replaces all three.
     */
    private void moveToNotebookPassengersScreen(ArrayList<PersonData> passengers, ArrayList<PersonData> notebookPassengers, ArrayList<CodeNameData> airCompanies, boolean isPhysic, HashMap<String, String> strErrors, boolean pytonRule) {
        getRouter().openNotebook(passengers, notebookPassengers, passengersCounters,
                passengersSelectedPassports, passengerSelectedBonusCards, airCompanies,
                isPhysic, strErrors, pytonRule);
    }

    private void moveToValidateErrorsScreen(ValidateResultBean errors, ArrayList<PersonData> personData, HashMap<String, String> passports) {
        getRouter().showValidateErrors(errors, personData, passports);
    }

    private void moveToAdditionalServicesStep(FlightsMakeOrderData makeOrderData, String email, PhoneData phone, ArrayList<PersonData> selectedPassengers, ArrayList<CodeNameData> airCompanyCodes, AdditionalServicesAvailabilityData additionalServicesAvailabilityData) {
        getRouter().startAdditionalServicesStepActivity(makeOrderData, email, phone, selectedPassengers, airCompanyCodes, additionalServicesAvailabilityData);
    }

    private void moveToPaymentsStep(FlightsMakeOrderData makeOrderData, String email, PhoneData phone, ArrayList<PersonData> selectedPassengers, ArrayList<CodeNameData> airCompanyCodes) {
        getRouter().startPaymentStepActivity(makeOrderData, email, phone, selectedPassengers, airCompanyCodes);
    }

    private void backAndRestartSearch() {
        getRouter().backAndRestartSearch();
    }

    // Logic of save new data, that came from router

    @Override
    public void saveUpdatedNewPassenger(PersonData personData) {
        // A null passenger is ignored. For a passenger not yet selected, the counters decide
        // whether one more passenger of that kind fits; if not, a warning is shown and the
        // passenger stays unselected. An already selected passenger is selected again, which also
        // redraws the list. In every non-null case the edited data is then saved in the model.
        if (personData != null) {
            if (!isAlreadyAdded(personData)) {
                if (!passengersCounters.canAddPassenger(personData)) {
                    showCustomAlertDialog(new DialogsPresenter.DialogParams()
                            .setTitle(R.string.dialog_title_warning)
                            .setMessageResId(R.string.message_error_confirm_passenger)
                            .setPositiveButton(R.string.button_ok)
                            .setPositiveTag("dialog_tag_no_action"));
                } else {
                    onConfirmToAllowSelectPassenger(personData);
                }
            }else {
                onConfirmToAllowSelectPassenger(personData);
            }
            saveUpdatedNewPassengerInModel(personData);
        }
    }

    /**
     * Selection is keyed by passenger id in the counters' map, so a passenger counts as added only
     * when already selected, not merely when listed.
     */
    private boolean isAlreadyAdded(PersonData personData) {
        return passengersCounters.selectedPassengersIds().containsKey(personData.getId());
    }

    @Override
    public void saveUpdatedNotebookPassenger(PersonData personData) {
        saveUpdatedNotebookPassengerInModel(personData);
    }

    // Logic of delete passenger data

    @Override
    public void deleteNewPassenger(String passengerId) {
        // Local selection, passport and bonus-card entries are dropped before the model deletes
        // the passenger, so no state stays behind under the removed id. clearPassengerState also
        // requests a cached redraw.
        clearPassengerState(passengerId);
        deleteNewPassengerFromModel(passengerId);
    }

    @Override
    public void deleteNotebookPassenger(String passengerId) {
        clearPassengerState(passengerId);
        deleteNotebookPassengerFromModel(passengerId);
    }

    /**
     * Only the presenter's state is cleared here. Unlike the delete methods, nothing is sent to
     * the model, so the passenger stays in the list but unselected.
     */
    @Override
    public void unselectPytonPassenger(PersonData personData) {
        clearPassengerState(personData.getId());
    }

    /**
     * The notebook's counters and maps replace the presenter's wholesale. The model then saves the
     * passenger lists.
     */
    @Override
    public void saveSelectionFromNotebook(ArrayList<PersonData> pythonPassengers, ArrayList<PersonData> notebookPassengers,
                                          PassengersCountersData updatedCounters, HashMap<String, String> updatedPassports,
                                          HashMap<String, BonusCardForAirCompanyData> updatedBonusCards, HashMap<String, String> strErrors) {
        passengersCounters = updatedCounters;
        passengersSelectedPassports = updatedPassports;
        passengerSelectedBonusCards = updatedBonusCards;

        // Every selected passenger becomes visible, so notebook passengers picked on the other
        // screen appear in this list and are not filtered out by getPassengersItems.
        for (String id : getSelectedPassengersIds()) {
            visiblePassengersIds.add(id);
        }

        updatePassengerFromNotebookInModel(pythonPassengers, notebookPassengers, strErrors);

    }

    /**
     * Called from the validation-errors screen. Passenger validation is skipped and the flow goes
     * straight to the additional-services availability check, with full-screen progress on.
     */
    @Override
    public void confirmContinueWithValidationErrors() {
        showProgress(ProgressMode.FULL_SCREEN);
        getAdditionalServicesAvailabilityFromModel();
    }

    // View to presenter navigation logic

    @Override
    public void onGetNewPassengerWithPassportForEdit(PersonData personData, String passportId, boolean pytonRule, boolean isNewPassenger) {
        moveToEditNewPassengerWithPassportScreen(personData, passportId, pytonRule, isNewPassenger);
    }

    @Override
    public void onGetNewPassengerForEdit(PersonData personData) {
        moveToEditNewPassengerScreen(personData);
    }

    /**
     * When SessionManager.getIsPhysic() is true, the full notebook editor opens. Otherwise only
     * the middle name can be edited, through a dialog prefilled with the current value.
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
     * Finds the position of the passenger's stored passport so the chooser can preselect it. The
     * position is -1 when no passport is stored or the stored id is not in the list. Example:
     * stored id p2 with list [p1, p2] gives position 1.
     */
    @Override
    public void onGetAllDocumentsForPassenger(String passengerId, ArrayList<PassportData> passportsList) {
        // Create and fill passport selection dialog
        int passportForSelect = -1;
        if (passengersSelectedPassports.containsKey(passengerId)) {
            String selectedPassportId = passengersSelectedPassports.get(passengerId);
            for (int i = 0; i < passportsList.size(); i++) {
                if (passportsList.get(i).getId().equals(selectedPassportId)) {
                    passportForSelect = i;
                    break;
                }
            }
        }
        showDialogChoosePassport(passengerId, passportsList, passportForSelect);

    }

    /**
     * Runs once selection is allowed. The counters record the passenger and the list is redrawn so
     * the card shows as selected.
     */
    @Override
    public void onConfirmToAllowSelectPassenger(PersonData passengerData) {
        passengersCounters.selectPassenger(passengerData);
        getCachedDataFromModel();
    }

    /**
     * Stores the passport choice in the map without redrawing the list.
     */
    @Override
    public void onConfirmToAllowSelectPassportForPassenger(String passengerId, String passportId) {
        passengersSelectedPassports.put(passengerId, passportId);
    }

    /**
     * The passenger id goes into the extras under the same key as the positive tag, and
     * onDialogButtonClick reads it back to open that passenger for editing. Cancel carries the
     * no-action tag, so the passenger is left as is.
     */
    @Override
    public void onStubOfMiddleNameRulePhysic(String passengerId) {
        Bundle bundle = new Bundle();
        bundle.putString(DIALOG_TAG_EDIT_MIDDLE_NAME, passengerId);
        showCustomAlertDialog(new DialogsPresenter.DialogParams()
                .setTitle(R.string.dialog_title_warning)
                .setMessageResId(R.string.label_need_middle_name)
                .setPositiveButton(R.string.button_edit)
                .setPositiveTag(DIALOG_TAG_EDIT_MIDDLE_NAME)
                .setCancelButton(R.string.button_cancel)
                .setCancelTag("dialog_tag_no_action")
                .setExtras(bundle));
    }

    /**
     * The passenger id is stored under both the edit key and the cancel key, so
     * onDialogButtonClick finds it whichever button is pressed. The passport id is read only by
     * the edit branch. Cancel clears the passenger's selection state.
     */
    @Override
    public void onStubOfPytonRulePhysic(String passengerId, String passportId) {
        Bundle bundle = new Bundle();
        bundle.putString(DIALOG_TAG_EDIT_ISSUE_DATA, passengerId);
        bundle.putString(EXTRAS_KEY_PRESENTER_PASSENGER_PASSPORT_ID, passportId);
        bundle.putString(DIALOG_TAG_CANCEL_ISSUE_DATA, passengerId);
        showCustomAlertDialog(new DialogsPresenter.DialogParams()
                .setTitle(R.string.dialog_title_warning)
                .setMessageResId(R.string.label_passenger_issue_warning_message)
                .setPositiveButton(R.string.button_edit)
                .setPositiveTag(DIALOG_TAG_EDIT_ISSUE_DATA)
                .setCancelButton(R.string.button_cancel)
                .setCancelTag(DIALOG_TAG_CANCEL_ISSUE_DATA)
                .setExtras(bundle));
    }

    /**
     * On the corporator path the issue-data dialog opens directly, without the warning dialog
     * shown on the physic path.
     */
    @Override
    public void onStubOfPytonRuleCorporator(String passengerId, String passportId) {
        showDialogEditIssueData(passengerId, passportId);
    }

    @Override
    public void onStubOfMiddleNameRuleCorporator(String passengerId, String middleName) {
        showDialogEditMiddleName(passengerId, middleName);
    }

    /**
     * Unlike the passport chooser, the default position here is 0, the first card. When a card is
     * already stored, the list entry with the same airline code is replaced by that stored card,
     * so the dialog shows the number the user entered, and its index is preselected. Example: a
     * stored card for airline B with list [A, B] gives position 1, holding the stored card.
     */
    @Override
    public void onGetAllowedBonusCardsForPassenger(String passengerId, ArrayList<BonusCardForAirCompanyData> bonusCards) {
        // Create and fill bonus card selection dialog
        int bonusCardForSelect = 0;
        if (passengerSelectedBonusCards.containsKey(passengerId)) {
            if (passengerSelectedBonusCards.get(passengerId) != null) {
                BonusCardForAirCompanyData selectedBonusCard = passengerSelectedBonusCards.get(passengerId);
                for (int i = 0; i < bonusCards.size(); i++) {
                    if (bonusCards.get(i).airCompanyCode().equals(selectedBonusCard.airCompanyCode())) {
                        bonusCards.set(i, selectedBonusCard);
                        bonusCardForSelect = i;
                        break;
                    }
                }
            }
        }
        showDialogChooseBonusCard(passengerId, bonusCardForSelect, bonusCards);

    }

    @Override
    public void onGetDataForTicketDetails(FlightsMakeOrderData makeOrderData) {
        moveToTicketDetailsScreen(makeOrderData);
    }

    /**
     * Builds the list for the not-logged physic case in this order: route cards, customer heading,
     * login block, editable email, phone, passengers header, the tip if there are passengers, the
     * passengers, and an empty-state item if there are none. The list passed as notebookPassengers
     * is rendered through the new-passenger path, so each of them gets its first passport chosen
     * automatically.
     */
    @Override
    public void onGetDataForFirstStepNotLoggedPhysic(String email, PhoneData phone, ArrayList<PersonData> notebookPassengers,
                                                     FlightsMakeOrderData makeOrderData, ArrayList<CodeNameData> bonusAirCompanyCodes,
                                                     HashMap<String, String> strErrors) {
        ArrayList<RecyclerUniversalItem> items = new ArrayList<>();
        if (makeOrderData != null) getView().setOrderData(makeOrderData);
        items.addAll(getDirectionsItems(makeOrderData));
        items.add(new FlightsCustomerAndPassengersListItemHeading(getString(R.string.label_customer), false));
        items.add(new FlightsCustomerAndPassengersListItemLoginLayout());
        items.add(new FlightsCustomerAndPassengersListItemNewEmail(email));
        items.add(new FlightsCustomerAndPassengersListItemPhone(phone));
        // getPassengersHeader creates the counters on first use, so it must run before
        // showPassengersCount below, which reads them.
        items.add(getPassengersHeader(makeOrderData));
        if (notebookPassengers.size() > 0) {
            items.addAll(getTipElements());
        }
        items.addAll(getOnlyNewPassengersItems(notebookPassengers, bonusAirCompanyCodes, strErrors));
        if (notebookPassengers.size() == 0) {
            items.add(new FlightsCustomerAndPassengersListItemPassengersEmptyView());
        }
        showPassengersCount();
        updateViewForFirstStep(items);
    }

    /**
     * Logged-in physic case: both new and notebook passengers are listed. The tip appears if
     * either list is non-empty, and the empty-state item only when both are empty.
     */
    @Override
    public void onGetDataForFirstStepPhysic(String email, PhoneData phone, ArrayList<PersonData> pytonPassengers,
                                            ArrayList<PersonData> notebookPassengers, FlightsMakeOrderData makeOrderData,
                                            ArrayList<CodeNameData> bonusAirCompanyCodes, HashMap<String, String> strErrors) {
        ArrayList<RecyclerUniversalItem> items = new ArrayList<>();
        if (makeOrderData != null) getView().setOrderData(makeOrderData);
        items.addAll(getDirectionsItems(makeOrderData));
        items.add(new FlightsCustomerAndPassengersListItemHeading(getString(R.string.label_customer), true));
        items.add(new FlightsCustomerAndPassengersListItemEmailPhysic(email));
        items.add(new FlightsCustomerAndPassengersListItemPhone(phone));
        items.add(getPassengersHeader(makeOrderData));
        if (pytonPassengers.size() > 0 || notebookPassengers.size() > 0) {
            items.addAll(getTipElements());
        }
        items.addAll(getAllPassengersItems(pytonPassengers, notebookPassengers, bonusAirCompanyCodes, strErrors));
        if (pytonPassengers.size() == 0 && notebookPassengers.size() == 0) {
            items.add(new FlightsCustomerAndPassengersListItemPassengersEmptyView());
        }
        showPassengersCount();
        updateViewForFirstStep(items);
    }

    /**
     * The corporator layout lists only notebook passengers and adds neither the tip nor an
     * empty-state item.
     */
    @Override
    public void onGetDataForFirstStepCorporator(String email, PhoneData phone, ArrayList<PersonData> notebookPassengers,
                                                FlightsMakeOrderData makeOrderData, ArrayList<CodeNameData> bonusAirCompanyCodes,
                                                HashMap<String, String> strErrors) {
        ArrayList<RecyclerUniversalItem> items = new ArrayList<>();
        items.addAll(getDirectionsItems(makeOrderData));
        items.add(new FlightsCustomerAndPassengersListItemHeading(getString(R.string.label_customer), true));
        items.add(new FlightsCustomerAndPassengersListItemEmailCorporator(email));
        items.add(new FlightsCustomerAndPassengersListItemPhone(phone));
        items.add(getPassengersHeader(makeOrderData));
        items.addAll(getOnlyNotebookPassengersItems(notebookPassengers, bonusAirCompanyCodes, strErrors));
        showPassengersCount();
        updateViewForFirstStep(items);
    }

    @Override
    public void onGetInfoForNotebook(ArrayList<PersonData> pytonPassengers, ArrayList<PersonData> notebookPassengers,
                                     ArrayList<CodeNameData> bonusAirCompanyCodes, boolean isPhysicAuth,
                                     HashMap<String, String> strErrors, boolean pytonBonus) {
        moveToNotebookPassengersScreen(pytonPassengers, notebookPassengers, bonusAirCompanyCodes, isPhysicAuth, strErrors, pytonBonus);
    }

    /**
     * The error dialog's button carries the close-and-restart tag, so pressing it goes back and
     * restarts the search.
     */
    @Override
    public void onErrorDifferentUser(int errorCode) {
        removeProgress();
        showDataErrorDialog(errorCode, DIALOG_TAG_CLOSE_VIEW_AND_RESTART_SEARCH);
    }

    /**
     * The progress left from the Next click is removed before the warning dialog appears.
     */
    @Override
    public void onDataValidationError(ScreenValidateError error) {
        //Message error
        removeProgress();
        showNotFullDataError(error);
    }

    /**
     * Progress is shown again, and the selected ids go to the model for validation together with
     * their passport map. onSelectedPassengerNotValid and onSelectedPassengerValid are the
     * callbacks for the outcome.
     */
    @Override
    public void onConfirmCustomerInfoValid() {
        // Validation
        showProgress(ProgressMode.FULL_SCREEN);
        validateSelectedPassengersFromModel(getSelectedPassengersIds(), passengersSelectedPassports);
    }

    // Class logic

    @Override
    public void onSelectedPassengerNotValid(ValidateResultBean errors, ArrayList<PersonData> personData) {
        //Passengers validations errors
        removeProgress();
        // Along with the errors and the passengers, the errors screen receives the current
        // passport map. From that screen, confirmContinueWithValidationErrors can resume the flow.
        moveToValidateErrorsScreen(errors, personData, passengersSelectedPassports);
    }

    /**
     * The progress set in onConfirmCustomerInfoValid stays on until
     * onGetAdditionalServicesAvailability removes it.
     */
    @Override
    public void onSelectedPassengerValid() {
        // Move to next step
        getAdditionalServicesAvailabilityFromModel();
    }

    /**
     * Both branches send the same selection state: selected ids, passport map and bonus-card map.
     * They differ only in which step's data the model is asked for.
     */
    @Override
    public void onGetAdditionalServicesAvailability(boolean available) {
        removeProgress();

        if (available) {
            getDataForAdditionalServicesStepFromModel(getSelectedPassengersIds(), passengersSelectedPassports, passengerSelectedBonusCards);
        } else {
            getDataForPaymentStepFromModel(getSelectedPassengersIds(), passengersSelectedPassports, passengerSelectedBonusCards);
        }
    }

    /**
     * Before routing, getUpdatedPassengersForFutureSteps gives each selected passenger object its
     * chosen bonus card and updates its passport list.
     */
    @Override
    public void onGetDataForAdditionalServicesStep(FlightsMakeOrderData flightsMakeOrderData, String email, PhoneData phoneData,
                                                   ArrayList<PersonData> selectedPassportsData,
                                                   ArrayList<CodeNameData> bonusAirCompanyCodes,
                                                   AdditionalServicesAvailabilityData additionalServicesAvailabilityData,
                                                   HashMap<String, String> strErrors) {
        moveToAdditionalServicesStep(flightsMakeOrderData, email, phoneData, getUpdatedPassengersForFutureSteps(selectedPassportsData, strErrors), bonusAirCompanyCodes, additionalServicesAvailabilityData);
    }

    @Override
    public void onGetDataForPaymentStep(FlightsMakeOrderData flightsMakeOrderData, String email, PhoneData phoneData,
                                        ArrayList<PersonData> selectedPassportsData,
                                        ArrayList<CodeNameData> bonusAirCompanyCodes,
                                        HashMap<String, String> strErrors) {
        moveToPaymentsStep(flightsMakeOrderData, email, phoneData, getUpdatedPassengersForFutureSteps(selectedPassportsData, strErrors), bonusAirCompanyCodes);
    }

    // Invoke logic with presenter action

    private void getPassengerWithPassportEditFromModel(String passengerId, String passportId) {
        // The private FromModel helpers from here on each forward a single call to the model.
        // Results come back through this presenter's callback methods; a cached or network load,
        // for example, ends in an onGetDataForFirstStep* call.
        getModel().getPassengerWithPassportToEditById(passengerId, passportId);
    }

    private void getPassengerToEditFromModel(String passengerId) {
        getModel().getPassengerToEditById(passengerId);
    }

    private void saveUpdatedNewPassengerInModel(PersonData person) {
        getModel().saveUpdatedNewPassengerData(person);
    }

    private void saveUpdatedNotebookPassengerInModel(PersonData person) {
        getModel().saveUpdatedNotebookPassengerData(person);
    }

    private void deleteNewPassengerFromModel(String passengerId) {
        getModel().deleteNewPassenger(passengerId);
    }

    private void deleteNotebookPassengerFromModel(String passengerId) {
        getModel().deleteNotebookPassenger(passengerId);
    }

    private void getAllDocumentsForPassengerFromModel(String passengerId) {
        getModel().getAllDocumentsForPassenger(passengerId);
    }

    private void confirmPassengerIsAllowedToSelectThePassportFromModel(String passengerId, String passportId) {
        getModel().confirmPassengerIsAllowedToSelectThePassport(passengerId, passportId);
    }

    private void confirmPassengerIsAllowedToBeSelectedFromModel(String passengerId, String passportId) {
        getModel().confirmPassengerIsAllowedToBeSelected(passengerId, passportId);
    }

    private void getAllowedBonusCardsForPassengerFromModel(String passengerId) {
        getModel().getAllowedBonusCardsForPassenger(passengerId);
    }

    private void savePassengerMiddleNameInModel(String passengerId, String newMiddleName) {
        getModel().savePassengerMiddleName(passengerId, newMiddleName);
    }

    private void savePassengerIssueDataInModel(String passengerId, String passportId, String issueDate, String issuer) {
        getModel().savePassportIssueData(passengerId, passportId, issueDate, issuer);
    }

    /**
     * Asks for first-step data from the model's cache, not the network. Many state changes in this
     * presenter end here, so the list is redrawn from the presenter's current maps and counters.
     */
    private void getCachedDataFromModel() {
        getModel().getDataForFirstStepFromCache();
    }

    private void getDataForTicketDetailsFromModel() {
        getModel().getDataForTicketDetails();
    }

    private void loginInModel() {
        getModel().login();
    }

    private void logoutInModel() {
        getModel().logout();
    }

    /**
     * The notify flag is passed straight to the model. initBaseState passes true and the reload
     * after an auth change passes false.
     */
    private void getNetworkedDataForFirstStepFromModel(boolean notify) {
        getModel().getDataForFirstStepFromNetwork(notify);
    }

    private void updatePhoneNumberInModel(String phoneNumber) {
        getModel().updatePhoneNumber(phoneNumber);
    }

    private void updatePhoneCountryInModel(Country country) {
        getModel().updatePhoneCountry(country);
    }

    private void updateEmailInModel(String email) {
        getModel().updateEmail(email);
    }

    private void getInfoForNotebookFromModel() {
        getModel().getInfoForNotebook();
    }

    private void updatePassengerFromNotebookInModel(ArrayList<PersonData> pythonPassengers,
                                                    ArrayList<PersonData> notebookPassengers,
                                                    HashMap<String, String> strErrors) {
        getModel().saveSelectionFromNotebookData(pythonPassengers, notebookPassengers, strErrors);
    }

    private void confirmCustomerInfoValidFromModel() {
        getModel().confirmCustomerInfoValid();
    }

    private void validateSelectedPassengersFromModel(Set<String> passengersIds, HashMap<String, String> selectedPassports) {
        getModel().validateSelectedPassengers(passengersIds, selectedPassports);
    }

    private void getAdditionalServicesAvailabilityFromModel() {
        getModel().getAdditionalServicesAvailability();
    }

    private void getDataForAdditionalServicesStepFromModel(Set<String> passengersIds, HashMap<String, String> selectedPassports, HashMap<String, BonusCardForAirCompanyData> selectedBonusCards) {
        getModel().getDataForAdditionalServicesStep(passengersIds, selectedPassports, selectedBonusCards);
    }

    private void getDataForPaymentStepFromModel(Set<String> passengersIds, HashMap<String, String> selectedPassports, HashMap<String, BonusCardForAirCompanyData> selectedBonusCards) {
        getModel().getDataForPaymentStep(passengersIds, selectedPassports, selectedBonusCards);
    }

    // Screen view invoke logic

    private void showDialogChoosePassport(String passengerId, ArrayList<PassportData> passportsList, int selectedItemPos) {
        getView().showDialogChoosePassport(passengerId, passportsList, selectedItemPos);
    }

    private void showDialogChooseBonusCard(String passengerId, int currentCardPosition, ArrayList<BonusCardForAirCompanyData> bonusCards) {
        getView().showDialogChooseBonusCard(passengerId, currentCardPosition, bonusCards);
    }

    private void showDialogEditMiddleName(String passengerId, String currentMiddleName) {
        getView().showDialogEditMiddleName(passengerId, currentMiddleName);
    }

    private void showDialogEditIssueData(String passengerId, String passportId) {
        getView().showDialogEditIssueData(passengerId, passportId);
    }

    private void showDialogForAuthorization() {
        getView().showAuthDialog();
    }

    /**
     * This is the only place in the presenter where items reach the view, and it also removes the
     * progress shown during loading.
     */
    private void updateViewForFirstStep(ArrayList<RecyclerUniversalItem> items) {
        removeProgress();
        getView().showItems(items);
    }

    /**
     * Requires passengersCounters to be non-null. The counters build their own state text from the
     * view's context.
     */
    private void showPassengersCount() {
        getView().updatePassengersCount(passengersCounters.getCurrentState(getView().getContextForCurrentView()));
    }

    /**
     * Confirming uses the logout tag, whose branch in onDialogButtonClick acts only when auth data
     * is present.
     */
    private void showLogoutWarningDialog() {
        showCustomAlertDialog(new DialogsPresenter.DialogParams()
                .setTitle(R.string.message_logout_confirm)
                .setMessageResId(R.string.message_logout_warning)
                .setPositiveButton(R.string.button_profile_logout)
                .setPositiveTag(DIALOG_TAG_AUTH_LOGOUT)
                .setCancelButton(R.string.button_cancel)
                .setCancelTag("dialog_tag_no_action"));
    }

    private void showChangeEmailWarning() {
        getView().showLogoutDialog();
    }

    private void scrollContentToStart() {
        getView().scrollToTop();
    }

    private void smoothScrollContentToStart() {
        getView().smoothScrollToTop();
    }
    /**
     * The message text comes from the error's own resource id. After the dialog is shown, the list
     * smoothly scrolls back to the top.
     */
    private void showNotFullDataError(ScreenValidateError error) {
        showCustomAlertDialog(new DialogsPresenter.DialogParams()
                .setTitle(R.string.dialog_title_warning)
                .setMessageResId(error.getMessageId())
                .setPositiveButton(R.string.button_ok)
                .setPositiveTag("dialog_tag_no_action"));
        smoothScrollContentToStart();
    }

    // From view listeners actions

    @Override
    public void onPassengerClick(String passengerId) {
        // A passenger with a stored passport is toggled. A selected one is unselected and redrawn.
        // An unselected one goes to the model with that passport for a permission check;
        // onConfirmToAllowSelectPassenger is the callback that completes the selection. A
        // passenger without a stored passport gets the document chooser instead, so a passport is
        // picked first.
        if (passengersSelectedPassports.containsKey(passengerId)) {
            if (passengersCounters.isPassengerSelected(passengerId)) {
                passengersCounters.unSelectPassenger(passengerId);
                getCachedDataFromModel();
            } else {
                // Sends an analytics event for the select tap, tagged with the interaction type
                // and the screen name. It fires only when selecting, not when unselecting.
                HashMap<String, Object> eventData = new HashMap<>();
                eventData.put("eventType", "interaction");
                eventData.put("screenName", "MakeOrderAvia");
                SessionManager.sendAppMetricaAnalytics("Авиа. Оформление заказа1. Клик на Выбрать пассажира", eventData);
                confirmPassengerIsAllowedToBeSelectedFromModel(passengerId, passengersSelectedPassports.get(passengerId));
            }
        } else {
            getAllDocumentsForPassengerFromModel(passengerId);
        }
    }

    @Override
    public void onEditPassengerClick(String passengerId) {
        HashMap<String, Object> eventData = new HashMap<>();
        eventData.put("eventType", "interaction");
        eventData.put("screenName", "MakeOrderAvia");
        SessionManager.sendAppMetricaAnalytics("Авиа. Оформление заказа1. Клик на Редактировать пассажира", eventData);
        getPassengerToEditFromModel(passengerId);
    }

    @Override
    public void onDocumentClick(String passengerId) {
        getAllDocumentsForPassengerFromModel(passengerId);
    }

    @Override
    public void onEditBonusCardClick(String passengerId) {
        getAllowedBonusCardsForPassengerFromModel(passengerId);
    }

    /**
     * The key is mapped to null rather than removed, so the automatic pick in
     * addBonusCardsForPassengerIfNotExist does not put a card back on the next redraw.
     */
    @Override
    public void onDeleteBonusCardClick(String passengerId) {
        passengerSelectedBonusCards.put(passengerId, null);
        getCachedDataFromModel();
    }

    @Override
    public void setSelectedPassport(String passengerId, String passportId) {
        confirmPassengerIsAllowedToSelectThePassportFromModel(passengerId, passportId);
    }

    /**
     * A card with an empty number is treated as removal and goes through onDeleteBonusCardClick.
     * Any other card is stored and the list is redrawn.
     */
    @Override
    public void setSelectedBonusCard(String passengerId, BonusCardForAirCompanyData bonusCard) {
        if (bonusCard.number().length()>0) {
            passengerSelectedBonusCards.put(passengerId, bonusCard);
            getCachedDataFromModel();
        } else {
            onDeleteBonusCardClick(passengerId);
        }
    }

    /**
     * The passenger's selection, passport and bonus card are cleared before the model saves the
     * new middle name, so afterwards the passenger must be selected again.
     */
    @Override
    public void setNewMiddleName(String passengerId, String newMiddleName) {
        clearPassengerState(passengerId);
        savePassengerMiddleNameInModel(passengerId, newMiddleName);
    }

    /**
     * Unlike the middle-name edit, this keeps the current selection state; the model only stores
     * the new issue date and issuer for that passport.
     */
    @Override
    public void setNewIssueData(String passengerId, String passportId, String issueDate, String issuer) {
        savePassengerIssueDataInModel(passengerId, passportId, issueDate, issuer);
    }

    @Override
    public void clearPassengerStateById(String passengerId) {
        clearPassengerState(passengerId);
    }

    /**
     * The scroll to the top happens only when the section is about to expand, because the flag is
     * still false at the check. getDirectionsItems reads the toggled flag during the redraw.
     */
    @Override
    public void onHeaderClick() {
        if (!isAdditionInfoExpanded) {
            scrollContentToStart();
        }
        isAdditionInfoExpanded = !isAdditionInfoExpanded;
        getCachedDataFromModel();
    }

    @Override
    public void onDirectionClick() {
        HashMap<String, Object> eventData = new HashMap<>();
        eventData.put("eventType", "interaction");
        eventData.put("screenName", "MakeOrderAvia");
        SessionManager.sendAppMetricaAnalytics("Авиа. Оформление заказа1. Клик на Подробнее", eventData);
        getDataForTicketDetailsFromModel();
    }

    @Override
    public void onTryChangeAuthEmail() {
        showChangeEmailWarning();
    }

    @Override
    public void onChangeNewEmail(String email) {
        updateEmailInModel(email);
    }

    /**
     * The model's customer update runs only when email editing finishes; each typed change goes
     * separately through onChangeNewEmail. The phone follows the same pattern with
     * onChangePhoneNumber and onCompleteEditPhoneNumber.
     */
    @Override
    public void onCompleteEditEmail() {
        getModel().updateExponeaCustomer();
    }

    @Override
    public void onCompleteEditPhoneNumber() {
        getModel().updateExponeaCustomer();
    }

    @Override
    public void onChangePhoneNumber(String phoneNumber) {
        updatePhoneNumberInModel(phoneNumber);
    }

    @Override
    public void onChangePhoneCountry(Country country) {
        updatePhoneCountryInModel(country);
    }

    /**
     * Setting the preference to false hides the passenger-edit tip for good, because
     * getTipElements reads it with a default of true. The redraw removes the tip right away.
     */
    @Override
    public void OnDisposableTipClick() {
        PreferenceManager.INSTANCE.put("key_preference_tip_edit_passengers", false);
        getCachedDataFromModel();
    }

    @Override
    public void onAddPassengerButtonClick() {
        HashMap<String, Object> eventData = new HashMap<>();
        eventData.put("eventType", "interaction");
        eventData.put("screenName", "MakeOrderAvia");
        SessionManager.sendAppMetricaAnalytics("Авиа. Оформление заказа1. Клик на Добавить пассажира", eventData);
        moveToAddNewPassengerScreen();
    }

    @Override
    public void onNotebookLinkClick() {
        getInfoForNotebookFromModel();
    }

    /**
     * Progress is shown before the count check. If the selected passengers do not match what the
     * counters require, the progress is removed, a passengers warning is shown and an analytics
     * error event is sent. Otherwise the model checks the customer data, and the flow continues in
     * onConfirmCustomerInfoValid or onDataValidationError.
     */
    @Override
    public void onNextStepButtonClick() {
        showProgress(ProgressMode.FULL_SCREEN);
        boolean isPassengersCountCorrect = passengersCounters.isPassengersCountCorrect();
        if (isPassengersCountCorrect) {
            confirmCustomerInfoValidFromModel();
        } else {
            removeProgress();
            showNotFullDataError(ScreenValidateError.Passengers);
            logAnalyticsEvent();
        }
    }

    /**
     * Sent only on the failing path of onNextStepButtonClick, with an event_error value of
     * incorrectPassenger.
     */
    private void logAnalyticsEvent() {
        HashMap<String, Object> eventData = new HashMap<>();
        eventData.put("eventType", "interaction");
        eventData.put("screenName", "MakeOrderAvia");
        eventData.put("event_error", "incorrectPassenger");
        SessionManager.sendAppMetricaAnalytics("Авиа. Оформление заказа1. Клик на Далее", eventData);
    }

    /**
     * Returning true consumes the back press when the screen was opened from a deep link, and
     * shows a dialog whose OK goes back and restarts the search. Returning false leaves back
     * handling to the caller.
     */
    @Override
    public boolean handleBackPress() {
        if (getRouter().fromDeepLink()) {
            showCustomAlertDialog(new DialogsPresenter.DialogParams()
                    .setTitle(R.string.dialog_title_warning)
                    .setMessageResId(R.string.label_back_to_search_results)
                    .setPositiveButton(R.string.button_ok)
                    .setPositiveTag(DIALOG_TAG_FINISH_DEEP_LINK_WITH_RESTART)
                    .setCancelButton(R.string.button_cancel)
                    .setCancelTag("dialog_tag_no_action"));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Both auth-result callbacks show cancellable progress and leave the reload to the model.
     */
    @Override
    public void onLoginSuccess() {
        showProgress(ProgressMode.FULL_SCREEN_CANCELLABLE);
        getModel().onLoginSuccess();
    }

    @Override
    public void onLogoutSuccess() {
        showProgress(ProgressMode.FULL_SCREEN_CANCELLABLE);
        getModel().onLogoutSuccess();
    }

    @Override
    public void onLoginButtonClick() {
        HashMap<String, Object> eventData = new HashMap<>();
        eventData.put("eventType", "interaction");
        eventData.put("screenName", "MakeOrderAvia");
        SessionManager.sendAppMetricaAnalytics("Авиа. Оформление заказа1. Клик на Авторизация", eventData);
        showDialogForAuthorization();
    }

    /**
     * The click goes through the button handler, so the analytics event is sent the same way from
     * either entry point; onLogoutClick does the same for logout.
     */
    @Override
    public void onLoginClick() {
        onLoginButtonClick();
    }

    @Override
    public void onLogoutClick() {
        onLogoutButtonClick();
    }

    @Override
    public void onLogoutButtonClick() {
        HashMap<String, Object> eventData = new HashMap<>();
        eventData.put("eventType", "interaction");
        eventData.put("screenName", "MakeOrderAvia");
        SessionManager.sendAppMetricaAnalytics("Авиа. Оформление заказа1. Клик на Выйти", eventData);
        showLogoutWarningDialog();
    }

    @Override
    public void onClickToEmail() {

    }

    @Override
    public void onClickPhone() {

    }

    /**
     * The model logs in first, then the shared post-auth routine reloads the screen from the
     * network.
     */
    @Override
    public void onSuccessAuthFromDialog() {
        loginInModel();
        successChangePhysicAuthState();
    }

    /**
     * Sets a preference that requests a menu update, scrolls to the top, shows cancellable
     * progress and reloads first-step data from the network with notify set to false.
     */
    private void successChangePhysicAuthState() {
        PreferenceManager.INSTANCE.put("key_preference_is_need_update_menu", true);
        scrollContentToStart();
        showProgress(ProgressMode.FULL_SCREEN_CANCELLABLE);
        getNetworkedDataForFirstStepFromModel(false);
    }

    // Actions with data logic

    private RecyclerUniversalItem getPassengerLabelDivider(String key) {
        return new DividerListItem(key, passengerDividerItemData);
    }

    /**
     * Route cards come first. The additional-info header follows whenever the fare has additional
     * info, and its items follow only while expanded. The isLast flags decide which card gets the
     * rounded bottom: no header may follow it, and on a single-ticket fare no bonus card either.
     * Example: a single ticket with no info and no bonus flight gives one card with isLast true.
     */
    private ArrayList<RecyclerUniversalItem> getDirectionsItems(FlightsMakeOrderData makeOrderData) {
        ArrayList<RecyclerUniversalItem> items = new ArrayList<>();
        AdditionalInfoBuilder adapter = new AdditionalInfoBuilder(getView().getContextForCurrentView(), segmentColors, additionalElementCardColor, additionalElementCardColor);
        ArrayList<Pair<Pair<CharSequence, Integer>, ArrayList<FlightsAdditionalInformation>>> additionalInfo = adapter.getActualAdditionalInfoItemToShow(makeOrderData.fare());

        boolean isMultiTicket = makeOrderData.fare().isMultiTicket();
        boolean hasAdditionalInfo = additionalInfo.size() > 0;

        // A multi-ticket fare gets one card per requested direction. Any other fare gets one card
        // listing every direction, plus a separate card when there is a bonus flight.
        if (isMultiTicket) {
            items.addAll(getMultiTicketDirections(makeOrderData.request(), !hasAdditionalInfo));
        } else {
            items.add(getCommonDirections(makeOrderData.request(), !(hasAdditionalInfo || makeOrderData.hasBonusFlight())));
            if (makeOrderData.hasBonusFlight()) {
                // The bonus card takes the segment of the first variant in the fare's second
                // direction, so this path relies on that direction and variant existing.
                items.add(getBonusDirection(makeOrderData.fare().directions().get(1).variants().get(0).segment(), !hasAdditionalInfo));
            }
        }

        // The header needs only additional info to exist; the items also need
        // isAdditionInfoExpanded, which onHeaderClick toggles.
        if (hasAdditionalInfo) {
            items.add(adapter.getAdditionalInfoHeader(isAdditionInfoExpanded));
        }
        if (isAdditionInfoExpanded) {
            items.addAll(adapter.getAdditionalInfoItemsForMakeOrder(additionalInfo));
        }
        return items;

    }

    /**
     * Each direction becomes its own card, with both ids set to its index. Only index 0 gets the
     * plain top, and only the final index gets the rounded bottom, and only when isLast is true.
     * Example with three directions and isLast true: card 0 has a plain top and a dashed bottom,
     * card 1 is dashed on both sides, card 2 has the rounded bottom.
     */
    private ArrayList<FlightsRouteItemShortInfo> getMultiTicketDirections(RequestData requestData, boolean isLast) {
        ArrayList<FlightsRouteItemShortInfo> items = new ArrayList<>();
        TicketBackgroundState bgState;

        int d = requestData.directions().size();
        for (int i = 0; i < d; i++) {
            RequestData.RequestDirection directionData = requestData.directions().get(i);
            boolean isFirst = i == 0;
            // isPenult is true only at the final index, d - 1.
            boolean isPenult = i == d - 1;

            FlightsRoutePart routePart = FaresItemsBuilder.getRouteBuilder(String.valueOf(i), String.valueOf(i))
                    .setDirection(getDirectionText(directionData.departurePoint().city().name(),
                            directionData.arrivalPoint().city().name(),
                            directionData.date(), i))
                    .build();

            bgState = getDirectionBackgroundState(TicketBackgroundState.DEFAULT_CARD_COLOR, isFirst, isPenult && isLast);

            items.add(new FlightsRouteItemShortInfo(R.layout.flights_route_item_short_info_customer_and_passengers, bgState, routePart, true, false));
        }

        return items;
    }

    /**
     * All directions go into one text, one line each with a newline between them, and each line is
     * coloured by its index. The card is always treated as first, so its top is plain.
     */
    private FlightsRouteItemShortInfo getCommonDirections(RequestData requestData, boolean isLast) {
        AwadSpannableStringBuilder directionsText = new AwadSpannableStringBuilder(getView().getContextForCurrentView());

        for (int i = 0; i < requestData.directions().size(); i++) {
            RequestData.RequestDirection direction = requestData.directions().get(i);
            if (i > 0) {
                directionsText.nl();
            }
            directionsText.append(getDirectionText(direction.departurePoint().city().name(),
                    direction.arrivalPoint().city().name(), direction.date(), i));
        }

        FlightsRoutePart flightsRoutePart = FaresItemsBuilder.getRouteBuilder("0", "0")
                .setDirection(directionsText.build())
                .build();

        return new FlightsRouteItemShortInfo(
                R.layout.flights_route_item_short_info_customer_and_passengers,
                getDirectionBackgroundState(TicketBackgroundState.DEFAULT_CARD_COLOR, true, isLast),
                flightsRoutePart, false, false);
    }

    /**
     * Uses index 1 for both item ids and for the segment colour, and the additional-element colour
     * for the card. The date is taken from the segment's departure date-time.
     */
    private FlightsRouteItemShortInfo getBonusDirection(SegmentData segment, boolean isLast) {
        FlightsRoutePart routePart = FaresItemsBuilder.getRouteBuilder(String.valueOf(1), String.valueOf(1))
                .setDirection(getDirectionText(segment.startPoint().cityName(),
                        segment.endPoint().cityName(),
                        segment.startPoint().departureFromDateTime().toLocalDate(), 1))
                .build();
        TicketBackgroundState bgState = getDirectionBackgroundState(additionalElementCardColor, false, isLast);
        return new FlightsRouteItemShortInfo(R.layout.flights_route_item_short_info_customer_and_passengers, bgState, routePart, false, true);
    }

    /**
     * A first card has neither inner corners nor a divider on top; any later card gets inner
     * corners and a dashed divider there. A last card gets a rounded bottom with no divider; any
     * other card gets inner corners and a dashed divider. Adjacent cards therefore meet along
     * dashed lines.
     */
    private TicketBackgroundState getDirectionBackgroundState(int color, boolean isFirst, boolean isLast) {
        return TicketBackgroundState.builder()
                .setBorderColor(borderColor)
                .setCardColor(color)
                .setTopMode(isFirst ? TicketBackgroundDrawable.CornersMode.NONE : TicketBackgroundDrawable.CornersMode.INNER)
                .setDividerTopMode(isFirst ? TicketBackgroundDrawable.DividerMode.NONE : TicketBackgroundDrawable.DividerMode.DASH)
                .setBottomMode(isLast ? TicketBackgroundDrawable.CornersMode.ROUND : TicketBackgroundDrawable.CornersMode.INNER)
                .setDividerBottomMode(isLast ? TicketBackgroundDrawable.DividerMode.NONE : TicketBackgroundDrawable.DividerMode.DASH)
                .build();

    }

    /**
     * Builds the date in day-and-short-month form, a comma, then the start city, an arrow and the
     * end city. The colour for segment index i is applied from the start city onward.
     */
    private CharSequence getDirectionText(String startCity, String endCity, LocalDate date, int i) {

        return new AwadSpannableStringBuilder(getView().getContextForCurrentView())
                .append(TimeAkaJava8.formatToString(date, TimeAkaJava8.CustomLocaleFormat.dd_space_MMM))
                .comma().setTextColorArgb(segmentColors.getSegmentColor(i)).append(startCity)
                .space().append("➝").space().append(endCity)
                .build();

    }

    /**
     * The counters are built only when null, from three zeros, the request's adtCount, cnnCount
     * and infCount, the order's dayAfterLastDayOfJourney and an empty map. The heading shows its
     * error state while isPassengersCountCorrect is false.
     */
    private RecyclerUniversalItem getPassengersHeader(FlightsMakeOrderData makeOrderData) {
        if (passengersCounters == null) {
            passengersCounters = PassengersCountersData.create(0, 0, 0,
                    makeOrderData.request().adtCount(), makeOrderData.request().cnnCount(),
                    makeOrderData.request().infCount(), makeOrderData.dayAfterLastDayOfJourney(), new HashMap<>());
        }
        return new FlightsCustomerAndPassengersListItemPassengersHeading(
                SessionManager.getIsPhysic(), !passengersCounters.isPassengersCountCorrect());
    }

    /**
     * Returns an empty list once the tip has been dismissed. Otherwise it returns the tip plus a
     * dark spacer of indent_x2 height with no side margins.
     */
    private ArrayList<RecyclerUniversalItem> getTipElements() {
        ArrayList<RecyclerUniversalItem> elements = new ArrayList<>();
        boolean isDisplayed = PreferenceManager.INSTANCE.getBoolean("key_preference_tip_edit_passengers", true);
        if (isDisplayed) {
            elements.add(new CommonListItemDisposableTip(
                    R.string.label_passenger_edit_tip));
            int color = getColor(R.color.dark);
            int height = CommonUtils.getDimensions(getContextForResources(), R.dimen.indent_x2);
            elements.add(new DividerListItem("divider after tip", DividerItemData.builder()
                    .setBackgroundColor(color).setHeight(height).setMarginLeft(0).setMarginRight(0).build()));
        }
        return elements;
    }

    /**
     * Bonus cards are set up for these passengers before the items are built, and the passengers
     * are rendered only through the new-passenger path.
     */
    private ArrayList<RecyclerUniversalItem> getOnlyNewPassengersItems(ArrayList<PersonData> pthonPassengers,
                                                                       ArrayList<CodeNameData> bonusAirCompanyCodes,
                                                                       HashMap<String, String> strErrors) {
        initBonusCardsForPassengers(pthonPassengers, bonusAirCompanyCodes);
        return getPassengersItems(pthonPassengers, null, strErrors);
    }

    private ArrayList<RecyclerUniversalItem> getOnlyNotebookPassengersItems(ArrayList<PersonData> notebookPassengers,
                                                                            ArrayList<CodeNameData> bonusAirCompanyCodes,
                                                                            HashMap<String, String> strErrors) {
        initBonusCardsForPassengers(notebookPassengers, bonusAirCompanyCodes);
        return getPassengersItems(null, notebookPassengers, strErrors);
    }

    private ArrayList<RecyclerUniversalItem> getAllPassengersItems(ArrayList<PersonData> pythonPassengers,
                                                                   ArrayList<PersonData> notebookPassengers,
                                                                   ArrayList<CodeNameData> bonusAirCompanyCodes,
                                                                   HashMap<String, String> strErrors) {
        initBonusCardsForPassengers(pythonPassengers, bonusAirCompanyCodes);
        initBonusCardsForPassengers(notebookPassengers, bonusAirCompanyCodes);

        return getPassengersItems(pythonPassengers, notebookPassengers, strErrors);
    }

    /**
     * Runs before item building, so every listed passenger has a bonus-card entry, possibly null,
     * that the item builders can read.
     */
    private void initBonusCardsForPassengers(ArrayList<PersonData> personDataList, ArrayList<CodeNameData> bonusAirCompanyCodes) {
        for (PersonData personData : personDataList) {
            addBonusCardsForPassengerIfNotExist(personData, bonusAirCompanyCodes);
        }
    }

    /**
     * Acts only for passengers with no entry yet. The passenger's cards are checked in their own
     * order, and the first one whose airline code is among the allowed codes is stored with that
     * airline's data. The selected flag carries the inner loop's break out of the outer loop.
     * Example: cards for airlines X then Y with allowed list [Y, X] stores the card for X.
     */
    private void addBonusCardsForPassengerIfNotExist(PersonData personData, ArrayList<CodeNameData> bonusAirCompanyCodes) {
        if (!passengerSelectedBonusCards.containsKey(personData.getId())) {
            boolean selected = false;
            for (BonusCardData card : personData.getBonusCardsList()) {
                for (int i = 0; i < bonusAirCompanyCodes.size(); i++) {
                    if (bonusAirCompanyCodes.get(i).code().equals(card.getAirlineCode())) {
                        passengerSelectedBonusCards.put(personData.getId(), BonusCardForAirCompanyData.createNewBonusCardForAirCompany(card.getNumber(), bonusAirCompanyCodes.get(i)));
                        selected = true;
                        break;
                    }
                }
                if (selected) {
                    break;
                }
            }
            // Storing null records that no matching card exists, so the search is not repeated on
            // later redraws.
            if (!selected) {
                passengerSelectedBonusCards.put(personData.getId(), null);
            }
        }
    }

    /**
     * Builds the new-passengers section, then the notebook section. A divider separates the two
     * only when new-passenger items were added. The notebook link is added whenever the notebook
     * list is non-empty, even when none of its passengers is visible.
     */
    private ArrayList<RecyclerUniversalItem> getPassengersItems(ArrayList<PersonData> pythonPassengers, ArrayList<PersonData> notebookPassengers, HashMap<String, String> strErrors) {
        ArrayList<RecyclerUniversalItem> items = new ArrayList<>();

        if (pythonPassengers != null && pythonPassengers.size() > 0) {
            items.add(new FlightsCustomerAndPassengersListItemPassengersLabel(
                    getString(R.string.label_new_passengers)));
            items.add(getPassengerLabelDivider("new passengers bottom"));
            for (PersonData pythonPassenger : pythonPassengers) {
                // New passengers get an empty error map, so strErrors suffixes appear only on
                // notebook passenger names.
                items.add(getNewPassengerItem(pythonPassenger,
                        passengersCounters.canAddPassengerByAge(pythonPassenger.getBirthDate().date()), new HashMap<>()));
            }
        }
        if (notebookPassengers != null && notebookPassengers.size() > 0) {
            if (items.size() > 0) {
                items.add(getPassengerLabelDivider("notebook passengers top"));
            }
            ArrayList<RecyclerUniversalItem> notebookItems = new ArrayList<>();
            for (PersonData notebookPassenger : notebookPassengers) {
                // A notebook passenger is listed if flagged as first passenger or if its id is in
                // visiblePassengersIds. Example: notebook [A flagged first, B, C] with visible {C}
                // lists A and C.
                if (notebookPassenger.getFirstPassenger() || visiblePassengersIds.contains(notebookPassenger.getId())) {
                    notebookItems.add(getPassengerItem(notebookPassenger,
                            passengersCounters.canAddPassengerByAge(notebookPassenger.getBirthDate().date()), strErrors));
                }

            }

            // The label and its dividers are added only when at least one notebook passenger is
            // visible.
            if (notebookItems.size() > 0) {
                items.add(new FlightsCustomerAndPassengersListItemPassengersLabel(getString(R.string.title_passengers)));
                items.add(getPassengerLabelDivider("notebook passengers bottom"));
                items.addAll(notebookItems);
                items.add(getPassengerLabelDivider("notebook link top"));
            }

            items.add(new FlightsCustomerAndPassengersListItemPassengersLink());
        }

        return items;
    }

    /**
     * For new passengers, when no choice is stored yet and there is at least one passport, the
     * first passport is chosen automatically. Building the item therefore updates the passport map
     * as a side effect.
     */
    private FlightsCustomerAndPassengersListItemPassenger getNewPassengerItem(PersonData personData, boolean canAddByAge, HashMap<String, String> strErrors) {
        PassportData activePassport = null;
        boolean hasPassport = true;

        if (passengersSelectedPassports.containsKey(personData.getId())) {
            String passengerPassportId = passengersSelectedPassports.get(personData.getId());
            for (PassportData passportData : personData.getPassportsList()) {
                if (passportData.getId().equals(passengerPassportId)) {
                    activePassport = passportData;
                    break;
                }
            }
        } else {
            if (personData.getPassportsList().size() > 0) {
                activePassport = personData.getPassportsList().get(0);
                passengersSelectedPassports.put(personData.getId(), activePassport.getId());
            }
        }
        // The initial true is always overwritten here: the flag ends up true only when there are
        // two or more passports to choose from.
        hasPassport = personData.getPassportsList().size() > 1;

        boolean isSelected = passengersCounters.selectedPassengersIds().containsKey(personData.getId());
        CharSequence selectedBonusCardText = null;

        if (passengerSelectedBonusCards.containsKey(personData.getId()) && passengerSelectedBonusCards.get(personData.getId()) != null) {
            selectedBonusCardText = new AwadSpannableStringBuilder(getView().getContextForCurrentView())
                    .setTextAppearance(R.style.Text_Regular_Grey_Size_12)
                    .append(R.string.label_passenger_bonus_card).colon().unset()
                    .setTextAppearance(R.style.Text_Regular_White_Size_12)
                    .append(passengerSelectedBonusCards.get(personData.getId()).airCompanyName())
                    .space().append(passengerSelectedBonusCards.get(personData.getId()).number())
                    .build();
        }

        // Selected passport is missing from the list: fall back to the first one
        if (activePassport == null && !personData.getPassportsList().isEmpty()) {
            passengersSelectedPassports.put(personData.getId(), personData.getPassportsList().get(0).getId());
        }

        // Any error text stored for this id is appended to the name. With no active passport, a
        // default number from PersonUtils is shown. The enabled flag is isSelected || canAddByAge,
        // so a selected passenger is never passed as disabled, even when its age would not allow
        // adding it.
        return new FlightsCustomerAndPassengersListItemPassenger(personData.getId(),
                PersonUtils.getFullNameDoubleLine(personData) + (strErrors.containsKey(personData.getId()) ? strErrors.get(personData.getId()) : ""),
                personData.getGender(),
                TimeAkaJava8.formatToString(personData.getBirthDate().date(), TimeAkaJava8.CustomLocaleFormat.human_format_date_medium),
                activePassport == null ? PersonUtils.getDefaultPassportNumber(getView().getContextForCurrentView(), personData) : activePassport.getNumber(),
                PersonUtils.getPassportIcon(personData, activePassport),
                isSelected, isSelected || canAddByAge, hasPassport,
                selectedBonusCardText);
    }

    /**
     * Builds the same item as getNewPassengerItem, except that a passport is chosen automatically
     * only when there is exactly one, or when there is any and the dev_mock_auto_select_passport
     * developer flag is set. Otherwise no map entry is made, and a tap opens the document chooser.
     */
    private FlightsCustomerAndPassengersListItemPassenger getPassengerItem(PersonData personData, boolean canAddByAge, HashMap<String, String> strErrors) {
        PassportData activePassport = null;
        boolean hasPassport = true;

        if (passengersSelectedPassports.containsKey(personData.getId())) {
            String passengerPassportId = passengersSelectedPassports.get(personData.getId());
            for (PassportData passportData : personData.getPassportsList()) {
                if (passportData.getId().equals(passengerPassportId)) {
                    activePassport = passportData;
                    break;
                }
            }
        } else {
            if (personData.getPassportsList().size() == 1
                    || (DevActivity.isDevFlagSet("dev_mock_auto_select_passport")
                    && personData.getPassportsList().size() > 0)) {
                activePassport = personData.getPassportsList().get(0);
                passengersSelectedPassports.put(personData.getId(), activePassport.getId());
            }
        }
        hasPassport = personData.getPassportsList().size() > 1;

        boolean isSelected = passengersCounters.selectedPassengersIds().containsKey(personData.getId());
        CharSequence selectedBonusCardText = null;

        if (passengerSelectedBonusCards.containsKey(personData.getId()) && passengerSelectedBonusCards.get(personData.getId()) != null) {
            selectedBonusCardText = new AwadSpannableStringBuilder(getView().getContextForCurrentView())
                    .setTextAppearance(R.style.Text_Regular_Grey_Size_12)
                    .append(R.string.label_passenger_bonus_card).colon().unset()
                    .setTextAppearance(R.style.Text_Regular_White_Size_12)
                    .append(passengerSelectedBonusCards.get(personData.getId()).airCompanyName())
                    .space().append(passengerSelectedBonusCards.get(personData.getId()).number())
                    .build();
        }

        // Stored passport is missing from the list: fall back to the first one
        if (activePassport == null && passengersSelectedPassports.containsKey(personData.getId())
                && !personData.getPassportsList().isEmpty()) {
            passengersSelectedPassports.put(personData.getId(), personData.getPassportsList().get(0).getId());
        }

        return new FlightsCustomerAndPassengersListItemPassenger(personData.getId(),
                PersonUtils.getFullNameDoubleLine(personData) + (strErrors.containsKey(personData.getId()) ? strErrors.get(personData.getId()) : ""),
                personData.getGender(),
                TimeAkaJava8.formatToString(personData.getBirthDate().date(), TimeAkaJava8.CustomLocaleFormat.human_format_date_medium),
                activePassport == null ? PersonUtils.getDefaultPassportNumber(getView().getContextForCurrentView(), personData) : activePassport.getNumber(),
                PersonUtils.getPassportIcon(personData, activePassport),
                isSelected, isSelected || canAddByAge, hasPassport,
                selectedBonusCardText);
    }

    /**
     * Removes the passenger from the counters and from both maps, then redraws. Because the
     * bonus-card key is removed rather than set to null, the next build picks a card from the
     * passenger's own cards again.
     */
    private void clearPassengerState(String passengerId) {
        passengersCounters.unSelectPassenger(passengerId);
        passengersSelectedPassports.remove(passengerId);
        passengerSelectedBonusCards.remove(passengerId);
        getCachedDataFromModel();
    }

    /**
     * Returns the keys of the map from the counters' selectedPassengersIds; these ids are what
     * validation and the next-step requests receive.
     */
    private Set<String> getSelectedPassengersIds() {
        return passengersCounters.selectedPassengersIds().keySet();
    }

    /**
     * Each passenger object is changed in place: its bonus card is set from the map (null when
     * none was chosen) and its passport list is updated by id. The objects are then collected into
     * a new list in the same order.
     */
    private ArrayList<PersonData> getUpdatedPassengersForFutureSteps(ArrayList<PersonData> personDataList, HashMap<String, String> strErrors) {
        ArrayList<PersonData> updatedPersonDataList = new ArrayList<>();
        for (PersonData updatingData : personDataList) {
            updatingData.newBonusCardAirCompanyData(passengerSelectedBonusCards.get(updatingData.getId()));
            updatingData.setNewPassportsList(updatingData.getId());
            updatedPersonDataList.add(updatingData);
        }
        return updatedPersonDataList;
    }

    /**
     * Dispatches on the tag. Passenger and passport ids come from the extras, under the keys set
     * when each dialog was built. Tags not listed go to the base class.
     */
    @Override
    public void onDialogButtonClick(String dialogTag, Bundle extraDataBundle) {
        switch (dialogTag) {
            case DIALOG_TAG_EDIT_MIDDLE_NAME:
                getPassengerToEditFromModel(extraDataBundle.getString(DIALOG_TAG_EDIT_MIDDLE_NAME));
                break;
            case DIALOG_TAG_EDIT_ISSUE_DATA:
                getPassengerWithPassportEditFromModel(extraDataBundle.getString(DIALOG_TAG_EDIT_ISSUE_DATA),
                        extraDataBundle.getString(EXTRAS_KEY_PRESENTER_PASSENGER_PASSPORT_ID));
                break;
            // Cancelling the issue-data warning clears the passenger's selection, passport and
            // bonus card.
            case DIALOG_TAG_CANCEL_ISSUE_DATA:
                clearPassengerState(extraDataBundle.getString(DIALOG_TAG_CANCEL_ISSUE_DATA));
                break;
            case DIALOG_TAG_FINISH_DEEP_LINK_WITH_RESTART:
                backAndRestartSearch();
                break;
            case DIALOG_TAG_CLOSE_VIEW_AND_RESTART_SEARCH:
                backAndRestartSearch();
                break;
            // Acts only when auth data exists. It clears the session and stops the auto-loading
            // service, logs out in the model, and resets the counters and both maps so the next
            // build starts from the request with no selections. It then reloads from the network.
            case DIALOG_TAG_AUTH_LOGOUT:
                if (SessionManager.hasDataForAuth()) {
                    SessionManager.clearDataAndStopAutoLoadingService(getView().getContextForCurrentView());
                    logoutInModel();
                    passengersCounters = null;
                    passengersSelectedPassports = new HashMap<>();
                    passengerSelectedBonusCards = new HashMap<>();
                    successChangePhysicAuthState();
                }
                break;
            default:
                super.onDialogButtonClick(dialogTag, extraDataBundle);
        }
    }

    /**
     * Creates the gate fragment with the profile gate URL and the MakeOrderAvia screen name, sets
     * this presenter as its listener, asks the view to show the gate and removes the progress.
     */
    @Override
    public void showOnboardingGate() {
        String url = SessionManager.getUserProfileGateAuthUrl();
        OnboardingGateFragment onboardingGateFragment = OnboardingGateFragment.Companion.newInstance(url, "MakeOrderAvia");
        onboardingGateFragment.setListener(this);
        getView().showOnboardingGate();
        removeProgress();
    }

    /**
     * Maps the flag onto non-cancellable full-screen progress or its removal.
     */
    @Override
    public void showLoader(boolean isShow) {
        if (isShow) {
            showProgress(ProgressMode.FULL_SCREEN);
        } else {
            removeProgress();
        }
    }

    /**
     * Performs the same reset as the logout branch of onDialogButtonClick, behind the same
     * auth-data check.
     */
    @Override
    public void onLogoutConfirmed() {
        if (SessionManager.hasDataForAuth()) {
            SessionManager.clearDataAndStopAutoLoadingService(getView().getContextForCurrentView());
            logoutInModel();
            passengersCounters = null;
            passengersSelectedPassports = new HashMap<>();
            passengerSelectedBonusCards = new HashMap<>();
            successChangePhysicAuthState();
        }
    }

    @Override
    public void onCancelAuth() {

    }

    /**
     * Closing the gate without logging out only removes the progress and changes no selection
     * state.
     */
    @Override
    public void onCloseWithoutLogout() {
        removeProgress();
    }

    @Override
    public void onCannotEditPassenger() {

    }
}
