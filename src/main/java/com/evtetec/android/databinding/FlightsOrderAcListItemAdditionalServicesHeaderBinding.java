/*
 * Binds the flights_order_ac_list_item_additional_services_header layout: a RelativeLayout root
 * with a button, a label and three images. inflate creates the tree and always ends in bind, so
 * every binding it returns has all five views resolved; bind can also be called on a view tree
 * inflated elsewhere. Lookups run in a fixed order and stop at the first missing view. The error
 * therefore names only that view, even if later views are absent too.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class FlightsOrderAcListItemAdditionalServicesHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView flightsOrderAcListItemAdditionalServicesAncillaryInfoIcon;

  @NonNull
  public final Button flightsOrderAcListItemAdditionalServicesHeaderButton;

  @NonNull
  public final ImageView flightsOrderAcListItemAdditionalServicesHeaderIcon;

  @NonNull
  public final TextView flightsOrderAcListItemAdditionalServicesHeaderLabel;

  @NonNull
  public final ImageView flightsOrderAcListItemAdditionalServicesInfoIcon;

  private FlightsOrderAcListItemAdditionalServicesHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView flightsOrderAcListItemAdditionalServicesAncillaryInfoIcon,
      @NonNull Button flightsOrderAcListItemAdditionalServicesHeaderButton,
      @NonNull ImageView flightsOrderAcListItemAdditionalServicesHeaderIcon,
      @NonNull TextView flightsOrderAcListItemAdditionalServicesHeaderLabel,
      @NonNull ImageView flightsOrderAcListItemAdditionalServicesInfoIcon) {
    this.rootView = rootView;
    this.flightsOrderAcListItemAdditionalServicesAncillaryInfoIcon = flightsOrderAcListItemAdditionalServicesAncillaryInfoIcon;
    this.flightsOrderAcListItemAdditionalServicesHeaderButton = flightsOrderAcListItemAdditionalServicesHeaderButton;
    this.flightsOrderAcListItemAdditionalServicesHeaderIcon = flightsOrderAcListItemAdditionalServicesHeaderIcon;
    this.flightsOrderAcListItemAdditionalServicesHeaderLabel = flightsOrderAcListItemAdditionalServicesHeaderLabel;
    this.flightsOrderAcListItemAdditionalServicesInfoIcon = flightsOrderAcListItemAdditionalServicesInfoIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsOrderAcListItemAdditionalServicesHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsOrderAcListItemAdditionalServicesHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's root rather than the parent. The explicit
    // addView below gives the same attachment while letting this method pass that root on to bind.
    View root = inflater.inflate(R.layout.flights_order_ac_list_item_additional_services_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsOrderAcListItemAdditionalServicesHeaderBinding bind(
      @NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The block is left either by return, with a full binding, or by break, with id set to the
    // last id tried. Falling out of it always means a lookup failed.
    missingId: {
      id = R.id.flights_order_ac_list_item_additional_services_ancillary_info_icon;
      ImageView flightsOrderAcListItemAdditionalServicesAncillaryInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemAdditionalServicesAncillaryInfoIcon == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_additional_services_header_button;
      Button flightsOrderAcListItemAdditionalServicesHeaderButton = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemAdditionalServicesHeaderButton == null) {
        break missingId;
      }

      // Example: if the ancillary info icon and the button are found but this icon is not, id
      // holds the header icon's id at the break, and the label and info icon are never looked up.
      id = R.id.flights_order_ac_list_item_additional_services_header_icon;
      ImageView flightsOrderAcListItemAdditionalServicesHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemAdditionalServicesHeaderIcon == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_additional_services_header_label;
      TextView flightsOrderAcListItemAdditionalServicesHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemAdditionalServicesHeaderLabel == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_additional_services_info_icon;
      ImageView flightsOrderAcListItemAdditionalServicesInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemAdditionalServicesInfoIcon == null) {
        break missingId;
      }

      return new FlightsOrderAcListItemAdditionalServicesHeaderBinding((RelativeLayout) rootView,
          flightsOrderAcListItemAdditionalServicesAncillaryInfoIcon,
          flightsOrderAcListItemAdditionalServicesHeaderButton,
          flightsOrderAcListItemAdditionalServicesHeaderIcon,
          flightsOrderAcListItemAdditionalServicesHeaderLabel,
          flightsOrderAcListItemAdditionalServicesInfoIcon);
    }
    // The resource name has the form package:id/entry, so the message ends with the id as written
    // in the layout, for example :id/flights_order_ac_list_item_additional_services_header_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
