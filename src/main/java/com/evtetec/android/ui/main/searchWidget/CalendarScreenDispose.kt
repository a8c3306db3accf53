/*
 * Implements DisposableEffectResult with a dispose method that runs no cleanup.
 */
package com.evtetec.android.ui.main.searchWidget

import androidx.compose.runtime.DisposableEffectResult

class CalendarScreenDispose : DisposableEffectResult {
    override fun dispose() {
    }
}
