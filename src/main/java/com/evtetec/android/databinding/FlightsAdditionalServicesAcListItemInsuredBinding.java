/*
 * Holds typed references to the four child views of one insured-person list item: a check box and
 * three text views inside a LinearLayout root. This saves callers from repeated findViewById
 * calls. Either inflate overload turns the flights_additional_services_ac_list_item_insured layout
 * into a view and hands it to bind. bind resolves each child by ID and builds the binding, and it
 * can also be called directly on a view inflated elsewhere. The references are fixed once the
 * binding exists, and bind throws an exception rather than return a partial binding.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class FlightsAdditionalServicesAcListItemInsuredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox flightsAdditionalServicesAcListItemInsuredCheckbox;

  @NonNull
  public final TextView flightsAdditionalServicesAcListItemInsuredTextBirthDate;

  @NonNull
  public final TextView flightsAdditionalServicesAcListItemInsuredTextError;

  @NonNull
  public final TextView flightsAdditionalServicesAcListItemInsuredTextFullName;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private FlightsAdditionalServicesAcListItemInsuredBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox flightsAdditionalServicesAcListItemInsuredCheckbox,
      @NonNull TextView flightsAdditionalServicesAcListItemInsuredTextBirthDate,
      @NonNull TextView flightsAdditionalServicesAcListItemInsuredTextError,
      @NonNull TextView flightsAdditionalServicesAcListItemInsuredTextFullName) {
    this.rootView = rootView;
    this.flightsAdditionalServicesAcListItemInsuredCheckbox = flightsAdditionalServicesAcListItemInsuredCheckbox;
    this.flightsAdditionalServicesAcListItemInsuredTextBirthDate = flightsAdditionalServicesAcListItemInsuredTextBirthDate;
    this.flightsAdditionalServicesAcListItemInsuredTextError = flightsAdditionalServicesAcListItemInsuredTextError;
    this.flightsAdditionalServicesAcListItemInsuredTextFullName = flightsAdditionalServicesAcListItemInsuredTextFullName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsAdditionalServicesAcListItemInsuredBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsAdditionalServicesAcListItemInsuredBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. The parent is used only to
    // build layout params, and attaching is done below, so that the inflated root, not the parent,
    // is what reaches bind.
    View root = inflater.inflate(R.layout.flights_additional_services_ac_list_item_insured, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsAdditionalServicesAcListItemInsuredBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, and the lookups run in field order. A
    // break out of this block therefore leaves id holding the ID of the first view not found.
    missingId: {
      id = R.id.flights_additional_services_ac_list_item_insured_checkbox;
      CheckBox flightsAdditionalServicesAcListItemInsuredCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuredCheckbox == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insured_text_birth_date;
      TextView flightsAdditionalServicesAcListItemInsuredTextBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuredTextBirthDate == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insured_text_error;
      TextView flightsAdditionalServicesAcListItemInsuredTextError = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuredTextError == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_insured_text_full_name;
      TextView flightsAdditionalServicesAcListItemInsuredTextFullName = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemInsuredTextFullName == null) {
        break missingId;
      }

      return new FlightsAdditionalServicesAcListItemInsuredBinding((LinearLayout) rootView,
          flightsAdditionalServicesAcListItemInsuredCheckbox,
          flightsAdditionalServicesAcListItemInsuredTextBirthDate,
          flightsAdditionalServicesAcListItemInsuredTextError,
          flightsAdditionalServicesAcListItemInsuredTextFullName);
    }
    // For example, if the check box and birth-date lookups succeed but the error text view is
    // missing, id still holds R.id.flights_additional_services_ac_list_item_insured_text_error,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
