/*
 * Runs the payment step for an existing corporate flight reservation. The user can pay by card or
 * from the corporate deposit. Loading is a chain of callbacks: the profile response starts the
 * order request. When the order carries editable additional services, the order response goes on
 * to services availability (skipped if already held) and then to a price calculation, and only the
 * last step unblocks the screen. Paying is a second chain: validation, a term URL request, then
 * the invoice payment, which either opens a 3-D Secure screen or returns with an order reload.
 * Reload dialogs re-enter either chain at the step that failed.
 */
package com.evtetec.android.main.buy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.evtetec.android.R;
import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.views.CustomTabHost;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.common.views.SimpleTabWidget;
import com.evtetec.android.main.account.orders.beans.OrderBean;
import com.evtetec.android.main.account.profile.beans.ProfileCorporatorBean;
import com.evtetec.android.main.additionalServices.aviaAncillary.AviaAncillaryData;
import com.evtetec.android.main.additionalServices.aviaAncillary.availability.TicketAncillaryServices;
import com.evtetec.core.beans.payment.availability.TicketRefs;
import com.evtetec.android.main.additionalServices.beans.AdditionalServicesAvailabilityBean;
import com.evtetec.android.main.additionalServices.beans.FlightsOrderAdditionalServicesData;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelAlfaStraBean;
import com.evtetec.android.main.beans.ProcessingVariantRaw;
import com.evtetec.android.main.buy.beans.PayInvoiceData;
import com.evtetec.android.main.buy.beans.PaymentTypeCounterCorporatorPayReservation;
import com.evtetec.android.main.buy.beans.d3s.TermUrlBean;
import com.evtetec.android.main.buy.views.DiscountView;
import com.evtetec.android.main.buy.views.PaymentDetailsCardView;
import com.evtetec.android.main.buy.views.PaymentDetailsEntityDepositView;
import com.evtetec.android.main.buy.views.PricesViewFlights;
import com.evtetec.android.main.exchanges.BaseChangingOrderStateActivity;
import com.evtetec.android.main.flights.beans.PriceBean;
import com.evtetec.android.main.flights.beans.PricingVariantData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.ScreenValidateError;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;
import com.evtetec.android.main.terms.TermsActivity;
import com.evtetec.android.main.terms.beans.FareRulesDirectionBean;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerDeserialization;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.errors.CalculatePriceError;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.parser.errors.Finish3DsError;
import com.evtetec.android.network.parser.errors.ProfileError;
import com.evtetec.android.network.parser.errors.ServicesAvailabilityError;
import com.evtetec.android.network.requests.params.CalcalatePriceOrderParams;
import com.evtetec.android.network.requests.params.FlightsOrderParams;
import com.evtetec.android.network.requests.params.PayInvoiceCreditCardParams;
import com.evtetec.android.network.requests.params.PayInvoiceDepositParams;
import com.evtetec.android.network.requests.params.PayInvoiceParams;
import com.evtetec.android.network.requests.params.ServicesAvailabilityParams;
import com.evtetec.android.network.requests.params.TermUrlParams;
import com.evtetec.core.beans.paymentCard.PaymentCardBean;

import java.util.ArrayList;
import java.util.HashMap;

public class FlightsPayReservationCorporatorActivity extends BaseChangingOrderStateActivity {

    /**
     * Used as the log tag for the validation trace in ViewHolder.isDataValid.
     */
    public static final String TAG = "FlightsPayReservationCorporatorActivity";

    /**
     * Of these dialog tags, only the DIALOG_TAG_RELOAD_* values are mapped back to a request in
     * onDialogButtonClick. The internet error and term URL error tags are only handed to the
     * dialogs.
     */
    private static final String DIALOG_TAG_INTERNET_ERROR = "dialog_tag_internet_error";
    private static final String DIALOG_TAG_RELOAD_PROFILE = "dialog_tag_reload_profile";
    private static final String DIALOG_TAG_TERM_URL_REQUEST_ERROR = "dialog_tag_term_url_request_error";
    private static final String DIALOG_TAG_RELOAD_CALCULATE_PRICE = "dialog_tag_reload_calculate_price";
    private static final String DIALOG_TAG_RELOAD_ORDER = "dialog_tag_reload_order";
    private static final String DIALOG_TAG_RELOAD_SERVICES_AVAILABILITY = "dialog_tag_reload_services_availability";
    private static final String DIALOG_TAG_RELOAD_PAY_INVOICE = "dialog_tag_reload_pay_invoice";
    private static final String DIALOG_TAG_RELOAD_TERM_URL  ="dialog_tag_reload_term_url";

    /**
     * Public so that callers can start this screen for a result and recognise its reply.
     */
    public static final int REQUEST_CODE = 680;

    /**
     * Read in loadDataFromExtras: the currency seeds the payment type counter, the params drive
     * the order request and the id drives the services availability request.
     */
    public static final String EXTRAS_KEY_ORDER_CURRENCY = "extras_key_order_currency";
    public static final String EXTRAS_KEY_ORDER_PARAMS = "extras_key_order_params";
    public static final String EXTRAS_KEY_ORDER_ID = "extras_key_order_id";
    /**
     * Keeps termUrl across recreation, so a payment retried afterwards can skip the term URL
     * request.
     */
    private static final String EXTRA_KEY_TERM_URL = "extra_key_term_url";

    private static final String EXTRAS_KEY_PROFILE = "extras_key_profile";
    private static final String EXTRAS_KEY_CURRENT_CREDIT_CARD = "extras_key_current_credit_card";

    private static final int REQUEST_CODE_SCAN_CARD = 1;

    /**
     * Null until the term URL request succeeds. requestPayInvoice uses null to decide that it must
     * fetch the URL before it can pay.
     */
    private String termUrl;
    private FlightsOrderParams mFlightsOrderParams;
    /**
     * True when the loaded order has any editable additional service group. It decides whether
     * loading goes on to availability and price calculation. It is not saved, so it is recomputed
     * from the restored order.
     */
    boolean mHasAnySelectedService = false;
    private String mOrderId;
    private static final String EXTRAS_KEY_PAYMENT_TYPE_COUNTER = "extras_key_payment_type_counter";

    /**
     * Holds the payment tabs, the current tab and the pricing variants for each tab. Every tab,
     * price and deposit view reads from it, so it must exist before onInitView runs.
     */
    private PaymentTypeCounterCorporatorPayReservation mPaymentTypeCounter;
    private ViewHolder mViewHolder;
    private ProfileCorporatorBean mProfileBean;
    /**
     * Null until the flight order request succeeds. Most update methods do nothing while it is
     * null.
     */
    private FlightsOrderData mFlightsOrderData;

    public static final String EXTRA_KEY_ORDER = "extra_key_order";
    public static final String EXTRA_KEY_AVAILABILITY = "extra_key_availability";


    private static final String EXTRAS_KEY_IS_TERMS_AGREED = "extras_key_is_terms_agreed";


    /**
     * Loaded at most once per chain. Once it is set, later order loads go straight to the price
     * calculation.
     */
    private AdditionalServicesAvailabilityBean mServicesAvailability;
    /**
     * Taken from the card view when payment starts on a card tab, and null otherwise. Only
     * requestPayInvoice reads it, to build card params.
     */
    private PaymentCardBean mCurrentCreditCard;
    /**
     * Mirrors the terms checkbox and survives recreation, because the checkbox is reset from it in
     * onInitView.
     */
    private boolean mIsTermAgreed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.flights_pay_reservation_corporator_ac;
    }



    /**
     * Each optional entry is read only if its key is present, matching the conditional writes in
     * onSaveInstanceState. The payment type counter is always written, so it is read without a
     * check.
     */
    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);

        if (savedInstanceState.containsKey(EXTRAS_KEY_PROFILE)) {
            mProfileBean = (ProfileCorporatorBean) savedInstanceState.getSerializable(EXTRAS_KEY_PROFILE);
        }


        if(savedInstanceState.containsKey(EXTRA_KEY_ORDER)){
            mFlightsOrderData = (FlightsOrderData) savedInstanceState.getSerializable(EXTRA_KEY_ORDER);
            // The flag is not saved, so it is rebuilt here. The branch guarantees the order that
            // isHasAdditionlServices needs.
            mHasAnySelectedService = isHasAdditionlServices();
        }

        mPaymentTypeCounter = (PaymentTypeCounterCorporatorPayReservation) savedInstanceState
                .getSerializable(EXTRAS_KEY_PAYMENT_TYPE_COUNTER);

        if(savedInstanceState.containsKey(EXTRA_KEY_AVAILABILITY)){
            mServicesAvailability = (AdditionalServicesAvailabilityBean)savedInstanceState.getSerializable(EXTRA_KEY_AVAILABILITY);
        }

        if(savedInstanceState.containsKey(EXTRAS_KEY_CURRENT_CREDIT_CARD)){
            mCurrentCreditCard = (PaymentCardBean)savedInstanceState.getSerializable(EXTRAS_KEY_CURRENT_CREDIT_CARD);
        }


        // getBoolean yields false when the key is missing, which leaves the terms unagreed.
        mIsTermAgreed = savedInstanceState.getBoolean(EXTRAS_KEY_IS_TERMS_AGREED);

        // May restore null, in which case the next payment attempt requests a new term URL first.
        termUrl = savedInstanceState.getString(EXTRA_KEY_TERM_URL);
    }

    /**
     * Null profile, order and availability are skipped. The counter and termUrl are always
     * written, and putString accepts a null termUrl.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (mProfileBean != null) {
            outState.putSerializable(EXTRAS_KEY_PROFILE, mProfileBean);
        }

        if (mFlightsOrderData != null) {
            outState.putSerializable(EXTRA_KEY_ORDER, mFlightsOrderData);
        }

        outState.putSerializable(EXTRAS_KEY_PAYMENT_TYPE_COUNTER, mPaymentTypeCounter);

        if(mServicesAvailability != null) {
            outState.putSerializable(EXTRA_KEY_AVAILABILITY, mServicesAvailability);
        }

        outState.putBoolean(EXTRAS_KEY_IS_TERMS_AGREED, mIsTermAgreed);

        outState.putString(EXTRA_KEY_TERM_URL, termUrl);
    }

    /**
     * Requires a loaded order. The map from processing variant to its pricing variants is what the
     * payment type counter is fed with.
     */
    private HashMap<ProcessingVariantRaw, ArrayList<PricingVariantData>> getPricesFromOrder() {
        return mFlightsOrderData.processingVariants();
    }

    /**
     * The counter is created here from the currency extra. The order id and order params are
     * expected from the caller, because the services availability and order requests read them.
     */
    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        mOrderId = getStringExtra(EXTRAS_KEY_ORDER_ID);
        mFlightsOrderParams = (FlightsOrderParams) getSerializableExtra(EXTRAS_KEY_ORDER_PARAMS);
        mPaymentTypeCounter =
                new PaymentTypeCounterCorporatorPayReservation((Currency) getSerializableExtra(EXTRAS_KEY_ORDER_CURRENCY));
    }


    /**
     * Sets the generic pay-order title. updateToolBar appends the order number once the order is
     * loaded.
     */
    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar pseudoToolBar = (PseudoToolBar) findViewById(R.id.flights_pay_reservation_corporator_ac_toolbar);
        pseudoToolBar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        pseudoToolBar.setTitle(getString(R.string.title_pay_order));
        return pseudoToolBar;
    }

    /**
     * Builds the ViewHolder, adds one tab for each payment type the counter reports and wires the
     * listeners. It relies on mPaymentTypeCounter being set by extras or saved state.
     */
    @Override
    protected void onInitView() {
        super.onInitView();
        mViewHolder = new ViewHolder();

        for (SimpleTabWidget.Tab tab: mPaymentTypeCounter.getPaymentTypes()) {
            mViewHolder.paymentCustomTabs.addTab(tab);
        }

        // Hides the keyboard on any tap. Only a tab that differs from the current one is stored,
        // and only then are visibility, prices and button text refreshed.
        mViewHolder.paymentCustomTabs.setOnTabChangeListener(new CustomTabHost.OnTabChangeListener() {
            @Override
            public void onSelectTab(SimpleTabWidget.Tab tab) {
                CommonUtils.hideKeyboard(FlightsPayReservationCorporatorActivity.this);
                if (mPaymentTypeCounter.getCurrentPaymentTab() != tab) {
                    mPaymentTypeCounter.setCurrentPaymentTab(tab);
                    updateCurrentPaymentTab();
                }
            }
        });

        mViewHolder.imageTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkElementsNotBlocked keeps taps from acting while a request holds the screen.
                if(checkElementsNotBlocked()){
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

        // Runs after the listener is attached, so the restored agreement is shown and the listener
        // writes the same value back into mIsTermAgreed.
        mViewHolder.termsCheckBox.setChecked(mIsTermAgreed);

        mViewHolder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment starts only when the screen is not blocked, so a second tap during a
                // request does nothing.
                if(checkElementsNotBlocked()) {
                    startPayOrder();
                }
            }
        });
    }

    /**
     * Full refresh in a fixed order. Each step does nothing when its data is missing, so it can
     * run before the profile or order has arrived.
     */
    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        updateToolBar();
        updateDepositInfo();
        updatePromoCodes();
        updatePaymentTabs();
        updatePaymentTabsContents();
        updateCurrentPaymentTabVisibility();
        updatePrices();
        updateTermsText();
        updateApplyButtonText();
    }

    /**
     * Builds the title by joining the pay-order text, the localized number label and the order
     * number, with single spaces between them.
     */
    private void updateToolBar() {
        if (mFlightsOrderData != null) {
            getToolBar().setTitle(
                    getString(R.string.title_pay_order)
                            + " "
                            + getString(R.string.text_number_localized)
                            + " "
                            + mFlightsOrderData.number());
        }
    }

    /**
     * Partial refresh after a tab switch. Tab contents and deposit info are left alone because
     * they do not depend on the current tab.
     */
    private void updateCurrentPaymentTab() {
        updateCurrentPaymentTabVisibility();
        updatePrices();
        updateApplyButtonText();
    }

    /**
     * With no order, the discount view is given a null list. The physical-person flag from the
     * session is passed in both cases.
     */
    private void updatePromoCodes() {
        if (mFlightsOrderData != null) {
            mViewHolder.discountView.setFlightsPromoCodesDataList(mFlightsOrderData.promoCodes(),
                    SessionManager.getIsPhysic());
        } else {
            mViewHolder.discountView.setFlightsPromoCodesList(null,
                    SessionManager.getIsPhysic());
        }
    }

    /**
     * Makes the tab host show the counter's current tab once an order exists.
     */
    private void updatePaymentTabs() {
        if (mFlightsOrderData != null) {
            mViewHolder.paymentCustomTabs.setSelectedTab(mPaymentTypeCounter.getCurrentPaymentTab());
        }
    }

    private void updatePaymentTabsContents() {
        updatePaymentCardType();
        updatePaymentDepositType();
    }

    /**
     * The card view gets only the pricing-variant errors of the card tab's variant, while the
     * deposit view below gets the whole variant of the deposit tab.
     */
    private void updatePaymentCardType() {
        if (mFlightsOrderData != null) {
            mViewHolder.paymentCardView.setCurrentPriceVariant(mPaymentTypeCounter.
                    getCurrentPriceVariantForTab(SimpleTabWidget.Tab.PAYMENT_CORPORATOR_CARD).getPricingVariantErrors());
        }
    }

    private void updatePaymentDepositType() {
        if (mFlightsOrderData != null) {
            mViewHolder.paymentDepositView.setCurrentPriceVariant(mPaymentTypeCounter.
                    getCurrentPriceVariantForTab(SimpleTabWidget.Tab.PAYMENT_CORPORATOR_DEPOSIT));
        }
    }

    /**
     * Shows the deposit balance and its currency from the profile. It is skipped until the profile
     * has loaded.
     */
    private void updateDepositInfo(){
        if(mProfileBean != null){
            mViewHolder.paymentDepositView.setDeposit(mProfileBean.getDeposit(), mProfileBean.getCurrency());
        }
    }

    /**
     * Shows the card view or the deposit view for the current tab. Any other tab value leaves
     * visibility unchanged.
     */
    private void updateCurrentPaymentTabVisibility() {
        if(mFlightsOrderData != null){
            switch (mPaymentTypeCounter.getCurrentPaymentTab()) {
                case PAYMENT_CORPORATOR_CARD:
                    showCurrentPaymentMethod(mViewHolder.paymentCardView);
                    break;

                case PAYMENT_CORPORATOR_DEPOSIT:
                    showCurrentPaymentMethod(mViewHolder.paymentDepositView);
                    break;

                default:
                    break;

            }
        }
    }

    /**
     * Hides both payment views first, so at most one of them is visible at a time.
     */
    private void showCurrentPaymentMethod(View viewToShow) {
        hidePaymentViews();
        viewToShow.setVisibility(View.VISIBLE);
    }

    private void hidePaymentViews() {
        mViewHolder.paymentCardView.setVisibility(View.GONE);
        mViewHolder.paymentDepositView.setVisibility(View.GONE);
    }

    /**
     * Shows the counter's current variant. After a price calculation it includes the additional
     * services.
     */
    private void updatePrices() {
        if (mFlightsOrderData != null) {
            mViewHolder.priceView.setSinglePriceVariant(mPaymentTypeCounter.getCurrentPriceVariant());
        }
    }

    /**
     * The plain flight terms label is used only when nothing is insured in the main cart and no
     * travel insurance is offered. For example, no booked insurance but an editable travel
     * insurance list of size 2 gives the flights-and-insurances label.
     */
    private void updateTermsText() {
        if (mFlightsOrderData != null) {
            CheckBox termsCheckBox = mViewHolder.termsCheckBox;
            boolean hasAnyBookedInsurance = mFlightsOrderData.additionalServices().areAnyBookedInsurancesInMainCart();
            boolean hasOfferedInsurance =
                    ((mFlightsOrderData.additionalServices().editableTravelInsurances() != null)
                            && (mFlightsOrderData.additionalServices().editableTravelInsurances()
                            .travelInsurances().size() > 0));
            if (!hasAnyBookedInsurance && !hasOfferedInsurance) {
                termsCheckBox.setText(R.string.label_accept_terms_flights);
            } else {
                termsCheckBox.setText(R.string.label_accept_terms_flights_and_insurances);
            }
        }
    }

    /**
     * Same label for every payment tab.
     */
    private void updateApplyButtonText() {
        mViewHolder.actionButton.setText(R.string.button_make_payment);

    }


    @Override
    protected boolean isNeedLoadFromServer() {
        return true;
    }

    /**
     * Entry point of the load chain: the profile is always requested first.
     */
    @Override
    protected void loadDataFromService() {
        requestProfileInfo();
    }

    /**
     * Registers one listener for each request. Each request is fired elsewhere through the same
     * VolleyManager accessor, and its result is delivered here. Network failures show a dialog
     * with the matching reload tag, so the user can retry the step that failed.
     */
    @Override
    protected void initRequests() {
        super.initRequests();

        addRequest(VolleyManager.INSTANCE.getProfileCorporatorRequest(),
                new OnResponseListenerDeserialization<ProfileCorporatorBean, ProfileError>() {
                    @Override
                    public void onSuccess(ProfileCorporatorBean result) {
                        // The profile is stored before the order is requested, so deposit info is
                        // ready when the order response refreshes the view.
                        mProfileBean = result;
                        requestOrderData();
                    }

                    @Override
                    public void onDataError(BaseDeserializerError<ProfileError> baseDeserializerError) {
                        showDataErrorDialogAndUnblockScreen(baseDeserializerError.getErrorMessage(), "dialog_tag_finish_activity");
                    }

                    @Override
                    public void onNetworkError(NetworkError error) {
                        // An authorization failure goes to authorize() instead of offering a
                        // retry.
                        if(error == NetworkError.AuthError) {
                            authorize();
                        }else {
                            showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_PROFILE,
                                    "dialog_tag_finish_activity");
                        }
                    }
                });

        addRequest(VolleyManager.INSTANCE.getServicesAvailabilityRequest(),
                new OnResponseListenerVolley<AdditionalServicesAvailabilityBean, ServicesAvailabilityError>() {
                    @Override
                    public void onSuccess(AdditionalServicesAvailabilityBean result) {
                        // Availability is kept so that later order reloads skip this request. The
                        // price calculation that follows dereferences it.
                        mServicesAvailability = result;

                        requestCalculatePrice();
                    }

                    @Override
                    public void onDataError(ServicesAvailabilityError error) {
                        showDataErrorDialogAndUnblockScreen(error.getMessage(),
                                "dialog_tag_finish_activity");
                    }

                    @Override
                    public void onNetworkError(NetworkError error) {
                        showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_SERVICES_AVAILABILITY,
                                "dialog_tag_finish_activity");
                    }
                }
        );

        addRequest(VolleyManager.INSTANCE.getOrderRequest(), new OnResponseListenerVolley<OrderBean, CommonUnknownError>() {
            @Override
            public void onSuccess(OrderBean result) {
                // The OrderBean result is not stored. The view is refreshed and the same branching
                // as the flight order listener follows, without the separate price refresh.
                updateViewFromSource();
                if (mHasAnySelectedService) {
                    if (mServicesAvailability == null) {
                        requestServicesAvailability();
                    }else {
                        requestCalculatePrice();
                    }
                } else {
                    removeProgressAndUnblockScreen();
                }
            }

            @Override
            public void onDataError(CommonUnknownError error) {
                showDataErrorDialogAndUnblockScreen(error.getMessage(), "dialog_tag_finish_activity");
            }

            @Override
            public void onNetworkError(NetworkError error) {
                showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_ORDER, "dialog_tag_finish_activity");
            }
        });

        addRequest(VolleyManager.INSTANCE.getFlightOrderRequest(this),
                new OnResponseListenerDeserialization<FlightsOrderData, CommonUnknownError>() {
                    @Override
                    public void onSuccess(FlightsOrderData result) {
                        // The counter gets the order's pricing variants before
                        // updateViewFromSource, because tab contents and prices read from the
                        // counter.
                        mFlightsOrderData = result;
                        mPaymentTypeCounter.setPricingVariants(getPricesFromOrder());
                        mHasAnySelectedService = isHasAdditionlServices();
                        updateViewFromSource();
                        // With services, loading goes through availability (only if missing) to
                        // the price calculation. Without them, the order's own prices are shown
                        // and the chain ends here.
                        if (mHasAnySelectedService) {
                            if (mServicesAvailability == null) {
                                requestServicesAvailability();
                            }else {
                                requestCalculatePrice();
                            }
                        } else {
                            updatePrices();
                            removeProgressAndUnblockScreen();
                        }
                    }

                    @Override
                    public void onDataError(BaseDeserializerError<CommonUnknownError> error) {
                        showDataErrorDialogAndUnblockScreen(error.getErrorMessage(), "dialog_tag_finish_activity");
                    }

                    @Override
                    public void onNetworkError(NetworkError error) {
                        showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_ORDER, "dialog_tag_finish_activity");

                    }
                }
        );

        addRequest(VolleyManager.INSTANCE.getCalculatePriceEntity(), new OnResponseListenerVolley<Object, CalculatePriceError>() {
            @Override
            public void onSuccess(Object result) {
                // Prices that include the services replace the counter's prices. Unblocking here
                // ends the load chain.
                mPaymentTypeCounter.setPricesWithServices(result);
                updatePrices();
                removeProgressAndUnblockScreen();
            }

            @Override
            public void onDataError(CalculatePriceError error) {
                // InternalServiceError gets a warning titled for unavailable services, and any
                // other data error gets the generic dialog. Both carry the finish tag.
                if (error == CalculatePriceError.InternalServiceError) {
                    showActionWarningDialogWithTitleAndUnblockScreen(R.string.dialog_title_no_services,
                            error.getMessage(), R.string.button_ok, "dialog_tag_finish_activity");
                } else {
                    showDataErrorDialogAndUnblockScreen(error.getMessage(), "dialog_tag_finish_activity");
                }
            }

            @Override
            public void onNetworkError(NetworkError error) {
                showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_CALCULATE_PRICE, "dialog_tag_finish_activity");
            }
        });

        addRequest(VolleyManager.INSTANCE.getTermUrlRequest(), new OnResponseListenerVolley<TermUrlBean, CommonUnknownError>() {
            @Override
            public void onSuccess(TermUrlBean result) {
                // Once termUrl is non-null, requestPayInvoice builds params instead of requesting
                // the URL again.
                termUrl = result.getTermUrl();
                requestPayInvoice();
            }

            @Override
            public void onDataError(CommonUnknownError error) {
                // Term URL errors use their own tags instead of the finish tag.
                showDataErrorDialogAndUnblockScreen(error.getMessage(), DIALOG_TAG_TERM_URL_REQUEST_ERROR);
            }

            @Override
            public void onNetworkError(NetworkError error) {
                showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_TERM_URL, DIALOG_TAG_INTERNET_ERROR);

            }
        });
        addRequest(VolleyManager.INSTANCE.getPayInvoiceRequest(), new OnResponseListenerDeserialization<PayInvoiceData, Finish3DsError>() {
            @Override
            public void onSuccess(PayInvoiceData result) {
                // The screen is unblocked before branching. When 3-D Secure is needed, its screen
                // opens and the outcome arrives in onActivityResult. Otherwise the screen returns
                // with an order reload.
                removeProgressAndUnblockScreen();
                if (result.needProceed3DS()) {
                    start3dsActivity(result);
                } else {
                    mPaymentTypeCounter.getProcessingVariantTypeForCurrentTab().equals(ProcessingVariantRaw.PreOrderCardPay);
                    returnWithReloadOrder();
                }
            }

            @Override
            public void onDataError(BaseDeserializerError<Finish3DsError> error) {
                // getError is checked for null first. Credit card problems use the no-action tag,
                // and every other data error uses the finish tag.
                if (error.getError() != null && error.getError().isProblemWithCreditCard()) {
                    showDataErrorDialogAndUnblockScreen(error.getErrorMessage(), "dialog_tag_no_action");
                } else {
                    showDataErrorDialogAndUnblockScreen(error.getErrorMessage(), "dialog_tag_finish_activity");
                }
            }

            @Override
            public void onNetworkError(NetworkError error) {
                showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_RELOAD_PAY_INVOICE, "dialog_tag_finish_activity");
            }
        });
    }

    /**
     * Requires a loaded order. A group counts even if its list is empty: an order whose only
     * editable group is an empty check-in list still returns true and goes through availability
     * and price calculation.
     */
    private boolean isHasAdditionlServices() {
        return mFlightsOrderData.additionalServices().editableInsurances() != null
                || mFlightsOrderData.additionalServices().editableTravelInsurances() != null
                || mFlightsOrderData.additionalServices().editableAviaAncillaryData() != null
                || mFlightsOrderData.additionalServices().editableOnlineCheckIn() != null;
    }

    private void requestProfileInfo() {
        // Full-screen progress, because nothing is shown yet when the chain starts.
        setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
        VolleyManager.INSTANCE.getProfileCorporatorRequest().requestGetWithoutParams();
    }

    private void requestOrderData() {
        // Full-screen progress on the first load, toolbar progress when an order is already shown
        // and is being reloaded.
        setProgressAndBlockScreen(mFlightsOrderData == null ? ProgressMode.FULL_SCREEN : ProgressMode.TOOLBAR);
        VolleyManager.INSTANCE.getFlightOrderRequest(this).request(mFlightsOrderParams);


    }

    private void requestServicesAvailability(){
        setProgressAndBlockScreen(ProgressMode.TOOLBAR);
        // Uses the order id passed in the extras, not an id from the loaded order.
        VolleyManager.INSTANCE.getServicesAvailabilityRequest().request(
                new ServicesAvailabilityParams(mOrderId));
    }

    /**
     * Requires mServicesAvailability. Each editable ancillary item is kept once for every ticket
     * ref, across all ticket services, with the same ticket id. Items with no match are dropped.
     * For example, items for tickets A and B with refs only for A give a single entry for A.
     */
    private ArrayList<AviaAncillaryData> getAncillaryData() {
        ArrayList<AviaAncillaryData> tempList = new ArrayList<AviaAncillaryData>();
        ArrayList<AviaAncillaryData> ancillaryData = new ArrayList<AviaAncillaryData>();
        // Iterates over a copy of the order's list.
        tempList.addAll(mFlightsOrderData.additionalServices().editableAviaAncillaryData());
        for (AviaAncillaryData data: tempList) {
            for (TicketAncillaryServices services: mServicesAvailability.getAviaAncillaryAvailability().getTicketAncillaryServices()) {
                for (TicketRefs refs: services.getTicketRefs()) {
                    if (refs.getTicketId().equals(data.ticketId())) {
                        AviaAncillaryData.Builder builder = AviaAncillaryData.builder();
                        builder.setCartItemNumber(data.cartItemNumber());
                        builder.setSearchId(data.searchId());
                        builder.setStatus(data.status());
                        builder.setTicketIndex(data.ticketIndex());
                        builder.setTicketId(data.ticketId());
                        builder.setInsured(data.insured());
                        builder.setPassengerId(data.passengerId());
                        builder.setId(data.id());
                        // The only field not copied from the order item: the cache id comes from
                        // the first baggage service of the matching availability entry.
                        builder.setCachedId(services.getAncillaryServices().getBaggageServices().get(0).getCacheId());
                        builder.setFareNumber(data.fareNumber());
                        builder.setBaggageType(data.baggageType());
                        ancillaryData.add(builder.build());
                    }
                }
            }
        }
        return ancillaryData;
    }

    /**
     * Requires a loaded order and non-null availability. The callers reach it only after
     * availability has loaded or when it is already held. Missing or empty ancillary and check-in
     * groups are sent as empty lists. The insurance groups are passed as they are, possibly null.
     */
    private void requestCalculatePrice() {
        setProgressAndBlockScreen(ProgressMode.TOOLBAR);

        ArrayList<AviaAncillaryData> aviaAncillaryData = new ArrayList<AviaAncillaryData>();
        if (mFlightsOrderData.additionalServices().editableAviaAncillaryData() != null
                && mFlightsOrderData.additionalServices().editableAviaAncillaryData().size() > 0) {
            aviaAncillaryData = getAncillaryData();
        }

        ArrayList checkInAvailabilityBeanList = new ArrayList<>();
        if (mFlightsOrderData.additionalServices().editableOnlineCheckIn() != null
                && mFlightsOrderData.additionalServices().editableOnlineCheckIn().size() > 0) {
            checkInAvailabilityBeanList = mFlightsOrderData.additionalServices().editableOnlineCheckIn();
        }

        FlightsOrderAdditionalServicesData.EditableInsurancesData simpleInsuranceOfferData
                = mFlightsOrderData.additionalServices().editableInsurances();

        FlightsOrderAdditionalServicesData.EditableTravelInsurancesData travelInsuranceInfo
                = mFlightsOrderData.additionalServices().editableTravelInsurances();

        // Dereferences the availability chain directly, so it relies on the availability response
        // having travel insurance data.
        TravelAlfaStraBean travelAlfaStraBean = mServicesAvailability.getTravelInsuranceAvailability().getTravelInsuranceInfo();

        CalcalatePriceOrderParams params = new CalcalatePriceOrderParams(mFlightsOrderData.id(),
                travelInsuranceInfo, travelAlfaStraBean, simpleInsuranceOfferData,
                aviaAncillaryData, checkInAvailabilityBeanList, false);

        // Sends the counter's current pricing variants and card currency with the request. The
        // calculate-price listener stores the response in the counter.
        VolleyManager.INSTANCE.getCalculatePriceEntity().requestPost(params, mPaymentTypeCounter.getPricingVariants(), mPaymentTypeCounter.getCardCurrency());
    }

    private void requestTermUrl() {
        TermUrlParams termUrlParams = new TermUrlParams();
        // The term URL is requested with the cart id from the order's cart state, not with
        // mOrderId.
        termUrlParams.setOrderId(mFlightsOrderData.cartState().cartId());
        setProgressMode(ProgressMode.FULL_SCREEN);
        VolleyManager.INSTANCE.getTermUrlRequest().requestPost(termUrlParams);
    }

    /**
     * Works in two phases. While termUrl is null it only fetches the URL, and the term URL
     * listener calls back here. Once the URL is known it builds params for the selected type. Card
     * params also need a captured card. The deposit check runs second, so deposit params win if
     * both checks pass. If no params are built, nothing is sent.
     */
    private void requestPayInvoice() {
        if (termUrl == null) {
            requestTermUrl();
        } else {
            // The selected variant supplies the pay system tag, the total price and the currency
            // name for either kind of payment.
            PriceBean currentPriceVariant = mPaymentTypeCounter.getCurrentPriceVariant();
            PayInvoiceParams params = null;
            if(mPaymentTypeCounter.isSelectedTypeWithCreditCard() && mCurrentCreditCard != null){
                PayInvoiceCreditCardParams.PaymentInfo paymentInfo =
                        new PayInvoiceCreditCardParams.PaymentInfo(currentPriceVariant.getPaySystemTag(), currentPriceVariant.getTotalPrice(),
                                                                   currentPriceVariant.getCurrency().name(), mCurrentCreditCard.getNumber(),
                                                                   mCurrentCreditCard.getCardExpMonth(), mCurrentCreditCard.getCardExpYear(),
                                                                   mCurrentCreditCard.getOwner(), mCurrentCreditCard.getCvvCode(),
                                                                   termUrl);
                params = new PayInvoiceCreditCardParams(mFlightsOrderData.cartState().invoiceNumber(), paymentInfo);
            }
            if (mPaymentTypeCounter.isSelectedTypeWithDeposit()) {
                PayInvoiceDepositParams.PaymentInfo paymentInfo =
                        new PayInvoiceDepositParams.PaymentInfo(currentPriceVariant.getPaySystemTag(),
                                                                currentPriceVariant.getTotalPrice(),
                                                                currentPriceVariant.getCurrency().name());
                params = new PayInvoiceDepositParams(mFlightsOrderData.cartState().invoiceNumber(), paymentInfo);
            }

            if(params != null) {
                setProgressAndBlockScreen(ProgressMode.FULL_SCREEN);
                VolleyManager.INSTANCE.getPayInvoiceRequest().request(params);
            }
        }
    }

    @Override
    protected void onDialogButtonClick(String dialogTag, Bundle data) {
        super.onDialogButtonClick(dialogTag, data);

        // Each reload tag re-runs the step that failed. Unknown tags are left to the base class.
        switch (dialogTag) {
            case DIALOG_TAG_RELOAD_ORDER:
                requestOrderData();
                break;
            case DIALOG_TAG_RELOAD_SERVICES_AVAILABILITY:
                requestServicesAvailability();
                break;
            case DIALOG_TAG_RELOAD_PROFILE:
                requestProfileInfo();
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
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful result from the 3-D Secure screen. With the
        // extra_need_change_card key present, the screen stays open, presumably for another card.
        // Otherwise it returns with an order reload.
        if(resultCode == Activity.RESULT_OK
                && requestCode == Pay3DsActivity.REQUEST_CODE) {
            if (data != null && data.getExtras() != null
                    && data.getExtras().containsKey("extra_need_change_card")) {
                return;
            }
            mPaymentTypeCounter.getProcessingVariantTypeForCurrentTab().equals(ProcessingVariantRaw.PreOrderCardPay);
            returnWithReloadOrder();
        }
    }

    /**
     * Collects the fare rules of every airline entry into one list. The list is empty while no
     * order is loaded.
     */
    ArrayList<FareRulesDirectionBean> getFareRulesDirections() {
        ArrayList<FareRulesDirectionBean> directions = new ArrayList<>();
        if (mFlightsOrderData != null){
            for (FlightsOrderData.AirCompany airCompany : mFlightsOrderData.airCompanies() ) {
                directions.addAll(airCompany.fareRules());
            }
        }
        return directions;
    }

    /**
     * Requires a loaded order and a current price variant. The insurance policy flag is added only
     * for booked insurance. The travel insurance flag needs only a non-null list, even an empty
     * one, while updateTermsText needs a non-empty list.
     */
    private void startTermsActivity() {
        Intent intent = new Intent(this, TermsActivity.class);
        intent.putExtra("extra_rules_order_directions",
                        getFareRulesDirections());
        intent.putExtra("extra_rules_flight_is_show_offer", true);
        intent.putExtra("extra_rules_personal_data", true);
        intent.putExtra("extra_rules_flight_is_show_offer_currency",
                        mPaymentTypeCounter.getCurrentPriceVariant().getCurrency());
        intent.putExtra("extra_rules_flight_is_show_iata", true);
        if(mFlightsOrderData.additionalServices().areAnyBookedInsurancesInMainCart()) {
            intent.putExtra("extra_rules_flight_is_show_insurance_policy", true);
        }
        if ((mFlightsOrderData.additionalServices().editableTravelInsurances() != null)
                && (mFlightsOrderData.additionalServices().editableTravelInsurances().travelInsurances() != null)) {
            intent.putExtra("extra_rules_flight_is_show_travel_insurances", true);
        }
        startActivity(intent);
    }

    /**
     * Passes the 3-D Secure data from the invoice response and the cart's invoice number. The
     * reply is handled in onActivityResult under Pay3DsActivity.REQUEST_CODE.
     */
    private void start3dsActivity(PayInvoiceData payInvoiceData) {
        Intent intent = new Intent(this, Pay3DsActivity.class);
        intent.putExtra("extra_navigation_url", payInvoiceData.navigateUrl());
        intent.putExtra("extra_md_order", payInvoiceData.mdOrder());
        intent.putExtra("extra_pa_req", payInvoiceData.paReq());
        
        intent.putExtra("threeds_v2_data", payInvoiceData.threedsV2Data());
        intent.putExtra("extra_invoice_number", mFlightsOrderData.cartState().invoiceNumber());
        startActivityForResult(intent, Pay3DsActivity.REQUEST_CODE);
    }

    /**
     * Nothing happens unless validation passes. The card is captured only on a card type, so a
     * card from an earlier attempt is not reused. Every attempt requests a new term URL, whose
     * success then starts the payment.
     */
    private void startPayOrder() {
        if (mViewHolder.isDataValid()) {
            if (mPaymentTypeCounter.isSelectedTypeWithCreditCard()) {
                mCurrentCreditCard = mViewHolder.paymentCardView.getCurrentPaymentCard();
            } else {
                mCurrentCreditCard = null;
            }
            requestTermUrl();
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before the default back handling, so it does not stay on screen after
        // leaving.
        CommonUtils.hideKeyboard(this);
        super.onBackPressed();
    }

    /**
     * Holds the screen's views. It is built in onInitView, after the layout is set, because its
     * constructor looks the views up by id.
     */
    private class ViewHolder {

        private DiscountView discountView;
        private CustomTabHost paymentCustomTabs;
        private PaymentDetailsCardView paymentCardView;
        private PaymentDetailsEntityDepositView paymentDepositView;
        private PricesViewFlights priceView;
        private CheckBox termsCheckBox;
        private ImageView imageTerms;
        private Button actionButton;

        public ViewHolder() {
            this.discountView = (DiscountView) findViewById(R.id.flights_pay_reservation_corporator_ac_discount_view);
            this.paymentCustomTabs =
                    (CustomTabHost) findViewById(R.id.flights_pay_reservation_corporator_ac_tab_host_payments_types);
            this.paymentCardView =
                    (PaymentDetailsCardView) findViewById(R.id.flights_pay_reservation_corporator_ac_payment_cart_view);
            this.paymentDepositView =
                    (PaymentDetailsEntityDepositView) findViewById(R.id.flights_pay_reservation_corporator_ac_payment_deposit_view);
            this.priceView = (PricesViewFlights) findViewById(
                    R.id.flights_pay_reservation_corporator_ac_price_view);
            this.termsCheckBox = (CheckBox) findViewById(R.id.payments_details_terms_and_action_view_checkbox);
            this.imageTerms = (ImageView) findViewById(R.id.payments_details_terms_and_action_view_image);
            this.actionButton = (Button) findViewById(R.id.payments_details_terms_and_action_view_btn);
        }

        /**
         * Checks in order: card data, only on the card tab, then the terms. The first failure is
         * shown in a warning dialog and the method returns false. For example, an invalid card
         * with unchecked terms reports only the card error.
         */
        private boolean isDataValid() {
            // Clears focus from the focused view before validating.
            View focusedView = getCurrentFocus();
            if (focusedView != null) {
                focusedView.clearFocus();
            }

            ScreenValidateError errorScreen;

            if (mPaymentTypeCounter.getCurrentPaymentTab() == SimpleTabWidget.Tab.PAYMENT_CORPORATOR_CARD
                    && !mViewHolder.paymentCardView.isCurrentCardDataValid()) {
                paymentCardView.requestFocus();
                errorScreen = ScreenValidateError.Card;
            } else {
                // Logged whenever the card check does not fail, including on the deposit tab where
                // the card is not checked.
                CommonUtils.logD(TAG, "Validate - passed - " + ScreenValidateError.Card.name());

                if (!mIsTermAgreed) {
                    errorScreen = ScreenValidateError.Terms;
                } else {
                    CommonUtils.logD(TAG, "Validate - passed - " + ScreenValidateError.Terms.name());
                    errorScreen = null;
                }
            }

            if (errorScreen != null) {
                CommonUtils.logD(TAG, "Validate - failed - " + errorScreen.name());
                showActionWarningDialog(errorScreen.getMessageId(), R.string.button_ok, "dialog_tag_no_action");
                return false;
            }

            return true;
        }
    }

}
