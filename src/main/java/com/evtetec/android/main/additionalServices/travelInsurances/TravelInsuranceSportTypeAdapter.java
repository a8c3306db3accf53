/*
 * Supplies spinner rows for TravelInsuranceSportType items, showing each item's user-facing text
 * in a single TextView. The closed spinner face and the drop-down list use the same layout and the
 * same binding steps.
 */
package com.evtetec.android.main.additionalServices.travelInsurances;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.DefaultListAdapter;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceSportType;

public class TravelInsuranceSportTypeAdapter extends DefaultListAdapter<TravelInsuranceSportType> {

    public TravelInsuranceSportTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row is inflated only when no recycled view is offered. A reused row keeps its
            // old text until the setText call below overwrites it.
            convertView = inflateView(R.layout.travel_insurance_base_ac_spinner_item_sport_type);
        }
        TravelInsuranceSportType sportType = getItem(position);
        TextView textView = (TextView) convertView.findViewById(R.id.travel_insurance_base_ac_spinner_item_sport_type_text);
        // Shows getTextForUser, not the server code, so the row text is meant for display only.
        textView.setText(sportType.getTextForUser());
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Uses the same layout and text view as getView, so drop-down rows and the selected face
        // look the same.
        if (convertView == null) {
            convertView = inflateView(R.layout.travel_insurance_base_ac_spinner_item_sport_type);
        }
        TravelInsuranceSportType sportType = getItem(position);
        TextView textView = (TextView) convertView.findViewById(R.id.travel_insurance_base_ac_spinner_item_sport_type_text);
        textView.setText(sportType.getTextForUser());
        return convertView;
    }

}
