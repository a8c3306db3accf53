/*
 * Turns one flight segment into the fields of a device calendar event: start and end instants in
 * milliseconds, title, description and location text, and a time zone id. Segment times are read
 * as wall-clock values in the device's default time zone. The static getLastEventId asks the
 * calendar provider for the largest event id.
 */
package com.evtetec.android.main.flights.orders.beans;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;

import com.evtetec.android.R;

import java.util.Calendar;

import org.threeten.bp.LocalDateTime;

public class FlightsOrderCalendarHelper {

    private Context context;
    private FlightsOrderData.Segment segment;

    public  FlightsOrderCalendarHelper(Context context, FlightsOrderData.Segment segment){
        this.context = context;
        this.segment = segment;
    }

    public long getBeginTime(){
        Calendar beginCalendar = Calendar.getInstance();
        LocalDateTime beginDateTime = segment.startPoint().departureFromDateTime();
        // Calendar months count from 0 while LocalDateTime months run 1 to 12, so March (3)
        // becomes 2; seconds and milliseconds are not set and keep the values of the current
        // moment from getInstance.
        beginCalendar.set(beginDateTime.getYear(), beginDateTime.getMonth().getValue() - 1, beginDateTime.getDayOfMonth(), beginDateTime.getHour(), beginDateTime.getMinute());
        return beginCalendar.getTimeInMillis();
    }

    public long getEndTime(){
        LocalDateTime endDateTime = segment.endPoint().arrivalToDateTime();
        Calendar endCalendar = Calendar.getInstance();
        // Same conversion as getBeginTime, using the arrival time of the segment's end point.
        endCalendar.set(endDateTime.getYear(), endDateTime.getMonth().getValue() - 1, endDateTime.getDayOfMonth(), endDateTime.getHour(), endDateTime.getMinute());
        return endCalendar.getTimeInMillis();
    }

    public String getTitle(){
        StringBuilder title = new StringBuilder();
         // Yields e.g. "<label> XX-100: CityA AAA  - CityB BBB", with two spaces before the dash.
         title.append(context.getString(R.string.label_avia_trip_flight)).append(" ").append(segment.startPoint().flightAirCompanyCode()).append("-")
         .append(segment.startPoint().flightNumber()).append(": ").append(segment.startPoint().cityName()).append(" ")
         .append(segment.startPoint().departureAirport().code()).append("  - ")
         .append(segment.endPoint().cityName()).append(" ").append(segment.endPoint().arrivalAirport().code());
         return title.toString();
    }

    public String getDescription(){
        StringBuilder description = new StringBuilder();
        description.append(segment.startPoint().cityName()).append(" ").append(segment.startPoint().departureAirport().code()).append(" - ")
                .append(segment.endPoint().cityName()).append(" ").append(segment.endPoint().arrivalAirport().code());
         return description.toString();
    }

    public String getLongTitle(){
        // The title already holds the route, so the long form repeats it once more through the
        // description.
        return getTitle().concat(" ").concat(getDescription());
    }

    public String getLocation(){
        StringBuilder location = new StringBuilder();
        location.append(segment.startPoint().cityName()).append(" ").append(segment.startPoint().departureAirport().code());
        return location.toString();
    }

    public String getTimeZone(){
        // The same default zone in which getBeginTime and getEndTime interpret the segment times.
        return Calendar.getInstance().getTimeZone().getID();
    }

    public static long getLastEventId(ContentResolver contentResolver){
        // The aggregate projection MAX(_id) makes the single result row hold the largest event id
        // under the alias max_id, which is read from the first row.
        Cursor cursor = contentResolver.query(CalendarContract.Events.CONTENT_URI, new String[] { "MAX(_id) as max_id" }, null, null, "_id");
        cursor.moveToFirst();
        return cursor.getLong(cursor.getColumnIndex("max_id"));
    }

}
