/*
 * Shows one flight order as a scrollable list and drives every action on it: paying, cancelling,
 * hiding, exchange and refund requests through chat sessions, insurance refunds, additional
 * services and calendar export. The order comes first from a local database cache or saved state,
 * then from the server. Each successful order load chains into a services-availability request,
 * made only when the cart can still change, and then a chat-sessions request, made only when the
 * order is paid and auth data exists, before the screen is redrawn. The current Mode decides which
 * items FlightsOrderItemsHelper builds and which toolbar buttons show, while
 * FlightsExchangeAndRefundHelper holds the chat and insurance-refund state both helpers share.
 * Dialog buttons come back by tag through onDialogButtonClick, where most retries, confirmations
 * and cancellations re-enter the request flow.
 */
package com.evtetec.android.main.flights.orders;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.android.R;
import com.evtetec.android.analytic.fullflightdata.FullFlightData;
import com.evtetec.android.analytic.fullflightdata.FullFlightDataParser;
import com.evtetec.android.analytic.fullflightdata.FullFlightDataToAnalyticsParamsConverter;
import com.evtetec.android.analytic.galvenor.GalvenorInappMethodsKt;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.basepages.VolleyActivityWithAuth;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.common.utils.RequestAndResultCodes;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.abstracts.recyclerView.RecycleViewHelper;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerAdapter;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;
import com.evtetec.android.main.account.orders.beans.OrderListFlightBean;
import com.evtetec.android.main.account.orders.beans.RepriceBean;
import com.evtetec.android.main.additionalServices.aviaAncillary.AviaAncillaryData;
import com.evtetec.android.main.additionalServices.beans.AdditionalServicesAvailabilityBean;
import com.evtetec.android.main.additionalServices.beans.FlightsOrderAdditionalServicesData;
import com.evtetec.android.main.additionalServices.insurances.InsuranceCreateAdditionalCartActivity;
import com.evtetec.android.main.additionalServices.insurances.InsuranceSaveCartActivity;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceData;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;
import com.evtetec.android.main.additionalServices.onlineCheckIn.OnlineCheckInBean;
import com.evtetec.android.main.additionalServices.onlineCheckIn.OnlineCheckInData;
import com.evtetec.android.main.additionalServices.onlineCheckIn.OnlineCheckInSaveCartBean;
import com.evtetec.android.main.additionalServices.onlineCheckIn.PassengerData;
import com.evtetec.android.main.additionalServices.travelInsurances.TravelInsuranceCreateCartActivity;
import com.evtetec.android.main.additionalServices.travelInsurances.TravelInsuranceSaveCartActivity;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelAlfaStraBean;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceData;
import com.evtetec.android.main.beans.PaySystemTag;
import com.evtetec.android.main.beans.ServiceKeyType;
import com.evtetec.android.main.exchanges.chat.ChatActivity;
import com.evtetec.android.main.exchanges.chat.ChatInitSessionActivity;
import com.evtetec.android.main.exchanges.chat.beans.ChatSessionData;
import com.evtetec.android.main.exchanges.chat.beans.ChatSessionType;
import com.evtetec.android.main.exchanges.pay.PayForExchangeActivity;
import com.evtetec.android.main.flights.beans.FlightsOrderDataCache;
import com.evtetec.android.main.flights.beans.PriceBean;
import com.evtetec.android.main.flights.dialogs.AviaAncillaryInfoDialog;
import com.evtetec.android.main.flights.dialogs.OnlineCheckInPriceFragment;
import com.evtetec.android.main.flights.dialogs.PriceAndTimeDialogFragment;
import com.evtetec.android.main.flights.orders.additionalServices.view.OrderFlightsAdditionalServiceActivity;
import com.evtetec.android.main.flights.orders.beans.FlightsExchangeAndRefundHelper;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderCalendarHelper;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderItemsHelper;
import com.evtetec.android.main.flights.orders.beans.SubAirCompany;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItem;
import com.evtetec.android.main.flights.orders.receipt.FlightTicketReceiptActivity;
import com.evtetec.android.main.terms.InsurancePolicyActivity;
import com.evtetec.android.main.terms.OnlineCheckInInfoActivity;
import com.evtetec.android.main.terms.TermsActivity;
import com.evtetec.android.main.terms.TravelInsurancePolicyActivity;
import com.evtetec.android.main.terms.beans.FareRulesDirectionBean;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerDeserialization;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.errors.CalculatePriceError;
import com.evtetec.android.network.parser.errors.CancelCartError;
import com.evtetec.android.network.parser.errors.CancelOrderError;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.parser.errors.CreateCartError;
import com.evtetec.android.network.parser.errors.HideOrderError;
import com.evtetec.android.network.parser.errors.RefundInsuranceError;
import com.evtetec.android.network.parser.errors.SaveCartError;
import com.evtetec.android.network.parser.errors.ServicesAvailabilityError;
import com.evtetec.android.network.parser.wrappers.AvailableActions;
import com.evtetec.android.network.parser.wrappers.CancelCartWrapper;
import com.evtetec.android.network.parser.wrappers.CancelOrderWrapper;
import com.evtetec.android.network.parser.wrappers.HideOrderWrapper;
import com.evtetec.android.network.parser.wrappers.RefundInsuranceWrapper;
import com.evtetec.android.network.requests.params.CalculatePriceParamsOld;
import com.evtetec.android.network.requests.params.CancelCartParams;
import com.evtetec.android.network.requests.params.CancelOrderParams;
import com.evtetec.android.network.requests.params.ChatSessionsListParams;
import com.evtetec.android.network.requests.params.FlightsOrderParams;
import com.evtetec.android.network.requests.params.HideOrderParams;
import com.evtetec.android.network.requests.params.RefundInsuranceParams;
import com.evtetec.android.network.requests.params.RefundV2InsuranceParams;
import com.evtetec.android.network.requests.params.RepriceParams;
import com.evtetec.android.network.requests.params.ServicesAvailabilityParams;
import com.evtetec.android.network.requests.params.createCart.SaveCartOrderDetails;
import com.evtetec.android.network.requests.params.createCart.SaveCartParams;
import com.evtetec.android.network.requestsWithDeserialization.FlightOrderRequest;
import com.evtetec.android.ui.payment.PaymentActivity;
import com.evtetec.core.beans.payment.params.AlfaStra;
import com.evtetec.core.beans.payment.params.AncillaryServices;
import com.evtetec.core.beans.payment.params.AviaAncillaryDetails;
import com.evtetec.core.beans.payment.params.AviaAncillaryItem;
import com.evtetec.core.beans.payment.params.BaggageService;
import com.evtetec.core.beans.payment.params.CalculatePriceParams;
import com.evtetec.core.beans.payment.params.Coverage;
import com.evtetec.core.beans.payment.params.Insurance;
import com.evtetec.core.beans.payment.params.InsuranceDetails;
import com.evtetec.core.beans.payment.params.InsuranceItem;
import com.evtetec.core.beans.payment.params.Insured;
import com.evtetec.core.beans.payment.params.Offer;
import com.evtetec.core.beans.payment.params.OnlineCheckinDetails;
import com.evtetec.core.beans.payment.params.OnlineCheckinItem;
import com.evtetec.core.beans.payment.params.Passenger;
import com.evtetec.core.beans.payment.params.TicketRef;
import com.evtetec.core.beans.payment.params.TravelAbroadInsurance;
import com.evtetec.core.beans.payment.params.TravelAbroadInsuranceDetails;
import com.evtetec.core.beans.payment.params.TravelAbroadInsuranceItem;
import com.evtetec.core.models.payment.PaymentBookingData;
import com.evtetec.core.models.payment.PaymentPayReservedAdditionalServicesData;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * VolleyActivityWithAuth supplies the lifecycle hooks overridden here (loadDataFromExtras,
 * loadDataFromSaveInstanceState, initRequests, loadDataFromService, updateViewFromSource,
 * onDialogButtonClick) and the progress, blocking and dialog helpers used throughout. Requests get
 * their listeners once in initRequests and are fired later by the private request methods, so
 * every response, including retries after re-authorization, lands in one of those registered
 * listeners.
 */
public class FlightsOrderActivity extends VolleyActivityWithAuth {
    public static final String EXTRA_KEY_ROUTE_TO_ORDER = "extra_key_route_to_order";
    /**
     * Request code for the system calendar insert screen; onActivityResult matches it to notice a
     * finished insert and to move on to the next segment waiting in the export queue.
     */
    private static final int CALENDAR_REQUEST_CODE = 1234;
    /**
     * Queue of segments to export to the calendar, rebuilt by addCalendar on each call and read
     * from index segmentsCount downward, one segment per calendar insert screen.
     */
    private ArrayList<FlightsOrderData.Segment> segments;

    /**
     * Key used both in saved state and in intents exchanged with the chat screens, where it
     * carries the ChatSessionType to open or to remember after the chat screen returns.
     */
    private static final String EXTRAS_KEY_CHAT_SESSION_TYPE = "extras_key_chat_session_type";
    /**
     * Holds a string resource id for a booking error. loadDataFromExtras reads it and then removes
     * it from the intent, so the warning dialog in onInitView comes from one read; the same key
     * may also come back in result data from a child screen.
     */
    public static final String EXTRAS_KEY_BOOKING_ERROR = "extras_key_booking_error";
    /**
     * Required extra: loadDataFromExtras casts it to FlightsOrderParams and getDataFromCache
     * dereferences it at once, so starting this screen without it fails immediately.
     */
    public static final String EXTRAS_KEY_FLIGHT_ORDER_PARAMS = "extras_key_flight_order_params";
    private static final String EXTRAS_KEY_ORDER = "extras_key_order";
    private static final String EXTRAS_KEY_CURRENT_MODE = "extras_key_current_mode";
    private static final String EXTRAS_KEY_CURRENT_SUB_AIR_COMPANY = "extras_key_current_sub_air_company";
    private static final String EXTRAS_KEY_CHAT_SESSIONS = "extras_key_chat_sessions";
    private static final String EXTRAS_KEY_EMPTY_VIEW_MODE = "extras_key_empty_view_mode";
    private static final String EXTRAS_KEY_REFUND_INSURANCES_TEXT = "extras_key_refund_insurances_text";
    private static final String EXTRAS_KEY_REFUND_INSURANCES_WAS_ERRORS = "extras_key_refund_insurances_was_errors";
    private static final String EXTRAS_KEY_REFUND_INSURANCES_POSITION = "extras_key_refund_insurances_position";
    private static final String EXTRAS_KEY_ADDITIONAL_SERVICES_AVAILABILITY = "extras_key_additional_services_availability";
    private static final String EXTRAS_KEY_SELECTED_TICKETS = "extras_key_selected_tickets";
    private static final String EXTRAS_KEY_SELECTED_INSURANCES = "extras_key_selected_insurances";

    private static final String EXTRAS_KEY_IS_NEED_RELOAD_ORDER_CACHE = "extras_key_is_need_reload_order_cache";
    private static final String EXTRAS_KEY_REFUND_INSURANCES_ORDERS = "extras_key_is_need_reload_order_cache";

    /**
     * Order number shown in the toolbar title while mFlightsOrderData is still null, so the user
     * sees which order is loading.
     */
    public static final String EXTRAS_KEY_FLIGHT_ORDER_NUMBER = "extras_key_flight_order_number";
    /**
     * When a child screen returns this key in its result data, onActivityResult either shows the
     * returned booking error or switches to NORMAL and reloads the order.
     */
    public static final String EXTRAS_KEY_RELOAD_ORDER = "extras_key_reload_order";

    /**
     * Dialog tags are the only link between a dialog button and the action it triggers; each one
     * here is matched in onDialogButtonClick, so renaming a tag value or adding a dialog needs a
     * matching case there.
     */
    private static final String DIALOG_TAG_RELOAD_ORDER = "dialog_tag_reload_order";
    private static final String DIALOG_TAG_SWITCH_TO_NORMAL = "dialog_tag_switch_to_normal";
    private static final String DIALOG_TAG_CANCEL_RELOAD_CHAT_SESSIONS_LIST = "dialog_tag_cancel_reload_chat_sessions_list";
    private static final String DIALOG_TAG_RELOAD_CHAT_SESSIONS_LIST = "dialog_tag_reload_chat_sessions_list";
    private static final String DIALOG_TAG_RELOAD_SERVICES_AVAILABILITY = "dialog_tag_reload_services_availability";
    private static final String DIALOG_TAG_CANCEL_RELOAD_SERVICES_AVAILABILITY = "dialog_tag_cancel_reload_services_availability";
    private static final String DIALOG_TAG_CANCEL_CART_CONFIRM = "dialog_tag_cancel_cart_confirm";
    private static final String DIALOG_TAG_REQUEST_CANCEL_ONLINE_CHECKIN = "dialog_tag_cancel_online_checkin";
    private static final String DIALOG_TAG_CANCEL_CANCEL_ONLINE_CHECKIN = "dialog_tag_cancel_cancel_online_checkin";
    private static final String DIALOG_TAG_RELOAD_REFUND_INSURANCE = "dialog_tag_reload_refund_insurance";
    private static final String DIALOG_TAG_CANCEL_RELOAD_REFUND_INSURANCE = "dialog_tag_cancel_reload_refund_insurance";
    private static final String DIALOG_TAG_CANCEL_NOT_CART_ORDER_CONFIRM = "dialog_tag_cancel_not_cart_order_confirm";
    private static final String DIALOG_TAG_INSURANCE_REFUND_CONFIRM_OK = "dialog_tag_insurance_refund_confirm_ok";
    private static final String DIALOG_TAG_CONFIRM_HIDE_ORDER = "dialog_tag_confirm_hide_order";
    private static final String DIALOG_TAG_RELOAD_REPRICE = "dialog_tag_reload_reprice";
    private static final String DIALOG_TAG_SWITCH_TO_NON_VALID_STATE = "dialog_tag_switch_to_non_valid_state";
    private static final String DIALOG_TAG_RELOAD_CALCULATE_PRICE = "dialog_tag_reload_calculate_price";

    /**
     * Tags for the calendar-permission dialog shown after a denial: retry the system prompt, open
     * the app settings page, or do nothing.
     */
    private static final String DIALOG_SHOW_SYSTEM_PERMISSIONS = "dialog_show_system_permissions";
    private static final String DIALOG_REQUEST_PERMISSIONS_CANCEL = "dialog_request_permissions_cancel";
    private static final String DIALOG_REQUEST_PERMISSIONS_SETTINGS = "dialog_request_permissions_settings";

    /**
     * Matched in onRequestPermissionsResult to resume the calendar export after the calendar
     * permission prompt.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Passed to setResult as the result code after the order has been hidden on the server, so the
     * calling screen can drop the order from its list.
     */
    public static final int REQUEST_CODE_DELETE_ORDER = 1111;

    /**
     * Screen modes: NORMAL is the default list and the only mode in which most item actions run;
     * SELECT_TICKET picks tickets for an exchange or refund chat; TICKET_DETAILS shows one sub air
     * company's tickets; the two refund modes let the user pick insurances or travel insurances to
     * refund. Back and switchToNormal always return to NORMAL.
     */
    public enum Mode {
        NORMAL, SELECT_TICKET, TICKET_DETAILS, REFUND_INSURANCES, REFUND_TRAVEL_INSURANCES
    }

    public static final int REQUEST_CODE = 701;
    /**
     * Sentinel for mBookingErrorMessage meaning no booking error resource came with the extras, so
     * onInitView shows no warning.
     */
    private static final int NO_ERROR = -1;
    /**
     * The receipt PDF is saved in the public Downloads folder as this prefix plus the order number
     * plus ".pdf", so order number 123 gives itinerary_receipt_for_order_#123.pdf; an older file
     * with the same name is deleted before each download.
     */
    private static final String FILE_PDF_NAME_PREFIX = "itinerary_receipt_for_order_#";

    /**
     * Sent unchanged with every order request in requestOrderInfo and consulted by
     * getDataFromCache for the cache key.
     */
    public FlightsOrderParams mFlightsOrderParams;
    private int mBookingErrorMessage = NO_ERROR;
    /**
     * Null until the cache, saved state or a successful order response fills it. Many methods
     * dereference it without a check, so they must only be reached after a load;
     * updateToolbarTitle, updateToolbarButtons, updateListItems, updateFooterContainer and
     * isFlightsOrderCanBeHided are the ones that handle null.
     */
    private FlightsOrderData mFlightsOrderData;

    /**
     * Adapter whose listener receives every click from the order items; its item count also picks
     * between toolbar and full-screen progress in the later requests of the load chain.
     */
    private RecyclerAdapter<FlightsOrderItem, FlightsOrderItem.OnFlightsOrderActionListener> mAdapter;
    private RecyclerView mRecyclerView;

    /**
     * Footer container holding both the reload hint text and the button row;
     * updateFooterContainer, the hint's click handler and the calendar result toggle these views
     * together.
     */
    private View mFooterItemsContainer;
    private View mFooterButtons;
    private Button mButtonExchange;
    private Button mButtonDelete;
    private Button mButtonRefund;
    private TextView mTextReloadCache;
    /**
     * Current screen mode; it is saved across recreation and checked by nearly every click handler
     * before it acts.
     */
    private Mode mCurrentMode = Mode.NORMAL;

    /**
     * Last mode applied to mEmptyView, kept so updateEmptyViewMode can skip unchanged updates and
     * so the value survives recreation.
     */
    private EmptyView.MODE mEmptyViewMode = EmptyView.MODE.NONE;
    private EmptyView mEmptyView;

    /**
     * Shared with mFlightsOrderItemsHelper, which gets it in its constructor: holds chat sessions,
     * the chosen ChatSessionType that marks the user's wish to start an exchange or refund, and
     * the progress of an insurance refund.
     */
    private FlightsExchangeAndRefundHelper mExchangesHelper;
    /**
     * Builds the list items for each mode and keeps the user's ticket and insurance selections,
     * the expanded states and the additional services availability.
     */
    private FlightsOrderItemsHelper mFlightsOrderItemsHelper;

    /**
     * Set when a reload of an already shown order fails and the user dismisses the error; the
     * footer then shows a reload hint instead of the action buttons. Cleared at the start of every
     * order request.
     */
    private boolean isNeedReloadOrderCache;

    /**
     * URL of the PDF being downloaded; if queuing the download or opening the file throws, this
     * URL is opened with ACTION_VIEW instead.
     */
    private String mUrlPolicyConditionPdf;
    /**
     * Id returned by DownloadManager.enqueue, compared in the download receiver with the id of the
     * finished download.
     */
    private long mDownloadReference;

    /**
     * Index into segments of the segment currently being exported; addEvent is called for it and
     * onActivityResult decrements it until it drops below zero.
     */
    private int segmentsCount;

    /**
     * Id of the calendar's last event, taken just before the insert screen opens; onActivityResult
     * compares it with the id after return to tell whether an event was saved.
     */
    private Long currentLastEventID;
    /**
     * Chooses what accepting the online check-in price dialog does: true opens a new cart in the
     * payment screen, false adds check-in to the current cart through a save-cart request. Set by
     * the two online check-in click handlers before the price request is sent.
     */
    private boolean isNewCartOnline = false;

    /**
     * Listener for the reprice dialog: accepting goes to payment at the new price, rejecting
     * reloads the order. It lives only on this activity, so loadDataFromSaveInstanceState attaches
     * it again to a dialog that survived recreation.
     */
    private PriceAndTimeDialogFragment.OnPriceAndTimeDialogClickListener mConfirmDialogListener = new PriceAndTimeDialogFragment.OnPriceAndTimeDialogClickListener() {
        @Override
        public void onAcceptClick() {
            startFlightsPayReservationActivity();
        }

        @Override
        public void onRejectClick() {
            loadDataFromService();
        }

        @Override
        public void onErrorClick() {

        }
    };

    /**
     * Listener for the online check-in price dialog shown after a calculate-price response;
     * rejecting reloads the order.
     */
    private OnlineCheckInPriceFragment.OnlineCheckInPriceFragmentClickListener mOnlineDialogListener = new OnlineCheckInPriceFragment.OnlineCheckInPriceFragmentClickListener() {
        @Override
        public void onAcceptClick() {
            // A new cart still needs the blocked-elements guard and NORMAL mode and gets its data
            // bundle from the items helper; the current-cart branch posts a save cart with New
            // actions for every passenger and direction on offer.
            if (isNewCartOnline) {
                if (checkElementsNotBlocked()) {
                    if (mCurrentMode == Mode.NORMAL) {
                        startAddNewCartOnlineCheckInActivity(mFlightsOrderItemsHelper.getDataForAddNewCartWithOnlineCheckIn());
                    }
                }
            } else {
                requestSaveCartForOnline(SaveCartOrderDetails.Action.New);
            }
        }

        @Override
        public void onRejectClick() {
            loadDataFromService();
        }

        @Override
        public void onErrorClick() {

        }
    };

    /**
     * Also used as the empty view's button listener, so retrying after a failed first load goes
     * through the same guard and NORMAL check.
     */
    private View.OnClickListener RefreshOrderClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (checkElementsNotBlocked()) {
                if (mCurrentMode == Mode.NORMAL) {
                    loadDataFromService();
                }
            }
        }
    };

    /**
     * Starts the calendar export of the order's segments; addCalendar applies its own guards.
     */
    private View.OnClickListener SendToCalendarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addCalendar();
        }
    };

    /**
     * The two helpers are created here, so any later hook that touches them,
     * loadDataFromSaveInstanceState included, needs this one to have run first; the cached order
     * they receive may be null.
     */
    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();

        if (getIntent().getExtras().containsKey(EXTRAS_KEY_BOOKING_ERROR)) {
            mBookingErrorMessage = getIntExtra(EXTRAS_KEY_BOOKING_ERROR);
            getIntent().removeExtra(EXTRAS_KEY_BOOKING_ERROR);
        }

        mFlightsOrderParams = (FlightsOrderParams) getSerializableExtra(EXTRAS_KEY_FLIGHT_ORDER_PARAMS);
        mExchangesHelper = new FlightsExchangeAndRefundHelper();
        mFlightsOrderItemsHelper = new FlightsOrderItemsHelper(this, mExchangesHelper);
        // A cached order lets the screen draw at once; with no cache entry this is null and
        // isNeedLoadFromServer asks for a server load.
        mFlightsOrderData = getDataFromCache(mFlightsOrderParams);
        mFlightsOrderItemsHelper.initOrderData(mFlightsOrderData);
        mExchangesHelper.setOrderData(mFlightsOrderData);
    }

    /**
     * Returns null when the params carry no check-in cache id or the database holds no
     * FlightsOrderDataCache under that id; otherwise returns the stored order.
     */
    protected FlightsOrderData getDataFromCache(FlightsOrderParams params) {
        FlightsOrderData flightsOrderData = null;
        if (params.getOrderIdForCheckInCache() != null) {
            FlightsOrderDataCache flightsOrderDataCache = DatabaseFactory.INSTANCE
                    .getObject(mFlightsOrderParams.getOrderIdForCheckInCache(), FlightsOrderDataCache.class);
            if (flightsOrderDataCache != null) {
                flightsOrderData = flightsOrderDataCache.getFlightsOrderData();
            }
        }
        return flightsOrderData;
    }

    /**
     * Restores the order and every helper selection saved by onSaveInstanceState. The
     * order-dependent parts run only when an order had been saved, while the mode, the reload flag
     * and the empty view mode are restored in every case.
     */
    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        if (savedInstanceState.containsKey(EXTRAS_KEY_ORDER)) {
            mFlightsOrderData = (FlightsOrderData) savedInstanceState.getSerializable(EXTRAS_KEY_ORDER);
            mFlightsOrderItemsHelper.initOrderData(mFlightsOrderData);
            mFlightsOrderItemsHelper.setAdditionalServicesAvailability((AdditionalServicesAvailabilityBean)
                    savedInstanceState.getSerializable(EXTRAS_KEY_ADDITIONAL_SERVICES_AVAILABILITY));
            mFlightsOrderItemsHelper.setSelectedTickets((HashSet<String>) savedInstanceState
                    .getSerializable(EXTRAS_KEY_SELECTED_TICKETS));
            mFlightsOrderItemsHelper.setSelectedInsurances((ArrayList<String>) savedInstanceState
                    .getSerializable(EXTRAS_KEY_SELECTED_INSURANCES));
            mFlightsOrderItemsHelper.setCurrentSubAirCompany((SubAirCompany) savedInstanceState
                    .getSerializable(EXTRAS_KEY_CURRENT_SUB_AIR_COMPANY));
            // Chat sessions and refund progress are restored only for a paid order, matching the
            // load chain, which asks for chat sessions only when the order is Completed.
            if (isFlightsOrderPayed()) {
                mExchangesHelper.setOrderData(mFlightsOrderData);
                mExchangesHelper.setChatSessions((ArrayList<ChatSessionData>) savedInstanceState.getSerializable(EXTRAS_KEY_CHAT_SESSIONS));
                mExchangesHelper.setChatSessionType((ChatSessionType) savedInstanceState.getSerializable(EXTRAS_KEY_CHAT_SESSION_TYPE));
                // An interrupted insurance refund is restored together with its position, summary
                // text and error flag, so the refund sequence and its final dialog can continue
                // where they stopped.
                if (savedInstanceState.containsKey(EXTRAS_KEY_IS_NEED_RELOAD_ORDER_CACHE)) {
                    mExchangesHelper.setInsurancesToRefund(
                            (java.util.ArrayList<String>) savedInstanceState.getSerializable(EXTRAS_KEY_IS_NEED_RELOAD_ORDER_CACHE),
                            savedInstanceState.getInt(EXTRAS_KEY_REFUND_INSURANCES_POSITION),
                            savedInstanceState.getString(EXTRAS_KEY_REFUND_INSURANCES_TEXT),
                            savedInstanceState.getBoolean(EXTRAS_KEY_REFUND_INSURANCES_WAS_ERRORS));
                }
            }
        }
        mCurrentMode = (Mode) savedInstanceState.getSerializable(EXTRAS_KEY_CURRENT_MODE);
        // A reprice dialog still on screen after recreation gets mConfirmDialogListener again,
        // otherwise its buttons would reach no handler in this activity.
        PriceAndTimeDialogFragment priceDialog = (PriceAndTimeDialogFragment)
                getFragmentManager().findFragmentByTag(PriceAndTimeDialogFragment.TAG);
        if (priceDialog != null) {
            priceDialog.setOnPriceAndTimeDialogClickListener(mConfirmDialogListener);
        }
        isNeedReloadOrderCache = savedInstanceState.getBoolean(EXTRAS_KEY_IS_NEED_RELOAD_ORDER_CACHE);
        mEmptyViewMode = (EmptyView.MODE) savedInstanceState.getSerializable(EXTRAS_KEY_EMPTY_VIEW_MODE);
    }

    /**
     * Writes everything loadDataFromSaveInstanceState reads back; values that may be null (sub air
     * company, chat session type, chat sessions, refund ids, summary text) are written only when
     * present, and the order only once it has been loaded.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mFlightsOrderData != null) {
            outState.putSerializable(EXTRAS_KEY_ORDER, mFlightsOrderData);
        }
        outState.putSerializable(EXTRAS_KEY_CURRENT_MODE, mCurrentMode);
        outState.putSerializable(EXTRAS_KEY_ADDITIONAL_SERVICES_AVAILABILITY, mFlightsOrderItemsHelper. getAdditionalServicesAvailability());
        outState.putSerializable(EXTRAS_KEY_SELECTED_TICKETS, mFlightsOrderItemsHelper.getSelectedTickets());
        outState.putSerializable(EXTRAS_KEY_SELECTED_INSURANCES, mFlightsOrderItemsHelper.getSelectedInsurances());
        if (mFlightsOrderItemsHelper.getCurrentSubAirCompany() != null) {
            outState.putSerializable(EXTRAS_KEY_CURRENT_SUB_AIR_COMPANY, mFlightsOrderItemsHelper.getCurrentSubAirCompany());
        }
        if (mExchangesHelper.getChatSessionType() != null) {
            outState.putSerializable(EXTRAS_KEY_CHAT_SESSION_TYPE, mExchangesHelper.getChatSessionType());
        }
        if (mExchangesHelper.getChatSessions() != null) {
            outState.putSerializable(EXTRAS_KEY_CHAT_SESSIONS, mExchangesHelper.getChatSessions());
        }
        if (mExchangesHelper.getInsurancesToRefund() != null) {
            outState.putSerializable(EXTRAS_KEY_IS_NEED_RELOAD_ORDER_CACHE, mExchangesHelper.getInsurancesToRefund());
        }
        outState.putInt(EXTRAS_KEY_REFUND_INSURANCES_POSITION, mExchangesHelper.getRefundingInsurancePosition());
        if (mExchangesHelper.getRefundedSummaryText() != null) {
            outState.putString(EXTRAS_KEY_REFUND_INSURANCES_TEXT, mExchangesHelper.getRefundedSummaryText().toString());
        }
        outState.putBoolean(EXTRAS_KEY_REFUND_INSURANCES_WAS_ERRORS, mExchangesHelper.wasErrorDuringRefund());
        outState.putBoolean(EXTRAS_KEY_RELOAD_ORDER, isNeedReloadOrderCache);
        outState.putSerializable(EXTRAS_KEY_EMPTY_VIEW_MODE, mEmptyViewMode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.flights_order_ac;
    }

    /**
     * Adds all toolbar buttons up front; which of them are visible is decided later by
     * updateToolbarButtons for the current mode and data.
     */
    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolBar = findViewById(R.id.flights_order_ac_toolbar);
        //set home button
        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        //set toolbar button
        toolBar.addButton(PseudoToolBar.ToolbarButtonType.SWITCH_TO_GRAPH, SendToCalendarClickListener);
        toolBar.addButton(PseudoToolBar.ToolbarButtonType.REFRESH, RefreshOrderClickListener);
        //set next step button
        toolBar.addStringButton(PseudoToolBar.ToolbarStringButtonType.NEXT_STEP,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Acts only in SELECT_TICKET: with at least one selected ticket it opens
                        // the chat-initiation screen, otherwise the toast text depends on whether
                        // an exchange (CHANGE) or a refund is being prepared.
                        if (checkElementsNotBlocked()) {
                            if (mCurrentMode == Mode.SELECT_TICKET) {
                                if (mFlightsOrderItemsHelper.getSelectedTickets().size() > 0) {
                                    startInitiationChatRequestActivity();
                                } else {
                                    showToast(mExchangesHelper.getChatSessionType() == ChatSessionType.CHANGE ?
                                            R.string.message_please_select_tickets_for_exchange :
                                            R.string.message_please_select_tickets_for_refund);
                                }
                            }
                        }
                    }
                });
        //set refund button
        toolBar.addStringButton(PseudoToolBar.ToolbarStringButtonType.REFUND,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Acts only in the two insurance-refund modes; a nonempty selection asks
                        // for confirmation, and that dialog's OK tag leads to
                        // refundSelectedInsurances.
                        if (checkElementsNotBlocked()) {
                            if (mCurrentMode == Mode.REFUND_INSURANCES || mCurrentMode == Mode.REFUND_TRAVEL_INSURANCES) {
                                if (mFlightsOrderItemsHelper.getSelectedInsurances().size() > 0) {
                                    showActionWarningDialog(R.string.message_insurance_refund_confirm, R.string.button_ok,
                                            DIALOG_TAG_INSURANCE_REFUND_CONFIRM_OK,
                                            R.string.button_cancel, "dialog_tag_no_action");
                                } else {
                                    showToast(R.string.message_please_select_insurances_to_refund);
                                }
                            }
                        }
                    }
                });
        return toolBar;
    }

    /**
     * Builds the list, its decoration, the footer buttons and the empty view; a booking error
     * passed in by the starting screen is shown first.
     */
    @Override
    protected void onInitView() {
        super.onInitView();
        if (mBookingErrorMessage != NO_ERROR) {
            showActionWarningDialog(mBookingErrorMessage, R.string.button_ok, "dialog_tag_no_action");
        }

        // Most item callbacks below follow the same gate, checkElementsNotBlocked and then
        // Mode.NORMAL, so a click during a request or in a selection mode is ignored; the few that
        // skip part of the gate are noted where they occur.
        mRecyclerView = RecycleViewHelper.getDefaultRecyclerView(this,
                mAdapter = new RecyclerAdapter<FlightsOrderItem, FlightsOrderItem.OnFlightsOrderActionListener>(
                        new FlightsOrderItem.OnFlightsOrderActionListener() {

                            // Opens the downloaded PDF when the finished download's id equals
                            // mDownloadReference, and falls back to opening the original URL if
                            // that throws.
                            private final BroadcastReceiver mDownloadReceiver = new BroadcastReceiver() {
                                @Override
                                public void onReceive(Context context, Intent intent) {
                                    if (mDownloadReference == intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)) {
                                        try {
                                            openPdf();
                                        } catch (Exception e) {
                                            startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse(mUrlPolicyConditionPdf)));
                                        }
                                    }
                                    context.unregisterReceiver(this);
                                }
                            };

                            // Views the file at the same path that startLoadPdf gave to
                            // DownloadManager, with the application/pdf MIME type.
                            private void openPdf() throws Exception {
                                File file = getFile();
                                if (!file.isDirectory()) {
                                    file.mkdir();
                                }

                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setDataAndType(Uri.fromFile(file), "application/pdf");
                                startActivity(intent);
                            }

                            // Records the URL for the fallback, deletes any old file at the target
                            // path, queues the download with a completion notification, and
                            // registers the receiver that opens the result.
                            protected void startLoadPdf(String url) throws Exception {
                                mUrlPolicyConditionPdf = url;
                                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                request.setTitle(getString(R.string.button_insurance_policy_pdf));

                                File file = getFile();
                                if (file.exists()) {
                                    file.delete();
                                }

                                request.setDestinationUri(Uri.fromFile(file));

                                DownloadManager downLoadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                                mDownloadReference = downLoadManager.enqueue(request);

                                registerReceiver(mDownloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                            }

                            // Any failure while building the path is rethrown as a plain
                            // Exception, so both callers take their fallback of opening the URL
                            // directly.
                            private File getFile() throws Exception {
                                File file = null;
                                try {
                                    file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                                            + "/" + FILE_PDF_NAME_PREFIX + mFlightsOrderData.number() + ".pdf");
                                } catch (Exception e) {
                                    throw new Exception();
                                }
                                return file;
                            }

                            @Override
                            public void onExistedChatClick(ChatSessionType chatSessionType) {
                                if (checkElementsNotBlocked()) {
                                    if (mCurrentMode == Mode.NORMAL) {
                                        startChatActivity(chatSessionType);
                                    }
                                }
                            }

                            @Override
                            public void onPayForExchangeClick(FlightsOrderData.Ticket ticket) {
                                if (checkElementsNotBlocked()) {
                                    if (mCurrentMode == Mode.NORMAL) {
                                        startPayForExchangeActivity(ticket);
                                    }
                                }
                            }


                            // Sends an analytics event with the shared order parameters before the
                            // guard, so the event is logged even when the click is then ignored. A
                            // permitted click reprices the cart, and the reprice response decides
                            // between a price-change dialog and the payment screen.
                            @Override
                            public void onPayFlightsCartClick() {
                                HashMap<String, Object> parameter = new HashMap<>(FlightOrderRequest.newParam);
                                parameter.put("screenName", "OrderDetails");
                                parameter.put("eventType", "interaction");
                                SessionManager.sendAppMetricaAnalytics(
                                        "ЛК. Детали заказа. Клик на Оплатить",
                                        parameter);
                                if (checkElementsNotBlocked()) {
                                    if (mCurrentMode == Mode.NORMAL) {
                                        requestReprice();
                                    }
                                }
                            }

                            // Cancels the main cart after confirmation; the screen stays blocked
                            // while the dialog is up, the Yes tag runs requestCancelCart and the
                            // No tag unblocks.
                            @Override
                            public void onCancelFlightsCartClick() {
                                HashMap<String, Object> parameter = new HashMap<>(FlightOrderRequest.newParam);
                                parameter.put("screenName", "OrderDetails");
                                parameter.put("eventType", "interaction");
                                SessionManager.sendAppMetricaAnalytics(
                                        "ЛК. Детали заказа. Клик на Отменить",
                                        parameter);
                                if (checkElementsNotBlocked()) {
                                    if (mCurrentMode == Mode.NORMAL) {
                                        showActionWarningDialogAndBlockScreen(R.string.message_order_cancel, R.string.button_yes,
                                                DIALOG_TAG_CANCEL_CART_CONFIRM,
                                                R.string.button_no, "dialog_tag_no_unblock_screen");
                                    }
                                }
                            }

                            // Cancels an order that is not handled as a cart; the Yes tag leads to
                            // requestCancelNotCartOrder, which sends a cancel-order request by
                            // order id.
                            @Override
                            public void onCancelFlightsOrderClick() {
                                if (checkElementsNotBlocked()) {
                                    if (mCurrentMode == Mode.NORMAL) {
                                        showActionWarningDialogAndBlockScreen(R.string.message_order_cancel, R.string.button_yes,
                                                DIALOG_TAG_CANCEL_NOT_CART_ORDER_CONFIRM,
                                                R.string.button_no, "dialog_tag_no_unblock_screen");
                                    }
                                }
                            }

                            @Override
                            public void showAviaInfoDialog() {
                                AviaAncillaryInfoDialog.newInstance(R.string.dialog_title_warning)
                                        .show(getSupportFragmentManager(), AviaAncillaryInfoDialog.TAG);
                            }

                            // Scrolls to the item that lies itemCount places from the end of the
                            // list, for example 12 items and itemCount 3 give position 9; nothing
                            // happens when the difference is zero or less. This handler does not
                            // check for blocked elements.
                            @Override
                            public void onAttentionUnpaidClick(int itemCount) {
                                if (mAdapter.getItemCount() - itemCount > 0) {
                                    if (mCurrentMode == Mode.NORMAL) {
                                        scrollToPosition(mAdapter.getItemCount() - itemCount);
                                    }
                                }
                            }

                            @Override
                            public void onAdditionalInfoExpandClick() {
                                if (checkElementsNotBlocked()) {
                                    if (mCurrentMode == Mode.NORMAL) {
                                        mFlightsOrderItemsHelper.updateAdditionalInfoState();
                                        updateListItems();
                                    }
                                }
                            }

                            // Fare rules open only in TICKET_DETAILS and when directions are
                            // present; in every other case, other modes included, the "no fare
                            // rules" warning is shown.
                            @Override
                            public void onFareRulesClick(ArrayList<FareRulesDirectionBean> directions) {
                                if ((directions != null && directions.size() > 0)
                                        && mCurrentMode == Mode.TICKET_DETAILS) {
                                    startFareRulesActivity(directions);
                                } else {
                                    showActionWarningDialog(R.string.message_no_fare_rules_for_ticket, R.string.button_ok,
                                            "dialog_tag_no_action");
                                }
                            }

                            // Toggles a ticket's selection only in SELECT_TICKET and redraws, so
                            // the toolbar's next-step button sees the updated selection.
                            @Override
                            public void onCheckPassenger(String passengerId) {
                                if (mCurrentMode == Mode.SELECT_TICKET) {
                                    mFlightsOrderItemsHelper.updateTicketSelectionState(passengerId);
                                    updateListItems();
                                }
                            }

                            // Opens the receipt screen only when the order holds a receipt for
                            // this ticket id; otherwise shows a toast.
                            @Override
                            public void onReceiptClick(String ticketID) {
                                HashMap<String, Object> parameter = new HashMap<>();
                                parameter.put("eventType", "interaction");
                                parameter.put("screenName", "OrderDetails");
                                SessionManager.sendAppMetricaAnalytics(
                                        "ЛК. Детали заказа. Клик на Маршрутная квитанция",
                                        parameter);
                                if (checkElementsNotBlocked()) {
                                    if (mCurrentMode == Mode.NORMAL) {
                                        FlightsOrderData.TicketReceipt ticketReceipt = mFlightsOrderData.
                                                getTicketReceiptByTicketId(ticketID);
                                        if (ticketReceipt != null) {
                                            startTicketReceiptActivity(ticketReceipt);
                                        } else {
                                            showToast(R.string.message_avia_ticket_info_no_ticket_receipt);
                                        }
                                    }
                                }
                            }

                            // The URL is stored before the guard so the fallback in the download
                            // receiver has it; if queuing the download throws, the URL is opened
                            // directly.
                            @Override
                            public void onOnlineCheckInRecieptClick(OnlineCheckInData onlineCheckInData) {
                                mUrlPolicyConditionPdf = onlineCheckInData.attachUrl();
                                if (checkElementsNotBlocked()) {
                                    if (mCurrentMode == Mode.NORMAL) {
                                        try {
                                            startLoadPdf(mUrlPolicyConditionPdf);
                                        } catch (Exception e) {
                                            startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse(mUrlPolicyConditionPdf)));
                                        }
                                    }
                                }
                            }

                            // Ticket numbers open a copy popup in NORMAL mode only, without the
                            // blocked-elements check; reservation numbers below behave the same
                            // way.
                            @Override
                            public void onTicketNumberClick(View v, String numberUnFormat) {
                                if (mCurrentMode == Mode.NORMAL) {
                                    showPopupMenu(v, numberUnFormat);
                                }
                            }

                            @Override
                            public void onReservationNumberClick(View v, String numberUnFormat) {
                                if (mCurrentMode == Mode.NORMAL) {
                                    showPopupMenu(v, numberUnFormat);
                                }
                            }

                            // Logs an analytics event, then switches to TICKET_DETAILS for the
                            // clicked sub air company.
                            @Override
                            public void onSegmentClick(String airline) {
                                if (checkElementsNotBlocked()) {
                                    if (mCurrentMode == Mode.NORMAL) {
                                        HashMap<String, Object> parameter = new HashMap<>(FlightOrderRequest.newParam);
                                        parameter.put("screenName", "OrderDetails");
                                        parameter.put("eventType", "interaction");
                                        SessionManager.sendAppMetricaAnalytics(
                                                "ЛК. Детали заказа. Клик на Подробнее",
                                                parameter);
                                        switchToTicketDetailInfo(airline);
                                    }
                                }
                            }

                            // Toggles the expanded exchange history of one sub air company and
                            // redraws the list.
                            @Override
                            public void onExchangeHistoryClick(String airline) {
                                if (checkElementsNotBlocked()) {
                                    if (mCurrentMode == Mode.NORMAL) {
                                        mFlightsOrderItemsHelper.updateExpandExchangedSubAirCompanies(airline);
                                        updateListItems();
                                    }
                                }
                            }

                            // Pays the reserved additional-services cart;
                            // startPayForAdditionalServicesActivity opens nothing when no group
                            // has items.
                            @Override
                            public void onPayAdditionalCartClick() {
                                if (checkElementsNotBlocked()) {
                                    if (mCurrentMode == Mode.NORMAL) {
                                        startPayForAdditionalServicesActivity();
                                    }
                                }
                            }

                            // Uses the same confirmation tag as cancelling the main cart;
                            // getCancelCartParams then decides which cart id is cancelled.
                            @Override
                            public void onCancelAdditionalCartClick() {
                                if (checkElementsNotBlocked()) {
                                    if (mCurrentMode == Mode.NORMAL) {
                                        showActionWarningDialogAndBlockScreen(R.string.message_order_cancel, R.string.button_yes,
                                                DIALOG_TAG_CANCEL_CART_CONFIRM,
                                                R.string.button_no, "dialog_tag_no_unblock_screen");
                                    }
                                }
                            }

                            // Enters REFUND_INSURANCES, where item clicks toggle insurance
                            // selection and the toolbar shows the refund button.
                            @Override
                            public void onRefundInsuranceClick() {
                                if (checkElementsNotBlocked()) {
                                    if (mCurrentMode == Mode.NORMAL) {
                                        switchToRefundInsurances();
                                    }
                                }
                            }

                            @Override
                            public void onEditInsuranceClick() {
                                HashMap<String, Object> parameter = new HashMap<>();
                                parameter.put("eventType", "interaction");
                                parameter.put("screenName", "OrderDetails");
                                SessionManager.sendAppMetricaAnalytics(
                                        "ЛК. Детали заказа. Клик на Добавить Страховки");
                                if (checkElementsNotBlocked()) {
                                    if (mCurrentMode == Mode.NORMAL) {
                                        startEditInsuranceActivity(mFlightsOrderItemsHelper.getDataForEditInsurances());
                                    }
                                }
                            }

                            // Both avia ancillary handlers open the same screen; only the data
                            // bundle from the items helper differs, one editing the main cart and
                            // the other creating a new cart.
                            @Override
                            public void onEditAviaAncillaryClick() {
                                if (checkElementsNotBlocked()) {
                                    if (mCurrentMode == Mode.NORMAL) {
                                        startEditAviaAncillaryActivity(mFlightsOrderItemsHelper.getDataForEditMainCartAviaAncillary());
                                    }
                                }
                            }

                            @Override
                            public void onAddNewCarWithAviaAncillaryClick() {
                                if (checkElementsNotBlocked()) {
                                    if (mCurrentMode == Mode.NORMAL) {
                                        startEditAviaAncillaryActivity(mFlightsOrderItemsHelper.getDataForAddNewCartWithAviaAncillary());
                                    }
                                }
                            }

                            @Override
                            public void onRefundOnlineCheckInClick() {

                            }

                            // Adds online check-in to the current cart: the flag is cleared so
                            // accepting the later price dialog posts a save cart, and the price
                            // request runs without the blocked-elements or mode check.
                            @Override
                            public void onEditOnlineCheckInClick() {
                                HashMap<String, Object> parameter = new HashMap<>();
                                parameter.put("eventType", "interaction");
                                parameter.put("screenName", "OrderDetails");
                                SessionManager.sendAppMetricaAnalytics(
                                        "ЛК. Детали заказа. Клик на Добавить Онлайн регистрация",
                                        parameter);
                                isNewCartOnline = false;
                                requestCalculatePrice();
                            }

                            // Asks to remove online check-in from the current cart with the screen
                            // blocked; OK posts a save cart with Delete actions, cancel unblocks
                            // and returns to NORMAL.
                            @Override
                            public void onRemoveOnlineCheckInFromCurrentCart() {
                                showActionWarningDialogAndBlockScreen(R.string.dialog_text_cancel_online_checkin, R.string.button_ok,
                                        DIALOG_TAG_REQUEST_CANCEL_ONLINE_CHECKIN,
                                        R.string.button_cancel, DIALOG_TAG_CANCEL_CANCEL_ONLINE_CHECKIN);
                            }


                            // The flag is set before the guard, so it changes even when the click
                            // is then ignored; accepting the later price dialog opens a new cart
                            // in the payment screen.
                            @Override
                            public void onAddNewCartWithOnlineCheckInClick() {
                                isNewCartOnline = true;
                                if (checkElementsNotBlocked()) {
                                    if (mCurrentMode == Mode.NORMAL) {
                                        requestCalculatePrice();
                                    }
                                }
                            }

                            @Override
                            public void onInsurancePolicyClick(InsuranceData insurance) {
                                if (checkElementsNotBlocked()) {
                                    if (mCurrentMode == Mode.NORMAL) {
                                        startInsurancePolicyActivity(insurance);
                                    }
                                }
                            }

                            @Override
                            public void onTravelInsurancePolicyClick(TravelInsuranceData travelInsurance) {
                                if (checkElementsNotBlocked()) {
                                    if (mCurrentMode == Mode.NORMAL) {
                                        startTravelInsurancePolicyActivity(travelInsurance);
                                    }
                                }
                            }

                            // Toggles one insurance in either refund mode, then updates the title
                            // too, because the subtitle shows the sum of the selected insurances.
                            @Override
                            public void onCheckInsurance(String insuranceId) {
                                if (mCurrentMode == Mode.REFUND_INSURANCES || mCurrentMode == Mode.REFUND_TRAVEL_INSURANCES) {
                                    mFlightsOrderItemsHelper.updateInsuranceSelectionState(insuranceId, mCurrentMode);
                                    updateToolbarTitle();
                                    updateListItems();
                                }
                            }

                            @Override
                            public void onAddNewCartWithInsurancesClick() {
                                if (checkElementsNotBlocked()) {
                                    if (mCurrentMode == Mode.NORMAL) {
                                        startAddNewCartInsurancesActivity(mFlightsOrderItemsHelper.getDataForAddNewCartWithInsurances());
                                    }
                                }
                            }

                            // Enters REFUND_TRAVEL_INSURANCES; the same toolbar refund button and
                            // confirmation as for ordinary insurances apply.
                            @Override
                            public void onRefundTravelInsuranceClick() {
                                if (checkElementsNotBlocked()) {
                                    if (mCurrentMode == Mode.NORMAL) {
                                        switchToRefundTravelInsurances();
                                    }
                                }
                            }

                            @Override
                            public void onAddNewCartWithTravelInsurancesClick() {
                                if (checkElementsNotBlocked()) {
                                    if (mCurrentMode == Mode.NORMAL) {
                                        startAddNewCartTravelInsurancesActivity(mFlightsOrderItemsHelper.getDataForCreateCartTravelInsurances());
                                    }
                                }
                            }

                            @Override
                            public void onEditTravelInsurancesClick() {
                                HashMap<String, Object> parameter = new HashMap<>();
                                parameter.put("eventType", "interaction");
                                parameter.put("screenName", "OrderDetails");
                                SessionManager.sendAppMetricaAnalytics(
                                        "ЛК. Детали заказа. Клик на Добавить Страховку ВЗР",
                                        parameter);
                                if (checkElementsNotBlocked()) {
                                    if (mCurrentMode == Mode.NORMAL) {
                                        startEditTravelInsurancesActivity(mFlightsOrderItemsHelper.getDataForEditTravelInsurances());
                                    }
                                }
                            }

                            @Override
                            public void onStartOnlineTermsActivity() {
                                if (checkElementsNotBlocked()) {
                                    if (mCurrentMode == Mode.NORMAL) {
                                        startOnlineTermsActivity();
                                    }
                                }
                            }

                        }) {
                    // FlightsOrderItem maps each view type to its holder; the view types are the
                    // layout resource ids that VerticalSpaceItemDecoration also compares against.
                    @Override
                    public RecyclerViewHolder<FlightsOrderItem.OnFlightsOrderActionListener> onCreateViewHolderToLayout
                            (int viewType, View view, FlightsOrderItem.OnFlightsOrderActionListener listener) {
                        return FlightsOrderItem.getViewHolder(viewType, view, listener);
                    }
                }, R.id.flights_order_ac_recycler_view);
        // Keeps up to 20 off-screen item views cached, so scrolling back over them reuses the
        // bound views.
        mRecyclerView.setItemViewCacheSize(20);

        VerticalSpaceItemDecoration airCompanyItemDecoration = new VerticalSpaceItemDecoration();
        mRecyclerView.addItemDecoration(airCompanyItemDecoration);

        mFooterItemsContainer = findViewById(R.id.flights_order_ac_linear_footer);
        mFooterButtons = findViewById(R.id.flights_order_ac_linear_footer_buttons);


        mButtonDelete = findViewById(R.id.flights_order_ac_button_delete_order);
        // The delete button is shown only when SessionManager.getIsPhysic() is true; its click
        // confirms and then hides the order on the server.
        if (SessionManager.getIsPhysic()) {
            mButtonDelete.setVisibility(View.VISIBLE);
            mButtonDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, Object> parameter = new HashMap<>(FlightOrderRequest.newParam);
                    parameter.put("screenName", "OrderDetails");
                    parameter.put("eventType", "interaction");
                    SessionManager.sendAppMetricaAnalytics(
                            "ЛК. Детали заказа. Клик на Удалить",
                            parameter);
                    if (checkElementsNotBlocked()) {
                        // The confirmation text takes the order number as its format argument.
                        String message = String.format(
                                getString(R.string.message_hide_order_confirm), mFlightsOrderData.number());
                        showActionWarningDialogAndBlockScreen(message, R.string.button_ok,
                                DIALOG_TAG_CONFIRM_HIDE_ORDER,
                                R.string.button_cancel, "dialog_tag_no_unblock_screen");
                    }

                }
            });
        } else {
            mButtonDelete.setVisibility(View.GONE);
        }
        mButtonExchange = findViewById(R.id.flights_order_ac_button_exchange);
        mButtonExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> parameter = new HashMap<>(FlightOrderRequest.newParam);
                parameter.put("screenName", "OrderDetails");
                parameter.put("eventType", "interaction");
                SessionManager.sendAppMetricaAnalytics(
                        "ЛК. Детали заказа. Клик на Обменять",
                        parameter);
                if (checkElementsNotBlocked()) {
                    // When a new exchange can start, the CHANGE type is stored first and then the
                    // chat sessions are fetched; the chat-sessions success handler sees that type
                    // as the user's wish and switches to SELECT_TICKET. Otherwise a toast explains
                    // and the list scrolls to the top.
                    if (mExchangesHelper.canInitiateExchangeRequest()) {
                        mExchangesHelper.setChatSessionType(ChatSessionType.CHANGE);
                        requestChatSessionsList();
                    } else {
                        scrollToCurrentChatWithExplanation();
                    }
                }
            }
        });
        mButtonRefund = findViewById(R.id.flights_order_ac_button_refund);
        mButtonRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> parameter = new HashMap<>(FlightOrderRequest.newParam);
                parameter.put("screenName", "OrderDetails");
                parameter.put("eventType", "interaction");
                SessionManager.sendAppMetricaAnalytics(
                        "ЛК. Детали заказа. Клик на Вернуть",
                        parameter);
                if (checkElementsNotBlocked()) {
                    // Same flow as the exchange button, with the RETURN type and
                    // canInitiateRefundRequest.
                    if (mExchangesHelper.canInitiateRefundRequest()) {
                        mExchangesHelper.setChatSessionType(ChatSessionType.RETURN);

                        requestChatSessionsList();
                    } else {
                        scrollToCurrentChatWithExplanation();
                    }
                }
            }
        });

        mTextReloadCache = findViewById(R.id.flights_order_ac_text_need_reload_order_cache);
        // Tapping the hint sets the default reload text again, because the calendar result reuses
        // this view with another text, and brings the action buttons back.
        mTextReloadCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextReloadCache.setVisibility(View.GONE);
                mTextReloadCache.setText(R.string.message_need_reload_order);
                mFooterItemsContainer.setVisibility(View.VISIBLE);
                mFooterButtons.setVisibility(View.VISIBLE);
            }
        });

        //empty view
        mEmptyView = findViewById(R.id.flights_order_ac_empty_view);
        // The empty view is bound to the list, and its button reuses the refresh listener.
        mEmptyView.setViews(mRecyclerView);
        mEmptyView.setOnButtonClickListener(RefreshOrderClickListener);

        GalvenorInappMethodsKt.openInAppGalvenor(this, "OrderDetails");
    }

    private void sendDataToAnalytics() {
        String json = getSharedPreferences("FlightOrderDataPreferences", 0).getString("FullFlightData", "");
        FullFlightData.Order order = FullFlightDataParser.INSTANCE.parseOrder(json);
        FullFlightDataToAnalyticsParamsConverter.INSTANCE.convertOrder(order);
    }

    /**
     * Adds a top gap of indent_x2 above header-like items, above an insurance or travel-insurance
     * item only when it is the first in the list, and no gap above any other item.
     */
    private class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private final int airCompanySpaceHeight;

        private VerticalSpaceItemDecoration() {
            this.airCompanySpaceHeight = CommonUtils.getDimensions(FlightsOrderActivity.this,
                    R.dimen.indent_x2);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int viewType = parent.getChildViewHolder(view).getItemViewType();
            if (viewType == R.layout.flights_order_ac_list_item_air_company
                    || viewType == R.layout.flights_list_item_label
                    || viewType == R.layout.flights_order_ac_list_item_additional_header
                    || viewType == R.layout.flights_order_ac_list_item_status
                    || viewType == R.layout.flights_order_ac_list_item_attention_unpaid
                    || viewType == R.layout.flights_order_ac_list_item_additional_services_header
                    || viewType == R.layout.flights_order_ac_list_item_additional_services_status) {
                outRect.top = airCompanySpaceHeight;
            } else if (viewType == R.layout.flights_order_ac_list_item_insurance
                    || viewType == R.layout.flights_order_ac_list_item_travel_insurance) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = airCompanySpaceHeight;
                }
            } else {
                outRect.top = 0;
            }

        }
    }

    /**
     * Sets title and subtitle by mode; before any order data exists, the title uses the order
     * number from the extras when one was passed, and only the order label otherwise.
     */
    private void updateToolbarTitle() {
        if (mFlightsOrderData != null) {
            switch (mCurrentMode) {
                case SELECT_TICKET:
                    getToolBar().setTitle(mExchangesHelper.getChatSessionType() == ChatSessionType.CHANGE ?
                            R.string.title_exchange_tickets : R.string.title_refund_tickets);
                    getToolBar().setSubTitle(getString(R.string.label_order) + " " +
                            getString(R.string.text_number_localized) + " " + mFlightsOrderData.number());
                    break;
                case TICKET_DETAILS:
                    getToolBar().setTitle(R.string.title_ticket_details);
                    getToolBar().hideSubTitle();
                    break;
                case REFUND_INSURANCES:
                case REFUND_TRAVEL_INSURANCES:
                    getToolBar().setTitle(R.string.title_insurance_refund);
                    // The subtitle shows the refund amount for the current selection; with nothing
                    // selected calcTotalSumInsurance yields zero in the cart currency.
                    AwadSpannableStringBuilder subTitleBuilder = new AwadSpannableStringBuilder(this)
                            .append(R.string.text_insurance_cancelling_price).space()
                            .append(calcTotalSumInsurance(mFlightsOrderItemsHelper.
                                    getSelectedInsurances()));
                    getToolBar().setSubTitle(subTitleBuilder.build());
                    break;
                case NORMAL:
                default:
                    getToolBar().setTitle(getString(R.string.label_order) + " "
                            + getString(R.string.text_number_localized) + " " + mFlightsOrderData.number());
                    AwadSpannableStringBuilder stringBuilder = new AwadSpannableStringBuilder(this);
                    stringBuilder.append(getString(R.string.text_from_price)).space()
                            .append(TimeAkaJava8.formatToStringWithAddingCurrentTimeZone(
                                    mFlightsOrderData.cartState().createdDateTime(),
                                    TimeAkaJava8.CustomLocaleFormat.human_format_date_short));
                    // The amount part is added only for a positive cart price, so a zero-price
                    // cart shows just the creation date.
                    if (mFlightsOrderData.cartState().price() > 0) {
                        stringBuilder.space().append(getString(R.string.text_amount)).space()
                                .appendPriceWithCurrencySymbol(mFlightsOrderData.cartState().price(),
                                        mFlightsOrderData.cartState().currency());
                    }
                    getToolBar().setSubTitle(stringBuilder.build());
                    break;
            }
        } else {
            String title = getString(R.string.label_order);
            String number = getStringExtraUnsafe(EXTRAS_KEY_FLIGHT_ORDER_NUMBER);
            if (number != null) {
                title = title + " " + getString(R.string.text_number_localized) + " " + number;
            }
            getToolBar().setTitle(title);
        }
    }

    /**
     * True when at least one ticket of any air company has no successRefundDate, that is, when at
     * least one ticket is not refunded; a fully refunded order hides the calendar button.
     */
    private boolean isShowCalendar() {
        List<FlightsOrderData.AirCompany> airCompanies = mFlightsOrderData.airCompanies();
        boolean isShow = true;
        int count = 0;
        for (int i = airCompanies.size() - 1; i >= 0; i--) {
            List<FlightsOrderData.Ticket> tickets = airCompanies.get(i).tickets();
            for (int j = tickets.size() - 1; j >= 0; j--) {
                if (tickets.get(j).successRefundDate() == null) {
                    count++;
                }
            }
        }
        if (count == 0) {
            isShow = false;
        }
        return isShow;
    }

    /**
     * Refresh shows only in NORMAL with data, calendar only for a Completed order with an
     * unrefunded ticket in NORMAL, next step only in SELECT_TICKET, refund only in the two
     * insurance-refund modes.
     */
    private void updateToolbarButtons() {
        boolean isNormalMode = mFlightsOrderData != null && mCurrentMode == Mode.NORMAL;
        getToolBar().setButtonVisibility(PseudoToolBar.ToolbarButtonType.REFRESH,
                isNormalMode ? View.VISIBLE : View.GONE);
        getToolBar().setRightSpaceAfterIconsVisibility(isNormalMode ? View.VISIBLE : View.GONE);
        getToolBar().setButtonVisibility(PseudoToolBar.ToolbarButtonType.SWITCH_TO_GRAPH,
                mFlightsOrderData != null && isShowCalendar() &&
                        mFlightsOrderData.cartState().status().toString().equals("Completed") && mCurrentMode == Mode.NORMAL
                        ? View.VISIBLE : View.GONE);
        getToolBar().setButtonVisibility(PseudoToolBar.ToolbarStringButtonType.NEXT_STEP,
                mFlightsOrderData != null && mCurrentMode == Mode.SELECT_TICKET
                        ? View.VISIBLE : View.GONE);
        getToolBar().setButtonVisibility(PseudoToolBar.ToolbarStringButtonType.REFUND,
                mFlightsOrderData != null
                        && (mCurrentMode == Mode.REFUND_INSURANCES || mCurrentMode == Mode.REFUND_TRAVEL_INSURANCES)
                        ? View.VISIBLE : View.GONE);
    }

    /**
     * Calls setMode only when the mode actually changes, so repeated redraws leave the empty view
     * untouched.
     */
    private void updateEmptyViewMode(EmptyView.MODE mode) {
        if (mEmptyViewMode != mode) {
            mEmptyViewMode = mode;
            mEmptyView.setMode(mEmptyViewMode);
        }
    }

    /**
     * A null or empty item list is treated as a server error: in NORMAL the dialog's tag finishes
     * the screen, in any other mode it returns to NORMAL.
     */
    private void updateListItems() {
        if (mFlightsOrderData != null) {
            ArrayList<FlightsOrderItem> items = mFlightsOrderItemsHelper.getCurrentOrderListItems(mCurrentMode);
            if (items != null && items.size() > 0) {
                RecycleViewHelper.updateDataInAdapter(mAdapter, items);
            } else {
                showActionWarningDialog(R.string.message_error_server, R.string.button_ok, mCurrentMode == Mode.NORMAL ?
                        "dialog_tag_finish_activity" : DIALOG_TAG_SWITCH_TO_NORMAL);
            }
        }
    }

    /**
     * Three states: the reload hint without buttons after a failed reload; the button row when the
     * order is in NORMAL and paid or cancelled; otherwise the whole footer hidden.
     */
    private void updateFooterContainer() {
        if (mFlightsOrderData != null && isNeedReloadOrderCache) {
            mTextReloadCache.setVisibility(View.VISIBLE);
            mFooterItemsContainer.setVisibility(View.VISIBLE);
            mFooterButtons.setVisibility(View.GONE);
        } else {
            mTextReloadCache.setVisibility(View.GONE);
            if (mCurrentMode == Mode.NORMAL && isFlightsOrderCanBeHided()) {
                mFooterItemsContainer.setVisibility(View.VISIBLE);
                mFooterButtons.setVisibility(View.VISIBLE);
                updateExchangeAndRefundButtons();
            } else {
                mFooterItemsContainer.setVisibility(View.GONE);
                mFooterButtons.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both buttons follow hasTicketsForExchangeOrRefundRequest; whether an exchange or a refund
     * may actually start is checked when the button is clicked.
     */
    private void updateExchangeAndRefundButtons() {
        if (mExchangesHelper.hasTicketsForExchangeOrRefundRequest()) {
            mButtonExchange.setVisibility(View.VISIBLE);
        } else {
            mButtonExchange.setVisibility(View.GONE);
        }
        if (mExchangesHelper.hasTicketsForExchangeOrRefundRequest()) {
            mButtonRefund.setVisibility(View.VISIBLE);
        } else {
            mButtonRefund.setVisibility(View.GONE);
        }
    }

    /**
     * Redraw order: title, toolbar buttons, list, footer, empty view; called after every mode
     * switch and at the end of the load chain.
     */
    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        updateToolbarTitle();
        updateToolbarButtons();
        updateListItems();
        updateFooterContainer();
        updateEmptyViewMode(mEmptyViewMode);
    }

    /**
     * Final step of the load chain: redraws with the list at the top and removes the progress
     * started by the first request.
     */
    private void silentlyUpdateOrderInfo() {
        scrollToTop();
        updateViewFromSource();
        removeProgressAndUnblockScreen();
    }

    /**
     * Additional services can change only for an order with a cart id, a pay system other than
     * PaySystemTag.Sirena, and a Completed or WaitingForPayment cart; otherwise the availability
     * request is skipped.
     */
    private boolean canChangeAdditionalServices() {
        return mFlightsOrderData.cartState().cartId() != null &&
                mFlightsOrderData.cartState().paySystemTag() != PaySystemTag.Sirena &&
                (mFlightsOrderData.cartState().status() == FlightsOrderData.FlightsOrderStatus.Completed ||
                        mFlightsOrderData.cartState().status() == FlightsOrderData.FlightsOrderStatus.WaitingForPayment);
    }

    /**
     * A cached order that is already cancelled is not fetched again; any other status, or no
     * cached order, loads from the server.
     */
    @Override
    protected boolean isNeedLoadFromServer() {
        return mFlightsOrderData == null || !isFlightsOrderCancelled();
    }

    @Override
    protected void loadDataFromService() {
        requestOrderInfo();
    }

    /**
     * After a failed re-authorization the pending exchange or refund wish and any refund progress
     * are dropped, and the screen is redrawn with the data it has; onCancelReAuth below does the
     * same.
     */
    @Override
    protected void onAuthFailed() {
        mExchangesHelper.setChatSessionType(null);
        mExchangesHelper.clearInsuranceRefundInfo();
        silentlyUpdateOrderInfo();
    }

    @Override
    protected void onCancelReAuth() {
        mExchangesHelper.setChatSessionType(null);
        mExchangesHelper.clearInsuranceRefundInfo();
        silentlyUpdateOrderInfo();
    }

    /**
     * Each request object is a shared instance from VolleyManager and gets its listener once here;
     * the private request methods only fire it with params, so every response, retries included,
     * ends in these listeners.
     */
    @Override
    protected void initRequests() {
        super.initRequests();

        addRequest(VolleyManager.INSTANCE.getFlightOrderRequest(this),
                new OnResponseListenerDeserialization<FlightsOrderData, CommonUnknownError>() {
                    // A fresh order replaces the old one in both helpers before the chain
                    // continues with availability and chat sessions.
                    @Override
                    public void onSuccess(FlightsOrderData data) {
                        mFlightsOrderData = data;
                        mFlightsOrderItemsHelper.initOrderData(mFlightsOrderData);
                        mExchangesHelper.setOrderData(mFlightsOrderData);

                        updateEmptyViewMode(EmptyView.MODE.NONE);
                        performRequestAfterOrder();
                    }

                    // Without data the empty view shows an error; with data already on screen the
                    // dialog's tag marks the order as needing a reload instead of clearing it.
                    @Override
                    public void onDataError(BaseDeserializerError<CommonUnknownError> error) {
                        if (mFlightsOrderData == null) {
                            updateEmptyViewMode(EmptyView.MODE.ERROR);
                            removeProgressAndUnblockScreen();
                        } else {
                            showDataErrorDialogAndUnblockScreen(error.getErrorMessage(),
                                    DIALOG_TAG_SWITCH_TO_NON_VALID_STATE);
                        }
                    }

                    // Same split for network errors; with data on screen the dialog offers a retry
                    // through the reload tag or marks the order as needing a reload.
                    @Override
                    public void onNetworkError(NetworkError networkError) {
                        if (mFlightsOrderData == null) {
                            showToast(R.string.message_error_internet);
                            updateEmptyViewMode(EmptyView.MODE.CONNECTION_ERROR);
                            removeProgressAndUnblockScreen();
                        } else {
                            showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_ORDER, DIALOG_TAG_SWITCH_TO_NON_VALID_STATE);
                        }
                    }
                });


        // A data error still continues the chain with no services available
        // (AvailableActions.None); only a network error stops it with a retry dialog, whose cancel
        // also continues with none.
        addRequest(VolleyManager.INSTANCE.getServicesAvailabilityRequest(),
                new OnResponseListenerVolley<AdditionalServicesAvailabilityBean, ServicesAvailabilityError>() {
                    @Override
                    public void onSuccess(AdditionalServicesAvailabilityBean response) {
                        performRequestAfterGetServicesAvailability(response);
                    }

                    @Override
                    public void onDataError(ServicesAvailabilityError volleyError) {
                        performRequestAfterGetServicesAvailability();
                    }

                    @Override
                    public void onNetworkError(NetworkError networkError) {
                        showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_SERVICES_AVAILABILITY,
                                DIALOG_TAG_CANCEL_RELOAD_SERVICES_AVAILABILITY);
                    }
                });

        // Stores the sessions and refreshes chat and exchange states. If the user had asked to
        // start an exchange or refund, a permitted request switches to SELECT_TICKET and a refused
        // one clears the type and explains; without such a wish this is the end of an ordinary
        // load.
        addRequest(VolleyManager.INSTANCE.getChatSessionsListRequest(),
                new OnResponseListenerDeserialization<ArrayList<ChatSessionData>, CommonUnknownError>() {
                    @Override
                    public void onSuccess(ArrayList<ChatSessionData> data) {
                        mExchangesHelper.setChatSessions(data);
                        mFlightsOrderItemsHelper.updateChatSessionsAndExchangesStates();
                        if (mExchangesHelper.hasUserWantedToCreateChat()) {
                            if (mExchangesHelper.canInitiateRequest()) {
                                switchToSelectTickets();
                                removeProgressAndUnblockScreen();
                            } else {
                                mExchangesHelper.setChatSessionType(null);
                                updateListItems();
                                updateFooterContainer();
                                scrollToCurrentChatWithExplanation();
                                removeProgressAndUnblockScreen();
                            }
                        } else {
                            silentlyUpdateOrderInfo();
                        }
                    }

                    // An error while starting a chat shows a dialog whose tag clears the chat
                    // type; during an ordinary load the error is ignored and the screen is drawn
                    // anyway.
                    @Override
                    public void onDataError(BaseDeserializerError<CommonUnknownError> error) {
                        final boolean hasBeforeDataSourceAuth = mExchangesHelper.hasUserWantedToCreateChat();
                        if (hasBeforeDataSourceAuth) {
                            showDataErrorDialogAndUnblockScreen(error.getErrorMessage(),
                                    DIALOG_TAG_CANCEL_RELOAD_CHAT_SESSIONS_LIST);
                        } else {
                            silentlyUpdateOrderInfo();
                        }
                    }

                    @Override
                    public void onNetworkError(NetworkError networkError) {
                        // An auth error hands this same request and its params to authorize
                        // instead of failing; the hide, cancel and refund listeners below do the
                        // same.
                        if (networkError == NetworkError.AuthError) {
                            authorize(VolleyManager.INSTANCE.getChatSessionsListRequest(), getChatSessionParams());
                        } else {
                            final boolean hasBeforeDataSourceAuth = mExchangesHelper.hasUserWantedToCreateChat();
                            if (hasBeforeDataSourceAuth) {
                                showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_CHAT_SESSIONS_LIST,
                                        DIALOG_TAG_CANCEL_RELOAD_CHAT_SESSIONS_LIST);
                            } else {
                                silentlyUpdateOrderInfo();
                            }
                        }
                    }
                });

        // After the server hides the order, its rows are removed from both local tables by order
        // id, so neither the order list cache nor this screen's cache holds it, then the screen
        // closes with REQUEST_CODE_DELETE_ORDER.
        addRequest(VolleyManager.INSTANCE.getHideOrderRequest(),
                new OnResponseListenerVolley<HideOrderWrapper, HideOrderError>() {
                    @Override
                    public void onSuccess(HideOrderWrapper hideOrderBean) {
                        DatabaseFactory.INSTANCE.deleteByField("db_order_info_order_id", mFlightsOrderData.id(), OrderListFlightBean.class);
                        DatabaseFactory.INSTANCE.deleteByField("db_order_id", mFlightsOrderData.id(), FlightsOrderDataCache.class);

                        removeProgressAndUnblockScreen();
                        Toast.makeText(FlightsOrderActivity.this,
                                R.string.message_hide_order_complated, Toast.LENGTH_LONG).show();
                        setResult(REQUEST_CODE_DELETE_ORDER);
                        finishActivityWithUpdateOrderList();
                    }

                    @Override
                    public void onDataError(HideOrderError hideOrderError) {
                        showDataErrorDialogAndUnblockScreen(hideOrderError.getMessage(), "dialog_tag_finish_activity");
                    }

                    @Override
                    public void onNetworkError(NetworkError networkError) {
                        if (networkError == NetworkError.AuthError) {
                            authorize(VolleyManager.INSTANCE.getHideOrderRequest(),
                                    new HideOrderParams(mFlightsOrderData.id()));
                        } else {
                            showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_CONFIRM_HIDE_ORDER, "dialog_tag_finish_activity");
                        }
                    }
                });

        // Picks the price whose currency equals the cart currency, for example RUB and EUR prices
        // for a RUB cart give the RUB one; the last match wins, and with no match a PriceBean from
        // the no-argument constructor is shown. The dialog also gets the availability, passengers
        // and routes for check-in.
        addRequest(VolleyManager.INSTANCE.getCalculatePriceRequest(),
                new OnResponseListenerVolley<ArrayList<PriceBean>, CalculatePriceError>() {
                    @Override
                    public void onSuccess(ArrayList<PriceBean> priceBeans) {
                        PriceBean orderBean = new PriceBean();
                        for (PriceBean item : priceBeans) {
                            if (item.getCurrency() == mFlightsOrderData.cartState().currency()) {
                                orderBean = item;
                            }
                        }
                        OnlineCheckInPriceFragment dialogOnlineCheckInPrice =
                                OnlineCheckInPriceFragment.newInstance(
                                        R.string.titie_online_checkin,
                                        orderBean,
                                        mFlightsOrderItemsHelper.getAdditionalServicesAvailability().
                                                getOnlineCheckInAvailability(),
                                        mFlightsOrderItemsHelper.getAllPassengers(),
                                        mFlightsOrderData.cartState().currency(),
                                        mFlightsOrderItemsHelper.getRoutesDataForCheckIn());
                        dialogOnlineCheckInPrice.setOnlineCheckInPriceFragmentClickListener(mOnlineDialogListener);
                        dialogOnlineCheckInPrice.show(getFragmentManager(), OnlineCheckInPriceFragment.TAG);
                        removeProgressAndUnblockScreen();
                    }

                    @Override
                    public void onDataError(CalculatePriceError calculatePriceError) {
                        // InternalServiceError gets its own "no services" dialog; every data error
                        // here finishes the screen on OK.
                        if (calculatePriceError == CalculatePriceError.InternalServiceError) {
                            showCustomAlertDialog(R.string.dialog_title_no_services, calculatePriceError.getMessage(),
                                    R.string.button_ok, "dialog_tag_finish_activity", 0, null);
                            removeProgressAndUnblockScreen();
                        } else {
                            showDataErrorDialogAndUnblockScreen(calculatePriceError.getMessage(), "dialog_tag_finish_activity");
                        }
                    }

                    @Override
                    public void onNetworkError(NetworkError networkError) {
                        showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_CALCULATE_PRICE,
                                "dialog_tag_finish_activity");
                    }
                });

        // Progress is removed first; a changed price shows the old and new prices cast to int,
        // which drops any fraction (10499.7 becomes 10499), and an unchanged or null result goes
        // straight to payment.
        addRequest(VolleyManager.INSTANCE.getRepriceRequest(),
                new OnResponseListenerVolley<RepriceBean, CreateCartError>() {
                    @Override
                    public void onSuccess(RepriceBean repriceBean) {
                        removeProgressAndUnblockScreen();
                        if (repriceBean != null && repriceBean.isChanged()) {
                            PriceAndTimeDialogFragment dialog = PriceAndTimeDialogFragment.newInstance(R.string.title_dialog_reprice,
                                    (int) mFlightsOrderData.cartState().price(),
                                    (int) repriceBean.getNewPrice(),
                                    mFlightsOrderData.cartState().currency());
                            dialog.setOnPriceAndTimeDialogClickListener(mConfirmDialogListener);
                            dialog.show(getFragmentManager(), PriceAndTimeDialogFragment.TAG);
                        } else {
                            startFlightsPayReservationActivity();
                        }
                    }

                    @Override
                    public void onDataError(CreateCartError volleyError) {
                        showDataErrorDialogAndUnblockScreen(volleyError.getMessage(), DIALOG_TAG_RELOAD_ORDER);
                    }

                    @Override
                    public void onNetworkError(NetworkError networkError) {
                        showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_REPRICE, "dialog_tag_no_action");
                    }
                });

        // After a successful cancel the order is reloaded so the new status and buttons appear.
        addRequest(VolleyManager.INSTANCE.getCancelCartRequest(),
                new OnResponseListenerVolley<CancelCartWrapper, CancelCartError>() {
                    @Override
                    public void onSuccess(CancelCartWrapper cancelCartBean) {
                        loadDataFromService();
                    }

                    @Override
                    public void onDataError(CancelCartError cancelCartError) {
                        showDataErrorDialogAndUnblockScreen(cancelCartError.getMessage(), DIALOG_TAG_RELOAD_ORDER);
                    }

                    @Override
                    public void onNetworkError(NetworkError networkError) {
                        // Other network errors offer a retry through the confirm tag, which
                        // rebuilds the params, or mark the order as needing a reload.
                        if (networkError == NetworkError.AuthError) {
                            authorize(VolleyManager.INSTANCE.getCancelCartRequest(), getCancelCartParams());
                        } else {
                            showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_CANCEL_CART_CONFIRM,
                                    DIALOG_TAG_SWITCH_TO_NON_VALID_STATE);
                        }
                    }
                });
        addRequest(VolleyManager.INSTANCE.getCancelOrderRequest(),
                new OnResponseListenerVolley<CancelOrderWrapper, CancelOrderError>() {
                    @Override
                    public void onSuccess(CancelOrderWrapper response) {
                        loadDataFromService();
                    }

                    @Override
                    public void onDataError(CancelOrderError volleyError) {
                        showDataErrorDialogAndUnblockScreen(volleyError.getMessage(), DIALOG_TAG_RELOAD_ORDER);
                    }

                    @Override
                    public void onNetworkError(NetworkError networkError) {
                        if (networkError == NetworkError.AuthError) {
                            authorize(VolleyManager.INSTANCE.getCancelOrderRequest(),
                                    new CancelOrderParams(mFlightsOrderData.id()));
                        } else {
                            showInternetErrorDialogAndUnblockScreen(
                                    DIALOG_TAG_CANCEL_NOT_CART_ORDER_CONFIRM, DIALOG_TAG_SWITCH_TO_NON_VALID_STATE);
                        }
                    }
                });

        // Refund of several insurances one request at a time: success asks the helper for the next
        // order number, a data error calls getNextInsuranceOrderNumberToRefundAfterError instead,
        // and requestRefundInsurance ends the sequence when the helper returns null.
        addRequest(VolleyManager.INSTANCE.getRefundInsuranceRequest(),
                new OnResponseListenerVolley<RefundInsuranceWrapper, RefundInsuranceError>() {
                    @Override
                    public void onSuccess(RefundInsuranceWrapper refundInsuranceBean) {
                        requestRefundInsurance(mExchangesHelper.getNextInsuranceOrderNumberToRefund());
                    }

                    @Override
                    public void onDataError(RefundInsuranceError volleyError) {
                        requestRefundInsurance(mExchangesHelper.getNextInsuranceOrderNumberToRefundAfterError());
                    }

                    @Override
                    public void onNetworkError(NetworkError networkError) {
                        if (networkError == NetworkError.AuthError) {
                            authorize(VolleyManager.INSTANCE.getRefundInsuranceRequest(),
                                    new RefundInsuranceParams(mExchangesHelper.getCurrentInsuranceOrderNumberToRefund()));
                        } else {
                            showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_REFUND_INSURANCE, DIALOG_TAG_RELOAD_ORDER);
                        }
                        showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_REFUND_INSURANCE,
                                DIALOG_TAG_CANCEL_RELOAD_REFUND_INSURANCE);
                    }
                });
        // Refunds all selected insurances in one request; success shows the summary stored by
        // refundSelectedInsurances, whose OK reloads the order, and returns the screen to NORMAL.
        addRequest(VolleyManager.INSTANCE.getRefundInsuranceV2Request(),
                new OnResponseListenerDeserialization() {
                    @Override
                    public void onSuccess(Serializable response) {
                        showActionWarningDialogAndBlockScreen(new AwadSpannableStringBuilder(getApplicationContext())
                                        .append(R.string.message_insurances_refund_sum_prefix).space()
                                        .append(mExchangesHelper.getRefundedSummaryText()).space()
                                        .append(R.string.message_insurances_refund_sum_postfix).build(), R.string.button_ok,
                                DIALOG_TAG_RELOAD_ORDER, 0, null);
                        switchToNormal();
                    }

                    @Override
                    public void onDataError(BaseDeserializerError volleyError) {
                        showDataErrorDialogAndUnblockScreen(CommonUnknownError.Unknown.getMessage(),
                                DIALOG_TAG_RELOAD_ORDER);
                    }

                    @Override
                    public void onNetworkError(NetworkError networkError) {
                        if (networkError == NetworkError.AuthError) {
                            authorize(VolleyManager.INSTANCE.getRefundInsuranceV2Request(),
                                    new RefundV2InsuranceParams(mExchangesHelper.getInsurancesToRefund()));
                        } else {
                            showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_REFUND_INSURANCE,
                                    DIALOG_TAG_CANCEL_RELOAD_REFUND_INSURANCE);
                        }
                    }
                });
        // A saved online check-in cart reloads the order so the new cart appears; failures remove
        // progress and offer a reload.
        addRequest(VolleyManager.INSTANCE.getGetSaveCartRequest(),
                new OnResponseListenerVolley<String, SaveCartError>() {
                    @Override
                    public void onSuccess(String s) {
                        removeProgressAndUnblockScreen();
                        loadDataFromService();
                    }

                    @Override
                    public void onDataError(SaveCartError saveCartError) {
                        showDataErrorDialogAndUnblockScreen(saveCartError.getMessage(), DIALOG_TAG_RELOAD_ORDER);
                        removeProgressAndUnblockScreen();
                    }

                    @Override
                    public void onNetworkError(NetworkError networkError) {
                        removeProgressAndUnblockScreen();
                        showInternetErrorDialog(DIALOG_TAG_RELOAD_ORDER);
                    }
                });
    }

    /**
     * Second link of the load chain: availability is requested only when services can still
     * change, otherwise the chain continues as if none were available.
     */
    private void performRequestAfterOrder() {
        if (canChangeAdditionalServices()) {
            requestServicesAvailability();
        } else {
            performRequestAfterGetServicesAvailability();
        }
    }

    private void performRequestAfterGetServicesAvailability() {
        performRequestAfterGetServicesAvailability(new AdditionalServicesAvailabilityBean(AvailableActions.None));
    }

    /**
     * Stores availability, then for a paid order with auth data fetches chat sessions as the last
     * request; otherwise redraws at once.
     */
    private void performRequestAfterGetServicesAvailability(AdditionalServicesAvailabilityBean data) {
        mFlightsOrderItemsHelper.setAdditionalServicesAvailability(data);
        if (isFlightsOrderPayed() && SessionManager.hasDataForAuth()) {
            requestChatSessionsList();
        } else {
            silentlyUpdateOrderInfo();
        }
    }

    /**
     * Toolbar progress when an order is already shown, full-screen cancellable progress on a first
     * load; the reload flag is cleared because this request replaces the stale data.
     */
    private void requestOrderInfo() {
        setProgressAndBlockScreen(mFlightsOrderData != null ?
                ProgressMode.TOOLBAR : ProgressMode.FULL_SCREEN_CANCELLABLE);
        isNeedReloadOrderCache = false;
        VolleyManager.INSTANCE.getFlightOrderRequest(this).request(mFlightsOrderParams);
    }

    /**
     * The list size rather than the order decides the progress style here, since the order may be
     * loaded but not yet drawn.
     */
    private void requestServicesAvailability() {
        setProgressAndBlockScreen(mAdapter.getItemCount() > 0 ?
                ProgressMode.TOOLBAR : ProgressMode.FULL_SCREEN_CANCELLABLE);
        VolleyManager.INSTANCE.getServicesAvailabilityRequest().request(
                new ServicesAvailabilityParams(mFlightsOrderData.id()));
    }

    private void requestChatSessionsList() {
        setProgressAndBlockScreen(mAdapter.getItemCount() > 0 ?
                ProgressMode.TOOLBAR : ProgressMode.FULL_SCREEN_CANCELLABLE);
        VolleyManager.INSTANCE.getChatSessionsListRequest().request(getChatSessionParams());
    }

    /**
     * Needs the main cart id; the response handler decides whether the user must confirm a new
     * price before payment.
     */
    private void requestReprice() {
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
        VolleyManager.INSTANCE.getRepriceRequest().request(new RepriceParams(mFlightsOrderData.cartState().cartId()));
    }

    private void requestHideOrder() {
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
        VolleyManager.INSTANCE.getHideOrderRequest().request(new HideOrderParams(mFlightsOrderData.id()));
    }

    /**
     * Keeps the old order on screen but swaps the footer buttons for the reload hint, so exchange,
     * refund and delete are not offered on data the last reload could not confirm.
     */
    private void switchOrderToNonValidState() {
        isNeedReloadOrderCache = true;
        updateFooterContainer();
        removeProgressAndUnblockScreen();
    }

    private void requestCancelNotCartOrder() {
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
        VolleyManager.INSTANCE.getCancelOrderRequest().request(
                new CancelOrderParams(mFlightsOrderData.id()));
    }

    /**
     * The confirmation dialog blocked the screen, so when no cart qualifies the screen is only
     * unblocked and no request is sent.
     */
    private void requestCancelCart() {
        final CancelCartParams params = getCancelCartParams();
        if (params != null) {
            setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
            VolleyManager.INSTANCE.getCancelCartRequest().requestPost(params);
        } else {
            removeProgressAndUnblockScreen();
        }
    }

    /**
     * Builds one save-cart entry per passenger and direction from the online check-in availability
     * and posts them for the main cart: New entries add check-in, Delete entries carry the order
     * number of the existing check-in to remove.
     */
    private void requestSaveCartForOnline(SaveCartOrderDetails.Action action) {
        String sPaySystemTag = mFlightsOrderData.cartState().paySystemTagRaw();
        List<SaveCartOrderDetails> saveCartOrderDetails = new ArrayList<>();
        if (action.equals(SaveCartOrderDetails.Action.New)) {
            for (OnlineCheckInBean item : mFlightsOrderItemsHelper.getAdditionalServicesAvailability()
                    .getOnlineCheckInAvailability().getOnlineCheckInBeans()) {
                for (OnlineCheckInBean.AvailableDirection direction : item.availableDirections) {
                    for (PassengerData data : direction.passengerData) {
                        OnlineCheckInSaveCartBean newCheckinSaveCart = new OnlineCheckInSaveCartBean(
                                mFlightsOrderData.id(),
                                data,
                                direction.tripsIds,
                                sPaySystemTag
                        );
                        saveCartOrderDetails.add(new SaveCartOrderDetails(
                                ServiceKeyType.OnlineCheckin,
                                SaveCartOrderDetails.Action.New,
                                null,
                                newCheckinSaveCart,
                                com.evtetec.android.common.utils.Environment.isInsuranceTest()));
                    }
                }
            }
        } else {
            for (OnlineCheckInBean item : mFlightsOrderItemsHelper.getAdditionalServicesAvailability()
                    .getOnlineCheckInAvailability().getOnlineCheckInBeans()) {
                for (OnlineCheckInBean.AvailableDirection direction : item.availableDirections) {
                    for (PassengerData data : direction.passengerData) {
                        // Each passenger and direction is paired with the editable check-in of the
                        // same document number whose first trip is in the direction; a passenger
                        // without one has nothing to remove.
                        String orderNumber = null;
                        for (OnlineCheckInData checkIn : mFlightsOrderData.additionalServices().editableOnlineCheckIn()) {
                            if (checkIn.insured().passportNumber().equals(data.passportNumber)
                                    && direction.tripsIds.contains(checkIn.trips().get(0).tripId())) {
                                // If several check-ins match, the order number of the last one
                                // found is used.
                                orderNumber = checkIn.orderNumber();
                            }
                        }
                        if (orderNumber == null) {
                            continue;
                        }
                        OnlineCheckInSaveCartBean newCheckinSaveCart = new OnlineCheckInSaveCartBean(
                                mFlightsOrderData.id(),
                                data,
                                direction.tripsIds,
                                sPaySystemTag
                        );
                        saveCartOrderDetails.add(new SaveCartOrderDetails(
                                ServiceKeyType.OnlineCheckin,
                                SaveCartOrderDetails.Action.Delete,
                                orderNumber,
                                newCheckinSaveCart,
                                com.evtetec.android.common.utils.Environment.isInsuranceTest()));
                    }
                }
            }
        }
        // Both actions are posted against the main cart's id, and the success handler reloads the
        // order.
        SaveCartParams params = new SaveCartParams(mFlightsOrderData.cartState().cartId(), saveCartOrderDetails);
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
        VolleyManager.INSTANCE.getGetSaveCartRequest().requestPost(params);
    }

    /**
     * Posts the check-in data for the current cart with the order id; the response opens the price
     * dialog, and isNewCartOnline decides what accepting it does.
     */
    private void requestCalculatePrice() {
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
        CalculatePriceParamsOld healthData = new CalculatePriceParamsOld(mFlightsOrderItemsHelper.getDataForOnlineCheckInAddInCurrentCart()
                , mFlightsOrderData.id());
        VolleyManager.INSTANCE.getCalculatePriceRequest().requestPost(healthData, null);
    }

    /**
     * Picks the cart to cancel: the main cart if it waits for payment, otherwise the first
     * non-null editable group in the order insurances, travel insurances, online check-in, avia
     * ancillary. Only that one group is checked, so editable insurances that are not
     * WaitingForPayment give null without a look at later groups; for online check-in the first
     * entry's cart decides.
     */
    private CancelCartParams getCancelCartParams() {
        if (mFlightsOrderData.cartState().status() == FlightsOrderData.FlightsOrderStatus.WaitingForPayment) {
            return new CancelCartParams(mFlightsOrderData.cartState().cartId());
        } else if (mFlightsOrderData.additionalServices().editableInsurances() != null) {
            if (mFlightsOrderData.additionalServices().editableInsurances().cartState().status() ==
                    FlightsOrderData.FlightsOrderStatus.WaitingForPayment) {
                return new CancelCartParams(mFlightsOrderData.additionalServices().editableInsurances().cartState().cartId());
            }
        } else if (mFlightsOrderData.additionalServices().editableTravelInsurances() != null) {
            if (mFlightsOrderData.additionalServices().editableTravelInsurances().cartState().status() ==
                    FlightsOrderData.FlightsOrderStatus.WaitingForPayment) {
                return new CancelCartParams(mFlightsOrderData.additionalServices().editableTravelInsurances().
                        cartState().cartId());
            }
        } else if (mFlightsOrderData.additionalServices().editableOnlineCheckIn() != null) {
            if (mFlightsOrderData.additionalServices().editableOnlineCheckIn()
                    .get(0).cartState().status() == FlightsOrderData.FlightsOrderStatus.WaitingForPayment) {
                return new CancelCartParams(mFlightsOrderData.additionalServices().editableOnlineCheckIn().
                        get(0).cartState().cartId());
            }
        } else if (mFlightsOrderData.additionalServices().editableAviaAncillary() != null) {
            if (mFlightsOrderData.additionalServices().editableAviaAncillary().cartState().status() ==
                    FlightsOrderData.FlightsOrderStatus.WaitingForPayment) {
                return new CancelCartParams(mFlightsOrderData.additionalServices().editableAviaAncillary().
                        cartState().cartId());
            }
        }
        return null;
    }

    /**
     * A non-null number posts the next single refund; null ends the sequence with an error dialog
     * if any refund failed or the summary dialog otherwise, both reloading the order on OK, and
     * the refund state is cleared.
     */
    private void requestRefundInsurance(String orderNumber) {
        if (orderNumber != null) {
            setProgressMode(ProgressMode.FULL_SCREEN);
            VolleyManager.INSTANCE.getRefundInsuranceRequest().requestPost(
                    new RefundInsuranceParams(orderNumber));
        } else {
            if (mExchangesHelper.wasErrorDuringRefund()) {
                showDataErrorDialogAndUnblockScreen(CommonUnknownError.Unknown.getMessage(), DIALOG_TAG_RELOAD_ORDER);
            } else {
                showActionWarningDialogAndBlockScreen(new AwadSpannableStringBuilder(this)
                                .append(R.string.message_insurances_refund_sum_prefix).space()
                                .append(mExchangesHelper.getRefundedSummaryText()).space()
                                .append(R.string.message_insurances_refund_sum_postfix).build(),
                        R.string.button_ok, DIALOG_TAG_RELOAD_ORDER, 0, null);
            }
            mExchangesHelper.clearInsuranceRefundInfo();
        }
    }

    /**
     * Sends every id in one request; progress stays full-screen until the listener shows its
     * dialog.
     */
    private void requestRefundInsuranceV2(final ArrayList<String> insurancesIds) {
        setProgressMode(ProgressMode.FULL_SCREEN);
        RefundV2InsuranceParams params = new RefundV2InsuranceParams(insurancesIds);
        VolleyManager.INSTANCE.getRefundInsuranceV2Request().request(params);

    }


    /**
     * super handles its own tags first; tags not listed here do nothing in this switch.
     */
    @Override
    protected void onDialogButtonClick(String tag, Bundle extras) {
        super.onDialogButtonClick(tag, extras);
        switch (tag) {
            case DIALOG_TAG_RELOAD_ORDER:
                loadDataFromService();
                break;
            case DIALOG_TAG_CANCEL_CART_CONFIRM:
                requestCancelCart();
                break;
            case DIALOG_TAG_REQUEST_CANCEL_ONLINE_CHECKIN:
                requestSaveCartForOnline(SaveCartOrderDetails.Action.Delete);
                break;
            // The remove-check-in dialog blocked the screen, so cancelling it unblocks before
            // returning to NORMAL.
            case DIALOG_TAG_CANCEL_CANCEL_ONLINE_CHECKIN:
                removeProgressAndUnblockScreen();
                switchToNormal();
                break;
            // Retrying any insurance refund uses the single-request version with the stored ids.
            case DIALOG_TAG_RELOAD_REFUND_INSURANCE:
                requestRefundInsuranceV2(mExchangesHelper.getInsurancesToRefund());
                break;
            case DIALOG_TAG_CANCEL_RELOAD_REFUND_INSURANCE:
                mExchangesHelper.clearInsuranceRefundInfo();
                loadDataFromService();
                break;
            case DIALOG_TAG_CANCEL_NOT_CART_ORDER_CONFIRM:
                requestCancelNotCartOrder();
                break;
            case DIALOG_TAG_INSURANCE_REFUND_CONFIRM_OK:
                refundSelectedInsurances();
                break;
            case DIALOG_TAG_CONFIRM_HIDE_ORDER:
                requestHideOrder();
                break;
            case DIALOG_TAG_RELOAD_REPRICE:
                requestReprice();
                break;
            case DIALOG_TAG_RELOAD_CHAT_SESSIONS_LIST:
                requestChatSessionsList();
                break;
            // Leaving the chat-sessions error drops the user's exchange or refund wish, so later
            // chat loads count as ordinary ones.
            case DIALOG_TAG_CANCEL_RELOAD_CHAT_SESSIONS_LIST:
                mExchangesHelper.setChatSessionType(null);
                break;
            case DIALOG_TAG_RELOAD_SERVICES_AVAILABILITY:
                requestServicesAvailability();
                break;
            // Skipping the availability retry continues the chain with no services available.
            case DIALOG_TAG_CANCEL_RELOAD_SERVICES_AVAILABILITY:
                performRequestAfterGetServicesAvailability();
                break;
            case DIALOG_TAG_SWITCH_TO_NON_VALID_STATE:
                switchOrderToNonValidState();
                break;
            case DIALOG_TAG_SWITCH_TO_NORMAL:
                switchToNormal();
                break;
            case DIALOG_TAG_RELOAD_CALCULATE_PRICE:
                requestCalculatePrice();
                break;
            case DIALOG_SHOW_SYSTEM_PERMISSIONS:
                requestCalendarPermissions();
                break;
            // Opens this app's details page in system settings, where a permission the system will
            // no longer prompt for can be granted; it is started for result with
            // REQUEST_CODE_APP_SETTINGS.
            case DIALOG_REQUEST_PERMISSIONS_SETTINGS:
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + getPackageName()));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, RequestAndResultCodes.REQUEST_CODE_APP_SETTINGS);
                break;
        }
    }

    /**
     * Collects the segments of every air company that still has an unrefunded ticket, walking
     * companies and segments backwards, then exports from the last index down. For companies A
     * (a0, a1) and B (b0) the list is b0, a1, a0, so export starts with a0, then a1, then b0, the
     * original order; each step runs through addEvent and onActivityResult.
     */
    private void addCalendar() {
        segments = new ArrayList<>();
        if (checkElementsNotBlocked()) {
            if (mCurrentMode == Mode.NORMAL) {
                if (mFlightsOrderData != null) {
                    int count = 0;
                    for (int i = mFlightsOrderData.airCompanies().size() - 1; i >= 0; i--) {
                        for (int j = mFlightsOrderData.airCompanies().get(i).tickets().size() - 1; j >= 0; j--) {
                            if (mFlightsOrderData.airCompanies().get(i).tickets().get(j).successRefundDate() == null) {
                                count++;
                            }
                        }
                        // Segments are added only for a company with an unrefunded ticket, and the
                        // count is reset so the next company is judged on its own tickets.
                        if (count > 0) {
                            for (int j = mFlightsOrderData.airCompanies().get(i).segments().size() - 1; j >= 0; j--) {
                                segments.add(mFlightsOrderData.airCompanies().get(i).segments().get(j));
                            }
                            count = 0;
                        }
                        segmentsCount = segments.size() - 1;
                    }
                    // The first export uses the last index; the rest follow one per calendar
                    // result in onActivityResult.
                    FlightsOrderData.Segment segment = segments.get(segmentsCount);
                    addEvent(segment);
                } else {
                    showDataErrorDialogAndUnblockScreen(com.evtetec.android.R.string.message_error_unknown, com.evtetec.android.main.flights.orders.FlightsOrderActivity.DIALOG_TAG_RELOAD_ORDER);
                }
            }
        }
    }

    /**
     * Without WRITE_CALENDAR it requests calendar permissions, and a grant restarts the export
     * from addCalendar; otherwise it records the last event id and opens the system insert screen
     * prefilled from FlightsOrderCalendarHelper with a 120-minute reminder.
     */
    private void addEvent(FlightsOrderData.Segment segment) {

        FlightsOrderCalendarHelper calendarHelper = new FlightsOrderCalendarHelper(getApplicationContext(), segment);
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_CALENDAR)
                != PackageManager.PERMISSION_GRANTED) {
            requestCalendarPermissions();
        } else {
            currentLastEventID = FlightsOrderCalendarHelper.getLastEventId(getContentResolver());
            startActivityForResult(new Intent(Intent.ACTION_INSERT)
                    .setData(CalendarContract.Events.CONTENT_URI)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendarHelper.getBeginTime())
                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calendarHelper.getEndTime())
                    .putExtra(CalendarContract.Events.TITLE, calendarHelper.getTitle())
                    .putExtra(CalendarContract.Events.DESCRIPTION, calendarHelper.getDescription())
                    .putExtra(CalendarContract.Events.EVENT_LOCATION, calendarHelper.getLocation())
                    .putExtra(CalendarContract.Reminders.MINUTES, 120)
                    .putExtra(CalendarContract.Events.EVENT_TIMEZONE, calendarHelper.getTimeZone())
                    .putExtra(CalendarContract.Events.HAS_ALARM, 1), CALENDAR_REQUEST_CODE);
        }

    }

    private void requestCalendarPermissions() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Only the first result, READ_CALENDAR in the requested array, is checked. On denial the
     * dialog offers a retry when the system would still show a rationale, and the settings page
     * otherwise.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    addCalendar();
                } else {
                    boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.WRITE_CALENDAR) || ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.READ_CALENDAR);

                    showCustomAlertDialog(0,
                            shouldShowRequestPermissionRationale ? R.string.message_request_calendar_permissions : R.string.message_request_calendar_permissions_from_settings,
                            shouldShowRequestPermissionRationale ? R.string.button_retry : R.string.button_settings,
                            shouldShowRequestPermissionRationale ? DIALOG_SHOW_SYSTEM_PERMISSIONS : DIALOG_REQUEST_PERMISSIONS_SETTINGS,
                            R.string.button_cancel, DIALOG_REQUEST_PERMISSIONS_CANCEL);
                }
            }
        }
    }

    public FlightsOrderData getFlightsOrderData() {
        return mFlightsOrderData;
    }

    /**
     * A Completed cart status is what counts as paid throughout this class.
     */
    private boolean isFlightsOrderPayed() {
        return mFlightsOrderData.cartState().status() == FlightsOrderData.FlightsOrderStatus.Completed;
    }

    private boolean isFlightsOrderCancelled() {
        return mFlightsOrderData.cartState().status() == FlightsOrderData.FlightsOrderStatus.Canceled;
    }

    /**
     * Paid or cancelled orders can be hidden; the footer with the delete, exchange and refund
     * buttons appears only for them.
     */
    private boolean isFlightsOrderCanBeHided() {
        return mFlightsOrderData != null && (isFlightsOrderPayed() || isFlightsOrderCancelled());
    }

    private void switchToSelectTickets() {
        mCurrentMode = Mode.SELECT_TICKET;
        updateViewFromSource();
    }

    private void switchToTicketDetailInfo(String subAirCompany) {
        mCurrentMode = Mode.TICKET_DETAILS;
        mFlightsOrderItemsHelper.updateSubAirCompanyForShowDetailsInfo(subAirCompany);
        updateViewFromSource();
    }

    /**
     * Clears the selection belonging to the mode being left, and for SELECT_TICKET also the chat
     * type, so a later chat load is not taken as a new exchange or refund wish.
     */
    private void switchToNormal() {
        if (mCurrentMode == Mode.SELECT_TICKET) {
            mFlightsOrderItemsHelper.clearSelectedTickets();
            mExchangesHelper.setChatSessionType(null);
        } else if (mCurrentMode == Mode.REFUND_INSURANCES || mCurrentMode == Mode.REFUND_TRAVEL_INSURANCES) {
            mFlightsOrderItemsHelper.clearSelectedInsurances(mCurrentMode);
        }
        mCurrentMode = Mode.NORMAL;
        updateViewFromSource();
    }

    private void switchToRefundInsurances() {
        mCurrentMode = Mode.REFUND_INSURANCES;
        updateViewFromSource();
    }

    private void switchToRefundTravelInsurances() {
        mCurrentMode = Mode.REFUND_TRAVEL_INSURANCES;
        updateViewFromSource();
    }

    /**
     * The single menu item copies the number; the clipboard helper gets both the text as shown and
     * a copy with every space removed, for example "123 456" and "123456".
     */
    private void showPopupMenu(View v, final String textToCopy) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.inflate(R.menu.menu_popup_copy);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                CommonUtils.putStringIntoClipboard(FlightsOrderActivity.this, textToCopy,
                        textToCopy.replaceAll(" ", ""));
                return true;
            }
        });
        popupMenu.show();
    }

    private void scrollToPosition(int position) {
        mRecyclerView.smoothScrollToPosition(position);
    }

    private void scrollToTop() {
        scrollToPosition(0);
    }

    /**
     * Shows why a new exchange or refund request cannot be made and scrolls to the top of the
     * list.
     */
    private void scrollToCurrentChatWithExplanation() {
        showToast(R.string.message_warning_cannot_create_new_request);
        scrollToTop();
    }

    private ChatSessionsListParams getChatSessionParams() {
        return new ChatSessionsListParams(mFlightsOrderData.id());
    }

    /**
     * Stores the ids, starting position 0, the formatted total and a clear error flag before the
     * request, so the success dialog and any retry read them from the helper.
     */
    private void refundSelectedInsurances() {
        mExchangesHelper.setInsurancesToRefund((java.util.ArrayList<String>) mFlightsOrderItemsHelper.getSelectedInsurances(),
                0, calcTotalSumInsurance(mFlightsOrderItemsHelper.getSelectedInsurances()), false);
        requestRefundInsuranceV2(mFlightsOrderItemsHelper.getSelectedInsurances());
    }

    /**
     * Sums the given insurances per currency through the order's additional services; an empty
     * result becomes zero in the cart currency. Each sum is rounded and printed with its currency
     * symbol, comma-separated in the map's iteration order, so 1200.6 and 30.2 in two currencies
     * become 1201 and 30 with their symbols.
     */
    private CharSequence calcTotalSumInsurance(ArrayList<String> ids) {
        Map<Currency, Float> sums = mFlightsOrderData.additionalServices().getPricesForInsurances(ids);
        if (sums.size() == 0) {
            sums.put(mFlightsOrderData.cartState().currency(), 0f);
        }

        AwadSpannableStringBuilder stringBuilder = new AwadSpannableStringBuilder(this);
        int i = 0;
        for (Currency c : sums.keySet()) {
            stringBuilder.appendPriceWithCurrencySymbol(Math.round(sums.get(c)), c);
            if (i < sums.size() - 1) {
                stringBuilder.comma();
            }
            i++;
        }
        return stringBuilder.build();
    }

    /**
     * Handles results from the calendar, chat and purchase screens. For RESULT_OK a reload key in
     * the data wins over the request code; chat results return a session type that either opens
     * that chat or is stored before a reload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // A confirmed calendar insert reuses the reload hint view to show the calendar text
            // and hides the buttons.
            if (requestCode == CALENDAR_REQUEST_CODE) {
                mTextReloadCache.setText(com.evtetec.android.R.string.calendar_additional_text);
                mTextReloadCache.setVisibility(View.VISIBLE);
                mFooterItemsContainer.setVisibility(View.VISIBLE);
                mFooterButtons.setVisibility(View.GONE);
            }
            if (data != null) {
                if (data.getExtras().containsKey(EXTRAS_KEY_RELOAD_ORDER)) {
                    if (data.getExtras().containsKey(EXTRAS_KEY_BOOKING_ERROR)) {
                        showActionWarningDialog(data.getExtras().getInt(EXTRAS_KEY_BOOKING_ERROR),
                                R.string.button_ok, DIALOG_TAG_RELOAD_ORDER);
                    } else {
                        switchToNormal();
                        loadDataFromService();
                    }
                } else {
                    switch (requestCode) {
                        case ChatInitSessionActivity.REQUEST_CODE:
                            if (data.getExtras().containsKey(EXTRAS_KEY_CHAT_SESSION_TYPE)) {
                                switchToNormal();
                                startChatActivity((ChatSessionType) data.getExtras().
                                        getSerializable(EXTRAS_KEY_CHAT_SESSION_TYPE));
                            }
                            break;
                        case ChatActivity.REQUEST_CODE:
                            if (data.getExtras().containsKey(EXTRAS_KEY_CHAT_SESSION_TYPE)) {
                                mExchangesHelper.setChatSessionType((ChatSessionType) data.getExtras().
                                        getSerializable(EXTRAS_KEY_CHAT_SESSION_TYPE));
                                loadDataFromService();
                            }
                            break;
                    }

                }
            }
        }
        // Runs for every result code; a changed last event id is taken to mean an event was saved,
        // and then the next segment, if any, is exported.
        if (requestCode == CALENDAR_REQUEST_CODE) {
            if (FlightsOrderCalendarHelper.getLastEventId(getContentResolver()) != currentLastEventID) {
                mTextReloadCache.setText(com.evtetec.android.R.string.calendar_additional_text);
                mTextReloadCache.setVisibility(View.VISIBLE);
                mFooterItemsContainer.setVisibility(View.VISIBLE);
                mFooterButtons.setVisibility(View.GONE);
            }
            segmentsCount--;
            if (segmentsCount >= 0) {
                FlightsOrderData.Segment segment = segments.get(segmentsCount);
                addEvent(segment);
            }

        }
    }

    /**
     * Opens payment for the main order, identified by its id alone.
     */
    private void startFlightsPayReservationActivity() {
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("key_payment_booking_extra",
                new PaymentBookingData(mFlightsOrderData.id()));
        startActivity(intent);
    }

    private void startTicketReceiptActivity(FlightsOrderData.TicketReceipt ticketReceipt) {
        Intent intent = new Intent(this, FlightTicketReceiptActivity.class);
        intent.putExtra("extras_key_order_number", mFlightsOrderData.number());
        intent.putExtra("extras_key_ticket_receipt", ticketReceipt);
        startActivity(intent);
    }

    private void startFareRulesActivity(ArrayList<FareRulesDirectionBean> directions) {
        Intent intent = new Intent(this, TermsActivity.class);
        intent.putExtra("extra_rules_order_directions", directions);
        startActivity(intent);
    }

    /**
     * Passes the chosen chat type and the selected tickets; a returned chat type opens that chat
     * after a switch back to NORMAL.
     */
    private void startInitiationChatRequestActivity() {
        Intent intent = new Intent(this, ChatInitSessionActivity.class);
        intent.putExtra("extras_key_order_id", mFlightsOrderData.id());
        intent.putExtra("extras_key_order_number", mFlightsOrderData.number());
        intent.putExtra(EXTRAS_KEY_CHAT_SESSION_TYPE, mExchangesHelper.getChatSessionType());
        intent.putExtra(EXTRAS_KEY_SELECTED_TICKETS, mFlightsOrderItemsHelper.getSelectedTickets());
        startActivityForResult(intent, ChatInitSessionActivity.REQUEST_CODE);
    }

    /**
     * Opens the chat for the given type; a chat type in its result is stored and triggers a
     * reload.
     */
    private void startChatActivity(ChatSessionType chatSessionType) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("extras_key_order_id", mFlightsOrderData.id());
        intent.putExtra("extras_key_order_number", mFlightsOrderData.number());
        intent.putExtra(EXTRAS_KEY_CHAT_SESSION_TYPE, chatSessionType);
        startActivityForResult(intent, ChatActivity.REQUEST_CODE);
    }

    private void startOnlineTermsActivity() {
        Intent intent = new Intent(this, OnlineCheckInInfoActivity.class);
        intent.putExtra("extra_package_type", InsurancePackageName.OnlineCheckin);
        intent.putExtra("extra_class_order", mFlightsOrderItemsHelper.
                getAdditionalServicesAvailability().getOnlineCheckInAvailability());
        startActivity(intent);
    }

    private void startPayForExchangeActivity(FlightsOrderData.Ticket ticket) {
        Intent intent = new Intent(this, PayForExchangeActivity.class);
        intent.putExtra("extras_key_order_number", mFlightsOrderData.number());
        intent.putExtra("extras_key_ticket", ticket);
        intent.putExtra("extras_key_current_segments",
                mFlightsOrderData.getCurrentSegmentsForTicket(ticket));
        intent.putExtra("extras_key_email", mFlightsOrderData.email());
        intent.putExtra("extras_key_phone_data", mFlightsOrderData.phone());
        startActivityForResult(intent, PayForExchangeActivity.REQUEST_CODE);
    }

    private void startEditInsuranceActivity(Bundle extra) {
        Intent intent = new Intent(this, InsuranceSaveCartActivity.class);
        intent.putExtras(extra);
        startActivityForResult(intent, InsuranceSaveCartActivity.REQUEST_CODE);
    }

    private void startEditAviaAncillaryActivity(Bundle extra) {
        Intent intent = new Intent(this, OrderFlightsAdditionalServiceActivity.class);
        intent.putExtras(extra);
        startActivityForResult(intent, RequestAndResultCodes.FLIGHTS_ORDER_ADDITIONAL_SEVICES_ACTIVITY);
    }

    private void startAddNewCartInsurancesActivity(Bundle extras) {
        Intent intent = new Intent(this, InsuranceCreateAdditionalCartActivity.class);
        intent.putExtras(extras);
        startActivityForResult(intent, RequestAndResultCodes.INSURANCE_CREATE_ADDITIONAL_CART_ACTIVITY);
    }

    /**
     * A new online check-in cart goes straight to the payment screen with the bundle from the
     * items helper.
     */
    private void startAddNewCartOnlineCheckInActivity(Bundle extras) {
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtras(extras);
        startActivityForResult(intent, RequestAndResultCodes.FLIGHTS_BUY_ADDITIONAL_SERVICES);
    }

    private void startAddNewCartTravelInsurancesActivity(Bundle extra) {
        Intent intent = new Intent(this, TravelInsuranceCreateCartActivity.class);
        intent.putExtras(extra);
        intent.putExtra("extra_current_mode", true);
        startActivityForResult(intent, TravelInsuranceCreateCartActivity.REQUEST_CODE);
    }

    private void startEditTravelInsurancesActivity(Bundle extra) {
        Intent intent = new Intent(this, TravelInsuranceSaveCartActivity.class);
        intent.putExtras(extra);
        startActivityForResult(intent, TravelInsuranceSaveCartActivity.REQUEST_CODE);
    }

    /**
     * Cart id and order number are passed only for an issued insurance.
     */
    private void startInsurancePolicyActivity(InsuranceData item) {
        Intent intent = new Intent(this, InsurancePolicyActivity.class);
        intent.putExtra("extra_package_type", item.packageName());
        if (item.status() == InsuranceData.Status.Issued) {
            intent.putExtra("extra_cart_id", item.parentCartId());
            intent.putExtra("extra_order_number", item.orderNumber());
        }
        startActivity(intent);
    }

    /**
     * For an issued travel insurance the main cart id, the order number and the policy URL are
     * added.
     */
    private void startTravelInsurancePolicyActivity(TravelInsuranceData item) {
        Intent intent = new Intent(this, TravelInsurancePolicyActivity.class);
        intent.putExtra("extra_package_type", InsurancePackageName.TravelAbroadInsurance);
        intent.putExtra("class_name", item.insuranceClass());
        if (item.status() == TravelInsuranceData.Status.Issued) {
            intent.putExtra("extra_cart_id", mFlightsOrderData.cartState().cartId());
            intent.putExtra("extra_order_number", item.orderNumber());
            intent.putExtra("url_policy_pdf", item.urlPolicy());
        }
        startActivity(intent);
    }

    /**
     * Nothing opens when the order has no additional services or no group with items.
     */
    private void startPayForAdditionalServicesActivity() {
        Intent intent = new Intent(this, PaymentActivity.class);

        FlightsOrderAdditionalServicesData additionalServicesData = mFlightsOrderData.additionalServices();
        if (additionalServicesData != null) {
            PaymentPayReservedAdditionalServicesData paymentData = getPaymentPayReservedAdditionalServicesData(additionalServicesData);
            if (paymentData != null) {
                intent.putExtra("key_payment_reserved_additional_services_booking_extra", paymentData);
                startActivity(intent);
            }
        }

    }

    /**
     * Back leaves any selection mode first; only NORMAL closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (mCurrentMode != Mode.NORMAL) {
            switchToNormal();
        } else {
            finishActivityWithUpdateOrderList();
        }
    }

    private void finishActivityWithUpdateOrderList() {
        finish();
    }

    @Override
    protected void finishActivityByErrorDialogButton() {
        finishActivityWithUpdateOrderList();
    }

    /**
     * Builds payment data from the first editable group that has items, in the order insurances,
     * travel insurances, online check-in, avia ancillary, and returns null when none has items.
     * Each item becomes a typed entry in one CalculatePriceParams with format "JSON", paired with
     * that group's invoice number, cart id and pay system tag.
     */
    private PaymentPayReservedAdditionalServicesData getPaymentPayReservedAdditionalServicesData(FlightsOrderAdditionalServicesData additionalServicesData) {
        String invoiceNumber = null;
        String cartId = null;
        String paySystemTag = null;
        String paySystemTagRaw = null;
        ArrayList data = new ArrayList<>();
        CalculatePriceParams calculatePriceParams = null;

        FlightsOrderAdditionalServicesData.EditableInsurancesData insurances = additionalServicesData.editableInsurances();
        FlightsOrderAdditionalServicesData.EditableTravelInsurancesData travelInsurances = additionalServicesData.editableTravelInsurances();
        ArrayList<OnlineCheckInData> onlineCheckInsurances = additionalServicesData.editableOnlineCheckIn();
        FlightsOrderAdditionalServicesData.EditableAviaAncillaryData freaktimes = additionalServicesData.editableAviaAncillary();

        if (insurances != null && !insurances.insurances().isEmpty()) {
            for (InsuranceData item : insurances.insurances()) {
                // Insurance entries use passenger type "ADT", the insurance rate and package name,
                // and the ticket id the insurance belongs to.
                InsuranceDetails details = new InsuranceDetails(
                        null,
                        null,
                        null,
                        "ADT",
                        String.valueOf(item.rate()),
                        String.valueOf(item.packageName()),
                        mFlightsOrderData.id(),
                        item.ticketId());
                data.add(new InsuranceItem(ServiceKeyType.Insurance.name(), details));
            }
            invoiceNumber = insurances.cartState().invoiceNumber();
            cartId = insurances.cartState().cartId();
            paySystemTag = String.valueOf(insurances.cartState().paySystemTag());
            calculatePriceParams = new CalculatePriceParams(data, "JSON");
            return new PaymentPayReservedAdditionalServicesData(invoiceNumber, cartId, calculatePriceParams, paySystemTag);

        } else if (travelInsurances != null && !travelInsurances.travelInsurances().isEmpty()) {
            for (TravelInsuranceData item : travelInsurances.travelInsurances()) {

                Insured insured = new Insured(item.insured().firstName(), item.insured().lastName(),
                        item.insured().passportNumber(), item.insured().citizenship(),
                        TimeAkaJava8.formatToString(item.insured().birthDate(), TimeAkaJava8.Parse.yyyy_dash_MM_dash_dd),
                        null);
                String sDate = TimeAkaJava8.formatToString(item.startDate(), TimeAkaJava8.Format.yyyy_dash_MM_dash_dd);
                String eDate = TimeAkaJava8.formatToString(item.endDate(), TimeAkaJava8.Format.yyyy_dash_MM_dash_dd);

                Insurance insurance = new Insurance(sDate, eDate, item.sportType(), insured);

                // Coverage, risks and insurance class come from the current travel insurance
                // availability, using its first offer, rather than from the item itself.
                TravelAlfaStraBean travel = mFlightsOrderItemsHelper.
                        getAdditionalServicesAvailability().getTravelInsuranceAvailability().getTravelInsuranceInfo();

                Coverage coverage = new Coverage(
                        travel.getCoverageInfo().getCurrency().toString(),
                        Double.valueOf(travel.getCoverageInfo().getDailyRate()),
                        Double.valueOf(travel.getCoverageInfo().getDailyRateEur()),
                        travel.getCoverageInfo().getParValue(),
                        travel.getCoverageInfo().getSince(),
                        travel.getCoverageInfo().getTillHi(),
                        travel.getCoverageInfo().getTillLo(),
                        Integer.valueOf(travel.getCoverageInfo().getZone()));
                ArrayList<Coverage> coverageArrayList = new ArrayList<>();
                coverageArrayList.add(coverage);

                TravelAbroadInsurance insuranceOfferDetails = new TravelAbroadInsurance(coverageArrayList, travel.getTravelAbroadInsurance().get(0).getRisks(), travel.getTravelAbroadInsurance().get(0).getInsuranceClass());
                ArrayList<TravelAbroadInsurance> abroadInsuranceArrayList = new ArrayList<>();
                abroadInsuranceArrayList.add(insuranceOfferDetails);
                AlfaStra alfaStra = new AlfaStra(abroadInsuranceArrayList);
                Offer offer = new Offer(alfaStra);

                TravelAbroadInsuranceDetails insuranceDetails = new TravelAbroadInsuranceDetails(
                        offer, insurance, null, null, null,
                        null, null, null, mFlightsOrderData.id(), null, null);
                data.add(new TravelAbroadInsuranceItem(ServiceKeyType.TravelAbroadInsurance.name(), insuranceDetails));
            }
            invoiceNumber = travelInsurances.cartState().invoiceNumber();
            cartId = travelInsurances.cartState().cartId();
            paySystemTag = String.valueOf(travelInsurances.cartState().paySystemTag());

            calculatePriceParams = new CalculatePriceParams(data, "JSON");
            return new PaymentPayReservedAdditionalServicesData(invoiceNumber, cartId, calculatePriceParams, paySystemTag);

        } else if (onlineCheckInsurances != null && !onlineCheckInsurances.isEmpty()) {
            // Each check-in becomes one entry for its first trip; the invoice number, cart id and
            // raw pay system tag of the last item are the ones used.
            for (OnlineCheckInData item : onlineCheckInsurances) {
                Passenger passenger = new Passenger(item.insured().birthDate().toString(), item.insured().lastName(),
                        item.insured().firstName(), item.insured().passportNumber());
                ArrayList<String> tripIds = new ArrayList<>();
                tripIds.add(item.trips().get(0).tripId());
                OnlineCheckinDetails details = new OnlineCheckinDetails(tripIds, passenger,
                        null, null, null, null, mFlightsOrderData.id(), null, null, null);
                data.add(new OnlineCheckinItem(ServiceKeyType.OnlineCheckin.name(), details));
                invoiceNumber = item.cartState().invoiceNumber();
                cartId = item.cartState().cartId();
                paySystemTagRaw = item.cartState().paySystemTagRaw();
            }

            calculatePriceParams = new CalculatePriceParams(data, "JSON");
            return new PaymentPayReservedAdditionalServicesData(invoiceNumber, cartId, calculatePriceParams, paySystemTagRaw);
        } else if (freaktimes != null && !freaktimes.aviaAncillary().isEmpty()) {
            // The loop breaks after its first item, so the data holds a single baggage entry with
            // one ticket reference whose first argument is 0.
            for (AviaAncillaryData item : freaktimes.aviaAncillary()) {
                TicketRef ticketRef = new TicketRef(0, item.insured().birthDate().toString(), item.insured().lastName(),
                        item.insured().firstName(), item.insured().passportNumber(), item.insured().gender());
                ArrayList<TicketRef> ticketRefs = new ArrayList<>();
                ticketRefs.add(ticketRef);
                BaggageService baggageService = new BaggageService(item.id(), item.cachedId(), ticketRefs);
                ArrayList<BaggageService> services = new ArrayList<>();
                services.add(baggageService);
                AncillaryServices ancillaryServices = new AncillaryServices(services);
                AviaAncillaryDetails aviaAncillaryDetails = new AviaAncillaryDetails(ancillaryServices,
                        null, null, null, null, mFlightsOrderData.id(), null, null);
                data.add(new AviaAncillaryItem(ServiceKeyType.AviaAncillary.name(), aviaAncillaryDetails));
                invoiceNumber = freaktimes.cartState().invoiceNumber();
                cartId = freaktimes.cartState().cartId();
                paySystemTag = String.valueOf(freaktimes.cartState().paySystemTag());
                break;
            }

            calculatePriceParams = new CalculatePriceParams(data, "JSON");
            return new PaymentPayReservedAdditionalServicesData(invoiceNumber, cartId, calculatePriceParams, paySystemTag);
        }
        return null;
    }

    private void refreshData() {
        if (checkElementsNotBlockedWithoutMessage()) {
            if (mCurrentMode == Mode.NORMAL) {
                loadDataFromService(); // force reload
            }
        }
    }

}
