/*
 * Binds the flights_order_ac_list_item_buttons layout, a LinearLayout root with a cancel button
 * and a pay button. inflate builds the tree, optionally adds it to a parent and hands the root to
 * bind. bind resolves both buttons in order and throws, naming the first missing one.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class FlightsOrderAcListItemButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button flightsOrderAcListItemPayButtonCancel;

  @NonNull
  public final Button flightsOrderAcListItemPayButtonPay;

  private FlightsOrderAcListItemButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull Button flightsOrderAcListItemPayButtonCancel,
      @NonNull Button flightsOrderAcListItemPayButtonPay) {
    this.rootView = rootView;
    this.flightsOrderAcListItemPayButtonCancel = flightsOrderAcListItemPayButtonCancel;
    this.flightsOrderAcListItemPayButtonPay = flightsOrderAcListItemPayButtonPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsOrderAcListItemButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and no attachment; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsOrderAcListItemButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The returned view is the layout root, which is
    // added to the parent afterwards when attachToParent is true, and that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.flights_order_ac_list_item_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsOrderAcListItemButtonsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Cancel is looked up before pay, so if both are missing, the message names the cancel
      // button's id.
      id = R.id.flights_order_ac_list_item_pay_button_cancel;
      Button flightsOrderAcListItemPayButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemPayButtonCancel == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_pay_button_pay;
      Button flightsOrderAcListItemPayButtonPay = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemPayButtonPay == null) {
        break missingId;
      }

      return new FlightsOrderAcListItemButtonsBinding((LinearLayout) rootView,
          flightsOrderAcListItemPayButtonCancel, flightsOrderAcListItemPayButtonPay);
    }
    // Reached only through a break, so id is the id of a button that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
