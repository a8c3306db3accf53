/*
 * Binds the phone list-item layout, holding its root LinearLayout and the PhoneView inside it.
 * Inflating builds the view tree and hands its root to bind, which looks up the PhoneView by ID.
 * bind builds the binding only if the PhoneView is found, and otherwise throws with the missing
 * view's resource name.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PhoneView;

public final class FlightsCustomerAndPassengersAcListItemPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhoneView flightsCustomerAndPassengersAcListItemPhoneView;

  private FlightsCustomerAndPassengersAcListItemPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull PhoneView flightsCustomerAndPassengersAcListItemPhoneView) {
    this.rootView = rootView;
    this.flightsCustomerAndPassengersAcListItemPhoneView = flightsCustomerAndPassengersAcListItemPhoneView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsCustomerAndPassengersAcListItemPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no parent and no layout
    // parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsCustomerAndPassengersAcListItemPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the parent, if any, gives only layout parameters;
    // attaching happens on the next lines.
    View root = inflater.inflate(R.layout.flights_customer_and_passengers_ac_list_item_phone, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsCustomerAndPassengersAcListItemPhoneBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource ID for the error message.
    int id;
    missingId: {
      PhoneView flightsCustomerAndPassengersAcListItemPhoneView = ViewBindings.findChildViewById(rootView, R.id.flights_customer_and_passengers_ac_list_item_phone_view);
      if (flightsCustomerAndPassengersAcListItemPhoneView == null) {
        id = R.id.flights_customer_and_passengers_ac_list_item_phone_view;
        break missingId;
      }

      // Reached only after the PhoneView was found; the cast requires the root view to be a
      // LinearLayout.
      return new FlightsCustomerAndPassengersAcListItemPhoneBinding((LinearLayout) rootView,
          flightsCustomerAndPassengersAcListItemPhoneView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int ID back into a readable package:id/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
