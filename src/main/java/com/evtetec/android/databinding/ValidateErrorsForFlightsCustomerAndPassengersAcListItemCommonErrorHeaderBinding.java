/*
 * Binds the common-error header list-item layout, a LinearLayout root with one label TextView, to
 * a final field. inflate inflates the layout resource and passes the root to bind, which can also
 * be called on an existing view. bind looks up the label id and either builds the binding or
 * throws with that id's resource name, so a binding never exists without its label.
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

public final class ValidateErrorsForFlightsCustomerAndPassengersAcListItemCommonErrorHeaderBinding implements ViewBinding {
  /**
   * Private root of the item; getRoot returns it, for example to be used as a list row's view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView validateErrorsForFlightsCustomerAndPassengersAcListItemCommonErrorHeaderLabel;

  /**
   * Private, so instances come only from bind after the label has been found.
   */
  private ValidateErrorsForFlightsCustomerAndPassengersAcListItemCommonErrorHeaderBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView validateErrorsForFlightsCustomerAndPassengersAcListItemCommonErrorHeaderLabel) {
    this.rootView = rootView;
    this.validateErrorsForFlightsCustomerAndPassengersAcListItemCommonErrorHeaderLabel = validateErrorsForFlightsCustomerAndPassengersAcListItemCommonErrorHeaderLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValidateErrorsForFlightsCustomerAndPassengersAcListItemCommonErrorHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValidateErrorsForFlightsCustomerAndPassengersAcListItemCommonErrorHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the new root without attaching it; attachToParent true
    // with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.validate_errors_for_flights_customer_and_passengers_ac_list_item_common_error_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValidateErrorsForFlightsCustomerAndPassengersAcListItemCommonErrorHeaderBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named below.
    int id;
    // Only one id is checked, so a failure here always names the label's id.
    missingId: {
      id = R.id.validate_errors_for_flights_customer_and_passengers_ac_list_item_common_error_header_label;
      TextView validateErrorsForFlightsCustomerAndPassengersAcListItemCommonErrorHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (validateErrorsForFlightsCustomerAndPassengersAcListItemCommonErrorHeaderLabel == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new ValidateErrorsForFlightsCustomerAndPassengersAcListItemCommonErrorHeaderBinding((LinearLayout) rootView,
          validateErrorsForFlightsCustomerAndPassengersAcListItemCommonErrorHeaderLabel);
    }
    // Turns the label's id into its full package:type/entry name for the exception message.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
