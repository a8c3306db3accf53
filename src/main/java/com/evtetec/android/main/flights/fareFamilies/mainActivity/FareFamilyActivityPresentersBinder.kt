/*
 * Tells Moxy how to fill FareFamilyActivity's presenter field: one LOCAL field named "presenter",
 * with no tag, of type FareFamilyActivityPresenter. providePresenter makes a new instance, and
 * bind casts it and stores it in target.presenter, the property the activity calls. The field name
 * and class passed to PresenterField have to match that property.
 */
package com.evtetec.android.main.flights.fareFamilies.mainActivity

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FareFamilyActivity$$PresentersBinder` : PresenterBinder<FareFamilyActivity>() {

    public override fun getPresenterFields():List<PresenterField<FareFamilyActivity>> {
        return listOf(presenterBinder())
    }

    inner class presenterBinder: PresenterField<FareFamilyActivity>("presenter", PresenterType.LOCAL, null, FareFamilyActivityPresenter::class.java) {
        override fun bind(target: FareFamilyActivity, presenterField: MvpPresenter<*>) {
            target.presenter = presenterField as FareFamilyActivityPresenter
        }

        /**
         * Builds a new presenter each time with no arguments, so it starts with empty selections
         * and no fare.
         */
        override fun providePresenter(delegateTarget: FareFamilyActivity): MvpPresenter<*> {
            return FareFamilyActivityPresenter()
        }

    }
}
