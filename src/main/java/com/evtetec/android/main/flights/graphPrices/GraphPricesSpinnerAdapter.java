/*
 * Renders the GraphPricesFilterItem choices of the filter spinners with one shared row layout,
 * showing each item's text resource. The closed spinner shows the arrow image, the dropdown rows
 * hide it.
 */
package com.evtetec.android.main.flights.graphPrices;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.DefaultListAdapter;
import com.evtetec.android.main.flights.graphPrices.beans.GraphPricesFilterItem;

public class GraphPricesSpinnerAdapter extends DefaultListAdapter<GraphPricesFilterItem> {

    public GraphPricesSpinnerAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getView(View view, GraphPricesFilterItem item) {
        // A reused view is kept and only a null one is inflated; the arrow visibility is set on
        // every call, so a reused row always ends in the right state.
        if (view == null) {
            view = inflateView(R.layout.graph_prices_spinner_item);
        }
        TextView itemText = view.findViewById(R.id.graph_prices_spinner_item_text);
        itemText.setText(item.getTextResId());
        View arrowSpinner = view.findViewById(R.id.graph_prices_spinner_item_img_arrow);
        arrowSpinner.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    protected View getDropDownView(View view, GraphPricesFilterItem item) {
        if (view == null) {
            view = inflateView(R.layout.graph_prices_spinner_item);
        }
        View arrowSpinner = view.findViewById(R.id.graph_prices_spinner_item_img_arrow);
        arrowSpinner.setVisibility(View.GONE);
        TextView itemText = view.findViewById(R.id.graph_prices_spinner_item_text);
        itemText.setText(item.getTextResId());
        return view;
    }
}
