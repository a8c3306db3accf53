/*
 * Lets a user view and change the additional avia services (baggage-type items) of an existing
 * flight order, and prices or saves those changes. The constructor builds the full item list once
 * from the order's own items and the availability data, and the presenter reads it through
 * getAllAvailableServices, getAvailableAviaAncillary and getSelectedAviaAncillary.
 * updatePricesForSelectedInsurances sends a price calculation whose result fills the shared prices
 * list, then pushes items, current price and segments back to the presenter.
 * getSelectedDataForPayment either saves the cart directly (edit-main mode) or hands the items to
 * add to the presenter for payment.
 */
package com.evtetec.android.main.flights.orders.additionalServices.model;

import com.evtetec.android.basepages.mvp.blockElements.BlockScreenModel;
import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenModelToPresenter;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.Environment;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.main.additionalServices.aviaAncillary.AviaAncillaryData;
import com.evtetec.android.main.additionalServices.aviaAncillary.availability.BaggageServices;
import com.evtetec.android.main.additionalServices.aviaAncillary.availability.TicketAncillaryServices;
import com.evtetec.core.beans.payment.availability.TicketRefs;
import com.evtetec.android.main.additionalServices.beans.AdditionalServicesAvailabilityBean;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceRate;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuredData;
import com.evtetec.android.main.beans.AgeType;
import com.evtetec.android.main.beans.ServiceKeyType;
import com.evtetec.android.main.flights.beans.PricingVariantData;
import com.evtetec.android.main.flights.makeOrder.additionalServices.beans.SegmentsData;
import com.evtetec.android.main.flights.makeOrder.additionalServices.model.InsuranceForPassengerData;
import com.evtetec.android.main.flights.makeOrder.payment.presenter.ProcessingCategory;
import com.evtetec.android.main.flights.orders.additionalServices.interfaces.FlightsOrderAdditionalServicesModelToPresenter;
import com.evtetec.android.main.flights.orders.additionalServices.interfaces.FlightsOrderAdditionalServicesPresenterToModel;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerDeserialization;
import com.evtetec.android.network.mvp.VolleyHelper;
import com.evtetec.android.network.mvp.requests.CalculatePriceRequest;
import com.evtetec.android.network.mvp.requests.SaveCartRequest;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.errors.CalculatePriceError;
import com.evtetec.android.network.parser.errors.CreateCartError;
import com.evtetec.android.network.requests.params.CalculatePriceCorporatorParams;
import com.evtetec.android.network.requests.params.CalculatePriceParams;
import com.evtetec.android.network.requests.params.CalculatePricePhysicParams;
import com.evtetec.android.network.requests.params.saveCart.SaveCartDetailsAviaAncillary;
import com.evtetec.android.network.requests.params.saveCart.SaveCartOrderDetailsNew;
import com.evtetec.android.network.requests.params.saveCart.SaveCartOrderParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class FlightsOrderAdditionalServicesModel extends BlockScreenModel implements FlightsOrderAdditionalServicesPresenterToModel {
    private static final String TAG = "FlightsAdditionalServicesModel";
    /**
     * Created in initRequestsForModel under this model's tag, so
     * cancelRequestsForModel(getModelTag()) also cancels it.
     */
    private CalculatePriceRequest calculatePriceRequest;
    private SaveCartRequest saveCartRequest;

    /**
     * Price variants from the latest successful calculation, for one processing category only;
     * cleared before each new calculation and at the start of each success callback.
     */
    private final ArrayList<PricingVariantData> prices = new ArrayList<>();
    /**
     * Read once when the model is built; it picks both the request parameter type and which
     * processing category's prices are kept.
     */
    private final boolean isPhysic = SessionManager.getIsPhysic();
    /**
     * True only while a price calculation sent from updatePricesForSelectedInsurances is pending;
     * every calculate callback resets it.
     */
    boolean isLoading;

    private final FlightsOrderData flightsOrderData;
    private final AdditionalServicesAvailabilityBean additionalServicesAvailability;
    private boolean isEditMain;
    /**
     * Cart currency, fixed at construction; getCurrentPrice matches against it and requestSaveCart
     * sends it as text.
     */
    private final Currency mCurrency;
    /**
     * Built once in the constructor and never rebuilt, so later changes to the order or
     * availability are not reflected here.
     */
    private final ArrayList<AviaAncillaryData> allAviaAncillaryData;

    @Override
    public String getModelTag() {
        return this.TAG;
    }

    public FlightsOrderAdditionalServicesModel(BlockScreenModelToPresenter presenter, FlightsOrderData flightsOrderData, AdditionalServicesAvailabilityBean additionalServicesAvailability, boolean isEditMain) {
        super(presenter);
        this.flightsOrderData = flightsOrderData;
        this.additionalServicesAvailability = additionalServicesAvailability;
        this.isEditMain = isEditMain;
        mCurrency = flightsOrderData.cartState().currency();
        // Must run after flightsOrderData and additionalServicesAvailability are assigned, because
        // getAllAviaAncillaryFromOrder reads both.
        allAviaAncillaryData = getAllAviaAncillaryFromOrder();
    }

    @Override
    public FlightsOrderAdditionalServicesModelToPresenter getPresenter() {
        return (FlightsOrderAdditionalServicesModelToPresenter) super.getPresenter();
    }

    @Override
    public void getAllAvailableServices() {
        sendAllInsurancesToPresenter();
    }

    private void sendAllInsurancesToPresenter() {
        // Sends the item list, the price in the cart currency (null when none is loaded), the
        // segment map and the multi-ticket flag in a single callback.
        this.getPresenter().onGetAllInsurances(allAviaAncillaryData, getCurrentPrice(), getSegmentsForAviaAncillary(), flightsOrderData.cartState().isMultiTicket());
    }

    /**
     * Returns the first variant whose currency is the same constant as the cart currency, or null
     * when prices is empty or none match, e.g. right after prices.clear().
     */
    private PricingVariantData getCurrentPrice() {
        for (PricingVariantData pricingVariantData : prices) {
            if (pricingVariantData.currency() == mCurrency) return pricingVariantData;
        }
        return null;
    }

    @Override
    public boolean getIsEditMain() {
        return isEditMain;
    }

    @Override
    public boolean getIsLoading() {
        return isLoading;
    }

    /**
     * Builds one entry per segment of every air company, keyed by segment number; the number also
     * serves as the colour, so a segment's items and its label can be matched by that key. A
     * repeated segment number overwrites the earlier entry.
     */
    private HashMap<Integer, SegmentsData> getSegmentsForAviaAncillary() {
        HashMap<Integer, SegmentsData> segments = new HashMap<>();
        HashSet<Integer> gSegmentsFareNumberHashMap = new HashSet<>();
        for (AviaAncillaryData ancillaryData : allAviaAncillaryData) {
            gSegmentsFareNumberHashMap.add(ancillaryData.ticketIndex());
        }
        for (FlightsOrderData.AirCompany airCompany : flightsOrderData.airCompanies()) {
            for (FlightsOrderData.Segment segment : airCompany.segments()) {
                SegmentsData segmentsData = new SegmentsData();
                segmentsData.setStartPoint(segment.startPoint().cityName());
                segmentsData.setEndPoint(segment.endPoint().cityName());
                segmentsData.setColor(segment.number());
                segments.put(segment.number(), segmentsData);
            }
        }
        return segments;
    }

    @Override
    protected void initRequestsForModel(String mTag) {
        calculatePriceRequest = VolleyHelper.INSTANCE.getCalculatePriceRequest(getModelTag());
        saveCartRequest = VolleyHelper.INSTANCE.getSaveCartRequest(getModelTag());
    }

    @Override
    protected void addListenersToRequests() {
        addListenerToRequest(calculatePriceRequest, new OnResponseListenerDeserialization<HashMap<ProcessingCategory,
                ArrayList<PricingVariantData>>, CalculatePriceError>() {
            @Override
            public void onSuccess(HashMap<ProcessingCategory, ArrayList<PricingVariantData>> result) {
                prices.clear();
                if (isPhysic) {
                    if (result.get(ProcessingCategory.Card) != null) {
                        prices.addAll(result.get(ProcessingCategory.Card));
                    }
                } else {
                    if (result.get(ProcessingCategory.Deposit) != null) {
                        prices.addAll(result.get(ProcessingCategory.Deposit));
                    }
                }

                isLoading = false;
                // Pushes the new price to the presenter before the request is marked finished.
                sendAllInsurancesToPresenter();
                notifyRequestFinished();
            }

            @Override
            public void onDataError(BaseDeserializerError<CalculatePriceError> error) {
                // Only the request state is reset here; the presenter gets no new data, so it
                // keeps the list with no price sent at the start of the update.
                notifyRequestFinished();
                isLoading = false;
            }

            @Override
            public void onNetworkError(NetworkError networkError) {
                isLoading = false;
                // Hands the error to the base class with the calculate request tag and the
                // presenter's cancel/retry dialog tag, so the same request can be repeated from
                // that dialog.
                onRepeatableNetworkError(networkError, calculatePriceRequest.getRequestTag(),
                        getPresenter().getDialogTagCancelRetryCalculatePrice());
            }
        });

        addListenerToRequest(saveCartRequest, new OnResponseListenerDeserialization<String, CreateCartError>() {
            @Override
            public void onSuccess(String result) {
                notifyRequestFinished();
                returnWithReloadOrder();
            }

            @Override
            public void onDataError(BaseDeserializerError<CreateCartError> error) {
                notifyRequestFinished();
                // A data error on save ends the screen with the server message instead of offering
                // a retry.
                getPresenter().onCriticalRequestErrorWithClosingContext(error.getErrorMessage());
            }

            @Override
            public void onNetworkError(NetworkError networkError) {
                // Unlike the calculate listener, no loading flag is touched here, since a save
                // never sets it.
                onRepeatableNetworkError(networkError, saveCartRequest.getRequestTag(), getPresenter().getDialogTagCancelRetryCreateCart());
            }
        });
    }


    protected void returnWithReloadOrder() {
        getPresenter().returnWithResult();
    }

    /**
     * Collects items in three groups: the order's editable items, then its completed items, then
     * new items built from the availability data. Null or empty order lists are skipped.
     */
    private ArrayList<AviaAncillaryData> getAllAviaAncillaryFromOrder() {
        ArrayList<AviaAncillaryData> allAvailable = new ArrayList<>();
        ArrayList<AviaAncillaryData> allAvailableFutherFilter = new ArrayList<>();
        if (flightsOrderData.additionalServices().editableAviaAncillaryData() != null && flightsOrderData.additionalServices().editableAviaAncillaryData().size() > 0) {
            allAvailable.addAll(flightsOrderData.additionalServices().editableAviaAncillaryData());
        }
        if (flightsOrderData.additionalServices().completedAviaAncillary() != null && flightsOrderData.additionalServices().completedAviaAncillary().size() > 0) {
            allAvailable.addAll(flightsOrderData.additionalServices().completedAviaAncillary());
        }

        // One builder is reused for every new item, so a field not set in a pass (such as insured
        // when no ticket matches) keeps the value from the previous pass.
        AviaAncillaryData.Builder aviaAncillary = AviaAncillaryData.builder();
        if (additionalServicesAvailability.getAviaAncillaryAvailability() != null) {
            for (TicketAncillaryServices ticketAncillaryServices : additionalServicesAvailability.getAviaAncillaryAvailability().getTicketAncillaryServices()) {
                for (BaggageServices baggageServices : ticketAncillaryServices.getAncillaryServices().getBaggageServices()) {
                    // Only services with no status become new items; each takes its fare data from
                    // the first fare ref, its ticket id from the first ticket ref, and status
                    // Unknown.
                    if (baggageServices.getStatus() == null) {
                        aviaAncillary.setCachedId(baggageServices.getCacheId());
                        aviaAncillary.setFareNumber(baggageServices.getFareRefs().get(0).getFareNumber());
                        aviaAncillary.setId(String.valueOf(baggageServices.getId()));
                        aviaAncillary.setTicketId(ticketAncillaryServices.getTicketRefs().get(0).getTicketId());
                        aviaAncillary.setTicketIndex(baggageServices.getFareRefs().get(0).getTicketIndex());
                        aviaAncillary.setStatus(AviaAncillaryData.Status.Unknown);
                        aviaAncillary.setSearchId(baggageServices.getFareRefs().get(0).getSearchId());
                        for (FlightsOrderData.AirCompany airCompany : flightsOrderData.airCompanies()) {
                            for (FlightsOrderData.Ticket ticket : airCompany.tickets()) {
                                // The insured data comes from the passenger on the order ticket
                                // with the same id; if several tickets match, the last one wins.
                                if (ticket.id().equals(ticketAncillaryServices.getTicketRefs().get(0).getTicketId())) {
                                    InsuredData.Builder insuredData = InsuredData.builder();
                                    insuredData.setBirthDate(ticket.passenger().birthday());
                                    insuredData.setFirstName(ticket.passenger().firstName());
                                    insuredData.setLastName(ticket.passenger().lastName());
                                    insuredData.setGender(ticket.passenger().gender().name());
                                    insuredData.setPassportNumber(ticket.passenger().passportNumber());
                                    aviaAncillary.setInsured(insuredData.build());
                                }
                            }
                        }
                        allAvailableFutherFilter.add(aviaAncillary.build());
                    }
                }
            }
        }

        // A new item is kept once for each unrefunded order ticket with its ticket id. Items for
        // refunded tickets, or whose ticket is not in the order, are dropped.
        for (AviaAncillaryData aviaAncillaryData : allAvailableFutherFilter) {
            for (FlightsOrderData.AirCompany airCompany : flightsOrderData.airCompanies()) {
                for (FlightsOrderData.Ticket ticket : airCompany.tickets()) {
                    if (ticket.successRefundDate() == null && ticket.id().equals(aviaAncillaryData.ticketId())) {
                        allAvailable.add(aviaAncillaryData);
                    }
                }
            }
        }

        return allAvailable;
    }

    @Override
    public void getAvailableAviaAncillary() {
        sendAvailableAviaAncillaryPresenter(allAviaAncillaryData);
    }

    private void sendAvailableAviaAncillaryPresenter(ArrayList<AviaAncillaryData> aviaAncillary) {
        getPresenter().onGetAllAvailableAviaAncillary(aviaAncillary);
    }

    @Override
    public void updatePricesForSelectedInsurances(ArrayList<AviaAncillaryData> aviaAncillaryData) {
        // Cancels any calculation still pending for this model so an older response cannot
        // overwrite prices for the new selection.
        VolleyHelper.INSTANCE.cancelRequestsForModel(getModelTag());
        prices.clear();
        if (aviaAncillaryData.size() > 0) {
            int count = 0;
            ArrayList<InsuranceForPassengerData> insuranceForPassengerDataArrayList = new ArrayList<>();
            // The builder is reused; passengerId is only set when present, so an item without one
            // keeps the previous item's id.
            InsuranceForPassengerData.Builder insuranceForPassengerData = InsuranceForPassengerData.builder();
            for (AviaAncillaryData aviaAncillary : aviaAncillaryData) {
                if (!aviaAncillary.status().equals(AviaAncillaryData.Status.Issued)) {
                    insuranceForPassengerData.setInsured(aviaAncillary.insured());
                    insuranceForPassengerData.setId(aviaAncillary.id());
                    insuranceForPassengerData.setPassengerNumber(count);
                    if (aviaAncillary.passengerId() != null) {
                        insuranceForPassengerData.setPassengerId(aviaAncillary.passengerId());
                    }
                    insuranceForPassengerData.setRate(InsuranceRate.Unknown);
                    insuranceForPassengerData.setIsAvailable(true);
                    // This loop leaves the cache id of the last baggage service across all
                    // tickets, and the same value goes to every entry.
                    for (TicketAncillaryServices ticketAncillaryServices : additionalServicesAvailability.getAviaAncillaryAvailability().getTicketAncillaryServices()) {
                        for (BaggageServices baggageServices : ticketAncillaryServices.getAncillaryServices().getBaggageServices()) {
                            insuranceForPassengerData.setCacheId(baggageServices.getCacheId());
                        }
                    }
                    insuranceForPassengerData.setAgeType(AgeType.ADT);
                    insuranceForPassengerData.setPackageName(InsurancePackageName.AviaAncillary);
                    insuranceForPassengerDataArrayList.add(insuranceForPassengerData.build());
                    count++;
                }
            }
            if (insuranceForPassengerDataArrayList.size() > 0) {
                requestPricesForInsurances(insuranceForPassengerDataArrayList);
                notifyRequestStarted();
                isLoading = true;
            } else {
                notifyRequestFinished();
                isLoading = false;
                sendAllInsurancesToPresenter();
            }
        }

        // Runs on every path, so the presenter first gets the cleared price (null) and the real
        // price arrives later from the calculate success callback.
        sendAllInsurancesToPresenter();
    }

    @Override
    public ArrayList<AviaAncillaryData> getSelectedAviaAncillary() {
        ArrayList<AviaAncillaryData> aviaAncillary = new ArrayList<>();
        for (AviaAncillaryData aviaAncillaryData : allAviaAncillaryData) {
            if (aviaAncillaryData.status().equals(AviaAncillaryData.Status.Reserved) || aviaAncillaryData.status().equals(AviaAncillaryData.Status.Issued)) {
                aviaAncillary.add(aviaAncillaryData);
            }
        }
        return aviaAncillary;
    }

    /**
     * Both parameter variants carry only the order id and the passenger entries; the corporate
     * variant also sends the cart currency.
     */
    private void requestPricesForInsurances(ArrayList<InsuranceForPassengerData> insuranceForPassengerDataArrayList) {
        CalculatePriceParams calculatePriceParams;
        if (isPhysic) {
            calculatePriceParams = new CalculatePricePhysicParams(null, flightsOrderData.id(), null, null, insuranceForPassengerDataArrayList,
                    null, null, null, null);
        } else {
            calculatePriceParams = new CalculatePriceCorporatorParams(null, flightsOrderData.id(),
                    null, null, insuranceForPassengerDataArrayList, null, null, null, flightsOrderData.cartState().currency());
        }
        notifyRequestStarted();
        calculatePriceRequest.request(calculatePriceParams);
    }

    /**
     * Rebuilds each item with the same fields but a cache id taken from the last baggage service
     * in the availability data, the same rule used when pricing. Requires availability data to be
     * present.
     */
    private ArrayList<AviaAncillaryData> updateCaheId(ArrayList<AviaAncillaryData> aviaAncillaryData) {
        ArrayList<AviaAncillaryData> aviaAncillary = new ArrayList<>();
        for (AviaAncillaryData aviaAncillaryData1 : aviaAncillaryData) {
            AviaAncillaryData.Builder data = AviaAncillaryData.builder();
            data.setCartState(aviaAncillaryData1.cartState());
            data.setBaggageType(aviaAncillaryData1.baggageType());
            data.setFareNumber(aviaAncillaryData1.fareNumber());
            data.setId(aviaAncillaryData1.id());
            data.setPassengerId(aviaAncillaryData1.passengerId());
            data.setInsured(aviaAncillaryData1.insured());
            data.setTicketId(aviaAncillaryData1.ticketId());
            data.setTicketIndex(aviaAncillaryData1.ticketIndex());
            data.setStatus(aviaAncillaryData1.status());
            data.setCartItemNumber(aviaAncillaryData1.cartItemNumber());
            data.setSearchId(aviaAncillaryData1.searchId());
            for (TicketAncillaryServices ticketAncillaryServices : additionalServicesAvailability.getAviaAncillaryAvailability().getTicketAncillaryServices()) {
                for (BaggageServices baggageServices : ticketAncillaryServices.getAncillaryServices().getBaggageServices()) {
                    data.setCachedId(baggageServices.getCacheId());
                }
            }
            aviaAncillary.add(data.build());
        }
        return aviaAncillary;
    }

    @Override
    public void getSelectedDataForPayment(ArrayList<AviaAncillaryData> selectedItems, ArrayList<AviaAncillaryData> selecetdItemsToDelete, ArrayList<AviaAncillaryData> selectedItemsToAdd) {
        // In edit-main mode the changes are saved to the cart here; otherwise only the items to
        // add go on to the presenter for payment, and the delete list is not used.
        if (isEditMain) {
            requestSaveCart(selecetdItemsToDelete, selectedItemsToAdd);
        } else {
            sendSelectedDataForPaymentToPresenter(updateCaheId(selectedItemsToAdd));
        }
    }

    /**
     * Builds one detail per change, deletions first, then additions, with a running index across
     * both lists. Example: two deletes and three adds give indices 0 and 1 for deletes and 2 to 4
     * for adds.
     */
    private void requestSaveCart(ArrayList<AviaAncillaryData> selecetdItemsToDelete, ArrayList<AviaAncillaryData> selectedItemsToAdd) {
        int timer = 0;
        int currentIndex = 0;
        List<SaveCartOrderDetailsNew> saveCartOrderDetailsNewList = new ArrayList<>();
        SaveCartOrderParams saveCartOrderParams = new SaveCartOrderParams(saveCartOrderDetailsNewList, flightsOrderData.cartState().paySystemTagRaw(), mCurrency.toString(), flightsOrderData.cartState().cartId());
        for (AviaAncillaryData selecetdItemToDelete : selecetdItemsToDelete) {
            SaveCartDetailsAviaAncillary saveCartDetailsAviaAncillary = new SaveCartDetailsAviaAncillary(flightsOrderData.id(), flightsOrderData.cartState().paySystemTagRaw(), flightsOrderData.cartState().currency().toString(), selecetdItemToDelete, currentIndex);
            // Deletions refer to the existing cart item number of the item being removed.
            SaveCartOrderDetailsNew saveCartOrderDetailsNew = new SaveCartOrderDetailsNew(ServiceKeyType.AviaAncillary, saveCartDetailsAviaAncillary, Environment.isInsuranceTest(), SaveCartOrderDetailsNew.Action.Delete, selecetdItemToDelete.cartItemNumber());
            saveCartOrderDetailsNewList.add(saveCartOrderDetailsNew);
            currentIndex++;
        }
        for (AviaAncillaryData aviaAncillaryData : selectedItemsToAdd) {
            timer++;
            SaveCartDetailsAviaAncillary saveCartDetailsAviaAncillary = new SaveCartDetailsAviaAncillary(flightsOrderData.id(), flightsOrderData.cartState().paySystemTagRaw(), flightsOrderData.cartState().currency().toString(), aviaAncillaryData, currentIndex);
            // Additions get new cart item numbers "1", "2", and so on from timer, counted
            // separately from currentIndex.
            SaveCartOrderDetailsNew saveCartOrderDetailsNew = new SaveCartOrderDetailsNew(ServiceKeyType.AviaAncillary, saveCartDetailsAviaAncillary, Environment.isInsuranceTest(), SaveCartOrderDetailsNew.Action.New, String.valueOf(timer));
            saveCartOrderDetailsNewList.add(saveCartOrderDetailsNew);
            currentIndex++;
        }
        notifyRequestStarted();
        // The save result goes to the save cart listener, which on success returns to the caller
        // so the order can be reloaded.
        saveCartRequest.request(saveCartOrderParams);
    }

    private void sendSelectedDataForPaymentToPresenter(ArrayList<AviaAncillaryData> data) {
        getPresenter().onGetSelectedDataForPayment(data);
    }
}
