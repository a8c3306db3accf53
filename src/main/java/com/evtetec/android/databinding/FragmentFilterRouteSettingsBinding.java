/*
 * Holds typed references to the views of the route filter settings screen. It covers departure and
 * arrival airport pickers with count texts, two time-range seek bars, a travel-time seek bar with
 * its texts, a toolbar and an included apply button. inflate builds the
 * fragment_filter_route_settings layout and passes its root to bind. bind checks fifteen children
 * in a fixed order, wrapping the apply button in its own ButtonShowTicketsBinding. It either
 * returns an instance whose sixteen fields are all non-null or throws an exception naming the
 * first missing id.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.DoubleSeekBar;
import com.evtetec.android.common.views.MinValueSeekBar;
import com.evtetec.android.common.views.PseudoToolBar;

public final class FragmentFilterRouteSettingsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included apply button rather than its root view, so callers reach the
   * button's inner views through this field.
   */
  @NonNull
  public final ButtonShowTicketsBinding applyBtn;

  @NonNull
  public final LinearLayout layoutSelectArrivalAirports;

  @NonNull
  public final LinearLayout layoutSelectDepartureAirports;

  /**
   * Arrival and departure time use DoubleSeekBar, while travel time below uses MinValueSeekBar;
   * bind looks each up under its declared type, so the layout's views must match these types.
   */
  @NonNull
  public final DoubleSeekBar seekBarArrivalTime;

  @NonNull
  public final DoubleSeekBar seekBarDepartureTime;

  @NonNull
  public final MinValueSeekBar seekBarTravelTime;

  @NonNull
  public final PseudoToolBar toolbarFiltersRouteSettings;

  @NonNull
  public final TextView tvArrivalAirportsCount;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvArrivalTo;

  @NonNull
  public final TextView tvDepartureAirportsCount;

  @NonNull
  public final TextView tvDepartureFrom;

  @NonNull
  public final TextView tvDepartureTime;

  @NonNull
  public final TextView tvTravelTime;

  @NonNull
  public final TextView tvTravelTimeLabel;

  /**
   * Private, so an instance exists only once bind has found every view it receives.
   */
  private FragmentFilterRouteSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonShowTicketsBinding applyBtn,
      @NonNull LinearLayout layoutSelectArrivalAirports,
      @NonNull LinearLayout layoutSelectDepartureAirports,
      @NonNull DoubleSeekBar seekBarArrivalTime, @NonNull DoubleSeekBar seekBarDepartureTime,
      @NonNull MinValueSeekBar seekBarTravelTime,
      @NonNull PseudoToolBar toolbarFiltersRouteSettings, @NonNull TextView tvArrivalAirportsCount,
      @NonNull TextView tvArrivalTime, @NonNull TextView tvArrivalTo,
      @NonNull TextView tvDepartureAirportsCount, @NonNull TextView tvDepartureFrom,
      @NonNull TextView tvDepartureTime, @NonNull TextView tvTravelTime,
      @NonNull TextView tvTravelTimeLabel) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.layoutSelectArrivalAirports = layoutSelectArrivalAirports;
    this.layoutSelectDepartureAirports = layoutSelectDepartureAirports;
    this.seekBarArrivalTime = seekBarArrivalTime;
    this.seekBarDepartureTime = seekBarDepartureTime;
    this.seekBarTravelTime = seekBarTravelTime;
    this.toolbarFiltersRouteSettings = toolbarFiltersRouteSettings;
    this.tvArrivalAirportsCount = tvArrivalAirportsCount;
    this.tvArrivalTime = tvArrivalTime;
    this.tvArrivalTo = tvArrivalTo;
    this.tvDepartureAirportsCount = tvDepartureAirportsCount;
    this.tvDepartureFrom = tvDepartureFrom;
    this.tvDepartureTime = tvDepartureTime;
    this.tvTravelTime = tvTravelTime;
    this.tvTravelTimeLabel = tvTravelTimeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterRouteSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterRouteSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate hand back this layout's root instead of the parent; the parent, when
    // given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_filter_route_settings, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws a
      // NullPointerException, so attaching requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterRouteSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // There are fifteen checks, from apply_btn to tvTravelTimeLabel. If only tvTravelTimeLabel is
    // absent, all fourteen earlier lookups succeed and id still holds its value when the break
    // happens, so the message names it.
    missingId: {
      id = R.id.apply_btn;
      // The include is looked up as a plain View first, so a missing include is reported under
      // apply_btn before any nested binding is made.
      View applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }
      // The nested bind runs before the fourteen later lookups, so anything it throws comes ahead
      // of their checks.
      ButtonShowTicketsBinding binding_applyBtn = ButtonShowTicketsBinding.bind(applyBtn);

      id = R.id.layoutSelectArrivalAirports;
      LinearLayout layoutSelectArrivalAirports = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectArrivalAirports == null) {
        break missingId;
      }

      id = R.id.layoutSelectDepartureAirports;
      LinearLayout layoutSelectDepartureAirports = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectDepartureAirports == null) {
        break missingId;
      }

      id = R.id.seekBarArrivalTime;
      // The type in the declaration is the expected type of the found view; findChildViewById
      // returns null only when no view has the id.
      DoubleSeekBar seekBarArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (seekBarArrivalTime == null) {
        break missingId;
      }

      id = R.id.seekBarDepartureTime;
      DoubleSeekBar seekBarDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (seekBarDepartureTime == null) {
        break missingId;
      }

      id = R.id.seekBarTravelTime;
      MinValueSeekBar seekBarTravelTime = ViewBindings.findChildViewById(rootView, id);
      if (seekBarTravelTime == null) {
        break missingId;
      }

      id = R.id.toolbarFiltersRouteSettings;
      PseudoToolBar toolbarFiltersRouteSettings = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFiltersRouteSettings == null) {
        break missingId;
      }

      id = R.id.tvArrivalAirportsCount;
      TextView tvArrivalAirportsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalAirportsCount == null) {
        break missingId;
      }

      id = R.id.tvArrivalTime;
      TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tvArrivalTo;
      TextView tvArrivalTo = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTo == null) {
        break missingId;
      }

      id = R.id.tvDepartureAirportsCount;
      TextView tvDepartureAirportsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureAirportsCount == null) {
        break missingId;
      }

      id = R.id.tvDepartureFrom;
      TextView tvDepartureFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureFrom == null) {
        break missingId;
      }

      id = R.id.tvDepartureTime;
      TextView tvDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureTime == null) {
        break missingId;
      }

      id = R.id.tvTravelTime;
      TextView tvTravelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelTime == null) {
        break missingId;
      }

      id = R.id.tvTravelTimeLabel;
      TextView tvTravelTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelTimeLabel == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the ConstraintLayout cast runs last, so a
      // missing child is reported before a wrong root type.
      return new FragmentFilterRouteSettingsBinding((ConstraintLayout) rootView, binding_applyBtn,
          layoutSelectArrivalAirports, layoutSelectDepartureAirports, seekBarArrivalTime,
          seekBarDepartureTime, seekBarTravelTime, toolbarFiltersRouteSettings,
          tvArrivalAirportsCount, tvArrivalTime, tvArrivalTo, tvDepartureAirportsCount,
          tvDepartureFrom, tvDepartureTime, tvTravelTime, tvTravelTimeLabel);
    }
    // Converts the id held at the break into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
