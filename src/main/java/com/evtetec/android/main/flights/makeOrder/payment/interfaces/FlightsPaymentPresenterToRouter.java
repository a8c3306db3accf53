/*
 * Lets the payment presenter read data carried over from earlier booking steps and move to other
 * screens. The data covers order params, selected passengers, order data, insurances, additional
 * services, the policy holder, and travel insurance dates and sport types. Navigation covers going
 * back to search results, buying a promo code, and opening the terms or confirm-step screen. It
 * extends BlockScreenPresenterToRouter, so the shared block-screen routing is part of the same
 * contract.
 */
package com.evtetec.android.main.flights.makeOrder.payment.interfaces;

import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenPresenterToRouter;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.core.common.utils.SerializedPair;
import com.evtetec.android.main.additionalServices.data.AdditionalServicesAvailabilityData;
import com.evtetec.android.main.additionalServices.insurances.beans.PolicyHolderData;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceSportType;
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

public interface FlightsPaymentPresenterToRouter extends BlockScreenPresenterToRouter {
    FlightsMakeOrderParams getMakeOrderParams();

    ArrayList<PersonData> getSelectedPassengers();

    FlightsMakeOrderData getFlightsMakeOrderData();

    void backToSearchResult();

    /**
     * The personality type is passed as a plain int; this interface does not define its values.
     */
    void buyPromoCode(int personalityType);

    ArrayList<InsuranceForPassengerData> getInsurances();

    AdditionalServicesAvailabilityData getAdditionalServices();

    void startTermsActivity(String termsName, String termsValue, Currency currency, boolean isRefundable, boolean isChangeable);

    /**
     * Needs the processing category, saved card and token chosen on this screen, plus the order
     * data and insurances carried over from earlier steps.
     */
    void startConfirmStepActivity(FlightsMakeOrderData orderData, ArrayList<InsuranceForPassengerData> insurances, ProcessingCategory processingCategory, PricingVariantData pricingVariantData, PaymentCardBean savedCard, TokenPaySystem token);

    PolicyHolderData getPolicyHolder();

    /**
     * Keyed by String. Each value is a pair of LocalDate values, and the sport-type map below uses
     * the same kind of key.
     */
    HashMap<String, SerializedPair<LocalDate, LocalDate>> getTravelInsurancesDates();

    HashMap<String, TravelInsuranceSportType> getTravelInsurancesSportTypes();
}
