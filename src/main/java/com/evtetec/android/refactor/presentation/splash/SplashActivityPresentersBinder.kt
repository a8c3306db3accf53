/*
 * Moxy presenters binder for SplashActivity, listing its single presenter field so Moxy can create
 * and assign it. The field entry names presenter with LOCAL type and no tag, gets the instance
 * from provideSplashPresenter and writes it back into the activity's presenter property.
 */
package com.evtetec.android.refactor.presentation.splash

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SplashActivity$$PresentersBinder` : PresenterBinder<SplashActivity>(){

    override fun getPresenterFields(): MutableList<PresenterField<SplashActivity>> {
        val presenters = ArrayList<PresenterField<SplashActivity>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<SplashActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        SplashPresenter::class.java
    ) {

        override fun bind(target: SplashActivity?, presenter: MvpPresenter<*>?) {
            // The cast assumes Moxy passes back the presenter this field provided.
            target!!.presenter = presenter as SplashPresenter
        }

        override fun providePresenter(delegated: SplashActivity?): MvpPresenter<*> {
            return delegated!!.provideSplashPresenter()
        }
    }

}
