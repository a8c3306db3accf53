/*
 * Inflates or wraps the order_flight_baggage_rules_list_item_region layout, a FrameLayout root
 * around one TextView, and exposes that TextView as a non-null field. bind performs the single
 * required lookup before construction.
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

public final class OrderFlightBaggageRulesListItemRegionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView orderFlightBaggageRulesListItemRegionText;

  private OrderFlightBaggageRulesListItemRegionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView orderFlightBaggageRulesListItemRegionText) {
    this.rootView = rootView;
    this.orderFlightBaggageRulesListItemRegionText = orderFlightBaggageRulesListItemRegionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFlightBaggageRulesListItemRegionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFlightBaggageRulesListItemRegionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the FrameLayout root; the parent, if any,
    // only provides layout params.
    View root = inflater.inflate(R.layout.order_flight_baggage_rules_list_item_region, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFlightBaggageRulesListItemRegionBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the labelled block has one early exit: a missing text view breaks out with
    // id set to R.id.order_flight_baggage_rules_list_item_region_text.
    missingId: {
      id = R.id.order_flight_baggage_rules_list_item_region_text;
      TextView orderFlightBaggageRulesListItemRegionText = ViewBindings.findChildViewById(rootView, id);
      if (orderFlightBaggageRulesListItemRegionText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new OrderFlightBaggageRulesListItemRegionBinding((FrameLayout) rootView,
          orderFlightBaggageRulesListItemRegionText);
    }
    // Turns the int ID into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
