/*
 * Renders one part of a flight route into the flights_route_part layout, in one of two modes
 * chosen by RouteType. ConfirmOrder shows a compact strip of departure and arrival dates and
 * times. TicketDetails shows full departure and arrival details, transfer, travel class, baggage,
 * carrier and stops. bind first hides every optional group and then reveals only what the mode and
 * the FlightsRoutePart data call for, so a recycled ViewHolderRoute never keeps views from a
 * previous row. An optional baggage object, given through the second constructor, switches the
 * baggage text to a form built from two sources.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.fareDetails.listItems;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItemWithTicketBackground;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.beans.TicketBackgroundState;
import com.evtetec.android.main.flights.fareFamilies.models.Fare;
import com.evtetec.android.main.flights.orders.beans.FlightsRoutePart;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FlightsBaggageData;

public class FlightsRouteItem extends RecyclerUniversalItemWithTicketBackground<FlightsRouteItem.ViewHolderRoute> {

    /**
     * The layout id is also the view type.
     */
    public final static int VIEW_TYPE = R.layout.flights_route_part;
    //данные
    private final FlightsRoutePart routeInfo; // данные Route
    /**
     * Chooses which branch of bind fills the row; with a null type, neither branch runs.
     */
    private final RouteType type; // тип Route (детали билета или подтверждение заказа)
    /**
     * A color int applied to the different-airports label and to the next-day arrival label.
     */
    private final int highlightedTextColor;
    /**
     * Derived from type in both constructors: true for TicketDetails and false for ConfirmOrder.
     */
    private final boolean isAdditionalSpace; // отобразить снизу дополнительное пустое пространство
    /**
     * Stays null when the four-argument constructor is used. When set, bind passes it to
     * FlightsBaggageData together with the route's own baggage.
     */
    private Fare.Direction.Legs.Baggage baggageForAdditionalCheck = null;

    public FlightsRouteItem(TicketBackgroundState ticketBackgroundState, FlightsRoutePart routeInfo,
                            int highlightedTextColor, RouteType type) {
        super(ticketBackgroundState);
        this.routeInfo = routeInfo;
        this.highlightedTextColor = highlightedTextColor;
        this.type = type;
        // For example, type TicketDetails gives true and shows the bottom spacer, while
        // ConfirmOrder gives false and hides it.
        this.isAdditionalSpace = type == RouteType.TicketDetails ? true : false;
    }

    public FlightsRouteItem(TicketBackgroundState ticketBackgroundState, FlightsRoutePart routeInfo,
                            int highlightedTextColor, RouteType type, Fare.Direction.Legs.Baggage baggage) {
        super(ticketBackgroundState);
        this.routeInfo = routeInfo;
        this.highlightedTextColor = highlightedTextColor;
        this.type = type;
        this.isAdditionalSpace = type == RouteType.TicketDetails ? true : false;
        this.baggageForAdditionalCheck = baggage;
    }

    //метод возвращает холдер для отображения данного элемента в recyclerView
    public static FlightsRouteItem.ViewHolderRoute getHolder(View v) {
        return new ViewHolderRoute(v);
    }

    /**
     * метод присваивает элементам LisItem значения
     */
    @Override
    public void bind(ViewHolderRoute holder) {
        super.bind(holder);
        //присвоить direction
        if (routeInfo.direction() != null) {
            // The direction label is handled in every mode, and a null value hides it.
            holder.direction.setVisibility(View.VISIBLE);
            holder.direction.setText(routeInfo.direction());
        } else
            holder.direction.setVisibility(View.GONE);

        //скрыть все элементы
        holder.linearTimes.setVisibility(View.GONE);
        // These resets come before the mode branches because the holder is reused; a group shown
        // for one row would otherwise stay visible on a row whose data lacks it. labelStatus is
        // hidden here and never shown again in bind.
        holder.shortAdditionalInfo.setVisibility(View.GONE);
        holder.linearDetails.setVisibility(View.GONE);
        holder.linearTransfer.setVisibility(View.GONE);
        holder.linearStops.setVisibility(View.GONE);
        holder.labelStatus.setVisibility(View.GONE);

        // The whole row is made non-clickable in both modes.
        holder.itemView.setEnabled(false);

        //для страницы подтверждения заказа
        if (type == RouteType.ConfirmOrder) {
            // In this mode only the compact time strip and, when present, the short info line are
            // shown; the detail, transfer and stops groups stay hidden from the reset.
            holder.linearTimes.setVisibility(View.VISIBLE);

            holder.departureDate.setText(routeInfo.startPointDate());
            holder.departureTime.setText(routeInfo.startPointTime());
            holder.arrivalDate.setText(routeInfo.endPointDate());
            holder.arrivalTime.setText(routeInfo.endPointTime());

            // Shown only for a non-null, non-empty string; an empty string leaves the view hidden
            // as it was reset above.
            if (routeInfo.shortAdditionalInfo() != null && routeInfo.shortAdditionalInfo().length() > 0) {
                holder.shortAdditionalInfo.setVisibility(View.VISIBLE);
                holder.shortAdditionalInfo.setText(routeInfo.shortAdditionalInfo());
            }
        }

        //для деталей билета
        else if (type == RouteType.TicketDetails) {

            //присвоить данные трансфера(если они есть)
            if (routeInfo.transferDescription() != null) {
                // The transfer group appears only when a description exists; the location is set
                // without its own null check.
                holder.linearTransfer.setVisibility(View.VISIBLE);
                holder.transferDescription.setText(routeInfo.transferDescription());
                holder.transferLocation.setText(routeInfo.transferLocation());

                // The different-airports label sets its visibility in both cases because it is not
                // part of the reset above.
                if (routeInfo.transferIsDifferentAirports()) {
                    holder.transferAirports.setVisibility(View.VISIBLE);
                    holder.transferAirports.setTextColor(highlightedTextColor);
                } else
                    holder.transferAirports.setVisibility(View.GONE);
            }

            //присвоить детализацию маршрута
            holder.linearDetails.setVisibility(View.VISIBLE);
            // The detail group is always shown in this mode, and each text is set from the route
            // part, null values included.
            holder.detailsDeparturePoint.setText(routeInfo.detailsDeparturePoint());
            holder.detailsDepartureAirport.setText(routeInfo.detailsDepartureAirportAndTerminal());
            holder.detailsDepartureDate.setText(routeInfo.detailsDepartureDate());
            holder.detailsDepartureTime.setText(routeInfo.detailsDepartureTime());
            holder.detailsPlaneAirCompany.setText(routeInfo.detailsPlaneAirCompany());
            holder.detailsPlaneNumberAndName.setText(routeInfo.detailsPlaneNumberAndName());

            // A missing travel time uses GONE, which collapses the space it took.
            if (routeInfo.detailsTravelTime() != null) {
                holder.detailsTravelTime.setText(routeInfo.detailsTravelTime());
                holder.detailsTravelTime.setVisibility(View.VISIBLE);
            } else
                holder.detailsTravelTime.setVisibility(View.GONE);

            if (routeInfo.detailsTravelClass() != null) {
                holder.detailsImageClass.setImageResource(routeInfo.detailsTravelClass().getIcon());
                holder.detailsTextClass.setText(routeInfo.detailsTravelClass().getName());

                holder.detailsImageClass.setVisibility(View.VISIBLE);
                holder.detailsTextClass.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the class icon and text taking up space, so the
                // layout around them stays the same whether or not a class is known.
                holder.detailsImageClass.setVisibility(View.INVISIBLE);
                holder.detailsTextClass.setVisibility(View.INVISIBLE);
            }

            holder.detailsArrivalPoint.setText(routeInfo.detailsArrivalPoint());
            holder.detailsArrivalAirport.setText(routeInfo.detailsArrivalAirportAndTerminal());
            holder.detailsArrivalDate.setText(routeInfo.detailsArrivalDate());
            holder.detailsArrivalTime.setText(routeInfo.detailsArrivalTime());

            // The next-day label takes the highlight color when shown and is hidden otherwise;
            // both states are set here because it is not reset above.
            if (routeInfo.detailsIsArrivalNextDay()) {
                holder.detailsArrivalNextDay.setTextColor(highlightedTextColor);
                holder.detailsArrivalNextDay.setVisibility(View.VISIBLE);
            } else
                holder.detailsArrivalNextDay.setVisibility(View.GONE);

            //BAGGAGE
            if (baggageForAdditionalCheck != null) {
                // With the extra baggage object, the three-argument overload receives both it and
                // the route's baggage; otherwise only the route's baggage is passed. Either way
                // the helper writes into holder.baggage.
                FlightsBaggageData.setBaggageInfoToTextView(baggageForAdditionalCheck, routeInfo.baggage(), holder.baggage);
            } else {
                FlightsBaggageData.setBaggageInfoToTextView(routeInfo.baggage(), holder.baggage);
            }

            //CurrentCarrier
            if (routeInfo.currentCarrier() != null) {
                // currentCarrier sets both visibility states because it is also outside the reset.
                holder.currentCarrier.setText(routeInfo.currentCarrier());
                holder.currentCarrier.setVisibility(View.VISIBLE);
            } else
                holder.currentCarrier.setVisibility(View.GONE);

            //Stops - присвоить данные остановок(если они есть)
            if (routeInfo.stops() != null) {
                // Stops only reveal the group; with null stops, the group remains GONE from the
                // reset.
                holder.linearStops.setVisibility(View.VISIBLE);
                holder.stops.setText(routeInfo.stops());
            }
        }

        //дополнительное пустое пространство(под элементом)
        if (isAdditionalSpace)
            holder.additionalEmptySpace.setVisibility(View.VISIBLE);
        else holder.additionalEmptySpace.setVisibility(View.GONE);
    }

    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem newItem) {
        // The cast assumes newItem is a FlightsRouteItem.
        FlightsRouteItem newRouteItem = (FlightsRouteItem) newItem;
        // A row matches only when both the route id and the sub-airline id match, so the same id
        // with a different subAirCompanyId counts as another row. Both values on this item must be
        // non-null.
        return routeInfo.id().equals(newRouteItem.routeInfo.id())
                && routeInfo.subAirCompanyId().equals(newRouteItem.routeInfo.subAirCompanyId());
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem newItem) {
        // Returns true without comparing any data, so every matched pair is reported as having
        // unchanged content.
        return true;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public enum RouteType {
        TicketDetails, // детали билета
        ConfirmOrder // страница подтверждения заказа
    }

    /**
     * Holds references to every view in flights_route_part, each looked up once. Its constructor
     * is private, so instances come from getHolder.
     */
    public static class ViewHolderRoute extends RecyclerUniversalViewHolder {

        private final TextView direction;
        private final LinearLayout linearTimes;
        private final TextView departureDate;
        private final TextView departureTime;
        private final TextView arrivalDate;
        private final TextView arrivalTime;
        private final TextView shortAdditionalInfo;
        private final LinearLayout linearTransfer;
        private final TextView transferDescription;
        private final TextView transferLocation;
        private final TextView transferAirports;
        private final LinearLayout linearDetails;
        private final TextView detailsDeparturePoint;
        private final TextView detailsDepartureAirport;
        private final TextView detailsDepartureDate;
        private final TextView detailsDepartureTime;
        private final TextView detailsPlaneAirCompany;
        private final TextView detailsPlaneNumberAndName;
        private final TextView detailsTravelTime;
        private final ImageView detailsImageClass;
        private final TextView detailsTextClass;
        private final TextView detailsArrivalPoint;
        private final TextView detailsArrivalAirport;
        private final TextView detailsArrivalDate;
        private final TextView detailsArrivalTime;
        private final TextView detailsArrivalNextDay;
        private final TextView baggage;
        private final TextView currentCarrier;
        private final View additionalEmptySpace;
        private final LinearLayout linearStops;
        private final TextView stops;
        private final TextView labelStatus;

        private ViewHolderRoute(View itemView) {
            super(itemView);
            direction = itemView.findViewById(R.id.flights_route_part_text_direction);

            linearTimes = itemView.findViewById(R.id.flights_route_part_linear_times);
            departureDate = itemView.findViewById(R.id.flights_route_part_text_departure_date);
            departureTime = itemView.findViewById(R.id.flights_route_part_text_departure_time);
            arrivalDate = itemView.findViewById(R.id.flights_route_part_text_arrival_date);
            arrivalTime = itemView.findViewById(R.id.flights_route_part_text_arrival_time);
            shortAdditionalInfo = itemView.findViewById(R.id.flights_route_part_text_short_additional_info);

            linearTransfer = itemView.findViewById(R.id.flights_route_part_linear_transfer);
            transferDescription = itemView.findViewById(R.id.flights_route_part_text_description);
            transferLocation = itemView.findViewById(R.id.flights_route_part_text_location);
            transferAirports = itemView.findViewById(R.id.flights_route_part_label_different_airports);

            linearDetails = itemView.findViewById(R.id.flights_route_part_linear_detail_info);
            detailsDeparturePoint = itemView.findViewById(R.id.flights_route_part_text_departure_city_and_country);
            detailsDepartureAirport = itemView.findViewById(R.id.flights_route_part_text_departure_airport);
            detailsDepartureDate = itemView.findViewById(R.id.flights_route_part_text_departure_date_detail);
            detailsDepartureTime = itemView.findViewById(R.id.flights_route_part_text_departure_time_detail);
            detailsPlaneAirCompany = itemView.findViewById(R.id.flights_route_part_text_plane_air_company);
            detailsPlaneNumberAndName = itemView.findViewById(R.id.flights_route_part_text_plane_number_and_name);
            detailsTravelTime = itemView.findViewById(R.id.flights_route_part_text_travel_time);
            detailsImageClass = itemView.findViewById(R.id.flights_route_part_image_travel_class);
            detailsTextClass = itemView.findViewById(R.id.flights_route_part_text_travel_class);
            detailsArrivalPoint = itemView.findViewById(R.id.flights_route_part_text_arrival_city_and_country);
            detailsArrivalAirport = itemView.findViewById(R.id.flights_route_part_text_arrival_airport);
            detailsArrivalDate = itemView.findViewById(R.id.flights_route_part_text_arrival_date_detail);
            detailsArrivalTime = itemView.findViewById(R.id.flights_route_part_text_arrival_time_detail);
            detailsArrivalNextDay = itemView.findViewById(R.id.flights_route_part_label_arrival_next_day);
            baggage = itemView.findViewById(R.id.flights_route_part_text_baggage);
            currentCarrier = itemView.findViewById(R.id.flights_route_part_text_current_carrier);

            additionalEmptySpace = itemView.findViewById(R.id.route_additional_empty_space);

            linearStops = itemView.findViewById(R.id.flights_route_part_linear_stops);
            stops = itemView.findViewById(R.id.flights_route_part_text_stop_locations);

            // The refund-status label is looked up here, but bind only ever hides it.
            labelStatus = itemView.findViewById(R.id.flights_route_part_label_refund);
        }
    }
}
