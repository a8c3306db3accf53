/*
 * Inflates or wraps the order_flight_baggage_rules_ac layout, a LinearLayout root holding a
 * ListView and a PseudoToolBar, and exposes both as non-null fields. inflate hands its new tree to
 * bind, which must find both children by ID before it constructs the binding.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;

public final class OrderFlightBaggageRulesAcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView orderFlightBaggageRulesAcList;

  @NonNull
  public final PseudoToolBar orderFlightBaggageRulesAcToolbar;

  private OrderFlightBaggageRulesAcBinding(@NonNull LinearLayout rootView,
      @NonNull ListView orderFlightBaggageRulesAcList,
      @NonNull PseudoToolBar orderFlightBaggageRulesAcToolbar) {
    this.rootView = rootView;
    this.orderFlightBaggageRulesAcList = orderFlightBaggageRulesAcList;
    this.orderFlightBaggageRulesAcToolbar = orderFlightBaggageRulesAcToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFlightBaggageRulesAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFlightBaggageRulesAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below so that bind
    // receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.order_flight_baggage_rules_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFlightBaggageRulesAcBinding bind(@NonNull View rootView) {
    int id;
    // The list is looked up first, then the toolbar; id is reassigned before each lookup, so if
    // only the toolbar is missing the message names order_flight_baggage_rules_ac_toolbar.
    missingId: {
      id = R.id.order_flight_baggage_rules_ac_list;
      ListView orderFlightBaggageRulesAcList = ViewBindings.findChildViewById(rootView, id);
      if (orderFlightBaggageRulesAcList == null) {
        break missingId;
      }

      id = R.id.order_flight_baggage_rules_ac_toolbar;
      PseudoToolBar orderFlightBaggageRulesAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (orderFlightBaggageRulesAcToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new OrderFlightBaggageRulesAcBinding((LinearLayout) rootView,
          orderFlightBaggageRulesAcList, orderFlightBaggageRulesAcToolbar);
    }
    // Reached only after a break; the int ID is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
