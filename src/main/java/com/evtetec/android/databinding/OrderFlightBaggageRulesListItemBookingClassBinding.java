/*
 * Inflates or wraps the order_flight_baggage_rules_list_item_booking_class layout, a LinearLayout
 * with two TextViews, and keeps typed references to all three views. inflate passes its result to
 * bind, which resolves both children by ID and throws if either is absent.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class OrderFlightBaggageRulesListItemBookingClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderFlightBaggageRulesListItemBookingClassCarry;

  @NonNull
  public final TextView orderFlightBaggageRulesListItemBookingClassName;

  private OrderFlightBaggageRulesListItemBookingClassBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderFlightBaggageRulesListItemBookingClassCarry,
      @NonNull TextView orderFlightBaggageRulesListItemBookingClassName) {
    this.rootView = rootView;
    this.orderFlightBaggageRulesListItemBookingClassCarry = orderFlightBaggageRulesListItemBookingClassCarry;
    this.orderFlightBaggageRulesListItemBookingClassName = orderFlightBaggageRulesListItemBookingClassName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFlightBaggageRulesListItemBookingClassBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the root detached, with no container to build its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFlightBaggageRulesListItemBookingClassBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root; with true it would return
    // parent, and the LinearLayout cast in bind would fail.
    View root = inflater.inflate(R.layout.order_flight_baggage_rules_list_item_booking_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFlightBaggageRulesListItemBookingClassBinding bind(@NonNull View rootView) {
    // Carries the ID of the current lookup out of the labelled block.
    int id;
    missingId: {
      // The carry view is checked before the name view; if both are missing, the message names
      // only order_flight_baggage_rules_list_item_booking_class_carry.
      id = R.id.order_flight_baggage_rules_list_item_booking_class_carry;
      TextView orderFlightBaggageRulesListItemBookingClassCarry = ViewBindings.findChildViewById(rootView, id);
      if (orderFlightBaggageRulesListItemBookingClassCarry == null) {
        break missingId;
      }

      id = R.id.order_flight_baggage_rules_list_item_booking_class_name;
      TextView orderFlightBaggageRulesListItemBookingClassName = ViewBindings.findChildViewById(rootView, id);
      if (orderFlightBaggageRulesListItemBookingClassName == null) {
        break missingId;
      }

      return new OrderFlightBaggageRulesListItemBookingClassBinding((LinearLayout) rootView,
          orderFlightBaggageRulesListItemBookingClassCarry,
          orderFlightBaggageRulesListItemBookingClassName);
    }
    // getResourceName resolves the int ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
