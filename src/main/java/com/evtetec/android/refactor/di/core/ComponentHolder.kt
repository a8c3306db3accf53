/*
 * Caches one component per companion class, counted by references. Each getOrCreate raises the
 * count, and each destroyIfNeeded lowers it. Both are @Synchronized, so counting and creation
 * happen as one step.
 */
package com.evtetec.android.refactor.di.core

import java.util.concurrent.ConcurrentHashMap

/**
 * Холдер, в котором хранится экземпляр дагер-компонента
 */
object ComponentHolder {

    private val linkCounter = ConcurrentHashMap<Int, Int>()
    private val components = ConcurrentHashMap<Int, Any>()

    @Synchronized
    fun <C> getOrCreate(companion: ComponentCompanion<C>): C {
        // The key is the companion's class hash code, so instances of one companion class share a
        // single entry.
        val hashCode = companion::class.hashCode()
        var counter = linkCounter[hashCode] ?: 0
        linkCounter[hashCode] = ++counter

        @Suppress("UNCHECKED_CAST")
        return components[hashCode] as? C ?: run {
            companion.createComponent().apply {
                components.putIfAbsent(hashCode, this as Any)
            }
        }
    }

    @Synchronized
    fun <C> destroyIfNeeded(companion: ComponentCompanion<C>) {
        val hashCode = companion::class.hashCode()
        var counter = linkCounter[hashCode] ?: 0
        counter = (counter - 1).coerceAtLeast(0)
        linkCounter[hashCode] = counter

        // Example: two get calls give a count of 2, so the first finish keeps the component and
        // the second removes it.
        if (counter == 0) {
            components.remove(hashCode)
        }
    }
}
