/*
 * Tells Moxy about FilterMainFragment's one presenter field. It assigns the presenter Moxy gives
 * it to the fragment's presenter property. New instances come from the fragment's
 * provideFilterMainPresenter.
 */
package com.evtetec.android.refactor.presentation.filters.avia.main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FilterMainFragment$$PresentersBinder` : PresenterBinder<FilterMainFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<FilterMainFragment>> {
        val fields = ArrayList<PresenterField<FilterMainFragment>>(1)
        fields.add(presenterBinder())
        return fields
    }

    /**
     * Declares field "presenter" as LOCAL with a null tag, typed FilterMainPresenter.
     */
    inner class presenterBinder: PresenterField<FilterMainFragment>("presenter", PresenterType.LOCAL, null, FilterMainPresenter::class.java) {
        override fun bind(target: FilterMainFragment, presenter: MvpPresenter<*>) {
            // Cast is unchecked against the declared class; anything else throws
            // ClassCastException.
            target.presenter = presenter as FilterMainPresenter
        }

        override fun providePresenter(target: FilterMainFragment): MvpPresenter<*> {
            return target.provideFilterMainPresenter()
        }
    }

}
