/*
 * Builds view holders for the payment confirmation list, which mixes hotel rows and flight order
 * rows. It works from the view type of each row. The view passed in is wrapped by the holder of
 * the matching row type, and a type with no branch falls back to a divider holder.
 */
package com.evtetec.android.ui.payment.confirm

import android.view.View

import com.evtetec.android.R
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.DividerListItem
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalAdapter
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder
import com.evtetec.android.main.flights.commonListItems.FlightsListItemLabel
import com.evtetec.android.main.flights.commonListItems.FlightsRouteItemShortInfo
import com.evtetec.android.main.flights.makeOrder.confirm.view.FlightsConfirmListItemPolicyHolder
import com.evtetec.android.main.flights.makeOrder.confirm.view.FlightsConfirmListItemTravelInsurance

class ConfirmListAdapter : RecyclerUniversalAdapter() {
    /**
     * Receives a view already created for viewType and only chooses the holder that wraps it.
     */
    override fun onCreateViewHolderToLayout(
        viewType: Int,
        view: View
    ): RecyclerUniversalViewHolder {
        // Branches are tested top to bottom and the first match wins, so a hotel VIEW_TYPE that
        // equalled one of the layout IDs below would capture that type.
        return when {
            viewType == HotelHeaderItem.VIEW_TYPE -> HotelHeaderViewHolder(view)
            viewType == HotelGuestItem.VIEW_TYPE -> HotelGuestsViewHolder(view)
            // From here on, view types are layout resource IDs, so a row's type must equal the
            // layout its holder expects.
            viewType == R.layout.divider_list_item -> DividerListItem.getHolder(view)
            viewType == R.layout.flights_route_item_short_info_confirm_order -> FlightsRouteItemShortInfo.getHolder(view)
            viewType == R.layout.flights_list_item_label -> FlightsListItemLabel.getHolder(view)
            viewType == R.layout.flights_confirm_list_item_passenger -> FlightsConfirmListItemPassenger.getHolder(
                view
            )
            viewType == R.layout.flights_confirm_list_item_header -> FlightsConfirmListItemHeader.getHolder(
                view
            )
            viewType == R.layout.flights_confirm_list_item_policy_holder -> FlightsConfirmListItemPolicyHolder.getHolder(
                view
            )
            viewType == R.layout.flights_confirm_list_item_insurance -> FlightsConfirmListItemInsurance.getHolder(
                view
            )
            viewType == R.layout.flights_confirm_list_item_travel_insurance -> FlightsConfirmListItemTravelInsurance.getHolder(
                view
            )
            viewType == R.layout.flights_confirm_item_online_checkin -> FlightConfirmListItemOnlineCheckIn.getHolder(
                view
            )
            // A type with no branch here, such as a new row kind, renders as a divider. The !!
            // throws NullPointerException if that holder comes back null.
            viewType == R.layout.flights_confirm_item_avia_ancillary -> FlightsConfirmListItemAviaAncillary.getHolder(
                view
            )
            else -> DividerListItem.getHolder(view)!!
        }
    }
}
