/*
 * Tells the MVP library how to create a FilterRoutePresenter for a FilterRouteFragment and how to
 * store it in the fragment's presenter field.
 */
package com.evtetec.android.refactor.presentation.filters.avia.routesettings

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FilterRouteFragment$$PresentersBinder` : PresenterBinder<FilterRouteFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<FilterRouteFragment>> {
        // Each call builds a new one-entry list, because the fragment declares one presenter
        // field.
        return mutableListOf(presenterBinder())
    }

    inner class presenterBinder : PresenterField<FilterRouteFragment>(
        "presenter", PresenterType.LOCAL, null, FilterRoutePresenter::class.java
    ) {
        override fun bind(
            target: FilterRouteFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if a presenter of another type is passed.
            target.presenter = presenter as FilterRoutePresenter
        }

        override fun providePresenter(delegateTarget: FilterRouteFragment): MvpPresenter<*> {
            // The fragment itself decides how the presenter is built.
            return delegateTarget.provideFilterRoutePresenter()
        }
    }
}
