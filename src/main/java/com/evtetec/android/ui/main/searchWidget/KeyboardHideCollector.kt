package com.evtetec.android.ui.main.searchWidget

import androidx.compose.ui.platform.SoftwareKeyboardController

// Hides the software keyboard whenever the collected flag is true.
private class KeyboardHideCollector(
    private val keyboardController: SoftwareKeyboardController?
) : suspend (Boolean) -> Unit {
    /**
     * A false value is ignored; this never shows the keyboard, and a null controller makes it a
     * no-op.
     */
    override suspend fun invoke(shouldHide: Boolean) {
        if (shouldHide) keyboardController?.hide()
    }
}
