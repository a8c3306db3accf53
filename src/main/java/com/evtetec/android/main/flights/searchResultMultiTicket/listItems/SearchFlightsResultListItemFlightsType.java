/*
 * Shows a section label in the search results naming a fare type, with the text taken from
 * FareData.Type.getText(). The travel class is stored only to take part in identity: two labels
 * with the same type but a different class count as different items. Content is always reported
 * equal, because bind depends only on the type, which identity already covers. The holder finds
 * its label once and keeps no state besides that view.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.listItems;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.flights.beans.TravelClass;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FareData;

public class SearchFlightsResultListItemFlightsType extends RecyclerUniversalItem<SearchFlightsResultListItemFlightsType.ViewHolderFlightsType> {

    public static final int VIEW_TYPE = R.layout.search_flights_result_ac_list_item_flights_type;

    private final FareData.Type type;
    private final TravelClass travelClass;

    public SearchFlightsResultListItemFlightsType(FareData.Type type, TravelClass travelClass) {
        this.type = type;
        this.travelClass = travelClass;
    }

    public static ViewHolderFlightsType getHolder(View view) {
        return new ViewHolderFlightsType(view);
    }

    @Override
    protected void bind(ViewHolderFlightsType holder) {
        holder.label.setText(type.getText());
    }

    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem item) {
        SearchFlightsResultListItemFlightsType other = (SearchFlightsResultListItemFlightsType) item;
        // Type and travel class are compared by reference, and both must match for the same item.
        return type == other.type && travelClass == other.travelClass;
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        // Always true: the only bound value, the type, is already part of identity.
        return true;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolderFlightsType extends RecyclerUniversalViewHolder {

        private final TextView label;

        private ViewHolderFlightsType(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.search_flights_result_ac_list_item_flights_type_label);
        }
    }

}
