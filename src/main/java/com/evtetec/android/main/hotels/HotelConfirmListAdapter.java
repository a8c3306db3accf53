/*
 * Fills each row of the confirmation screen's guest list with one guest's name, surname first,
 * reusing recycled rows where given.
 */
package com.evtetec.android.main.hotels;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.DefaultListAdapter;
import com.evtetec.android.main.account.beans.PassengerBean;

public class HotelConfirmListAdapter extends DefaultListAdapter<PassengerBean> {
    public HotelConfirmListAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getView(View convertView, PassengerBean data) {
        TextView view;
        // The row's TextView is stored as its tag, so recycled rows reach it without another
        // findViewById.
        if (convertView == null) {
            convertView = inflateView(R.layout.hotel_confirm_list_item);
            view = (TextView) convertView.findViewById(R.id.hotel_confirm_list_item_txt_guest);
            convertView.setTag(view);
        } else
            view = (TextView) convertView.getTag();

        // Surname and first name are joined by a single space.
        view.setText(data.getLastName() + " " + data.getFirstName());
        return convertView;
    }
}
