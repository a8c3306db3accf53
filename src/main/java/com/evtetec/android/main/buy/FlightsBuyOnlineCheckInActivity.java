/*
 * Runs the payment screen for adding online check-in to an existing flight order. Price
 * calculation comes first. Cart creation, status polling and payment follow, and each step starts
 * from the previous request's success listener registered in initRequests. Payment goes one of two
 * ways: card data sent after a term URL is fetched, or a Google Pay token, chosen by isGPay. The
 * steps share state in fields such as the price variants, the new cart ID, the invoice number and
 * the polling counters, which are saved and restored across recreation. The screen ends by
 * returning RESULT_OK, usually with a flag that tells the caller to reload the order.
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
import com.evtetec.android.main.additionalServices.onlineCheckIn.OnlineCheckInBean;
import com.evtetec.android.main.additionalServices.onlineCheckIn.OnlineCheckInCreateCartBean;
import com.evtetec.android.main.additionalServices.onlineCheckIn.PassengerData;
import com.evtetec.android.main.beans.ServiceKeyType;
import com.evtetec.android.main.buy.beans.PayInvoiceData;
import com.evtetec.android.main.buy.beans.d3s.TermUrlBean;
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
import com.evtetec.android.network.requests.params.CalculatePriceParamsOld;
import com.evtetec.android.network.requests.params.GetStatusCartParams;
import com.evtetec.android.network.requests.params.PayInvoiceCreditCardParams;
import com.evtetec.android.network.requests.params.PayInvoiceGPayParams;
import com.evtetec.android.network.requests.params.TermUrlParams;
import com.evtetec.android.network.requests.params.createCart.CreateAdditionalCartParams;
import com.evtetec.android.network.requests.params.createCart.CreateCartOrderDetails;
import com.evtetec.android.network.requests.params.createCart.CreateCartParams;
import com.evtetec.core.beans.paymentCard.PaymentCardBean;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Экран оформления заказа на онлайн регистрацию
 */

public class FlightsBuyOnlineCheckInActivity extends VolleyActivity {

    /**
     * Log tag used by the validation helpers in ViewHolder when they report which check passed or
     * failed.
     */
    public static final String TAG = "FlightsBuyOnlineCheckInActivity";
    /**
     * Created in onInitView, so any method that touches views must run after that point.
     */
    private ViewHolder mViewHolder;

    /**
     * Код запроса для startActivityForResult
     */
    public static final int REQUEST_CODE = 690;

    /**
     * Ключ, по которому передаётся ID заказа
     * Тип данных - стринг
     */
    public static final String EXTRA_KEY_ORDER_ID = "extra_key_order_id";

    /**
     * Ключ, по которому передаётся ID корзины авиабилетов
     * Тип данных - стринг
     */
    public static final String EXTRA_KEY_FLIGHTS_CART_ID = "extra_key_flights_cart_id";

    /**
     * Ключ, по которому передаётся информация о выбранной валюте
     * Тип данных - {@link Currency}
     */
    public static final String EXTRA_KEY_CURRENCY = "extra_key_currency";

    /**
     * Ключ, по которому передаётся информация об онлайн регистрации
     * Тип данных - {@link OnlineCheckInBean}
     */
    public static final String EXTRA_KEY_INSURANCES = "extra_key_insurances";

    /**
     * The keys from here down to the try counter store the flow's progress in onSaveInstanceState
     * and read it back in loadDataFromSaveInstanceState. A recreated screen then continues with
     * the same cart, invoice and counters.
     */
    private static final String EXTRA_KEY_CURRENT_CREDIT_CARD = "extra_key_current_credit_card";
    private static final String EXTRA_KEY_NEW_ADDITIONAL_CART_ID = "extra_key_new_additional_cart_id";
    private static final String EXTRA_KEY_PRICES_WITH_SERVICES = "extra_key_prices_with_services";
    private static final String EXTRA_KEY_INVOICE_NUMBER = "extra_key_invoice_number";
    private static final String EXTRA_KEY_TERM_URL = "extra_key_term_url";
    private static final String EXTRA_KEY_IS_TERMS_AGREED = "extra_key_is_terms_agreed";
    private static final String EXTRA_KEY_PARTIAL_RESERVATION_ERROR = "extra_key_partial_reservation_error";
    private static final String EXTRA_KEY_STATUS_ERRORS_COUNT = "extra_key_status_errors_count";
    private static final String EXTRA_KEY_STATUS_TRY_COUNT = "extra_key_status_try_count";
    /**
     * The reload tags among these dialog tags are matched in onDialogButtonClick, which repeats
     * the request that failed.
     */
    private static final String DIALOG_RELOAD_CALCULATE_PRICE = "dialog_reload_calculate_price";
    private static final String DIALOG_RELOAD_CREATE_CART = "dialog_reload_create_cart";
    private static final String DIALOG_RELOAD_GET_STATUS = "dialog_reload_get_status";
    private static final String DIALOG_RELOAD_PAY_INVOICE = "dialog_reload_pay_invoice";
    private static final String DIALOG_RELOAD_PAY_INVOICE_ERROR = "dialog_reload_pay_invoice_error";
    private static final String DIALOG_TAG_RELOAD_TERM_URL = "dialog_tag_reload_term_url";
    private static final String DIALOG_TAG_TERM_URL_REQUEST_ERROR = "dialog_tag_term_url_request_error";
    private static final String DIALOG_TAG_INTERNET_ERROR = "dialog_tag_internet_error";
    /**
     * Network failures of the status poll allowed in a row. With 2, the poll is resent after the
     * first and second failure, and the third failure shows the internet error dialog.
     */
    private static final int MAX_GET_STATUS_ERROR_COUNT = 2;
    /**
     * Pause before every status poll, applied on a background thread in requestGetStatus.
     */
    private static final int DELAY_GET_STATUS_MILLIS = 2000;
    /**
     * Cap on re-polls after a still-pending status. With the 2000 ms pause, 150 re-polls mean at
     * least about 300 seconds of waiting before the unknown-error dialog appears.
     */
    private static final int MAX_TRY_COUNT = 150;
    /**
     * Button tags of the terms prompt shown by isDataGPayValid. OK ticks the checkbox and reopens
     * Google Pay; cancel does nothing.
     */
    private static final String DIALOG_TAG_TERMS_ASSIGNED_OK = "dialog_tag_terms_assigned_ok";
    private static final String DIALOG_TAG_TERMS_ASSIGNED_CANCEL = "dialog_tag_terms_assigned_cancel";

    /**
     * Order ID from the launching intent. It is sent with price calculation, cart creation and the
     * term URL request, and it is passed as the fare ID to the terms screen.
     */
    private String mOrderId;
    private String mFlightsCartId;
    /**
     * Card snapshot taken from the card view when pay is pressed with valid data. Its number,
     * expiry, owner and CVV go into the card invoice payment.
     */
    private PaymentCardBean mCurrentCreditCard;
    /**
     * Currency chosen by the caller. getCurrentPriceFromServices selects the price variant that
     * matches it.
     */
    private Currency mCurrency;
    /**
     * Check-in data from the intent, set only when that extra is present. Its directions and
     * passengers become the cart lines.
     */
    private OnlineCheckInBean mOnlineCheckInBean;
    /**
     * Cart ID returned by cart creation. Every status poll asks about this cart.
     */
    private String mNewAdditionalCartId;
    /**
     * Price variants from the price calculation. They stay null until that request succeeds, and
     * updatePrices shows nothing while they are null.
     */
    private ArrayList<PriceBean> mPricingVariantsWithServices;
    /**
     * URL from the term URL request, sent with the card payment. While it is null,
     * requestPayInvoice fetches it first.
     */
    private String termUrl;
    /**
     * Invoice number taken from a status poll. Once it is set, pressing pay again skips cart
     * creation, and back navigation returns with the reload flag.
     */
    private String mPayInvoiceNumber;
    /**
     * Set when a status poll reports an unknown error in manual mode. returnWithReloadOrder then
     * adds the partial reservation message to the result.
     */
    private boolean mIsPartialReservationError;
    /**
     * Mirrors the terms checkbox through its change listener. Both validators require it to be
     * true.
     */
    private boolean mIsTermAgreed = false;
    /**
     * Consecutive network failures of the status poll, compared with MAX_GET_STATUS_ERROR_COUNT.
     * It resets to 0 whenever a poll returns a pending status.
     */
    private int mGetStatusErrorsCount = 0;
    /**
     * Count of re-polls after pending statuses, compared with MAX_TRY_COUNT. Nothing on this
     * screen resets it, and it survives recreation through the saved state.
     */
    private int mGetStatusTryCount = 0;
    /**
     * Request code given to AutoResolveHelper for the Google Pay sheet. onActivityResult matches
     * it to pick up the payment token.
     */
    private final static int LOAD_PAYMENT_DATA_REQUEST_CODE_READY_ORDER_ONLINE_CHECK_IN = 230;

    /**
     * Google Pay client, built in onInitView and rebuilt in onGPayClick. isReadyToPayCheck also
     * uses it.
     */
    private PaymentsClient mPaymentsClient;
    /**
     * Selects the payment route. False sends card data after fetching a term URL; true sends the
     * Google Pay token. It becomes true once a token arrives, and nothing here sets it back.
     */
    private boolean isGPay = false;
    /**
     * Google Pay token bytes passed through GooglePaymentUtils.encode. It is sent with the invoice
     * payment whenever isGPay is set.
     */
    private String mPaymentToken;


    @Override
    protected int getLayoutId() {
        return R.layout.flights_pay_additional_services_ac;
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        // The activity is passed as the home button handler; see onHomeButtonClick for what that
        // button returns.
        PseudoToolBar toolBar = findViewById(R.id.flights_pay_reservation_ac_toolbar);
        toolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        toolBar.setTitle(R.string.title_make_order);
        return toolBar;
    }

    /**
     * Reads the launch extras. Order ID, flights cart ID and currency are read directly; the
     * check-in data is read only if its key is present.
     */
    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        mOrderId = getStringExtra(EXTRA_KEY_ORDER_ID);
        mFlightsCartId = getStringExtra(EXTRA_KEY_FLIGHTS_CART_ID);
        mCurrency = (Currency) getSerializableExtra(EXTRA_KEY_CURRENCY);
        // getExtras() is used without a null check, so the screen must be started with an extras
        // bundle.
        if (getIntent().getExtras().containsKey(EXTRA_KEY_INSURANCES)) {
            mOnlineCheckInBean = (OnlineCheckInBean) getSerializableExtra(EXTRA_KEY_INSURANCES);
        }
    }

    /**
     * Restores the flow state after recreation. Nullable values are read only when their key
     * exists, so absent ones keep their field defaults.
     */
    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);

        if (savedInstanceState.containsKey(EXTRA_KEY_CURRENT_CREDIT_CARD))
            mCurrentCreditCard = (PaymentCardBean) savedInstanceState.getSerializable(EXTRA_KEY_CURRENT_CREDIT_CARD);
        if (savedInstanceState.containsKey(EXTRA_KEY_NEW_ADDITIONAL_CART_ID))
            mNewAdditionalCartId = savedInstanceState.getString(EXTRA_KEY_NEW_ADDITIONAL_CART_ID);
        if (savedInstanceState.containsKey(EXTRA_KEY_PRICES_WITH_SERVICES))
            mPricingVariantsWithServices = (ArrayList<PriceBean>) savedInstanceState.getSerializable(EXTRA_KEY_PRICES_WITH_SERVICES);
        if (savedInstanceState.containsKey(EXTRA_KEY_INVOICE_NUMBER))
            mPayInvoiceNumber = savedInstanceState.getString(EXTRA_KEY_INVOICE_NUMBER);
        // Booleans and counters fall back to false and 0 when their keys are missing.
        mIsPartialReservationError = savedInstanceState.getBoolean(EXTRA_KEY_PARTIAL_RESERVATION_ERROR, false);
        mIsTermAgreed = savedInstanceState.getBoolean(EXTRA_KEY_IS_TERMS_AGREED);
        termUrl = savedInstanceState.getString(EXTRA_KEY_TERM_URL);
        mGetStatusErrorsCount = savedInstanceState.getInt(EXTRA_KEY_STATUS_ERRORS_COUNT);
        mGetStatusTryCount = savedInstanceState.getInt(EXTRA_KEY_STATUS_TRY_COUNT);
    }

    /**
     * Nullable values are written only when set, which matches the containsKey checks on restore.
     * termUrl and the primitives are written unconditionally.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (mCurrentCreditCard != null)
            outState.putSerializable(EXTRA_KEY_CURRENT_CREDIT_CARD, mCurrentCreditCard);
        if (mNewAdditionalCartId != null)
            outState.putString(EXTRA_KEY_NEW_ADDITIONAL_CART_ID, mNewAdditionalCartId);
        if (mPricingVariantsWithServices != null)
            outState.putSerializable(EXTRA_KEY_PRICES_WITH_SERVICES, mPricingVariantsWithServices);
        if (mPayInvoiceNumber != null)
            outState.putString(EXTRA_KEY_INVOICE_NUMBER, mPayInvoiceNumber);
        outState.putBoolean(EXTRA_KEY_PARTIAL_RESERVATION_ERROR, mIsPartialReservationError);
        outState.putBoolean(EXTRA_KEY_IS_TERMS_AGREED, mIsTermAgreed);
        outState.putString(EXTRA_KEY_TERM_URL, termUrl);
        outState.putInt(EXTRA_KEY_STATUS_ERRORS_COUNT, mGetStatusErrorsCount);
        outState.putInt(EXTRA_KEY_STATUS_TRY_COUNT, mGetStatusTryCount);
    }

    /**
     * Builds the view holder, the Google Pay client and the click handlers. Each tap first passes
     * checkElementsNotBlocked before acting.
     */
    @Override
    protected void onInitView() {
        super.onInitView();
        mPaymentsClient = GooglePaymentUtils.createPaymentsClient(this.getApplicationContext());
        mViewHolder = new ViewHolder();
        mViewHolder.imageTerms.setOnClickListener(v -> {
            if (checkElementsNotBlocked()) {
                FlightsBuyOnlineCheckInActivity.this.startTermsActivity();
            }
        });
        mViewHolder.termsCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> mIsTermAgreed = isChecked);
        // Applies the restored agreement to the checkbox. The listener is attached first, so the
        // field stays in step with the box.
        mViewHolder.termsCheckBox.setChecked(mIsTermAgreed);
        mViewHolder.actionButton.setOnClickListener(v -> {
            if (checkElementsNotBlocked()) {
                startPayOrder();
            }
        });
        // Google Pay checks only terms agreement, not card data. When agreement is missing,
        // isDataGPayValid prompts the user, and confirming re-enters onGPayClick through
        // DIALOG_TAG_TERMS_ASSIGNED_OK.
        mViewHolder.gPayButton.setOnClickListener(v -> {
            if (checkElementsNotBlocked() && mViewHolder.isDataGPayValid()) {
                onGPayClick();
            }
        });
    }

    @Override
    protected void loadDataFromService() {
        // Loading from the server starts the whole chain with the price calculation.
        requestCalculatePrice();
    }

    @Override
    protected boolean isNeedLoadFromServer() {
        return true;
    }

    @Override
    protected void updateViewFromSource() {
        // Refreshes prices, terms text and button label from the current state, for example after
        // restoration.
        super.updateViewFromSource();
        updatePrices();
        updateTermsText();
        updateApplyButtonText();
    }

    private void updateTermsText() {
        mViewHolder.termsCheckBox.setText(R.string.label_accept_terms_flights);
    }

    private void updateApplyButtonText() {
        mViewHolder.actionButton.setText(R.string.button_make_payment);
    }

    /**
     * Does nothing before the prices arrive. After that it calls setNonSirenaMode on the card view
     * and shows the variant chosen by getCurrentPriceFromServices.
     */
    private void updatePrices() {
        if (mPricingVariantsWithServices != null) {
            mViewHolder.paymentCardView.setNonSirenaMode();
            mViewHolder.priceView.setSinglePriceVariant(getCurrentPriceFromServices());
        }
    }

    /**
     * First step of the chain: it blocks the screen and posts the check-in data with the order ID.
     * The reply lands in the calculate price listener registered in initRequests.
     */
    private void requestCalculatePrice() {
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
        CalculatePriceParamsOld params = new CalculatePriceParamsOld(mOnlineCheckInBean, mOrderId);
        VolleyManager.INSTANCE.getCalculatePriceRequest().requestPost(params, null);
    }

    /**
     * Second step of the chain. When no price variant matches, it stops with the unknown-error
     * dialog. Otherwise it posts the cart, and the create cart listener receives the new ID and
     * starts polling.
     */
    private void requestCreateCart() {
        if (getCurrentPriceFromServices() == null) {
            showDataErrorDialogAndUnblockScreen(CommonUnknownError.Unknown.getMessage(), "dialog_tag_no_action");
            return;
        }
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
        CreateCartParams createCartParam = getCreateOnlineCartParams();
        VolleyManager.INSTANCE.getCreateCartRequest().requestPost(createCartParam);
    }

    /**
     * Builds an additional cart tied to the order, the flights cart and the currency, with one
     * OnlineCheckin line per passenger per direction. Example: two directions with three
     * passengers each give six lines. Each line carries its direction's trip IDs and the selected
     * variant's pay system tag.
     */
    private CreateCartParams getCreateOnlineCartParams() {
        PriceBean priceBean = getCurrentPriceFromServices();
        List<CreateCartOrderDetails> orderDetails = new ArrayList<>();
        CreateCartParams params = new CreateAdditionalCartParams(orderDetails, priceBean.getPaySystemTag(),
                false, mOrderId, mFlightsCartId, mCurrency.name());
        for (OnlineCheckInBean.AvailableDirection direction : mOnlineCheckInBean.availableDirections) {
            for (PassengerData passengerData : direction.passengerData) {
                OnlineCheckInCreateCartBean bean = new OnlineCheckInCreateCartBean(mOrderId, passengerData,
                        direction.tripsIds, priceBean.getPaySystemTag());
                orderDetails.add(new CreateCartOrderDetails(ServiceKeyType.OnlineCheckin, bean, Environment.isInsuranceTest()));
            }
        }
        return params;
    }

    /**
     * Registers one listener per request type. Each success listener triggers the next step,
     * forming the chain price, cart, status polls, term URL or token, and payment.
     */
    @Override
    protected void initRequests() {
        addRequest(VolleyManager.INSTANCE.getCalculatePriceRequest(), new OnResponseListenerVolley<ArrayList<PriceBean>, CalculatePriceError>() {
            @Override
            public void onSuccess(ArrayList<PriceBean> priceBean) {
                // Stores the variants. For physical-person sessions it also starts the
                // asynchronous Google Pay readiness check, which may end with the Google Pay
                // button shown.
                mPricingVariantsWithServices = priceBean;
                if (SessionManager.getIsPhysic())
                    isReadyToPayCheck();
                updatePrices();
                removeProgressAndUnblockScreen();
            }

            @Override
            public void onDataError(CalculatePriceError error) {
                // An internal service error is shown with the no-services title. Both branches use
                // the finish tag, so the dialog button leaves the screen.
                if (error == CalculatePriceError.InternalServiceError) {
                    showCustomAlertDialog(R.string.dialog_title_no_services, error.getMessage(), R.string.button_ok, "dialog_tag_finish_activity", 0, null);
                    removeProgressAndUnblockScreen();
                } else {
                    showDataErrorDialogAndUnblockScreen(error.getMessage(), "dialog_tag_finish_activity");
                }
            }

            @Override
            public void onNetworkError(NetworkError error) {
                showInternetErrorDialogAndUnblockScreen(DIALOG_RELOAD_CALCULATE_PRICE, "dialog_tag_finish_activity");
            }
        });

        addRequest(VolleyManager.INSTANCE.getCreateCartRequest(), new OnResponseListenerVolley<String, CreateCartError>() {
            @Override
            public void onSuccess(String cartId) {
                // Keeps the cart ID for the polls. The screen stays blocked because
                // requestGetStatus blocks it again.
                mNewAdditionalCartId = cartId;
                requestGetStatus();
            }

            @Override
            public void onDataError(CreateCartError error) {
                removeProgressAndUnblockScreen();
                showDataErrorDialogAndUnblockScreen(error.getMessage(), "dialog_tag_finish_activity");
            }

            @Override
            public void onNetworkError(NetworkError error) {
                // The reload tag lets the user recreate the cart; the other tag takes no action.
                showInternetErrorDialogAndUnblockScreen(DIALOG_RELOAD_CREATE_CART, "dialog_tag_no_action");
            }
        });

        addRequest(VolleyManager.INSTANCE.getGetStatusCartRequest(), new OnResponseListenerVolley<GetStatusCartWrapper, CommonUnknownError>() {
            @Override
            public void onSuccess(GetStatusCartWrapper bean) {
                // Reported errors take precedence over any status. Waiting-for-payment and
                // completed both continue to payment when an invoice number is present. Manual
                // mode leaves with a reload, and any other status is polled again.
                if (bean.getErrors() != null && bean.getErrors().size() > 0)
                    onFailStatus(bean);
                else if (bean.getStatus() == OrderCartStatus.WaitingForPayment) {
                    FlightsBuyOnlineCheckInActivity.this.continueWithStatus(bean);
                } else if (bean.getStatus() == OrderCartStatus.Completed) {
                    FlightsBuyOnlineCheckInActivity.this.continueWithStatus(bean);
                } else if (bean.getStatus() == OrderCartStatus.ManualMode) {
                    returnWithReloadOrder();
                } else {
                    // Example: the count climbs from 0 to 150 over 150 re-polls, and the 151st
                    // pending reply shows the unknown error.
                    if (mGetStatusTryCount < MAX_TRY_COUNT) {
                        // A pending reply breaks the streak of network failures, so their counter
                        // restarts.
                        mGetStatusErrorsCount = 0;
                        mGetStatusTryCount++;
                        requestGetStatus();
                    } else {
                        showDataErrorDialogAndUnblockScreen(CommonUnknownError.Unknown.getMessage(), "dialog_tag_finish_activity");
                    }
                }
            }

            @Override
            public void onDataError(CommonUnknownError error) {
                showDataErrorDialogAndUnblockScreen(error.getMessage(), "dialog_tag_finish_activity");
            }

            // Scans the errors for two cases. Closed sales is shown with the pay-reservation
            // variant of that message. An unknown error in manual mode is treated as a partial
            // reservation and still proceeds to payment. Any other error list shows its first
            // error's message.
            private void onFailStatus(GetStatusCartWrapper bean) {
                removeProgressAndUnblockScreen();
                for (GetStatusCartWrapper.CreateCartErrorWithDescription error : bean.getErrors()) {
                    if (error.getName() == CreateCartError.NYSilentLagClosedSales) {
                        showDataErrorDialogAndUnblockScreen(CreateCartError.NYSilentLagClosedSalesPayReservation.getMessage(), "dialog_tag_finish_activity");
                        return;
                    } else if (error.getName() == CreateCartError.UnknownError && bean.getStatus() == OrderCartStatus.ManualMode) {
                        mIsPartialReservationError = true;
                        continueWithStatus(bean);
                        return;
                    }
                }
                showDataErrorDialogAndUnblockScreen(bean.getErrors().get(0).getName().getMessage(), "dialog_tag_finish_activity");
            }

            @Override
            public void onNetworkError(NetworkError error) {
                // Example: counts 0 and 1 both allow a repeat poll, so the third consecutive
                // failure shows the dialog, whose reload tag polls again.
                if (mGetStatusErrorsCount < MAX_GET_STATUS_ERROR_COUNT) {
                    mGetStatusErrorsCount++;
                    requestGetStatus();
                } else {
                    showInternetErrorDialogAndUnblockScreen(DIALOG_RELOAD_GET_STATUS, "dialog_tag_finish_activity");
                }
            }
        });

        addRequest(VolleyManager.INSTANCE.getTermUrlRequest(), new OnResponseListenerVolley<TermUrlBean, CommonUnknownError>() {
            @Override
            public void onSuccess(TermUrlBean data) {
                // Stores the URL and goes on to card payment. Because termUrl is now set,
                // requestPayInvoice sends the payment instead of fetching the URL again.
                FlightsBuyOnlineCheckInActivity.this.termUrl = data.getTermUrl();
                requestPayInvoice();
            }

            @Override
            public void onDataError(CommonUnknownError error) {
                showDataErrorDialogAndUnblockScreen(error.getMessage(), DIALOG_TAG_TERM_URL_REQUEST_ERROR);
            }

            @Override
            public void onNetworkError(NetworkError error) {
                showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_TERM_URL, DIALOG_TAG_INTERNET_ERROR);
            }
        });

        addRequest(VolleyManager.INSTANCE.getPayInvoiceRequest(), new OnResponseListenerDeserialization<PayInvoiceData, Finish3DsError>() {
            @Override
            public void onSuccess(PayInvoiceData data) {
                // A successful payment closes the screen with the reload flag.
                returnWithReloadOrder();
            }

            @Override
            public void onDataError(BaseDeserializerError<Finish3DsError> deserializerError) {
                // Card problems get a dialog whose tag returns to the order with a reload. Other
                // errors use the finish tag.
                if (deserializerError.getError() != null && deserializerError.getError().isProblemWithCreditCard()) {
                    showDataErrorDialogAndUnblockScreen(deserializerError.getErrorMessage(), DIALOG_RELOAD_PAY_INVOICE_ERROR);
                } else {
                    showDataErrorDialogAndUnblockScreen(deserializerError.getErrorMessage(), "dialog_tag_finish_activity");
                }
            }

            @Override
            public void onNetworkError(NetworkError error) {
                showInternetErrorDialogAndUnblockScreen(DIALOG_RELOAD_PAY_INVOICE, "dialog_tag_finish_activity");
            }
        });

        addRequest(VolleyManager.INSTANCE.getAvaliablePaySystemRequest(), new OnResponseListenerDeserialization<AvailablePaySystemData, AvailablePaySystemForTokenError>() {
            @Override
            public void onSuccess(AvailablePaySystemData data) {
                // Kept for requestPayInvoiceGPay, which sends it with the token.
                availablePaySystem = data.Result.getPaySystemTag();
                // Google Pay is offered only for these pay systems
                if (availablePaySystem.equals("SbrfV2") || availablePaySystem.equals("Sovcom")) {
                    // Company name and pay system tag are handed to GoogleConstants before the
                    // Google Pay container is shown.
                    GoogleConstants.setParams(data.Result.CompanyName, data.Result.PaySystemTag);
                    mViewHolder.showGPay();
                } else {
                    removeProgressAndUnblockScreen();
                }
            }

            // A failed pay system lookup just unblocks the screen. The Google Pay button stays
            // hidden and card payment remains available.
            @Override
            public void onDataError(BaseDeserializerError deserializerError) {
                removeProgressAndUnblockScreen();
            }

            @Override
            public void onNetworkError(NetworkError error) {
                removeProgressAndUnblockScreen();
            }
        });
    }

    /**
     * Pay system tag from the available pay system reply. It stays null until that reply arrives
     * and is sent with the Google Pay invoice payment.
     */
    private String availablePaySystem;

    /**
     * Asks the server which pay system serves the current variant's tag and currency. It is called
     * only after isReadyToPayCheck reports that Google Pay is ready.
     */
    private void getAvailablePaySystem() {
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
        AvailablePaySystemParams params = new AvailablePaySystemParams(getCurrentPriceFromServices().getPaySystemTag(), getCurrentPriceFromServices().getCurrency().toString());
        VolleyManager.INSTANCE.getAvaliablePaySystemRequest().request(params);
    }

    /**
     * Polls from a new thread, so the 2000 ms pause does not hold the UI thread. An interrupted
     * sleep is printed, and the poll is sent anyway. The reply reaches the status listener from
     * initRequests.
     */
    private void requestGetStatus() {
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
        new Thread(() -> {
            try {
                Thread.sleep(DELAY_GET_STATUS_MILLIS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            GetStatusCartParams params = new GetStatusCartParams(mNewAdditionalCartId);
            VolleyManager.INSTANCE.getGetStatusCartRequest().request(params);
        }).start();
    }

    private void continueWithStatus(GetStatusCartWrapper bean) {
        // A missing or empty invoice number means there is nothing to pay, so the screen returns
        // with a reload. Otherwise the number is kept, and payment continues on the route selected
        // by isGPay.
        if (bean.getInvoiceNumber() == null || bean.getInvoiceNumber().length() <= 0) {
            returnWithReloadOrder();
        } else {
            mPayInvoiceNumber = bean.getInvoiceNumber();
            if (isGPay) {
                requestPayInvoiceGPay(mPaymentToken);
            } else {
                requestTermUrl();
            }

        }
    }

    /**
     * Card route: fetches the URL to send with the card payment. The reply continues in the term
     * URL listener, which calls requestPayInvoice.
     */
    private void requestTermUrl() {
        TermUrlParams params = new TermUrlParams();
        params.setOrderId(mOrderId);
        setProgressMode(ProgressMode.FULL_SCREEN);
        VolleyManager.INSTANCE.getTermUrlRequest().requestPost(params);
    }

    private void requestPayInvoice() {
        // Without a URL, the term URL request runs first. Its listener stores the URL and calls
        // back into this method.
        if (termUrl == null) {
            requestTermUrl();
        } else {
            setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
            PayInvoiceCreditCardParams params;
            PriceBean priceBean = getCurrentPriceFromServices();
            // Amount, currency and pay system tag come from the selected price variant. Card data
            // comes from the snapshot taken in startPayOrder.
            PayInvoiceCreditCardParams.PaymentInfo paymentInfo = new PayInvoiceCreditCardParams.PaymentInfo(priceBean.getPaySystemTag(),
                    priceBean.getTotalPrice(), priceBean.getCurrency().name(), mCurrentCreditCard.getNumber(), mCurrentCreditCard.getCardExpMonth(),
                    mCurrentCreditCard.getCardExpYear(), mCurrentCreditCard.getOwner(), mCurrentCreditCard.getCvvCode(), termUrl);
            params = new PayInvoiceCreditCardParams(mPayInvoiceNumber, paymentInfo);
            VolleyManager.INSTANCE.getPayInvoiceRequest().request(params);
        }
    }

    /**
     * Google Pay route: sends the encoded token and the tag from availablePaySystem instead of
     * card data, so no term URL is needed.
     */
    private void requestPayInvoiceGPay(String token) {
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
        PayInvoiceGPayParams params;
        PriceBean priceBean = getCurrentPriceFromServices();
        PayInvoiceGPayParams.PaymentInfo paymentInfo = new PayInvoiceGPayParams.PaymentInfo(priceBean.getPaySystemTag(),
                priceBean.getTotalPrice(), priceBean.getCurrency().name());
        params = new PayInvoiceGPayParams(mPayInvoiceNumber, paymentInfo, token, availablePaySystem);
        VolleyManager.INSTANCE.getPayInvoiceRequest().request(params);

    }

    @Override
    protected void onDialogButtonClick(String dialogTag, Bundle dialogParams) {
        super.onDialogButtonClick(dialogTag, dialogParams);

        switch (dialogTag) {
            case DIALOG_RELOAD_PAY_INVOICE_ERROR:
                returnWithReloadOrder();
                break;
            case DIALOG_RELOAD_CALCULATE_PRICE:
                requestCalculatePrice();
                break;
            case DIALOG_RELOAD_CREATE_CART:
                requestCreateCart();
                break;
            case DIALOG_RELOAD_GET_STATUS:
                requestGetStatus();
                break;
            case DIALOG_TAG_RELOAD_TERM_URL:
                requestTermUrl();
                break;
            case DIALOG_RELOAD_PAY_INVOICE:
                // Retries the payment on whichever route was in use.
                if (isGPay) {
                    requestPayInvoiceGPay(mPaymentToken);
                } else {
                    requestPayInvoice();
                }
                break;
            case DIALOG_TAG_TERMS_ASSIGNED_OK:
                // Ticking the box sets mIsTermAgreed through its listener before Google Pay opens.
                mViewHolder.termsCheckBox.setChecked(true);
                onGPayClick();
                break;
            case DIALOG_TAG_TERMS_ASSIGNED_CANCEL:
                break;
        }
    }

    /**
     * Opens the terms screen with the order ID as fare ID and the selected currency, plus the
     * flags that TermsActivity reads.
     */
    private void startTermsActivity() {
        Intent bookingTermsIntent = new Intent(this, TermsActivity.class);
        bookingTermsIntent.putExtra("extra_rules_flight_is_show_offer", true);
        bookingTermsIntent.putExtra("extra_rules_personal_data", true);
        bookingTermsIntent.putExtra("extra_rules_flight_is_show_iata", true);
        bookingTermsIntent.putExtra("extra_rules_flight_fare_id", mOrderId);
        bookingTermsIntent.putExtra("extra_rules_flight_is_show_offer_currency", mCurrency);
        startActivity(bookingTermsIntent);
    }

    /**
     * Entry point for both routes. If an earlier attempt already produced an invoice, payment is
     * resent without creating a cart; otherwise cart creation starts. The card route first
     * validates card and terms and refreshes the card snapshot.
     */
    private void startPayOrder() {
        if (isGPay) {
            if (mPayInvoiceNumber != null && mPayInvoiceNumber.length() > 0) {
                requestPayInvoiceGPay(mPaymentToken);
            } else {
                requestCreateCart();
            }

        } else {
            if (mViewHolder.isDataValid()) {
                mCurrentCreditCard = mViewHolder.paymentCardView.getCurrentPaymentCard();
                if (mPayInvoiceNumber != null && mPayInvoiceNumber.length() > 0) {
                    requestTermUrl();
                } else {
                    requestCreateCart();
                }
            }
        }
    }

    /**
     * When the base class finishes the screen from an error dialog button, the caller is still
     * told to reload the order.
     */
    @Override
    protected void finishActivityByErrorDialogButton() {
        returnWithReloadOrder();
    }

    /**
     * Unblocks the screen and returns RESULT_OK with the reload flag. After a partial reservation
     * it also adds the error message for the caller.
     */
    private void returnWithReloadOrder() {
        removeProgressAndUnblockScreen();
        Intent data = new Intent();
        data.putExtra("extras_key_reload_order", true);
        if (mIsPartialReservationError)
            data.putExtra("extras_key_booking_error", CreateCartError.PartialReservationCreateAdditionalCart.getMessage());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onHomeButtonClick() {
        // Unlike back press, the home button returns RESULT_OK without any extras.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Once an invoice number exists, back returns with the reload flag. Before that, the
        // screen finishes without setting a result.
        if (mPayInvoiceNumber != null)
            returnWithReloadOrder();
        else
            finish();
    }

    /**
     * Handles only the Google Pay request code. On RESULT_OK the token is encoded, the route
     * switches to Google Pay and payment starts; a cancel leaves the state unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case LOAD_PAYMENT_DATA_REQUEST_CODE_READY_ORDER_ONLINE_CHECK_IN:
                if (resultCode == RESULT_OK) {
                    PaymentData googlePaymentData = PaymentData.getFromIntent(data);
                    mPaymentToken = GooglePaymentUtils.encode(googlePaymentData.getPaymentMethodToken().getToken().getBytes());
                    isGPay = true;
                    startPayOrder();
                }
                break;
        }
    }

    /**
     * Builds a transaction for the current variant's total and opens the Google Pay sheet. The
     * outcome arrives in onActivityResult under the matching request code.
     */
    private void onGPayClick() {
        mPaymentsClient = GooglePaymentUtils.createPaymentsClient(this.getApplicationContext());
        PaymentDataRequest request = GooglePaymentUtils.createPaymentDataRequest(
                GooglePaymentUtils.createTransaction(getCurrentPriceFromServices().getTotalPrice()));
        AutoResolveHelper.resolveTask(
                mPaymentsClient.loadPaymentData(request), this, LOAD_PAYMENT_DATA_REQUEST_CODE_READY_ORDER_ONLINE_CHECK_IN);
    }

    /**
     * Asynchronous readiness check. When Google Pay is ready, it asks the server for the pay
     * system; failures are only logged, and the button stays hidden.
     */
    private void isReadyToPayCheck() {
        Task<Boolean> task = GooglePaymentUtils.isReadyToPay(mPaymentsClient);
        task.addOnCompleteListener(completedTask -> {
            try {
                boolean result = completedTask.getResult(ApiException.class);
                if (result) {
                    getAvailablePaySystem();
                }
            } catch (ApiException exception) {
                Log.w("isReadyToPay failed", exception);
            }
        });
    }

    /**
     * Selects the price variant and returns null when none matches; the prices must already be
     * loaded. Physical-person sessions take the first variant in mCurrency. Other sessions accept
     * only a RUB variant tagged BankCardRub. Example: a non-physical session with EUR returns
     * null, and requestCreateCart then shows the unknown error.
     */
    private PriceBean getCurrentPriceFromServices() {
        if (SessionManager.getIsPhysic()) {
            for (PriceBean currentPriceBean : mPricingVariantsWithServices) {
                if (currentPriceBean.getCurrency() != mCurrency)
                    continue;
                else {
                    return currentPriceBean;
                }
            }
        } else {
            for (PriceBean currentPriceBean : mPricingVariantsWithServices) {
                if (currentPriceBean.getCurrency() == mCurrency) {
                    if (mCurrency.equals(Currency.RUB)) {
                        if (currentPriceBean.getPaySystemTag().equals("BankCardRub")) {
                            return currentPriceBean;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Looks up its views in the constructor, so it must be created after the layout is set. It
     * also holds the two pre-payment validators.
     */
    private class ViewHolder {

        private PaymentDetailsPhysicCardView paymentCardView;
        private PricesViewFlights priceView;
        private CheckBox termsCheckBox;
        private ImageView imageTerms;
        private Button actionButton;
        private RelativeLayout gPayButton;
        private LinearLayout gPayContainer;

        public ViewHolder() {
            paymentCardView = (PaymentDetailsPhysicCardView) findViewById(R.id.flights_pay_additional_services_ac_payment_cart_view);
            priceView = (PricesViewFlights) findViewById(R.id.flights_pay_additional_services_ac_price_view);
            termsCheckBox = (CheckBox) findViewById(R.id.payments_details_terms_and_action_view_checkbox);
            imageTerms = findViewById(R.id.payments_details_terms_and_action_view_image);
            actionButton = findViewById(R.id.payments_details_terms_and_action_view_btn);
            gPayButton = findViewById(R.id.final_gpay_button_ready_order_additionalServices);
            gPayContainer = findViewById(R.id.gpay_additional_service_container);
        }

        /**
         * Reveals the Google Pay container and ends the progress that getAvailablePaySystem
         * started.
         */
        private void showGPay() {
            gPayContainer.setVisibility(View.VISIBLE);
            removeProgressAndUnblockScreen();
        }

        /**
         * Clears focus, then checks the card first and the terms only if the card passes. The user
         * therefore sees one warning at a time.
         */
        private boolean isDataValid() {
            if (getCurrentFocus() != null)
                getCurrentFocus().clearFocus();
            ScreenValidateError validateResult = null;

            if (!paymentCardView.isCurrentCardDataValid()) {
                // Moves focus to the card view so the user lands on the invalid card data.
                paymentCardView.requestFocus();
                validateResult = ScreenValidateError.Card;
            } else {
                CommonUtils.logD(TAG, "Validate - passed - " + ScreenValidateError.Card.name());
                if (!mIsTermAgreed) {
                    validateResult = ScreenValidateError.Terms;
                } else {
                    CommonUtils.logD(TAG, "Validate - passed - " + ScreenValidateError.Terms.name());
                }
            }
            if (validateResult != null) {
                CommonUtils.logD(TAG, "Validate - failed - " + validateResult.name());
                showActionWarningDialog(validateResult.getMessageId(), R.string.button_ok, "dialog_tag_no_action");
                return false;
            } else {
                return true;
            }
        }

        /**
         * Checks only the terms. Instead of a plain warning it offers a two-button prompt, whose
         * confirm button re-enters through DIALOG_TAG_TERMS_ASSIGNED_OK.
         */
        private boolean isDataGPayValid() {
            if (getCurrentFocus() != null)
                getCurrentFocus().clearFocus();
            ScreenValidateError validateResult = null;
            if (!mIsTermAgreed) {
                validateResult = ScreenValidateError.Terms;
            } else {
                CommonUtils.logD(TAG, "Validate - passed - " + ScreenValidateError.Terms.name());
            }

            if (validateResult != null) {
                CommonUtils.logD(TAG, "Validate - failed - " + validateResult.name());
                showActionWarningDialog(
                        FlightsBuyOnlineCheckInActivity.this.getString(R.string.label_accept_terms_flights_dialog),
                        R.string.label_accept_terms_flights_dialog_confirm,
                        DIALOG_TAG_TERMS_ASSIGNED_OK,
                        R.string.label_accept_terms_flights_dialog_cancel,
                        DIALOG_TAG_TERMS_ASSIGNED_CANCEL);
                return false;
            } else {
                return true;
            }
        }

    }

}
