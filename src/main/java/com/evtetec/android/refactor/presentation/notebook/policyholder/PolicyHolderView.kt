/*
 * Declares the commands a policy holder presenter sends to its screen, from passing a person's
 * data and refreshing the list to starting a scan and returning the result. The class-level
 * strategy makes each command one-shot.
 */
package com.evtetec.android.refactor.presentation.notebook.policyholder

import com.evtetec.android.refactor.model.passenger.PersonData
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface PolicyHolderView: MvpView {

    fun provideDrawBuilder(policyHolder: PersonData?)
    fun providePersonParamList()
    fun updateListItems()
    fun showMessage(message: Int)
    fun scanDocumentWithRegula()
    fun showProgress()
    fun showScanDialog()
    fun returnResult(policyHolder: PersonData?)
}
