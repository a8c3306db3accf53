/*
 * Shows a list of RouteData rows, each with its trip date and a "departure city - arrival city"
 * label, and passes a tapped row's item to the onRouteClick callback given at construction. The
 * item list is kept by BaseItemsAdapter, and getDiffCallback supplies the DiffUtil comparison
 * between an old and a new list.
 */
package com.evtetec.android.refactor.presentation.filters.avia.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.android.databinding.ItemRouteBinding
import com.evtetec.android.refactor.core.adapter.BaseItemsAdapter
import com.evtetec.android.refactor.model.filters.avia.RouteData

class RoutesAdapter(routes: MutableList<RouteData> = arrayListOf(), private val onRouteClick: (RouteData) -> Unit) :
    BaseItemsAdapter<RouteData, RoutesAdapter.RouteViewHolder>(routes) {

    /**
     * Reassigned on every onCreateViewHolder call, so it refers only to the most recently inflated
     * row.
     */
    private lateinit var binding: ItemRouteBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouteViewHolder {
        binding = ItemRouteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RouteViewHolder(binding.root)
    }

    /**
     * Counts the list held by BaseItemsAdapter, so it changes whenever that list is replaced.
     */
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RouteViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getDiffCallback(oldItems: List<RouteData>, newItems: List<RouteData>): DiffUtil.Callback =
        object : DiffUtil.Callback() {

            override fun getOldListSize(): Int = oldItems.size

            override fun getNewListSize(): Int = newItems.size

            // Every old position matches every new position, so DiffUtil decides changes by
            // content alone.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = true

            // Only arrival point, departure point and trip date are compared; other RouteData
            // fields are ignored.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldItems[oldItemPosition].arrivalPoint == newItems[newItemPosition].arrivalPoint
                        && oldItems[oldItemPosition].departurePoint == newItems[newItemPosition].departurePoint
                        && oldItems[oldItemPosition].tripDate == newItems[newItemPosition].tripDate
        }

    inner class RouteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        // Views of this holder's own row, not of the last inflated one
        private val binding = ItemRouteBinding.bind(itemView)

        fun bind(route: RouteData) {

            binding.tvRouteDate.text = route.tripDate
            // A departure city named "X" and an arrival city named "Y" give "X - Y".
            binding.tvRoute.text =
                "${route.departurePoint.city().name()} - ${route.arrivalPoint.city().name()}"
            // The position is read when the click happens, not at bind time, so the callback
            // receives the item currently at this row's position.
            itemView.setOnClickListener { onRouteClick(items[adapterPosition]) }

        }
    }
}
