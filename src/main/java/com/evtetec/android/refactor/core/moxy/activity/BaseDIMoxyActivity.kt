/*
 * Builds the subclass's dependency graph lazily. The first access to graph runs createGraph and
 * then init once, before the graph is returned.
 */
package com.evtetec.android.refactor.core.moxy.activity

import com.evtetec.android.refactor.di.core.BaseGraph

abstract class BaseDIMoxyActivity<G : BaseGraph<*>> : BlockScreenElementsMoxyActivity() {

    private val uninitializedGraph: G by lazy { createGraph() }

    val graph: G by lazy { uninitializedGraph.apply { init() } }

    abstract fun createGraph(): G

}
