/*
 * Describes the fragment's single presenter field to Moxy: its name, LOCAL type, null tag and
 * FilterAviaSortPresenter class. Moxy gets the instance through providePresenter, which calls the
 * fragment's provideFilterSortPresenter, and then writes it into the fragment field through bind.
 */
package com.evtetec.android.refactor.presentation.filters.avia.sorting

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FilterFragmentAviaSort$$PresentersBinder` :
    PresenterBinder<FilterFragmentAviaSort>() {


    override fun getPresenterFields(): MutableList<PresenterField<FilterFragmentAviaSort>> {
        // Capacity 1 matches the one presenter field that is added.
        val presenters =
            ArrayList<PresenterField<FilterFragmentAviaSort>>(1)
        presenters.add(
            aviaSortPresenterBinder()
        )
        return presenters
    }

    inner class aviaSortPresenterBinder :
        PresenterField<FilterFragmentAviaSort>(
            "aviaSortPresenter",
            PresenterType.LOCAL,
            null,
            FilterAviaSortPresenter::class.java
        ) {
        override fun bind(
            target: FilterFragmentAviaSort,
            presenter: MvpPresenter<*>
        ) {
            // The unchecked cast throws ClassCastException if a presenter of another type is
            // passed in.
            target.aviaSortPresenter = presenter as FilterAviaSortPresenter
        }

        override fun providePresenter(delegated: FilterFragmentAviaSort): MvpPresenter<*> {
            return delegated.provideFilterSortPresenter()
        }
    }
}
