/*
 * Adds a divider row that carries a fare id but binds no data. It extends the raw
 * RecyclerUniversalItem type, so bind receives a plain RecyclerUniversalViewHolder, and its
 * contents always compare as equal.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.listItems;

import android.view.View;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class SearchFlightsResultListItemDivider
	extends RecyclerUniversalItem
{

	public static final int VIEW_TYPE = R.layout.item_flight_divider;

	private final String fareId;

	public SearchFlightsResultListItemDivider(String fareId) {
		this.fareId = fareId;
	}

	/**
	 * Exposes the fare id without implementing SearchFlightsListItemWithFareId, so callers must
	 * reach it through this class.
	 */
	public String getFareId()
	{
		return fareId;
	}

	public static RecyclerUniversalViewHolder getHolder(View view) {
		// An empty anonymous subclass is enough because the divider has no views to cache.
		return new RecyclerUniversalViewHolder(view){};
	}

	@Override
	protected void bind(RecyclerUniversalViewHolder holder) {
		//ignore
	}

	@Override
	public int getItemViewType() {
		return VIEW_TYPE;
	}

	@Override
	public boolean areContentsTheSame(RecyclerUniversalItem item) {
		return true;
	}

}
