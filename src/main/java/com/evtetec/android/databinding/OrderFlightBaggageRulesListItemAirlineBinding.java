/*
 * Wraps the order_flight_baggage_rules_list_item_airline layout, whose root is a single TextView,
 * so the binding exposes that view only through getRoot.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.android.R;

public final class OrderFlightBaggageRulesListItemAirlineBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private OrderFlightBaggageRulesListItemAirlineBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFlightBaggageRulesListItemAirlineBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFlightBaggageRulesListItemAirlineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_flight_baggage_rules_list_item_airline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFlightBaggageRulesListItemAirlineBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation before the root is cast; a
    // root that is not a TextView throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OrderFlightBaggageRulesListItemAirlineBinding((TextView) rootView);
  }
}
