/*
 * Shows a fixed row in the search results that asks the listener to open the price graph when
 * tapped. The layout holds no per-item data, so bind does nothing. The click handler is wired once
 * in the holder's constructor and passes through canHandleClick before calling the listener. The
 * isAirCompanies flag only tells two instances of this row apart, so content is always reported
 * equal.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.listItems;

import android.view.View;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class SearchFlightsResultListItemGraphPrices extends RecyclerUniversalItem<SearchFlightsResultListItemGraphPrices.ViewHolderGraphPrices> {

    public static final int VIEW_TYPE = R.layout.search_flights_result_ac_list_item_graph_prices;

    /**
     * This flag is the item's sole identity and is not shown in the row.
     */
    private final boolean isAirCompanies;

    public SearchFlightsResultListItemGraphPrices(boolean isAirCompanies) {
        this.isAirCompanies = isAirCompanies;
    }

    public static ViewHolderGraphPrices getHolder(View view, final OnGraphPricesClickListener listener) {
        return new ViewHolderGraphPrices(view, listener);
    }

    @Override
    protected void bind(ViewHolderGraphPrices holder) {}

    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem item) {
        SearchFlightsResultListItemGraphPrices other = (SearchFlightsResultListItemGraphPrices) item;
        return isAirCompanies == other.isAirCompanies;
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        // Always true, since there is no bound data that could differ between two items.
        return true;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public interface OnGraphPricesClickListener{
        void onClick();
    }

    public static class ViewHolderGraphPrices extends RecyclerUniversalViewHolder {

        public final View content;

        private ViewHolderGraphPrices(View itemView, final OnGraphPricesClickListener listener) {
            super(itemView);
            content = itemView.findViewById(R.id.search_flights_result_ac_list_item_graph_prices_linear_content);
            // The listener captured here serves the holder for its whole life, whatever item is
            // bound to it later.
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(canHandleClick()){
                        listener.onClick();
                    }
                }
            });
        }
    }

}
