/*
 * Links FilterAirComapanyFragment's airCompanyPresenter field to Moxy. It describes that single
 * field as a LOCAL presenter of type FilterAirCompanyPresenter. providePresenter obtains an
 * instance through the fragment's provideAirCompanyFiltersPresenter, and bind writes the instance
 * Moxy supplies back into the field.
 */
package com.evtetec.android.refactor.presentation.filters.avia.aircompanies

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FilterAirComapanyFragment$$PresentersBinder` :
        PresenterBinder<com.evtetec.android.refactor.presentation.filters.avia.aircompanies.FilterAirComapanyFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<com.evtetec.android.refactor.presentation.filters.avia.aircompanies.FilterAirComapanyFragment>> {
        // A capacity of 1 matches the single presenter field added below.
        val presenters = ArrayList<PresenterField<com.evtetec.android.refactor.presentation.filters.avia.aircompanies.FilterAirComapanyFragment>>(1)
        presenters.add(airCompanyPresenterBinder())
        return presenters
    }
    /**
     * The arguments give the field name, a LOCAL type with no explicit tag, and the presenter
     * class Moxy should expect for this field.
     */
    inner class airCompanyPresenterBinder : PresenterField<com.evtetec.android.refactor.presentation.filters.avia.aircompanies.FilterAirComapanyFragment>(
        "airCompanyPresenter",
        PresenterType.LOCAL,
        null,
        com.evtetec.android.refactor.presentation.filters.avia.aircompanies.FilterAirCompanyPresenter::class.java
    ) {
        override fun bind(
            target: com.evtetec.android.refactor.presentation.filters.avia.aircompanies.FilterAirComapanyFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because the instance comes from providePresenter, which returns the
            // fragment's FilterAirCompanyPresenter.
            target.airCompanyPresenter =
                    presenter as com.evtetec.android.refactor.presentation.filters.avia.aircompanies.FilterAirCompanyPresenter
        }

        override fun providePresenter(target: com.evtetec.android.refactor.presentation.filters.avia.aircompanies.FilterAirComapanyFragment): MvpPresenter<*> {
            // Delegates to the fragment's @ProvidePresenter method, so the instance comes from its
            // DI graph.
            return target.provideAirCompanyFiltersPresenter()
        }
    }
}
