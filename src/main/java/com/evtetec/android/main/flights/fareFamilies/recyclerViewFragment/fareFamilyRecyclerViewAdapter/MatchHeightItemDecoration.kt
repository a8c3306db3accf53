/*
 * Makes every visible child as tall as the tallest child measured so far, and it checks this on
 * each draw pass. maxHeight is kept across passes and only grows, so items never shrink. A new
 * layoutParams height is set only on children whose height differs, which requests another layout.
 */
package com.evtetec.android.main.flights.fareFamilies.recyclerViewFragment.fareFamilyRecyclerViewAdapter

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

class MatchHeightItemDecoration : RecyclerView.ItemDecoration() {

    private var maxHeight = 0

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            maxHeight = max(maxHeight, view.measuredHeight)
        }

        for (i in 0 until parent.childCount) {
            if (parent.getChildAt(i).layoutParams.height != maxHeight) {
                parent.getChildAt(i).layoutParams = parent.getChildAt(i).layoutParams.apply {
                    height = maxHeight
                }
            }
        }
    }
}
