/*
 * Tells Moxy how to create and attach the container screen's presenter through one LOCAL presenter
 * field named "presenter" that has no tag.
 */
package com.evtetec.android.refactor.presentation.filters.avia.container

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FilterContainerActivity$$PresentersBinder` : PresenterBinder<FilterContainerActivity>() {
    override fun getPresenterFields():
            MutableList<PresenterField<FilterContainerActivity>> {
        val list = ArrayList<PresenterField<FilterContainerActivity>>(1)
        list.add(this.presenterBinder())
        return list
    }

    /**
     * providePresenter defers to the activity's own providePresenter, and bind stores the result
     * in the activity's presenter field; the cast fails if a presenter of another type arrives.
     */
    inner class presenterBinder : PresenterField<FilterContainerActivity>("presenter", PresenterType.LOCAL, null as String?, FilterContainerPresenter::class.java) {
        override fun bind(target: FilterContainerActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as FilterContainerPresenter
        }

        override fun providePresenter(delegateTarget: FilterContainerActivity): MvpPresenter<*> {
            return delegateTarget.providePresenter() as MvpPresenter<*>
        }
    }
}
