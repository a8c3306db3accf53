/*
 * Binds the eight child views of the travel-insurance passenger item under a LinearLayout root: a
 * check box, two LinearLayout containers, a sport-type Spinner and four text views. Inflating the
 * flights_additional_services_ac_list_item_insured_travel layout leads into bind. bind looks each
 * child up by ID in a fixed order and only then builds the binding through the private
 * constructor. Callers reach the views through the public final fields and the root through
 * getRoot, and none of them can be swapped after creation.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

/**
 * Implements ViewBinding, so an instance can be handed to anything that takes a ViewBinding and
 * expects getRoot to return the top-level view.
 */
public final class FlightsAdditionalServicesAcListItemInsuredTravelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox flightsAdditionalServicesAcListItemInsuredTravelCheckbox;

  /**
   * bind assigns the looked-up view straight to a LinearLayout variable. A view of another type
   * under this ID therefore throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LinearLayout flightsAdditionalServicesAcListItemInsuredTravelContainerDetails;

  @NonNull
  public final LinearLayout flightsAdditionalServicesAcListItemInsuredTravelContainerPassenger;

  /**
   * Only the Spinner view is held here; this class never sets its adapter or selection.
   */
  @NonNull
  public final Spinner flightsAdditionalServicesAcListItemInsuredTravelSpinnerSportType;

  @NonNull
  public final TextView flightsAdditionalServicesAcListItemInsuredTravelTextBirthDate;

  @NonNull
  public final TextView flightsAdditionalServicesAcListItemInsuredTravelTextError;

  @NonNull
  public final TextView flightsAdditionalServicesAcListItemInsuredTravelTextFullName;

  @NonNull
  public final TextView flightsAdditionalServicesAcListItemInsuredTravelTextPrice;

  private FlightsAdditionalServicesAcListItemInsuredTravelBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox flightsAdditionalServicesAcListItemInsuredTravelCheckbox,
      @NonNull LinearLayout flightsAdditionalServicesAcListItemInsuredTravelContainerDetails,
      @NonNull LinearLayout flightsAdditionalServicesAcListItemInsuredTravelContainerPassenger,
      @NonNull Spinner flightsAdditionalServicesAcListItemInsuredTravelSpinnerSportType,
      @NonNull TextView flightsAdditionalServicesAcListItemInsuredTravelTextBirthDate,
      @NonNull TextView flightsAdditionalServicesAcListItemInsuredTravelTextError,
      @NonNull TextView flightsAdditionalServicesAcListItemInsuredTravelTextFullName,
      @NonNull TextView flightsAdditionalServicesAcListItemInsuredTravelTextPrice) {
    // Stores the references exactly as passed; no view is copied, checked or altered here.
    this.rootView = rootView;
    this.flightsAdditionalServicesAcListItemInsuredTravelCheckbox = flightsAdditionalServicesAcListItemInsuredTravelCheckbox;
    this.flightsAdditionalServicesAcListItemInsuredTravelContainerDetails = flightsAdditionalServicesAcListItemInsuredTravelContainerDetails;
    this.flightsAdditionalServicesAcListItemInsuredTravelContainerPassenger = flightsAdditionalServicesAcListItemInsuredTravelContainerPassenger;
    this.flightsAdditionalServicesAcListItemInsuredTravelSpinnerSportType = flightsAdditionalServicesAcListItemInsuredTravelSpinnerSportType;
    this.flightsAdditionalServicesAcListItemInsuredTravelTextBirthDate = flightsAdditionalServicesAcListItemInsuredTravelTextBirthDate;
    this.flightsAdditionalServicesAcListItemInsuredTravelTextError = flightsAdditionalServicesAcListItemInsuredTravelTextError;
    this.flightsAdditionalServicesAcListItemInsuredTravelTextFullName = flightsAdditionalServicesAcListItemInsuredTravelTextFullName;
    this.flightsAdditionalServicesAcListItemInsuredTravelTextPrice = flightsAdditionalServicesAcListItemInsuredTravelTextPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so adding getRoot() to a container shows
    // every view these fields point to.
    return rootView;
  }

  @NonNull
  public static FlightsAdditionalServicesAcListItemInsuredTravelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and false. The root is left
    // detached, and the caller must add it somewhere to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsAdditionalServicesAcListItemInsuredTravelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout_ attributes be resolved
    // against parent while leaving the root unattached. In this case inflate returns the layout's
    // root view, which bind needs.
    View root = inflater.inflate(R.layout.flights_additional_services_ac_list_item_insured_travel, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsAdditionalServicesAcListItemInsuredTravelBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the constructor to the exception code below, with id still naming
    // that view. Reaching the return inside this block means all eight lookups found a view.
    missingId: {
      id = R.id.flights_additional_services_ac_list_item_insured_travel_checkbox;
      CheckBox flightsAdditionalServicesAcListItemInsuredTravelCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuredTravelCheckbox == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insured_travel_container_details;
      LinearLayout flightsAdditionalServicesAcListItemInsuredTravelContainerDetails = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuredTravelContainerDetails == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insured_travel_container_passenger;
      LinearLayout flightsAdditionalServicesAcListItemInsuredTravelContainerPassenger = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuredTravelContainerPassenger == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insured_travel_spinner_sport_type;
      Spinner flightsAdditionalServicesAcListItemInsuredTravelSpinnerSportType = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuredTravelSpinnerSportType == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insured_travel_text_birth_date;
      TextView flightsAdditionalServicesAcListItemInsuredTravelTextBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuredTravelTextBirthDate == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insured_travel_text_error;
      TextView flightsAdditionalServicesAcListItemInsuredTravelTextError = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuredTravelTextError == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insured_travel_text_full_name;
      TextView flightsAdditionalServicesAcListItemInsuredTravelTextFullName = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuredTravelTextFullName == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insured_travel_text_price;
      TextView flightsAdditionalServicesAcListItemInsuredTravelTextPrice = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuredTravelTextPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // all child lookups have passed.
      return new FlightsAdditionalServicesAcListItemInsuredTravelBinding((LinearLayout) rootView,
          flightsAdditionalServicesAcListItemInsuredTravelCheckbox,
          flightsAdditionalServicesAcListItemInsuredTravelContainerDetails,
          flightsAdditionalServicesAcListItemInsuredTravelContainerPassenger,
          flightsAdditionalServicesAcListItemInsuredTravelSpinnerSportType,
          flightsAdditionalServicesAcListItemInsuredTravelTextBirthDate,
          flightsAdditionalServicesAcListItemInsuredTravelTextError,
          flightsAdditionalServicesAcListItemInsuredTravelTextFullName,
          flightsAdditionalServicesAcListItemInsuredTravelTextPrice);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, so the
    // message shows the XML ID instead of an integer. The exception is thrown from bind, and
    // inflate passes it on unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
