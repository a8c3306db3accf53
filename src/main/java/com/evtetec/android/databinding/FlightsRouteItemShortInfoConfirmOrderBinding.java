/*
 * Binds the confirm-order variant of the short route info item. Its LinearLayout root holds a
 * bonus label frame, a multi-ticket label, and text views for additional info, arrival date and
 * time, departure date and time, and direction. inflate builds the view without attaching it, adds
 * it to the parent on request and passes it to bind. bind resolves the eight children by id in
 * declaration order and leaves its labelled block at the first null. It then either throws with
 * that id's resource name or builds the binding, so every public field is non-null.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

/**
 * A view binding interface to access {@link View} for flights_route_item_short_info_confirm_order.xml
 */
public final class FlightsRouteItemShortInfoConfirmOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flightsRouteItemShortInfoLabelBonus;

  @NonNull
  public final TextView flightsRouteItemShortInfoLabelMultiTicket;

  @NonNull
  public final TextView flightsRouteItemShortInfoTextAdditionalInfo;

  @NonNull
  public final TextView flightsRouteItemShortInfoTextArrivalDate;

  @NonNull
  public final TextView flightsRouteItemShortInfoTextArrivalTime;

  @NonNull
  public final TextView flightsRouteItemShortInfoTextDepartureDate;

  @NonNull
  public final TextView flightsRouteItemShortInfoTextDepartureTime;

  @NonNull
  public final TextView flightsRouteItemShortInfoTextDirection;

  /**
   * Private; only bind calls it, after all eight lookups have returned non-null views.
   */
  private FlightsRouteItemShortInfoConfirmOrderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flightsRouteItemShortInfoLabelBonus,
      @NonNull TextView flightsRouteItemShortInfoLabelMultiTicket,
      @NonNull TextView flightsRouteItemShortInfoTextAdditionalInfo,
      @NonNull TextView flightsRouteItemShortInfoTextArrivalDate,
      @NonNull TextView flightsRouteItemShortInfoTextArrivalTime,
      @NonNull TextView flightsRouteItemShortInfoTextDepartureDate,
      @NonNull TextView flightsRouteItemShortInfoTextDepartureTime,
      @NonNull TextView flightsRouteItemShortInfoTextDirection) {
    this.rootView = rootView;
    this.flightsRouteItemShortInfoLabelBonus = flightsRouteItemShortInfoLabelBonus;
    this.flightsRouteItemShortInfoLabelMultiTicket = flightsRouteItemShortInfoLabelMultiTicket;
    this.flightsRouteItemShortInfoTextAdditionalInfo = flightsRouteItemShortInfoTextAdditionalInfo;
    this.flightsRouteItemShortInfoTextArrivalDate = flightsRouteItemShortInfoTextArrivalDate;
    this.flightsRouteItemShortInfoTextArrivalTime = flightsRouteItemShortInfoTextArrivalTime;
    this.flightsRouteItemShortInfoTextDepartureDate = flightsRouteItemShortInfoTextDepartureDate;
    this.flightsRouteItemShortInfoTextDepartureTime = flightsRouteItemShortInfoTextDepartureTime;
    this.flightsRouteItemShortInfoTextDirection = flightsRouteItemShortInfoTextDirection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsRouteItemShortInfoConfirmOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, inflation gets no parent layout parameters and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsRouteItemShortInfoConfirmOrderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attachment, when requested, goes through addView below
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.flights_route_item_short_info_confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsRouteItemShortInfoConfirmOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // Each lookup sets id before searching, so when a break happens id is exactly the id that
    // failed; reaching the return means all eight were found.
    missingId: {
      id = R.id.flights_route_item_short_info_label_bonus;
      // findChildViewById searches below the root, so these views must be descendants of the
      // LinearLayout, not the root itself.
      FrameLayout flightsRouteItemShortInfoLabelBonus = ViewBindings.findChildViewById(rootView, id);
      if (flightsRouteItemShortInfoLabelBonus == null) {
        break missingId;
      }

      id = R.id.flights_route_item_short_info_label_multiTicket;
      TextView flightsRouteItemShortInfoLabelMultiTicket = ViewBindings.findChildViewById(rootView, id);
      if (flightsRouteItemShortInfoLabelMultiTicket == null) {
        break missingId;
      }

      id = R.id.flights_route_item_short_info_text_additional_info;
      TextView flightsRouteItemShortInfoTextAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (flightsRouteItemShortInfoTextAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.flights_route_item_short_info_text_arrival_date;
      TextView flightsRouteItemShortInfoTextArrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (flightsRouteItemShortInfoTextArrivalDate == null) {
        break missingId;
      }

      id = R.id.flights_route_item_short_info_text_arrival_time;
      TextView flightsRouteItemShortInfoTextArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (flightsRouteItemShortInfoTextArrivalTime == null) {
        break missingId;
      }

      id = R.id.flights_route_item_short_info_text_departure_date;
      TextView flightsRouteItemShortInfoTextDepartureDate = ViewBindings.findChildViewById(rootView, id);
      if (flightsRouteItemShortInfoTextDepartureDate == null) {
        break missingId;
      }

      id = R.id.flights_route_item_short_info_text_departure_time;
      TextView flightsRouteItemShortInfoTextDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (flightsRouteItemShortInfoTextDepartureTime == null) {
        break missingId;
      }

      // Last lookup: if only the direction view were missing, the seven earlier lookups succeed,
      // id ends as this id, and the error names it.
      id = R.id.flights_route_item_short_info_text_direction;
      TextView flightsRouteItemShortInfoTextDirection = ViewBindings.findChildViewById(rootView, id);
      if (flightsRouteItemShortInfoTextDirection == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new FlightsRouteItemShortInfoConfirmOrderBinding((LinearLayout) rootView,
          flightsRouteItemShortInfoLabelBonus, flightsRouteItemShortInfoLabelMultiTicket,
          flightsRouteItemShortInfoTextAdditionalInfo, flightsRouteItemShortInfoTextArrivalDate,
          flightsRouteItemShortInfoTextArrivalTime, flightsRouteItemShortInfoTextDepartureDate,
          flightsRouteItemShortInfoTextDepartureTime, flightsRouteItemShortInfoTextDirection);
    }
    // getResourceName gives e.g.
    // com.evtetec.android:id/flights_route_item_short_info_text_direction, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never yields a binding with any null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
