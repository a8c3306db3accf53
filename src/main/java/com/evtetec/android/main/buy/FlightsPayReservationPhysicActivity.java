/*
 * Pays for an already booked flight order, either with a card typed on screen or through Google
 * Pay. Loading starts with the order request. Its response fills the price variants, may start the
 * Google Pay readiness check and, when the order carries editable extra services, chains an
 * availability request and then a price recalculation before the screen is unblocked. Card payment
 * validates the form, snapshots the card, fetches a term URL and then posts the invoice; the
 * answer either opens the 3-D Secure screen or returns with a reload. Every response arrives
 * through listeners registered in initRequests, and retry dialogs carry tags that
 * onDialogButtonClick maps back to the matching request.
 */
package com.evtetec.android.main.buy;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.DataHelper;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.account.orders.beans.OrderBean;
import com.evtetec.android.main.additionalServices.aviaAncillary.AviaAncillaryData;
import com.evtetec.android.main.additionalServices.aviaAncillary.availability.BaggageServices;
import com.evtetec.android.main.additionalServices.aviaAncillary.availability.TicketAncillaryServices;
import com.evtetec.core.beans.payment.availability.TicketRefs;
import com.evtetec.android.main.additionalServices.beans.AdditionalServicesAvailabilityBean;
import com.evtetec.android.main.additionalServices.beans.FlightsOrderAdditionalServicesData;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelAlfaStraBean;
import com.evtetec.android.main.beans.ProcessingVariantRaw;
import com.evtetec.android.main.beans.status.PromoCodeStatus;
import com.evtetec.android.main.bonus.BuyPromoCodeFromMakeOrderActivity;
import com.evtetec.android.main.buy.beans.PayInvoiceData;
import com.evtetec.android.main.buy.beans.d3s.TermUrlBean;
import com.evtetec.android.main.buy.views.DiscountView;
import com.evtetec.android.main.buy.views.PaymentDetailsPhysicCardView;
import com.evtetec.android.main.buy.views.PricesViewFlights;
import com.evtetec.android.main.exchanges.BaseChangingOrderStateActivity;
import com.evtetec.android.main.flights.beans.PriceBean;
import com.evtetec.android.main.flights.beans.PricingVariantData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.ScreenValidateError;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.AvailablePaySystemData;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;
import com.evtetec.android.main.googlePay.GoogleConstants;
import com.evtetec.android.main.googlePay.GooglePaymentUtils;
import com.evtetec.android.main.terms.TermsActivity;
import com.evtetec.android.main.terms.beans.FareRulesDirectionBean;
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
import com.evtetec.android.network.parser.wrappers.PromoCodeWrapper;
import com.evtetec.android.network.requests.params.AvailablePaySystemParams;
import com.evtetec.android.network.requests.params.CalcalatePriceOrderParams;
import com.evtetec.android.network.requests.params.FlightsOrderParams;
import com.evtetec.android.network.requests.params.FlightsPromoCodeParams;
import com.evtetec.android.network.requests.params.PayInvoiceCreditCardParams;
import com.evtetec.android.network.requests.params.PayInvoiceGPayParams;
import com.evtetec.android.network.requests.params.ServicesAvailabilityParams;
import com.evtetec.android.network.requests.params.TermUrlParams;
import com.evtetec.core.beans.paymentCard.PaymentCardBean;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.TransactionInfo;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Screen state lives in the fields below, and the request listeners overwrite it. The price
 * lookup, the promo code calls, the calculate-price parameters and the invoice requests read the
 * order data without a null check, so they rely on the order having been loaded or restored first.
 */
public class FlightsPayReservationPhysicActivity extends BaseChangingOrderStateActivity {

    public static final String TAG = FlightsPayReservationPhysicActivity.class.getSimpleName();

    /**
     * Within this activity these two keys name saved-instance-state entries for the order and the
     * services availability; neither is read from the launch intent here.
     */
    public static final String EXTRA_KEY_ORDER = "extra_key_order";
    public static final String EXTRA_KEY_AVAILABILITY = "extra_key_availability";
    /**
     * The order id from the launch intent is used only by the services-availability request; the
     * other requests take the id or cart data from the loaded order.
     */
    public static final String EXTRAS_KEY_ORDER_ID = "extras_key_order_id";
    /**
     * Order request parameters from the launch intent, passed unchanged to every load and reload
     * of the order.
     */
    public static final String EXTRAS_KEY_ORDER_PARAMS = "extras_key_order_params";
    public static final int REQUEST_CODE = 677;

    private static final String EXTRA_KEY_PRICES_WITH_SERVICES = "extra_key_prices_with_services";
    private static final String EXTRA_KEY_IS_TERMS_AGREED = "extra_key_is_terms_agreed";
    private static final String EXTRA_KEY_TERM_URL = "extra_key_term_url";
    private static final String EXTRA_KEY_CURRENT_CREDIT_CARD = "extra_key_current_credit_card";
    private static final int REQUEST_CODE_SCAN_CARD = 1;

    /**
     * Tags attached to dialogs. onDialogButtonClick turns each reload tag back into its request
     * and handles the terms-agreed OK tag. The remaining tags get no handling in this class beyond
     * the superclass call.
     */
    private static final String DIALOG_TAG_RELOAD_ORDER = "dialog_tag_reload_order";
    private static final String DIALOG_TAG_RELOAD_SERVICES_AVAILABILITY = "dialog_tag_reload_services_availability";
    private static final String DIALOG_TAG_RELOAD_CALCULATE_PRICE = "dialog_tag_reload_calculate_price";
    private static final String DIALOG_TAG_RELOAD_TERM_URL = "dialog_tag_reload_term_url";
    private static final String DIALOG_TAG_TERM_URL_REQUEST_ERROR = "dialog_tag_term_url_request_error";
    private static final String DIALOG_TAG_RELOAD_PAY_INVOICE = "dialog_tag_reload_pay_invoice";
    private static final String DIALOG_TAG_INTERNET_ERROR = "dialog_tag_internet_error";
    private static final String DIALOG_TAG_TERMS_ASSIGNED_OK = "dialog_tag_terms_assigned_ok";
    private static final String DIALOG_TAG_TERMS_ASSIGNED_CANCEL = "dialog_tag_terms_assigned_cancel";


    /**
     * Created in onInitView; the update methods dereference it, so it must exist before they run.
     */
    private ViewHolder mViewHolder;
    /**
     * Null until the first order response or a restored state supplies it. requestOrderData uses
     * that null to choose full-screen progress for the first load and toolbar progress for
     * reloads.
     */
    private FlightsOrderData mFlightsOrderData;
    private String mOrderId;
    private FlightsOrderParams mFlightsOrderParams;

    /**
     * Prices taken from the order's card-pay processing variant. They are recomputed from the
     * order whenever the order is replaced, so they are never saved separately.
     */
    private ArrayList<PriceBean> mPricingVariants;
    /**
     * Prices returned by the calculate-price request. Once non-null they take precedence over
     * mPricingVariants in getCurrentPriceVariant, and they are kept across order reloads until the
     * next recalculation replaces them.
     */
    private ArrayList<PriceBean> mPricingVariantsWithServices;
    /**
     * True when any of the four editable service groups is non-null. It decides whether an order
     * load ends at once or chains the availability and calculate-price requests.
     */
    boolean mHasAnySelectedService = false;
    /**
     * Cached availability, also saved across recreation. When present, an order reload skips the
     * availability request and goes straight to the price recalculation.
     */
    private AdditionalServicesAvailabilityBean mServicesAvailability;
    /**
     * Mirrors the terms checkbox through its listener and is saved across recreation; both the
     * card and the Google Pay validators read it.
     */
    private boolean mIsTermAgreed = false;
    /**
     * Null makes requestPayInvoice fetch a URL first. startPayOrder requests a fresh one on every
     * attempt even when a value was restored.
     */
    private String termUrl;
    /**
     * Snapshot of the entered card, taken in startPayOrder and read by requestPayInvoice; it is
     * not saved across recreation.
     */
    private PaymentCardBean mCurrentCreditCard;
    private PaymentsClient mPaymentsClient;

    /**
     * Request code that routes the Google Pay sheet result to the token branch of
     * onActivityResult.
     */
    private static final int LOAD_PAYMENT_DATA_REQUEST_CODE_READY_ORDER = 45987;

    private int screenWidth;
    private int screenHeight;

    /**
     * Captured when the activity object is built. For an English US default the locale string
     * becomes "en-US"; a locale with no country yields "en-".
     */
    private Locale currentLocale = Locale.getDefault();
    private String locale = currentLocale.getLanguage() + "-" + currentLocale.getCountry();
    /**
     * These three values go unchanged into the browser info of every card invoice request.
     */
    private int colorDepth = 32;
    private boolean javaEnabled = false;
    private String accept = "application\\/json, text/javascript, */*; q=0.01";

    /**
     * Pay-system tag from the availability response. It is sent alongside the token in the Google
     * Pay invoice request.
     */
    private String availablePaySystem;

    @Override
    protected int getLayoutId() {
        return R.layout.flights_pay_reservation_ac_old;
    }

    @Override
    protected boolean isNeedLoadFromServer() {
        return true;
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        // Both values must be read before loadDataFromService runs, because the order and
        // availability requests use them.
        mOrderId = getStringExtra(EXTRAS_KEY_ORDER_ID);
        mFlightsOrderParams = (FlightsOrderParams) getSerializableExtra(EXTRAS_KEY_ORDER_PARAMS);
    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        // When the order is restored, the derived prices and the service flag are rebuilt from it
        // rather than saved. getPricesFromOrder reads mFlightsOrderData, so the assignment has to
        // come first.
        super.loadDataFromSaveInstanceState(savedInstanceState);
        if (savedInstanceState.containsKey(EXTRA_KEY_ORDER)) {
            mFlightsOrderData = (FlightsOrderData) savedInstanceState.getSerializable(EXTRA_KEY_ORDER);
            mPricingVariants = getPricesFromOrder();
            mHasAnySelectedService = isHasAdditionalServices();
        }
        if (savedInstanceState.containsKey(EXTRA_KEY_AVAILABILITY)) {
            mServicesAvailability = (AdditionalServicesAvailabilityBean) savedInstanceState.getSerializable(EXTRA_KEY_AVAILABILITY);
        }
        if (savedInstanceState.containsKey(EXTRA_KEY_PRICES_WITH_SERVICES)) {
            mPricingVariantsWithServices = (ArrayList<PriceBean>) savedInstanceState.getSerializable(EXTRA_KEY_PRICES_WITH_SERVICES);
        }
        // A missing key yields false and null, so a fresh start leaves the terms unagreed and
        // forces a term URL fetch.
        mIsTermAgreed = savedInstanceState.getBoolean(EXTRA_KEY_IS_TERMS_AGREED);
        termUrl = savedInstanceState.getString(EXTRA_KEY_TERM_URL);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // Null fields are skipped so that restoration can tell them apart with containsKey. The
        // flag and the URL are always written, and null is allowed for the string.
        super.onSaveInstanceState(outState);
        if (mFlightsOrderData != null) {
            outState.putSerializable(EXTRA_KEY_ORDER, mFlightsOrderData);
        }
        if (mServicesAvailability != null) {
            outState.putSerializable(EXTRA_KEY_AVAILABILITY, mServicesAvailability);
        }
        if (mPricingVariantsWithServices != null) {
            outState.putSerializable(EXTRA_KEY_PRICES_WITH_SERVICES, mPricingVariantsWithServices);
        }
        outState.putBoolean(EXTRA_KEY_IS_TERMS_AGREED, mIsTermAgreed);
        outState.putString(EXTRA_KEY_TERM_URL, termUrl);
    }

    // возвращает цены вариантов оплаты
    private ArrayList<PriceBean> getPricesFromOrder() {
        ArrayList<PricingVariantData> pricingVariantDataOrder = (ArrayList<PricingVariantData>) mFlightsOrderData.processingVariants().get(ProcessingVariantRaw.PreOrderCardPay);
        // конвертируем для дальнейшей работы со старыми бинами
        ArrayList<PriceBean> pricingVariants = new ArrayList<>();
        for (PricingVariantData data : pricingVariantDataOrder) {
            pricingVariants.add(DataHelper.convertToOldData(data));
        }
        return pricingVariants;
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolbar = findViewById(R.id.flights_pay_reservation_ac_toolbar);
        toolbar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        // Base title only; updateToolBar appends the order number once the order is known.
        toolbar.setTitle(getString(R.string.title_pay_order));
        return toolbar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        // Created here so a client exists when the order response runs the readiness check;
        // onGPayClick builds a new one on each click.
        mPaymentsClient =
                GooglePaymentUtils.createPaymentsClient(getApplicationContext());

        // The holder's field initialisers call findViewById, so it relies on the layout being in
        // place at this point.
        mViewHolder = new ViewHolder();
        mViewHolder.discountView.setDiscountViewListener(new DiscountView.DiscountViewListener() {
            @Override
            public void onAddPromoClick(String code) {
                // Every click handler here except the Google Pay button first goes through
                // checkElementsNotBlocked.
                if (checkElementsNotBlocked()) {
                    addPromoCode(code);
                }
            }

            @Override
            public void onDelPromoClick(String code) {
                if (checkElementsNotBlocked()) {
                    deletePromoCode(code);
                }
            }

            @Override
            public void onBuyPromoClick() {
                if (checkElementsNotBlocked()) {
                    // The promo purchase limit comes from the first ruble variant: total minus
                    // commission, truncated to int. A total of "5000.50" with commission "150"
                    // gives 4850. It stays 0 when prices are not loaded or no ruble variant
                    // exists.
                    int maxPoints = 0;
                    // если много валют есть то РУБЛЬ
                    if (mPricingVariants != null) {
                        for (PriceBean priceBean : mPricingVariants) {
                            if (priceBean.getCurrency() == Currency.RUB) {
                                // вычитаем комиссию из итоговой суммы
                                maxPoints = (int) (Double.valueOf(priceBean.getTotalPrice()) - Double.valueOf(priceBean.getCommission()));
                                break;
                            }
                        }
                    }
                    // On OK the chosen code comes back in onActivityResult under "promo_code" and
                    // is added to the order.
                    Intent intent = new Intent(FlightsPayReservationPhysicActivity.this, BuyPromoCodeFromMakeOrderActivity.class);
                    intent.putExtra("extras_key_max_points", maxPoints);
                    startActivityForResult(intent, BuyPromoCodeFromMakeOrderActivity.REQUEST_CODE);
                }
            }
        });
        mViewHolder.imageTerms.setOnClickListener(v -> {
            if (checkElementsNotBlocked()) {
                startTermsActivity();
            }
        });
        mViewHolder.termsCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mIsTermAgreed = isChecked;
        });
        // Restores the box from saved state; the listener set just above writes the same value
        // back to the field.
        mViewHolder.termsCheckBox.setChecked(mIsTermAgreed);
        mViewHolder.actionButton.setOnClickListener(v -> {
            if (checkElementsNotBlocked()) {
                startPayOrder();
            }
        });

        // The Google Pay path checks only the terms, not card data. If the terms are unagreed, a
        // dialog opens whose OK both ticks the box and restarts this flow.
        mViewHolder.gPayButton.setOnClickListener(v -> {
            if (mViewHolder.isDataGPayValid()) {
                onGPayClick();
            }
        });

    }

    /**
     * Builds a transaction for the current variant's total price, asks the payments client for
     * payment data and lets AutoResolveHelper show the sheet. The token arrives later in
     * onActivityResult under LOAD_PAYMENT_DATA_REQUEST_CODE_READY_ORDER.
     */
    private void onGPayClick() {
        mPaymentsClient =
                GooglePaymentUtils.createPaymentsClient(getApplicationContext());

        TransactionInfo transaction = GooglePaymentUtils.createTransaction(String.valueOf(getCurrentPriceVariant().getTotalPrice()));

        PaymentDataRequest request = GooglePaymentUtils.createPaymentDataRequest(transaction);

        Task<PaymentData> futurePaymentData = mPaymentsClient.loadPaymentData(request);

        // результат обрабатывается в onActivityResult
        AutoResolveHelper.resolveTask(futurePaymentData, this, LOAD_PAYMENT_DATA_REQUEST_CODE_READY_ORDER);
    }

    /**
     * Runs asynchronously after an order load. Only a true result leads to the pay-system request,
     * which may reveal the Google Pay button. An ApiException is only logged, so the button stays
     * hidden.
     */
    private void isReadyToPayCheck() {
        // Сначала вызываем isReadyToPay(), чтобы убедиться, что пользователь может платить
        GooglePaymentUtils.isReadyToPay(mPaymentsClient).addOnCompleteListener(
                new OnCompleteListener<Boolean>() {
                    public void onComplete(Task<Boolean> task) {
                        try {
                            boolean result =
                                    task.getResult(ApiException.class);
                            if (result) {
                                // Если isReadyToPay возвращает значение true, запрашиваем платёжную систему для показа кнопки Google Pay
                                getAvailablePaySystem();
                            }
                        } catch (ApiException exception) {
                            //  возникла ошибка.
                            Log.w("isReadyToPay failed", exception);
                        }
                    }
                });
    }


    @Override
    protected void updateViewFromSource() {
        // Applies all view updates after the base refresh; every step except the button text does
        // nothing until the order is loaded.
        super.updateViewFromSource();
        updateToolBar();
        updatePromoCodes();
        updatePrices();
        updateTermsText();
        updateApplyButtonText();
    }


    private void updateToolBar() {
        if (mFlightsOrderData != null) {
            PseudoToolBar toolBar = getToolBar();
            toolBar.setTitle(getString(R.string.title_pay_order) + " " +
                    getString(R.string.text_number_localized) + " " +
                    mFlightsOrderData.number());
        }
    }

    /**
     * The promo code block is hidden entirely when any order price variant uses the pay-system tag
     * tested in isSirenaExist; otherwise it lists the order's codes, together with the session's
     * physic flag.
     */
    private void updatePromoCodes() {
        if (mFlightsOrderData != null) {
            if (!isSirenaExist()) {
                mViewHolder.discountView.setFlightsPromoCodesDataList(mFlightsOrderData.promoCodes(), SessionManager.getIsPhysic());
            } else {
                mViewHolder.discountView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the order's own variants are scanned, not the recalculated ones, and a null list counts
     * as absent.
     */
    private boolean isSirenaExist() {
        // найдем есть ли в ценах сирена
        if (mPricingVariants != null) {
            for (PriceBean price : mPricingVariants) {
                String paySystemTag = price.getPaySystemTag();
                if ("Sirena".equals(paySystemTag)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void updatePrices() {
        if (mFlightsOrderData != null) {
            // Always switches the card view to non-Sirena mode, then shows the single variant
            // picked by getCurrentPriceVariant, which prefers recalculated prices.
            mViewHolder.paymentCardView.setNonSirenaMode();
            mViewHolder.priceView.setSinglePriceVariant(getCurrentPriceVariant());
        }
    }

    private void updateTermsText() {
        if (mFlightsOrderData != null) {
            CheckBox checkBox = mViewHolder.termsCheckBox;
            // The label mentions insurances when insurances are booked in the main cart or the
            // travel insurance list has at least one entry; otherwise the flights-only text is
            // used.
            boolean hasSelectedInsurances = mFlightsOrderData.additionalServices().areAnyBookedInsurancesInMainCart();
            boolean hasSelectedTravelInsurances = mFlightsOrderData.additionalServices().editableTravelInsurances() != null
                    && mFlightsOrderData.additionalServices().editableTravelInsurances().travelInsurances().size() > 0;
            if (!hasSelectedInsurances && !hasSelectedTravelInsurances) {
                checkBox.setText(R.string.label_accept_terms_flights);
            } else {
                checkBox.setText(R.string.label_accept_terms_flights_and_insurances);
            }
        }
    }

    private void updateApplyButtonText() {
        mViewHolder.actionButton.setText(R.string.button_make_payment);
    }


    @Override
    protected void loadDataFromService() {
        // Starts the load chain: order first, then, depending on services, availability and price
        // calculation.
        requestOrderData();
    }


    private void getAvailablePaySystem() {

        // Sends the current variant's pay-system tag and the cart currency name; the result lands
        // in the pay-system listener registered in initRequests.
        VolleyManager.INSTANCE.getAvaliablePaySystemRequest().request(new AvailablePaySystemParams(
                getCurrentPriceVariant().getPaySystemTag(), mFlightsOrderData.cartState()
                .currency().toString()));

    }


    @Override
    protected void initRequests() {
        // Each addRequest pairs a shared VolleyManager request with a listener owned by this
        // screen. The request* methods below only fire requests, and every result is handled here.
        super.initRequests();

        addRequest(
                VolleyManager.INSTANCE.getFightsPromoCodeRequest(),
                new OnResponseListenerVolley<PromoCodeWrapper, PromoCodeStatus>() {
                    @Override
                    public void onSuccess(PromoCodeWrapper data) {
                        // After adding or deleting a promo code, the whole order is fetched again,
                        // so prices and the promo list refresh through the order listener.
                        requestOrderData();
                    }

                    @Override
                    public void onNetworkError(NetworkError error) {
                        // The reload-order tag lets the retry go through onDialogButtonClick to
                        // requestOrderData.
                        showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_ORDER, "dialog_tag_finish_activity");
                    }

                    @Override
                    public void onDataError(PromoCodeStatus error) {
                        // A rejected code also carries the reload tag, so confirming the dialog
                        // refetches the order.
                        showDataErrorDialogAndUnblockScreen(error.getMessage(), DIALOG_TAG_RELOAD_ORDER);
                    }
                }
        );

        addRequest(
                VolleyManager.INSTANCE.getFlightOrderRequest(FlightsPayReservationPhysicActivity.this),
                new OnResponseListenerDeserialization<FlightsOrderData, CommonUnknownError>() {
                    @Override
                    public void onSuccess(FlightsOrderData data) {

                        // The order is replaced and its derived prices and service flag are
                        // recomputed before any view update that reads them.
                        mFlightsOrderData = data;
                        mPricingVariants = getPricesFromOrder();
                        mHasAnySelectedService = isHasAdditionalServices();

                        // The Google Pay readiness check runs only for ruble carts whose raw
                        // pay-system tag is exactly "BankCardRub".
                        if (mFlightsOrderData.cartState().currency() == Currency.RUB & mFlightsOrderData.cartState().paySystemTagRaw().equals("BankCardRub")) {
                            isReadyToPayCheck();
                        }

                        updateToolBar();
                        updatePromoCodes();
                        updateTermsText();

                        // The screen stays blocked until the chain ends. For example, an order
                        // with travel insurance and no cached availability runs availability, then
                        // calculate-price, and that listener finally updates prices and unblocks.
                        // An order with no service groups updates prices and unblocks here.
                        if (mHasAnySelectedService) {
                            if (mServicesAvailability == null) {
                                requestServicesAvailability();
                            } else {
                                requestCalculatePrice();
                            }
                        } else {
                            updatePrices();
                            removeProgressAndUnblockScreen();
                        }
                    }

                    @Override
                    public void onNetworkError(NetworkError error) {
                        showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_ORDER, "dialog_tag_finish_activity");
                    }

                    @Override
                    public void onDataError(BaseDeserializerError<CommonUnknownError> errorBean) {
                        // A failed order load cannot be retried from this dialog; it carries the
                        // finish-activity tag.
                        showDataErrorDialogAndUnblockScreen(errorBean.getError().getMessage(), "dialog_tag_finish_activity");
                    }
                }
        );

        addRequest(
                VolleyManager.INSTANCE.getOrderRequest(),
                new OnResponseListenerVolley<OrderBean, CommonUnknownError>() {
                    @Override
                    public void onSuccess(OrderBean data) {
                        updateToolBar();
                        updatePromoCodes();
                        updateTermsText();

                        if (mHasAnySelectedService) {
                            if (mServicesAvailability == null) {
                                requestServicesAvailability();
                            } else {
                                requestCalculatePrice();
                            }
                        } else {
                            updatePrices();
                            removeProgressAndUnblockScreen();
                        }
                    }

                    @Override
                    public void onNetworkError(NetworkError error) {
                        showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_ORDER, "dialog_tag_finish_activity");
                    }

                    @Override
                    public void onDataError(CommonUnknownError error) {
                        showDataErrorDialogAndUnblockScreen(error.getMessage(), "dialog_tag_finish_activity");
                    }
                }
        );

        addRequest(
                VolleyManager.INSTANCE.getServicesAvailabilityRequest(),
                new OnResponseListenerVolley<AdditionalServicesAvailabilityBean, ServicesAvailabilityError>() {
                    @Override
                    public void onSuccess(AdditionalServicesAvailabilityBean data) {
                        // Stored before the recalculation because requestCalculatePrice reads the
                        // travel insurance info from it.
                        mServicesAvailability = data;
                        requestCalculatePrice();
                    }

                    @Override
                    public void onNetworkError(NetworkError error) {
                        showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_SERVICES_AVAILABILITY, "dialog_tag_finish_activity");
                    }

                    @Override
                    public void onDataError(ServicesAvailabilityError error) {
                        showDataErrorDialogAndUnblockScreen(error.getMessage(), "dialog_tag_finish_activity");
                    }
                }
        );

        addRequest(
                VolleyManager.INSTANCE.getCalculatePriceRequest(),
                new OnResponseListenerVolley<ArrayList<PriceBean>, CalculatePriceError>() {
                    @Override
                    public void onSuccess(ArrayList<PriceBean> data) {
                        // From here on getCurrentPriceVariant returns prices from this list
                        // instead of the order's variants.
                        mPricingVariantsWithServices = data;
                        updatePrices();
                        removeProgressAndUnblockScreen();
                    }

                    @Override
                    public void onNetworkError(NetworkError error) {
                        showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_CALCULATE_PRICE, "dialog_tag_finish_activity");
                    }

                    @Override
                    public void onDataError(CalculatePriceError error) {
                        // An internal service error gets a titled warning about unavailable
                        // services; any other data error shows the plain message. Both carry the
                        // finish tag.
                        if (error == CalculatePriceError.InternalServiceError) {
                            showActionWarningDialogWithTitleAndUnblockScreen(R.string.dialog_title_no_services, error.getMessage(), R.string.button_ok, "dialog_tag_finish_activity");
                        } else {
                            showDataErrorDialogAndUnblockScreen(error.getMessage(), "dialog_tag_finish_activity");
                        }
                    }
                }
        );

        addRequest(
                VolleyManager.INSTANCE.getTermUrlRequest(),
                new OnResponseListenerVolley<TermUrlBean, CommonUnknownError>() {
                    @Override
                    public void onSuccess(TermUrlBean data) {
                        // With termUrl now set, requestPayInvoice takes its posting branch; a null
                        // URL in the response would send it back to requestTermUrl.
                        termUrl = data.getTermUrl();
                        requestPayInvoice();
                    }

                    @Override
                    public void onNetworkError(NetworkError error) {
                        showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_TERM_URL, DIALOG_TAG_INTERNET_ERROR);
                    }

                    @Override
                    public void onDataError(CommonUnknownError error) {
                        showDataErrorDialogAndUnblockScreen(error.getMessage(), DIALOG_TAG_TERM_URL_REQUEST_ERROR);
                    }
                }
        );

        addRequest(
                VolleyManager.INSTANCE.getPayInvoiceRequest(),
                new OnResponseListenerDeserialization<PayInvoiceData, Finish3DsError>() {
                    @Override
                    public void onSuccess(PayInvoiceData data) {
                        // Unblocks before navigating. A response that needs 3-D Secure opens that
                        // screen; otherwise the activity returns so the order is reloaded.
                        removeProgressAndUnblockScreen();
                        if (data.needProceed3DS()) {
                            start3dsActivity(data);
                        } else {
                            returnWithReloadOrder();
                        }
                    }

                    @Override
                    public void onNetworkError(NetworkError error) {
                        showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_PAY_INVOICE, "dialog_tag_finish_activity");
                    }

                    @Override
                    public void onDataError(BaseDeserializerError<Finish3DsError> errorBean) {
                        // Card problems use the no-action tag so the user can stay on the screen
                        // and change the card; every other failure carries the finish tag.
                        if (errorBean.getError() != null
                                && errorBean.getError().isProblemWithCreditCard()) {
                            showDataErrorDialogAndUnblockScreen(errorBean.getErrorMessage(), "dialog_tag_no_action");
                        } else {
                            showDataErrorDialogAndUnblockScreen(errorBean.getErrorMessage(), "dialog_tag_finish_activity");
                        }
                    }
                }
        );

        addRequest(
                VolleyManager.INSTANCE.getAvaliablePaySystemRequest(),
                new OnResponseListenerDeserialization<AvailablePaySystemData, AvailablePaySystemForTokenError>() {
                    @Override
                    public void onSuccess(AvailablePaySystemData data) {
                        // Only the two tags tested here show the Google Pay button, after the
                        // company name and tag are handed to GoogleConstants for the later payment
                        // request. Any other tag just unblocks. Network and data errors are
                        // ignored, leaving the button hidden.
                        availablePaySystem = data.Result.getPaySystemTag();
                        if (availablePaySystem.equals("SbrfV2") || availablePaySystem.equals("Sovcom")) {
                            GoogleConstants.setParams(data.Result.CompanyName, data.Result.PaySystemTag);
                            mViewHolder.showGPay();

                        } else {
                            removeProgressAndUnblockScreen();
                        }

                    }

                    @Override
                    public void onNetworkError(NetworkError error) {
                    }

                    @Override
                    public void onDataError(BaseDeserializerError<AvailablePaySystemForTokenError> errorBean) {

                    }
                }
        );


    }

    private void addPromoCode(String code) {
        initPromoCode(FlightsPromoCodeParams.RequestType.AddNewToOrder, code);
    }

    /**
     * Shared by add and delete. It hides the keyboard, blocks with toolbar progress and sends the
     * order id, the action and the code; the promo listener then reloads the order. The order must
     * already be loaded.
     */
    private void initPromoCode(FlightsPromoCodeParams.RequestType requestType, String code) {
        CommonUtils.hideKeyboard(this);
        setProgressAndBlockScreen(ProgressMode.TOOLBAR);
        FlightsPromoCodeParams params = new FlightsPromoCodeParams(mFlightsOrderData.id(), requestType, code);
        VolleyManager.INSTANCE.getFightsPromoCodeRequest().request(params);
    }

    private void deletePromoCode(String code) {
        initPromoCode(FlightsPromoCodeParams.RequestType.DeleteFromOrder, code);
    }


    private void requestOrderData() {
        // The first load blocks the full screen; reloads after promo changes or retries only show
        // toolbar progress.
        ProgressMode progressMode = mFlightsOrderData == null ? ProgressMode.FULL_SCREEN : ProgressMode.TOOLBAR;
        setProgressAndBlockScreen(progressMode);
        VolleyManager.INSTANCE.getFlightOrderRequest(FlightsPayReservationPhysicActivity.this).request(mFlightsOrderParams);
    }

    private void requestServicesAvailability() {
        setProgressAndBlockScreen(ProgressMode.TOOLBAR);
        // Uses the order id from the intent, not the id of the loaded order.
        VolleyManager.INSTANCE.getServicesAvailabilityRequest()
                .request(new ServicesAvailabilityParams(mOrderId));
    }

    /**
     * Builds the recalculation from the order's editable services. Ancillaries are enriched
     * through getAncillaryData only when the list is non-empty, online check-in is passed as is or
     * as an empty list, and insurances may be null. The travel insurance info requires
     * mServicesAvailability, which the order listener guarantees by requesting availability first.
     * The current order variants are posted alongside the params.
     */
    private void requestCalculatePrice() {
        setProgressAndBlockScreen(ProgressMode.TOOLBAR);

        ArrayList<AviaAncillaryData> mAviaAncillary = new ArrayList<>();
        if (mFlightsOrderData.additionalServices().editableAviaAncillaryData() != null
                && mFlightsOrderData.additionalServices().editableAviaAncillaryData().size() > 0) {
            mAviaAncillary = getAncillaryData();
        }

        ArrayList mOnlineCheckInData = new ArrayList<>();

        if (mFlightsOrderData.additionalServices().editableOnlineCheckIn() != null
                && mFlightsOrderData.additionalServices().editableOnlineCheckIn().size() > 0) {

            mOnlineCheckInData = mFlightsOrderData.additionalServices().editableOnlineCheckIn();
        }

        FlightsOrderAdditionalServicesData.EditableInsurancesData mEditableInsurancesData = mFlightsOrderData.additionalServices().editableInsurances();
        FlightsOrderAdditionalServicesData.EditableTravelInsurancesData mEditableTravelInsurancesData =
                mFlightsOrderData.additionalServices().editableTravelInsurances();
        TravelAlfaStraBean mTravelAlfaStraBean =
                mServicesAvailability.getTravelInsuranceAvailability().getTravelInsuranceInfo();

        CalcalatePriceOrderParams params = new CalcalatePriceOrderParams(
                mFlightsOrderData.id(),
                mEditableTravelInsurancesData,
                mTravelAlfaStraBean,
                mEditableInsurancesData,
                mAviaAncillary,
                mOnlineCheckInData,
                false);

        VolleyManager.INSTANCE.getCalculatePriceRequest().requestPost(params, mPricingVariants);


    }

    /**
     * Rebuilds each ancillary item with a cache id from the availability data. An item is copied
     * once for every ticket ref that carries its ticket id, across all ticket-service groups. An
     * item for ticket T1 with T1 listed twice yields two copies, while an item matching no ref is
     * dropped.
     */
    private ArrayList<AviaAncillaryData> getAncillaryData() {
        ArrayList<AviaAncillaryData> mAviaAncillary = new ArrayList<>();
        ArrayList<AviaAncillaryData> mAviaAncillaryRes = new ArrayList<>();

        mAviaAncillary.addAll(mFlightsOrderData.additionalServices().editableAviaAncillaryData());

        for (AviaAncillaryData order : mAviaAncillary) {
            for (TicketAncillaryServices ticketServices : mServicesAvailability.getAviaAncillaryAvailability().getTicketAncillaryServices()) {
                for (TicketRefs ticketRef : ticketServices.getTicketRefs()) {
                    if (ticketRef.getTicketId().equals(order.ticketId())) {
                        AviaAncillaryData.Builder dataTotal = AviaAncillaryData.builder();
                        dataTotal.setCartItemNumber(order.cartItemNumber());
                        dataTotal.setSearchId(order.searchId());
                        dataTotal.setStatus(order.status());
                        dataTotal.setTicketIndex(order.ticketIndex());
                        dataTotal.setTicketId(order.ticketId());
                        dataTotal.setInsured(order.insured());
                        dataTotal.setPassengerId(order.passengerId());
                        dataTotal.setId(order.id());
                        // The cache id always comes from the first entry of the matching group's
                        // baggage list, cast to BaggageServices.
                        dataTotal.setCachedId(((BaggageServices) ticketServices.getAncillaryServices().getBaggageServices().get(0)).getCacheId());
                        dataTotal.setFareNumber(order.fareNumber());
                        dataTotal.setBaggageType(order.baggageType());
                        mAviaAncillaryRes.add(dataTotal.build());
                    }
                }
            }
        }

        return mAviaAncillaryRes;

    }

    /**
     * Null checks only, so a present but empty group still counts. An order whose online check-in
     * list is empty still returns true and triggers the availability and price requests.
     */
    private boolean isHasAdditionalServices() {
        return mFlightsOrderData.additionalServices().editableInsurances() != null
                || mFlightsOrderData.additionalServices().editableTravelInsurances() != null
                || mFlightsOrderData.additionalServices().editableAviaAncillaryData() != null
                || mFlightsOrderData.additionalServices().editableOnlineCheckIn() != null;
    }

    private void requestTermUrl() {
        TermUrlParams params = new TermUrlParams();
        // The term URL is requested for the cart id, not the order id.
        params.setOrderId(mFlightsOrderData.cartState().cartId());
        setProgressMode(ProgressMode.FULL_SCREEN);
        VolleyManager.INSTANCE.getTermUrlRequest().requestPost(params);
    }

    /**
     * Has two phases. Without a term URL it fetches one, and that listener calls back here. With a
     * URL it posts the card invoice built from the current price variant and the card snapshot
     * from startPayOrder. The pay-invoice retry dialog re-enters here as well.
     */
    private void requestPayInvoice() {
        // The user agent is read from a new WebView on every call, including calls that only go on
        // to fetch the term URL.
        String web_access = new WebView(this).getSettings().getUserAgentString();

        if (termUrl == null) {
            requestTermUrl();
        } else {
            setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
            PriceBean priceBean = getCurrentPriceVariant();
            PayInvoiceCreditCardParams.PaymentInfo paymentInfo = new PayInvoiceCreditCardParams.PaymentInfo(
                    priceBean.getPaySystemTag(),
                    priceBean.getTotalPrice(),
                    priceBean.getCurrency().toString(),
                    mCurrentCreditCard.getNumber(),
                    mCurrentCreditCard.getCardExpMonth(),
                    mCurrentCreditCard.getCardExpYear(),
                    mCurrentCreditCard.getOwner(),
                    mCurrentCreditCard.getCvvCode(),
                    termUrl);

            // Converts the raw offset from milliseconds to minutes with the sign inverted: UTC+3
            // gives 10800000 / 60000 = 180, sent as "-180". The raw offset leaves out daylight
            // saving.
            String Timezone_Offset = "" + -TimeZone.getDefault().getRawOffset() / 60000;

            PayInvoiceCreditCardParams.BrowserInfo browserInfo = new PayInvoiceCreditCardParams.BrowserInfo(
                    locale, web_access, accept, javaEnabled, colorDepth,
                    "", "", "", "", Timezone_Offset, false);

            // The invoice is identified by the cart's invoice number; the same pay-invoice
            // listener handles both card and Google Pay results.
            PayInvoiceCreditCardParams params = new PayInvoiceCreditCardParams(mFlightsOrderData.cartState().invoiceNumber(),
                    paymentInfo,
                    browserInfo);
            VolleyManager.INSTANCE.getPayInvoiceRequest().request(params);
        }
    }

    /**
     * Sends no card data, only the price, the encoded token and the pay-system tag stored from the
     * availability response; the response may still lead to the 3-D Secure screen.
     */
    private void requestPayInvoiceGPay(String token) {
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
        PriceBean priceBean = getCurrentPriceVariant();
        PayInvoiceGPayParams.PaymentInfo paymentInfo = new PayInvoiceGPayParams.PaymentInfo(
                priceBean.getPaySystemTag(),
                priceBean.getTotalPrice(),
                priceBean.getCurrency().toString());
        PayInvoiceGPayParams params = new PayInvoiceGPayParams(mFlightsOrderData.cartState().invoiceNumber(),
                paymentInfo, token, availablePaySystem);
        VolleyManager.INSTANCE.getPayInvoiceRequest().request(params);
    }


    @Override
    protected void onDialogButtonClick(String dialogTag, Bundle actionExtras) {
        // The superclass handles the tag first; tags not listed below get no further action here.
        super.onDialogButtonClick(dialogTag, actionExtras);

        switch (dialogTag) {
            case DIALOG_TAG_RELOAD_ORDER:
                requestOrderData();
                break;
            case DIALOG_TAG_RELOAD_SERVICES_AVAILABILITY:
                requestServicesAvailability();
                break;
            case DIALOG_TAG_RELOAD_CALCULATE_PRICE:
                requestCalculatePrice();
                break;
            case DIALOG_TAG_RELOAD_TERM_URL:
                requestTermUrl();
                break;
            case DIALOG_TAG_RELOAD_PAY_INVOICE:
                requestPayInvoice();
                break;
            case DIALOG_TAG_TERMS_ASSIGNED_OK:
                // Ticking the box sets mIsTermAgreed through its listener, then the Google Pay
                // sheet is opened directly without validating again.
                mViewHolder.termsCheckBox.setChecked(true);
                onGPayClick();
                break;

        }
    }

    /**
     * Flattens the fare rules of every airline in the order into one list for the terms screen; it
     * is empty before the order loads.
     */
    ArrayList<FareRulesDirectionBean> getFareRulesDirections() {
        ArrayList<FareRulesDirectionBean> directions = new ArrayList<>();
        if (mFlightsOrderData != null) {
            for (FlightsOrderData.AirCompany airCompany : mFlightsOrderData.airCompanies()) {
                directions.addAll(airCompany.fareRules());
            }
        }
        return directions;
    }

    /**
     * The insurance policy flag is sent only for insurances booked in the main cart. The travel
     * insurance flag needs just a non-null list, so an empty list sets it even though
     * updateTermsText keeps the flights-only label.
     */
    private void startTermsActivity() {
        Intent intent = new Intent(this, TermsActivity.class);
        intent.putExtra("extra_rules_order_directions", getFareRulesDirections());
        intent.putExtra("extra_rules_flight_is_show_offer", true);
        intent.putExtra("extra_rules_personal_data", true);
        intent.putExtra("extra_rules_flight_is_show_offer_currency", getCurrentPriceVariant().getCurrency());
        intent.putExtra("extra_rules_flight_is_show_iata", true);
        if (mFlightsOrderData.additionalServices().areAnyBookedInsurancesInMainCart()) {
            intent.putExtra("extra_rules_flight_is_show_insurance_policy", true);
        }

        if (mFlightsOrderData.additionalServices().editableTravelInsurances() != null
                && mFlightsOrderData.additionalServices().editableTravelInsurances().travelInsurances() != null
        ) {
            intent.putExtra("extra_rules_flight_is_show_travel_insurances", true);
        }
        startActivity(intent);
    }

    /**
     * Hands the 3-D Secure data and the invoice number to Pay3DsActivity; its result is handled in
     * onActivityResult.
     */
    private void start3dsActivity(PayInvoiceData data) {
        Intent intent = new Intent(this, Pay3DsActivity.class);
        intent.putExtra("extra_navigation_url", data.navigateUrl());
        intent.putExtra("extra_md_order", data.mdOrder());
        intent.putExtra("extra_pa_req", data.paReq());
        intent.putExtra("threeds_v2_data", data.threedsV2Data());
        intent.putExtra("extra_invoice_number", mFlightsOrderData.cartState().invoiceNumber());
        startActivityForResult(intent, Pay3DsActivity.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful 3-D Secure result returns with a reload, unless the result carries
        // "extra_need_change_card", which keeps the user here to enter another card. Cancelled
        // results for every request code are ignored.
        if ((requestCode == Pay3DsActivity.REQUEST_CODE) && (resultCode == RESULT_OK)) {
            if (data == null || data.getExtras() == null || !data.getExtras().containsKey("extra_need_change_card")) {
                returnWithReloadOrder();
            }
        } else if (requestCode == BuyPromoCodeFromMakeOrderActivity.REQUEST_CODE
                && resultCode == RESULT_OK) {
            addPromoCode(data.getStringExtra("promo_code"));
        } else if ((requestCode == LOAD_PAYMENT_DATA_REQUEST_CODE_READY_ORDER) && (resultCode == RESULT_OK)) {
            // The Google Pay token string is turned into bytes and encoded by GooglePaymentUtils
            // before the invoice request is sent.
            PaymentData paymentData = PaymentData.getFromIntent(data);

            // кодируем токен
            String gson_encode = GooglePaymentUtils.encode(paymentData.getPaymentMethodToken().getToken().getBytes());

            requestPayInvoiceGPay(gson_encode);

        }
    }

    /**
     * A valid form fixes the card snapshot before the term URL request, whose listener continues
     * into requestPayInvoice.
     */
    private void startPayOrder() {
        if (mViewHolder.isDataValid()) {
            mCurrentCreditCard = mViewHolder.paymentCardView.getCurrentPaymentCard();
            requestTermUrl();
        }
    }


    @Override
    public void onBackPressed() {
        // The keyboard is hidden before leaving so it does not stay open over the previous screen.
        CommonUtils.hideKeyboard(this);
        super.onBackPressed();
    }

    /**
     * Recalculated prices win once they exist; before that the order's own variants are used.
     * Either helper returns null when no variant matches the cart currency.
     */
    private PriceBean getCurrentPriceVariant() {
        if (mPricingVariantsWithServices == null) {
            return getCurrentPriceForCardFromOrder();
        } else {
            return getCurrentPriceFromServices();
        }
    }

    // цена из заказа без учёта доп. услуг для валюты корзины
    private PriceBean getCurrentPriceForCardFromOrder() {
        // Works on a copy so the removal below leaves mPricingVariants untouched.
        ArrayList<PriceBean> priceBeans = new ArrayList<>(mPricingVariants);
        // для SberPay убираем рублёвый вариант другой платёжной системы
        for (PriceBean priceBean : priceBeans) {
            // Applies only when the cart's raw tag is "SberPay". The first ruble variant with a
            // different tag is removed, and breaking at once keeps the for-each loop clear of a
            // ConcurrentModificationException. With variants RUB/A, RUB/SberPay, EUR/A in a ruble
            // cart, RUB/A is removed and RUB/SberPay is returned below.
            if (priceBean.getCurrency() == Currency.RUB && "SberPay".equals(mFlightsOrderData.cartState().paySystemTagRaw())) {
                if (!priceBean.getPaySystemTag().equals(mFlightsOrderData.cartState().paySystemTagRaw())) {
                    priceBeans.remove(priceBean);
                    break;
                }
            }
        }
        // Returns the first remaining variant in the cart currency.
        for (PriceBean priceBean : priceBeans) {
            Currency currency = priceBean.getCurrency();
            if (currency == mFlightsOrderData.cartState().currency()) {
                return priceBean;
            }
        }
        return null;
    }

    private PriceBean getCurrentPriceFromServices() {

        // Matches on currency only; the first recalculated variant in the cart currency is
        // returned.
        for (PriceBean priceBean : mPricingVariantsWithServices) {
            Currency currency = priceBean.getCurrency();
            if (currency == mFlightsOrderData.cartState().currency()) {
                return priceBean;
            }
        }
        return null;
    }


    /**
     * An inner class, so its field initialisers run the activity's findViewById at construction
     * time.
     */
    private class ViewHolder {
        private DiscountView discountView = findViewById(R.id.flights_pay_reservation_ac_discount_view);
        private PaymentDetailsPhysicCardView paymentCardView = findViewById(R.id.flights_pay_reservation_ac_payment_cart_view);
        private PricesViewFlights priceView = findViewById(R.id.flights_pay_reservation_ac_price_view);
        private CheckBox termsCheckBox = findViewById(R.id.payments_details_terms_and_action_view_checkbox);
        private ImageView imageTerms = findViewById(R.id.payments_details_terms_and_action_view_image);
        private Button actionButton = findViewById(R.id.payments_details_terms_and_action_view_btn);
        private RelativeLayout gPayButton = findViewById(R.id.final_gpay_button_ready_order);
        private ScrollView scrollView = findViewById(R.id.pay_reservaton_scroll_view);
        private TextView label_footer = findViewById(R.id.label_payment_footer_gpay);

        /**
         * The Google Pay button and its footer start hidden, and only showGPay reveals them.
         */
        public ViewHolder() {
            gPayButton.setVisibility(View.GONE);
            label_footer.setVisibility(View.GONE);

        }

        /**
         * The card is checked first; the terms are checked only when the card passes. At most one
         * warning dialog is shown, with the no-action tag, so the user stays on the form.
         */
        private boolean isDataValid() {
            if (getCurrentFocus() != null) {
                getCurrentFocus().clearFocus();
            }
            ScreenValidateError resultError = null;
            // валидируем данные от каждого кусока
            if (!paymentCardView.isCurrentCardDataValid()) {
                paymentCardView.requestFocus();
                resultError = ScreenValidateError.Card;
            } else {
                CommonUtils.logD(TAG, "Validate - passed - " + ScreenValidateError.Card.name());
                if (!mIsTermAgreed) {
                    // On a terms failure the scroll view jumps to its bottom.
                    mViewHolder.scrollView.fullScroll(View.FOCUS_DOWN);
                    resultError = ScreenValidateError.Terms;
                } else {
                    CommonUtils.logD(TAG, "Validate - passed - " + ScreenValidateError.Terms.name());
                }
            }
            if (resultError != null) {
                CommonUtils.logD(TAG, "Validate - failed - " + resultError.name());
                showActionWarningDialog(resultError.getMessageId(), R.string.button_ok, "dialog_tag_no_action");
                return false;
            }
            return true;
        }


        private void showGPay() {
            gPayButton.setVisibility(View.VISIBLE);
            label_footer.setVisibility(View.VISIBLE);

        }


        /**
         * Checks only the terms. On failure it shows a confirm dialog whose OK tag ticks the box
         * and reopens Google Pay through onDialogButtonClick.
         */
        private boolean isDataGPayValid() {
            if (getCurrentFocus() != null) {
                getCurrentFocus().clearFocus();
            }
            ScreenValidateError resultError = null;

            // валидируем данные от каждого кусока
            if (!mIsTermAgreed) {
                resultError = ScreenValidateError.Terms;
            } else {
                CommonUtils.logD(TAG, "Validate - passed - " + ScreenValidateError.Terms.name());
            }

            if (resultError != null) {
                CommonUtils.logD(TAG, "Validate - failed - " + resultError.name());
                showActionWarningDialog(getString(R.string.label_accept_terms_flights_dialog), R.string.label_accept_terms_flights_dialog_confirm, DIALOG_TAG_TERMS_ASSIGNED_OK, R.string.label_accept_terms_flights_dialog_cancel, DIALOG_TAG_TERMS_ASSIGNED_CANCEL);


                return false;
            }
            return true;
        }

    }


}
