/*
 * Moxy binder that declares one local presenter field on PolicyHolderAc, named "presenter" and
 * typed PolicyHolderPresenter. When Moxy needs an instance, providePresenter delegates to the
 * activity's provideNotebookDetailPresenter. bind then writes that instance into the activity's
 * field.
 */
package com.evtetec.android.refactor.presentation.notebook.policyholder

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Binder for PolicyHolderAc
 */
class `PolicyHolderAc$$PresentersBinder` : PresenterBinder<PolicyHolderAc>() {

    inner class presenterBinder : PresenterField<PolicyHolderAc>("presenter", PresenterType.LOCAL, null, PolicyHolderPresenter::class.java) {
        override fun bind(target: PolicyHolderAc, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands over a presenter of another type.
            target.presenter = presenter as PolicyHolderPresenter
        }

        override fun providePresenter(delegateProvider: PolicyHolderAc): MvpPresenter<*> {
            return delegateProvider.provideNotebookDetailPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<PolicyHolderAc>> {
        // Sized for the single presenter field this activity declares.
        val keysArray = ArrayList<PresenterField<PolicyHolderAc>>(1)
        keysArray.add(presenterBinder())
        return keysArray
    }
}
