/*
 * Ties a component factory to ComponentHolder's shared, reference-counted cache.
 */
package com.evtetec.android.refactor.di.core

abstract class ComponentCompanion<C> {

    abstract fun createComponent(): C

    fun get(): C {
        return ComponentHolder.getOrCreate(this)
    }

    fun onFeatureFinish() {
        ComponentHolder.destroyIfNeeded(this)
    }
}
