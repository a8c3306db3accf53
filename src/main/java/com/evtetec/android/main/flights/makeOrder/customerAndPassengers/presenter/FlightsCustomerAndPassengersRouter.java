/*
 * Routes the flight customer-and-passengers step to the screens that follow it and hands their
 * results back to the presenter. Its input comes from the starting extras bundle, which holds the
 * serialized make-order params and a deep-link flag. Each follow-up screen is started for a result
 * under its own request code, and onActivityResult switches on that code to call the presenter,
 * return to search, or jump to an order page. The notebook screen does not get its data through
 * the intent: openNotebook fills the shared NotebookPassengersModel singleton before launch, and
 * onActivityResult reads the same fields back. The payment step converts the app-side passenger,
 * passport, bonus card and phone objects into the core payment model types.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evtetec.android.basepages.BaseActivity;
import com.evtetec.android.basepages.mvp.base.interfaces.MvpContext;
import com.evtetec.android.basepages.mvp.base.interfaces.RouterToPresenter;
import com.evtetec.android.basepages.mvp.blockElements.BlockScreenRouter;
import com.evtetec.android.common.utils.RequestAndResultCodes;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.additionalServices.data.AdditionalServicesAvailabilityData;
import com.evtetec.android.main.beans.PhoneData;
import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.makeOrder.additionalServices.presenter.FlightsAdditionalServicesRouter;
import com.evtetec.android.main.flights.makeOrder.additionalServices.view.FlightsAdditionalServicesActivity;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.interfaces.FlightsCustomerAndPassengersPresenterToRouter;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.interfaces.FlightsCustomerAndPassengersRouterToPresenter;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.BonusCardForAirCompanyData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.FlightsMakeOrderData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.PassengersCountersData;
import com.evtetec.android.main.flights.makeOrder.notebook.presenter.NotebookFlightsRouter;
import com.evtetec.android.main.flights.makeOrder.notebook.presenter.NotebookPassengersModel;
import com.evtetec.android.main.flights.makeOrder.notebook.view.NotebookFlightsActivity;
import com.evtetec.android.main.flights.makeOrder.validate.ValidateErrorsForFlightsCustomerAndPassengersActivity;
import com.evtetec.android.main.flights.makeOrder.validate.ValidateResultBean;
import com.evtetec.android.main.flights.searchResultMultiTicket.fareDetails.FareDetailsActivity;
import com.evtetec.android.network.requests.params.FlightsMakeOrderParams;
import com.evtetec.android.network.requests.params.FlightsOrderParams;
import com.evtetec.android.refactor.model.passenger.PersonData;
import com.evtetec.android.refactor.presentation.notebook.detail.NotebookDetailsActivity;
import com.evtetec.android.ui.payment.PaymentActivity;
import com.evtetec.core.beans.account.Gender;
import com.evtetec.core.models.payment.BonusCardData;
import com.evtetec.core.models.payment.DateWithBorder;
import com.evtetec.core.models.payment.OneFare2OrderData;
import com.evtetec.core.models.payment.PassportData;
import com.evtetec.core.models.payment.PaymentOrderData;
import com.evtetec.core.models.payment.PaymentResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.threeten.bp.LocalDate;

/**
 * Every navigation goes through getMvpContextForNavigation, which is cast to BaseActivity whenever
 * a result is expected back.
 */
public class FlightsCustomerAndPassengersRouter extends BlockScreenRouter implements FlightsCustomerAndPassengersPresenterToRouter{

    /**
     * Shared singleton that carries the notebook selection across the round trip; the instance
     * taken in the constructor is the one read again in onActivityResult.
     */
    private final NotebookPassengersModel passengersModel ;

    public final static int REQUEST_CODE = 600;
    /**
     * Keys the caller must put in the starting bundle; getMakeOrderParams and fromDeepLink read
     * them back.
     */
    public static final String EXTRAS_KEY_FLIGHTS_MAKE_ORDER_PARAMS = "extras_key_flights_make_order_params";
    public static final String EXTRAS_KEY_FROM_DEEP_LINK = "extras_key_from_deep_link";

    public FlightsCustomerAndPassengersRouter(MvpContext mvpContext, Bundle extras) {
        super(mvpContext, extras);

        // getInstance gives the shared instance, so the notebook screen sees whatever openNotebook
        // writes into it.
        passengersModel = NotebookPassengersModel.getInstance();
    }

    @Override
    public final FlightsMakeOrderParams getMakeOrderParams() {
        // Bundle.getSerializable returns null when the key is absent, and startPaymentStepActivity
        // dereferences the result, so these params must be present before the payment step.
        return (FlightsMakeOrderParams) getExtras().getSerializable(EXTRAS_KEY_FLIGHTS_MAKE_ORDER_PARAMS);
    }

    @Override
    public final boolean fromDeepLink() {
        // Bundle.getBoolean returns false when the key is missing, so a caller that never sets the
        // flag is treated as not coming from a deep link.
        return getExtras().getBoolean(EXTRAS_KEY_FROM_DEEP_LINK);
    }


    @Override
    public void startTicketDetailsActivity(FlightsMakeOrderData ticketDetailsData) {
        // Started with plain startActivity, so the fare details screen reports nothing back to
        // onActivityResult.
        Intent intent = new Intent(getMvpContextForNavigation(), FareDetailsActivity.class);
        intent.putExtra("extras_key_fare_data", ticketDetailsData.fare());
        intent.putExtra("extras_key_variants", ticketDetailsData.getSelectedVariants());
        intent.putExtra("extras_key_request_id", ticketDetailsData.request().synonymId());
        intent.putExtra("extras_key_has_bonus_flight", ticketDetailsData.hasBonusFlight());
        getMvpContextForNavigation().startActivity(intent);
    }

    @Override
    public void openNotebook(ArrayList<PersonData> newPassengers,
                             ArrayList<PersonData> notebookPassengers,
                             PassengersCountersData countedPassengers,
                             HashMap<String, String> selectedPassports,
                             HashMap<String, BonusCardForAirCompanyData> selectedBonusCards,
                             ArrayList<CodeNameData> allowedAirCompaniesForBonusCards,
                             boolean isMiddleNameRule, HashMap<String, String> passengersMiddleName, boolean getIsPytonRule) {

        // The intent carries no extras; all input goes through passengersModel.
        Intent intent = new Intent(getMvpContextForNavigation(), NotebookFlightsActivity.class);

        // Java assignment stores references, so the notebook screen works on the same list and map
        // objects the presenter passed in, not on copies.
        passengersModel.newPassengers = newPassengers;
        passengersModel.notebookPassengers = notebookPassengers;
        passengersModel.counters = countedPassengers;
        passengersModel.passengerSelectedPassports = selectedPassports;
        passengersModel.passengerSelectedBonusCards = selectedBonusCards;
        passengersModel.allowedAirCompaniesFordBonusCards = allowedAirCompaniesForBonusCards;
        passengersModel.isMiddleNameRule = isMiddleNameRule;
        passengersModel.middleNamesForPassengers = passengersMiddleName;
        // This flag is also what getIsPytonRule returns later.
        passengersModel.getIsPytonRule = getIsPytonRule;

        ((BaseActivity) getMvpContextForNavigation()).startActivityForResult(intent, NotebookFlightsRouter.REQUEST_CODE);

    }

    @Override
    public final void addNewPassenger(boolean getIsPytonRule) {
        // No passenger extra is set, so the details screen opens without passenger data.
        Bundle extras = new Bundle();
        extras.putBoolean("extras_key_is_new_passenger", true);
        extras.putBoolean("extras_key_is_pyton", getIsPytonRule);
        startPassengerActivity(extras);

    }

    @Override
    public final void updateNewPassenger(PersonData passenger, boolean getIsPytonRule) {

        // This method and updateNotebookPassenger differ only in the new-passenger flag;
        // onActivityResult reads that key from the result to choose between the new-passenger and
        // notebook-passenger handlers.
        Bundle updateParams = new Bundle();
        updateParams.putSerializable("extras_key_passenger", passenger);
        updateParams.putBoolean("extras_key_is_pyton", getIsPytonRule);
        updateParams.putBoolean("extras_key_is_new_passenger", true);

        startPassengerActivity(updateParams);
    }

    @Override
    public void updateNewPassengerWithPassport(PersonData passenger, String passportIdForSelect,  boolean getIsPytonRule, boolean isNewPassenger) {
        Bundle updateParams = new Bundle();
        updateParams.putSerializable("extras_key_passenger", passenger);
        updateParams.putBoolean("extras_key_is_new_passenger", isNewPassenger);
        updateParams.putString("extras_key_passenger_passport_id", passportIdForSelect);
        updateParams.putBoolean("extras_key_is_pyton", getIsPytonRule);
        startPassengerActivity(updateParams);
    }

    @Override
    public final void updateNotebookPassenger(PersonData passenger, boolean getIsPytonRule) {
        Bundle updateParams = new Bundle();
        updateParams.putBoolean("extras_key_is_pyton", getIsPytonRule);
        updateParams.putSerializable("extras_key_passenger", passenger);
        updateParams.putBoolean("extras_key_is_new_passenger", false);

        startPassengerActivity(updateParams);

    }

    /**
     * Every passenger edit goes through this launcher, so all of their results arrive under
     * NotebookDetailsActivity.REQUEST_CODE.
     */
    private void startPassengerActivity(Bundle extras) {
        Intent intent = new Intent(getMvpContextForNavigation(), NotebookDetailsActivity.class);
        intent.putExtras(extras);
        ((BaseActivity) getMvpContextForNavigation()).startActivityForResult(intent, NotebookDetailsActivity.REQUEST_CODE);
    }

    @Override
    public void showValidateErrors(ValidateResultBean validateResultBean, ArrayList<PersonData> selectedPassengers,  HashMap<String, String> selectedPassportsForPassengers) {
        // A RESULT_OK from this screen makes onActivityResult call
        // confirmContinueWithValidationErrors.
        Intent intent = new Intent(getMvpContextForNavigation(), ValidateErrorsForFlightsCustomerAndPassengersActivity.class);
        intent.putExtra("extras_key_validate_info", validateResultBean);
        intent.putExtra("extras_key_selected_passengers", selectedPassengers);
        intent.putExtra("extras_key_selected_passports_for_passengers", selectedPassportsForPassengers);

        ((BaseActivity) getMvpContextForNavigation()).startActivityForResult(intent, ValidateErrorsForFlightsCustomerAndPassengersActivity.REQUEST_CODE);
    }


    /**
     * With the deep-link flag set, the caller gets a restart-search result; otherwise the screen
     * closes with no result. Both closeViewDueError and the additional-services back path end up
     * here.
     */
    private void returnToSearchResults(){
        if (getExtras().getBoolean(EXTRAS_KEY_FROM_DEEP_LINK, false)) {
            backAndRestartSearch();
        } else {
            returnWithoutResult();
        }
    }

    @Override
    public boolean getIsPytonRule() {
        return passengersModel.getIsPytonRule;
    }

    @Override
    public void closeViewDueError() {
        returnToSearchResults();
    }

    @Override
    public final void backAndRestartSearch() {
        // The caller of this step sees extras_restart_search set to true in the returned intent.
        Intent intent = new Intent();
        intent.putExtra("extras_restart_search", true);
        returnWithResult(intent);
    }

    @Override
    public void onActivityResult(
            int requestCode, int resultCode, Intent data,
            RouterToPresenter presenter) {
        // Only RESULT_OK results enter the switch; any other result code skips straight to the
        // trailing edit check.
        if (resultCode == Activity.RESULT_OK) {
                switch (requestCode) {
                case ValidateErrorsForFlightsCustomerAndPassengersActivity.REQUEST_CODE:
                    ((FlightsCustomerAndPassengersRouterToPresenter) presenter).confirmContinueWithValidationErrors();
                    break;
                case FlightsAdditionalServicesRouter.REQUEST_CODE:
                    // The checks run in order, so if the result holds both the insurance-error key
                    // and the restart key, the payment step wins. On the insurance-error path,
                    // payment starts from the make-order data, contact details and passengers that
                    // the additional services screen sent back.
                    if(data.getExtras().containsKey("extras_key_no_available_insurance_error")) {
                        startPaymentStepActivity((FlightsMakeOrderData) data.getExtras().getSerializable("extras_key_flights_make_order_data"),
                                data.getExtras().getString("extras_key_email"),
                                (PhoneData) data.getExtras().getSerializable("extras_key_phone"),
                                (ArrayList<PersonData>) data.getExtras().getSerializable("extras_key_selected_passengers"),
                                (ArrayList<CodeNameData>) data.getExtras().getSerializable("extras_key_allowed_air_companies_for_bonus_cards"));
                    } else if (data.getExtras().containsKey("extras_key_restart_search")) {
                        backAndRestartSearch();
                    } else if (data.getExtras().containsKey("extras_key_back_to_search_result")) {
                        returnToSearchResults();
                    }
                    break;

                case NotebookFlightsRouter.REQUEST_CODE:
                    // These are read back from the singleton because the notebook screen may have
                    // replaced the fields; the allowed airline list and the middle-name rule are
                    // not passed back to the presenter.
                    ArrayList<PersonData> newPassengers = passengersModel.newPassengers ;
                    ArrayList<PersonData> notebookPassengers = passengersModel.notebookPassengers;
                    PassengersCountersData counters = passengersModel.counters;
                    HashMap<String, String> selectedPassports = passengersModel.passengerSelectedPassports;
                    HashMap<String, BonusCardForAirCompanyData> selectedBonusCards = passengersModel.passengerSelectedBonusCards;
                    HashMap<String, String> passengerDetailsMiddleNames = passengersModel.middleNamesForPassengers;

                    ((FlightsCustomerAndPassengersRouterToPresenter) presenter).saveSelectionFromNotebook(newPassengers,
                            notebookPassengers, counters, selectedPassports, selectedBonusCards, passengerDetailsMiddleNames);

                    break;
                case NotebookDetailsActivity.REQUEST_CODE:
                    // getBooleanExtra defaults to false, so a result without this key is handled
                    // as a notebook passenger.
                    boolean isNewPassenger = data.getBooleanExtra("extras_key_is_new_passenger", false);
                    // An updated passenger takes precedence over a deletion; a passenger key whose
                    // value is null leads to neither a save nor a delete.
                    if (data.getExtras().containsKey("extras_key_passenger")) {
                        PersonData updatedPassenger = (PersonData) data.getExtras().getSerializable("extras_key_passenger");
                        if (updatedPassenger != null) {
                            if (isNewPassenger) {
                                ((FlightsCustomerAndPassengersRouterToPresenter) presenter).saveUpdatedNewPassenger(updatedPassenger);
                            } else {
                                ((FlightsCustomerAndPassengersRouterToPresenter) presenter).saveUpdatedNotebookPassenger(updatedPassenger);
                            }
                        }
                    } else if (data.getExtras().containsKey("extras_key_deleted_passenger_id")) {
                        String passengerId = data.getExtras().getString("extras_key_deleted_passenger_id");
                        if (isNewPassenger) {
                            ((FlightsCustomerAndPassengersRouterToPresenter) presenter).deleteNewPassenger(passengerId);
                        } else {
                            ((FlightsCustomerAndPassengersRouterToPresenter) presenter).deleteNotebookPassenger(passengerId);
                        }
                    }
                    break;
                case RequestAndResultCodes.PAYMENT_RESULT_CODE:
                    // The outcome is chosen in a fixed order: no result object, or back-to-search,
                    // restarts the search; a cart id wins over an order id; if neither is set, the
                    // orders list opens. For example, a result carrying both a cart id and an
                    // order id goes to redirectToOrderByCartId.
                    PaymentResult pr = (PaymentResult) data.getSerializableExtra("payment_result");
                    if (pr == null) {
                        backAndRestartSearch();
                    } else if (pr.isBackToSearch()) {
                        backAndRestartSearch();
                    } else if (pr.getCartId() != null) {
                        redirectToOrderByCartId(pr.getCartId());
                    } else if (pr.getOrderId() != null) {
                        redirectToOrderByOrderId(pr.getOrderId());
                    } else {
                        moveToOrders();
                    }
                    break;
                default:
                    // Request codes not handled here are passed to BlockScreenRouter.
                    super.onActivityResult(requestCode, resultCode, data, presenter);
                    break;
            }
        }

        // The passenger screen may report an edited passenger regardless of the result code
        if (requestCode == NotebookDetailsActivity.REQUEST_CODE
                && data != null
                && data.getExtras()!= null
                && data.getExtras().containsKey("extra_key_pyton_edit")){
            // The edited passenger is unselected in the presenter.
            PersonData passenger = (PersonData) data.getExtras().getSerializable("extra_key_pyton_edit");
            ((FlightsCustomerAndPassengersRouterToPresenter) presenter).unselectPytonPassenger(passenger);
        }
    }

    @Override
    public void startAdditionalServicesStepActivity(FlightsMakeOrderData makeOrderData, String email, PhoneData phone, ArrayList<PersonData> selectedPassengers, ArrayList<CodeNameData> allowedAirCompaniesForBonusCards, AdditionalServicesAvailabilityData additionalServicesAvailability) {
        // The make-order params from this step's own extras are forwarded, so the payment step can
        // later be started from the additional services result with the same data.
        Intent intent = new Intent(getMvpContextForNavigation(), FlightsAdditionalServicesActivity.class);
        intent.putExtra("extras_key_email", email);
        intent.putExtra("extras_key_phone", phone);
        intent.putExtra(EXTRAS_KEY_FLIGHTS_MAKE_ORDER_PARAMS, getMakeOrderParams());
        intent.putExtra("extras_key_flights_make_order_data", makeOrderData);
        intent.putExtra("extras_key_email", email);
        intent.putExtra("extras_key_phone", phone);
        intent.putExtra("extras_key_selected_passengers", selectedPassengers);
        intent.putExtra("extras_key_allowed_air_companies_for_bonus_cards", allowedAirCompaniesForBonusCards);
        intent.putExtra("extras_key_additional_services_data", additionalServicesAvailability);

        ((BaseActivity) getMvpContextForNavigation()).startActivityForResult(intent, FlightsAdditionalServicesRouter.REQUEST_CODE);
    }


    @Override
    public void startPaymentStepActivity(FlightsMakeOrderData makeOrderData, String email, PhoneData phone,
                                         ArrayList<PersonData> selectedPassengers, ArrayList<CodeNameData> allowedAirCompaniesForBonusCards) {
        Intent intent = new Intent(getMvpContextForNavigation(), PaymentActivity.class);
        FlightsMakeOrderParams params = getMakeOrderParams();
        // The fare request is built from the request synonym id, the fare id from fare families,
        // the variant ids and the user's search currency; the last two arguments are passed
        // exactly as shown.
        OneFare2OrderData data = new OneFare2OrderData(params.getRequestSynonymId(),
                params.getFareIdFromFareFamilies(), params.getVariantIds(),
                Currency.getUserSearchCurrencyString(),
                false, "V10");
        List<com.evtetec.core.models.payment.PersonData> persons = new ArrayList<>();
        // One core PersonData is built per selected passenger, in the same order as
        // selectedPassengers.
        for (PersonData pd : selectedPassengers) {
            List<PassportData> passports = new ArrayList<>();
            // Each passport's validity and issue date holders are dereferenced without checks, so
            // every passport needs both.
            for (com.evtetec.android.refactor.model.passenger.PassportData passport : pd.getPassportsList()) {
                DateWithBorder validityDate = new DateWithBorder(passport.getValidityDate().date(), DateWithBorder.BordersType.DOCUMENT_VALIDITY);
                DateWithBorder issueDate = new DateWithBorder(passport.getIssueDate().date(), DateWithBorder.BordersType.DOCUMENT_ISSUE);
                // The conversion matches the enum by constant name, so both enums need a constant
                // with the same name or valueOf throws IllegalArgumentException; the gender
                // conversion below follows the same rule.
                PassportData.DocumentType dt = PassportData.DocumentType.valueOf(passport.getType().name());
                passports.add(new PassportData(passport.getId(), passport.getNumber(), passport.getCountry(), validityDate, issueDate, passport.getIssueCity(), dt));
            }

            List<BonusCardData> bonusCards = new ArrayList<>();
            for (com.evtetec.android.refactor.model.passenger.BonusCardData cd : pd.getBonusCardsList()) {
                bonusCards.add(new BonusCardData(cd.getId(), cd.getNumber(), cd.getAirlineCode()));
            }
            Gender gender = Gender.valueOf(pd.getGender().name());
            String phoneNumber = null;
            String countryCode = null;
            String numericCode = null;
            LocalDate date = null;

            // Each try catches the NullPointerException from a missing phone or birth-date holder
            // and leaves that field null. For example, a passenger with no phone object gets a
            // core PhoneData whose number, country code and numeric code are all null.
            try {
                if (pd.getPhone().number() != null) phoneNumber = pd.getPhone().number();
            } catch (NullPointerException ignored) {
            }
            try {
                if (pd.getPhone().countryCode() != null) countryCode = pd.getPhone().countryCode();
            } catch (NullPointerException ignored) {
            }
            try {
                if (pd.getPhone().numericCode() != null) numericCode = pd.getPhone().numericCode();
            } catch (NullPointerException ignored) {
            }
            try {
                if (pd.getBirthDate().date() != null) date = pd.getBirthDate().date();
            } catch (NullPointerException ignored) {
            }

            com.evtetec.core.models.payment.PhoneData passengerPhone = new com.evtetec.core.models.payment.PhoneData(
                    phoneNumber,
                    countryCode,
                    numericCode);

            // The birth date is wrapped even when it stayed null.
            DateWithBorder birthDate = new DateWithBorder(date, DateWithBorder.BordersType.BIRTH_DATE);
            com.evtetec.core.models.payment.PersonData persData = new com.evtetec.core.models.payment.PersonData(pd.getId(), pd.getFirstName(),
                    pd.getLastName(), gender, birthDate, pd.getMiddleName(),
                    passports, bonusCards, pd.getFirstPassenger(), passengerPhone, pd.getCityCode());

            persons.add(persData);
        }
        // This local airCompanies list holds airline codes and is separate from the passports list
        // inside the loop.
        List<com.evtetec.core.models.payment.CodeNameData> airCompanies = new ArrayList<>();
        // Each allowed airline becomes a core code/name pair; the list itself must be non-null.
        for (CodeNameData cd : allowedAirCompaniesForBonusCards) {
            airCompanies.add(new com.evtetec.core.models.payment.CodeNameData(cd.code(), cd.name()));
        }
        // The order-level contact phone comes from the phone argument, which must be non-null; its
        // fields are copied as they are.
        com.evtetec.core.models.payment.PhoneData pd = new com.evtetec.core.models.payment.PhoneData(phone.number(), phone.countryCode(), phone.numericCode());
        // The last two constructor arguments are null as passed. Along with the converted order,
        // the app-side objects are attached under the same keys that the additional services
        // result uses.
        intent.putExtra("key_payment_order_extra", new PaymentOrderData(data, persons, airCompanies, pd, email, null, null));
        intent.putExtra("extras_key_flights_make_order_data", makeOrderData);
        intent.putExtra("extras_key_selected_passengers", selectedPassengers);
        intent.putExtra("extras_key_allowed_air_companies_for_bonus_cards", allowedAirCompaniesForBonusCards);
        intent.putExtra("extras_key_email", email);
        // Here the phone goes as one string, the country value followed directly by the number
        // with no separator, whereas the additional services step receives the PhoneData object.
        intent.putExtra("extras_key_phone", phone.country() + phone.number());

        ((BaseActivity) getMvpContextForNavigation()).startActivityForResult(intent, RequestAndResultCodes.PAYMENT_RESULT_CODE);
    }

    public void redirectToOrderByOrderId(String orderId) {
        FlightsOrderParams params = new FlightsOrderParams();
        params.addOrderId(orderId);
        // The order-id path sets the ThankYouPageFlights request type; the cart-id path below
        // leaves the request type unset.
        params.setRequestType(FlightsOrderParams.RequestType.ThankYouPageFlights);
        Bundle args = new Bundle();
        args.putSerializable("extras_key_flight_order_params", params);
        moveToOrder(args);
    }

    public void redirectToOrderByCartId(String cartId) {
        FlightsOrderParams params = new FlightsOrderParams();
        params.setCartId(cartId);
        Bundle args = new Bundle();
        args.putSerializable("extras_key_flight_order_params", params);
        moveToOrder(args);
    }

    private void moveToOrder(Bundle args) {
        // This screen is closed first, then the main activity restarts with the order params in
        // its bundle.
        returnWithoutResult();
        CommonUtils.restartMainActivityWithBundle(getMvpContextForNavigation(), args);
    }

    private void moveToOrders() {
        // Used when the payment result has no cart id and no order id and does not ask to go back
        // to search.
        returnWithoutResult();
        CommonUtils.restartMainActivityToOrders(getMvpContextForNavigation());
    }
}
