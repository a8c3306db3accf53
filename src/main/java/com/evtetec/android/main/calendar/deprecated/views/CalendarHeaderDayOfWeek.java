/*
 * Fills a row of seven weekday labels, Monday through Sunday, with short day names. The layout is
 * inflated into this view and the labels are collected in display order. A Calendar then steps one
 * day forward per label, so the names follow that same order.
 */
package com.evtetec.android.main.calendar.deprecated.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.android.R;

import java.util.Calendar;
import java.util.Locale;

public class CalendarHeaderDayOfWeek extends LinearLayout {

    public CalendarHeaderDayOfWeek(Context context) {
        super(context);
        // Only this constructor sets horizontal orientation in code; the attribute-based
        // constructors leave orientation to the XML attributes.
        setOrientation(HORIZONTAL);
        init(context);
    }

    public CalendarHeaderDayOfWeek(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CalendarHeaderDayOfWeek(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        inflate(context, R.layout.calendar_header_day_of_week, this);
        TextView[] dayOfWeekFields = {
                (TextView) findViewById(R.id.calendar_header_day_of_week_text_monday),
                (TextView) findViewById(R.id.calendar_header_day_of_week_text_tuesday),
                (TextView) findViewById(R.id.calendar_header_day_of_week_text_wednesday),
                (TextView) findViewById(R.id.calendar_header_day_of_week_text_thursday),
                (TextView) findViewById(R.id.calendar_header_day_of_week_text_friday),
                (TextView) findViewById(R.id.calendar_header_day_of_week_text_saturday),
                (TextView) findViewById(R.id.calendar_header_day_of_week_text_sunday),
        };
        Calendar calendar = Calendar.getInstance();
        // Moves to the Monday of the current week. The later steps past Saturday roll into the
        // next week, which still yields the Sunday name for the last label.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        for (TextView tV : dayOfWeekFields) {
            // A Russian default locale shows names in that locale, and every other language gets
            // US English names. The check runs again for each label.
            if ("ru".equals(Locale.getDefault().getLanguage())) {
                tV.setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
                calendar.add(Calendar.DAY_OF_WEEK, 1);
            } else {
                tV.setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.US));
                calendar.add(Calendar.DAY_OF_WEEK, 1);
            }
        }
    }

}
