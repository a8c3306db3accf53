/*
 * Turns a list of airports into recycler rows and makes the view holders for airport rows and
 * header rows. It keeps the list passed to its constructor and clears and refills that same list
 * whenever the content is replaced. Each airport becomes one SearchAirportListItem, and all of
 * them share one text builder and one grey color. Callers replace the content with updateItems or
 * removeAllItems and then read the rows from the base builder.
 */
package com.evtetec.android.main.searchAirportAndCities;

import android.content.Context;
import android.view.View;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.UniversalItemsBuilder;
import com.evtetec.android.main.flights.beans.SearchAirportBean;

import java.util.ArrayList;

public class SearchAirportItemsBuilder extends UniversalItemsBuilder {

    /**
     * Changed in place by updateItems and removeAllItems; the list object itself is never
     * replaced.
     */
    private final ArrayList<SearchAirportBean> airports;
    private final SearchAirportListItem.OnAirportClickListener listener;
    private AwadSpannableStringBuilder textBuilder;
    /**
     * Grey color resolved once here and passed to every row for the country name.
     */
    private int countryColor;

    public SearchAirportItemsBuilder(Context context, ArrayList<SearchAirportBean> airports,
                                     SearchAirportListItem.OnAirportClickListener listener){
        super(context);

        textBuilder = new AwadSpannableStringBuilder(context);
        countryColor = context.getResources().getColor(R.color.grey);

        this.airports = airports;
        this.listener = listener;
    }

    @Override
    public RecyclerUniversalViewHolder getViewHolder(int viewType, View view) {
        // Cases match on the layout resource ids the items use as view types; any other type
        // returns null.
        switch (viewType) {
            case SearchAirportListItem.VIEW_TYPE:
                return SearchAirportListItem.getHolder(view, listener);
            case SearchAirportListItemHeader.VIEW_TYPE:
                return SearchAirportListItemHeader.getHolder(view);
        }

        return null;
    }

    public final void updateItems(ArrayList<SearchAirportBean> airports) {
        // Clearing first makes the new airports replace the old ones instead of being appended.
        removeAllItems();
        this.airports.addAll(airports);
    }

    public final void removeAllItems() {
        this.airports.clear();

        clearTempList();
    }

    @Override
    protected ArrayList<RecyclerUniversalItem> createNewListItems() {
        ArrayList<RecyclerUniversalItem> listItems = new ArrayList<>();

        for (SearchAirportBean airport : airports) {
            listItems.add(new SearchAirportListItem(airport, textBuilder, countryColor));
        }

        return listItems;
    }
}
