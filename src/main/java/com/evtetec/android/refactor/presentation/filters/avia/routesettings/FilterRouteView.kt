/*
 * Declares the updates a presenter pushes to the route-filter screen: airport codes, departure and
 * arrival time intervals, travel-time limits and ranges, and airport-selection summaries. Moxy
 * routes each call through a view state, so a call made while no screen is attached is kept and
 * delivered when one attaches.
 */
package com.evtetec.android.refactor.presentation.filters.avia.routesettings

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

/**
 * Applies to every method below: a call is queued only until a view has received it once, and is
 * then dropped instead of being replayed again.
 */
@StateStrategyType(value = OneExecutionStateStrategy::class)
interface FilterRouteView : MvpView {

    fun updateDepartureCode(departureCode: String)

    fun updateArrivalCode(arrivalCode: String)

    fun updateDepartureTimeInterval(departureTimeInterval: String)

    /**
     * The Int overloads here and for updateArrivalTimeInterval are separate view-state commands,
     * so a queued call replays the same overload it was made with.
     */
    fun updateDepartureTimeInterval(departureTimeIntervalResId: Int)

    fun updateArrivalTimeInterval(arrivalTimeInterval: String)

    fun updateArrivalTimeInterval(arrivalTimeIntervalResId: Int)

    fun updateMaxTravelTime(
        maxTravelTimeResId: Int,
        hours: Int,
        minutes: Int
    )

    fun setTravelTimeRange(minTravelTime: Int, maxTravelTime: Int)

    fun setDepartureTimeRange(
        min: Int,
        max: Int,
        currentMin: Int,
        currentMax: Int
    )

    fun setArrivalTimeRange(
        min: Int,
        max: Int,
        currentMin: Int,
        currentMax: Int
    )

    fun updateTravelTime(userMaxTravelTime: Int)

    fun setDepartureAirportsSelectedAll()

    fun setDepartureAirportsSelectedCount(selected: String, total: String)

    fun setArrivalAirportsSelectedAll()

    fun setArrivalAirportsSelectedCount(selected: String, total: String)

}
