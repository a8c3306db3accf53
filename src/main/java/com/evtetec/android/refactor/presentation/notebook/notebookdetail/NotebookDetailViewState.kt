/*
 * Mirrors every NotebookDetailView call into Moxy's view state, so calls made while no view is
 * attached are not lost. Each override wraps its arguments in a ViewCommand and passes it to
 * mViewCommands.beforeApply so the command's strategy can queue it. It then forwards the call to
 * each attached view and finally calls afterApply so the strategy can drop what must not replay.
 * The inner command classes hold the arguments and repeat the same call in apply when the library
 * restores queued state into a newly attached view. OneExecutionStateStrategy commands run once
 * and are then removed, while AddToEndSingleStrategy commands keep one queued instance that
 * replays on every attach.
 */
package com.evtetec.android.refactor.presentation.notebook.notebookdetail

import android.os.Bundle
import com.evtetec.android.basepages.ProgressMode
import com.evtetec.android.main.account.beans.BonusCardAirlineBean
import com.evtetec.android.refactor.model.passenger.PersonData
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * mViews (the attached views) and mViewCommands (the replay queue) come from MvpViewState and are
 * shared by every override below. The presenter calls this object in place of a real view.
 */
class `NotebookDetailView$$State` : MvpViewState<NotebookDetailView>(), NotebookDetailView {
    /**
     * providePassenger uses the default one-execution strategy, so the Bundle waits in the queue
     * until one view receives it, and then afterApply removes it.
     */
    override fun providePassenger(savedInstanceState: Bundle?) {
        val command = ProvidePassengerCommand(savedInstanceState)
        // beforeApply has to come before the view check, because it is what queues the command
        // when no view is attached and the method returns early.
        mViewCommands.beforeApply(command)

        // With no attached view the method returns before afterApply, so even a one-execution
        // command stays queued. Example: showToastMessage called while the screen is detached
        // leaves one ShowToastMessageCommand. When a view attaches, the library applies it and
        // then removes it, so the toast shows once.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Attached views get the call directly, not through the queued command, so each view
        // receives it once here rather than again from the queue.
        for (notebookDetailView in mViews) {
            notebookDetailView.providePassenger(savedInstanceState)
        }

        // afterApply runs only after all attached views have the call. A one-execution command is
        // removed here, while an AddToEndSingleStrategy command is left queued for the next
        // attach.
        mViewCommands.afterApply(command)
    }

    override fun savePassenger(outState: Bundle?, updatingPassenger: PersonData?) {
        // The command keeps references to outState and updatingPassenger rather than copies, so a
        // delayed replay passes those same objects.
        val command = SavePassengerCommand(outState, updatingPassenger)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (notebookDetailView in mViews) {
            notebookDetailView.savePassenger(outState, updatingPassenger)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy a new call replaces the earlier queued title. Example: titles A
     * then B leave only B, so an attaching view shows B.
     */
    override fun setToolbarTitle(titleRes: Int) {
        val command = SetToolbarTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (notebookDetailView in mViews) {
            notebookDetailView.setToolbarTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (notebookDetailView in mViews) {
            notebookDetailView.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    override fun showToastMessage(messageId: Int) {
        val command = ShowToastMessageCommand(messageId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (notebookDetailView in mViews) {
            notebookDetailView.showToastMessage(messageId)
        }

        mViewCommands.afterApply(command)
    }

    override fun savePassengerDataIfElementsNotBlocked() {
        val command = SavePassengerDataIfElementsNotBlockedCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (notebookDetailView in mViews) {
            notebookDetailView.savePassengerDataIfElementsNotBlocked()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The PersonData overload builds SendResultBackCommand. The id overload below builds
     * SendResultBack1Command, so the queue keeps the two apart.
     */
    override fun sendResultBack(updatingPassenger: PersonData?, isNewPassenger: Boolean) {
        val command = SendResultBackCommand(updatingPassenger, isNewPassenger)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (notebookDetailView in mViews) {
            notebookDetailView.sendResultBack(updatingPassenger, isNewPassenger)
        }

        mViewCommands.afterApply(command)
    }

    override fun sendResultBack(passengerId: String?, isNewPassenger: Boolean) {
        val command = SendResultBack1Command(passengerId, isNewPassenger)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (notebookDetailView in mViews) {
            notebookDetailView.sendResultBack(passengerId, isNewPassenger)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This command and RemoveProgressAndUnblockScreenCommand are different classes, so each keeps
     * its own latest instance and the queue order decides how a new view ends up. Example: show
     * then remove leaves [show, remove] and a new view ends unblocked. Calling show again removes
     * the old show and appends a new one, giving [remove, show], so the view ends blocked.
     */
    override fun showProgressAndBlockScreen(progressMode: ProgressMode) {
        val command = ShowProgressAndBlockScreenCommand(progressMode)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (notebookDetailView in mViews) {
            notebookDetailView.showProgressAndBlockScreen(progressMode)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Stays queued alongside DispatchDeleteButtonCommand. A new view applies whichever of the two
     * was called last, after the other.
     */
    override fun hideDeleteButton() {
        val command = HideDeleteButtonCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (notebookDetailView in mViews) {
            notebookDetailView.hideDeleteButton()
        }

        mViewCommands.afterApply(command)
    }

    override fun dispatchDeleteButton() {
        val command = DispatchDeleteButtonCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (notebookDetailView in mViews) {
            notebookDetailView.dispatchDeleteButton()
        }

        mViewCommands.afterApply(command)
    }

    override fun showDeleteConfirmDialogIfElementsNotBlocked() {
        val command = ShowDeleteConfirmDialogIfElementsNotBlockedCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (notebookDetailView in mViews) {
            notebookDetailView.showDeleteConfirmDialogIfElementsNotBlocked()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Every argument goes into one command, so a replay redraws the form with the same set of
     * values together.
     */
    override fun provideDrawBuilder(
        updatingPassenger: PersonData?, airlines: ArrayList<BonusCardAirlineBean>,
        isShowAddButtonPassport: Boolean, isShowAddFields: Boolean, isShowAlertMessage: Boolean, currentPassportId: String?
    ) {
        // The command stores the same airlines ArrayList object, so changes to that list after
        // this call show up when the command replays.
        val command = ProvideDrawBuilderCommand(updatingPassenger, airlines, isShowAddButtonPassport, isShowAddFields, isShowAlertMessage, currentPassportId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (notebookDetailView in mViews) {
            notebookDetailView.provideDrawBuilder(updatingPassenger, airlines, isShowAddButtonPassport, isShowAddFields,
                isShowAlertMessage, currentPassportId)
        }

        mViewCommands.afterApply(command)
    }

    override fun providePersonParamList() {
        val command = ProvidePersonParamListCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (notebookDetailView in mViews) {
            notebookDetailView.providePersonParamList()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Kept queued, so every view that attaches later refreshes its list items once more during
     * restore.
     */
    override fun updateListItems() {
        val command = UpdateListItemsCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (notebookDetailView in mViews) {
            notebookDetailView.updateListItems()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the last itemPosition stays queued, and each attaching view scrolls to it again on
     * restore.
     */
    override fun scrollToPosition(itemPosition: Int) {
        val command = ScrollToPositionCommand(itemPosition)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (notebookDetailView in mViews) {
            notebookDetailView.scrollToPosition(itemPosition)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-execution, so a cancel result produced while detached reaches exactly one later view and
     * is then dropped.
     */
    override fun setCancelResult(updatingPassenger: PersonData?, isNewPassenger: Boolean) {
        val command = SetCancelResultCommand(updatingPassenger, isNewPassenger)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (notebookDetailView in mViews) {
            notebookDetailView.setCancelResult(updatingPassenger, isNewPassenger)
        }

        mViewCommands.afterApply(command)
    }

    override fun showActionWarningDialog() {
        val command = ShowActionWarningDialogCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (notebookDetailView in mViews) {
            notebookDetailView.showActionWarningDialog()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * If called while detached, the scan starts once when the next view attaches, not again on
     * later attaches.
     */
    override fun scanDocumentWithRegula() {
        val command = ScanDocumentWithRegulaCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (notebookDetailView in mViews) {
            notebookDetailView.scanDocumentWithRegula()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * If called while detached, the next attaching view goes back once, and afterApply then
     * removes the command.
     */
    override fun goBack() {
        val command = GoBackCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (notebookDetailView in mViews) {
            notebookDetailView.goBack()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This call does not remove a queued ShowProgressAndBlockScreenCommand. Both stay, and
     * whichever was called last is replayed last.
     */
    override fun removeProgressAndUnblockScreen() {
        val command = RemoveProgressAndUnblockScreenCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (notebookDetailView in mViews) {
            notebookDetailView.removeProgressAndUnblockScreen()
        }

        mViewCommands.afterApply(command)
    }

    override fun showScanDialog() {
        val command = ShowScanDialogCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (notebookDetailView in mViews) {
            notebookDetailView.showScanDialog()
        }

        mViewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (notebookDetailView in mViews) {
            notebookDetailView.showProgress()
        }

        mViewCommands.afterApply(command)
    }

    override fun updateAirlines() {
        val command = UpdateAirlinesCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (notebookDetailView in mViews) {
            notebookDetailView.updateAirlines()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-execution, unlike the three internet error dialogs below, so this dialog is not shown
     * again after it has reached a view.
     */
    override fun showDataErrorDialogAndUnblockScreen(messageResId: Int) {
        val command = ShowDataErrorDialogAndUnblockScreenCommand(messageResId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (notebookDetailView in mViews) {
            notebookDetailView.showDataErrorDialogAndUnblockScreen(messageResId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy this command stays queued after it is shown, so each later
     * attach, such as after recreation, shows the dialog again. The queue holds at most one
     * instance of it.
     */
    override fun showCreateInternetErrorDialogAndUnblockScreen() {
        val command = ShowCreateInternetErrorDialogAndUnblockScreenCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (notebookDetailView in mViews) {
            notebookDetailView.showCreateInternetErrorDialogAndUnblockScreen()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Kept the same way as the create error above: it stays queued and is shown again on every
     * attach.
     */
    override fun showSaveInternetErrorDialogAndUnblockScreen() {
        val command = ShowSaveInternetErrorDialogAndUnblockScreenCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (notebookDetailView in mViews) {
            notebookDetailView.showSaveInternetErrorDialogAndUnblockScreen()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Also kept under AddToEndSingleStrategy, so a delete error shown once is restored on each
     * attach.
     */
    override fun showDeleteInternetErrorDialogAndUnblockScreen() {
        val command = ShowDeleteInternetErrorDialogAndUnblockScreenCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (notebookDetailView in mViews) {
            notebookDetailView.showDeleteInternetErrorDialogAndUnblockScreen()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each command is an inner class, so it keeps a reference to this state object. The strategy
     * class passed to ViewCommand, not the interface annotation, is what the queue uses, so the
     * two have to agree.
     */
    inner class ProvidePassengerCommand(val savedInstanceState: Bundle?) : ViewCommand<NotebookDetailView>("providePassenger", OneExecutionStateStrategy::class.java) {
        override fun apply(notebookDetailView: NotebookDetailView) {
            notebookDetailView.providePassenger(savedInstanceState)
        }
    }

    /**
     * Holds the outState Bundle and passenger for a one-time replay.
     */
    inner class SavePassengerCommand(val outState: Bundle?, val updatingPassenger: PersonData?) : ViewCommand<NotebookDetailView>("savePassenger", OneExecutionStateStrategy::class.java) {
        override fun apply(notebookDetailView: NotebookDetailView) {
            notebookDetailView.savePassenger(outState, updatingPassenger)
        }
    }

    /**
     * The queue replaces any earlier instance of this class with the new one.
     */
    inner class SetToolbarTitleCommand(val titleRes: Int) : ViewCommand<NotebookDetailView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(notebookDetailView: NotebookDetailView) {
            notebookDetailView.setToolbarTitle(titleRes)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<NotebookDetailView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(notebookDetailView: NotebookDetailView) {
            notebookDetailView.hideKeyboard()
        }
    }

    inner class ShowToastMessageCommand(val messageId: Int) : ViewCommand<NotebookDetailView>("showToastMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(notebookDetailView: NotebookDetailView) {
            notebookDetailView.showToastMessage(messageId)
        }
    }

    inner class SavePassengerDataIfElementsNotBlockedCommand : ViewCommand<NotebookDetailView>("savePassengerDataIfElementsNotBlocked", OneExecutionStateStrategy::class.java) {
        override fun apply(notebookDetailView: NotebookDetailView) {
            notebookDetailView.savePassengerDataIfElementsNotBlocked()
        }
    }

    /**
     * apply repeats the PersonData overload, so a replay reaches the same view method as the
     * direct call.
     */
    inner class SendResultBackCommand(val updatingPassenger: PersonData?, val isNewPassenger: Boolean) : ViewCommand<NotebookDetailView>("sendResultBack", OneExecutionStateStrategy::class.java) {
        override fun apply(notebookDetailView: NotebookDetailView) {
            notebookDetailView.sendResultBack(updatingPassenger, isNewPassenger)
        }
    }

    /**
     * Shares the tag sendResultBack with SendResultBackCommand, but it is a separate class and
     * calls the id overload.
     */
    inner class SendResultBack1Command(val passengerId: String?, val isNewPassenger: Boolean) : ViewCommand<NotebookDetailView>("sendResultBack", OneExecutionStateStrategy::class.java) {
        override fun apply(notebookDetailView: NotebookDetailView) {
            notebookDetailView.sendResultBack(passengerId, isNewPassenger)
        }
    }

    /**
     * Stores the ProgressMode so a replayed block uses the same mode as the original call.
     */
    inner class ShowProgressAndBlockScreenCommand(val progressMode: ProgressMode) : ViewCommand<NotebookDetailView>("showProgressAndBlockScreen", AddToEndSingleStrategy::class.java) {
        override fun apply(notebookDetailView: NotebookDetailView) {
            notebookDetailView.showProgressAndBlockScreen(progressMode)
        }
    }

    inner class HideDeleteButtonCommand : ViewCommand<NotebookDetailView>("hideDeleteButton", AddToEndSingleStrategy::class.java) {
        override fun apply(notebookDetailView: NotebookDetailView) {
            notebookDetailView.hideDeleteButton()
        }
    }

    inner class DispatchDeleteButtonCommand : ViewCommand<NotebookDetailView>("dispatchDeleteButton", AddToEndSingleStrategy::class.java) {
        override fun apply(notebookDetailView: NotebookDetailView) {
            notebookDetailView.dispatchDeleteButton()
        }
    }

    inner class ShowDeleteConfirmDialogIfElementsNotBlockedCommand : ViewCommand<NotebookDetailView>("showDeleteConfirmDialogIfElementsNotBlocked", OneExecutionStateStrategy::class.java) {
        override fun apply(notebookDetailView: NotebookDetailView) {
            notebookDetailView.showDeleteConfirmDialogIfElementsNotBlocked()
        }
    }

    /**
     * Holds all six drawing arguments. Because it is kept under AddToEndSingleStrategy, each
     * attach redraws from the latest set.
     */
    inner class ProvideDrawBuilderCommand(
        val updatingPassenger: PersonData?, val airlines: ArrayList<BonusCardAirlineBean>,
        val isShowAddButtonPassport: Boolean, val isShowAddFields: Boolean, val isShowAlertMessage: Boolean, val currentPassportId: String?
    ) : ViewCommand<NotebookDetailView>("provideDrawBuilder", AddToEndSingleStrategy::class.java) {
        override fun apply(notebookDetailView: NotebookDetailView) {
            notebookDetailView.provideDrawBuilder(
                updatingPassenger, airlines, isShowAddButtonPassport, isShowAddFields,
                isShowAlertMessage, currentPassportId)
        }
    }

    inner class ProvidePersonParamListCommand : ViewCommand<NotebookDetailView>("providePersonParamList", AddToEndSingleStrategy::class.java) {
        override fun apply(notebookDetailView: NotebookDetailView) {
            notebookDetailView.providePersonParamList()
        }
    }

    inner class UpdateListItemsCommand : ViewCommand<NotebookDetailView>("updateListItems", AddToEndSingleStrategy::class.java) {
        override fun apply(notebookDetailView: NotebookDetailView) {
            notebookDetailView.updateListItems()
        }
    }

    /**
     * Stores the last requested itemPosition for replay on every attach.
     */
    inner class ScrollToPositionCommand(val itemPosition: Int) : ViewCommand<NotebookDetailView>("scrollToPosition", AddToEndSingleStrategy::class.java) {
        override fun apply(notebookDetailView: NotebookDetailView) {
            notebookDetailView.scrollToPosition(itemPosition)
        }
    }

    /**
     * Carries the passenger and the new-passenger flag to one view, then is removed.
     */
    inner class SetCancelResultCommand(val updatingPassenger: PersonData?, val isNewPassenger: Boolean) : ViewCommand<NotebookDetailView>("setCancelResult", OneExecutionStateStrategy::class.java) {
        override fun apply(notebookDetailView: NotebookDetailView) {
            notebookDetailView.setCancelResult(updatingPassenger, isNewPassenger)
        }
    }

    inner class ShowActionWarningDialogCommand : ViewCommand<NotebookDetailView>("showActionWarningDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(notebookDetailView: NotebookDetailView) {
            notebookDetailView.showActionWarningDialog()
        }
    }

    inner class ScanDocumentWithRegulaCommand : ViewCommand<NotebookDetailView>("scanDocumentWithRegula", OneExecutionStateStrategy::class.java) {
        override fun apply(notebookDetailView: NotebookDetailView) {
            notebookDetailView.scanDocumentWithRegula()
        }
    }

    /**
     * One-execution, so at most one view performs the back navigation for each call.
     */
    inner class GoBackCommand : ViewCommand<NotebookDetailView>("goBack", OneExecutionStateStrategy::class.java) {
        override fun apply(notebookDetailView: NotebookDetailView) {
            notebookDetailView.goBack()
        }
    }

    /**
     * Kept queued so that a view attaching after the screen was unblocked also ends up unblocked,
     * as long as this was called after the last show.
     */
    inner class RemoveProgressAndUnblockScreenCommand : ViewCommand<NotebookDetailView>("removeProgressAndUnblockScreen", AddToEndSingleStrategy::class.java) {
        override fun apply(notebookDetailView: NotebookDetailView) {
            notebookDetailView.removeProgressAndUnblockScreen()
        }
    }

    inner class ShowScanDialogCommand : ViewCommand<NotebookDetailView>("showScanDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(notebookDetailView: NotebookDetailView) {
            notebookDetailView.showScanDialog()
        }
    }

    inner class ShowProgressCommand : ViewCommand<NotebookDetailView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(notebookDetailView: NotebookDetailView) {
            notebookDetailView.showProgress()
        }
    }

    inner class UpdateAirlinesCommand : ViewCommand<NotebookDetailView>("updateAirlines", OneExecutionStateStrategy::class.java) {
        override fun apply(notebookDetailView: NotebookDetailView) {
            notebookDetailView.updateAirlines()
        }
    }

    /**
     * Stores the message resource id so the one-time dialog shows the same text on replay.
     */
    inner class ShowDataErrorDialogAndUnblockScreenCommand(val messageResId: Int) : ViewCommand<NotebookDetailView>("showDataErrorDialogAndUnblockScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(notebookDetailView: NotebookDetailView) {
            notebookDetailView.showDataErrorDialogAndUnblockScreen(messageResId)
        }
    }

    inner class ShowCreateInternetErrorDialogAndUnblockScreenCommand : ViewCommand<NotebookDetailView>("showCreateInternetErrorDialogAndUnblockScreen", AddToEndSingleStrategy::class.java) {
        override fun apply(notebookDetailView: NotebookDetailView) {
            notebookDetailView.showCreateInternetErrorDialogAndUnblockScreen()
        }
    }

    /**
     * Kept queued with no arguments, so the same save error dialog is shown again on each attach.
     */
    inner class ShowSaveInternetErrorDialogAndUnblockScreenCommand : ViewCommand<NotebookDetailView>("showSaveInternetErrorDialogAndUnblockScreen", AddToEndSingleStrategy::class.java) {
        override fun apply(notebookDetailView: NotebookDetailView) {
            notebookDetailView.showSaveInternetErrorDialogAndUnblockScreen()
        }
    }

    /**
     * Same replay rule as the create and save error commands: it is kept queued and reapplied on
     * each attach.
     */
    inner class ShowDeleteInternetErrorDialogAndUnblockScreenCommand : ViewCommand<NotebookDetailView>("showDeleteInternetErrorDialogAndUnblockScreen", AddToEndSingleStrategy::class.java) {
        override fun apply(notebookDetailView: NotebookDetailView) {
            notebookDetailView.showDeleteInternetErrorDialogAndUnblockScreen()
        }
    }
}
