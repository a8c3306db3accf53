/*
 * Binds bonus-card airline beans to a spinner, showing each airline's name in a TextView for both
 * the closed view and the drop-down list, each with its own layout.
 */
package com.evtetec.android.main.person;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.DefaultListAdapter;
import com.evtetec.android.main.account.beans.BonusCardAirlineBean;

public class AirlineAdapter extends DefaultListAdapter<BonusCardAirlineBean> {

    public AirlineAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getView(View convertView, BonusCardAirlineBean item) {
        // A recycled view is reused as is; the cast relies on both spinner layouts having a
        // TextView as their root.
        TextView view = (TextView) convertView;

        if (view == null) {
            view = (TextView) inflateView(R.layout.bonus_card_view_spinner_item);
        }

        view.setText(item.getName());

        return view;
    }

    @Override
    protected View getDropDownView(View convertView, BonusCardAirlineBean item) {
        TextView view = (TextView) convertView;

        if (view == null) {
            view = (TextView) inflateView(R.layout.bonus_card_view_spinner_drop_item);
        }

        view.setText(item.getName());

        return view;
    }
}
