/*
 * Binds the flights_order_ac_list_item_additional_sub_air_company layout: a LinearLayout root with
 * a plane icon of type ImageViewWithColorStates and a segment TextView. inflate builds the tree,
 * optionally adds it to a parent and passes the root to bind. bind resolves both views or throws
 * with the name of the first missing id.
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
import com.evtetec.android.common.views.ImageViewWithColorStates;

public final class FlightsOrderAcListItemAdditionalSubAirCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageViewWithColorStates flightsOrderAcListItemAdditionalSubAirCompanyIconPlane;

  @NonNull
  public final TextView flightsOrderAcListItemAdditionalSubAirCompanyTextSegment;

  private FlightsOrderAcListItemAdditionalSubAirCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageViewWithColorStates flightsOrderAcListItemAdditionalSubAirCompanyIconPlane,
      @NonNull TextView flightsOrderAcListItemAdditionalSubAirCompanyTextSegment) {
    this.rootView = rootView;
    this.flightsOrderAcListItemAdditionalSubAirCompanyIconPlane = flightsOrderAcListItemAdditionalSubAirCompanyIconPlane;
    this.flightsOrderAcListItemAdditionalSubAirCompanyTextSegment = flightsOrderAcListItemAdditionalSubAirCompanyTextSegment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsOrderAcListItemAdditionalSubAirCompanyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsOrderAcListItemAdditionalSubAirCompanyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the result. Attaching afterwards with addView gives the
    // same tree, and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.flights_order_ac_list_item_additional_sub_air_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsOrderAcListItemAdditionalSubAirCompanyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById returns the view already typed. A view with this id whose type is not
      // ImageViewWithColorStates therefore fails with ClassCastException at this assignment, not
      // with the missing-view error.
      id = R.id.flights_order_ac_list_item_additional_sub_air_company_icon_plane;
      ImageViewWithColorStates flightsOrderAcListItemAdditionalSubAirCompanyIconPlane = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemAdditionalSubAirCompanyIconPlane == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_additional_sub_air_company_text_segment;
      TextView flightsOrderAcListItemAdditionalSubAirCompanyTextSegment = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemAdditionalSubAirCompanyTextSegment == null) {
        break missingId;
      }

      return new FlightsOrderAcListItemAdditionalSubAirCompanyBinding((LinearLayout) rootView,
          flightsOrderAcListItemAdditionalSubAirCompanyIconPlane,
          flightsOrderAcListItemAdditionalSubAirCompanyTextSegment);
    }
    // The id left by the break builds the message. For example, a missing segment text yields
    // "Missing required view with ID: " plus a name ending in
    // :id/flights_order_ac_list_item_additional_sub_air_company_text_segment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
