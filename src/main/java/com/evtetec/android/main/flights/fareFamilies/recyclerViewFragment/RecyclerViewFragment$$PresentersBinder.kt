/*
 * Tells the MVP library that RecyclerViewFragment has exactly one presenter field, named
 * presenter, and how to create and assign it.
 */
package com.evtetec.android.main.flights.fareFamilies.recyclerViewFragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `RecyclerViewFragment$$PresentersBinder` : PresenterBinder<RecyclerViewFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<RecyclerViewFragment>> =
        mutableListOf<PresenterField<RecyclerViewFragment>>(presenterBinder())

    /**
     * PresenterType.LOCAL with a null tag ties the presenter to this fragment's own delegate.
     * providePresenter builds a new RecyclerViewFragmentPresenter with no arguments, and bind
     * writes it into the lateinit field, which must happen before onViewCreated reads it.
     */
    inner class presenterBinder : PresenterField<RecyclerViewFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        RecyclerViewFragmentPresenter::class.java
    ) {
        override fun bind(target: RecyclerViewFragment, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as RecyclerViewFragmentPresenter
        }

        override fun providePresenter(delegateTag: RecyclerViewFragment): MvpPresenter<*> =
            RecyclerViewFragmentPresenter()
    }
}
