/*
 * Binds the discount number list item layout, a LinearLayout root with an add button and an edit
 * text, to a typed object. inflate builds the view tree and hands its root to bind. bind looks up
 * the button first, then the edit text, and stops at the first that is missing, throwing a
 * NullPointerException with that view's resource name. The fields are final, so each binding is
 * tied to one inflated tree.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class FlightsPaymentListItemDiscountNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button flightsPaymentListItemDiscountNumberBtnAdd;

  @NonNull
  public final EditText flightsPaymentListItemDiscountNumberEditText;

  private FlightsPaymentListItemDiscountNumberBinding(@NonNull LinearLayout rootView,
      @NonNull Button flightsPaymentListItemDiscountNumberBtnAdd,
      @NonNull EditText flightsPaymentListItemDiscountNumberEditText) {
    this.rootView = rootView;
    this.flightsPaymentListItemDiscountNumberBtnAdd = flightsPaymentListItemDiscountNumberBtnAdd;
    this.flightsPaymentListItemDiscountNumberEditText = flightsPaymentListItemDiscountNumberEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsPaymentListItemDiscountNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsPaymentListItemDiscountNumberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false defers attaching. With attachToParent true, a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.flights_payment_list_item_discount_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsPaymentListItemDiscountNumberBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that is reported.
    int id;
    // If both children are missing, only the button's id is reported, since the button is checked
    // first.
    missingId: {
      id = R.id.flights_payment_list_item_discount_number_btn_add;
      Button flightsPaymentListItemDiscountNumberBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentListItemDiscountNumberBtnAdd == null) {
        break missingId;
      }

      id = R.id.flights_payment_list_item_discount_number_edit_text;
      EditText flightsPaymentListItemDiscountNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentListItemDiscountNumberEditText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FlightsPaymentListItemDiscountNumberBinding((LinearLayout) rootView,
          flightsPaymentListItemDiscountNumberBtnAdd, flightsPaymentListItemDiscountNumberEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
