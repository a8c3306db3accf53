/*
 * Prepares what a flight order screen needs from one loaded order: the list items for each screen
 * mode, and the Bundles passed to the insurance, travel insurance, online check-in and ancillary
 * flows. initOrderData must run first. It derives the sub-grouped airlines, the tickets with
 * exchange requests, the baggage and the multi-ticket flag, and it empties the cache of per-mode
 * list builders. getCurrentOrderListItems builds one builder per mode on first request and caches
 * it. The toggle and update methods change shared state, such as selected tickets, selected
 * insurances or expanded groups, and then tell the matching cached builder to refresh. The Bundle
 * methods read the order and the services availability bean, deduplicate passengers in
 * multi-ticket carts, and choose a policy holder through an ordered fallback chain.
 */
package com.evtetec.android.main.flights.orders.beans;

import android.content.Context;
import android.os.Bundle;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.Environment;
import com.evtetec.android.main.account.beans.PassengerBean;
import com.evtetec.android.main.additionalServices.beans.AdditionalServicesAvailabilityBean;
import com.evtetec.android.main.additionalServices.beans.ServiceAvailabilityStatus;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceActivePackageBean;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePolicyHolder;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceRate;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceSelectionCreateBean;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceSelectionUpdateBean;
import com.evtetec.android.main.additionalServices.insurances.beans.PolicyHolderData;
import com.evtetec.android.main.additionalServices.onlineCheckIn.OnlineCheckInBean;
import com.evtetec.android.main.additionalServices.onlineCheckIn.PassengerData;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceData;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceSelectionUpdateBean;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelOfferAlfaStraBean;
import com.evtetec.android.main.beans.ServiceKeyType;
import com.evtetec.android.main.flights.makeOrder.additionalServices.beans.SegmentsData;
import com.evtetec.android.main.flights.orders.FlightsOrderActivity;
import com.evtetec.android.main.flights.orders.builders.FlightsOrderBuilder;
import com.evtetec.android.main.flights.orders.builders.FlightsOrderBuilderNormalTickets;
import com.evtetec.android.main.flights.orders.builders.FlightsOrderBuilderRefundInsurances;
import com.evtetec.android.main.flights.orders.builders.FlightsOrderBuilderRefundTravelInsurances;
import com.evtetec.android.main.flights.orders.builders.FlightsOrderBuilderSelectTickets;
import com.evtetec.android.main.flights.orders.builders.FlightsOrderBuilderTicketDetails;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItem;
import com.evtetec.android.network.parser.wrappers.AvailableActions;
import com.evtetec.core.beans.payment.params.CalculatePriceParams;
import com.evtetec.core.beans.payment.params.OnlineCheckinDetails;
import com.evtetec.core.beans.payment.params.OnlineCheckinItem;
import com.evtetec.core.beans.payment.params.OnlineCheckinItemParams;
import com.evtetec.core.beans.payment.params.OrderDetailParams;
import com.evtetec.core.beans.payment.params.Passenger;
import com.evtetec.core.beans.payment.params.ServiceInfoItem;
import com.evtetec.core.models.payment.PaymentAdditionalServicesData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.threeten.bp.LocalDateTime;

/**
 * Holds one order's derived state between screen refreshes. An instance is reused for a new order
 * by calling initOrderData again, which resets expansion, the current sub-airline and the builder
 * cache but leaves the ticket and insurance selections as they are.
 */
public class FlightsOrderItemsHelper {

    /**
     * Passed to every builder the helper creates; nothing else here reads it.
     */
    private final Context context;

    /**
     * Copied from the cart state in initOrderData and given only to the ticket-details builder;
     * the Bundle methods read cartState().isMultiTicket() from the order directly instead.
     */
    private boolean isMultiTicket;

    /**
     * The order last given to initOrderData. Normal mode, both refund modes and every Bundle
     * method dereference it without a null check, so they expect initOrderData to have received a
     * non-null order.
     */
    private FlightsOrderData orderData;
    /**
     * Sub-grouped airlines derived from the order. Used to build the normal and select-ticket
     * lists, and searched by id in updateSubAirCompanyForShowDetailsInfo.
     */
    private ArrayList<SubAirCompany> subAirCompanies;
    /**
     * Tickets that carry a waiting-for-payment or paid exchange request, collected across all
     * airlines in initOrderData and given to the normal-mode builder.
     */
    private ArrayList<FlightsOrderData.Ticket> ticketsWithExchangeInProgress;
    /**
     * Trip baggage taken from the order and given to the normal and ticket-details builders.
     */
    private ArrayList<FlightsOrderData.TripBaggage> tripBaggages;

    /**
     * Cache of one list builder per screen mode, filled lazily by getCurrentOrderListItems and
     * emptied by initOrderData. The update methods cast the entry for their mode to a concrete
     * builder class, so each mode must keep mapping to the builder type that the switch creates
     * for it.
     */
    private final HashMap<FlightsOrderActivity.Mode, FlightsOrderBuilder> flightsOrderBuilders = new HashMap<>();

    public AdditionalServicesAvailabilityBean getAdditionalServicesAvailability() {
        return additionalServicesAvailability;
    }

    /**
     * Builders already in the cache were built with the previous value and are not rebuilt here;
     * only initOrderData empties the cache. Set this before the first getCurrentOrderListItems for
     * an order when the new availability must show in the lists.
     */
    public void setAdditionalServicesAvailability(AdditionalServicesAvailabilityBean additionalServicesAvailability) {
        this.additionalServicesAvailability = additionalServicesAvailability;
    }

    /**
     * Starts as a bean with AvailableActions.None from the constructor.
     * isShowAddTravelInsuranceFooter checks it for null; the other readers dereference it
     * directly.
     */
    private AdditionalServicesAvailabilityBean additionalServicesAvailability;

    /**
     * Ids of sub-airline groups whose exchanged tickets are shown expanded. Toggled by
     * updateExpandExchangedSubAirCompanies and handed to the normal-mode builder.
     */
    private final HashSet<String> expandedExchangedTickets = new HashSet<>();

    /**
     * Ticket ids chosen in select-ticket mode. This same set instance is given to the
     * select-ticket builder and is only changed in place, never replaced.
     */
    private final HashSet<String> selectedTickets;
    /**
     * Insurance numbers chosen in the refund modes, given to both refund builders. As a list,
     * contains and remove are linear and remove drops the first equal entry; the toggle adds a
     * number only when it is absent.
     */
    private final ArrayList<String> selectedInsurances;

    /**
     * Given unchanged to the normal-mode builder.
     */
    private final FlightsExchangeAndRefundHelper exchangesHelper;

    public FlightsOrderItemsHelper(Context context, FlightsExchangeAndRefundHelper exchangesHelper) {

        this.context = context;
        this.additionalServicesAvailability = new AdditionalServicesAvailabilityBean(AvailableActions.None);

        this.selectedTickets = new HashSet<>();
        this.selectedInsurances = new ArrayList<>();

        this.exchangesHelper = exchangesHelper;
    }

    /**
     * Returns the live set, not a copy, so a caller that changes it skips the builder refresh that
     * updateTicketSelectionState performs.
     */
    public final HashSet<String> getSelectedTickets() {
        return this.selectedTickets;
    }

    /**
     * Returns the live list; changes made through it do not refresh a refund builder.
     */
    public final ArrayList<String> getSelectedInsurances() {
        return this.selectedInsurances;
    }

    /**
     * Sub-airline whose details the ticket-details builder shows. initOrderData resets it to null;
     * it is then set directly or by id lookup.
     */
    private SubAirCompany currentSubAirCompany;

    public final SubAirCompany getCurrentSubAirCompany() {
        return this.currentSubAirCompany;
    }

    /**
     * Must run before the list and Bundle methods. With null it only stores null and returns, and
     * the previously derived lists, flag, expansion and builder cache stay as they were. With an
     * order it recomputes all of them and empties the builder cache, so the next
     * getCurrentOrderListItems builds fresh builders for every mode.
     */
    public final void initOrderData(FlightsOrderData data) {

        this.orderData = data;

        if (data == null) return;

        subAirCompanies = SubAirCompany.getSubGroupedAirCompanies(data);

        // A ticket is collected when either exchange request is non-null. Example: a ticket with
        // only a paid exchange request is collected, and one with neither request is not.
        ArrayList<FlightsOrderData.Ticket> exchanged = this.ticketsWithExchangeInProgress = new ArrayList<>();

        for (FlightsOrderData.AirCompany company : data.airCompanies())
            for (FlightsOrderData.Ticket ticket : company.tickets())
                if (ticket.waitingForPaymentExchangeRequest() != null
                        || ticket.paidExchangeRequest() != null)
                            exchanged.add(ticket);

        tripBaggages = data.tripsBaggage();

        isMultiTicket = data.cartState().isMultiTicket();

        // Expansion and the current sub-airline refer to the previous order's groups, so they are
        // reset together with the builder cache. Selected tickets and insurances are not cleared
        // here.
        expandedExchangedTickets.clear();
        currentSubAirCompany = null;

        flightsOrderBuilders.clear();
    }

    /**
     * Decides whether the lists offer adding travel insurance. It returns false with no order, no
     * availability bean, or travel insurance unavailable. Otherwise it builds the same
     * per-passenger items as getDataForCreateCartTravelInsurances and returns true as soon as one
     * item reports that it is not blocked. It returns false when no passenger is eligible or every
     * item is blocked.
     */
    private boolean isShowAddTravelInsuranceFooter() {
        if (this.orderData != null) {
            if (this.additionalServicesAvailability != null
                    && this.additionalServicesAvailability.getTravelInsuranceAvailability().isTravelInsuranceAvailable()) {
                // End of the whole trip, which is the arrival time of the last segment of the last
                // airline. Example: airline A with segments s1 and s2 and airline B with s3 give
                // s3's arrival. The order needs at least one airline, and that airline at least
                // one segment, or get throws IndexOutOfBoundsException.
                LocalDateTime lastPointLocalDateTime =
                        this.orderData.airCompanies().get(this.orderData.airCompanies().size() - 1)
                                .segments().get(this.orderData.airCompanies().get(this.orderData.airCompanies().size() - 1)
                                        .segments().size() - 1).endPoint().arrivalToDateTime();
                TravelOfferAlfaStraBean alfaStraBean = new TravelOfferAlfaStraBean(this.additionalServicesAvailability.getTravelInsuranceAvailability().getTravelInsuranceInfo());

                ArrayList<TravelInsuranceSelectionUpdateBean> items = new ArrayList<>();

                ArrayList<FlightsOrderData.Ticket> ticketsFullList = new ArrayList<>();

                int index = 0;

                // In a multi-ticket cart one passenger can hold tickets from several airlines, so
                // only the first ticket per passenger, compared with Passenger.equals, is kept;
                // otherwise every ticket is kept. Example: in a multi-ticket cart, passenger P
                // with tickets from airlines A and B gives one entry, the one from A.
                for (FlightsOrderData.AirCompany company : this.orderData.airCompanies()) {
                    for (FlightsOrderData.Ticket ticket : company.tickets()) {
                        boolean isSamePassenger = false;
                        if (this.orderData.cartState().isMultiTicket()){
                            for (FlightsOrderData.Ticket t : ticketsFullList) {
                                if (t.passenger().equals(ticket.passenger())) {
                                    isSamePassenger = true;
                                    break;
                                }
                            }
                        }
                        if (!isSamePassenger) {
                            ticketsFullList.add(ticket);
                        }
                    }
                }

                for (FlightsOrderData.Ticket ticket : ticketsFullList) {
                    PassengerBean passengerBean = ticket.passenger().getPassengerBean();
                    // A passenger who fails the age check against the trip's end date gets no item
                    // and uses no index.
                    if (passengerBean.isPassengerValidForTravelInsurance(lastPointLocalDateTime.toLocalDate())){
                        TravelInsuranceData existingInsurance = null;
                        if (this.orderData.additionalServices().travelInsurancesBlock() != null){
                            // Only Issued or Reserved policies count. A policy matches on equal
                            // first name, equal passport number, citizenship equal to passport
                            // nationality, and equal last names after every whitespace character
                            // is removed, so 'Van Dyk' matches 'VanDyk'. The loop does not break,
                            // so when several policies match, the last one wins.
                            for (TravelInsuranceData insurance : this.orderData.additionalServices().travelInsurancesBlock().travelInsurances()) {
                                if (insurance.status() == TravelInsuranceData.Status.Issued || insurance.status() == TravelInsuranceData.Status.Reserved) {
                                    String lastNameInsurance = insurance.insured().lastName();
                                    String lastNamePassenger  = ticket.passenger().lastName();
                                    lastNameInsurance = lastNameInsurance.replaceAll("\\s","");
                                    lastNamePassenger = lastNamePassenger.replaceAll("\\s","");
                                    if (insurance.insured().firstName().equals(ticket.passenger().firstName()) &&
                                            lastNameInsurance.equals(lastNamePassenger)
                                            && insurance.insured().passportNumber().equals(ticket.passenger().passportNumber())
                                            && insurance.insured().citizenship().equals(ticket.passenger().passportNationality())) {
                                        existingInsurance = insurance;
                                    }
                                }
                            }
                        }
                        TravelInsuranceSelectionUpdateBean item;
                        // Both branches advance index, so items are numbered 0, 1, 2 in list order
                        // over eligible passengers only. A matched policy supplies its order
                        // number, dates and sport type together with a true flag.
                        if (existingInsurance == null) {
                            item = new TravelInsuranceSelectionUpdateBean(passengerBean, alfaStraBean, index);
                            index++;
                        } else {
                            item = new TravelInsuranceSelectionUpdateBean(
                                    passengerBean,
                                    alfaStraBean,
                                    index,
                                    existingInsurance.orderNumber(),
                                    existingInsurance.startDate(),
                                    existingInsurance.endDate(),
                                    existingInsurance.sportType(),
                                    true
                            );
                            index++;
                        }
                        items.add(item);
                    }
                }
                for (TravelInsuranceSelectionUpdateBean item : items){
                    if (!item.isBlocked()) return true;
                }
            }
        }
        return false;
    }

    /**
     * Creates the builder for a mode on its first request after initOrderData and reuses it
     * afterwards. Values computed at construction, such as the travel insurance footer flag and
     * the check-in routes for normal mode, therefore stay fixed until initOrderData clears the
     * cache. Normal and both refund modes dereference orderData.
     */
    public final ArrayList<FlightsOrderItem> getCurrentOrderListItems(FlightsOrderActivity.Mode mode) {
        if (!flightsOrderBuilders.containsKey(mode)) {
            switch (mode) {
                case NORMAL:
                    // Normal mode receives the live expansion set and this helper's exchange
                    // helper. It evaluates isShowAddTravelInsuranceFooter and
                    // getRoutesDataForCheckIn once, at this point.
                    flightsOrderBuilders.put(mode,
                            new FlightsOrderBuilderNormalTickets(context, ticketsWithExchangeInProgress,
                                    orderData.cartState(), subAirCompanies, expandedExchangedTickets,
                                    exchangesHelper, orderData.additionalServices(), additionalServicesAvailability, tripBaggages,
                                    isShowAddTravelInsuranceFooter(), getRoutesDataForCheckIn()));
                    break;

                case TICKET_DETAILS:
                    this.flightsOrderBuilders.put(FlightsOrderActivity.Mode.TICKET_DETAILS, new FlightsOrderBuilderTicketDetails(context, isMultiTicket, tripBaggages));
                    // The current sub-airline is pushed into the new builder right away, because
                    // updateSubAirCompanyForShowDetailsInfo can only reach a builder that already
                    // exists. currentSubAirCompany may still be null here.
                    setAirCompanyToDetailBuilder();
                    break;

                case SELECT_TICKET:
                    // Receives the same selectedTickets instance that the toggle methods change.
                    flightsOrderBuilders.put(mode,
                            new FlightsOrderBuilderSelectTickets(context, subAirCompanies, selectedTickets));
                    break;

                case REFUND_INSURANCES:
                    // Given the issued completed insurances and the issued unrefunded insurances
                    // across all policy holders, together with the shared selectedInsurances list.
                    this.flightsOrderBuilders.put(FlightsOrderActivity.Mode.REFUND_INSURANCES,
                            new FlightsOrderBuilderRefundInsurances(context,
                                    orderData.additionalServices().getIssuedCompletedInsurancesForAllPolicyHolders(),
                                    orderData.additionalServices().getIssuedUnRefundedInsurancesForAllPolicyHolders(),
                                    selectedInsurances));
                    break;

                case REFUND_TRAVEL_INSURANCES:
                    // Shares selectedInsurances with the other refund mode, so a selection made in
                    // one refund mode is still present in the other unless it is cleared.
                    this.flightsOrderBuilders.put(FlightsOrderActivity.Mode.REFUND_TRAVEL_INSURANCES,
                            new FlightsOrderBuilderRefundTravelInsurances(context,
                                    orderData.additionalServices().getIssuedTravelInsurances(),
                                    selectedInsurances, isShowAddTravelInsuranceFooter()));
                    break;
            }
        }

        return flightsOrderBuilders.get(mode).getOrderListItems();
    }

    /**
     * Sets the sub-airline without updating a cached ticket-details builder;
     * updateSubAirCompanyForShowDetailsInfo does both.
     */
    public final void setCurrentSubAirCompany(SubAirCompany value) {
        this.currentSubAirCompany = value;
    }

    /**
     * Does nothing when the id is already current. Otherwise it takes the first sub-airline with
     * that id and passes it to a cached ticket-details builder; an unknown id leaves the current
     * one unchanged. It reads subAirCompanies, so initOrderData must have received an order.
     */
    public final void updateSubAirCompanyForShowDetailsInfo(String id) {
        if(currentSubAirCompany != null
                && currentSubAirCompany.id().equals(id)) return;

        for(SubAirCompany subAirCompany : this.subAirCompanies) {
            if(subAirCompany.id().equals(id)) {
                currentSubAirCompany = subAirCompany;
                setAirCompanyToDetailBuilder();
                break;
            }
        }
    }

    /**
     * Only a cached ticket-details builder is updated. When none exists yet, the TICKET_DETAILS
     * case of getCurrentOrderListItems calls this after creating one.
     */
    private void setAirCompanyToDetailBuilder() {
        if(flightsOrderBuilders.containsKey(FlightsOrderActivity.Mode.TICKET_DETAILS))
            ((FlightsOrderBuilderTicketDetails) this.flightsOrderBuilders.get(FlightsOrderActivity.Mode.TICKET_DETAILS)).updateAirCompany(currentSubAirCompany);
    }

    /**
     * Toggles the group id in the shared expansion set: the first call expands and the second
     * collapses. The normal-mode builder must already be cached, because updateExpandedStates
     * calls it directly.
     */
    public final void updateExpandExchangedSubAirCompanies(String subAirCompanyId) {
        if (expandedExchangedTickets.contains(subAirCompanyId))
            expandedExchangedTickets.remove(subAirCompanyId);
        else
            expandedExchangedTickets.add(subAirCompanyId);

        updateExpandedStates();
    }

    private void updateExpandedStates() {
        ((FlightsOrderBuilderNormalTickets)flightsOrderBuilders.get(FlightsOrderActivity.Mode.NORMAL)).updateExpandedStates();
    }

    /**
     * A no-op when normal mode has not been built since the last initOrderData; otherwise it
     * forwards the refresh to the normal-mode builder.
     */
    public final void updateChatSessionsAndExchangesStates() {
        if(flightsOrderBuilders.containsKey(FlightsOrderActivity.Mode.NORMAL)) {
            FlightsOrderBuilderNormalTickets builder = ((FlightsOrderBuilderNormalTickets) this.flightsOrderBuilders.get(FlightsOrderActivity.Mode.NORMAL));
            builder.updateChatSessionsAndExchangesStates();
        }
    }

    /**
     * Same guard as above: only a cached normal-mode builder gets changeAdditionalInfoState.
     */
    public final void updateAdditionalInfoState() {
        if(flightsOrderBuilders.containsKey(FlightsOrderActivity.Mode.NORMAL)){
            ((FlightsOrderBuilderNormalTickets) this.flightsOrderBuilders.get(FlightsOrderActivity.Mode.NORMAL)).changeAdditionalInfoState();
        }
    }

    /**
     * Toggles one ticket id and then refreshes the select-ticket builder, which must already be
     * cached. Example: selecting T1 twice leaves it unselected.
     */
    public final void updateTicketSelectionState(String ticketId) {
        if (selectedTickets.contains(ticketId))
            selectedTickets.remove(ticketId);
        else
            selectedTickets.add(ticketId);

        updateSelectedTickets();
    }

    /**
     * Replaces the selection in place, so any builder given this set works on the new contents,
     * but no builder is refreshed. A null argument just clears the set. It can run before the
     * select-ticket builder exists because it calls no builder.
     */
    public final void setSelectedTickets(HashSet<String> tickets) {
        selectedTickets.clear();

        if (tickets != null)
            selectedTickets.addAll(tickets);
    }

    /**
     * Unlike setSelectedTickets, this also refreshes the select-ticket builder, so that builder
     * must be cached.
     */
    public final void clearSelectedTickets() {
        selectedTickets.clear();

        updateSelectedTickets();
    }

    private void updateSelectedTickets() {
        ((FlightsOrderBuilderSelectTickets) flightsOrderBuilders.get(FlightsOrderActivity.Mode.SELECT_TICKET)).updateSelectedTickets();
    }

    /**
     * Toggles one insurance number and then refreshes the builder for the given mode. Only the two
     * refund modes have one; for any other mode only the list changes.
     */
    public final void updateInsuranceSelectionState(String insuranceNumber, FlightsOrderActivity.Mode mode) {
        if (selectedInsurances.contains(insuranceNumber))
            selectedInsurances.remove(insuranceNumber);
        else
            selectedInsurances.add(insuranceNumber);

        updateSelectedInsurances(mode);
    }

    /**
     * Replaces the list in place without refreshing a builder. Duplicates in ids are kept as
     * given, and a null argument just clears the list.
     */
    public final void setSelectedInsurances(ArrayList<String> ids) {
        selectedInsurances.clear();

        if (ids != null)
            selectedInsurances.addAll(ids);
    }

    /**
     * Empties the selection and refreshes the refund builder for mode, which must be cached for
     * the refund modes.
     */
    public final void clearSelectedInsurances(FlightsOrderActivity.Mode mode) {
        selectedInsurances.clear();

        updateSelectedInsurances(mode);
    }

    /**
     * Each cast matches the builder type that getCurrentOrderListItems stores for that refund
     * mode; the builder for mode must already be cached.
     */
    private void updateSelectedInsurances(FlightsOrderActivity.Mode mode) {
        if (mode == FlightsOrderActivity.Mode.REFUND_INSURANCES) {
            ((FlightsOrderBuilderRefundInsurances) flightsOrderBuilders.get(mode)).updateSelectedInsurances();
        } else if (mode == FlightsOrderActivity.Mode.REFUND_TRAVEL_INSURANCES) {
            ((FlightsOrderBuilderRefundTravelInsurances) flightsOrderBuilders.get(mode)).updateSelectedInsurances();
        }

    }

    /**
     * Builds the Bundle for editing existing insurances. It creates one bean for each combination
     * of active package, availability entry and matching ticket, carrying the package rate, the
     * status and the order number already held for that ticket and package. In a multi-ticket cart
     * each passenger then keeps at most one bean per package; otherwise every bean is passed on.
     */
    public final Bundle getDataForEditInsurances() {
        ArrayList<InsuranceSelectionUpdateBean> prepareList = new ArrayList<>();
        ArrayList<InsuranceSelectionUpdateBean> list = new ArrayList<>();

        HashSet<PassengerBean> setPassengers = new HashSet<>();

        for (InsuranceActivePackageBean bean : this.additionalServicesAvailability.getInsuranceAvailability().getActivePackages()) {
            InsuranceRate rate = this.orderData.additionalServices().getInsuranceRate(bean.getPackageName());
            for (InsuranceActivePackageBean.Availability ticketStatus : bean.getAvailability()) {

                for (FlightsOrderData.AirCompany company : this.orderData.airCompanies()) {
                    for (FlightsOrderData.Ticket ticket : company.tickets()) {
                        if (ticket.id().equals(ticketStatus.getTicketId())) {
                            PassengerBean passenger = ticket.passenger().getPassengerBean();

                            InsuranceSelectionUpdateBean insuranceSelectionBean =
                                    new InsuranceSelectionUpdateBean(bean.getPackageName(),
                                            rate,
                                            passenger,
                                            ticketStatus.getStatus(),
                                            ticket.id(),
                                            this.orderData.additionalServices().getInsuranceOrderNumberForTicketId(ticket.id(), bean.getPackageName()));
                            prepareList.add(insuranceSelectionBean);
                        }
                    }
                }
            }
        }
        // Package1 and Package2 are filtered separately, and a Reserved or Issued bean is
        // preferred over one with another status. HashSet.add returns false for a passenger
        // already taken, which skips the bean. Example: P holds Package1 as Available on T1 and
        // Reserved on T2; pass 1 keeps T2 and pass 2 skips T1. Beans of any other package are
        // dropped in this branch.
        if (this.orderData.cartState().isMultiTicket()){

            //1. All Reserved or Issued Package1
            for (InsuranceSelectionUpdateBean bean : prepareList) {
                if (bean.getPackageName().equals(InsurancePackageName.Package1)) {
                    if ((bean.getStatus().equals(ServiceAvailabilityStatus.Reserved) || bean.getStatus().equals(ServiceAvailabilityStatus.Issued))
                            && setPassengers.add(bean.getPassenger())){
                        list.add(bean);
                    }
                }
            }
            //2. All Package1 (Available)
            for (InsuranceSelectionUpdateBean bean : prepareList) {
                if (bean.getPackageName().equals(InsurancePackageName.Package1)) {
                    if (setPassengers.add(bean.getPassenger())){
                        list.add(bean);
                    }
                }
            }
            // Cleared so that each passenger can appear once more, this time for Package2.
            setPassengers.clear();
            //3. All Reserved or Issued Package2
            for (InsuranceSelectionUpdateBean bean : prepareList) {
                if (bean.getPackageName().equals(InsurancePackageName.Package2)) {
                    if ((bean.getStatus().equals(ServiceAvailabilityStatus.Reserved) || bean.getStatus().equals(ServiceAvailabilityStatus.Issued))
                            && setPassengers.add(bean.getPassenger())){
                        list.add(bean);
                    }
                }
            }
            //4. All Package2 (Available)
            for (InsuranceSelectionUpdateBean bean : prepareList) {
                if (bean.getPackageName().equals(InsurancePackageName.Package2)) {
                    if (setPassengers.add(bean.getPassenger())){
                        list.add(bean);
                    }
                }
            }

        } else {
            list.addAll(prepareList);
        }

        Bundle bundle = new Bundle();
        // Chosen through getPolicyHolderForInsurances; the holder key is left out of the Bundle
        // when no source provides one.
        InsurancePolicyHolder holder = getPolicyHolderForInsurances();
        bundle.putSerializable("extras_key_insurances", list);
        bundle.putSerializable("extras_key_insurance_prices",
                this.additionalServicesAvailability.getInsuranceAvailability().getPrices());
        bundle.putSerializable("extras_key_currency", this.orderData.cartState().currency());
        bundle.putBoolean("extras_key_advice", this.orderData.isRefundUnavailable());
        if (holder != null) {
            bundle.putSerializable("extras_key_insurance_policy_holder", holder);
        }
        bundle.putString("extras_key_order_id", orderData.id());

        // With EditMain, the main cart's id and pay system tag are sent. Otherwise they come from
        // the separate editable-insurances cart, which must then exist.
        boolean isCanRemoveAllInsurances = this.additionalServicesAvailability.getAvailableActions() == AvailableActions.EditMain;

        FlightsOrderData.CartState cartState = isCanRemoveAllInsurances ? orderData.cartState() : orderData.additionalServices().editableInsurances().cartState();
        bundle.putString("extras_key_cart_id", cartState.cartId());
        bundle.putString("extras_key_pay_system_tag", cartState.paySystemTagRaw());
        bundle.putBoolean("extras_key_is_can_remove_all_insurances", isCanRemoveAllInsurances);
        return bundle;
    }

    /**
     * One entry per ticket, in airline then ticket order, so a passenger with several tickets
     * appears several times.
     */
    public final ArrayList<FlightsOrderData.Passenger> getAllPassengers() {
        ArrayList<FlightsOrderData.Passenger> list = new ArrayList<>();

        for(FlightsOrderData.AirCompany company : this.orderData.airCompanies()) {
            for(FlightsOrderData.Ticket ticket : company.tickets()) {
                list.add(ticket.passenger());
            }
        }
        return list;
    }

    /**
     * Takes the first check-in bean; the availability must list at least one, or get(0) throws.
     */
    public final OnlineCheckInBean getDataForOnlineCheckInAddInCurrentCart() {
        return this.additionalServicesAvailability.getOnlineCheckInAvailability().getOnlineCheckInBeans().get(0);
    }

    /**
     * Returns a new empty map on every call.
     */
    public HashMap<String, SegmentsData> getAllRoutesForAviaAncillary() {
        HashMap<String, SegmentsData> allRoutes = new HashMap<>();
        return allRoutes;
    }

    /**
     * Keeps each segment whose start point id appears among the trip ids of any available check-in
     * direction, in airline then segment order. It maps each kept segment to its start and end
     * city names, with the segment number as colour. A segment is added once per matching trip id,
     * so if two directions list the same id it appears twice. An empty check-in bean list yields
     * an empty result.
     */
    public ArrayList<SegmentsData> getRoutesDataForCheckIn() {
        ArrayList<SegmentsData> result = new ArrayList<>();
        ArrayList<FlightsOrderData.Segment> segmentList = new ArrayList<>();
        ArrayList<String> tripsIdsList = new ArrayList<>();
        for(FlightsOrderData.AirCompany company : this.orderData.airCompanies()) {
            for(FlightsOrderData.Segment segment : company.segments()) {
                for (OnlineCheckInBean bean : this.additionalServicesAvailability.getOnlineCheckInAvailability().getOnlineCheckInBeans()) {
                    for(OnlineCheckInBean.AvailableDirection direction : bean.availableDirections) {
                        for (String string : direction.tripsIds) {
                            if (string.equals(segment.startPoint().id())) {
                                segmentList.add(segment);
                            }
                        }
                    }
                }
            }
        }
        for (FlightsOrderData.Segment segment : segmentList) {
            SegmentsData data = new SegmentsData();
            data.setStartPoint(segment.startPoint().cityName());
            data.setEndPoint(segment.endPoint().cityName());
            data.setColor(segment.number());
            result.add(data);
        }
        return result;
    }

    /**
     * Packs the first check-in bean with the currency, order id and main cart id, plus a payment
     * parcel. getParams must run before the parcel is built, because it refills the
     * serviceInfoItems and orderDetailParams fields that the parcel reads.
     */
    public final Bundle getDataForAddNewCartWithOnlineCheckIn() {
        OnlineCheckInBean onlineCheckInBean = this.additionalServicesAvailability.getOnlineCheckInAvailability().getOnlineCheckInBeans().get(0);

        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_key_insurances", onlineCheckInBean);
        bundle.putSerializable("extra_key_currency", this.orderData.cartState().currency());
        bundle.putString("extra_key_order_id", orderData.id());
        bundle.putString("extra_key_flights_cart_id", orderData.cartState().cartId());

        this.getParams(onlineCheckInBean);
        CalculatePriceParams calculatePriceParams = new CalculatePriceParams(serviceInfoItems, "JSON");
        // Both lists hold the same direction and passenger pairs in the same order, because
        // getParams appends to them together.
        final PaymentAdditionalServicesData paymentData = new PaymentAdditionalServicesData(null, calculatePriceParams, orderDetailParams, orderData.id(), orderData.cartState().cartId());

        bundle.putParcelable(
                "key_payment_additional_services_booking_extra",
                paymentData);

        return bundle;
    }

    /**
     * Builds the Bundle for buying insurances in a new cart. Beans are gathered as in
     * getDataForEditInsurances, but as create beans with no existing order number, and the main
     * cart id is always sent instead of a choice between carts.
     */
    public final Bundle getDataForAddNewCartWithInsurances() {

        ArrayList<InsuranceSelectionCreateBean> prepareList = new ArrayList<>();
        ArrayList<InsuranceSelectionCreateBean> list = new ArrayList<>();

        HashSet<PassengerBean> setPassengers = new HashSet<>();

        for (InsuranceActivePackageBean bean : this.additionalServicesAvailability.getInsuranceAvailability().getActivePackages()) {
            InsuranceRate rate = this.orderData.additionalServices().getInsuranceRate(bean.getPackageName());
            for (InsuranceActivePackageBean.Availability ticketStatus : bean.getAvailability()) {

                for (FlightsOrderData.AirCompany company : this.orderData.airCompanies()) {
                    for (FlightsOrderData.Ticket ticket : company.tickets()) {
                        if (ticket.id().equals(ticketStatus.getTicketId())) {
                            PassengerBean passenger = ticket.passenger().getPassengerBean();

                            InsuranceSelectionCreateBean insuranceSelectionBean =
                                    new InsuranceSelectionCreateBean(bean.getPackageName(),
                                            rate,
                                            passenger,
                                            ticketStatus.getStatus(),
                                            ticket.id());
                            prepareList.add(insuranceSelectionBean);
                        }
                    }
                }
            }
        }
        // Here pass 1 adds every Reserved or Issued bean even when its passenger is already in the
        // set, so a passenger with two reserved Package1 tickets yields two beans. The set stops
        // Available beans in pass 2 only for passengers already listed. Example: P Reserved on T1
        // and T2 and Available on T3 gives the beans for T1 and T2.
        if (this.orderData.cartState().isMultiTicket()){

            //1. All Reserved or Issued Package1
            for (InsuranceSelectionCreateBean bean : prepareList) {
                if (bean.getPackageName().equals(InsurancePackageName.Package1)) {
                    if ((bean.getStatus().equals(ServiceAvailabilityStatus.Reserved) || bean.getStatus().equals(ServiceAvailabilityStatus.Issued))){
                        list.add(bean);
                        setPassengers.add(bean.getPassenger());
                    }
                }
            }
            //2. All Package1 (Available)
            for (InsuranceSelectionCreateBean bean : prepareList) {
                if (bean.getPackageName().equals(InsurancePackageName.Package1)) {
                    if (setPassengers.add(bean.getPassenger())){
                        list.add(bean);
                    }
                }
            }
            // Cleared so that passengers are counted again for Package2.
            setPassengers.clear();
            //3. All Reserved or Issued Package2
            for (InsuranceSelectionCreateBean bean : prepareList) {
                if (bean.getPackageName().equals(InsurancePackageName.Package2)) {
                    if ((bean.getStatus().equals(ServiceAvailabilityStatus.Reserved) || bean.getStatus().equals(ServiceAvailabilityStatus.Issued))){
                        list.add(bean);
                        setPassengers.add(bean.getPassenger());
                    }
                }
            }
            //4. All Package2 (Available)
            for (InsuranceSelectionCreateBean bean : prepareList) {
                if (bean.getPackageName().equals(InsurancePackageName.Package2)) {
                    if (setPassengers.add(bean.getPassenger())){
                        list.add(bean);
                    }
                }
            }

        } else {
            list.addAll(prepareList);
        }



        Bundle bundle = new Bundle();
        InsurancePolicyHolder holder = getPolicyHolderForInsurances();
        bundle.putSerializable("extras_key_insurances", list);
        bundle.putSerializable("extras_key_insurance_prices",
                this.additionalServicesAvailability.getInsuranceAvailability().getPrices());
        bundle.putSerializable("extras_key_currency", this.orderData.cartState().currency());
        bundle.putBoolean("extras_key_advice", this.orderData.isRefundUnavailable());
        if (holder != null) {
            bundle.putSerializable("extras_key_insurance_policy_holder", holder);
        }
        bundle.putString("extras_key_order_id", orderData.id());
        bundle.putString("extras_key_flights_cart_id", orderData.cartState().cartId());

        return bundle;
    }

    /**
     * Builds the Bundle for editing travel insurances. It creates one item per eligible passenger,
     * deduplicated as in isShowAddTravelInsuranceFooter, and sets a warning flag when any
     * passenger fails the age check. It needs an order with at least one airline and one segment.
     */
    public final Bundle getDataForEditTravelInsurances() {

        LocalDateTime lastPointLocalDateTime =
                this.orderData.airCompanies().get(this.orderData.airCompanies().size() - 1)
                        .segments().get(this.orderData.airCompanies().get(this.orderData.airCompanies().size() - 1)
                                .segments().size() - 1).endPoint().arrivalToDateTime();
        TravelOfferAlfaStraBean alfaStraBean = new TravelOfferAlfaStraBean(this.additionalServicesAvailability.getTravelInsuranceAvailability().getTravelInsuranceInfo());

        ArrayList<TravelInsuranceSelectionUpdateBean> items = new ArrayList<>();

        boolean isValidBirthDay = true;

        int index = 0;

        ArrayList<FlightsOrderData.Ticket> ticketsFullList = new ArrayList<>();

        for (FlightsOrderData.AirCompany company : this.orderData.airCompanies()) {
            for (FlightsOrderData.Ticket ticket : company.tickets()) {
                boolean isSamePassenger = false;
                if (this.orderData.cartState().isMultiTicket()){
                    for (FlightsOrderData.Ticket t : ticketsFullList) {
                        if (t.passenger().equals(ticket.passenger())) {
                            isSamePassenger = true;
                            break;
                        }
                    }
                }
                if (!isSamePassenger) {
                    ticketsFullList.add(ticket);
                }
            }
        }

        for (FlightsOrderData.Ticket ticket : ticketsFullList) {
            PassengerBean passengerBean = ticket.passenger().getPassengerBean();
            if (passengerBean.isPassengerValidForTravelInsurance(lastPointLocalDateTime.toLocalDate())){
                TravelInsuranceData existingInsurance = null;
                if (this.orderData.additionalServices().travelInsurancesBlock() != null){
                    // Here last names must match exactly, with no whitespace removed. Policies in
                    // the editable travel-insurance cart are scanned after the issued block, and
                    // since no loop breaks, a match there replaces one found in the block. The
                    // editable cart is consulted only when the block exists.
                    for (TravelInsuranceData insurance : this.orderData.additionalServices().travelInsurancesBlock().travelInsurances()) {
                        if (insurance.status() == TravelInsuranceData.Status.Issued || insurance.status() == TravelInsuranceData.Status.Reserved) {
                            if (insurance.insured().firstName().equals(ticket.passenger().firstName()) &&
                                    insurance.insured().lastName().equals(ticket.passenger().lastName())
                            && insurance.insured().passportNumber().equals(ticket.passenger().passportNumber())
                            && insurance.insured().citizenship().equals(ticket.passenger().passportNationality())) {
                                existingInsurance = insurance;
                            }
                        }
                    }
                    if (this.orderData.additionalServices().editableTravelInsurances() != null){
                        for (TravelInsuranceData insurance : this.orderData.additionalServices().editableTravelInsurances().travelInsurances()) {
                            if (insurance.status() == TravelInsuranceData.Status.Issued || insurance.status() == TravelInsuranceData.Status.Reserved) {
                                if (insurance.insured().firstName().equals(ticket.passenger().firstName()) &&
                                        insurance.insured().lastName().equals(ticket.passenger().lastName())
                                        && insurance.insured().passportNumber().equals(ticket.passenger().passportNumber())
                                        && insurance.insured().citizenship().equals(ticket.passenger().passportNationality())) {
                                    existingInsurance = insurance;
                                }
                            }
                        }
                    }
                }
                TravelInsuranceSelectionUpdateBean item;
                // A matched policy fills the item with its order number, dates and sport type,
                // through the constructor without the trailing true flag that the create variant
                // passes.
                if (existingInsurance == null) {
                    item = new TravelInsuranceSelectionUpdateBean(passengerBean, alfaStraBean, index);
                    index++;
                } else {
                    item = new TravelInsuranceSelectionUpdateBean(
                            passengerBean,
                            alfaStraBean,
                            index,
                            existingInsurance.orderNumber(),
                            existingInsurance.startDate(),
                            existingInsurance.endDate(),
                            existingInsurance.sportType());
                    index++;
                }
                items.add(item);
            } else {
                // Any ineligible passenger sets the warning flag, and the remaining passengers
                // still get items.
                isValidBirthDay = false;
            }
        }

        Bundle bundle = new Bundle();
        InsurancePolicyHolder holder = getPolicyHolderForTravelInsurances();
        bundle.putSerializable("extra_key_travel_insurances", items);
        if (holder != null) {
            bundle.putSerializable("extra_key_travel_insurance_policy_holder", holder);
        }
        bundle.putBoolean("extra_key_travel_show_age_board_warning", !isValidBirthDay);
        bundle.putSerializable("extra_key_currency", this.orderData.cartState().currency());
        bundle.putSerializable("extra_key_travel_insurances_offer", alfaStraBean);
        bundle.putString("extra_key_order_id", orderData.id());
        // The cart id comes from the editable travel-insurance cart when there is one, and from
        // the main cart otherwise. The pay system tag always comes from the main cart.
        if (this.orderData.additionalServices().editableTravelInsurances() == null){
            bundle.putString("extra_key_cart_id", orderData.cartState().cartId());
        } else {
            bundle.putString("extra_key_cart_id", orderData.additionalServices().editableTravelInsurances().cartState().cartId());
        }
        bundle.putString("extra_key_pay_system_tag", orderData.cartState().paySystemTagRaw());
        return bundle;
    }

    /**
     * Builds the Bundle for buying travel insurances in a new cart, with the same item logic as
     * isShowAddTravelInsuranceFooter, including whitespace-free last-name matching, plus the age
     * warning flag. The cart id and pay system tag come from the main cart.
     */
    public final Bundle getDataForCreateCartTravelInsurances() {

        LocalDateTime lastPointLocalDateTime =
                this.orderData.airCompanies().get(this.orderData.airCompanies().size() - 1)
                        .segments().get(this.orderData.airCompanies().get(this.orderData.airCompanies().size() - 1)
                                .segments().size() - 1).endPoint().arrivalToDateTime();
        TravelOfferAlfaStraBean alfaStraBean = new TravelOfferAlfaStraBean(this.additionalServicesAvailability.getTravelInsuranceAvailability().getTravelInsuranceInfo());

        ArrayList<TravelInsuranceSelectionUpdateBean> items = new ArrayList<>();

        boolean isValidBirthDay = true;

        int index = 0;

        ArrayList<FlightsOrderData.Ticket> ticketsFullList = new ArrayList<>();

        for (FlightsOrderData.AirCompany company : this.orderData.airCompanies()) {
            for (FlightsOrderData.Ticket ticket : company.tickets()) {
                boolean isSamePassenger = false;
                if (this.orderData.cartState().isMultiTicket()){
                    for (FlightsOrderData.Ticket t : ticketsFullList) {
                        if (t.passenger().equals(ticket.passenger())) {
                            isSamePassenger = true;
                            break;
                        }
                    }
                }
                if (!isSamePassenger) {
                    ticketsFullList.add(ticket);
                }
            }
        }

        for (FlightsOrderData.Ticket ticket : ticketsFullList) {
            PassengerBean passengerBean = ticket.passenger().getPassengerBean();
            if (passengerBean.isPassengerValidForTravelInsurance(lastPointLocalDateTime.toLocalDate())){
                TravelInsuranceData existingInsurance = null;
                if (this.orderData.additionalServices().travelInsurancesBlock() != null){
                    for (TravelInsuranceData insurance : this.orderData.additionalServices().travelInsurancesBlock().travelInsurances()) {
                        if (insurance.status() == TravelInsuranceData.Status.Issued || insurance.status() == TravelInsuranceData.Status.Reserved) {
                            String lastNameInsurance = insurance.insured().lastName();
                            String lastNamePassenger  = ticket.passenger().lastName();
                            lastNameInsurance = lastNameInsurance.replaceAll("\\s","");
                            lastNamePassenger = lastNamePassenger.replaceAll("\\s","");
                            if (insurance.insured().firstName().equals(ticket.passenger().firstName()) &&
                                    lastNameInsurance.equals(lastNamePassenger)
                                    && insurance.insured().passportNumber().equals(ticket.passenger().passportNumber())
                                    && insurance.insured().citizenship().equals(ticket.passenger().passportNationality())) {
                                existingInsurance = insurance;
                            }
                        }
                    }
                }
                TravelInsuranceSelectionUpdateBean item;
                if (existingInsurance == null) {
                    item = new TravelInsuranceSelectionUpdateBean(passengerBean, alfaStraBean, index);
                    index++;
                } else {
                    item = new TravelInsuranceSelectionUpdateBean(
                            passengerBean,
                            alfaStraBean,
                            index,
                            existingInsurance.orderNumber(),
                            existingInsurance.startDate(),
                            existingInsurance.endDate(),
                            existingInsurance.sportType(),
                            true
                    );
                    index++;
                }
                items.add(item);
            } else {
                isValidBirthDay = false;
            }
        }

        Bundle bundle = new Bundle();
        InsurancePolicyHolder holder = getPolicyHolderForTravelInsurances();
        bundle.putSerializable("extra_key_travel_insurances", items);
        if (holder != null) {
            bundle.putSerializable("extra_key_travel_insurance_policy_holder", holder);
        }
        bundle.putBoolean("extra_key_travel_show_age_board_warning", !isValidBirthDay);
        bundle.putSerializable("extra_key_currency", this.orderData.cartState().currency());
        bundle.putSerializable("extra_key_travel_insurances_offer", alfaStraBean);
        bundle.putString("extra_key_order_id", orderData.id());
        bundle.putString("extra_key_cart_id", orderData.cartState().cartId());
        bundle.putString("extra_key_pay_system_tag", orderData.cartState().paySystemTagRaw());
        return bundle;
    }

    /**
     * Passes the whole order and the availability bean as Serializable, with the flag set to true
     * for editing the main cart. getDataForAddNewCartWithAviaAncillary differs only in that flag.
     */
    public final Bundle getDataForEditMainCartAviaAncillary() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("extras_key_flights_order_is_edit_main_cart_key", true);
        bundle.putSerializable("extras_key_flights_order_data", this.orderData);
        bundle.putSerializable("extras_key_flights_order_additional_availability", this.additionalServicesAvailability);
        return bundle;
    }

    public final Bundle getDataForAddNewCartWithAviaAncillary() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("extras_key_flights_order_is_edit_main_cart_key", false);
        bundle.putSerializable("extras_key_flights_order_data", this.orderData);
        bundle.putSerializable("extras_key_flights_order_additional_availability", this.additionalServicesAvailability);
        return bundle;
    }

    /**
     * Tries the sources in this order: the holder of the cart being edited, then that of completed
     * or unrefunded insurances, then that of travel insurance, then the first adult passenger. The
     * first non-null holder is used, and the result is null when no source has one.
     */
    private InsurancePolicyHolder getPolicyHolderForInsurances() {
        InsurancePolicyHolder holder = getInsurancePolicyHolderFromEditingServices();
        if (holder != null) {
            return holder;
        }
        holder = getInsurancePolicyHolderFromCompletedServices();
        if (holder != null) {
            return holder;
        }
        holder = getTravelInsurancePolicyHolder();
        if (holder != null) {
            return holder;
        }
        return getInsurancePolicyHolderFromTicket();
    }

    /**
     * Uses the same sources as getPolicyHolderForInsurances, but tries the travel-insurance holder
     * first.
     */
    private InsurancePolicyHolder getPolicyHolderForTravelInsurances() {
        InsurancePolicyHolder holder = getTravelInsurancePolicyHolder();
        if (holder != null) {
            return holder;
        }
        holder = getInsurancePolicyHolderFromEditingServices();
        if (holder != null) {
            return holder;
        }
        holder = getInsurancePolicyHolderFromCompletedServices();
        if (holder != null) {
            return holder;
        }
        return getInsurancePolicyHolderFromTicket();
    }

    /**
     * When the editable cart exists, its policyHolder() is dereferenced directly, so it must be
     * non-null.
     */
    private InsurancePolicyHolder getInsurancePolicyHolderFromEditingServices() {
        if (this.orderData.additionalServices().editableInsurances() != null) {
            return orderData.additionalServices().editableInsurances().policyHolder().getOldPolicyHolder();
        }
        return null;
    }

    /**
     * Uses the first key that the completed-insurances map's iterator yields. An empty or absent
     * map falls through to the unrefunded-insurances map in the same way, and then to null.
     */
    private InsurancePolicyHolder getInsurancePolicyHolderFromCompletedServices() {
        if (this.orderData.additionalServices().completedInsurances() != null) {
            Iterator<PolicyHolderData> iterator = this.orderData.additionalServices().completedInsurances().keySet().iterator();
            if (iterator.hasNext()) {
                return iterator.next().getOldPolicyHolder();
            }
        }
        if (this.orderData.additionalServices().unRefundedInsurances() != null) {
            Iterator<PolicyHolderData> iterator = this.orderData.additionalServices().unRefundedInsurances().keySet().iterator();
            if (iterator.hasNext()) {
                return iterator.next().getOldPolicyHolder();
            }
        }
        return null;
    }

    /**
     * Follows the same pattern for the holder of the travel-insurance block.
     */
    private InsurancePolicyHolder getTravelInsurancePolicyHolder() {
        if (this.orderData.additionalServices().travelInsurancesBlock() != null) {
            return orderData.additionalServices().travelInsurancesBlock().policyHolder().getOldPolicyHolder();
        }
        return null;
    }

    /**
     * Returns the first passenger, in airline then ticket order, whose fullYears is at least 18,
     * turned into a holder with the order's phone. Example: tickets for ages 10, 35 and 40 give
     * the 35-year-old. The result is null when every passenger is under 18.
     */
    private InsurancePolicyHolder getInsurancePolicyHolderFromTicket() {
        for(FlightsOrderData.AirCompany company : this.orderData.airCompanies()) {
            for(FlightsOrderData.Ticket ticket : company.tickets()) {
                if(ticket.passenger().fullYears() >= 18) return ticket.passenger().getOldInsurancePolicyHolder(orderData.phone());
            }
        }

        return null;
    }

    /**
     * Outputs of getParams, read by getDataForAddNewCartWithOnlineCheckIn right after it calls
     * getParams; each call replaces both lists.
     */
    private ArrayList<OrderDetailParams> orderDetailParams = new ArrayList<>();
    private ArrayList<ServiceInfoItem> serviceInfoItems = new ArrayList<>();

    /**
     * Appends one entry to each list for every passenger of every direction in the check-in bean,
     * so both lists keep the same length and alignment. Example: two directions with two and one
     * passengers give three entries in each list. The two details objects share the trip ids and
     * passenger but put the order id in different positions, and only the params version carries
     * the user's search currency.
     */
    private void getParams(OnlineCheckInBean onlineCheckInBean) {
        serviceInfoItems = new ArrayList<>();
        orderDetailParams = new ArrayList<>();
        for (OnlineCheckInBean.AvailableDirection direction : onlineCheckInBean.availableDirections){
            for (PassengerData passengerData : direction.passengerData) {
                Passenger passenger = new Passenger(
                        passengerData.birthDate,
                        passengerData.lastName,
                        passengerData.firstName,
                        passengerData.passportNumber
                );
                OnlineCheckinDetails details = new OnlineCheckinDetails(
                        direction.tripsIds,
                        passenger,
                        null,
                        null,
                        null,
                        null,
                        orderData.id(),
                        null,
                        null,
                        null
                );
                OnlineCheckinDetails paramsDetails = new OnlineCheckinDetails(
                        direction.tripsIds,
                        passenger,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        orderData.id(),
                        Currency.getUserSearchCurrencyString()
                );
                OnlineCheckinItem serviceInfoItem = new OnlineCheckinItem(
                        ServiceKeyType.OnlineCheckin.name(),
                        details
                );
                OnlineCheckinItemParams params =
                        new OnlineCheckinItemParams(
                                ServiceKeyType.OnlineCheckin.name(),
                                paramsDetails,
                                Environment.isInsuranceTest()
                        );
                serviceInfoItems.add(serviceInfoItem);
                orderDetailParams.add(params);
            }
        }
    }
}
