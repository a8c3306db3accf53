/*
 * Implements FilterRouteView as a Moxy view state that sits between the presenter and any attached
 * route-filter views. Each interface call is wrapped in a matching inner command object that holds
 * its arguments. The command is registered with mViewCommands, forwarded to every view in mViews,
 * and then released with afterApply. Both mViewCommands and mViews are inherited from MvpViewState
 * and shared by all the methods. Because every command uses OneExecutionStateStrategy, a call made
 * while no view is attached stays queued, is replayed once through the command's apply when a view
 * attaches, and is then dropped.
 */
package com.evtetec.android.refactor.presentation.filters.avia.routesettings

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

// Moxy resolves the view state by this exact class name.
@Suppress("PropertyName", "FunctionName", "ClassName")
open class `FilterRouteView$$State` : MvpViewState<FilterRouteView>(), FilterRouteView {

    /**
     * Wraps the argument in a command before anything else, so the call can still be delivered if
     * no view is attached right now.
     */
    override fun updateDepartureCode(departureCode: String) {
        val command =
            UpdateDepartureCodeCommand(departureCode)
        // beforeApply has to run before the emptiness check. Under OneExecutionStateStrategy it
        // adds the command to the queue, and that queue is what keeps the call for a view that
        // attaches later.
        this.mViewCommands.beforeApply(command)
        // With no views attached, the method returns here and skips afterApply, so the command
        // stays queued. For example, a code passed before the screen attaches is delivered later
        // by UpdateDepartureCodeCommand.apply.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        // Attached views get the value directly from this loop, not through the command's apply.
        for (view in this.mViews) {
            view.updateDepartureCode(departureCode)
        }

        // Removes the command from the queue only after every attached view has received it, so a
        // view that attaches later will not get this call again.
        this.mViewCommands.afterApply(command)
    }

    /**
     * Follows the same queue, forward and release order as updateDepartureCode, applied to the
     * arrival code.
     */
    override fun updateArrivalCode(arrivalCode: String) {
        val command =
            UpdateArrivalCodeCommand(arrivalCode)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.updateArrivalCode(arrivalCode)
        }

        this.mViewCommands.afterApply(command)
    }

    override fun updateDepartureTimeInterval(departureTimeInterval: String) {
        val command =
            UpdateDepartureTimeIntervalCommand(departureTimeInterval)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.updateDepartureTimeInterval(departureTimeInterval)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * This Int overload has its own command class. That way a queued call keeps its argument type
     * and replays the Int version rather than the String one.
     */
    override fun updateDepartureTimeInterval(departureTimeIntervalResId: Int) {
        val command =
            UpdateDepartureTimeInterval1Command(departureTimeIntervalResId)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.updateDepartureTimeInterval(departureTimeIntervalResId)
        }

        this.mViewCommands.afterApply(command)
    }

    override fun updateArrivalTimeInterval(arrivalTimeInterval: String) {
        val command =
            UpdateArrivalTimeIntervalCommand(arrivalTimeInterval)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.updateArrivalTimeInterval(arrivalTimeInterval)
        }

        this.mViewCommands.afterApply(command)
    }

    override fun updateArrivalTimeInterval(arrivalTimeIntervalResId: Int) {
        val command =
            UpdateArrivalTimeInterval1Command(arrivalTimeIntervalResId)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.updateArrivalTimeInterval(arrivalTimeIntervalResId)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * All three arguments are captured in one command, so a replay delivers maxTravelTimeResId,
     * hours and minutes together exactly as they were passed.
     */
    override fun updateMaxTravelTime(
        maxTravelTimeResId: Int,
        hours: Int,
        minutes: Int
    ) {

        val command =
            UpdateMaxTravelTimeCommand(maxTravelTimeResId, hours, minutes)
        this.mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in this.mViews) {
            view.updateMaxTravelTime(maxTravelTimeResId, hours, minutes)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * Both values are passed through unchanged. Any ordering between minTravelTime and
     * maxTravelTime is left to the caller and the view.
     */
    override fun setTravelTimeRange(minTravelTime: Int, maxTravelTime: Int) {
        val command =
            SetTravelTimeRangeCommand(minTravelTime, maxTravelTime)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.setTravelTimeRange(minTravelTime, maxTravelTime)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * currentMin and currentMax travel in the same command as the bounds, so a replayed range
     * always arrives together with its current selection.
     */
    override fun setDepartureTimeRange(min: Int, max: Int, currentMin: Int, currentMax: Int) {
        val command =
            SetDepartureTimeRangeCommand(min, max, currentMin, currentMax)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.setDepartureTimeRange(min, max, currentMin, currentMax)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * Mirrors setDepartureTimeRange for arrival times, with the same four-value command and the
     * same queueing.
     */
    override fun setArrivalTimeRange(min: Int, max: Int, currentMin: Int, currentMax: Int) {
        val command =
            SetArrivalTimeRangeCommand(min, max, currentMin, currentMax)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.setArrivalTimeRange(min, max, currentMin, currentMax)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * Only the user's limit is sent here. The full range is carried separately by
     * setTravelTimeRange, and the two are queued as independent commands.
     */
    override fun updateTravelTime(userMaxTravelTime: Int) {
        val command =
            UpdateTravelTimeCommand(userMaxTravelTime)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.updateTravelTime(userMaxTravelTime)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * A call without arguments still creates a fresh command. Two such calls made while detached
     * are both queued and replayed one after the other.
     */
    override fun setDepartureAirportsSelectedAll() {
        val command =
            SetDepartureAirportsSelectedAllCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.setDepartureAirportsSelectedAll()
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * selected and total arrive as Strings, so any number formatting is done before this call and
     * is replayed as is.
     */
    override fun setDepartureAirportsSelectedCount(selected: String, total: String) {
        val command =
            SetDepartureAirportsSelectedCountCommand(selected, total)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.setDepartureAirportsSelectedCount(selected, total)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * Same parameterless flow as setDepartureAirportsSelectedAll, for the arrival side.
     */
    override fun setArrivalAirportsSelectedAll() {
        val command =
            SetArrivalAirportsSelectedAllCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.setArrivalAirportsSelectedAll()
        }

        this.mViewCommands.afterApply(command)
    }

    override fun setArrivalAirportsSelectedCount(selected: String, total: String) {
        val command =
            SetArrivalAirportsSelectedCountCommand(selected, total)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.setArrivalAirportsSelectedCount(selected, total)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * Each inner command stores the arguments of one call, and its apply repeats that call on a
     * view. The first constructor argument is the tag, and the strategy class decides how the
     * command is queued.
     */
    inner class UpdateDepartureCodeCommand(val departureCode: String) :
        ViewCommand<FilterRouteView>("updateDepartureCode", OneExecutionStateStrategy::class.java) {

        /**
         * Called when the view state replays its queue to a newly attached view. The live calls
         * above bypass it.
         */
        override fun apply(view: FilterRouteView) {
            view.updateDepartureCode(departureCode)
        }
    }

    inner class UpdateArrivalCodeCommand(val arrivalCode: String) :
        ViewCommand<FilterRouteView>("updateArrivalCode", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FilterRouteView) {
            view.updateArrivalCode(arrivalCode)
        }
    }

    inner class UpdateDepartureTimeIntervalCommand(val departureTimeInterval: String) :
        ViewCommand<FilterRouteView>("updateDepartureTimeInterval", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FilterRouteView) {
            view.updateDepartureTimeInterval(departureTimeInterval)
        }
    }

    /**
     * Shares the tag "updateDepartureTimeInterval" with the String command. The 1 in the class
     * name is what keeps the two overloads' commands apart.
     */
    inner class UpdateDepartureTimeInterval1Command(val departureTimeIntervalResId: Int) :
        ViewCommand<FilterRouteView>("updateDepartureTimeInterval", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FilterRouteView) {
            view.updateDepartureTimeInterval(departureTimeIntervalResId)
        }
    }

    inner class UpdateArrivalTimeIntervalCommand(val arrivalTimeInterval: String) :
        ViewCommand<FilterRouteView>("updateArrivalTimeInterval", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FilterRouteView) {
            view.updateArrivalTimeInterval(arrivalTimeInterval)
        }
    }

    /**
     * Int counterpart of UpdateArrivalTimeIntervalCommand, with the same tag and a distinct class.
     */
    inner class UpdateArrivalTimeInterval1Command(val arrivalTimeIntervalResId: Int) :
        ViewCommand<FilterRouteView>("updateArrivalTimeInterval", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FilterRouteView) {
            view.updateArrivalTimeInterval(arrivalTimeIntervalResId)
        }
    }

    /**
     * The stored fields are read-only and fixed at the moment of the call, so later presenter
     * changes do not alter what is replayed.
     */
    inner class UpdateMaxTravelTimeCommand(
        val maxTravelTimeResId: Int,
        val hours: Int,
        val minutes: Int
    ) : ViewCommand<FilterRouteView>("updateMaxTravelTime", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FilterRouteView) {
            view.updateMaxTravelTime(maxTravelTimeResId, hours, minutes)
        }
    }

    inner class SetTravelTimeRangeCommand(val minTravelTime: Int, val maxTravelTime: Int) :
        ViewCommand<FilterRouteView>("setTravelTimeRange", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FilterRouteView) {
            view.setTravelTimeRange(minTravelTime, maxTravelTime)
        }
    }

    /**
     * Holds the outer bounds and the current selection, and replays them in the same parameter
     * order as the interface method.
     */
    inner class SetDepartureTimeRangeCommand(
        val min: Int,
        val max: Int,
        val currentMin: Int,
        val currentMax: Int
    ) :
        ViewCommand<FilterRouteView>("setDepartureTimeRange", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FilterRouteView) {
            view.setDepartureTimeRange(min, max, currentMin, currentMax)
        }
    }

    inner class SetArrivalTimeRangeCommand(
        val min: Int,
        val max: Int,
        val currentMin: Int,
        val currentMax: Int
    ) :
        ViewCommand<FilterRouteView>("setArrivalTimeRange", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FilterRouteView) {
            view.setArrivalTimeRange(min, max, currentMin, currentMax)
        }
    }

    inner class UpdateTravelTimeCommand(val userMaxTravelTime: Int) :
        ViewCommand<FilterRouteView>("updateTravelTime", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FilterRouteView) {
            view.updateTravelTime(userMaxTravelTime)
        }
    }

    /**
     * Stores no state, so every instance replays the same parameterless call.
     */
    inner class SetDepartureAirportsSelectedAllCommand :
        ViewCommand<FilterRouteView>("setDepartureAirportsSelectedAll", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FilterRouteView) {
            view.setDepartureAirportsSelectedAll()
        }
    }

    inner class SetDepartureAirportsSelectedCountCommand(val selected: String, val total: String) :
        ViewCommand<FilterRouteView>("setDepartureAirportsSelectedCount", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FilterRouteView) {
            view.setDepartureAirportsSelectedCount(selected, total)
        }
    }

    inner class SetArrivalAirportsSelectedAllCommand :
        ViewCommand<FilterRouteView>("setArrivalAirportsSelectedAll", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FilterRouteView) {
            view.setArrivalAirportsSelectedAll()
        }
    }

    /**
     * Last command of the set. Like the others, it forwards its stored selected and total values
     * unchanged to the view.
     */
    inner class SetArrivalAirportsSelectedCountCommand(
        val selected: String,
        val total: String
    ) :
        ViewCommand<FilterRouteView>("setArrivalAirportsSelectedCount", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FilterRouteView) {
            view.setArrivalAirportsSelectedCount(selected, total)
        }
    }
}
