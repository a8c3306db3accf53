package com.evtetec.android.refactor.di.core

/**
1. класс для синглтона, в конструктор которого надо передавать аргументы
2. сначала вызываем у Синглтона @initProvider и передаем коллбэк,
который возвращает экземпляр нашего Синглтона
3. затем получаем этот экземпляр, вызвав @get()
 */

abstract class SingletonWithProvider<S> {

    @Volatile
    private var reference: S? = null
    private var provider: (() -> S)? = null

    fun initProvider(provider: () -> S) {
        this.provider = provider
    }

    fun get(): S {
        // Double-checked locking: the volatile read skips the lock once built, and the second
        // check stops two threads both building.
        return reference ?: synchronized(this) {
            reference ?: provide().also { reference = it }
        }
    }

    private fun provide(): S {
        // get() before initProvider() throws IllegalStateException; once built, a later
        // initProvider() no longer changes what get() returns.
        return provider?.invoke() ?: error("SingletonWithProvider should be initialized")
    }
}
