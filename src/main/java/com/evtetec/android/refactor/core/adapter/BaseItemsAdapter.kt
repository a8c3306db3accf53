/*
 * Gives RecyclerView adapters a list update that diffs old and new items with the subclass's
 * callback. It then replaces the backing list and dispatches only the changed positions.
 */
package com.evtetec.android.refactor.core.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class BaseItemsAdapter<T, VH : RecyclerView.ViewHolder>(protected val items: MutableList<T>) :
        RecyclerView.Adapter<VH>() {

    fun updateItems(newItems: List<T>) {
        // The diff is computed before the list is cleared, because the callback receives the live
        // items list.
        val result = DiffUtil.calculateDiff(getDiffCallback(items, newItems))
        items.clear()
        items.addAll(newItems)
        result.dispatchUpdatesTo(this)
    }

    abstract fun getDiffCallback(oldItems: List<T>, newItems: List<T>): DiffUtil.Callback
}
