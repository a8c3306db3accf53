/*
 * Adds an empty spacer row tied to a fare id; it binds no data and its holder caches no views. The
 * fare id is the only thing that tells one spacer from another during list diffing, and since
 * nothing is displayed its content always compares as equal.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.listItems;

import android.view.View;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class SearchFlightsResultListItemBlankSpace extends RecyclerUniversalItem<SearchFlightsResultListItemBlankSpace.ViewHolderFlightsType> {

    public static final int VIEW_TYPE = R.layout.search_flights_result_ac_list_item_black_space;
    /**
     * Used only for identity; because equals is called on it, a null id throws
     * NullPointerException when compared.
     */
    private final String fareId;

    public SearchFlightsResultListItemBlankSpace(String fareId) {
        this.fareId = fareId;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static ViewHolderFlightsType getHolder(View view) {
        return new ViewHolderFlightsType(view);
    }

    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem item) {
        // The cast assumes only spacer items are compared here; other types throw
        // ClassCastException.
        SearchFlightsResultListItemBlankSpace other = (SearchFlightsResultListItemBlankSpace) item;

        return fareId.equals(other.fareId);
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        return true;
    }

    @Override
    protected void bind(ViewHolderFlightsType holder) {
    }

    public static class ViewHolderFlightsType extends RecyclerUniversalViewHolder {

        private ViewHolderFlightsType(View itemView) {
            super(itemView);
        }
    }
}
