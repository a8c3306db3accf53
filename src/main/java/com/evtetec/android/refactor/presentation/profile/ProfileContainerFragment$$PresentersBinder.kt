/*
 * Lets Moxy fill the fragment's presenter field. A single field description names the field
 * "presenter", marks it LOCAL with no tag and ties it to ProfileContainerPresenter. Moxy gets the
 * instance from the fragment through providePresenter, then calls bind to store it.
 */
package com.evtetec.android.refactor.presentation.profile

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ProfileContainerFragment$$PresentersBinder` : PresenterBinder<ProfileContainerFragment>() {

    inner class presenterBinder : PresenterField<ProfileContainerFragment>(
        "presenter",
        PresenterType.LOCAL, 
        null, 
        ProfileContainerPresenter::class.java
    ) {
        override fun bind(target: ProfileContainerFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ProfileContainerPresenter
        }
        
        override fun providePresenter(delegateProvider: ProfileContainerFragment): MvpPresenter<*> = delegateProvider.provideProfileContainerPresenter()

    }

    override fun getPresenterFields(): List<PresenterField<ProfileContainerFragment>> {
        
        val presenterfields = ArrayList<PresenterField<ProfileContainerFragment>>(1)
        presenterfields.add(presenterBinder())
        return presenterfields    
    }
}
