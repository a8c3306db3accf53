/*
 * Builds the read-only summary list for the flight order confirmation screen and drives order
 * creation and the payment redirects that follow it. The constructor takes the order snapshot
 * (fare, contacts, passengers, insurances, policy holder) from the router, and `onGetConfirmData`
 * turns it into recycler items: flight directions, warnings, passengers with passport and bonus
 * card, insurance sections and contact details. Each build ends with `updateViewWithItems`. The
 * confirm and Google Pay buttons call the model; the model's callbacks then route to a 3DS or SBP
 * step, an order screen, or the thank-you page. Dialog buttons are dispatched by tag, and
 * analytics events go through `SessionManager`.
 */
package com.evtetec.android.main.flights.makeOrder.confirm.presenter;

import android.os.Bundle;

import com.evtetec.android.R;
import com.evtetec.android.analytic.DataForAnalytics;
import com.evtetec.android.analytic.screens.flights.GTMMakeOrderPayment;
import com.evtetec.android.basepages.BaseActivity;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.basepages.mvp.base.interfaces.MvpContext;
import com.evtetec.android.basepages.mvp.blockElements.BlockScreenPresenter;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.SerializedPair;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.common.views.TicketBackgroundDrawable;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;
import com.evtetec.android.main.additionalServices.insurances.beans.PolicyHolderData;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceSportType;
import com.evtetec.android.main.beans.PhoneData;
import com.evtetec.android.main.beans.ServiceKeyType;
import com.evtetec.android.main.beans.TicketBackgroundState;
import com.evtetec.android.main.buy.beans.PayInvoiceData;
import com.evtetec.android.main.flights.FlightsCommonListItemsHelper;
import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.commonListItems.FlightsListItemLabel;
import com.evtetec.android.main.flights.commonListItems.FlightsRouteItemShortInfo;
import com.evtetec.android.main.flights.makeOrder.additionalServices.beans.SegmentsData;
import com.evtetec.android.main.flights.makeOrder.additionalServices.model.InsuranceForPassengerData;
import com.evtetec.android.main.flights.makeOrder.confirm.interfaces.FlightsConfirmModelToPresenter;
import com.evtetec.android.main.flights.makeOrder.confirm.interfaces.FlightsConfirmPresenterToModel;
import com.evtetec.android.main.flights.makeOrder.confirm.interfaces.FlightsConfirmPresenterToRouter;
import com.evtetec.android.main.flights.makeOrder.confirm.interfaces.FlightsConfirmPresenterToView;
import com.evtetec.android.main.flights.makeOrder.confirm.interfaces.FlightsConfirmRouterToPresenter;
import com.evtetec.android.main.flights.makeOrder.confirm.interfaces.FlightsConfirmViewToPresenter;
import com.evtetec.android.main.flights.makeOrder.confirm.model.FlightsConfirmModel;
import com.evtetec.android.main.flights.makeOrder.confirm.view.FlightConfirmListItemOnlineCheckIn;
import com.evtetec.android.main.flights.makeOrder.confirm.view.FlightsConfirmListItemAviaAncillary;
import com.evtetec.android.main.flights.makeOrder.confirm.view.FlightsConfirmListItemHeader;
import com.evtetec.android.main.flights.makeOrder.confirm.view.FlightsConfirmListItemInsurance;
import com.evtetec.android.main.flights.makeOrder.confirm.view.FlightsConfirmListItemPassenger;
import com.evtetec.android.main.flights.makeOrder.confirm.view.FlightsConfirmListItemPolicyHolder;
import com.evtetec.android.main.flights.makeOrder.confirm.view.FlightsConfirmListItemTravelInsurance;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.BonusCardForAirCompanyData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.FlightsMakeOrderData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view.FlightsCustomerAndPassengersListItemPassenger;
import com.evtetec.android.main.flights.makeOrder.notebook.presenter.NotebookPassengersModel;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.ProcessingCategory;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.TokenPaySystem;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FareData;
import com.evtetec.android.main.flights.thankYouPage.TYPStatus;
import com.evtetec.android.main.googlePay.GooglePaymentUtils;
import com.evtetec.android.main.person.PersonUtils;
import com.evtetec.android.refactor.model.passenger.BonusCardData;
import com.evtetec.android.refactor.model.passenger.PassportData;
import com.evtetec.android.refactor.model.passenger.PersonData;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentsClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

import org.threeten.bp.LocalDate;

/**
 * Acts as the presenter for three counterparts at once: it takes user actions from the view,
 * results from the model and returns from the router, and it talks back to each through the typed
 * getters below.
 */
public class FlightsConfirmPresenter extends BlockScreenPresenter implements FlightsConfirmViewToPresenter, FlightsConfirmModelToPresenter, FlightsConfirmRouterToPresenter {

    /**
     * Dialog tags matched in `onDialogButtonClick`; each tag picks one router or model action when
     * its dialog button is pressed.
     */
    private static final String DIALOG_TAG_BACK_TO_PAYMENT_WITH_RELOAD_FARE = "dialog_tag_back_to_payment_with_reload_fare";
    private static final String DIALOG_TAG_BACK_TO_PAYMENT = "dialog_tag_back_to_payment";
    private static final String DIALOG_TAG_RESTART_SEARCH = "dialog_tag_restart_search";
    private static final String DIALOG_TAG_REDIRECT_TO_ORDER = "dialog_tag_redirect_to_order";
    private final ArrayList<PersonData> newPassengers = new ArrayList<>();
    private final ArrayList<PersonData> notebookPassengers = new ArrayList<>();
    /**
     * Shared instance holding the per-passenger choices made on an earlier step, keyed by
     * passenger id: the selected passport id and the selected bonus card. The passport and bonus
     * card lookups below read it but never write to it.
     */
    private final NotebookPassengersModel.PresenterStateModel presenterStateModel;
    /**
     * One builder reused for many labels; each new text starts with `clear()`, so a label built
     * from it must be finished before the next `clear()` starts another one.
     */
    private final AwadSpannableStringBuilder commonSpannableBuilder;
    private final FlightsCommonListItemsHelper flightsCommonListItemsHelper;
    /**
     * Colour resources are resolved once here and reused for every direction item rebuilt later.
     */
    private final int highlightedTextColor;
    private final int borderColor;
    /**
     * Order snapshot read from the router once in the constructor; the list builders below read
     * only these fields, never the router, so a rebuild shows the same data.
     */
    private final FlightsMakeOrderData flightsMakeOrderData;
    private final String email;
    private final PhoneData phone;
    private final ArrayList<PersonData> passengers;
    private final ArrayList<CodeNameData> allowedAirCompaniesFordBonusCards;
    private final ArrayList<InsuranceForPassengerData> insurances;
    private final HashMap<String, SerializedPair<LocalDate, LocalDate>> travelInsurancesDates;
    private final HashMap<String, TravelInsuranceSportType> travelInsurancesSportTypes;
    private final PolicyHolderData policyHolder;
    private final TokenPaySystem tokenPaySystem;
    /**
     * Google Pay token; it is set only in `continueGPay`, so `sendTokenToModel` must not run
     * before it.
     */
    private String token;
    private ArrayList<PassportData> passengersPassports;
    private HashMap<String, String> passengersSelectedPassports;
    private FlightsCustomerAndPassengersListItemPassenger selectedPassport;

    /**
     * Calls `getRouter()` straight after `super`, so the base constructor must already have
     * created the router through `createRouter`. Nothing here loads data or updates the view; that
     * starts in `initBaseState` or `restoreSavedState`.
     */
    public FlightsConfirmPresenter(FlightsConfirmPresenterToView view, Bundle savedStateModel) {
        super(view, savedStateModel);
        this.passengersSelectedPassports = new HashMap<>();
        this.passengersPassports = new ArrayList<>();
        this.presenterStateModel = NotebookPassengersModel.getPresenterStateModelInstance();
        this.commonSpannableBuilder = new AwadSpannableStringBuilder(getContextForResources());
        this.flightsCommonListItemsHelper = new FlightsCommonListItemsHelper(getContextForResources());
        this.highlightedTextColor = getContextForResources().getResources().getColor(R.color.grey);
        this.borderColor = getContextForResources().getResources().getColor(R.color.light_grey);

        this.flightsMakeOrderData = getRouter().getFlightsMakeOrderData();
        this.email = getRouter().getEmail();
        this.phone = getRouter().getPhone();
        this.passengers = getRouter().getSelectedPassengers();
        this.allowedAirCompaniesFordBonusCards = getRouter().getAllowedAirCompaniesFordBonusCards();
        this.insurances = getRouter().getInsurances();
        this.travelInsurancesDates = getRouter().getTravelInsurancesDates();
        this.travelInsurancesSportTypes = getRouter().getTravelInsurancesSportTypes();
        this.policyHolder = getRouter().getPolicyHolder();
        this.tokenPaySystem = getRouter().getTokenPaySystem();
    }

    @Override
    public FlightsConfirmPresenterToView getView() {
        return (FlightsConfirmPresenterToView) super.getView();
    }

    @Override
    public FlightsConfirmPresenterToRouter getRouter() {
        return (FlightsConfirmPresenterToRouter) super.getRouter();
    }

    /**
     * Called by the base presenter to build the router that owns this screen's navigation and
     * passed-in order data.
     */
    @Override
    public FlightsConfirmPresenterToRouter createRouter(MvpContext mvpContext, Bundle savedStateRouter) {
        return new FlightsConfirmRouter(mvpContext, savedStateRouter);
    }

    @Override
    public FlightsConfirmPresenterToModel createModel() {
        // The model gets its own reads of the router data, plus values this presenter does not
        // keep: additional services, payment category, pricing variant and payment card. The
        // presenter is passed as the model's callback target.
        return new FlightsConfirmModel(
                this,
                getRouter().getFlightsMakeOrderData(),
                getRouter().getEmail(),
                getRouter().getPhone(),
                getRouter().getSelectedPassengers(),
                getRouter().getAdditionalServices(),
                getRouter().getInsurances(),
                getRouter().getTravelInsurancesDates(),
                getRouter().getTravelInsurancesSportTypes(),
                getRouter().getPolicyHolder(),
                getRouter().getCategory(),
                getRouter().getPricingVariant(),
                getRouter().getPaymentCard(),
                getRouter().getTokenPaySystem());
    }

    @Override
    public FlightsConfirmPresenterToModel getModel() {
        return (FlightsConfirmPresenterToModel) super.getModel();
    }

    /**
     * First start: builds the confirmation list straight away from the data taken from the router.
     */
    @Override
    public void initBaseState() {
        onGetConfirmData();
    }

    /**
     * After the base class saves its state the list is rebuilt and pushed to the view again, so
     * the view gets a fresh set of items each time state is saved.
     */
    @Override
    public void saveState(Bundle savedStateBundle) {
        super.saveState(savedStateBundle);
        onGetConfirmData();
    }

    @Override
    public void restoreSavedState(Bundle savedStateBundle) {
        // After restoring, the list is rebuilt from the fields set in the constructor, because the
        // view's items are not restored by this code.
        super.restoreSavedState(savedStateBundle);
        onGetConfirmData();
    }

    /**
     * Picks the confirmation screen by payment category: SBP payments open the SBP activity and
     * every other category opens the 3DS activity, both with the same issuer URL, request data and
     * invoice.
     */
    private void moveTo3dsStep(String issuerUrl, String paReq, PayInvoiceData payInvoiceData) {
        if (getRouter().getCategory() == ProcessingCategory.SBP) {
            getRouter().startSbpActivity(issuerUrl, paReq, payInvoiceData);
        } else {
            getRouter().start3dsActivity(issuerUrl, paReq, payInvoiceData);
        }
    }

    private void sendEventToAnalytics(String number) {
        // The map is `GTMMakeOrderPayment.payClickParams` itself, not a copy, so the removals
        // below also change what `onConfirmButtonClick` later copies from it.
        HashMap<String, Object> gtmMakeOrderPaymentParams = GTMMakeOrderPayment.payClickParams;
        gtmMakeOrderPaymentParams.remove("flight_direction");
        gtmMakeOrderPaymentParams.remove("flight_type");
        gtmMakeOrderPaymentParams.remove("travelers_quantity");
        gtmMakeOrderPaymentParams.remove("total_travelers_quantity");
        gtmMakeOrderPaymentParams.remove("service_class");
        gtmMakeOrderPaymentParams.remove("time");
        gtmMakeOrderPaymentParams.remove("airlines");
        gtmMakeOrderPaymentParams.remove("order_status");
        gtmMakeOrderPaymentParams.remove("checkin");
        gtmMakeOrderPaymentParams.remove("cancellation_insurance");
        gtmMakeOrderPaymentParams.remove("duration_insurance");
        gtmMakeOrderPaymentParams.remove("travel_insurance");

        gtmMakeOrderPaymentParams.remove("flight_direction1");
        gtmMakeOrderPaymentParams.remove("flight_direction2");
        gtmMakeOrderPaymentParams.remove("flight_direction3");
        gtmMakeOrderPaymentParams.remove("flight_direction4");

        gtmMakeOrderPaymentParams.remove("departure_date1");
        gtmMakeOrderPaymentParams.remove("departure_date2");
        gtmMakeOrderPaymentParams.remove("departure_date3");
        gtmMakeOrderPaymentParams.remove("departure_date4");
        gtmMakeOrderPaymentParams.remove("search_currency");
        // Only the order number and two screen descriptors are added, so the sent event carries
        // the order number plus whatever keys remain after the removals.
        gtmMakeOrderPaymentParams.put("order_number", number);
        gtmMakeOrderPaymentParams.put("eventType", "openScreen");
        gtmMakeOrderPaymentParams.put("screenName", "ConfirmationAvia");

        // Sent under a fixed event name for opening an outside payment method; it is called only
        // from `sendSberDeeplink`, before the banking app is launched.
        SessionManager.sendAppMetricaAnalytics("Авиа. Оплата заказа. Открытие сторонних способов", gtmMakeOrderPaymentParams);
    }

    private void backForRestartSearch() {
        getRouter().backAndRestartSearch();
    }

    private void backToPaymentStep() {
        getRouter().moveBackToPaymentStep();
    }

    private void backToPaymentStepWithReloadFare() {
        getRouter().moveBackToPaymentStepWithUpdateReloadFare();
    }

    private void moveToOrderByOrderId(String orderId) {
        getRouter().redirectToOrderByOrderId(orderId);
    }

    private void moveToOrderByCartId(String cartId, boolean isOrderWithWoPayment, String ticketNumber) {
        getRouter().redirectToOrderByCartId(cartId, isOrderWithWoPayment, ticketNumber);
    }

    /**
     * Gets the PaRes result from the 3DS screen and asks the model for the id to redirect to; the
     * model's callbacks then go to the order screen or the thank-you page.
     */
    @Override
    public void onFinish3dsAction(String paRes) {
        getDownloadedIdForRedirectFromModel(paRes);
    }

    /**
     * Second half of the Google Pay flow started in `onGPayButtonClick`: takes the payment token
     * from the router, then creates the order unless a request is already blocking the screen.
     */
    @Override
    public void continueGPay() {
        token = getRouter().getPaymentToken();
        createOrderInModel();
    }

    /**
     * Only forwards the flag to the router; this presenter never reads it back.
     */
    @Override
    public void gPayStatus(boolean status) {
        getRouter().setGpayStatus(status);
    }

    @Override
    public void gPayStatusPayInvoice(boolean status) {
        getRouter().setGpayStatusPayInvoice(status);
    }

    /**
     * Logs the analytics event first, then opens the banking app through the deeplink.
     */
    @Override
    public void sendSberDeeplink(String deepLink, String number) {
        sendEventToAnalytics(number);
        getView().openSberApp(deepLink);
    }

    /**
     * Builds the whole confirmation list in a fixed order: directions, warnings, passengers, the
     * insurance sections (only when a policy holder exists), then customer contacts. The list is
     * then shown in one call. It is rebuilt in full on every call, and nothing here changes
     * presenter state except the text held in the shared builder.
     */
    private void onGetConfirmData() {
        ArrayList<RecyclerUniversalItem> items = new ArrayList<>();
        FareData fareData = flightsMakeOrderData.fare();

        /* flight direction items */
        int directionsCount = fareData.directions().size();
        // Each direction's ticket shape depends on where it sits. For two directions, index 0 has
        // no top corners or divider and an inner bottom with a dashed divider; index 1 has an
        // inner top with a dashed divider and a round bottom. A single direction has no top and a
        // round bottom.
        for (int i = 0; i < directionsCount; i++) {
            FareData.Direction direction = fareData.directions().get(i);

            boolean isFirstDirection = i == 0;
            boolean isLastDirection = (i == directionsCount - 1);
            // Only the second direction (index 1) can be marked as the bonus flight, and only when
            // the order has one.
            boolean isBonusDirection = (flightsMakeOrderData.hasBonusFlight() && i == 1);

            TicketBackgroundState topState = TicketBackgroundState.builder()
                    .setBorderColor(borderColor)
                    .setTopMode(isFirstDirection ? TicketBackgroundDrawable.CornersMode.NONE : TicketBackgroundDrawable.CornersMode.INNER)
                    .setDividerTopMode(isFirstDirection ? TicketBackgroundDrawable.DividerMode.NONE : TicketBackgroundDrawable.DividerMode.DASH)
                    .setBottomMode(isLastDirection ? TicketBackgroundDrawable.CornersMode.ROUND : TicketBackgroundDrawable.CornersMode.INNER)
                    .setDividerBottomMode(isLastDirection ? TicketBackgroundDrawable.DividerMode.NONE : TicketBackgroundDrawable.DividerMode.DASH)
                    .build();

            // Only the first variant of each direction is shown, so every direction must have at
            // least one variant.
            items.add(new FlightsRouteItemShortInfo(R.layout.flights_route_item_short_info_confirm_order, topState,
                    flightsCommonListItemsHelper.getRouteWithDirectionAndTimeAndAdditionalInfo(i, direction.variants().get(0).segment(),
                            highlightedTextColor, direction.variants().get(0).id(), String.valueOf(i)).build(), fareData.isMultiTicket(), isBonusDirection));
        }
        /* warning items */
        if (fareData.isContainsPyton()) {
            // The warnings come in a fixed order: the fare flag warning, the multi-ticket warning,
            // then the passenger-data warning, which is always shown and changes with the fare's
            // middle-name rule.
            items.add(new FlightsListItemLabel(FlightsListItemLabel.getPytonWarning(getContextForResources())));
        }
        if (fareData.isMultiTicket()) {
            items.add(new FlightsListItemLabel(FlightsListItemLabel.getMultiTicketWarning(getContextForResources())));
        }
        items.add(new FlightsListItemLabel(
                FlightsListItemLabel.getPassengersWarning(getContextForResources(), fareData.containMiddleNameRule())));
        /* select passengers items */
        items.add(new FlightsConfirmListItemHeader(ServiceKeyType.Avia));

        // One passenger row per selected passenger, in router order; the bonus card text below is
        // worked out per passenger.
        for (PersonData passenger : passengers) {

            // Stays null when the passenger has no cards or when no allowed airline matches the
            // card's airline code, so the row then shows no bonus card.
            String bonusCard = null;
            if (passenger.getBonusCardsList().size() > 0) {
                // With several cards, the choice stored in `presenterStateModel` wins; without a
                // stored choice, the first card in the list is used.
                if (passenger.getBonusCardsList().size() > 1) {
                    BonusCardForAirCompanyData selectedBonusCardData = presenterStateModel.passengerSelectedBonusCards.get(passenger.getId());
                    BonusCardData passengerBonusCard = passenger.getBonusCardsList().get(0);

                    // Matches the stored choice's airline code against the allowed airlines; the
                    // first match gives text like "label: Airline 12345" and ends the search.
                    if (selectedBonusCardData != null) {
                        for (CodeNameData cod : allowedAirCompaniesFordBonusCards) {
                            if (cod.code().equals(selectedBonusCardData.airCompanyCode())) {
                                bonusCard = commonSpannableBuilder.clear().
                                        append(R.string.label_passenger_bonus_card)
                                        .colon()
                                        .append(cod.name())
                                        .space()
                                        .append(selectedBonusCardData.number())
                                        .build()
                                        .toString();
                                break;
                            }
                        }
                    } else {
                        // No stored choice: falls back to the passenger's first card and builds
                        // the same label from it, as long as its airline is allowed.
                        for (CodeNameData cod : allowedAirCompaniesFordBonusCards) {
                            if (cod.code().equals(passengerBonusCard.getAirlineCode())) {
                                bonusCard = commonSpannableBuilder.clear().
                                        append(R.string.label_passenger_bonus_card)
                                        .colon()
                                        .append(cod.name())
                                        .space()
                                        .append(passengerBonusCard.getNumber())
                                        .build()
                                        .toString();
                                break;
                            }
                        }
                    }

                } else {
                    // A single card is used as it is; it is still shown only if its airline is
                    // among the allowed ones.
                    BonusCardData bonusCardData = passenger.getBonusCardsList().get(0);
                    for (CodeNameData cod : allowedAirCompaniesFordBonusCards) {
                        if (cod.code().equals(bonusCardData.getAirlineCode())) {
                            bonusCard = commonSpannableBuilder.clear().
                                    append(R.string.label_passenger_bonus_card)
                                    .colon()
                                    .append(cod.name())
                                    .space()
                                    .append(bonusCardData.getNumber())
                                    .build()
                                    .toString();
                            break;
                        }
                    }
                }
            }

            // The passport number comes from the stored selection through
            // `getSelectedPassportNumber`, while the icon always comes from the first passport, so
            // each passenger needs at least one passport.
            items.add(new FlightsConfirmListItemPassenger(passenger.getId(),
                    PersonUtils.getFullNameDoubleLine(passenger),
                    passenger.getGender(),
                    TimeAkaJava8.formatToString(passenger.getBirthDate().date(), TimeAkaJava8.CustomLocaleFormat.human_format_date_medium),
                    getSelectedPassportNumber(passenger),
                    PersonUtils.getPassportIcon(passenger, passenger.getPassportsList().get(0)),
                    bonusCard));
        }
        /* insurances items */
        if (policyHolder != null) {
            // One background shared by each policy holder row: round top, inner bottom and a
            // dashed bottom divider.
            TicketBackgroundState policyHolderState = TicketBackgroundState.builder()
                    .setTopMode(TicketBackgroundDrawable.CornersMode.ROUND)
                    .setBottomMode(TicketBackgroundDrawable.CornersMode.INNER)
                    .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.DASH)
                    .build();

            // Label of two styles: a grey title with colon, then the holder's last and first name
            // in dark text; the second part goes on after `unset()` without clearing the builder.
            commonSpannableBuilder.clear()
                    .setTextAppearance(R.style.Text_Regular_Grey_Size_16)
                    .append(R.string.title_policy_holder)
                    .colon()
                    .unset();
            commonSpannableBuilder.setTextAppearance(R.style.Text_Regular_Dark_Size_16)
                    .append(policyHolder.person().lastName())
                    .space()
                    .append(policyHolder.person().firstName());

            CharSequence policyHolderLabel = commonSpannableBuilder.build();

            ArrayList<InsuranceForPassengerData> insurancesPackages = new ArrayList<>();
            ArrayList<InsuranceForPassengerData> travelAbroadInsurances = new ArrayList<>();
            ArrayList<InsuranceForPassengerData> onlineCheckinInsurances = new ArrayList<>();
            ArrayList<InsuranceForPassengerData> aviaAncillaryInsurances = new ArrayList<>();

            // Sorts insurances into four sections by package name. Package1 and Package2 share one
            // section, and any other package name is left out of this screen.
            for (InsuranceForPassengerData data : insurances) {
                if (data.packageName() == InsurancePackageName.TravelAbroadInsurance) {
                    travelAbroadInsurances.add(data);
                } else if (data.packageName() == InsurancePackageName.Package1 || data.packageName() == InsurancePackageName.Package2) {
                    insurancesPackages.add(data);
                } else if (data.packageName() == InsurancePackageName.OnlineCheckin) {
                    onlineCheckinInsurances.add(data);
                } else if (data.packageName() == InsurancePackageName.AviaAncillary) {
                    aviaAncillaryInsurances.add(data);
                }
            }

            // Records whether the package section was shown, so the travel abroad section's policy
            // holder row gets number 2 rather than 1.
            boolean containInsurances = false;

            /* insurances helpers */

            if (insurancesPackages.size() > 0) {
                // add header
                items.add(new FlightsConfirmListItemHeader(ServiceKeyType.Insurance));
                // add policy holder
                items.add(new FlightsConfirmListItemPolicyHolder(policyHolderState, policyHolderLabel, 1));

                // build insurances helpers
                ArrayList<FlightsConfirmInsuranceHelper> insuranceHelpers = new ArrayList<>();
                // One helper per passenger collects that passenger's Package1 and Package2 choices
                // into a single row, so a passenger with both packages still gets one line.
                FlightsConfirmInsuranceHelper insuranceHelper;

                for (PersonData passenger : passengers) {
                    // Reset for each passenger; a helper is made only when the first matching
                    // insurance is found, so passengers with no package are skipped.
                    insuranceHelper = null;
                    for (InsuranceForPassengerData insurance : insurancesPackages) {
                        if (insurance.passengerId().equals(passenger.getId())) {
                            if (insuranceHelper == null) {
                                insuranceHelper = new FlightsConfirmInsuranceHelper(
                                        commonSpannableBuilder.clear()
                                                .setTextColorResource(R.color.actionbar)
                                                .append(passenger.getLastName())
                                                .unset()
                                                .space()
                                                .setTextColorResource(R.color.grey)
                                                .append(passenger.getFirstName())
                                                .build());
                            }

                            // Only Package1 carries a rate; for Package2 only the flag is set.
                            if (insurance.packageName() == InsurancePackageName.Package1) {
                                insuranceHelper.setIsPackage1(true);
                                insuranceHelper.setPackage1Rate(insurance.rate());
                            } else if (insurance.packageName() == InsurancePackageName.Package2) {
                                insuranceHelper.setIsPackage2(true);
                            }
                        }
                    }
                    if (insuranceHelper != null) {
                        insuranceHelpers.add(insuranceHelper);
                    }
                }
                // Row shapes by position. With three rows, index 0 has an inner top and no top
                // divider; index 1 has lines on both sides; index 2 has a line on top and a round
                // bottom. A single row is both first and last.
                int counter = insuranceHelpers.size();
                for (int i = 0; i < counter; i++) {
                    boolean isFirst = (i == 0);
                    boolean isLast = (i == counter - 1);

                    TicketBackgroundState topState = TicketBackgroundState.builder()
                            .setTopMode(isFirst ? TicketBackgroundDrawable.CornersMode.INNER : TicketBackgroundDrawable.CornersMode.NONE)
                            .setDividerTopMode(isFirst ? TicketBackgroundDrawable.DividerMode.NONE : TicketBackgroundDrawable.DividerMode.LINE)
                            .setBottomMode(isLast ? TicketBackgroundDrawable.CornersMode.ROUND : TicketBackgroundDrawable.CornersMode.NONE)
                            .setDividerBottomMode(isLast ? TicketBackgroundDrawable.DividerMode.NONE : TicketBackgroundDrawable.DividerMode.LINE)
                            .build();

                    items.add(new FlightsConfirmListItemInsurance(topState,
                            insuranceHelpers.get(i).getName(),
                            insuranceHelpers.get(i).getPackagesRateText(getContextForResources())));

                }

                // Set only after the package rows were added, so the later policy holder row is
                // numbered 2.
                containInsurances = true;
            }

            if (travelAbroadInsurances.size() > 0) {
                items.add(new FlightsConfirmListItemHeader(ServiceKeyType.TravelAbroadInsurance));
                // The policy holder row is repeated for this section, numbered by whether the
                // package section came first.
                items.add(new FlightsConfirmListItemPolicyHolder(policyHolderState, policyHolderLabel, containInsurances ? 2 : 1));

                // One entry per passenger id; if a passenger has several travel abroad insurances,
                // the last one in the list is kept.
                HashMap<String, InsuranceForPassengerData> data = new HashMap<>();
                for (InsuranceForPassengerData ins : travelAbroadInsurances) {
                    data.put(ins.passengerId(), ins);
                }
                // The first and last row positions use the number of distinct insured ids, while
                // rows follow the passenger order. For example, passengers A, B, C with insurance
                // for A and C give rows for A (first) and C (last).
                int counter = data.size();
                int index = 0;
                for (PersonData item : passengers) {
                    InsuranceForPassengerData ins = data.get(item.getId());
                    if (ins == null) {
                        continue;
                    }
                    boolean isFirst = (index == 0);
                    boolean isLast = (index == counter - 1);
                    index++;

                    TicketBackgroundState topState = TicketBackgroundState.builder()
                            .setTopMode(isFirst ? TicketBackgroundDrawable.CornersMode.INNER : TicketBackgroundDrawable.CornersMode.NONE)
                            .setDividerTopMode(isFirst ? TicketBackgroundDrawable.DividerMode.NONE : TicketBackgroundDrawable.DividerMode.LINE)
                            .setBottomMode(isLast ? TicketBackgroundDrawable.CornersMode.ROUND : TicketBackgroundDrawable.CornersMode.NONE)
                            .setDividerBottomMode(isLast ? TicketBackgroundDrawable.DividerMode.NONE : TicketBackgroundDrawable.DividerMode.LINE)
                            .build();

                    // Sport type and dates are looked up by passenger id; the dates map must hold
                    // an entry for every insured passenger. The period is shown as "start – end"
                    // in the medium date format.
                    items.add(new FlightsConfirmListItemTravelInsurance(
                            topState,
                            commonSpannableBuilder.clear()
                                    .setTextColorResource(R.color.actionbar)
                                    .append(ins.insured().lastName())
                                    .unset()
                                    .space()
                                    .setTextColorResource(R.color.grey)
                                    .append(ins.insured().firstName())
                                    .build(),
                            travelInsurancesSportTypes.get(ins.passengerId()),
                            commonSpannableBuilder.clear()
                                    .append(TimeAkaJava8.formatToString(travelInsurancesDates.get(ins.passengerId()).getFirst(),
                                            TimeAkaJava8.CustomLocaleFormat.human_format_date_medium))
                                    .dash()
                                    .append(TimeAkaJava8.formatToString(travelInsurancesDates.get(ins.passengerId()).getSecond(),
                                            TimeAkaJava8.CustomLocaleFormat.human_format_date_medium))
                                    .build(),
                            TimeAkaJava8.formatToString(item.getBirthDate().date(), TimeAkaJava8.CustomLocaleFormat.human_format_date_medium),
                            getSelectedPassportNumber(item)));
                }
            }

            // The online check-in section is a single item listing the matching segments, with
            // only a round bottom.
            if (onlineCheckinInsurances.size() > 0) {
                items.add(new FlightsConfirmListItemHeader(ServiceKeyType.OnlineCheckin));
                // Only variants whose check-in id is listed by the model, or repeats an earlier
                // variant's id, are included; see `getSegmentsForOnlineCheckin`.
                ArrayList<SegmentsData> segments = getSegmentsForOnlineCheckin();
                TicketBackgroundState topState = TicketBackgroundState.builder()
                        .setTopMode(TicketBackgroundDrawable.CornersMode.NONE)
                        .setDividerTopMode(TicketBackgroundDrawable.DividerMode.NONE)
                        .setBottomMode(TicketBackgroundDrawable.CornersMode.ROUND)
                        .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.NONE)
                        .build();

                // This item is built with the view's current context, not the resource context
                // used elsewhere.
                FlightConfirmListItemOnlineCheckIn itemOnlineCheckIn = new FlightConfirmListItemOnlineCheckIn(
                        topState,
                        segments,
                        getView().getContextForCurrentView()
                );
                items.add(itemOnlineCheckIn);
            }

            if (aviaAncillaryInsurances.size() > 0) {
                // Route labels keyed by direction index from 0; ticket indices below start at 1,
                // so ticket n maps to key n - 1.
                HashMap<Integer, SegmentsData> routes = getSegmentsForAviaAncillary();
                ArrayList<InsuranceForPassengerData> aviaInsurances = new ArrayList<>();
                for (InsuranceForPassengerData data : aviaAncillaryInsurances) {
                    if (data.packageName() == InsurancePackageName.AviaAncillary) {
                        aviaInsurances.add(data);
                    }
                }
                // sorting by ticket index
                Collections.sort(aviaInsurances, (o1, o2) -> o1.ticketIndex().intValue() - o2.ticketIndex().intValue());

                items.add(new FlightsConfirmListItemHeader(ServiceKeyType.AviaAncillary));
                int index = 0;
                int lastRoute = 0;
                // Insurances are sorted by ticket index, and a route header is added whenever the
                // ticket index goes above the last one. For tickets [1, 1, 2] this gives: header
                // for route 0, two passenger rows, header for route 1, one passenger row.
                while (index < aviaInsurances.size()) {
                    InsuranceForPassengerData ins = aviaInsurances.get(index);
                    int currentRoute = ins.ticketIndex();
                    // route header is added once per ticket
                    if (lastRoute < currentRoute) {
                        // `lastRoute` starts at 0, so the first insurance always gets a header as
                        // long as its ticket index is 1 or more.
                        items.addAll(setRoute(routes, ins.ticketIndex() - 1,
                                flightsMakeOrderData.fare().isMultiticket()));
                    }
                    // Every ancillary row is a middle piece: no corners and lines on both sides.
                    TicketBackgroundState topState = TicketBackgroundState.builder()
                            .setTopMode(TicketBackgroundDrawable.CornersMode.NONE)
                            .setDividerTopMode(TicketBackgroundDrawable.DividerMode.LINE)
                            .setBottomMode(TicketBackgroundDrawable.CornersMode.NONE)
                            .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.LINE)
                            .build();

                    // Each passenger row shows the colored last name, the first name, and on a new
                    // line the baggage place text.
                    FlightsConfirmListItemAviaAncillary item = new FlightsConfirmListItemAviaAncillary(
                            topState,
                            commonSpannableBuilder.clear()
                                    .setTextColorResource(R.color.actionbar)
                                    .append(ins.insured().lastName())
                                    .unset()
                                    .space()
                                    .setTextColorResource(R.color.grey)
                                    .append(ins.insured().firstName())
                                    .nl()
                                    .append(R.string.text_baggage_place)
                                    .build()
                    );

                    items.add(item);
                    index++;
                    // Remembered after the row is added, so the next insurance on the same ticket
                    // gets no second header.
                    lastRoute = currentRoute;
                }
            }
        }

        /* customer data items */
        items.add(new FlightsListItemLabel(FlightsListItemLabel.getCustomerInfoLabel(getContextForResources(), email,
                phone.getFullNumberToShow())));

        // Shows the items and sets the Google Pay button in one step.
        updateViewWithItems(items);
    }

    /**
     * With several passports, returns the number of the one whose id matches the stored selection,
     * or null if nothing matches; with exactly one, returns its number. The list must not be
     * empty, because the single-passport case reads index 0.
     */
    private String getSelectedPassportNumber(PersonData item) {
        String number = null;
        String id = presenterStateModel.passengerSelectedPassports.get(item.getId());
        if (item.getPassportsList().size() > 1) {
            for (PassportData doc : item.getPassportsList()) {
                String docId = doc.getId();
                // Documents without an id are skipped; if several ids match, the last match wins.
                if (docId != null && docId.equals(id)) {
                    number = doc.getNumber();
                }
            }
        } else {
            number = item.getPassportsList().get(0).getNumber();
        }
        return number;
    }

    /**
     * Wraps the route label for one direction index in a single middle-piece ancillary row.
     */
    private ArrayList<RecyclerUniversalItem> setRoute(HashMap<Integer, SegmentsData> routes, int route, boolean isMultiticket) {
        ArrayList<RecyclerUniversalItem> items = new ArrayList<>();

        TicketBackgroundState topState = TicketBackgroundState.builder()
                .setTopMode(TicketBackgroundDrawable.CornersMode.NONE)
                .setDividerTopMode(TicketBackgroundDrawable.DividerMode.LINE)
                .setBottomMode(TicketBackgroundDrawable.CornersMode.NONE)
                .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.LINE)
                .build();


        FlightsConfirmListItemAviaAncillary item = new FlightsConfirmListItemAviaAncillary(
                topState,
                setDirections(routes, route, isMultiticket)
        );

        items.add(item);

        return items;
    }

    /**
     * Maps each direction index (0, 1, …) to its first variant's start and end city names, with
     * the index also stored as its color. The result is empty when there is no order data.
     */
    private HashMap<Integer, SegmentsData> getSegmentsForAviaAncillary() {
        ArrayList<SegmentsData> directionsList = new ArrayList<>();
        HashMap<Integer, SegmentsData> directions = new HashMap<>();
        int position = 0;
        HashSet<Integer> track = new HashSet<>();
        for (InsuranceForPassengerData insurance : insurances) {
            if (insurance.packageName() == InsurancePackageName.AviaAncillary) {
                track.add(insurance.ticketIndex());
            }
        }
        if (flightsMakeOrderData != null) {
            for (int i = 0; i < flightsMakeOrderData.fare().directions().size(); i++) {
                FareData.Variant variant = flightsMakeOrderData.fare().directions().get(i).variants().get(0);
                SegmentsData directionData = new SegmentsData();
                directionData.setStartPoint(variant.segment().startPoint().cityName());
                directionData.setEndPoint(variant.segment().endPoint().cityName());
                directionData.setColor(i);
                directionsList.add(directionData);
                directions.put(position, directionData);
                position++;
            }
        }
        return directions;
    }

    /**
     * Builds the route label for the given direction key, colored by that index in the
     * `segment_colors` array; the array must be longer than every index used. When the fare is not
     * a multi-ticket and the next key exists, a second line shows that direction in the next
     * color. For example, a round trip with key 0 gives "A → B" and then "B → A".
     */
    private CharSequence setDirections(HashMap<Integer, SegmentsData> directionsList, int number, boolean isMultiticket) {
        int[] colors = getContextForResources().getResources().getIntArray(R.array.segment_colors);
        SegmentsData segment = directionsList.get(number);

        AwadSpannableStringBuilder sb = new AwadSpannableStringBuilder(getContextForResources());
        AwadSpannableStringBuilder coloredDirection = new AwadSpannableStringBuilder(getContextForResources());
        coloredDirection.setTextColorArgb(colors[number]);
        coloredDirection.append(segment.getStartPoint());
        coloredDirection.arrow();
        coloredDirection.append(segment.getEndPoint());
        sb.append(coloredDirection.build());

        if (!isMultiticket) {
            if (directionsList.containsKey(number + 1)) {
                AwadSpannableStringBuilder coloredReturnDirection = new AwadSpannableStringBuilder(getContextForResources());
                segment = directionsList.get(number + 1);
                coloredReturnDirection.setTextColorArgb(colors[number + 1]);
                coloredReturnDirection.append(segment.getStartPoint());
                coloredReturnDirection.arrow();
                coloredReturnDirection.append(segment.getEndPoint());
                sb.nl().append(coloredReturnDirection.build());
            }
        }
        return sb.build();
    }

    /**
     * Goes through every variant of every direction in order, giving each a running number used as
     * its color index. A variant is listed when its check-in id is already in the set, either from
     * the model's available ids or from an earlier variant. For example, with available ids {a}
     * and variant ids a, b, b, variant 0 (a) and variant 2 (b) are listed, colored 0 and 2.
     */
    private ArrayList<SegmentsData> getSegmentsForOnlineCheckin() {
        ArrayList<SegmentsData> segmentsWithoutAvailable = new ArrayList<>();
        HashSet<String> uniqueDirections = new HashSet<>();
        // Seeding the set with the model's ids makes `add` return false for those ids, and that
        // false result is what selects a variant.
        uniqueDirections.addAll(getModel().getAvailableDirectionsIndex());
        int serialNumber = 0;

        if (flightsMakeOrderData != null) {
            for (FareData.Direction direction : flightsMakeOrderData.fare().directions()) {
                for (FareData.Variant variant : direction.variants()) {
                    if (!uniqueDirections.add(variant.segment().idForCheckIn())) {
                        SegmentsData segmentData = new SegmentsData();
                        segmentData.setStartPoint(variant.segment().startPoint().cityName());
                        segmentData.setEndPoint(variant.segment().endPoint().cityName());
                        segmentData.setColor(serialNumber);
                        segmentsWithoutAvailable.add(segmentData);
                    }
                    // Incremented for every variant, listed or not, so colors follow the variant's
                    // position in the fare rather than its place in the result.
                    serialNumber++;
                }
            }
        }
        return segmentsWithoutAvailable;
    }

    /**
     * Requests made while this screen is active block the whole screen.
     */
    @Override
    protected ProgressMode getDefaultProgressMode() {
        return ProgressMode.FULL_SCREEN;
    }

    /**
     * Returns the redirect tag, so that dialog's button runs the model's redirect lookup in
     * `onDialogButtonClick`.
     */
    @Override
    public String getDialogErrorGetStatus() {
        return DIALOG_TAG_REDIRECT_TO_ORDER;
    }

    /**
     * Every booking outcome below leads to the thank-you page. Success and an invalid promo code
     * pass a status name from `TYPStatus`; creation, restart-search and blocked errors pass the
     * message text instead, and their numeric arguments are not used.
     */
    @Override
    public void onSuccessBooking() {
        getRouter().showThankYouPageWithStatus(TYPStatus.SUCCESS_BOOKING.name());
    }

    @Override
    public void onGetErrorInCreationProcess(int error, String message) {
        getRouter().showThankYouPageWithStatus(message);
    }

    @Override
    public void onGetRestartSearchError(int counter, String message) {
        getRouter().showThankYouPageWithStatus(message);
    }

    @Override
    public void onGetBlockedCreationError(int error, String message) {
        getRouter().showThankYouPageWithStatus(message);
    }

    @Override
    public void onGetPromoCodeError(int error) {
        getRouter().showThankYouPageWithStatus(TYPStatus.INVALID_PROMO_CODE.name());
    }

    /**
     * The model's data for the payer confirmation step; the screen is chosen by payment category
     * in `moveTo3dsStep`.
     */
    @Override
    public void onGetDataFor3ds(String issuerUrl, String paReq, PayInvoiceData payInvoiceData) {
        moveTo3dsStep(issuerUrl, paReq, payInvoiceData);
    }

    /**
     * Order results route to the order screen: by order id here, or by cart id with the extra
     * flags passed unchanged.
     */
    @Override
    public void onGetOrderId(String orderId) {
        moveToOrderByOrderId(orderId);
    }

    @Override
    public void onGetCartId(String cart, boolean isOrderWithWoPayment, String ticketNumber) {
        moveToOrderByCartId(cart, isOrderWithWoPayment, ticketNumber);
    }

    /**
     * Saves the ids so the router keeps the order parameters; no navigation takes place here.
     */
    @Override
    public void saveOrderId(String orderId) {
        getRouter().saveOrderParamsByOrderId(orderId);
    }

    @Override
    public void saveCartId(String cartId) {
        getRouter().saveOrderParamsByCartId(cartId);
    }

    /**
     * Skips the request while screen elements are blocked by an earlier request, so repeated
     * confirm or Google Pay callbacks do not create a second order while one is running.
     */
    private void createOrderInModel() {
        if (!checkAreElementsBlockedByRequest()) {
            getModel().createOrder();
        }
    }

    /**
     * Also reached from the redirect dialog, where the value comes from the dialog's bundle and
     * not from a 3DS result.
     */
    private void getDownloadedIdForRedirectFromModel(String paRes) {
        getModel().getDownloadedIdForRedirect(paRes);
    }

    private void updateViewWithItems(ArrayList<RecyclerUniversalItem> items) {
        getView().showItems(items);

        // The Google Pay button is shown only for the GPay category and hidden for every other
        // one, each time the list is shown.
        if (getRouter().getCategory() == ProcessingCategory.GPay) {
            getView().showGPyButton();
        } else {
            getView().hideGPayButton();
        }
    }

    @Override
    public void onConfirmButtonClick() {
        // Copies the payment click parameters into the confirm-click set before the buy-click
        // event is sent; those parameters may already have keys removed by `sendEventToAnalytics`.
        DataForAnalytics.INSTANCE.getConfirmPayClickParams().putAll(GTMMakeOrderPayment.payClickParams);
        HashMap<String, Object> gtmBuyClickParams = (HashMap<String, Object>) DataForAnalytics.INSTANCE.getBuyClickParams();
        gtmBuyClickParams.put("eventType", "interaction");
        gtmBuyClickParams.put("screenName", "ConfirmationAvia");
        SessionManager.sendAppMetricaAnalytics("Авиа. Подтверждение заказа. Клик на Подтвердить", gtmBuyClickParams);

        // The order is requested before the Google Pay flag is cleared, so a normal confirm always
        // leaves the flag false, whether or not the request was skipped because the screen was
        // blocked.
        createOrderInModel();
        getRouter().setGpayStatus(false);
    }

    @Override
    public void onGPayButtonClick() {
        PaymentsClient paymentsClient = GooglePaymentUtils.createPaymentsClient(getView().getContextForCurrentView());

        // Starts the Google Pay sheet from the model's payment data task. The number is the
        // request code under which the result comes back to the hosting activity, which must be a
        // `BaseActivity`.
        AutoResolveHelper.resolveTask(
                getModel().getFuturePaymentDataFormModel(paymentsClient),
                (BaseActivity) getView().getContextForCurrentView(),
                991);
        // Set after the sheet is started; the order itself is created later, in `continueGPay`,
        // once the token is available.
        getRouter().setGpayStatus(true);

    }

    @Override
    public void getWebViewUserAgent(String userAgent) {
        getModel().getUserAgent(userAgent);
    }

    @Override
    public void setBrowserInfo(String width, String height) {
        getModel().setBrowserInfo(width, height);
    }

    /**
     * Encodes the raw token bytes for the model; `token` is null until `continueGPay` has run.
     */
    @Override
    public String sendTokenToModel() {
        return GooglePaymentUtils.encode(token.getBytes());
    }

    /**
     * Known tags go to navigation or the model; any other tag goes to the base class. The redirect
     * tag reads its value from the bundle under the `ERROR_BOOKING` status name, so the dialog
     * that shows it must supply that argument.
     */
    @Override
    public void onDialogButtonClick(String dialogTag, Bundle bundleArguments) {
        switch (dialogTag) {
            case DIALOG_TAG_RESTART_SEARCH: {
                backForRestartSearch();
                break;
            }
            case DIALOG_TAG_BACK_TO_PAYMENT: {
                backToPaymentStep();
                break;
            }
            case DIALOG_TAG_BACK_TO_PAYMENT_WITH_RELOAD_FARE: {
                backToPaymentStepWithReloadFare();
                break;
            }
            case DIALOG_TAG_REDIRECT_TO_ORDER: {
                getDownloadedIdForRedirectFromModel(
                        bundleArguments.getString(TYPStatus.ERROR_BOOKING.name()));
                break;
            }
            default:
                super.onDialogButtonClick(dialogTag, bundleArguments);
                break;
        }
    }
}
