/*
 * Builds the ordered list of FlightsOrderItem rows that draws one flight order in normal mode.
 * Each row carries a TicketBackgroundState whose corner and divider modes let neighbouring rows
 * join into ticket-shaped cards. createOrderListItems builds the list from top to bottom: exchange
 * and chat banners, cart status and buttons, an unpaid-services notice, and one card per sub air
 * company with its passengers and routes. After those come the online check-in, avia ancillary,
 * insurance and travel insurance sections, and last the blocks for services booked in a separate
 * additional cart. Most helpers return a short run of rows and pick the first and last corners
 * from position, so the run either closes its card or stays open for the rows that follow. The
 * travelCorners and isAvailableTravel fields are written during createOrderListItems and read by
 * getTravelInsurancesBlock, and the public update methods splice freshly built rows into a copy of
 * getOrderListItems and pass it to updateTempList.
 */
package com.evtetec.android.main.flights.orders.builders;

import android.content.Context;
import android.util.Pair;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.common.views.TicketBackgroundDrawable;
import com.evtetec.android.main.account.orders.utils.PaymentMethod;
import com.evtetec.android.main.additionalServices.aviaAncillary.AviaAncillaryData;
import com.evtetec.android.main.additionalServices.beans.AdditionalServicesAvailabilityBean;
import com.evtetec.android.main.additionalServices.beans.FlightsOrderAdditionalServicesData;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceData;
import com.evtetec.android.main.additionalServices.insurances.beans.PolicyHolderData;
import com.evtetec.android.main.additionalServices.onlineCheckIn.OnlineCheckInData;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceData;
import com.evtetec.android.main.beans.FlightsAdditionalInformation;
import com.evtetec.android.main.beans.PaySystemTag;
import com.evtetec.android.main.beans.TicketBackgroundState;
import com.evtetec.android.main.exchanges.chat.beans.ChatSessionData;
import com.evtetec.android.main.flights.makeOrder.additionalServices.beans.SegmentsData;
import com.evtetec.android.main.flights.orders.FlightsOrderActivity;
import com.evtetec.android.main.flights.orders.beans.FlightsExchangeAndRefundHelper;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;
import com.evtetec.android.main.flights.orders.beans.FlightsRoutePart;
import com.evtetec.android.main.flights.orders.beans.SubAirCompany;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItem;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItemAdditionalInfoHeader;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItemAdditionalInfoItem;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItemAdditionalInfoSubAirCompany;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItemAdditionalServicesFooter;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItemAdditionalServicesHeader;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItemAdditionalServicesRemainingUnpaid;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItemAdditionalServicesStatus;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItemAviaAncillary;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItemButtons;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItemExchangeHeader;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItemExchangeInProgress;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItemExistedChat;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItemInsurance;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItemLabel;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItemOnlineCheckIn;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItemOnlineInfo;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItemPassenger;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItemPolicyHolder;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItemRoutePart;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItemStatus;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItemSubAirCompany;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItemSubStatus;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItemTravelInsurance;
import com.evtetec.android.network.parser.wrappers.AvailableActions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.threeten.bp.LocalDateTime;

/**
 * Relies on its superclass for context, getString, getSegmentColor, disabledSegmentColor, the
 * route-part factories (getRouteWithDirectionAndTime..., getTransferAndPlane), getOrderListItems,
 * updateTempList and clearTempList, and supplies createOrderListItems as the full list builder.
 */
public class FlightsOrderBuilderNormalTickets extends FlightsOrderBuilder {

    /**
     * Tickets with an exchange still under way; each one becomes a
     * FlightsOrderItemExchangeInProgress in the top banner card, and a non-empty list changes the
     * corners of the exchange and refund chat banners around it.
     */
    private final ArrayList<FlightsOrderData.Ticket> ticketsWithExchangeInProgress;
    /**
     * State of the main flights cart; its status picks the status text, the sub-status and the
     * buttons, blocks most offers while InProgress or ManualMode, and supplies cancelDateTime for
     * cancelled companies.
     */
    private final FlightsOrderData.CartState flightsState;
    /**
     * Groups of tickets and segments, one card each; they are also searched by ticket id to label
     * avia ancillary rows and read for the additional-information groups.
     */
    private final ArrayList<SubAirCompany> subAirCompanies;
    /**
     * Ids whose exchange history is shown expanded; getRoutesForExchangesItems looks up
     * intermediate exchange request ids and the final stand-alone ticket id, and draws their
     * segments only when the id is present.
     */
    private final HashSet<String> expandedExchangedTickets;
    /**
     * Supplies the most recent exchange and refund chat sessions; a null result means no banner
     * for that kind.
     */
    private final FlightsExchangeAndRefundHelper exchangesHelper;
    /**
     * Booked, paid, completed and unrefunded services of both the main and the additional cart;
     * nearly every section of createOrderListItems branches on its queries.
     */
    private final FlightsOrderAdditionalServicesData additionalServices;
    /**
     * Availability of each service and of cart actions; its AvailableActions value is reduced to
     * the three flags availableNew, availableMain and availableAdditional.
     */
    private final AdditionalServicesAvailabilityBean additionalServicesAvailability;
    /**
     * Baggage allowances keyed by direction; getRoutesFromSegments matches direction() against
     * segment.number() to attach baggage to a route.
     */
    private final ArrayList<FlightsOrderData.TripBaggage> tripBaggages;
    /**
     * Grey background for the headers of cancelled or refunded companies.
     */
    private final int returnedHeaderBGColor;
    /**
     * Red background for the returned-ticket and cancelled-order labels.
     */
    private final int returnedItemBGColor;
    /**
     * Background for info cards, chat banners and service blocks.
     */
    private final int additionalInfoBGColor;

    /**
     * Card colour shared by exchange-history headers, exchanged route parts and the rows of
     * unrefunded insurance drawn with exchange styling.
     */
    private final int exchangeBGColor;
    private final int exchangeDividerLineColor;
    /**
     * Set by the caller; together with isAvailableTravel it decides whether the travel insurance
     * section ends with an add-new footer, and with it whether its last row leaves an inner
     * bottom.
     */
    private final boolean isAvailableToByeTravelInsurance;
    private final ArrayList<SegmentsData> rotesForCheckIn;
    /**
     * Recomputed on every createOrderListItems call: true only when the available action is AddNew
     * and there are no editable travel insurances.
     */
    private boolean isAvailableTravel;

    /**
     * Read by getTravelInsurancesBlock: when true, the last travel insurance row gets an INNER
     * bottom so further rows can join, otherwise a ROUND bottom closes the card.
     * createOrderListItems resets and raises it before each travel insurance block, so the order
     * of those assignments decides the corners.
     */
    private boolean travelCorners = false;
    /**
     * Flipped by changeAdditionalInfoState each time it is called.
     */
    private boolean isShowAdditionalInfoItems = false;

    /**
     * Refreshes only the banner region: removes chat and exchange-in-progress rows that precede
     * the first status row, then puts newly built banners back at the head, leaving every other
     * row as it was.
     */
    public void updateChatSessionsAndExchangesStates() {
        // Works on a copy so the current list is untouched until updateTempList receives the
        // edited one.
        ArrayList<FlightsOrderItem> tempItems = new ArrayList<>(getOrderListItems());
        Iterator<FlightsOrderItem> it = tempItems.iterator();
        while (it.hasNext()) {
            FlightsOrderItem item = it.next();
            // Banners are removed wherever they sit before the status row; createOrderListItems
            // always puts them first, so none remain ahead of the new ones.
            if (item instanceof FlightsOrderItemExistedChat || item instanceof FlightsOrderItemExchangeInProgress) {
                it.remove();
                continue;
            }
            // Stops at the first status row so that rows further down, even of the same types, are
            // never removed.
            if (item instanceof FlightsOrderItemStatus) {
                break;
            }
        }
        // Inserting at index 0 restores the order createOrderListItems uses, with banners ahead of
        // the status row; with no chats and no exchanges nothing is inserted and the banners
        // simply vanish.
        tempItems.addAll(0, getExchangeAndChatSessionsItems());
        updateTempList(tempItems);
    }

    /**
     * Toggles isShowAdditionalInfoItems and rebuilds the additional-information run in place. It
     * removes the header together with the sub-air-company info and info rows that directly follow
     * it, then inserts getAdditionalInfoItems at the header's old position.
     */
    public void changeAdditionalInfoState() {
        isShowAdditionalInfoItems = !isShowAdditionalInfoItems;
        // Copy of the current rows; index below counts positions in this copy up to the header.
        ArrayList<FlightsOrderItem> tempItems = new ArrayList<>(getOrderListItems());

        // Because only rows at or after the header are removed, index still points at the header's
        // slot when the new rows go in.
        int index = 0;

        Iterator<FlightsOrderItem> it = tempItems.iterator();
        while (it.hasNext()) {
            FlightsOrderItem item = it.next();
            // Found the header: drop it, then drop its info rows until the first row of another
            // type.
            if (item instanceof FlightsOrderItemAdditionalInfoHeader) {
                it.remove();
                // Example: [status, header, info, info, company] gives index 1; header and both
                // info rows are removed, the company row stops the scan, and new rows are inserted
                // at 1.
                while (it.hasNext()) {
                    item = it.next();
                    // Rows of these two types form the block being replaced; any other type marks
                    // its end.
                    if (item instanceof FlightsOrderItemAdditionalInfoSubAirCompany || item instanceof FlightsOrderItemAdditionalInfoItem) {
                        it.remove();
                        continue;
                    }
                    // The first row after the block decides where it ended; the new rows take the
                    // header's slot and the method returns without scanning further.
                    tempItems.addAll(index, getAdditionalInfoItems());
                    updateTempList(tempItems);
                    return;
                }
            }
            index++;
        }

        // No header was found, so index equals the list size and the rows are appended at the end.
        tempItems.addAll(index, getAdditionalInfoItems());
        updateTempList(tempItems);
    }

    /**
     * Only calls clearTempList on the superclass; no rows are rebuilt here.
     */
    public void updateExpandedStates() {
        clearTempList();
    }

    /**
     * Stores references to the order data and reads the colours it needs from the context's
     * resources; the list itself is built later in createOrderListItems.
     */
    public FlightsOrderBuilderNormalTickets(Context context,
                                            ArrayList<FlightsOrderData.Ticket> ticketsWithExchangeInProgress,
                                            FlightsOrderData.CartState flightsState,
                                            ArrayList<SubAirCompany> subAirCompanies,
                                            HashSet<String> expandedExchangedTickets,
                                            FlightsExchangeAndRefundHelper exchangesHelper,
                                            FlightsOrderAdditionalServicesData additionalServices,
                                            AdditionalServicesAvailabilityBean additionalServicesAvailability,
                                            ArrayList<FlightsOrderData.TripBaggage> tripBaggages,
                                            boolean isAvailableToByeTravelInsurance,
                                            ArrayList<SegmentsData> rotesForCheckIn
    ) {
        super(context);
        this.ticketsWithExchangeInProgress = ticketsWithExchangeInProgress;
        this.flightsState = flightsState;
        this.subAirCompanies = subAirCompanies;
        this.expandedExchangedTickets = expandedExchangedTickets;
        this.exchangesHelper = exchangesHelper;
        this.additionalServices = additionalServices;
        this.additionalServicesAvailability = additionalServicesAvailability;
        this.tripBaggages = tripBaggages;
        this.isAvailableToByeTravelInsurance = isAvailableToByeTravelInsurance;
        this.rotesForCheckIn = rotesForCheckIn;
        // Colours are read once here with Resources.getColor, so building rows copies only ints.
        returnedHeaderBGColor = context.getResources().getColor(R.color.grey);
        returnedItemBGColor = context.getResources().getColor(R.color.red);
        additionalInfoBGColor = context.getResources().getColor(R.color.light_bg);
        exchangeBGColor = context.getResources().getColor(R.color.order_ticket_changed);
        exchangeDividerLineColor = context.getResources().getColor(R.color.order_ticket_changed_line_divider);
    }

    /**
     * Builds every row of the screen in a fixed order, and each block relies on the corners of the
     * one before it. The order is banners, status, unpaid notice, additional info, sub air company
     * cards, then service sections, where each section draws either booked or paid content or an
     * offer header with a description. After those come the additional-cart blocks, each opened by
     * its own status rows.
     */
    @Override
    protected ArrayList<FlightsOrderItem> createOrderListItems() {
        // Rows are appended in display order; nothing is re-sorted afterwards.
        ArrayList<FlightsOrderItem> tempItems = new ArrayList<>();
        // exchange & chat session status
        tempItems.addAll(getExchangeAndChatSessionsItems());
        // general status
        tempItems.addAll(FlightsOrderBuilderNormalTickets.getFlightStateItems(context, flightsState));

        //отображение массового сообщения об отсутсвии оплаты
        boolean show_InsuranceInfo = false;
        // Counts unpaid services across carts. Example: two insurances in a WaitingForPayment cart
        // plus one editable online check-in give 3 in the single notice row.
        int countOfUnPaidServices = 0;
        // Insurances count only when their additional cart is WaitingForPayment.
        if (additionalServices.areAnyBookedInsurancesInAdditionalCart()){
            if (additionalServices.editableInsurances().cartState().status() == FlightsOrderData.FlightsOrderStatus.WaitingForPayment) {
                show_InsuranceInfo = true;
                countOfUnPaidServices += additionalServices.editableInsurances().insurances().size();
            }
        }
        // Travel insurances follow the same rule with their own cart.
        if (additionalServices.areAnyBookedTravelInsurancesInAdditionalCart()){
            if (additionalServices.editableTravelInsurances().cartState().status() == FlightsOrderData.FlightsOrderStatus.WaitingForPayment) {
                show_InsuranceInfo = true;
                countOfUnPaidServices += additionalServices.editableTravelInsurances().travelInsurances().size();
            }
        }
        // Online check-ins are counted whenever the warning flag is set, whatever their cart
        // status.
        if (additionalServices.isShowOnlineWarning()){
            show_InsuranceInfo = true;
            countOfUnPaidServices += additionalServices.editableOnlineCheckIn().size();
        }
        // Avia ancillary is counted only when its editable cart exists and waits for payment; the
        // null check avoids reading cartState from a missing cart.
        if (additionalServices.areAnyBookedAviaAncillaryInAdditionalCart()) {
            // Counts entries of editableAviaAncillaryData, not of the cart object tested here.
            if (additionalServices.editableAviaAncillary() != null && additionalServices.editableAviaAncillary().cartState().status() == FlightsOrderData.FlightsOrderStatus.WaitingForPayment) {
                show_InsuranceInfo = true;
                countOfUnPaidServices += additionalServices.editableAviaAncillaryData().size();
            }
        }
        // At most one notice row appears, holding the total of all counted services.
        if (show_InsuranceInfo) {
            tempItems.add(new FlightsOrderItemAdditionalServicesRemainingUnpaid(countOfUnPaidServices));
        }

        // general information
        tempItems.addAll(getAdditionalInfoItems());

        // One card per sub air company: a header opening the card, passenger rows, then route
        // rows, the last of which closes it with a ROUND bottom.
        for (int i = 0, j = subAirCompanies.size(); i < j; i++) {
            SubAirCompany subAirCompany = subAirCompanies.get(i);

            // Cancelled, Refunded and RefundedWithExchanges companies share the grey header; every
            // other type uses the colour of its direction index.
            boolean isCancelled = subAirCompany.type() == SubAirCompany.Type.Cancelled;
            boolean isRefunded = subAirCompany.type() == SubAirCompany.Type.Refunded || subAirCompany.type() == SubAirCompany.Type.RefundedWithExchanges;

            // The header has a ROUND top and an INNER bottom, so the passenger rows below continue
            // the same card.
            TicketBackgroundState subAirCompanyBackgroundState = TicketBackgroundState
                    .builder()
                    .setCardColor(isCancelled || isRefunded ? returnedHeaderBGColor :  getSegmentColor(subAirCompany.directionIndex()))
                    .setBorderColor(isCancelled || isRefunded ? returnedHeaderBGColor : getSegmentColor(subAirCompany.directionIndex()))
                    .setTopMode(TicketBackgroundDrawable.CornersMode.ROUND)
                    .setBottomMode(TicketBackgroundDrawable.CornersMode.INNER)
                    .build();

            // The NORMAL mode is passed on to the header row together with the company name and
            // id.
            tempItems.add(new FlightsOrderItemSubAirCompany(
                    subAirCompanyBackgroundState, subAirCompany.name(), subAirCompany.id(), FlightsOrderActivity.Mode.NORMAL));
            // Stays null except for cancelled companies, and a null value suppresses the cancelled
            // label.
            LocalDateTime cancelDate = null;

            // Companies with exchanges show one stand-alone ticket and its exchange history
            // instead of grouped passengers and plain segments.
            if (subAirCompany.type() == SubAirCompany.Type.WithExchanges || subAirCompany.type() == SubAirCompany.Type.RefundedWithExchanges) {
                tempItems.addAll(getStandAlonePassengerItems(subAirCompany.getStandAloneTicket()));
                tempItems.addAll(getRoutesForExchangesItems(subAirCompany));
            } else {
                // Only Cancelled takes the cart's cancel time; Refunded companies rely on each
                // ticket's own refund date instead.
                if (isCancelled) {
                    cancelDate = flightsState.cancelDateTime();
                }

                // All tickets of the company become passenger rows, with first and last corners
                // set from their positions.
                tempItems.addAll(getGroupedPassengersItems(subAirCompany.tickets(), cancelDate));

                // Maps Cancelled to Cancelled and Refunded to Refunded route parts; every other
                // type that reaches here gets clickable full-info routes.
                FlightsOrderItemRoutePart.RouteType routeType = subAirCompany.type() == SubAirCompany.Type.Cancelled ? FlightsOrderItemRoutePart.RouteType.Cancelled
                        : subAirCompany.type() == SubAirCompany.Type.Refunded ? FlightsOrderItemRoutePart.RouteType.Refunded : FlightsOrderItemRoutePart.RouteType.FullInfoWithClickAction;
                // isLastItem true lets the final part of the final segment take the ROUND bottom
                // that closes this company's card.
                tempItems.addAll(getRoutesFromSegments(subAirCompany.segments(), subAirCompany.id(), subAirCompany.type(), routeType, true));
            }
        }


        // additional services avialable?
        boolean availableNew = false;
        // The three flags test one value against three constants, so at most one of them is true.
        if (additionalServicesAvailability.getAvailableActions() == AvailableActions.AddNew) {
            availableNew = true;
        }
        boolean availableMain = false;
        if (additionalServicesAvailability.getAvailableActions() == AvailableActions.EditMain) {
            availableMain = true;
        }
        boolean availableAdditional = false;
        if (additionalServicesAvailability.getAvailableActions() == AvailableActions.EditAdditional) {
            availableAdditional = true;
        }


        // insurances empty
        boolean insuranceAvailable = additionalServicesAvailability.getInsuranceAvailability().isInsuranceAvailable();
        // Offering new insurance needs availability, at least one not-issued insurance and no
        // insurance already booked in the additional cart; any failed check leaves it false.
        boolean availableAddNewInsurance = false;
        if (insuranceAvailable) {
            if (additionalServicesAvailability.getInsuranceAvailability().areAnyNotIssuedInsurances()) {
                if (!additionalServices.areAnyBookedInsurancesInAdditionalCart()) {
                    availableAddNewInsurance = true;
                }
            }
        }

        // avia_ancillary empty
        boolean availableAddNewAviaAncillary = additionalServicesAvailability.getAviaAncillaryAvailability().isAviaAncillaryAvailable();

        //region 7 section online checkIn

        if (additionalServices.areAnyOnlinePaid()) {
            // Paid online check-in: the header offers SHOW_INFO and the completed check-ins are
            // listed, ignoring the other two branches.
            TicketBackgroundState backgroundState = TicketBackgroundState
                    .builder()
                    .setTopMode(TicketBackgroundDrawable.CornersMode.ROUND)
                    .setBottomMode(TicketBackgroundDrawable.CornersMode.INNER)
                    .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.DASH)
                    .build();

            tempItems.add(new FlightsOrderItemAdditionalServicesHeader(
                    backgroundState,
                    FlightsOrderItemAdditionalServicesHeader.Mode.ONLINE_CHECK_IN,
                    FlightsOrderItemAdditionalServicesHeader.ButtonType.SHOW_INFO));

            // false selects the normal info colours rather than exchange colours.
            tempItems.addAll(getOnlineBlock(additionalServices.completedOnlineCheckIn(), false));

        } else if (additionalServices.areAnyBookedOnlineCheckInMainCart()) {
            // Online check-in booked in the main cart; its header and rows follow the same layout
            // as the paid case.
            TicketBackgroundState backgroundState = TicketBackgroundState
                    .builder()
                    .setTopMode(TicketBackgroundDrawable.CornersMode.ROUND)
                    .setBottomMode(TicketBackgroundDrawable.CornersMode.INNER)
                    .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.DASH)
                    .build();

            // Removal from the cart is offered unless the main cart is InProgress or ManualMode;
            // in those states the header gets no button.
            tempItems.add(new FlightsOrderItemAdditionalServicesHeader(
                    backgroundState,
                    FlightsOrderItemAdditionalServicesHeader.Mode.ONLINE_CHECK_IN,
                    !flightsState.status().equals(FlightsOrderData.FlightsOrderStatus.InProgress) && !flightsState.status().equals(FlightsOrderData.FlightsOrderStatus.ManualMode) ?
                            //Нельзя отказаться во время оплаты заказа
                            FlightsOrderItemAdditionalServicesHeader.ButtonType.REMOVE_FROM_CURRENT_CART : FlightsOrderItemAdditionalServicesHeader.ButtonType.NONE));

            // Lists the editable check-ins of the main cart.
            tempItems.addAll(getOnlineBlock(additionalServices.editableOnlineCheckIn(), false));
        } else if (additionalServicesAvailability.getOnlineCheckInAvailability().isOnlineAvailable()) {

            //Онлайн-регистрацию предлагаем, если её нет в дополнительной корзине,
            //заказ не в процессе оформления и нет заказанных страховок
            if (!additionalServices.areAnyBookedOnlineInAdditionalCart() && !flightsState.status().equals(FlightsOrderData.FlightsOrderStatus.InProgress) && !flightsState.status().equals(FlightsOrderData.FlightsOrderStatus.ManualMode) &&
            !additionalServices.areAnyBookedInsurancesInAdditionalCart() && !additionalServices.areAnyBookedTravelInsurancesInAdditionalCart()) {
                // Offer card: dashed header followed by a description block whose ROUND bottom
                // closes it. It is shown only when no check-in sits in the additional cart, the
                // main cart is neither InProgress nor ManualMode, and no insurance or travel
                // insurance is booked in an additional cart.
                final TicketBackgroundState backgroundState = TicketBackgroundState
                        .builder()
                        .setTopMode(TicketBackgroundDrawable.CornersMode.ROUND)
                        .setBottomMode(TicketBackgroundDrawable.CornersMode.INNER)
                        .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.DASH)
                        .build();
                // A main cart still WaitingForPayment can be extended; otherwise the button opens
                // a new cart.
                tempItems.add(new FlightsOrderItemAdditionalServicesHeader(
                        backgroundState,
                        FlightsOrderItemAdditionalServicesHeader.Mode.ONLINE_CHECK_IN,
                        flightsState.status().equals(FlightsOrderData.FlightsOrderStatus.WaitingForPayment) ?
                                //расширить текущую карту
                                FlightsOrderItemAdditionalServicesHeader.ButtonType.ADD_TO_CURRENT_CART
                                :
                                //создание нового заказа только для онлайн
                                FlightsOrderItemAdditionalServicesHeader.ButtonType.ADD_NEW_CART));

                // Description text for online check-in, closing the offer card.
                tempItems.addAll(getInsuranceDescriptionBlock(R.string.text_online_description_block));
            }
        }
        //endregion
        //region 8 section aviaAncillary
        additionalServices.areAnyBookedAviaAncillaryInAdditionalCart();
        // Ancillary booked in the main cart; editing is offered only when the available action is
        // EditMain.
        if (additionalServices.areAnyBookedAviaAncillaryMainCart()) {
            TicketBackgroundState backgroundState = TicketBackgroundState
                    .builder()
                    .setTopMode(TicketBackgroundDrawable.CornersMode.ROUND)
                    .setBottomMode(TicketBackgroundDrawable.CornersMode.INNER)
                    .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.DASH)
                    .build();

            tempItems.add(new FlightsOrderItemAdditionalServicesHeader(
                    backgroundState,
                    FlightsOrderItemAdditionalServicesHeader.Mode.AVIA_ANCILLARY,
                    availableMain ? FlightsOrderItemAdditionalServicesHeader.ButtonType.EDIT_IN_CURRENT_CARD : FlightsOrderItemAdditionalServicesHeader.ButtonType.NONE));
            // navigationEnabled false gives the last row a ROUND bottom, closing the card since no
            // footer follows here.
            tempItems.addAll(getAviaAncillaryBlock(additionalServices.editableAviaAncillaryData(), false, false));
        } else if (additionalServices.areAnyPayAviaAncillaryMainCart()) {
            // Paid ancillary in the main cart: the header shows SHOW_INFO_AVIA except while the
            // main cart is InProgress or ManualMode.
            TicketBackgroundState backgroundState = TicketBackgroundState
                    .builder()
                    .setTopMode(TicketBackgroundDrawable.CornersMode.ROUND)
                    .setBottomMode(TicketBackgroundDrawable.CornersMode.INNER)
                    .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.DASH)
                    .build();

            // Header text and button come from the mode and ButtonType alone; no data is passed.
            tempItems.add(new FlightsOrderItemAdditionalServicesHeader(
                    backgroundState,
                    FlightsOrderItemAdditionalServicesHeader.Mode.AVIA_ANCILLARY,
                    //Показываем заголовок в завершенной услуге но без кнопок
                    flightsState.status().equals(FlightsOrderData.FlightsOrderStatus.InProgress) || flightsState.status().equals(FlightsOrderData.FlightsOrderStatus.ManualMode) ?
                            FlightsOrderItemAdditionalServicesHeader.ButtonType.NONE
                            :
                            FlightsOrderItemAdditionalServicesHeader.ButtonType.SHOW_INFO_AVIA));
            // Passing the availability flag as navigationEnabled keeps the last row's bottom INNER
            // with a dash, leaving room for the add-new footer.
            tempItems.addAll(getAviaAncillaryBlock(additionalServices.completedAviaAncillary(), false, availableAddNewAviaAncillary));

            // The footer appears only when ancillary is available and the action is AddNew; its
            // INNER top and ROUND bottom close the card.
            if (availableAddNewAviaAncillary) {
                if (availableNew) {
                    backgroundState = TicketBackgroundState
                            .builder()
                            .setTopMode(TicketBackgroundDrawable.CornersMode.INNER)
                            .setBottomMode(TicketBackgroundDrawable.CornersMode.ROUND)
                            .setDividerTopMode(TicketBackgroundDrawable.DividerMode.DASH)
                            .build();
                    tempItems.add(new FlightsOrderItemAdditionalServicesFooter(
                            backgroundState,
                            FlightsOrderItemAdditionalServicesFooter.ButtonType.ADD_NEW_AVIA_ANCILLARY_CART

                    ));
                }
            }
        } else if (additionalServicesAvailability.getAviaAncillaryAvailability().isAviaAncillaryAvailable() && !additionalServices.areAnyBookedAviaAncillaryInAdditionalCart() && !flightsState.status().equals(FlightsOrderData.FlightsOrderStatus.InProgress) &&
                !flightsState.status().equals(FlightsOrderData.FlightsOrderStatus.ManualMode) && !additionalServices.areAnyBookedAviaAncillaryMainCart() && (availableNew || availableMain)) {
            // Offer card for ancillary: it needs availability, nothing booked in either cart, a
            // main cart outside InProgress and ManualMode, and an action of AddNew or EditMain.
            TicketBackgroundState backgroundState = TicketBackgroundState
                    .builder()
                    .setTopMode(TicketBackgroundDrawable.CornersMode.ROUND)
                    .setBottomMode(TicketBackgroundDrawable.CornersMode.INNER)
                    .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.DASH)
                    .build();
            // EditMain extends the current cart; AddNew starts a new one.
            tempItems.add(new FlightsOrderItemAdditionalServicesHeader(
                    backgroundState,
                    FlightsOrderItemAdditionalServicesHeader.Mode.AVIA_ANCILLARY,
                    availableMain ?
                            //расширить текущую карту
                            FlightsOrderItemAdditionalServicesHeader.ButtonType.ADD_TO_CURRENT_CART
                            :
                            //создание нового заказа
                            FlightsOrderItemAdditionalServicesHeader.ButtonType.ADD_NEW_CART));

            // Description block closing the ancillary offer card.
            tempItems.addAll(getInsuranceDescriptionBlock(R.string.text_avia_ancilary_description_block));
        }
        //endregion


        boolean isAddFooter = false;

        //region 9 section completed inshurance
        int subAirCompanySize = 0;
        // With nothing paid and nothing in the main cart, the section is at most an offer.
        // Otherwise it lists what exists: paid groups take priority over a main-cart booking.
        if (!additionalServices.areAnyInsurancesPaid() && !additionalServices.areAnyBookedInsurancesInMainCart()) {
            // The offer needs the new-insurance conditions above plus an AddNew or EditMain
            // action; otherwise the section is left out entirely.
            if (availableAddNewInsurance && (availableMain || availableNew)) {
                TicketBackgroundState backgroundState = TicketBackgroundState
                        .builder()
                        .setTopMode(TicketBackgroundDrawable.CornersMode.ROUND)
                        .setBottomMode(TicketBackgroundDrawable.CornersMode.INNER)
                        .build();

                tempItems.add(new FlightsOrderItemAdditionalServicesHeader(
                        backgroundState,
                        FlightsOrderItemAdditionalServicesHeader.Mode.INSURANCE,
                        availableMain ?
                                //расширить текущую карту
                                FlightsOrderItemAdditionalServicesHeader.ButtonType.ADD_TO_CURRENT_CART
                                :
                                //создание нового заказа
                                FlightsOrderItemAdditionalServicesHeader.ButtonType.ADD_NEW_CART));

                // Closes the insurance offer card with the description text.
                tempItems.addAll(getInsuranceDescriptionBlock(R.string.text_insurance_description_block));
            }
        } else {
            //at least some issued, waiting for payment, paid, wait for refund
            //add dash in bottom of last item
            isAddFooter = availableNew && availableAddNewInsurance;
            // The footer flag below also decides whether policy-holder groups may close the card
            // themselves.
            TicketBackgroundState backgroundState;
            int indexOfGroup = 0;
            // Paid insurances: one group per policy holder, numbered from 0 through indexOfGroup,
            // completed groups first, then unrefunded ones.
            if (additionalServices.areAnyInsurancesPaid()) {
                indexOfGroup = 0;
                backgroundState = TicketBackgroundState
                        .builder()
                        .setTopMode(TicketBackgroundDrawable.CornersMode.ROUND)
                        .setBottomMode(TicketBackgroundDrawable.CornersMode.INNER)
                        .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.DASH)
                        .build();

                // The header offers a refund only while at least one insurance is still issued.
                tempItems.add(new FlightsOrderItemAdditionalServicesHeader(
                        backgroundState,
                        FlightsOrderItemAdditionalServicesHeader.Mode.INSURANCE,
                        additionalServices.hasAnyIssuedInsurance() ? FlightsOrderItemAdditionalServicesHeader.ButtonType.REFUND : FlightsOrderItemAdditionalServicesHeader.ButtonType.NONE));

                // Completed insurances are keyed by policy holder; the map's iteration order
                // decides the order of the groups.
                if (additionalServices.completedInsurances() != null) {
                    Iterator<PolicyHolderData> it = additionalServices.completedInsurances().keySet().iterator();

                    while (it.hasNext()) {
                        PolicyHolderData policyHolder = it.next();
                        ArrayList<InsuranceData> insurancesData = additionalServices.completedInsurances().get(policyHolder);
                        boolean isLastItem = false;
                        // Only the last completed group may close the card, and only when no
                        // footer and no unrefunded groups come after it.
                        if (!isAddFooter && additionalServices.unRefundedInsurances() == null) {
                            isLastItem = !it.hasNext();
                        }
                        tempItems.addAll(getInsurancesBlock(policyHolder, insurancesData, indexOfGroup, isLastItem, false));
                        indexOfGroup++;
                    }
                }
                // Unrefunded groups go last and are drawn with exchange colours (true as the final
                // argument).
                if (additionalServices.unRefundedInsurances() != null) {
                    Iterator<PolicyHolderData> it = additionalServices.unRefundedInsurances().keySet().iterator();
                    while (it.hasNext()) {
                        PolicyHolderData policyHolder = it.next();
                        ArrayList<InsuranceData> insurancesData = additionalServices.unRefundedInsurances().get(policyHolder);
                        boolean isLastItem = false;
                        if (!isAddFooter) {
                            isLastItem = !it.hasNext();
                        }
                        // indexOfGroup keeps counting across both maps, so group numbers stay
                        // unique within the section.
                        tempItems.addAll(getInsurancesBlock(policyHolder, insurancesData, indexOfGroup, isLastItem, true));
                        indexOfGroup++;
                    }
                }
                // The add-new footer closes the card under the last group, whose bottom was left
                // INNER with a dash.
                if (isAddFooter) {
                    backgroundState = TicketBackgroundState
                            .builder()
                            .setTopMode(TicketBackgroundDrawable.CornersMode.INNER)
                            .setBottomMode(TicketBackgroundDrawable.CornersMode.ROUND)
                            .setDividerTopMode(TicketBackgroundDrawable.DividerMode.DASH)
                            .build();
                    tempItems.add(new FlightsOrderItemAdditionalServicesFooter(
                            backgroundState,
                            FlightsOrderItemAdditionalServicesFooter.ButtonType.ADD_NEW_INSURANCES_CART));
                }
                // Passes the group count on so travel insurance groups continue the numbering;
                // example: two completed and one unrefunded holder give 3, so the first travel
                // group is numbered 3.
                subAirCompanySize = indexOfGroup;
            } else if (additionalServices.areAnyBookedInsurancesInMainCart()) {
                // Insurance booked in the main cart: one group numbered 0 that closes the card
                // itself.
                backgroundState = TicketBackgroundState
                        .builder()
                        .setTopMode(TicketBackgroundDrawable.CornersMode.ROUND)
                        .setBottomMode(TicketBackgroundDrawable.CornersMode.INNER)
                        .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.DASH)
                        .build();

                tempItems.add(new FlightsOrderItemAdditionalServicesHeader(
                        backgroundState,
                        FlightsOrderItemAdditionalServicesHeader.Mode.INSURANCE,
                        availableMain && insuranceAvailable ? FlightsOrderItemAdditionalServicesHeader.ButtonType.EDIT_IN_CURRENT_CARD : FlightsOrderItemAdditionalServicesHeader.ButtonType.NONE));

                // The three-argument overload marks this group as last, so its final row gets a
                // ROUND bottom.
                tempItems.addAll(getInsurancesBlock(additionalServices.editableInsurances().policyHolder(), additionalServices.editableInsurances().insurances(), 0));
                // Moves the shared group number past the single main-cart group.
                subAirCompanySize++;
            }
        }
//endregion

        //region 10 section completed travel inshurance

        boolean availableAddNewTravelInsurance = additionalServicesAvailability.getTravelInsuranceAvailability().isTravelInsuranceAvailable();
        // Same availability rule as in the field comment; the footer at the end of the travel
        // section depends on it.
        isAvailableTravel = availableNew && additionalServices.editableTravelInsurances() == null;
        // Starting value of travelCorners for this build: the last travel row stays open only if
        // an add-new footer will follow.
        travelCorners = isAvailableToByeTravelInsurance && isAvailableTravel;

        // editable travel insurances of a cart that is not completed yet
        boolean emptyTravelInshBlock = false;
        // emptyTravelInshBlock becomes true when the main cart is still unfinished and editable
        // travel insurances with a list exist, which sends the section to the listing branch
        // below.
        if (flightsState.status() == FlightsOrderData.FlightsOrderStatus.WaitingForPayment || flightsState.status() == FlightsOrderData.FlightsOrderStatus.ManualMode ||
                flightsState.status() == FlightsOrderData.FlightsOrderStatus.InProgress || flightsState.status().equals("Reserving")
                || flightsState.status().equals("Reserved")) {
            if (additionalServices.editableTravelInsurances() != null && additionalServices.editableTravelInsurances().travelInsurances() != null) {
                emptyTravelInshBlock = true;
            }
        }

        // Recomputed with the insurance rule; it decides whether the last completed or unrefunded
        // travel group may close the card.
        isAddFooter = availableNew && availableAddNewInsurance;

        // With no editable, completed or unrefunded travel insurances, the section is at most an
        // offer card.
        if (!emptyTravelInshBlock && additionalServices.completedTravelInsurances() == null && additionalServices.unRefundedTravelInsurances() == null) {
            if ((availableMain || availableNew) && availableAddNewTravelInsurance) {
                // The description block follows the header, so the travel rows must not close the
                // card.
                travelCorners = true;
                TicketBackgroundState backgroundState = TicketBackgroundState
                        .builder()
                        .setTopMode(TicketBackgroundDrawable.CornersMode.ROUND)
                        .setBottomMode(TicketBackgroundDrawable.CornersMode.INNER)
                        .build();
                if (availableMain) {
                    tempItems.add(new FlightsOrderItemAdditionalServicesHeader(
                            backgroundState,
                            FlightsOrderItemAdditionalServicesHeader.Mode.TRAVEL_INSURANCE,
                            //расширить текущую карту
                            FlightsOrderItemAdditionalServicesHeader.ButtonType.ADD_TO_CURRENT_CART
                    ));
                } else {
                    tempItems.add(new FlightsOrderItemAdditionalServicesHeader(
                            backgroundState,
                            FlightsOrderItemAdditionalServicesHeader.Mode.TRAVEL_INSURANCE,
                            //создание нового заказа
                            FlightsOrderItemAdditionalServicesHeader.ButtonType.ADD_NEW_CART));
                }

                tempItems.addAll(getInsuranceDescriptionBlock(R.string.text_travel_inshurance_description_block));
            }
        } else {
            // Listing branch: a dashed header, then editable, completed and unrefunded groups
            // numbered on from subAirCompanySize, then an optional footer.
            TicketBackgroundState backgroundState = TicketBackgroundState
                    .builder()
                    .setTopMode(TicketBackgroundDrawable.CornersMode.ROUND)
                    .setBottomMode(TicketBackgroundDrawable.CornersMode.INNER)
                    .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.DASH)
                    .build();

            // For a Completed main cart the header offers a refund while any travel insurance can
            // still be refunded; otherwise an EditMain action offers editing, and anything else
            // gives no button.
            tempItems.add(new FlightsOrderItemAdditionalServicesHeader(
                    backgroundState,
                    FlightsOrderItemAdditionalServicesHeader.Mode.TRAVEL_INSURANCE,
                    flightsState.status() == FlightsOrderData.FlightsOrderStatus.Completed ?
                            //Завершенная корзина
                            //показываем кнопку отказа, если хотя бы один билет не отказан в страховом полисе
                            additionalServices.hasAnyIssuedTravelInsuranceToRefund() ? FlightsOrderItemAdditionalServicesHeader.ButtonType.REFUND : FlightsOrderItemAdditionalServicesHeader.ButtonType.NONE:
                            availableMain ?
                                    FlightsOrderItemAdditionalServicesHeader.ButtonType.EDIT_IN_CURRENT_CARD : FlightsOrderItemAdditionalServicesHeader.ButtonType.NONE));

            // Editable travel insurances of the unfinished cart come first in the section.
            if (emptyTravelInshBlock) {
                tempItems.addAll(getTravelInsurancesBlock(additionalServices.editableTravelInsurances().policyHolder(), additionalServices.editableTravelInsurances().travelInsurances(), subAirCompanySize, true, false));
                subAirCompanySize++;
            }
            // Completed groups are keyed by policy holder, drawn in map order with the shared
            // numbering.
            if (additionalServices.completedTravelInsurances() != null) {
                Iterator<PolicyHolderData> it = additionalServices.completedTravelInsurances().keySet().iterator();

                while (it.hasNext()) {
                    PolicyHolderData policyHolder = it.next();
                    ArrayList<TravelInsuranceData> insurancesData = additionalServices.completedTravelInsurances().get(policyHolder);
                    boolean isLastItem = false;
                    // The last completed group counts as last only with no footer and a null
                    // unrefunded insurance map.
                    if (!isAddFooter && additionalServices.unRefundedInsurances() == null) {
                        isLastItem = !it.hasNext();
                    }
                    tempItems.addAll(getTravelInsurancesBlock(policyHolder, insurancesData, subAirCompanySize, isLastItem, false));
                    subAirCompanySize++;
                }
            }
            // Unrefunded travel groups are drawn with exchange styling flagged (true as the final
            // argument).
            if (additionalServices.unRefundedTravelInsurances() != null) {
                Iterator<PolicyHolderData> it = additionalServices.unRefundedTravelInsurances().keySet().iterator();
                while (it.hasNext()) {
                    PolicyHolderData policyHolder = it.next();
                    ArrayList<TravelInsuranceData> insurancesData = additionalServices.unRefundedTravelInsurances().get(policyHolder);
                    boolean isLastItem = false;
                    if (!isAddFooter) {
                        isLastItem = !it.hasNext();
                    }
                    // Each group consumes one number from the shared counter.
                    tempItems.addAll(getTravelInsurancesBlock(policyHolder, insurancesData, subAirCompanySize, isLastItem, true));
                    subAirCompanySize++;
                }
            }

            // The footer depends on the same two flags that set travelCorners at the start of the
            // section, so the last travel row above was left INNER for it to attach.
            if (isAvailableToByeTravelInsurance && isAvailableTravel) {
                TicketBackgroundState footerBackgroundState = TicketBackgroundState
                        .builder()
                        .setTopMode(TicketBackgroundDrawable.CornersMode.INNER)
                        .setBottomMode(TicketBackgroundDrawable.CornersMode.ROUND)
                        .setDividerTopMode(TicketBackgroundDrawable.DividerMode.DASH)
                        .build();
                tempItems.add(new FlightsOrderItemAdditionalServicesFooter(
                        footerBackgroundState,
                        FlightsOrderItemAdditionalServicesFooter.ButtonType.ADD_NEW_TRAVEL_INSURANCES_CART

                ));
            }
        }
        //endregion

        //waitingForPayment , manualMode
        // cart not issued deferred booked
        if (additionalServices.areAnyBookedInsurancesInAdditionalCart()) {
            // Set before the additional-cart travel block further down is built, so its last row
            // keeps an INNER bottom whenever insurances are booked in an additional cart.
            travelCorners = true;
            //label Wait for payment
            tempItems.addAll(getInsurancesStateItems(additionalServices.editableInsurances().cartState()));
            // The state rows above come first; then a dashed header opens the card for the
            // additional-cart insurances.
            TicketBackgroundState backgroundState = TicketBackgroundState
                    .builder()
                    .setTopMode(TicketBackgroundDrawable.CornersMode.ROUND)
                    .setBottomMode(TicketBackgroundDrawable.CornersMode.INNER)
                    .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.DASH)
                    .build();
            // Editing is offered only when the available action is EditAdditional.
            tempItems.add(new FlightsOrderItemAdditionalServicesHeader(
                    backgroundState,
                    FlightsOrderItemAdditionalServicesHeader.Mode.INSURANCE_NOT_COMPLETED_NEW_CART,
                    availableAdditional ? FlightsOrderItemAdditionalServicesHeader.ButtonType.EDIT_IN_CURRENT_CARD : FlightsOrderItemAdditionalServicesHeader.ButtonType.NONE));
            // The three-argument overload closes the card after this group.
            tempItems.addAll(getInsurancesBlock(additionalServices.editableInsurances().policyHolder(), additionalServices.editableInsurances().insurances(), subAirCompanySize));
            subAirCompanySize++;
        }
        // An empty travel insurance list skips the block, so no header is drawn without rows.
        if (additionalServices.areAnyBookedTravelInsurancesInAdditionalCart()
                && additionalServices.editableTravelInsurances().travelInsurances().size() != 0) {
            tempItems.addAll(getTravelInsurancesStateItems(additionalServices.editableTravelInsurances().cartState()));
            TicketBackgroundState backgroundState = TicketBackgroundState
                    .builder()
                    .setTopMode(TicketBackgroundDrawable.CornersMode.ROUND)
                    .setBottomMode(TicketBackgroundDrawable.CornersMode.INNER)
                    .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.DASH)
                    .build();
            tempItems.add(new FlightsOrderItemAdditionalServicesHeader(
                    backgroundState,
                    FlightsOrderItemAdditionalServicesHeader.Mode.TRAVEL_INSURANCE,
                    availableAdditional ? FlightsOrderItemAdditionalServicesHeader.ButtonType.NONE : FlightsOrderItemAdditionalServicesHeader.ButtonType.NONE));
            tempItems.addAll(getTravelInsurancesBlock(additionalServices.editableTravelInsurances().policyHolder(), additionalServices.editableTravelInsurances().travelInsurances(), subAirCompanySize, true, false));
        }

        //region online checkIn
        if (additionalServices.areAnyBookedOnlineInAdditionalCart()) {
            //label Wait for payment
            travelCorners = true;
            // Takes the cart state from the first editable online check-in, so this block expects
            // at least one entry in that list.
            tempItems.addAll(getOnlineCheckInItems(additionalServices.editableOnlineCheckIn().get(0).cartState()));
            TicketBackgroundState backgroundState = TicketBackgroundState
                    .builder()
                    .setTopMode(TicketBackgroundDrawable.CornersMode.ROUND)
                    .setBottomMode(TicketBackgroundDrawable.CornersMode.INNER)
                    .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.DASH)
                    .build();
            tempItems.add(new FlightsOrderItemAdditionalServicesHeader(
                    backgroundState,
                    FlightsOrderItemAdditionalServicesHeader.Mode.ONLINE_CHECK_IN,
                    availableAdditional ? FlightsOrderItemAdditionalServicesHeader.ButtonType.NONE : FlightsOrderItemAdditionalServicesHeader.ButtonType.NONE


            ));
            // Lists every editable check-in of the additional cart in normal colours.
            tempItems.addAll(getOnlineBlock(additionalServices.editableOnlineCheckIn(), false));
        }
        //endregion
        //region avia_ancillary
        if (additionalServices.areAnyBookedAviaAncillaryInAdditionalCart()) {
            //label Wait for payment
            tempItems.addAll(getAviaAncillaryItems(additionalServices.editableAviaAncillary().cartState()));
            // The ancillary additional cart gets its state rows, a dashed header and the ancillary
            // rows, whose last row closes the card.
            TicketBackgroundState backgroundState = TicketBackgroundState
                    .builder()
                    .setTopMode(TicketBackgroundDrawable.CornersMode.ROUND)
                    .setBottomMode(TicketBackgroundDrawable.CornersMode.INNER)
                    .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.DASH)
                    .build();
            tempItems.add(new FlightsOrderItemAdditionalServicesHeader(
                    backgroundState,
                    FlightsOrderItemAdditionalServicesHeader.Mode.AVIA_ANCILLARY,
                    flightsState.status().equals(FlightsOrderData.FlightsOrderStatus.InProgress) || flightsState.status().equals(FlightsOrderData.FlightsOrderStatus.ManualMode) ?
                            FlightsOrderItemAdditionalServicesHeader.ButtonType.NONE
                            :
                            FlightsOrderItemAdditionalServicesHeader.ButtonType.NONE));
            // navigationEnabled false gives the last ancillary row a ROUND bottom.
            tempItems.addAll(getAviaAncillaryBlock(additionalServices.editableAviaAncillaryData(), false, false));
        }
        //endregion
        return tempItems;
    }

    /**
     * Builds the banner card at the top of the order: the optional exchange chat, one row per
     * ticket with an exchange in progress, and the optional refund chat. Corners and dashes are
     * picked so that the present rows join into one card. Example: an exchange chat and two
     * tickets with no refund give chat (bottom INNER, dash), ticket 1 (top INNER, dash; bottom
     * NONE, line), ticket 2 (top NONE, line; bottom ROUND).
     */
    private ArrayList<FlightsOrderItem> getExchangeAndChatSessionsItems() {
        ArrayList<FlightsOrderItem> resultItems = new ArrayList<>();
        ChatSessionData lastExchangeChatSession = exchangesHelper.getLastExchangeRequest();
        ChatSessionData lastRefundChatSession = exchangesHelper.getLastRefundRequest();

        boolean isExistExchangeRequest = lastExchangeChatSession != null;
        boolean isExistRefundRequest = lastRefundChatSession != null;
        // Any ticket with an exchange in progress gives a non-empty banner list even without
        // chats.
        boolean isExistExchangesInProgress = ticketsWithExchangeInProgress.size() > 0;

        TicketBackgroundState backgroundState;
        // The exchange chat has no top corner; its bottom stays open with a dash only when more
        // banners follow.
        if (isExistExchangeRequest) {
            backgroundState = TicketBackgroundState
                    .builder()
                    .setCardColor(additionalInfoBGColor)
                    .setBorderColor(additionalInfoBGColor)
                    .setTopMode(TicketBackgroundDrawable.CornersMode.NONE)
                    .setBottomMode(isExistExchangesInProgress || isExistRefundRequest ? TicketBackgroundDrawable.CornersMode.INNER : TicketBackgroundDrawable.CornersMode.ROUND)
                    .setDividerBottomMode(isExistExchangesInProgress || isExistRefundRequest ? TicketBackgroundDrawable.DividerMode.DASH : TicketBackgroundDrawable.DividerMode.NONE)
                    .setDividerBottomColor(TicketBackgroundState.DEFAULT_DIVIDER_DASH_BOLD_COLOR)
                    .build();
            resultItems.add(new FlightsOrderItemExistedChat(backgroundState, lastExchangeChatSession.type(), lastExchangeChatSession.status()));
        }

        if (isExistExchangesInProgress) {
            for (int i = 0, j = ticketsWithExchangeInProgress.size(); i < j; i++) {
                FlightsOrderData.Ticket ticket = ticketsWithExchangeInProgress.get(i);

                // Shows "to <time limit>" when a waiting-for-payment exchange request has a time
                // limit, and the in-process status text otherwise.
                CharSequence waitingForPaymentLabel = ticket.waitingForPaymentExchangeRequest() != null && ticket.waitingForPaymentExchangeRequest().timeLimitDateTime() != null ?
                        new AwadSpannableStringBuilder(context)
                                .append(R.string.text_to_time).space().append(TimeAkaJava8.formatToStringWithAddingCurrentTimeZone(
                                ticket.waitingForPaymentExchangeRequest().timeLimitDateTime(), TimeAkaJava8.CustomLocaleFormat.d_space_MMM_comma_H_mm)).build() : getString(R.string.text_order_status_in_process);

                // True for the first ticket of the loop; it gets the INNER top and dash only when
                // an exchange chat sits above it.
                boolean isOnlyOneTicket = i == 0;
                // The last ticket closes the card unless a refund chat follows, in which case it
                // leaves an INNER bottom with a dash.
                boolean isLastItem = i == ticketsWithExchangeInProgress.size() - 1;

                CharSequence actualTicketNumber;
                AwadSpannableStringBuilder tempSB = new AwadSpannableStringBuilder(context);
                // A known ticket number is shown underlined after its label; otherwise a fixed
                // no-number text is used.
                if (ticket.getActualTicketNumber() != null) {
                    tempSB.append(R.string.label_order_ticket_number)
                            .space()
                            .append(R.string.text_number_localized)
                            .space()
                            .setUnderline()
                            .append(ticket.getActualTicketNumber())
                            .unsetAll();
                } else {
                    tempSB.append(R.string.label_no_ticket_number);
                }
                actualTicketNumber = tempSB.build();

                // Rows between the first and the last are separated by plain lines and have no
                // corners.
                backgroundState = TicketBackgroundState
                        .builder()
                        .setCardColor(additionalInfoBGColor)
                        .setBorderColor(additionalInfoBGColor)
                        .setTopMode(isOnlyOneTicket && isExistExchangeRequest ? TicketBackgroundDrawable.CornersMode.INNER : TicketBackgroundDrawable.CornersMode.NONE)
                        .setDividerTopMode(isOnlyOneTicket ? (isExistExchangeRequest ? TicketBackgroundDrawable.DividerMode.DASH : TicketBackgroundDrawable.DividerMode.NONE) : TicketBackgroundDrawable.DividerMode.LINE)
                        .setDividerTopColor(TicketBackgroundState.DEFAULT_DIVIDER_DASH_BOLD_COLOR)
                        .setBottomMode(isLastItem ? (isExistRefundRequest ? TicketBackgroundDrawable.CornersMode.INNER : TicketBackgroundDrawable.CornersMode.ROUND) : TicketBackgroundDrawable.CornersMode.NONE)
                        .setDividerBottomMode(isLastItem ? (isExistRefundRequest ? TicketBackgroundDrawable.DividerMode.DASH : TicketBackgroundDrawable.DividerMode.NONE) : TicketBackgroundDrawable.DividerMode.LINE)
                        .setDividerBottomColor(TicketBackgroundState.DEFAULT_DIVIDER_DASH_BOLD_COLOR)
                        .build();
                resultItems.add(new FlightsOrderItemExchangeInProgress(backgroundState, ticket, waitingForPaymentLabel, actualTicketNumber));
            }
        }

        // The refund chat opens with an INNER top and dash when anything precedes it; its bottom
        // is always INNER.
        if (isExistRefundRequest) {
            backgroundState = TicketBackgroundState
                    .builder()
                    .setCardColor(additionalInfoBGColor)
                    .setBorderColor(additionalInfoBGColor)
                    .setTopMode(isExistExchangeRequest || isExistExchangesInProgress ? TicketBackgroundDrawable.CornersMode.INNER : TicketBackgroundDrawable.CornersMode.NONE)
                    .setDividerTopMode(isExistExchangeRequest || isExistExchangesInProgress ? TicketBackgroundDrawable.DividerMode.DASH : TicketBackgroundDrawable.DividerMode.NONE)
                    .setDividerTopColor(TicketBackgroundState.DEFAULT_DIVIDER_DASH_BOLD_COLOR)
                    .setBottomMode(TicketBackgroundDrawable.CornersMode.INNER)
                    .build();
            resultItems.add(new FlightsOrderItemExistedChat(backgroundState, lastRefundChatSession.type(), lastRefundChatSession.status()));
        }


        return resultItems;
    }

    /**
     * Returns one passenger row and, for a refunded ticket, a red label with the refund date. The
     * corners depend on whether the ticket is first or last in its group, whether it was refunded
     * and whether the company was cancelled.
     */
    private ArrayList<FlightsOrderItem> getPassengerItem(FlightsOrderData.Ticket ticket, boolean isFirstTicket, boolean isLastTicket, LocalDateTime ticketCancelledDateTime) {
        ArrayList<FlightsOrderItem> resultItems = new ArrayList<>();
        // A non-null successRefundDate marks the ticket as refunded.
        boolean isReturnedTicket = ticket.successRefundDate() != null;

        // The first and every refunded ticket get an INNER top with a bold dash. A refunded ticket
        // leaves its bottom open for its label; otherwise the last ticket gets an INNER bottom
        // with a bold dash when cancelled or a normal dash when not, and other tickets get a line.
        TicketBackgroundState backgroundState = TicketBackgroundState.builder().
                setTopMode(isFirstTicket ? TicketBackgroundDrawable.CornersMode.INNER : (isReturnedTicket ? TicketBackgroundDrawable.CornersMode.INNER : TicketBackgroundDrawable.CornersMode.NONE))
                .setDividerTopMode(isFirstTicket ? TicketBackgroundDrawable.DividerMode.DASH_BOLD : (isReturnedTicket ? TicketBackgroundDrawable.DividerMode.DASH_BOLD : TicketBackgroundDrawable.DividerMode.LINE))
                .setBottomMode(isReturnedTicket ? TicketBackgroundDrawable.CornersMode.NONE : (isLastTicket ? TicketBackgroundDrawable.CornersMode.INNER : TicketBackgroundDrawable.CornersMode.NONE))
                .setDividerBottomMode(isReturnedTicket ? TicketBackgroundDrawable.DividerMode.NONE : (isLastTicket ? (ticketCancelledDateTime != null ? TicketBackgroundDrawable.DividerMode.DASH_BOLD : TicketBackgroundDrawable.DividerMode.DASH) : TicketBackgroundDrawable.DividerMode.LINE))
                .setNeedAddStripes(ticket.waitingForPaymentExchangeRequest() != null || ticket.paidExchangeRequest() != null)
                .build();

        resultItems.add(new FlightsOrderItemPassenger(backgroundState, context, ticket));

        // The label sits under the passenger row and closes the pair with an INNER bottom, so the
        // next row starts a new segment of the card.
        if (isReturnedTicket) {
            // The refund date is inserted into the text_order_returned format string.
            String returnedDateString = String.format(getString(R.string.text_order_returned), TimeAkaJava8.formatToString(ticket.successRefundDate(), TimeAkaJava8.CustomLocaleFormat.human_format_date_default));
            backgroundState = TicketBackgroundState
                    .builder()
                    .setBorderColor(returnedItemBGColor)
                    .setCardColor(returnedItemBGColor)
                    .setBottomMode(TicketBackgroundDrawable.CornersMode.INNER)
                    .build();
            resultItems.add(new FlightsOrderItemLabel(backgroundState, returnedDateString));
        }
        return resultItems;
    }

    /**
     * Turns a company's tickets into passenger rows; the first and last flags come from the index,
     * so a single ticket is both first and last.
     */
    private ArrayList<FlightsOrderItem> getGroupedPassengersItems(ArrayList<FlightsOrderData.Ticket> passengers, LocalDateTime ticketCancelledDateTime) {
        ArrayList<FlightsOrderItem> resultItems = new ArrayList<>();
        for (int i = 0, j = passengers.size(); i < j; i++) {
            FlightsOrderData.Ticket ticket = passengers.get(i);
            boolean isFirstTicket = i == 0;
            boolean isLastTicket = i == passengers.size() - 1;

            resultItems.addAll(getPassengerItem(ticket, isFirstTicket, isLastTicket, ticketCancelledDateTime));
        }

        // A cancel time adds one red cancelled label after all passengers, with the time shown in
        // the current time zone.
        if (ticketCancelledDateTime != null) {
            String returnedDateString = String.format("%s %s", context.getString(R.string.text_order_cancelled),
                    TimeAkaJava8.formatToStringWithAddingCurrentTimeZone(ticketCancelledDateTime, TimeAkaJava8.CustomLocaleFormat.human_format_date_default));
            TicketBackgroundState backgroundState = TicketBackgroundState
                    .builder()
                    .setBorderColor(returnedItemBGColor)
                    .setCardColor(returnedItemBGColor)
                    .setTopMode(TicketBackgroundDrawable.CornersMode.INNER)
                    .build();
            resultItems.add(new FlightsOrderItemLabel(backgroundState, returnedDateString));
        }

        return resultItems;
    }

    /**
     * A stand-alone ticket is both first and last and never gets the cancelled label.
     */
    private ArrayList<FlightsOrderItem> getStandAlonePassengerItems(FlightsOrderData.Ticket ticket) {
        return getPassengerItem(ticket, true, true, null);
    }

    /**
     * Draws the exchange history of a company's stand-alone ticket. The first exchange request's
     * segments come first, then a header for each later request, and finally a header for the
     * current ticket followed by the company's present segments. It expects at least one success
     * exchange request, because get(0) is read without a check.
     */
    private ArrayList<FlightsOrderItem> getRoutesForExchangesItems(SubAirCompany subAirCompany) {
        ArrayList<FlightsOrderItem> resultItems = new ArrayList<>();
        FlightsOrderData.Ticket standAloneTicket = subAirCompany.getStandAloneTicket();
        ArrayList<FlightsOrderData.SuccessExchangeRequest> exchangeRequests = standAloneTicket.successExchangeRequests();

        // first part
        FlightsOrderData.SuccessExchangeRequest firstExchangeRequest = exchangeRequests.get(0);
        // Segments of the first request are shown as the starting route: marked as refunded for
        // RefundedWithExchanges, and as clickable full info otherwise.
        ArrayList<FlightsOrderData.Segment> segments = firstExchangeRequest.segments();
        FlightsOrderItemRoutePart.RouteType routeType = subAirCompany.type() == SubAirCompany.Type.RefundedWithExchanges ? FlightsOrderItemRoutePart.RouteType.Refunded : FlightsOrderItemRoutePart.RouteType.FullInfoWithClickAction;
        resultItems.addAll(getRoutesFromSegments(segments, subAirCompany.id(), subAirCompany.type(), routeType, false));

        // Example with requests r0, r1, r2: routes of r0, a header for r1 dated at r0's payment,
        // and a header for r2 dated at r1's payment. The final header for the ticket is dated at
        // r2's payment.
        if (exchangeRequests.size() > 1) {
            for (int i = 1; i < exchangeRequests.size(); i++) {
                FlightsOrderData.SuccessExchangeRequest successExchangeRequest = exchangeRequests.get(i);
                FlightsOrderData.SuccessExchangeRequest previousSuccessExchangeRequest = exchangeRequests.get(i - 1);
                // Intermediate requests are expanded by their request id.
                boolean expanded = expandedExchangedTickets.contains(successExchangeRequest.id());
                // Each header shows its own request's ticket number but the payment time of the
                // request before it.
                resultItems.add(getExchangeHeader(successExchangeRequest.ticketNumber(), additionalServices.isExchangedAfterExchangeTicketHasUnRefundedInsurance(successExchangeRequest.id()),
                        previousSuccessExchangeRequest.paymentDateTime(), successExchangeRequest.id(), expanded, false));
                // Collapsed headers draw no segments; expanded ones list the segments as exchanged
                // route parts that never close the card.
                if (expanded) {
                    resultItems.addAll(getRoutesFromSegments(successExchangeRequest.segments(), subAirCompany.id(), subAirCompany.type(), FlightsOrderItemRoutePart.RouteType.Exchanged, false));
                }
            }
        }

        // The current ticket is expanded by its ticket id, unlike the intermediate requests.
        boolean expanded = expandedExchangedTickets.contains(standAloneTicket.id());
        FlightsOrderData.SuccessExchangeRequest lastExchangeSuccessRequest = exchangeRequests.get(exchangeRequests.size() - 1);
        // Marked as the last item, so a collapsed header closes the card itself.
        resultItems.add(getExchangeHeader(standAloneTicket.number(), additionalServices.isExchangedTicketHasUnRefundedInsurance(standAloneTicket.id()),
                lastExchangeSuccessRequest.paymentDateTime(), standAloneTicket.id(), expanded, true));
        if (expanded) {
            // When expanded, the company's current segments follow as exchanged parts and the
            // final part closes the card.
            resultItems.addAll(getRoutesFromSegments(subAirCompany.segments(), subAirCompany.id(), subAirCompany.type(), FlightsOrderItemRoutePart.RouteType.Exchanged, true));
        }
        return resultItems;
    }

    /**
     * Builds one exchange-history header: a changed date and time in the current time zone, the
     * ticket number after the numero sign, and an insurance notice when one is still unrefunded.
     */
    private FlightsOrderItem getExchangeHeader(String number, boolean hasUnRefundedInsurance, LocalDateTime chagedDateTime, String ticketId, boolean expanded, boolean lastItem) {
        // The format puts the date on the first line and the ticket number on the second.
        StringBuilder sb = new StringBuilder().append(String.format("%s %s\n%s \u2116 %s", getString(R.string.text_order_changed),
                TimeAkaJava8.formatToStringWithAddingCurrentTimeZone(chagedDateTime, TimeAkaJava8.CustomLocaleFormat.human_format_date_and_time_medium),
                getString(R.string.label_order_ticket_number), number));
        // The insurance line is appended only for tickets that still hold an unrefunded insurance.
        if (hasUnRefundedInsurance) {
            sb.append("\n").append(getString(R.string.text_services_insurance_ticket_exchange));
        }

        // Only a collapsed last header closes the card with a ROUND bottom; otherwise it stays
        // INNER with a dash so routes or the next header can follow.
        TicketBackgroundState backgroundState = TicketBackgroundState
                .builder()
                .setTopMode(TicketBackgroundDrawable.CornersMode.INNER)
                .setBottomMode(lastItem && !expanded ? TicketBackgroundDrawable.CornersMode.ROUND : TicketBackgroundDrawable.CornersMode.INNER)
                .setBorderColor(exchangeBGColor)
                .setCardColor(exchangeBGColor)
                .setDividerTopMode(TicketBackgroundDrawable.DividerMode.DASH)
                .setDividerTopColor(exchangeDividerLineColor)
                .setDividerBottomMode(lastItem && !expanded ? TicketBackgroundDrawable.DividerMode.NONE : TicketBackgroundDrawable.DividerMode.DASH)
                .setDividerBottomColor(exchangeDividerLineColor)
                .build();
        return new FlightsOrderItemExchangeHeader(backgroundState, sb.toString(), ticketId, expanded);
    }

    /**
     * Turns segments into route rows. Full-info segments give a main part plus one part per
     * transfer; other segments give a single part. The first part of each segment opens with an
     * INNER top, and the last part of the final segment closes the card when isLastItem is set.
     * Example: two segments, the first with one transfer, isLastItem true give three rows, ending
     * with a ROUND bottom.
     */
    private ArrayList<FlightsOrderItem> getRoutesFromSegments(ArrayList<FlightsOrderData.Segment> segments, String companyId,
                                                              SubAirCompany.Type companyType, FlightsOrderItemRoutePart.RouteType routeType, boolean isLastItem) {
        ArrayList<FlightsOrderItem> resultItems = new ArrayList<>();
        // Full info applies to Default companies, and to WithExchanges companies only for their
        // clickable starting route.
        boolean isFullInfo = companyType == SubAirCompany.Type.Default || (companyType == SubAirCompany.Type.WithExchanges && routeType == FlightsOrderItemRoutePart.RouteType.FullInfoWithClickAction);
        boolean isCancelled = companyType == SubAirCompany.Type.Cancelled;
        // Exchanged styling applies only to exchange companies whose parts are of the Exchanged
        // route type.
        boolean isExchanged = (companyType == SubAirCompany.Type.WithExchanges || companyType == SubAirCompany.Type.RefundedWithExchanges) && routeType == FlightsOrderItemRoutePart.RouteType.Exchanged;
        // RefundedWithExchanges counts as refunded only for its Refunded starting route.
        boolean isRefunded = companyType == SubAirCompany.Type.Refunded || (companyType == SubAirCompany.Type.RefundedWithExchanges && routeType == FlightsOrderItemRoutePart.RouteType.Refunded);
        FlightsRoutePart routePart;
        ArrayList<FlightsRoutePart> prepareRouteParts;

        ArrayList<FlightsOrderData.TripBaggage> tempBaggages;
        TicketBackgroundState.Builder backgroundStateBuilder;
        for (int i = 0, j = segments.size(); i < j; i++) {
            prepareRouteParts = new ArrayList<>();
            FlightsOrderData.Segment segment = segments.get(i);
            int segmentNumber = segment.number();
            tempBaggages = new ArrayList<>();

            // Picks the baggage entries whose direction equals this segment's number.
            for (int w = 0; w < tripBaggages.size(); w++) {
                if (tripBaggages.get(w).direction() == segmentNumber) {
                    tempBaggages.add(tripBaggages.get(w));
                }
            }
            // With no match, falls back to the first baggage entry; an empty baggage list throws
            // here and the catch leaves the segment without baggage.
            try {
                if (tempBaggages.size() == 0) tempBaggages.add(tripBaggages.get(0));
            } catch (Throwable e) {

            }


            // Only the first segment may get the special top dividers for refunded or cancelled
            // cards.
            boolean isFirstSegment = i == 0 ? true : false;
            // The closing ROUND bottom is allowed only on the final segment, and only when the
            // caller says these routes end the card.
            boolean isLastSegment = isLastItem && i == j - 1;

            int colorOfSegment = getSegmentColor(segment.number());
            if (isFullInfo) {
                if (tempBaggages.size() > 0) {
                    // The main part gets baggage from the first matched entry and the index "0";
                    // transfer parts below get "1".
                    routePart = getRouteWithDirectionAndTimeAndAdditionalInfo(segment.number(), companyId, segment.startPoint(), segment.endPoint()).
                            setBaggage(tempBaggages.get(0).baggage()).
                            setIndex("0").build();
                } else {
                    routePart = getRouteWithDirectionAndTimeAndAdditionalInfo(segment.number(), companyId, segment.startPoint(), segment.endPoint()).
                            build();
                }
                prepareRouteParts.add(routePart);
                if (segment.transfers() != null) {
                    for (int q = 0, w = segment.transfers().size(); q < w; q++) {
                        prepareRouteParts.add(getTransferAndPlane(segment.number(), companyId, segment.transfers().get(q)).setIndex("1").build());
                    }
                }
            } else {
                // Short form with -1 as the direction, no baggage and no transfers.
                routePart = getRouteWithDirectionAndTime(-1, companyId, segment.startPoint(), segment.endPoint()).setIndex("0").build();
                prepareRouteParts.add(routePart);
            }

            for (int k = 0, t = prepareRouteParts.size(); k < t; k++) {
                boolean isLastRoutePart = k == prepareRouteParts.size() - 1;
                boolean isFirstRoutePart = k == 0;
                backgroundStateBuilder = TicketBackgroundState.builder();
                // Colour priority: full info uses the segment colour as the border; exchanged
                // parts use the exchange card and divider colours; cancelled or refunded parts use
                // the disabled border.
                if (isFullInfo) {
                    backgroundStateBuilder.setBorderColor(colorOfSegment);
                } else if (isExchanged) {
                    backgroundStateBuilder.setCardColor(exchangeBGColor);
                    backgroundStateBuilder.setBorderColor(exchangeBGColor);
                    backgroundStateBuilder.setDividerTopColor(exchangeDividerLineColor);
                    backgroundStateBuilder.setDividerBottomColor(exchangeDividerLineColor);
                } else if (isCancelled || isRefunded) {
                    backgroundStateBuilder.setBorderColor(disabledSegmentColor);
                }
                // Top: INNER on the first part of each segment, except the first segment of a
                // cancelled company. Top divider on that part: DASH for later segments; for the
                // first segment a bold dash when refunded, none when cancelled, and a dash
                // otherwise. Bottom: only the last part is set, ROUND for the final segment and
                // INNER with a dash otherwise.
                backgroundStateBuilder.setTopMode(isFirstRoutePart && (!isCancelled || !isFirstSegment) ? TicketBackgroundDrawable.CornersMode.INNER : TicketBackgroundDrawable.CornersMode.NONE)
                        .setDividerTopMode(!isFirstRoutePart ? TicketBackgroundDrawable.DividerMode.NONE :
                                (!isFirstSegment ? TicketBackgroundDrawable.DividerMode.DASH :
                                        (isRefunded ? TicketBackgroundDrawable.DividerMode.DASH_BOLD :
                                                (isCancelled ? TicketBackgroundDrawable.DividerMode.NONE : TicketBackgroundDrawable.DividerMode.DASH))))
                        .setBottomMode(!isLastRoutePart ? TicketBackgroundDrawable.CornersMode.NONE : (isLastSegment ? TicketBackgroundDrawable.CornersMode.ROUND : TicketBackgroundDrawable.CornersMode.INNER))
                        .setDividerBottomMode(!isLastRoutePart ? TicketBackgroundDrawable.DividerMode.NONE : (isLastSegment ? TicketBackgroundDrawable.DividerMode.NONE : TicketBackgroundDrawable.DividerMode.DASH));
                // Each row gets its route part, segment colour, whether it ends the segment, and
                // the route type that decides its click behaviour.
                resultItems.add(new FlightsOrderItemRoutePart(backgroundStateBuilder.build(), prepareRouteParts.get(k), colorOfSegment, isLastRoutePart, routeType));
            }
        }
        return resultItems;
    }

    /**
     * Builds the general status rows from the cart state in three passes: status text, an optional
     * sub-status and optional action buttons. The status row is always added, even with empty
     * text.
     */
    private static ArrayList<FlightsOrderItem> getFlightStateItems(Context context, FlightsOrderData.CartState cartState) {
        ArrayList<FlightsOrderItem> resultItems = new ArrayList<>();

        // status text
        StringBuilder statusText = new StringBuilder();
        // Both awaiting states show the awaiting text and the time limit. Canceled adds its reason
        // and the expiry time when a reason exists; Failed leaves the text empty; every other
        // status shows its own message.
        switch (cartState.status()) {
            case WaitingForPayment:
            case PendingForMoneyGuaranted:
                statusText.append(String.format("%s\n%s %s",
                        context.getString(R.string.text_order_status_payment_awaiting),
                        context.getString(R.string.text_to_time),
                        TimeAkaJava8.formatToStringWithAddingCurrentTimeZone(cartState.timeLimit(), TimeAkaJava8.CustomLocaleFormat.human_format_date_and_time)));
                break;
            case Canceled:
                statusText.append(context.getString(cartState.status().getMessage()));
                if (cartState.cancelReason() != null) {
                    statusText.append(" ").append(context.getString(cartState.cancelReason().getMessage()));
                    statusText.append("\n")
                            .append(context.getString(R.string.text_order_cancel_reason_expired_sub_state))
                            .append(" ")
                            .append(TimeAkaJava8.formatToStringWithAddingCurrentTimeZone(cartState.timeLimit(), TimeAkaJava8.CustomLocaleFormat.human_format_date_and_time));
                }
                break;
            case Failed:
                break;
            default:
                statusText.append(context.getString(cartState.status().getMessage()));
                break;
        }
        resultItems.add(new FlightsOrderItemStatus(statusText));

        // payment account details or manual mode reason
        switch (cartState.status()) {
            case WaitingForPayment:
                // Payment account details are shown unless the pay system is Other, Sirena or
                // Moneywall.
                if (cartState.paySystemTag() != PaySystemTag.Other && cartState.paySystemTag() != PaySystemTag.Sirena
                        && cartState.paySystemTag() != PaySystemTag.Moneywall) {
                    AwadSpannableStringBuilder sb = new AwadSpannableStringBuilder(context);
                    // The account number is shown in bold after the reservation-number label,
                    // followed by two line breaks.
                    sb.setTextAppearance(R.style.Text_Regular_White_Size_16)
                            .append(R.string.text_order_hotel_reservation_number)
                            .space();
                    sb.setBold()
                            .append(cartState.paymentAccountId())
                            .unsetAll()
                            .nl()
                            .nl();
                    // A non-zero info id appends that extra instruction string.
                    if (cartState.paySystemTag().getInfo() != 0) {
                        sb.append(cartState.paySystemTag().getInfo());
                    }
                    resultItems.add(new FlightsOrderItemSubStatus(sb.build()));
                }
                break;
            // ManualMode shows its reason only when a manual mode tag is set.
            case ManualMode:
                if (cartState.manualModeTag() != null) {
                    resultItems.add(new FlightsOrderItemSubStatus(context.getString(cartState.manualModeTag().getMessage())));
                }
                break;
            default:
                break;
        }

        // action buttons
        switch (cartState.status()) {
            // Awaiting payment outside Moneywall: the listed payment methods get pay-and-cancel
            // buttons, while other methods get cancel-only, except with the Other or Sirena pay
            // systems, which get no buttons.
            case WaitingForPayment:
                if (cartState.paySystemTag() != PaySystemTag.Moneywall) {
                    if (cartState.paymentMethod() == PaymentMethod.CreditCard
                            || cartState.paymentMethod() == PaymentMethod.Deposit
                            || cartState.paymentMethod() == PaymentMethod.QrCode
                            || cartState.paymentMethod() == PaymentMethod.SberBNPL
                            || cartState.paymentMethod() == PaymentMethod.Credit) {
                        resultItems.add(new FlightsOrderItemButtons(FlightsOrderItemButtons.Mode.PayAndCancelFlightsCart));
                    } else if (cartState.paySystemTag() != PaySystemTag.Other && cartState.paySystemTag() != PaySystemTag.Sirena) {
                        resultItems.add(new FlightsOrderItemButtons(FlightsOrderItemButtons.Mode.CancelFlightsOrder));
                    }
                }
                break;
            case PendingForMoneyGuaranted:
                // Pending money guarantee offers payment unless the pay system is Moneywall.
                if (!cartState.paySystemTag().equals(PaySystemTag.Moneywall)) {
                    resultItems.add(new FlightsOrderItemButtons(FlightsOrderItemButtons.Mode.PayFlightsCart));
                }
                break;
            default:
                break;
        }
        return resultItems;
    }

    private ArrayList<FlightsOrderItem> getAdditionalInfoItems() {
        ArrayList<FlightsOrderItem> resultItems = new ArrayList<>();

        ArrayList<Pair<Pair<CharSequence, Integer>, ArrayList<FlightsAdditionalInformation>>> additionalInformations = new ArrayList<>();
        // Single-ticket orders merge the information of all companies into one untitled group;
        // multi-ticket orders group it by direction index, under a coloured "start → end" title.
        if (!flightsState.isMultiTicket()) {
            ArrayList<FlightsAdditionalInformation> addInfos = new ArrayList<>();
            for (SubAirCompany subAirCompany : subAirCompanies) {
                if (subAirCompany.additionalInformation() != null) {
                    for (FlightsAdditionalInformation fai : FlightsAdditionalInformation.getAdditionalInformationForView(subAirCompany.additionalInformation())) {
                        // ExchangedTicket entries are skipped, and each remaining kind is kept
                        // once per group.
                        if (fai == FlightsAdditionalInformation.ExchangedTicket || addInfos.contains(fai)) {
                            continue;
                        }
                        addInfos.add(fai);
                    }
                }
            }
            if (addInfos.size() > 0) {
                additionalInformations.add(new Pair<Pair<CharSequence, Integer>, ArrayList<FlightsAdditionalInformation>>(null, addInfos));
            }
        } else {
            Pair<CharSequence, Integer> directionDescriptionPair;
            Pair<Pair<CharSequence, Integer>, ArrayList<FlightsAdditionalInformation>> lastItem;
            for (SubAirCompany subAirCompany : subAirCompanies) {
                if (subAirCompany.additionalInformation() != null) {
                    // A new group is created when the direction index is not yet covered by the
                    // groups so far. Example: with no groups, index 0 creates group 0, and the
                    // next company with index 0 reuses it.
                    if (!(additionalInformations.size() - 1 >= subAirCompany.directionIndex())) {
                        int color = getSegmentColor(subAirCompany.directionIndex());
                        // The title uses the first segment's start and end cities, coloured like
                        // the direction.
                        CharSequence directionDescription = new AwadSpannableStringBuilder(context)
                                .setTextColorArgb(color)
                                .append(subAirCompany.segments().get(0).startPoint().cityName())
                                .arrow()
                                .append(subAirCompany.segments().get(0).endPoint().cityName())
                                .build();
                        directionDescriptionPair = new Pair<CharSequence, Integer>(directionDescription, color);
                        lastItem = new Pair<Pair<CharSequence, Integer>, ArrayList<FlightsAdditionalInformation>>(directionDescriptionPair, new ArrayList<FlightsAdditionalInformation>());
                        additionalInformations.add(lastItem);
                    } else {
                        lastItem = additionalInformations.get(subAirCompany.directionIndex());
                    }
                    for (FlightsAdditionalInformation fai : FlightsAdditionalInformation.getAdditionalInformationForView(subAirCompany.additionalInformation())) {
                        if (fai == FlightsAdditionalInformation.ExchangedTicket || lastItem.second.contains(fai)) {
                            continue;
                        }
                        lastItem.second.add(fai);
                    }
                }
            }
            // clear empty blocks
            Iterator<Pair<Pair<CharSequence, Integer>, ArrayList<FlightsAdditionalInformation>>> it = additionalInformations.iterator();
            while (it.hasNext()) {
                if (it.next().second.size() == 0) {
                    it.remove();
                }
            }
        }


        return resultItems;
    }


    //region 2
    private ArrayList<FlightsOrderItem> getInsurancesBlock(PolicyHolderData policyHolder,
                                                           ArrayList<InsuranceData> insurances,
                                                           int i) {

        // Short form for a single group that closes its card and uses normal colours.
        return getInsurancesBlock(policyHolder, insurances, i, true, false);

    }

    /**
     * One light info row with the given string resource; its INNER dashed top joins the header
     * above and its ROUND bottom closes the card.
     */
    private ArrayList<FlightsOrderItem> getInsuranceDescriptionBlock(int text) {

        ArrayList<FlightsOrderItem> resultItems = new ArrayList<>();

        TicketBackgroundState.Builder backgroundStateBuilder = TicketBackgroundState.builder();
        backgroundStateBuilder.setBorderColor(additionalInfoBGColor);

        backgroundStateBuilder.setCardColor(additionalInfoBGColor);

        backgroundStateBuilder.setTopMode(TicketBackgroundDrawable.CornersMode.INNER)
                .setDividerTopMode(TicketBackgroundDrawable.DividerMode.DASH)
                .setBottomMode(TicketBackgroundDrawable.CornersMode.ROUND)
                .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.DASH)
                .build();

        TicketBackgroundState backgroundState = backgroundStateBuilder.build();

        AwadSpannableStringBuilder sb = new AwadSpannableStringBuilder(context);
        // text is a string resource id, not literal text.
        sb.append(text);

        CharSequence needText = sb.build();

        resultItems.add(new FlightsOrderItemOnlineInfo(backgroundState, needText, context));

        return resultItems;
    }

    /**
     * Lists ancillary services ordered by ticket index, with a route title before each new ticket.
     * It first maps ticketIndex - 1 to the route lines of the company holding that ticket id, then
     * walks the sorted copy. Example: ticket indices 2, 1, 1 are sorted to 1, 1, 2 and give title
     * 1, two rows, title 2, one row.
     */
    private ArrayList<FlightsOrderItem> getAviaAncillaryBlock(ArrayList<AviaAncillaryData> insurances,
                                                              boolean isFromExchangeTicket,
                                                              boolean navigationEnabled) {
        ArrayList<FlightsOrderItem> resultItems = new ArrayList<>();


        HashMap<Integer, ArrayList<SegmentsData>> segmentsDataHashMap = new HashMap<>();

        // Sorting a copy leaves the caller's list in its original order.
        ArrayList<AviaAncillaryData> sortedList = new ArrayList<>();
        for (AviaAncillaryData ancillaryData : insurances)
            sortedList.add(ancillaryData);

        // Plain subtraction of the two ticket indices gives ascending order.
        Collections.sort(sortedList, new Comparator<AviaAncillaryData>() {
            @Override
            public int compare(AviaAncillaryData o1, AviaAncillaryData o2) {
                return o1.ticketIndex() - o2.ticketIndex();
            }
        });

        // Finds the company that owns each service's ticket; a later match for the same ticket
        // index replaces the earlier entry in the map.
        for (AviaAncillaryData aviaAncillaryData : insurances) {
            for (SubAirCompany subAirCompany : subAirCompanies) {
                for (FlightsOrderData.Ticket ticket : subAirCompany.tickets()) {
                    if(aviaAncillaryData.ticketId().equals(ticket.id())){

                        // Multi-ticket orders show only the company's first segment, coloured by
                        // ticket index minus one; other orders list every segment, coloured by its
                        // segment number.
                        if (flightsState.isMultiTicket()) {
                            ArrayList<SegmentsData> segmentsData = new ArrayList<>();
                            FlightsOrderData.Segment segment = subAirCompany.segments().get(0);
                            SegmentsData segmentsDataItem = new SegmentsData();
                            segmentsDataItem.setStartPoint(segment.startPoint().cityName());
                            segmentsDataItem.setEndPoint(segment.endPoint().cityName());
                            segmentsDataItem.setColor(aviaAncillaryData.ticketIndex() - 1);
                            segmentsData.add(segmentsDataItem);
                            segmentsDataHashMap.put(aviaAncillaryData.ticketIndex() -1, segmentsData);
                        }else{
                            ArrayList<SegmentsData> segmentsData = new ArrayList<>();
                            for (FlightsOrderData.Segment segment : subAirCompany.segments()) {
                                SegmentsData segmentsDataItem = new SegmentsData();
                                segmentsDataItem.setStartPoint(segment.startPoint().cityName());
                                segmentsDataItem.setEndPoint(segment.endPoint().cityName());
                                segmentsDataItem.setColor(segment.number());
                                segmentsData.add(segmentsDataItem);
                            }
                            segmentsDataHashMap.put(aviaAncillaryData.ticketIndex() -1, segmentsData);
                        }

                    }
                }
            }
        }


        // Styles the title rows: INNER top and bottom with dashes, in exchange or info colours.
        TicketBackgroundState.Builder backgroundStateBuilder = TicketBackgroundState.builder();
        backgroundStateBuilder.setBorderColor(isFromExchangeTicket ? exchangeBGColor : additionalInfoBGColor);

        backgroundStateBuilder.setCardColor(isFromExchangeTicket ? exchangeBGColor : additionalInfoBGColor);

        backgroundStateBuilder.setTopMode(TicketBackgroundDrawable.CornersMode.INNER)
                .setDividerTopMode(TicketBackgroundDrawable.DividerMode.DASH)
                .setBottomMode(TicketBackgroundDrawable.CornersMode.INNER)
                .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.DASH);

        TicketBackgroundState backgroundState;

        int i = 0;

        // Holds the last ticket index drawn; starting at 0, it gives the first ticket with an
        // index above 0 its title.
        int lastItem = 0;
        for (AviaAncillaryData item : sortedList) {

            // A ticket title above also forces the following row to count as first.
            boolean isFirstItem = i == 0;
            // Last is taken over the whole list, so only the final service decides whether the
            // card closes.
            boolean isLastItem = i == insurances.size() - 1;
            // new ticket group starts with its routes header
            if (sortedList.get(i).ticketIndex() > lastItem) {
                // The map key is ticketIndex - 1, matching how it was filled above.
                CharSequence needRoutesWithColor = getRoutesAvivaAncillary(segmentsDataHashMap, sortedList.get(i).ticketIndex() - 1);
                resultItems.add(new FlightsOrderItemPolicyHolder(backgroundStateBuilder.build(), needRoutesWithColor, 0, isFromExchangeTicket));
                isFirstItem = true;
            }
            lastItem = item.ticketIndex();

            TicketBackgroundState.Builder backgroundStateBuilder2 = TicketBackgroundState.builder();
            if (isFromExchangeTicket) {
                backgroundStateBuilder2.setCardColor(exchangeBGColor);
                backgroundStateBuilder2.setBorderColor(exchangeBGColor);
                backgroundStateBuilder2.setDividerTopColor(exchangeDividerLineColor);
                backgroundStateBuilder2.setDividerBottomColor(exchangeDividerLineColor);
            }

            // The last row closes with ROUND when navigation is off, and stays INNER with a dash
            // when a footer follows; other rows end INNER with a line between them.
            backgroundStateBuilder2.setTopMode(isFirstItem ? TicketBackgroundDrawable.CornersMode.INNER : TicketBackgroundDrawable.CornersMode.NONE)
                    .setDividerTopMode(isFirstItem ? TicketBackgroundDrawable.DividerMode.DASH : TicketBackgroundDrawable.DividerMode.LINE)
                    .setBottomMode(isLastItem ? (!navigationEnabled ? TicketBackgroundDrawable.CornersMode.ROUND : TicketBackgroundDrawable.CornersMode.INNER) : TicketBackgroundDrawable.CornersMode.INNER)
                    .setTopMode(TicketBackgroundDrawable.CornersMode.INNER)
                    .setDividerBottomMode(isLastItem ? (navigationEnabled ? TicketBackgroundDrawable.DividerMode.DASH : TicketBackgroundDrawable.DividerMode.NONE) : TicketBackgroundDrawable.DividerMode.LINE);

            backgroundState = backgroundStateBuilder2.build();

            resultItems.add(new FlightsOrderItemAviaAncillary(backgroundState, context, sortedList.get(i)));
            i++;
        }

        return resultItems;
    }

    /**
     * Joins the route lines stored for one ticket into one coloured text, one "start → end" per
     * line. The map must hold an entry for ticketIndex, because the returned list is used without
     * a null check.
     */
    private CharSequence getRoutesAvivaAncillary(HashMap<Integer, ArrayList<SegmentsData>> segmentsDataMap, int ticketIndex) {


        // Each SegmentsData colour value is used as an index into the segment_colors array.
        int[] color = context.getResources().getIntArray(R.array.segment_colors);

        ArrayList<SegmentsData> segmentsData = segmentsDataMap.get(ticketIndex);

        AwadSpannableStringBuilder sumList = new AwadSpannableStringBuilder(context);
        AwadSpannableStringBuilder line = new AwadSpannableStringBuilder(context);

        for (int i = 0; i < segmentsData.size(); i++) {
            // One builder is reused for every line, so it is cleared before each one.
            line.clear();
            line.setTextColorArgb(color[segmentsData.get(i).getColor()])
                    .append(segmentsData.get(i).getStartPoint())
                    .arrow()
                    .append(segmentsData.get(i).getEndPoint());

            // A newline is added after every line but the last, so the text has no trailing break.
            if (i + 1 < segmentsData.size()) {
                line.nl();
            }
            sumList.append(line.build());
        }

        return sumList.build();
    }

    /**
     * Lists online check-ins in two areas. Non-returned check-ins come first, grouped by direction
     * from 0 to the highest index, each group under a city title; Returned check-ins follow,
     * grouped the same way. Example: directions 0, 0, 1 give title 0, two rows, title 1, one row.
     */
    private ArrayList<FlightsOrderItem> getOnlineBlock(ArrayList<OnlineCheckInData> onlineItems,
                                                       boolean isFromExchangeTicket) {
        ArrayList<FlightsOrderItem> resultItems = new ArrayList<>();


        ArrayList<OnlineCheckInData> wailtFroPaymentOrCompleted = new ArrayList<>();
        ArrayList<OnlineCheckInData> unReturned = new ArrayList<>();


        TicketBackgroundState.Builder backgroundStateBuilder = TicketBackgroundState.builder();
        backgroundStateBuilder.setBorderColor(isFromExchangeTicket ? exchangeBGColor : additionalInfoBGColor);

        backgroundStateBuilder.setCardColor(isFromExchangeTicket ? exchangeBGColor : additionalInfoBGColor);

        backgroundStateBuilder.setTopMode(TicketBackgroundDrawable.CornersMode.INNER)
                .setDividerTopMode(TicketBackgroundDrawable.DividerMode.DASH)
                .setBottomMode(TicketBackgroundDrawable.CornersMode.INNER)
                .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.DASH);

        TicketBackgroundState backgroundState;

        // One builder serves every check-in row; each row sets its top and bottom again before
        // build, and the exchange colours set here stay for all rows.
        TicketBackgroundState.Builder backgroundStateBuilder2 = TicketBackgroundState.builder();

        if (isFromExchangeTicket) {
            backgroundStateBuilder2.setCardColor(exchangeBGColor);
            backgroundStateBuilder2.setBorderColor(exchangeBGColor);
            backgroundStateBuilder2.setDividerTopColor(exchangeDividerLineColor);
            backgroundStateBuilder2.setDividerBottomColor(exchangeDividerLineColor);
        }


        for (OnlineCheckInData item : onlineItems) {
            // Returned check-ins go to unReturned; every other status goes to the first area.
            if (item.status() == OnlineCheckInData.Status.Returned) {
                unReturned.add(item);
            } else {
                wailtFroPaymentOrCompleted.add(item);
            }
        }

        //area1
        int countOfDirectionsReturned = 0;
        // The loop below runs from 0 to the highest direction seen; directions without check-ins
        // produce nothing.
        for (OnlineCheckInData item : wailtFroPaymentOrCompleted) {
            if (item.directionIndex() > countOfDirectionsReturned) {
                countOfDirectionsReturned = item.directionIndex();
            }
        }

        for (int i = 0; i <= countOfDirectionsReturned; i++) {

            int dirNow = i;


            ArrayList<OnlineCheckInData> direction = new ArrayList<>();
            for (OnlineCheckInData onlineCheckInData : wailtFroPaymentOrCompleted) {
                if (onlineCheckInData.directionIndex() == i) {
                    direction.add(onlineCheckInData);
                }
            }


            boolean isLastCorn = false;
            // Marks the final direction of the first area when there are no Returned check-ins.
            if (dirNow == countOfDirectionsReturned && unReturned.size() == 0) {
                isLastCorn = true;
            }

            //ТЕКСТ ГОРОДОВ----------------------------------------------------
            TicketBackgroundState.Builder backgroundStateBuilder3 = TicketBackgroundState.builder();

            // Title rows have INNER corners, a dashed top and no bottom divider, so the check-in
            // rows run directly beneath them.
            backgroundStateBuilder3.setTopMode(TicketBackgroundDrawable.CornersMode.INNER);
            backgroundStateBuilder3.setDividerTopMode(TicketBackgroundDrawable.DividerMode.DASH);
            backgroundStateBuilder3.setBottomMode(TicketBackgroundDrawable.CornersMode.INNER);
            backgroundStateBuilder3.setDividerBottomMode(TicketBackgroundDrawable.DividerMode.NONE);

            backgroundStateBuilder3.setBorderColor(additionalInfoBGColor);

            backgroundStateBuilder3.setCardColor(additionalInfoBGColor);
            backgroundState = backgroundStateBuilder3.build();

            // A title and rows are added only for directions that have check-ins.
            if (direction.size() > 0){
                // The title text comes from the first check-in of the direction.
                CharSequence needRoutesWithColor = setDirections(direction);
                resultItems.add(new FlightsOrderItemPolicyHolder(backgroundState, needRoutesWithColor, 0, false));
                // Only the first row of a direction gets an INNER top.
                boolean isNowTopCorn = true;
                int counterForDirection = 0;
                for (OnlineCheckInData chekOnline : direction) {
                    boolean isNowBottomCorn = false;
                    if (!isLastCorn) {
                        if (counterForDirection == direction.size() - 1) {
                            isNowBottomCorn = true;
                        }
                    } else {
                        if (counterForDirection == unReturned.size() - 1) {
                            isNowBottomCorn = true;
                        }
                    }


                    //ЭЛЕМЕНТЫ
                    backgroundStateBuilder2.setTopMode(isNowTopCorn ? TicketBackgroundDrawable.CornersMode.INNER : TicketBackgroundDrawable.CornersMode.NONE)
                            .setDividerTopMode(TicketBackgroundDrawable.DividerMode.DASH)
                            .setBottomMode(isNowBottomCorn ? TicketBackgroundDrawable.CornersMode.INNER : TicketBackgroundDrawable.CornersMode.NONE)
                            .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.NONE);

                    // build() takes the builder's current settings, so each row keeps the corners
                    // chosen for it.
                    backgroundState = backgroundStateBuilder2.build();

                    resultItems.add(new FlightsOrderItemOnlineCheckIn(backgroundState, context, chekOnline));
                    counterForDirection++;
                    isNowTopCorn = false;
                }
            }
        }
        //area2

        if (unReturned.size() > 0) {
            // Returned check-ins are grouped the same way, starting again from direction 0.
            countOfDirectionsReturned = 0;

            for (OnlineCheckInData item : unReturned) {
                if (item.directionIndex() > countOfDirectionsReturned) {
                    countOfDirectionsReturned = item.directionIndex();
                }
            }


            for (int i = 0; i <= countOfDirectionsReturned; i++) {

                int dirNow = i;


                ArrayList<OnlineCheckInData> direction = new ArrayList<>();
                for (OnlineCheckInData onlineCheckInData : unReturned) {
                    if (onlineCheckInData.directionIndex() == i) {
                        direction.add(onlineCheckInData);
                    }
                }


                boolean isLastCorn = false;
                // Marks the highest direction of the returned area.
                if (dirNow == countOfDirectionsReturned) {
                    isLastCorn = true;
                }

                //ТЕКСТ ГОРОДОВ----------------------------------------------------
                TicketBackgroundState.Builder backgroundStateBuilder3 = TicketBackgroundState.builder();

                backgroundStateBuilder3.setTopMode(TicketBackgroundDrawable.CornersMode.INNER);
                backgroundStateBuilder3.setDividerTopMode(TicketBackgroundDrawable.DividerMode.DASH);
                backgroundStateBuilder3.setBottomMode(TicketBackgroundDrawable.CornersMode.INNER);
                backgroundStateBuilder3.setDividerBottomMode(TicketBackgroundDrawable.DividerMode.NONE);

                backgroundStateBuilder3.setBorderColor(additionalInfoBGColor);

                backgroundStateBuilder3.setCardColor(additionalInfoBGColor);
                backgroundState = backgroundStateBuilder3.build();

                if (direction.size() > 0){

                    // Same title rule as the first area: the city pair of the first check-in in
                    // the direction.
                    CharSequence needRoutesWithColor = setDirections(direction);
                    resultItems.add(new FlightsOrderItemPolicyHolder(backgroundState, needRoutesWithColor, 0, false));
                    boolean isNowTopCorn = true;
                    int counterForDirection = 0;
                    for (OnlineCheckInData chekOnline : direction) {


                        boolean isNowBottomCorn = false;
                        if (!isLastCorn) {
                            if (counterForDirection == unReturned.size() - 1) {
                                isNowBottomCorn = true;
                            }
                        }
                        //ЭЛЕМЕНТЫ
                        backgroundStateBuilder2.setTopMode(isNowTopCorn ? TicketBackgroundDrawable.CornersMode.INNER : TicketBackgroundDrawable.CornersMode.NONE)
                                .setDividerTopMode(TicketBackgroundDrawable.DividerMode.DASH)
                                .setBottomMode(isNowBottomCorn ? TicketBackgroundDrawable.CornersMode.INNER : TicketBackgroundDrawable.CornersMode.NONE)
                                .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.NONE);

                        backgroundState = backgroundStateBuilder2.build();

                        // Returned rows reuse the shared row builder with their corners set for
                        // this row.
                        resultItems.add(new FlightsOrderItemOnlineCheckIn(backgroundState, context, chekOnline));
                        counterForDirection++;
                        isNowTopCorn = false;
                    }
                }
            }
        }


        return resultItems;
    }

    /**
     * Builds a direction title from the first check-in's first trip, as "departure → arrival" in
     * the colour for its direction index. It returns an empty string for a null or empty list,
     * which the callers never pass.
     */
    private CharSequence setDirections(ArrayList<OnlineCheckInData> onlineOrder) {

        int[] colors = context.getResources().getIntArray(R.array.segment_colors);

        if (onlineOrder != null) {
            if (onlineOrder.size() > 0) {

                OnlineCheckInData element = onlineOrder.get(0);

                AwadSpannableStringBuilder sumList = new AwadSpannableStringBuilder(context);

                // The direction index is used directly as an index into the segment_colors array.
                sumList.setTextColorArgb(colors[element.directionIndex()]);
                sumList.setTextAppearance(R.style.Text_Medium_Blue_Size_16);
                sumList.append(element.trips().get(0).departureCityName())
                        .arrow()
                        .append(element.trips().get(0).arrivalCityName());


                return sumList.build();
            }
        }
        return "";
    }

    //endregion
    private ArrayList<FlightsOrderItem> getInsurancesBlock(PolicyHolderData policyHolder,
                                                           ArrayList<InsuranceData> insurances,
                                                           int i,
                                                           boolean isLastItem,
                                                           boolean dratchRefunded) {
        // Builds a policy-holder group: a title with a grey "policy holder:" label and the
        // holder's full name, then one row per insurance. Flagged groups use exchange colours. The
        // last row closes the card with ROUND when isLastItem is set, and otherwise stays INNER
        // with a dash for the next group or footer.
        ArrayList<FlightsOrderItem> resultItems = new ArrayList<>();


        TicketBackgroundState.Builder backgroundStateBuilder = TicketBackgroundState.builder();
        backgroundStateBuilder.setBorderColor(dratchRefunded ? exchangeBGColor : additionalInfoBGColor);

        backgroundStateBuilder.setCardColor(dratchRefunded ? exchangeBGColor : additionalInfoBGColor);

        backgroundStateBuilder.setTopMode(TicketBackgroundDrawable.CornersMode.INNER)
                .setDividerTopMode(TicketBackgroundDrawable.DividerMode.DASH)
                .setBottomMode(TicketBackgroundDrawable.CornersMode.INNER)
                .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.DASH);

        AwadSpannableStringBuilder sb = new AwadSpannableStringBuilder(context);
        // unset() ends the grey styling, so the holder's name keeps the default colour.
        sb.setTextColorResource(R.color.grey)
                .append(R.string.title_policy_holder)
                .colon()
                .unset();
        sb.append(policyHolder.person().getFullName());

        CharSequence needText = sb.build();

        int size = insurances.size();
        TicketBackgroundState.Builder backgroundStateBuilder2;
        TicketBackgroundState backgroundState;

        backgroundState = backgroundStateBuilder.build();
        // The group number i is passed to the title row along with the refund flag.
        resultItems.add(new FlightsOrderItemPolicyHolder(backgroundState, needText, i, dratchRefunded));
        for (int k = 0; k < size; k++) {
            // With one insurance, that row is both first and last, taking the INNER dashed top and
            // the closing bottom.
            boolean isLastDivider = k == size - 1;
            boolean isFirstDivider = k == 0;
            backgroundStateBuilder2 = TicketBackgroundState.builder();

            if (dratchRefunded) {
                backgroundStateBuilder2.setCardColor(exchangeBGColor);
                backgroundStateBuilder2.setBorderColor(exchangeBGColor);
                backgroundStateBuilder2.setDividerTopColor(exchangeDividerLineColor);
                backgroundStateBuilder2.setDividerBottomColor(exchangeDividerLineColor);
            }

            backgroundState = backgroundStateBuilder2.setTopMode(isFirstDivider ? TicketBackgroundDrawable.CornersMode.INNER : TicketBackgroundDrawable.CornersMode.NONE)
                    .setDividerTopMode(isFirstDivider ? TicketBackgroundDrawable.DividerMode.DASH : TicketBackgroundDrawable.DividerMode.LINE)
                    .setBottomMode(isLastDivider ? (isLastItem ? TicketBackgroundDrawable.CornersMode.ROUND : TicketBackgroundDrawable.CornersMode.INNER) : TicketBackgroundDrawable.CornersMode.NONE)
                    .setDividerBottomMode(isLastDivider ? (isLastItem ? TicketBackgroundDrawable.DividerMode.NONE : TicketBackgroundDrawable.DividerMode.DASH) : TicketBackgroundDrawable.DividerMode.LINE)
                    .build();
            resultItems.add(new FlightsOrderItemInsurance(backgroundState, context, insurances.get(k)));
        }

        return resultItems;
    }

    private ArrayList<FlightsOrderItem> getTravelInsurancesBlock(PolicyHolderData policyHolder,
                                                                 ArrayList<TravelInsuranceData> insurances,
                                                                 int i,
                                                                 boolean isLastItem,
                                                                 boolean dratchRefunded) {
        // Builds a travel insurance group: a title with the policy holder's name, then one row per
        // travel insurance. The title always uses info colours; the last row's bottom depends on
        // travelCorners rather than on isLastItem.
        ArrayList<FlightsOrderItem> resultItems = new ArrayList<>();


        TicketBackgroundState.Builder backgroundStateBuilder = TicketBackgroundState.builder();
        backgroundStateBuilder.setBorderColor(additionalInfoBGColor);

        backgroundStateBuilder.setCardColor(additionalInfoBGColor);

        backgroundStateBuilder.setTopMode(TicketBackgroundDrawable.CornersMode.INNER)
                .setDividerTopMode(TicketBackgroundDrawable.DividerMode.DASH)
                .setBottomMode(TicketBackgroundDrawable.CornersMode.INNER)
                .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.DASH);

        AwadSpannableStringBuilder sb = new AwadSpannableStringBuilder(context);
        sb.setTextColorResource(R.color.grey)
                .append(R.string.title_policy_holder)
                .colon()
                .unset();
        sb.append(policyHolder.person().getFullName());

        CharSequence needText = sb.build();

        int size = insurances.size();
        TicketBackgroundState.Builder backgroundStateBuilder2;
        TicketBackgroundState backgroundState;

        backgroundState = backgroundStateBuilder.build();
        // The group number and refund flag are passed to the title row.
        resultItems.add(new FlightsOrderItemPolicyHolder(backgroundState, needText, i, dratchRefunded));
        for (int k = 0; k < size; k++) {
            // Rows between the first and last are separated by lines; the last row has no bottom
            // divider.
            boolean isLastDivider = k == size - 1;
            boolean isFirstDivider = k == 0;
            backgroundStateBuilder2 = TicketBackgroundState.builder();

            if (dratchRefunded) {
                backgroundStateBuilder2.setCardColor(exchangeBGColor);
                backgroundStateBuilder2.setBorderColor(exchangeBGColor);
                backgroundStateBuilder2.setDividerTopColor(exchangeDividerLineColor);
                backgroundStateBuilder2.setDividerBottomColor(exchangeDividerLineColor);
            }

            // the last item's bottom corners depend on travelCorners
            backgroundState = TicketBackgroundState.builder().setTopMode(isFirstDivider ? TicketBackgroundDrawable.CornersMode.INNER : TicketBackgroundDrawable.CornersMode.NONE)
                    .setDividerTopMode(isFirstDivider ? TicketBackgroundDrawable.DividerMode.DASH : TicketBackgroundDrawable.DividerMode.LINE)
                    .setBottomMode(isLastDivider ? (travelCorners ? TicketBackgroundDrawable.CornersMode.INNER : TicketBackgroundDrawable.CornersMode.ROUND) : TicketBackgroundDrawable.CornersMode.NONE)
                    .setDividerBottomMode(isLastDivider ? TicketBackgroundDrawable.DividerMode.NONE : TicketBackgroundDrawable.DividerMode.LINE)
                    .build();
            // Each row is built with the corners chosen for its position.
            resultItems.add(new FlightsOrderItemTravelInsurance(backgroundState, context, insurances.get(k)));
        }

        return resultItems;
    }


    /**
     * Status rows for the insurances' additional cart. Waiting for payment gives a created-date
     * status line with the cart number, the price and the time limit, followed by pay-and-cancel
     * buttons. Any other status gives a single in-progress line with the cart number.
     */
    private ArrayList<FlightsOrderItem> getInsurancesStateItems(FlightsOrderData.CartState cartState) {
        ArrayList<FlightsOrderItem> resultItems = new ArrayList<>();

        // The case is chosen from the editable insurances' cart, while the text uses the cartState
        // argument; the caller passes that same state.
        switch (additionalServices.editableInsurances().cartState().status()) {
            case WaitingForPayment:
                AwadSpannableStringBuilder sb = new AwadSpannableStringBuilder(context);
                // Part 1 is formatted with the cart number, then a non-breaking space, the price
                // with currency, a space, and part 2 with the time limit in the current time zone.
                sb.append(String.format(context.getString(R.string.text_services_order_waiting_payment_part_1), cartState.cartNumber()))
                        .nbsp()
                        .appendPriceWithCurrencySymbol(cartState.price(), cartState.currency())
                        .space()
                        .append(String.format(context.getString(R.string.text_services_order_waiting_payment_part_2),
                                TimeAkaJava8.formatToStringWithAddingCurrentTimeZone(cartState.timeLimit(), TimeAkaJava8.CustomLocaleFormat.human_format_date_and_time)));
                resultItems.add(new FlightsOrderItemAdditionalServicesStatus(TimeAkaJava8.formatToStringWithAddingCurrentTimeZone(cartState.createdDateTime(), TimeAkaJava8.CustomLocaleFormat.human_format_date_and_time), sb.build()));

                // The same pay-and-cancel button mode serves all additional carts.
                resultItems.add(new FlightsOrderItemButtons(FlightsOrderItemButtons.Mode.PayAndCancelInsurancesCart));
                break;

            default:
                resultItems.add(new FlightsOrderItemAdditionalServicesStatus(TimeAkaJava8.formatToStringWithAddingCurrentTimeZone(cartState.createdDateTime(), TimeAkaJava8.CustomLocaleFormat.human_format_date_and_time),
                        String.format(context.getString(R.string.text_services_order_in_progress), cartState.cartNumber())));
        }

        return resultItems;
    }

    /**
     * Same layout as the insurance state rows, driven by the travel insurance cart's status.
     */
    private ArrayList<FlightsOrderItem> getTravelInsurancesStateItems(FlightsOrderData.CartState cartState) {
        ArrayList<FlightsOrderItem> resultItems = new ArrayList<>();

        // The case comes from the editable travel insurances' cart; the text uses the argument.
        switch (additionalServices.editableTravelInsurances().cartState().status()) {
            case WaitingForPayment:
                AwadSpannableStringBuilder sb = new AwadSpannableStringBuilder(context);
                sb.append(String.format(context.getString(R.string.text_services_order_waiting_payment_part_1), cartState.cartNumber()))
                        .nbsp()
                        .appendPriceWithCurrencySymbol(cartState.price(), cartState.currency())
                        .space()
                        .append(String.format(context.getString(R.string.text_services_order_waiting_payment_part_2),
                                TimeAkaJava8.formatToStringWithAddingCurrentTimeZone(cartState.timeLimit(), TimeAkaJava8.CustomLocaleFormat.human_format_date_and_time)));
                resultItems.add(new FlightsOrderItemAdditionalServicesStatus(TimeAkaJava8.formatToStringWithAddingCurrentTimeZone(cartState.createdDateTime(), TimeAkaJava8.CustomLocaleFormat.human_format_date_and_time), sb.build()));

                resultItems.add(new FlightsOrderItemButtons(FlightsOrderItemButtons.Mode.PayAndCancelInsurancesCart));

                break;
            default:
                resultItems.add(new FlightsOrderItemAdditionalServicesStatus(TimeAkaJava8.formatToStringWithAddingCurrentTimeZone(cartState.createdDateTime(), TimeAkaJava8.CustomLocaleFormat.human_format_date_and_time),
                        String.format(context.getString(R.string.text_services_order_in_progress), cartState.cartNumber())));
        }

        return resultItems;
    }

    /**
     * Same layout for the online check-in cart, but part 2 shows the first check-in's
     * openTimeToUtc instead of the cart's time limit. Both values read element 0, so the list must
     * not be empty.
     */
    private ArrayList<FlightsOrderItem> getOnlineCheckInItems(FlightsOrderData.CartState cartState) {
        ArrayList<FlightsOrderItem> resultItems = new ArrayList<>();


        // openTimeToUtc is formatted with the current time zone added, like the other times shown.
        LocalDateTime onlineCheckInOpenTime = additionalServices.editableOnlineCheckIn().get(0).openTimeToUtc();
        switch (additionalServices.editableOnlineCheckIn().get(0).cartState().status()) {


            case WaitingForPayment:
                AwadSpannableStringBuilder sb = new AwadSpannableStringBuilder(context);
                sb.append(String.format(context.getString(R.string.text_services_order_waiting_payment_part_1), cartState.cartNumber()))
                        .nbsp()
                        .appendPriceWithCurrencySymbol(cartState.price(), cartState.currency())
                        .space()
                        .append(String.format(context.getString(R.string.text_services_order_waiting_payment_part_2),
                                TimeAkaJava8.formatToStringWithAddingCurrentTimeZone(onlineCheckInOpenTime, TimeAkaJava8.CustomLocaleFormat.human_format_date_and_time)));
                resultItems.add(new FlightsOrderItemAdditionalServicesStatus(TimeAkaJava8.formatToStringWithAddingCurrentTimeZone(cartState.createdDateTime(), TimeAkaJava8.CustomLocaleFormat.human_format_date_and_time), sb.build()));

                resultItems.add(new FlightsOrderItemButtons(FlightsOrderItemButtons.Mode.PayAndCancelInsurancesCart));

                break;
            default:
                resultItems.add(new FlightsOrderItemAdditionalServicesStatus(TimeAkaJava8.formatToStringWithAddingCurrentTimeZone(cartState.createdDateTime(), TimeAkaJava8.CustomLocaleFormat.human_format_date_and_time),
                        String.format(context.getString(R.string.text_services_order_in_progress), cartState.cartNumber())));
        }

        return resultItems;
    }

    /**
     * Same layout for the avia ancillary additional cart, using its own time limit.
     */
    private ArrayList<FlightsOrderItem> getAviaAncillaryItems(FlightsOrderData.CartState cartState) {
        ArrayList<FlightsOrderItem> resultItems = new ArrayList<>();

        // The status comes from the editable ancillary cart, which the caller has already found
        // booked.
        switch (additionalServices.editableAviaAncillary().cartState().status()) {
            case WaitingForPayment:
                AwadSpannableStringBuilder sb2 = new AwadSpannableStringBuilder(context);
                sb2.append(String.format(context.getString(R.string.text_services_order_waiting_payment_part_1), cartState.cartNumber()))
                        .nbsp()
                        .appendPriceWithCurrencySymbol(cartState.price(), cartState.currency())
                        .space()
                        .append(String.format(context.getString(R.string.text_services_order_waiting_payment_part_2),
                                TimeAkaJava8.formatToStringWithAddingCurrentTimeZone(cartState.timeLimit(), TimeAkaJava8.CustomLocaleFormat.human_format_date_and_time)));
                resultItems.add(new FlightsOrderItemAdditionalServicesStatus(TimeAkaJava8.formatToStringWithAddingCurrentTimeZone(cartState.createdDateTime(), TimeAkaJava8.CustomLocaleFormat.human_format_date_and_time), sb2.build()));

                resultItems.add(new FlightsOrderItemButtons(FlightsOrderItemButtons.Mode.PayAndCancelInsurancesCart));

                break;
            default:
                resultItems.add(new FlightsOrderItemAdditionalServicesStatus(TimeAkaJava8.formatToStringWithAddingCurrentTimeZone(cartState.createdDateTime(), TimeAkaJava8.CustomLocaleFormat.human_format_date_and_time),
                        String.format(context.getString(R.string.text_services_order_in_progress), cartState.cartNumber())));
        }

        return resultItems;
    }


}
