/*
 * Fragment version of the lazy graph setup. createGraph runs on the first access to graph, and
 * init runs once before use.
 */
package com.evtetec.android.refactor.core.moxy.fragment

import com.evtetec.android.refactor.di.core.BaseGraph

abstract class BaseDIMoxyFragment<G : BaseGraph<*>> : DialogsMoxyFragment() {

    private val uninitializedGraph: G by lazy { createGraph() }

    val graph: G by lazy { uninitializedGraph.apply { init() } }

    abstract fun createGraph(): G

}
