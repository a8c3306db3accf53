/*
 * Declares the calls a presenter makes on the flight-search screen. They refresh the item list
 * with passenger counters and the search and back-button states, show a toast, dialog or popup,
 * scroll, and open the airport, date, flight-search or voice-search screens. The class-level
 * strategy covers every method, so each call runs once on the views attached when it is made, or
 * is held and run once on the next view to attach.
 */
package com.evtetec.android.refactor.presentation.search.avia

import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem
import com.evtetec.android.main.flights.beans.TravelClass
import com.evtetec.android.main.flights.searchParams.model.FlightsSearchSegmentData
import com.evtetec.android.main.flights.searchParams.model.PassengersCountersData
import com.evtetec.android.network.requests.params.SearchFlightsNewRequestParams
import com.evtetec.android.refactor.model.popup.PopupResponse
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface SearchAviaView : MvpView {
    fun updateView(
        result: ArrayList<RecyclerUniversalItem<*>>,
        passengersCounters: PassengersCountersData,
        isSearchAvailable: Boolean,
        isShowBackButton: Boolean
    )

    fun updateListItems(
        result: ArrayList<RecyclerUniversalItem<*>>,
        passengersCounters: PassengersCountersData
    )

    fun showPassengersView()
    fun showToast(toastStringResId: Int)

    fun showVoiceSearchNotAllowedDialog()

    fun scrollToTop()

    fun showCustomPopup(response: PopupResponse)

    fun startAirportForSegmentScreen(
        segment: FlightsSearchSegmentData,
        isDeparturePoint: Boolean,
        segmentPosition: Int
    )

    /**
     * All three arguments are nullable, so an implementation has to handle a missing segment list,
     * segment id or travel class.
     */
    fun startDateForSegmentScreen(
        segments: ArrayList<FlightsSearchSegmentData>?,
        segmentId: String?,
        travelClass: TravelClass?
    )

    fun startSearchFlightScreen(params: SearchFlightsNewRequestParams?)

    fun startVoiceSearchActivity()
}
