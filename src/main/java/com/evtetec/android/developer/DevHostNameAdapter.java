/*
 * Feeds the host list from DevConstants.getDevHostList to a spinner-style widget. The open
 * drop-down shows each host entry as text, while the closed view always reads "select", whatever
 * position is chosen.
 */
package com.evtetec.android.developer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class DevHostNameAdapter extends ArrayAdapter<String> {

    public DevHostNameAdapter(Context context) {
        // Resource id 0 is passed because both view methods inflate their own row layout instead
        // of using the adapter's.
        super(context, 0, DevConstants.getDevHostList());
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused as it is. The TextView cast relies on this platform
            // layout's root being a TextView.
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        }
        String item = getItem(position);
        ((TextView) convertView).setText(item);
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        }
        ((TextView) convertView).setText("select");
        return convertView;
    }

}
