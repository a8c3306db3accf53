/*
 * Declares the operations the presenter can ask of the fare-family screen: adding header text
 * views, configuring the pager, showing a fare's info dialog and reporting a selected card.
 */
package com.evtetec.android.main.flights.fareFamilies.recyclerViewFragment

import android.widget.TextView
import com.evtetec.android.main.flights.fareFamilies.models.FareFamiliesRecycleShowModel
import com.arellomobile.mvp.MvpView

interface IRecyclerViewFragmentView: MvpView {

    fun addHeaderTvToContainer(header: TextView)

    fun setRecyclerViewParams()
    fun showFareInfoDialog(
        header: String,
        text: String,
        isCurrentFare: Boolean,
        whenClosed: (Boolean) -> Unit = {}
    )
    fun onItemSelected(position: Int, item: FareFamiliesRecycleShowModel)

}
