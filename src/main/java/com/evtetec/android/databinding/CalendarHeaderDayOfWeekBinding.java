/*
 * Binds a day-of-week header row of seven text views, one per weekday name. inflate adds the
 * layout to the supplied parent and then binds the parent itself, so getRoot returns that parent.
 * bind checks the seven ids under the given view in alphabetical order of field name and throws a
 * NullPointerException naming the first missing one. Otherwise it keeps the seven references in
 * final fields.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class CalendarHeaderDayOfWeekBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView calendarHeaderDayOfWeekTextFriday;

  @NonNull
  public final TextView calendarHeaderDayOfWeekTextMonday;

  @NonNull
  public final TextView calendarHeaderDayOfWeekTextSaturday;

  @NonNull
  public final TextView calendarHeaderDayOfWeekTextSunday;

  @NonNull
  public final TextView calendarHeaderDayOfWeekTextThursday;

  @NonNull
  public final TextView calendarHeaderDayOfWeekTextTuesday;

  @NonNull
  public final TextView calendarHeaderDayOfWeekTextWednesday;

  private CalendarHeaderDayOfWeekBinding(@NonNull View rootView,
      @NonNull TextView calendarHeaderDayOfWeekTextFriday,
      @NonNull TextView calendarHeaderDayOfWeekTextMonday,
      @NonNull TextView calendarHeaderDayOfWeekTextSaturday,
      @NonNull TextView calendarHeaderDayOfWeekTextSunday,
      @NonNull TextView calendarHeaderDayOfWeekTextThursday,
      @NonNull TextView calendarHeaderDayOfWeekTextTuesday,
      @NonNull TextView calendarHeaderDayOfWeekTextWednesday) {
    this.rootView = rootView;
    this.calendarHeaderDayOfWeekTextFriday = calendarHeaderDayOfWeekTextFriday;
    this.calendarHeaderDayOfWeekTextMonday = calendarHeaderDayOfWeekTextMonday;
    this.calendarHeaderDayOfWeekTextSaturday = calendarHeaderDayOfWeekTextSaturday;
    this.calendarHeaderDayOfWeekTextSunday = calendarHeaderDayOfWeekTextSunday;
    this.calendarHeaderDayOfWeekTextThursday = calendarHeaderDayOfWeekTextThursday;
    this.calendarHeaderDayOfWeekTextTuesday = calendarHeaderDayOfWeekTextTuesday;
    this.calendarHeaderDayOfWeekTextWednesday = calendarHeaderDayOfWeekTextWednesday;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarHeaderDayOfWeekBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here, before anything is
    // inflated, with a NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent. Its return value is not kept, because parent is
    // bound next.
    inflater.inflate(R.layout.calendar_header_day_of_week, parent);
    // bind searches all of parent rather than a single inflated root, so views parent already held
    // are searched too.
    return bind(parent);
  }

  @NonNull
  public static CalendarHeaderDayOfWeekBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups go Friday, Monday, Saturday, Sunday, Thursday, Tuesday, Wednesday, not in calendar
      // order; with Monday and Sunday both absent, the exception names Monday.
      TextView calendarHeaderDayOfWeekTextFriday = ViewBindings.findChildViewById(rootView, R.id.calendar_header_day_of_week_text_friday);
      if (calendarHeaderDayOfWeekTextFriday == null) {
        id = R.id.calendar_header_day_of_week_text_friday;
        break missingId;
      }

      TextView calendarHeaderDayOfWeekTextMonday = ViewBindings.findChildViewById(rootView, R.id.calendar_header_day_of_week_text_monday);
      if (calendarHeaderDayOfWeekTextMonday == null) {
        id = R.id.calendar_header_day_of_week_text_monday;
        break missingId;
      }

      TextView calendarHeaderDayOfWeekTextSaturday = ViewBindings.findChildViewById(rootView, R.id.calendar_header_day_of_week_text_saturday);
      if (calendarHeaderDayOfWeekTextSaturday == null) {
        id = R.id.calendar_header_day_of_week_text_saturday;
        break missingId;
      }

      TextView calendarHeaderDayOfWeekTextSunday = ViewBindings.findChildViewById(rootView, R.id.calendar_header_day_of_week_text_sunday);
      if (calendarHeaderDayOfWeekTextSunday == null) {
        id = R.id.calendar_header_day_of_week_text_sunday;
        break missingId;
      }

      TextView calendarHeaderDayOfWeekTextThursday = ViewBindings.findChildViewById(rootView, R.id.calendar_header_day_of_week_text_thursday);
      if (calendarHeaderDayOfWeekTextThursday == null) {
        id = R.id.calendar_header_day_of_week_text_thursday;
        break missingId;
      }

      TextView calendarHeaderDayOfWeekTextTuesday = ViewBindings.findChildViewById(rootView, R.id.calendar_header_day_of_week_text_tuesday);
      if (calendarHeaderDayOfWeekTextTuesday == null) {
        id = R.id.calendar_header_day_of_week_text_tuesday;
        break missingId;
      }

      TextView calendarHeaderDayOfWeekTextWednesday = ViewBindings.findChildViewById(rootView, R.id.calendar_header_day_of_week_text_wednesday);
      if (calendarHeaderDayOfWeekTextWednesday == null) {
        id = R.id.calendar_header_day_of_week_text_wednesday;
        break missingId;
      }

      // No cast here: rootView is stored as a View, so any view type, including the caller's
      // parent, can serve as root.
      return new CalendarHeaderDayOfWeekBinding(rootView, calendarHeaderDayOfWeekTextFriday,
          calendarHeaderDayOfWeekTextMonday, calendarHeaderDayOfWeekTextSaturday,
          calendarHeaderDayOfWeekTextSunday, calendarHeaderDayOfWeekTextThursday,
          calendarHeaderDayOfWeekTextTuesday, calendarHeaderDayOfWeekTextWednesday);
    }
    // getResourceName turns the recorded id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
