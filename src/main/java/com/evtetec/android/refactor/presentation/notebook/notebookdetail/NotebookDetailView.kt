/*
 * Declares the screen contract a presenter uses to drive the passenger detail form. It covers
 * loading and saving a PersonData through a Bundle, blocking the screen with progress, the delete
 * button, dialogs, drawing the field list and returning a result. Under Moxy each call passes
 * through the matching state class, and each method's strategy decides whether a view that
 * attaches later gets the call replayed. The interface-level OneExecutionStateStrategy is the
 * default, and methods marked AddToEndSingleStrategy override it.
 */
package com.evtetec.android.refactor.presentation.notebook.notebookdetail

import android.os.Bundle
import com.evtetec.android.basepages.ProgressMode
import com.evtetec.android.main.account.beans.BonusCardAirlineBean
import com.evtetec.android.refactor.model.passenger.PersonData
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface NotebookDetailView : MvpView {

    fun providePassenger(savedInstanceState: Bundle?)

    fun savePassenger(outState: Bundle?, updatingPassenger: PersonData?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setToolbarTitle(titleRes: Int)


    fun hideKeyboard()

    fun showToastMessage(messageId: Int)

    fun savePassengerDataIfElementsNotBlocked()

    fun sendResultBack(updatingPassenger: PersonData?, isNewPassenger: Boolean)

    /**
     * This overload carries only an id, where the other carries the whole PersonData. The state
     * class stores the two as separate command classes even though both use the tag
     * sendResultBack.
     */
    fun sendResultBack(passengerId: String?, isNewPassenger: Boolean)


    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProgressAndBlockScreen(progressMode: ProgressMode)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideDeleteButton()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun dispatchDeleteButton()

    fun showDeleteConfirmDialogIfElementsNotBlocked()

    /**
     * With AddToEndSingleStrategy only the latest arguments stay queued, so a newly attached view
     * rebuilds its form from the last passenger, airlines and flags given here.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun provideDrawBuilder(updatingPassenger: PersonData?, airlines: ArrayList<BonusCardAirlineBean>, isShowAddButtonPassport: Boolean, isShowAddFields: Boolean, isShowAlertMessage: Boolean, currentPassportId: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun providePersonParamList()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateListItems()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun scrollToPosition(itemPosition: Int)

    fun setCancelResult(updatingPassenger: PersonData?, isNewPassenger: Boolean)



    fun showActionWarningDialog()

    fun scanDocumentWithRegula()

    fun goBack()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun removeProgressAndUnblockScreen()

    fun showScanDialog()

    fun showProgress()

    fun updateAirlines()

    fun showDataErrorDialogAndUnblockScreen(messageResId: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCreateInternetErrorDialogAndUnblockScreen()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSaveInternetErrorDialogAndUnblockScreen()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDeleteInternetErrorDialogAndUnblockScreen()

}
