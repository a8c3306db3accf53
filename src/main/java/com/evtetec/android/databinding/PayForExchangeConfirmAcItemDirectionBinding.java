/*
 * Wraps the pay_for_exchange_confirm_ac_item_direction layout, a LinearLayout root holding five
 * required TextViews, and exposes them as typed fields. inflate loads the layout and passes the
 * root to bind. bind resolves the ids in a fixed order and stops at the first absent one; in that
 * case it throws a NullPointerException with that id's resource name. All five children share one
 * class, so the id lookup alone decides which TextView lands in which field.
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

public final class PayForExchangeConfirmAcItemDirectionBinding implements ViewBinding {
  /**
   * Private; reached through getRoot, which returns it as LinearLayout instead of the View
   * declared by ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView payForExchangeConfirmAcTextArrivalDate;

  @NonNull
  public final TextView payForExchangeConfirmAcTextArrivalTime;

  @NonNull
  public final TextView payForExchangeConfirmAcTextDepartureDate;

  @NonNull
  public final TextView payForExchangeConfirmAcTextDepartureTime;

  @NonNull
  public final TextView payForExchangeConfirmAcTextRoute;

  private PayForExchangeConfirmAcItemDirectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView payForExchangeConfirmAcTextArrivalDate,
      @NonNull TextView payForExchangeConfirmAcTextArrivalTime,
      @NonNull TextView payForExchangeConfirmAcTextDepartureDate,
      @NonNull TextView payForExchangeConfirmAcTextDepartureTime,
      @NonNull TextView payForExchangeConfirmAcTextRoute) {
    this.rootView = rootView;
    this.payForExchangeConfirmAcTextArrivalDate = payForExchangeConfirmAcTextArrivalDate;
    this.payForExchangeConfirmAcTextArrivalTime = payForExchangeConfirmAcTextArrivalTime;
    this.payForExchangeConfirmAcTextDepartureDate = payForExchangeConfirmAcTextDepartureDate;
    this.payForExchangeConfirmAcTextDepartureTime = payForExchangeConfirmAcTextDepartureTime;
    this.payForExchangeConfirmAcTextRoute = payForExchangeConfirmAcTextRoute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayForExchangeConfirmAcItemDirectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root is not attached and its layout_
    // attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayForExchangeConfirmAcItemDirectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root while parent still supplies
    // layout params; attachment is done by addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pay_for_exchange_confirm_ac_item_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayForExchangeConfirmAcItemDirectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the message: with only the route view missing, the four date and time
      // lookups succeed, id ends as pay_for_exchange_confirm_ac_text_route, and that name is
      // reported.
      id = R.id.pay_for_exchange_confirm_ac_text_arrival_date;
      // The generic result is cast to TextView on assignment, so a view of an unrelated class
      // under this id throws ClassCastException instead of breaking out.
      TextView payForExchangeConfirmAcTextArrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (payForExchangeConfirmAcTextArrivalDate == null) {
        break missingId;
      }

      id = R.id.pay_for_exchange_confirm_ac_text_arrival_time;
      TextView payForExchangeConfirmAcTextArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (payForExchangeConfirmAcTextArrivalTime == null) {
        break missingId;
      }

      id = R.id.pay_for_exchange_confirm_ac_text_departure_date;
      TextView payForExchangeConfirmAcTextDepartureDate = ViewBindings.findChildViewById(rootView, id);
      if (payForExchangeConfirmAcTextDepartureDate == null) {
        break missingId;
      }

      id = R.id.pay_for_exchange_confirm_ac_text_departure_time;
      TextView payForExchangeConfirmAcTextDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (payForExchangeConfirmAcTextDepartureTime == null) {
        break missingId;
      }

      id = R.id.pay_for_exchange_confirm_ac_text_route;
      TextView payForExchangeConfirmAcTextRoute = ViewBindings.findChildViewById(rootView, id);
      if (payForExchangeConfirmAcTextRoute == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new PayForExchangeConfirmAcItemDirectionBinding((LinearLayout) rootView,
          payForExchangeConfirmAcTextArrivalDate, payForExchangeConfirmAcTextArrivalTime,
          payForExchangeConfirmAcTextDepartureDate, payForExchangeConfirmAcTextDepartureTime,
          payForExchangeConfirmAcTextRoute);
    }
    // getResourceName returns package:type/entry, e.g.
    // "com.evtetec.android:id/pay_for_exchange_confirm_ac_text_route".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
