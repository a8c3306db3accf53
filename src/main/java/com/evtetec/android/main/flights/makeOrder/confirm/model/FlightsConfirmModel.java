/*
 * Places a flight order and pays for it by chaining network requests through their response
 * listeners. For non-cash categories the chain is create cart, then a term URL for that cart, then
 * status polling every 2000 ms until WaitingForPayment, then one pay-invoice request shaped by the
 * processing category. Cash runs create-order-with-cash instead and polls its own status until
 * FINISH. The callbacks share the cart id, order id, invoice number and term URL fields, and push
 * ids to the presenter as they arrive. Every outcome reaches the presenter as a TYPStatus name
 * plus a message resource id.
 */
package com.evtetec.android.main.flights.makeOrder.confirm.model;

import android.os.Bundle;

import com.evtetec.android.App;
import com.evtetec.android.analytic.DataForAnalytics;
import com.evtetec.android.basepages.mvp.blockElements.BlockScreenModel;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.utils.Environment;
import com.evtetec.core.common.utils.SerializedPair;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.utils.TimeAkaJava8.Parse;
import com.evtetec.android.main.additionalServices.data.AdditionalServicesAvailabilityData;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePolicyHolder;
import com.evtetec.core.beans.payment.beans.InsuredBean;
import com.evtetec.core.beans.payment.beans.InsuredWithReferenceBean;
import com.evtetec.android.main.additionalServices.insurances.beans.PolicyHolderData;
import com.evtetec.android.main.additionalServices.onlineCheckIn.InsuredOnlineBean;
import com.evtetec.android.main.additionalServices.onlineCheckIn.OnlineCheckInBean;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceBean;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceSportType;
import com.evtetec.android.main.beans.PhoneBean;
import com.evtetec.android.main.beans.PhoneData;
import com.evtetec.android.main.beans.ServiceKeyType;
import com.evtetec.android.main.buy.beans.BookingType;
import com.evtetec.android.main.buy.beans.PassengerCreateCartCorporatorBean;
import com.evtetec.android.main.buy.beans.PassengerCreateCartPhysicBean;
import com.evtetec.android.main.buy.beans.PayInvoiceData;
import com.evtetec.android.main.buy.beans.d3s.TermUrlBean;
import com.evtetec.android.main.flights.beans.PricingVariantData;
import com.evtetec.android.main.flights.makeOrder.additionalServices.model.InsuranceForPassengerData;
import com.evtetec.android.main.flights.makeOrder.confirm.interfaces.FlightsConfirmModelToPresenter;
import com.evtetec.android.main.flights.makeOrder.confirm.interfaces.FlightsConfirmPresenterToModel;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.BonusCardForAirCompanyData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.FlightsMakeOrderData;
import com.evtetec.android.main.flights.makeOrder.notebook.presenter.NotebookPassengersModel;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.ProcessingCategory;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.TokenPaySystem;
import com.evtetec.android.main.flights.thankYouPage.TYPStatus;
import com.evtetec.android.main.googlePay.GooglePaymentUtils;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerDeserialization;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.mvp.VolleyHelper;
import com.evtetec.android.network.mvp.requests.CreateCartRequest;
import com.evtetec.android.network.mvp.requests.CreateOrderWithCashRequest;
import com.evtetec.android.network.mvp.requests.GetStatusCartRequest;
import com.evtetec.android.network.mvp.requests.GetStatusForCashRequest;
import com.evtetec.android.network.mvp.requests.PayInvoiceRequest;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.parser.errors.CreateCartError;
import com.evtetec.android.network.parser.errors.Finish3DsError;
import com.evtetec.android.network.requests.TermUrlRequestVolley;
import com.evtetec.android.network.requests.params.GetStatusCartParams;
import com.evtetec.android.network.requests.params.GetStatusOrderWithCashParams;
import com.evtetec.android.network.requests.params.PayInvoiceCreditCardParams;
import com.evtetec.android.network.requests.params.PayInvoiceDepositParams;
import com.evtetec.android.network.requests.params.PayInvoiceGPayParams;
import com.evtetec.android.network.requests.params.PayInvoiceParams;
import com.evtetec.android.network.requests.params.PayInvoiceSBPParams;
import com.evtetec.android.network.requests.params.TermUrlParams;
import com.evtetec.android.network.requests.params.createCart.CreateCartDetailsAviaAncillary;
import com.evtetec.android.network.requests.params.createCart.CreateCartDetailsOnlineCheckIn;
import com.evtetec.android.network.requests.params.createCart.CreateCartInputDetailsFlightsCorporator;
import com.evtetec.android.network.requests.params.createCart.CreateCartInputDetailsFlightsPhysic;
import com.evtetec.android.network.requests.params.createCart.CreateCartInputDetailsInsurance;
import com.evtetec.android.network.requests.params.createCart.CreateCartInputDetailsTravelInsurance;
import com.evtetec.android.network.requests.params.createCart.CreateCartOrderDetails;
import com.evtetec.android.network.requests.params.createCart.CreateCartParams;
import com.evtetec.android.network.requests.params.createCart.CreateOrderWithCashParams;
import com.evtetec.android.network.requests.params.createCart.InsuranceCartBean;
import com.evtetec.android.refactor.model.passenger.BonusCardData;
import com.evtetec.android.refactor.model.passenger.PassportData;
import com.evtetec.android.refactor.model.passenger.PersonData;
import com.evtetec.core.beans.paymentCard.PaymentCardBean;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.threeten.bp.LocalDate;

import static com.evtetec.android.common.utils.TimeAkaJava8.formatToString;

/**
 * Model half of the confirm screen: the presenter calls createOrder, getUserAgent and
 * setBrowserInfo, and gets every result back through FlightsConfirmModelToPresenter. The request
 * fields stay null until initRequestsForModel runs, and the chain only advances once
 * addListenersToRequests has attached the listeners, so createOrder depends on both having
 * happened first.
 */
public class FlightsConfirmModel extends BlockScreenModel implements FlightsConfirmPresenterToModel {

    private static final String TAG = "FlightsConfirmModel";

    /**
     * Cap on status polls that return a non-final status. With DELAY_GET_STATUS_MILLIS at 2000,
     * 150 polls wait at least 300 seconds in pauses alone before the timeout error. The card
     * poller and the cash poller both count against it through mGetStatusTriesCount.
     */
    private static final int MAX_TRIES_COUNT = 150;
    /**
     * Silent retries allowed after network errors before the error dialog is shown. The counter is
     * reset to 0 after each non-final status answer, so the budget of 2 applies per poll rather
     * than per order; term URL retries draw on the same counter.
     */
    private static final int MAX_GET_STATUS_INTERNET_ERRORS_COUNT = 2;
    /**
     * Pause in milliseconds, taken on a new background thread, before each repeated status or term
     * URL request.
     */
    private static final int DELAY_GET_STATUS_MILLIS = 2000;

    /**
     * Bundle keys for the values that onSaveState writes and onRestoreSavedState reads back.
     */
    private static final String EXTRAS_KEY_CART_ID = "extras_key_cart_id";
    private static final String EXTRAS_KEY_ORDER_ID = "extras_key_order_id";
    private static final String EXTRAS_KEY_HAS_PARTIAL_RESERVATION_ERROR = "extras_key_has_partial_reservation_error";
    private static final String EXTRAS_KEY_INVOICE_NUMBER = "extras_key_invoice_number";

    private static final String EXTRAS_KEY_ORDER_AVIA_PROCESS_INFO_ID = "extras_key_order_avia_process_info_id";

    /**
     * Shared state of the notebook passengers screen, mapping a passenger id to the chosen
     * passport id and to the chosen bonus card; read when building passenger data and online
     * check-in orders.
     */
    private final NotebookPassengersModel.PresenterStateModel presenterStateModel = NotebookPassengersModel.getPresenterStateModelInstance();

    private final FlightsMakeOrderData flightsMakeOrderData;
    private final AdditionalServicesAvailabilityData additionalServices;
    private final InsurancePolicyHolder policyHolder;
    private final String email;
    private final PhoneData phone;

    /**
     * Extras picked per passenger; each entry becomes one or more sub-orders in
     * getCreateCartParams, chosen by packageName. The two maps are looked up by passenger id, for
     * travel-abroad entries only, to give the coverage dates and the sport type.
     */
    private final ArrayList<InsuranceForPassengerData> insurances;
    private final HashMap<String, SerializedPair<LocalDate, LocalDate>> travelInsurancesDates;
    private final HashMap<String, TravelInsuranceSportType> travelInsurancesSportTypes;

    /**
     * Progress of the current order: cartId comes from create cart, termUrl from the term URL
     * request, invoiceNumber from the status poll, and orderId from cash responses or from the raw
     * text of some errors.
     */
    private String cartId, orderId, invoiceNumber, termUrl;
    private boolean hasPartialReservationError;

    /**
     * Browser data for card payment, supplied by the presenter through getUserAgent and
     * setBrowserInfo. It has to be set before polling reaches continueWithStatus, or the card
     * request carries null for these fields.
     */
    private String userAgent, screenHeight, screenWidth;
    /**
     * Id returned by create-order-with-cash and used as the key for every cash status poll.
     */
    private String orderAviaProcessInfoId;

    /**
     * mGetStatusInternetErrorsCount counts consecutive network errors in the current poll;
     * mGetStatusTriesCount counts non-final status answers across the whole polling run.
     */
    private int mGetStatusInternetErrorsCount, mGetStatusTriesCount;

    private final ArrayList<PersonData> passengers;
    private final PricingVariantData pricingVariant;
    private final ProcessingCategory category;
    private final PaymentCardBean paymentCard;

    private final TokenPaySystem tokenPaySystem;

    private CreateCartRequest createCartRequest;
    private GetStatusCartRequest getStatusRequest;
    private PayInvoiceRequest payInvoiceRequest;
    private TermUrlRequestVolley termUrlRequest;
    private CreateOrderWithCashRequest createCashRequest;
    private GetStatusForCashRequest getStatusForCashRequest;

    /**
     * Built once from the default locale as language-country, for example en-US, and sent in the
     * card browser info.
     */
    private Locale currentLocale = Locale.getDefault();
    private String locale = currentLocale.getLanguage()+ "-" + currentLocale.getCountry();

    /**
     * Fixed browser values sent with card payments alongside the real screen size and user agent.
     */
    private int colorDepth = 32;
    private boolean javaEnabled = false;

    private String accept = "application\\/json, text/javascript, */*; q=0.01";




    @Override
    public String getModelTag() {
        return TAG;
    }

    /**
     * Stores the order inputs by reference, so the lists and maps seen when the cart is built are
     * the caller's own objects. Only the policy holder is converted here.
     */
    public FlightsConfirmModel(FlightsConfirmModelToPresenter presenter,
                               FlightsMakeOrderData flightsMakeOrderData,
                               String email,
                               PhoneData phone,
                               ArrayList<PersonData> passengers,
                               AdditionalServicesAvailabilityData additionalServices,
                               ArrayList<InsuranceForPassengerData> insurances,
                               HashMap<String, SerializedPair<LocalDate, LocalDate>> travelInsurancesDates,
                               HashMap<String, TravelInsuranceSportType> travelInsurancesSportTypes,
                               PolicyHolderData policyHolderFromPref,
                               ProcessingCategory category, PricingVariantData pricingVariant,
                               PaymentCardBean paymentCard, TokenPaySystem tokenPaySystem) {
        super(presenter);
        this.flightsMakeOrderData = flightsMakeOrderData;
        this.additionalServices = additionalServices;

        this.email = email;
        this.phone = phone;

        this.passengers = passengers;
        this.insurances = insurances;
        this.travelInsurancesDates = travelInsurancesDates;
        this.travelInsurancesSportTypes = travelInsurancesSportTypes;

        // The policy holder is converted once from the stored preference: the birth date is
        // formatted with Parse.yyyy_MM_dd and the numeric phone code is turned into an Integer.
        // With no stored preference it stays null and is sent as null in every insurance
        // sub-order.
        this.policyHolder = policyHolderFromPref != null ? new InsurancePolicyHolder(
                policyHolderFromPref.person().firstName(),
                policyHolderFromPref.person().lastName(),
                formatToString(policyHolderFromPref.person().birthDate(), Parse.yyyy_MM_dd),
                policyHolderFromPref.person().passportNumber(),
                policyHolderFromPref.person().citizenship(),
                new PhoneBean(
                        policyHolderFromPref.phone().countryCode(),
                        Integer.valueOf(policyHolderFromPref.phone().numericCode()),
                        policyHolderFromPref.phone().number()
                )
        ) : null;

        this.category = category;
        this.pricingVariant = pricingVariant;
        this.paymentCard = paymentCard;

        this.tokenPaySystem = tokenPaySystem;
    }

    @Override
    protected void initRequestsForModel(String modelTAG) {
        // Requests are looked up by this model's tag so that their listeners belong to this model;
        // the term URL request comes from VolleyManager without a tag.
        createCartRequest = VolleyHelper.INSTANCE.getCreateCartRequest(getModelTag());
        getStatusRequest = VolleyHelper.INSTANCE.getGetStatusRequest(getModelTag());
        payInvoiceRequest = VolleyHelper.INSTANCE.getPayInvoiceRequest(getModelTag());
        termUrlRequest = VolleyManager.INSTANCE.getTermUrlRequest();
        createCashRequest = VolleyHelper.INSTANCE.getCreateOrderWithCashRequest(getModelTag());
        getStatusForCashRequest = VolleyHelper.INSTANCE.getGetStatusForCashRequest(getModelTag());
    }

    @Override
    public FlightsConfirmModelToPresenter getPresenter() {
        return (FlightsConfirmModelToPresenter) super.getPresenter();
    }

    @Override
    protected void addListenersToRequests() {
        // Step 1 of the card flow: the response body is the cart id. It is saved to the presenter
        // before anything else so that a redirect or restore can use it even if later steps fail,
        // and then the term URL is fetched.
        addListenerToRequest(createCartRequest, new OnResponseListenerDeserialization<String, CreateCartError>() {
            @Override
            public void onSuccess(String response) {
                cartId = response;
                saveCartIdToPresenter();
                requestTermUrl();
            }

            @Override
            public void onDataError(BaseDeserializerError<CreateCartError> data) {
                // Only InvalidRequest gets its own status; every other data error blocks creation
                // with ERROR_BOOKING. Data errors are not retried, unlike network errors.
                if (data.getError() == CreateCartError.InvalidRequest) {
                    sendBlockedCreationError(data.getErrorMessage(), data.getRawText(),
                            TYPStatus.INVALID_REQUEST_RESERVE.name());
                } else {
                    sendBlockedCreationError(data.getErrorMessage(), data.getRawText(),
                            TYPStatus.ERROR_BOOKING.name());
                }
            }

            @Override
            public void onNetworkError(NetworkError error) {
                onRepeatableNetworkError(error, createCartRequest.getRequestTag());
            }
        });

        addListenerToRequest(getStatusRequest, new OnResponseListenerDeserialization<GetStatusRequestResult, CreateCartError>() {
            @Override
            public void onSuccess(GetStatusRequestResult response) {
                // WaitingForPayment is the only status that ends polling successfully. The Booking
                // category finishes without payment; every other category goes to
                // continueWithStatus to pay the invoice. The partial reservation flag is only ever
                // raised here, never cleared, and travels with the cart id to the presenter.
                switch (response.status) {
                    case WaitingForPayment:
                        if (response.partialReservation) {
                            hasPartialReservationError = true;
                        }
                        if (category == ProcessingCategory.Booking) {
                            sendSuccessBooking();
                        } else {
                            continueWithStatus(response);
                        }
                        break;
                    default:
                        // Any other status schedules another poll after 2000 ms and resets the
                        // network error budget, so each poll again gets 2 silent retries. Example:
                        // the 150th non-final answer still repeats, leaving the count at 150; the
                        // 151st then fails the check and ends in the timeout error with
                        // ERROR_BOOKING.
                        if (mGetStatusTriesCount < MAX_TRIES_COUNT) {
                            CommonUtils.logD("Get Status", "Попытка номер " + String.valueOf(mGetStatusTriesCount + 1));
                            mGetStatusInternetErrorsCount = 0;
                            mGetStatusTriesCount++;
                            repeatGetStatusRequest();
                        } else {
                            String status = TYPStatus.ERROR_BOOKING.name();
                            sendErrorInCreationProcess(CreateCartError.Unknown.getMessage(),
                                    "Get cart status timeout",
                                    status);
                        }
                        break;
                }
            }

            @Override
            public void onDataError(BaseDeserializerError<CreateCartError> data) {
                String status = TYPStatus.ERROR_BOOKING.name();
                // For DuplicatedOrderError the raw text is the existing order id. It is stored and
                // pushed to the presenter before the report, and the enum name takes the place of
                // the raw text in the report.
                if (data.getError() == CreateCartError.DuplicatedOrderError) {
                    orderId = data.getRawText();
                    saveOrderIdToPresenter();
                    status = TYPStatus.DUPLICATED_ORDER_ERROR.name();
                    sendErrorInCreationProcess(data.getErrorMessage(),
                            CreateCartError.DuplicatedOrderError.name(),
                            status);
                } else if (data.getError() == CreateCartError.CantCreateReservation || data.getError() == CreateCartError.CartIsPendingForMoneyGuaranted || data.getError() == CreateCartError.NotConfirmed) {
                    // These three errors ask the presenter to restart the search rather than block
                    // creation or retry.
                    sendRestartSearchError(data.getErrorMessage(), data.getRawText(),
                            TYPStatus.CANT_CREATE_RESERVATION.name());
                } else if (data.getError() == CreateCartError.NYSilentLagClosedSales) {
                    sendBlockedCreationError(data.getErrorMessage(), data.getRawText(),
                            TYPStatus.NY_SILENT_LAG_CLOSED_SALES.name());
                } else if (data.getError() == CreateCartError.InvalidPromoCode) {
                    sendPromoCodeError(data.getErrorMessage(), data.getRawText());
                } else if (data.getError() == CreateCartError.ValidationFailed) {
                    sendBlockedCreationError(data.getErrorMessage(), data.getRawText(),
                            TYPStatus.VALIDATION_ERROR.name());
                } else if (data.getError() == CreateCartError.ValidationError) {
                    sendBlockedCreationError(data.getErrorMessage(), data.getRawText(),
                            TYPStatus.VALIDATION_ERROR.name());
                } else if (data.getError() == CreateCartError.TimeLimitExpired) {
                    sendBlockedCreationError(data.getErrorMessage(), data.getRawText(),
                            TYPStatus.TIME_LIMIT_EXPIRED.name());
                } else {
                    sendErrorInCreationProcess(data.getErrorMessage(), data.getRawText(),
                            TYPStatus.ERROR_BOOKING.name());
                }
            }

            @Override
            public void onNetworkError(NetworkError error) {
                // A network error repeats the same poll while the count is below 2. Example: the
                // first failure raises the count from 0 to 1 and retries, the second from 1 to 2
                // and retries, and the third consecutive failure goes to onRepeatableNetworkError
                // with the presenter's get-status dialog.
                if (mGetStatusInternetErrorsCount < MAX_GET_STATUS_INTERNET_ERRORS_COUNT) {
                    mGetStatusInternetErrorsCount++;
                    repeatGetStatusRequest();
                } else {
                    onRepeatableNetworkError(error,
                            getStatusRequest.getRequestTag(),
                            getPresenter().getDialogErrorGetStatus());
                }
            }
        });

        addListenerToRequest(termUrlRequest, new OnResponseListenerVolley<TermUrlBean, CommonUnknownError>() {
            @Override
            public void onSuccess(TermUrlBean response) {
                // Step 2: the term URL is kept for the payment info built in continueWithStatus,
                // and then status polling starts.
                termUrl = response.getTermUrl();
                requestGetStatus();
            }

            @Override
            public void onDataError(CommonUnknownError data) {
                sendBlockedCreationError(data.getMessage(), "",
                        TYPStatus.ERROR_BOOKING.name());
            }

            @Override
            public void onNetworkError(NetworkError error) {
                // Retries share mGetStatusInternetErrorsCount with the status poll. Errors here
                // therefore shrink the first poll's silent retry budget until a non-final status
                // answer resets the counter.
                if (mGetStatusInternetErrorsCount < MAX_GET_STATUS_INTERNET_ERRORS_COUNT) {
                    mGetStatusInternetErrorsCount++;
                    repeatTermUrlRequest();
                } else {
                    onRepeatableNetworkError(error,
                            termUrlRequest.getRequestTag());
                }
            }
    });

        addListenerToRequest(payInvoiceRequest, new OnResponseListenerDeserialization<PayInvoiceData, Finish3DsError>() {
            @Override
            public void onSuccess(PayInvoiceData response) {
                // When 3DS is needed, the data goes to the presenter for the 3DS step, except for
                // isPayWithSberPay, which always receives the navigate URL as a deeplink whatever
                // needProceed3DS says. Otherwise the payment counts as accepted: the presenter is
                // told so and gets the cart id with IN_PROGRESS.
                boolean needProceed3DS = response.needProceed3DS();
                if (needProceed3DS && !isPayWithSberPay()) {
                    sendDataFor3ds(response);
                } else if (isPayWithSberPay()){
                    sendDeeplinkToSber(response.navigateUrl());
                } else {
                    getPresenter().gPayStatusPayInvoice(true);
                    sendCartIdToPresenter(TYPStatus.IN_PROGRESS.name());
                }
            }

            @Override
            public void onDataError(BaseDeserializerError<Finish3DsError> data) {
                // Starts at ERROR_PAYMENT and keeps it for any error not listed. Most cases map to
                // the TYPStatus of the same name; INVALID_REQUEST becomes INVALID_REQUEST_PAYMENT
                // and WRONG_CARDDATA becomes WRONG_CARD_DATA.
                String status = TYPStatus.ERROR_PAYMENT.name();
                switch (data.getError()) {
                    case PRICE_CHANGED:
                        status = TYPStatus.PRICE_CHANGED.name();
                        break;
                    case THREEDS_ERROR:
                        status = TYPStatus.THREEDS_ERROR.name();
                        break;
                    case CANT_BLOCK_MONEY_NOT_ENOUGH:
                        status = TYPStatus.CANT_BLOCK_MONEY_NOT_ENOUGH.name();
                        break;
                    case CANT_BLOCK_MONEY:
                        status = TYPStatus.CANT_BLOCK_MONEY.name();
                        break;
                    case ISSUER_FAIL:
                        status = TYPStatus.ISSUER_FAIL.name();
                        break;
                    case AMOUNT_EXCEEDED:
                        status = TYPStatus.AMOUNT_EXCEEDED.name();
                        break;
                    case WRONG_CARDDATA:
                        status = TYPStatus.WRONG_CARD_DATA.name();
                        break;
                    case EXPIRED:
                        status = TYPStatus.EXPIRED.name();
                        break;
                    case INTERNAL_SERVER_ERROR:
                        status = TYPStatus.INTERNAL_SERVER_ERROR.name();
                        break;
                    case UNKNOWN_PAYMENT_STATE:
                        status = TYPStatus.UNKNOWN_PAYMENT_STATE.name();
                        break;
                    case INVALID_3DS_AUTHENTICATION:
                        status = TYPStatus.INVALID_3DS_AUTHENTICATION.name();
                        break;
                    case THREEDS_ISSUER_FAIL:
                        status = TYPStatus.THREEDS_ISSUER_FAIL.name();
                        break;
                    case INVALID_REQUEST:
                        status = TYPStatus.INVALID_REQUEST_PAYMENT.name();
                        break;
                    case PAY_IN_PROGRESS:
                        status = TYPStatus.PAY_IN_PROGRESS.name();
                        break;
                    case PHONE_NOT_EXISTS_IN_SBERBANK:
                        status = TYPStatus.PHONE_NOT_EXISTS_IN_SBERBANK.name();
                        break;
                    case INVALID_CARD_NUMBER:
                        status = TYPStatus.INVALID_CARD_NUMBER.name();
                        break;
                    default:
                        break;
                }
                sendErrorInCreationProcess(data.getErrorMessage(), data.getRawText(), status);
            }

            @Override
            public void onNetworkError(NetworkError error) {
                // Unlike the polls, a pay-invoice network error is not retried silently and goes
                // straight to the presenter's get-status dialog.
                onRepeatableNetworkError(error, payInvoiceRequest.getRequestTag(),
                        getPresenter().getDialogErrorGetStatus());
            }
        });

        addListenerToRequest(createCashRequest, new OnResponseListenerDeserialization<CreateCartForCashResult, CreateCartError>() {
            @Override
            public void onSuccess(CreateCartForCashResult result) {
                // Cash step 1: the order exists as soon as this succeeds, so its id is saved to
                // the presenter at once. orderAviaProcessInfoId then keys the status polls.
                orderId = result.orderId;
                saveOrderIdToPresenter();

                orderAviaProcessInfoId = result.orderAviaProcessInfoId;

                requestGetStatusForCash();
            }

            @Override
            public void onDataError(BaseDeserializerError<CreateCartError> data) {
                String status = TYPStatus.ERROR_BOOKING.name();
                // OrderExistsForThisRequestId carries the existing order id in the raw text. It is
                // saved, and the report uses ERROR_BOOKING with the enum name. PromoCodeInvalid
                // goes to the promo code callback without a status.
                if (data.getError() == CreateCartError.OrderExistsForThisRequestId) {
                    orderId = data.getRawText();
                    saveOrderIdToPresenter();
                    sendErrorInCreationProcess(data.getErrorMessage(),
                            CreateCartError.OrderExistsForThisRequestId.name(),
                            status);
                } else if (data.getError() == CreateCartError.PromoCodeInvalid){
                    sendPromoCodeError(data.getErrorMessage(), data.getRawText());
                } else if (data.getError() == CreateCartError.DuplicatedOrderError) {
                    status = TYPStatus.DUPLICATED_ORDER_ERROR.name();
                    sendErrorInCreationProcess(data.getErrorMessage(), data.getRawText(), status);
                } else if (data.getError() == CreateCartError.CantCreateReservation) {
                    status = TYPStatus.CANT_CREATE_RESERVATION.name();
                    sendErrorInCreationProcess(data.getErrorMessage(), data.getRawText(), status);
                } else if (data.getError() == CreateCartError.NotConfirmed) {
                    status = TYPStatus.NOT_CONFIRMED.name();
                    sendErrorInCreationProcess(data.getErrorMessage(), data.getRawText(), status);
                } else {
                    sendErrorInCreationProcess(data.getErrorMessage(), data.getRawText(), status);
                }
            }

            @Override
            public void onNetworkError(NetworkError error) {
                onRepeatableNetworkError(error, createCashRequest.getRequestTag());
            }
        });

        addListenerToRequest(getStatusForCashRequest, new OnResponseListenerDeserialization<GetStatusForCashRequestResult, CreateCartError>() {
            @Override
            public void onSuccess(GetStatusForCashRequestResult response) {
                // FINISH ends cash polling. An order id in the response replaces the stored one;
                // when neither exists, creation is blocked, because onGetOrderId would have no id
                // to send.
                if (response.status == GetStatusForCashRequestResult.OrderStatusType.FINISH) {
                    if (response.orderId != null) {
                        orderId = response.orderId;
                        saveOrderIdToPresenter();
                    }

                    if (orderId != null) {
                        getPresenter().gPayStatusPayInvoice(true);
                        sendOrderIdToPresenter();
                    } else {
                        sendBlockedCreationError(com.evtetec.android.R.string.message_error_server,
                                "No orderId for cash",
                                TYPStatus.ERROR_BOOKING.name());
                    }
                } else {
                    // A non-final status repeats after 2000 ms under the same 150-poll cap as the
                    // card flow. At the cap, an order id that is already known turns the timeout
                    // into an ERROR_PAYMENT creation error; without one, creation is blocked with
                    // ERROR_BOOKING.
                    if (mGetStatusTriesCount < MAX_TRIES_COUNT) {
                        mGetStatusInternetErrorsCount = 0;
                        mGetStatusTriesCount++;
                        repeatGetStatusForCashRequest();
                    } else if (orderId != null) {
                        sendErrorInCreationProcess(CreateCartError.Unknown.getMessage(),
                                "Get cash status timeout",
                                TYPStatus.ERROR_PAYMENT.name()
                        );
                    } else {
                        sendBlockedCreationError(com.evtetec.android.R.string.message_error_server,
                                "Get cash status critical error",
                                TYPStatus.ERROR_BOOKING.name());
                    }
                }
            }

            @Override
            public void onDataError(BaseDeserializerError<CreateCartError> data) {
                // Any non-null raw text is taken as the order id and overwrites the stored one
                // before the error is mapped. ValidationError and ValidationFailed both map to
                // VALIDATION_ERROR, and unlisted errors keep ERROR_PAYMENT. Whether an order id is
                // then known decides between a creation error and a blocked one.
                if (data.getRawText() != null) {
                    orderId = data.getRawText();
                    saveOrderIdToPresenter();
                }

                String status = TYPStatus.ERROR_PAYMENT.name();
                switch (data.getError()) {
                    case ValidationError:
                    case ValidationFailed:
                        status = TYPStatus.VALIDATION_ERROR.name();
                        break;
                    case InternalServiceError:
                        status = TYPStatus.INTERNAL_SERVER_ERROR.name();
                        break;
                    case DuplicatedOrderError:
                        status = TYPStatus.DUPLICATED_ORDER_ERROR.name();
                        break;
                    case CantCreateReservation:
                        status = TYPStatus.CANT_CREATE_RESERVATION.name();
                        break;
                    case NotConfirmed:
                        status = TYPStatus.NOT_CONFIRMED.name();
                        break;
                    default:
                        break;
                }
                if (orderId != null) {
                    sendErrorInCreationProcess(data.getErrorMessage(), "Get cash status error", status);
                } else {
                    sendBlockedCreationError(data.getErrorMessage(), "Get cash status critical error",
                            status);
                }
            }

            @Override
            public void onNetworkError(NetworkError error) {
                if (mGetStatusInternetErrorsCount < MAX_GET_STATUS_INTERNET_ERRORS_COUNT) {
                    mGetStatusInternetErrorsCount++;
                    repeatGetStatusForCashRequest();
                } else {
                    onRepeatableNetworkError(error,
                            getStatusForCashRequest.getRequestTag(),
                            getPresenter().getDialogErrorGetStatus());
                }
            }
        });
    }

    private void saveCreateCartV2Result(boolean hasPartialReservationError, String cartId) {

    }

    @Override
    public void onSaveState(Bundle outState) {
        // Keeps the ids, the invoice number and the partial reservation flag across recreation;
        // termUrl, the browser data and both counters are not written to the bundle.
        super.onSaveState(outState);
        outState.putString(EXTRAS_KEY_CART_ID, cartId);
        outState.putString(EXTRAS_KEY_ORDER_ID, orderId);
        outState.putString(EXTRAS_KEY_INVOICE_NUMBER, invoiceNumber);
        outState.putBoolean(EXTRAS_KEY_HAS_PARTIAL_RESERVATION_ERROR, hasPartialReservationError);

        outState.putString(EXTRAS_KEY_ORDER_AVIA_PROCESS_INFO_ID, orderAviaProcessInfoId);
    }

    @Override
    public void onRestoreSavedState(Bundle savedInstanceState) {
        super.onRestoreSavedState(savedInstanceState);
        cartId = savedInstanceState.getString(EXTRAS_KEY_CART_ID);
        orderId = savedInstanceState.getString(EXTRAS_KEY_ORDER_ID);
        // Restored ids are pushed to the presenter at once, as null when the order had not reached
        // that step.
        saveOrderIdToPresenter();
        saveCartIdToPresenter();
        invoiceNumber = savedInstanceState.getString(EXTRAS_KEY_INVOICE_NUMBER);
        hasPartialReservationError = savedInstanceState.getBoolean(EXTRAS_KEY_HAS_PARTIAL_RESERVATION_ERROR);

        orderAviaProcessInfoId = savedInstanceState.getString(EXTRAS_KEY_ORDER_AVIA_PROCESS_INFO_ID);
    }

    /**
     * Each send helper forwards to one presenter callback; message is a string resource id and
     * status a TYPStatus name.
     */
    private void sendSuccessBooking() {
        getPresenter().onSuccessBooking();
    }

    private void sendErrorInCreationProcess(int message, String rawText, String status) {
        getPresenter().onGetErrorInCreationProcess(message, status);
    }

    private void sendRestartSearchError(int message, String rawText, String status) {
        getPresenter().onGetRestartSearchError(message, status);
    }

    private void sendBlockedCreationError(int message, String rawText, String status) {
        getPresenter().onGetBlockedCreationError(message, status);
    }

    private void sendPromoCodeError(int message, String rawText) {
        getPresenter().onGetPromoCodeError(message);
    }

    private void sendDataFor3ds(PayInvoiceData response) {
        // Sends the cart id and invoice number with the 3DS data. invoiceNumber is set in
        // continueWithStatus before any pay-invoice request, so it is filled by the time this
        // runs.
        getPresenter().onGetDataFor3ds(cartId, invoiceNumber, response);
    }

    private void sendDeeplinkToSber(String navigateUrl) {
        getPresenter().sendSberDeeplink(navigateUrl, invoiceNumber);
    }

    private void sendOrderIdToPresenter() {
        getPresenter().onGetOrderId(orderId);
    }

    private void sendCartIdToPresenter(String status) {
        // The cart id goes together with the partial reservation flag gathered while polling.
        getPresenter().onGetCartId(cartId, hasPartialReservationError, status);
    }

    private void saveOrderIdToPresenter() {
        getPresenter().saveOrderId(orderId);
    }

    private void saveCartIdToPresenter() {
        getPresenter().saveCartId(cartId);
    }

    @Override
    public void createOrder() {
        // Entry point of the chain; everything after this is driven by the response listeners.
        requestCreateCart();
    }

    @Override
    public Task<PaymentData> getFuturePaymentDataFormModel(PaymentsClient paymentsClient) {
        // Builds a Google Pay request for the pricing variant's total price as a string and
        // returns the pending Task from loadPaymentData for the caller to resolve.
        PaymentDataRequest request =
                GooglePaymentUtils.createPaymentDataRequest(
                        GooglePaymentUtils.createTransaction(String.valueOf(pricingVariant.totalPrice())));
        return paymentsClient.loadPaymentData(request);
    }

    @Override
    public void getUserAgent(String userAgent) {
        setUserAgentFromPresenter(userAgent);
    }

    @Override
    public void setBrowserInfo(String screenHeight, String screenWidth) {
        // Screen size is kept as strings and sent in two field pairs of the card browser info.
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
    }

    @Override
    public void getDownloadedIdForRedirect(String status) {
        // Picks the id for the redirect: an order id wins over a cart id, and with neither,
        // creation is blocked with ERROR_BOOKING.
        if (orderId != null) {
            sendOrderIdToPresenter();
        } else if (cartId != null){
            sendCartIdToPresenter(status);
        } else {
            sendBlockedCreationError(com.evtetec.android.R.string.message_error_server,
                    "unexpected behavior",
                    TYPStatus.ERROR_BOOKING.name());
        }
    }

    /**
     * Builds one cart holding the main flight order and then one sub-order per extra entry, except
     * online check-in, which adds one per direction. The orders list is handed to the params first
     * and filled afterwards.
     */
    private CreateCartParams getCreateCartParams() {
        final List<CreateCartOrderDetails> orders = new ArrayList<>();

        final CreateCartParams createCartParams = new CreateCartParams(
                orders,
                pricingVariant.paySystemTag(),
                isPreReservation(),
                pricingVariant.currency().name()
        );

        // Private and corporate customers send different flight details but the same contact data.
        // The phone area code is the country code and the numeric code joined by a pipe, each
        // phone value is passed twice, and the test flag comes from the flights booking type.
        if (SessionManager.getIsPhysic()) {
            final String customerPhoneAreaCode = phone.countryCode() + "|" + phone.numericCode();

            final CreateCartInputDetailsFlightsPhysic orderDetails = new CreateCartInputDetailsFlightsPhysic(
                    flightsMakeOrderData.segmentIds(),
                    flightsMakeOrderData.fullFareId(),
                    flightsMakeOrderData.fullRequestId(),
                    email,
                    customerPhoneAreaCode,
                    customerPhoneAreaCode,
                    phone.number(),
                    phone.number(),
                    pricingVariant.id(),
                    category.getPhysicTag(),
                    flightsMakeOrderData.request().adtCount(),
                    flightsMakeOrderData.request().cnnCount(),
                    flightsMakeOrderData.request().infCount(),
                    pricingVariant.currency().name(),
                    getPhysicPassengersForCreateCart()
            );
            orders.add(new CreateCartOrderDetails(
                    ServiceKeyType.Avia,
                    orderDetails,
                    Environment.getFlightsBookingType() == BookingType.TEST_BOOKING
            ));
        } else {

            final String customerPhoneAreaCode = phone.countryCode() + "|" + phone.numericCode();

            final CreateCartInputDetailsFlightsCorporator orderDetails = new CreateCartInputDetailsFlightsCorporator(
                    flightsMakeOrderData.segmentIds(),
                    flightsMakeOrderData.fullFareId(),
                    flightsMakeOrderData.fullRequestId(),
                    email,
                    customerPhoneAreaCode,
                    customerPhoneAreaCode,
                    phone.number(),
                    phone.number(),
                    pricingVariant.id(),
                    category.getCorporatorTag(),
                    flightsMakeOrderData.request().adtCount(),
                    flightsMakeOrderData.request().cnnCount(),
                    flightsMakeOrderData.request().infCount(),
                    pricingVariant.currency().name(),
                    getCorporatorPassengersForCreateCart()
            );
            orders.add(new CreateCartOrderDetails(
                    ServiceKeyType.Avia,
                    orderDetails,
                    Environment.getFlightsBookingType() == BookingType.TEST_BOOKING
            ));
        }

        // customAviaAncillaryIndex numbers ancillary sub-orders from 0, and counter numbers
        // travel-abroad insured persons from 1; other entries advance neither. Example: entries
        // Travel, Package1, Travel, AviaAncillary, AviaAncillary give references 1 and 2 and
        // ancillary indexes 0 and 1.
        int customAviaAncillaryIndex = 0;
        int counter = 0;
        if (insurances != null && insurances.size() > 0) {
            for (InsuranceForPassengerData insuranceData : insurances) {

                if (insuranceData.packageName() == InsurancePackageName.TravelAbroadInsurance) {
                    counter++;

                    // Coverage dates and sport type are read by passenger id from the maps given
                    // to the constructor, so each travel-abroad passenger must have an entry in
                    // both maps. The insured carries the running counter as its reference and an
                    // empty string in the fourth field.
                    TravelInsuranceBean insured = new TravelInsuranceBean(
                            formatToString(travelInsurancesDates.get(insuranceData.passengerId()).getFirst(), Parse.yyyy_MM_dd),
                            formatToString(travelInsurancesDates.get(insuranceData.passengerId()).getSecond(), Parse.yyyy_MM_dd),
                            travelInsurancesSportTypes.get(insuranceData.passengerId()).getTextForServer(),
                            new InsuredWithReferenceBean(
                                    counter,
                                    insuranceData.insured().firstName(),
                                    insuranceData.insured().lastName(),
                                    "",
                                    formatToString(insuranceData.insured().birthDate(), Parse.yyyy_MM_dd),
                                    insuranceData.insured().passportNumber(),
                                    insuranceData.insured().citizenship()
                            )
                    );

                    final CreateCartInputDetailsTravelInsurance orderDetails = new CreateCartInputDetailsTravelInsurance(
                            this.flightsMakeOrderData.getSelectedVariants(),
                            this.flightsMakeOrderData.fullFareId(),
                            this.flightsMakeOrderData.fullRequestId(),
                            additionalServices.travelInsurancesAvailability().offer(),
                            policyHolder,
                            insured,
                            pricingVariant.currency().name(),
                            pricingVariant.paySystemTag()
                    );
                    orders.add(new CreateCartOrderDetails(
                            ServiceKeyType.TravelAbroadInsurance,
                            orderDetails,
                            Environment.isTravelInsuranceTest()
                    ));

                } else if (insuranceData.packageName() == InsurancePackageName.Package1 || insuranceData.packageName() == InsurancePackageName.Package2) {

                    // Package1 and Package2 share one path: a single insurance sub-order with the
                    // package, its rate, the policy holder and the insured.
                    final InsuredBean insured = new InsuredBean(
                            insuranceData.insured().firstName(),
                            insuranceData.insured().lastName(),
                            formatToString(insuranceData.insured().birthDate(), Parse.yyyy_MM_dd),
                            insuranceData.insured().passportNumber(),
                            insuranceData.insured().citizenship()
                    );

                    final InsuranceCartBean insurance = new InsuranceCartBean(
                            insuranceData.packageName(),
                            insuranceData.rate(),
                            policyHolder,
                            insured
                    );

                    final CreateCartInputDetailsInsurance orderDetails = new CreateCartInputDetailsInsurance(
                            flightsMakeOrderData.getSelectedVariants(),
                            flightsMakeOrderData.fullFareId(),
                            flightsMakeOrderData.fullRequestId(),
                            insurance,
                            pricingVariant.currency().name(),
                            pricingVariant.paySystemTag()
                    );
                    orders.add(new CreateCartOrderDetails(
                            ServiceKeyType.Insurance,
                            orderDetails,
                            Environment.isInsuranceTest()
                    ));
                } else if (insuranceData.packageName() == InsurancePackageName.OnlineCheckin) {
                    // Online check-in needs the passport the user picked. Its id comes from
                    // presenterStateModel, the passenger with the matching id is searched for a
                    // passport with that id, and only the number of that passport is used.
                    PassportData passportSelected = null;
                    final String passportId = presenterStateModel.passengerSelectedPassports.get(insuranceData.passengerId());
                    for (PersonData personData : passengers) {
                        if (personData.getId().equals(insuranceData.passengerId())) {
                            for (PassportData passport : personData.getPassportsList()) {
                                if (passport.getId().equals(passportId)) {
                                    passportSelected = passport;
                                    break;
                                }
                            }
                            break;
                        }
                    }

                    final InsuredOnlineBean insured = new InsuredOnlineBean(
                            insuranceData.insured().firstName(),
                            insuranceData.insured().lastName(),
                            formatToString(insuranceData.insured().birthDate(), Parse.yyyy_MM_dd),
                            passportSelected.getNumber(),
                            insuranceData.insured().citizenship()
                    );

                    // One online check-in order per available direction
                    for (String directionIndex : getAvailableDirectionsIndex()) {

                        final ArrayList<String> indexOfDirection = new ArrayList<>();
                        indexOfDirection.add(directionIndex);

                        final CreateCartDetailsOnlineCheckIn orderDetails = new CreateCartDetailsOnlineCheckIn(
                                flightsMakeOrderData.getSelectedVariants(),
                                flightsMakeOrderData.fullFareId(),
                                flightsMakeOrderData.fullRequestId(),
                                insured,
                                indexOfDirection
                        );
                        orders.add(new CreateCartOrderDetails(
                                ServiceKeyType.OnlineCheckin,
                                orderDetails,
                                Environment.isInsuranceTest()
                        ));
                    }
                } else if (insuranceData.packageName() == InsurancePackageName.AviaAncillary) {
                    // Each ancillary entry is sent whole, together with its running index.
                    final CreateCartDetailsAviaAncillary orderDetails = new CreateCartDetailsAviaAncillary(
                            flightsMakeOrderData.getSelectedVariants(),
                            flightsMakeOrderData.fullFareId(),
                            flightsMakeOrderData.fullRequestId(),
                            insuranceData,
                            pricingVariant.paySystemTag(),
                            pricingVariant.currency().name(),
                            customAviaAncillaryIndex
                    );
                    customAviaAncillaryIndex++;

                    orders.add(new CreateCartOrderDetails(
                            ServiceKeyType.AviaAncillary,
                            orderDetails,
                            Environment.isInsuranceTest()
                    ));
                }
            }
        }

        return createCartParams;
    }

    @Override
    public ArrayList<String> getAvailableDirectionsIndex() {
        // Collects trip ids from every available direction of every check-in offer whose fareId
        // equals the order's full fare id. Duplicates are kept, and no match gives an empty list,
        // so online check-in entries then add no orders. Example: one matching offer with
        // directions holding [a] and [b, c] gives [a, b, c], which means three check-in orders per
        // passenger.
        final ArrayList<String> onlineCheckInDirectionsIndex = new ArrayList<>();

        for (OnlineCheckInBean onlineCheckInBean : additionalServices.onlineCheckInAvailability().checkInBeans()) {
            if (flightsMakeOrderData.fullFareId().equals(onlineCheckInBean.fareId)) {
                for (OnlineCheckInBean.AvailableDirection availableDirection : onlineCheckInBean.availableDirections) {
                    final ArrayList<String> tripsIds = availableDirection.tripsIds;
                    onlineCheckInDirectionsIndex.addAll(tripsIds);
                }
            }
        }
        return onlineCheckInDirectionsIndex;
    }

    private boolean isPreReservation() {
        // Card and deposit send false; every other category, including GPay, SBP, Cash and
        // Booking, sends true.
        return !(isPayWithCreditCard() || isPayWithDeposit());
    }

    private boolean isPayWithCreditCard() {
        return category == ProcessingCategory.Card;
    }

    private boolean isGPay() {
        return category == ProcessingCategory.GPay;
    }

    private String tokenID() {
        // The GPay token is fetched from the presenter at the moment the invoice is paid and is
        // not stored by the model.
        return getPresenter().sendTokenToModel();
    }

    private boolean isPayWithDeposit() {
        return category == ProcessingCategory.Deposit;
    }

    private boolean isPayWithSberPay() {
        return category == ProcessingCategory.SberPay;
    }

    private boolean isPayWithSBP() {
        return category == ProcessingCategory.SBP;
    }

    /**
     * Builds full passenger data for private customers. With more than one passport, the one whose
     * id matches the selection is used, and the last match wins. With exactly one passport, that
     * passport is used whatever was selected.
     */
    private ArrayList<PassengerCreateCartPhysicBean> getPhysicPassengersForCreateCart() {
        final ArrayList<PassengerCreateCartPhysicBean> passengers = new ArrayList<>();
        for (PersonData passenger : this.passengers) {
            final String passportId = presenterStateModel.passengerSelectedPassports.get(passenger.getId());
            PassportData passportSelected = null;
            if (passenger.getPassportsList().size() > 1) {
                for (PassportData passportData : passenger.getPassportsList()) {
                    final String id = passportData.getId();
                    if (id != null && id.equals(passportId)) {
                        passportSelected = passportData;
                    }
                }
            } else {
                passportSelected = passenger.getPassportsList().get(0);
            }
            // Without a validity date, the flag is false and the expiry is null; all dates here
            // use Parse.dd_dot_MM_dot_YYYY.
            final boolean hasValidityDate = passportSelected.getValidityDate().date() != null;

            final String expiredAt = hasValidityDate ? formatToString(passportSelected.getValidityDate().date(), Parse.dd_dot_MM_dot_YYYY) : null;

            final PassengerCreateCartPhysicBean bean = new PassengerCreateCartPhysicBean(
                    passenger.getLastName(),
                    passenger.getFirstName(),
                    passenger.getMiddleName(),
                    passportSelected.getNumber(),
                    passportSelected.getCountry().name(),
                    formatToString(passenger.getBirthDate().date(), Parse.dd_dot_MM_dot_YYYY),
                    hasValidityDate,
                    expiredAt,
                    passenger.getGender().name(),
                    passportSelected.getIssueCity(),
                    formatToString(passportSelected.getIssueDate().date(), Parse.dd_dot_MM_dot_YYYY)
            );

            // Each passenger is added exactly once. With several bonus cards, the card chosen on
            // the notebook screen wins and the first card is the fallback; with one card, that
            // card is used; with none, the bean goes without a card.
            if (passenger.getBonusCardsList().size() == 0) {
                passengers.add(bean);
            }

            if (passenger.getBonusCardsList().size() > 0) {
                final BonusCardForAirCompanyData collectedData = presenterStateModel.passengerSelectedBonusCards.get(passenger.getId());
                BonusCardData bonusCardData = passenger.getBonusCardsList().get(0);
                if (passenger.getBonusCardsList().size() > 1 && collectedData != null) {
                    bean.setBonusCardAirCompany(collectedData.airCompanyCode());
                    bean.setBonusCardNumber(collectedData.number());
                    passengers.add(bean);
                } else if (passenger.getBonusCardsList().size() > 1 && collectedData == null) {
                    bean.setBonusCardAirCompany(bonusCardData.getAirlineCode());
                    bean.setBonusCardNumber(bonusCardData.getNumber());
                    passengers.add(bean);
                } else {
                    bean.setBonusCardAirCompany(passenger.getBonusCardsList().get(0).getAirlineCode());
                    bean.setBonusCardNumber(passenger.getBonusCardsList().get(0).getNumber());
                    passengers.add(bean);
                }
            }
        }

        return  passengers;
    }

    /**
     * Corporate passengers are sent by reference: the passenger id, plus the first passport's id,
     * issue city and issue date, and the first bonus card if there is any.
     */
    public ArrayList<PassengerCreateCartCorporatorBean> getCorporatorPassengersForCreateCart() {
        final ArrayList<PassengerCreateCartCorporatorBean> list = new ArrayList<>();
        for (PersonData passenger : this.passengers) {
            PassengerCreateCartCorporatorBean bean = new PassengerCreateCartCorporatorBean(
                    passenger.getId(),
                    passenger.getPassportsList().get(0).getId(),
                    passenger.getMiddleName(),
                    passenger.getPassportsList().get(0).getIssueCity(),
                    formatToString(passenger.getPassportsList().get(0).getIssueDate().date(), Parse.dd_dot_MM_dot_YYYY)
            );

            if (passenger.getBonusCardsList().size() > 0) {
                bean.setBonusCardAirCompany(passenger.getBonusCardsList().get(0).getAirlineCode());
                bean.setBonusCardNumber(passenger.getBonusCardsList().get(0).getNumber());
            }

            list.add(bean);
        }

        return list;
    }

    private void requestCreateCart() {
        // Signals the start before the params are built. Cash wraps the same params in
        // CreateOrderWithCashParams for the cash endpoint, and all other categories create a cart.
        notifyRequestStarted();
        final CreateCartParams createCartParams = getCreateCartParams();
        if (category == ProcessingCategory.Cash) {
            createCashRequest.request(new CreateOrderWithCashParams(createCartParams));
        } else {
            createCartRequest.request(createCartParams);
        }
    }

    private void requestGetStatus() {
        final GetStatusCartParams getStatusCartParams = new GetStatusCartParams(cartId);
        getStatusRequest.request(getStatusCartParams);
    }

    private void repeatGetStatusRequest() {
        // Waits 2000 ms on a new thread and then calls startRequest on the same request object
        // instead of building new params; an interrupt only cuts the wait short.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(DELAY_GET_STATUS_MILLIS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                getStatusRequest.startRequest();
            }
        }).start();
    }

    private void requestTermUrl() {
        TermUrlParams params = new TermUrlParams();
        // The term URL is requested for the cart id, which is passed as the order id parameter.
        params.setOrderId(cartId);
        termUrlRequest.requestPost(params);

    }

    private void repeatTermUrlRequest() {
        // The same delayed retry as the status poll, except that the params are rebuilt from the
        // current cartId.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(DELAY_GET_STATUS_MILLIS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                requestTermUrl();
            }
        }).start();
    }

    private void requestPayInvoice(PayInvoiceParams params) {
        // The invoice number is recorded for analytics under order_number before the request is
        // sent, so it is recorded even when the payment then fails.
        DataForAnalytics.INSTANCE.getOrderNumber().put("order_number", params.getInvoiceNumber());
        payInvoiceRequest.request(params);

    }

    private void requestGetStatusForCash() {
        // Polls cash status for the id from create-order-with-cash, with the boolean flag always
        // true.
        GetStatusOrderWithCashParams getStatusForCashParams = new GetStatusOrderWithCashParams(
                orderAviaProcessInfoId,
                true
        );
        getStatusForCashRequest.request(getStatusForCashParams);
    }

    private void repeatGetStatusForCashRequest() {
        // Delayed cash poll: waits 2000 ms on a new thread, then restarts the same request object.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(DELAY_GET_STATUS_MILLIS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                getStatusForCashRequest.startRequest();
            }
        }).start();
    }

    private void continueWithStatus(GetStatusRequestResult response) {
        // Pays only when the poll returned a non-empty invoice number, which is kept for the 3DS
        // and deeplink callbacks. Each matching category sends one pay-invoice request and
        // returns. A Card category without a stored card, or any category not listed, falls
        // through to the status report below.
        if (response.invoiceNumber != null && response.invoiceNumber.length() > 0) {
            invoiceNumber = response.invoiceNumber;
            final PayInvoiceParams payInvoiceParams;

            if (isPayWithCreditCard() && paymentCard != null) {
                final PayInvoiceCreditCardParams.PaymentInfo paymentInfo = new PayInvoiceCreditCardParams.PaymentInfo(
                        pricingVariant.paySystemTag(),
                        String.valueOf(pricingVariant.totalPrice()),
                        pricingVariant.currency().name(),
                        paymentCard.getNumber(),
                        paymentCard.getCardExpMonth(),
                        paymentCard.getCardExpYear(),
                        paymentCard.getOwner(),
                        paymentCard.getCvvCode(),
                        termUrl
                );

                // Offset in minutes with the sign flipped, based on the raw offset, which ignores
                // daylight saving. Example: a zone at UTC+3 has a raw offset of 10,800,000 ms,
                // which gives -180.
                String timeZoneOffset = String.valueOf(-TimeZone.getDefault().getRawOffset()/60000);

                // Screen height and width each fill two fields, and the last flag is false.
                final PayInvoiceCreditCardParams.BrowserInfo browserInfo = new PayInvoiceCreditCardParams.BrowserInfo(
                        locale,
                        userAgent,
                        accept,
                        javaEnabled,
                        colorDepth,
                        screenHeight,
                        screenWidth,
                        screenHeight,
                        screenWidth,
                        timeZoneOffset,
                        false
                );

                payInvoiceParams = new PayInvoiceCreditCardParams(invoiceNumber, paymentInfo, browserInfo);
                requestPayInvoice(payInvoiceParams);
                return;

            } else {
                if (isPayWithSberPay()){
                    // This category sends a fixed pay system name, the term URL, a fixed app
                    // return link and the partner from device data, with no browser info.
                    final PayInvoiceCreditCardParams.PaymentInfo paymentInfo = new PayInvoiceCreditCardParams.PaymentInfo(
                            "SberPay",
                            String.valueOf(pricingVariant.totalPrice()),
                            pricingVariant.currency().name(),
                            termUrl,
                            "awadapp://PAYMENT",
                            "Sber"
                    );

                    payInvoiceParams = new PayInvoiceCreditCardParams(invoiceNumber, paymentInfo, App.Companion.getInstance().getDeviceData().getPartner());
                    requestPayInvoice(payInvoiceParams);
                    return;
                } else if (isPayWithSBP()) {
                    // SBP sends the fixed pay system name QrCodePay, the term URL and the app
                    // return link, with null in the last field.
                    final PayInvoiceSBPParams.PaymentInfo paymentInfo = new PayInvoiceSBPParams.PaymentInfo(
                            "QrCodePay",
                            String.valueOf(pricingVariant.totalPrice()),
                            pricingVariant.currency().name(),
                            termUrl,
                            "awadapp://PAYMENT",
                            null
                    );

                    payInvoiceParams = new PayInvoiceSBPParams(invoiceNumber, paymentInfo);
                    requestPayInvoice(payInvoiceParams);
                    return;
                } else if (isPayWithDeposit()) {
                    final PayInvoiceDepositParams.PaymentInfo paymentInfo = new PayInvoiceDepositParams.PaymentInfo(
                            pricingVariant.paySystemTag(),
                            String.valueOf(pricingVariant.totalPrice()),
                            pricingVariant.currency().name()
                    );

                    payInvoiceParams = new PayInvoiceDepositParams(invoiceNumber, paymentInfo);
                    requestPayInvoice(payInvoiceParams);
                    return;
                } else if (isGPay()) {
                    // GPay sends the token taken from the presenter and the pay system of that
                    // token.
                    final PayInvoiceGPayParams.PaymentInfo paymentInfo = new PayInvoiceGPayParams.PaymentInfo(
                            pricingVariant.paySystemTag(),
                            String.valueOf(pricingVariant.totalPrice()),
                            pricingVariant.currency().name()
                    );
                    payInvoiceParams = new PayInvoiceGPayParams(invoiceNumber, paymentInfo, tokenID(), tokenPaySystem.getPaySystem());
                    requestPayInvoice(payInvoiceParams);
                    return;
                }
            }
        }
        // No payment was started: report the cart with a status derived from the order state
        String status;
        // The only caller runs on WaitingForPayment, so this switch yields IN_PROGRESS there. The
        // other cases give SUCCESS_PAYMENT for completed or captured states and ERROR_BOOKING for
        // any status not listed.
        switch (response.status) {
            case Created:
            case Reserving:
            case Reserved:
            case Issuing:
            case Issued:
            case WaitingForPayment:
            case MoneyGuaranteed:
            case ManualMode:
            case Capturing:
            case WaitList:
            case Unknown:
                status = TYPStatus.IN_PROGRESS.name();
                break;
            case Completed:
            case Captured:
            case PendingForMoneyGuaranted:
                status = TYPStatus.SUCCESS_PAYMENT.name();
                break;
            default:
                status = TYPStatus.ERROR_BOOKING.name();
                break;
        }
        sendCartIdToPresenter(status);
    }

    private void setUserAgentFromPresenter(String useAgent) {
        // Stores the user agent for the card browser info.
        this.userAgent = useAgent;
    }
}
