package com.evtetec.android.refactor.di.core

/**
3. method @init нужно вызывать в фрагменте, либо в активити там, где "живет" этот граф
4. method @onFeatureFinish нужно вызывать в фрагменте, либо в активити там, где "живет" этот граф
 */

abstract class BaseGraph<C>(private val companion: ComponentCompanion<C>) {

    abstract fun inject(component: C)

    /**
     * Each init() adds one reference in ComponentHolder; pair it with onFeatureFinish(), or the
     * component stays cached.
     */
    fun init() {
        inject(companion.get())
    }

    fun onFeatureFinish() {
        companion.onFeatureFinish()
    }
}
