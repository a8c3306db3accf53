/*
 * Binds the flights_order_ac_list_item_additional_services_status layout, a LinearLayout root
 * holding a date TextView and a description TextView. inflate builds and optionally attaches the
 * tree, then delegates to bind. bind resolves both text views in order and throws, naming the
 * first one that is absent.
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

public final class FlightsOrderAcListItemAdditionalServicesStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flightsOrderAcListItemAdditionalServicesStatusTextDate;

  @NonNull
  public final TextView flightsOrderAcListItemAdditionalServicesStatusTextDescription;

  private FlightsOrderAcListItemAdditionalServicesStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView flightsOrderAcListItemAdditionalServicesStatusTextDate,
      @NonNull TextView flightsOrderAcListItemAdditionalServicesStatusTextDescription) {
    this.rootView = rootView;
    this.flightsOrderAcListItemAdditionalServicesStatusTextDate = flightsOrderAcListItemAdditionalServicesStatusTextDate;
    this.flightsOrderAcListItemAdditionalServicesStatusTextDescription = flightsOrderAcListItemAdditionalServicesStatusTextDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsOrderAcListItemAdditionalServicesStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsOrderAcListItemAdditionalServicesStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. The layout
    // root, not the parent, is what comes back, and it is added below when requested. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.flights_order_ac_list_item_additional_services_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsOrderAcListItemAdditionalServicesStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The date view is checked first, so if both text views are missing, the error names the
      // date view's id and the description is never looked up.
      id = R.id.flights_order_ac_list_item_additional_services_status_text_date;
      TextView flightsOrderAcListItemAdditionalServicesStatusTextDate = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemAdditionalServicesStatusTextDate == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_additional_services_status_text_description;
      TextView flightsOrderAcListItemAdditionalServicesStatusTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemAdditionalServicesStatusTextDescription == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other type throws ClassCastException
      // instead of the missing-view error.
      return new FlightsOrderAcListItemAdditionalServicesStatusBinding((LinearLayout) rootView,
          flightsOrderAcListItemAdditionalServicesStatusTextDate,
          flightsOrderAcListItemAdditionalServicesStatusTextDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
