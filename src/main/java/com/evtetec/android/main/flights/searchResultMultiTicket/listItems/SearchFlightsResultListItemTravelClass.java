/*
 * A list row showing a travel class's name and icon. getHolder looks up the text and image views
 * once, and bind fills them from the TravelClass passed to the constructor.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.listItems;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.flights.beans.TravelClass;

public class SearchFlightsResultListItemTravelClass extends RecyclerUniversalItem<SearchFlightsResultListItemTravelClass.ViewHolderTravelClass> {

    public static class ViewHolderTravelClass extends RecyclerUniversalViewHolder {

        private final TextView name;
        private final ImageView icon;

        private ViewHolderTravelClass(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.search_flights_result_ac_list_item_travel_class_icon);
            name = itemView.findViewById(R.id.search_flights_result_ac_list_item_travel_class_text_name);
        }
    }

    public static final int VIEW_TYPE = R.layout.search_flights_result_ac_list_item_travel_class;
    /**
     * Must be non-null, since bind calls getName and getIcon on it without a check.
     */
    private final TravelClass travelClass;

    public SearchFlightsResultListItemTravelClass(TravelClass travelClass) {
        this.travelClass = travelClass;
    }

    public static ViewHolderTravelClass getHolder(View view) {
        return new ViewHolderTravelClass(view);
    }

    @Override
    protected void bind(ViewHolderTravelClass holder) {
        holder.name.setText(travelClass.getName());
        holder.icon.setImageResource(travelClass.getIcon());
    }

    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem other) {
        // Matches only when both items hold the very same TravelClass reference; other must be
        // this class, since it is cast unchecked.
        return this.travelClass == ((SearchFlightsResultListItemTravelClass) other).travelClass;
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem other) {
        // Contents always count as equal, so a row matched above is never considered changed.
        return true;
    }

    @Override
    public int getItemViewType() {
        return R.layout.search_flights_result_ac_list_item_travel_class;
    }
}
