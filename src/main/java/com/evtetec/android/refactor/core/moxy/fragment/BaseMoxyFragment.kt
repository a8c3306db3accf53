/*
 * Base fragment that inflates the layout from getLayoutRes and collects Rx disposables, which
 * onDestroy clears. onBackPress and onHomeButtonClick default to false for subclasses to override.
 */
package com.evtetec.android.refactor.core.moxy.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseMoxyFragment : MoxyFragment() {

    private val disposables by lazy { CompositeDisposable() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutRes(), container, false)
    }

    protected fun Disposable.addToLifecycle() {
        disposables.add(this)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    abstract fun getLayoutRes(): Int

    open fun onBackPress(): Boolean = false
    open fun onHomeButtonClick(): Boolean = false

    fun showToastDebug(message: String) {
    }
}
