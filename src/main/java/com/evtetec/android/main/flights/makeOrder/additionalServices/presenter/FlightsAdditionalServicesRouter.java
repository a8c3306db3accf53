/*
 * Collects the flight order, selected passengers and extra services handed to this screen as
 * extras, and opens the policy, policy holder and payment screens from them. For payment,
 * startPaymentActivity copies each passenger from the app's passenger model into the payment
 * module's model. getParams then fills two lists in step: serviceInfoItems, which is used to price
 * the services, and orderDetailParams, which carries the service order. Both go to the payment
 * screen in one PaymentOrderData. onActivityResult reads the policy holder and payment results and
 * either hands the data to the presenter, returns to search, or restarts the main screen on an
 * order or the order list.
 */
package com.evtetec.android.main.flights.makeOrder.additionalServices.presenter;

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
import com.evtetec.android.common.utils.Environment;
import com.evtetec.core.common.utils.SerializedPair;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.additionalServices.data.AdditionalServicesAvailabilityData;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;
import com.evtetec.android.main.additionalServices.insurances.beans.PolicyHolderData;
import com.evtetec.android.main.additionalServices.onlineCheckIn.OnlineCheckInBean;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceSportType;
import com.evtetec.android.main.beans.PhoneData;
import com.evtetec.android.main.beans.ServiceKeyType;
import com.evtetec.android.main.flights.makeOrder.additionalServices.interfaces.FlightsAdditionalServicesPresenterToRouter;
import com.evtetec.android.main.flights.makeOrder.additionalServices.interfaces.FlightsAdditionalServicesRouterToPresenter;
import com.evtetec.android.main.flights.makeOrder.additionalServices.model.InsuranceForPassengerData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.FlightsMakeOrderData;
import com.evtetec.android.main.flights.makeOrder.notebook.presenter.NotebookPassengersModel;
import com.evtetec.android.main.terms.InsurancePolicyActivity;
import com.evtetec.android.main.terms.OnlineCheckInInfoActivity;
import com.evtetec.android.main.terms.TravelInsurancePolicyActivity;
import com.evtetec.android.network.requests.params.FlightsOrderParams;
import com.evtetec.android.refactor.model.passenger.PersonData;
import com.evtetec.android.refactor.presentation.notebook.policyholder.PolicyHolderAc;
import com.evtetec.android.ui.payment.PaymentActivity;
import com.evtetec.core.beans.account.Gender;
import com.evtetec.core.beans.payment.params.AlfaStra;
import com.evtetec.core.beans.payment.params.AncillaryServices;
import com.evtetec.core.beans.payment.params.AviaAncillaryDetails;
import com.evtetec.core.beans.payment.params.AviaAncillaryItem;
import com.evtetec.core.beans.payment.params.AviaAncillaryItemParams;
import com.evtetec.core.beans.payment.params.AviaDetails;
import com.evtetec.core.beans.payment.params.AviaItem;
import com.evtetec.core.beans.payment.params.BaggageService;
import com.evtetec.core.beans.payment.params.CalculatePriceParams;
import com.evtetec.core.beans.payment.params.Coverage;
import com.evtetec.core.beans.payment.params.Insurance;
import com.evtetec.core.beans.payment.params.InsuranceDetails;
import com.evtetec.core.beans.payment.params.InsuranceItem;
import com.evtetec.core.beans.payment.params.InsuranceItemDetailsParams;
import com.evtetec.core.beans.payment.params.InsuranceItemParams;
import com.evtetec.core.beans.payment.params.Insured;
import com.evtetec.core.beans.payment.params.InsuredParams;
import com.evtetec.core.beans.payment.params.Offer;
import com.evtetec.core.beans.payment.params.OnlineCheckinDetails;
import com.evtetec.core.beans.payment.params.OnlineCheckinItem;
import com.evtetec.core.beans.payment.params.OnlineCheckinItemParams;
import com.evtetec.core.beans.payment.params.OrderDetailParams;
import com.evtetec.core.beans.payment.params.Passenger;
import com.evtetec.core.beans.payment.params.PhoneParams;
import com.evtetec.core.beans.payment.params.PolicyHolderParams;
import com.evtetec.core.beans.payment.params.PolicyParams;
import com.evtetec.core.beans.payment.params.ServiceInfoItem;
import com.evtetec.core.beans.payment.params.TicketRef;
import com.evtetec.core.beans.payment.params.TravelAbroadInsurance;
import com.evtetec.core.beans.payment.params.TravelAbroadInsuranceDetails;
import com.evtetec.core.beans.payment.params.TravelAbroadInsuranceDetailsParams;
import com.evtetec.core.beans.payment.params.TravelAbroadInsuranceItem;
import com.evtetec.core.beans.payment.params.TravelAbroadInsuranceItemParams;
import com.evtetec.core.models.payment.BonusCardData;
import com.evtetec.core.models.payment.CodeNameData;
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
 * getExtras, returnWithResult, returnWithoutResult and getMvpContextForNavigation are not defined
 * here and come from BlockScreenRouter.
 */
public class FlightsAdditionalServicesRouter extends BlockScreenRouter implements FlightsAdditionalServicesPresenterToRouter {

	public static final int REQUEST_CODE = 601;
	/**
	 * These extras keys are shared with the screens that open this one and with the payment
	 * screen, which gets several of them back. Renaming one breaks that exchange.
	 */
	public static final String EXTRAS_KEY_RESTART_SEARCH = "extras_key_restart_search";
	/**
	 * Set to true only by backDueNoInsurancesError, together with a copy of every incoming extra.
	 */
	public static final String EXTRAS_KEY_NO_AVAILABLE_INSURANCE_ERROR = "extras_key_no_available_insurance_error";
	public static final String EXTRAS_KEY_BACK_TO_SEARCH_RESULT = "extras_key_back_to_search_result";
	public static final String EXTRAS_KEY_FLIGHTS_MAKE_ORDER_DATA = "extras_key_flights_make_order_data";
	public static final String EXTRAS_KEY_SELECTED_PASSENGERS = "extras_key_selected_passengers";
	public static final String EXTRAS_KEY_ADDITIONAL_SERVICES_DATA = "extras_key_additional_services_data";
	public static final String EXTRAS_KEY_FLIGHTS_MAKE_ORDER_PARAMS = "extras_key_flights_make_order_params";
	public static final String EXTRAS_KEY_ALLOWED_AIR_COMPANIES_FOR_BONUS_CARDS = "extras_key_allowed_air_companies_for_bonus_cards";
	public static final String EXTRAS_KEY_EMAIL = "extras_key_email";
	public static final String EXTRAS_KEY_PHONE = "extras_key_phone";

	/**
	 * Replaced by getParams on each payment start, so it only ever holds the services of the
	 * latest attempt. It is the item list for CalculatePriceParams.
	 */
	private ArrayList<ServiceInfoItem> serviceInfoItems;
	/**
	 * The passengerSelectedPassports map is read when payment starts, not here. The reference is
	 * taken once, in the constructor, so the map's contents at that later moment decide which
	 * passport each passenger sends.
	 */
	private final NotebookPassengersModel.PresenterStateModel presenterStateModel;
	/**
	 * Built in step with serviceInfoItems, but it gets no plain flight item, only the extra
	 * services. It is passed as is into PaymentOrderData.
	 */
	private ArrayList<OrderDetailParams> orderDetailParams = new ArrayList<>();

	/**
	 * The extras bundle given here is the source for every getter below. The state model reference
	 * is fixed for the router's lifetime.
	 */
	public FlightsAdditionalServicesRouter(MvpContext mvpContext, Bundle extras) {

		super(mvpContext, extras);
		serviceInfoItems = new ArrayList<>();
		presenterStateModel = NotebookPassengersModel.getPresenterStateModelInstance();
	}

	/**
	 * Like the getters below, this reads a Serializable extra and casts it. A missing key gives
	 * null, and the code that uses these values dereferences them without checking.
	 */
	@Override
	public FlightsMakeOrderData getFlightsMakeOrderData() {
		return (FlightsMakeOrderData) getExtras().getSerializable(EXTRAS_KEY_FLIGHTS_MAKE_ORDER_DATA);
	}

	@Override
	public final PhoneData getPhone() {
		return (PhoneData) getExtras().getSerializable(EXTRAS_KEY_PHONE);
	}

	@Override
	public final ArrayList<PersonData> getSelectedPassengers() {
		return (ArrayList<PersonData>) getExtras().getSerializable(EXTRAS_KEY_SELECTED_PASSENGERS);
	}

	@Override
	public final AdditionalServicesAvailabilityData getAdditionalServices() {
		return (AdditionalServicesAvailabilityData) getExtras().getSerializable(EXTRAS_KEY_ADDITIONAL_SERVICES_DATA);
	}

	/**
	 * All incoming extras are copied into the result, along with the flag. This lets the caller
	 * restore its order data without keeping its own copy.
	 */
	@Override
	public final void backDueNoInsurancesError() {

		Intent intent = new Intent();
		intent.putExtra(EXTRAS_KEY_NO_AVAILABLE_INSURANCE_ERROR, true);
		intent.putExtras(getExtras());
		returnWithResult(intent);
	}

	/**
	 * Opened with startActivity, so no result comes back to onActivityResult.
	 */
	@Override
	public final void startInsurancePolicyActivity(InsurancePackageName packageName) {

		Intent intent = new Intent(getMvpContextForNavigation(), InsurancePolicyActivity.class);
		intent.putExtra("extra_package_type", packageName);
		getMvpContextForNavigation().startActivity(intent);
	}

	/**
	 * Takes the insurance class from the first travel-abroad entry of the offer. The offer must
	 * hold at least one such entry, or get(0) throws.
	 */
	@Override
	public final void startTravelInsurancePolicyActivity() {

		Intent intent = new Intent(getMvpContextForNavigation(), TravelInsurancePolicyActivity.class);
		intent.putExtra("extra_package_type", InsurancePackageName.TravelAbroadInsurance);
		intent.putExtra("class_name",
				getAdditionalServices().travelInsurancesAvailability().offer().getAlfaStra().getTravelAbroadInsurance().get(0).getInsuranceClass());
		getMvpContextForNavigation().startActivity(intent);
	}

	/**
	 * The package extra is always the OnlineCheckin constant. The whole online check-in
	 * availability object is passed under "extra_class_name".
	 */
	@Override
	public void startOnlineInfoActivity(InsurancePackageName OnlineCheckin) {

		Intent intent = new Intent(getMvpContextForNavigation(), OnlineCheckInInfoActivity.class);
		intent.putExtra("extra_package_type", InsurancePackageName.OnlineCheckin);
		intent.putExtra("extra_class_make_order", true);
		intent.putExtra("extra_class_name", getAdditionalServices().onlineCheckInAvailability());
		getMvpContextForNavigation().startActivity(intent);
	}

	/**
	 * The navigation context must be a BaseActivity for this cast to work. The edited holder comes
	 * back through onActivityResult under PolicyHolderAc.REQUEST_CODE.
	 */
	@Override
	public final void startPolicyHolderActivity(PersonData policyHolder) {
		Intent intent = new Intent(getMvpContextForNavigation(), PolicyHolderAc.class);
		intent.putExtra("extras_key_policy_holder", policyHolder);
		((BaseActivity) getMvpContextForNavigation()).startActivityForResult(intent, PolicyHolderAc.REQUEST_CODE);
	}

	/**
	 * Without extra services, all service arguments are null and the bundle is empty. getParams
	 * then adds at most the flight item, and calculatePriceParams stays null.
	 */
	@Override
	public final void startPaymentStepActivity() {

		startPaymentActivity(
				new Bundle(),
				null,
				null,
				null,
				null,
				presenterStateModel.passengerSelectedPassports
		);
	}

	/**
	 * The selections go both into the bundle, which is merged into the payment intent, and to
	 * getParams, which turns them into service items.
	 */
	@Override
	public final void startPaymentStepActivity(final ArrayList<InsuranceForPassengerData> selectedInsurances,
											   final HashMap<String, SerializedPair<LocalDate, LocalDate>> travelInsurancesDates,
											   final HashMap<String, TravelInsuranceSportType> travelInsurancesSportTypes,
											   final PolicyHolderData policyHolder) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("extras_key_insurances", selectedInsurances);
		bundle.putSerializable("extras_key_travel_insurances_dates", travelInsurancesDates);
		bundle.putSerializable("extras_key_travel_insurances_sport_types", travelInsurancesSportTypes);
		bundle.putSerializable("extras_key_policy_holder", policyHolder);
		startPaymentActivity(
				bundle,
				selectedInsurances,
				travelInsurancesDates,
				travelInsurancesSportTypes,
				policyHolder,
				presenterStateModel.passengerSelectedPassports
		);
	}

	/**
	 * passengersPassportId maps a passenger id to the id of the passport chosen for them. A
	 * passenger with no entry gets null as the wanted id.
	 */
	private void startPaymentActivity(
			final Bundle bundle,
			final ArrayList<InsuranceForPassengerData> selectedInsurances,
			final HashMap<String, SerializedPair<LocalDate, LocalDate>> travelInsurancesDates,
			final HashMap<String, TravelInsuranceSportType> travelInsurancesSportTypes,
			final PolicyHolderData policyHolder,
			final HashMap<String, String> passengersPassportId
	) {

		// The trailing false and "V10" are fixed values passed to the payment order. The currency
		// is the user's current search currency.
		final Intent intent = new Intent(getMvpContextForNavigation(), PaymentActivity.class);
		final FlightsMakeOrderData flightsMakeOrderData = getFlightsMakeOrderData();
		final OneFare2OrderData oneFare2OrderData = new OneFare2OrderData(flightsMakeOrderData.fullRequestId(),
				flightsMakeOrderData.fare().id(), flightsMakeOrderData.getSelectedVariants(), Currency.getUserSearchCurrencyString(), false, "V10");
		final List<com.evtetec.core.models.payment.PersonData> passengers = new ArrayList<>();
		// Each selected passenger becomes one payment-model PersonData with exactly one passport,
		// in the same order as the selected list.
		for (PersonData personData : getSelectedPassengers()) {
			List<PassportData> newPassports = new ArrayList<>();
			String passportId = passengersPassportId.get(personData.getId());
			com.evtetec.android.refactor.model.passenger.PassportData data = null;
			// With several passports, use the one selected for this passenger
			if (personData.getPassportsList().size() > 1) {
				// The scan does not stop at a match, so the last passport whose non-null id equals
				// the selected id wins. Passports with a null id never match.
				for (com.evtetec.android.refactor.model.passenger.PassportData passport : personData.getPassportsList()) {
					String passportIdFromPassport = passport.getId();
					if (passportIdFromPassport != null && passportIdFromPassport.equals(passportId)) {
						data = passport;
					}
				}
			} else {
				// With exactly one passport, the selection map is not read. The list must not be
				// empty, or get(0) throws.
				data = personData.getPassportsList().get(0);
			}
			// Validity, issue and birth dates are rewrapped with the border type the payment model
			// needs for each kind of date.
			DateWithBorder newValidityDate = new DateWithBorder(
					data.getValidityDate().date(),
					DateWithBorder.BordersType.DOCUMENT_VALIDITY
			);
			DateWithBorder newIssueDate = new DateWithBorder(
					data.getIssueDate().date(),
					DateWithBorder.BordersType.DOCUMENT_ISSUE
			);
			// The document type, and below it the gender, are converted by constant name. Each
			// name must exist in both enums, or valueOf throws IllegalArgumentException.
			PassportData.DocumentType newType = PassportData.DocumentType.valueOf(data.getType().name());
			newPassports.add(new PassportData(
					data.getId(),
					data.getNumber(),
					data.getCountry(),
					newValidityDate,
					newIssueDate,
					data.getIssueCity(),
					newType
			));
			// Bonus cards are copied one for one. An empty list gives an empty list.
			List<BonusCardData> newBonusCards = new ArrayList<>();
			for (com.evtetec.android.refactor.model.passenger.BonusCardData bonusCardData : personData.getBonusCardsList()) {
				newBonusCards.add(new BonusCardData(
						bonusCardData.getId(),
						bonusCardData.getNumber(),
						bonusCardData.getAirlineCode()
				));
			}
			Gender gender = Gender.valueOf(personData.getGender().name());
			// The passenger phone is optional. When the source has none, null is passed on rather
			// than an empty phone.
			com.evtetec.core.models.payment.PhoneData newPhone = null;
			if (personData.getPhone() != null) {
				newPhone = new com.evtetec.core.models.payment.PhoneData(
						personData.getPhone().number(),
						personData.getPhone().countryCode(),
						personData.getPhone().numericCode()
				);
			}
			DateWithBorder newBirthDate = new DateWithBorder(
					personData.getBirthDate().date(),
					DateWithBorder.BordersType.BIRTH_DATE
			);
			passengers.add(
					new com.evtetec.core.models.payment.PersonData(
							personData.getId(),
							personData.getFirstName(),
							personData.getLastName(),
							gender,
							newBirthDate,
							personData.getMiddleName(),
							newPassports,
							newBonusCards,
							personData.getFirstPassenger(),
							newPhone,
							personData.getCityCode()
					)
			);
		}
		// The allowed-airlines extra must be present, because the loop below iterates it directly.
		// Each code and name pair is copied into the payment model type.
		ArrayList<com.evtetec.android.main.flights.beans.CodeNameData> bonusCardsAirCompanies = (ArrayList<com.evtetec.android.main.flights.beans.CodeNameData>) getExtras()
				.getSerializable(EXTRAS_KEY_ALLOWED_AIR_COMPANIES_FOR_BONUS_CARDS);
		final List<CodeNameData> codeNames = new ArrayList<>();
		for (com.evtetec.android.main.flights.beans.CodeNameData bonusCardsAirCompany : bonusCardsAirCompanies) {
			codeNames.add(
					new CodeNameData(
							bonusCardsAirCompany.code(),
							bonusCardsAirCompany.name()
					)
			);
		}
		// The contact phone must be present, because it is dereferenced at once. The email may be
		// null and is passed on unchanged.
		final PhoneData phone = (PhoneData) getExtras().getSerializable(EXTRAS_KEY_PHONE);
		final String email = (String) getExtras().getSerializable(EXTRAS_KEY_EMAIL);
		final com.evtetec.core.models.payment.PhoneData phoneData = new com.evtetec.core.models.payment.PhoneData(
				phone.number(),
				phone.countryCode(),
				phone.numericCode()
		);
		// This must run before PaymentOrderData is built, because it replaces both list fields
		// that are read below.
		getParams(getFlightsMakeOrderData(), selectedInsurances, travelInsurancesDates, travelInsurancesSportTypes, policyHolder);
		CalculatePriceParams calculatePriceParams = null;
		// A price calculation is attached only when some service was chosen. With none, the
		// payment order gets null even if serviceInfoItems holds the flight item.
		if (selectedInsurances != null && !selectedInsurances.isEmpty()) {
			calculatePriceParams = new CalculatePriceParams(
					serviceInfoItems,
					"JSON"
			);
		}
		// One object carries the order, converted passengers, airline codes, contact details,
		// price request and service order list. The payment screen reads it under
		// "key_payment_order_extra".
		intent.putExtra(
				"key_payment_order_extra",
				new PaymentOrderData(
						oneFare2OrderData,
						passengers,
						codeNames,
						phoneData,
						email,
						calculatePriceParams,
						orderDetailParams
				)
		);
		intent.putExtra(
				EXTRAS_KEY_FLIGHTS_MAKE_ORDER_DATA,
				getFlightsMakeOrderData()
		);
		intent.putExtra(
				EXTRAS_KEY_SELECTED_PASSENGERS,
				getSelectedPassengers()
		);
		// The raw extra is forwarded as received, not the converted codeNames list.
		intent.putExtra(
				EXTRAS_KEY_ALLOWED_AIR_COMPANIES_FOR_BONUS_CARDS,
				getExtras().getSerializable(EXTRAS_KEY_ALLOWED_AIR_COMPANIES_FOR_BONUS_CARDS)
		);
		intent.putExtra(
				EXTRAS_KEY_ADDITIONAL_SERVICES_DATA,
				getAdditionalServices()
		);
		intent.putExtra(
				EXTRAS_KEY_EMAIL,
				email
		);
		// Under the same phone key, the payment screen gets the value of numericCode() + number(),
		// not a PhoneData object as this screen received.
		intent.putExtra(
				EXTRAS_KEY_PHONE,
				phone.numericCode() + phone.number()
		);
		// Merged last, so the service selections overwrite any extra with the same key set above.
		// In the no-service variant it adds nothing.
		intent.putExtras(bundle);
		((BaseActivity) getMvpContextForNavigation()).startActivityForResult(intent, RequestAndResultCodes.PAYMENT_RESULT_CODE);
	}

	/**
	 * The caller sees the restart-search flag and no other extras.
	 */
	private void backAndRestartSearch() {

		Intent intent = new Intent();
		intent.putExtra(EXTRAS_KEY_RESTART_SEARCH, true);
		returnWithResult(intent);
	}

	/**
	 * Only RESULT_OK results are handled. Every other result code is dropped, even for request
	 * codes that the base router would handle.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data, RouterToPresenter routerToPresenter) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case PolicyHolderAc.REQUEST_CODE:
					// data and its extras must be non-null here. The presenter is told only when
					// the policy holder key is present.
					if (data.getExtras().containsKey("extras_key_policy_holder")) {
						PersonData policyHolder = (PersonData) data.getExtras().getSerializable("extras_key_policy_holder");
						((FlightsAdditionalServicesRouterToPresenter) routerToPresenter).saveUpdatedPolicyHolder(policyHolder);
					}
					break;
				case RequestAndResultCodes.PAYMENT_RESULT_CODE:
					// The checks run in order. A missing result or a back-to-search request
					// restarts search. A cart id wins over an order id. With neither, the user
					// goes to the order list.
					PaymentResult paymentResult = (PaymentResult) data.getSerializableExtra("payment_result");
					if (paymentResult == null) {
						backAndRestartSearch();
					} else if (paymentResult.isBackToSearch()) {
						backAndRestartSearch();
					} else if (paymentResult.getCartId() != null) {
						redirectToOrderByCartId(paymentResult.getCartId());
					} else if (paymentResult.getOrderId() != null) {
						redirectToOrderByOrderId(paymentResult.getOrderId());
					} else {
						moveToOrders();
					}
					break;
				default:
					super.onActivityResult(requestCode, resultCode, data, routerToPresenter);
			}
		}
	}

	/**
	 * Both lists are built from scratch on each call, so a second payment attempt does not repeat
	 * items. Each chosen service normally adds one item to each list. Online check-in adds one
	 * pair per direction.
	 */
	private void getParams(
			FlightsMakeOrderData flightsMakeOrderData,
			ArrayList<InsuranceForPassengerData> selectedInsurances, HashMap<String,
			SerializedPair<LocalDate, LocalDate>> travelInsurancesDates,
			HashMap<String, TravelInsuranceSportType> travelInsurancesSportTypes, PolicyHolderData policyHolder
	) {
		serviceInfoItems = new ArrayList<>();
		orderDetailParams = new ArrayList<>();

		// The flight item goes only into the pricing list, and only when the fare has an id. The
		// language name of the current environment is sent with it.
		if (flightsMakeOrderData.fare().id() != null) {
			AviaDetails aviaOffer = new AviaDetails(
					flightsMakeOrderData.fare().id(),
					flightsMakeOrderData.request().synonymId(),
					flightsMakeOrderData.getSelectedVariants(),
					Environment.getLanguage().name()
			);
			AviaItem aviaInsurances = new AviaItem(
					ServiceKeyType.Avia.name(),
					aviaOffer
			);
			serviceInfoItems.add(aviaInsurances);
		}
		if (selectedInsurances != null && !selectedInsurances.isEmpty()) {
			// Counts only AviaAncillary selections. For selections [Insurance, AviaAncillary,
			// TravelAbroadInsurance, AviaAncillary], the two baggage ticket refs get 0 and 1.
			int ticketRefNumber = 0;
			for (InsuranceForPassengerData insurance : selectedInsurances) {
				// Any package other than the three named ones takes this branch. It needs a
				// non-null policyHolder with a phone and old policy holder data.
				if (insurance.packageName() != InsurancePackageName.TravelAbroadInsurance
						&& insurance.packageName() != InsurancePackageName.OnlineCheckin
						&& insurance.packageName() != InsurancePackageName.AviaAncillary) {
					// The insured birth date is sent as yyyy-MM-dd. The last two fields are left
					// null.
					InsuredParams insuredParams = new InsuredParams(
							TimeAkaJava8.formatToString(insurance.insured().birthDate(), TimeAkaJava8.Parse.yyyy_dash_MM_dash_dd),
							insurance.insured().firstName(),
							insurance.insured().lastName(),
							insurance.insured().passportNumber(),
							insurance.insured().citizenship(),
							null,
							null
					);
					PhoneParams phoneParams = new PhoneParams(policyHolder.phone().countryCode(), policyHolder.phone().number(), policyHolder.phone().numericCode());
					PolicyHolderParams policyHolderParams = new PolicyHolderParams(
							policyHolder.getOldPolicyHolder().getBirthDateParams(),
							policyHolder.getOldPolicyHolder().getFirstName(),
							policyHolder.getOldPolicyHolder().getLastName(),
							policyHolder.getOldPolicyHolder().getPassportNumber(),
							policyHolder.getOldPolicyHolder().getCitizenship(),
							phoneParams
					);
					// The policy carries the rate and package by enum constant name.
					PolicyParams policyParams = new PolicyParams(
							insuredParams,
							policyHolderParams,
							insurance.rate().name(),
							insurance.packageName().name()
					);
					// Only the order variant carries the search currency. The pricing variant
					// below has no currency but does have the age type.
					InsuranceItemDetailsParams insuranceItemDetailsParams = new InsuranceItemDetailsParams(
							policyParams,
							null,
							flightsMakeOrderData.fullFareId(),
							flightsMakeOrderData.fullRequestId(),
							flightsMakeOrderData.getSelectedVariants(),
							null,
							null,
							null,
							null,
							Currency.getUserSearchCurrencyString()
					);
					InsuranceItemParams insuranceItemParams = new InsuranceItemParams(
							ServiceKeyType.Insurance.name(),
							insuranceItemDetailsParams,
							Environment.isInsuranceTest()
					);

					// The age type is sent as its upper-cased constant name. A constant named
					// Adult is sent as "ADULT".
					InsuranceDetails details = new InsuranceDetails(
							flightsMakeOrderData.fullFareId(),
							flightsMakeOrderData.fullRequestId(),
							flightsMakeOrderData.getSelectedVariants(),
							insurance.ageType().name().toUpperCase(),
							insurance.rate().name(),
							insurance.packageName().name(),
							null,
							null
					);
					InsuranceItem insuranceItem = new InsuranceItem(
							ServiceKeyType.Insurance.name(),
							details
					);
					serviceInfoItems.add(insuranceItem);
					orderDetailParams.add(insuranceItemParams);
				} else if (insurance.packageName() == InsurancePackageName.TravelAbroadInsurance) {
					Insured insured = new Insured(
							insurance.insured().firstName(),
							insurance.insured().lastName(),
							insurance.insured().passportNumber(),
							insurance.insured().citizenship(),
							TimeAkaJava8.formatToString(insurance.insured().birthDate(), TimeAkaJava8.Parse.yyyy_dash_MM_dash_dd),
							insurance.passengerNumber()
					);
					Insurance insuranceParams = new Insurance(
							TimeAkaJava8.formatToString(travelInsurancesDates.get(insurance.passengerId()).getFirst(),
									TimeAkaJava8.Format.yyyy_dash_MM_dash_dd),
							TimeAkaJava8.formatToString(travelInsurancesDates.get(insurance.passengerId()).getSecond(),
									TimeAkaJava8.Format.yyyy_dash_MM_dash_dd),
							travelInsurancesSportTypes.get(insurance.passengerId()).getTextForServer(),
							insured
					);

					// Every traveller gets a coverage copied from the one coverage of the travel
					// offer. The daily rates and zone are converted to Double and Integer.
					Coverage coverage = new Coverage(
							getAdditionalServices().travelInsurancesAvailability().offer().getCoverage().getCurrency().toString(),
							Double.valueOf(getAdditionalServices().travelInsurancesAvailability().offer().getCoverage().getDailyRate()),
							Double.valueOf(getAdditionalServices().travelInsurancesAvailability().offer().getCoverage().getDailyRateEur()),
							getAdditionalServices().travelInsurancesAvailability().offer().getCoverage().getParValue(),
							getAdditionalServices().travelInsurancesAvailability().offer().getCoverage().getSince(),
							getAdditionalServices().travelInsurancesAvailability().offer().getCoverage().getTillHi(),
							getAdditionalServices().travelInsurancesAvailability().offer().getCoverage().getTillLo(),
							Integer.valueOf(getAdditionalServices().travelInsurancesAvailability().offer().getCoverage().getZone())
					);
					ArrayList<Coverage> coverages = new ArrayList<>();
					coverages.add(coverage);
					// Risks and class come from the first travel-abroad entry of the offer, the
					// same one used by startTravelInsurancePolicyActivity.
					TravelAbroadInsurance travelInsurance = new TravelAbroadInsurance(
							coverages,
							getAdditionalServices().travelInsurancesAvailability().offer().getAlfaStra().getTravelAbroadInsurance().get(0).getRisks(),
							getAdditionalServices().travelInsurancesAvailability().offer().getAlfaStra().getTravelAbroadInsurance().get(0).getInsuranceClass()
					);
					ArrayList<TravelAbroadInsurance> insurances = new ArrayList<>();
					insurances.add(travelInsurance);
					AlfaStra alfaStra = new AlfaStra(
							insurances
					);

					// The same offer and insurance objects are shared by the pricing details and
					// the order details built below.
					Offer offer = new Offer(
							alfaStra
					);
					TravelAbroadInsuranceDetails details = new TravelAbroadInsuranceDetails(
							offer,
							insuranceParams,
							flightsMakeOrderData.fullFareId(),
							flightsMakeOrderData.fullRequestId(),
							flightsMakeOrderData.getSelectedVariants(),
							null,
							null,
							null,
							null,
							null,
							null
					);
					TravelAbroadInsuranceItem insuranceItem = new TravelAbroadInsuranceItem(
							ServiceKeyType.TravelAbroadInsurance.name(),
							details
					);

					// Built the same way as the policy holder in the first branch. Only the order
					// variant takes it; the pricing details have no holder.
					PhoneParams phoneParamsNew = new PhoneParams(policyHolder.phone().countryCode(), policyHolder.phone().number(), policyHolder.phone().numericCode());
					PolicyHolderParams policyHolderParamsNew = new PolicyHolderParams(
							policyHolder.getOldPolicyHolder().getBirthDateParams(),
							policyHolder.getOldPolicyHolder().getFirstName(),
							policyHolder.getOldPolicyHolder().getLastName(),
							policyHolder.getOldPolicyHolder().getPassportNumber(),
							policyHolder.getOldPolicyHolder().getCitizenship(),
							phoneParamsNew
					);

					TravelAbroadInsuranceDetailsParams travelAbroadInsuranceItemDetailsParams = new TravelAbroadInsuranceDetailsParams(
							offer,
							insuranceParams,
							policyHolderParamsNew,
							flightsMakeOrderData.fullFareId(),
							flightsMakeOrderData.fullRequestId(),
							flightsMakeOrderData.getSelectedVariants(),
							null,
							null,
							null,
							Currency.getUserSearchCurrencyString()
					);
					TravelAbroadInsuranceItemParams travelAbroadInsuranceItemParams = new TravelAbroadInsuranceItemParams(
							ServiceKeyType.TravelAbroadInsurance.name(),
							travelAbroadInsuranceItemDetailsParams,
							Environment.isInsuranceTest()
					);
					orderDetailParams.add(travelAbroadInsuranceItemParams);
					serviceInfoItems.add(insuranceItem);
				} else if (insurance.packageName() == InsurancePackageName.OnlineCheckin) {
					// Adds one item pair for each trip id of the current fare. With two trip ids,
					// one passenger gives two pricing items and two order items. With no trip ids,
					// nothing is added for online check-in.
					for (int i = 0; i < getAvailableDirectionsIndex().size(); i++) {
						Passenger passenger = new Passenger(
								TimeAkaJava8.formatToString(insurance.insured().birthDate(), TimeAkaJava8.Parse.yyyy_dash_MM_dash_dd),
								insurance.insured().lastName(),
								insurance.insured().firstName(),
								insurance.insured().passportNumber()
						);
						ArrayList<String> directions = new ArrayList<>();
						directions.add(getAvailableDirectionsIndex().get(i));
						// The two details differ only in the last argument. The order variant gets
						// the search currency, and the pricing variant gets null.
						OnlineCheckinDetails details = new OnlineCheckinDetails(
								directions,
								passenger,
								flightsMakeOrderData.fullFareId(),
								flightsMakeOrderData.fullRequestId(),
								flightsMakeOrderData.getSelectedVariants(),
								null,
								null,
								null,
								null,
								null
						);
						OnlineCheckinDetails onlineCheckinDetails = new OnlineCheckinDetails(
								directions,
								passenger,
								flightsMakeOrderData.fullFareId(),
								flightsMakeOrderData.fullRequestId(),
								flightsMakeOrderData.getSelectedVariants(),
								null,
								null,
								null,
								null,
								Currency.getUserSearchCurrencyString()
						);
						OnlineCheckinItem onlineCheckinItem = new OnlineCheckinItem(
								ServiceKeyType.OnlineCheckin.name(),
								details
						);

						OnlineCheckinItemParams onlineCheckinItemParams = new OnlineCheckinItemParams(
								ServiceKeyType.OnlineCheckin.name(),
								onlineCheckinDetails,
								Environment.isInsuranceTest()
						);
						serviceInfoItems.add(onlineCheckinItem);
						orderDetailParams.add(onlineCheckinItemParams);
					}
				} else if (insurance.packageName() == InsurancePackageName.AviaAncillary) {
					// Each baggage selection becomes one baggage service with a single ticket ref,
					// keyed by the selection's id and cacheId.
					TicketRef ticketRef = new TicketRef(
							ticketRefNumber,
							TimeAkaJava8.formatToString(insurance.insured().birthDate(), TimeAkaJava8.Parse.yyyy_dash_MM_dash_dd),
							insurance.insured().lastName(),
							insurance.insured().firstName(),
							insurance.insured().passportNumber(),
							insurance.insured().gender()
					);
					ticketRefNumber++;
					ArrayList<TicketRef> ticketRefs = new ArrayList<>();
					ticketRefs.add(ticketRef);
					BaggageService baggageService = new BaggageService(
							insurance.id(),
							insurance.cacheId(),
							ticketRefs
					);
					ArrayList<BaggageService> baggageServices = new ArrayList<>();
					baggageServices.add(baggageService);
					AncillaryServices ancillaryServices = new AncillaryServices(
							baggageServices
					);
					AviaAncillaryDetails details = new AviaAncillaryDetails(
							ancillaryServices,
							flightsMakeOrderData.fullFareId(),
							flightsMakeOrderData.fullRequestId(),
							flightsMakeOrderData.getSelectedVariants(),
							null,
							null,
							null,
							Currency.getUserSearchCurrencyString()
					);
					AviaAncillaryItem insuranceItem = new AviaAncillaryItem(
							ServiceKeyType.AviaAncillary.name(),
							details
					);

					// Unlike the other branches, the pricing item and the order item share one
					// details object, currency included.
					AviaAncillaryItemParams aviaAncillaryItemParams = new AviaAncillaryItemParams(
							ServiceKeyType.AviaAncillary.name(),
							details,
							Environment.isInsuranceTest()
					);
					serviceInfoItems.add(insuranceItem);
					orderDetailParams.add(aviaAncillaryItemParams);
				}
			}
		}
	}

	/**
	 * Collects trip ids from every check-in bean whose fareId equals the full fare id of the
	 * order. Order is kept and duplicates are not removed. The full fare id must be non-null,
	 * because equals is called on it.
	 */
	private ArrayList<String> getAvailableDirectionsIndex() {
		ArrayList<String> strings = new ArrayList<>();
		for (OnlineCheckInBean c : getAdditionalServices().onlineCheckInAvailability().checkInBeans()) {
			if (getFlightsMakeOrderData().fullFareId().equals(c.fareId)) {
				for (OnlineCheckInBean.AvailableDirection direction : c.availableDirections) {
					strings.addAll(direction.tripsIds);
				}
			}
		}
		return strings;
	}

	/**
	 * The thank-you page request type is set only on this path. The cart id path leaves the
	 * request type as FlightsOrderParams sets it by default.
	 */
	public void redirectToOrderByOrderId(String orderId) {
		FlightsOrderParams flightsOrderParams = new FlightsOrderParams();
		flightsOrderParams.addOrderId(orderId);
		flightsOrderParams.setRequestType(FlightsOrderParams.RequestType.ThankYouPageFlights);
		Bundle bundle = new Bundle();
		bundle.putSerializable("extras_key_flight_order_params", flightsOrderParams);
		moveToOrder(bundle);
	}

	public void redirectToOrderByCartId(String cartId) {
		FlightsOrderParams flightsOrderParams = new FlightsOrderParams();
		flightsOrderParams.setCartId(cartId);
		Bundle bundle = new Bundle();
		bundle.putSerializable("extras_key_flight_order_params", flightsOrderParams);
		moveToOrder(bundle);
	}

	/**
	 * This screen is closed without a result before the main activity restarts with the order
	 * params under "extras_key_flight_order_params".
	 */
	private void moveToOrder(Bundle bundle) {
		returnWithoutResult();
		CommonUtils.restartMainActivityWithBundle(getMvpContextForNavigation(), bundle);
	}

	/**
	 * Same closing step as moveToOrder, but the main activity is restarted on the order list with
	 * no order params.
	 */
	private void moveToOrders() {
		returnWithoutResult();
		CommonUtils.restartMainActivityToOrders(getMvpContextForNavigation());
	}
}
