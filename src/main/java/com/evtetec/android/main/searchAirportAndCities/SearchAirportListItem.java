/*
 * A recycler row for one airport. It shows the city name followed by the country in grey as one
 * styled text, plus the point code. Rows share one text builder and use the point code as
 * identity, while content counts as equal when the city names match. The holder keeps the airport
 * bound most recently and passes it to the click listener.
 */
package com.evtetec.android.main.searchAirportAndCities;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.flights.beans.SearchAirportBean;

public class SearchAirportListItem extends RecyclerUniversalItem<SearchAirportListItem.ViewHolderAirport> {

    /**
     * The layout resource id doubles as the view type that the items builder switches on.
     */
    public final static int VIEW_TYPE = R.layout.search_airport_ac_list_item;

    private final SearchAirportBean airport;
    /**
     * Shared by all rows, so bind must clear it before building each row's text.
     */
    private final AwadSpannableStringBuilder textBuilder;
    private final int countryColor;

    public SearchAirportListItem(SearchAirportBean airport,
                          AwadSpannableStringBuilder textBuilder,
                          int countryColor){
        this.airport = airport;
        this.textBuilder = textBuilder;
        this.countryColor = countryColor;
    }

    public static ViewHolderAirport getHolder(View view, OnAirportClickListener listener) {
        return new ViewHolderAirport(view, listener);
    }

    @Override
    protected void bind(final ViewHolderAirport holder) {
        // Clearing first prevents text from the row bound before from being carried into this one.
        textBuilder.clear();

        holder.name
                .setText(textBuilder
                        .append(airport.getCityName())
                        .space()
                        .setTextColor(countryColor)
                        .append(airport.getCountryName())
                        .build());
        holder.code.setText(airport.getPointCode());
        holder.setAirport(airport);
    }

    @Override
    public String getItemId() {
        return airport.getPointCode();
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem o) {
        SearchAirportListItem item = (SearchAirportListItem) o;

        // Only city names are compared. The cast assumes the other item is also an airport row.
        return airport.getCityName().equals(item.airport.getCityName());
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolderAirport extends RecyclerUniversalViewHolder {

        private final TextView name;
        private final TextView code;
        /**
         * Replaced on every bind because holders are reused, so a click delivers the airport last
         * bound to this view.
         */
        private SearchAirportBean airport;

        private ViewHolderAirport(View view, OnAirportClickListener listener) {
            super(view);

            name = view.findViewById(R.id.search_airport_ac_list_item_text_name);
            code = view.findViewById(R.id.search_airport_ac_list_item_text_code);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click reaches the listener only when the base holder's canHandleClick
                    // allows it.
                    if (canHandleClick()) {
                        listener.onAirportClick(airport);
                    }
                }
            });
        }

        public void setAirport(SearchAirportBean airport) {
            this.airport = airport;
        }
    }

    public interface OnAirportClickListener {
        void onAirportClick(SearchAirportBean airport);
    }
}
