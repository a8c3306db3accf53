/*
 * Launches the airport, date, flight search and voice search screens for the search parameters
 * fragment, passing segments and options as intent extras. It routes their OK results back to a
 * presenter. Every launch goes through the fragment, so results arrive at the fragment, which
 * hands them to onActivityResult together with the presenter. The extras keys read back here must
 * match the keys the launched screens write.
 */
package com.evtetec.android.main.flights.searchParams.presenter;

import android.app.Activity;
import android.content.Intent;

import com.evtetec.android.basepages.AnalyticFragment;
import com.evtetec.android.basepages.BaseFragment;
import com.evtetec.android.common.utils.RequestAndResultCodes;
import com.evtetec.android.main.calendar.view.DatesWithPricesActivity;
import com.evtetec.android.main.flights.beans.TravelClass;
import com.evtetec.android.main.flights.searchAnimationScreen.SearchFlightsActivity;
import com.evtetec.android.main.flights.searchParams.interfaces.FlightsSearchParamsPresenterToRouterInterface;
import com.evtetec.android.main.flights.searchParams.interfaces.FlightsSearchParamsViewToPresenterInterface;
import com.evtetec.android.main.flights.searchParams.interfaces.FlightsSearchParamsViewToRouterInterface;
import com.evtetec.android.main.flights.searchParams.model.FlightsSearchSegmentData;
import com.evtetec.android.main.flights.voiceSearch.VoiceSearchActivity;
import com.evtetec.android.main.searchAirportAndCities.SearchAirportActivity;
import com.evtetec.android.network.requests.params.SearchFlightsNewRequestParams;

import java.util.ArrayList;

import org.threeten.bp.LocalDate;

public class FlightsSearchParamsRouter implements FlightsSearchParamsPresenterToRouterInterface, FlightsSearchParamsViewToRouterInterface {

    /**
     * Keys the date and voice screens use for their results; onActivityResult reads the selected
     * date and the updated segment id with them.
     */
    public static final String EXTRAS_KEY_UPDATED_SEGMENT_ID = "extras_key_updated_segment_id";
    public static final String EXTRAS_KEY_SELECTED_DATE = "extras_key_selected_date";
    public static final String EXTRAS_KEY_VOICE_SEARCH_SEGMENTS = "extras_key_voice_search_segments";

    /**
     * Fragment that starts every screen; its activity is the context for each intent.
     */
    private final BaseFragment fragment;

    public FlightsSearchParamsRouter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void startAirportForSegmentScreen(FlightsSearchSegmentData segment, boolean isDirectionDeparture, int segmentNumber) {
        // The airport screen must return the segment under the same "extras_key_segment" key,
        // which request code SEARCH_AIRPORT_ACTIVITY reads below.
        Intent intent = new Intent(fragment.getActivity(), SearchAirportActivity.class);
        intent.putExtra("extras_key_segment", segment);
        intent.putExtra("extras_key_is_direction_departure", isDirectionDeparture);
        intent.putExtra("extras_key_segment_number", segmentNumber);
        // Request codes SEARCH_AIRPORT_ACTIVITY, FLIGHT_DATES_ACTIVITY and VoiceSearchActivity.REQUEST_CODE must match the
        // branches in onActivityResult.
        fragment.startActivityForResult(intent, RequestAndResultCodes.SEARCH_AIRPORT_ACTIVITY);
    }

    @Override
    public void startDateForSegmentScreen(ArrayList<FlightsSearchSegmentData> segments, String segmentId, TravelClass travelClass) {
        Intent intent = new Intent(fragment.getActivity(), DatesWithPricesActivity.class);
        // The whole segment list is sent together with the id of the segment being edited and the
        // travel class.
        intent.putExtra("extras_key_segments", segments);
        intent.putExtra("extras_key_segment_id", segmentId);
        intent.putExtra("extras_key_travel_class", travelClass);
        fragment.startActivityForResult(intent, RequestAndResultCodes.FLIGHT_DATES_ACTIVITY);
    }

    @Override
    public void startSearchFlightScreen(SearchFlightsNewRequestParams params) {
        Intent intent = new Intent(fragment.getActivity(), SearchFlightsActivity.class);
        intent.putExtra("extras_key_search_params", params);
        ((AnalyticFragment) fragment).startActivityForResultAndRestartAnalytic(intent, 150);
    }

    @Override
    public void startVoiceSearchActivity() {
        Intent intent = new Intent(fragment.getActivity(), VoiceSearchActivity.class);
        fragment.startActivityForResult(intent, VoiceSearchActivity.REQUEST_CODE);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data, FlightsSearchParamsViewToPresenterInterface presenter) {
        // Results other than RESULT_OK are ignored, so no presenter state changes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == VoiceSearchActivity.REQUEST_CODE) {
                ArrayList<FlightsSearchSegmentData> segments = (ArrayList<FlightsSearchSegmentData>) data.getSerializableExtra(EXTRAS_KEY_VOICE_SEARCH_SEGMENTS);
                // A missing or empty voice result leaves the current segments as they are.
                if (segments != null) {
                    if (segments.size() > 0) {
                        presenter.updateSegmentsFromVoiceSearch(segments);
                    }
                }
            } else if (requestCode == RequestAndResultCodes.SEARCH_AIRPORT_ACTIVITY) {
                FlightsSearchSegmentData segment = (FlightsSearchSegmentData) data.getSerializableExtra("extras_key_segment");
                // The presenter leaves edit mode and passes the returned segment to the model.
                presenter.updateSegmentAirport(segment);
            } else if (requestCode == RequestAndResultCodes.FLIGHT_DATES_ACTIVITY) {
                // The selected LocalDate and the updated segment id are both read from the
                // result's extras bundle.
                presenter.updateSegmentDate((LocalDate) data.getExtras().getSerializable(EXTRAS_KEY_SELECTED_DATE), data.getExtras().getString(EXTRAS_KEY_UPDATED_SEGMENT_ID));
            }
        }
    }
}
