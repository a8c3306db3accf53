/*
 * Splits each direction of a FlightsOrderData into groups of tickets by their exchange and refund
 * state; each group is a SubAirCompany with a derived id. getSubGroupedAirCompanies walks the
 * directions in order and classifies every ticket, or takes all tickets as cancelled when the
 * order is canceled. It builds groups, sorts the groups of each direction by type order and then
 * by first ticket position, and appends them to one flat list. Exchange-related types get one
 * group per ticket marked with ExchangedTicket info, while the other types get one group per type
 * carrying the direction's own info and fare rules.
 */
package com.evtetec.android.main.flights.orders.beans;

import com.evtetec.android.main.beans.FlightsAdditionalInformation;
import com.evtetec.android.main.terms.beans.FareRulesDirectionBean;
import com.google.auto.value.AutoValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;

@AutoValue
public abstract class SubAirCompany implements Serializable {

    /**
     * Fixed serialization identity; changing it breaks deserialization of previously stored
     * instances.
     */
    private static final long serialVersionUID = -1510182771007115993L;

    /**
     * Порядок важен: по нему сортирует subAirCompaniesComparator
     */
    public enum Type {
        Default,
        WithExchanges,
        Refunded,
        RefundedWithExchanges,
        Cancelled;
    }

    /**
     * Callers set direction index, type, name, tickets, segments and info; the id is filled in by
     * build().
     */
    public static Builder builder() {
        return new AutoValue_SubAirCompany.Builder();
    }

    /**
     * Never supplied by callers in practice: build() derives it from direction, type and ticket
     * ids.
     */
    public abstract String id();
    /**
     * Position of the source AirCompany in orderData.airCompanies(), starting at 0.
     */
    public abstract int directionIndex();
    public abstract Type type();
    public abstract String name();
    public abstract ArrayList<FlightsOrderData.Ticket> tickets();
    public abstract ArrayList<FlightsOrderData.Segment> segments();
    public abstract ArrayList<FlightsAdditionalInformation> additionalInformation();
    public abstract ArrayList<FareRulesDirectionBean> fareRules();

    @AutoValue.Builder
    public abstract static class Builder {
        /**
         * ID зависит от того из какого направления тикет, от его типа и того какие тикеты объединены,
         * тем самым мы можем понимать из какого типа и из какого направления получаем информацию
         *
         * */
        public SubAirCompany build() {
            // Example: direction index 1, type Refunded, tickets with ids a and b give
            // direction_1_type_Refunded_ticket_a_ticket_b, so two groups differ in id whenever any
            // of these differ.
            String id = "direction_" + directionIndex() + "_type_" + type().name();
            for (FlightsOrderData.Ticket ticket : tickets()) {
                id += "_ticket_" + ticket.id();
            }
            // Runs after any caller-supplied id, so a value passed to setId beforehand is always
            // overwritten.
            setId(id);
            return autoBuild();
        }

        /**
         * Implemented by the AutoValue-generated builder; build() wraps it so the id is derived
         * first.
         */
        abstract SubAirCompany autoBuild();

        public abstract Builder setId(String id);
        public abstract Builder setDirectionIndex(int directionIndex);
        public abstract Builder setType(Type type);
        public abstract Builder setName(String name);
        public abstract Builder setTickets(ArrayList<FlightsOrderData.Ticket> tickets);
        public abstract Builder setSegments(ArrayList<FlightsOrderData.Segment> segments);
        public abstract Builder setAdditionalInformation(ArrayList<FlightsAdditionalInformation> additionalInformation);
        public abstract Builder setFareRules(ArrayList<FareRulesDirectionBean> fareRules);
        /**
         * These getters let build() read the direction index, type and tickets, so all three must
         * be set before build() is called.
         */
        abstract int directionIndex();
        abstract Type type();
        abstract ArrayList<FlightsOrderData.Ticket> tickets();
    }

    /**
     * Orders groups by the declaration order of Type first, then by the startPosition of each
     * group's first ticket ascending. Example: a WithExchanges group (ordinal 1) sorts before a
     * Refunded group (ordinal 2), and two WithExchanges groups whose first tickets start at 3 and
     * 1 sort as 1 then 3. Every compared group needs at least one ticket.
     */
    private static Comparator<SubAirCompany> subAirCompaniesComparator = new Comparator<SubAirCompany>() {
        @Override
        public int compare(SubAirCompany first, SubAirCompany second) {
            Integer orderOfType1 = first.type().ordinal();
            Integer orderOfType2 = second.type().ordinal();
            if (orderOfType1 == orderOfType2) {
                Integer startPosition1 = first.tickets().get(0).startPosition();
                Integer startPosition2 = second.tickets().get(0).startPosition();
                return startPosition1.compareTo(startPosition2);
            }
            return orderOfType1.compareTo(orderOfType2);
        }
    };

    /**
     * Returns the first ticket; for WithExchanges and RefundedWithExchanges groups it is the only
     * one, and an empty ticket list throws IndexOutOfBoundsException.
     */
    public FlightsOrderData.Ticket getStandAloneTicket() {
        return tickets().get(0);
    }

    public static ArrayList<SubAirCompany> getSubGroupedAirCompanies(FlightsOrderData orderData) {
        ArrayList<SubAirCompany> result = new ArrayList<>();
        int directionsCount = orderData.airCompanies().size();
        for (int i = 0; i < directionsCount; i++) {
            FlightsOrderData.AirCompany airCompany = orderData.airCompanies().get(i);
            // Keeps types in the order first seen, though the later sort decides the final order.
            LinkedHashMap<Type, ArrayList<FlightsOrderData.Ticket>> ticketsByType = new LinkedHashMap<>();
            ArrayList<FlightsOrderData.Ticket> tickets = airCompany.tickets();
            // A canceled order puts the direction's whole ticket list into a single Cancelled
            // group, ignoring each ticket's refund or exchange state; the list object itself is
            // stored, not a copy.
            if (orderData.cartState().status() == FlightsOrderData.FlightsOrderStatus.Canceled) {
                ticketsByType.put(Type.Cancelled, tickets);
            } else {
                int ticketsCount = tickets.size();
                for (int j = 0; j < ticketsCount; j++) {
                    FlightsOrderData.Ticket ticket = tickets.get(j);
                    // Classification: neither exchange requests nor refund date gives Default; a
                    // refund date gives Refunded, or RefundedWithExchanges if exchange requests
                    // are also present; exchange requests alone give WithExchanges.
                    if (ticket.successExchangeRequests() == null && ticket.successRefundDate() == null) {
                        addTicketToGroup(ticketsByType, Type.Default, ticket);
                    } else {
                        if (ticket.successRefundDate() != null) {
                            if (ticket.successExchangeRequests() == null) {
                                addTicketToGroup(ticketsByType, Type.Refunded, ticket);
                            } else {
                                addTicketToGroup(ticketsByType, Type.RefundedWithExchanges, ticket);
                            }
                        } else if (ticket.successExchangeRequests() != null) {
                            addTicketToGroup(ticketsByType, Type.WithExchanges, ticket);
                        }
                    }
                }
            }
            ArrayList<SubAirCompany> directionGroups = new ArrayList<>();
            for (Type type : ticketsByType.keySet()) {
                // Exchange-related types yield one group per ticket, so each exchanged ticket gets
                // its own id and its additional info is just ExchangedTicket instead of the
                // direction's info.
                if (type == Type.WithExchanges || type == Type.RefundedWithExchanges) {
                    for (FlightsOrderData.Ticket ticket : ticketsByType.get(type)) {
                        Builder builder = SubAirCompany.builder()
                                .setDirectionIndex(i)
                                .setType(type)
                               .setName(airCompany.name());
                                ArrayList<FlightsOrderData.Ticket> currentTickets = new ArrayList<>();
                                currentTickets.add(ticket);
                                builder.setTickets(currentTickets)
                                .setSegments(airCompany.segments());

                        ArrayList<FlightsAdditionalInformation> infoArrayList = new ArrayList<>();
                        infoArrayList.add(FlightsAdditionalInformation.ExchangedTicket);

                        builder.setAdditionalInformation(infoArrayList);
                        directionGroups.add(builder.build());
                    }
                } else {
                    // Other types yield one group holding every ticket of that type, with the
                    // direction's segments, additional info and fare rules.
                    Builder builder = SubAirCompany.builder()
                            .setDirectionIndex(i)
                            .setType(type)
                            .setName(airCompany.name())
                            .setTickets(ticketsByType.get(type))
                            .setSegments(airCompany.segments())
                            .setAdditionalInformation(airCompany.additionalInformation())
                            .setFareRules(airCompany.fareRules());

                    directionGroups.add(builder.build());
                }
            }
            // Sorting happens per direction, so the result keeps direction order and only reorders
            // groups within a direction.
            Collections.sort(directionGroups, subAirCompaniesComparator);
            result.addAll(directionGroups);
        }

        return result;
    }

    /**
     * Creates the type's list on first use and appends, so tickets keep their original order
     * inside each type; the LinkedHashMap from the caller is accepted through its HashMap type.
     */
    private static void addTicketToGroup(HashMap<Type, ArrayList<FlightsOrderData.Ticket>> result,
                                         Type type,
                                         FlightsOrderData.Ticket ticket) {

        if (!result.containsKey(type)) {
            result.put(type, new ArrayList<FlightsOrderData.Ticket>());
        }
        result.get(type).add(ticket);
    }

    /**
     * Refunded and RefundedWithExchanges groups always return an empty list. For other types it
     * returns the tickets without a paidExchangeRequest, in order; for example, tickets t1, t2 and
     * t3 where only t2 has a paid exchange request give t1 and t3.
     */
    public final ArrayList<FlightsOrderData.Ticket> getTicketsToExchangeOrRefund() {
        ArrayList<FlightsOrderData.Ticket> result = new ArrayList<>();
        if (type() != Type.Refunded && type() != Type.RefundedWithExchanges) {
            ArrayList<FlightsOrderData.Ticket> tickets = tickets();
            int length = tickets.size();
            for (int i = 0; i < length; i ++) {
                if (tickets.get(i).paidExchangeRequest() != null) {
                    continue;
                }
                result.add(tickets.get(i));
            }
        }
        return result;
    }
}
