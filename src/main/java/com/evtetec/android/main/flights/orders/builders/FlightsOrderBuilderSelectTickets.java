/*
 * Builds the ticket-selection list for exchange or refund. For each sub-air-company that has
 * eligible tickets, it adds a header row, then one checkable passenger row per ticket, then one
 * route row per segment. The header, ticket and segment blocks are joined by inner corners and
 * dashed dividers. Checked state is read from the shared selectedTickets set of ticket ids. After
 * the caller edits that set, updateSelectedTickets replaces mismatched passenger rows in a copied
 * list and passes it to updateTempList.
 */
package com.evtetec.android.main.flights.orders.builders;

import android.content.Context;

import com.evtetec.android.common.views.TicketBackgroundDrawable;
import com.evtetec.android.main.beans.TicketBackgroundState;
import com.evtetec.android.main.flights.orders.FlightsOrderActivity;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;
import com.evtetec.android.main.flights.orders.beans.FlightsRoutePart;
import com.evtetec.android.main.flights.orders.beans.SubAirCompany;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItem;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItemPassenger;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItemRoutePart;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItemSubAirCompany;

import java.util.ArrayList;
import java.util.HashSet;

public class FlightsOrderBuilderSelectTickets extends FlightsOrderBuilder {

    private ArrayList<SubAirCompany> subAirCompanies;
    /**
     * Ticket ids chosen by the user, held by reference; HashSet makes each contains check constant
     * time on average.
     */
    private HashSet<String> selectedTickets;

    public FlightsOrderBuilderSelectTickets(Context context,
                                            ArrayList<SubAirCompany> subAirCompanies,
                                            HashSet<String> selectedTickets) {
        super(context);
        this.subAirCompanies = subAirCompanies;
        this.selectedTickets = selectedTickets;
    }

    /**
     * Only passenger rows are checked; header and route rows pass through unchanged. A row is
     * swapped for getChangedItemCheckedState() when its flag differs from whether its ticket id is
     * in selectedTickets.
     */
    public void updateSelectedTickets() {
        ArrayList<FlightsOrderItem> items = new ArrayList<>(getOrderListItems());
        FlightsOrderItem item;
        FlightsOrderItemPassenger itemPassenger;
        int itemsCount = items.size();
        for (int i = 0; i < itemsCount; i++) {
            item = items.get(i);
            if (item instanceof FlightsOrderItemPassenger) {
                itemPassenger = (FlightsOrderItemPassenger) item;
                if (itemPassenger.isChecked() != selectedTickets.contains(itemPassenger.getTicketId()))
                    items.set(i, itemPassenger.getChangedItemCheckedState());
            }
        }
        updateTempList(items);
    }

    @Override
    protected ArrayList<FlightsOrderItem> createOrderListItems() {
        ArrayList<FlightsOrderItem> items = new ArrayList<>();
        TicketBackgroundState state;
        SubAirCompany subAirCompany;
        int subaircompaniesCount = subAirCompanies.size();
        int ticketsCount;
        boolean isCornerTop, isBorderBottom;
        for (int i = 0; i < subaircompaniesCount; i++) {
            subAirCompany = subAirCompanies.get(i);

            ArrayList<FlightsOrderData.Ticket> tickets = subAirCompany.getTicketsToExchangeOrRefund();
            // Companies with nothing to exchange or refund are skipped entirely, so no header
            // appears without tickets. This also guarantees tickets.get(0) below exists.
            if (tickets.size() == 0)
                continue;

            // The header has a rounded top and an inner bottom with a dashed divider, which meets
            // the first ticket row's inner dashed top.
            state = TicketBackgroundState.builder()
                    .setTopMode(TicketBackgroundDrawable.CornersMode.ROUND)
                    .setBottomMode(TicketBackgroundDrawable.CornersMode.INNER)
                    .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.DASH).build();
            items.add(new FlightsOrderItemSubAirCompany(state,
                    subAirCompany.name(),
                    subAirCompany.id(),
                    FlightsOrderActivity.Mode.SELECT_TICKET));

            ticketsCount = tickets.size();
            for (int ticketNumber = 0; ticketNumber < ticketsCount; ticketNumber++) {
                // With 2 tickets, ticket 0 gets an INNER top, a DASH top divider and a LINE bottom
                // divider. Ticket 1 gets no top corner, a LINE top divider, and an INNER bottom
                // with a DASH divider.
                isCornerTop = ticketNumber == 0;
                isBorderBottom = ticketNumber == ticketsCount - 1;
                state = TicketBackgroundState.builder()
                        .setTopMode(isCornerTop ? TicketBackgroundDrawable.CornersMode.INNER
                                : TicketBackgroundDrawable.CornersMode.NONE)
                        .setDividerTopMode(isCornerTop ? TicketBackgroundDrawable.DividerMode.DASH
                                : TicketBackgroundDrawable.DividerMode.LINE)
                        .setBottomMode(isBorderBottom ? TicketBackgroundDrawable.CornersMode.INNER
                                : TicketBackgroundDrawable.CornersMode.NONE)
                        .setDividerBottomMode(isBorderBottom ? TicketBackgroundDrawable.DividerMode.DASH
                                : TicketBackgroundDrawable.DividerMode.LINE).build();

                items.add(new FlightsOrderItemPassenger(state,
                        context,
                        tickets.get(ticketNumber), selectedTickets.contains(tickets.get(ticketNumber).id())));
            }

            // WithExchanges companies show the segments of the first successful exchange request
            // of their first ticket, which needs at least one such request. Every other type shows
            // the company's own segments.
            ArrayList<FlightsOrderData.Segment> segments = subAirCompany.type() != SubAirCompany.Type.WithExchanges ?
                    subAirCompany.segments() :
                    tickets.get(0).successExchangeRequests()
                            .get(0).segments();
            int segmentsCount = segments.size();
            boolean isFlightGroupLastPart;
            // Every segment row opens with an inner dashed edge. Only the last one closes the card
            // with ROUND corners and no divider; the others end INNER with a dash.
            for (int segmentNumber = 0; segmentNumber < segmentsCount; segmentNumber++) {
                isFlightGroupLastPart = segmentNumber == segmentsCount - 1;
                FlightsOrderData.Segment segment = segments.get(segmentNumber);
                FlightsRoutePart routePart = getRouteWithDirectionAndTime(
                        segment.number(),
                        subAirCompany.id(),
                        segment.startPoint(),
                        segment.endPoint()).build();
                // Both the border and the row's own colour come from getSegmentColor for the
                // segment number, so segments of the same direction share a colour.
                state = TicketBackgroundState.builder()
                        .setBorderColor(getSegmentColor(segment.number()))
                        .setTopMode(TicketBackgroundDrawable.CornersMode.INNER)
                        .setDividerTopMode(TicketBackgroundDrawable.DividerMode.DASH)
                        .setBottomMode(isFlightGroupLastPart ? TicketBackgroundDrawable.CornersMode.ROUND :
                                TicketBackgroundDrawable.CornersMode.INNER)
                        .setDividerBottomMode(isFlightGroupLastPart ? TicketBackgroundDrawable.DividerMode.NONE :
                                TicketBackgroundDrawable.DividerMode.DASH).build();

                items.add(new FlightsOrderItemRoutePart(state, routePart, getSegmentColor(segment.number())));
            }
        }

        return items;
    }
}
