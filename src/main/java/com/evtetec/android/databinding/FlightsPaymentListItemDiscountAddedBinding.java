/*
 * Holds typed references to the views of the discount-added list item layout: a LinearLayout root
 * with a cancel icon and two text views. Callers either inflate the layout through one of the
 * inflate overloads, which end in bind, or call bind on a view that is already inflated. bind
 * looks up each child by id and fails fast on the first one that is absent. Every field is final
 * and set once in the private constructor, so a binding stays tied to the one view tree it was
 * made from.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class FlightsPaymentListItemDiscountAddedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flightsPaymentListItemDiscountAddedIcnCancel;

  @NonNull
  public final TextView flightsPaymentListItemDiscountAddedTextNumber;

  @NonNull
  public final TextView flightsPaymentListItemDiscountAddedTextValue;

  private FlightsPaymentListItemDiscountAddedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView flightsPaymentListItemDiscountAddedIcnCancel,
      @NonNull TextView flightsPaymentListItemDiscountAddedTextNumber,
      @NonNull TextView flightsPaymentListItemDiscountAddedTextValue) {
    this.rootView = rootView;
    this.flightsPaymentListItemDiscountAddedIcnCancel = flightsPaymentListItemDiscountAddedIcnCancel;
    this.flightsPaymentListItemDiscountAddedTextNumber = flightsPaymentListItemDiscountAddedTextNumber;
    this.flightsPaymentListItemDiscountAddedTextValue = flightsPaymentListItemDiscountAddedTextValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsPaymentListItemDiscountAddedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsPaymentListItemDiscountAddedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false keeps
    // the root detached until the check below. attachToParent true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.flights_payment_list_item_discount_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsPaymentListItemDiscountAddedBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that is reported.
    int id;
    // Children are looked up in the order cancel icon, number text, value text, and the first null
    // breaks out with id still set to that child. For example, if the icon is found but the number
    // text is not, the message names the number text's id.
    missingId: {
      id = R.id.flights_payment_list_item_discount_added_icn_cancel;
      ImageView flightsPaymentListItemDiscountAddedIcnCancel = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentListItemDiscountAddedIcnCancel == null) {
        break missingId;
      }

      id = R.id.flights_payment_list_item_discount_added_text_number;
      TextView flightsPaymentListItemDiscountAddedTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentListItemDiscountAddedTextNumber == null) {
        break missingId;
      }

      id = R.id.flights_payment_list_item_discount_added_text_value;
      TextView flightsPaymentListItemDiscountAddedTextValue = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentListItemDiscountAddedTextValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, since the
      // binding's root type is fixed.
      return new FlightsPaymentListItemDiscountAddedBinding((LinearLayout) rootView,
          flightsPaymentListItemDiscountAddedIcnCancel, flightsPaymentListItemDiscountAddedTextNumber,
          flightsPaymentListItemDiscountAddedTextValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
