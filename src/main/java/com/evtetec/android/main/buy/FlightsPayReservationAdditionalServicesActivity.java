/*
 * Lets the user pay the pending invoice for the additional services added to a flight order,
 * either with a card typed on screen or with a Google Pay token. Loading runs as a chain: the
 * flight order is fetched and its cart state fills the cart, invoice and currency fields, service
 * availability is fetched next, and then the price of the editable services is calculated. Each
 * listener is registered in initRequests and starts the next step on success. Failures show
 * dialogs whose tags onDialogButtonClick uses to retry. A successful payment ends in
 * returnWithReloadOrder.
 */
package com.evtetec.android.main.buy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.account.orders.beans.OrderBean;
import com.evtetec.android.main.account.orders.beans.OrderInsuranceBean;
import com.evtetec.android.main.account.orders.beans.OrderTravelInsuranceBean;
import com.evtetec.android.main.additionalServices.aviaAncillary.AviaAncillaryData;
import com.evtetec.android.main.additionalServices.aviaAncillary.availability.TicketAncillaryServices;
import com.evtetec.core.beans.payment.availability.TicketRefs;
import com.evtetec.android.main.additionalServices.beans.AdditionalServicesAvailabilityBean;
import com.evtetec.android.main.additionalServices.beans.FlightsOrderAdditionalServicesData;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePolicyHolder;
import com.evtetec.android.main.additionalServices.onlineCheckIn.OnlineCheckInAvailabilityBean;
import com.evtetec.android.main.additionalServices.onlineCheckIn.OnlineCheckInData;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelAlfaStraBean;
import com.evtetec.android.main.buy.beans.PayInvoiceData;
import com.evtetec.android.main.buy.views.PaymentDetailsPhysicCardView;
import com.evtetec.android.main.buy.views.PricesViewFlights;
import com.evtetec.android.main.exchanges.BaseChangingOrderStateActivity;
import com.evtetec.android.main.flights.beans.PriceBean;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.ScreenValidateError;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.AvailablePaySystemData;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;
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
import com.evtetec.android.network.parser.errors.Finish3DsError;
import com.evtetec.android.network.parser.errors.ServicesAvailabilityError;
import com.evtetec.android.network.requests.params.AvailablePaySystemParams;
import com.evtetec.android.network.requests.params.CalcalatePriceOrderParams;
import com.evtetec.android.network.requests.params.FlightsOrderParams;
import com.evtetec.android.network.requests.params.PayInvoiceCreditCardParams;
import com.evtetec.android.network.requests.params.PayInvoiceGPayParams;
import com.evtetec.android.network.requests.params.ServicesAvailabilityParams;
import com.evtetec.core.beans.paymentCard.PaymentCardBean;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.TransactionInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class FlightsPayReservationAdditionalServicesActivity extends BaseChangingOrderStateActivity {
    /**
     * Log tag for the validation traces written by ViewHolder.
     */
    public static final String TAG = "FlightsPayReservationAdditionalServicesActivity";
    public static final String EXTRA_KEY_PRICES_WITH_SERVICES = "extra_key_prices_with_services";
    public static final String EXTRA_KEY_CART_NUMBER = "extra_key_cart_number";
    public static final String EXTRA_KEY_INVOICE_NUMBER = "extra_key_invoice_number";
    public static final String EXTRA_KEY_CURRENCY = "extra_key_currency";
    /**
     * Order id passed to the services availability request.
     */
    public static final String EXTRAS_KEY_ORDER_ID = "extras_key_order_id";
    /**
     * Key under which the caller may pass the FlightsOrderParams that requestOrderData sends to
     * fetch the order.
     */
    public static final String EXTRA_KEY_ORDER_PARAMS = "extra_key_order_params";
    public static final int REQUEST_CODE = 695;
    public static final String EXTRA_KEY_INSURANCES_FROM_ORDER = "extra_key_insurances_from_order";
    private static final String EXTRA_KEY_CURRENT_CREDIT_CARD = "extra_key_current_credit_card";
    private static final String EXTRA_KEY_IS_TERMS_AGREED = "extra_key_is_terms_agreed";
    private static final String DIALOG_TAG_RELOAD_ORDER = "dialog_tag_reload_order";
    private static final String DIALOG_RELOAD_CALCULATE_PRICE = "dialog_reload_calculate_price";
    private static final String DIALOG_RELOAD_PAY_INVOICE = "dialog_reload_pay_invoice";
    private static final String DIALOG_TAG_TERMS_ASSIGNED_OK = "dialog_tag_terms_assigned_ok";
    private static final String DIALOG_TAG_TERMS_ASSIGNED_CANCEL = "dialog_tag_terms_assigned_cancel";
    public static final String EXTRA_KEY_ONLINE_CHECK_IN = "extra_key_is_terms_agreed";
    /**
     * Request code given to AutoResolveHelper in onGPayClick and matched in onActivityResult to
     * pick up the Google Pay result.
     */
    private static final int LOAD_PAYMENT_DATA_REQUEST_CODE_READY_ORDER_INSURANCE = 232;

    /**
     * Price variants returned by the calculate-price request; getCurrentPriceFromServices picks
     * the one whose currency equals mCurrency, and every payment request reads its total, pay
     * system tag and currency from that variant.
     */
    private ArrayList<PriceBean> mPricingVariantsWithServices;

    /**
     * Cart number from the order's cart state, shown in the toolbar title once known.
     */
    private String mCartNumber;
    /**
     * Invoice number that both pay requests send.
     */
    private String mPayInvoiceNumber;
    /**
     * Currency of the cart, used only to select the matching price variant.
     */
    private Currency mCurrency;
    private FlightsOrderData mFlightsOrderData;
    /**
     * Card captured from the card view only after isDataValid passes, so a retried card payment
     * resends the same card.
     */
    private PaymentCardBean mCurrentCreditCard;
    private ViewHolder mViewHolder;
    /**
     * Mirrors the terms checkbox through its change listener; both validators read it and it is
     * saved across recreation.
     */
    private boolean mIsTermAgreed = false;
    private String mOrderId;
    /**
     * Availability answer that requestCalculatePrice and getAncillaryData both read, so it must be
     * set before the price is calculated.
     */
    private AdditionalServicesAvailabilityBean mServicesAvailability;
    private FlightsOrderParams mFlightsOrderParams;
    private OnlineCheckInAvailabilityBean online;
    /**
     * Insurances from the OrderBean response; kept in the saved state under
     * EXTRA_KEY_INSURANCES_FROM_ORDER.
     */
    private HashMap<InsurancePolicyHolder, ArrayList<OrderInsuranceBean>> mInsurances;
    private ArrayList<OrderTravelInsuranceBean> mTravelInsurances;
    /**
     * Created in onInitView and created again in onGPayClick; isReadyToPayCheck and the
     * payment-data request both go through it.
     */
    private PaymentsClient mPaymentsClient;
    /**
     * Set once a Google Pay token arrives and cleared when the card pay button is used. While set,
     * startPayOrder sends the token instead of reading the card form.
     */
    private boolean isGPay = false;
    /**
     * Encoded Google Pay token from onActivityResult, kept so a retry after a network error can
     * send it again.
     */
    private String mPaymentToken;
    /**
     * Pay system tag from the available-pay-system response, sent with the Google Pay invoice
     * request.
     */
    private String availablePaySystem;

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        mOrderId = getStringExtra(EXTRAS_KEY_ORDER_ID);
        Bundle extras = getIntent().getExtras();
        if(extras.containsKey(FlightsPayReservationAdditionalServicesActivity.EXTRA_KEY_ONLINE_CHECK_IN)){
            online = (OnlineCheckInAvailabilityBean) getSerializableExtra(FlightsPayReservationAdditionalServicesActivity.EXTRA_KEY_ONLINE_CHECK_IN);
        }
        if(extras.containsKey(FlightsPayReservationAdditionalServicesActivity.EXTRA_KEY_ORDER_PARAMS)){
            mFlightsOrderParams = (FlightsOrderParams) getSerializableExtra(FlightsPayReservationAdditionalServicesActivity.EXTRA_KEY_ORDER_PARAMS);
        }
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        // Restores what onSaveInstanceState stored under the same keys; keys that were skipped
        // because their value was null are skipped here too, so those fields keep their defaults.
        super.loadDataFromSaveInstanceState(savedInstanceState);
        if (savedInstanceState.containsKey(EXTRA_KEY_PRICES_WITH_SERVICES)) {
            mPricingVariantsWithServices = (ArrayList<PriceBean>) savedInstanceState.getSerializable(EXTRA_KEY_PRICES_WITH_SERVICES);
        }

        if (savedInstanceState.containsKey(EXTRA_KEY_CURRENT_CREDIT_CARD)) {
            mCurrentCreditCard = (PaymentCardBean) savedInstanceState.getSerializable(EXTRA_KEY_CURRENT_CREDIT_CARD);
        }

        // getBoolean yields false when the key is missing, matching the field's initial value.
        mIsTermAgreed = savedInstanceState.getBoolean(EXTRA_KEY_IS_TERMS_AGREED);

        if (savedInstanceState.containsKey(EXTRA_KEY_CART_NUMBER)) {
            mCartNumber = savedInstanceState.getString(EXTRA_KEY_CART_NUMBER);
        }

        if (savedInstanceState.containsKey(EXTRA_KEY_INVOICE_NUMBER)) {
            mPayInvoiceNumber = savedInstanceState.getString(EXTRA_KEY_INVOICE_NUMBER);
        }

        if (savedInstanceState.containsKey(EXTRA_KEY_CURRENCY)) {
            mCurrency = (Currency) savedInstanceState.getSerializable(EXTRA_KEY_CURRENCY);
        }

        if (savedInstanceState.containsKey(EXTRA_KEY_INSURANCES_FROM_ORDER)) {
            mInsurances = (HashMap<InsurancePolicyHolder, ArrayList<OrderInsuranceBean>>) savedInstanceState.getSerializable(EXTRA_KEY_INSURANCES_FROM_ORDER);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Each value is written only when non-null, which is why the restore side checks
        // containsKey before reading.
        super.onSaveInstanceState(outState);

        if (mPricingVariantsWithServices != null) {
            outState.putSerializable(EXTRA_KEY_PRICES_WITH_SERVICES, mPricingVariantsWithServices);
        }

        if (mCurrentCreditCard != null) {
            outState.putSerializable(EXTRA_KEY_CURRENT_CREDIT_CARD, mCurrentCreditCard);
        }

        outState.putBoolean(EXTRA_KEY_IS_TERMS_AGREED, mIsTermAgreed);

        if (mCartNumber != null) {
            outState.putString(EXTRA_KEY_CART_NUMBER, mCartNumber);
        }

        if (mPayInvoiceNumber != null) {
            outState.putString(EXTRA_KEY_INVOICE_NUMBER, mPayInvoiceNumber);
        }

        if (mCurrency != null) {
            outState.putSerializable(EXTRA_KEY_CURRENCY, mCurrency);
        }

        if (mInsurances != null) {
            outState.putSerializable(EXTRA_KEY_INSURANCES_FROM_ORDER, mInsurances);
        }
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar pseudoToolBar = findViewById(R.id.flights_pay_reservation_ac_toolbar);
        pseudoToolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        pseudoToolBar.setTitle(getString(R.string.title_pay_order));
        return pseudoToolBar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The client must exist before prices arrive, because isReadyToPayCheck uses it right
        // after the calculate-price response.
        mPaymentsClient = GooglePaymentUtils.createPaymentsClient(this.getApplicationContext());
        mViewHolder = new ViewHolder();
        mViewHolder.imageTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkElementsNotBlocked guards every button, so taps while a request holds the
                // screen blocked do nothing.
                if (checkElementsNotBlocked()) {
                    startTermsActivity();
                }
            }
        });
        mViewHolder.termsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIsTermAgreed = isChecked;
            }
        });
        // The listener is set first, so restoring the checked state also runs it and writes the
        // same value back into mIsTermAgreed.
        mViewHolder.termsCheckBox.setChecked(mIsTermAgreed);
        mViewHolder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkElementsNotBlocked()) {
                    // Clearing the flag makes startPayOrder take the card path even when an
                    // earlier Google Pay token is still stored.
                    isGPay = false;
                    startPayOrder();
                }
            }
        });
        mViewHolder.gPayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkElementsNotBlocked()) {
                    // When terms are not agreed, isDataGPayValid shows a confirm dialog instead;
                    // confirming it reaches onGPayClick through onDialogButtonClick.
                    if (mViewHolder.isDataGPayValid()) {
                        onGPayClick();
                    }
                }
            }
        });
    }

    @Override
    protected void updateViewFromSource() {
        // Refreshes the title, the price block and the fixed texts of the terms checkbox and
        // action button from the current fields.
        super.updateViewFromSource();
        updateTitle();
        updatePrices();
        updateTermsText();
        updateApplyButtonText();
    }

    private void updateTitle() {
        // The title gets its number only once mCartNumber is known, e.g. the pay-order title, a
        // space, the localized number label, a space and the cart number; before that the plain
        // title from onInitToolbar stays.
        if (mCartNumber != null) {
            getToolBar().setTitle(getString(R.string.title_pay_order)
                    + ' '
                    + getString(R.string.text_number_localized)
                    + ' '
                    + mCartNumber);
        }
    }

    private void updatePrices() {
        // Prices are drawn only after the calculate-price response has filled the variant list.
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

    @Override
    protected int getLayoutId() {
        return R.layout.flights_pay_additional_services_ac;
    }

    @Override
    protected boolean isNeedLoadFromServer() {
        return true;
    }

    @Override
    protected void loadDataFromService() {
        requestOrderData();
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // First step of the load chain: stores the flight order, copies its cart state into the
        // cart, invoice and currency fields, then asks for service availability.
        addRequest(VolleyManager.INSTANCE.getFlightOrderRequest(this), new OnResponseListenerDeserialization<FlightsOrderData, CommonUnknownError>() {
            @Override
            public void onSuccess(FlightsOrderData data) {
                mFlightsOrderData = data;
                // The cart-state copy is skipped on a null order, but requestServicesAvailability
                // still runs.
                if (mFlightsOrderData != null) {
                    setParamsFromFlightsData();
                }
                updateTitle();
                requestServicesAvailability();
            }

            @Override
            public void onDataError(BaseDeserializerError<CommonUnknownError> error) {
                // The second tag is used for the dialog's closing action; network failures use
                // DIALOG_TAG_RELOAD_ORDER so onDialogButtonClick can resend the order request.
                showDataErrorDialogAndUnblockScreen(error.getErrorMessage(), "dialog_tag_finish_activity");
            }

            @Override
            public void onNetworkError(NetworkError error) {
                showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_ORDER, "dialog_tag_finish_activity");
            }
        });

        // Second step: keeps the availability answer and moves on to the price calculation, which
        // needs it.
        addRequest(VolleyManager.INSTANCE.getServicesAvailabilityRequest(), new OnResponseListenerVolley<AdditionalServicesAvailabilityBean, ServicesAvailabilityError>() {
            @Override
            public void onSuccess(AdditionalServicesAvailabilityBean data) {
                mServicesAvailability = data;
                requestCalculatePrice();
            }

            @Override
            public void onNetworkError(NetworkError error) {
                // A network failure here retries from the order request, so the whole chain runs
                // again.
                showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_ORDER, "dialog_tag_finish_activity");
            }

            @Override
            public void onDataError(ServicesAvailabilityError error) {
                showDataErrorDialogAndUnblockScreen(error.getMessage(), "dialog_tag_finish_activity");
            }
        });

        // Fills cart number, invoice, currency and both insurance collections from the order's
        // waiting services, then recalculates the price.
        addRequest(VolleyManager.INSTANCE.getOrderRequest(), new OnResponseListenerVolley<OrderBean, CommonUnknownError>() {
            @Override
            public void onSuccess(OrderBean data) {
                mCartNumber = data.getWaitingServices().getCartNumber();
                mPayInvoiceNumber = data.getWaitingServices().getInvoiceNumber();
                mCurrency = data.getWaitingServices().getCurrency();

                mInsurances = data.getWaitingServices().getInsuranceMap();
                mTravelInsurances = data.getWaitingServices().getTravelInsuranceList();
                updateTitle();
                requestCalculatePrice();
            }

            @Override
            public void onNetworkError(NetworkError error) {
                showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_ORDER, "dialog_tag_finish_activity");
            }

            @Override
            public void onDataError(CommonUnknownError error) {
                showDataErrorDialogAndUnblockScreen(error.getMessage(), "dialog_tag_finish_activity");
            }
        });

        // Last loading step: stores the price variants, starts the Google Pay check only when
        // SessionManager.getIsPhysic() is true, draws the prices and releases the screen.
        addRequest(VolleyManager.INSTANCE.getCalculatePriceRequest(), new OnResponseListenerVolley<ArrayList<PriceBean>, CalculatePriceError>() {
            @Override
            public void onSuccess(ArrayList<PriceBean> pricingVariantsWithServices) {
                mPricingVariantsWithServices = pricingVariantsWithServices;
                if (SessionManager.getIsPhysic()) {
                    isReadyToPayCheck();
                }
                updatePrices();
                // The screen is released even while the Google Pay check is still running;
                // getAvailablePaySystem blocks it again if that check succeeds.
                removeProgressAndUnblockScreen();
            }

            @Override
            public void onDataError(CalculatePriceError error) {
                // InternalServiceError gets its own dialog title with an OK button; every other
                // data error goes through the generic data-error dialog.
                if (error == CalculatePriceError.InternalServiceError) {
                    showCustomAlertDialog(R.string.dialog_title_no_services, error.getMessage(), R.string.button_ok, "dialog_tag_finish_activity", 0, null);
                    removeProgressAndUnblockScreen();
                } else {
                    showDataErrorDialogAndUnblockScreen(error.getMessage(), "dialog_tag_finish_activity");
                }
            }

            @Override
            public void onNetworkError(NetworkError error) {
                // Network failures here use DIALOG_RELOAD_CALCULATE_PRICE, so a retry repeats only
                // the price step.
                showInternetErrorDialogAndUnblockScreen(DIALOG_RELOAD_CALCULATE_PRICE, "dialog_tag_finish_activity");
            }
        });

        addRequest(VolleyManager.INSTANCE.getPayInvoiceRequest(), new OnResponseListenerDeserialization<PayInvoiceData, Finish3DsError>() {
            @Override
            public void onSuccess(PayInvoiceData data) {
                // On a paid invoice the activity hands control back through returnWithReloadOrder.
                returnWithReloadOrder();
            }

            @Override
            public void onDataError(BaseDeserializerError<Finish3DsError> error) {
                // A card problem uses dialog_tag_no_action so the user can correct the card and
                // pay again; any other data error, or a null error body, uses
                // dialog_tag_finish_activity.
                if (error.getError() != null && error.getError().isProblemWithCreditCard()) {
                    showDataErrorDialogAndUnblockScreen(error.getErrorMessage(), "dialog_tag_no_action");
                } else {
                    showDataErrorDialogAndUnblockScreen(error.getErrorMessage(), "dialog_tag_finish_activity");
                }
            }

            @Override
            public void onNetworkError(NetworkError error) {
                // Retry through DIALOG_RELOAD_PAY_INVOICE resends whichever payment kind isGPay
                // selects.
                showInternetErrorDialogAndUnblockScreen(DIALOG_RELOAD_PAY_INVOICE, "dialog_tag_finish_activity");
            }
        });

        // Decides whether the Google Pay button is shown; every branch, including errors, ends by
        // releasing the screen blocked by getAvailablePaySystem, either directly or through
        // showGPay.
        addRequest(VolleyManager.INSTANCE.getAvaliablePaySystemRequest(), new OnResponseListenerDeserialization<AvailablePaySystemData, AvailablePaySystemForTokenError>() {
            @Override
            public void onSuccess(AvailablePaySystemData data) {
                availablePaySystem = data.Result.getPaySystemTag();
                // Google Pay is offered only for these pay systems
                if (availablePaySystem.equals("SbrfV2") || availablePaySystem.equals("Sovcom")) {
                    // Hands the company name and pay system tag to GoogleConstants before the
                    // button can be used.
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
     * Copies currency, cart number and invoice number from the cart state of each non-empty
     * editable service group in turn, so a later group overrides an earlier one. For example, when
     * both ancillaries and travel insurances are present, the travel insurance cart state wins;
     * the order is ancillaries, online check-in, insurances, then travel insurances.
     */
    private void setParamsFromFlightsData() {
        if (mFlightsOrderData.additionalServices().editableAviaAncillaryData() != null && mFlightsOrderData.additionalServices().editableAviaAncillaryData().size() > 0) {
            mCurrency = mFlightsOrderData.additionalServices().editableAviaAncillary().cartState().currency();
            mCartNumber = mFlightsOrderData.additionalServices().editableAviaAncillary().cartState().cartNumber();
            // For ancillaries, currency and cart number come from editableAviaAncillary() while
            // the invoice number comes from the first entry of editableAviaAncillaryData().
            mPayInvoiceNumber = mFlightsOrderData.additionalServices().editableAviaAncillaryData().get(0).cartState().invoiceNumber();
        }

        ArrayList<OnlineCheckInData> mOnlineCheckIn = new ArrayList<>();

        if (mFlightsOrderData.additionalServices().editableOnlineCheckIn() != null && mFlightsOrderData.additionalServices().editableOnlineCheckIn().size() > 0) {
            mOnlineCheckIn = mFlightsOrderData.additionalServices().editableOnlineCheckIn();

            // The outer check already ensures a non-empty list, so the first entry's cart state is
            // used.
            if(mOnlineCheckIn != null && mOnlineCheckIn.size() > 0){
                FlightsOrderData.CartState cartState = mOnlineCheckIn.get(0).cartState();
                mCurrency = cartState.currency();
                mCartNumber = cartState.cartNumber();
                mPayInvoiceNumber = cartState.invoiceNumber();
            }
        }

        FlightsOrderAdditionalServicesData.EditableInsurancesData mInsurances = mFlightsOrderData.additionalServices().editableInsurances();

        // Groups with an empty service list leave the previously copied values untouched.
        if(mInsurances != null && mInsurances.insurances().size() > 0){
            FlightsOrderData.CartState cartState = mInsurances.cartState();
            mCurrency = cartState.currency();
            mCartNumber = cartState.cartNumber();
            mPayInvoiceNumber = cartState.invoiceNumber();
        }

        FlightsOrderAdditionalServicesData.EditableTravelInsurancesData travelInsurancesData = mFlightsOrderData.additionalServices().editableTravelInsurances();

        if(travelInsurancesData != null && travelInsurancesData.travelInsurances().size() > 0){
            FlightsOrderData.CartState cartState = travelInsurancesData.cartState();
            mCurrency = cartState.currency();
            mCartNumber = cartState.cartNumber();
            mPayInvoiceNumber = cartState.invoiceNumber();
        }
    }

    /**
     * Blocks the screen and asks which pay system handles the current price's pay system tag and
     * currency; the response listener in initRequests releases the screen.
     */
    private void getAvailablePaySystem() {
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
        VolleyManager.INSTANCE.getAvaliablePaySystemRequest().request(
                new AvailablePaySystemParams(
                        getCurrentPriceFromServices().getPaySystemTag(),
                        getCurrentPriceFromServices().getCurrency().toString()
                )
        );
    }

    private void requestOrderData() {
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
        // Sends the params read from the extras; when that extra was absent this is null.
        VolleyManager.INSTANCE.getFlightOrderRequest(this).request(mFlightsOrderParams);
    }

    private void requestServicesAvailability() {
        // Only the toolbar progress is shown for this step, unlike the full-screen progress of the
        // other requests.
        setProgressAndBlockScreen(ProgressMode.TOOLBAR);
        VolleyManager.INSTANCE.getServicesAvailabilityRequest().request(new ServicesAvailabilityParams(mOrderId));
    }

    /**
     * Builds the calculate-price request from the loaded order and availability, so both
     * mFlightsOrderData and mServicesAvailability must already be set. Empty lists stand in for
     * groups the order lacks, while the insurance groups are passed as the order returns them.
     */
    private void requestCalculatePrice() {
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);

        ArrayList<AviaAncillaryData> mAviaAncillaryData = new ArrayList<AviaAncillaryData>();

        if (mFlightsOrderData.additionalServices().editableAviaAncillaryData() != null && mFlightsOrderData.additionalServices().editableAviaAncillaryData().size() > 0) {
            // Ancillaries are rebuilt against the availability answer rather than sent as stored
            // on the order.
            mAviaAncillaryData = getAncillaryData();
        }

        ArrayList<OnlineCheckInData> mOnlineCheckIn = new ArrayList<>();

        if(mFlightsOrderData.additionalServices().editableOnlineCheckIn() != null && mFlightsOrderData.additionalServices().editableOnlineCheckIn().size() > 0){
            mOnlineCheckIn = mFlightsOrderData.additionalServices().editableOnlineCheckIn();
        }

        FlightsOrderAdditionalServicesData.EditableInsurancesData mInsurances = mFlightsOrderData.additionalServices().editableInsurances();
        FlightsOrderAdditionalServicesData.EditableTravelInsurancesData travelInsurancesData = mFlightsOrderData.additionalServices().editableTravelInsurances();

        // Travel insurance info comes from the availability answer, while the travel insurance
        // items come from the order.
        TravelAlfaStraBean travelAvailability = mServicesAvailability.getTravelInsuranceAvailability().getTravelInsuranceInfo();

        CalcalatePriceOrderParams calcalatePriceOrderParams = new CalcalatePriceOrderParams(mFlightsOrderData.id(),
                travelInsurancesData,
                travelAvailability,
                mInsurances,
                mAviaAncillaryData,
                mOnlineCheckIn,
                true
                );

        // Sent as a POST with null as the second argument; the answer arrives in the
        // calculate-price listener.
        VolleyManager.INSTANCE.getCalculatePriceRequest().requestPost(calcalatePriceOrderParams, null);
    }

    /**
     * Joins the order's editable ancillaries with the availability answer by ticket id: for each
     * stored item, each ticket service and each of its ticket refs with the same ticket id, it
     * adds a copy of the item. The copy carries the cache id of that service's first baggage
     * service. For example, one item for ticket T matched by two ticket services yields two
     * entries, while an item whose ticket id no ref names yields none.
     */
    private ArrayList<AviaAncillaryData> getAncillaryData() {
        ArrayList<AviaAncillaryData> mAviaAncillaryData = new ArrayList<AviaAncillaryData>();
        ArrayList<AviaAncillaryData> list = new ArrayList();
        // Works on a copy of the order's list; the order's own list is not changed.
        list.addAll(mFlightsOrderData.additionalServices().editableAviaAncillaryData());


        for(AviaAncillaryData aviaAncillaryDataItem : list){
            for(TicketAncillaryServices ancillaryServices : mServicesAvailability.getAviaAncillaryAvailability().getTicketAncillaryServices()){
                for(TicketRefs ticketRefs : ancillaryServices.getTicketRefs()){
                    if(ticketRefs.getTicketId().equals(aviaAncillaryDataItem.ticketId()) ){
                        AviaAncillaryData.Builder aviaAncillaryData = AviaAncillaryData.builder();
                        aviaAncillaryData.setCartItemNumber(aviaAncillaryDataItem.cartItemNumber());
                        aviaAncillaryData.setSearchId(aviaAncillaryDataItem.searchId());
                        aviaAncillaryData.setStatus(aviaAncillaryDataItem.status());
                        aviaAncillaryData.setTicketIndex(aviaAncillaryDataItem.ticketIndex());
                        aviaAncillaryData.setTicketId(aviaAncillaryDataItem.ticketId());
                        aviaAncillaryData.setInsured(aviaAncillaryDataItem.insured());
                        aviaAncillaryData.setPassengerId(aviaAncillaryDataItem.passengerId());
                        aviaAncillaryData.setId(aviaAncillaryDataItem.id());
                        // Only this value is taken from availability; every other field is copied
                        // from the stored item.
                        aviaAncillaryData.setCachedId(ancillaryServices.getAncillaryServices().getBaggageServices().get(0).getCacheId());
                        aviaAncillaryData.setFareNumber(aviaAncillaryDataItem.fareNumber());
                        aviaAncillaryData.setBaggageType(aviaAncillaryDataItem.baggageType());
                        mAviaAncillaryData.add(aviaAncillaryData.build());
                    }
                }
            }
        }

        return mAviaAncillaryData;
    }

    /**
     * Card payment: price values come from the variant matching mCurrency and card values from
     * mCurrentCreditCard, so startPayOrder must capture the card first. A retry after a network
     * error reuses that captured card.
     */
    private void requestPayInvoice() {
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);

        final PriceBean currentPrice = getCurrentPriceFromServices();

        final PayInvoiceCreditCardParams.PaymentInfo paymentInfo = new PayInvoiceCreditCardParams.PaymentInfo(
                currentPrice.getPaySystemTag(),
                currentPrice.getTotalPrice(),
                currentPrice.getCurrency().name(),
                mCurrentCreditCard.getNumber(),
                mCurrentCreditCard.getCardExpMonth(),
                mCurrentCreditCard.getCardExpYear(),
                mCurrentCreditCard.getOwner(),
                mCurrentCreditCard.getCvvCode()
        );

        // Pairs the payment info with the invoice number taken from the order or cart state.
        final PayInvoiceCreditCardParams params = new PayInvoiceCreditCardParams(mPayInvoiceNumber, paymentInfo);

        VolleyManager.INSTANCE.getPayInvoiceRequest().request(params);
    }

    /**
     * The token comes in as an argument; both callers pass the mPaymentToken field.
     */
    private void requestPayInvoiceGPay(String mPaymentToken) {
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);

        final PriceBean currentPrice = getCurrentPriceFromServices();

        final PayInvoiceGPayParams.PaymentInfo paymentInfo = new PayInvoiceGPayParams.PaymentInfo(
                currentPrice.getPaySystemTag(),
                currentPrice.getTotalPrice(),
                currentPrice.getCurrency().name()
        );

        // Unlike the card request, this one carries the token and the pay system tag from
        // getAvailablePaySystem in place of card details.
        final PayInvoiceGPayParams params = new PayInvoiceGPayParams(mPayInvoiceNumber, paymentInfo, mPaymentToken, availablePaySystem);

        VolleyManager.INSTANCE.getPayInvoiceRequest().request(params);
    }

    @Override
    protected void onDialogButtonClick(String tag, Bundle params) {
        super.onDialogButtonClick(tag, params);
        // The case strings match the dialog tag constants used when the error dialogs were shown.
        switch (tag) {
            case "dialog_tag_reload_order": {
                requestOrderData();
                break;
            }
            case "dialog_reload_calculate_price": {
                requestCalculatePrice();
                break;
            }
            case "dialog_reload_pay_invoice": {
                // A retried payment repeats the kind that failed, using the stored token or the
                // stored card.
                if (isGPay) {
                    requestPayInvoiceGPay(mPaymentToken);
                } else {
                    requestPayInvoice();
                }
                break;
            }
            // Confirming the terms dialog from the Google Pay path ticks the box, whose listener
            // sets mIsTermAgreed, and opens Google Pay straight away without going through
            // isDataGPayValid again.
            case "dialog_tag_terms_assigned_ok": {
                mViewHolder.termsCheckBox.setChecked(true);
                onGPayClick();
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for the Google Pay request code is handled; a cancelled sheet
        // leaves the screen unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == LOAD_PAYMENT_DATA_REQUEST_CODE_READY_ORDER_INSURANCE) {
            PaymentData paymentData = PaymentData.getFromIntent(data);
            // The raw token string is converted to bytes and passed through
            // GooglePaymentUtils.encode before it is stored.
            mPaymentToken = GooglePaymentUtils.encode(paymentData.getPaymentMethodToken().getToken().getBytes());
            // Setting the flag before startPayOrder sends it down the token path and lets a
            // network retry resend the token.
            isGPay = true;
            startPayOrder();
        }
    }

    /**
     * Asks Google Pay asynchronously whether it can be used; only a true answer goes on to look up
     * the pay system. A false answer changes nothing, and a failure is logged.
     */
    private void isReadyToPayCheck() {
        Task<Boolean> isReadyToPayTask = GooglePaymentUtils.isReadyToPay(mPaymentsClient);
        isReadyToPayTask.addOnCompleteListener(
                task -> {
                    try {
                        // Google Pay is available: look up the pay system that supports it
                        if (task.getResult(ApiException.class)) {
                            // The Google Pay button stays hidden unless this lookup reports one of
                            // the pay systems checked in its listener.
                            getAvailablePaySystem();
                        }
                    } catch (ApiException exception) {
                        Log.w("isReadyToPay failed", exception);
                    }
                });
    }

    private void onGPayClick() {
        // A fresh client is made for each request, replacing the one from onInitView.
        mPaymentsClient = GooglePaymentUtils.createPaymentsClient(this.getApplicationContext());
        // The amount is the total of the price variant that matches mCurrency, the same variant
        // the invoice request later charges.
        final TransactionInfo transaction = GooglePaymentUtils.createTransaction(getCurrentPriceFromServices().getTotalPrice());
        PaymentDataRequest request = GooglePaymentUtils.createPaymentDataRequest(transaction);
        Task<PaymentData> futurePaymentData = mPaymentsClient.loadPaymentData(request);
        // The result comes back in onActivityResult under
        // LOAD_PAYMENT_DATA_REQUEST_CODE_READY_ORDER_INSURANCE.
        AutoResolveHelper.resolveTask(futurePaymentData, this, LOAD_PAYMENT_DATA_REQUEST_CODE_READY_ORDER_INSURANCE);
    }

    private void startTermsActivity() {
        Intent intent = new Intent(this, TermsActivity.class);
        // Both flags are passed as true to TermsActivity.
        intent.putExtra("extra_rules_personal_data", true);
        intent.putExtra("extra_rules_flight_is_show_insurance_policy", true);
        startActivity(intent);
    }

    /**
     * Sends the Google Pay token when isGPay is set; otherwise validates the card form and terms
     * and, only if both pass, captures the card and sends it.
     */
    private void startPayOrder() {
        if (isGPay) {
            requestPayInvoiceGPay(mPaymentToken);
        } else {
            if (mViewHolder.isDataValid()) {
                // The card is captured here rather than in requestPayInvoice, so a retried request
                // resends this card without reading the form again.
                mCurrentCreditCard = mViewHolder.paymentCardView.getCurrentPaymentCard();
                requestPayInvoice();
            }
        }
    }

    /**
     * Returns the first price variant whose currency is the same as mCurrency, or null when none
     * has it. For example, with variants in two currencies and mCurrency set to the second one,
     * the second variant is returned.
     */
    private PriceBean getCurrentPriceFromServices() {
        for (PriceBean priceBean : mPricingVariantsWithServices) {
            if (priceBean.getCurrency() == mCurrency) {
                return priceBean;
            }
        }
        return null;
    }

    @Override
    protected boolean isNeedToCatchBackPress() {
        return false;
    }

    /**
     * Looks up the payment screen's views once and holds the two form validators and the routine
     * that reveals the Google Pay button.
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
            paymentCardView = findViewById(R.id.flights_pay_additional_services_ac_payment_cart_view);
            priceView = findViewById(R.id.flights_pay_additional_services_ac_price_view);
            termsCheckBox = findViewById(R.id.payments_details_terms_and_action_view_checkbox);
            imageTerms = findViewById(R.id.payments_details_terms_and_action_view_image);
            actionButton = findViewById(R.id.payments_details_terms_and_action_view_btn);
            gPayButton = findViewById(R.id.final_gpay_button_ready_order_additionalServices);
            gPayContainer = findViewById(R.id.gpay_additional_service_container);
        }

        /**
         * Checks the card first and the terms second, and reports only the first failure in a
         * warning dialog using that error's message. It returns true only when both pass.
         */
        private boolean isDataValid() {
            final ScreenValidateError validationError;
            // Focus is dropped before reading the card data.
            if (getCurrentFocus() != null) {
                getCurrentFocus().clearFocus();
            }

            if (!paymentCardView.isCurrentCardDataValid()) {
                validationError = ScreenValidateError.Card;
                // On a card failure, focus moves to the card view.
                paymentCardView.requestFocus();
            } else {
                CommonUtils.logD(TAG, "Validate - passed - " + ScreenValidateError.Card.name());
                if (!mIsTermAgreed) {
                    validationError = ScreenValidateError.Terms;
                } else {
                    CommonUtils.logD(TAG, "Validate - passed - " + ScreenValidateError.Terms.name());
                    validationError = null;
                }
            }

            if (validationError != null) {
                CommonUtils.logD(TAG, "Validate - failed - " + validationError.name());
                showActionWarningDialog(validationError.getMessageId(), R.string.button_ok, "dialog_tag_no_action");
                return false;
            }

            return true;
        }

        /**
         * Checks only the terms agreement, since Google Pay supplies the payment details. Failure
         * opens a confirm/cancel dialog rather than a plain warning; its confirm tag is handled in
         * onDialogButtonClick.
         */
        private boolean isDataGPayValid() {
            final ScreenValidateError validationError;
            if (getCurrentFocus() != null) {
                getCurrentFocus().clearFocus();
            }

            if (!mIsTermAgreed) {
                validationError = ScreenValidateError.Terms;
            } else {
                CommonUtils.logD(TAG, "Validate - passed - " + ScreenValidateError.Terms.name());
                validationError = null;
            }

            if (validationError != null) {
                CommonUtils.logD(TAG, "Validate - failed - " + validationError.name());
                showActionWarningDialog(getString(R.string.label_accept_terms_flights_dialog), R.string.label_accept_terms_flights_dialog_confirm, DIALOG_TAG_TERMS_ASSIGNED_OK, R.string.label_accept_terms_flights_dialog_cancel, DIALOG_TAG_TERMS_ASSIGNED_CANCEL);
                return false;
            }

            return true;
        }

        /**
         * Reveals the Google Pay container and releases the screen that getAvailablePaySystem
         * blocked.
         */
        private void showGPay() {
            gPayContainer.setVisibility(View.VISIBLE);
            removeProgressAndUnblockScreen();
        }
    }
}
