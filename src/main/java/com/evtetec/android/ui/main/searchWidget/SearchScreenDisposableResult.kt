/*
 * Provides a DisposableEffectResult whose dispose does nothing, so disposing the effect releases
 * nothing.
 */
package com.evtetec.android.ui.main.searchWidget

import androidx.compose.runtime.DisposableEffectResult

class SearchScreenDisposableResult: DisposableEffectResult {
    override fun dispose() {}
}
