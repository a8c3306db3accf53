/*
 * Acts as the navigation layer for the flight-order confirmation presenter. It reads the order,
 * passenger, insurance and payment inputs from the screen's launch extras, opens the 3DS, SBP and
 * thank-you screens, and routes their results back to the presenter. Payment flows store order
 * parameters in the shared bundle field through a redirect or save method. When the thank-you page
 * returns, onActivityResult uses that bundle to open that order, or the order list while it is
 * still null. A Google Pay result is kept as a token that the presenter reads through
 * getPaymentToken after continueGPay is called.
 */
package com.evtetec.android.main.flights.makeOrder.confirm.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evtetec.android.basepages.BaseActivity;
import com.evtetec.android.basepages.mvp.base.interfaces.MvpContext;
import com.evtetec.android.basepages.mvp.base.interfaces.RouterToPresenter;
import com.evtetec.android.basepages.mvp.blockElements.BlockScreenRouter;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.SerializedPair;
import com.evtetec.android.main.additionalServices.data.AdditionalServicesAvailabilityData;
import com.evtetec.android.main.additionalServices.insurances.beans.PolicyHolderData;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceSportType;
import com.evtetec.android.main.beans.PhoneData;
import com.evtetec.android.main.buy.Pay3DsActivity;
import com.evtetec.android.main.buy.PaySbpActivity;
import com.evtetec.android.main.buy.beans.PayInvoiceData;
import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.beans.PricingVariantData;
import com.evtetec.android.main.flights.makeOrder.additionalServices.model.InsuranceForPassengerData;
import com.evtetec.android.main.flights.makeOrder.confirm.interfaces.FlightsConfirmPresenterToRouter;
import com.evtetec.android.main.flights.makeOrder.confirm.interfaces.FlightsConfirmRouterToPresenter;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.FlightsMakeOrderData;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.ProcessingCategory;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.TokenPaySystem;
import com.evtetec.android.main.flights.thankYouPage.TYPStatus;
import com.evtetec.android.main.flights.thankYouPage.ThankYouPageActivity;
import com.evtetec.android.network.parser.errors.CreateCartError;
import com.evtetec.android.network.requests.params.FlightsMakeOrderParams;
import com.evtetec.android.network.requests.params.FlightsOrderParams;
import com.evtetec.android.refactor.model.passenger.PersonData;
import com.evtetec.core.beans.paymentCard.PaymentCardBean;
import com.google.android.gms.wallet.PaymentData;

import java.util.ArrayList;
import java.util.HashMap;

import org.threeten.bp.LocalDate;

/**
 * Builds on BlockScreenRouter for extras, result returns and the navigation context, and
 * implements the presenter-facing contract.
 */
public class FlightsConfirmRouter extends BlockScreenRouter implements FlightsConfirmPresenterToRouter {

    public final static int REQUEST_CODE = 650;

    /**
     * Each getter below reads one of these keys from the launch extras, so a key that was never
     * supplied makes its getter return null.
     */
    public static final String EXTRAS_KEY_FLIGHTS_MAKE_ORDER_PARAMS = "extras_key_flights_make_order_params";
    public static final String EXTRAS_KEY_PAYMENT_PAY_SYSTEM        = "extras_key_pay_system";
    public static final String EXTRAS_KEY_FLIGHTS_MAKE_ORDER_DATA   = "extras_key_flights_make_order_data";
    public static final String EXTRAS_KEY_EMAIL                     = "extras_key_email";
    public static final String EXTRAS_KEY_PHONE                     = "extras_key_phone";
    public static final String EXTRAS_KEY_SELECTED_PASSENGERS       = "extras_key_selected_passengers";
    public static final String EXTRAS_KEY_ALLOWED_AIR_COMPANIES_FOR_BONUS_CARDS = "extras_key_allowed_air_companies_for_bonus_cards";
    public static final String EXTRAS_KEY_ADDITIONAL_SERVICES_DATA    = "extras_key_additional_services_data";
    public static final String EXTRAS_KEY_INSURANCES                = "extras_key_insurances";
    public static final String EXTRAS_KEY_TRAVEL_INSURANCES_DATES   = "extras_key_travel_insurances_dates";
    public static final String EXTRAS_KEY_TRAVEL_INSURANCES_SPORT_TYPES = "extras_key_travel_insurances_sport_types";
    public static final String EXTRAS_KEY_POLICY_HOLDER             = "extras_key_policy_holder";
    public static final String EXTRAS_KEY_CATEGORY                  = "extras_key_category";
    public static final String EXTRAS_KEY_PRICING_VARIANT           = "extras_key_pricing_variant";
    public static final String EXTRAS_KEY_PAYMENT_CARD              = "extras_key_payment_card";
    public static final String EXTRAS_KEY_RESTART_SEARCH              = "extras_key_restart_search";
    public static final String EXTRAS_KEY_RELOAD_FARE                 = "extras_key_reload_fare";
    /**
     * Request code for the Google Pay load-payment-data result, whose payment token
     * onActivityResult extracts and stores.
     */
    public static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 991;
    /**
     * The boolean under this key is copied into isGpayPayInvoiceStatus, and the string under the
     * status key is forwarded to the presenter as the 3DS outcome.
     */
    public static final String EXTRAS_KEY_OR_3DS        = "extras_key_ok_3ds";
    public static final String EXTRAS_KEY_OR_3DS_STATUS        = "extras_key_ok_3ds_status";
    /**
     * Set through setGpayStatus and read only together with isGpayPayInvoiceStatus in
     * redirectToOrderByCartId.
     */
    private boolean isGpay;
    /**
     * When true, redirectToOrderByCartId shows the thank-you page instead of opening the order
     * directly. It is written by setGpayStatusPayInvoice and by a RESULT_OK result from the 3DS
     * screen that has extras.
     */
    private boolean isGpayPayInvoiceStatus;
    /**
     * Order parameters used once the thank-you page closes. Null sends the user to the order list,
     * and each save or redirect method replaces it.
     */
    private Bundle bundle;

    /**
     * Null until a RESULT_OK result arrives for LOAD_PAYMENT_DATA_REQUEST_CODE.
     */
    private String paymentToken;

    public FlightsConfirmRouter(MvpContext mvpContext, Bundle extras) {
        super(mvpContext, extras);
    }

    @Override
    public final FlightsMakeOrderParams getMakeOrderParams() {
        // The cast throws ClassCastException if the key holds another type, and a missing key
        // returns null.
        return (FlightsMakeOrderParams) getExtras()
                .getSerializable(EXTRAS_KEY_FLIGHTS_MAKE_ORDER_PARAMS);
    }

    @Override
    public TokenPaySystem getTokenPaySystem() {
        return (TokenPaySystem) getExtras().getSerializable(EXTRAS_KEY_PAYMENT_PAY_SYSTEM);
    }

    @Override
    public FlightsMakeOrderData getFlightsMakeOrderData() {
        return (FlightsMakeOrderData) getExtras()
                .getSerializable(EXTRAS_KEY_FLIGHTS_MAKE_ORDER_DATA);
    }

    @Override
    public String getEmail() {
        return getExtras().getString(EXTRAS_KEY_EMAIL);
    }

    @Override
    public PhoneData getPhone() {
        return (PhoneData) getExtras().getSerializable(EXTRAS_KEY_PHONE);
    }

    @Override
    public ArrayList<PersonData> getSelectedPassengers() {
        // An unchecked cast: element types are not verified here, so a list of the wrong element
        // type fails only when one of its elements is used.
        return (ArrayList<PersonData>) getExtras().getSerializable(EXTRAS_KEY_SELECTED_PASSENGERS);
    }

    @Override
    public ArrayList<CodeNameData> getAllowedAirCompaniesFordBonusCards() {
        return (ArrayList<CodeNameData>) getExtras()
                .getSerializable(EXTRAS_KEY_ALLOWED_AIR_COMPANIES_FOR_BONUS_CARDS);
    }

    @Override
    public AdditionalServicesAvailabilityData getAdditionalServices() {
        return (AdditionalServicesAvailabilityData) getExtras()
                .getSerializable(EXTRAS_KEY_ADDITIONAL_SERVICES_DATA);
    }

    @Override
    public ArrayList<InsuranceForPassengerData> getInsurances() {
        return (ArrayList<InsuranceForPassengerData>) getExtras().getSerializable(EXTRAS_KEY_INSURANCES);
    }

    @Override
    public HashMap<String, SerializedPair<LocalDate, LocalDate>> getTravelInsurancesDates() {
        return (HashMap<String, SerializedPair<LocalDate, LocalDate>>) getExtras()
                .getSerializable(EXTRAS_KEY_TRAVEL_INSURANCES_DATES);
    }

    @Override
    public HashMap<String, TravelInsuranceSportType> getTravelInsurancesSportTypes() {
        return (HashMap<String, TravelInsuranceSportType>) getExtras()
                .getSerializable(EXTRAS_KEY_TRAVEL_INSURANCES_SPORT_TYPES);
    }

    @Override
    public PolicyHolderData getPolicyHolder() {
        return (PolicyHolderData) getExtras().getSerializable(EXTRAS_KEY_POLICY_HOLDER);
    }

    @Override
    public ProcessingCategory getCategory() {
        return (ProcessingCategory) getExtras().getSerializable(EXTRAS_KEY_CATEGORY);
    }

    @Override
    public PricingVariantData getPricingVariant() {
        return (PricingVariantData) getExtras().getSerializable(EXTRAS_KEY_PRICING_VARIANT);
    }

    @Override
    public String getPaymentToken() {
        // Returns the token captured in onActivityResult, so it is null before any Google Pay
        // result has arrived.
        return paymentToken;
    }

    @Override
    public PaymentCardBean getPaymentCard() {
        return (PaymentCardBean) getExtras().getSerializable(EXTRAS_KEY_PAYMENT_CARD);
    }

    @Override
    public void start3dsActivity(String orderId, String invoiceNumber, PayInvoiceData payData) {
        // The navigation context must be a BaseActivity, because it is cast to one to call
        // startActivityForResult. The result returns under Pay3DsActivity.REQUEST_CODE.
        Intent intent = new Intent(getMvpContextForNavigation(), Pay3DsActivity.class);
        // These literal keys must match those the payment screen reads, or it receives nulls.
        intent.putExtra("extras_key_is_flights_make_order", true);
        intent.putExtra("extra_navigation_url", payData.navigateUrl());
        intent.putExtra("extra_md_order", payData.mdOrder());
        intent.putExtra("extra_pa_req", payData.paReq());
        intent.putExtra("threeds_v2_data", payData.threedsV2Data());
        intent.putExtra("extra_invoice_number", invoiceNumber);
        ((BaseActivity) getMvpContextForNavigation()).startActivityForResult(intent, Pay3DsActivity.REQUEST_CODE);
    }

    @Override
    public void startSbpActivity(String orderId, String invoiceNumber, PayInvoiceData payData) {
        // Passes fewer extras than the 3DS launch: only the invoice number, mdOrder and navigation
        // URL. The result comes back under PaySbpActivity.REQUEST_CODE.
        Intent intent = new Intent(getMvpContextForNavigation(), PaySbpActivity.class);
        intent.putExtra("extras_key_is_flights_make_order", true);
        intent.putExtra("extra_invoice_number", invoiceNumber);
        intent.putExtra("extra_md_order", payData.mdOrder());
        intent.putExtra("extra_navigation_url", payData.navigateUrl());
        ((BaseActivity) getMvpContextForNavigation()).startActivityForResult(intent, PaySbpActivity.REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data, RouterToPresenter routerToPresenter) {
        // Results other than RESULT_OK are dropped entirely, including the call to super. The 3DS
        // code is handled in the final else branch, the Google Pay code stores a token, the
        // thank-you code navigates and returns early, and other codes reach super.
        if (resultCode == Activity.RESULT_OK) {
            // 651: result of the 3DS / SBP payment screen
            if (requestCode != Pay3DsActivity.REQUEST_CODE) {
                if (requestCode != LOAD_PAYMENT_DATA_REQUEST_CODE) {
                    // 1321: result of the thank-you page
                    if (requestCode == ThankYouPageActivity.REQUEST_CODE) {
                        // If the extras or the typ_status string are missing, the switch is
                        // skipped and the same order-or-orders navigation as most statuses is
                        // used.
                        if (data.getExtras() != null && data.getStringExtra("typ_status") != null) {
                            // valueOf throws IllegalArgumentException unless the string exactly
                            // matches a TYPStatus constant name.
                            TYPStatus status = TYPStatus.valueOf(data.getStringExtra("typ_status"));
                            switch (status) {
                                case AMOUNT_EXCEEDED:
                                case CANT_BLOCK_MONEY:
                                case CANT_BLOCK_MONEY_NOT_ENOUGH:
                                case CART_ALREADY_CANCELED:
                                case CART_IS_PENDING_FOR_MONEY_GUARANTED:
                                case ERROR_PAYMENT:
                                case EXPIRED:
                                case INTERNAL_SERVER_ERROR:
                                case ISSUER_FAIL:
                                case MANUAL_MODE:
                                case MONEY_BLOCKED_FRAUD:
                                case PAY_IN_PROGRESS:
                                case SUCCESS_BOOKING:
                                case SUCCESS_PAYMENT:
                                case UNKNOWN_PAYMENT_STATE:
                                case WRONG_CARD_DATA:
                                case NY_SILENT_LAG_CLOSED_SALES:
                                case IN_PROGRESS:
                                case DUPLICATED_ORDER_ERROR:
                                case PRICE_CHANGED:
                                case PHONE_NOT_EXISTS_IN_SBERBANK:
                                case INVALID_CARD_NUMBER:
                                case THREEDS_ERROR:
                                case INVALID_3DS_AUTHENTICATION:
                                case THREEDS_ISSUER_FAIL:
                                case INVALID_PROMO_CODE:
                                case PARTIAL_RESERVATION:
                                case INVALID_REQUEST_PAYMENT:
                                    // Example: after redirectToOrderByCartId saved parameters for
                                    // a cart, SUCCESS_PAYMENT restarts the main activity with that
                                    // bundle. If nothing was saved, the order list opens instead.
                                    if (bundle == null) {
                                        moveToOrders();
                                    } else {
                                        moveToOrder(bundle);
                                    }
                                    break;

                                // These reservation outcomes leave this screen with the
                                // restart-search flag instead of opening an order.
                                case CANT_CREATE_RESERVATION:
                                case ERROR_BOOKING:
                                case NOT_CONFIRMED:
                                case VALIDATION_ERROR:
                                case INTERNAL_SERVICE_ERROR:
                                case TIME_LIMIT_EXPIRED:
                                case INVALID_REQUEST_RESERVE:
                                    backAndRestartSearch();
                                    break;
                                // Any status not listed above gets the same navigation as the
                                // first group.
                                default:
                                    if (bundle == null) {
                                        moveToOrders();
                                    } else {
                                        moveToOrder(bundle);
                                    }
                                    break;
                            }
                        } else {
                            if (bundle == null) {
                                moveToOrders();
                            } else {
                                moveToOrder(bundle);
                            }
                        }
                        // Returning here keeps the thank-you result from also reaching
                        // super.onActivityResult.
                        return;
                    }
                } else if (resultCode == Activity.RESULT_OK) {
                    // Reached only for LOAD_PAYMENT_DATA_REQUEST_CODE. The token is stored before
                    // continueGPay so the presenter can read it through getPaymentToken.
                    PaymentData paymentData = PaymentData.getFromIntent(data);
                    paymentToken = paymentData.getPaymentMethodToken().getToken();
                     ((FlightsConfirmRouterToPresenter)routerToPresenter).continueGPay();
                }
                // Reached for the Google Pay code and for every code other than the thank-you
                // page, so BlockScreenRouter also sees them.
                super.onActivityResult(requestCode, resultCode, data, routerToPresenter);
            } else {
                // Defaults to ERROR_BOOKING only when no extras come back. With extras present but
                // no status key, the status becomes null.
                String status = TYPStatus.ERROR_BOOKING.name();
                if (data.getExtras() != null) {
                    // Replaces any value set through setGpayStatusPayInvoice, and is false when
                    // the extra is absent.
                    isGpayPayInvoiceStatus = data.getBooleanExtra(EXTRAS_KEY_OR_3DS, false);
                    status = data.getStringExtra(EXTRAS_KEY_OR_3DS_STATUS);
                }
                ((FlightsConfirmRouterToPresenter)routerToPresenter).onFinish3dsAction(status);
            }
        }
    }

    @Override
    public void setGpayStatus(boolean status) {
        isGpay = status;
    }

    @Override
    public void setGpayStatusPayInvoice(boolean status){
        isGpayPayInvoiceStatus = status;
    }

    @Override
    public void redirectToOrderByOrderId(String orderId) {
        FlightsOrderParams flightsOrderParams = new FlightsOrderParams();
        flightsOrderParams.addOrderId(orderId);
        flightsOrderParams.setRequestType(FlightsOrderParams.RequestType.ThankYouPageFlights);
        // Storing the parameters in bundle as well as navigating means a later thank-you result
        // reopens this same order.
        bundle = new Bundle();
        bundle.putSerializable("extras_key_flight_order_params",
                flightsOrderParams);
        moveToOrder(bundle);
    }

    @Override
    public void redirectToOrderByCartId(String cartId, boolean partialReservation, String orderStatus) {
        FlightsOrderParams flightsOrderParams = new FlightsOrderParams();
        flightsOrderParams.setCartId(cartId);
        flightsOrderParams.setRequestType(FlightsOrderParams.RequestType.ThankYouPageFlights);
        bundle  = new Bundle();
        bundle.putSerializable(
                "extras_key_flight_order_params",
                flightsOrderParams);
        // The booking-error value is added to the saved bundle and the thank-you page opens with
        // PARTIAL_RESERVATION. When that page returns, the status maps to moveToOrder with this
        // bundle.
        if (partialReservation) {
            bundle.putInt("extras_key_booking_error", CreateCartError.PartialReservation.getMessage());
            moveToThankYouPage(TYPStatus.PARTIAL_RESERVATION.name());
        } else {
            // Example: with isGpay false and isGpayPayInvoiceStatus true, the first test fails and
            // the second matches, so the thank-you page still opens with orderStatus. The
            // non-short-circuit & evaluates both flags.
            if (isGpay&isGpayPayInvoiceStatus) {
                moveToThankYouPage(orderStatus);
            } else if (isGpayPayInvoiceStatus) {
                moveToThankYouPage(orderStatus);
            } else {
                // Without the pay-invoice flag, the order opens at once and the thank-you page is
                // skipped.
                moveToOrder(bundle);
            }
        }
    }

    @Override
    public void showThankYouPageWithStatus(String status) {
        // The result returns to the thank-you branch of onActivityResult, which uses whatever
        // bundle was saved before this call.
        Intent intent = new Intent(getMvpContextForNavigation(), ThankYouPageActivity.class);
        intent.putExtra("extra_order_status", status);
        ((BaseActivity) getMvpContextForNavigation())
                .startActivityForResult(intent, ThankYouPageActivity.REQUEST_CODE);
    }

    @Override
    public void saveOrderParamsByOrderId(String orderId){
        // Only stores the parameters; navigation happens later, when the thank-you page returns.
        FlightsOrderParams flightsOrderParams = new FlightsOrderParams();
        flightsOrderParams.addOrderId(orderId);
        flightsOrderParams.setRequestType(FlightsOrderParams.RequestType.ThankYouPageFlights);
        bundle = new Bundle();
        bundle.putSerializable("extras_key_flight_order_params",
                flightsOrderParams);
    }

    @Override
    public void saveOrderParamsByCartId(String cartId) {
        // Carries a cart id instead of an order id, and like the order-id version it replaces any
        // earlier bundle.
        FlightsOrderParams flightsOrderParams = new FlightsOrderParams();
        flightsOrderParams.setCartId(cartId);
        flightsOrderParams.setRequestType(FlightsOrderParams.RequestType.ThankYouPageFlights);
        bundle  = new Bundle();
        bundle.putSerializable(
                "extras_key_flight_order_params",
                flightsOrderParams);
    }

    private void moveToThankYouPage(String orderStatus) {
        Intent intent = new Intent(getMvpContextForNavigation(), ThankYouPageActivity.class);
        intent.putExtra("extra_order_status", orderStatus);
        ((BaseActivity) getMvpContextForNavigation())
                .startActivityForResult(intent, ThankYouPageActivity.REQUEST_CODE);
    }

    private void moveToOrder(Bundle b) {
        // returnWithoutResult runs before the main activity restarts with the bundle, which holds
        // the order parameters under extras_key_flight_order_params.
        returnWithoutResult();
        CommonUtils.restartMainActivityWithBundle(getMvpContextForNavigation(), b);
    }

    private void moveToOrders() {
        // Used when no order parameters were saved. It restarts the main activity on the order
        // list instead of a single order.
        returnWithoutResult();
        CommonUtils.restartMainActivityToOrders(getMvpContextForNavigation());
    }

    @Override
    public void backAndRestartSearch() {
        // The caller receives this intent as the result and can check EXTRAS_KEY_RESTART_SEARCH.
        Intent intent = new Intent();
        intent.putExtra(EXTRAS_KEY_RESTART_SEARCH, true);
        returnWithResult(intent);
    }

    @Override
    public void moveBackToPaymentStep() {
        // Unlike the reload-fare variant below, no result intent is returned, so the caller gets
        // no flag.
        returnWithoutResult();
    }

    @Override
    public void moveBackToPaymentStepWithUpdateReloadFare() {
        // The caller receives EXTRAS_KEY_RELOAD_FARE set to true in the result intent.
        Intent intent = new Intent();
        intent.putExtra(EXTRAS_KEY_RELOAD_FARE, true);
        returnWithResult(intent);
    }
}
