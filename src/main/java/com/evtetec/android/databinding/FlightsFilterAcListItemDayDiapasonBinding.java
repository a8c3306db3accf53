/*
 * Wraps the day-range filter row layout. inflate builds the view tree from its layout resource and
 * hands it to bind. bind looks up the range seek bar and the bottom spacer by ID and keeps them in
 * final fields beside the root LinearLayout. Whether a caller inflates a fresh row or binds one
 * that already exists, a missing child view ends in an exception rather than a partly filled
 * binding.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.DoubleSeekBarDayDiapason;

public final class FlightsFilterAcListItemDayDiapasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DoubleSeekBarDayDiapason flightsFilterAcListItemDayDiapasonTimeSeekBar;

  @NonNull
  public final Space flightsFilterAcListItemDayDiapasonTimeSpaceBottom;

  private FlightsFilterAcListItemDayDiapasonBinding(@NonNull LinearLayout rootView,
      @NonNull DoubleSeekBarDayDiapason flightsFilterAcListItemDayDiapasonTimeSeekBar,
      @NonNull Space flightsFilterAcListItemDayDiapasonTimeSpaceBottom) {
    this.rootView = rootView;
    this.flightsFilterAcListItemDayDiapasonTimeSeekBar = flightsFilterAcListItemDayDiapasonTimeSeekBar;
    this.flightsFilterAcListItemDayDiapasonTimeSpaceBottom = flightsFilterAcListItemDayDiapasonTimeSpaceBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsFilterAcListItemDayDiapasonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsFilterAcListItemDayDiapasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching happens below through addView, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.flights_filter_ac_list_item_day_diapason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsFilterAcListItemDayDiapasonBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break out of this block leaves it holding the ID
    // of the first child that was not found. For example, if the seek bar is found but the spacer
    // is not, the message names the spacer's ID.
    missingId: {
      id = R.id.flights_filter_ac_list_item_day_diapason_time_seek_bar;
      DoubleSeekBarDayDiapason flightsFilterAcListItemDayDiapasonTimeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (flightsFilterAcListItemDayDiapasonTimeSeekBar == null) {
        break missingId;
      }

      id = R.id.flights_filter_ac_list_item_day_diapason_time_space_bottom;
      Space flightsFilterAcListItemDayDiapasonTimeSpaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (flightsFilterAcListItemDayDiapasonTimeSpaceBottom == null) {
        break missingId;
      }

      // Both lookups have succeeded by this point. The cast throws ClassCastException if the root
      // of the bound view is not a LinearLayout.
      return new FlightsFilterAcListItemDayDiapasonBinding((LinearLayout) rootView,
          flightsFilterAcListItemDayDiapasonTimeSeekBar, flightsFilterAcListItemDayDiapasonTimeSpaceBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
