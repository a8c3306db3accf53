/*
 * Binds string items to a toolbar spinner. The closed state shows only the text. Drop-down rows
 * use their own layout with the text and an icon chosen by position.
 */
package com.evtetec.android.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.DefaultListAdapter;

public class ToolbarSpinnerAdapter extends DefaultListAdapter<String> {

    public ToolbarSpinnerAdapter(Context context, String[] strings) {
        super(context, strings);
    }

    @Override
    protected View getView(View view, String string) {
        if (view == null)
            view = inflateView(R.layout.toolbar_spinner_item);
        ((TextView) view.findViewById(R.id.toolbar_spinner_item_text)).setText(string);
        return view;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        if (view == null)
            view = inflateView(R.layout.toolbar_spinner_dropdown_item);
        ((TextView) view.findViewById(R.id.toolbar_spinner_item_text)).setText(getItem(position));

        ImageView resId = (ImageView) view.findViewById(R.id.toolbar_spinner_dropdown_item_image);
        // Positions 0, 1 and 2 each get their own icon; every position from 3 up shares
        // ic_rooms_three, so position 5 shows the same icon as position 3.
        switch (position) {
            case 0:
                resId.setImageResource(R.drawable.ic_rooms_all);
                break;
            case 1:
                resId.setImageResource(R.drawable.ic_rooms_one);
                break;
            case 2:
                resId.setImageResource(R.drawable.ic_rooms_two);
                break;
            default:
                resId.setImageResource(R.drawable.ic_rooms_three);
                break;
        }
        return view;
    }
}
