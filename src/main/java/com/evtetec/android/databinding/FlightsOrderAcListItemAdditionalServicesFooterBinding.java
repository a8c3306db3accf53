/*
 * Binds the flights_order_ac_list_item_additional_services_footer layout, whose RelativeLayout
 * root holds one required button. inflate builds the tree, optionally adds it to a parent and
 * passes the root to bind, which resolves the button or throws.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class FlightsOrderAcListItemAdditionalServicesFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button flightsOrderAcListItemAdditionalServicesFooterButton;

  private FlightsOrderAcListItemAdditionalServicesFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button flightsOrderAcListItemAdditionalServicesFooterButton) {
    this.rootView = rootView;
    this.flightsOrderAcListItemAdditionalServicesFooterButton = flightsOrderAcListItemAdditionalServicesFooterButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsOrderAcListItemAdditionalServicesFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsOrderAcListItemAdditionalServicesFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to build layout params. Attachment happens through
    // addView, so root stays the layout's own RelativeLayout, which bind casts to. Calling with
    // attachToParent true and a null parent fails in addView.
    View root = inflater.inflate(R.layout.flights_order_ac_list_item_additional_services_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsOrderAcListItemAdditionalServicesFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // There is only one lookup, so when the block is left by the break, id can only hold the
      // button's id.
      id = R.id.flights_order_ac_list_item_additional_services_footer_button;
      Button flightsOrderAcListItemAdditionalServicesFooterButton = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemAdditionalServicesFooterButton == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the button has
      // already been found.
      return new FlightsOrderAcListItemAdditionalServicesFooterBinding((RelativeLayout) rootView,
          flightsOrderAcListItemAdditionalServicesFooterButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
