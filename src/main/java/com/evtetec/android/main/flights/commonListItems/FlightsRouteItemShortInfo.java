/*
 * Binds a short route summary row in one of two layouts: a direction text with multi-ticket and
 * bonus badges, and, in the confirm-order layout, also departure and arrival dates and times plus
 * an optional extra-info line. Callers choose the layout id in the constructor and get a holder
 * from one of the two getHolder overloads. bind then reads the FlightsRoutePart and writes into
 * the views that holder found. The holder built with a click callback leaves the date, time and
 * info views null, and only the plain holder finds the views that the confirm-order branch of bind
 * writes to.
 */
package com.evtetec.android.main.flights.commonListItems;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItemWithMultiLayout;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItemWithTicketBackground;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.beans.TicketBackgroundState;
import com.evtetec.android.main.flights.orders.beans.FlightsRoutePart;

import java.util.HashMap;

public class FlightsRouteItemShortInfo extends RecyclerUniversalItemWithMultiLayout<FlightsRouteItemShortInfo.ViewHolder> {
    public final static int VIEW_TYPE_CONFIRM_ORDER = R.layout.flights_route_item_short_info_confirm_order;
    public final static int VIEW_TYPE_CUSTOMER_AND_PASSENGERS = R.layout.flights_route_item_short_info_customer_and_passengers;

    public static class ViewHolder extends RecyclerUniversalViewHolder {
        private final TextView direction;
        private final View bonus;
        private final View multiTicket;
        private final TextView departureDate;
        private final TextView departureTime;
        private final TextView arrivalDate;
        private final TextView arrivalTime;
        private final TextView shortAdditionalInfo;

        /**
         * Holder for a clickable header: it looks up only the direction and badge views and leaves
         * the five date, time and info fields null, so bind must not meet VIEW_TYPE_CONFIRM_ORDER
         * with this holder. updateState is passed straight to the superclass.
         */
        private ViewHolder(View itemView, final OnDirectionsHeaderClickListener callback, boolean updateState) {
            super(itemView, updateState);
            direction = itemView.findViewById(R.id.flights_route_item_short_info_text_direction);
            multiTicket = itemView.findViewById(R.id.flights_route_item_short_info_label_multiTicket);
            bonus = itemView.findViewById(R.id.flights_route_item_short_info_label_bonus);
            departureDate = null;
            departureTime = null;
            arrivalDate = null;
            arrivalTime = null;
            shortAdditionalInfo = null;
            if (callback != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A click reaches the callback only when the inherited canHandleClick()
                        // allows it.
                        if (canHandleClick()) {
                            callback.onDirectionClick();
                        }
                    }
                });
            } else {
                // With no callback, any listener already set on the view is removed.
                itemView.setOnClickListener(null);
            }
        }

        /**
         * Holder that finds every view, including those used only by the confirm-order branch of
         * bind.
         */
        private ViewHolder(View itemView) {
            super(itemView);
            direction = itemView.findViewById(R.id.flights_route_item_short_info_text_direction);
            multiTicket = itemView.findViewById(R.id.flights_route_item_short_info_label_multiTicket);
            bonus = itemView.findViewById(R.id.flights_route_item_short_info_label_bonus);
            departureDate = itemView.findViewById(R.id.flights_route_item_short_info_text_departure_date);
            departureTime = itemView.findViewById(R.id.flights_route_item_short_info_text_departure_time);
            arrivalDate = itemView.findViewById(R.id.flights_route_item_short_info_text_arrival_date);
            arrivalTime = itemView.findViewById(R.id.flights_route_item_short_info_text_arrival_time);
            shortAdditionalInfo = itemView.findViewById(R.id.flights_route_item_short_info_text_additional_info);
        }
    }

    public static ViewHolder getHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public static ViewHolder getHolder(View itemView, OnDirectionsHeaderClickListener callback) {
        return new ViewHolder(itemView, callback, true);
    }

    private final FlightsRoutePart routeInfo;
    private final boolean isMultiTicket;
    private final boolean isBonusFlight;
    protected final TicketBackgroundState state;
    /**
     * Shared by all instances: each of the two layout ids is keyed to itself, and the map is
     * handed out through getItemViewTypes.
     */
    private static final HashMap<Object, Integer> viewTypes = initViewTypes();
    private static HashMap<Object, Integer> initViewTypes() {
        HashMap<Object, Integer> viewTypes = new HashMap<>();
        viewTypes.put(VIEW_TYPE_CUSTOMER_AND_PASSENGERS, VIEW_TYPE_CUSTOMER_AND_PASSENGERS);
        viewTypes.put(VIEW_TYPE_CONFIRM_ORDER, VIEW_TYPE_CONFIRM_ORDER);
        return viewTypes;
    }

    /**
     * viewType goes to the superclass, and the two ids keyed in viewTypes are the ones the holders
     * and bind handle. state may be null, but routeInfo must not be, because bind and
     * areItemsTheSame dereference it.
     */
    public FlightsRouteItemShortInfo(int viewType, TicketBackgroundState state, FlightsRoutePart routeInfo, boolean isMultiTicket, boolean isBonusFlight) {
        super(viewType);
        this.state = state;
        this.routeInfo = routeInfo;
        this.isMultiTicket = isMultiTicket;
        this.isBonusFlight = isBonusFlight;
    }

    @Override
    protected HashMap<Object, Integer> getItemViewTypes() {
        return viewTypes;
    }
    
    @Override
    public void bind(ViewHolder holder) {
        // A null state leaves the view's current background in place.
        if (state != null) {
            holder.itemView.setBackground(RecyclerUniversalItemWithTicketBackground.getBackground(state));
        }
        holder.direction.setText(routeInfo.direction());
        // Visibility is set both ways so that a recycled row does not keep a badge from an earlier
        // item.
        holder.multiTicket.setVisibility(isMultiTicket ? View.VISIBLE : View.GONE);
        holder.bonus.setVisibility(isBonusFlight ? View.VISIBLE : View.GONE);
        // Branches on the holder's actual view type, so the date, time and info views are touched
        // only on the confirm-order layout, where the plain holder has found them.
        if (holder.getItemViewType() == VIEW_TYPE_CONFIRM_ORDER) {
            holder.departureDate.setText(routeInfo.startPointDate());
            holder.departureTime.setText(routeInfo.startPointTime());
            holder.arrivalDate.setText(routeInfo.endPointDate());
            holder.arrivalTime.setText(routeInfo.endPointTime());
            // The extra-info line shows only for non-null, non-empty text; an empty string hides
            // it just as null does, and the GONE branch clears any visibility left from a recycled
            // row.
            if (routeInfo.shortAdditionalInfo() != null && routeInfo.shortAdditionalInfo().length() > 0) {
                holder.shortAdditionalInfo.setVisibility(View.VISIBLE);
                holder.shortAdditionalInfo.setText(routeInfo.shortAdditionalInfo());
            } else {
                holder.shortAdditionalInfo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rows match when both the route id and the sub-air-company id are equal. Both ids of this
     * item must be non-null because equals is called on them, and item must be a
     * FlightsRouteItemShortInfo or the cast throws.
     */
    public boolean areItemsTheSame(RecyclerUniversalItem item) {
        FlightsRouteItemShortInfo compare = (FlightsRouteItemShortInfo) item;
        return routeInfo.id().equals(compare.routeInfo.id())
                && routeInfo.subAirCompanyId().equals(compare.routeInfo.subAirCompanyId());
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        return true;
    }

    /**
     * Callback fired by holders created through getHolder(View, OnDirectionsHeaderClickListener)
     * when a click is allowed.
     */
    public interface OnDirectionsHeaderClickListener {
        void onDirectionClick();
    }
}
