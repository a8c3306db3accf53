/*
 * Builds a developer settings screen that restores dozens of debug checkboxes, text fields and
 * spinners from PreferenceManager when it opens, and writes them back when the save menu item is
 * chosen. onCreate looks up each view, seeds it from its preference key with a per-key default,
 * and wires click handlers for one-shot actions: replacing stored payment cards, clearing database
 * tables or cookies, setting tip flags, and expanding or collapsing sections.
 * onOptionsItemSelected reads the same views back into the same keys, passes a non-empty host to
 * DevGraph, rebuilds the app's device data, and closes the screen. The view fields are the only
 * state the two methods share, so onCreate must run before any menu item is handled.
 */
package com.evtetec.android.developer;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.evtetec.android.App;
import com.evtetec.android.R;
import com.evtetec.android.basepages.BaseActivity;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.utils.Environment;
import com.evtetec.android.common.views.EditTextWithTitle;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.developer.di.DevGraph;
import com.evtetec.android.main.account.beans.BonusCardAirlineBean;
import com.evtetec.android.main.account.beans.PassengerBean;
import com.evtetec.android.main.account.notebook.refactor.PassengerCache;
import com.evtetec.android.main.account.orders.beans.OrderBean;
import com.evtetec.android.main.account.orders.beans.OrderListFlightBean;
import com.evtetec.android.main.account.orders.beans.OrderListHotelBean;
import com.evtetec.android.main.account.orders.utils.OrderAutoLoadBean;
import com.evtetec.android.main.beans.LikeAppData;
import com.evtetec.android.main.buy.beans.BookingType;
import com.evtetec.android.main.flights.beans.FlightsOrderDataCache;
import com.evtetec.android.main.terms.beans.TermsBean;
import com.evtetec.core.beans.payment.beans.PaymentType;
import com.evtetec.core.beans.paymentCard.PaymentCardBean;
import com.evtetec.core.common.utils.PreferenceManager;
import com.evtetec.core.utils.ViewExt;

import java.util.ArrayList;
import java.util.List;

/**
 * Controls whose state is saved are kept in fields so onOptionsItemSelected can read them back.
 * Action-only views, such as the card generators and the table-clearing buttons, are wired inline
 * through findViewById and are not kept.
 */
public class DevActivity extends BaseActivity {
    /**
     * Fixed test accounts, each carrying a display label, a login and a password exposed through
     * getters. This class never indexes into these constants itself; the user-entity spinner
     * persists only an int position under DEV_USER_ENTITY_AUTO_POSITION.
     */
    public enum UserEntity {
        CorporatorUserProd("Корпоратор - сотрудник (прод)", "sample_corp", "PASSWORD_PLACEHOLDER"),
        CorporatorUserQA("Корпоратор - сотрудник (qa)", "qa_corp", "PASSWORD_PLACEHOLDER"),

        CorporatorAdminProd("Корпоратор - супервайзер (прод)", "sample_corp", "PASSWORD_PLACEHOLDER"),
        CorporatorAdminQA("Корпоратор - супервайзер (qa)", "qa_corp", "PASSWORD_PLACEHOLDER"),

        AgentProd("Агент (прод)", "agent@agency.example", "PASSWORD_PLACEHOLDER"),

        ComissionerUserProd("Комиссионер - сотрудник (прод)", "ticket@commission.example", "PASSWORD_PLACEHOLDER"),
        ComissionerAdminProd("Комиссионер - супервайзер (прод)", "ticket@commission.example", "PASSWORD_PLACEHOLDER"),
        ComissionerAdminQA("Комиссионер - супервайзер (qa)", "qa_commission", "PASSWORD_PLACEHOLDER"),

        RegionalProd("региональный (прод)", "regional@booking-service.example", "PASSWORD_PLACEHOLDER");

        /**
         * getName returns this label, not the constant identifier; the built-in name() still
         * returns the identifier, for example AgentProd.
         */
        private String name;
        private String login;
        private String password;

        /**
         * Enum constructors are implicitly private, so the constants above are the only instances
         * and their three values are fixed once loaded.
         */
        UserEntity(String name, String login, String password) {
            this.name = name;
            this.login = login;
            this.password = password;
        }

        public String getName() {
            return name;
        }

        public String getLogin() {
            return login;
        }

        public String getPassword() {
            return password;
        }
    }

    /**
     * Preference key for the base host. When it is unset, the readers in onCreate fall back to a
     * host template containing a %s placeholder, and that template is what hostName shows.
     */
    public final static String DEV_HOST = "dev_host";

    /**
     * Keys for the general debug switches. onCreate restores a control from each of these keys and
     * onOptionsItemSelected writes it back under the same string, so changing a string value
     * orphans anything stored under the old one.
     */
    public final static String DEV_DISABLE_REQUEST_AUTO_UPDATE = "dev_disable_request_auto_update";
    public final static String DEV_SPLASH_WITHOUT_DELAY = "dev_splash_without_delay";
    public final static String DEV_AUTO_LOGIN = "dev_auto_login";
    public final static String DEV_AUTO_LOGIN_EMAIL = "dev_auto_login_email";
    public final static String DEV_TRUST_CER = "dev_trust_cer";
    public final static String DEV_APP_VERSION = "dev_app_version";
    public final static String DEV_INCREASED_REQUEST_TIME = "dev_increased_request_time";
    public final static String DEV_IS_PACKETS_LOST = "dev_is_lost_packets";
    /**
     * Stored as an int. The save path clamps it to the range 0 to 100, and 33 is shown when
     * nothing has been saved yet.
     */
    public final static String DEV_LOST_PACKETS_PERCENTS = "dev_lost_packets_percents";

    /**
     * Account and order-flow switches. DEV_DEEP_LINK_URL holds free text; the others hold booleans
     * read from checkboxes.
     */
    public final static String DEV_NOT_REMOVE_PAYMENT_CARD = "dev_not_remove_payment_card";
    public final static String DEV_NOT_CONFIRMED_PROFILE = "dev_not_confirmed_profile";
    public final static String DEV_DEEP_LINK_IS_ACTIVE = "dev_deep_link_is_active";
    public final static String DEV_DEEP_LINK_URL = "dev_deep_link_url";
    public final static String DEV_DEACTIVATE_UPDATE_REQUEST = "dev_deactivate_update_request";
    public final static String DEV_DEACTIVATE_REPRICE = "dev_deactivate_reprice";
    public final static String DEV_HAPPY_PROGRESS_DIALOG = "dev_happy_progress_dialog";

    /**
     * Feature switches that default to true when never saved, unlike most keys in this class,
     * which default to false.
     */
    public final static String DEV_FEATURES_FARES_AND_HOTELS = "dev_features_fares_and_hotels";
    public final static String DEV_FEATURES_ONBOARDING_GATE = "dev_features_onboarding_gate";

    /**
     * DEV_USER_ENTITY_AUTO_LOGIN is a boolean, and DEV_USER_ENTITY_AUTO_POSITION is the int index
     * of the user-entity spinner, 0 when unset.
     */
    public final static String DEV_USER_ENTITY_AUTO_LOGIN = "dev_auto_user_entity_login";
    public final static String DEV_USER_ENTITY_AUTO_POSITION = "dev_auto_user_entity_position";
    //mock server
    public final static String DEV_LAST_SEARCH_CACHE = "dev_last_search_cache";

    /**
     * DEV_MOCK_FLIGHTS_BY_GDS is a boolean. DEV_MOCK_FLIGHTS_BY_GDS_CODE stores the chosen GDS
     * name as a string, so reordering the spinner's array does not change which entry a saved
     * value selects.
     */
    public final static String DEV_MOCK_FLIGHTS_BY_GDS = "dev_mock_flights_by_gds";
    public final static String DEV_MOCK_FLIGHTS_BY_GDS_CODE = "dev_mock_flights_by_gds_code";
    public final static String DEV_MOCK_FLIGHTS_HIDE_DIFFERENT_AIR_COMPANIES = "dev_mock_flights_hide_different_air_companies";
    public final static String DEV_MOCK_FLIGHTS_SHOW_BONUS = "dev_mock_flights_show_bonus";
    public final static String DEV_MOCK_CHANGE_PRICE = "dev_mock_change_price";
    public final static String DEV_MOCK_CHANGE_TIME = "dev_mock_change_time";
    public final static String DEV_MOCK_NOT_CONFIRM = "dev_mock_not_confirm";
    public final static String DEV_MOCK_NOT_LOAD_CONFIRM = "dev_mock_not_load_confirm";
    public final static String DEV_MOCK_SKIP_FARE_FAMILIES = "dev_mock_skip_fare_families";
    public final static String DEV_MOCK_DO_NOT_UPDATE_FLIGHTS_PASSENGERS_AND_PROFILE = "dev_mock_not_update_flights_entity_profile";
    public final static String DEV_MOCK_MAKE_ONLY_BOOKING_FOR_ADDITIONAL_SERVICES = "dev_mock_make_only_booking_for_additional_services";
    public final static String DEV_MOCK_AUTO_SELECT_PASSPORT = "dev_mock_auto_select_passport";
    public final static String DEV_MOCK_ADD_MORE_PRICING_WITH_SAME_CURRENCY = "dev_mock_add_more_pricing_with_same_currency";
    public final static String DEV_MOCK_PRICE_VARIANTS_ERROR = "dev_mock_price_variants_error";
    public final static String DEV_MOCK_MIDDLE_NAME_TIP = "dev_mock_middle_name_tip";
    public final static String DEV_MOCK_MIDDLE_NAME_PHYSIC_AKA_CORP = "dev_mock_middle_name_physic_aka_corp";

    /**
     * Per-method payment removal flags. The BNPL and PODELI keys are backed by the bnplPayment and
     * podeliPayment checkboxes, and only PODELI defaults to true when unset.
     */
    public final static String DEV_FLIGHT_REMOVE_PAYMENT_BY_CARD = "dev_flight_remove_payment_by_card";
    public final static String DEV_FLIGHT_REMOVE_PAYMENT_BY_CASH = "dev_flight_remove_payment_by_cash";
    public final static String DEV_FLIGHT_REMOVE_PAYMENT_BY_DEPOSIT = "dev_flight_remove_payment_by_deposit";
    public final static String DEV_FLIGHT_REMOVE_PAYMENT_BY_BOOKING = "dev_flight_remove_payment_by_booking";
    public final static String DEV_FLIGHT_REMOVE_PAYMENT_BY_BNPL = "dev_flight_remove_payment_by_bnpl";
    public final static String DEV_FLIGHT_REMOVE_PAYMENT_BY_PODELI = "dev_flight_remove_payment_by_podeli";


    public final static String DEV_MOCK_NOT_VALIDATE_ORDER = "dev_mock_not_validate_order";
    /**
     * DEV_MOCK_PAYMENT_TYPE and DEV_MOCK_BOOKING_TYPE store spinner positions. Those positions
     * equal enum ordinals because the adapters list values() in declaration order, so reordering
     * PaymentType or BookingType changes what an already saved int selects.
     */
    public final static String DEV_MOCK_PAYMENT_TYPE = "dev_mock_payment_type";
    public final static String DEV_MOCK_BOOKING_TYPE = "dev_mock_booking_type";
    public final static String DEV_MOCK_INSURANCE_IS_TEST = "dev_mock_insurance_is_test";
    public final static String DEV_MOCK_TRAVEL_INSURANCE_IS_TEST = "dev_mock_travel_insurance_is_test";
    public final static String DEV_MOCK_AERO_EXPRESS_IS_TEST = "dev_mock_aero_express_is_test";
    /**
     * DEV_HOTEL_BOOKING and DEV_HOTEL_PAYMENT store positions into the DevConstants hotel lists,
     * defaulting to 0. The remaining hotel keys are booleans, and DEV_HOTEL_RESERVATION defaults
     * to true.
     */
    public final static String DEV_HOTEL_BOOKING = "dev_hotel_booking";
    public final static String DEV_HOTEL_PAYMENT = "dev_hotel_payment";
    public final static String DEV_HOTEL_RESERVATION = "dev_hotel_reservation";
    public final static String DEV_HOTEL_PSEUDO_3DS = "dev_hotel_pseudo_3ds";
    public final static String DEV_HOTEL_GDS_MODE = "dev_hotel_gds_mode";
    public final static String DEV_MOCK_FLIGHTS_PARTNER = "dev_mock_flights_partner";
    /**
     * RANDOM, EQUALS and EMPTY are three graph price modes that listeners in onCreate keep
     * mutually exclusive on user clicks. LOG is independent of them.
     */
    public final static String DEV_MOCK_GRAPH_RANDOM = "dev_mock_graph_random";
    public final static String DEV_MOCK_GRAPH_EQUALS = "dev_mock_graph_equals";
    public final static String DEV_MOCK_GRAPH_EMPTY = "dev_mock_graph_empty";
    public final static String DEV_MOCK_GRAPH_LOG = "dev_mock_graph_log";
    public final static String DEV_SERVICES_AVAILABILITY_ALWAYS_NONE = "dev_services_availability_always_none";
    public final static String DEV_MOCK_BROKE_CALCULATE_PRICE = "dev_mock_broke_calculate_price";
    /**
     * Insurance mock flags, all booleans defaulting to false. They are restored and saved in the
     * same order as their checkbox fields.
     */
    public final static String DEV_MOCK_INSURANCES_PRICES_ADT = "dev_mock_insurances_prices_adt";
    public final static String DEV_MOCK_INSURANCES_PRICES_CNN = "dev_mock_insurances_prices_cnn";
    public final static String DEV_MOCK_INSURANCES_PRICES_INF = "dev_mock_insurances_prices_inf";
    public final static String DEV_MOCK_INSURANCES_SKIP_PRICES_IN_PACKAGE_2 = "dev_mock_insurances_skip_prices_in_package_2";
    public final static String DEV_MOCK_INSURANCES_SKIP_PRICES_IN_PACKAGE_1_STANDARD = "dev_mock_insurances_skip_prices_in_package_1_standard";
    public final static String DEV_MOCK_INSURANCES_SKIP_PRICES_IN_PACKAGE_1_PREMIUM = "dev_mock_insurances_skip_prices_in_package_1_premium";
    public final static String DEV_MOCK_INSURANCES_SKIP_TRAVEL_INSURANCES = "dev_mock_insurances_skip_travel_insurances";
    public final static String DEV_ROTATE = "dev_rotate";
    public final static String DEV_DISABLE_VOLUME_BUTTONS = "dev_disable_volume_buttons";
    public final static String DEV_TEST_ACTIVITY = "dev_test_activity";
    public final static String DEV_SHOW_ANALYTIC_FABRIC_LOG = "dev_show_analytic_fabric_log";
    public final static String DEV_SHOW_ANALYTIC_GTM_LOG = "dev_show_analytic_gtm_log";
    public final static String DEV_SHOW_ANALYTIC_GTM_USER_LOG = "dev_show_analytic_gtm_user_log";
    public final static String DEV_SEND_ANALYTIC_GTM_HITS_TO_SERVER = "dev_send_analytic_gtm_hits_to_server";
    public final static String DEV_MOCK_ALWAYS_SHOW_LIKE_APP = "dev_mock_always_show_like_app";

    /**
     * Created with the activity. On save, init() is called on it first and then its
     * hostSelectionInterceptor receives the new host string.
     */
    private final DevGraph graph = new DevGraph();
    /**
     * The text in this field is what gets saved as DEV_HOST. The host spinner only writes into it,
     * so a host the user types after picking from the spinner is what gets saved.
     */
    private EditText hostName;
    private CheckBox autoLoginCheckBox;
    private AutoCompleteTextView autoLoginText;
    private Spinner userEntityAutoLoginSpinner;
    private CheckBox userEntityAutoLoginCheckBox;
    private CheckBox disableAutoUpdate;
    private CheckBox splashWithoutDelay;
    private CheckBox trustAllCer;
    /**
     * Holds the version text saved under DEV_APP_VERSION. It shows the saved override, or the
     * device data's own version when the override is empty.
     */
    private EditTextWithTitle version;

    private CheckBox notRemovePaymentCard;
    private CheckBox increasedRequestTime;
    private CheckBox notConfirmedProfile;
    private CheckBox deactivateUpdateOrder;
    private CheckBox deactivateReprice;
    private CheckBox happyProgressDialog;
    private CheckBox lastSearchCache;
    private CheckBox packetsLost;
    /**
     * Free text that the save path parses to an int. Empty or non-numeric input becomes 0, and the
     * result is clamped to 0 to 100.
     */
    private EditText packetsLostPercents;

    private Button showFeatures;
    private CheckBox gateOnboardingCheckbox;
    private CheckBox featuresCheckbox;
    //region MOCK
    private CheckBox alwaysShowLikeApp;

    private Button mockShowFlights;
    private Button mockShowHotels;
    private Button mockShowLK;
    private Button mockShowGraph;
    private Button mockShowInsurances;
    private CheckBox mockFlightsChangePrice;
    private CheckBox mockFlightsChangeTime;
    private CheckBox mockFlightsNotConfirm;
    private CheckBox mockFlightsNotLoadConfirm;
    private CheckBox mockFlightsSkipFareFamilies;
    private CheckBox mockFlightsNotUpdateFlightsPassengersAndProfile;
    private CheckBox mockFlightsAutoSelectPassport;
    private CheckBox mockFlightsPriceVariantErrors;
    private CheckBox mockFlightsMiddleNameTip;
    private CheckBox mockFlightsMiddleNamePhysicAkaCorp;
    private CheckBox mockFlightsAddMorePricingWithSameCurrency;
    private CheckBox mockFlightsRemovePaymentByCard;
    private CheckBox mockFlightsRemovePaymentByCash;
    private CheckBox mockFlightsRemovePaymentByDeposit;
    private CheckBox mockFlightsRemovePaymentByBooking;
    /**
     * Backs DEV_FLIGHT_REMOVE_PAYMENT_BY_BNPL despite the shorter name. The next field likewise
     * backs the PODELI key.
     */
    private CheckBox bnplPayment;
    private CheckBox podeliPayment;
    private CheckBox mockFlightsNotValidateOrder;
    private CheckBox mockFlightsInsuranceIsTest;
    private CheckBox mockFlightsTravelInsuranceIsTest;
    private CheckBox mockFlightsAeroExpressIsTest;
    private CheckBox mockFlightsAdditionalServicesBooking;
    /**
     * Payment and booking spinners hold enum values directly, so their selected positions are enum
     * ordinals.
     */
    private Spinner mockFlightsSpinnerPayment;
    private Spinner mockFlightsSpinnerBooking;
    private EditText mockFlightsPartner;
    /**
     * The checkbox turns GDS mocking on or off. The spinner below picks which GDS name is stored.
     */
    private CheckBox mockFlightsGDSCheckBox;
    private Spinner mockFlightsGDSSpinner;
    private CheckBox mockFlightsHideDifferentAirCompanies;
    private CheckBox mockFlightsShowBonus;
    private Spinner hotelBooking;
    private Spinner hotelPayment;
    private CheckBox hotelReservation;
    private CheckBox hotelPseudo3ds;
    private CheckBox hotelGdsMode;
    /**
     * The three price-mode boxes below uncheck one another when ticked; graphPricesLog is not part
     * of that group.
     */
    private CheckBox graphPricesRandom;
    private CheckBox graphPricesEquals;
    private CheckBox graphPricesEmpty;
    private CheckBox graphPricesLog;
    private CheckBox servicesAvailabilityAlwaysNone;
    private CheckBox mockBrokeCalculatePrice;
    private CheckBox insurancesRemoveAdtPrices;
    private CheckBox insurancesRemoveCnnPrices;
    private CheckBox insurancesRemoveInfPrices;
    private CheckBox insurancesPackage2Prices;
    private CheckBox insurancesPackage1StandardPrices;
    private CheckBox insurancesPackage1PremiumPrices;
    private CheckBox travelInsurancesPrices;

    //endregion
    private CheckBox showAnalyticFabricLog;
    private CheckBox showAnalyticGtmLog;
    private CheckBox showAnalyticGtmUserLog;
    private CheckBox sendAnalyticGtmHitsToServer;
    private CheckBox deepLink;
    private EditText deepLinkText;
    private CheckBox enableRotate;

    private CheckBox disableVolumeAction;
    /**
     * Not looked up or saved anywhere in this class.
     */
    private CheckBox newMakeOrder;
    private CheckBox testActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dev_ac);
        // Applies the bottom inset as padding to the root inflated from dev_ac, which is the first
        // child of the android content frame. The cast requires that root to be a ViewGroup; a
        // plain View root would throw ClassCastException here.
        ViewExt.applyBottomInsetToPadding((ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        setSupportActionBar(findViewById(R.id.dev_ac_toolbar));
        // Enabling home/up routes that button to onOptionsItemSelected. Since only the save item's
        // id triggers persistence, pressing up closes the screen and discards edits.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        ((TextView) findViewById(R.id.dev_ac_text_screen_type)).setText("Screen type " + Environment.getScreenType().name());
        // getPackageInfo declares the checked NameNotFoundException. Any failure is swallowed, and
        // the label keeps its layout text. Package info is fetched twice, once for versionName and
        // once for versionCode.
        try {
            ((TextView) findViewById(R.id.dev_ac_text_real_version)).setText("Version - " + App.Companion.getInstance().getPackageManager().getPackageInfo(App.Companion.getInstance().getPackageName(), 0).versionName + " build " + App.Companion.getInstance().getPackageManager().getPackageInfo(App.Companion.getInstance().getPackageName(), 0).versionCode);
        } catch (Exception ignored) {
        }
        version = findViewById(R.id.dev_ac_edit_app_version);
        // An empty saved value shows the device data's version; anything else shows the override.
        // For example, a saved "9.9" is displayed as "9.9", while an empty one displays
        // getDeviceData().getAppVersion().
        if (PreferenceManager.INSTANCE.getString(DEV_APP_VERSION).isEmpty())
            version.setText(App.Companion.getInstance().getDeviceData().getAppVersion());
        else
            version.setText(PreferenceManager.INSTANCE.getString(DEV_APP_VERSION, App.Companion.getInstance().getDeviceData().getAppVersion()));
        hostName = findViewById(R.id.dev_ac_edittext_host);

        Spinner spinner = findViewById(R.id.dev_ac_spinner_hostname);
        spinner.setAdapter(new DevHostNameAdapter(this));
        // DevConstants converts the saved host string into a spinner position. With nothing saved,
        // the %s template string is looked up instead.
        spinner.setSelection(DevConstants.getSelectedHostPosition(PreferenceManager.INSTANCE.getString(DEV_HOST, "https://%s.www.booking-service.example")));
        // Spinner reports its initial selection to this listener after layout, so hostName is
        // filled from here as well as on later picks.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is not copied from the adapter. It reloads the saved DEV_HOST, or the
                // template, so picking it restores the last saved host, including a hand-typed
                // one. Any other position copies that item, so picking position 2 puts adapter
                // item 2 into hostName.
                if (position != 0) {
                    // The cast requires DevHostNameAdapter.getItem to return a String; any other
                    // item type would throw ClassCastException.
                    String host = (String) parent.getAdapter().getItem(position);
                    hostName.setText(host);
                } else
                    hostName.setText(PreferenceManager.INSTANCE.getString(DEV_HOST, "https://%s.www.booking-service.example"));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        autoLoginCheckBox = findViewById(R.id.dev_ac_checkbox_auto_login);
        // Restored before the listener is attached, so a saved true does not uncheck the
        // user-entity box during setup.
        autoLoginCheckBox.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_AUTO_LOGIN, false));
        autoLoginCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking plain auto-login unticks the user-entity login, and the mirror listener
                // below does the reverse. Unticking does nothing to the other box. This listener
                // refers to a field assigned further down, which works because it only fires on
                // later user clicks.
                if (isChecked) userEntityAutoLoginCheckBox.setChecked(false);
            }
        });
        autoLoginText = findViewById(R.id.dev_ac_text_auto_login);
        // Shows the saved email. The adapter below only offers DevConstants.getEmailList
        // suggestions, so any typed address is saved exactly as entered.
        autoLoginText.setText(PreferenceManager.INSTANCE.getString(DEV_AUTO_LOGIN_EMAIL));
        ArrayAdapter<String> loginAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, DevConstants.getEmailList());
        autoLoginText.setAdapter(loginAdapter);

        userEntityAutoLoginCheckBox = findViewById(R.id.dev_ac_checkbox_user_entity);
        userEntityAutoLoginCheckBox.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_USER_ENTITY_AUTO_LOGIN, false));
        userEntityAutoLoginCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Mirror of the auto-login listener. The two setChecked(false) calls only act when
                // isChecked is true, so the listeners cannot bounce each other in a loop.
                if (isChecked) autoLoginCheckBox.setChecked(false);
            }
        });
        userEntityAutoLoginSpinner = findViewById(R.id.dev_ac_spinner_user_entity);
        DevUserEntityAdapter adapter = new DevUserEntityAdapter(this);
        userEntityAutoLoginSpinner.setAdapter(adapter);
        // Restores the int written by onOptionsItemSelected, or 0 when nothing was saved.
        int spinnerPosition = PreferenceManager.INSTANCE.getInt(DEV_USER_ENTITY_AUTO_POSITION, 0);
        userEntityAutoLoginSpinner.setSelection(spinnerPosition);

        disableAutoUpdate = findViewById(R.id.dev_ac_checkbox_disable_request_auto_update);
        disableAutoUpdate.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_DISABLE_REQUEST_AUTO_UPDATE, false));
        splashWithoutDelay = findViewById(R.id.dev_ac_checkbox_splash_without_delay);
        splashWithoutDelay.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_SPLASH_WITHOUT_DELAY, false));

        findViewById(R.id.dev_ac_text_downloads).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the downloads section: VISIBLE becomes GONE, and any other state becomes
                // VISIBLE. The same pattern is used for the mock and analytics headers below.
                int visibility = findViewById(R.id.dev_ac_linear_downloads).getVisibility();
                findViewById(R.id.dev_ac_linear_downloads).setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        trustAllCer = findViewById(R.id.dev_ac_checkbox_trust_cer);
        // Defaults to true when never saved.
        trustAllCer.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_TRUST_CER, true));

        notRemovePaymentCard = findViewById(R.id.dev_ac_checkbox_not_remove_payment_card);
        // Defaults to true when never saved.
        notRemovePaymentCard.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_NOT_REMOVE_PAYMENT_CARD, true));

        increasedRequestTime = findViewById(R.id.dev_ac_checkbox_increased_request_time);
        increasedRequestTime.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_INCREASED_REQUEST_TIME, false));

        packetsLost = findViewById(R.id.dev_ac_checkbox_packets_lost);
        packetsLost.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_IS_PACKETS_LOST, false));
        packetsLostPercents = findViewById(R.id.dev_ac_edittext_packets_lost_percent);
        // The int is rendered as text for editing, and save parses it back. When unset the field
        // shows "33".
        packetsLostPercents.setText(String.valueOf(PreferenceManager.INSTANCE.getInt(DEV_LOST_PACKETS_PERCENTS, 33)));

        findViewById(R.id.dev_ac_button_generate_payment_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds four cards with creteCard's two-argument form, so each gets the default
                // expiry "12/19" and the fixed owner name.
                List<PaymentCardBean> cardBeans = new ArrayList<>();
                cardBeans.add(creteCard("Карта VISA (3DS)", "4111111111111111"));
                cardBeans.add(creteCard("Карта MASTERCARD (без 3DS)", "5555555555555599"));
                cardBeans.add(creteCard("Карта МИР (не валидная)", "2200000000000000"));
                cardBeans.add(creteCard("Карта (3DS)", "6011000000000004"));
                // The table is cleared before inserting, so repeated taps replace the stored cards
                // instead of adding duplicates.
                DatabaseFactory.INSTANCE.clearTable(PaymentCardBean.class);
                DatabaseFactory.INSTANCE.insert(cardBeans, PaymentCardBean.class);
                Toast.makeText(DevActivity.this, "Платежные карты сгенерированны", Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(R.id.dev_ac_button_clear_payment_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the card table without a confirmation toast, unlike the generate buttons.
                DatabaseFactory.INSTANCE.clearTable(PaymentCardBean.class);
            }
        });

        findViewById(R.id.dev_ac_button_generate_payment_card_for_3ds_errors).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Eleven cards whose names are the outcome labels shown in the card list. Spaced
                // numbers are stripped of spaces by creteCard. Three entries pass an explicit
                // expiry instead of "12/19", and two of them share a number but differ in expiry,
                // so both are stored as separate rows.
                List<PaymentCardBean> cardBeans = new ArrayList<>();
                cardBeans.add(creteCard("unknown_state", "5555 5555 4444 4442"));
                cardBeans.add(creteCard("issuer_fail", "4444 4444 4444 4422"));
                cardBeans.add(creteCard("invalid_transaction", "4444 4444 4444 4455"));
                cardBeans.add(creteCard("card_limit", "4444 4444 4444 3333"));
                cardBeans.add(creteCard("blocked_by_limit", "4444 4444 4444 6666"));
                cardBeans.add(creteCard("issuer_error", "4444 4444 1111 1111"));
                cardBeans.add(creteCard("threeds_error", "4444 4444 9999 9999"));
                cardBeans.add(creteCard("(cvv-521) amount_exceeded", "5432 5432 5432 5430", "08/18"));
                cardBeans.add(creteCard("cant_block_money", "5555 5555 5555 5557"));
                cardBeans.add(creteCard("(cvv-777) invalid_3ds_authentication", "5486 7320 0458 1013", "11/17"));
                cardBeans.add(creteCard("(cvv-276) invalid_3ds_authentication", "5486 7320 0458 1013", "02/22"));
                // Clearing first means this set replaces the four basic cards rather than being
                // mixed with them.
                DatabaseFactory.INSTANCE.clearTable(PaymentCardBean.class);
                DatabaseFactory.INSTANCE.insert(cardBeans, PaymentCardBean.class);
                Toast.makeText(DevActivity.this, "Платежные карты сгенерированны", Toast.LENGTH_SHORT).show();
            }
        });

        findViewById(R.id.dev_ac_button_clear_cookie).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears cookies through the App instance and confirms with a toast.
                App.Companion.getInstance().clearCookie();
                Toast.makeText(DevActivity.this, "cookie очищены", Toast.LENGTH_SHORT).show();
            }
        });

        alwaysShowLikeApp = findViewById(R.id.dev_ac_checkbox_always_show_like_app_dialog);
        // Defaults to false; saved on the save action under DEV_MOCK_ALWAYS_SHOW_LIKE_APP.
        alwaysShowLikeApp.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_MOCK_ALWAYS_SHOW_LIKE_APP, false));

        findViewById(R.id.dev_ac_button_clear_cache_like_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs LikeAppData.initDev on each tap; nothing is saved or toasted here.
                LikeAppData.initDev();
            }
        });

        //region MOCK LOGIC
        findViewById(R.id.dev_ac_text_mock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the downloads header, applied to the whole mock block that
                // contains the per-area sections.
                int visibility = findViewById(R.id.dev_ac_linear_mock).getVisibility();
                findViewById(R.id.dev_ac_linear_mock).setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        lastSearchCache = findViewById(R.id.dev_ac_checkbox_mock_client);
        // The mock-client checkbox is stored under DEV_LAST_SEARCH_CACHE, not under a
        // mock-specific key.
        lastSearchCache.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_LAST_SEARCH_CACHE, false));

        mockShowFlights = findViewById(R.id.dev_ac_button_mock_show_flights);
        // The section buttons all go through changeMockSectionVisibility, so opening one area
        // collapses any other open one.
        mockShowFlights.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMockSectionVisibility(R.id.dev_ac_linear_mock_flights);
            }
        });
        mockShowHotels = findViewById(R.id.dev_ac_button_mock_show_hotels);
        mockShowHotels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMockSectionVisibility(R.id.dev_ac_linear_mock_hotels);
            }
        });
        mockShowLK = findViewById(R.id.dev_ac_button_mock_show_lk);
        mockShowLK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMockSectionVisibility(R.id.dev_ac_linear_mock_lk);
            }
        });

        mockShowGraph = findViewById(R.id.dev_ac_button_mock_graph);
        mockShowGraph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMockSectionVisibility(R.id.dev_ac_linear_mock_graph);
            }
        });

        mockShowInsurances = findViewById(R.id.dev_ac_button_mock_insurances);
        mockShowInsurances.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMockSectionVisibility(R.id.dev_ac_linear_mock_insurances);
            }
        });

        showFeatures = findViewById(R.id.dev_ac_button_features);
        // The features layout takes part in the same single-open group as the mock sections.
        showFeatures.setOnClickListener(view -> changeMockSectionVisibility(R.id.dev_ac_features_layout));

        //flights
        mockFlightsGDSSpinner = findViewById(R.id.dev_ac_spinner_mock_client_flights_gds);
        // Display names for the GDS spinner. The chosen string itself is saved, so the array order
        // only affects what the spinner shows first.
        String[] stringsGDS = new String[]{"Galileo", "GalileoBB", "GalileoDe", "AmadeusWsUS", "AmadeusBB", "AmadeusRu", "AmadeusS7", "AmadeusBT", "AmadeusDe", "AmadeusDeSU", "AmadeusSw", "SirenaNew", "GabrielS7"};
        ArrayAdapter<String> adapterGDS = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, stringsGDS);
        mockFlightsGDSSpinner.setAdapter(adapterGDS);
        // Falls back to the first entry, "Galileo", when nothing has been saved.
        String code = PreferenceManager.INSTANCE.getString(DEV_MOCK_FLIGHTS_BY_GDS_CODE, stringsGDS[0]);
        // Selects the index whose name equals the saved code. A saved "AmadeusRu" selects index 5.
        // A name that is not in the array leaves the spinner at its default first position.
        for (int i = 0; i < stringsGDS.length; i++) {
            if (stringsGDS[i].equals(code)) {
                mockFlightsGDSSpinner.setSelection(i);
                break;
            }
        }
        gateOnboardingCheckbox = findViewById(R.id.dev_ac_checkbox_onboadring_gate_mode_on);
        // Defaults to true when never saved.
        gateOnboardingCheckbox.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_FEATURES_ONBOARDING_GATE, true));

        featuresCheckbox = findViewById(R.id.dev_ac_checkbox_send4fares_and_6hotels);
        // Defaults to true when never saved.
        featuresCheckbox.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_FEATURES_FARES_AND_HOTELS, true));

        mockFlightsGDSCheckBox = findViewById(R.id.dev_ac_checkbox_mock_client_flights_gds);
        mockFlightsGDSCheckBox.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_MOCK_FLIGHTS_BY_GDS, false));
        mockFlightsShowBonus = findViewById(R.id.dev_ac_checkbox_mock_client_flights_show_bonus);
        mockFlightsShowBonus.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_MOCK_FLIGHTS_SHOW_BONUS, false));
        mockFlightsHideDifferentAirCompanies = findViewById(R.id.dev_ac_checkbox_mock_client_flights_hide_different_ac);
        mockFlightsHideDifferentAirCompanies.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_MOCK_FLIGHTS_HIDE_DIFFERENT_AIR_COMPANIES, false));
        mockFlightsChangePrice = findViewById(R.id.dev_ac_checkbox_mock_client_flights_change_price);
        mockFlightsChangePrice.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_MOCK_CHANGE_PRICE, false));
        mockFlightsChangeTime = findViewById(R.id.dev_ac_checkbox_mock_client_flights_change_time);
        mockFlightsChangeTime.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_MOCK_CHANGE_TIME, false));
        mockFlightsNotConfirm = findViewById(R.id.dev_ac_checkbox_mock_client_flights_do_not_confirm);
        mockFlightsNotConfirm.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_MOCK_NOT_CONFIRM, false));
        mockFlightsNotLoadConfirm = findViewById(R.id.dev_ac_checkbox_mock_client_flights_do_not_load_confirm);
        mockFlightsNotLoadConfirm.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_MOCK_NOT_LOAD_CONFIRM, false));
        mockFlightsSkipFareFamilies = findViewById(R.id.dev_ac_checkbox_mock_client_flights_skip_fare_families);
        mockFlightsSkipFareFamilies.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_MOCK_SKIP_FARE_FAMILIES, false));
        mockFlightsNotUpdateFlightsPassengersAndProfile = findViewById(R.id.dev_ac_checkbox_mock_client_flights_do_not_update_flights_passengers_and_profile);
        mockFlightsNotUpdateFlightsPassengersAndProfile.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_MOCK_DO_NOT_UPDATE_FLIGHTS_PASSENGERS_AND_PROFILE, false));
        mockFlightsAutoSelectPassport = findViewById(R.id.dev_ac_checkbox_mock_client_flights_auto_select_passport);
        mockFlightsAutoSelectPassport.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_MOCK_AUTO_SELECT_PASSPORT, false));
        mockFlightsPriceVariantErrors = findViewById(R.id.dev_ac_checkbox_mock_client_flights_price_variants_errors);
        mockFlightsPriceVariantErrors.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_MOCK_PRICE_VARIANTS_ERROR, false));
        mockFlightsMiddleNameTip = findViewById(R.id.dev_ac_checkbox_mock_client_flights_middle_name_tip);
        mockFlightsMiddleNameTip.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_MOCK_MIDDLE_NAME_TIP, false));
        mockFlightsMiddleNamePhysicAkaCorp = findViewById(R.id.dev_ac_checkbox_mock_client_flights_middle_name_physic_aka_corp);
        mockFlightsMiddleNamePhysicAkaCorp.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_MOCK_MIDDLE_NAME_PHYSIC_AKA_CORP, false));

        mockFlightsAddMorePricingWithSameCurrency = findViewById(R.id.dev_ac_checkbox_mock_client_flights_add_more_sirena_like_prices);
        mockFlightsAddMorePricingWithSameCurrency.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_MOCK_ADD_MORE_PRICING_WITH_SAME_CURRENCY, false));

        mockFlightsRemovePaymentByCard = findViewById(R.id.dev_ac_checkbox_remove_payment_card);
        mockFlightsRemovePaymentByCard.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_FLIGHT_REMOVE_PAYMENT_BY_CARD, false));

        mockFlightsRemovePaymentByCash = findViewById(R.id.dev_ac_checkbox_remove_payment_cash);
        mockFlightsRemovePaymentByCash.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_FLIGHT_REMOVE_PAYMENT_BY_CASH, false));

        mockFlightsRemovePaymentByDeposit = findViewById(R.id.dev_ac_checkbox_remove_payment_deposit);
        mockFlightsRemovePaymentByDeposit.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_FLIGHT_REMOVE_PAYMENT_BY_DEPOSIT, false));

        mockFlightsRemovePaymentByBooking = findViewById(R.id.dev_ac_checkbox_remove_payment_booking);
        mockFlightsRemovePaymentByBooking.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_FLIGHT_REMOVE_PAYMENT_BY_BOOKING, false));

        bnplPayment = findViewById(R.id.dev_ac_checkbox_remove_payment_bnpl);
        bnplPayment.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_FLIGHT_REMOVE_PAYMENT_BY_BNPL, false));

        podeliPayment = findViewById(R.id.dev_ac_checkbox_remove_payment_podeli);
        // The only payment-removal flag that defaults to true.
        podeliPayment.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_FLIGHT_REMOVE_PAYMENT_BY_PODELI, true));

        this.findViewById(R.id.dev_ac_checkbox_mock_client_flights_tip_passengers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not a saved toggle: every click sets this tip preference to true, and the view's
                // checked state is never read on save. The next handler does the same for the card
                // tip key.
                PreferenceManager.INSTANCE.put("key_preference_tip_edit_passengers", true);
            }
        });
        this.findViewById(R.id.dev_ac_checkbox_mock_client_flights_tip_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceManager.INSTANCE.put("key_preference_tip_edit_credit_card", true);
            }
        });

        mockFlightsNotValidateOrder = findViewById(R.id.dev_ac_checkbox_mock_client_flights_do_not_validate);
        mockFlightsNotValidateOrder.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_MOCK_NOT_VALIDATE_ORDER, false));
        mockFlightsSpinnerPayment = findViewById(R.id.dev_ac_checkbox_mock_client_flights_spinner_payment);
        // ArrayAdapter lists PaymentType.values() in declaration order and displays each
        // constant's toString.
        ArrayAdapter<PaymentType> adapterPayment = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, PaymentType.values());
        mockFlightsSpinnerPayment.setAdapter(adapterPayment);
        // Default is TEST_PAYMENT's ordinal, which is also its position in the adapter.
        mockFlightsSpinnerPayment.setSelection(PreferenceManager.INSTANCE.getInt(DEV_MOCK_PAYMENT_TYPE, PaymentType.TEST_PAYMENT.ordinal()));
        mockFlightsSpinnerBooking = findViewById(R.id.dev_ac_checkbox_mock_client_flights_spinner_booking);
        ArrayAdapter<BookingType> adapterBooking = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, BookingType.values());
        mockFlightsSpinnerBooking.setAdapter(adapterBooking);
        // Same pattern as payment: stored position, default TEST_BOOKING's ordinal.
        mockFlightsSpinnerBooking.setSelection(PreferenceManager.INSTANCE.getInt(DEV_MOCK_BOOKING_TYPE, BookingType.TEST_BOOKING.ordinal()));
        mockFlightsInsuranceIsTest = findViewById(R.id.dev_ac_checkbox_mock_client_flights_checkbox_insurance_is_test);
        // The three insurance and aeroexpress test flags default to true when unset.
        mockFlightsInsuranceIsTest.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_MOCK_INSURANCE_IS_TEST, true));
        mockFlightsTravelInsuranceIsTest = findViewById(R.id.dev_ac_checkbox_mock_client_flights_checkbox_travel_insurance_is_test);
        mockFlightsTravelInsuranceIsTest.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_MOCK_TRAVEL_INSURANCE_IS_TEST, true));
        mockFlightsAeroExpressIsTest = findViewById(R.id.dev_ac_checkbox_mock_client_flights_checkbox_aeroexpress_is_test);
        mockFlightsAeroExpressIsTest.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_MOCK_AERO_EXPRESS_IS_TEST, true));
        mockFlightsAdditionalServicesBooking = findViewById(R.id.dev_ac_checkbox_mock_client_flights_additional_services_booking);
        mockFlightsAdditionalServicesBooking.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_MOCK_MAKE_ONLY_BOOKING_FOR_ADDITIONAL_SERVICES, false));
        mockFlightsPartner = findViewById(R.id.dev_ac_edittext_flights_partner);
        // Falls back to Environment.getPartner() when no partner was saved.
        mockFlightsPartner.setText(PreferenceManager.INSTANCE.getString(DEV_MOCK_FLIGHTS_PARTNER, Environment.getPartner()));
        //hotels
        hotelGdsMode = findViewById(R.id.dev_ac_checkbox_hotel_gds_mode);
        hotelGdsMode.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_HOTEL_GDS_MODE, false));
        // Hotel spinners list DevConstants strings, and their positions default to 0.
        ArrayAdapter<String> hotelAdapterBooking = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, DevConstants.getHotelBooking());
        hotelBooking = findViewById(R.id.dev_ac_spinner_hotel_booking);
        hotelBooking.setAdapter(hotelAdapterBooking);
        hotelBooking.setSelection(PreferenceManager.INSTANCE.getInt(DEV_HOTEL_BOOKING, 0));

        ArrayAdapter<String> hotelAdapterPayment = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, DevConstants.getHotelPayment());
        hotelPayment = findViewById(R.id.dev_ac_spinner_hotel_payment);
        hotelPayment.setAdapter(hotelAdapterPayment);
        hotelPayment.setSelection(PreferenceManager.INSTANCE.getInt(DEV_HOTEL_PAYMENT, 0));

        hotelReservation = findViewById(R.id.dev_ac_checkbox_hotel_reservation);
        // Defaults to true when never saved.
        hotelReservation.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_HOTEL_RESERVATION, true));

        hotelPseudo3ds = findViewById(R.id.dev_ac_checkbox_hotel_pseudo_3ds);
        hotelPseudo3ds.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_HOTEL_PSEUDO_3DS, false));
        //account
        findViewById(R.id.dev_ac_checkbox_mock_client_lk_clear_passenger).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both the passenger table and the passenger cache table.
                DatabaseFactory.INSTANCE.clearTable(PassengerBean.class);
                DatabaseFactory.INSTANCE.clearTable(PassengerCache.class);
            }
        });
        findViewById(R.id.dev_ac_checkbox_mock_client_lk_clear_bonus_airlines).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the bonus-airlines table. The button variant below also resets the
                // last-request date.
                DatabaseFactory.INSTANCE.clearTable(BonusCardAirlineBean.class);
            }
        });
        findViewById(R.id.dev_ac_checkbox_mock_client_lk_clear_orders).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the last-update key together with every order-related table resets
                // order state as a whole, not only the list rows.
                PreferenceManager.INSTANCE.remove("key_preference_last_update_orders");
                DatabaseFactory.INSTANCE.clearTable(OrderListFlightBean.class);
                DatabaseFactory.INSTANCE.clearTable(OrderListHotelBean.class);
                DatabaseFactory.INSTANCE.clearTable(OrderBean.class);
                DatabaseFactory.INSTANCE.clearTable(FlightsOrderDataCache.class);
                DatabaseFactory.INSTANCE.clearTable(TermsBean.class);
                DatabaseFactory.INSTANCE.clearTable(OrderAutoLoadBean.class);
            }
        });
        findViewById(R.id.dev_ac_button_mock_client_lk_clear_bonus_airlines).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatabaseFactory.INSTANCE.clearTable(BonusCardAirlineBean.class);
                // Stores 0 as a long under the date key when the bonus-airlines table is cleared.
                PreferenceManager.INSTANCE.put("key_preference_date_last_request_bonus_airlines_list", 0L);
            }
        });
        notConfirmedProfile = findViewById(R.id.dev_ac_checkbox_not_confirmed_profile);
        // These four order and profile flags default to false.
        notConfirmedProfile.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_NOT_CONFIRMED_PROFILE, false));
        deactivateUpdateOrder = findViewById(R.id.dev_ac_checkbox_deactivate_update_request);
        deactivateUpdateOrder.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_DEACTIVATE_UPDATE_REQUEST, false));
        deactivateReprice = findViewById(R.id.dev_ac_checkbox_deactivate_reprice);
        deactivateReprice.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_DEACTIVATE_REPRICE, false));
        happyProgressDialog = findViewById(R.id.dev_ac_checkbox_happy_progress_dialog);
        happyProgressDialog.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_HAPPY_PROGRESS_DIALOG, false));
        //graph
        graphPricesRandom = findViewById(R.id.dev_ac_checkbox_random_graph_random);
        // setChecked runs before this box's listener is attached, so a saved true does not clear
        // the other modes during setup.
        graphPricesRandom.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_MOCK_GRAPH_RANDOM, false));
        graphPricesRandom.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only ticking acts. Ticking Random unticks Equals and Empty, whose own listeners
                // receive false and do nothing, so there is no cascade. Unticking Random leaves
                // all three unchecked. The fields used here are assigned below, which works
                // because the listener only fires on later clicks.
                if (isChecked) {
                    graphPricesEquals.setChecked(false);
                    graphPricesEmpty.setChecked(false);
                }
            }
        });
        graphPricesEquals = findViewById(R.id.dev_ac_checkbox_random_graph_equals);
        graphPricesEquals.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_MOCK_GRAPH_EQUALS, false));
        graphPricesEquals.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking Equals unticks Random and Empty. For example, with Random ticked, a tap
                // on Equals leaves only Equals checked.
                if (isChecked) {
                    graphPricesRandom.setChecked(false);
                    graphPricesEmpty.setChecked(false);
                }
            }
        });
        graphPricesEmpty = findViewById(R.id.dev_ac_checkbox_random_graph_empty);
        graphPricesEmpty.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_MOCK_GRAPH_EMPTY, false));
        graphPricesEmpty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking Empty unticks Random and Equals, completing the three-way exclusion.
                if (isChecked) {
                    graphPricesRandom.setChecked(false);
                    graphPricesEquals.setChecked(false);
                }
            }
        });
        graphPricesLog = findViewById(R.id.dev_ac_checkbox_random_graph_log);
        // Log output is independent of the three price modes and can be combined with any of them.
        graphPricesLog.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_MOCK_GRAPH_LOG, false));
        servicesAvailabilityAlwaysNone = findViewById(R.id.dev_ac_checkbox_services_availability_always_none);
        // Defaults to false; saved under DEV_SERVICES_AVAILABILITY_ALWAYS_NONE.
        servicesAvailabilityAlwaysNone.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_SERVICES_AVAILABILITY_ALWAYS_NONE, false));

        mockBrokeCalculatePrice = findViewById(R.id.dev_ac_broke_calculate_price);
        mockBrokeCalculatePrice.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_MOCK_BROKE_CALCULATE_PRICE, false));
        insurancesRemoveAdtPrices = findViewById(R.id.dev_ac_checkbox_disable_prices_for_adt);
        // Each insurance box defaults to false and is saved under the key it is restored from
        // here.
        insurancesRemoveAdtPrices.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_MOCK_INSURANCES_PRICES_ADT, false));
        insurancesRemoveCnnPrices = findViewById(R.id.dev_ac_checkbox_disable_prices_for_cnn);
        insurancesRemoveCnnPrices.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_MOCK_INSURANCES_PRICES_CNN, false));
        insurancesRemoveInfPrices = findViewById(R.id.dev_ac_checkbox_disable_prices_for_inf);
        insurancesRemoveInfPrices.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_MOCK_INSURANCES_PRICES_INF, false));
        insurancesPackage2Prices = findViewById(R.id.dev_ac_checkbox_disable_prices_for_package_2);
        insurancesPackage2Prices.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_MOCK_INSURANCES_SKIP_PRICES_IN_PACKAGE_2, false));
        insurancesPackage1StandardPrices = findViewById(R.id.dev_ac_checkbox_disable_prices_for_package_1_standard);
        insurancesPackage1StandardPrices.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_MOCK_INSURANCES_SKIP_PRICES_IN_PACKAGE_1_STANDARD, false));
        insurancesPackage1PremiumPrices = findViewById(R.id.dev_ac_checkbox_disable_prices_for_package_1_premium);
        insurancesPackage1PremiumPrices.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_MOCK_INSURANCES_SKIP_PRICES_IN_PACKAGE_1_PREMIUM, false));
        travelInsurancesPrices = findViewById(R.id.dev_ac_checkbox_disable_prices_for_travel_insurances);
        travelInsurancesPrices.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_MOCK_INSURANCES_SKIP_TRAVEL_INSURANCES, false));
        //endregion
        version = findViewById(R.id.dev_ac_edit_app_version);
        if (PreferenceManager.INSTANCE.getString(DEV_APP_VERSION).isEmpty())
            version.setText(App.Companion.getInstance().getDeviceData().getAppVersion());
        else
            version.setText(PreferenceManager.INSTANCE.getString(DEV_APP_VERSION, App.Companion.getInstance().getDeviceData().getAppVersion()));

        findViewById(R.id.dev_ac_text_date_formats).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens TimeExamplesActivity on top of this screen without saving anything.
                startActivity(new Intent(DevActivity.this, TimeExamplesActivity.class));
            }
        });

        findViewById(R.id.dev_ac_text_analytic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int visibility = findViewById(R.id.dev_ac_linear_analytic).getVisibility();
                findViewById(R.id.dev_ac_linear_analytic).setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        showAnalyticFabricLog = findViewById(R.id.dev_ac_checkbox_analytic_fabric_log);
        showAnalyticFabricLog.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_SHOW_ANALYTIC_FABRIC_LOG, false));
        showAnalyticGtmLog = findViewById(R.id.dev_ac_checkbox_analytic_gtm_log);
        showAnalyticGtmLog.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_SHOW_ANALYTIC_GTM_LOG, false));
        showAnalyticGtmUserLog = findViewById(R.id.dev_ac_checkbox_analytic_gtm_user_log);
        showAnalyticGtmUserLog.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_SHOW_ANALYTIC_GTM_USER_LOG, false));
        sendAnalyticGtmHitsToServer = findViewById(R.id.dev_ac_checkbox_analytic_gtm_send_hits);
        sendAnalyticGtmHitsToServer.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_SEND_ANALYTIC_GTM_HITS_TO_SERVER, false));

        deepLink = findViewById(R.id.dev_ac_checkbox_deep_link);
        // The deep-link flag and its URL are saved separately. The URL text is saved even when the
        // flag is off.
        deepLink.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_DEEP_LINK_IS_ACTIVE, false));
        deepLinkText = findViewById(R.id.dev_ac_edittext_deep_link);
        // With no saved URL, a fixed sample address is shown as the default text.
        deepLinkText.setText(PreferenceManager.INSTANCE.getString(DEV_DEEP_LINK_URL, "https://www.booking-service.example/avia/makeorder/1802MOWVOGAD1CN0IN0SCB/SVO1455S0000U1182B1645VOG/RUB30026/?RequestId=0mN706gjtgz5d0&FareId=4&SegmentId=0&FareConfirmed=False"));

        enableRotate = findViewById(R.id.dev_ac_checkbox_rotate);
        // Rotation, volume-button and test-activity flags all default to false.
        enableRotate.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_ROTATE, false));
        disableVolumeAction = findViewById(R.id.dev_ac_checkbox_disable_dev_by_volume);
        disableVolumeAction.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_DISABLE_VOLUME_BUTTONS, false));
        testActivity = findViewById(R.id.dev_ac_checkbox_test_activity);
        testActivity.setChecked(PreferenceManager.INSTANCE.getBoolean(DEV_TEST_ACTIVITY, false));
    }

    /**
     * Keeps at most one mock or features section open. Tapping a closed section opens it and
     * closes the rest; tapping the open one closes it. For example, with flights open, tapping
     * hotels leaves only hotels visible, and tapping hotels again closes everything.
     */
    private void changeMockSectionVisibility(int id) {
        // Visibility is read before everything is hidden. Reading it afterwards would always see
        // GONE, and an open section could never be closed by its own button.
        int visibility = findViewById(id).getVisibility();
        boolean isVisible = visibility == View.VISIBLE;
        findViewById(R.id.dev_ac_linear_mock_flights).setVisibility(View.GONE);
        findViewById(R.id.dev_ac_linear_mock_hotels).setVisibility(View.GONE);
        findViewById(R.id.dev_ac_linear_mock_lk).setVisibility(View.GONE);
        findViewById(R.id.dev_ac_linear_mock_graph).setVisibility(View.GONE);
        findViewById(R.id.dev_ac_linear_mock_insurances).setVisibility(View.GONE);
        findViewById(R.id.dev_ac_features_layout).setVisibility(View.GONE);
        // An id outside the six hidden above is also toggled but leaves those sections collapsed.
        findViewById(id).setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The string resource id doubles as the item id, and onOptionsItemSelected compares
        // against that same id.
        menu.add(0, R.string.button_save, 0, R.string.button_save)
                .setTitle(R.string.button_save).setIcon(android.R.drawable.ic_menu_save)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Convenience form that passes the default expiry "12/19".
     */
    private PaymentCardBean creteCard(String name, String cardNumber) {
        return creteCard(name, cardNumber, "12/19");
    }

    /**
     * Builds one card with a fixed owner name. The number is stored without spaces, so "4444 4444
     * 4444 4422" becomes "4444444444444422". The expiry is stored as given.
     */
    private PaymentCardBean creteCard(String name, String cardNumber, String expDate) {
        PaymentCardBean card = new PaymentCardBean();
        card.setCardName(name);
        card.setNumber(cardNumber.replace(" ", ""));
        card.setOwner("TEST HOLDER");
        card.setValidity(expDate);
        return card;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the save item persists anything. Any other item, including home/up, skips straight
        // to hiding the keyboard and finishing.
        if (item.getItemId() == R.string.button_save) {
            // An empty host field leaves DEV_HOST and the interceptor unchanged, keeping the
            // previous host.
            if (hostName.getText().toString().length() > 0) {
                PreferenceManager.INSTANCE.put(DEV_HOST, hostName.getText().toString());
                // init() is called before hostSelectionInterceptor is used, and the new host is
                // set only after it.
                graph.init();
                graph.hostSelectionInterceptor.setHost(hostName.getText().toString());
            }

            PreferenceManager.INSTANCE.put(DEV_AUTO_LOGIN, autoLoginCheckBox.isChecked());
            PreferenceManager.INSTANCE.put(DEV_AUTO_LOGIN_EMAIL, autoLoginText.getText().toString());
            PreferenceManager.INSTANCE.put(DEV_USER_ENTITY_AUTO_LOGIN, userEntityAutoLoginCheckBox.isChecked());
            // Saves the position, not a login, so it must be read back against the same adapter
            // ordering.
            PreferenceManager.INSTANCE.put(DEV_USER_ENTITY_AUTO_POSITION, userEntityAutoLoginSpinner.getSelectedItemPosition());
            PreferenceManager.INSTANCE.put(DEV_DISABLE_REQUEST_AUTO_UPDATE, disableAutoUpdate.isChecked());
            PreferenceManager.INSTANCE.put(DEV_SPLASH_WITHOUT_DELAY, splashWithoutDelay.isChecked());
            PreferenceManager.INSTANCE.put(DEV_TRUST_CER, trustAllCer.isChecked());
            PreferenceManager.INSTANCE.put(DEV_NOT_REMOVE_PAYMENT_CARD, notRemovePaymentCard.isChecked());
            PreferenceManager.INSTANCE.put(DEV_INCREASED_REQUEST_TIME, increasedRequestTime.isChecked());
            PreferenceManager.INSTANCE.put(DEV_NOT_CONFIRMED_PROFILE, notConfirmedProfile.isChecked());
            PreferenceManager.INSTANCE.put(DEV_DEACTIVATE_UPDATE_REQUEST, deactivateUpdateOrder.isChecked());
            PreferenceManager.INSTANCE.put(DEV_DEACTIVATE_REPRICE, deactivateReprice.isChecked());
            PreferenceManager.INSTANCE.put(DEV_HAPPY_PROGRESS_DIALOG, happyProgressDialog.isChecked());
            PreferenceManager.INSTANCE.put(DEV_IS_PACKETS_LOST, packetsLost.isChecked());
            int percentValue;
            try {
                // Integer.valueOf throws on empty or non-numeric text such as "" or "abc", which
                // is caught and saved as 0.
                percentValue = Integer.valueOf(packetsLostPercents.getText().toString());
            } catch (Exception e) {
                percentValue = 0;
            }

            PreferenceManager.INSTANCE.put(DEV_FEATURES_ONBOARDING_GATE, gateOnboardingCheckbox.isChecked());
            PreferenceManager.INSTANCE.put(DEV_FEATURES_FARES_AND_HOTELS, featuresCheckbox.isChecked());

            // Clamps to the range 0 to 100. For example, "150" saves 100, "-5" saves 0, and "40"
            // saves 40.
            PreferenceManager.INSTANCE.put(DEV_LOST_PACKETS_PERCENTS, Math.min(100, percentValue > 0 ? percentValue : 0));


            PreferenceManager.INSTANCE.put(DEV_MOCK_ALWAYS_SHOW_LIKE_APP, alwaysShowLikeApp.isChecked());
            //region MOCK
            PreferenceManager.INSTANCE.put(DEV_LAST_SEARCH_CACHE, lastSearchCache.isChecked());

            PreferenceManager.INSTANCE.put(DEV_MOCK_FLIGHTS_BY_GDS, mockFlightsGDSCheckBox.isChecked());
            // The cast relies on the GDS adapter holding Strings, which it does because it wraps
            // stringsGDS.
            PreferenceManager.INSTANCE.put(DEV_MOCK_FLIGHTS_BY_GDS_CODE, (String) mockFlightsGDSSpinner.getSelectedItem());

            PreferenceManager.INSTANCE.put(DEV_MOCK_FLIGHTS_HIDE_DIFFERENT_AIR_COMPANIES, mockFlightsHideDifferentAirCompanies.isChecked());
            PreferenceManager.INSTANCE.put(DEV_MOCK_FLIGHTS_SHOW_BONUS, mockFlightsShowBonus.isChecked());
            PreferenceManager.INSTANCE.put(DEV_MOCK_CHANGE_PRICE, mockFlightsChangePrice.isChecked());
            PreferenceManager.INSTANCE.put(DEV_MOCK_CHANGE_TIME, mockFlightsChangeTime.isChecked());
            PreferenceManager.INSTANCE.put(DEV_MOCK_NOT_CONFIRM, mockFlightsNotConfirm.isChecked());
            PreferenceManager.INSTANCE.put(DEV_MOCK_NOT_LOAD_CONFIRM, mockFlightsNotLoadConfirm.isChecked());
            PreferenceManager.INSTANCE.put(DEV_MOCK_SKIP_FARE_FAMILIES, mockFlightsSkipFareFamilies.isChecked());
            PreferenceManager.INSTANCE.put(DEV_MOCK_DO_NOT_UPDATE_FLIGHTS_PASSENGERS_AND_PROFILE, mockFlightsNotUpdateFlightsPassengersAndProfile.isChecked());
            PreferenceManager.INSTANCE.put(DEV_MOCK_AUTO_SELECT_PASSPORT, mockFlightsAutoSelectPassport.isChecked());
            PreferenceManager.INSTANCE.put(DEV_MOCK_PRICE_VARIANTS_ERROR, mockFlightsPriceVariantErrors.isChecked());
            PreferenceManager.INSTANCE.put(DEV_MOCK_MIDDLE_NAME_TIP, mockFlightsMiddleNameTip.isChecked());
            PreferenceManager.INSTANCE.put(DEV_MOCK_MIDDLE_NAME_PHYSIC_AKA_CORP, mockFlightsMiddleNamePhysicAkaCorp.isChecked());
            PreferenceManager.INSTANCE.put(DEV_MOCK_ADD_MORE_PRICING_WITH_SAME_CURRENCY, mockFlightsAddMorePricingWithSameCurrency.isChecked());

            PreferenceManager.INSTANCE.put(DEV_FLIGHT_REMOVE_PAYMENT_BY_CARD, mockFlightsRemovePaymentByCard.isChecked());
            PreferenceManager.INSTANCE.put(DEV_FLIGHT_REMOVE_PAYMENT_BY_CASH, mockFlightsRemovePaymentByCash.isChecked());
            PreferenceManager.INSTANCE.put(DEV_FLIGHT_REMOVE_PAYMENT_BY_DEPOSIT, mockFlightsRemovePaymentByDeposit.isChecked());
            PreferenceManager.INSTANCE.put(DEV_FLIGHT_REMOVE_PAYMENT_BY_BOOKING, mockFlightsRemovePaymentByBooking.isChecked());
            PreferenceManager.INSTANCE.put(DEV_FLIGHT_REMOVE_PAYMENT_BY_BNPL, bnplPayment.isChecked());
            PreferenceManager.INSTANCE.put(DEV_FLIGHT_REMOVE_PAYMENT_BY_PODELI, podeliPayment.isChecked());

            PreferenceManager.INSTANCE.put(DEV_MOCK_NOT_VALIDATE_ORDER, mockFlightsNotValidateOrder.isChecked());
            // Stores spinner positions, which equal enum ordinals for these adapters.
            PreferenceManager.INSTANCE.put(DEV_MOCK_PAYMENT_TYPE, mockFlightsSpinnerPayment.getSelectedItemPosition());
            PreferenceManager.INSTANCE.put(DEV_MOCK_BOOKING_TYPE, mockFlightsSpinnerBooking.getSelectedItemPosition());
            PreferenceManager.INSTANCE.put(DEV_MOCK_INSURANCE_IS_TEST, mockFlightsInsuranceIsTest.isChecked());
            PreferenceManager.INSTANCE.put(DEV_MOCK_TRAVEL_INSURANCE_IS_TEST, mockFlightsTravelInsuranceIsTest.isChecked());
            PreferenceManager.INSTANCE.put(DEV_MOCK_AERO_EXPRESS_IS_TEST, mockFlightsAeroExpressIsTest.isChecked());
            PreferenceManager.INSTANCE.put(DEV_MOCK_MAKE_ONLY_BOOKING_FOR_ADDITIONAL_SERVICES, mockFlightsAdditionalServicesBooking.isChecked());
            // Free text saved as typed, empty included.
            PreferenceManager.INSTANCE.put(DEV_MOCK_FLIGHTS_PARTNER, mockFlightsPartner.getText().toString());
            //hotels
            PreferenceManager.INSTANCE.put(DEV_HOTEL_GDS_MODE, hotelGdsMode.isChecked());
            // Hotel spinner positions are stored as ints into the DevConstants lists.
            PreferenceManager.INSTANCE.put(DEV_HOTEL_BOOKING, hotelBooking.getSelectedItemPosition());
            PreferenceManager.INSTANCE.put(DEV_HOTEL_PAYMENT, hotelPayment.getSelectedItemPosition());
            PreferenceManager.INSTANCE.put(DEV_HOTEL_RESERVATION, hotelReservation.isChecked());
            PreferenceManager.INSTANCE.put(DEV_HOTEL_PSEUDO_3DS, hotelPseudo3ds.isChecked());
            //graph
            PreferenceManager.INSTANCE.put(DEV_MOCK_GRAPH_RANDOM, graphPricesRandom.isChecked());
            PreferenceManager.INSTANCE.put(DEV_MOCK_GRAPH_EQUALS, graphPricesEquals.isChecked());
            PreferenceManager.INSTANCE.put(DEV_MOCK_GRAPH_EMPTY, graphPricesEmpty.isChecked());
            PreferenceManager.INSTANCE.put(DEV_MOCK_GRAPH_LOG, graphPricesLog.isChecked());
            PreferenceManager.INSTANCE.put(DEV_SERVICES_AVAILABILITY_ALWAYS_NONE, servicesAvailabilityAlwaysNone.isChecked());
            PreferenceManager.INSTANCE.put(DEV_MOCK_BROKE_CALCULATE_PRICE, mockBrokeCalculatePrice.isChecked());

            // Each insurance flag is written under the key it was restored from in onCreate.
            PreferenceManager.INSTANCE.put(DEV_MOCK_INSURANCES_PRICES_ADT, insurancesRemoveAdtPrices.isChecked());
            PreferenceManager.INSTANCE.put(DEV_MOCK_INSURANCES_PRICES_CNN, insurancesRemoveCnnPrices.isChecked());
            PreferenceManager.INSTANCE.put(DEV_MOCK_INSURANCES_PRICES_INF, insurancesRemoveInfPrices.isChecked());
            PreferenceManager.INSTANCE.put(DEV_MOCK_INSURANCES_SKIP_PRICES_IN_PACKAGE_2, insurancesPackage2Prices.isChecked());
            PreferenceManager.INSTANCE.put(DEV_MOCK_INSURANCES_SKIP_PRICES_IN_PACKAGE_1_STANDARD, insurancesPackage1StandardPrices.isChecked());
            PreferenceManager.INSTANCE.put(DEV_MOCK_INSURANCES_SKIP_PRICES_IN_PACKAGE_1_PREMIUM, insurancesPackage1PremiumPrices.isChecked());
            PreferenceManager.INSTANCE.put(DEV_MOCK_INSURANCES_SKIP_TRAVEL_INSURANCES, travelInsurancesPrices.isChecked());

            //endregion
            PreferenceManager.INSTANCE.put(DEV_APP_VERSION, version.getText());
            PreferenceManager.INSTANCE.put(DEV_SHOW_ANALYTIC_FABRIC_LOG, showAnalyticFabricLog.isChecked());
            PreferenceManager.INSTANCE.put(DEV_SHOW_ANALYTIC_GTM_LOG, showAnalyticGtmLog.isChecked());
            PreferenceManager.INSTANCE.put(DEV_SHOW_ANALYTIC_GTM_USER_LOG, showAnalyticGtmUserLog.isChecked());
            PreferenceManager.INSTANCE.put(DEV_SEND_ANALYTIC_GTM_HITS_TO_SERVER, sendAnalyticGtmHitsToServer.isChecked());
            PreferenceManager.INSTANCE.put(DEV_DEEP_LINK_IS_ACTIVE, deepLink.isChecked());
            PreferenceManager.INSTANCE.put(DEV_DEEP_LINK_URL, deepLinkText.getText().toString());

            PreferenceManager.INSTANCE.put(DEV_ROTATE, enableRotate.isChecked());
            PreferenceManager.INSTANCE.put(DEV_DISABLE_VOLUME_BUTTONS, disableVolumeAction.isChecked());
            PreferenceManager.INSTANCE.put(DEV_TEST_ACTIVITY, testActivity.isChecked());
            // Replaces the app's device data with a fresh instance only after every preference has
            // been written.
            App.Companion.getInstance().setDeviceData(new DeviceData());
        }
        // Runs for every menu item: the keyboard is hidden and the screen finishes whether or not
        // anything was saved.
        CommonUtils.hideKeyboard(this);
        finish();
        return super.onOptionsItemSelected(item);
    }

    public static final boolean isDevFlagSet(final String flag) {
        return false;
    }
}
