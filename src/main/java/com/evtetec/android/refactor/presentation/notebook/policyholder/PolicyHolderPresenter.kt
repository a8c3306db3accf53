/*
 * Holds the policy holder being edited and drives PolicyHolderAc through its view state. init
 * stores the starting person. onInitView asks the view to create its item builder, then its list,
 * then a refresh. Each edit replaces the stored person. On save, PersonUtils validates the person:
 * a result of -1 returns the person to the caller, and any other value is shown as a message.
 */
package com.evtetec.android.refactor.presentation.notebook.policyholder

import com.evtetec.android.main.person.PersonUtils
import com.evtetec.android.refactor.core.BasePresenter
import com.evtetec.android.refactor.model.passenger.PassportData
import com.evtetec.android.refactor.model.passenger.PersonData
import com.evtetec.android.refactor.presentation.notebook.policyholder.data.PolicyHolderInitParams
import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject

/**
 * Presenter for PolicyHolderAc
 */
@InjectViewState
class PolicyHolderPresenter @Inject constructor() : BasePresenter<PolicyHolderView>() {

    private var policyHolder: PersonData? = null

    fun init(initParams: PolicyHolderInitParams) {
        this.policyHolder = initParams.policyHolder
    }

    fun onInitView() {
        viewState.provideDrawBuilder(policyHolder)
        viewState.providePersonParamList()
        viewState.updateListItems()
    }

    /**
     * The person from the list always replaces the stored one. The view is refreshed only on
     * request.
     */
    fun onUpdatePerson(person: PersonData, needRefreshList: Boolean) {
        this.policyHolder = person
        if (needRefreshList) {
            viewState.updateListItems()
        }
    }

    fun onSaveBtnClick() {
        val message = PersonUtils.isPersonValidForPolicyHolder(policyHolder)
        // A result of -1 means the person passed validation. Any other value goes to showMessage.
        if (message != -1) {
            viewState.showMessage(message)
        } else {
            viewState.returnResult(policyHolder)
        }
    }

    private fun setPassport(passportData: PassportData) {
        val passportsList = ArrayList<PassportData?>()
        passportsList.add(passportData)
        policyHolder!!.passportsList = passportsList
    }
}
