/*
 * Generic RecyclerView adapter base that keeps its items in a subclass-supplied AsyncListDiffer:
 * reading list gives the differ's current list, and assigning it submits a new one for diffing.
 * Subclasses create holders that must implement Binder.
 */
package com.evtetec.android.ui.base

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  protected var onItemClickListener: ((item: T) -> Unit)? = null
  protected abstract val differ: AsyncListDiffer<T>

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    getViewHolder(parent, viewType)

  @Suppress("UNCHECKED_CAST")
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Out-of-range positions are skipped, and a holder that does not implement Binder makes the
    // cast throw.
    if (position in list.indices) {
      (holder as Binder<T>).bind(list[position])
    }
  }

  override fun getItemCount(): Int = list.size

  var list: List<T>
    get() = differ.currentList
    set(value) = differ.submitList(value)

  fun setItemClickListener(listener: (item: T) -> Unit) {
    onItemClickListener = listener
  }

  abstract fun getViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder

  interface Binder<T> {
    fun bind(item: T)
  }

}
