/*
 * Holds one calendar cell: a year, a zero-based month, the day of the month as text, a display
 * state, and optional segment numbers for CalendarSegmentView to draw. Equality and hashing use
 * only the three date fields, so two beans for the same day match whatever their state or
 * description.
 */
package com.evtetec.android.main.calendar.deprecated.beans;

import com.evtetec.core.common.utils.DateConverter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarBean implements Serializable {
    private static final long serialVersionUID = -2090784833112145338L;
    /**
     * Year and month stay -1 until they are set. Month follows Calendar numbering, where January
     * is 0.
     */
    private int year = -1;
    private int month = -1;
    private String day = "";
    private String description = "";
    /**
     * A bean made with the no-argument constructor starts disabled, while one built from a
     * Calendar starts as UNCHECKED_ENABLE.
     */
    private CalendarState state = CalendarState.UNCHECKED_DISABLE;
    private boolean isDayOfCurrentMonth;
    /**
     * Created lazily by addSegments, so getSegments returns null until the first value is added.
     */
    private List<Integer> segments;
    private boolean isComeBack;

    public CalendarBean() {

    }

    public CalendarBean(Calendar calendar) {
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        description = "";
        state = CalendarState.UNCHECKED_ENABLE;
    }

    public void setIsComeBack(boolean comeBack) {
        isComeBack = comeBack;
    }

    public List<Integer> getSegments() {
        return segments;
    }

    public boolean isComeBack() {
        return isComeBack;
    }

    public void addSegments(Integer integer) {
        if (segments == null)
            segments = new ArrayList < > ();
        segments.add(integer);
    }

    public CalendarState getState() {
        return state;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public String getDay() {
        return day;
    }

    public String getDescription() {
        return description;
    }

    public boolean isDayOfCurrentMonth() {
        return isDayOfCurrentMonth;
    }

    /**
     * Passes the stored fields to DateConverter. If day does not parse as an integer, this returns
     * null instead of letting the exception escape.
     */
    public Calendar getCalendar() {
        try {
            return DateConverter.getCalendarFromDatePickers(year, month, Integer.parseInt(day));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsDayOfCurrentMonth(boolean isDayOfCurrentMonth) {
        this.isDayOfCurrentMonth = isDayOfCurrentMonth;
    }

    /**
     * Returns this so a state change can be chained.
     */
    public CalendarBean setState(CalendarState state) {
        this.state = state;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarBean)) {
            return false;
        }
        if (o == this) {
            return true;
        }
        CalendarBean buff = (CalendarBean) o;
        return buff.getDay().equals(day)
                && buff.getMonth() == month && buff.getYear() == year;
    }

    @Override
    public int hashCode() {
        return day.hashCode() + 4 * 7 + year * 4 * 7 + month;
    }
}
