/*
 * Renders one flight segment of an order as a list row and tells the list's diffing which rows
 * match. The item holds the segment data, a tint colour, a spacer flag and a RouteType. bind
 * copies these into a reused ViewHolderRoutePart and shows or hides each block (times, short info,
 * transfer, details, stops) depending on whether its data is null. The RouteType decides the
 * status label and whether the row reacts to taps. For tappable rows, bind stores the sub-airline
 * id on the holder, and the holder's click listener later passes it to onSegmentClick on the order
 * listener.
 */
package com.evtetec.android.main.flights.orders.listItems;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.android.App;
import com.evtetec.android.R;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;
import com.evtetec.android.main.beans.TicketBackgroundState;
import com.evtetec.android.main.flights.orders.beans.FlightsRoutePart;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FlightsBaggageData;

import java.util.HashMap;

public class FlightsOrderItemRoutePart extends FlightsOrderItem<FlightsOrderItemRoutePart.ViewHolderRoutePart> {

    private final FlightsRoutePart routeInfo;
    /**
     * Tint applied to the different-airports label and the next-day arrival label.
     */
    private final int routeColor;
    /**
     * Controls whether the empty spacer view at the end of the row is shown.
     */
    private final boolean isAdditionalSpace;
    private final RouteType type;
    /**
     * Segment position taken from routeInfo.index(). bind shows the short baggage line only when
     * this equals "0".
     */
    CharSequence baggageCounter;

    /**
     * Shorthand for a plain full-info row with the spacer shown and no click action.
     */
    public FlightsOrderItemRoutePart(TicketBackgroundState state, FlightsRoutePart routeInfo, int color) {
        this(state, routeInfo, color, true, RouteType.FullInfo);
        this.baggageCounter = routeInfo.index();
    }

    public FlightsOrderItemRoutePart(TicketBackgroundState state, FlightsRoutePart routeInfo, int color, boolean isAdditionalSpace,
                                     RouteType type) {
        super(state);
        this.routeInfo = routeInfo;
        this.routeColor = color;
        this.isAdditionalSpace = isAdditionalSpace;
        this.type = type;
        this.baggageCounter = routeInfo.index();
    }

    /**
     * Factory for the adapter. The listener goes to the holder, where segment clicks are reported.
     */
    public static ViewHolderRoutePart getHolder(View view, OnFlightsOrderActionListener listener) {
        return new ViewHolderRoutePart(view, listener);
    }

    @Override
    public void bind(ViewHolderRoutePart holder) {
        super.bind(holder);

        // Holders are reused across rows, so each view touched below gets an explicit state on
        // every bind. INVISIBLE hides the baggage line but keeps its space in the layout.
        holder.shortAdditionalBaggageInfo.setVisibility(View.INVISIBLE);

        if (routeInfo.direction() != null)
        {
            holder.direction.setVisibility(View.VISIBLE);
            holder.direction.setText(routeInfo.direction());
        } else {
            holder.direction.setVisibility(View.GONE);
        }

        // The times strip depends only on the start date. The other three values are set as given,
        // and a null one shows as empty text.
        if (routeInfo.startPointDate() != null)
        {
            holder.linearTimes.setVisibility(View.VISIBLE);
            holder.departureDate.setText(routeInfo.startPointDate());
            holder.departureTime.setText(routeInfo.startPointTime());
            holder.arrivalDate.setText(routeInfo.endPointDate());
            holder.arrivalTime.setText(routeInfo.endPointTime());

            // Short baggage info is shown only for the first route part
            if (baggageCounter != null && routeInfo.baggage() != null) {
                // Example: an index of "0" fills the baggage summary, while "1" or a null baggage
                // leaves the line hidden.
                if (baggageCounter.equals("0")) {
                    // Writes the segment's baggage summary into the short view through the shared
                    // baggage formatter.
                    FlightsBaggageData.setBaggageInfoToTextView(routeInfo.baggage(),holder.shortAdditionalBaggageInfo);
                } else {
                    holder.shortAdditionalBaggageInfo.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.shortAdditionalBaggageInfo.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.linearTimes.setVisibility(View.GONE);
        }

        // Without short info, the baggage summary is also set to GONE, overriding the branch
        // above. So the summary needs index "0", a start date and short info all at once.
        if (routeInfo.shortAdditionalInfo() != null)
        {
            holder.shortAdditionalInfo.setText(routeInfo.shortAdditionalInfo());
            holder.shortAdditionalInfo.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.shortAdditionalInfo.setVisibility(View.GONE);
            holder.shortAdditionalBaggageInfo.setVisibility(View.GONE);
        }

        // Defaults that the switch only turns on. A disabled view does not fire its click
        // listener, so only Refunded and FullInfoWithClickAction rows reach onSegmentClick.
        holder.labelStatus.setVisibility(View.GONE);
        holder.itemView.setEnabled(false);

        // Cancelled and FullInfo fall to default and keep the hidden label and disabled row.
        // Exchanged shows its label but stays disabled.
        switch (type){
            case Refunded:
                holder.labelStatus.setVisibility(View.VISIBLE);
                holder.labelStatus.setText(R.string.text_order_status_returned);
                // Loads the bold display font from the app assets each time a refunded row binds.
                Typeface font = Typeface.createFromAsset(App.Companion.getInstance().getBaseContext().getAssets(), "fonts/bebas_neue_bold.otf");
                holder.labelStatus.setTypeface(font);
                holder.itemView.setEnabled(true);
                // Gives the holder the id its click listener will report for this segment.
                holder.setSubAirCompanyId(routeInfo.subAirCompanyId());
                break;
            case Exchanged:
                holder.labelStatus.setVisibility(View.VISIBLE);
                holder.labelStatus.setText(R.string.text_order_status_changed);
                Typeface font2 = Typeface.createFromAsset(App.Companion.getInstance().getBaseContext().getAssets(), "fonts/bebas_neue_bold.otf");
                holder.labelStatus.setTypeface(font2);
                break;
            case FullInfoWithClickAction:
                holder.itemView.setEnabled(true);
                holder.setSubAirCompanyId(routeInfo.subAirCompanyId());
                break;
            default:
                break;
        }

        // The transfer block appears only when a description exists. The location is set without
        // its own null check.
        if (routeInfo.transferDescription() != null)
        {
            holder.linearTransfer.setVisibility(View.VISIBLE);
            holder.transferDescription.setText(routeInfo.transferDescription());
            holder.transferLocation.setText(routeInfo.transferLocation());

            // The different-airports warning uses the route tint so it stands out in the route
            // colour.
            if (routeInfo.transferIsDifferentAirports())
            {
                holder.transferAirports.setVisibility(View.VISIBLE);
                holder.transferAirports.setTextColor(routeColor);
            }
            else
            {
                holder.transferAirports.setVisibility(View.GONE);
            }
        }
        else
        {
            holder.linearTransfer.setVisibility(View.GONE);
        }

        // The details block is present only when the departure point is set. All of its child
        // views are filled only inside this branch.
        if (routeInfo.detailsDeparturePoint() != null)
        {
            holder.linearDetails.setVisibility(View.VISIBLE);

            HashMap<String, String> eventValue = new HashMap<>();
            eventValue.put("eventType", "openScreen");
            eventValue.put("screenName", "OrderDetails");
            // Sends an analytics event each time a detailed row binds, so a row scrolled back into
            // view reports it again.
            SessionManager.sendAppMetricaAnalytics("ЛК. Детали заказа. Подробный билет");


            holder.detailsDeparturePoint.setText(routeInfo.detailsDeparturePoint());
            holder.detailsDepartureAirport.setText(routeInfo.detailsDepartureAirportAndTerminal());
            holder.detailsDepartureDate.setText(routeInfo.detailsDepartureDate());
            holder.detailsDepartureTime.setText(routeInfo.detailsDepartureTime());
            holder.detailsPlaneAirCompany.setText(routeInfo.detailsPlaneAirCompany());
            holder.detailsPlaneNumberAndName.setText(routeInfo.detailsPlaneNumberAndName());

            // Per-segment baggage inside the details block. It is independent of the index check
            // used for the short line.
            if (routeInfo.baggage() != null) {
                FlightsBaggageData.setBaggageInfoToTextView(routeInfo.baggage(), holder.detailsRoutePartTextBaggage);
                holder.detailsRoutePartTextBaggage.setVisibility(View.VISIBLE);
            } else {
                holder.detailsRoutePartTextBaggage.setVisibility(View.GONE);
            }

            if (routeInfo.detailsTravelTime() != null)
            {
                holder.detailsTravelTime.setText(routeInfo.detailsTravelTime());
                holder.detailsTravelTime.setVisibility(View.VISIBLE);
            } else
            {
                holder.detailsTravelTime.setVisibility(View.GONE);
            }

            // INVISIBLE rather than GONE keeps the class icon and name slots, so neighbouring
            // details stay in place.
            if (routeInfo.detailsTravelClass() != null)
            {
                holder.detailsImageClass.setImageResource(routeInfo.detailsTravelClass().getIcon());
                holder.detailsTextClass.setText(routeInfo.detailsTravelClass().getName());
                holder.detailsImageClass.setVisibility(View.VISIBLE);
                holder.detailsTextClass.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.detailsImageClass.setVisibility(View.INVISIBLE);
                holder.detailsTextClass.setVisibility(View.INVISIBLE);
            }


            holder.detailsArrivalPoint.setText(routeInfo.detailsArrivalPoint());
            holder.detailsArrivalAirport.setText(routeInfo.detailsArrivalAirportAndTerminal());
            holder.detailsArrivalDate.setText(routeInfo.detailsArrivalDate());
            holder.detailsArrivalTime.setText(routeInfo.detailsArrivalTime());

            // Marks an arrival on the following day with a tinted label.
            if (routeInfo.detailsIsArrivalNextDay())
            {
                holder.detailsArrivalNextDay.setTextColor(routeColor);
                holder.detailsArrivalNextDay.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.detailsArrivalNextDay.setVisibility(View.GONE);
            }

            if (routeInfo.currentCarrier() != null)
            {
                holder.currentCarrier.setText(routeInfo.currentCarrier());
                holder.currentCarrier.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.currentCarrier.setVisibility(View.GONE);
            }

        }
        else
        {
            holder.linearDetails.setVisibility(View.GONE);
        }

        // With the spacer flag set to false, the spacer is removed from the layout rather than
        // just hidden.
        holder.additionalEmptySpace.setVisibility(isAdditionalSpace ? View.VISIBLE : View.GONE);

        // The stops row appears only when stop locations are given.
        if (routeInfo.stops() != null)
        {
            holder.stops.setText(routeInfo.stops());
            holder.linearStops.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.linearStops.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem<ViewHolderRoutePart, OnFlightsOrderActionListener> item) {
        // Same segment when both id and subAirCompanyId match. The cast assumes the other item is
        // also a route part, and a null id here would throw.
        FlightsOrderItemRoutePart itemRoutePart = (FlightsOrderItemRoutePart) item;
        return routeInfo.id().equals(itemRoutePart.routeInfo.id()) &&
                routeInfo.subAirCompanyId().equals(itemRoutePart.routeInfo.subAirCompanyId());
    }

    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderRoutePart, OnFlightsOrderActionListener> item) {
        // Any failure, whether a cast of another item type or an exception from equals, counts as
        // changed content, so the row is rebound.
        try {
            FlightsOrderItemRoutePart itemRoutePart = (FlightsOrderItemRoutePart) item;
            return routeInfo.equals(itemRoutePart.routeInfo);
        } catch (Throwable tr) {
            return false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.flights_route_part;
    }

    /**
     * Caches the child views looked up once per inflated row, plus the sub-airline id most
     * recently set by bind.
     */
    public static class ViewHolderRoutePart extends RecyclerViewHolder<OnFlightsOrderActionListener> {

        private final TextView direction;
        private final LinearLayout linearTimes;
        private final TextView departureDate;
        private final TextView departureTime;
        private final TextView arrivalDate;
        private final TextView arrivalTime;
        private final TextView shortAdditionalInfo;
        private final TextView shortAdditionalBaggageInfo;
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
        private final TextView detailsRoutePartTextBaggage;
        private final TextView currentCarrier;
        private final View additionalEmptySpace;
        private final LinearLayout linearStops;
        private final TextView stops;
        private final TextView labelStatus;
        /**
         * Written by bind through setSubAirCompanyId and read by the click listener. It stays null
         * until a tappable type binds into this holder.
         */
        private String subAirCompanyId;


        /**
         * Each lookup needs its id to exist in flights_route_part. Otherwise findViewById returns
         * null and bind fails on that field.
         */
        private ViewHolderRoutePart(View itemView, OnFlightsOrderActionListener listener) {
            super(itemView, listener);
            direction = itemView.findViewById(R.id.flights_route_part_text_direction);
            linearTimes = itemView.findViewById(R.id.flights_route_part_linear_times);
            departureDate = itemView.findViewById(R.id.flights_route_part_text_departure_date);
            departureTime = itemView.findViewById(R.id.flights_route_part_text_departure_time);
            arrivalDate = itemView.findViewById(R.id.flights_route_part_text_arrival_date);
            arrivalTime = itemView.findViewById(R.id.flights_route_part_text_arrival_time);
            shortAdditionalInfo = itemView.findViewById(R.id.flights_route_part_text_short_additional_info);
            shortAdditionalBaggageInfo = itemView.findViewById(R.id.flights_route_part_text_short_additional_baggage_info);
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
            detailsRoutePartTextBaggage = itemView.findViewById(R.id.flights_route_part_text_baggage);
            currentCarrier = itemView.findViewById(R.id.flights_route_part_text_current_carrier);
            additionalEmptySpace = itemView.findViewById(R.id.route_additional_empty_space);
            linearStops = itemView.findViewById(R.id.flights_route_part_linear_stops);
            stops = itemView.findViewById(R.id.flights_route_part_text_stop_locations);
            labelStatus = itemView.findViewById(R.id.flights_route_part_label_refund);

            // Reads subAirCompanyId at tap time rather than at construction, so it follows the
            // item this holder last stored. With no listener, a tap does nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getListener() != null)
                    {
                        getListener().onSegmentClick(subAirCompanyId);
                    }
                }
            });
        }

        public void setSubAirCompanyId(String id){
            subAirCompanyId = id;
        }
    }

    /**
     * Refunded, Exchanged and FullInfoWithClickAction change what bind shows. Cancelled and
     * FullInfo render the same way.
     */
    public enum RouteType {
        Cancelled,
        Refunded,
        Exchanged,
        FullInfoWithClickAction,
        FullInfo
    }
}
