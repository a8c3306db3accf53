/*
 * Builds the payment step of a flight order: from a FlightsMakeOrderData it works out which
 * processing categories can be offered, which pricing variants each category shows and which one
 * is selected, and hands these to the presenter. updateAllDataFromNetwork drives the loading
 * chain: corporator profile when needed, then fare info. When insurances are held, a price
 * recalculation follows, and its results in additionalServicesPricingVariants replace the base
 * variants of most categories. The presenter passes its current choice back on each call:
 * category, chosen multi-currency variants, currency and cash variant id. The available-pay-system
 * response can add GPay or SBP to the shared category set. Selected state survives through
 * onSaveState and onRestoreSavedState.
 */
package com.evtetec.android.main.flights.makeOrder.payment.model;

import android.os.Bundle;

import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.basepages.mvp.auth.AuthModel;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.core.common.utils.SerializedPair;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.developer.DevActivity;
import com.evtetec.android.main.account.profile.beans.ProfileCorporatorBean;
import com.evtetec.android.main.additionalServices.data.AdditionalServicesAvailabilityData;
import com.evtetec.android.main.additionalServices.onlineCheckIn.OnlineCheckInBean;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceSportType;
import com.evtetec.android.main.beans.status.PricingVariantError;
import com.evtetec.android.main.flights.beans.PricingVariantData;
import com.evtetec.android.main.flights.makeOrder.additionalServices.model.InsuranceForPassengerData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.FlightsMakeOrderData;
import com.evtetec.android.main.flights.makeOrder.payment.interfaces.FlightsPaymentModelToPresenter;
import com.evtetec.android.main.flights.makeOrder.payment.interfaces.FlightsPaymentPresenterToModel;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.AvailablePaySystemData;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.MultiCurrencyAdditionalInfo;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.MultiCurrencyInterface;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.ProcessingCategory;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.TokenPaySystem;
import com.evtetec.android.main.googlePay.GoogleConstants;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerDeserialization;
import com.evtetec.android.network.mvp.VolleyHelper;
import com.evtetec.android.network.mvp.requests.AvailablePaySystemRequest;
import com.evtetec.android.network.mvp.requests.CalculatePriceRequest;
import com.evtetec.android.network.mvp.requests.ChangePromoCodeStateRequest;
import com.evtetec.android.network.mvp.requests.FlightsMakeOrderRequest;
import com.evtetec.android.network.mvp.requests.ProfileCorporatorRequest;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.errors.AvailablePaySystemForTokenError;
import com.evtetec.android.network.parser.errors.CalculatePriceError;
import com.evtetec.android.network.parser.errors.FlightsMakeOrderError;
import com.evtetec.android.network.parser.errors.ProfileError;
import com.evtetec.android.network.parser.errors.PromoCodeError;
import com.evtetec.android.network.requests.params.AvailablePaySystemParams;
import com.evtetec.android.network.requests.params.CalculatePriceCorporatorParams;
import com.evtetec.android.network.requests.params.CalculatePriceParams;
import com.evtetec.android.network.requests.params.CalculatePricePhysicParams;
import com.evtetec.android.network.requests.params.FlightsMakeOrderParams;
import com.evtetec.android.network.requests.params.FlightsPromoCodeParams;
import com.evtetec.core.beans.paymentCard.PaymentCardBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.threeten.bp.LocalDate;

public class FlightsPaymentModel extends AuthModel implements FlightsPaymentPresenterToModel {

	/**
	 * Returned as the model tag, which also tags every request except flightsMakeOrderRequest
	 * (that one takes the requestTag passed to initRequestsForModel).
	 */
	private static final String TAG = "FlightsPaymentModel";
	@Override
	public String getModelTag() {
		return TAG;
	}

	/**
	 * Bundle keys written in onSaveState and read back in onRestoreSavedState; the four values
	 * must stay distinct and unchanged between the two calls.
	 */
	private static final String EXTRAS_KEY_CORPORATOR_PROFILE = "extras_key_corporator_profile";
	private static final String EXTRAS_KEY_MAKE_ORDER_DATA = "extras_key_make_order_data";
	private static final String EXTRAS_KEY_ADDITIONAL_SERVICES_PRICING_VARIANTS = "extras_key_additional_services_pricing_variants";
	private static final String EXTRAS_KEY_INSURANCES = "extras_key_model_notebook_passengers";

	/**
	 * Sent unchanged with every fare info request, so each reload asks for the same fare.
	 */
	private final FlightsMakeOrderParams fareParams;
	/**
	 * Read only while building price-recalculation params (online check-in directions and the
	 * travel insurance offer); the short constructor leaves it null.
	 */
	private final AdditionalServicesAvailabilityData additionalServices;
	/**
	 * Passed straight into the price-recalculation params together with
	 * travelInsurancesSportTypes.
	 */
	private final HashMap<String, SerializedPair<LocalDate, LocalDate>> travelInsurancesDates;
	private final HashMap<String, TravelInsuranceSportType> travelInsurancesSportTypes;

	private ProfileCorporatorRequest profileCorporatorRequest;
	private FlightsMakeOrderRequest flightsMakeOrderRequest;
	private ChangePromoCodeStateRequest promoCodeRequest;
	private CalculatePriceRequest calculatePriceRequest;
	private AvailablePaySystemRequest paySystemRequest;


	private ProfileCorporatorBean corporatorProfile;

	/**
	 * Ordered by ProcessingCategory's natural order because it is a TreeSet, so the fallback in
	 * getDefaultSelectedProcessingCategory takes the first category in that order. The same set
	 * object is given to the presenter and later grows in place when the pay-system response adds
	 * GPay or SBP.
	 */
	private final Set<ProcessingCategory> availableCategories;
	/**
	 * A non-null list means the order carries additional services: it makes fare loads trigger a
	 * price recalculation and limits the default multi-currency choice to variants that work with
	 * additional services. Confirm-step data gets it for every category except Cash.
	 */
	private ArrayList<InsuranceForPassengerData> insurances;

	private final boolean isPhysic;
	private FlightsMakeOrderData flightsMakeOrderData;
	/**
	 * Recalculated variants keyed by category; a present key makes that category show these lists
	 * instead of the base ones. The Card key serves Card, GPay and SberPay. Cash never reads it.
	 * Filled only by the calculate-price response and emptied when insurances are removed.
	 */
	private final HashMap<ProcessingCategory, ArrayList<PricingVariantData>> additionalServicesPricingVariants
			= new HashMap<>();

	/**
	 * Starts empty; the pay-system response stores its tag here, and the object is handed to the
	 * confirm step as is.
	 */
	private TokenPaySystem currentPaySystem;


	/**
	 * isPhysic is read from the session once, here. The presenter already gets
	 * setAvailableCategories during construction, so it must be ready for calls before the
	 * constructor returns. flightsMakeOrderData must be non-null, because its processing-variant
	 * keys seed the category set.
	 */
	public FlightsPaymentModel(FlightsPaymentModelToPresenter presenter
			, FlightsMakeOrderParams fareParams
			, FlightsMakeOrderData flightsMakeOrderData
			, final AdditionalServicesAvailabilityData additionalServices
			, final ArrayList<InsuranceForPassengerData> insurances
			, final HashMap<String, SerializedPair<LocalDate, LocalDate>> travelInsurancesDates
			, final HashMap<String, TravelInsuranceSportType> travelInsurancesSportTypes) {
		super(presenter);
		this.isPhysic = SessionManager.getIsPhysic();
		this.fareParams = fareParams;

		this.flightsMakeOrderData = flightsMakeOrderData;
		this.additionalServices = additionalServices;
		this.insurances = insurances;
		this.travelInsurancesDates = travelInsurancesDates;
		this.travelInsurancesSportTypes = travelInsurancesSportTypes;
		// A copy of the key set, so adding or removing categories never touches the
		// processingVariants map itself.
		this.availableCategories = new TreeSet<>(flightsMakeOrderData.processingVariants().keySet());

		// Has to run before the set is handed to the presenter, so SBP is never offered without a
		// usable variant.
		filterSBPCategory();

		getPresenter().setAvailableCategories(availableCategories);

		currentPaySystem = new TokenPaySystem();
	}

	/**
	 * Passes null for additional services, insurances, dates and sport types. With insurances
	 * null, a fare response never leads into requestPricesForInsurances, which would need
	 * additionalServices.
	 */
	public FlightsPaymentModel(FlightsPaymentModelToPresenter presenter
			, FlightsMakeOrderParams fareParams
			, FlightsMakeOrderData flightsMakeOrderData) {
		this(presenter, fareParams, flightsMakeOrderData
				, null, null, null, null);
	}

	/**
	 * Removes, in place inside flightsMakeOrderData, every SBP variant that carries at least one
	 * error, then drops the SBP category if nothing is left. Example: [A without errors, B with
	 * one error] becomes [A] and SBP stays; [B] alone becomes [] and SBP is removed. The cast
	 * assumes the stored list is an ArrayList.
	 */
	private void filterSBPCategory() {
		ArrayList<PricingVariantData> list = (ArrayList<PricingVariantData>) flightsMakeOrderData.processingVariants().get(ProcessingCategory.SBP);
		if(list != null && list.size() > 0){
			Iterator<PricingVariantData> iterator = list.iterator();
			while (iterator.hasNext()) {
				PricingVariantData item = iterator.next();
				if(item.errors() != null && item.errors().size() > 0){
					iterator.remove();
				}
			}
		}
		// Also covers the case where the data has no SBP entry at all.
		if(list == null || list.size() == 0){
			availableCategories.remove(ProcessingCategory.SBP);
		}
	}

	@Override
	public FlightsPaymentModelToPresenter getPresenter() {
		return (FlightsPaymentModelToPresenter) super.getPresenter();
	}

	/**
	 * Only these four fields are written; the final fields, availableCategories and
	 * currentPaySystem are not part of the bundle.
	 */
	@Override
	public void onSaveState(Bundle outState) {
		super.onSaveState(outState);
		outState.putSerializable(EXTRAS_KEY_CORPORATOR_PROFILE, corporatorProfile);
		outState.putSerializable(EXTRAS_KEY_MAKE_ORDER_DATA, flightsMakeOrderData);
		outState.putSerializable(EXTRAS_KEY_ADDITIONAL_SERVICES_PRICING_VARIANTS, additionalServicesPricingVariants);
		outState.putSerializable(EXTRAS_KEY_INSURANCES, insurances);
	}

	/**
	 * The pricing-variants map is final, so it is refilled with clear and putAll rather than
	 * reassigned; putAll needs a non-null map under that key, which onSaveState always writes
	 * because the field is never null.
	 */
	@Override
	public void onRestoreSavedState(Bundle savedInstanceState) {
		super.onRestoreSavedState(savedInstanceState);
		corporatorProfile = (ProfileCorporatorBean) savedInstanceState.getSerializable(EXTRAS_KEY_CORPORATOR_PROFILE);
		flightsMakeOrderData = (FlightsMakeOrderData) savedInstanceState.getSerializable(EXTRAS_KEY_MAKE_ORDER_DATA);
		additionalServicesPricingVariants.clear();
		additionalServicesPricingVariants.putAll((HashMap<ProcessingCategory, ArrayList<PricingVariantData>>)
						savedInstanceState.getSerializable(EXTRAS_KEY_ADDITIONAL_SERVICES_PRICING_VARIANTS));
		insurances = (ArrayList<InsuranceForPassengerData>) savedInstanceState.getSerializable(EXTRAS_KEY_INSURANCES);
	}

	/**
	 * A null set tells the presenter that the fare has no multi-currency variants.
	 */
	private synchronized void sendUpdateSelectedMultiCurrencyPricingVariantsToPresenter(final HashSet<MultiCurrencyInterface> selectedMultiCurrencyPricingVariants) {
		getPresenter().onUpdateSelectedMultiCurrencyPrisingVariants(selectedMultiCurrencyPricingVariants);
	}

	private void sendErrorLoadDataToPresenter(final int errorMessage) {
		getPresenter().onErrorLoadData(errorMessage);
	}

	/**
	 * For each category it picks a variant list and a selected index, then calls that category's
	 * presenter callback with promo codes, categories and bonus points. The index is the first
	 * variant whose currency equals selectedCurrency, or 0. Example: [RUB, USD] with USD gives 1;
	 * with a currency not in the list it gives 0. The Card flag for recalculated prices is passed
	 * for every category except SBP, which has its own.
	 */
	private synchronized void sentPaymentDataToPresenter(final ProcessingCategory selectedCategory, final HashSet<MultiCurrencyInterface> selectedMultiCurrencyPricingVariants
			, final Currency selectedCurrency, final String idAdditionalServicesPricingVariant) {

		boolean hasAdditionalServicesForCard = additionalServicesPricingVariants.get(ProcessingCategory.Card) != null;
		boolean hasAdditionalServicesForSBP = additionalServicesPricingVariants.get(ProcessingCategory.SBP) != null;

		switch (selectedCategory) {
			case Card: {
				ArrayList<PricingVariantData> pricingVariantList = getPricingVariantsForCard(selectedMultiCurrencyPricingVariants,
						hasAdditionalServicesForCard, selectedCategory);
				int selectedPosition = getSelectedPricePositionForCurrency(pricingVariantList, selectedCurrency);

				getPresenter().onGetPaymentDataForCard(flightsMakeOrderData.promoCodes(), availableCategories
						, pricingVariantList
						, flightsMakeOrderData.multiCurrencyVariants(), selectedPosition
						, flightsMakeOrderData.fare().getBonusPointsForUser()
						, hasAdditionalServicesForCard);
				break;
			}
			// GPay takes the Card variant list, so it lists the same variants and prices as Card.
			case GPay: {
				ArrayList<PricingVariantData> pricingVariantList = getPricingVariantsForCard(selectedMultiCurrencyPricingVariants,
						hasAdditionalServicesForCard, ProcessingCategory.Card);
				int selectedPosition = getSelectedPricePositionForCurrency(pricingVariantList, selectedCurrency);

				getPresenter().onGetPaymentDataForGPay(flightsMakeOrderData.promoCodes(), availableCategories
						, pricingVariantList
						, flightsMakeOrderData.multiCurrencyVariants(), selectedPosition
						, flightsMakeOrderData.fare().getBonusPointsForUser()
						, hasAdditionalServicesForCard);
				break;
			}
			// SberPay reads its own base variants but switches to the recalculated Card list when
			// one exists.
			case SberPay: {
				ArrayList<PricingVariantData> pricingVariantList = getPricingVariantsForCard(selectedMultiCurrencyPricingVariants,
						hasAdditionalServicesForCard, selectedCategory);
				int selectedPosition = getSelectedPricePositionForCurrency(pricingVariantList, selectedCurrency);

				getPresenter().onGetPaymentDataForSberPay(flightsMakeOrderData.promoCodes(), availableCategories
						, pricingVariantList
						, flightsMakeOrderData.multiCurrencyVariants(), selectedPosition
						, flightsMakeOrderData.fare().getBonusPointsForUser()
						, hasAdditionalServicesForCard);
				break;
			}
			case SBP: {
				ArrayList<PricingVariantData> pricingVariantList = getPricingVariantsForSbp(selectedMultiCurrencyPricingVariants,
						hasAdditionalServicesForSBP, ProcessingCategory.SBP);
				int selectedPosition = getSelectedPricePositionForCurrency(pricingVariantList, selectedCurrency);

				getPresenter().onGetPaymentDataForSBP(flightsMakeOrderData.promoCodes(), availableCategories
						, pricingVariantList
						, flightsMakeOrderData.multiCurrencyVariants(), selectedPosition
						, flightsMakeOrderData.fare().getBonusPointsForUser()
						, hasAdditionalServicesForSBP);
				break;
			}

			case Booking: {
				int selectedPosition = getSelectedPricePositionForCurrency(getPricingVariantsForBooking(), selectedCurrency);

				getPresenter().onGetPaymentDataForBooking(flightsMakeOrderData.promoCodes(), availableCategories
						, getPricingVariantsForBooking(), selectedPosition, flightsMakeOrderData.fare().getBonusPointsForUser()
						, hasAdditionalServicesForCard);
				break;
			}
			// Deposit shows one variant and no index; the corporator profile goes along with it.
			case Deposit: {
				getPresenter().onGetPaymentDataForDeposit(flightsMakeOrderData.promoCodes(), availableCategories
						, getPricingVariantForDeposit(), flightsMakeOrderData.fare().getBonusPointsForUser(), corporatorProfile
						, hasAdditionalServicesForCard);
				break;
			}
			// Cash selects by variant id instead of by currency; a null id means the first
			// variant.
			case Cash: {
				ArrayList<PricingVariantData> pricingVariantList = getPricingVariantsForCash();
				PricingVariantData selectedPricingVariant = getSelectedPricingVariantForCash(pricingVariantList, idAdditionalServicesPricingVariant);

				getPresenter().onGetPaymentDataForCash(flightsMakeOrderData.promoCodes(), availableCategories
						, pricingVariantList, selectedPricingVariant, flightsMakeOrderData.fare().getBonusPointsForUser()
						, hasAdditionalServicesForCard);
				break;
			}
			// Any other category sends nothing to the presenter.
			default:
				break;
		}
	}

	private void sendNotifyPaymentDataChangedToPresenter() {
		getPresenter().notifyPaymentDataChanged();
	}

	private void sendCalculatePriceErrorToPresenter() {
		getPresenter().onCalculatePriceError();
	}

	private void sendPromoCodeErrorToPresenter(final int errorMessage) {
		getPresenter().onGetPromoCodeError(errorMessage);
	}

	private void notifyPromoCodeAdded() {
		getPresenter().onPromoCodeAdded();
	}

	private void sendMaxBonusPointsToPresenter(final int maxBonusPoints) {
		getPresenter().onGetMaxBonusPoints(maxBonusPoints);
	}

	/**
	 * Insurance is flagged when the variant's cancel or fly insurance value is positive; travel
	 * insurance is flagged separately in the same way.
	 */
	private void sendDataForTermsToPresenter(final PricingVariantData selectedPricingVariant) {
		String fullRequestId = flightsMakeOrderData.request().synonymId();
		String fullFareId = flightsMakeOrderData.fare().id();
		Currency currency = selectedPricingVariant.currency();
		boolean hasInsurance = selectedPricingVariant.cancelInsurances() > 0
				|| selectedPricingVariant.flyInsurances() > 0;
		boolean hasTravelInsurance = selectedPricingVariant.travelInsurances() > 0;

		getPresenter().onGetDataForTerms(fullRequestId, fullFareId, currency, hasInsurance, hasTravelInsurance);
	}

	private void sendDataForConfirmStepToPresenter(FlightsMakeOrderData flightsMakeOrderData
			, ArrayList<InsuranceForPassengerData> insurances
			, final PricingVariantData selectedPricingVariant
			, TokenPaySystem currentPaySystem) {
		getPresenter().onGetDataForConfirmStep(flightsMakeOrderData, insurances, selectedPricingVariant, currentPaySystem);
	}

	/*Default process*/
	@Override
	public ProcessingCategory getDefaultSelectedProcessingCategory() {
		if (isPhysic) {
			if (availableCategories.contains(ProcessingCategory.GPay)) {
				return ProcessingCategory.GPay;
			} else {
				return availableCategories.iterator().next();
			}
		} else {
			if (availableCategories.contains(ProcessingCategory.Deposit)) {
				return ProcessingCategory.Deposit;
			} else {
				return availableCategories.iterator().next();
			}
		}
	}

	@Override
	public ArrayList<PaymentCardBean> getSavedCreditCards() {
		return (ArrayList<PaymentCardBean>) DatabaseFactory.INSTANCE.getList(PaymentCardBean.class);
	}

	@Override
	public void updateDefaultSelectedMultiCurrencyPricingVariants() {
		HashSet<MultiCurrencyInterface> selectedMultiCurrencyPricingVariants = null;
		if(flightsMakeOrderData.multiCurrencyVariants().size() > 0){
			selectedMultiCurrencyPricingVariants = new HashSet<>();
			boolean hasAdditionalServices = insurances != null;
			for (Map.Entry<Currency, ArrayList<SerializedPair<MultiCurrencyInterface, PricingVariantData>>> item : flightsMakeOrderData.multiCurrencyVariants().entrySet()) {
				for (SerializedPair<MultiCurrencyInterface, PricingVariantData> subItem : item.getValue()) {
					MultiCurrencyInterface pricingVariantData = subItem.getFirst();
					if(!hasAdditionalServices){
						selectedMultiCurrencyPricingVariants.add(pricingVariantData);
						break;
					}else {
						if(pricingVariantData.isWorkingWithAdditionalServices()){
							selectedMultiCurrencyPricingVariants.add(pricingVariantData);
							break;
						}
					}
				}

			}

		}
		sendUpdateSelectedMultiCurrencyPricingVariantsToPresenter(selectedMultiCurrencyPricingVariants);
	}

	@Override
	public void getAvailablePaySystem() {
		String paySystemTag;
		String currencyPaySystem;
		if(SessionManager.getIsPhysic()) {
			paySystemTag = flightsMakeOrderData.processingVariants().get(ProcessingCategory.Card).get(Currency.getUserSearchCurrency().getComparePriority()).paySystemTag();
			currencyPaySystem = flightsMakeOrderData.processingVariants().get(ProcessingCategory.Card).get(Currency.getUserSearchCurrency().getComparePriority()).currency().name();
		} else {
			currencyPaySystem = flightsMakeOrderData.processingVariants().get(ProcessingCategory.Card).get(0).currency().name();
			paySystemTag = flightsMakeOrderData.processingVariants().get(ProcessingCategory.Deposit).get(0).paySystemTag();
		}
		requestAvailablePaySystem(paySystemTag, currencyPaySystem);
	}

	@Override
	public void getPaymentData(final ProcessingCategory selectedCategory, final HashSet<MultiCurrencyInterface> selectedMultiCurrencyPricingVariants
			, final Currency selectedCurrency, final String idAdditionalServicesPricingVariant) {
		sentPaymentDataToPresenter(selectedCategory, selectedMultiCurrencyPricingVariants, selectedCurrency, idAdditionalServicesPricingVariant);
	}

	@Override
	public void updateAllDataFromNetwork() {
		if (isPhysic || isCorporatorDepositLoaded()) {
			requestFareInfo();
		} else {
			requestCorporatorProfile();
		}
	}

	@Override
	public void addNewPromoCode(final String promoCode) {
		requestAddPromoCode(promoCode);
	}


	@Override
	public void removePromoCode(String removingPromoCode) {
		requestDeletePromoCode(removingPromoCode);
	}

	@Override
	public synchronized void removeInsurancesFromOrder() {
		insurances = null;
		additionalServicesPricingVariants.clear();

		updateDefaultSelectedMultiCurrencyPricingVariants();

		sendNotifyPaymentDataChangedToPresenter();
	}

	@Override
	public void getMaxBonusPoints() {
		ArrayList<PricingVariantData> cardPricingVariants = (ArrayList<PricingVariantData>) flightsMakeOrderData.processingVariants().get(ProcessingCategory.Card);
		int maxBonuses = -1;
		if (cardPricingVariants != null) {
			for (PricingVariantData variant : cardPricingVariants) {
				if (variant.currency() == Currency.RUB) {
					maxBonuses = variant.totalPrice() - variant.commission();
					break;
				}
			}
		}
		sendMaxBonusPointsToPresenter(maxBonuses);
	}

	@Override
	public void saveCreditCard(PaymentCardBean creditCard) {
		DatabaseFactory.INSTANCE.insert(creditCard, PaymentCardBean.class);
	}

	@Override
	public void setErrorToCurrentPricingVariantForTest(final PricingVariantError error, final ProcessingCategory selectedCategory
			, final HashSet<MultiCurrencyInterface> selectedMultiCurrencyPricingVariants, final Currency selectedCurrency
			, final String idAdditionalServicesPricingVariants) {
		PricingVariantData selectedPricingVariant = getSelectedPricingVariant(selectedCategory, selectedMultiCurrencyPricingVariants
				, selectedCurrency, idAdditionalServicesPricingVariants);
		selectedPricingVariant.errors().clear();
		if (error != null) {
			selectedPricingVariant.errors().add(error);
		}
		getPaymentData(selectedCategory, selectedMultiCurrencyPricingVariants, selectedCurrency, idAdditionalServicesPricingVariants);
	}

	@Override
	public void getDataForTerms(final ProcessingCategory selectedCategory, final HashSet<MultiCurrencyInterface> selectedMultiCurrencyPricingVariants
			, final Currency selectedCurrency, final String idAdditionalServicesPricingVariants) {
		sendDataForTermsToPresenter(getSelectedPricingVariant(selectedCategory, selectedMultiCurrencyPricingVariants, selectedCurrency, idAdditionalServicesPricingVariants));
	}


	@Override
	public boolean hasErrorInSelectedPricingVariant(final ProcessingCategory selectedCategory
			, final HashSet<MultiCurrencyInterface> selectedMultiCurrencyPricingVariants, final Currency selectedCurrency
			, final String idAdditionalServicesPricingVariants) {
		boolean needAuthorization = selectedCategory == ProcessingCategory.Booking
				&& !SessionManager.hasDataForAuth();
		PricingVariantData selectedPricingVariant = getSelectedPricingVariant(selectedCategory, selectedMultiCurrencyPricingVariants, selectedCurrency, idAdditionalServicesPricingVariants);
		return needAuthorization || !selectedPricingVariant.errors().isEmpty();
	}

	@Override
	public void getSelectedDataForConfirm(final ProcessingCategory selectedCategory, final HashSet<MultiCurrencyInterface> selectedMultiCurrencyPricingVariants
			, final Currency selectedCurrency, final String idAdditionalServicesPricingVariants) {

		// The same selection rules as the payment screen decide which variant the confirm step
		// receives.
		PricingVariantData selectedPricingVariant = getSelectedPricingVariant(selectedCategory, selectedMultiCurrencyPricingVariants
				, selectedCurrency, idAdditionalServicesPricingVariants);

		ArrayList<InsuranceForPassengerData> insurances = null;
		// Cash orders go to the confirm step without insurances.
		if(selectedCategory != ProcessingCategory.Cash){
			insurances = this.insurances;
		}

		if(selectedCategory == ProcessingCategory.Card){
			if(selectedPricingVariant.currency() != Currency.getUserSearchCurrency()){
				String change = "from " + Currency.getUserSearchCurrencyString() + " to " +selectedPricingVariant.currency().name();
			}
			if(insurances == null
					&& selectedPricingVariant.currency() == MultiCurrencyAdditionalInfo.Sirena.getCurrency()
					&& flightsMakeOrderData.multiCurrencyVariants().containsKey(MultiCurrencyAdditionalInfo.Sirena.getCurrency())){

				ArrayList<SerializedPair<MultiCurrencyInterface, PricingVariantData>> list = flightsMakeOrderData.multiCurrencyVariants().get(MultiCurrencyAdditionalInfo.Sirena.getCurrency());
				boolean hasCurrent = false;
				for (SerializedPair<MultiCurrencyInterface, PricingVariantData> item: list) {
					if(item.getFirst() == MultiCurrencyAdditionalInfo.Sirena){
						hasCurrent = true;
						break;
					}
				}
				if(hasCurrent){
					if(selectedMultiCurrencyPricingVariants != null){
						if(selectedMultiCurrencyPricingVariants.contains(MultiCurrencyAdditionalInfo.Sirena)){
						}
					}
				}
			}
		}

		sendDataForConfirmStepToPresenter(flightsMakeOrderData, insurances, selectedPricingVariant, currentPaySystem);
	}



	/*TOOLS*/

	private ArrayList<PricingVariantData> getPricingVariantsForCard(final HashSet<MultiCurrencyInterface> selectedMultiCurrencyPricingVariants
			, final boolean hasAdditionalServices, ProcessingCategory category) {
		ArrayList<PricingVariantData> pricingVariantList;
		if (hasAdditionalServices) {
			pricingVariantList = additionalServicesPricingVariants.get(ProcessingCategory.Card);
			for (PricingVariantData variantData:pricingVariantList) {
				if(variantData.errors() != null && variantData.errors().size() > 0){
					// Iterates over a copy of the errors so removing from the live list does not
					// break the loop.
					for (PricingVariantError error:new ArrayList<>(variantData.errors())) {
						if(error.equals(PricingVariantError.OnlyDirectBuyAllowed) || error.equals(PricingVariantError.TimeLimitTooClose)){
							variantData.errors().remove(error);
						}
					}
				}
			}
		} else {
			pricingVariantList = new ArrayList<>();
			for (PricingVariantData item : flightsMakeOrderData.processingVariants().get(category)) {
				Currency variantCurrency = item.currency();
				if(flightsMakeOrderData.multiCurrencyVariants().containsKey(variantCurrency)){
					for (SerializedPair<MultiCurrencyInterface, PricingVariantData> subItem : flightsMakeOrderData.multiCurrencyVariants().get(variantCurrency)) {
						// The selected set is non-null here, because
						// updateDefaultSelectedMultiCurrencyPricingVariants builds one whenever
						// the multi-currency map has entries.
						if(selectedMultiCurrencyPricingVariants.contains(subItem.getFirst())){
							pricingVariantList.add(subItem.getSecond());
						}
					}
				}else {
					pricingVariantList.add(item);
				}
			}
		}
		return pricingVariantList;
	}

	/**
	 * Without recalculated prices it returns at most one variant: the first SBP variant tagged
	 * QrCodePay, or an empty list when none has that tag. With them it returns the stored SBP list
	 * after removing ReasonForUnavailability from each variant in place.
	 */
	private ArrayList<PricingVariantData> getPricingVariantsForSbp(final HashSet<MultiCurrencyInterface> selectedMultiCurrencyPricingVariants
			, final boolean hasAdditionalServices, ProcessingCategory category) {
		ArrayList<PricingVariantData> pricingVariantList;
		if (!hasAdditionalServices) {
			pricingVariantList = new ArrayList<>();
			for (PricingVariantData item : flightsMakeOrderData.processingVariants().get(ProcessingCategory.SBP)) {
				if(item.paySystemTag().equals("QrCodePay")) {
					pricingVariantList.add(item);
					break;
				}
			}
		} else {
			pricingVariantList = additionalServicesPricingVariants.get(ProcessingCategory.SBP);
			for (PricingVariantData variantData:pricingVariantList) {
				if(variantData.errors() != null && variantData.errors().size() > 0){
					for (PricingVariantError error:new ArrayList<>(variantData.errors())) {
						if(error.equals(PricingVariantError.ReasonForUnavailability)){
							variantData.errors().remove(error);
						}
					}
				}
			}
		}
		return pricingVariantList;
	}

	/**
	 * Without recalculated prices it returns at most one variant: the first Card variant tagged
	 * BankCardRub. With them it returns the stored Card list after removing the same two errors as
	 * the Card path.
	 */
	private ArrayList<PricingVariantData> getPricingVariantsForGPay(final HashSet<MultiCurrencyInterface> selectedMultiCurrencyPricingVariants
			, final boolean hasAdditionalServices) {
		ArrayList<PricingVariantData> pricingVariantList;
		if (!hasAdditionalServices) {
			pricingVariantList = new ArrayList<>();
			for (PricingVariantData item : flightsMakeOrderData.processingVariants().get(ProcessingCategory.Card)) {
				if(item.paySystemTag().equals("BankCardRub")) {
					pricingVariantList.add(item);
					break;
				}
			}
		} else {
			pricingVariantList = additionalServicesPricingVariants.get(ProcessingCategory.Card);
			for (PricingVariantData variantData:pricingVariantList) {
				if(variantData.errors() != null && variantData.errors().size() > 0){
					for (PricingVariantError error:new ArrayList<>(variantData.errors())) {
						if(error.equals(PricingVariantError.OnlyDirectBuyAllowed) || error.equals(PricingVariantError.TimeLimitTooClose)){
							variantData.errors().remove(error);
						}
					}
				}
			}
		}
		return pricingVariantList;
	}

	private int getSelectedPricePositionForCurrency(final ArrayList<PricingVariantData> pricingVariantList
			, final Currency selectedCurrency) {
		int selectedPosition = 0;
		for (int i = 0; i < pricingVariantList.size(); i++) {
			PricingVariantData item = pricingVariantList.get(i);
			if (item.currency() == selectedCurrency) {
				selectedPosition = i;
				break;
			}
		}
		return selectedPosition;
	}

	/**
	 * A null id falls back to the first variant's id, so an empty list then throws
	 * IndexOutOfBoundsException. An id that matches no variant returns null.
	 */
	private PricingVariantData getSelectedPricingVariantForCash(final ArrayList<PricingVariantData> pricingVariantList, String selectedId) {
		if (selectedId == null) {
			selectedId = pricingVariantList.get(0).id();
		}
		for (PricingVariantData item : pricingVariantList) {
			if (item.id().equals(selectedId)) {
				return item;
			}
		}
		return null;
	}

	private ArrayList<PricingVariantData> getPricingVariantsForCash() {
		return (ArrayList<PricingVariantData>) flightsMakeOrderData.processingVariants().get(ProcessingCategory.Cash);
	}

	/**
	 * With recalculated prices it strips OnlyDirectBuyAllowed and TimeLimitTooClose from every
	 * Deposit variant and returns the first; otherwise it returns the first base Deposit variant.
	 */
	private PricingVariantData getPricingVariantForDeposit() {
		if (additionalServicesPricingVariants.get(ProcessingCategory.Deposit) != null) {
			ArrayList<PricingVariantData> variantData = additionalServicesPricingVariants.get(ProcessingCategory.Deposit);
			for (PricingVariantData item:variantData) {
				if(item.errors() != null && item.errors().size() > 0){
					for (PricingVariantError error : new ArrayList<>(item.errors())) {
						if(error.equals(PricingVariantError.OnlyDirectBuyAllowed) || error.equals(PricingVariantError.TimeLimitTooClose)){
							item.errors().remove(error);
						}
					}
				}
			}
			return variantData.get(0);
		} else {
			return flightsMakeOrderData.processingVariants().get(ProcessingCategory.Deposit).get(0);
		}
	}

	/**
	 * Booking works the other way round from the other categories. When recalculated prices exist,
	 * the first base Booking variant carrying OnlyDirectBuyAllowed or TimeLimitTooClose has all
	 * its errors copied onto every recalculated variant, so they stay blocked. The recalculated
	 * list is then returned; without it the base list is returned.
	 */
	private ArrayList<PricingVariantData> getPricingVariantsForBooking() {
		if(additionalServicesPricingVariants.get(ProcessingCategory.Booking) != null){
			ArrayList<PricingVariantData> basicVariantData = (ArrayList<PricingVariantData>) flightsMakeOrderData.processingVariants().get(ProcessingCategory.Booking);
			ArrayList<PricingVariantData> additionalServicesVariant = additionalServicesPricingVariants.get(ProcessingCategory.Booking);
			for (PricingVariantData basic:basicVariantData) {
				if(basic.errors() != null && basic.errors().size() > 0){
					if(basic.errors().contains(PricingVariantError.OnlyDirectBuyAllowed)
							|| basic.errors().contains(PricingVariantError.TimeLimitTooClose)){

						for (PricingVariantData additional:additionalServicesVariant) {
							additional.errors().addAll(basic.errors());
						}
						break;
					}
				}
			}

			return additionalServicesPricingVariants.get(ProcessingCategory.Booking);
		}
		return (ArrayList<PricingVariantData>) flightsMakeOrderData.processingVariants().get(ProcessingCategory.Booking);
	}

	/**
	 * Resolves the single variant the user has chosen. The rules follow sentPaymentDataToPresenter
	 * except for GPay, which here uses getPricingVariantsForGPay and always looks for RUB whatever
	 * selectedCurrency is. An empty list makes get(0) throw, and an unknown category returns null.
	 */
	private PricingVariantData getSelectedPricingVariant(final ProcessingCategory selectedCategory
			, final HashSet<MultiCurrencyInterface> selectedMultiCurrencyPricingVariants
			, final Currency selectedCurrency, final String idAdditionalServicesPricingVariant) {
		switch (selectedCategory) {
			// SberPay shares the Card branch and passes its own category on to
			// getPricingVariantsForCard.
			case SberPay:
			case Card: {
				boolean hasAdditionalServicesForCard = additionalServicesPricingVariants.get(ProcessingCategory.Card) != null;
				ArrayList<PricingVariantData> pricingVariantList = getPricingVariantsForCard(selectedMultiCurrencyPricingVariants, hasAdditionalServicesForCard,
						selectedCategory);
				int selectedPosition = getSelectedPricePositionForCurrency(pricingVariantList, selectedCurrency);
				return pricingVariantList.get(selectedPosition);
			}
			case SBP: {
				boolean hasAdditionalServicesForSBP = additionalServicesPricingVariants.get(ProcessingCategory.SBP) != null;
				ArrayList<PricingVariantData> pricingVariantList = getPricingVariantsForSbp(selectedMultiCurrencyPricingVariants, hasAdditionalServicesForSBP,
						ProcessingCategory.SBP);
				int selectedPosition = getSelectedPricePositionForCurrency(pricingVariantList, selectedCurrency);
				return pricingVariantList.get(selectedPosition);
			}
			case GPay: {
				boolean hasAdditionalServicesForCard = additionalServicesPricingVariants.get(ProcessingCategory.Card) != null;
				ArrayList<PricingVariantData> pricingVariantList = getPricingVariantsForGPay(selectedMultiCurrencyPricingVariants, hasAdditionalServicesForCard);
				int selectedPosition = getSelectedPricePositionForCurrency(pricingVariantList, Currency.RUB);
				return pricingVariantList.get(selectedPosition);
			}
			case Booking: {
				ArrayList<PricingVariantData> pricingVariantList = getPricingVariantsForBooking();
				int selectedPosition = getSelectedPricePositionForCurrency(pricingVariantList, selectedCurrency);
				return pricingVariantList.get(selectedPosition);
			}
			case Deposit: {
				return getPricingVariantForDeposit();
			}
			case Cash: {
				ArrayList<PricingVariantData> pricingVariantList = getPricingVariantsForCash();
				return getSelectedPricingVariantForCash(pricingVariantList, idAdditionalServicesPricingVariant);
			}
			default:
				return null;
		}
	}

	/**
	 * When the given developer flag is set and no profile is held yet, the first stored
	 * ProfileCorporatorBean is used, so no profile request is needed.
	 */
	private boolean isCorporatorDepositLoaded() {
		if(DevActivity.isDevFlagSet("dev_mock_not_update_flights_entity_profile")) {
			if(corporatorProfile == null && DatabaseFactory.INSTANCE.getList(ProfileCorporatorBean.class).size() > 0) {
				corporatorProfile = DatabaseFactory.INSTANCE.getObjectFirst(ProfileCorporatorBean.class);
			}
		}
		return corporatorProfile != null;
	}

	/*REQUESTS*/
	@Override
	protected void initRequestsForModel(final String requestTag) {
		super.initRequestsForModel(requestTag);
		profileCorporatorRequest = VolleyHelper.INSTANCE.getProfileCorporatorRequest(getModelTag());
		flightsMakeOrderRequest = VolleyHelper.INSTANCE.getFlightsMakeOrderRequest(requestTag);
		promoCodeRequest = VolleyHelper.INSTANCE.getChangeFlightsPromoCodeStateRequest(getModelTag());
		calculatePriceRequest = VolleyHelper.INSTANCE.getCalculatePriceRequest(getModelTag());
		paySystemRequest = VolleyHelper.INSTANCE.availablePaySystemRequest(getModelTag());
	}

	@Override
	protected void addListenersToRequests() {
		super.addListenersToRequests();

		// A profile success immediately continues with fare info, which keeps the
		// profile-then-fare order that the corporator price params rely on.
		addListenerToRequest(profileCorporatorRequest, new OnResponseListenerDeserialization<ProfileCorporatorBean, ProfileError>() {
			@Override
			public void onSuccess(final ProfileCorporatorBean response) {
				corporatorProfile = response;
				requestFareInfo();
			}

			@Override
			public void onDataError(final BaseDeserializerError<ProfileError> error) {
				sendErrorLoadDataToPresenter(error.getErrorMessage());
			}

			@Override
			public void onNetworkError(final NetworkError error) {
				// Auth errors are not passed to the repeat handling here.
				if (error != NetworkError.AuthError) {
					onRepeatableNetworkError(error, profileCorporatorRequest.getRequestTag());
				}
			}
		});

		addListenerToRequest(flightsMakeOrderRequest, new OnResponseListenerDeserialization<FlightsMakeOrderData, FlightsMakeOrderError>() {
			// Replaces the whole order data and chooses multi-currency defaults again. With
			// insurances held, the request stays open until the price recalculation reports back;
			// otherwise the presenter reloads and the request ends here.
			@Override
			public synchronized void onSuccess(final FlightsMakeOrderData response) {
				flightsMakeOrderData = response;
				updateDefaultSelectedMultiCurrencyPricingVariants();
				boolean hasSavedServices = insurances != null;
				if(hasSavedServices){
					requestPricesForInsurances();
				}else {
					sendNotifyPaymentDataChangedToPresenter();
					notifyRequestFinished();
				}
			}

			@Override
			public void onDataError(final BaseDeserializerError<FlightsMakeOrderError> error) {
				sendErrorLoadDataToPresenter(error.getErrorMessage());
			}

			@Override
			public void onNetworkError(final NetworkError error) {
				onRepeatableNetworkError(error, flightsMakeOrderRequest.getRequestTag());
			}
		});

		addListenerToRequest(promoCodeRequest, new OnResponseListenerDeserialization<FlightsPromoCodeParams.RequestType, PromoCodeError>() {
			// Both adding and deleting reload fare info, so promo codes and prices come from the
			// server. Only an add is reported to the presenter.
			@Override
			public void onSuccess(final FlightsPromoCodeParams.RequestType requestType) {
				if (requestType == FlightsPromoCodeParams.RequestType.AddNewToFare) {
					notifyPromoCodeAdded();
				}
				requestFareInfo();
			}

			@Override
			public void onDataError(final BaseDeserializerError<PromoCodeError> error) {
				sendPromoCodeErrorToPresenter(error.getErrorMessage());
				notifyRequestFinished();
			}

			@Override
			public void onNetworkError(final NetworkError error) {
				onRepeatableNetworkError(error, promoCodeRequest.getRequestTag(), getPresenter().getDialogTagCancelRetryPromoCode());
			}
		});

		// A successful recalculation replaces every stored category list at once. A data error
		// leaves the previous lists in place and only reports the failure.
		addListenerToRequest(calculatePriceRequest, new OnResponseListenerDeserialization<HashMap<ProcessingCategory
				, ArrayList<PricingVariantData>>, CalculatePriceError>() {
			@Override
			public void onSuccess(final HashMap<ProcessingCategory, ArrayList<PricingVariantData>> response) {
				additionalServicesPricingVariants.clear();
				additionalServicesPricingVariants.putAll(response);

				sendNotifyPaymentDataChangedToPresenter();
				notifyRequestFinished();
			}

			@Override
			public void onDataError(final BaseDeserializerError<CalculatePriceError> error) {
				sendCalculatePriceErrorToPresenter();
				notifyRequestFinished();
			}

			@Override
			public void onNetworkError(final NetworkError error) {
				onRepeatableNetworkError(error, calculatePriceRequest.getRequestTag(), getPresenter().getDialogTagCancelRetryCalculatePrice());
			}
		});

		addListenerToRequest(paySystemRequest, new OnResponseListenerDeserialization<AvailablePaySystemData, AvailablePaySystemForTokenError>() {
			// The returned tag is always stored on currentPaySystem. One of the two tags checked
			// first adds GPay and passes the company name and tag to GoogleConstants. QrCodePay
			// adds SBP only when the response lists no errors and the current data still has an
			// SBP variant without errors. Adding to the set twice has no effect.
			@Override
			public void onSuccess(AvailablePaySystemData availablePaySystemData) {
				String paySystem = availablePaySystemData.getResult().getPaySystemTag();
				currentPaySystem.setPaySystem(paySystem);

				List<String> listError = availablePaySystemData.getResult().getErrors();

				if (paySystem.equals("SbrfV2") || paySystem.equals("Sovcom")) {
					GoogleConstants.setParams(availablePaySystemData.Result.CompanyName, availablePaySystemData.Result.PaySystemTag);
					availableCategories.add(ProcessingCategory.GPay);
					getPresenter().setProcessingCategory();
					sendNotifyPaymentDataChangedToPresenter();
				}
				if(paySystem.equals("QrCodePay") && (listError == null || listError.isEmpty()) && hasUsableSBPVariant()) {
					availableCategories.add(ProcessingCategory.SBP);
					getPresenter().setProcessingCategory();
					sendNotifyPaymentDataChangedToPresenter();
				}
			}

			@Override
			public void onDataError(BaseDeserializerError<AvailablePaySystemForTokenError> error) {

			}

			@Override
			public void onNetworkError(NetworkError error) {

			}
		});

	}

	/**
	 * Checks the current flightsMakeOrderData, which a fare response may have replaced since the
	 * constructor filtered the SBP list, so that earlier filtering is not relied on.
	 */
	private boolean hasUsableSBPVariant() {
		ArrayList<PricingVariantData> list = (ArrayList<PricingVariantData>) flightsMakeOrderData.processingVariants().get(ProcessingCategory.SBP);
		if (list == null) {
			return false;
		}
		for (PricingVariantData item : list) {
			if (item.errors() == null || item.errors().isEmpty()) {
				return true;
			}
		}
		return false;
	}

	private void requestAvailablePaySystem(String paySystemTag, String currencyPaySystem) {
		paySystemRequest.request(new AvailablePaySystemParams(paySystemTag,currencyPaySystem));
	}

	/**
	 * Each request starts with a full-screen cancellable progress; the matching listener ends it
	 * with notifyRequestFinished or an error path.
	 */
	private void requestCorporatorProfile() {
		getPresenter().onStartRequest(ProgressMode.FULL_SCREEN_CANCELLABLE);
		profileCorporatorRequest.requestGetWithoutParams();
	}

	private void requestFareInfo() {
		getPresenter().onStartRequest(ProgressMode.FULL_SCREEN_CANCELLABLE);
		flightsMakeOrderRequest.request(fareParams);
	}

	/**
	 * Promo code changes apply to the current data's full request and fare ids, so order data must
	 * already be loaded.
	 */
	private void initPromoCode(final FlightsPromoCodeParams.RequestType requestType, final String promoCode) {
		getPresenter().onStartRequest(ProgressMode.FULL_SCREEN_CANCELLABLE);
		promoCodeRequest.request(new FlightsPromoCodeParams(flightsMakeOrderData.fullRequestId(), flightsMakeOrderData.fullFareId(), requestType, promoCode));
	}

	private void requestAddPromoCode(final String promoCode) {
		initPromoCode(FlightsPromoCodeParams.RequestType.AddNewToFare, promoCode);
	}

	private void requestDeletePromoCode(final String promoCode) {
		initPromoCode(FlightsPromoCodeParams.RequestType.DeleteFromFare, promoCode);
	}

	/**
	 * Collects the trip ids of every available direction in check-in beans whose fareId equals the
	 * current full fare id; duplicates across beans are kept. It needs additionalServices, so it
	 * works only with the long constructor.
	 */
	private ArrayList<String> getAvailableDirectionsIndex() {
		ArrayList<String> directionsIndex = new ArrayList<>();

		for (OnlineCheckInBean onlineCheckInBean : additionalServices.onlineCheckInAvailability().checkInBeans()) {
			if (flightsMakeOrderData.fullFareId().equals(onlineCheckInBean.fareId)) {
				for (OnlineCheckInBean.AvailableDirection direction : onlineCheckInBean.availableDirections) {
					directionsIndex.addAll(direction.tripsIds);
				}
			}
		}

		return directionsIndex;
	}

	/**
	 * isPhysic chooses the params type. The physic params take null second and the request synonym
	 * third, and end with the check-in direction indexes. The corporator params take the synonym
	 * second and null third, and end with the corporator profile's currency, which the
	 * profile-first loading order provides.
	 */
	private void requestPricesForInsurances() {
		final CalculatePriceParams calculatePriceParams = isPhysic
				? new CalculatePricePhysicParams(
				  flightsMakeOrderData.fare().id()
				, null
				, flightsMakeOrderData.request().synonymId()
				, flightsMakeOrderData.getSelectedVariants()
				, flightsMakeOrderData.fullFareId()
				, flightsMakeOrderData.fullRequestId()
				, insurances
				, additionalServices.travelInsurancesAvailability().offer()
				, travelInsurancesDates
				, travelInsurancesSportTypes
				, getAvailableDirectionsIndex())
				: new CalculatePriceCorporatorParams(
				  flightsMakeOrderData.fare().id()
				, flightsMakeOrderData.request().synonymId()
				, null
				, flightsMakeOrderData.getSelectedVariants()
				, flightsMakeOrderData.fullFareId()
				, flightsMakeOrderData.fullRequestId()
				, insurances
				, additionalServices.travelInsurancesAvailability().offer()
				, travelInsurancesDates
				, travelInsurancesSportTypes
				, corporatorProfile.getCurrency());

		calculatePriceRequest.request(calculatePriceParams);
	}
}
