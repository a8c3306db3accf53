/*
 * Disposal result that removes the given observer from the owner's lifecycle, so it stops getting
 * lifecycle events once Compose disposes the effect.
 */
package com.evtetec.android.ui.main.searchWidget

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class SearchRouteOnDispose(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
