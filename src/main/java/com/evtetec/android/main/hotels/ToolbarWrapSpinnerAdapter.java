/*
 * Feeds a toolbar spinner from a string-array resource: items show in a wrap layout, and each
 * dropdown row gets an icon picked by its position.
 */
package com.evtetec.android.main.hotels;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.evtetec.android.R;

public class ToolbarWrapSpinnerAdapter extends ArrayAdapter<String> {

    /**
     * array is a string-array resource id; the dropdown layout must contain
     * toolbar_spinner_dropdown_item_image, because getDropDownView sets it for every row.
     */
    public ToolbarWrapSpinnerAdapter(Context context, int array) {
        super(context, R.layout.toolbar_spinner_item_wrap,
                R.id.toolbar_spinner_item_text,
                context.getResources().getStringArray(array));
        setDropDownViewResource(R.layout.toolbar_spinner_dropdown_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        ImageView boss = view.findViewById(R.id.toolbar_spinner_dropdown_item_image);
        // Position 0 gets ic_rooms_all, 1 ic_rooms_one and 2 ic_rooms_two; any later row, such as
        // position 5, gets ic_rooms_three.
        switch (position) {
            case 0:
                boss.setImageResource(R.drawable.ic_rooms_all);
                break;
            case 1:
                boss.setImageResource(R.drawable.ic_rooms_one);
                break;
            case 2:
                boss.setImageResource(R.drawable.ic_rooms_two);
                break;
            default:
                boss.setImageResource(R.drawable.ic_rooms_three);
                break;
        }
        return view;
    }
}
