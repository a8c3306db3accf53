/*
 * Handles navigation for the flight payment step. Order data, passengers and optional insurance
 * details arrive as serialized extras and are read back through typed getters. The presenter calls
 * in to open the promo-code purchase, the terms screen and the confirmation step. The confirmation
 * step gets the order data the presenter supplies plus extras copied from this screen's bundle.
 * Results come back through onActivityResult, which hands them to the presenter, passes a
 * restart-search flag further back, or defers to the base router.
 */
package com.evtetec.android.main.flights.makeOrder.payment.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evtetec.android.basepages.BaseActivity;
import com.evtetec.android.basepages.mvp.base.interfaces.MvpContext;
import com.evtetec.android.basepages.mvp.base.interfaces.RouterToPresenter;
import com.evtetec.android.basepages.mvp.blockElements.BlockScreenRouter;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.core.common.utils.SerializedPair;
import com.evtetec.android.main.additionalServices.data.AdditionalServicesAvailabilityData;
import com.evtetec.android.main.additionalServices.insurances.beans.PolicyHolderData;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceSportType;
import com.evtetec.android.main.bonus.BuyPromoCodeFromMakeOrderActivity;
import com.evtetec.android.main.flights.beans.PricingVariantData;
import com.evtetec.android.main.flights.makeOrder.additionalServices.model.InsuranceForPassengerData;
import com.evtetec.android.main.flights.makeOrder.confirm.presenter.FlightsConfirmRouter;
import com.evtetec.android.main.flights.makeOrder.confirm.view.FlightsConfirmActivity;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.FlightsMakeOrderData;
import com.evtetec.android.main.flights.makeOrder.payment.interfaces.FlightsPaymentPresenterToRouter;
import com.evtetec.android.main.flights.makeOrder.payment.interfaces.FlightsPaymentRouterToPresenter;
import com.evtetec.android.main.terms.TermsActivity;
import com.evtetec.android.network.requests.params.FlightsMakeOrderParams;
import com.evtetec.android.refactor.model.passenger.PersonData;
import com.evtetec.core.beans.paymentCard.PaymentCardBean;
import com.google.android.gms.wallet.PaymentData;

import java.util.ArrayList;
import java.util.HashMap;

import org.threeten.bp.LocalDate;

/**
 * The base router supplies getExtras, getMvpContextForNavigation and returnWithResult used below.
 */
public class FlightsPaymentRouter extends BlockScreenRouter
    implements FlightsPaymentPresenterToRouter {

  public static final int REQUEST_CODE = 602;
  /**
   * The result for this code is read with PaymentData from the Google Play services wallet API in
   * onActivityResult.
   */
  public static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 991;
  private static final int REQUEST_CODE_SCAN_CARD = 992;

  /** Passes data to this activity */
  public static final String EXTRAS_KEY_FLIGHTS_MAKE_ORDER_PARAMS =
      "extras_key_flights_make_order_params";

  /**
   * These keys are read from this screen's extras and reused unchanged as keys on the confirmation
   * intent, so each key's text is shared by both screens.
   */
  public static final String EXTRAS_KEY_FLIGHTS_MAKE_ORDER_DATA =
      "extras_key_flights_make_order_data";
  public static final String EXTRAS_KEY_EMAIL = "extras_key_email";
  public static final String EXTRAS_KEY_PHONE = "extras_key_phone";
  public static final String EXTRAS_KEY_SELECTED_PASSENGERS = "extras_key_selected_passengers";
  public static final String EXTRAS_KEY_ADDITIONAL_SERVICES_DATA =
      "extras_key_additional_services_data";
  public static final String EXTRAS_KEY_INSURANCES = "extras_key_insurances";
  /**
   * Result flags: each is put into an intent given to returnWithResult, and the restart flag is
   * also looked for in results from the confirmation step.
   */
  public static final String EXTRAS_KEY_RESTART_SEARCH = "extras_key_restart_search";
  public static final String EXTRAS_KEY_BACK_TO_SEARCH_RESULT = "extras_key_back_to_search_result";
  public static final String EXTRAS_KEY_TRAVEL_INSURANCES_DATES =
      "extras_key_travel_insurances_dates";
  public static final String EXTRAS_KEY_TRAVEL_INSURANCES_SPORT_TYPES =
      "extras_key_travel_insurances_sport_types";
  public static final String EXTRAS_KEY_POLICY_HOLDER = "extras_key_policy_holder";
  public static final String EXTRAS_KEY_ALLOWED_AIR_COMPANIES_FOR_BONUS_CARDS =
      "extras_key_allowed_air_companies_for_bonus_cards";

  public FlightsPaymentRouter(MvpContext mvpContext, Bundle extras) {
    super(mvpContext, extras);
  }

  @Override
  public final FlightsMakeOrderParams getMakeOrderParams() {
    // Each getter casts the Serializable stored under its key; Bundle.getSerializable returns null
    // when the key is absent, so optional insurance entries can come back null.
    return (FlightsMakeOrderParams) getExtras().getSerializable(EXTRAS_KEY_FLIGHTS_MAKE_ORDER_PARAMS);
  }

  @Override
  public FlightsMakeOrderData getFlightsMakeOrderData(){
    return (FlightsMakeOrderData) getExtras().getSerializable(EXTRAS_KEY_FLIGHTS_MAKE_ORDER_DATA);
  }

  @Override
  public ArrayList<PersonData> getSelectedPassengers() {
    // Unchecked cast: the element type is not verified here, so a wrong entry fails only when its
    // elements are used.
    return (ArrayList<PersonData>) getExtras().getSerializable(EXTRAS_KEY_SELECTED_PASSENGERS);
  }

  @Override
  public AdditionalServicesAvailabilityData getAdditionalServices() {
    return (AdditionalServicesAvailabilityData) getExtras().getSerializable(EXTRAS_KEY_ADDITIONAL_SERVICES_DATA);
  }

  @Override
  public ArrayList<InsuranceForPassengerData> getInsurances() {
    return (ArrayList<InsuranceForPassengerData>) getExtras().getSerializable(EXTRAS_KEY_INSURANCES);
  }

  @Override
  public HashMap<String, SerializedPair<LocalDate, LocalDate>> getTravelInsurancesDates() {
    return (HashMap<String, SerializedPair<LocalDate, LocalDate>>)getExtras().getSerializable(EXTRAS_KEY_TRAVEL_INSURANCES_DATES);
  }

  @Override
  public HashMap<String, TravelInsuranceSportType> getTravelInsurancesSportTypes() {
    return (HashMap<String, TravelInsuranceSportType>) getExtras().getSerializable(EXTRAS_KEY_TRAVEL_INSURANCES_SPORT_TYPES);
  }

  @Override
  public PolicyHolderData getPolicyHolder() {
    return (PolicyHolderData) getExtras().getSerializable(EXTRAS_KEY_POLICY_HOLDER);
  }

  @Override
  public void buyPromoCode(int maxPoints) {
    // Started for result from the activity behind the navigation context, so the purchase comes
    // back through onActivityResult under BuyPromoCodeFromMakeOrderActivity.REQUEST_CODE with a
    // promo_code extra. The context must be a BaseActivity or the cast throws.
    Intent intent = new Intent(getMvpContextForNavigation(), BuyPromoCodeFromMakeOrderActivity.class);
    intent.putExtra("extras_key_max_points", maxPoints);
    ((BaseActivity) getMvpContextForNavigation()).startActivityForResult(intent, BuyPromoCodeFromMakeOrderActivity.REQUEST_CODE);
  }

  /**
   * Reached only from a confirmation result that carries the restart flag; the same flag is passed
   * on through returnWithResult.
   */
  private void backAndRestartSearch() {
    Intent intent = new Intent();
    intent.putExtra(EXTRAS_KEY_RESTART_SEARCH, true);
    returnWithResult(intent);
  }

  @Override
  public void backToSearchResult() {
    // Same pattern as backAndRestartSearch but with its own flag key.
    Intent intent = new Intent();
    intent.putExtra(EXTRAS_KEY_BACK_TO_SEARCH_RESULT, true);
    returnWithResult(intent);
  }

  @Override
  public void startTermsActivity(String synonymId, String fareId, Currency currency,
                                 boolean isHasMedicalInsurances, boolean isHasTravelInsuecesPanel) {

      // Opened with startActivity, so nothing comes back. The two insurance flags are put only
      // when true, so otherwise the terms screen finds them absent rather than false.
      Intent intent = new Intent(getMvpContextForNavigation(), TermsActivity.class);
      intent.putExtra("extra_rules_flight_synonym_id", synonymId);
      intent.putExtra("extra_rules_flight_fare_id", fareId);
      intent.putExtra("extra_rules_flight_is_show_offer", true);
      intent.putExtra("extra_rules_personal_data", true);
      intent.putExtra("extra_rules_flight_is_show_offer_currency", currency);
      intent.putExtra("extra_rules_flight_is_show_iata", true);
      if (isHasMedicalInsurances) {
        intent.putExtra("extra_rules_flight_is_show_insurance_policy", true);
      }
      if (isHasTravelInsuecesPanel) {
        intent.putExtra("extra_rules_flight_is_show_travel_insurances", true);
      }
      getMvpContextForNavigation().startActivity(intent);
  }

  @Override
  public final void startConfirmStepActivity(FlightsMakeOrderData currentFlightsMakeOrderData, ArrayList<InsuranceForPassengerData> filteredInsuranceData, ProcessingCategory category, PricingVariantData pricingVariant, PaymentCardBean paymentCardBean, TokenPaySystem paySystem) {

    // The original params are forwarded straight from this screen's extras, but the order data
    // comes from the argument, so the presenter's current copy travels on rather than the one
    // received.
    Intent intent = new Intent(getMvpContextForNavigation(), FlightsConfirmActivity.class);

    intent.putExtra(EXTRAS_KEY_FLIGHTS_MAKE_ORDER_PARAMS, getExtras().getSerializable(EXTRAS_KEY_FLIGHTS_MAKE_ORDER_PARAMS));
    intent.putExtra(EXTRAS_KEY_FLIGHTS_MAKE_ORDER_DATA, currentFlightsMakeOrderData);
    // Email is copied as a String and phone as a Serializable; neither is checked for presence.
    intent.putExtra(EXTRAS_KEY_EMAIL, getExtras().getString(EXTRAS_KEY_EMAIL));
    intent.putExtra(EXTRAS_KEY_PHONE, getExtras().getSerializable(EXTRAS_KEY_PHONE));
    intent.putExtra(EXTRAS_KEY_SELECTED_PASSENGERS, getSelectedPassengers());
    intent.putExtra(EXTRAS_KEY_ALLOWED_AIR_COMPANIES_FOR_BONUS_CARDS, getExtras().getSerializable(EXTRAS_KEY_ALLOWED_AIR_COMPANIES_FOR_BONUS_CARDS));

    // With null insurance data none of the five additional-service extras are sent, not even the
    // services availability data.
    if (filteredInsuranceData != null) {
      intent.putExtra(EXTRAS_KEY_ADDITIONAL_SERVICES_DATA, getAdditionalServices());
      intent.putExtra(EXTRAS_KEY_INSURANCES, filteredInsuranceData);
      intent.putExtra(EXTRAS_KEY_TRAVEL_INSURANCES_DATES, getTravelInsurancesDates());
      intent.putExtra(EXTRAS_KEY_TRAVEL_INSURANCES_SPORT_TYPES, getTravelInsurancesSportTypes());
      intent.putExtra(EXTRAS_KEY_POLICY_HOLDER, getPolicyHolder());
    }

    // These four extras use literal keys rather than the constants above.
    intent.putExtra("extras_key_category", category);
    intent.putExtra("extras_key_pricing_variant", pricingVariant);
    intent.putExtra("extras_key_payment_card", paymentCardBean);
    intent.putExtra("extras_key_pay_system", paySystem);

    ((BaseActivity)getMvpContextForNavigation()).startActivityForResult(intent, FlightsConfirmRouter.REQUEST_CODE);
  }

  @Override
  public void onActivityResult(
      int requestCode, int resultCode, Intent data, RouterToPresenter presenter) {
    // Only RESULT_OK is handled; a cancelled or failed result for any request code, including the
    // base router's, is dropped without calling super.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case FlightsConfirmRouter.REQUEST_CODE:
          // The result intent must carry extras here or getExtras() yields null. When both keys
          // are present, restarting the search wins over reloading the fare.
          if (data.getExtras().containsKey(EXTRAS_KEY_RESTART_SEARCH)) {
            backAndRestartSearch();
          } else if (data.getExtras().containsKey("extras_key_reload_fare")) {
            ((FlightsPaymentRouterToPresenter) presenter).updateFareDueConfirmError();
          }
          break;
        case LOAD_PAYMENT_DATA_REQUEST_CODE:
          switch (resultCode) {
            case Activity.RESULT_OK:
              PaymentData paymentData = PaymentData.getFromIntent(data);
              paymentData.getPaymentMethodToken().getToken();
              break;
          }
          // After the payment data is read, the same result is also passed to the base router.
          super.onActivityResult(requestCode, resultCode, data, presenter);
          break;
        // The bought promo code is handed to the presenter, which must implement
        // FlightsPaymentRouterToPresenter or the cast throws.
        case BuyPromoCodeFromMakeOrderActivity.REQUEST_CODE:
          ((FlightsPaymentRouterToPresenter)presenter).saveBoughtPromoCode(data.getStringExtra("promo_code"));
          break;
        default:
          // Any other request code is left to the base router.
          super.onActivityResult(requestCode, resultCode, data, presenter);
          break;
      }
    }
  }
}
