/*
 * Binds the discount header list item layout, a LinearLayout root holding one add icon, to a typed
 * object. The inflate overloads inflate the layout and pass its root to bind, which can also be
 * used on a view inflated elsewhere. bind fails with a NullPointerException naming the icon's id
 * if the icon is absent.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class FlightsPaymentListItemDiscountHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flightsPaymentListItemDiscountHeaderIcnAdd;

  private FlightsPaymentListItemDiscountHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView flightsPaymentListItemDiscountHeaderIcnAdd) {
    this.rootView = rootView;
    this.flightsPaymentListItemDiscountHeaderIcnAdd = flightsPaymentListItemDiscountHeaderIcnAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsPaymentListItemDiscountHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root has no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsPaymentListItemDiscountHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is then called on it directly.
    View root = inflater.inflate(R.layout.flights_payment_list_item_discount_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsPaymentListItemDiscountHeaderBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that is reported.
    int id;
    missingId: {
      id = R.id.flights_payment_list_item_discount_header_icn_add;
      ImageView flightsPaymentListItemDiscountHeaderIcnAdd = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentListItemDiscountHeaderIcnAdd == null) {
        break missingId;
      }

      // Only reached when the icon was found; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new FlightsPaymentListItemDiscountHeaderBinding((LinearLayout) rootView,
          flightsPaymentListItemDiscountHeaderIcnAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
