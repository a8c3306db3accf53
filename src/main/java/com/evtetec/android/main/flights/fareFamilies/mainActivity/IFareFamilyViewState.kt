/*
 * Records each IFareFamilyView call as a ViewCommand and forwards it to every view attached at
 * that moment, so a presenter can call the view state whether or not a screen is attached. Each
 * override builds a command, passes it to mViewCommands through beforeApply so the queue's
 * strategy can store it, calls the same method on the attached views, and then reports afterApply.
 * The inner command classes hold the arguments and repeat the call through apply when the queue
 * restores state to a newly attached view. Every command uses AddToEndStrategy except
 * goToConfirmActivity, which uses SkipStrategy to match its annotation in the interface.
 */
package com.evtetec.android.main.flights.fareFamilies.mainActivity

import androidx.fragment.app.Fragment
import com.evtetec.android.network.requests.params.FlightsMakeOrderParams
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class  `IFareFamilyView$$State` : MvpViewState<IFareFamilyView>(), IFareFamilyView
{
    override fun setToolbarText(text: String)
    {
        val command = SetToolbarTextCommand(text)
        // beforeApply must come first so the command is queued even when no view is attached. A
        // view attached later then receives it on restore.
        mViewCommands.beforeApply(command)
        // When mViews is null or empty, the block is skipped and afterApply never runs, so the
        // command exists only in the queue.
        mViews?.takeIf { !it.isEmpty() }?.let {
            it.forEach { it.setToolbarText(text) }
            // Runs once after all attached views have been called, not once per view.
            mViewCommands.afterApply(command) }
    }

    override fun setToolbarButton()
    {
        val command = SetToolbarButtonCommand()
        mViewCommands.beforeApply(command)
        mViews?.takeIf { !it.isEmpty() }?.let {
            it.forEach { it.setToolbarButton() }
            mViewCommands.afterApply(command) }
    }

    override fun showFragment(containerId: Int, fragment: Fragment, fragmentTag: String)
    {
        val command = ShowFragmentCommand(containerId, fragment, fragmentTag)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { !it.isEmpty() }?.let {
            it.forEach { it.showFragment(containerId, fragment, fragmentTag) }
            mViewCommands.afterApply(command) }
    }

    override fun showFareInfoDialog(header: String, text: String, isCurrentFare: Boolean, whenClosed: ((Boolean) -> Unit)?)
    {
        // The whenClosed lambda, which may be null, is stored in the command unchanged, so a
        // replay hands the same lambda to the new view.
        val command = ShowFareInfoDialogCommand(header, text, isCurrentFare, whenClosed)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { !it.isEmpty() }?.let {
            it.forEach { it.showFareInfoDialog(header, text, isCurrentFare, whenClosed) }
            mViewCommands.afterApply(command) }
    }

    override fun setNewPrice(priceText: Int?)
    {
        // A null price is recorded and replayed like any other value.
        val command = SetNewPriceCommand(priceText)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { !it.isEmpty() }?.let {
            it.forEach { it.setNewPrice(priceText) }
            mViewCommands.afterApply(command) }
    }

    override fun showProgressDialog(text: String?)
    {
        val command = ShowProgressDialogCommand(text)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { !it.isEmpty() }?.let {
            it.forEach { it.showProgressDialog(text) }
            mViewCommands.afterApply(command) }
    }

    override fun hideProgressDialog()
    {
        // Hiding is a separate appended command and does not remove the earlier
        // ShowProgressDialogCommand. A restored view therefore receives show and then hide, in
        // call order.
        val command = HideProgressDialogCommand()
        mViewCommands.beforeApply(command)
        mViews?.takeIf { !it.isEmpty() }?.let {
            it.forEach { it.hideProgressDialog() }
            mViewCommands.afterApply(command) }
    }

    override fun showErrorDialog(message: String, doWhenClosed: () -> Unit)
    {
        val command = ShowErrorDialogCommand(message, doWhenClosed)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { !it.isEmpty() }?.let {
            it.forEach { it.showErrorDialog(message, doWhenClosed) }
            mViewCommands.afterApply(command) }
    }

    override fun goToConfirmActivity(params: FlightsMakeOrderParams)
    {
        val command = GoToConfirmActivityCommand(params)
        // Under SkipStrategy the queue does not keep this command. Only views attached at the
        // moment of the call receive it, and it is never replayed.
        mViewCommands.beforeApply(command)
        mViews?.takeIf { !it.isEmpty() }?.let {
            it.forEach { it.goToConfirmActivity(params) }
            mViewCommands.afterApply(command) }
    }

    inner class SetToolbarTextCommand(val text: String):
        ViewCommand<IFareFamilyView>("setToolbarText", AddToEndStrategy::class.java)
    {
        /**
         * The queue calls apply on replay, which repeats the original call with the stored
         * argument.
         */
        override fun apply(view: IFareFamilyView) = view.setToolbarText(text)
    }

    inner class SetToolbarButtonCommand:
        ViewCommand<IFareFamilyView>("setToolbarButton", AddToEndStrategy::class.java)
    {
        override fun apply(view: IFareFamilyView) = view.setToolbarButton()
    }

    // The command holds the Fragment instance itself, so a replay shows that same object, not a
    // new one.
    inner class ShowFragmentCommand(val containerId: Int, val fragment: Fragment, val fragmentTag: String):
        ViewCommand<IFareFamilyView>("showFragment", AddToEndStrategy::class.java)
    {
        override fun apply(view: IFareFamilyView) = view.showFragment(containerId, fragment, fragmentTag)
    }

    inner class ShowFareInfoDialogCommand(val header: String, val text: String, val isCurrentFare: Boolean, val whenClosed: ((Boolean) -> Unit)?):
        ViewCommand<IFareFamilyView>("showFareInfoDialog", AddToEndStrategy::class.java)
    {
        override fun apply(view: IFareFamilyView) = view.showFareInfoDialog(header, text, isCurrentFare, whenClosed)
    }

    inner class SetNewPriceCommand(val priceText: Int?):
        ViewCommand<IFareFamilyView>("setNewPrice", AddToEndStrategy::class.java)
    {
        override fun apply(view: IFareFamilyView) = view.setNewPrice(priceText)
    }

    inner class ShowProgressDialogCommand(val text: String?):
        ViewCommand<IFareFamilyView>("showProgressDialog", AddToEndStrategy::class.java)
    {
        override fun apply(view: IFareFamilyView) = view.showProgressDialog(text)
    }

    inner class HideProgressDialogCommand:
        ViewCommand<IFareFamilyView>("hideProgressDialog", AddToEndStrategy::class.java)
    {
        override fun apply(view: IFareFamilyView) = view.hideProgressDialog()
    }

    inner class ShowErrorDialogCommand(val message: String, val doWhenClosed: () -> Unit):
        ViewCommand<IFareFamilyView>("showErrorDialog", AddToEndStrategy::class.java)
    {
        override fun apply(view: IFareFamilyView) = view.showErrorDialog(message, doWhenClosed)
    }

    inner class GoToConfirmActivityCommand(val params: FlightsMakeOrderParams):
        ViewCommand<IFareFamilyView>("goToConfirmActivity", SkipStrategy::class.java)
    {
        override fun apply(view: IFareFamilyView) = view.goToConfirmActivity(params)
    }
 }
