/*
 * Calls from the presenter to the router, which supplies the order inputs and handles navigation.
 * The presenter reads contact details, passengers, insurances, pricing variant, payment card or
 * token and related order data through the getters. It uses the void methods to save order
 * parameters, open the created order, show the result screen, go back to earlier steps or start
 * external payment activities.
 */
package com.evtetec.android.main.flights.makeOrder.confirm.interfaces;

import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenPresenterToRouter;
import com.evtetec.core.common.utils.SerializedPair;
import com.evtetec.android.main.additionalServices.data.AdditionalServicesAvailabilityData;
import com.evtetec.android.main.additionalServices.insurances.beans.PolicyHolderData;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceSportType;
import com.evtetec.android.main.beans.PhoneData;
import com.evtetec.android.main.buy.beans.PayInvoiceData;
import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.beans.PricingVariantData;
import com.evtetec.android.main.flights.makeOrder.additionalServices.model.InsuranceForPassengerData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.FlightsMakeOrderData;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.ProcessingCategory;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.TokenPaySystem;
import com.evtetec.android.network.requests.params.FlightsMakeOrderParams;
import com.evtetec.android.refactor.model.passenger.PersonData;
import com.evtetec.core.beans.paymentCard.PaymentCardBean;

import java.util.ArrayList;
import java.util.HashMap;

import org.threeten.bp.LocalDate;

public interface FlightsConfirmPresenterToRouter extends BlockScreenPresenterToRouter {
    /**
     * Saving and redirecting each come in two forms, one keyed by a cart id and one by an order
     * id.
     */
    void saveOrderParamsByCartId(String cartId);
    void saveOrderParamsByOrderId(String orderId);
    /**
     * The cart-id redirect also carries the partial-reservation flag and invoice number, the same
     * values the model passes in onGetCartId.
     */
    void redirectToOrderByCartId(String cartId, boolean isWithPartialReservation, String invoiceNumber);
    void redirectToOrderByOrderId(String orderId);
    void showThankYouPageWithStatus(String status);
    /**
     * Three ways back: to the payment step, back with a restarted search, or to the payment step
     * with the fare reloaded.
     */
    void moveBackToPaymentStep();
    void backAndRestartSearch();
    void moveBackToPaymentStepWithUpdateReloadFare();

    AdditionalServicesAvailabilityData getAdditionalServices();
    String getEmail();
    PhoneData getPhone();
    ArrayList<PersonData> getSelectedPassengers();
    ArrayList<InsuranceForPassengerData> getInsurances();
    String getPaymentToken();
    PricingVariantData getPricingVariant();
    PolicyHolderData getPolicyHolder();

    FlightsMakeOrderData getFlightsMakeOrderData();
    FlightsMakeOrderParams getMakeOrderParams();
    PaymentCardBean getPaymentCard();
    TokenPaySystem getTokenPaySystem();
    ArrayList<CodeNameData> getAllowedAirCompaniesFordBonusCards();
    ProcessingCategory getCategory();
    /**
     * Both travel insurance maps are keyed by a string; the dates come as a serializable pair of
     * LocalDate values.
     */
    HashMap<String, SerializedPair<LocalDate, LocalDate>> getTravelInsurancesDates();
    HashMap<String, TravelInsuranceSportType> getTravelInsurancesSportTypes();

    void setGpayStatus(boolean status);

    /**
     * Takes the same URL, data and invoice arguments as the model's onGetDataFor3ds callback, as
     * does startSbpActivity.
     */
    void start3dsActivity(String url, String data, PayInvoiceData payInvoiceData);
    void setGpayStatusPayInvoice(boolean status);
    void startSbpActivity(String url, String data, PayInvoiceData payInvoiceData);
}
