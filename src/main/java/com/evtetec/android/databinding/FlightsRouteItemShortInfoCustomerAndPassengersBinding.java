/*
 * Binds the customer-and-passengers variant of the short route info item: a LinearLayout root with
 * a bonus label frame, a multi-ticket label and a direction text view. inflate creates the view
 * unattached, adds it to the parent if asked and hands it to bind. bind looks up the three
 * children under the root in order. It either throws with the first missing id's resource name or
 * returns a binding whose fields are all non-null.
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
 * A view binding interface to access {@link View} for flights_route_item_short_info_customer_and_passengers.xml
 */
public final class FlightsRouteItemShortInfoCustomerAndPassengersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flightsRouteItemShortInfoLabelBonus;

  @NonNull
  public final TextView flightsRouteItemShortInfoLabelMultiTicket;

  @NonNull
  public final TextView flightsRouteItemShortInfoTextDirection;

  /**
   * Private, so every instance passes through bind's lookups first.
   */
  private FlightsRouteItemShortInfoCustomerAndPassengersBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flightsRouteItemShortInfoLabelBonus,
      @NonNull TextView flightsRouteItemShortInfoLabelMultiTicket,
      @NonNull TextView flightsRouteItemShortInfoTextDirection) {
    this.rootView = rootView;
    this.flightsRouteItemShortInfoLabelBonus = flightsRouteItemShortInfoLabelBonus;
    this.flightsRouteItemShortInfoLabelMultiTicket = flightsRouteItemShortInfoLabelMultiTicket;
    this.flightsRouteItemShortInfoTextDirection = flightsRouteItemShortInfoTextDirection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsRouteItemShortInfoCustomerAndPassengersBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsRouteItemShortInfoCustomerAndPassengersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching; the addView below does it when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.flights_route_item_short_info_customer_and_passengers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsRouteItemShortInfoCustomerAndPassengersBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // If the bonus frame and the direction view were both absent, the break at the first lookup
    // leaves id as the bonus frame id, so only that id is reported.
    missingId: {
      id = R.id.flights_route_item_short_info_label_bonus;
      FrameLayout flightsRouteItemShortInfoLabelBonus = ViewBindings.findChildViewById(rootView, id);
      if (flightsRouteItemShortInfoLabelBonus == null) {
        break missingId;
      }

      id = R.id.flights_route_item_short_info_label_multiTicket;
      TextView flightsRouteItemShortInfoLabelMultiTicket = ViewBindings.findChildViewById(rootView, id);
      if (flightsRouteItemShortInfoLabelMultiTicket == null) {
        break missingId;
      }

      id = R.id.flights_route_item_short_info_text_direction;
      TextView flightsRouteItemShortInfoTextDirection = ViewBindings.findChildViewById(rootView, id);
      if (flightsRouteItemShortInfoTextDirection == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new FlightsRouteItemShortInfoCustomerAndPassengersBinding((LinearLayout) rootView,
          flightsRouteItemShortInfoLabelBonus, flightsRouteItemShortInfoLabelMultiTicket,
          flightsRouteItemShortInfoTextDirection);
    }
    // getResourceName gives e.g.
    // com.evtetec.android:id/flights_route_item_short_info_label_bonus for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps bind from returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
