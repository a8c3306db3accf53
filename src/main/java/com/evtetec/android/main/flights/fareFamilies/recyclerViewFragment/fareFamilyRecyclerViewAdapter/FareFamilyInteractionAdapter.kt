/*
 * Turns each fare-family show model into a row model for the card list and passes the list's
 * position-based callbacks on to a higher-level listener together with the matching show model.
 * The row list is built once when the object is constructed, from showModel in the same order. The
 * two override callbacks rely on this when they look up showModel by the list position.
 */
package com.evtetec.android.main.flights.fareFamilies.recyclerViewFragment.fareFamilyRecyclerViewAdapter

import android.content.Context
import com.evtetec.android.kotlinGlobalClasses.getMarkdownBoldSpannableString
import com.evtetec.android.main.flights.fareFamilies.models.FareFamiliesRecycleShowModel

class FareFamilyInteractionAdapter(
    private val context: Context,
    private val showModel: List<FareFamiliesRecycleShowModel>,
    private val listener: Listener
) : FareFamilyRecyclerViewAdapter.Listener {

    /**
     * Row i comes from showModel[i], so a position reported by this adapter indexes showModel
     * directly.
     */
    private val recyclerViewAdapter = FareFamilyRecyclerViewAdapter(
        getRecyclerAdapterModelList(), this
    )

    fun getFareFamilyAdapter() = recyclerViewAdapter

    interface Listener {
        fun onInfoIconClicked(
            position: Int,
            item: FareFamiliesRecycleShowModel,
            itemSelected: (Boolean) -> Unit
        )

        fun onItemSelected(position: Int, item: FareFamiliesRecycleShowModel)
    }

    private fun getRecyclerAdapterModelList() = showModel.map { model ->
        FareFamilyRecyclerViewAdapter.Model(
            header = model.name,
            description = getDescriptionFromShortText(model),
            price = model.price,
            showInfoIcon = model.shouldShowInfoIcon
        )
    }

    // Falls back to the baggage description of the first leg when there is no short text
    private fun getDescriptionFromShortText(model: FareFamiliesRecycleShowModel) =
        model.shortText?.getMarkdownBoldSpannableString() ?: model.direction.legs
            .takeIf { it.isNotEmpty() }
            ?.let { it[0].baggage.getDescriptionTextResource(context) }
            ?: ""

    override fun onRecyclerViewItemSelected(position: Int) {
        listener.onItemSelected(position, showModel[position])
    }

    override fun onRecyclerViewInfoClicked(position: Int, itemSelected: (Boolean) -> Unit) {
        // The itemSelected callback is passed on unchanged, and invoking it with true makes the
        // list select the card at this position.
        listener.onInfoIconClicked(position, showModel[position], itemSelected)
    }
}
