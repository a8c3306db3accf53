/*
 * Drives the flight-order step where passengers can add cancellation insurance, flight insurance
 * at a standard or premium rate, travel-abroad insurance with per-passenger dates and sport types,
 * online check-in and extra baggage. View events toggle the selections held here, and each change
 * is sent to the model through updatePricesForSelectedInsurancesInModel. The model's callbacks,
 * chiefly onGetAllInsurances, return passengers, a policy holder and prices, and from these the
 * presenter rebuilds the whole recycler list and the total price text. Selections are kept as sets
 * of passenger ids per package in selectedInsurances, except baggage, which is a list of offer
 * objects. initBaseState must run first so those sets exist, and saveState and restoreSavedState
 * carry selections across recreation.
 */
package com.evtetec.android.main.flights.makeOrder.additionalServices.presenter;

import android.os.Bundle;
import android.util.Pair;

import com.evtetec.android.R;
import com.evtetec.android.basepages.mvp.base.interfaces.MvpContext;
import com.evtetec.android.basepages.mvp.blockElements.BlockScreenPresenter;
import com.evtetec.android.basepages.mvp.dialogs.DialogsPresenter;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.core.common.utils.SerializedPair;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.DividerItemData;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.DividerListItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceRate;
import com.evtetec.android.main.additionalServices.insurances.beans.PolicyHolderData;
import com.evtetec.android.main.additionalServices.onlineCheckIn.OnlineCheckInBean;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceSportType;
import com.evtetec.android.main.beans.AgeType;
import com.evtetec.android.main.flights.beans.PricingVariantData;
import com.evtetec.android.main.flights.makeOrder.additionalServices.beans.SegmentsData;
import com.evtetec.android.main.flights.makeOrder.additionalServices.interfaces.FlightsAdditionalServicesModelToPresenter;
import com.evtetec.android.main.flights.makeOrder.additionalServices.interfaces.FlightsAdditionalServicesPresenterToModel;
import com.evtetec.android.main.flights.makeOrder.additionalServices.interfaces.FlightsAdditionalServicesPresenterToRouter;
import com.evtetec.android.main.flights.makeOrder.additionalServices.interfaces.FlightsAdditionalServicesPresenterToView;
import com.evtetec.android.main.flights.makeOrder.additionalServices.interfaces.FlightsAdditionalServicesRouterToPresenter;
import com.evtetec.android.main.flights.makeOrder.additionalServices.interfaces.FlightsAdditionalServicesViewToPresenter;
import com.evtetec.android.main.flights.makeOrder.additionalServices.model.FlightsAdditionalServicesModel;
import com.evtetec.android.main.flights.makeOrder.additionalServices.model.InsuranceForPassengerData;
import com.evtetec.android.main.flights.makeOrder.additionalServices.view.FlightsAdditionalServicesListItemAddPolicyHolder;
import com.evtetec.android.main.flights.makeOrder.additionalServices.view.FlightsAdditionalServicesListItemAviaAncillaryInsured;
import com.evtetec.android.main.flights.makeOrder.additionalServices.view.FlightsAdditionalServicesListItemEditPolicyHolder;
import com.evtetec.android.main.flights.makeOrder.additionalServices.view.FlightsAdditionalServicesListItemHeaderAviaAncillary;
import com.evtetec.android.main.flights.makeOrder.additionalServices.view.FlightsAdditionalServicesListItemInsuranceHeaderCancel;
import com.evtetec.android.main.flights.makeOrder.additionalServices.view.FlightsAdditionalServicesListItemInsuranceHeaderFly;
import com.evtetec.android.main.flights.makeOrder.additionalServices.view.FlightsAdditionalServicesListItemInsuranceHeaderTravel;
import com.evtetec.android.main.flights.makeOrder.additionalServices.view.FlightsAdditionalServicesListItemInsured;
import com.evtetec.android.main.flights.makeOrder.additionalServices.view.FlightsAdditionalServicesListItemInsuredTravel;
import com.evtetec.android.main.flights.makeOrder.additionalServices.view.FlightsAdditionalServicesListItemOnlineCheckIn;
import com.evtetec.android.main.flights.makeOrder.additionalServices.view.FlightsAdditionalServicesListItemRouteAviaAncillary;
import com.evtetec.android.main.flights.makeOrder.additionalServices.view.InsuranceHeadingButtonState;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.ProcessingCategory;
import com.evtetec.android.refactor.model.passenger.PersonData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.threeten.bp.LocalDate;

/**
 * Presenter for the additional-services screen and also the callback target for its model and
 * router, so their results arrive through the on... methods below rather than as return values.
 */
public class FlightsAdditionalServicesPresenter extends BlockScreenPresenter
        implements FlightsAdditionalServicesViewToPresenter, FlightsAdditionalServicesModelToPresenter,
        FlightsAdditionalServicesRouterToPresenter {


    /**
     * Dialog tags that come back through onDialogButtonClick; each calculate-price tag decides how
     * the current selections are dropped.
     */
    private final static String DIALOG_TAG_EDIT_POLICY_HOLDER = "dialog_tag_edit_policy_holder";
    private final static String DIALOG_TAG_CALCULATE_PRICE_ERROR = "dialog_tag_calculate_price_error";
    private final static String DIALOG_TAG_CANCEL_RETRY_CALCULATE_PRICE = "dialog_tag_cancel_retry_calculate_price";
    /**
     * Bundle keys shared by saveState and restoreSavedState; a key written in one must be read
     * under the same name in the other.
     */
    private static final String EXTRAS_KEY_SELECTED_INSURANCES = "extras_key_selected_insurances";
    private static final String EXTRAS_KEY_IS_CANCEL_INSURANCES_EXPANDED = "extras_key_is_cancel_insurances_expanded";
    private static final String EXTRAS_KEY_SELECTED_AVIA_ANCILLARY="extras_key_selected_avia_ancillary";
    private static final String EXTRAS_KEY_SELECTED_FLY_INSURANCE_RATE = "extras_key_selected_fly_insurance_rate";
    private static final String EXTRAS_KEY_IS_FLY_INSURANCES_EXPANDED = "extras_key_is_fly_insurances_expanded";
    private static final String EXTRAS_KEY_SELECTED_TRAVEL_INSURANCES_DATES = "extras_key_selected_travel_insurances_dates";
    private static final String EXTRAS_KEY_SELECTED_TRAVEL_INSURANCES_SPORT_TYPES = "extras_key_selected_travel_insurances_sport_types";

    /**
     * Chosen passenger ids per package. initBaseState puts an empty set under each of the five
     * packages, and the accessors below call get without null checks, so those keys must stay
     * present. Baggage choices made through onAviaInsuredClick and onGetAllAvailableAviaAncillary
     * go to selectedAviaAncillary, not to the AviaAncillary set here.
     */
    private final HashMap<InsurancePackageName, HashSet<String>> selectedInsurances = new HashMap<>();
    /**
     * Whether the cancel, fly and baggage groups show their per-passenger rows. Clearing a group's
     * selection forces its flag back to false.
     */
    private boolean isCancelInsurancesExpanded;
    private boolean isFlyInsurancesExpanded;
    private boolean isAviaAncillaryExpanded;
    /**
     * Selected baggage offers, matched with contains and equals, so equality of
     * InsuranceForPassengerData decides duplicates and removal.
     */
    private ArrayList<InsuranceForPassengerData> selectedAviaAncillary = new ArrayList<>();
    /**
     * Current fly-insurance rate. It stays null until getFlyInsurances picks a default, and only
     * offers with this rate are listed or counted.
     */
    private InsuranceRate selectedFlyInsuranceRate;
    /**
     * Allowed range for travel dates. It starts as tomorrow to the offer's upper coverage limit
     * and is narrowed in onTravelInsuranceDateSelected to a 364-day window around the chosen trip.
     */
    private Pair<LocalDate, LocalDate> travelInsuranceDatesBorders;
    /**
     * Trip begin and end per passenger id. An entry is filled with the default period when travel
     * insurance is first selected for that passenger and kept when the passenger is deselected, so
     * selecting again restores the earlier dates.
     */
    private final HashMap<String, SerializedPair<LocalDate, LocalDate>> selectedTravelInsurancesDates = new HashMap<>();
    /**
     * Sport type per passenger id. It defaults to None on first selection and is passed with the
     * dates to pricing and to payment.
     */
    private final HashMap<String, TravelInsuranceSportType> selectedTravelInsurancesSportTypes = new HashMap<>();

    /**
     * Default trip period offered to a newly selected passenger; it is set only in the
     * constructor, and only when travel insurance is available.
     */
    private Pair<LocalDate, LocalDate> travelInsuranceDefaultDates;
    /**
     * Outer limits for any travel date, from tomorrow to the offer's upper coverage date; used to
     * clamp travelInsuranceDatesBorders.
     */
    private Pair<LocalDate, LocalDate> travelInsuranceAbsoluteDates;
    /**
     * Cached text of cancel-insurance prices per age type, built once by
     * getDetailPricesForCancelInsurances.
     */
    private CharSequence detailPricesForCancelInsurances;
    /**
     * Cached fly-insurance price text per rate, filled lazily by getDetailPricesForFlyInsurances.
     */
    private final HashMap<InsuranceRate, CharSequence> detailPricesForFlyInsurances = new HashMap<>();
    /**
     * Coloured spacer placed after each service group in the list.
     */
    private final DividerItemData spaceBetweenInsuranceHeaders;
    /**
     * Elevated divider used between rows inside expanded groups and around the baggage route
     * headers.
     */
    private final DividerItemData commonSolidDivider;
    /**
     * One builder shared by most texts in this class. Each use starts with clear(), so a text must
     * be built before the next use of the builder begins.
     */
    private final AwadSpannableStringBuilder commonSpannableBuilder;
    /**
     * Static map of analytics parameters shared by every instance of this presenter. The four
     * service flags are seeded here and rewritten on each group click, and the Next click adds
     * revenue, currency and screen fields.
     */
    public static HashMap<String, Object> makingInOrder2Params = new HashMap<>();
    /**
     * Flags mirrored into makingInOrder2Params. Each flips on every click of its group header,
     * whatever the model then selects or clears.
     */
    boolean isCancelInsurancesChecked = false;
    boolean isFlyInsurancesChecked = false;
    boolean isTravelInsurancesChecked = false;
    boolean isOnlineCheckInChecked = false;
    /**
     * Insurance total minus commission from the latest pricing; onNextStepButtonClick adds it to
     * the ticket price to get the revenue value.
     */
    private int insurancesPrice;
    static {
        // Seeds the four flags as the strings "false", so the map carries them before any group is
        // clicked.
        makingInOrder2Params.put("cancellation_insurance", String.valueOf(false));
        makingInOrder2Params.put("duration_insurance", String.valueOf(false));
        makingInOrder2Params.put("travel_insurance", String.valueOf(false));
        makingInOrder2Params.put("checkin", String.valueOf(false));
    }
    /**
     * Builds the two divider styles and the shared builder. Then, only when the router reports
     * travel insurance available, it derives the travel date ranges from the offer's coverage
     * dates, parsed in yyyy-MM-dd form.
     */
    public FlightsAdditionalServicesPresenter(FlightsAdditionalServicesPresenterToView view, Bundle extras) {
        super(view, extras);
        spaceBetweenInsuranceHeaders = DividerItemData.builder()
                .setHeight(CommonUtils.getDimensions(view.getContextForCurrentView(), R.dimen.indent_x1))
                .setBackgroundColor(getColor(R.color.dark))
                .setMarginLeft(0)
                .setMarginRight(0)
                .build();
        commonSolidDivider = DividerItemData.builder()
                .setElevation(CommonUtils.getDimensions(getContextForResources(), R.dimen.elevation_card))
                .setMarginLeft(0)
                .setMarginRight(0)
                .build();
        commonSpannableBuilder = new AwadSpannableStringBuilder(getContextForResources());

         // The travel date pairs are set only inside this branch; the handlers that read them
         // assume travel insurance was available.
         if (getRouter().getAdditionalServices().travelInsurancesAvailability().isAvailable()) {
            final String beginOfPossiblePurchase = getRouter().getAdditionalServices().travelInsurancesAvailability().offer().getCoverage().getSince();
            final String endOfPossiblePurchase = getRouter().getAdditionalServices().travelInsurancesAvailability().offer().getCoverage().getTillLo();
            // Dates are relative to the device's current day, and tomorrow is the earliest day on
            // which any travel period may start.
            final LocalDate today = LocalDate.now();
            final LocalDate tomorrow = today.plusDays(1);
            final LocalDate theLatestPossibleDateToBooking = TimeAkaJava8.parseToDate(getRouter().getAdditionalServices().travelInsurancesAvailability().offer().getCoverage().getTillHi()
                    , TimeAkaJava8.Parse.yyyy_dash_MM_dash_dd);
            final LocalDate theEarlyPossibleDateToBooking = TimeAkaJava8.parseToDate(getRouter().getAdditionalServices().travelInsurancesAvailability().offer().getCoverage().getSince()
                    , TimeAkaJava8.Parse.yyyy_dash_MM_dash_dd);
            // The default begin is never earlier than tomorrow. If coverage started three days
            // ago, the begin is tomorrow; if coverage starts in a week, the begin is that day.
            final LocalDate defaultBeginOfTripPeriod =
                    theEarlyPossibleDateToBooking.isBefore(tomorrow) ? tomorrow :
                            theEarlyPossibleDateToBooking;
            // The default end uses the lower coverage limit (getTillLo), while the borders below
            // use the higher one (getTillHi).
            final LocalDate defaultEndOfTripPeriod = TimeAkaJava8.parseToDate(getRouter().getAdditionalServices().travelInsurancesAvailability().offer().getCoverage().getTillLo()
                    , TimeAkaJava8.Parse.yyyy_dash_MM_dash_dd);
            // Borders and absolute dates start equal; only the borders are narrowed later, per
            // selection.
            travelInsuranceDatesBorders = new Pair<>( tomorrow, theLatestPossibleDateToBooking);
            travelInsuranceDefaultDates = new Pair<>(defaultBeginOfTripPeriod, defaultEndOfTripPeriod);
            travelInsuranceAbsoluteDates = new Pair<>(tomorrow, theLatestPossibleDateToBooking);
        }
    }


    /**
     * Narrows the base view to this screen's interface.
     */
    @Override
    public FlightsAdditionalServicesPresenterToView getView() {
        return (FlightsAdditionalServicesPresenterToView) super.getView();
    }

    /**
     * Narrows the base router to this screen's interface.
     */
    @Override
    public FlightsAdditionalServicesPresenterToRouter getRouter() {
        return (FlightsAdditionalServicesPresenterToRouter) super.getRouter();
    }

    /**
     * Router built from the context and extras. It supplies the order data, passengers, phone and
     * service offers read by createModel and elsewhere.
     */
    @Override
    public FlightsAdditionalServicesPresenterToRouter createRouter(MvpContext context, Bundle extras) {
        return new FlightsAdditionalServicesRouter(context, extras);
    }

    /**
     * The model receives this presenter as its callback target, plus the order data, selected
     * passengers, phone and additional-service offers taken from the router, so the router must
     * already be available here.
     */
    @Override
    public FlightsAdditionalServicesPresenterToModel createModel() {
        return new FlightsAdditionalServicesModel(this, getRouter().getFlightsMakeOrderData(), getRouter().getSelectedPassengers(), getRouter().getPhone(), getRouter().getAdditionalServices());
    }

    @Override
    public FlightsAdditionalServicesPresenterToModel getModel() {
        return (FlightsAdditionalServicesPresenterToModel) super.getModel();
    }

    /**
     * Seeds an empty id set per package before anything reads selectedInsurances, then asks the
     * model whether any service exists. onConfirmAvailableInsuranceExist then loads the list, and
     * onStabOfEmptyInsurancesList closes the screen.
     */
    @Override
    public void initBaseState() {
        selectedInsurances.put(InsurancePackageName.Package1, new HashSet<>());
        selectedInsurances.put(InsurancePackageName.Package2, new HashSet<>());
        selectedInsurances.put(InsurancePackageName.TravelAbroadInsurance, new HashSet<>());
        selectedInsurances.put(InsurancePackageName.OnlineCheckin, new HashSet<>());
        selectedInsurances.put(InsurancePackageName.AviaAncillary, new HashSet<>());
        confirmAnyInsuranceExistFromModel();
    }

    /**
     * Stores the selections, fly rate, travel dates, sport types and the cancel and fly expansion
     * flags; the maps and the list go in as Serializable values.
     */
    @Override
    public void saveState(Bundle bundle) {
        super.saveState(bundle);
        bundle.putSerializable(EXTRAS_KEY_SELECTED_INSURANCES, selectedInsurances);
        bundle.putBoolean(EXTRAS_KEY_IS_CANCEL_INSURANCES_EXPANDED, isCancelInsurancesExpanded);
        bundle.putSerializable(EXTRAS_KEY_SELECTED_AVIA_ANCILLARY,selectedAviaAncillary);
        bundle.putSerializable(EXTRAS_KEY_SELECTED_FLY_INSURANCE_RATE, selectedFlyInsuranceRate);
        bundle.putBoolean(EXTRAS_KEY_IS_FLY_INSURANCES_EXPANDED, isFlyInsurancesExpanded);
        bundle.putSerializable(EXTRAS_KEY_SELECTED_TRAVEL_INSURANCES_DATES, selectedTravelInsurancesDates);
        bundle.putSerializable(EXTRAS_KEY_SELECTED_TRAVEL_INSURANCES_SPORT_TYPES, selectedTravelInsurancesSportTypes);
    }

    /**
     * Replaces the in-memory selections with the saved ones, then requests all services so the
     * list is rebuilt from the restored state. The final maps are cleared before putAll because
     * they cannot be reassigned. It assumes saveState wrote every key.
     */
    @Override
    public void restoreSavedState(Bundle savedState) {
        super.restoreSavedState(savedState);
        selectedInsurances.clear();
        selectedInsurances.putAll(((HashMap<InsurancePackageName, HashSet<String>>) savedState.getSerializable(EXTRAS_KEY_SELECTED_INSURANCES)));
        isCancelInsurancesExpanded = savedState.getBoolean(EXTRAS_KEY_IS_CANCEL_INSURANCES_EXPANDED);
        // The list field is reassigned rather than cleared, so it holds the restored list instance
        // from here on.
        selectedAviaAncillary=(ArrayList<InsuranceForPassengerData>) savedState.getSerializable(EXTRAS_KEY_SELECTED_AVIA_ANCILLARY);
        selectedFlyInsuranceRate = (InsuranceRate) savedState.getSerializable(EXTRAS_KEY_SELECTED_FLY_INSURANCE_RATE);
        isFlyInsurancesExpanded = savedState.getBoolean(EXTRAS_KEY_IS_FLY_INSURANCES_EXPANDED);
        selectedTravelInsurancesDates.clear();
        selectedTravelInsurancesDates.putAll(((HashMap<String, SerializedPair<LocalDate, LocalDate>>) savedState.getSerializable(EXTRAS_KEY_SELECTED_TRAVEL_INSURANCES_DATES)));
        selectedTravelInsurancesSportTypes.clear();
        selectedTravelInsurancesSportTypes.putAll(((HashMap<String, TravelInsuranceSportType>) savedState.getSerializable(EXTRAS_KEY_SELECTED_TRAVEL_INSURANCES_SPORT_TYPES)));
        getAllAvailableServicesFromModel();
    }

    /**
     * Leaves the screen when the model reports no services; this wrapper and the navigation
     * wrappers below only forward to the router.
     */
    private void removeInsuranceScreen() {
        getRouter().backDueNoInsurancesError();
    }

    private void moveToInsurancePolicyActivity(InsurancePackageName insurancePackageName) {
        getRouter().startInsurancePolicyActivity(insurancePackageName);
    }
    private void moveToOnlineInfoActivity(InsurancePackageName insurancePackageName) {
        getRouter().startOnlineInfoActivity(insurancePackageName);
    }

    private void moveToTravelInsurancePolicyActivity() {
        getRouter().startTravelInsurancePolicyActivity();
    }

    private void moveToPolicyHolderActivity(PersonData defaultPolicyHolder) {
        getRouter().startPolicyHolderActivity(defaultPolicyHolder);
    }

    /**
     * Opens payment without services. Used when nothing is selected, or when pricing failed and
     * the selections were dropped.
     */
    private void moveToPaymentServicesStepWithoutInsurances() {
        getRouter().startPaymentStepActivity();
    }

    /**
     * Passes the per-passenger offers, travel dates, sport types and policy holder on to the
     * payment step.
     */
    private void moveToPaymentServicesStepWithInsurances(ArrayList<InsuranceForPassengerData> listInsurancesForEachPassenger, HashMap<String, SerializedPair<LocalDate, LocalDate>> travelInsurancesDates, HashMap<String, TravelInsuranceSportType> travelInsurancesSportTypes, PolicyHolderData policyHolder) {
        getRouter().startPaymentStepActivity(listInsurancesForEachPassenger, travelInsurancesDates, travelInsurancesSportTypes, policyHolder);
    }


    /**
     * Receives an edited person and hands it to the model.
     */
    @Override
    public void saveUpdatedPolicyHolder(PersonData updatedPolicyHolder) {
        updatePolicyHolderInModel(updatedPolicyHolder);
    }

    /**
     * Positive answer to confirmAnyAvailableInsuranceExist; it requests all services so the list
     * can be built.
     */
    @Override
    public void onConfirmAvailableInsuranceExist() {
        getAllAvailableServicesFromModel();
    }

    /**
     * No services are offered, so the screen is closed through the router.
     */
    @Override
    public void onStabOfEmptyInsurancesList() {
        removeInsuranceScreen();
    }

    /**
     * Rebuilds the full list from the model's data. A policy-holder row comes first, then each
     * group that is present, followed by a spacer, in the fixed order cancel, fly, travel, online
     * check-in, baggage; the total price text is set last. A group appears only if
     * availableInsurances holds an offer of its package.
     */
    @Override
    public void onGetAllInsurances(PolicyHolderData policyHolderData, ArrayList<InsuranceForPassengerData> availableInsurances, PricingVariantData pricingVariants, ArrayList<SegmentsData> segmentsData, HashMap<Integer, SegmentsData> segmentsDataByIndex, boolean isOneWay) {
        ArrayList<RecyclerUniversalItem> items = new ArrayList<>();
        boolean isAnyInsuranceSelected;

        // Drives the state of the policy-holder row. Baggage choices are not part of this check,
        // so choosing only baggage leaves it false.
        isAnyInsuranceSelected = selectedInsurances.get(InsurancePackageName.OnlineCheckin).size() != 0 ||
                selectedInsurances.get(InsurancePackageName.Package1).size() != 0 ||
                selectedInsurances.get(InsurancePackageName.Package2).size() != 0 ||
                selectedInsurances.get(InsurancePackageName.TravelAbroadInsurance).size() != 0;

        // With no holder yet, an add row is shown. Otherwise the row shows a grey label with a
        // colon, followed by the holder's last and first names in white.
        if (policyHolderData == null) {
            items.add(new FlightsAdditionalServicesListItemAddPolicyHolder(isAnyInsuranceSelected));
        } else {
            items.add(new FlightsAdditionalServicesListItemEditPolicyHolder(commonSpannableBuilder
                    .clear()
                    .setTextAppearance(R.style.Text_Regular_Grey_Size_16)
                    .append(R.string.title_policy_holder)
                    .colon()
                    .unset()
                    .setTextAppearance(R.style.Text_Regular_White_Size_16)
                    .append(policyHolderData.person().lastName())
                    .space()
                    .append(policyHolderData.person().firstName())
                    .build(), isAnyInsuranceSelected));
        }

        if (isContainsCancelInsurances(availableInsurances)) {
            items.addAll(getCancelInsurances(availableInsurances, pricingVariants));
            items.add(new DividerListItem("space after cancel insurances", spaceBetweenInsuranceHeaders));
        }

        if (isContainsFlyInsurances(availableInsurances)) {
            items.addAll(getFlyInsurances(availableInsurances, pricingVariants));
            items.add(new DividerListItem("space after fly insurances", spaceBetweenInsuranceHeaders));
        }

        if (isContainsTravelInsurances(availableInsurances)) {
            items.addAll(getTravelInsurances(availableInsurances, pricingVariants));
            items.add(new DividerListItem("space after travel insurances", spaceBetweenInsuranceHeaders));
        }

        // Online check-in also needs the model's extra availability flag; an offer alone does not
        // add the group.
        if(isContainsOnlineCheckIn(availableInsurances) && getModel().isAdditionalCheckinAvailability()){
            items.addAll(getOnlineCheckIn(availableInsurances,pricingVariants, segmentsData));
            items.add(new DividerListItem("space after online checkin", spaceBetweenInsuranceHeaders));
        }

        if(isContainsAviaAncillary(availableInsurances)){
            items.addAll(getAviaAncillary(availableInsurances,pricingVariants, segmentsDataByIndex, isOneWay));
            items.add(new DividerListItem("space after avia ancillary", spaceBetweenInsuranceHeaders));
        }

        // Without pricing, the text is blank while checkAreElementsBlockedByRequest(false) reports
        // true, and otherwise zero in the user's search currency. With pricing, it shows the total
        // minus the commission and stores that figure for the Next-button revenue. For example, a
        // total of 5000 and a commission of 200 give 4800.
        CharSequence newTotalPrice;
        if (pricingVariants == null) {
            newTotalPrice = checkAreElementsBlockedByRequest(false) ? "" : commonSpannableBuilder.clear().appendPriceWithCurrencySymbol(0, Currency.getUserSearchCurrency()).build();
        } else {
            newTotalPrice = commonSpannableBuilder.clear().appendPriceWithCurrencySymbolAndSing(pricingVariants.totalPrice()-pricingVariants.commission(), pricingVariants.currency()).build();
            insurancesPrice = pricingVariants.totalPrice()-pricingVariants.commission();
        }

        updateItems(items);
        updateTotalPriceText(newTotalPrice);
    }

    /**
     * Toggles the whole group. If the selected count equals the number of available ids, the set
     * is cleared; otherwise every id is added. For example, 2 of 3 selected becomes 3, and 3 of 3
     * becomes none. An empty set from the model changes nothing and triggers no repricing.
     */
    @Override
    public void onGetAllAvailableOnlineCheckIn(HashSet<String> allAvailableInsurancesForOnlineCheckIn) {
        if (allAvailableInsurancesForOnlineCheckIn.size() != 0) {
            if (getSelectedOnlineCheckIn().size() == allAvailableInsurancesForOnlineCheckIn.size()) {
                getSelectedOnlineCheckIn().clear();
            } else {
                getSelectedOnlineCheckIn().addAll(allAvailableInsurancesForOnlineCheckIn);
            }
            updatePricesForSelectedInsurancesInModel();
        }
    }

    /**
     * Same toggle for baggage, but on offer objects. Missing offers are appended one by one so the
     * list gets no duplicates, and clearing also collapses the group.
     */
    @Override
    public void onGetAllAvailableAviaAncillary(ArrayList<InsuranceForPassengerData> allAvailableInsurancesAviaAncillary) {
        if (allAvailableInsurancesAviaAncillary.size() != 0) {
            if (selectedAviaAncillary.size() == allAvailableInsurancesAviaAncillary.size()) {
                selectedAviaAncillary.clear();
                isAviaAncillaryExpanded = false;
            } else {
                for (InsuranceForPassengerData i:allAvailableInsurancesAviaAncillary) {
                    if (!selectedAviaAncillary.contains(i)) selectedAviaAncillary.add(i);
                }
            }
            updatePricesForSelectedInsurancesInModel();
        }
    }

    /**
     * Group toggle for cancel insurance; clearing also collapses the rows, so the next selection
     * starts collapsed.
     */
    @Override
    public void onGetAllAvailableInsurancesForCancelInsurances(HashSet<String> allAvailableInsurancesForCancelInsurances) {
        if (allAvailableInsurancesForCancelInsurances.size() != 0) {
            if (getSelectedCancelInsurances().size() == allAvailableInsurancesForCancelInsurances.size()) {
                getSelectedCancelInsurances().clear();
                isCancelInsurancesExpanded = false;
            } else {
                getSelectedCancelInsurances().addAll(allAvailableInsurancesForCancelInsurances);
            }
            updatePricesForSelectedInsurancesInModel();
        }
    }

    /**
     * Serves both the group click and a rate change. A desired rate different from the current one
     * replaces the whole selection with every passenger offered at that rate. The same rate
     * toggles like the other groups, clearing and collapsing when every id is already selected.
     */
    @Override
    public void onGetAllAvailableInsurancesForFlyInsurances(HashSet<String> allAvailableInsurancesForFlyInsurances, InsuranceRate desiredRate) {
        if (allAvailableInsurancesForFlyInsurances.size() != 0) {
            if (selectedFlyInsuranceRate != desiredRate) {
                selectedFlyInsuranceRate = desiredRate;
                getSelectedFlyInsurances().clear();
                getSelectedFlyInsurances().addAll(allAvailableInsurancesForFlyInsurances);
            } else if(getSelectedFlyInsurances().size() == allAvailableInsurancesForFlyInsurances.size()) {
                getSelectedFlyInsurances().clear();
                isFlyInsurancesExpanded = false;
            } else {
                getSelectedFlyInsurances().addAll(allAvailableInsurancesForFlyInsurances);
            }
            updatePricesForSelectedInsurancesInModel();
        }
    }

    /**
     * Before selecting all, each passenger without stored dates or sport type gets the default
     * period and None, so rendering and date changes find entries. Deselecting leaves those
     * entries in place.
     */
    @Override
    public void onGetAllAvailableInsurancesForTravelInsurances(HashSet<String> allAvailableInsurancesForTravelInsurances) {
        if (allAvailableInsurancesForTravelInsurances.size() != 0) {
            if (getSelectedTravelInsurances().size() == allAvailableInsurancesForTravelInsurances.size()) {
                getSelectedTravelInsurances().clear();
            } else {
                for (String insuredId : allAvailableInsurancesForTravelInsurances) {
                    if (!selectedTravelInsurancesDates.containsKey(insuredId)) {
                        selectedTravelInsurancesDates.put(insuredId, new SerializedPair<>(travelInsuranceDefaultDates.first, travelInsuranceDefaultDates.second));
                    }
                    if (!selectedTravelInsurancesSportTypes.containsKey(insuredId)) {
                        selectedTravelInsurancesSportTypes.put(insuredId, TravelInsuranceSportType.None);
                    }
                }
                getSelectedTravelInsurances().addAll(allAvailableInsurancesForTravelInsurances);
            }
            updatePricesForSelectedInsurancesInModel();
        }
    }

    /**
     * The model could not price the selection. The only button carries the tag that drops all
     * choices and proceeds to payment without services.
     */
    @Override
    public void onCalculatePriceError() {
        DialogsPresenter.DialogParams errorCalculatePriceDialog = new DialogsPresenter.DialogParams()
                .setTitle(R.string.dialog_title_no_services)
                .setMessageResId(R.string.message_error_continue_without_services)
                .setPositiveButton(R.string.button_ok)
                .setPositiveTag(DIALOG_TAG_CALCULATE_PRICE_ERROR);
        showCustomAlertDialog(errorCalculatePriceDialog);
    }

    /**
     * Exposes the cancel-retry tag; a dialog using it lands in the
     * DIALOG_TAG_CANCEL_RETRY_CALCULATE_PRICE branch of onDialogButtonClick.
     */
    @Override
    public String getDialogTagCancelRetryCalculatePrice() {
        return DIALOG_TAG_CANCEL_RETRY_CALCULATE_PRICE;
    }

    /**
     * Opens the policy-holder screen pre-filled with the person the model supplied for editing.
     */
    @Override
    public void onGetPolicyHolderForEdit(PersonData personDataForEditing) {
        moveToPolicyHolderActivity(personDataForEditing);
    }

    /**
     * Adds the travel dates and sport types held by this presenter to the model's per-passenger
     * list before opening payment.
     */
    @Override
    public void onGetSelectedDataForPayment(ArrayList<InsuranceForPassengerData> listInsurancesForEachPassenger, PolicyHolderData policyHolderData) {
        moveToPaymentServicesStepWithInsurances(listInsurancesForEachPassenger, selectedTravelInsurancesDates, selectedTravelInsurancesSportTypes, policyHolderData);
    }

    /**
     * Payment needs a policy holder. The positive button re-enters the edit flow through
     * DIALOG_TAG_EDIT_POLICY_HOLDER, while the cancel tag matches no case and falls through to the
     * base handler.
     */
    @Override
    public void onStabOfEmptyPolicyHolder() {
        DialogsPresenter.DialogParams emptyPolicyHolderCantProceedDialog = new DialogsPresenter.DialogParams()
                .setTitle(R.string.dialog_title_warning)
                .setMessageResId(R.string.label_need_enter_policy_holder)
                .setPositiveButton(R.string.button_change)
                .setPositiveTag(DIALOG_TAG_EDIT_POLICY_HOLDER)
                .setCancelButton(R.string.button_cancel)
                .setCancelTag("dialog_tag_no_action");
        showCustomAlertDialog(emptyPolicyHolderCantProceedDialog);
    }



    /**
     * Wrappers that forward requests to the model; their results come back through the callbacks
     * above.
     */
    private void confirmAnyInsuranceExistFromModel() {
        getModel().confirmAnyAvailableInsuranceExist();
    }

    private void getAllAvailableServicesFromModel() {
        getModel().getAllAvailableServices();
    }

    private void getAllAvailableInsurancesForCancelInsurancesFromModel() {
        getModel().getAllAvailableInsurancesForCancelInsurances();
    }

    private void getAllAvailableInsurancesForFlyInsurancesFromModel(InsuranceRate rateForInsuranceRequest) {
        getModel().getAllAvailableInsurancesForFlyInsurances(rateForInsuranceRequest);
    }

    private void getAllAvailableInsurancesForTravelInsurancesFromModel() {
        getModel().getAllAvailableInsurancesForTravelInsurances();
    }

    private void getAvailableOnlineCheckInFromModel() {
        getModel().getAvailableOnlineCheckIn();
    }

    private void getAvailableAviaAncillaryFromModel() {
        getModel().getAvailableAviaAncillary();
    }

    /**
     * Sends the complete selection state on every change rather than only what changed. The fly
     * rate is still null here if no rate has been chosen yet.
     */
    private void updatePricesForSelectedInsurancesInModel() {
        getModel().updatePricesForSelectedInsurances(
                selectedInsurances, selectedFlyInsuranceRate,
                selectedTravelInsurancesDates, selectedTravelInsurancesSportTypes, selectedAviaAncillary);
    }

    private void getPolicyHolderForEditFromModel() {
        getModel().getPolicyHolderForEdit();
    }

    /**
     * Travel dates and sport types are not passed here; onGetSelectedDataForPayment adds them
     * afterwards.
     */
    private void getSelectedDataForPaymentFromModel() {
        getModel().getSelectedDataForPayment(selectedInsurances, selectedFlyInsuranceRate, selectedAviaAncillary);
    }

    private void updatePolicyHolderInModel(PersonData updatedPolicyHolder) {
        getModel().updatePolicyHolder(updatedPolicyHolder);
    }

    private void updateItems(ArrayList<RecyclerUniversalItem> items) {
        getView().showItems(items);
    }

    private void showChooseDateFromDiapasonDialog(String dialogTitle, boolean isDialogMeantForChoosingStartDate, LocalDate firstPickerDateSelection, LocalDate firstPickerDiapasonMinValue, LocalDate firstPickerDiapasonMaxValue) {
        getView().chooseDateFromDiapason(dialogTitle, isDialogMeantForChoosingStartDate, firstPickerDateSelection, firstPickerDiapasonMinValue, firstPickerDiapasonMaxValue);
    }

    private void updateTotalPriceText(CharSequence newTotalPrice) {
        getView().updatePriceText(newTotalPrice);
    }


    // VIEW EVENT LISTENERS
    @Override
    public void onInsuranceGroupClick(InsurancePackageName insurancePackageName) {
        // Handles a tap on a group header. It logs an analytics event with the screen name, flips
        // the group's checked flag and asks the model for every passenger id in that group; the
        // matching onGetAllAvailable... method then toggles the group. Baggage sends no event and
        // keeps no flag.
        HashMap<String, Object> params = new HashMap<>();
        params.put("eventType", "interaction");
        params.put("screenName", "MakeOrderAncillary");
        if (isCancelInsurancesPackage(insurancePackageName)) {
            isCancelInsurancesChecked = !isCancelInsurancesChecked;
            SessionManager.sendAppMetricaAnalytics("Авиа. Оформление заказа2. Выбрать Страховку от отмены", params);
            getAllAvailableInsurancesForCancelInsurancesFromModel();
        } else if (isFlyInsurancesPackage(insurancePackageName)) {
            isFlyInsurancesChecked = !isFlyInsurancesChecked;
            SessionManager.sendAppMetricaAnalytics("Авиа. Оформление заказа2. Выбрать Страховку на перелет", params);
            // Passes the current rate, so an answer carrying that same rate toggles the group
            // instead of switching rates.
            getAllAvailableInsurancesForFlyInsurancesFromModel(selectedFlyInsuranceRate);
        } else  if (isTravelInsurancesPackage(insurancePackageName)){
            isTravelInsurancesChecked = !isTravelInsurancesChecked;
            SessionManager.sendAppMetricaAnalytics("Авиа. Оформление заказа2. Выбрать Страховку ВЗР", params);
            getAllAvailableInsurancesForTravelInsurancesFromModel();
        } else if (isOnlineCheckInPackage(insurancePackageName)){
            isOnlineCheckInChecked = !isOnlineCheckInChecked;
            SessionManager.sendAppMetricaAnalytics("Авиа. Оформление заказа2. Выбрать Онлайн-регистрация", params);
            getAvailableOnlineCheckInFromModel();
        } else if (isAviaAncillaryPackage(insurancePackageName)){
                getAvailableAviaAncillaryFromModel();
        }
        // All four flags are written after every click, so the shared analytics map always matches
        // this presenter's flags.
        makingInOrder2Params.put("cancellation_insurance", String.valueOf(isCancelInsurancesChecked));
        makingInOrder2Params.put("duration_insurance", String.valueOf(isFlyInsurancesChecked));
        makingInOrder2Params.put("travel_insurance", String.valueOf(isTravelInsurancesChecked));
        makingInOrder2Params.put("checkin", String.valueOf(isOnlineCheckInChecked));

    }

    /**
     * Opens the terms screen for the tapped group. Fly and cancel share one policy screen, told
     * apart by package name, and baggage has no info screen.
     */
    @Override
    public void onInsuranceInfoClick(InsurancePackageName insurancePackageName) {
        if (isTravelInsurancesPackage(insurancePackageName)) {
            moveToTravelInsurancePolicyActivity();
        } else if(isFlyInsurancesPackage(insurancePackageName)){
            moveToInsurancePolicyActivity(insurancePackageName);
        } else if(isCancelInsurancesPackage(insurancePackageName)){
            moveToInsurancePolicyActivity(insurancePackageName);
        } else if (isOnlineCheckInPackage(insurancePackageName)){
            moveToOnlineInfoActivity(insurancePackageName);
        }
    }

    /**
     * Ignored while a request blocks the screen; otherwise the model supplies the person to edit,
     * and onGetPolicyHolderForEdit opens the editor.
     */
    @Override
    public void onAddPolicyHolderClick() {
        if (!checkAreElementsBlockedByRequest())
            getPolicyHolderForEditFromModel();
    }

    /**
     * Same path as adding a holder, with the same request-block guard.
     */
    @Override
    public void onEditPolicyHolderClick() {
        if (!checkAreElementsBlockedByRequest())
            getPolicyHolderForEditFromModel();
    }

    @Override
    public void onNextStepButtonClick() {
        // Revenue is the first card pricing variant's total plus the last insurance total; for
        // example, 20000 and 4800 give 24800. The event is sent before the blocked check, so it
        // fires even when the click is then ignored. Index 0 is read without a check, so a card
        // variant must exist.
        final ArrayList<PricingVariantData> pricingVariantData = (ArrayList<PricingVariantData>) getRouter().getFlightsMakeOrderData().processingVariants().get(ProcessingCategory.Card);
        final PricingVariantData pricingVariantDataFinal = pricingVariantData.get(0);
        int revenue = pricingVariantDataFinal.totalPrice() + insurancesPrice;
        makingInOrder2Params.put("revenue", revenue);
        makingInOrder2Params.put("currency", pricingVariantDataFinal.currency().toString());
        makingInOrder2Params.put("eventType", "interaction");
        makingInOrder2Params.put("screenName", "MakeOrderAncillary");
        SessionManager.sendAppMetricaAnalytics("Авиа. Оформление заказа2. Клик на Далее", makingInOrder2Params);
        if (!checkAreElementsBlockedByRequest()) {
            boolean isAnyInsuranceChecked = false;
            // Any non-empty package set or any chosen baggage offer counts as a selection. With
            // one, the model assembles the payment data; otherwise payment opens directly.
            for (HashSet<String> selectedInsurance : selectedInsurances.values()) {

                if(selectedInsurance.size() > 0) {
                    isAnyInsuranceChecked = true;
                    break;
                }
            }
            if (selectedAviaAncillary!=null && selectedAviaAncillary.size()>0) isAnyInsuranceChecked =true;
            if (isAnyInsuranceChecked)
                getSelectedDataForPaymentFromModel();
            else {
                moveToPaymentServicesStepWithoutInsurances();
            }
        }
    }

    /**
     * Only a different rate triggers a request; tapping the active rate does nothing.
     */
    @Override
    public void onChangeFlyInsuranceRateClick(InsuranceRate desiredRate) {
        if (selectedFlyInsuranceRate != desiredRate) {
            getAllAvailableInsurancesForFlyInsurancesFromModel(desiredRate);
        }
    }


    @Override
    public void onExpandInsurancesForPackage(InsurancePackageName packageName) {
        // Expand and collapse change only the cancel or fly flags, and any other package just
        // reloads. Each call reloads all services, because the list is rebuilt from the model's
        // data each time.
        if (isCancelInsurancesPackage(packageName))
            isCancelInsurancesExpanded = true;
        else if (isFlyInsurancesPackage(packageName))
            isFlyInsurancesExpanded = true;

        getAllAvailableServicesFromModel();
    }

    @Override
    public void onCollapseInsurancesForPackage(InsurancePackageName packageName) {
        if (isCancelInsurancesPackage(packageName))
            isCancelInsurancesExpanded = false;
        else if (isFlyInsurancesPackage(packageName))
            isFlyInsurancesExpanded = false;
        getAllAvailableServicesFromModel();
    }

    @Override
    public void onExpandAviaAncillary(InsurancePackageName packageName) {
        // Baggage has its own expand flag, with the same full reload afterwards.
        if(isAviaAncillaryPackage(packageName))
            isAviaAncillaryExpanded = true;
        getAllAvailableServicesFromModel();
    }
    @Override
    public void onCollapseAviaAncillary(InsurancePackageName packageName) {
        if(isAviaAncillaryPackage(packageName))
            isAviaAncillaryExpanded = false;
        getAllAvailableServicesFromModel();
    }

    @Override
    public void onAviaInsuredClick(InsuranceForPassengerData insuredId) {
        // Toggles one baggage offer. If it is present, the iterator removes every equal entry;
        // otherwise it is appended. The whole selection is then repriced.
        if(selectedAviaAncillary.contains(insuredId)){
            Iterator<InsuranceForPassengerData> iter = selectedAviaAncillary.iterator();
            while (iter.hasNext())
                if(iter.next().equals(insuredId)) iter.remove();
        }else {
                selectedAviaAncillary.add(insuredId);
         }
        updatePricesForSelectedInsurancesInModel();
    }




    @Override
    public void onInsuredClick(String insuredId, InsurancePackageName packageName) {
        // Toggles one passenger id in a package's set; packageName must be one of the seeded
        // packages, or get returns null. Removing the last cancel or fly id also collapses that
        // group.
        if (selectedInsurances.get(packageName).contains(insuredId)) {
            selectedInsurances.get(packageName).remove(insuredId);
            if (isCancelInsurancesPackage(packageName)) {
                if (getSelectedCancelInsurances().size() == 0) isCancelInsurancesExpanded = false;
            } else if (isFlyInsurancesPackage(packageName)) {
                if (getSelectedFlyInsurances().size() == 0) isFlyInsurancesExpanded = false;
            }
        } else {
            selectedInsurances.get(packageName).add(insuredId);
        }
        updatePricesForSelectedInsurancesInModel();
    }

    @Override
    public void onTravelInsuranceDateSelected(String insuredId, boolean isBeginOfTripPeriodSelected, LocalDate selectedDate) {
        // Applies a picked begin or end date to a passenger's trip, which must already be in
        // selectedTravelInsurancesDates. If the begin falls after the end, it is pulled back to
        // the end, giving a one-day trip. The borders become the end minus 364 days to the begin
        // plus 364 days, clamped to travelInsuranceAbsoluteDates. With a begin 30 days and an end
        // 40 days after tomorrow, the lower border 324 days before tomorrow rises to tomorrow, and
        // the upper one, 394 days out, drops to the absolute end if that comes first.
        LocalDate beginningOfTripPeriod = isBeginOfTripPeriodSelected ? selectedDate : selectedTravelInsurancesDates.get(insuredId).getFirst();
        final LocalDate endOfTripPeriod = isBeginOfTripPeriodSelected ? selectedTravelInsurancesDates.get(insuredId).getSecond() : selectedDate;
        beginningOfTripPeriod = beginningOfTripPeriod.isAfter(endOfTripPeriod) ? endOfTripPeriod : beginningOfTripPeriod;
        selectedTravelInsurancesDates.put(insuredId, new SerializedPair<>(beginningOfTripPeriod, endOfTripPeriod));
        travelInsuranceDatesBorders = new Pair<>(selectedTravelInsurancesDates.get(insuredId).getSecond().minusDays(364), selectedTravelInsurancesDates.get(insuredId).getFirst().plusDays(364));
        if (travelInsuranceDatesBorders.second.isAfter(travelInsuranceAbsoluteDates.second)) {
            travelInsuranceDatesBorders = new Pair<>(selectedTravelInsurancesDates.get(insuredId).getSecond().minusDays(364), travelInsuranceAbsoluteDates.second);
        }
        if (travelInsuranceDatesBorders.first.isBefore(travelInsuranceAbsoluteDates.first)) {
            travelInsuranceDatesBorders = new Pair<>(travelInsuranceAbsoluteDates.first, travelInsuranceDatesBorders.second);
        }
        updatePricesForSelectedInsurancesInModel();
    }

    @Override
    public void onChangeTravelInsuranceSportType(String insuredId, TravelInsuranceSportType sportType) {
        // Reprices only when the sport type actually changes for that passenger.
        if (selectedTravelInsurancesSportTypes.get(insuredId) != sportType) {
            selectedTravelInsurancesSportTypes.put(insuredId, sportType);
            updatePricesForSelectedInsurancesInModel();
        }
    }
    /**
     * Package mapping used throughout the class: Package2 is cancel insurance and Package1 is fly
     * insurance.
     */
    private boolean isCancelInsurancesPackage(InsurancePackageName selectedPackageName) {
        return selectedPackageName == InsurancePackageName.Package2;
    }
    private boolean isFlyInsurancesPackage(InsurancePackageName selectedPackageName) {
        return selectedPackageName == InsurancePackageName.Package1;
    }
    private boolean isTravelInsurancesPackage(InsurancePackageName selectedPackageName) {
        return selectedPackageName == InsurancePackageName.TravelAbroadInsurance;
    }
    private boolean isOnlineCheckInPackage(InsurancePackageName selectedPackageName) {
        return selectedPackageName == InsurancePackageName.OnlineCheckin;
    }
    private boolean isAviaAncillaryPackage(InsurancePackageName selectedPackageName) {
        return selectedPackageName == InsurancePackageName.AviaAncillary;
    }


    /**
     * The accessors return the live sets, so callers change selectedInsurances directly through
     * them.
     */
    private HashSet<String> getSelectedCancelInsurances() {
        return selectedInsurances.get(InsurancePackageName.Package2);
    }
    private HashSet<String> getSelectedFlyInsurances() {
        return selectedInsurances.get(InsurancePackageName.Package1);
    }
    private HashSet<String> getSelectedTravelInsurances() {
        return selectedInsurances.get(InsurancePackageName.TravelAbroadInsurance);
    }
    private HashSet<String> getSelectedOnlineCheckIn() {
        return selectedInsurances.get(InsurancePackageName.OnlineCheckin);
    }
    private HashSet<String> getSelectedAviaAncillary() {
        return selectedInsurances.get(InsurancePackageName.AviaAncillary);
    }

    private boolean isContainsCancelInsurances(ArrayList<InsuranceForPassengerData> availableInsurances) {
        return isContainsInsurances(availableInsurances, InsurancePackageName.Package2);
    }
    private boolean isContainsFlyInsurances(ArrayList<InsuranceForPassengerData> availableInsurances) {
        return isContainsInsurances(availableInsurances, InsurancePackageName.Package1);
    }
    private boolean isContainsTravelInsurances(ArrayList<InsuranceForPassengerData> availableInsurances) {
        return isContainsInsurances(availableInsurances, InsurancePackageName.TravelAbroadInsurance);
    }
    private boolean isContainsOnlineCheckIn(ArrayList<InsuranceForPassengerData> availableInsurances) {
        return isContainsInsurances(availableInsurances, InsurancePackageName.OnlineCheckin);
    }
    private boolean isContainsAviaAncillary(ArrayList<InsuranceForPassengerData> availableInsurances) {
        return isContainsInsurances(availableInsurances, InsurancePackageName.AviaAncillary);
    }

    /**
     * Linear scan that returns true on the first offer of the package and false for an empty list.
     */
    private boolean isContainsInsurances(ArrayList<InsuranceForPassengerData> allInsurances, InsurancePackageName selectedPackageName) {
        for (InsuranceForPassengerData insurance : allInsurances) {
            if (insurance.packageName() == selectedPackageName) return true;
        }
        return false;
    }

    //VIEW

    //ONLINE CHECKIN

    private ArrayList<RecyclerUniversalItem> getOnlineCheckIn(ArrayList<InsuranceForPassengerData> onlineCheckIn, PricingVariantData pricingVariants, ArrayList<SegmentsData> segmentsData) {
        // Builds the online check-in block as one card, with total and detail prices only when at
        // least one passenger is selected.
        ArrayList<RecyclerUniversalItem> items = new ArrayList<>();
        boolean isAnyInsuranceSelected = getSelectedOnlineCheckIn().size() > 0;
        ArrayList<InsuranceForPassengerData> onlineCheckInOfferForEachPassenger = new ArrayList<>();
        for (InsuranceForPassengerData insurance :onlineCheckIn) {

            if (insurance.packageName() == InsurancePackageName.OnlineCheckin) {
                onlineCheckInOfferForEachPassenger.add(insurance);
            }
        }
        // The passenger count is the number of check-in offers, not the number of passengers
        // selected.
        Integer passengersCount = onlineCheckInOfferForEachPassenger.size();
        // The label and the count go in their own builders, so they can be appended into the
        // shared builder's chain as finished pieces.
        AwadSpannableStringBuilder label = new AwadSpannableStringBuilder(getContextForResources());
        label.setTextAppearance(R.style.Text_Regular_Grey_Size_12);
        label.append(R.string.text_online_checkin_label);
        AwadSpannableStringBuilder number = new AwadSpannableStringBuilder(getContextForResources());
        number.setTextAppearance(R.style.Text_Regular_White_Size_16);
        number.append(passengersCount.toString());
        number.space();
        if (isAnyInsuranceSelected) {
            // The price line appears only when pricing is loaded and positive. With 3 offers it
            // reads: label, price, the "for" label, a bold 3 and the plural passenger string; a
            // count of 1 takes the singular string.
            CharSequence totalPrice = pricingVariants != null && pricingVariants.onlineCheckIn() > 0
                    ? commonSpannableBuilder.clear()
                    .append(label.build())
                    .space()
                    .appendPriceWithCurrencySymbol(pricingVariants.onlineCheckIn(), pricingVariants.currency())
                    .space()
                    .setTextAppearance(R.style.Text_Regular_Grey_Size_12)
                    .append(R.string.label_for)
                    .space()
                    .setBold()
                    .append(number.build())
                    .unset()
                    .append(passengersCount > 1 ? R.string.text_passengers_for_online : R.string.text_passenger_for_online)
                    .unset()
                    .build()
                    : "";
            CharSequence detailPrice = getDetailPriceForOnlineCheckin();
            items.add(new FlightsAdditionalServicesListItemOnlineCheckIn(isAnyInsuranceSelected, totalPrice,segmentsData, getContextForResources(), detailPrice));
        }else {
            items.add(new FlightsAdditionalServicesListItemOnlineCheckIn(segmentsData, getContextForResources()));
        }

        return items;
    }
    //AVIA ANCILLARY
    private ArrayList<RecyclerUniversalItem> getAviaAncillary(ArrayList<InsuranceForPassengerData> availableInsurances, PricingVariantData pricingVariants, HashMap<Integer, SegmentsData> segmentsDataByIndex, boolean isOneWay) {
        // Builds the baggage block. Offers of the package are sorted by ticket index and grouped
        // for tickets 1 to 4, and when expanded a route header comes before each ticket's
        // passengers.
        ArrayList<RecyclerUniversalItem> items = new ArrayList<>();
        ArrayList<InsuranceForPassengerData> aviaAncillaryForEachPassenger = new ArrayList<>();
        for(InsuranceForPassengerData a :availableInsurances){
            if(a.packageName() == InsurancePackageName.AviaAncillary){
                aviaAncillaryForEachPassenger.add(a);
            }
        }
        // Ascending by ticketIndex using subtraction; offers with equal indexes keep their input
        // order because Collections.sort is stable.
        Collections.sort(aviaAncillaryForEachPassenger, new Comparator<InsuranceForPassengerData>() {
            @Override
            public int compare(InsuranceForPassengerData o1, InsuranceForPassengerData o2) {
                return o1.ticketIndex()-o2.ticketIndex();
            }
        });


        // With nothing selected, only the collapsed header is returned; the rows and the price
        // appear once a baggage offer is chosen.
        final boolean isAnyInsuranceSelected =  selectedAviaAncillary.size() > 0;
        boolean hasRefAviAncillaryForUserChoice = selectedAviaAncillary!=null && selectedAviaAncillary.size()>0;
        final InsuranceHeadingButtonState headingButtonState = isAviaAncillaryExpanded
                ? InsuranceHeadingButtonState.CollapseButton
                : InsuranceHeadingButtonState.ExpandButton;
        if(isAnyInsuranceSelected) {
            // Starts as empty text and gets the price summary only when pricing is present and
            // positive. For two chosen offers it reads: price, "for", a bold 2 and the plural
            // place string picked by getPlural.
            CharSequence totalPrice = commonSpannableBuilder.clear().build();
            if(hasRefAviAncillaryForUserChoice) {
                totalPrice = pricingVariants != null && pricingVariants.aviaAncillary() > 0
                        ? commonSpannableBuilder
                        .clear()
                        .appendPriceWithCurrencySymbol(pricingVariants.aviaAncillary(), pricingVariants.currency())
                        .space()
                        .setTextAppearance(R.style.Text_Regular_Grey_Size_12)
                        .append(R.string.label_for)
                        .space()
                        .setBold()
                        .append(String.valueOf(selectedAviaAncillary.size()))
                        .space()
                        .unset()
                        .append(getString(CommonUtils.getPlural(selectedAviaAncillary.size(), R.string.text_palce_single, R.string.text_palce_duo, R.string.text_place_multi)))
                        .unset()
                        .build()
                        : "";
            }
            if(isAviaAncillaryExpanded) {
                items.add(new DividerListItem("cancel insurances divider ", commonSolidDivider));
            }
            // insuredCount counts the available offers across tickets 1 to 4 for the all-selected
            // check. The previous and current ticket indexes make the route header appear once per
            // ticket.
            int insuredCount = 0;
            int previousTicketIndex = 0;
            int currentTicketIndex = 0;
            // Ticket indexes outside 1 to 4 are never listed or counted.
            for(int ticketIndex = 1; ticketIndex<5;ticketIndex++){
                ArrayList<InsuranceForPassengerData> collector = new ArrayList<>();
                for(InsuranceForPassengerData insurance : aviaAncillaryForEachPassenger){
                    if(insurance.packageName()==InsurancePackageName.AviaAncillary && insurance.ticketIndex()==ticketIndex)
                        collector.add(insurance);
                }
                if(collector.size()>0){
                    for(InsuranceForPassengerData insurance : collector) {
                        // Only available offers are shown and counted; unavailable ones produce no
                        // row.
                        if(insurance.isAvailable()) {
                            currentTicketIndex = insurance.ticketIndex();
                            // the route header is shown once, before the first passenger of each ticket
                            final boolean isNewTicket = previousTicketIndex < currentTicketIndex;
                            insuredCount++;
                            if(isAviaAncillaryExpanded) {
                                if (isNewTicket) {
                                    // The route key is ticketIndex minus 1, so ticket 1 reads
                                    // segment 0.
                                    items.addAll(setRoute(segmentsDataByIndex, insurance.ticketIndex() - 1, isOneWay));
                                }
                                // Loading means no pricing yet. A passenger's price is read from
                                // aviaAncillaryByReferences by offer id, and only for selected
                                // offers; otherwise it is 0.
                                final boolean isPriceLoading = pricingVariants == null;
                                final int passengerAviaAncillary = pricingVariants != null && pricingVariants.aviaAncillaryByReferences()!=null && pricingVariants.aviaAncillaryByReferences().containsKey(insurance.id())
                                        && selectedAviaAncillary.contains(insurance)
                                        ? pricingVariants.aviaAncillaryByReferences().get(insurance.id())
                                        : 0;
                                // A positive price shows the baggage label with the price in bold
                                // white.
                                if (passengerAviaAncillary > 0) {
                                    items.add(new FlightsAdditionalServicesListItemAviaAncillaryInsured(
                                            insurance.passengerId(),
                                            commonSpannableBuilder
                                                    .clear()
                                                    .setTextColorResource(insurance.isAvailable() ? R.color.white : R.color.grey)
                                                    .append(insurance.insured().lastName())
                                                    .unset()
                                                    .space()
                                                    .setTextColorResource(R.color.grey)
                                                    .append(insurance.insured().firstName())
                                                    .unset()
                                                    .space()
                                                    .build(),
                                            commonSpannableBuilder.clear()
                                                    .append(R.string.text_baggage_place)
                                                    .space()
                                                    .setTextColorResource(R.color.white)
                                                    .setBold()
                                                    .appendPriceWithCurrencySymbol(passengerAviaAncillary, pricingVariants.currency())
                                                    .build(),
                                            insurance.packageName(),
                                            selectedAviaAncillary.contains(insurance),
                                            insurance.isAvailable() ? -1 : R.string.label_insurance_not_available,
                                            insurance
                                    ));
                                } else if(passengerAviaAncillary==0 && !isPriceLoading){
                                    // Zero with pricing loaded shows the add-baggage prompt; this
                                    // covers every unselected offer.
                                    items.add(new FlightsAdditionalServicesListItemAviaAncillaryInsured(
                                            insurance.passengerId(),
                                            commonSpannableBuilder
                                                    .clear()
                                                    .setTextColorResource(insurance.isAvailable() ? R.color.white : R.color.grey)
                                                    .append(insurance.insured().lastName())
                                                    .unset()
                                                    .space()
                                                    .setTextColorResource(R.color.grey)
                                                    .append(insurance.insured().firstName())
                                                    .unset()
                                                    .space()
                                                    .build(),
                                            commonSpannableBuilder.clear()
                                                    .append(R.string.text_button_add_baggage)
                                                    .build(),
                                            insurance.packageName(),
                                            selectedAviaAncillary.contains(insurance),
                                            insurance.isAvailable() ? -1 : R.string.label_insurance_not_available,
                                            insurance
                                    ));
                                } else if(isPriceLoading){
                                    // With no pricing yet, the row shows a bold loading label.
                                    items.add(new FlightsAdditionalServicesListItemAviaAncillaryInsured(
                                            insurance.passengerId(),
                                            commonSpannableBuilder
                                                    .clear()
                                                    .setTextColorResource(insurance.isAvailable() ? R.color.white : R.color.grey)
                                                    .append(insurance.insured().lastName())
                                                    .unset()
                                                    .space()
                                                    .setTextColorResource(R.color.grey)
                                                    .append(insurance.insured().firstName())
                                                    .unset()
                                                    .space()
                                                    .build(),
                                            commonSpannableBuilder.clear()
                                                    .setTextColorResource(R.color.white)
                                                    .setBold()
                                                    .append(R.string.message_loading)
                                                    .build(),
                                            insurance.packageName(),
                                            selectedAviaAncillary.contains(insurance),
                                            insurance.isAvailable() ? -1 : R.string.label_insurance_not_available,
                                            insurance
                                    ));
                                }
                            }
                        }
                        // Updated after every offer in the ticket, so only that ticket's first
                        // available offer gets the route header.
                        previousTicketIndex = currentTicketIndex;
                    }
                }
                else if (isAviaAncillaryExpanded && isOneWay) {
                    // A ticket with no offers gets rows only when the group is expanded and the
                    // trip is one-way, and only if a segment exists for it: a divider, the route
                    // and a grey not-available note.
                    commonSpannableBuilder.clear();
                    commonSpannableBuilder.setTextColorResource(R.color.grey).append(R.string.text_additional_baggage_not_available);
                    // setRoute builds its text with separate builders, so the note prepared in the
                    // shared builder above is still intact when it is built on the next lines.
                    if (segmentsDataByIndex.containsKey(ticketIndex-1)) {
                        items.add(new DividerListItem("space after before not avaliable routes ancillary", commonSolidDivider));
                        items.addAll(setRoute(segmentsDataByIndex, ticketIndex - 1, isOneWay));
                        items.add(new FlightsAdditionalServicesListItemRouteAviaAncillary(commonSpannableBuilder.build()));
                    }
                }
            }
            commonSpannableBuilder.clear();
            // The header goes to index 0 after the rows are built, because it needs insuredCount.
            // It is marked all-selected when the baggage list size equals the count of available
            // offers, for example 3 available and 3 chosen.
            items.add(0, new FlightsAdditionalServicesListItemHeaderAviaAncillary(selectedAviaAncillary.size() == insuredCount, commonSpannableBuilder.build(), totalPrice, headingButtonState));
        }else {
            items.add(new FlightsAdditionalServicesListItemHeaderAviaAncillary());
        }
        return items;
    }

    /**
     * Route header for one ticket: a divider above unless it is the first ticket (pointer 0), then
     * the directions text, then a divider below.
     */
    private ArrayList<RecyclerUniversalItem> setRoute(HashMap<Integer, SegmentsData> segments, int routePointer, boolean isOneWay) {
        ArrayList<RecyclerUniversalItem> items = new ArrayList<>();
        if (routePointer != 0) {
            items.add(new DividerListItem("space after before routes ancillary", commonSolidDivider));
        }
        items.add(new FlightsAdditionalServicesListItemRouteAviaAncillary(setDirections(segments,routePointer, isOneWay)));
        items.add(new DividerListItem("space after before routes ancillary", commonSolidDivider));
        return items;
    }

    /**
     * Writes the outbound segment at routePointer in colour routePointer. For round trips where
     * the next segment index exists, a new line adds that segment in the next colour. Pointer 0
     * gives segments 0 and 1 in colours 0 and 1. The segments map must contain routePointer, and
     * the colour array must be long enough for the indexes used.
     */
    private CharSequence setDirections(HashMap<Integer, SegmentsData> segments,int routePointer, boolean isOneWay) {
        int []segmentColors = getContextForResources().getResources().getIntArray(R.array.segment_colors);
        final SegmentsData ticketSegmentOutbound = segments.get(routePointer);
        AwadSpannableStringBuilder ancillaryEachTicketDirections= new AwadSpannableStringBuilder(getContextForResources());
        AwadSpannableStringBuilder ancillaryEachTicketDirectionsOutbound = new AwadSpannableStringBuilder(getContextForResources()); //FIRST
        ancillaryEachTicketDirectionsOutbound.setTextColorArgb(segmentColors[routePointer]);
        ancillaryEachTicketDirectionsOutbound.append(ticketSegmentOutbound.getStartPoint());
        ancillaryEachTicketDirectionsOutbound.arrow();

        ancillaryEachTicketDirectionsOutbound.append(ticketSegmentOutbound.getEndPoint());
        ancillaryEachTicketDirections.append(ancillaryEachTicketDirectionsOutbound.build());
        if (!isOneWay&&segments.containsKey(routePointer+1)) {
            final SegmentsData ticketSegmentReverse = segments.get(routePointer+1);
            AwadSpannableStringBuilder ancillaryEachTicketDirectionsReverse = new AwadSpannableStringBuilder(getContextForResources()); //SECOND
            ancillaryEachTicketDirectionsReverse.setTextColorArgb(segmentColors[routePointer+1]);
            ancillaryEachTicketDirectionsReverse.append(ticketSegmentReverse.getStartPoint());
            ancillaryEachTicketDirectionsReverse.arrow();
            ancillaryEachTicketDirectionsReverse.append(ticketSegmentReverse.getEndPoint());
            ancillaryEachTicketDirections.nl().append(ancillaryEachTicketDirectionsReverse.build());
        }
        return ancillaryEachTicketDirections.build();
    }

    //CANCEL INSURANCES
    private ArrayList<RecyclerUniversalItem> getCancelInsurances(ArrayList<InsuranceForPassengerData> availableInsurances, PricingVariantData pricingVariants) {
        // Builds the cancel-insurance block; with no selection, only a bare header is returned.
        ArrayList<RecyclerUniversalItem> items = new ArrayList<>();
        int insuredCount = getSelectedCancelInsurances().size();
        if (insuredCount > 0) {
            // Price summary shown only when pricing is loaded and positive: total, "for", the
            // selected count and the insurance label picked among the three plural resources by
            // getPlural.
            CharSequence totalPrice = pricingVariants != null && pricingVariants.cancelInsurances() > 0
                    ? commonSpannableBuilder
                    .clear()
                    .appendPriceWithCurrencySymbol(pricingVariants.cancelInsurances(), pricingVariants.currency())
                    .space()
                    .setTextAppearance(R.style.Text_Regular_Grey_Size_12)
                    .append(R.string.label_for)
                    .space()
                    .appendInt(insuredCount)
                    .space()
                    .append(CommonUtils.getPlural(insuredCount, R.string.label_insurances_1, R.string.label_insurances_2, R.string.label_insurances_5))
                    .unset()
                    .build()
                    : "";

            final InsuranceHeadingButtonState headingButtonState = isCancelInsurancesExpanded
                    ? InsuranceHeadingButtonState.CollapseButton
                    : InsuranceHeadingButtonState.ExpandButton;

            if(isCancelInsurancesExpanded) {
                items.add(new DividerListItem("cancel insurances divider ", commonSolidDivider));
            }
            // availableInsuranceCount counts every cancel offer, including unavailable ones, which
            // are drawn in grey with a not-available label.
            int availableInsuranceCount = 0;
            for (InsuranceForPassengerData insurance : availableInsurances) {
                if (insurance.packageName() == InsurancePackageName.Package2) {
                    availableInsuranceCount++;
                    if(isCancelInsurancesExpanded) {
                        items.add(new FlightsAdditionalServicesListItemInsured(
                                insurance.passengerId(),
                                commonSpannableBuilder
                                        .clear()
                                        .setTextColorResource(insurance.isAvailable() ? R.color.white : R.color.grey)
                                        .append(insurance.insured().lastName())
                                        .unset()
                                        .space()
                                        .setTextColorResource(R.color.grey)
                                        .append(insurance.insured().firstName())
                                        .unset()
                                        .space()
                                        .build(),
                                TimeAkaJava8.formatToString(insurance.insured().birthDate(), TimeAkaJava8.CustomLocaleFormat.human_format_date_medium),
                                insurance.packageName(),
                                getSelectedCancelInsurances().contains(insurance.passengerId()),
                                insurance.isAvailable() ? -1 : R.string.label_insurance_not_available
                        ));
                    }
                }
            }
            boolean isAllInsurancesSelected = insuredCount == availableInsuranceCount;
            // The header is inserted first once the count is known, together with the cached
            // per-age price text.
            items.add(0, new FlightsAdditionalServicesListItemInsuranceHeaderCancel(isAllInsurancesSelected, getDetailPricesForCancelInsurances(), totalPrice, headingButtonState));
        } else {
            items.add(new FlightsAdditionalServicesListItemInsuranceHeaderCancel());
        }
        return items;
    }

    /**
     * Builds the online check-in price note from the first direction of the first check-in record.
     * For adults, children and infants it takes the amount whose currency equals the user's search
     * currency, the last match winning. Which parts appear is decided by the age keys of the
     * cancel-price map for that currency.
     */
    private CharSequence getDetailPriceForOnlineCheckin() {
        final Currency currency = Currency.getUserSearchCurrency();
        ArrayList<OnlineCheckInBean> ocim = getModel().getOnlineAvailabilityFromModel();
        String adtPrice = "", cnnPrice = "", infPrice = "";
        int infPrice0 =0;
        OnlineCheckInBean i = ocim.get(0);
        if(i.availableDirections !=null && i.availableDirections.size()>0) {
            for (OnlineCheckInBean.Price price : i.availableDirections.get(0).prices.getAdt()) {
                if (price.getCurrency().equals(currency)) adtPrice = String.valueOf(price.getAmount());
            }
            for (OnlineCheckInBean.Price price : i.availableDirections.get(0).prices.getCnn()) {
                if (price.getCurrency().equals(currency)) cnnPrice = String.valueOf(price.getAmount());
            }
            for (OnlineCheckInBean.Price price : i.availableDirections.get(0).prices.getInf()) {
                if (price.getCurrency().equals(currency)) {
                    infPrice = String.valueOf(price.getAmount());
                    // The numeric infant price is kept so that zero is shown with the
                    // price_online_terms5 text instead of an amount.
                    infPrice0 = price.getAmount();
                }
            }
        }
        final HashMap<Currency, HashMap<AgeType, String>> prices = getRouter().getAdditionalServices().insurancesAvailability().cancelPrices();
        commonSpannableBuilder.clear();
        final AwadSpannableStringBuilder result = new AwadSpannableStringBuilder(getContextForResources());
        result.append(R.string.price_online_terms1);
        result.space();
        if (prices.containsKey(currency)) {
            if (prices.get(currency).containsKey(AgeType.ADT)) {
                result.setBold();
                result.append(adtPrice).appendCurrencySymbol(currency);
                result.space();
                result.unset();
                result.append(R.string.price_online_terms2);
            }
            if (prices.get(currency).containsKey(AgeType.CNN)) {
                // result already holds the opening text, so this check always passes and a comma
                // precedes the child and infant parts.
                if (result.length() > 0)
                    result.comma();
                result.setBold();
                result.append(cnnPrice).appendCurrencySymbol(currency);
                result.space();
                result.unset();
                result.append( R.string.price_online_terms3);
            }
            if (prices.get(currency).containsKey(AgeType.INF)) {
                if (result.length() > 0)
                    result.comma();
                if(infPrice0==0) {
                    result.setBold();
                    result.append(R.string.price_online_terms5);
                    result.space();
                    result.unset();
                    result.append(R.string.price_online_terms4);
                }else {
                    result.setBold();
                    result.append(infPrice).appendCurrencySymbol(currency);
                    result.space();
                    result.unset();
                    result.append(R.string.price_online_terms4);
                }
            }
        }
        return result.build();
    }

    private CharSequence getDetailPricesForCancelInsurances() {
        // Built once and then cached: prices per age type in the user's search currency at the
        // first call, joined with commas. With adult and infant present, it reads the adult price
        // per policy, then the infant price per infant policy. Each age check is separate, not an
        // else chain.
        if (detailPricesForCancelInsurances == null) {
            final HashMap<Currency, HashMap<AgeType, String>> prices = getRouter().getAdditionalServices().insurancesAvailability().cancelPrices();
            final Currency currency = Currency.getUserSearchCurrency();
            commonSpannableBuilder.clear();
            if (prices.containsKey(currency)) {
                if (prices.get(currency).containsKey(AgeType.ADT)) {
                    commonSpannableBuilder.appendPriceWithCurrencySymbol(prices.get(currency).get(AgeType.ADT), currency);
                    commonSpannableBuilder.space().append(R.string.label_for_one_policy);
                } if (prices.get(currency).containsKey(AgeType.CNN)) {
                    if (commonSpannableBuilder.length() > 0)
                        commonSpannableBuilder.comma();
                    commonSpannableBuilder.appendPriceWithCurrencySymbol(prices.get(currency).get(AgeType.CNN), currency);
                    commonSpannableBuilder.space().append( R.string.label_for_one_policy_for_a_child);
                } if (prices.get(currency).containsKey(AgeType.INF)) {
                    if (commonSpannableBuilder.length() > 0)
                        commonSpannableBuilder.comma();
                    commonSpannableBuilder.appendPriceWithCurrencySymbol(prices.get(currency).get(AgeType.INF), currency);
                    commonSpannableBuilder.space().append( R.string.label_for_one_policy_for_an_infant);
                }
            }
            detailPricesForCancelInsurances = commonSpannableBuilder.build();
        }
        return detailPricesForCancelInsurances;
    }

    //TRAVEL INSURANCES
    private ArrayList<RecyclerUniversalItem> getTravelInsurances(ArrayList<InsuranceForPassengerData> availableInsurances, PricingVariantData pricingVariants) {
        // Builds the travel block: a header plus one row per travel offer. Once at least one
        // passenger is selected, the rows are always listed, with no expand state.
        ArrayList<RecyclerUniversalItem> items = new ArrayList<>();
        int insuredCount = getSelectedTravelInsurances().size();
        if (insuredCount > 0) {
            // The fallback text here is a single space rather than empty.
            final CharSequence totalPrice = pricingVariants != null && pricingVariants.travelInsurances() > 0
                    ? commonSpannableBuilder
                    .clear()
                    .appendPriceWithCurrencySymbol(pricingVariants.travelInsurances(), pricingVariants.currency())
                    .space()
                    .setTextAppearance(R.style.Text_Regular_Grey_Size_12)
                    .append(R.string.label_for)
                    .space()
                    .appendInt(insuredCount)
                    .space()
                    .append(CommonUtils.getPlural(insuredCount, R.string.label_insurances_1, R.string.label_insurances_2, R.string.label_insurances_5))
                    .unset()
                    .build()
                    : " ";
            int availableInsuranceCount = 0;
            for (InsuranceForPassengerData insurance : availableInsurances) {
                if (insurance.packageName() == InsurancePackageName.TravelAbroadInsurance) {
                    availableInsuranceCount++;
                    // The name is taken as its own CharSequence before the row; the same builder
                    // is then cleared again for the from and to texts.
                    final CharSequence lastNameFirstName = commonSpannableBuilder
                            .clear()
                            .setTextColorResource(insurance.isAvailable() ? R.color.white : R.color.grey)
                            .append(insurance.insured().lastName())
                            .unset()
                            .space()
                            .setTextColorResource(R.color.grey)
                            .append(insurance.insured().firstName())
                            .unset()
                            .space()
                            .build();
                    final String birthDate = TimeAkaJava8.formatToString(insurance.insured().birthDate(), TimeAkaJava8.CustomLocaleFormat.human_format_date_medium);
                    final String insuredId = insurance.passengerId();
                    // Three row forms: available and selected with dates, sport and price;
                    // available but unselected; unavailable.
                    if (insurance.isAvailable()) {
                        if (getSelectedTravelInsurances().contains(insuredId)) {
                            // Reads the dates and sport type stored by
                            // onGetAllAvailableInsurancesForTravelInsurances; a selected id needs
                            // both entries.
                            final LocalDate beginOfTripPeriod = selectedTravelInsurancesDates.get(insuredId).getFirst();
                            final LocalDate endOfTripPeriod = selectedTravelInsurancesDates.get(insuredId).getSecond();
                            final TravelInsuranceSportType selectedSportType = selectedTravelInsurancesSportTypes.get(insuredId);
                            // One day is added to the helper's count between the two dates, and
                            // the result also picks the plural day string.
                            final long tripDaysCount = TimeAkaJava8.getDaysCountBetweenDates(beginOfTripPeriod, endOfTripPeriod) + 1;
                            // The per-passenger price is keyed by passengerNumber, unlike the
                            // selections, which use passengerId.
                            final CharSequence passengerInsurancePrice = pricingVariants != null
                                    && pricingVariants.travelInsurances() > 0
                                    && pricingVariants.travelInsurancesByReferences().containsKey(insurance.passengerNumber())
                                    ? commonSpannableBuilder
                                    .clear()
                                    .appendPriceWithCurrencySymbol(pricingVariants.travelInsurancesByReferences().get(insurance.passengerNumber()), pricingVariants.currency())
                                    .build()
                                    : "";
                            items.add(new FlightsAdditionalServicesListItemInsuredTravel(
                                    insuredId, // id
                                    lastNameFirstName,
                                    birthDate,
                                    selectedSportType,
                                    String.valueOf(tripDaysCount) + " " + getString(CommonUtils.getPlural(tripDaysCount, R.string.text_days_count_1, R.string.text_days_count_2, R.string.text_days_count_5)), // days
                                    commonSpannableBuilder
                                            .clear()
                                            .setTextColorResource(R.color.grey)
                                            .append(R.string.label_from)
                                            .unset()
                                            .space()
                                            .setTextColorResource(R.color.white)
                                            .append(TimeAkaJava8.formatToString(beginOfTripPeriod, TimeAkaJava8.CustomLocaleFormat.d_space_MMMM))
                                            .build(),
                                    commonSpannableBuilder
                                            .clear()
                                            .setTextColorResource(R.color.grey)
                                            .append(R.string.label_to)
                                            .unset()
                                            .space()
                                            .setTextColorResource(R.color.white)
                                            .append(TimeAkaJava8.formatToString(endOfTripPeriod, TimeAkaJava8.CustomLocaleFormat.d_space_MMMM))
                                            .build(),
                                    passengerInsurancePrice
                            ));
                        } else {
                            items.add(new FlightsAdditionalServicesListItemInsuredTravel(insuredId, lastNameFirstName, birthDate, false));
                        }
                    } else {
                        items.add(new FlightsAdditionalServicesListItemInsuredTravel(insuredId, lastNameFirstName, birthDate));
                    }
                }
            }
            final boolean isAllInsurancesSelected = insuredCount == availableInsuranceCount;
            items.add(0, new FlightsAdditionalServicesListItemInsuranceHeaderTravel(isAllInsurancesSelected, totalPrice));
        } else {
            items.add(new FlightsAdditionalServicesListItemInsuranceHeaderTravel());
        }
        return items;
    }



    //FLY INSURANACES
    private ArrayList<RecyclerUniversalItem> getFlyInsurances(ArrayList<InsuranceForPassengerData> availableInsurances, PricingVariantData pricingVariants) {
        // Picks a default rate on first render: Standart if any available fly offer has it, else
        // Premium. If neither is available, no items are returned and no header is drawn, though
        // the caller still appends a spacer.
        if (selectedFlyInsuranceRate == null) {
            boolean standardRateEnabled = false;
            boolean premiumRateEnabled = false;
            for (InsuranceForPassengerData insurance : availableInsurances) {
                if (insurance.packageName() == InsurancePackageName.Package1 && insurance.isAvailable()) {
                    if (insurance.rate() == InsuranceRate.Standart) standardRateEnabled = true;
                    else if (insurance.rate() == InsuranceRate.Premium) premiumRateEnabled = true;
                }
            }
            if (standardRateEnabled) {
                selectedFlyInsuranceRate = InsuranceRate.Standart;
            }
            else {
                if (premiumRateEnabled) {
                    selectedFlyInsuranceRate = InsuranceRate.Premium;
                }
                else {
                    return new ArrayList<>();
                }
            }
        }
        ArrayList<RecyclerUniversalItem> items = new ArrayList<>();
        int insuredCount = getSelectedFlyInsurances().size();
        if (insuredCount > 0) {
            CharSequence totalPrice = pricingVariants != null && pricingVariants.flyInsurances() > 0
                    ? commonSpannableBuilder
                    .clear()
                    .appendPriceWithCurrencySymbol(pricingVariants.flyInsurances(), pricingVariants.currency())
                    .space()
                    .setTextAppearance(R.style.Text_Regular_Grey_Size_12)
                    .append(R.string.label_for)
                    .space()
                    .appendInt(insuredCount)
                    .space()
                    .append(CommonUtils.getPlural(insuredCount, R.string.label_insurances_1, R.string.label_insurances_2, R.string.label_insurances_5))
                    .unset()
                    .build()
                    : "";
            final InsuranceHeadingButtonState headingButtonState = isFlyInsurancesExpanded
                    ? InsuranceHeadingButtonState.CollapseButton
                    : InsuranceHeadingButtonState.ExpandButton;
            if(isFlyInsurancesExpanded) {
                items.add(new DividerListItem("fly insurances divider ", commonSolidDivider));
            }
            int availableInsuranceCount = 0;
            for (InsuranceForPassengerData insurance : availableInsurances) {
                // Only offers with the current rate are listed and counted, so switching rates
                // changes both the rows and the all-selected comparison.
                if (insurance.packageName() == InsurancePackageName.Package1 && insurance.rate() == selectedFlyInsuranceRate) {
                    availableInsuranceCount++;
                    if (isFlyInsurancesExpanded) {
                        items.add(new FlightsAdditionalServicesListItemInsured(
                                insurance.passengerId(),
                                commonSpannableBuilder
                                        .clear()
                                        .setTextColorResource(insurance.isAvailable() ? R.color.white : R.color.grey)
                                        .append(insurance.insured().lastName())
                                        .unset()
                                        .space()
                                        .setTextColorResource(R.color.grey)
                                        .append(insurance.insured().firstName())
                                        .unset()
                                        .space()
                                        .build(),
                                TimeAkaJava8.formatToString(insurance.insured().birthDate(), TimeAkaJava8.CustomLocaleFormat.human_format_date_medium),
                                insurance.packageName(),
                                getSelectedFlyInsurances().contains(insurance.passengerId()),
                                insurance.isAvailable() ? -1 : R.string.label_insurance_not_available
                        ));
                    }
                }
            }
            boolean isAllInsurancesSelected = insuredCount == availableInsuranceCount;
            // The header also receives the per-policy detail text, the raw current price string
            // and the selected count.
            items.add(0, new FlightsAdditionalServicesListItemInsuranceHeaderFly(isAllInsurancesSelected, selectedFlyInsuranceRate, getDetailPricesForFlyInsurances(selectedFlyInsuranceRate), totalPrice, headingButtonState,getCurrentPrice(selectedFlyInsuranceRate), getSelectedFlyInsurances().size()));
        } else {
            items.add(new FlightsAdditionalServicesListItemInsuranceHeaderFly());
        }
        return items;
    }

    /**
     * Price string for the rate in the user's search currency, trying adult, then child, then
     * infant. It returns null when the currency or all three ages are missing. Any rate other than
     * Standart reads the premium table.
     */
    private String getCurrentPrice(InsuranceRate selectedFlyInsuranceRate) {
        String priceString = null;
        HashMap<Currency, HashMap<AgeType, String>> prices;
        if(selectedFlyInsuranceRate == InsuranceRate.Standart){
            prices = getRouter().getAdditionalServices().insurancesAvailability().flyStandardPrices();
        }else{
            prices = getRouter().getAdditionalServices().insurancesAvailability().flyPremiumPrices();
        }
        final Currency currency = Currency.getUserSearchCurrency();
        if (prices.containsKey(currency)) {
            if (prices.get(currency).containsKey(AgeType.ADT)) {
                priceString = ((prices.get(currency).get(AgeType.ADT)));
            } else if (prices.get(currency).containsKey(AgeType.CNN)) {
                priceString = ((prices.get(currency).get(AgeType.CNN)));
            } else if (prices.get(currency).containsKey(AgeType.INF)) {
                priceString = ((prices.get(currency).get(AgeType.INF)));
            }
        }
        return priceString;
    }

    private CharSequence getDetailPricesForFlyInsurances(InsuranceRate rate) {
        // Same age preference as getCurrentPrice, cached per rate. A missing price caches empty
        // text, so later calls do not look again.
        if (detailPricesForFlyInsurances.get(rate) == null) {
            final String price;
            HashMap<Currency, HashMap<AgeType, String>> prices;
            if(rate == InsuranceRate.Standart){
                prices = getRouter().getAdditionalServices().insurancesAvailability().flyStandardPrices();
            }else{
               prices = getRouter().getAdditionalServices().insurancesAvailability().flyPremiumPrices();
            }
            final Currency currency = Currency.getUserSearchCurrency();
            if (prices.containsKey(currency)) {
                if (prices.get(currency).containsKey(AgeType.ADT)) {
                    price = (prices.get(currency).get(AgeType.ADT));
                } else if (prices.get(currency).containsKey(AgeType.CNN)) {
                    price = (prices.get(currency).get(AgeType.CNN));
                } else if (prices.get(currency).containsKey(AgeType.INF)) {
                    price = (prices.get(currency).get(AgeType.INF));
                }else{
                    price = null;
                }
            } else {
                price = null;
            }
            commonSpannableBuilder.clear();
            if(price!=null) {
                commonSpannableBuilder.appendPriceWithCurrencySymbol(price, currency);
                commonSpannableBuilder.space().append(R.string.label_for_one_policy);
            }
            detailPricesForFlyInsurances.put(rate, commonSpannableBuilder.build());
        }
        return detailPricesForFlyInsurances.get(rate);
    }




    /**
     * Clears every package's id set, leaving the baggage list, fly rate and sport types as they
     * are, then reprices.
     */
    private void dropAllSelectedInsurances() {
        for (Map.Entry<InsurancePackageName, HashSet<String>> selectedInsurance : selectedInsurances.entrySet())
            selectedInsurance.getValue().clear();
        updatePricesForSelectedInsurancesInModel();
    }

    @Override
    public void onDialogButtonClick(String tag, Bundle dialogBundle) {
        // Routes dialog buttons by tag; unknown tags, including the no-action cancel tag, go to
        // the base presenter.
        switch (tag) {
            case DIALOG_TAG_EDIT_POLICY_HOLDER:
                if(!checkAreElementsBlockedByRequest())
                    getPolicyHolderForEditFromModel();
                break;
            case DIALOG_TAG_CALCULATE_PRICE_ERROR:
                // Pricing failed. The travel dates are cleared too, so a later selection starts
                // from the default period; then all selections drop and payment opens without
                // services.
                selectedTravelInsurancesDates.clear();
                dropAllSelectedInsurances();
                moveToPaymentServicesStepWithoutInsurances();
                break;
            case DIALOG_TAG_CANCEL_RETRY_CALCULATE_PRICE:
                // Ends the pending request through the base presenter before dropping selections,
                // and the drop then sends one more pricing request.
                onFinishRequest();
                dropAllSelectedInsurances();
                break;
            default:
                super.onDialogButtonClick(tag, dialogBundle);
                break;
        }
    }

    private void sendAnalytycsEvents() {

    }
}
