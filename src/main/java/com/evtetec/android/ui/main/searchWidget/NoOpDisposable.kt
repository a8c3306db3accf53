/*
 * A disposable effect result whose dispose call does nothing at all.
 */
package com.evtetec.android.ui.main.searchWidget

import androidx.compose.runtime.DisposableEffectResult

private class NoOpDisposable : DisposableEffectResult {
    override fun dispose() = Unit
}
