package com.evtetec.core.utils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding

/**
 * Edge-to-edge helpers: each adds a system bar inset to the view's own padding or margin.
 */
object ViewExt {

    @JvmStatic
    fun applyBottomInsetToPadding(view: View) = view.applyBottomInsetToPadding()

    @JvmStatic
    fun applyTopInsetToMargin(view: View) = view.applyTopInsetToMargin()

    /**
     * The status bar inset is added to the top padding the view had at this call.
     */
    @JvmStatic
    fun applyStatusBarInsetToPadding(view: View) {
        val top = view.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            v.updatePadding(top = top + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }
}

/**
 * The navigation bar inset is added to the bottom padding the view had at this call.
 */
fun View.applyBottomInsetToPadding() {
    val bottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        view.updatePadding(bottom = bottom + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/**
 * The status bar inset is added to the top margin the view had at this call.
 */
fun View.applyTopInsetToMargin() {
    val top = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = top + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        }
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
