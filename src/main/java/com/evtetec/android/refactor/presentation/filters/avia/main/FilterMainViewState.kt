/*
 * Implements FilterMainView as a Moxy view state that stands between the presenter and the real
 * views, so presenter calls are not lost while no view is attached. Each interface method wraps
 * its arguments in a matching inner ViewCommand and hands it to the shared mViewCommands queue. It
 * then forwards the call to every view in mViews and tells the queue that the command was applied.
 * Every command uses OneExecutionStateStrategy, so the queue drops a command once it has been
 * delivered. If no view was attached, the command stays queued and is replayed through its apply
 * method when a view attaches.
 */
package com.evtetec.android.refactor.presentation.filters.avia.main

import com.evtetec.android.refactor.model.filters.avia.AirplaneChangeOption
import com.evtetec.android.refactor.model.filters.avia.RouteData
import com.evtetec.android.refactor.model.filters.avia.SortVariant
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

// Moxy resolves the view state class by this exact name.
class `FilterMainView$$State` : MvpViewState<FilterMainView>(), FilterMainView {

    /**
     * The command is built first so the queue can record the call even when no view can receive it
     * yet.
     */
    override fun updatePrice(price: String, currencySymbol: String) {
        val command = UpdatePriceCommand(price, currencySymbol)
        // Under OneExecutionStateStrategy this adds the command to the queue, where it stays until
        // afterApply removes it.
        mViewCommands.beforeApply(command)

        // With no attached view the method returns before afterApply, so the command stays queued
        // and reaches the next view that attaches. For example, a price update sent while detached
        // is delivered once, on that attach.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Each attached view is called directly rather than through the command's apply. Both
        // paths invoke the same view method with the same arguments.
        mViews.forEach { it.updatePrice(price, currencySymbol) }

        // Removes the delivered command from the queue, so a view that attaches later does not get
        // this price update a second time.
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the call's arguments so the queue can replay the call later through apply. The string
     * passed to ViewCommand is the command's tag.
     */
    inner class UpdatePriceCommand internal constructor(val price: String, val currencySymbol: String) :
        ViewCommand<FilterMainView>("updatePrice", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilterMainView) {
            view.updatePrice(price, currencySymbol)
        }
    }

    /**
     * Follows the same sequence as the text-symbol overload, but queues and forwards an Int
     * resource id instead of symbol text.
     */
    override fun updatePrice(price: String, currencySymbolResId: Int) {
        val command = UpdatePrice1Command(price, currencySymbolResId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.updatePrice(price, currencySymbolResId) }

        mViewCommands.afterApply(command)
    }

    /**
     * Shares the "updatePrice" tag with UpdatePriceCommand. Replay calls apply on the command
     * object itself, so each queued call still reaches its own overload with its own arguments.
     */
    inner class UpdatePrice1Command internal constructor(val price: String, val currencySymbolResId: Int) :
        ViewCommand<FilterMainView>("updatePrice", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilterMainView) {
            view.updatePrice(price, currencySymbolResId)
        }
    }

    /**
     * Maximum comes before minimum here and at every step down to the view. Swapping them at a
     * call site would invert the range the view receives.
     */
    override fun setPriceRange(maxPrice: Long, minPrice: Long) {
        val command = SetPriceRangeCommand(maxPrice, minPrice)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.setPriceRange(maxPrice, minPrice) }

        mViewCommands.afterApply(command)
    }

    inner class SetPriceRangeCommand internal constructor(val maxPrice: Long, val minPrice: Long) :
        ViewCommand<FilterMainView>("setPriceRange", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FilterMainView) {
            view.setPriceRange(maxPrice, minPrice)
        }
    }

    override fun setTicketPrice(price: Long) {
        val command = SetTicketPriceCommand(price)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.setTicketPrice(price) }

        mViewCommands.afterApply(command)
    }

    inner class SetTicketPriceCommand internal constructor(val price: Long) :
        ViewCommand<FilterMainView>("setTicketPrice", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FilterMainView) {
            view.setTicketPrice(price)
        }
    }

    /**
     * The command keeps the list reference it was given. Any change made through a mutable list
     * behind that reference before a queued replay shows up in what the view receives.
     */
    override fun setRoutes(routes: List<RouteData>) {
        val command = SetRoutesCommand(routes)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.setRoutes(routes) }

        mViewCommands.afterApply(command)
    }

    inner class SetRoutesCommand internal constructor(val routes: List<RouteData>) :
        ViewCommand<FilterMainView>("setRoutes", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FilterMainView) {
            view.setRoutes(routes)
        }
    }

    /**
     * Takes no arguments. If it is called twice while no view is attached, both commands are
     * queued, and the next view receives showFilterResult twice.
     */
    override fun showFilterResult() {
        val command = ShowFilterResultCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.showFilterResult() }

        mViewCommands.afterApply(command)
    }

    inner class ShowFilterResultCommand internal constructor() :
        ViewCommand<FilterMainView>("showFilterResult", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FilterMainView) {
            view.showFilterResult()
        }
    }

    /**
     * Both counts travel as strings, exactly as the caller formatted them, and reach the view
     * unchanged.
     */
    override fun setSelectedAirlinesCount(selected: String, total: String) {
        val command = SetSelectedAirlinesCountCommand(selected, total)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.setSelectedAirlinesCount(selected, total) }

        mViewCommands.afterApply(command)
    }

    inner class SetSelectedAirlinesCountCommand internal constructor(
        val selected: String,
        val total: String
    ) : ViewCommand<FilterMainView>("setSelectedAirlinesCount", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FilterMainView) {
            view.setSelectedAirlinesCount(selected, total)
        }
    }

    /**
     * Queued separately from setSelectedAirlinesCount. If both are called while detached, the view
     * receives both, in call order.
     */
    override fun setSelectedAirlinesAll() {
        val command = SetSelectedAirlinesAllCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.setSelectedAirlinesAll() }

        mViewCommands.afterApply(command)
    }

    inner class SetSelectedAirlinesAllCommand internal constructor() :
        ViewCommand<FilterMainView>("setSelectedAirlinesAll", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FilterMainView) {
            view.setSelectedAirlinesAll()
        }
    }

    override fun setAirplaneOption(airplaneChangeOption: AirplaneChangeOption) {
        val command = SetAirplaneOptionCommand(airplaneChangeOption)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.setAirplaneOption(airplaneChangeOption) }

        mViewCommands.afterApply(command)
    }

    inner class SetAirplaneOptionCommand internal constructor(val airplaneChangeOption: AirplaneChangeOption) :
        ViewCommand<FilterMainView>("setAirplaneOption", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FilterMainView) {
            view.setAirplaneOption(airplaneChangeOption)
        }
    }

    /**
     * The hub, night-trip and baggage-only toggles each queue their own command type, so pending
     * updates to different toggles never replace one another. Repeated calls to one toggle are all
     * replayed in order: setHubSelection(true) then setHubSelection(false) while detached leaves
     * the view unchecked after replay.
     */
    override fun setHubSelection(isChecked: Boolean) {
        val command = SetHubSelectionCommand(isChecked)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.setHubSelection(isChecked) }

        mViewCommands.afterApply(command)
    }

    inner class SetHubSelectionCommand internal constructor(val isChecked: Boolean) :
        ViewCommand<FilterMainView>("setHubSelection", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FilterMainView) {
            view.setHubSelection(isChecked)
        }
    }

    /**
     * Follows the same queue-then-forward sequence as the hub toggle. A pending night-trip value
     * is replayed independently of the other toggles.
     */
    override fun setNightTripSelection(isChecked: Boolean) {
        val command = SetNightTripSelectionCommand(isChecked)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.setNightTripSelection(isChecked) }

        mViewCommands.afterApply(command)
    }

    inner class SetNightTripSelectionCommand internal constructor(val isChecked: Boolean) :
        ViewCommand<FilterMainView>("setNightTripSelection", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FilterMainView) {
            view.setNightTripSelection(isChecked)
        }
    }

    /**
     * Follows the same sequence for the baggage-only toggle. Its queued value is delivered once
     * and then removed from the queue.
     */
    override fun setBaggageOnlySelection(isChecked: Boolean) {
        val command = SetBaggageOnlySelectionCommand(isChecked)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.setBaggageOnlySelection(isChecked) }

        mViewCommands.afterApply(command)
    }

    inner class SetBaggageOnlySelectionCommand internal constructor(val isChecked: Boolean) :
        ViewCommand<FilterMainView>("setBaggageOnlySelection", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FilterMainView) {
            view.setBaggageOnlySelection(isChecked)
        }
    }

    /**
     * The parameter name is plural, but it carries a single SortVariant, which is passed through
     * unchanged.
     */
    override fun setSelectedSortVariant(selectedVariants: SortVariant) {
        val command = SetSelectedSortVariantCommand(selectedVariants)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.setSelectedSortVariant(selectedVariants) }

        mViewCommands.afterApply(command)
    }

    /**
     * Like the other commands, it keeps its argument until apply runs, either on a direct
     * delivery's replay or when the next view attaches.
     */
    inner class SetSelectedSortVariantCommand internal constructor(val selectedVariants: SortVariant) :
        ViewCommand<FilterMainView>("setSelectedSortVariant", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FilterMainView) {
            view.setSelectedSortVariant(selectedVariants)
        }
    }
}
