/*
 * Shows the route's direction text as one row of a fare's ticket-style block. The whole item view
 * is the TextView, the base class binds the background state first, and the route's
 * sub-air-company id is returned as the fare id. Identity uses the route id plus that sub id,
 * while contents always compare as equal.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.listItems;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItemWithTicketBackground;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.beans.TicketBackgroundState;
import com.evtetec.android.main.flights.orders.beans.FlightsRoutePart;

public class SearchFlightsResultListItemFareDirection extends RecyclerUniversalItemWithTicketBackground<SearchFlightsResultListItemFareDirection.ViewHolderFareDirection> implements SearchFlightsListItemWithFareId {

    public static final int VIEW_TYPE = R.layout.search_flights_result_ac_list_item_fare_direction;

    /**
     * Supplies the displayed direction, the identity ids and the fare id.
     */
    private final FlightsRoutePart route;

    public static ViewHolderFareDirection getHolder(View view){
        return new ViewHolderFareDirection(view);
    }

    public SearchFlightsResultListItemFareDirection(TicketBackgroundState state, FlightsRoutePart route) {
        super(state);
        this.route = route;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    @Override
    protected void bind(ViewHolderFareDirection holder) {
        super.bind(holder);
        holder.direction.setText(route.direction());
    }

    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem item) {
        SearchFlightsResultListItemFareDirection other = (SearchFlightsResultListItemFareDirection) item;
        // Both ids must match; if either is null on this item, equals throws NullPointerException.
        return route.id().equals(other.route.id())
                && route.subAirCompanyId().equals(other.route.subAirCompanyId());
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        // Always true, so content is never reported as changed once identity matches.
        return true;
    }

    @Override
    public final String getFareId(){
        // Returns the same sub-air-company id that identity compares, so grouping by fare lines up
        // with diffing.
        return route.subAirCompanyId();
    }

    public static class ViewHolderFareDirection extends RecyclerUniversalViewHolder {

        public final TextView direction;

        private ViewHolderFareDirection(View itemView) {
            super(itemView);
            // The layout's root must itself be a TextView, since the item view is cast directly.
            direction = (TextView) itemView;
        }
    }
}
