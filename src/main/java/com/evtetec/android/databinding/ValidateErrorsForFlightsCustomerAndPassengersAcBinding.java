/*
 * Binds the validation-errors screen layout, a LinearLayout root holding back and continue
 * buttons, a RecyclerView and a PseudoToolBar, to typed final fields. inflate inflates the layout
 * resource and passes the root to bind, which can also be called on an existing view. bind checks
 * the four ids in order and either builds the binding through the private constructor or throws,
 * naming the first id not found. Any setup of these views, such as the list's adapter or the
 * button listeners, happens outside this class.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;

public final class ValidateErrorsForFlightsCustomerAndPassengersAcBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; the four public fields are its children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button validateErrorsForFlightsCustomerAndPassengersAcButtonBack;

  @NonNull
  public final Button validateErrorsForFlightsCustomerAndPassengersAcButtonContinue;

  @NonNull
  public final RecyclerView validateErrorsForFlightsCustomerAndPassengersAcRecyclerView;

  /**
   * Typed as the project's PseudoToolBar view, so the view under this id in the layout must be of
   * that class.
   */
  @NonNull
  public final PseudoToolBar validateErrorsForFlightsCustomerAndPassengersAcToolbar;

  /**
   * Only bind calls this, and only once all four views are found, so no field is ever null.
   */
  private ValidateErrorsForFlightsCustomerAndPassengersAcBinding(@NonNull LinearLayout rootView,
      @NonNull Button validateErrorsForFlightsCustomerAndPassengersAcButtonBack,
      @NonNull Button validateErrorsForFlightsCustomerAndPassengersAcButtonContinue,
      @NonNull RecyclerView validateErrorsForFlightsCustomerAndPassengersAcRecyclerView,
      @NonNull PseudoToolBar validateErrorsForFlightsCustomerAndPassengersAcToolbar) {
    this.rootView = rootView;
    this.validateErrorsForFlightsCustomerAndPassengersAcButtonBack = validateErrorsForFlightsCustomerAndPassengersAcButtonBack;
    this.validateErrorsForFlightsCustomerAndPassengersAcButtonContinue = validateErrorsForFlightsCustomerAndPassengersAcButtonContinue;
    this.validateErrorsForFlightsCustomerAndPassengersAcRecyclerView = validateErrorsForFlightsCustomerAndPassengersAcRecyclerView;
    this.validateErrorsForFlightsCustomerAndPassengersAcToolbar = validateErrorsForFlightsCustomerAndPassengersAcToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValidateErrorsForFlightsCustomerAndPassengersAcBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValidateErrorsForFlightsCustomerAndPassengersAcBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets LayoutInflater build matching layout params without attaching; the attach
    // step below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.validate_errors_for_flights_customer_and_passengers_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValidateErrorsForFlightsCustomerAndPassengersAcBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named below.
    int id;
    // Every failed lookup breaks to the throw after this block; the return inside is reached only
    // when all four views exist.
    missingId: {
      // Lookups run back button, continue button, recycler view, toolbar; if the continue button
      // and the toolbar are both absent, the error names the continue button.
      id = R.id.validate_errors_for_flights_customer_and_passengers_ac_button_back;
      Button validateErrorsForFlightsCustomerAndPassengersAcButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (validateErrorsForFlightsCustomerAndPassengersAcButtonBack == null) {
        break missingId;
      }

      id = R.id.validate_errors_for_flights_customer_and_passengers_ac_button_continue;
      Button validateErrorsForFlightsCustomerAndPassengersAcButtonContinue = ViewBindings.findChildViewById(rootView, id);
      if (validateErrorsForFlightsCustomerAndPassengersAcButtonContinue == null) {
        break missingId;
      }

      id = R.id.validate_errors_for_flights_customer_and_passengers_ac_recycler_view;
      RecyclerView validateErrorsForFlightsCustomerAndPassengersAcRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (validateErrorsForFlightsCustomerAndPassengersAcRecyclerView == null) {
        break missingId;
      }

      id = R.id.validate_errors_for_flights_customer_and_passengers_ac_toolbar;
      // findChildViewById is generic, so the assignment casts to PseudoToolBar; a view of another
      // class under this id throws ClassCastException before the null check runs.
      PseudoToolBar validateErrorsForFlightsCustomerAndPassengersAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (validateErrorsForFlightsCustomerAndPassengersAcToolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; another root fails here
      // with a ClassCastException, not the missing-view error.
      return new ValidateErrorsForFlightsCustomerAndPassengersAcBinding((LinearLayout) rootView,
          validateErrorsForFlightsCustomerAndPassengersAcButtonBack,
          validateErrorsForFlightsCustomerAndPassengersAcButtonContinue,
          validateErrorsForFlightsCustomerAndPassengersAcRecyclerView,
          validateErrorsForFlightsCustomerAndPassengersAcToolbar);
    }
    // id still holds the value from the lookup that failed, and getResourceName gives its full
    // resource name for the message.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
