/*
 * Relays each PolicyHolderView call to every attached view through Moxy's command queue, so calls
 * made while no screen is attached are not lost. Each method wraps its arguments in a matching
 * inner command and registers it with mViewCommands. It then forwards the call directly to the
 * current views and reports the command applied. The inner commands carry the tag and strategy the
 * queue uses to keep, replay or drop them. Their apply repeats the same call on a view that
 * attaches later.
 */
package com.evtetec.android.refactor.presentation.notebook.policyholder

import com.evtetec.android.refactor.model.passenger.PersonData
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so the presenter can call it as if it were the screen;
 * mViews and mViewCommands come from MvpViewState.
 */
open class `PolicyHolderView$$State`:
    MvpViewState<PolicyHolderView>(),
    PolicyHolderView{

    override fun provideDrawBuilder(policyHolder: PersonData?) {
        val command = ProvideDrawBuilderCommand(policyHolder)
        // beforeApply lets the strategy queue the command first; under OneExecutionStateStrategy
        // it stays queued until afterApply removes it.
        mViewCommands.beforeApply(command)
        // With no view attached the method returns before afterApply, so the command stays queued
        // and is applied once to the next view that attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.provideDrawBuilder(policyHolder)
        }
        // Runs only after every attached view got the call, so the one-shot command leaves the
        // queue and is not replayed on re-attach.
        mViewCommands.afterApply(command)
    }

    override fun providePersonParamList() {
        val command = ProvidePersonParamListCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.providePersonParamList()
        }
        mViewCommands.afterApply(command)
    }

    override fun updateListItems() {
        val command = UpdateListItemsCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.updateListItems()
        }
        mViewCommands.afterApply(command)
    }

    override fun showMessage(message: Int) {
        // The Int is stored in the command so that a later replay shows the same message.
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun scanDocumentWithRegula() {
        val command = ScanDocumentWithRegulaCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.scanDocumentWithRegula()
        }
        mViewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showProgress()
        }
        mViewCommands.afterApply(command)
    }

    override fun showScanDialog() {
        val command = ShowScanDialogCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showScanDialog()
        }
        mViewCommands.afterApply(command)
    }

    override fun returnResult(policyHolder: PersonData?) {
        // Keeps the policyHolder reference, null included, so a replay delivers that same object.
        val command = ReturnResultCommand(policyHolder)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.returnResult(policyHolder)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The first constructor argument is the tag the queue identifies the command by, matching the
     * interface method name; the strategy class is given again for each command.
     */
    inner class ProvideDrawBuilderCommand constructor(val policyHolder: PersonData?) : ViewCommand<PolicyHolderView>("provideDrawBuilder", OneExecutionStateStrategy::class.java) {

        /**
         * The queue calls apply when it replays a stored command to a newly attached view.
         */
        @Throws(RuntimeException::class)
        override fun apply(view: PolicyHolderView) {
            view.provideDrawBuilder(policyHolder)
        }
    }

    inner class ProvidePersonParamListCommand : ViewCommand<PolicyHolderView>("providePersonParamList", OneExecutionStateStrategy::class.java) {

        @Throws(RuntimeException::class)
        override fun apply(view: PolicyHolderView) {
            view.providePersonParamList()
        }
    }

    inner class UpdateListItemsCommand : ViewCommand<PolicyHolderView>("updateListItems", OneExecutionStateStrategy::class.java) {

        @Throws(RuntimeException::class)
        override fun apply(view: PolicyHolderView) {
            view.updateListItems()
        }
    }

    inner class ShowMessageCommand constructor(val message: Int) : ViewCommand<PolicyHolderView>("showMessage", OneExecutionStateStrategy::class.java) {

        @Throws(RuntimeException::class)
        override fun apply(view: PolicyHolderView) {
            view.showMessage(message)
        }
    }

    inner class ScanDocumentWithRegulaCommand : ViewCommand<PolicyHolderView>("scanDocumentWithRegula", OneExecutionStateStrategy::class.java) {

        @Throws(RuntimeException::class)
        override fun apply(view: PolicyHolderView) {
            view.scanDocumentWithRegula()
        }
    }

    inner class ShowProgressCommand : ViewCommand<PolicyHolderView>("showProgress", OneExecutionStateStrategy::class.java) {

        @Throws(RuntimeException::class)
        override fun apply(view: PolicyHolderView) {
            view.showProgress()
        }
    }

    inner class ShowScanDialogCommand : ViewCommand<PolicyHolderView>("showScanDialog", OneExecutionStateStrategy::class.java) {

        @Throws(RuntimeException::class)
        override fun apply(view: PolicyHolderView) {
            view.showScanDialog()
        }
    }

    inner class ReturnResultCommand constructor(val policyHolder: PersonData?) : ViewCommand<PolicyHolderView>("returnResult", OneExecutionStateStrategy::class.java) {

        @Throws(RuntimeException::class)
        override fun apply(view: PolicyHolderView) {
            view.returnResult(policyHolder)
        }
    }
}
