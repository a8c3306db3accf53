/*
 * Binds the payment-blocked-by-error list item layout, a LinearLayout root holding one text view,
 * to a typed object. Either inflate overload inflates the layout and passes the root to bind, and
 * bind can also wrap an already inflated view. A missing text view makes bind throw a
 * NullPointerException carrying that view's resource name.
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

public final class FlightsPaymentListItemPaymentBlockedByErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flightsPaymentListItemPaymentBlockedByErrorText;

  private FlightsPaymentListItemPaymentBlockedByErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView flightsPaymentListItemPaymentBlockedByErrorText) {
    this.rootView = rootView;
    this.flightsPaymentListItemPaymentBlockedByErrorText = flightsPaymentListItemPaymentBlockedByErrorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsPaymentListItemPaymentBlockedByErrorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and not attaching, so no container layout params
    // are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsPaymentListItemPaymentBlockedByErrorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true it must be non-null for
    // the addView call.
    View root = inflater.inflate(R.layout.flights_payment_list_item_payment_blocked_by_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsPaymentListItemPaymentBlockedByErrorBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that is reported.
    int id;
    missingId: {
      id = R.id.flights_payment_list_item_payment_blocked_by_error_text;
      // Searches below rootView for the text view's id; a view there of another type throws
      // ClassCastException at this assignment.
      TextView flightsPaymentListItemPaymentBlockedByErrorText = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentListItemPaymentBlockedByErrorText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FlightsPaymentListItemPaymentBlockedByErrorBinding((LinearLayout) rootView,
          flightsPaymentListItemPaymentBlockedByErrorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
