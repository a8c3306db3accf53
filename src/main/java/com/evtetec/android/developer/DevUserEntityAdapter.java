/*
 * Feeds the DevActivity.UserEntity constants to a spinner-style widget. Each constant's getName
 * text is shown in both the closed view and the drop-down rows.
 */
package com.evtetec.android.developer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class DevUserEntityAdapter extends ArrayAdapter<DevActivity.UserEntity> {

    public DevUserEntityAdapter(Context context) {
        // values() yields the constants in declaration order, so adapter positions follow that
        // order.
        super(context, 0, DevActivity.UserEntity.values());
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        }

        DevActivity.UserEntity item = getItem(position);

        ((TextView) convertView).setText(item.getName());
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Delegates so that the selected item renders with the same one-line layout and text as
        // the drop-down rows.
        return getDropDownView(position, convertView, parent);
    }
}
