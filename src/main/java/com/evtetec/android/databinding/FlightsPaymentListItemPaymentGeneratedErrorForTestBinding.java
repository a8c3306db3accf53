/*
 * Binds a layout whose root view is itself a Button, so the binding's root and its one public
 * field refer to the same Button object. bind does no child lookup: it checks for null, casts the
 * root and wraps it.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.android.R;

public final class FlightsPaymentListItemPaymentGeneratedErrorForTestBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  /**
   * The same object as rootView, since bind passes the one cast root for both.
   */
  @NonNull
  public final Button flightsPaymentListItemPaymentGeneratedErrorForTestBtn;

  private FlightsPaymentListItemPaymentGeneratedErrorForTestBinding(@NonNull Button rootView,
      @NonNull Button flightsPaymentListItemPaymentGeneratedErrorForTestBtn) {
    this.rootView = rootView;
    this.flightsPaymentListItemPaymentGeneratedErrorForTestBtn = flightsPaymentListItemPaymentGeneratedErrorForTestBtn;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsPaymentListItemPaymentGeneratedErrorForTestBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsPaymentListItemPaymentGeneratedErrorForTestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flights_payment_list_item_payment_generated_error_for_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsPaymentListItemPaymentGeneratedErrorForTestBinding bind(
      @NonNull View rootView) {
    // Checked explicitly because there is no child lookup that would otherwise fail on null; the
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated or passed root is not a Button.
    Button button = (Button) rootView;

    return new FlightsPaymentListItemPaymentGeneratedErrorForTestBinding((Button) rootView, button);
  }
}
