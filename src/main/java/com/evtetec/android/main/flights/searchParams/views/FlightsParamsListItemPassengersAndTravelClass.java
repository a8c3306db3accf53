/*
 * Shows the passenger counts for three categories and the chosen travel class in one recycler row.
 * The item holds a PassengersCountersData and a TravelClass. bind writes each count as text and
 * activates a category's icon and text only when its count is above zero, then picks one of two
 * class labels. Taps on the passengers area or the travel class area go to
 * OnPassengerOrTravelClassActionListener, and only when canHandleClick() allows.
 */
package com.evtetec.android.main.flights.searchParams.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ImageViewWithColorStates;
import com.evtetec.android.common.views.TextViewWithColorStates;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.flights.beans.TravelClass;
import com.evtetec.android.main.flights.searchParams.model.PassengersCountersData;

public class FlightsParamsListItemPassengersAndTravelClass extends RecyclerUniversalItem<FlightsParamsListItemPassengersAndTravelClass.ViewHolderPassengersAndTravelClass> {

    public static final int VIEW_TYPE = R.layout.flights_search_params_fr_list_item_passengers_and_travel_class;

    private final PassengersCountersData passengers;
    private final TravelClass travelClass;

    public FlightsParamsListItemPassengersAndTravelClass(final PassengersCountersData passengers, final TravelClass travelClass) {
        this.passengers = passengers;
        this.travelClass = travelClass;
    }

    public static ViewHolderPassengersAndTravelClass getHolder(final View view, final OnPassengerOrTravelClassActionListener listener) {
        return new ViewHolderPassengersAndTravelClass(view, listener);
    }

    @Override
    protected void bind(ViewHolderPassengersAndTravelClass vhpatc) {
        // Each count is read once and then drives both the displayed number and the activated
        // state.
        final int adtCount = passengers.adtCount();
        final int cnnCount = passengers.cnnCount();
        final int infCount = passengers.infCount();

        vhpatc.adtText.setText(String.valueOf(adtCount));
        // A count of zero deactivates both views. For example, adtCount 2 shows "2" with icon and
        // text activated, while infCount 0 shows "0" with both deactivated.
        vhpatc.adtIcon.setActivated(adtCount > 0);
        vhpatc.adtText.setActivated(adtCount > 0);

        vhpatc.cnnText.setText(String.valueOf(cnnCount));
        vhpatc.cnnIcon.setActivated(cnnCount > 0);
        vhpatc.cnnText.setActivated(cnnCount > 0);

        vhpatc.infText.setText(String.valueOf(infCount));
        vhpatc.infIcon.setActivated(infCount > 0);
        vhpatc.infText.setActivated(infCount > 0);

        // Only TravelClass.E selects the economy label. Any other value, null included, selects
        // the business-and-first label.
        vhpatc.travelClassText.setText(travelClass == TravelClass.E ? R.string.label_travel_class_economy :
        R.string.label_travel_class_business_and_first);
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        // The cast is unchecked, so the argument must be a
        // FlightsParamsListItemPassengersAndTravelClass.
        final FlightsParamsListItemPassengersAndTravelClass fplipatc = (FlightsParamsListItemPassengersAndTravelClass) item;
        // Passengers are compared with equals, so this item's passengers must not be null. The
        // travel class is compared by reference.
        return passengers.equals(fplipatc.passengers) && travelClass == fplipatc.travelClass;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    /**
     * Looks up the count and class views once. Only the two enclosing layouts receive clicks, not
     * the individual count views.
     */
    public static class ViewHolderPassengersAndTravelClass extends RecyclerUniversalViewHolder {

        private final LinearLayout passengersLinear;
        private final TextViewWithColorStates adtText;
        private final ImageViewWithColorStates adtIcon;
        private final TextViewWithColorStates cnnText;
        private final ImageViewWithColorStates cnnIcon;
        private final TextViewWithColorStates infText;
        private final ImageViewWithColorStates infIcon;

        private final LinearLayout travelClassLinear;
        private final TextView travelClassText;

        private ViewHolderPassengersAndTravelClass(final View view, final OnPassengerOrTravelClassActionListener listener) {
            super(view);

            passengersLinear = view.findViewById(R.id.flights_search_params_fr_list_item_patc_linear_passengers);

            adtText = view.findViewById(R.id.flights_search_params_fr_list_item_patc_text_passengers_adt);
            adtIcon = view.findViewById(R.id.flights_search_params_fr_list_item_patc_icn_passengers_adt);
            cnnText = view.findViewById(R.id.flights_search_params_fr_list_item_patc_text_passengers_cnn);
            cnnIcon = view.findViewById(R.id.flights_search_params_fr_list_item_patc_icn_passengers_cnn);
            infText = view.findViewById(R.id.flights_search_params_fr_list_item_patc_text_passengers_inf);
            infIcon = view.findViewById(R.id.flights_search_params_fr_list_item_patc_icn_passengers_inf);

            travelClassLinear = view.findViewById(R.id.flights_search_params_fr_list_item_patc_linear_travel_class);
            travelClassText = view.findViewById(R.id.flights_search_params_fr_list_item_patc_text_travel_class);

            passengersLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ViewHolderPassengersAndTravelClass.this.canHandleClick()) {
                        listener.onPassengersClick();
                    }
                }
            });

            travelClassLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ViewHolderPassengersAndTravelClass.this.canHandleClick()) {
                        listener.onTravelClassClick();
                    }
                }
            });
        }
    }

    /**
     * Neither callback takes arguments, so the row's current counts and class are not passed along
     * with a tap.
     */
    public interface OnPassengerOrTravelClassActionListener {

        void onPassengersClick();

        void onTravelClassClick();
    }
}
