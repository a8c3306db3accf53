/*
 * Builds the detail view for one sub-air-company's ticket. It adds an optional multi-ticket
 * warning label, a header with the company's fare rules, then a group of route rows for each
 * segment, each carrying baggage for that segment's direction. A direct segment gives one row. A
 * segment with transfers gives a leading row plus one transfer row per transfer point.
 * updateAirCompany sets the subAirCompany that createOrderListItems reads, so it must run before
 * the list is built, and it also calls clearTempList.
 */
package com.evtetec.android.main.flights.orders.builders;

import android.content.Context;

import com.evtetec.android.R;
import com.evtetec.android.common.views.TicketBackgroundDrawable;
import com.evtetec.android.main.beans.TicketBackgroundState;
import com.evtetec.android.main.flights.commonListItems.FlightsListItemLabel;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;
import com.evtetec.android.main.flights.orders.beans.FlightsRoutePart;
import com.evtetec.android.main.flights.orders.beans.SubAirCompany;
import com.evtetec.android.main.flights.orders.listItems.FlightsListItemLabelOrder;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItem;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItemRoutePart;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItemSubAirCompany;

import java.util.ArrayList;

public class FlightsOrderBuilderTicketDetails extends FlightsOrderBuilder {

    private ArrayList<FlightsOrderData.TripBaggage> tripBaggages;
    private SubAirCompany subAirCompany;
    /**
     * Light grey border used only for the company header card.
     */
    private final int additionalElementBorderColor;
    /**
     * When true, the list starts with a warning label above the company header.
     */
    private final boolean isMultiTicket;

    public FlightsOrderBuilderTicketDetails(Context context, boolean isMultiTicket, ArrayList<FlightsOrderData.TripBaggage> tripBaggages) {
        super(context);
        this.additionalElementBorderColor = context.getResources().getColor(R.color.light_grey);
        this.isMultiTicket = isMultiTicket;
        this.tripBaggages = tripBaggages;
    }


    /**
     * Switches the displayed company. The clearTempList call follows the assignment, so the reset
     * happens with the new company already in place.
     */
    public final void updateAirCompany(SubAirCompany subAirCompany) {
        this.subAirCompany = subAirCompany;
        clearTempList();
    }

    @Override
    protected ArrayList<FlightsOrderItem> createOrderListItems() {
        ArrayList<FlightsOrderItem> items = new ArrayList<>();
        if (isMultiTicket) {
            items.add(new FlightsListItemLabelOrder(
                    FlightsListItemLabel.getMultiTicketOrHubWarning(context)));
        }

        // Header card: rounded top and an inner bottom with a dashed divider, in the light grey
        // border colour.
        TicketBackgroundState state = TicketBackgroundState.builder()
                .setTopMode(TicketBackgroundDrawable.CornersMode.ROUND)
                .setBorderColor(additionalElementBorderColor)
                .setBottomMode(TicketBackgroundDrawable.CornersMode.INNER)
                .setDividerBottomMode(TicketBackgroundDrawable.DividerMode.DASH).build();
        items.add(new FlightsOrderItemSubAirCompany(state, subAirCompany.name(), subAirCompany.id(), subAirCompany.fareRules()));

        // Default and Refunded companies use their own segments. WithExchanges and
        // RefundedWithExchanges use the segments of the standalone ticket's first successful
        // exchange request. Any other type gets an empty list, so only the label and header are
        // shown.
        ArrayList<FlightsOrderData.Segment> segments = subAirCompany.type() == SubAirCompany.Type.Default || subAirCompany.type() == SubAirCompany.Type.Refunded ?
                subAirCompany.segments() :
                (subAirCompany.type() == SubAirCompany.Type.WithExchanges || subAirCompany.type() == SubAirCompany.Type.RefundedWithExchanges ?
                        subAirCompany.getStandAloneTicket().successExchangeRequests()
                                .get(0).segments() :
                        new ArrayList<FlightsOrderData.Segment>());
        int segmentsCount = segments.size();
        FlightsOrderData.Segment segment;
        ArrayList<FlightsOrderData.TripBaggage> segmentTripBaggages;

        boolean isFlightLastSegment;

        for (int i = 0; i < segmentsCount; i++) {
            segment = segments.get(i);
            int segmentDirection = segment.number();
            // Collects the baggage entries whose direction equals this segment's number. For
            // example, directions [1, 1, 2] and segment number 2 give one entry.
            segmentTripBaggages = new ArrayList<>();
            for (int j = 0; j < tripBaggages.size(); j++) {
                if (tripBaggages.get(j).direction() == segmentDirection) {
                    segmentTripBaggages.add(tripBaggages.get(j));
                }
            }

            // No baggage for this direction: fall back to all baggage entries
            if (segmentTripBaggages.size() == 0)
                for (int j = 0; j < tripBaggages.size(); j++) {
                    segmentTripBaggages.add(tripBaggages.get(j));
                }

            // Marks the segment whose last route row closes the whole card with rounded corners.
            isFlightLastSegment = i == segmentsCount - 1;
            ArrayList<FlightsRoutePart> flightGroupParts = new ArrayList<>();
            // A segment A→D with transfers [B, C] yields three parts: a details part (A, B, D)
            // indexed "0", then transfer parts B→C and C→D indexed "1". The last transfer runs to
            // the segment's end point.
            if (segment.transfers() != null) {
                int transfersCount = segment.transfers().size();
                FlightsOrderData.SegmentPoint startPoint, endPoint;

                for (int j = 0; j < transfersCount; j++) {
                    startPoint = segment.transfers().get(j);
                    endPoint = j + 1 < transfersCount ? segment.transfers().get(j + 1) : segment.endPoint();

                    // The leading details part is added once, before the first transfer part, and
                    // takes baggage entry 0.
                    if (j == 0) {
                        flightGroupParts.add(
                                getRouteDetailsPart(segmentDirection,
                                        subAirCompany.id(),
                                        segment.startPoint(),
                                        startPoint,
                                        segment.endPoint())
                                        .setBaggage(segmentTripBaggages.get(j).baggage())
                                        .setIndex("0")
                                        .build()
                        );
                    }

                    // Use the next leg's baggage when there is one, otherwise the current one
                    if (segmentTripBaggages.size() > j + 1) {
                        // With 2 baggage entries and 2 transfers, the transfer part at j=0 takes
                        // entry 1, and the one at j=1 also takes entry 1, because the list size is
                        // not greater than 2.
                        flightGroupParts.add(
                                getRouteDetailsTransferPart(
                                        subAirCompany.id(),
                                        startPoint,
                                        endPoint)
                                        .setBaggage(segmentTripBaggages.get(j + 1).baggage())
                                        .setIndex("1")
                                        .build()
                        );
                    } else {
                        flightGroupParts.add(
                                getRouteDetailsTransferPart(
                                        subAirCompany.id(),
                                        startPoint,
                                        endPoint)
                                        .setBaggage(segmentTripBaggages.get(j).baggage())
                                        .setIndex("1")
                                        .build()
                        );
                    }

                }
            } else {
                // A segment without transfers is a single details part using the first baggage
                // entry. Even after the fallback, this relies on tripBaggages having at least one
                // entry.
                flightGroupParts.add(
                        getRouteDetailsPart(segmentDirection,
                                subAirCompany.id(),
                                segment.startPoint(),
                                segment.endPoint())
                                .setBaggage(segmentTripBaggages.get(0).baggage())
                                .setIndex("0")
                                .build()
                );
            }

            // One colour per direction, shared by every row of this segment group.
            int segmentColor = getSegmentColor(segmentDirection);
            boolean isRoutePartLastInFlightGroup, isRoutePartFirstInFlightGroup;


            // Each built part becomes one route row. The row's position within the group and the
            // segment's position in the list decide its edges.
            for (int partNumber = 0, partsSize = flightGroupParts.size();
                 partNumber < partsSize; partNumber++) {

                isRoutePartLastInFlightGroup = (partNumber == partsSize - 1);
                isRoutePartFirstInFlightGroup = (partNumber == 0);


                // The chain sets each mode twice; the second half carries the per-part values.
                // Only the first part gets an INNER top with a DASH divider. The last part ends
                // ROUND on the final segment and INNER otherwise, and only the last part of a
                // non-final segment gets a dashed bottom divider. For two segments where the first
                // has 3 parts, part 2 of the first ends INNER with a dash.
                state = TicketBackgroundState.builder()
                        .setBorderColor(segmentColor)
                        .setTopMode(isRoutePartFirstInFlightGroup ?
                                TicketBackgroundDrawable.CornersMode.INNER
                                : TicketBackgroundDrawable.CornersMode.NONE)
                        .setDividerTopMode(TicketBackgroundDrawable.DividerMode.DASH)
                        .setBottomMode(isRoutePartLastInFlightGroup ?
                                (isFlightLastSegment ? TicketBackgroundDrawable.CornersMode.ROUND
                                        : TicketBackgroundDrawable.CornersMode.INNER)
                                : TicketBackgroundDrawable.CornersMode.NONE)
                        .setDividerBottomMode(isFlightLastSegment ? TicketBackgroundDrawable.DividerMode.NONE
                                : TicketBackgroundDrawable.DividerMode.DASH)
                        .setTopMode(isRoutePartFirstInFlightGroup ? TicketBackgroundDrawable.CornersMode.INNER
                                : TicketBackgroundDrawable.CornersMode.NONE)
                        .setDividerTopMode(isRoutePartFirstInFlightGroup ? TicketBackgroundDrawable.DividerMode.DASH
                                : TicketBackgroundDrawable.DividerMode.NONE)
                        .setBottomMode(isRoutePartLastInFlightGroup ?
                                (isFlightLastSegment ? TicketBackgroundDrawable.CornersMode.ROUND
                                        : TicketBackgroundDrawable.CornersMode.INNER)
                                : TicketBackgroundDrawable.CornersMode.NONE)
                        .setDividerBottomMode(isRoutePartLastInFlightGroup && !isFlightLastSegment ?
                                TicketBackgroundDrawable.DividerMode.DASH
                                : TicketBackgroundDrawable.DividerMode.NONE).build();

                items.add(new FlightsOrderItemRoutePart(state, flightGroupParts.get(partNumber), segmentColor));
            }
        }

        return items;
    }
}
