/*
 * Holds the notebook detail presenter, which NotebookDetailComponent injects. The component
 * companion is handed to BaseGraph as its component source.
 */
package com.evtetec.android.refactor.presentation.notebook.notebookdetail.di

import com.evtetec.android.refactor.di.core.BaseGraph
import com.evtetec.android.refactor.presentation.notebook.detail.NotebookDetailPresenter
import javax.inject.Inject

class NotebookDetailGraph :
        BaseGraph<NotebookDetailComponent>(NotebookDetailComponent.Companion) {

    /**
     * This is lateinit, so reading it before inject has run throws.
     */
    @Inject
    lateinit var notebookDetailPresenter: NotebookDetailPresenter

    override fun inject(component: NotebookDetailComponent) {
        component.inject(graph = this)
    }
}
