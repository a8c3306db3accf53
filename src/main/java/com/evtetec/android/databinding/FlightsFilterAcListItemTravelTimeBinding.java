/*
 * Wraps the travel-time filter row, whose layout consists of a DoubleSeekBarTime as its root, so
 * there are no child lookups. bind casts the given view to that type and stores it twice, as
 * rootView and as the seek bar field, so both refer to the same object.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.android.R;
import com.evtetec.android.common.views.DoubleSeekBarTime;

public final class FlightsFilterAcListItemTravelTimeBinding implements ViewBinding {
  @NonNull
  private final DoubleSeekBarTime rootView;

  @NonNull
  public final DoubleSeekBarTime flightsFilterAcListItemTravelTimeSeekBar;

  private FlightsFilterAcListItemTravelTimeBinding(@NonNull DoubleSeekBarTime rootView,
      @NonNull DoubleSeekBarTime flightsFilterAcListItemTravelTimeSeekBar) {
    this.rootView = rootView;
    this.flightsFilterAcListItemTravelTimeSeekBar = flightsFilterAcListItemTravelTimeSeekBar;
  }

  @Override
  @NonNull
  public DoubleSeekBarTime getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsFilterAcListItemTravelTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsFilterAcListItemTravelTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent makes addView run on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.flights_filter_ac_list_item_travel_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsFilterAcListItemTravelTimeBinding bind(@NonNull View rootView) {
    // Gives an explicit exception for a null view before the cast is attempted. Any non-null view
    // that is not a DoubleSeekBarTime instead fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    DoubleSeekBarTime flightsFilterAcListItemTravelTimeSeekBar = (DoubleSeekBarTime) rootView;

    return new FlightsFilterAcListItemTravelTimeBinding((DoubleSeekBarTime) rootView,
        flightsFilterAcListItemTravelTimeSeekBar);
  }
}
