/*
 * Builds Google Tag Manager data-layer messages for screen and event tracking and pushes them off
 * the calling thread. Subclasses combine maps from the static helpers, such as event base info,
 * flight directions, dates, travelers and prices, and then call openScreenEvent, pushAWAD or
 * pushECommerceAWAD. Those calls set an "ecommerce" entry and merge in language and currency
 * before push hands the map to GTM.INSTANCE's data layer on one shared single-thread scheduler.
 * Each push subscription is kept per instance until cleanup() disposes them. Maps passed to the
 * push methods are modified in place.
 */
package com.evtetec.android.analytic.screens;

import com.evtetec.android.analytic.DepartureAndArrivalTimes;
import com.evtetec.android.analytic.DepartureDates;
import com.evtetec.android.analytic.FlightDirections;
import com.evtetec.android.analytic.FlyType;
import com.evtetec.android.analytic.GTM;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.Environment;
import com.evtetec.android.common.utils.NumberManager;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.main.flights.beans.TravelClass;
import com.evtetec.android.main.flights.searchParams.model.FlightsSearchSegmentData;
import com.google.android.gms.tagmanager.DataLayer;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseGTMScreen {

    public static final String ANALYTIC_LOG = "ANALYTIC_LOG";
    private static final String ANALYTIC_DATA_LAYER_LOG = "ANALYTIC_DATA_LAYER_LOG";

    /**
     * Per-instance holder of push subscriptions. It is emptied only by cleanup(), so finished
     * subscriptions stay in it until then.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Static Schedulers.single() gives every screen instance one shared background thread, so
     * data-layer pushes run one at a time in the order they were submitted.
     */
    private static final Scheduler gtmScheduler = Schedulers.single();

    private static final String OPEN_SCREEN = "openScreen";
    private static final String ECOMMERCE_AWAD = "EcommerceAWAD";
    private static final String AWAD = "AWAD";
    private static final String ECOMMERCE_OBJECT = "ecommerce";
    /**
     * A null value, so pushEvent writes an explicit null under the ecommerce key rather than
     * leaving out the key or keeping a caller's value.
     */
    private static final String EMPTY_FIELD = null;

    /**
     * Subclasses override this; the null default flows unchanged into getScreenBaseInfo's
     * screen_name and into logScreenError's message.
     */
    protected String getScreenName() {
        return null;
    }

    protected String getPortalName() {
        return null;
    }

    protected String getPageType() {
        return null;
    }

    protected static final String EVENT_CATEGORY = "eventCategory";
    protected static final String EVENT_ACTION = "eventAction";
    protected static final String EVENT_LABEL = "eventLabel";
    protected static final String EVENT_LOCATION = "eventLocation";
    protected static final String EVENT_CONTEXT = "eventContext";
    protected static final String EVENT_ERROR = "eventError";
    protected static final String EVENT_CONTENT = "eventContent";

    protected static final String ACTION_OPEN = "open";
    protected static final String ACTION_CLICK = "click";

    protected static final String ACTION_ADD = "add";
    protected static final String ACTION_CHOOSE = "choose";
    protected static final String ACTION_CHANGE = "change";
    protected static final String ACTION_SWITCH = "switch";
    protected static final String ACTION_SHOW = "show";
    protected static final String ACTION_SEND = "send";
    protected static final String ACTION_SCROLL = "scroll";
    protected static final String ACTION_REMOVE = "remove";
    protected static final String ACTION_RECEIVE = "receive";
    protected static final String ACTION_TIMING = "timing";

    protected static final String CATEGORY_INTERACTIONS = "Interactions";
    protected static final String CATEGORY_NON_INTERACTIONS = "Non-Interactions";
    protected static final String CATEGORY_CONVERSIONS = "Conversions";

    private static final String SCREEN_NAME = "screen_name";

    private static final String PAGE_TYPE = "page_type";
    private static final String TRANSACTION_ID = "transactionId";
    private static final String TRANSACTION_REVENUE = "transaction_revenue";
    private static final String TRANSACTION_REVENUE_NUMERIC = "transactionRevenueNumeric";
    private static final String DISCOUNT_ID = "discountId";
    private static final String TRANSACTION_STATUS = "transactionStatus";
    private static final String USER_TYPE = "userType";
    private static final String PAYMENT_METHOD = "payment_method";

    // user info
    private static final String USER_ID = "userId";
    private static final String USER_BONUS_LEVEL = "bonusLevel";
    private static final String USER_LANGUAGE = "language";
    private static final String USER_CURRENCY = "currency";
    private static final String USER_GA_CLIENT_ID = "gaClientId";
    private static final String USER_TOUCH_POINT = "touchpoint";
    private static final String USER_AUTH = "userAuth";
    private static final String USER_HIT_ID = "hitId";
    private static final String PORTAL_NAME = "portal_name";

    // flights
    private static final String ORIGIN_ID = "originId";
    private static final String DESTINATION_ID = "destinationId";
    private static final String DEPARTURE_TIME = "departure_time";
    private static final String DEPARTURE_TIME_FIRST = "departure_time1";
    private static final String DEPARTURE_TIME_SECOND = "departure_time2";
    private static final String DEPARTURE_TIME_THIRD = "departure_time3";
    private static final String DEPARTURE_TIME_FOUR = "departure_time4";
    private static final String DEPARTURE_DATE = "departure_date";
    private static final String DEPARTURE_DATE_FIRST = "departure_date1";
    private static final String DEPARTURE_DATE_SECOND = "departure_date2";
    private static final String DEPARTURE_DATE_THIRD = "departure_date3";
    private static final String DEPARTURE_DATE_FOUR = "departure_date4";
    private static final String ARRIVAL_DATE = "arrival_date";
    private static final String ARRIVAL_DATE_FIRST = "arrival_date1";
    private static final String ARRIVAL_DATE_SECOND = "arrival_date2";
    private static final String ARRIVAL_DATE_THIRD = "arrival_date3";
    private static final String ARRIVAL_DATE_FOUR = "arrival_date4";
    private static final String ARRIVAL_TIME = "arrival_time";
    private static final String ARRIVAL_TIME_FIRST = "arrival_time1";
    private static final String ARRIVAL_TIME_SECOND = "arrival_time2";
    private static final String ARRIVAL_TIME_THIRD = "arrival_time3";
    private static final String ARRIVAL_TIME_FOUR = "arrival_time4";
    private static final String MIN_OFFER_PRICE = "min_offer_price";
    private static final String FLIGHT_TYPE = "flight_type";
    private static final String FLIGHT_DIRECTION = "flight_direction";
    private static final String FLIGHT_DIRECTION_FIRST = "flight_direction1";
    private static final String FLIGHT_DIRECTION_SECOND = "flight_direction2";
    private static final String FLIGHT_DIRECTION_THIRD = "flight_direction3";
    private static final String FLIGHT_DIRECTION_FOURTH = "flight_direction4";
    private static final String SERVICE_CLASS = "service_class";
    private static final String SEARCH_CURRENCY = "search_currency";
    private static final String TOTAL_TRAVELERS_QUANTITY = "total_travelers_quantity";
    private static final String TRAVELERS_QUANTITY = "travelers_quantity";
    private static final String SEARCH_RESULTS_QUANTITY = "search_results_quantity";

    private static final String ORDER_TYPE = "make_order_type";
    protected static final String ORDER_TYPE_MAKE_ORDER = "makeorder";
    protected static final String ORDER_TYPE_PRE_ORDER_PAYMENT = "preorderpayment";

    protected static final String SCREEN_SEARCH_AVIA = "SearchAvia";
    protected static final String SCREEN_SEARCH_RESULTS_AIRLINES = "SearchResultsAirlines";
    protected static final String SCREEN_MAKE_ORDER_AVIA = "MakeOrderAvia";
    protected static final String SCREEN_MAKE_ORDER_PAYMENT = "MakeOrderPayment";
    protected static final String SCREEN_ORDER_READY_AVIA = "OrderReadyAvia";
    protected static final String SCREEN_CONFIRMATION_RESERVATION_AVIA = "ConfirmationReservationAvia";
    protected static final String SCREEN_MAKE_ORDER_ERRORS_AVIA = "MakeOrderErrorsAvia";
    protected static final String SCREEN_MAKE_ORDER_WARNINGS_AVIA = "MakeOrderWarningsAvia";
    protected static final String SCREEN_MAKE_ORDER_ADDITIONAL_SERVICES = "MakeOrderPolicies";
    protected static final String SCREEN_NAME_ENTER_SEARCH_PATH = "EnterSearchPath";
    protected static final String SCREEN_RESULTS_AIRLINE = "ResultsAirline";

    protected static final String SCREEN_3D_SECURE = "3DSecure";

    protected static final String PAGE_TYPE_MAIN_FLIGHTS = "MainAvia";
    protected static final String PORTAL_NAME_FLIGHTS = "avia";
    protected static final String PAGE_MAKE_ORDER_AVIA = "MakeOrderAvia";
    protected static final String PAGE_THANK_YOU_PAGE_AVIA = "ThankYouPageAvia";
    protected static final String PAGE_SEARCH_RESULTS_FLIGHTS = "SearchResultsAvia";
    protected static final String PAGE_SEARCH_RESULTS_LOADING_FLIGHTS = "SearchResultsLoadingAvia";

    protected static final String EVENT_LOCATION_MAKE_ORDER_AVIA = "makeOrderAvia";
    protected static final String EVENT_LOCATION_CONFIRMATION_RESERVATION_AVIA = "confirmationReservationAvia";
    protected static final String EVENT_CONTENT_CARD = "card";
    protected static final String EVENT_CONTENT_DEPOSIT = "deposit";
    protected static final String EVENT_CONTENT_BOOKING = "booking";
    protected static final String EVENT_CONTENT_SBERPAY = "SberPay";
    protected static final String EVENT_CONTENT_SBP = "SBP";
    protected static final String EVENT_CONTENT_CASH = "cash";
    protected static final String EVENT_LOCATION_MAKE_ORDER_PAYMENT = "MakeOrderPayment";
    protected static final String EVENT_AIRLINES_IATA = "airlinesIATA";
    protected static final String EVENT_LOCATION_INFO_TICKET_HEADER = "infoTicketHeader";
    protected static final String EVENT_LOCATION_RESULTS_AIRLINE = "resultsAirline";

    /**
     * A null params map drops the screen event silently. Otherwise the caller's map is modified
     * and pushed under the openScreen event name.
     */
    protected void openScreenEvent(final String screenName, final Map<String, Object> params) {
        if (params != null) {
            pushOpenScreen(params);
        }
    }

    private void pushOpenScreen(final Map<String, Object> params) {
        // Only adds a null ecommerce entry when the key is absent, so a screen that supplies its
        // own ecommerce object keeps it. pushEvent does not preserve it this way.
        if (!params.containsKey(ECOMMERCE_OBJECT)) {
            params.put(ECOMMERCE_OBJECT, null);
        }
        // User info is merged after the caller's keys, so language, currency and search_currency
        // from getUserInfo overwrite any same-named entries the caller put in.
        params.putAll(getUserInfo());
        push(OPEN_SCREEN, params);
    }

    /**
     * Shared path for both AWAD variants; a null params map means nothing is pushed and nothing is
     * logged.
     */
    private void pushUserEvent(final String eventType, final String commonName, final Map<String, Object> params) {
        if (params != null) {
            pushEvent(eventType, params);
        }
    }

    /**
     * Pushes under the event name "AWAD", and pushEvent forces the ecommerce entry to null.
     */
    protected void pushAWAD(final String commonName, final Map<String, Object> params) {
        pushUserEvent(AWAD, commonName, params);
    }

    /**
     * Pushes under "EcommerceAWAD", the one event name for which pushEvent leaves the caller's
     * ecommerce entry untouched.
     */
    protected void pushECommerceAWAD(final String commonName, final Map<String, Object> params) {
        pushUserEvent(ECOMMERCE_AWAD, commonName, params);
    }

    private void pushEvent(final String event, final Map<String, Object> params) {
        // Example: pushAWAD with a map holding an ecommerce object still sends ecommerce=null,
        // while pushECommerceAWAD with the same map sends the object.
        if (!event.equals(ECOMMERCE_AWAD)) {
            params.put(ECOMMERCE_OBJECT, EMPTY_FIELD);
        }
        params.putAll(getUserInfo());

        push(event, params);
    }

    /**
     * The lambda captures the caller's map itself, and the push runs later on gtmScheduler. A
     * caller that changes the map after this call may change what gets sent, or race with the push
     * on another thread.
     */
    private void push(final String event, final Map<String, Object> params) {
        // An exception from the data-layer push ends up in the error consumer and is logged at
        // debug level, so it never reaches the calling screen code.
        Disposable disposable = Completable
                .fromAction(() -> GTM.INSTANCE.getDataLayer().pushEvent(event, params))
                .subscribeOn(gtmScheduler)
                .subscribe(() -> {
                        },
                        e -> CommonUtils.logD(ANALYTIC_LOG, "FAILED push DataLayer, exception - " + e.toString()));
        // Keeping the subscription lets cleanup() dispose a push that is still waiting on the
        // scheduler, so that push never runs.
        disposables.add(disposable);
    }

    /**
     * clear() disposes every held subscription but, unlike dispose(), leaves the composite usable,
     * so the same instance can keep pushing after cleanup.
     */
    public void cleanup() {
        disposables.clear();
    }

    /**
     * Returns language, currency and search_currency, with the same currency string under both
     * currency keys. Any exception is logged, and an empty map is returned so the event is still
     * pushed without user info.
     */
    private Map<String, Object> getUserInfo() {
        try {
            // client id and session values are read but not sent
            String userGtmClientId = GTM.INSTANCE.getGAClientId();
            String userId = "";
            String userBonus = "";
            String userType = "";
            // Although these session values are not put in the result, an exception from any of
            // these calls lands in the catch and drops language and currency as well.
            if (SessionManager.hasDataForAuth()) {
                userBonus = String.valueOf(SessionManager.getBonusLevel());
                userId = SessionManager.getUserProfileId();
                userType = SessionManager.getUserCustomerType().name().toLowerCase();
            }
            String language = "en";
            // Only the ru language maps to "ru", and every other value gives "en". A null from
            // getLanguage would throw on the switch and fall to the catch.
            switch (Environment.getLanguage()) {
                case ru:
                    language = "ru";
                    break;
                default:
                    break;
            }
            String currency = Currency.getUserSearchCurrencyString();
            // mapOf takes alternating key and value arguments, so each key must be followed by its
            // value.
            return DataLayer.mapOf(
                    USER_LANGUAGE, language,
                    USER_CURRENCY, currency,
                    SEARCH_CURRENCY, currency);
        } catch (Exception e) {
            logEventError("getUserInfo", e.toString());
            // The empty map still goes through putAll in the callers, so the event is pushed with
            // only its own keys.
            return DataLayer.mapOf();
        }
    }

    /**
     * Static so helper-building code and subclass catch blocks can log with the method name as
     * context at error level.
     */
    protected static void logEventError(final String eventName, final String exception) {
        CommonUtils.logE(ANALYTIC_LOG, "EVENT_METHOD - " + eventName + ", exception - " + exception);
    }

    protected void logScreenError(final String exception) {
        CommonUtils.logE(ANALYTIC_LOG, "SCREEN - " + getScreenName() + ", exception - " + exception);
    }

    /**
     * Produces a single-entry map whose screen_name is null unless the subclass overrides
     * getScreenName.
     */
    protected Map<String, Object> getScreenBaseInfo() {
        return DataLayer.mapOf(
                SCREEN_NAME, getScreenName());
    }

    /**
     * Subclasses start an event from this map and extend it with putAll from the other helpers
     * before passing it to a push method.
     */
    protected static Map<String, Object> getEventBaseInfo(final String category, final String action, final String label) {
        return DataLayer.mapOf(
                EVENT_CATEGORY, category,
                EVENT_ACTION, action,
                EVENT_LABEL, label);
    }

    /**
     * Writes the overall flight_direction, then flight_direction1 to flight_direction4 for indices
     * 0 to 3, building each key by concatenation. Indices that return null get no key, so a
     * two-leg trip yields flight_direction, flight_direction1 and flight_direction2.
     */
    protected static Map<String, Object> getFlightDirectionsFullInfo(final FlightDirections directions) {
        Map<String, Object> map = DataLayer.mapOf(
                FLIGHT_DIRECTION, directions.getFlightDirection());

        for (int index = 0; index < 4; index++) {
            final String key = FLIGHT_DIRECTION + (index + 1);
            final String direction = directions.getFlightDirectionByIndex(index);
            if (direction != null) {
                map.put(key, direction);
            }
        }
        return map;
    }

    protected static Map<String, Object> getFlyTypeInputDirectionsInfo(final List<FlightsSearchSegmentData> directions) {
        return DataLayer.mapOf(FLIGHT_TYPE, FlyType.getFlyTypeFromSegments(directions));
    }

    /**
     * The three counts are joined with slashes in adult/child/infant order; for example 2, 1 and 0
     * give "2/1/0".
     */
    protected static Map<String, Object> getTravelersQuantityInfo(final int adt, final int chd, final int inf) {
        return DataLayer.mapOf(
                TRAVELERS_QUANTITY, adt + "/" + chd + "/" + inf);
    }

    /**
     * The sum is sent as a string; for example 2 + 1 + 0 gives "3".
     */
    protected static Map<String, Object> getTotalTravelersQuantityInfo(final int adt, final int chd, final int inf) {
        return DataLayer.mapOf(
                TOTAL_TRAVELERS_QUANTITY, String.valueOf(adt + chd + inf));
    }

    /**
     * Only TravelClass.E is reported as economy. Every other value, including null, which ==
     * compares without throwing, is reported as business.
     */
    protected static Map<String, Object> getServiceClassInfo(final TravelClass serviceClass) {
        if (serviceClass == TravelClass.E) {
            return DataLayer.mapOf(
                    SERVICE_CLASS, "economy");
        }
        return DataLayer.mapOf(
                SERVICE_CLASS, "business");
    }

    /**
     * Only the indexed keys departure_date1 to departure_date4 are written, with no plain
     * departure_date, and null dates are skipped. A plain HashMap is used because entries are
     * added conditionally.
     */
    protected static Map<String, Object> getDepartureDatesFullInfo(final DepartureDates departureDates) {
        Map<String, Object> map = new HashMap<>();

        for (int index = 0; index < 4; index++) {
            String key = DEPARTURE_DATE + (index + 1);
            final String departureDate = departureDates.getDepartureDateByIndex(index);
            if (departureDate != null) {
                map.put(key, departureDate);
            }
        }
        return map;
    }

    /**
     * The price is sent as a string produced by NumberManager's analytic formatter, not as a
     * number.
     */
    protected static Map<String, Object> getAirlinesMinOfferPriceInfo(final double minOfferPrice) {
        return DataLayer.mapOf(
                MIN_OFFER_PRICE, NumberManager.getAnalyticFormatPrice().format(minOfferPrice));
    }

    protected static Map<String, Object> getSearchResultQuantityInfo(final int quantity) {
        return DataLayer.mapOf(
                SEARCH_RESULTS_QUANTITY, String.valueOf(quantity));
    }

    protected static Map<String, Object> getEventAirlinesIATA(final String eventAirlinesIATA) {
        return DataLayer.mapOf(
                EVENT_AIRLINES_IATA, eventAirlinesIATA);
    }

    protected static Map<String, Object> getEventLocationInfo(final String locationInfo) {
        return DataLayer.mapOf(
                EVENT_LOCATION, locationInfo);
    }

    protected static Map<String, Object> getOrderType(final String type) {
        return DataLayer.mapOf(
                ORDER_TYPE, type);
    }

    /**
     * Unlike the date helper, nothing is filtered here: all five keys are always present, and legs
     * with no time carry whatever the indexed getter returns for them. The two helpers below
     * follow the same pattern.
     */
    protected static Map<String, Object> getDepartureTimesFullInfo(final DepartureAndArrivalTimes times) {
        return DataLayer.mapOf(
                DEPARTURE_TIME, times.getDepartureTime(),
                DEPARTURE_TIME_FIRST, times.getDepartureTimeByIndex(0),
                DEPARTURE_TIME_SECOND, times.getDepartureTimeByIndex(1),
                DEPARTURE_TIME_THIRD, times.getDepartureTimeByIndex(2),
                DEPARTURE_TIME_FOUR, times.getDepartureTimeByIndex(3));
    }

    protected static Map<String, Object> getArrivalDateFullInfo(final DepartureAndArrivalTimes times) {
        return DataLayer.mapOf(
                ARRIVAL_DATE, times.getArrivalDate(),
                ARRIVAL_DATE_FIRST, times.getArrivalDateByIndex(0),
                ARRIVAL_DATE_SECOND, times.getArrivalDateByIndex(1),
                ARRIVAL_DATE_THIRD, times.getArrivalDateByIndex(2),
                ARRIVAL_DATE_FOUR, times.getArrivalDateByIndex(3));
    }

    protected static Map<String, Object> getArrivalTimesFullInfo(final DepartureAndArrivalTimes times) {
        return DataLayer.mapOf(
                ARRIVAL_TIME, times.getArrivalTime(),
                ARRIVAL_TIME_FIRST, times.getArrivalTimeByIndex(0),
                ARRIVAL_TIME_SECOND, times.getArrivalTimeByIndex(1),
                ARRIVAL_TIME_THIRD, times.getArrivalTimeByIndex(2),
                ARRIVAL_TIME_FOUR, times.getArrivalTimeByIndex(3));
    }

    protected static Map<String, Object> getEventErrorInfo(final String errorText) {
        return DataLayer.mapOf(
                EVENT_ERROR, errorText);
    }

    protected static Map<String, Object> getEventContextInfo(final String eventContext) {
        return DataLayer.mapOf(
                EVENT_CONTEXT, eventContext);
    }

    protected static Map<String, Object> getEventContentInfo(final String eventContent) {
        return DataLayer.mapOf(
                EVENT_CONTENT, eventContent);
    }

    /**
     * Revenue goes out twice from separate arguments: the double is formatted to a string under
     * transaction_revenue, and the int goes unchanged under transactionRevenueNumeric. The caller
     * must keep the two consistent.
     */
    protected static Map<String, Object> getReadyOrderBaseInfo(final String transactionId,
                                                               final double revenue,
                                                               final int revenueNumeric,
                                                               final String discountId,
                                                               final String transactionStatus,
                                                               final String paymentMethod) {
        return DataLayer.mapOf(
                TRANSACTION_ID, transactionId,
                TRANSACTION_REVENUE, NumberManager.getAnalyticFormatPrice().format(revenue),
                TRANSACTION_REVENUE_NUMERIC, revenueNumeric,
                DISCOUNT_ID, discountId,
                TRANSACTION_STATUS, transactionStatus,
                PAYMENT_METHOD, paymentMethod);
    }
}
