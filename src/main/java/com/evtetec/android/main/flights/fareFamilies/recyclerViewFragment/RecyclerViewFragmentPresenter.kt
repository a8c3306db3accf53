/*
 * Builds the pager adapter and the header TextViews for the fare-family fragment and turns adapter
 * events into view commands. It listens to the adapter it creates and remembers the last selected
 * position. It uses that position to tell the info dialog whether the tapped card is the current
 * fare.
 */
package com.evtetec.android.main.flights.fareFamilies.recyclerViewFragment

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evtetec.android.R
import com.evtetec.android.main.flights.fareFamilies.models.FareFamiliesRecycleShowModel
import com.evtetec.android.main.flights.fareFamilies.recyclerViewFragment.fareFamilyRecyclerViewAdapter.FareFamilyInteractionAdapter
import com.evtetec.android.main.flights.fareFamilies.recyclerViewFragment.fareFamilyRecyclerViewAdapter.FareFamilyRecyclerViewAdapter
import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter

@InjectViewState
class RecyclerViewFragmentPresenter:MvpPresenter<IRecyclerViewFragmentView>(),
    FareFamilyInteractionAdapter.Listener {

    /**
     * Starts at 0, so before any selection the first card counts as the current fare.
     */
    private var currentFarePosition: Int = 0

    /**
     * Passes itself as the listener, so clicks in the adapter arrive at onItemSelected and
     * onInfoIconClicked here.
     */
    fun getRecyclerViewAdapter(
        context: Context,
        model: List<FareFamiliesRecycleShowModel>
    ):FareFamilyRecyclerViewAdapter = FareFamilyInteractionAdapter(
        context,
        model,
        this
    ).getFareFamilyAdapter()

    fun setHeaderParams(context: Context, headerSpannables: List<SpannableString>) {
        // One TextView is made per spannable and added in list order; an empty list adds no
        // headers.
        headerSpannables.forEach { headerString ->
            viewState.addHeaderTvToContainer(
                getTextFlightInfoTextView(
                    context = context, text = headerString
                )
            )
        }
    }

    private fun getTextFlightInfoTextView(
        context: Context,
        text: SpannableString
    ): TextView {
        return TextView(context).apply {
            this.text = text
            this.textSize = 14f
            // Reuses the TextView's own current typeface and sets its style to NORMAL.
            this.setTypeface(typeface, Typeface.NORMAL)
            setTextColor(ContextCompat.getColor(context, R.color.grey))
        }
    }

    override fun onItemSelected(position: Int, item: FareFamiliesRecycleShowModel) {
        currentFarePosition = position
        viewState.onItemSelected(position,item)
    }

    override fun onInfoIconClicked(
        position: Int,
        item: FareFamiliesRecycleShowModel,
        itemSelected: (Boolean) -> Unit
    ) {
        // A null fullText is passed to the dialog as an empty string.
        viewState.showFareInfoDialog(
            item.name,
            item.fullText ?: "",
            currentFarePosition == position,
            itemSelected
        )
    }

}
