/*
 * Ties one calendar grid cell layout to typed references. inflate builds the tree from its
 * resource, and bind looks up four views under the FrameLayout root: a CalendarSegmentView for the
 * flight icon, a plain View for the hotel icon, and day and description text views. bind returns a
 * binding with all four in final fields, or throws a NullPointerException naming the first missing
 * id.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.main.calendar.deprecated.views.CalendarSegmentView;

public final class CalendarAcGridItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CalendarSegmentView calendarAcGridItemFlightIcon;

  /**
   * Typed as base View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View calendarAcGridItemHotelIcon;

  @NonNull
  public final TextView calendarAcGridItemTextViewDay;

  @NonNull
  public final TextView calendarAcGridItemTextViewDescription;

  private CalendarAcGridItemBinding(@NonNull FrameLayout rootView,
      @NonNull CalendarSegmentView calendarAcGridItemFlightIcon,
      @NonNull View calendarAcGridItemHotelIcon,
      @NonNull TextView calendarAcGridItemTextViewDay,
      @NonNull TextView calendarAcGridItemTextViewDescription) {
    this.rootView = rootView;
    this.calendarAcGridItemFlightIcon = calendarAcGridItemFlightIcon;
    this.calendarAcGridItemHotelIcon = calendarAcGridItemHotelIcon;
    this.calendarAcGridItemTextViewDay = calendarAcGridItemTextViewDay;
    this.calendarAcGridItemTextViewDescription = calendarAcGridItemTextViewDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarAcGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarAcGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the explicit add below, so the returned view is the cell's own root
    // rather than parent, and bind can cast it to FrameLayout.
    View root = inflater.inflate(R.layout.calendar_ac_grid_item, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarAcGridItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The declared CalendarSegmentView type drives the inferred cast, so a different view class
      // under this id throws ClassCastException instead of being reported as missing.
      CalendarSegmentView calendarAcGridItemFlightIcon = ViewBindings.findChildViewById(rootView, R.id.calendar_ac_grid_item_flight_icon);
      if (calendarAcGridItemFlightIcon == null) {
        id = R.id.calendar_ac_grid_item_flight_icon;
        break missingId;
      }

      View calendarAcGridItemHotelIcon = ViewBindings.findChildViewById(rootView, R.id.calendar_ac_grid_item_hotel_icon);
      if (calendarAcGridItemHotelIcon == null) {
        id = R.id.calendar_ac_grid_item_hotel_icon;
        break missingId;
      }

      TextView calendarAcGridItemTextViewDay = ViewBindings.findChildViewById(rootView, R.id.calendar_ac_grid_item_text_view_day);
      if (calendarAcGridItemTextViewDay == null) {
        id = R.id.calendar_ac_grid_item_text_view_day;
        break missingId;
      }

      TextView calendarAcGridItemTextViewDescription = ViewBindings.findChildViewById(rootView, R.id.calendar_ac_grid_item_text_view_description);
      if (calendarAcGridItemTextViewDescription == null) {
        id = R.id.calendar_ac_grid_item_text_view_description;
        break missingId;
      }

      // Binding a root that is not a FrameLayout fails at this cast even if all four children were
      // found.
      return new CalendarAcGridItemBinding((FrameLayout) rootView, calendarAcGridItemFlightIcon,
          calendarAcGridItemHotelIcon, calendarAcGridItemTextViewDay,
          calendarAcGridItemTextViewDescription);
    }
    // If the day and description views are both absent, the day lookup runs first, so the message
    // names only calendar_ac_grid_item_text_view_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
