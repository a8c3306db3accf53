/*
 * Binds a smaller layout whose RelativeLayout root holds six required child views, exposing each
 * one as a final field. The inflate overloads build the tree from the layout resource and hand it
 * to bind, the only way to reach the private constructor. bind checks the six ids in a fixed order
 * and reports the first absent one by name through a NullPointerException.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ImageViewWithColorStates;
import com.buildware.widget.indeterm.IndeterminateCheckBox;

/**
 * Like the other header binding in this package, an instance is immutable and can be created only
 * through bind or inflate.
 */
public final class FlightsAdditionalServicesAcListItemInsuranceHeaderTravelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IndeterminateCheckBox flightsAdditionalServicesAcListItemInsuranceHeaderTravelCheckbox;

  @NonNull
  public final ImageViewWithColorStates flightsAdditionalServicesAcListItemInsuranceHeaderTravelIcnInfo;

  @NonNull
  public final TextView flightsAdditionalServicesAcListItemInsuranceHeaderTravelLabelType1;

  @NonNull
  public final TextView flightsAdditionalServicesAcListItemInsuranceHeaderTravelLabelVisa;

  @NonNull
  public final TextView flightsAdditionalServicesAcListItemInsuranceHeaderTravelTextDescription;

  @NonNull
  public final TextView flightsAdditionalServicesAcListItemInsuranceHeaderTravelTextTotalPrices;

  /**
   * Only stores references, because bind has already confirmed each one is non-null before calling
   * this.
   */
  private FlightsAdditionalServicesAcListItemInsuranceHeaderTravelBinding(
      @NonNull RelativeLayout rootView,
      @NonNull IndeterminateCheckBox flightsAdditionalServicesAcListItemInsuranceHeaderTravelCheckbox,
      @NonNull ImageViewWithColorStates flightsAdditionalServicesAcListItemInsuranceHeaderTravelIcnInfo,
      @NonNull TextView flightsAdditionalServicesAcListItemInsuranceHeaderTravelLabelType1,
      @NonNull TextView flightsAdditionalServicesAcListItemInsuranceHeaderTravelLabelVisa,
      @NonNull TextView flightsAdditionalServicesAcListItemInsuranceHeaderTravelTextDescription,
      @NonNull TextView flightsAdditionalServicesAcListItemInsuranceHeaderTravelTextTotalPrices) {
    this.rootView = rootView;
    this.flightsAdditionalServicesAcListItemInsuranceHeaderTravelCheckbox = flightsAdditionalServicesAcListItemInsuranceHeaderTravelCheckbox;
    this.flightsAdditionalServicesAcListItemInsuranceHeaderTravelIcnInfo = flightsAdditionalServicesAcListItemInsuranceHeaderTravelIcnInfo;
    this.flightsAdditionalServicesAcListItemInsuranceHeaderTravelLabelType1 = flightsAdditionalServicesAcListItemInsuranceHeaderTravelLabelType1;
    this.flightsAdditionalServicesAcListItemInsuranceHeaderTravelLabelVisa = flightsAdditionalServicesAcListItemInsuranceHeaderTravelLabelVisa;
    this.flightsAdditionalServicesAcListItemInsuranceHeaderTravelTextDescription = flightsAdditionalServicesAcListItemInsuranceHeaderTravelTextDescription;
    this.flightsAdditionalServicesAcListItemInsuranceHeaderTravelTextTotalPrices = flightsAdditionalServicesAcListItemInsuranceHeaderTravelTextTotalPrices;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsAdditionalServicesAcListItemInsuranceHeaderTravelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsAdditionalServicesAcListItemInsuranceHeaderTravelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself. The parent, when
    // given, only supplies LayoutParams, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.flights_additional_services_ac_list_item_insurance_header_travel, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because parent is used here
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsAdditionalServicesAcListItemInsuranceHeaderTravelBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the error path after this block, and a full success returns from
    // within it.
    missingId: {
      // Ids are checked in this order. For example, if the checkbox and info icon are found but
      // the label_type1 view is absent, the error names that id and the last three lookups are
      // skipped.
      id = R.id.flights_additional_services_ac_list_item_insurance_header_travel_checkbox;
      IndeterminateCheckBox flightsAdditionalServicesAcListItemInsuranceHeaderTravelCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuranceHeaderTravelCheckbox == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insurance_header_travel_icn_info;
      // The lookup result is cast to the ImageViewWithColorStates view class, so a view of another
      // class at this id throws a ClassCastException rather than the missing-id error.
      ImageViewWithColorStates flightsAdditionalServicesAcListItemInsuranceHeaderTravelIcnInfo = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuranceHeaderTravelIcnInfo == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insurance_header_travel_label_type1;
      TextView flightsAdditionalServicesAcListItemInsuranceHeaderTravelLabelType1 = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuranceHeaderTravelLabelType1 == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insurance_header_travel_label_visa;
      TextView flightsAdditionalServicesAcListItemInsuranceHeaderTravelLabelVisa = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuranceHeaderTravelLabelVisa == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insurance_header_travel_text_description;
      TextView flightsAdditionalServicesAcListItemInsuranceHeaderTravelTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuranceHeaderTravelTextDescription == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insurance_header_travel_text_total_prices;
      TextView flightsAdditionalServicesAcListItemInsuranceHeaderTravelTextTotalPrices = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuranceHeaderTravelTextTotalPrices == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's root element is not a
      // RelativeLayout. The missing-id path below does not cover that case.
      return new FlightsAdditionalServicesAcListItemInsuranceHeaderTravelBinding((RelativeLayout) rootView,
          flightsAdditionalServicesAcListItemInsuranceHeaderTravelCheckbox,
          flightsAdditionalServicesAcListItemInsuranceHeaderTravelIcnInfo,
          flightsAdditionalServicesAcListItemInsuranceHeaderTravelLabelType1,
          flightsAdditionalServicesAcListItemInsuranceHeaderTravelLabelVisa,
          flightsAdditionalServicesAcListItemInsuranceHeaderTravelTextDescription,
          flightsAdditionalServicesAcListItemInsuranceHeaderTravelTextTotalPrices);
    }
    // Reached only via a break, with id still holding the first id whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
