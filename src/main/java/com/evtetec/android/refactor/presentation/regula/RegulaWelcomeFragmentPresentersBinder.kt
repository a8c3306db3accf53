/*
 * Connects RegulaWelcomeFragment's @InjectPresenter field to Moxy. Moxy asks getPresenterFields
 * for the field descriptors, creates the presenter through providePresenter, and stores it through
 * bind.
 */
package com.evtetec.android.refactor.presentation.regula

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `RegulaWelcomeFragment$$PresentersBinder`
    : PresenterBinder<RegulaWelcomeFragment>() {
    // Describes the field named "presenter" as LOCAL with a null tag, so the presenter is kept for
    // this fragment's own lifecycle.
    inner class presenterBinder
        : PresenterField<RegulaWelcomeFragment>("presenter",
        PresenterType.LOCAL,
        null,
        RegulaWelcomePresenter::class.java) {
        override fun bind(target: RegulaWelcomeFragment, presenter: MvpPresenter<*>) {
            // Assigns the presenter to the fragment's lateinit field, and the cast fails if any
            // other presenter type is passed.
            target.presenter = presenter as RegulaWelcomePresenter
        }

        override fun providePresenter(target: RegulaWelcomeFragment): MvpPresenter<*> {
            // Delegates creation to the fragment's @ProvidePresenter method, which takes the
            // instance from the DI graph.
            return target.provideRegulaWelcomePresenter()
        }

    }

    override fun getPresenterFields(): List<PresenterField<RegulaWelcomeFragment>> {
        return arrayListOf(presenterBinder())
    }
}
