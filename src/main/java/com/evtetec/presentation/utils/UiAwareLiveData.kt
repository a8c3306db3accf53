/*
 * Sets isRedelivered when the same value reaches an observer while the owner's lifecycle is
 * CREATED or STARTED, so observers can ignore replays. previousValue is shared by all observers of
 * this instance.
 */
package com.evtetec.presentation.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData wrapper that marks the last value as redelivered when it is dispatched again on resume.
 */
class UiAwareLiveData<T : UiAwareModel> : MutableLiveData<T>() {

    private var previousValue: T? = null

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer { value ->
            value.isRedelivered = false

            val lifecycleState = owner.lifecycle.currentState
            val isOnResumeAfterPause = lifecycleState == Lifecycle.State.CREATED ||
                lifecycleState == Lifecycle.State.STARTED

            // The comparison uses equals, so a model with default equality matches only the very
            // same instance.
            if (previousValue == value && isOnResumeAfterPause) {
                value.isRedelivered = true
            }

            observer.onChanged(value)

            previousValue = value
        })
    }
}
