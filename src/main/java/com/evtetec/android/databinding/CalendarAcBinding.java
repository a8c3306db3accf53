/*
 * Ties a calendar screen layout to typed references. inflate builds the tree from its resource and
 * passes the root to bind, which finds ten views of mixed platform and custom types beneath it.
 * Lookups run in alphabetical order of field name, and the first one that fails ends binding with
 * a NullPointerException naming its id. A successful bind casts the root to RelativeLayout and
 * stores it, with the ten children, in final public fields that callers read directly.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.calendar.deprecated.views.CalendarHeaderDayOfWeek;

public final class CalendarAcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View calendarAcBackground;

  @NonNull
  public final GridView calendarAcGrid;

  @NonNull
  public final FrameLayout calendarAcHeader;

  @NonNull
  public final ImageView calendarAcImageBackground;

  @NonNull
  public final ImageView calendarAcImageHeader;

  @NonNull
  public final CalendarHeaderDayOfWeek calendarAcLayoutWeek;

  @NonNull
  public final View calendarAcSegmentDivider;

  @NonNull
  public final TextView calendarAcTextViewMonth;

  @NonNull
  public final TextView calendarAcTextViewYear;

  @NonNull
  public final PseudoToolBar calendarAcToolbar;

  private CalendarAcBinding(@NonNull RelativeLayout rootView,
      @NonNull View calendarAcBackground, @NonNull GridView calendarAcGrid,
      @NonNull FrameLayout calendarAcHeader, @NonNull ImageView calendarAcImageBackground,
      @NonNull ImageView calendarAcImageHeader,
      @NonNull CalendarHeaderDayOfWeek calendarAcLayoutWeek,
      @NonNull View calendarAcSegmentDivider, @NonNull TextView calendarAcTextViewMonth,
      @NonNull TextView calendarAcTextViewYear, @NonNull PseudoToolBar calendarAcToolbar) {
    this.rootView = rootView;
    this.calendarAcBackground = calendarAcBackground;
    this.calendarAcGrid = calendarAcGrid;
    this.calendarAcHeader = calendarAcHeader;
    this.calendarAcImageBackground = calendarAcImageBackground;
    this.calendarAcImageHeader = calendarAcImageHeader;
    this.calendarAcLayoutWeek = calendarAcLayoutWeek;
    this.calendarAcSegmentDivider = calendarAcSegmentDivider;
    this.calendarAcTextViewMonth = calendarAcTextViewMonth;
    this.calendarAcTextViewYear = calendarAcTextViewYear;
    this.calendarAcToolbar = calendarAcToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless, unattached inflation; the root ends up with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets parent shape the root's layout params. The returned view stays
    // the layout's own root, which is what bind and its cast need.
    View root = inflater.inflate(R.layout.calendar_ac, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarAcBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // break missingId skips the return, so the code after this block runs only for a missing view,
    // and id is definitely assigned there.
    missingId: {
      View calendarAcBackground = ViewBindings.findChildViewById(rootView, R.id.calendar_ac_background);
      if (calendarAcBackground == null) {
        id = R.id.calendar_ac_background;
        break missingId;
      }

      GridView calendarAcGrid = ViewBindings.findChildViewById(rootView, R.id.calendar_ac_grid);
      if (calendarAcGrid == null) {
        id = R.id.calendar_ac_grid;
        break missingId;
      }

      FrameLayout calendarAcHeader = ViewBindings.findChildViewById(rootView, R.id.calendar_ac_header);
      if (calendarAcHeader == null) {
        id = R.id.calendar_ac_header;
        break missingId;
      }

      ImageView calendarAcImageBackground = ViewBindings.findChildViewById(rootView, R.id.calendar_ac_image_background);
      if (calendarAcImageBackground == null) {
        id = R.id.calendar_ac_image_background;
        break missingId;
      }

      ImageView calendarAcImageHeader = ViewBindings.findChildViewById(rootView, R.id.calendar_ac_image_header);
      if (calendarAcImageHeader == null) {
        id = R.id.calendar_ac_image_header;
        break missingId;
      }

      // findChildViewById infers its result type from this declaration, so a view of another class
      // under this id throws ClassCastException rather than being reported as missing.
      CalendarHeaderDayOfWeek calendarAcLayoutWeek = ViewBindings.findChildViewById(rootView, R.id.calendar_ac_layout_week);
      if (calendarAcLayoutWeek == null) {
        id = R.id.calendar_ac_layout_week;
        break missingId;
      }

      View calendarAcSegmentDivider = ViewBindings.findChildViewById(rootView, R.id.calendar_ac_segment_divider);
      if (calendarAcSegmentDivider == null) {
        id = R.id.calendar_ac_segment_divider;
        break missingId;
      }

      TextView calendarAcTextViewMonth = ViewBindings.findChildViewById(rootView, R.id.calendar_ac_text_view_month);
      if (calendarAcTextViewMonth == null) {
        id = R.id.calendar_ac_text_view_month;
        break missingId;
      }

      TextView calendarAcTextViewYear = ViewBindings.findChildViewById(rootView, R.id.calendar_ac_text_view_year);
      if (calendarAcTextViewYear == null) {
        id = R.id.calendar_ac_text_view_year;
        break missingId;
      }

      // Last lookup; getting past it means all ten views were found.
      PseudoToolBar calendarAcToolbar = ViewBindings.findChildViewById(rootView, R.id.calendar_ac_toolbar);
      if (calendarAcToolbar == null) {
        id = R.id.calendar_ac_toolbar;
        break missingId;
      }

      // The cast requires a RelativeLayout root; binding any other view type throws
      // ClassCastException even when all ten children exist.
      return new CalendarAcBinding((RelativeLayout) rootView, calendarAcBackground, calendarAcGrid,
          calendarAcHeader, calendarAcImageBackground, calendarAcImageHeader, calendarAcLayoutWeek,
          calendarAcSegmentDivider, calendarAcTextViewMonth, calendarAcTextViewYear,
          calendarAcToolbar);
    }
    // Example: if both the grid and the toolbar are missing, the grid lookup fails first, so only
    // the grid's package:type/entry name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
