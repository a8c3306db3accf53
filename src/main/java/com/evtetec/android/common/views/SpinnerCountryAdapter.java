/*
 * Adapts a list of Country items to a spinner, showing each country's name with a flag drawable to
 * its left in both closed and drop-down rows. The two row kinds inflate different layouts but
 * share the flag lookup, and both reuse a recycled view when one is given.
 */
package com.evtetec.android.common.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.DefaultListAdapter;
import com.evtetec.core.common.utils.Country;

import java.util.List;

public class SpinnerCountryAdapter extends DefaultListAdapter<Country> {
    public SpinnerCountryAdapter(Context context, List<Country> items) {
        super(context, items);
    }

    protected View getView(View convertView, Country item) {
        if (convertView == null) {
            convertView = inflateView(R.layout.passport_view_spinner_item);
        }
        // The cast requires the item layout's root to be a TextView, and the drop-down path relies
        // on the same for its own layout.
        TextView itemView = (TextView) convertView;
        itemView.setText(item.getName());
        itemView.setCompoundDrawablesWithIntrinsicBounds(getFlagId(item), 0, 0, 0);
        return convertView;
    }

    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.passport_view_spinner_drop_item, parent, false);
        }
        return getTextView(convertView, position);
    }

    private View getTextView(View v, int position) {
        Country item = getItem(position);
        TextView itemView = (TextView) v;
        itemView.setText(item.getName());
        itemView.setCompoundDrawablesWithIntrinsicBounds(getFlagId(item), 0, 0, 0);
        return itemView;
    }

    /**
     * Looks the flag up by name, so a constant named ABC maps to drawable country_abc;
     * getIdentifier returns 0 when no such drawable exists, and a 0 start drawable leaves the row
     * without an icon.
     */
    private int getFlagId(Country item) {
        return getContext().getResources().getIdentifier(
                "country_" + item.name().toLowerCase(),
                "drawable", getContext().getPackageName());
    }
}
