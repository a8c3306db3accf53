/*
 * Lets the user pick a check-in and a check-out date on the shared day grid and returns the pair
 * to the caller. Incoming marker dates are copied into mMarkerList and drawn either as a single
 * selected day or as a start, interval and end range. Each click goes through onDateSelected,
 * which grows or edits that list and redraws the markers; once both dates are settled, it puts the
 * sorted list into the result under KEY_EXTRAS_SELECTED_CALENDAR and finishes. mEditDate selects
 * which of the two dates a click replaces and which title the toolbar shows.
 */
package com.evtetec.android.main.calendar.deprecated;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.DisplayOptions;
import com.evtetec.android.main.calendar.deprecated.beans.CalendarBean;
import com.evtetec.android.main.calendar.deprecated.beans.CalendarState;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class HotelCalendarActivity extends CalendarActivity {

    public static final String KEY_EXTRAS_SELECTED_CALENDAR = "key_extras_selected_calendar";
    /**
     * These values also serve as indices into mMarkerList: 0 is check-in and 1 is check-out.
     */
    public static final int EDIT_FROM_DATE = 0;
    public static final int EDIT_TO_DATE = 1;
    public static final String KEY_EXTRAS_EDIT_DATE = "key_extras_selected_calendar";
    private static final String KEY_SAVE_INSTANCE_STATE_MARKER_LIST = "key_save_instance_state_marker_list";
    private static final String KEY_SAVE_INSTANCE_STATE_CURRENT_TITLE = "key_save_instance_state_current_title";

    /**
     * Dates picked so far; once two are present they are kept sorted.
     */
    private List<Calendar> mMarkerList;
    private int mEditDate;
    private int mTitleResId = R.string.title_hotel_calendar_check_in_date;

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        // A new list, so the add, clear and set calls below never touch the list returned by
        // getMarkerList.
        mMarkerList = new ArrayList<>(getMarkerList());
        // The edit mode is read under KEY_EXTRAS_SELECTED_CALENDAR, the same key the result list
        // is written under; a missing extra means check-in is being edited.
        mEditDate = getIntent().getIntExtra(KEY_EXTRAS_SELECTED_CALENDAR, EDIT_FROM_DATE);
        mTitleResId = mEditDate == EDIT_FROM_DATE ? R.string.title_hotel_calendar_check_in_date : R.string.title_hotel_calendar_check_out_date;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        // If no title was saved, the check-in title is used.
        mTitleResId = savedInstanceState.getInt(KEY_SAVE_INSTANCE_STATE_CURRENT_TITLE, R.string.title_hotel_calendar_check_in_date);
        mMarkerList = (ArrayList<Calendar>) savedInstanceState.getSerializable(KEY_SAVE_INSTANCE_STATE_MARKER_LIST);
        mEditDate = savedInstanceState.getInt(KEY_EXTRAS_SELECTED_CALENDAR);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        View viewHeader = findViewById(R.id.calendar_ac_image_header);
        viewHeader.setVisibility(View.GONE);
        findViewById(R.id.calendar_ac_segment_divider).setVisibility(View.VISIBLE);
        findViewById(R.id.calendar_ac_segment_divider).setBackgroundResource(R.drawable.bg_calendar_hotels_shadow);
        findViewById(R.id.calendar_ac_background).setBackgroundResource(R.drawable.bg_hotel_calendar);
        findViewById(R.id.calendar_ac_header).setBackgroundResource(R.color.bg_hotel_calendar_header);

        Bundle extra = getIntent().getExtras();
        // An optional "extra_bg_image" URL is loaded into the background image with Universal
        // Image Loader.
        if (null != extra && extra.containsKey("extra_bg_image")) {
            String imageUrl = extra.getString("extra_bg_image");
            ImageView imageView = (ImageView) findViewById(R.id.calendar_ac_image_background);
            ImageLoader.getInstance().displayImage(imageUrl, imageView, DisplayOptions.PromoCities.get());
        }
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        // Runs after the base class, so the title follows mTitleResId whether it came from the
        // extras or from saved state.
        updateToolBarTitle(mTitleResId);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_SAVE_INSTANCE_STATE_CURRENT_TITLE, mTitleResId);
        outState.putSerializable(KEY_SAVE_INSTANCE_STATE_MARKER_LIST, (ArrayList<Calendar>) mMarkerList);
        outState.putInt(KEY_EXTRAS_SELECTED_CALENDAR, mEditDate);
    }

    @Override
    protected void addMarkers(List<CalendarBean> calendarBeanList, List<Calendar> markerList) {
        // Если передана одна дата
        if (markerList.size() == 1) {
            // A fresh Calendar copies the marker's time, so stepping below never changes the
            // marker itself.
            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTimeInMillis(markerList.get(0).getTimeInMillis());
            int indexSelectedItem = calendarBeanList.indexOf(new CalendarBean(currentCalendar));
            calendarBeanList.get(indexSelectedItem).setState(CalendarState.CHECKED_ENABLE_ROUND);
        }
        // Если передано две даты
        else if (markerList.size() == 2) {
            // Дата заезда
            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTimeInMillis(markerList.get(0).getTimeInMillis());
            int indexSelectedItem = calendarBeanList.indexOf(new CalendarBean(currentCalendar));
            calendarBeanList.get(indexSelectedItem).setState(CalendarState.CHECKED_ENABLE_START_SELECTED);
            // Даты между (воскресенье - конец недели, понедельник - начало недели)
            do {
                // Steps one day at a time from check-in, at least once, until it reaches
                // check-out; Sunday and Monday cells get week-edge states because grid rows run
                // Monday to Sunday. With check-in on the 10th and check-out on the 13th it marks
                // the 11th, 12th and 13th.
                currentCalendar.add(Calendar.DAY_OF_YEAR, 1);
                indexSelectedItem = calendarBeanList.indexOf(new CalendarBean(currentCalendar));
                if (currentCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    calendarBeanList.get(indexSelectedItem).setState(CalendarState.CHECKED_ENABLE_INTERVAL_END_WEEK);
                } else if (currentCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                    calendarBeanList.get(indexSelectedItem).setState(CalendarState.CHECKED_ENABLE_INTERVAL_START_WEEK);
                } else {
                    calendarBeanList.get(indexSelectedItem).setState(CalendarState.CHECKED_ENABLE_INTERVAL);
                }
            } while (currentCalendar.before(markerList.get(1)));
            // Дата отьезда
            indexSelectedItem = calendarBeanList.indexOf(new CalendarBean(currentCalendar));
            // The loop stops on the check-out day, whose interval state is replaced here by the
            // end marker.
            calendarBeanList.get(indexSelectedItem).setState(CalendarState.CHECKED_ENABLE_END_SELECTED);
        }
        // Pushes the marked list to the adapter; onDateSelected relies on this to show a freshly
        // rebuilt grid.
        setData(calendarBeanList);
    }

    @Override
    protected CalendarBean getItemOfFirstDisplayedDay(List<Calendar> markerList) {
        if (markerList.size() > 0 && markerList.get(0) != null) {
            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTimeInMillis(markerList.get(0).getTimeInMillis());
            // Отнимаем одну неделю
            currentCalendar.add(Calendar.WEEK_OF_MONTH, -1);
            // Adding -1 week of month moves back seven days, so the grid opens one row above the
            // first marked day.
            return new CalendarBean(currentCalendar);
        } else {
            // A null result makes the base class's indexOf lookup return -1.
            return null;
        }
    }

    @Override
    protected void onDateSelected(Calendar calendarCurrent) {
        if (calendarCurrent == null) {
            return;
        }

        // On the first pick the day is drawn as a single round marker and the title switches to
        // the other date, so in check-in mode it then asks for check-out.
        if (mMarkerList.size() == 0) {
            mMarkerList.add(calendarCurrent);
            addMarkers(mItemCalendarList, mMarkerList);
            mTitleResId =  mEditDate != EDIT_FROM_DATE ? R.string.title_hotel_calendar_check_in_date
                                                        : R.string.title_hotel_calendar_check_out_date;
            updateToolBarTitle(mTitleResId);
        } else if (mMarkerList.size() == 1) {
            // Picking the same day again moves the new date one day later, so the stay is at least
            // one night.
            if (calendarCurrent.equals(mMarkerList.get(0))) {
                calendarCurrent.add(Calendar.DAY_OF_YEAR, 1);
            }
            mMarkerList.add(calendarCurrent);
            // Calendar compares by time, so after sorting index 0 holds the earlier date,
            // whichever one was clicked first.
            Collections.sort(mMarkerList);
            addMarkers(mItemCalendarList, mMarkerList);
            setResult(Activity.RESULT_OK, new Intent().putExtra(KEY_EXTRAS_SELECTED_CALENDAR, (ArrayList<Calendar>) mMarkerList));
            finish();
        } else if (mMarkerList.size() == 2) {
            // Rebuilding the grid clears the old range states; the new list reaches the adapter
            // through setData in addMarkers.
            mItemCalendarList = getCalendarList(getCalendarStart(), getCalendarEnd());
            // A click that would put check-in after check-out, or check-out before check-in,
            // starts over with the clicked day as the only marker.
            if ((mEditDate == EDIT_FROM_DATE && calendarCurrent.after(mMarkerList.get(1))) ||
                    (mEditDate == EDIT_TO_DATE && calendarCurrent.before(mMarkerList.get(0)))) {
                mMarkerList.clear();
                mMarkerList.add(calendarCurrent);
                addMarkers(mItemCalendarList, mMarkerList);
                mTitleResId =  mEditDate != EDIT_FROM_DATE ? R.string.title_hotel_calendar_check_in_date
                                                            : R.string.title_hotel_calendar_check_out_date;
                updateToolBarTitle(mTitleResId);
            } else {
                // Editing check-out on the check-in day moves the new date one day later.
                if (mEditDate == EDIT_TO_DATE && calendarCurrent.equals(mMarkerList.get(0))) {
                    calendarCurrent.add(Calendar.DAY_OF_YEAR, 1);
                }
                // Editing check-in on the check-out day pushes the existing check-out one day
                // later, changing that Calendar object in place.
                if (mEditDate == EDIT_FROM_DATE && calendarCurrent.equals(mMarkerList.get(1))) {
                    mMarkerList.get(1).add(Calendar.DAY_OF_YEAR, 1);
                }
                // mEditDate doubles as the index of the date being replaced, and the sort restores
                // the order afterwards.
                mMarkerList.set(mEditDate, calendarCurrent);
                Collections.sort(mMarkerList);
                addMarkers(mItemCalendarList, mMarkerList);
                setResult(Activity.RESULT_OK, new Intent().putExtra(KEY_EXTRAS_SELECTED_CALENDAR, (ArrayList<Calendar>) mMarkerList));
                finish();
            }
        }
    }
}
