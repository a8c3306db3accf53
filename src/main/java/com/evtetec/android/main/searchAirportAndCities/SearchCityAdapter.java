/*
 * Binds SearchSuggestBean items to rows that show their value text, and reports a row tap to one
 * registered OnCityClickListener. Rows are reused: the name TextView is cached in the row's tag on
 * first inflation and read back on later binds.
 */
package com.evtetec.android.main.searchAirportAndCities;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.DefaultListAdapter;
import com.evtetec.android.main.hotels.beans.SearchSuggestBean;

public class SearchCityAdapter extends DefaultListAdapter<SearchSuggestBean> {

    private OnCityClickListener listener;

    public SearchCityAdapter(Context context) {
        super(context);
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View getView(View cellView, final SearchSuggestBean bean) {

        TextView textViewName;

        if (cellView == null) {
            cellView = inflateView(R.layout.search_airport_ac_list_item);
            textViewName = cellView.findViewById(R.id.search_airport_ac_list_item_text_name);
            // Caching the TextView in the tag saves a findViewById on each reuse. The else branch
            // relies on the tag always holding this TextView.
            cellView.setTag(textViewName);
        } else {
            textViewName = (TextView) cellView.getTag();
        }

        textViewName.setText(bean.getValue());

        // The click handler is reset on every bind, so a reused row always reports the bean it
        // shows now. With no listener set, taps are ignored.
        cellView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCityClick(bean);
                }
            }
        });

        return cellView;
    }

    public interface OnCityClickListener {
        void onCityClick(SearchSuggestBean searchSuggestBean);
    }
}
