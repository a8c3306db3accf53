package com.evtetec.android.main.flights.fareFamilies.recyclerViewFragment.fareFamilyRecyclerViewAdapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

class MatchHeightLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    /**
     * Kept across layout passes and never reduced, so the shared height can only grow.
     */
    private var maxHeight = 0

    // Measures every item and gives all of them the height of the tallest one
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (state.itemCount == 0) {
            super.onLayoutChildren(recycler, state)
            return
        }
        // Every adapter item is fetched and measured, not only the visible ones.
        for (i in 0 until state.itemCount) {
            val view = recycler.getViewForPosition(i)
            measureChildWithMargins(view, 0, 0)
            maxHeight = max(maxHeight, view.measuredHeight)
        }

        for (i in 0 until state.itemCount) {
            val view = recycler.getViewForPosition(i)
            // The fixed height takes effect when super lays out the children below.
            view.layoutParams = view.layoutParams.apply {
                height = maxHeight
            }
            recycler.recycleView(view)
        }

        // An empty adapter is laid out by super before the early return.
        super.onLayoutChildren(recycler, state)
    }
}
