/*
 * A recycler row that shows a single fixed text. That text serves as both the row's id and the
 * only content compared for equality, so two headers with the same text count as the same row.
 */
package com.evtetec.android.main.searchAirportAndCities;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;

public class SearchAirportListItemHeader extends RecyclerUniversalItem<
        SearchAirportListItemHeader.ViewHolder> {

    /**
     * Layout resource id used as view type; SearchAirportItemsBuilder maps it to this holder.
     */
    public final static int VIEW_TYPE = R.layout.search_airport_list_item_header;
    private final String text;

    public SearchAirportListItemHeader(String text) {
        this.text = text;
    }

    public static ViewHolder getHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bind(final ViewHolder holder) {
        holder.text.setText(text);
    }

    @Override
    public String getItemId() {
        return text;
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem o) {
        // The cast assumes the other item is also a header.
        SearchAirportListItemHeader item = (SearchAirportListItemHeader) o;

        return text.equals(item.text);
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolder extends RecyclerUniversalViewHolder {

        private final TextView text;

        private ViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.search_aiprort_tv);
        }
    }
}
