/*
 * Turns every SearchAviaView call into a command object that holds its arguments, puts it in the
 * mViewCommands queue, calls the same method on each attached view and then takes the command back
 * out. Order matters: beforeApply comes first so the command is queued even when no view is there,
 * and afterApply runs only after delivery. A call made while no view is attached therefore waits
 * in the queue, and the command's apply method replays it once on the next view to attach.
 */
package com.evtetec.android.refactor.presentation.search.avia

import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem
import com.evtetec.android.main.flights.beans.TravelClass
import com.evtetec.android.main.flights.searchParams.model.FlightsSearchSegmentData
import com.evtetec.android.main.flights.searchParams.model.PassengersCountersData
import com.evtetec.android.network.requests.params.SearchFlightsNewRequestParams
import com.evtetec.android.refactor.model.popup.PopupResponse
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * View state for [SearchAviaView]: records each call as a command and forwards it to all attached views.
 */
class `SearchAviaView$$State` : MvpViewState<SearchAviaView>(), SearchAviaView {
    override fun updateView(
        result: ArrayList<RecyclerUniversalItem<*>>,
        passengersCounters: PassengersCountersData,
        isSearchAvailable: Boolean,
        isShowBackButton: Boolean
    ) {
        val command = UpdateViewCommand(result, passengersCounters, isSearchAvailable, isShowBackButton)
        // OneExecutionStateStrategy appends the command to the queue here, and the command keeps
        // its arguments referenced until it is removed.
        mViewCommands.beforeApply(command)

        // With no view attached, the loop and afterApply are both skipped, so the command stays
        // queued; for example, an update issued before the screen attaches is delivered when it
        // does.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.updateView(result, passengersCounters, isSearchAvailable, isShowBackButton)
            }
            // Removing the command after the loop means it reached every current view exactly once
            // and will not be replayed to a view that attaches later.
            mViewCommands.afterApply(command)
        }
    }

    override fun updateListItems(
        result: ArrayList<RecyclerUniversalItem<*>>,
        passengersCounters: PassengersCountersData
    ) {
        // This command carries no search or back-button flags, only the items and counters.
        val command = UpdateListItemsCommand(result, passengersCounters)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.updateListItems(result, passengersCounters)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showPassengersView() {
        // A new instance is made per call: two calls while no view is attached queue two commands,
        // so the passenger view is opened twice on attach.
        val command = ShowPassengersViewCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showPassengersView()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showToast(toastStringResId: Int) {
        // Only the resource id is stored; resolving it to text is left to the view.
        val command = ShowToastCommand(toastStringResId)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showToast(toastStringResId)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showVoiceSearchNotAllowedDialog() {
        val command = ShowVoiceSearchNotAllowedDialogCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showVoiceSearchNotAllowedDialog()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun scrollToTop() {
        // Queued commands replay in the order they were issued, so a scroll requested after a list
        // update while no view is attached runs after that update.
        val command = ScrollToTopCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.scrollToTop()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showCustomPopup(response: PopupResponse) {
        // The popup response object is kept by reference until it is delivered.
        val command = ShowCustomPopupCommand(response)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showCustomPopup(response)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun startAirportForSegmentScreen(
        segment: FlightsSearchSegmentData,
        isDeparturePoint: Boolean,
        segmentPosition: Int
    ) {
        // segmentPosition is forwarded unchanged; nothing here checks it against any segment list.
        val command = StartAirportForSegmentScreenCommand(segment, isDeparturePoint, segmentPosition)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.startAirportForSegmentScreen(segment, isDeparturePoint, segmentPosition)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun startDateForSegmentScreen(
        segments: ArrayList<FlightsSearchSegmentData>?,
        segmentId: String?,
        travelClass: TravelClass?
    ) {
        // Null arguments are stored and forwarded as null, with no defaults filled in.
        val command = StartDateForSegmentScreenCommand(segments, segmentId, travelClass)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.startDateForSegmentScreen(segments, segmentId, travelClass)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun startSearchFlightScreen(params: SearchFlightsNewRequestParams?) {
        // A null params value is passed to the view as is.
        val command = StartSearchFlightScreenCommand(params)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.startSearchFlightScreen(params)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun startVoiceSearchActivity() {
        // As with the other argument-less commands, repeated calls while no view is attached start
        // the activity once per call on attach.
        val command = StartVoiceSearchActivityCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.startVoiceSearchActivity()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The name string and strategy class are given to ViewCommand; the strategy decides how the
     * command is added to and removed from the queue.
     */
    inner class UpdateViewCommand(
        val result: ArrayList<RecyclerUniversalItem<*>>,
        val passengersCounters: PassengersCountersData,
        val isSearchAvailable: Boolean,
        val isShowBackButton: Boolean
    ) : ViewCommand<SearchAviaView>("updateView", OneExecutionStateStrategy::class.java) {
        /**
         * apply calls the given view directly, not this state, so replaying a queued command does
         * not queue it a second time.
         */
        override fun apply(view: SearchAviaView) {
            view.updateView(result, passengersCounters, isSearchAvailable, isShowBackButton)
        }
    }

    /**
     * Holds the same list reference passed in, so changes made to that list before replay are seen
     * by the view.
     */
    inner class UpdateListItemsCommand(
        val result: ArrayList<RecyclerUniversalItem<*>>,
        val passengersCounters: PassengersCountersData
    ) : ViewCommand<SearchAviaView>("updateListItems", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchAviaView) {
            view.updateListItems(result, passengersCounters)
        }
    }

    inner class ShowPassengersViewCommand : ViewCommand<SearchAviaView>("showPassengersView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchAviaView) {
            view.showPassengersView()
        }
    }

    inner class ShowToastCommand(val toastStringResId: Int) : ViewCommand<SearchAviaView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchAviaView) {
            view.showToast(toastStringResId)
        }
    }

    inner class ShowVoiceSearchNotAllowedDialogCommand : ViewCommand<SearchAviaView>("showVoiceSearchNotAllowedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchAviaView) {
            view.showVoiceSearchNotAllowedDialog()
        }
    }

    inner class ScrollToTopCommand : ViewCommand<SearchAviaView>("scrollToTop", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchAviaView) {
            view.scrollToTop()
        }
    }

    inner class ShowCustomPopupCommand(val response: PopupResponse) : ViewCommand<SearchAviaView>("showCustomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchAviaView) {
            view.showCustomPopup(response)
        }
    }

    /**
     * All three values are kept so a replay opens the airport screen for the same segment and
     * point.
     */
    inner class StartAirportForSegmentScreenCommand(
        val segment: FlightsSearchSegmentData,
        val isDeparturePoint: Boolean,
        val segmentPosition: Int
    ) : ViewCommand<SearchAviaView>("startAirportForSegmentScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchAviaView) {
            view.startAirportForSegmentScreen(segment, isDeparturePoint, segmentPosition)
        }
    }

    /**
     * The nullable fields mirror the interface method, so replay can pass nulls through.
     */
    inner class StartDateForSegmentScreenCommand(
        val segments: ArrayList<FlightsSearchSegmentData>?,
        val segmentId: String?,
        val travelClass: TravelClass?
    ) : ViewCommand<SearchAviaView>("startDateForSegmentScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchAviaView) {
            view.startDateForSegmentScreen(segments, segmentId, travelClass)
        }
    }

    /**
     * params may be null and is replayed as null.
     */
    inner class StartSearchFlightScreenCommand(val params: SearchFlightsNewRequestParams?) : ViewCommand<SearchAviaView>("startSearchFlightScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchAviaView) {
            view.startSearchFlightScreen(params)
        }
    }

    /**
     * A stateless command; its apply only starts voice search on the given view.
     */
    inner class StartVoiceSearchActivityCommand : ViewCommand<SearchAviaView>("startVoiceSearchActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchAviaView) {
            view.startVoiceSearchActivity()
        }
    }
}
