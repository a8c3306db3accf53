/*
 * Runs fragment setup in a fixed order: onCreate loads extras, then onViewCreated creates the
 * toolbar, calls the abstract onInitView, and updates the views from their source. Subclasses fill
 * in these hooks instead of overriding the lifecycle methods.
 */
package com.evtetec.android.refactor.core.moxy.fragment

import android.os.Bundle
import android.view.View
import com.evtetec.android.common.views.PseudoToolBar

abstract class  LifeCycleMoxyFragment : BaseMoxyFragment() {

    var toolBar: PseudoToolBar? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadDataFromExtras()
    }

    protected open fun loadDataFromExtras() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        toolBar = onInitToolbar(view)
        onInitView(view)
        updateViewFromSource()
    }

    open fun onInitToolbar(view: View): PseudoToolBar? = null

    abstract fun onInitView(view: View)

    protected open fun updateViewFromSource() {}
}
