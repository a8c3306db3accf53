/*
 * A NestedScrollView that ignores null focus and passes focus requests to the base class only when
 * the focused view sits inside this view's own hierarchy.
 */
package com.evtetec.android.refactor.presentation.filters.avia.main

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView

class CustomNestedScrollView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {
	override fun requestChildFocus(child: View, focused: View?) {
		if (focused == null) return
		if (isViewDescendantOf(focused, this)) {
			super.requestChildFocus(child, focused)
		}
	}

	/**
	 * Climbs parent links recursively until it meets the given parent (true) or reaches a parent
	 * that is not a ViewGroup (false).
	 */
	private fun isViewDescendantOf(child: View, parent: View): Boolean {
		return when {
			child === parent -> true
			child.parent is ViewGroup -> isViewDescendantOf(
				child.parent as ViewGroup,
				parent
			)
			else -> false
		}
	}
}
