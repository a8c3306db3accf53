/*
 * Moxy presenter binder for NotebookDetailsActivity, with a single presenter field: tag
 * "presenter", LOCAL type, no presenter id. Moxy gets the instance through providePresenter, which
 * defers to the activity's provideNotebookDetailPresenter, and bind writes it back into the
 * activity's presenter property.
 */
package com.evtetec.android.refactor.presentation.notebook.detail

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `NotebookDetailsActivity$$PresentersBinder` : PresenterBinder<NotebookDetailsActivity>() {

    override fun getPresenterFields(): List<PresenterField<NotebookDetailsActivity>> {
        val presenters: ArrayList<PresenterField<NotebookDetailsActivity>> = ArrayList(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<NotebookDetailsActivity>(
        "presenter", PresenterType.LOCAL, null, NotebookDetailPresenter::class.java
    ) {
        override fun bind(
            notebookDetailsActivity: NotebookDetailsActivity,
            mvpPresenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if Moxy passes any presenter type other than
            // NotebookDetailPresenter.
            notebookDetailsActivity.presenter = mvpPresenter as NotebookDetailPresenter
        }

        override fun providePresenter(notebookDetailsActivity: NotebookDetailsActivity): MvpPresenter<*> {
            return notebookDetailsActivity.provideNotebookDetailPresenter()
        }
    }
}
