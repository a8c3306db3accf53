/*
 * Renders a non-interactive row that shows a single route caption in the ancillary services list.
 * The item stores only the text, and bind copies it into the holder's one TextView.
 */
package com.evtetec.android.main.flights.makeOrder.additionalServices.view;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class FlightsAdditionalServicesListItemRouteAviaAncillary extends RecyclerUniversalItem<FlightsAdditionalServicesListItemRouteAviaAncillary.ViewHolderAviaAncillaryRoute> {

    public static final int VIEW_TYPE = R.layout.flights_additional_services_avia_ancillary_route_list_item;

    private final CharSequence routeText;

    public FlightsAdditionalServicesListItemRouteAviaAncillary(CharSequence routeText) {
        this.routeText = routeText;
    }

    public static ViewHolderAviaAncillaryRoute getHolder(View view) {
        return new ViewHolderAviaAncillaryRoute(view);
    }

    @Override
    protected void bind(ViewHolderAviaAncillaryRoute holder) {
        // Holders are recycled, so the text is set on every bind.
        holder.routeText.setText(routeText);
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        // Compares content through toString. Two different CharSequence objects with the same
        // characters count as equal even if their spans differ, so a styling-only change does not
        // rebind the row.
        FlightsAdditionalServicesListItemRouteAviaAncillary otherItem = (FlightsAdditionalServicesListItemRouteAviaAncillary) item;
        return routeText.toString().equals(otherItem.routeText.toString());
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolderAviaAncillaryRoute extends RecyclerUniversalViewHolder {

        private final TextView routeText;

        /**
         * No listener is attached; this row only displays text.
         */
        private ViewHolderAviaAncillaryRoute(View view) {
            super(view);
            routeText = itemView.findViewById(R.id.flights_additional_services_ac_list_item_avia_ancillary_route);
        }
    }
}
