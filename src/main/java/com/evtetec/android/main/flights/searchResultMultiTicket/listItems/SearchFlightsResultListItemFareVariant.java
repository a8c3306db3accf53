/*
 * Renders one flight variant row in the search results, showing a route part within one direction
 * of a fare with its dates, times, travel time, baggage and optional extra info. The Mode chosen
 * by the caller sets the look. Default shows a ring icon and a pressable background, plus a click
 * handler that reports a variant selection. Selected and Unique show the tinted plane icon on a
 * flat colour and remove the handler. bind copies the route's fare id, direction number and
 * variant id into the holder, so the Default handler reports the row currently shown. getFareId
 * returns the route's subAirCompanyId, which ties the row to its fare.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.listItems;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ImageViewWithColorStates;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItemWithTicketBackground;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.beans.TicketBackgroundState;
import com.evtetec.android.main.flights.orders.beans.FlightsRoutePart;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FlightsBaggageData;

public class SearchFlightsResultListItemFareVariant extends RecyclerUniversalItemWithTicketBackground<SearchFlightsResultListItemFareVariant.ViewHolderFareVariant> implements SearchFlightsListItemWithFareId {

    public static final int VIEW_TYPE = R.layout.search_flights_result_ac_list_item_fare_variant;

    private final FlightsRoutePart routeInfo;
    private final int directionNumber;
    private final Mode mode;
    /**
     * When true, bind shows the bottom spacer, which adds space after the last variant of a
     * direction.
     */
    private final boolean isLastVariantInDirection;
    /**
     * segmentColor tints the plane icon, selectedVariantBGColor fills Selected rows and
     * cardBgColor fills Unique rows.
     */
    private final int segmentColor;
    private final int selectedVariantBGColor;
    private final int cardBgColor;

    public SearchFlightsResultListItemFareVariant(TicketBackgroundState state, FlightsRoutePart routeInfo, int directionNumber, Mode mode, boolean isLastVariantInDirection, int segmentColor, int selectedVariantBGColor, int cardBgColor) {
        super(state);
        this.routeInfo = routeInfo;
        this.directionNumber = directionNumber;
        this.mode = mode;
        this.isLastVariantInDirection = isLastVariantInDirection;
        this.segmentColor = segmentColor;
        this.selectedVariantBGColor = selectedVariantBGColor;
        this.cardBgColor = cardBgColor;
    }

    public static ViewHolderFareVariant getHolder(View view, final OnVariantClickListener variantClickListener) {
        return new ViewHolderFareVariant(view, variantClickListener);
    }

    @Override
    protected void bind(ViewHolderFareVariant holder) {
        super.bind(holder);
        holder.iconPlane.setTintColor(segmentColor);
        holder.departureDate.setText(routeInfo.startPointDate());
        holder.departureTime.setText(routeInfo.startPointTime());
        holder.arrivalDate.setText(routeInfo.endPointDate());
        holder.arrivalTime.setText(routeInfo.endPointTime());
        holder.travelTime.setText(routeInfo.detailsTravelTime());
        holder.travelTime.setText(routeInfo.detailsTravelTime());
        // FlightsBaggageData writes the route's baggage text into the holder's baggage view.
        FlightsBaggageData.setBaggageInfoToTextView(routeInfo.baggage(), holder.baggage);
        // A null value hides the view, so a recycled holder does not keep the previous row's text.
        if (routeInfo.shortAdditionalInfo() != null) {
            holder.additionalInfo.setText(routeInfo.shortAdditionalInfo());
            holder.additionalInfo.setVisibility(View.VISIBLE);
        } else {
            holder.additionalInfo.setVisibility(View.GONE);
        }
        // Each Mode value has its own case and there is no default branch, so a new value would
        // leave the holder's earlier look in place.
        switch (mode) {
            case Default: {
                holder.setModeDefault();
                break;
            }
            case Selected: {
                holder.setModeSelected(selectedVariantBGColor);
                break;
            }
            case Unique: {
                holder.setModeUnique(cardBgColor);
                break;
            }
        }
        holder.viewBottomMargin.setVisibility(isLastVariantInDirection ? View.VISIBLE : View.GONE);
        // This runs on every bind because the Default click handler reads these fields at click
        // time, not when it is created.
        holder.setRouteInfo(routeInfo.subAirCompanyId(), directionNumber, routeInfo.id());
    }

    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem item) {
        SearchFlightsResultListItemFareVariant other = (SearchFlightsResultListItemFareVariant) item;
        // Identity needs the route id, the direction number and the sub-air-company id together.
        // The same route under another fare or in another direction counts as a different item.
        return routeInfo.id().equals(other.routeInfo.id()) && directionNumber == other.directionNumber && routeInfo.subAirCompanyId().equals(other.routeInfo.subAirCompanyId());
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        SearchFlightsResultListItemFareVariant other = (SearchFlightsResultListItemFareVariant) item;
        // Content equality looks only at the mode.
        return mode == other.mode;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    @Override
    public final String getFareId() {
        // A variant's fare id is its route's subAirCompanyId, the same value compared in
        // areItemsTheSame.
        return routeInfo.subAirCompanyId();
    }

    public final int getDirectionNumber() {
        return directionNumber;
    }

    public enum Mode {
        Unique,
        Selected,
        Default,
    }

    public interface OnVariantClickListener {
        /**
         * variantId carries the route id set by bind through setRouteInfo.
         */
        void onSelectVariant(String fareId, int directionNumber, String variantId);
    }

    public static class ViewHolderFareVariant extends RecyclerUniversalViewHolder {

        private final LinearLayout linearContent;
        private final ImageViewWithColorStates iconPlane;
        private final ImageView iconRing;
        private final TextView departureDate;
        private final TextView arrivalDate;
        private final TextView departureTime;
        private final TextView arrivalTime;
        private final TextView travelTime;
        private final TextView baggage;
        private final TextView additionalInfo;
        private final View viewBottomMargin;

        private final OnVariantClickListener listener;

        private String fareId;
        private int directionNumber;
        private String variantId;

        private ViewHolderFareVariant(View itemView, final OnVariantClickListener listener) {
            super(itemView);
            linearContent = itemView.findViewById(R.id.search_flights_result_ac_list_item_fare_variant_linear_content);
            iconPlane = itemView.findViewById(R.id.search_flights_result_ac_list_item_fare_variant_icn_plane);
            iconRing = itemView.findViewById(R.id.search_flights_result_ac_list_item_fare_variant_icn_ring);
            departureDate = itemView.findViewById(R.id.search_flights_result_ac_list_item_fare_variant_text_departure_date);
            arrivalDate = itemView.findViewById(R.id.search_flights_result_ac_list_item_fare_variant_text_arrival_date);
            departureTime = itemView.findViewById(R.id.search_flights_result_ac_list_item_fare_variant_text_departure_time);
            arrivalTime = itemView.findViewById(R.id.search_flights_result_ac_list_item_fare_variant_text_arrival_time);
            travelTime = itemView.findViewById(R.id.search_flights_result_ac_list_item_fare_variant_text_travel_time);
            baggage = itemView.findViewById(R.id.search_flights_result_ac_list_item_fare_variant_text_baggage);
            additionalInfo = itemView.findViewById(R.id.search_flights_result_ac_list_item_fare_variant_text_additional_info);
            viewBottomMargin = itemView.findViewById(R.id.search_flights_result_ac_list_item_fare_variant_bottom_space);
            this.listener = listener;
        }

        private void setModeUnique(int cardBgColor) {
            iconPlane.setVisibility(View.VISIBLE);
            iconRing.setVisibility(View.GONE);
            linearContent.setBackgroundColor(cardBgColor);
            // The click handler is cleared because the holder may be recycled from a Default row,
            // which would otherwise stay selectable.
            linearContent.setOnClickListener(null);
        }

        private void setModeSelected(int selectedVariantBGColor) {
            iconPlane.setVisibility(View.VISIBLE);
            iconRing.setVisibility(View.GONE);
            linearContent.setBackgroundColor(selectedVariantBGColor);
            // Same reason as in setModeUnique: a Selected row must not keep a handler left from a
            // Default binding.
            linearContent.setOnClickListener(null);
        }

        private void setModeDefault() {
            iconRing.setVisibility(View.VISIBLE);
            iconPlane.setVisibility(View.GONE);
            linearContent.setBackgroundResource(R.drawable.bg_transparent_rectangle_dark);
            // A new handler is attached on each Default bind. It reads fareId, directionNumber and
            // variantId when clicked, so it always reports what setRouteInfo stored last.
            linearContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(canHandleClick()){
                        listener.onSelectVariant(fareId, directionNumber, variantId);
                    }
                }
            });
        }

        /**
         * bind calls this last, after the mode is applied, and it must run for every bind so the
         * handler's ids match the displayed route.
         */
        private void setRouteInfo(String fareId, int directionNumber, String variantId) {
            this.fareId = fareId;
            this.directionNumber = directionNumber;
            this.variantId = variantId;
        }
    }

}
