/*
 * Binds the flights_additional_services_ac_lis_item_avia_ancillary_insured layout. It exposes a
 * CheckBox and three TextViews found under a LinearLayout root. bind looks up the four children in
 * order and builds the binding only if each one is present. On the first miss it throws a
 * NullPointerException that carries that child's resource name. Both inflate overloads end in
 * bind, so every instance, however it was made, passed the same checks.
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

/**
 * Instances come only from the static factories, since the constructor is private.
 */
public final class FlightsAdditionalServicesAcLisItemAviaAncillaryInsuredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox flightsAdditionalServicesAcListItemAviaInsuredCheckbox;

  @NonNull
  public final TextView flightsAdditionalServicesAcListItemAviaInsuredTextBirthDate;

  @NonNull
  public final TextView flightsAdditionalServicesAcListItemAviaInsuredTextError;

  @NonNull
  public final TextView flightsAdditionalServicesAcListItemAviaInsuredTextFullName;

  /**
   * Takes the root plus the four children in the order bind resolves them. Each argument is
   * non-null when called from bind.
   */
  private FlightsAdditionalServicesAcLisItemAviaAncillaryInsuredBinding(
      @NonNull LinearLayout rootView,
      @NonNull CheckBox flightsAdditionalServicesAcListItemAviaInsuredCheckbox,
      @NonNull TextView flightsAdditionalServicesAcListItemAviaInsuredTextBirthDate,
      @NonNull TextView flightsAdditionalServicesAcListItemAviaInsuredTextError,
      @NonNull TextView flightsAdditionalServicesAcListItemAviaInsuredTextFullName) {
    this.rootView = rootView;
    this.flightsAdditionalServicesAcListItemAviaInsuredCheckbox = flightsAdditionalServicesAcListItemAviaInsuredCheckbox;
    this.flightsAdditionalServicesAcListItemAviaInsuredTextBirthDate = flightsAdditionalServicesAcListItemAviaInsuredTextBirthDate;
    this.flightsAdditionalServicesAcListItemAviaInsuredTextError = flightsAdditionalServicesAcListItemAviaInsuredTextError;
    this.flightsAdditionalServicesAcListItemAviaInsuredTextFullName = flightsAdditionalServicesAcListItemAviaInsuredTextFullName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsAdditionalServicesAcLisItemAviaAncillaryInsuredBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsAdditionalServicesAcLisItemAviaAncillaryInsuredBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout's root. Without this, a non-null
    // parent would be returned and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.flights_additional_services_ac_lis_item_avia_ancillary_insured, parent, false);
    // Attaching with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsAdditionalServicesAcLisItemAviaAncillaryInsuredBinding bind(
      @NonNull View rootView) {
    int id;
    // A null from any lookup leaves this block early with id still set to that lookup's ID.
    missingId: {
      id = R.id.flights_additional_services_ac_list_item_avia_insured_checkbox;
      // The result must be a CheckBox; a view of another class with this ID fails with
      // ClassCastException at this assignment.
      CheckBox flightsAdditionalServicesAcListItemAviaInsuredCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemAviaInsuredCheckbox == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_avia_insured_text_birth_date;
      TextView flightsAdditionalServicesAcListItemAviaInsuredTextBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemAviaInsuredTextBirthDate == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_avia_insured_text_error;
      TextView flightsAdditionalServicesAcListItemAviaInsuredTextError = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemAviaInsuredTextError == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_list_item_avia_insured_text_full_name;
      TextView flightsAdditionalServicesAcListItemAviaInsuredTextFullName = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcListItemAviaInsuredTextFullName == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout root is a LinearLayout.
      return new FlightsAdditionalServicesAcLisItemAviaAncillaryInsuredBinding((LinearLayout) rootView,
          flightsAdditionalServicesAcListItemAviaInsuredCheckbox,
          flightsAdditionalServicesAcListItemAviaInsuredTextBirthDate,
          flightsAdditionalServicesAcListItemAviaInsuredTextError,
          flightsAdditionalServicesAcListItemAviaInsuredTextFullName);
    }
    // For example, if only the error text is missing, the checkbox and birth-date lookups pass.
    // The third breaks, and the message names
    // flights_additional_services_ac_list_item_avia_insured_text_error; the full-name lookup never
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
