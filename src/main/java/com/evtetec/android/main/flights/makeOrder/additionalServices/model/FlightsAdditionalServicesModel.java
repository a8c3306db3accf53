/*
 * Builds a list of offered add-ons with an availability flag for each passenger: cancel and fly
 * insurance, travel insurance, online check-in and ancillaries for the current fare. It also picks
 * a default policy holder: the first passenger aged at least 18 and under 110. The presenter
 * queries the list through the get methods, which filter it by package and hand passenger ids or
 * entries back through the send and notify helpers. When the selection changes,
 * updatePricesForSelectedInsurances cancels pending calls and sends a calculate-price request.
 * That request's listener fills prices with the Card or Deposit variants and pushes the whole
 * state to the presenter again. The policy holder and prices survive recreation through
 * onSaveState and onRestoreSavedState, while the constructor rebuilds the list itself.
 */
package com.evtetec.android.main.flights.makeOrder.additionalServices.model;

import android.os.Bundle;

import com.evtetec.android.basepages.mvp.blockElements.BlockScreenModel;
import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenModelToPresenter;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.core.common.utils.SerializedPair;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.common.views.LocalDateBlockView;
import com.evtetec.android.main.additionalServices.aviaAncillary.AviaAncillaryAvailabilityBean;
import com.evtetec.android.main.additionalServices.data.AdditionalServicesAvailabilityData;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceRate;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuredData;
import com.evtetec.android.main.additionalServices.insurances.beans.PolicyHolderData;
import com.evtetec.android.main.additionalServices.onlineCheckIn.OnlineCheckInBean;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceSportType;
import com.evtetec.android.main.beans.AgeType;
import com.evtetec.android.main.beans.PhoneData;
import com.evtetec.android.main.flights.beans.PricingVariantData;
import com.evtetec.android.main.flights.makeOrder.additionalServices.beans.SegmentsData;
import com.evtetec.android.main.flights.makeOrder.additionalServices.interfaces.FlightsAdditionalServicesModelToPresenter;
import com.evtetec.android.main.flights.makeOrder.additionalServices.interfaces.FlightsAdditionalServicesPresenterToModel;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.FlightsMakeOrderData;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.ProcessingCategory;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FareData;
import com.evtetec.android.main.person.DateWithBorder;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerDeserialization;
import com.evtetec.android.network.mvp.VolleyHelper;
import com.evtetec.android.network.mvp.requests.CalculatePriceRequest;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.errors.CalculatePriceError;
import com.evtetec.android.network.requests.params.CalculatePriceCorporatorParams;
import com.evtetec.android.network.requests.params.CalculatePriceParams;
import com.evtetec.android.network.requests.params.CalculatePricePhysicParams;
import com.evtetec.android.refactor.model.passenger.PassportData;
import com.evtetec.android.refactor.model.passenger.PersonData;
import com.evtetec.core.common.utils.Country;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.threeten.bp.LocalDate;

@SuppressWarnings("WeakerAccess")
public class FlightsAdditionalServicesModel
        extends BlockScreenModel
        implements FlightsAdditionalServicesPresenterToModel {

    /**
     * Returned by getModelTag, so it is the tag under which calculatePriceRequest is created and
     * later cancelled.
     */
    private static final String TAG = FlightsAdditionalServicesModel.class.getSimpleName();

    /**
     * Bundle keys shared by onSaveState and onRestoreSavedState; each value must be written and
     * read under the same key.
     */
    private static final String EXTRAS_KEY_POLICY_HOLDER = "extras_key_policy_holder";
    private static final String EXTRAS_KEY_PRICES = "extras_key_prices";

    private final FlightsMakeOrderData flightsMakeOrderData;
    private final PhoneData customerPhone;
    /**
     * Read once from the session in the constructor. When true, physical-person params and Card
     * prices are used; when false, corporate params and Deposit prices.
     */
    private final boolean isPhysic;
    /**
     * User search currency captured at construction. It is used to check price tables for
     * availability, to pick the current price and as a parameter of corporate price requests.
     */
    private final Currency currency;

    /**
     * One entry per passenger per offered package, in passenger order. Fly insurance adds two
     * entries per passenger (Standart and Premium), and ancillaries add one per matching bean.
     * Filled by the constructor and afterwards only shrunk by removeTravelInsurances.
     */
    private final ArrayList<InsuranceForPassengerData> allInsurances;
    private final AdditionalServicesAvailabilityData additionalServices;
    /**
     * Price variants from the last successful calculate-price response. Cleared when a new
     * calculation starts, so it is empty while a request is pending, after an error or when
     * nothing is selected.
     */
    private final ArrayList<PricingVariantData> prices;

    /**
     * Null when no passenger fell in the allowed age range and the user has not entered a holder;
     * getSelectedDataForPayment then lets only holder-free selections through.
     */
    private PolicyHolderData policyHolder;

    /**
     * Assigned in initRequestsForModel; requestPricesForInsurances and the network-error handler
     * rely on that having run first.
     */
    private CalculatePriceRequest calculatePriceRequest;

    @Override
    public String getModelTag() {
        return TAG;
    }

    public FlightsAdditionalServicesModel(BlockScreenModelToPresenter presenter,
                                           final FlightsMakeOrderData flightsMakeOrderData,
                                           final ArrayList<PersonData> passengers,
                                           final PhoneData customerPhone,
                                           AdditionalServicesAvailabilityData additionalServices) {
        super(presenter);
        this.prices = new ArrayList<>();
        this.currency = Currency.getUserSearchCurrency();
        this.flightsMakeOrderData = flightsMakeOrderData;
        this.customerPhone = customerPhone;
        this.additionalServices = additionalServices;
        isPhysic = SessionManager.getIsPhysic();
        policyHolder = null;
        // A passenger qualifies as default holder when born no later than this date, which means
        // at least 18 on the server date, and no earlier than maximumAvailableAgeDate; both bounds
        // are inclusive. A passenger whose 18th birthday is the server date qualifies, one turning
        // 18 the next day does not. The lower bound is taken from the device date, not the server
        // date.
        LocalDate elderAgeDate = flightsMakeOrderData.serverDateTime().toLocalDate().minusYears(18);
        LocalDate maximumAvailableAgeDate = LocalDate.now().minusYears(110).plusDays(1);
        // Only the first qualifying passenger in list order is used; the loop breaks there.
        for (final PersonData p : passengers) {
            final LocalDate date = p.getBirthDate().date();
            if (!date.isBefore(maximumAvailableAgeDate) && !date.isAfter(elderAgeDate)) {
                policyHolder = getAutoSelectedPolicyHolder(p, customerPhone);
                break;
            }
        }
        allInsurances = new ArrayList<>();
        // Both builders are reused for every passenger and every package, so each branch below
        // sets package name, rate and availability right before its build().
        final InsuredData.Builder b = InsuredData.builder();
        final InsuranceForPassengerData.Builder pb = InsuranceForPassengerData.builder();
        boolean allAvailable = additionalServices.insurancesAvailability().isCancelInsurancesAvailable()
                && additionalServices.insurancesAvailability().isFlyInsurancesAvailable()
                && additionalServices.travelInsurancesAvailability().isAvailable()
                && additionalServices.aviaAncillaryAvailabilityData().isAvailable();
        // passengerNumber is 1-based (i + 1), while passengerId is the value the selection sets
        // and lookups below key on.
        for (int i = 0; i < passengers.size(); i++) {
            PersonData p = passengers.get(i);
            boolean isInsuranceAvailable;
            // Age type is taken at the day after the journey ends, so a passenger who changes age
            // group during the trip is priced in the later group.
            AgeType ageType = AgeType.getAgeTypeFromBirthDateToFlightsEnd(p.getBirthDate().date(),
                    flightsMakeOrderData.dayAfterLastDayOfJourney());

            // Only the first passport is read; a passenger with an empty passport list makes
            // get(0) throw IndexOutOfBoundsException.
            b.setPassportNumber(p.getPassportsList().get(0).getNumber())
                    .setCitizenship(p.getPassportsList().get(0).getCountry().name());
            b.setFirstName(p.getFirstName())
                    .setLastName(p.getLastName())
                    .setGender(p.getGender().name())
                    .setBirthDate(p.getBirthDate().date());

            pb.setPassengerNumber(i + 1);
            pb.setPassengerId(p.getId());
            pb.setAgeType(ageType);
            pb.setInsured(b.build());
            // The cancel entry (Package2, Standart) is available only when the cancel price table
            // has a row for the user currency and that row holds a price for this passenger's age
            // type.
            if (additionalServices.insurancesAvailability().isCancelInsurancesAvailable()) {
                isInsuranceAvailable =
                        additionalServices.insurancesAvailability().cancelPrices().containsKey(currency)
                                && additionalServices.insurancesAvailability().cancelPrices()
                                .get(currency).containsKey(ageType);
                allAvailable = allAvailable && isInsuranceAvailable;
                pb.setPackageName(InsurancePackageName.Package2);
                pb.setRate(InsuranceRate.Standart);
                pb.setIsAvailable(isInsuranceAvailable);
                allInsurances.add(pb.build());
            }
            // Fly insurance adds two Package1 entries per passenger, Standart first and then
            // Premium. Each is available only if its own price table has both the user currency
            // and this age type.
            if (additionalServices.insurancesAvailability().isFlyInsurancesAvailable()) {
                isInsuranceAvailable =
                        additionalServices.insurancesAvailability().flyStandardPrices().containsKey(currency)
                                && additionalServices.insurancesAvailability().flyStandardPrices()
                                .get(currency).containsKey(ageType);
                allAvailable = allAvailable && isInsuranceAvailable;
                pb.setPackageName(InsurancePackageName.Package1);
                pb.setRate(InsuranceRate.Standart);
                pb.setIsAvailable(isInsuranceAvailable);
                allInsurances.add(pb.build());
                isInsuranceAvailable =
                        additionalServices.insurancesAvailability().flyPremiumPrices().containsKey(currency)
                                && additionalServices.insurancesAvailability().flyPremiumPrices()
                                .get(currency).containsKey(ageType);
                allAvailable = allAvailable && isInsuranceAvailable;
                pb.setPackageName(InsurancePackageName.Package1);
                pb.setRate(InsuranceRate.Premium);
                pb.setIsAvailable(isInsuranceAvailable);
                allInsurances.add(pb.build());
            }
            // Travel insurance needs fewer than 80 full years at the day after the journey: a
            // passenger aged 79 then qualifies, one aged 80 does not.
            if (additionalServices.travelInsurancesAvailability().isAvailable()) {
                pb.setPackageName(InsurancePackageName.TravelAbroadInsurance);
                pb.setRate(InsuranceRate.Standart);
                isInsuranceAvailable = TimeAkaJava8.getYearsCountBetweenDates(p.getBirthDate().date(),
                        flightsMakeOrderData.dayAfterLastDayOfJourney()) < 80L;
                pb.setIsAvailable(isInsuranceAvailable);
                allAvailable = allAvailable && isInsuranceAvailable;
                allInsurances.add(pb.build());
            }
            // Check-in entries are always marked available; which segments can actually be checked
            // in comes from getAvailableDirectionsIndex.
            if (additionalServices.onlineCheckInAvailability().isAvailable()){
                pb.setPackageName(InsurancePackageName.OnlineCheckin);
                pb.setRate(InsuranceRate.Standart);
                isInsuranceAvailable = true;
                pb.setIsAvailable(isInsuranceAvailable);
                allInsurances.add(pb.build());
            }
            // One entry per ancillary bean of the current fare. An entry is available when the
            // bean's availableForPassengers list holds the name of this passenger's age type.
            // Integer.parseInt throws NumberFormatException on non-numeric fare refs, which aborts
            // construction.
            if(additionalServices.aviaAncillaryAvailabilityData().isAvailable()){
                for (AviaAncillaryAvailabilityBean data :
                        getDataForAviaAncillary()) {
                    pb.setId(data.id());
                    pb.setIsAvailable(false);
                    for (String passengerId : data.availableForPassengers()) {
                        if (ageType.name().equals(passengerId)){
                            pb.setIsAvailable(true);
                        }
                    }
                    pb.setCacheId(data.cacheId());
                    pb.setPackageName(InsurancePackageName.AviaAncillary);
                    pb.setRate(InsuranceRate.Standart);
                    pb.setTicketIndex(Integer.parseInt(data.fareRefs().ticketIndex()));
                    pb.setFareNumber(Integer.parseInt(data.fareRefs().fareNumber()));
                    allInsurances.add(pb.build());
                }
            }
        }

        // When travel insurance is offered but no passenger met its age limit, every travel entry
        // is dropped, so later queries and price requests never see that package.
        if (additionalServices.travelInsurancesAvailability().isAvailable() && !isAnyTravelInsurancesAvailable()) {
            removeTravelInsurances();
        }
    }

    @Override
    public FlightsAdditionalServicesModelToPresenter getPresenter() {
        // The presenter passed to the constructor must implement
        // FlightsAdditionalServicesModelToPresenter, otherwise this cast throws
        // ClassCastException.
        return (FlightsAdditionalServicesModelToPresenter) super.getPresenter();
    }

    @Override
    public void onSaveState(Bundle extra) {
        super.onSaveState(extra);

        // policyHolder may be null; it is stored as null and comes back as null on restore.
        extra.putSerializable(EXTRAS_KEY_POLICY_HOLDER, policyHolder);
        extra.putSerializable(EXTRAS_KEY_PRICES, prices);
    }

    @Override
    public void onRestoreSavedState(Bundle savedState) {
        super.onRestoreSavedState(savedState);

        // Expects a bundle written by onSaveState. If the prices key is absent, getSerializable
        // returns null and addAll throws NullPointerException.
        policyHolder = (PolicyHolderData) savedState.getSerializable(EXTRAS_KEY_POLICY_HOLDER);
        // prices is final, so its contents are replaced in place rather than the list being
        // reassigned.
        prices.clear();
        //noinspection unchecked
        prices.addAll((ArrayList<PricingVariantData>) savedState.getSerializable(EXTRAS_KEY_PRICES));
    }

    private void sendAllInsurancesToPresenter() {
        // Sends the full state in one call. The price is null until a calculation in the user
        // currency has succeeded, and the last argument says whether the fare is multi-ticket.
        getPresenter().onGetAllInsurances(policyHolder,
                allInsurances,
                getCurrentPrice(),
                getSegmentsForOnlineCheckin(),
                getSegmentsForAviaAncillary(),
                flightsMakeOrderData.fare().isMultiTicket());
    }

    private ArrayList<SegmentsData> getSegmentsForOnlineCheckin() {
        ArrayList<SegmentsData> segmentsForOnlineCheckInData = new ArrayList<>();
        // Seeded with the trip ids open for check-in on this fare, so add() below returns false
        // exactly for those segments.
        HashSet<String> directionsIndex = new HashSet<>();
        directionsIndex.addAll(getAvailableDirectionsIndex());
        // Incremented for every variant in every direction, not only for the listed ones, so a
        // segment's color is its position in the full segment list. With directions of two and one
        // variants where only the third is open, that segment gets color 2.
        int color = 0;
        if (flightsMakeOrderData != null) {
            for (final FareData.Direction d : flightsMakeOrderData.fare().directions()) {
                for (FareData.Variant segments : d.variants()) {
                    // add() fails for segments already listed as available for check-in
                    if (!directionsIndex.add(segments.segment().idForCheckIn())) {
                        SegmentsData forOnlineCheckInData = new SegmentsData();
                        forOnlineCheckInData.setStartPoint(segments.segment().startPoint().cityName());
                        forOnlineCheckInData.setEndPoint(segments.segment().endPoint().cityName());
                        forOnlineCheckInData.setColor(color);
                        segmentsForOnlineCheckInData.add(forOnlineCheckInData);
                    }
                    color++;
                }
            }
        }

        return segmentsForOnlineCheckInData;
    }

    /**
     * Builds one entry per direction, keyed by direction index, with the index reused as color and
     * city names taken from the direction's first variant; a direction with no variants makes
     * get(0) throw.
     */
    private HashMap<Integer, SegmentsData> getSegmentsForAviaAncillary() {
        HashMap<Integer, SegmentsData> segmentsForAviaAcillaryData = new HashMap<>();
        ArrayList<SegmentsData> aviaAncillarySegments = new ArrayList<>();
        HashSet<Integer> ticketIndexFromSelectedPackages = new HashSet<>();
        for (InsuranceForPassengerData data : allInsurances) {
            if (data.packageName().equals(InsurancePackageName.AviaAncillary)){
                ticketIndexFromSelectedPackages.add(data.ticketIndex());
            }
        }
        if (flightsMakeOrderData != null) {
            for (int i = 0; i < flightsMakeOrderData.fare().directions().size(); i++) {
                FareData.Variant segments = flightsMakeOrderData.fare().directions().get(i).variants().get(0);
                SegmentsData segmentsData = new SegmentsData();
                segmentsData.setStartPoint(segments.segment().startPoint().cityName());
                segmentsData.setEndPoint(segments.segment().endPoint().cityName());
                segmentsData.setColor(i);
                aviaAncillarySegments.add(segmentsData);
                segmentsForAviaAcillaryData.put(i, segmentsData);
            }
        }

        return segmentsForAviaAcillaryData;
    }

    /**
     * Each send and notify helper forwards its arguments unchanged to a single presenter callback.
     */
    private void sendAvailableOnlineCheckInPresenter(HashSet<String> availableIds) {
        getPresenter().onGetAllAvailableOnlineCheckIn(availableIds);
    }

    private void sendAvailableAviaAncillaryPresenter(ArrayList<InsuranceForPassengerData> availableAncillaries) {
        getPresenter().onGetAllAvailableAviaAncillary(availableAncillaries);
    }

    private void sendAllAvailableInsurancesForCancelInsurancesToPresenter(HashSet<String> availableIds) {
        getPresenter().onGetAllAvailableInsurancesForCancelInsurances(availableIds);
    }

    private void sendAllAvailableInsurancesForFlyInsurancesToPresenter(HashSet<String> availableIds, InsuranceRate rate) {
        getPresenter().onGetAllAvailableInsurancesForFlyInsurances(availableIds, rate);
    }

    private void sendAllAvailableInsurancesForTravelInsurancesToPresenter(HashSet<String> availableIds) {
        getPresenter().onGetAllAvailableInsurancesForTravelInsurances(availableIds);
    }

    private void sendCalculatePriceErrorToPresenter() {
        getPresenter().onCalculatePriceError();
    }

    private void sendPolicyHolderForEditToPresenter(PersonData policyHolder) {
        getPresenter().onGetPolicyHolderForEdit(policyHolder);
    }

    private void sendSelectedDataFroPaymentToPresenter(ArrayList<InsuranceForPassengerData> data,
                                                       PolicyHolderData policyHolder) {
        getPresenter().onGetSelectedDataForPayment(data, policyHolder);
    }

    private void notifyNoSelectedPolicyHolder() {
        getPresenter().onStabOfEmptyPolicyHolder();
    }

    private void notifyAvailableInsurancesExist() {
        getPresenter().onConfirmAvailableInsuranceExist();
    }

    private void notifyAvailableInsurancesNotExist() {
        getPresenter().onStabOfEmptyInsurancesList();
    }

    @Override
    public void confirmAnyAvailableInsuranceExist() {
        boolean isAnyInsAvailable = false;
        for (final InsuranceForPassengerData d : allInsurances) {
            if (d.isAvailable()) {
                isAnyInsAvailable = true;
                break;
            }
        }
        if (isAnyInsAvailable) {
            notifyAvailableInsurancesExist();
        } else {
            notifyAvailableInsurancesNotExist();
        }
    }

    @Override
    public void getAllAvailableServices() {
        sendAllInsurancesToPresenter();
    }

    @Override
    public void getAvailableOnlineCheckIn() {
        HashSet<String> availableOnlineCheckInIds = new HashSet<>();
        for (final InsuranceForPassengerData d : allInsurances) {
            if (d.packageName() == InsurancePackageName.OnlineCheckin && d.isAvailable()) {
                availableOnlineCheckInIds.add(d.passengerId());
            }
        }
        sendAvailableOnlineCheckInPresenter(availableOnlineCheckInIds);
    }

    @Override
    public void getAvailableAviaAncillary() {
        ArrayList<InsuranceForPassengerData> aviaAncillaries = new ArrayList<>();
        for (InsuranceForPassengerData d :
                allInsurances) {
            if (d.packageName() == InsurancePackageName.AviaAncillary && d.isAvailable()){
                aviaAncillaries.add(d);
            }
        }
        sendAvailableAviaAncillaryPresenter(aviaAncillaries);
    }

    @Override
    public void getAllAvailableInsurancesForCancelInsurances() {
        HashSet<String> availableCancelInsurancesIds = new HashSet<>();
        for (final InsuranceForPassengerData d : allInsurances) {
            if (d.packageName() == InsurancePackageName.Package2 && d.isAvailable()) {
                availableCancelInsurancesIds.add(d.passengerId());
            }
        }
        sendAllAvailableInsurancesForCancelInsurancesToPresenter(availableCancelInsurancesIds);
    }

    @Override
    public void getAllAvailableInsurancesForFlyInsurances(InsuranceRate rate) {
        HashSet<String> availableFlyInsurancesIds = new HashSet<>();
        for (final InsuranceForPassengerData d : allInsurances) {
            if (d.packageName() == InsurancePackageName.Package1 && d.rate() == rate && d.isAvailable()) {
                availableFlyInsurancesIds.add(d.passengerId());
            }
        }
        sendAllAvailableInsurancesForFlyInsurancesToPresenter(availableFlyInsurancesIds, rate);
    }

    @Override
    public void getAllAvailableInsurancesForTravelInsurances() {
        HashSet<String> availableTravelInsurancesIds = new HashSet<>();
        for (final InsuranceForPassengerData d : allInsurances) {
            if (d.packageName() == InsurancePackageName.TravelAbroadInsurance && d.isAvailable()) {
                availableTravelInsurancesIds.add(d.passengerId());
            }
        }
        sendAllAvailableInsurancesForTravelInsurancesToPresenter(availableTravelInsurancesIds);
    }

    @Override
    public void updatePricesForSelectedInsurances(HashMap<InsurancePackageName, HashSet<String>> selectedIDs,
                                                  InsuranceRate rateOfSelectedPackage,
                                                  HashMap<String, SerializedPair<LocalDate, LocalDate>> selectedIdsForTravelInsurances,
                                                  HashMap<String, TravelInsuranceSportType> selectedIdsForTravelInsurancesHasSports,
                                                  ArrayList<InsuranceForPassengerData> ancillaries) {
        // Cleared first so getCurrentPrice yields null while the new calculation runs, or stays
        // null when nothing is selected.
        prices.clear();

        // Cancels any calculation still in flight under this model's tag, so a late response for
        // an older selection cannot refill prices.
        VolleyHelper.INSTANCE.cancelRequestsForModel(getModelTag());

        ArrayList<InsuranceForPassengerData> selectedInsurances =
                getSelectedInsurancesData(selectedIDs, rateOfSelectedPackage, ancillaries);
        // With an empty selection no request is sent and loading ends at once. In both cases the
        // presenter then receives the list with a null price.
        if (selectedInsurances.size() > 0) {
            requestPricesForInsurances(selectedInsurances, selectedIdsForTravelInsurances, selectedIdsForTravelInsurancesHasSports);
            notifyRequestStarted();
        } else {
            notifyRequestFinished();
        }

        sendAllInsurancesToPresenter();
    }

    @Override
    public void getPolicyHolderForEdit() {
        // Without a holder the edit form starts from a blank person carrying the customer's phone;
        // otherwise it is prefilled from the stored holder.
        if (policyHolder == null) {
            sendPolicyHolderForEditToPresenter(createPolicyHolderLikePassenger());
        } else {
            sendPolicyHolderForEditToPresenter(getPolicyHolderLikePassenger(policyHolder));
        }
    }

    @Override
    public void getSelectedDataForPayment(HashMap<InsurancePackageName, HashSet<String>> selectedIDs,
                                          InsuranceRate rate,
                                          ArrayList<InsuranceForPassengerData> ancillaries) {
        // A holder is required once any Package1, Package2 or travel insurance is selected.
        // selectedIDs must hold a set for each of these keys and for OnlineCheckin, otherwise
        // get() returns null and size() throws.
        boolean isNeedPolicyHolder = false;
        if (selectedIDs.get(InsurancePackageName.Package1).size() > 0 ||
                selectedIDs.get(InsurancePackageName.Package2).size() > 0 ||
                selectedIDs.get(InsurancePackageName.TravelAbroadInsurance).size() > 0)
            isNeedPolicyHolder = true;
        // A stored holder always lets the selection through. Without one, a selection of only
        // check-in or only ancillaries goes through with a null holder, and anything else,
        // including an empty selection, asks for a holder. For example, check-in for one passenger
        // plus fly insurance for another, with no holder, ends in notifyNoSelectedPolicyHolder.
        if (policyHolder != null) {
            sendSelectedDataFroPaymentToPresenter(getSelectedInsurancesData(selectedIDs, rate, ancillaries), policyHolder);
        } else if (selectedIDs.get(InsurancePackageName.OnlineCheckin).size() > 0 && !isNeedPolicyHolder) {
            sendSelectedDataFroPaymentToPresenter(getSelectedInsurancesData(selectedIDs, rate, ancillaries), policyHolder);
        } else if (ancillaries != null && ancillaries.size() > 0 && !isNeedPolicyHolder){
            sendSelectedDataFroPaymentToPresenter(getSelectedInsurancesData(selectedIDs, rate, ancillaries), policyHolder);
        } else {
            notifyNoSelectedPolicyHolder();
        }
    }

    @Override
    public void updatePolicyHolder(PersonData editedPolicyHolder) {
        // Replaces any holder, the auto-selected one included, with the edited person; the phone
        // now comes from that person.
        policyHolder = getPolicyHolderFromPassenger(editedPolicyHolder);
        sendAllInsurancesToPresenter();
    }

    private boolean isAnyTravelInsurancesAvailable() {
        boolean result = false;
        for (final InsuranceForPassengerData data : allInsurances) {
            if (data.packageName() == InsurancePackageName.TravelAbroadInsurance && data.isAvailable()) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Removes through the iterator so the list can shrink during traversal without a
     * ConcurrentModificationException.
     */
    private void removeTravelInsurances() {
        Iterator<InsuranceForPassengerData> i = allInsurances.iterator();
        while (i.hasNext()) {
            if (i.next().packageName() == InsurancePackageName.TravelAbroadInsurance) {
                i.remove();
            }
        }
    }

    /**
     * Returns the first variant whose currency is the user search currency, compared by reference.
     * It returns null when prices is empty or holds no such variant.
     */
    private PricingVariantData getCurrentPrice() {
        PricingVariantData currentPrice = null;
        for (PricingVariantData pricingVariantData : prices) {
            if (pricingVariantData.currency() == currency) {
                currentPrice = pricingVariantData;
                break;
            }
        }
        return currentPrice;
    }

    /**
     * The single empty passport gives the edit form one document to fill; the birth date gets
     * POLICY_HOLDER borders.
     */
    private PersonData createPolicyHolderLikePassenger() {
        final ArrayList<PassportData> passports = new ArrayList<>();
        passports.add(new PassportData());
        final PersonData result = new PersonData();
        result.setPhone(customerPhone);
        result.setPassportsList(passports);
        result.setBirthDate(DateWithBorder.createNewDataForType(
                LocalDateBlockView.BordersType.POLICY_HOLDER));

        return result;
    }

    /**
     * Rebuilds an editable person from the holder, with freshly generated ids for person and
     * passport, document type Other and a new validity date using DOCUMENT_VALIDITY borders.
     */
    private PersonData getPolicyHolderLikePassenger(final PolicyHolderData policyHolder) {
        final ArrayList<PassportData> passports = new ArrayList<>();
        PassportData passportData = new PassportData();
        passportData.setId(CommonUtils.generateId());
        passportData.setNumber(policyHolder.person().passportNumber());
        // The citizenship was stored with name(), so valueOf maps it back to the same constant.
        passportData.setCountry(Country.valueOf(policyHolder.person().citizenship()));
        passportData.setValidityDate(DateWithBorder.createNewDataForType(
                LocalDateBlockView.BordersType.DOCUMENT_VALIDITY));
        passportData.setType(PassportData.DocumentType.Other);
        passports.add(passportData);
        final PersonData result = new PersonData();
        result.setId(CommonUtils.generateId());
        result.setFirstName(policyHolder.person().firstName());
        result.setLastName(policyHolder.person().lastName());
        result.setBirthDate(DateWithBorder.createNewDataForType(
                LocalDateBlockView.BordersType.POLICY_HOLDER).setNewDate(policyHolder.person().birthDate()));
        result.setPassportsList(passports);
        result.setPhone(policyHolder.phone());

        return result;
    }

    /**
     * Same mapping as getPolicyHolderFromPassenger, except the phone is the order customer's
     * rather than the passenger's; only the first passport is read.
     */
    private PolicyHolderData getAutoSelectedPolicyHolder(final PersonData passenger,
                                                         final PhoneData customerPhone) {
        return PolicyHolderData.builder()
                .setPhone(customerPhone)
                .setPerson(InsuredData.builder()
                        .setFirstName(passenger.getFirstName())
                        .setLastName(passenger.getLastName())
                        .setBirthDate(passenger.getBirthDate().date())
                        .setPassportNumber(passenger.getPassportsList().get(0).getNumber())
                        .setCitizenship(passenger.getPassportsList().get(0).getCountry().name())
                        .build())
                .build();
    }

    /**
     * Used for a holder edited by the user, so the phone is taken from the edited person.
     */
    private PolicyHolderData getPolicyHolderFromPassenger(final PersonData passenger) {
        return PolicyHolderData.builder()
                .setPhone(passenger.getPhone())
                .setPerson(InsuredData.builder()
                        .setFirstName(passenger.getFirstName())
                        .setLastName(passenger.getLastName())
                        .setBirthDate(passenger.getBirthDate().date())
                        .setPassportNumber(passenger.getPassportsList().get(0).getNumber())
                        .setCitizenship(passenger.getPassportsList().get(0).getCountry().name())
                        .build())
                .build();
    }

    @Override
    protected void initRequestsForModel(String filterTag) {
        // Creating the request under the model tag is what lets
        // cancelRequestsForModel(getModelTag()) stop it when the selection changes.
        calculatePriceRequest =
                VolleyHelper.INSTANCE.getCalculatePriceRequest(getModelTag());
    }

    @Override
    protected void addListenersToRequests() {
        addListenerToRequest(calculatePriceRequest,
                new OnResponseListenerDeserialization<HashMap<ProcessingCategory, ArrayList<PricingVariantData>>, CalculatePriceError>() {
                    @Override
                    public void onSuccess(HashMap<ProcessingCategory, ArrayList<PricingVariantData>> dataItems) {
                        // Cleared again so an error or a missing category leaves no stale variants
                        // behind.
                        prices.clear();
                        // The response is keyed by processing category: physical users take Card
                        // variants, all others take Deposit. An empty map or a missing category is
                        // reported as a calculation error, and every branch calls
                        // notifyRequestFinished to end loading.
                        if (dataItems.size() == 0) {
                            sendCalculatePriceErrorToPresenter();
                            notifyRequestFinished();
                        } else {
                            if (isPhysic) {
                                if (dataItems.get(ProcessingCategory.Card) != null) {
                                    prices.addAll(dataItems.get(ProcessingCategory.Card));
                                    sendAllInsurancesToPresenter();
                                    notifyRequestFinished();
                                } else {
                                    sendCalculatePriceErrorToPresenter();
                                    notifyRequestFinished();
                                }
                            } else {
                                if (dataItems.get(ProcessingCategory.Deposit) != null) {
                                    prices.addAll(dataItems.get(ProcessingCategory.Deposit));
                                    sendAllInsurancesToPresenter();
                                    notifyRequestFinished();
                                } else {
                                    sendCalculatePriceErrorToPresenter();
                                    notifyRequestFinished();
                                }
                            }
                        }

                    }

                    @Override
                    public void onDataError(BaseDeserializerError<CalculatePriceError> error) {
                        // A response that fails to deserialize is reported the same way as an
                        // empty result.
                        sendCalculatePriceErrorToPresenter();
                        notifyRequestFinished();
                    }

                    @Override
                    public void onNetworkError(NetworkError error) {
                        // Hands the error to the base class together with the request tag and the
                        // presenter's cancel/retry dialog tag for price calculation.
                        onRepeatableNetworkError(error,
                                calculatePriceRequest.getRequestTag(),
                                getPresenter().getDialogTagCancelRetryCalculatePrice());
                    }
                });
    }

    @Override
    public ArrayList<OnlineCheckInBean> getOnlineAvailabilityFromModel(){
        // Returns a new list; absent check-in availability or an empty bean list gives an empty
        // result.
        ArrayList<OnlineCheckInBean> availableCheckIn = new ArrayList<>();
        if (additionalServices.onlineCheckInAvailability() != null
                && additionalServices
                .onlineCheckInAvailability()
                .checkInBeans()
                .size() > 0){
            availableCheckIn.addAll(additionalServices.onlineCheckInAvailability().checkInBeans());
        }
        return availableCheckIn;
    }

    @Override
    public boolean isAdditionalCheckinAvailability(){
        // True when this fare has at least one trip id open for check-in; ids are copied into a
        // list, so duplicates are counted as well.
        ArrayList<String> allTripsIdsForCheckIn = new ArrayList<>();
        allTripsIdsForCheckIn.addAll(getAvailableDirectionsIndex());
        return allTripsIdsForCheckIn.size() > 0;
    }

    /**
     * Collects the trip ids of every available direction from the beans whose fareId equals this
     * order's full fare id; the result may hold duplicates.
     */
    private ArrayList<String> getAvailableDirectionsIndex(){
        ArrayList<String> allTripsIdsForCheckIn = new ArrayList<>();
        for (final OnlineCheckInBean d : additionalServices
                .onlineCheckInAvailability()
                .checkInBeans()) {
            if (flightsMakeOrderData.fullFareId().equals(d.fareId)){
                for (final OnlineCheckInBean.AvailableDirection b : d.availableDirections){
                    allTripsIdsForCheckIn.addAll(b.tripsIds);
                }
            }
        }

        return allTripsIdsForCheckIn;
    }


    private void requestPricesForInsurances(ArrayList<InsuranceForPassengerData> selectedInsurances,
                                            HashMap<String, SerializedPair<LocalDate, LocalDate>> selectedIdsForTravelInsurances,
                                            HashMap<String, TravelInsuranceSportType> selectedIdsForTravelInsurancesHasSports) {
        final CalculatePriceParams params;
        // Physical users send the check-in trip ids as the last argument, corporate users send the
        // currency instead; the second argument is null in both.
        if (isPhysic) {
            params = new CalculatePricePhysicParams(flightsMakeOrderData.getSelectedVariants(),
                    null,
                    flightsMakeOrderData.fullFareId(),
                    flightsMakeOrderData.fullRequestId(),
                    selectedInsurances,
                    additionalServices.travelInsurancesAvailability().offer(),
                    selectedIdsForTravelInsurances,
                    selectedIdsForTravelInsurancesHasSports,
                    getAvailableDirectionsIndex());
        } else {
            params = new CalculatePriceCorporatorParams(flightsMakeOrderData.getSelectedVariants(),
                    null,
                    flightsMakeOrderData.fullFareId(),
                    flightsMakeOrderData.fullRequestId(),
                    selectedInsurances,
                    additionalServices.travelInsurancesAvailability().offer(),
                    selectedIdsForTravelInsurances,
                    selectedIdsForTravelInsurancesHasSports,
                    currency);
        }

        calculatePriceRequest.request(params);
    }

    /**
     * Keeps an entry when its passenger id is in the selection set for its package and, for
     * Package1, its rate equals rateOfSelectedPackage; entries with a null passenger id are
     * skipped. Selecting Package1 for "p1" at Premium keeps p1's Premium entry and drops the
     * Standart one. The map needs a set for every package name present in allInsurances,
     * AviaAncillary included, or get() returns null. Caller-supplied ancillaries are appended
     * unfiltered.
     */
    private ArrayList<InsuranceForPassengerData> getSelectedInsurancesData(HashMap<InsurancePackageName, HashSet<String>> selectedIDs, InsuranceRate rateOfSelectedPackage, ArrayList<InsuranceForPassengerData> ancillaries) {
        ArrayList<InsuranceForPassengerData> selectedInsurance = new ArrayList<>();
        if (selectedIDs.values().size() > 0) {
            for (final InsuranceForPassengerData d : allInsurances) {
                if (d.passengerId() != null && selectedIDs.get(d.packageName()).contains(d.passengerId()) &&
                        !(d.packageName() == InsurancePackageName.Package1 && d.rate() != rateOfSelectedPackage)) {
                    selectedInsurance.add(d);
                }
            }
        }
        if (ancillaries != null && ancillaries.size() > 0){
            selectedInsurance.addAll(ancillaries);
        }

        return selectedInsurance;
    }

    /**
     * Keeps the beans whose fareNumber equals the current fare's id; the constructor calls this
     * once per passenger.
     */
    private ArrayList<AviaAncillaryAvailabilityBean> getDataForAviaAncillary(){
        ArrayList<AviaAncillaryAvailabilityBean> dataForCurrentFare = new ArrayList<>();
        for (AviaAncillaryAvailabilityBean d:
                additionalServices.aviaAncillaryAvailabilityData().aviaAncillaryBeans()) {
            if (d.fareRefs().fareNumber().equals(flightsMakeOrderData.fare().id())){
                dataForCurrentFare.add(d);
            }
        }
        return dataForCurrentFare;
    }
}
