/*
 * Supplies Moxy with the view state for NotebookDetailPresenter by creating a new
 * NotebookDetailView$$State, which records commands and forwards them to the view.
 */
package com.evtetec.android.refactor.presentation.notebook.detail

import com.evtetec.android.refactor.presentation.notebook.notebookdetail.`NotebookDetailView$$State`
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `NotebookDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `NotebookDetailView$$State`()
}
