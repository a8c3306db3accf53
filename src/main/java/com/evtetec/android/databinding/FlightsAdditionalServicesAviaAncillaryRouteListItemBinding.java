/*
 * Binds the single TextView of the ancillary route list item inside a LinearLayout root. The view
 * is inflated from flights_additional_services_avia_ancillary_route_list_item and then checked by
 * bind.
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

public final class FlightsAdditionalServicesAviaAncillaryRouteListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flightsAdditionalServicesAcListItemAviaAncillaryRoute;

  /**
   * Private, so instances come only from bind, once the route text view has been found.
   */
  private FlightsAdditionalServicesAviaAncillaryRouteListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView flightsAdditionalServicesAcListItemAviaAncillaryRoute) {
    this.rootView = rootView;
    this.flightsAdditionalServicesAcListItemAviaAncillaryRoute = flightsAdditionalServicesAcListItemAviaAncillaryRoute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsAdditionalServicesAviaAncillaryRouteListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsAdditionalServicesAviaAncillaryRouteListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned and passed to bind. The parent only
    // lends layout params unless attachToParent asks for the addView below, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.flights_additional_services_avia_ancillary_route_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsAdditionalServicesAviaAncillaryRouteListItemBinding bind(
      @NonNull View rootView) {
    int id;
    // With only one lookup, the block either returns a binding or breaks with id set to
    // R.id.flights_additional_services_ac_list_item_avia_ancillary_route, which is then the ID
    // named in the exception.
    missingId: {
      id = R.id.flights_additional_services_ac_list_item_avia_ancillary_route;
      TextView flightsAdditionalServicesAcListItemAviaAncillaryRoute = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemAviaAncillaryRoute == null) {
        break missingId;
      }

      return new FlightsAdditionalServicesAviaAncillaryRouteListItemBinding((LinearLayout) rootView,
          flightsAdditionalServicesAcListItemAviaAncillaryRoute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
