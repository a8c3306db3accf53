/*
 * Lets the user pay for extra services (insurance, travel insurance or ancillaries) on an existing
 * flight order, by card or by Google Pay. On load the price calculation for the chosen type runs.
 * Its result fills the price view and, in some sessions, starts a Google Pay readiness check that
 * can reveal the Google Pay button. A pay action then runs a chain of requests: create cart, poll
 * the cart status, and pay the invoice the status reports. Each request's listener in initRequests
 * fires the next step. The cart id, invoice number, flags and poll counters are shared fields, and
 * they are saved with instance state so a recreated screen can continue the chain.
 */
package com.evtetec.android.main.buy;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.basepages.VolleyActivity;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.Environment;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.account.orders.status.OrderCartStatus;
import com.evtetec.android.main.additionalServices.aviaAncillary.AviaAncillaryData;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePolicyHolder;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceSelectionBean;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceSelectionCreateBean;
import com.evtetec.core.beans.payment.beans.InsuredBean;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceSelectionUpdateBean;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelOfferAlfaStraBean;
import com.evtetec.android.main.beans.ServiceKeyType;
import com.evtetec.android.main.buy.beans.PayInvoiceData;
import com.evtetec.android.main.buy.views.PaymentDetailsPhysicCardView;
import com.evtetec.android.main.buy.views.PricesViewFlights;
import com.evtetec.android.main.flights.beans.PriceBean;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.ScreenValidateError;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.AvailablePaySystemData;
import com.evtetec.android.main.googlePay.GoogleConstants;
import com.evtetec.android.main.googlePay.GooglePaymentUtils;
import com.evtetec.android.main.terms.TermsActivity;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerDeserialization;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.errors.AvailablePaySystemForTokenError;
import com.evtetec.android.network.parser.errors.CalculatePriceError;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.parser.errors.CreateCartError;
import com.evtetec.android.network.parser.errors.Finish3DsError;
import com.evtetec.android.network.parser.wrappers.GetStatusCartWrapper;
import com.evtetec.android.network.requests.params.AvailablePaySystemParams;
import com.evtetec.android.network.requests.params.CalculatePriceAviaAncillary;
import com.evtetec.android.network.requests.params.CalculatePriceParamsOld;
import com.evtetec.android.network.requests.params.GetStatusCartParams;
import com.evtetec.android.network.requests.params.PayInvoiceCreditCardParams;
import com.evtetec.android.network.requests.params.PayInvoiceGPayParams;
import com.evtetec.android.network.requests.params.createCart.CreateAdditionalCartParams;
import com.evtetec.android.network.requests.params.createCart.CreateAdditionalCreateCartTravelParams;
import com.evtetec.android.network.requests.params.createCart.CreateCartOrderDetails;
import com.evtetec.android.network.requests.params.createCart.CreateCartParams;
import com.evtetec.android.network.requests.params.createCart.CreateTravelCartParams;
import com.evtetec.android.network.requests.params.createCart.InsuranceCartBean;
import com.evtetec.android.network.requests.params.createCart.InsuranceCreateAdditionalCartBean;
import com.evtetec.android.network.requests.params.createCart.SaveCartOrderDetails;
import com.evtetec.android.network.requests.params.createCart.aviaAncillary.CrateCartOrderParamsAviaAncillary;
import com.evtetec.android.network.requests.params.createCart.aviaAncillary.CreateCartOrderDetailsAviaAncillary;
import com.evtetec.android.network.requests.params.saveCart.SaveCartDetailsAviaAncillary;
import com.evtetec.core.beans.paymentCard.PaymentCardBean;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen's work happens in overrides of VolleyActivity hooks: extras, saved state, view setup,
 * request listeners, server load and view refresh.
 */
@SuppressWarnings("ConstantConditions")
public class FlightsBuyAdditionalServicesActivity extends VolleyActivity {
    public static final String TAG = "FlightsBuyAdditionalServicesActivity";

    /**
     * Dialog tags. Each reload tag is passed to an internet error dialog, and onDialogButtonClick
     * maps it back to the request that failed. The two terms tags belong to the prompt shown when
     * Google Pay is pressed without accepted terms.
     */
    private static final String DIALOG_RELOAD_CREATE_CART = "dialog_reload_create_cart";
    private static final String DIALOG_RELOAD_CALCULATE_PRICE = "dialog_reload_calculate_price";
    private static final String DIALOG_RELOAD_GET_STATUS = "dialog_reload_get_status";
    private static final String DIALOG_RELOAD_PAY_INVOICE = "dialog_reload_pay_invoice";
    private static final String DIALOG_TAG_TERMS_ASSIGNED_OK = "dialog_tag_terms_assigned_ok";
    private static final String DIALOG_TAG_TERMS_ASSIGNED_CANCEL = "dialog_tag_terms_assigned_cancel";

    /**
     * Bundle keys for the state written by onSaveInstanceState and read back by
     * loadDataFromSaveInstanceState.
     */
    private static final String EXTRA_KEY_CURRENT_CREDIT_CARD = "extra_key_current_credit_card";
    private static final String EXTRA_KEY_NEW_ADDITIONAL_CART_ID = "extra_key_new_additional_cart_id";
    private static final String EXTRA_KEY_PRICES_WITH_SERVICES = "extra_key_prices_with_services";
    private static final String EXTRA_KEY_INVOICE_NUMBER = "extra_key_invoice_number";
    private static final String EXTRA_KEY_PARTIAL_RESERVATION_ERROR = "extra_key_partial_reservation_error";
    private static final String EXTRA_KEY_IS_TERMS_AGREED = "extra_key_is_terms_agreed";
    private static final String EXTRA_KEY_STATUS_ERRORS_COUNT = "extra_key_status_errors_count";
    private static final String EXTRA_KEY_STATUS_TRY_COUNT = "extra_key_status_try_count";

    public static final int REQUEST_CODE = 690;

    /**
     * Intent extra keys the caller fills. The order id, flights cart id and currency are read
     * every time; the other extras are read only when their key is present.
     */
    public static final String EXTRA_KEY_ORDER_ID = "extra_key_order_id";
    public static final String EXTRA_KEY_FLIGHTS_CART_ID = "extra_key_flights_cart_id";
    public static final String EXTRA_KEY_CURRENCY = "extra_key_currency";
    public static final String EXTRA_KEY_INSURANCES = "extra_key_insurances" ;
    public static final String EXTRA_KEY_TRAVEL_OFFER = "extra_key_travel_offer";
    public static final String EXTRA_KEY_INSURANCE_POLICY_HOLDER = "extra_key_insurance_policy_holder";
    /**
     * Values carried under EXTRA_KEY_INSURANCE_TYPE. requestCalculatePrice and requestCreateCart
     * switch on them. Any other value, including the default 0 when the extra is missing, makes
     * both methods send nothing.
     */
    public static final String EXTRA_KEY_INSURANCE_TYPE = "extra_key_insurance_type";
    public static final int EXTRA_KEY_INSURANCE = 11;
    public static final int EXTRA_KEY_TRAVEL_INSURANCE = 12;
    public static final String EXTRA_KEY_CREATE_CART_PARAMS = "extra_key_travel_create_cart_params";
    public static final String EXTRA_KEY_AVIA_ANCILLARY = "extra_key_avia_ancillary";
    public static final int EXTRA_KEY_ALIA_ANCILLARY_INSURANCE = 13;

    /**
     * Bundle key under which mAviaAncillary is saved; it differs from EXTRA_KEY_AVIA_ANCILLARY,
     * which is read from the starting intent.
     */
    public static final String EXTRA_KEY_AVIA_ANCILLARY_DATA = "extra_key_aviva_ancillary_data";
    /**
     * MAX_GET_STATUS_ERROR_COUNT limits consecutive network failures of the status poll: with 2,
     * the third failure in a row shows the error dialog. MAX_TRY_COUNT limits polls while the cart
     * stays in a pending status; with the 2 second delay, 150 polls wait at least five minutes.
     */
    private static final int MAX_GET_STATUS_ERROR_COUNT = 2;
    private static final int MAX_TRY_COUNT = 150;
    /**
     * Request code for the Google Pay sheet; onActivityResult handles results that carry it.
     */
    private static final int LOAD_PAYMENT_DATA_REQUEST_CODE_READY_ORDER_INSURANCE = 229;

    private static final int REQUEST_CODE_SCAN_CARD = 1;
    /**
     * Pause before every status request, including the first one after the cart is created.
     */
    private static final int DELAY_GET_STATUS_MILLIS = 2*1000;

    private ViewHolder mViewHolder;
    private String mOrderId;
    private String mFlightsCartId;
    private Currency mCurrency;
    /**
     * Card taken from the card view once card validation passes; requestPayInvoice reads its
     * number, expiry, owner and CVV.
     */
    private PaymentCardBean mCurrentCreditCard;
    /**
     * Id returned by the create-cart request; every status poll asks about this cart.
     */
    private String mNewAdditionalCartId;
    /**
     * Price variants from the calculate-price response. getCurrentPriceFromServices picks one of
     * them for display, cart creation and payment.
     */
    private ArrayList<PriceBean> mPricingVariantsWithServices;
    /**
     * Invoice number taken from a status response. Once it is set, the pay buttons skip cart
     * creation and pay this invoice directly, and back press closes with a reload request.
     */
    private String mPayInvoiceNumber;
    /**
     * Set when a status reports an unknown error in manual mode; returnWithReloadOrder then adds a
     * booking error message to the result.
     */
    private boolean mIsPartialReservationError;
    /**
     * Mirrors the terms checkbox through its listener; both validators require it.
     */
    private boolean mIsTermAgreed = false;

    private ArrayList<InsuranceSelectionCreateBean> mInsurances;

    /**
     * Cart details supplied by the caller for travel insurance; they go unchanged into the travel
     * create-cart params.
     */
    private ArrayList<SaveCartOrderDetails> mTravelInsuranceForCreateCart;

    /**
     * Poll counters. The error count tracks consecutive network failures and the try count tracks
     * pending responses. Both are saved with instance state, so a recreated screen keeps its
     * limits.
     */
    private int mGetStatusErrorsCount = 0;
    private int mGetStatusTryCount = 0;
    private PaymentsClient mPaymentsClient;
    /**
     * Encoded Google Pay token, set in onActivityResult and sent by requestPayInvoiceGPay. It is
     * held only in memory; onSaveInstanceState does not store it.
     */
    private String mPaymentToken;
    /**
     * Selects the payment path. The Google Pay result sets it to true and the card button sets it
     * to false. startPayOrder, continueWithStatus and the pay-invoice retry all read it.
     */
    private boolean isGPay = false;
    /**
     * Pay system tag from the available-pay-system response; it is sent with every Google Pay
     * invoice payment.
     */
    private String availablePaySystem;
    private ArrayList<AviaAncillaryData> mAviaAncillary;

    /**
     * One of the three type constants above; it stays 0 when the extra is absent.
     */
    private int insuranceType;
    private InsurancePolicyHolder mInsurancePolicyHolder;
    private TravelOfferAlfaStraBean mTravelInsurancesOffer;
    /**
     * Starts as an empty list and is replaced only when the caller passes travel insurance
     * selections.
     */
    private ArrayList<TravelInsuranceSelectionUpdateBean> mTravelInsurances =
            new ArrayList<>();

    /**
     * Views found by id in the field initializers, so the lookups run when the holder is
     * constructed and need the content view already in place; onInitView builds the holder.
     */
    private class ViewHolder {
        private PaymentDetailsPhysicCardView paymentCardView =
                findViewById(R.id.flights_pay_additional_services_ac_payment_cart_view);

        private PricesViewFlights priceView =
                findViewById(R.id.flights_pay_additional_services_ac_price_view);

        private CheckBox termsCheckBox =
                findViewById(R.id.payments_details_terms_and_action_view_checkbox);

        private ImageView imageTerms =
                findViewById(R.id.payments_details_terms_and_action_view_image);

        private Button actionButton =
                findViewById(R.id.payments_details_terms_and_action_view_btn);

        private RelativeLayout gPayButton =
                findViewById(R.id.final_gpay_button_ready_order_additionalServices);

        private LinearLayout gPayContainer =
                findViewById(R.id.gpay_additional_service_container);

        public ViewHolder() {
        }

        /**
         * Reveals the Google Pay container and clears the progress that getAvailablePaySystem
         * started.
         */
        private void showGPay(){
            gPayContainer.setVisibility(View.VISIBLE);
            removeProgressAndUnblockScreen();
        }

        /**
         * Card-path validation clears focus, then checks the card data and then the terms. Only
         * the first failure is reported, in a warning dialog with the no-action tag. An invalid
         * card also receives focus so the user lands on it.
         */
        private boolean isDataValid() {

            if (getCurrentFocus() != null) {
                getCurrentFocus().clearFocus();
            }

            ScreenValidateError error = null;

            if (!paymentCardView.isCurrentCardDataValid()) {
                error = ScreenValidateError.Card;
                paymentCardView.requestFocus();
            } else {
                CommonUtils.logD(TAG, "Validate - passed - " + ScreenValidateError.Card.name());

                if (!mIsTermAgreed) {
                    error = ScreenValidateError.Terms;
                } else {
                    CommonUtils.logD(TAG, "Validate - passed - " + ScreenValidateError.Terms.name());
                }
            }

            if (error != null) {
                CommonUtils.logD(TAG, "Validate - failed - " + error.name());
                showActionWarningDialog(error.getMessageId(), R.string.button_ok, "dialog_tag_no_action");
                return false;
            }
            return true;
        }

        /**
         * Google Pay validation checks only the terms. On failure it asks the user to accept them
         * rather than showing a plain warning. Confirming ticks the box and opens Google Pay
         * through onDialogButtonClick; cancelling does nothing.
         */
        private boolean isDataGPayValid() {

            if (getCurrentFocus() != null) {
                getCurrentFocus().clearFocus();
            }

            ScreenValidateError error = null;

            if (!mIsTermAgreed) {
                error = ScreenValidateError.Terms;
            } else {
                CommonUtils.logD(TAG, "Validate - passed - " + ScreenValidateError.Terms.name());
            }

            if (error != null) {
                CommonUtils.logD(TAG, "Validate - failed - " + error.name());
                showActionWarningDialog(getString(R.string.label_accept_terms_flights_dialog), R.string.label_accept_terms_flights_dialog_confirm,
                        DIALOG_TAG_TERMS_ASSIGNED_OK,R.string.label_accept_terms_flights_dialog_cancel, DIALOG_TAG_TERMS_ASSIGNED_CANCEL);
                return false;
            }
            return true;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.flights_pay_additional_services_ac;
    }

    /**
     * Reads the caller's extras. getExtras is used without a null check, so the screen must be
     * started with extras. Optional entries are read only when present, leaving their fields null,
     * or the travel list empty, otherwise.
     */
    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();

        mOrderId = getStringExtra(EXTRA_KEY_ORDER_ID);
        mFlightsCartId = getStringExtra(EXTRA_KEY_FLIGHTS_CART_ID);
        mCurrency = (Currency) getSerializableExtra(EXTRA_KEY_CURRENCY);

        Bundle extras = getIntent().getExtras();

        if (extras.containsKey(EXTRA_KEY_INSURANCES)){
            mInsurances = (ArrayList<InsuranceSelectionCreateBean>) getSerializableExtra(EXTRA_KEY_INSURANCES);
        }

        if (extras.containsKey(EXTRA_KEY_TRAVEL_OFFER)){
            mTravelInsurancesOffer = (TravelOfferAlfaStraBean) getSerializableExtra(EXTRA_KEY_TRAVEL_OFFER);
        }

        if(extras.containsKey(EXTRA_KEY_INSURANCE_POLICY_HOLDER)){
            mInsurancePolicyHolder = (InsurancePolicyHolder)getSerializableExtra(EXTRA_KEY_INSURANCE_POLICY_HOLDER);
        }

        if (extras.containsKey(EXTRA_KEY_INSURANCE_TYPE)) {
            // The value is cast to Integer and unboxed, so the caller must put an int under this
            // key.
            insuranceType = (Integer) getSerializableExtra(EXTRA_KEY_INSURANCE_TYPE);
        }

        // Travel insurance selections that are sent with the travel price calculation.
        if (extras.containsKey("extra_key_travel_insurances")) {
            mTravelInsurances = (ArrayList<TravelInsuranceSelectionUpdateBean>) getSerializableExtra("extra_key_travel_insurances");
        }

        if (extras.containsKey(EXTRA_KEY_CREATE_CART_PARAMS)) {
            mTravelInsuranceForCreateCart = (ArrayList<SaveCartOrderDetails>) getSerializableExtra(EXTRA_KEY_CREATE_CART_PARAMS);
        }

        if (extras.containsKey(EXTRA_KEY_AVIA_ANCILLARY)){
            mAviaAncillary = (ArrayList<AviaAncillaryData>) getSerializableExtra(EXTRA_KEY_AVIA_ANCILLARY);
        }

    }

    /**
     * Restores what onSaveInstanceState wrote. Object fields are restored only when their key
     * exists, matching the null checks on save. Flags and counters fall back to false and 0.
     */
    @Override
    protected void loadDataFromSaveInstanceState(Bundle bundle) {
        super.loadDataFromSaveInstanceState(bundle);

        if (bundle.containsKey(EXTRA_KEY_CURRENT_CREDIT_CARD)) {
            mCurrentCreditCard = (PaymentCardBean) bundle.getSerializable(EXTRA_KEY_CURRENT_CREDIT_CARD);
        }

        if (bundle.containsKey(EXTRA_KEY_NEW_ADDITIONAL_CART_ID)) {
            mNewAdditionalCartId = bundle.getString(EXTRA_KEY_NEW_ADDITIONAL_CART_ID);
        }

        if (bundle.containsKey(EXTRA_KEY_PRICES_WITH_SERVICES)) {
            mPricingVariantsWithServices = (ArrayList<PriceBean>) bundle.getSerializable(EXTRA_KEY_PRICES_WITH_SERVICES);
        }

        if (bundle.containsKey(EXTRA_KEY_INVOICE_NUMBER)) {
            mPayInvoiceNumber = bundle.getString(EXTRA_KEY_INVOICE_NUMBER);
        }

        if (bundle.containsKey((EXTRA_KEY_AVIA_ANCILLARY_DATA))){
            mAviaAncillary = (ArrayList<AviaAncillaryData>) bundle.getSerializable(EXTRA_KEY_AVIA_ANCILLARY_DATA);
        }

        mIsPartialReservationError = bundle.getBoolean(EXTRA_KEY_PARTIAL_RESERVATION_ERROR, false);
        mIsTermAgreed = bundle.getBoolean(EXTRA_KEY_IS_TERMS_AGREED);

        mGetStatusErrorsCount = bundle.getInt(EXTRA_KEY_STATUS_ERRORS_COUNT);
        mGetStatusTryCount = bundle.getInt(EXTRA_KEY_STATUS_TRY_COUNT);
    }

    /**
     * Saves the progress of a purchase: card, cart id, prices, invoice number, flags and poll
     * counters. A recreated screen can then pay an existing invoice instead of creating a new
     * cart.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (mCurrentCreditCard != null) {
            outState.putSerializable(EXTRA_KEY_CURRENT_CREDIT_CARD, mCurrentCreditCard);
        }

        if ( mNewAdditionalCartId != null) {
            outState.putString(EXTRA_KEY_NEW_ADDITIONAL_CART_ID, mNewAdditionalCartId);
        }

        if (mPricingVariantsWithServices != null) {
            outState.putSerializable(EXTRA_KEY_PRICES_WITH_SERVICES, mPricingVariantsWithServices);
        }

        if (mPayInvoiceNumber != null) {
            outState.putString(EXTRA_KEY_INVOICE_NUMBER, mPayInvoiceNumber);
        }

        if (mAviaAncillary != null){
            outState.putSerializable(EXTRA_KEY_AVIA_ANCILLARY_DATA, mAviaAncillary);
        }

        outState.putBoolean(EXTRA_KEY_PARTIAL_RESERVATION_ERROR, mIsPartialReservationError);
        outState.putBoolean(EXTRA_KEY_IS_TERMS_AGREED, mIsTermAgreed);

        outState.putInt(EXTRA_KEY_STATUS_ERRORS_COUNT, mGetStatusErrorsCount);
        outState.putInt(EXTRA_KEY_STATUS_TRY_COUNT, mGetStatusTryCount);
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolBar = findViewById(R.id.flights_pay_reservation_ac_toolbar);
        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        toolBar.setTitle(R.string.title_make_order);

        return toolBar;
    }

    /**
     * Creates the payments client and the view holder, then wires the controls. Every click
     * handler acts only when checkElementsNotBlocked allows it.
     */
    @Override
    protected void onInitView() {
        super.onInitView();

        mPaymentsClient = GooglePaymentUtils.createPaymentsClient(getApplicationContext());
        mViewHolder = new ViewHolder();


        mViewHolder.imageTerms.setOnClickListener(v -> {
            if (checkElementsNotBlocked()) {
                startTermsActivity();
            }
        });

        // setChecked copies the restored flag into the box; the listener then writes the same
        // value back into mIsTermAgreed.
        mViewHolder.termsCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> mIsTermAgreed = isChecked);
        mViewHolder.termsCheckBox.setChecked(mIsTermAgreed);

        mViewHolder.actionButton.setOnClickListener(v -> {
            if (checkElementsNotBlocked()) {
                // The card button always switches back to the card path, even after an earlier
                // Google Pay attempt.
                isGPay = false;
                startPayOrder();
            }
        });

        mViewHolder.gPayButton.setOnClickListener(v -> {
            if(checkElementsNotBlocked()){
                if (mViewHolder.isDataGPayValid()) {
                    onGPayClick();
                }
            }
        });
    }

    @Override
    protected boolean isNeedLoadFromServer() {
        return true;
    }

    /**
     * The first server call is the price calculation; its success handler may start the Google Pay
     * check.
     */
    @Override
    protected void loadDataFromService() {
        requestCalculatePrice();
    }

    /**
     * Opens the Google Pay sheet for the total of the selected price variant, creating a fresh
     * payments client on each click. AutoResolveHelper reports the outcome to onActivityResult
     * with LOAD_PAYMENT_DATA_REQUEST_CODE_READY_ORDER_INSURANCE.
     */
    private void onGPayClick(){
        mPaymentsClient = GooglePaymentUtils.createPaymentsClient(getApplicationContext());

        PaymentDataRequest request = GooglePaymentUtils.createPaymentDataRequest(
                GooglePaymentUtils.createTransaction(getCurrentPriceFromServices().getTotalPrice()));

        AutoResolveHelper.resolveTask(
                mPaymentsClient.loadPaymentData(request), this, LOAD_PAYMENT_DATA_REQUEST_CODE_READY_ORDER_INSURANCE);
    }

    /**
     * Only a successful Google Pay result is handled. Cancellation or any other result code leaves
     * the screen as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

            if (resultCode == RESULT_OK){

                switch (requestCode){
                    case LOAD_PAYMENT_DATA_REQUEST_CODE_READY_ORDER_INSURANCE:
                        PaymentData paymentData = PaymentData.getFromIntent(data);
                        String token = paymentData.getPaymentMethodToken().getToken();
                        // The token is encoded before it is stored. isGPay stays true until the
                        // card pay button is used, so later steps such as startPayOrder and
                        // continueWithStatus take the Google Pay path.
                        mPaymentToken = GooglePaymentUtils.encode(token.getBytes());
                        isGPay = true;
                        startPayOrder();
                        break;

                }
            }
        }

    /**
     * Asks Google Pay whether the device can pay. Only a true result goes on to
     * getAvailablePaySystem; on false or an ApiException the failure is only logged and showGPay
     * is never reached.
     */
    private void isReadyToPayCheck(){
        GooglePaymentUtils.isReadyToPay(mPaymentsClient).addOnCompleteListener(
                task -> {
                    try {
                        boolean result = task.getResult(ApiException.class);
                        if(result) {
                            getAvailablePaySystem();
                        }
                    } catch (ApiException exception) {
                        Log.w("isReadyToPay failed", exception);
                    }
                });
    }

    /**
     * Refreshes the prices, the terms label and the action button text.
     */
    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();

        updatePrices();
        updateTermsText();
        updateApplyButtonText();
    }

    /**
     * Prices are shown only after the calculation has returned; before that the list is null.
     */
    private void updatePrices() {
        if (mPricingVariantsWithServices != null) {
            mViewHolder.paymentCardView.setNonSirenaMode();
            mViewHolder.priceView.setSinglePriceVariant(getCurrentPriceFromServices());
        }
    }

    private void updateTermsText() {
        mViewHolder.termsCheckBox.setText(R.string.label_accept_terms_flights);
    }

    private void updateApplyButtonText() {
        mViewHolder.actionButton.setText(R.string.button_make_payment);
    }

    /**
     * Registers one listener per request type. The requests are fired from other methods, and each
     * listener picks the next step: calculate price, then create cart, then poll the status, then
     * pay the invoice. The available-pay-system listener controls the Google Pay button.
     */
    @Override
    protected void initRequests() {
        addRequest(VolleyManager.INSTANCE.getCalculatePriceRequest(), new OnResponseListenerVolley<ArrayList<PriceBean>, CalculatePriceError>() {
            @Override
            public void onSuccess(ArrayList<PriceBean> data) {
                mPricingVariantsWithServices = data;
                // When SessionManager.getIsPhysic is true, the Google Pay check starts here. The
                // progress removed just below is set again by getAvailablePaySystem if the device
                // is ready.
                if (SessionManager.getIsPhysic()){
                  isReadyToPayCheck();
                }
                updatePrices();
                removeProgressAndUnblockScreen();
            }

            @Override
            public void onDataError(CalculatePriceError error) {
                // An internal service error gets a titled dialog; other errors use the generic
                // data error dialog. Both use the finish tag, so closing them ends the screen.
                if (error == CalculatePriceError.InternalServiceError) {

                    showCustomAlertDialog(R.string.dialog_title_no_services, error.getMessage(), R.string.button_ok, "dialog_tag_finish_activity", 0, null);
                    removeProgressAndUnblockScreen();
                } else {
                    showDataErrorDialogAndUnblockScreen(error.getMessage(), "dialog_tag_finish_activity");
                }
            }

            @Override
            public void onNetworkError(NetworkError error) {
                // The reload tag lets the user retry the calculation through onDialogButtonClick.
                showInternetErrorDialogAndUnblockScreen(DIALOG_RELOAD_CALCULATE_PRICE, "dialog_tag_finish_activity");
            }
        });

        addRequest(VolleyManager.INSTANCE.getCreateCartRequest(), new OnResponseListenerVolley<String, CreateCartError>() {
            @Override
            public void onSuccess(String data) {
                // Keeps the new cart id and starts polling. Payment waits for a status that
                // carries an invoice number.
                mNewAdditionalCartId = data;
                requestGetStatus();
            }

            @Override
            public void onDataError(CreateCartError error) {
                removeProgressAndUnblockScreen();
                showDataErrorDialogAndUnblockScreen(error.getMessage(), "dialog_tag_finish_activity");
            }

            @Override
            public void onNetworkError(NetworkError error) {
                // The retry button re-runs requestCreateCart; the other button uses the no-action
                // tag and keeps the screen open.
                showInternetErrorDialogAndUnblockScreen(DIALOG_RELOAD_CREATE_CART, "dialog_tag_no_action");
            }
        });

        addRequest(VolleyManager.INSTANCE.getGetStatusCartRequest(), new OnResponseListenerVolley<GetStatusCartWrapper, CommonUnknownError>() {
            @Override
            public void onSuccess(GetStatusCartWrapper data) {

                // Any reported error takes priority over the status value.
                if (data.getErrors() != null && data.getErrors().size() > 0) {
                    onFailStatus(data);
                    return;
                }

                //noinspection IfCanBeSwitch
                if (data.getStatus() == OrderCartStatus.WaitingForPayment) {
                    continueWithStatus(data);
                } else if (data.getStatus() == OrderCartStatus.Completed) {
                    continueWithStatus(data);
                } else if (data.getStatus() == OrderCartStatus.ManualMode) {
                    returnWithReloadOrder();

                } else if (mGetStatusTryCount < MAX_TRY_COUNT) {

                    // A pending response resets the network error count, so that limit counts only
                    // consecutive failures. Example: with a try count of 149 one more poll runs
                    // and the count becomes 150; the next pending response shows the unknown-error
                    // dialog.
                    mGetStatusErrorsCount = 0;
                    mGetStatusTryCount = mGetStatusTryCount + 1;
                    requestGetStatus();

                } else {
                    showDataErrorDialogAndUnblockScreen(CommonUnknownError.Unknown.getMessage(), "dialog_tag_finish_activity");
                }
            }

            @Override
            public void onDataError(CommonUnknownError error) {
                showDataErrorDialogAndUnblockScreen(error.getMessage(), "dialog_tag_finish_activity");
            }

            @Override
            public void onNetworkError(NetworkError error) {
                // Network failures retry without a dialog while the count is below the limit:
                // counts 0 and 1 retry, and the third failure in a row shows the dialog. Its
                // reload tag polls again without resetting the count.
                if (mGetStatusErrorsCount < MAX_GET_STATUS_ERROR_COUNT) {
                    mGetStatusErrorsCount = mGetStatusErrorsCount + 1;
                    requestGetStatus();

                } else {
                    showInternetErrorDialogAndUnblockScreen(DIALOG_RELOAD_GET_STATUS, "dialog_tag_finish_activity");
                }
            }

            // Checks the errors in order for two special cases, and the first match wins. A
            // closed-sales error shows its pay-reservation message. An unknown error in manual
            // mode sets the partial reservation flag and continues as for a good status. Otherwise
            // the first error's message is shown; the caller passes only non-empty lists, so
            // get(0) exists.
            private void onFailStatus(GetStatusCartWrapper data) {

                removeProgressAndUnblockScreen();

                for (GetStatusCartWrapper.CreateCartErrorWithDescription d : data.getErrors()) {
                    if (d.getName() == CreateCartError.NYSilentLagClosedSales) {
                        showDataErrorDialogAndUnblockScreen(CreateCartError.NYSilentLagClosedSalesPayReservation.getMessage(), "dialog_tag_finish_activity");
                        return;

                    } else if (d.getName() == CreateCartError.UnknownError && data.getStatus() == OrderCartStatus.ManualMode) {
                        mIsPartialReservationError = true;
                        continueWithStatus(data);
                        return;
                    }
                }

                showDataErrorDialogAndUnblockScreen(data.getErrors().get(0).getName().getMessage(), "dialog_tag_finish_activity");
            }
        });

        addRequest(VolleyManager.INSTANCE.getPayInvoiceRequest(), new OnResponseListenerDeserialization<PayInvoiceData, Finish3DsError>() {
            @Override
            public void onSuccess(PayInvoiceData data) {
                // Payment accepted: the screen closes with a reload request so the caller
                // refreshes the order.
                returnWithReloadOrder();
            }

            @Override
            public void onDataError(BaseDeserializerError<Finish3DsError> error) {
                // Card problems keep the screen open. The invoice number is kept, so the next
                // press of a pay button pays the same invoice without a new cart. Other errors use
                // the finish tag.
                if (error.getError() != null && error.getError().isProblemWithCreditCard()) {
                    showDataErrorDialogAndUnblockScreen(error.getErrorMessage(), "dialog_tag_no_action");
                } else {
                    showDataErrorDialogAndUnblockScreen(error.getErrorMessage(), "dialog_tag_finish_activity");
                }
            }

            @Override
            public void onNetworkError(NetworkError error) {
                // Retrying through onDialogButtonClick pays again on the path that isGPay selects.
                showInternetErrorDialogAndUnblockScreen(DIALOG_RELOAD_PAY_INVOICE, "dialog_tag_finish_activity");
            }
        });

        addRequest(VolleyManager.INSTANCE.getAvaliablePaySystemRequest(), new OnResponseListenerDeserialization<AvailablePaySystemData, AvailablePaySystemForTokenError>() {
            @Override
            public void onSuccess(AvailablePaySystemData data) {
                // Only the two listed tags enable Google Pay: their company name and tag go to
                // GoogleConstants before the button appears. Any other tag, a data error or a
                // network error only removes the progress.
                availablePaySystem = data.Result.getPaySystemTag();
                if (availablePaySystem.equals("SbrfV2") || availablePaySystem.equals("Sovcom")){
                    GoogleConstants.setParams(data.Result.CompanyName, data.Result.PaySystemTag);
                    mViewHolder.showGPay();
                } else {
                    removeProgressAndUnblockScreen();
                }
            }

            @Override
            public void onDataError(BaseDeserializerError error) {
                removeProgressAndUnblockScreen();
            }

            @Override
            public void onNetworkError(NetworkError error) {
                removeProgressAndUnblockScreen();
            }
        });
    }

    /**
     * Asks which pay system serves Google Pay for the selected variant's tag and currency; the
     * listener in initRequests decides whether to show the button.
     */
    private void getAvailablePaySystem(){
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
        VolleyManager.INSTANCE.getAvaliablePaySystemRequest().request(new AvailablePaySystemParams(getCurrentPriceFromServices().getPaySystemTag(),
                getCurrentPriceFromServices().getCurrency().toString()));
    }

    /**
     * Sends the price calculation in the form that matches the insurance type, blocking the screen
     * first. With an unknown type nothing is sent and no progress is shown.
     */
    private void requestCalculatePrice() {

        switch (insuranceType){
            case EXTRA_KEY_INSURANCE:
                setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
                CalculatePriceParamsOld buildParamsOld = new CalculatePriceParamsOld(mOrderId, mInsurances);
                VolleyManager.INSTANCE.getCalculatePriceRequest().requestPost(buildParamsOld, null);
                break;

            case EXTRA_KEY_TRAVEL_INSURANCE:
                setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
                CalculatePriceParamsOld travelBuildParamsOld = new CalculatePriceParamsOld(mTravelInsurancesOffer,
                        mTravelInsurances, mOrderId);
                VolleyManager.INSTANCE.getCalculatePriceRequest().requestPost(travelBuildParamsOld, null);
                break;

            case EXTRA_KEY_ALIA_ANCILLARY_INSURANCE:
                setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
                CalculatePriceAviaAncillary build = new CalculatePriceAviaAncillary(mAviaAncillary, mOrderId);
                VolleyManager.INSTANCE.getCalculatePriceRequest().requestPost(build);
                break;
        }
    }

    /**
     * Without a matching price variant there is no pay system tag to build the cart with, so the
     * method stops with an unknown-error dialog. Otherwise it sends the cart params for the
     * current type.
     */
    private void requestCreateCart() {
        if (getCurrentPriceFromServices() == null) {
            showDataErrorDialogAndUnblockScreen(CommonUnknownError.Unknown.getMessage(), "dialog_tag_no_action");
            return;
        }

        switch (insuranceType){
            case EXTRA_KEY_INSURANCE:
                setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
                CreateCartParams params = getCreateCartParams();
                VolleyManager.INSTANCE.getCreateCartRequest().requestPost(params);
                break;

            case EXTRA_KEY_TRAVEL_INSURANCE:
                setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
                CreateTravelCartParams travelCartParams = getCreateTravelCartParams();
                VolleyManager.INSTANCE.getCreateCartRequest().requestPost(travelCartParams);
                break;

            case EXTRA_KEY_ALIA_ANCILLARY_INSURANCE:
                setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
                CrateCartOrderParamsAviaAncillary aviaAncillaryCartParams = getAviaAncillaryParams();
                VolleyManager.INSTANCE.getCreateCartRequest().requestPost(aviaAncillaryCartParams);
                break;
        }
    }

    /**
     * Shows progress, then on a new thread waits DELAY_GET_STATUS_MILLIS and requests the status
     * of mNewAdditionalCartId. First polls, repeats and reloads all come through here, so each
     * request is sent at least 2 seconds after the call.
     */
    private void requestGetStatus() {
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);

        new Thread(() -> {
            try {
                Thread.sleep(DELAY_GET_STATUS_MILLIS);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }

            GetStatusCartParams params = new GetStatusCartParams(mNewAdditionalCartId);
            VolleyManager.INSTANCE.getGetStatusCartRequest().request(params);
        }).start();
    }

    /**
     * With a non-empty invoice number, the number is stored and paid on the path chosen by isGPay.
     * Without one, the screen closes with a reload request.
     */
    private void continueWithStatus(GetStatusCartWrapper data) {

        if (data.getInvoiceNumber() != null && data.getInvoiceNumber().length() > 0) {

            mPayInvoiceNumber = data.getInvoiceNumber();
            if (isGPay){
                requestPayInvoiceGPay(mPaymentToken);
            } else {
                requestPayInvoice();
            }

        } else {
            returnWithReloadOrder();
        }
    }

    /**
     * Card payment. The pay system tag, total and currency name come from the selected variant,
     * and the card fields come from mCurrentCreditCard, which startPayOrder sets before it creates
     * a cart.
     */
    private void requestPayInvoice() {
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
        PriceBean price = getCurrentPriceFromServices();
        PayInvoiceCreditCardParams.PaymentInfo pi = new PayInvoiceCreditCardParams.PaymentInfo(price.getPaySystemTag(),
                price.getTotalPrice(), price.getCurrency().name(),
                mCurrentCreditCard.getNumber(), mCurrentCreditCard.getCardExpMonth(), mCurrentCreditCard.getCardExpYear(), mCurrentCreditCard.getOwner(), mCurrentCreditCard.getCvvCode());

        PayInvoiceCreditCardParams params = new PayInvoiceCreditCardParams(mPayInvoiceNumber, pi);
        VolleyManager.INSTANCE.getPayInvoiceRequest().request(params);
    }

    /**
     * Google Pay payment. It sends the encoded token and the pay system tag from the
     * available-pay-system response in place of card data.
     */
    private void requestPayInvoiceGPay(String paymentToken) {
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
        PriceBean price = getCurrentPriceFromServices();
        PayInvoiceGPayParams.PaymentInfo pi = new PayInvoiceGPayParams.PaymentInfo(price.getPaySystemTag(),
                price.getTotalPrice(), price.getCurrency().name());

        PayInvoiceGPayParams params = new PayInvoiceGPayParams(mPayInvoiceNumber, pi, paymentToken, availablePaySystem);
        VolleyManager.INSTANCE.getPayInvoiceRequest().request(params);
    }

    /**
     * Builds one insurance order detail per selected passenger from the name, birth date and
     * current passport, together with the shared policy holder. The details list is passed to the
     * params before the loop fills it. An absent or empty selection leaves the list empty.
     */
    private CreateCartParams getCreateCartParams(){
        String currentPaySystemTag = getCurrentPriceFromServices().getPaySystemTag();

        List<CreateCartOrderDetails> createCartOrderDetails = new ArrayList<>();
        CreateCartParams createCartParams = new CreateAdditionalCartParams(createCartOrderDetails, currentPaySystemTag, false, mOrderId,  mFlightsCartId, mCurrency.name());
        if (mInsurances != null && mInsurances.size() > 0){
            for (InsuranceSelectionBean insuranceSelectionBean : mInsurances){
                InsuredBean insuredBean = new InsuredBean(insuranceSelectionBean.getPassenger().getFirstName(),
                        insuranceSelectionBean.getPassenger().getLastName(),
                        insuranceSelectionBean.getPassenger().getBirthDayLongFormat(),
                        insuranceSelectionBean.getPassenger().getCurrentPassport().getNumber(),
                        insuranceSelectionBean.getPassenger().getCurrentPassport().getCountry());

                InsuranceCartBean insuranceCartBean = new InsuranceCartBean(insuranceSelectionBean.getPackageName(),
                        insuranceSelectionBean.getInsuranceRate(), this.mInsurancePolicyHolder, insuredBean);

                InsuranceCreateAdditionalCartBean insuranceCreateAdditionalCartBean = new InsuranceCreateAdditionalCartBean(insuranceCartBean,
                        currentPaySystemTag, mOrderId);
                createCartOrderDetails.add(new CreateCartOrderDetails(ServiceKeyType.Insurance,
                        insuranceCreateAdditionalCartBean, Environment.isInsuranceTest()));
            }
        }

        return createCartParams;
    }
    /**
     * Wraps the caller's travel cart details with the current pay system tag and the order and
     * cart ids. Unlike the other two builders, it passes no currency.
     */
    private CreateTravelCartParams getCreateTravelCartParams(){
        String currentPaySystemTag = getCurrentPriceFromServices().getPaySystemTag();

        CreateTravelCartParams createCartParams = new CreateAdditionalCreateCartTravelParams(this.mTravelInsuranceForCreateCart,
                currentPaySystemTag, false, mOrderId,  mFlightsCartId);

        return createCartParams;

    }
    /**
     * Adds one order detail per ancillary selection, each carrying its position (0, 1, 2 and so
     * on) in mAviaAncillary. As in the insurance builder, the list is filled after it has been
     * handed to the params.
     */
    private CrateCartOrderParamsAviaAncillary getAviaAncillaryParams(){
        List<CreateCartOrderDetailsAviaAncillary> orderDetails = new ArrayList<>();
        String currentPaySystemTaf = getCurrentPriceFromServices().getPaySystemTag();
        CrateCartOrderParamsAviaAncillary params = new CrateCartOrderParamsAviaAncillary(orderDetails, currentPaySystemTaf, mCurrency.toString(),
                mFlightsCartId);
        int index = 0;
        for (AviaAncillaryData aviaAncillary : mAviaAncillary){
            SaveCartDetailsAviaAncillary details = new SaveCartDetailsAviaAncillary(mOrderId, currentPaySystemTaf, mCurrency.toString(),
                    aviaAncillary, index);
            orderDetails.add(new CreateCartOrderDetailsAviaAncillary(ServiceKeyType.AviaAncillary, details, Environment.isInsuranceTest()));
            index++;
        }
        return params;

    }

    /**
     * Maps a tag to an index and then the index to an action. Unknown tags leave the index at -1
     * and trigger nothing beyond the base handling. Reload tags repeat the failed request; the
     * terms OK tag accepts the terms and opens Google Pay.
     */
    @Override
    protected void onDialogButtonClick(String dialogTag, Bundle bundle) {
        super.onDialogButtonClick(dialogTag, bundle);

        int where = -1;

        switch (dialogTag) {
            case DIALOG_RELOAD_CALCULATE_PRICE:
                where = 0;
                break;
            case DIALOG_RELOAD_CREATE_CART:
                where = 1;
                break;
            case DIALOG_RELOAD_GET_STATUS:
                where = 2;
                break;
            case DIALOG_RELOAD_PAY_INVOICE:
                where = 3;
                break;
            case DIALOG_TAG_TERMS_ASSIGNED_OK:
                where = 4;
                break;
            case DIALOG_TAG_TERMS_ASSIGNED_CANCEL:
                where = 5;
                break;
        }

        switch (where){
            case 0:
                requestCalculatePrice();
                break;
            case 1:
                requestCreateCart();
                break;
            case 2:
                requestGetStatus();
                break;
            case 3:
                if (isGPay) {
                    requestPayInvoiceGPay(mPaymentToken);
                } else {
                    requestPayInvoice();
                }
                break;
            case 4:
                // Checking the box sets mIsTermAgreed through its listener before the sheet opens.
                mViewHolder.termsCheckBox.setChecked(true);
                onGPayClick();
                break;
            case 5:
                //Do nothing
                break;
        }
    }

    /**
     * Opens the terms screen with flags for the sections to show, plus the currency for the offer.
     */
    private void startTermsActivity() {
        Intent intent = new Intent(this, TermsActivity.class);

        intent.putExtra("extra_rules_flight_is_show_offer", true);
        intent.putExtra("extra_rules_flight_is_show_offer_currency", mCurrency);

        intent.putExtra("extra_rules_personal_data", true);
        intent.putExtra("extra_rules_flight_fare_id", true);
        intent.putExtra("extra_rules_flight_is_show_iata", true);
        intent.putExtra("extra_rules_flight_is_show_offer", true);

        intent.putExtra("extra_rules_flight_is_show_insurance_policy", true);
        startActivity(intent);
    }

    /**
     * Shared by the card button, the Google Pay result and the terms prompt. If an invoice is
     * already known it is paid directly; otherwise a cart is created, and its status poll leads to
     * payment. The card path validates and captures the card first. The Google Pay path skips
     * validation here because the terms were checked before the sheet opened.
     */
    private void startPayOrder() {
        if (isGPay){
            if (mPayInvoiceNumber != null && mPayInvoiceNumber.length() > 0){
                requestPayInvoiceGPay(mPaymentToken);
            } else {
            requestCreateCart();
            }
        } else  {
            if (mViewHolder.isDataValid()) {
                mCurrentCreditCard = mViewHolder.paymentCardView.getCurrentPaymentCard();

                if (mPayInvoiceNumber != null && mPayInvoiceNumber.length() > 0) {
                    requestPayInvoice();
                } else {
                    requestCreateCart();
                }
            }
        }
    }

    /**
     * The finish button of an error dialog closes the screen the same way a successful payment
     * does, with a reload request.
     */
    @Override
    protected void finishActivityByErrorDialogButton() {
        returnWithReloadOrder();
    }

    /**
     * Returns RESULT_OK with a reload flag to the caller, plus a booking error message when the
     * partial reservation flag is set.
     */
    private void returnWithReloadOrder() {
        removeProgressAndUnblockScreen();

        Intent intent = new Intent();
        intent.putExtra("extras_key_reload_order", true);

        if (mIsPartialReservationError) {
            intent.putExtra("extras_key_booking_error", CreateCartError.PartialReservationCreateAdditionalCart.getMessage());
        }

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The toolbar arrow returns RESULT_OK without the reload flag, even when an invoice number is
     * known.
     */
    @Override
    public void onHomeButtonClick() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Back returns with a reload request once an invoice number is known; before that it only
     * closes.
     */
    @Override
    public void onBackPressed() {
        if (mPayInvoiceNumber != null) {
            returnWithReloadOrder();
        } else {
            finish();
        }
    }

    /**
     * Picks the first variant whose currency equals mCurrency. When getIsPhysic is false it also
     * requires the currency to be RUB and the tag to be BankCardRub. Example: with variants
     * USD/any tag and RUB/BankCardRub and mCurrency USD, the first case picks USD and the second
     * finds nothing. Returns null when no variant matches. The list must already be loaded, since
     * a null list would fail in the loop.
     */
    private PriceBean getCurrentPriceFromServices() {
        PriceBean priceBean = null;

        if (SessionManager.getIsPhysic()){
            for (PriceBean p : mPricingVariantsWithServices) {
                if (p.getCurrency() == mCurrency) {
                    priceBean = p;
                    break;
                }
            }
        } else {
            for (PriceBean p : mPricingVariantsWithServices) {
                if (p.getCurrency() == mCurrency && mCurrency.equals(Currency.RUB) && p.getPaySystemTag().equals("BankCardRub")) {
                    priceBean = p;
                    break;
                }
            }
        }
        return priceBean;
    }
}
