/*
 * Provides the single "all air companies" row of the airline list, a layout with no per-item data
 * whose tap is forwarded to a listener that takes no arguments. Because the item carries no state,
 * bind does nothing, and both diff checks report a match, so any two instances count as the same
 * unchanged row. The holder wires its click once in the constructor, gated by the base holder's
 * canHandleClick().
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.listItems;

import android.view.View;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class SearchFlightsResultListItemAllAirCompanies extends RecyclerUniversalItem<SearchFlightsResultListItemAllAirCompanies.ViewHolderAllAirCompanies> {

    public static final int VIEW_TYPE = R.layout.search_flights_result_ac_list_item_all_air_companies;

    /**
     * Callback for a tap on the row; it passes nothing because the row holds no data.
     */
    public interface OnAllAirCompaniesClickListener{
        void onClick();
    }

    public static ViewHolderAllAirCompanies getHolder(View view, OnAllAirCompaniesClickListener listener){
        return new ViewHolderAllAirCompanies(view, listener);
    }

    public SearchFlightsResultListItemAllAirCompanies() {
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    @Override
    protected void bind(ViewHolderAllAirCompanies holder) {
    }

    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem item) {
        // Always true: every instance stands for the same row, so a rebuilt list does not treat it
        // as a new item.
        return true;
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        // Nothing is bound, so there is no content that could differ.
        return true;
    }

    public static class ViewHolderAllAirCompanies extends RecyclerUniversalViewHolder {

        public final View content;

        private ViewHolderAllAirCompanies(View itemView, OnAllAirCompaniesClickListener listener) {
            super(itemView);
            content = itemView.findViewById(R.id.search_flights_result_ac_list_item_all_air_companies_linear_content);

            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canHandleClick()){
                        listener.onClick();
                    }
                }
            });
        }
    }
}
