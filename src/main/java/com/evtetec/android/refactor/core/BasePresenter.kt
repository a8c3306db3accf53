/*
 * Ties Rx subscriptions to the presenter's lifetime. Every way of adding a subscription feeds one
 * CompositeDisposable, and onDestroy clears it before the superclass teardown.
 */
package com.evtetec.android.refactor.core

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.MvpView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BasePresenter<V : MvpView> : MvpPresenter<V>() {

    private val disposables = CompositeDisposable()

    protected fun unsubscribeOnDestroy(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * The member and this extension would compile to the same JVM signature taking a Disposable,
     * so the extension needs a distinct JVM name.
     */
    @JvmName("unsubscribeOnDestroyExtension")
    protected fun Disposable.unsubscribeOnDestroy() = unsubscribeOnDestroy(this)

    protected fun Disposable.addToLifecycle() {
        disposables.add(this)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
