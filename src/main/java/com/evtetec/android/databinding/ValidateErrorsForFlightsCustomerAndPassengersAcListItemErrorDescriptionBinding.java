/*
 * Binds the error-description list-item layout, a LinearLayout root with three TextViews for the
 * rule description, the field name and the field value, to final fields. inflate inflates the
 * layout resource and passes the root to bind, which can also be called on an existing view. bind
 * checks the three ids in a fixed order and either builds the binding through the private
 * constructor or throws, naming the first id that is absent.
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

public final class ValidateErrorsForFlightsCustomerAndPassengersAcListItemErrorDescriptionBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; the three public text views are its children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView validateErrorsForFlightsCustomerAndPassengersAcListItemErrorDescriptionDescriptionRule;

  @NonNull
  public final TextView validateErrorsForFlightsCustomerAndPassengersAcListItemErrorDescriptionFieldName;

  @NonNull
  public final TextView validateErrorsForFlightsCustomerAndPassengersAcListItemErrorDescriptionFieldValue;

  /**
   * Only bind calls this, after all three lookups have returned views, so every field is non-null.
   */
  private ValidateErrorsForFlightsCustomerAndPassengersAcListItemErrorDescriptionBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView validateErrorsForFlightsCustomerAndPassengersAcListItemErrorDescriptionDescriptionRule,
      @NonNull TextView validateErrorsForFlightsCustomerAndPassengersAcListItemErrorDescriptionFieldName,
      @NonNull TextView validateErrorsForFlightsCustomerAndPassengersAcListItemErrorDescriptionFieldValue) {
    this.rootView = rootView;
    this.validateErrorsForFlightsCustomerAndPassengersAcListItemErrorDescriptionDescriptionRule = validateErrorsForFlightsCustomerAndPassengersAcListItemErrorDescriptionDescriptionRule;
    this.validateErrorsForFlightsCustomerAndPassengersAcListItemErrorDescriptionFieldName = validateErrorsForFlightsCustomerAndPassengersAcListItemErrorDescriptionFieldName;
    this.validateErrorsForFlightsCustomerAndPassengersAcListItemErrorDescriptionFieldValue = validateErrorsForFlightsCustomerAndPassengersAcListItemErrorDescriptionFieldValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValidateErrorsForFlightsCustomerAndPassengersAcListItemErrorDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValidateErrorsForFlightsCustomerAndPassengersAcListItemErrorDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params for that parent
    // type; attaching is left to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.validate_errors_for_flights_customer_and_passengers_ac_list_item_error_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValidateErrorsForFlightsCustomerAndPassengersAcListItemErrorDescriptionBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named below.
    int id;
    // Any failed lookup breaks to the throw after this block; the return inside is the only way
    // out on success.
    missingId: {
      // Checked in the order description rule, field name, field value; if the field name and the
      // field value are both missing, the error reports only the field name's id.
      id = R.id.validate_errors_for_flights_customer_and_passengers_ac_list_item_error_description_description_rule;
      TextView validateErrorsForFlightsCustomerAndPassengersAcListItemErrorDescriptionDescriptionRule = ViewBindings.findChildViewById(rootView, id);
      if (validateErrorsForFlightsCustomerAndPassengersAcListItemErrorDescriptionDescriptionRule == null) {
        break missingId;
      }

      id = R.id.validate_errors_for_flights_customer_and_passengers_ac_list_item_error_description_field_name;
      TextView validateErrorsForFlightsCustomerAndPassengersAcListItemErrorDescriptionFieldName = ViewBindings.findChildViewById(rootView, id);
      if (validateErrorsForFlightsCustomerAndPassengersAcListItemErrorDescriptionFieldName == null) {
        break missingId;
      }

      id = R.id.validate_errors_for_flights_customer_and_passengers_ac_list_item_error_description_field_value;
      // The generic lookup casts its result to TextView on assignment, so a view of another class
      // under this id throws ClassCastException instead of reaching the null check.
      TextView validateErrorsForFlightsCustomerAndPassengersAcListItemErrorDescriptionFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (validateErrorsForFlightsCustomerAndPassengersAcListItemErrorDescriptionFieldValue == null) {
        break missingId;
      }

      // Assumes the layout's root element is a LinearLayout; any other type throws
      // ClassCastException here.
      return new ValidateErrorsForFlightsCustomerAndPassengersAcListItemErrorDescriptionBinding((LinearLayout) rootView,
          validateErrorsForFlightsCustomerAndPassengersAcListItemErrorDescriptionDescriptionRule,
          validateErrorsForFlightsCustomerAndPassengersAcListItemErrorDescriptionFieldName,
          validateErrorsForFlightsCustomerAndPassengersAcListItemErrorDescriptionFieldValue);
    }
    // id still holds the value from the lookup that failed; getResourceName resolves it to the
    // full resource name used in the message.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
