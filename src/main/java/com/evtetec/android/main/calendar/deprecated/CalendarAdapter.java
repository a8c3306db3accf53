/*
 * Binds each day cell of the calendar grid to a recycled item view and takes its enabled state,
 * marker image and text colour from the cell's CalendarState. Days outside the month shown in the
 * header are dimmed, and isEnabled lets the same state decide whether the grid accepts a click on
 * a cell.
 */
package com.evtetec.android.main.calendar.deprecated;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.DefaultListAdapter;
import com.evtetec.android.main.calendar.deprecated.beans.CalendarBean;
import com.evtetec.android.main.calendar.deprecated.beans.CalendarState;
import com.evtetec.android.main.calendar.deprecated.views.CalendarSegmentView;

public class CalendarAdapter extends DefaultListAdapter<CalendarBean> {

    public CalendarAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new item view is inflated only when the grid offers none to recycle; the ViewHolder
        // kept in its tag saves repeated findViewById lookups.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.calendar_ac_grid_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CalendarBean item = getItem(position);

        holder.textViewDay.setEnabled(item.getState().isEnable());
        holder.textViewDay.setClickable(item.getState().isClickable());
        holder.textViewDescription.setText(item.getDescription());
        holder.segmentView.setSegments(item.getSegments(), item.isComeBack());
        holder.hotelMarker.setBackgroundResource(item.getState().getImage());

        // The two flight-marked states show no day number; every other state shows getDay(), which
        // is empty for padding cells.
        if (item.getState() == CalendarState.CHECKED_ENABLE_FLIGHT || item.getState() == CalendarState.CHECKED_DISABLE_FLIGHT)
            holder.textViewDay.setText("");
        else
            holder.textViewDay.setText(item.getDay());

        //Учитываем затененность остальных дней
        boolean isDayCurrentMonth = item.isDayOfCurrentMonth() ? true : false;

        // Day and description share one colour, chosen by state and by whether the cell belongs to
        // the header month.
        holder.textViewDay.setTextColor(getColor(item.getState().getTextColor(isDayCurrentMonth)));
        holder.textViewDescription.setTextColor(getColor(item.getState().getTextColor(isDayCurrentMonth)));

        return convertView;
    }

    private int getColor(int id) {
        return getContext().getResources().getColor(id);
    }

    @Override
    public boolean isEnabled(int position) {
        // GridView does not deliver clicks on disabled positions, so only cells whose state
        // reports isEnable reach onItemClick.
        return getItem(position).getState().isEnable();
    }

    private class ViewHolder {
        final TextView textViewDay;
        final TextView textViewDescription;
        final CalendarSegmentView segmentView;
        final View hotelMarker;

        public ViewHolder(View v) {
            textViewDay = (TextView) v.findViewById(R.id.calendar_ac_grid_item_text_view_day);
            textViewDescription = (TextView) v.findViewById(R.id.calendar_ac_grid_item_text_view_description);
            segmentView = (CalendarSegmentView) v.findViewById(R.id.calendar_ac_grid_item_flight_icon);
            hotelMarker = v.findViewById(R.id.calendar_ac_grid_item_hotel_icon);
        }
    }
}
