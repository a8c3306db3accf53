/*
 * Binds the passengers-link list-item layout and keeps typed references to its root LinearLayout
 * and to the content LinearLayout inside it. Both inflate overloads end in bind, which finds the
 * child by ID and only then calls the private constructor, so no binding is ever built with that
 * view missing.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class FlightsCustomerAndPassengersAcListItemPassengersLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flightsCustomerAndPassengersAcListItemPassengersLinkContent;

  private FlightsCustomerAndPassengersAcListItemPassengersLinkBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout flightsCustomerAndPassengersAcListItemPassengersLinkContent) {
    this.rootView = rootView;
    this.flightsCustomerAndPassengersAcListItemPassengersLinkContent = flightsCustomerAndPassengersAcListItemPassengersLinkContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsCustomerAndPassengersAcListItemPassengersLinkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false give a detached view that takes no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsCustomerAndPassengersAcListItemPassengersLinkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below, so a parent passed in here only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.flights_customer_and_passengers_ac_list_item_passengers_link, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsCustomerAndPassengersAcListItemPassengersLinkBinding bind(
      @NonNull View rootView) {
    // On a missing child view, id holds its resource ID for the error message.
    int id;
    missingId: {
      LinearLayout flightsCustomerAndPassengersAcListItemPassengersLinkContent = ViewBindings.findChildViewById(rootView, R.id.flights_customer_and_passengers_ac_list_item_passengers_link_content);
      if (flightsCustomerAndPassengersAcListItemPassengersLinkContent == null) {
        id = R.id.flights_customer_and_passengers_ac_list_item_passengers_link_content;
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FlightsCustomerAndPassengersAcListItemPassengersLinkBinding((LinearLayout) rootView,
          flightsCustomerAndPassengersAcListItemPassengersLinkContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
