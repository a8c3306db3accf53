/*
 * Shows a recycler row with two route actions, back flight and continue route, each enabled or
 * disabled by a flag fixed at construction. bind applies the two flags to the matching views. The
 * holder forwards taps to OnMoreRoutesActionListener, and only when canHandleClick() returns true.
 */
package com.evtetec.android.main.flights.searchParams.views;

import android.view.View;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class FlightsParamsListItemMoreRoutes extends RecyclerUniversalItem<FlightsParamsListItemMoreRoutes.ViewHolderPassengersAndTravelClass> {

    public static final int VIEW_TYPE = R.layout.flights_search_params_fr_list_item_more_routes;

    /**
     * The two flags are read only by bind and areContentsTheSame, so changing either one makes two
     * items' contents differ.
     */
    private final boolean isBackFlightActive;
    private final boolean isContinueRouteActive;

    public FlightsParamsListItemMoreRoutes(final boolean isBackFlightActive, final boolean isContinueRouteActive) {
        this.isBackFlightActive = isBackFlightActive;
        this.isContinueRouteActive = isContinueRouteActive;
    }

    public static ViewHolderPassengersAndTravelClass getHolder(final View view, final OnMoreRoutesActionListener listener) {
        return new ViewHolderPassengersAndTravelClass(view, listener);
    }

    @Override
    protected void bind(ViewHolderPassengersAndTravelClass vhpatc) {
        vhpatc.backFlight.setEnabled(isBackFlightActive);
        vhpatc.continueRoute.setEnabled(isContinueRouteActive);
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        // The cast is unchecked, so the argument must be a FlightsParamsListItemMoreRoutes.
        FlightsParamsListItemMoreRoutes fplimr = (FlightsParamsListItemMoreRoutes) item;

        return this.isBackFlightActive == fplimr.isBackFlightActive && this.isContinueRouteActive == fplimr.isContinueRouteActive;
    }

    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem item) {
        //any two FlightsParamsListItemMoreRoutes count as the same item
        return true;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    /**
     * Looks up the two action containers once and attaches their listeners, which then stay fixed
     * for the holder's lifetime.
     */
    public static class ViewHolderPassengersAndTravelClass extends RecyclerUniversalViewHolder {

        private final View backFlight;
        private final View continueRoute;

        private ViewHolderPassengersAndTravelClass(final View view, final OnMoreRoutesActionListener listener) {
            super(view);
            backFlight = view.findViewById(R.id.flights_search_params_fr_list_item_more_routes_container_back);
            continueRoute = view.findViewById(R.id.flights_search_params_fr_list_item_more_routes_container_continue);


            backFlight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ViewHolderPassengersAndTravelClass.this.canHandleClick()) {
                        listener.onBackFlightClick();
                    }
                }
            });

            continueRoute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ViewHolderPassengersAndTravelClass.this.canHandleClick()) {
                        listener.onContinueRouteClick();
                    }
                }
            });
        }
    }

    public interface OnMoreRoutesActionListener {

        void onBackFlightClick();

        void onContinueRouteClick();
    }
}
