/*
 * Binds the flights_payment_list_item_booking layout, which has a LinearLayout root and one
 * required TextView. inflate loads the layout, and bind either returns the binding or throws,
 * naming the missing ID.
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

/**
 * A view binding class for the layout file {@code flights_payment_list_item_booking.xml}.
 * <p>
 * To get an instance of this class, call {@link FlightsPaymentListItemBookingBinding#inflate}.
 */
public final class FlightsPaymentListItemBookingBinding implements ViewBinding {
  /**
   * Root of the item layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view bound; it is never null in a constructed binding.
   */
  @NonNull
  public final TextView flightsPaymentListItemBookingTextTimeLimit;

  private FlightsPaymentListItemBookingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView flightsPaymentListItemBookingTextTimeLimit) {
    this.rootView = rootView;
    this.flightsPaymentListItemBookingTextTimeLimit = flightsPaymentListItemBookingTextTimeLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsPaymentListItemBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout params are not applied. Callers placing this in a
    // container, such as a list, should use the three-argument overload with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsPaymentListItemBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params; it is added to the parent below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.flights_payment_list_item_booking, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsPaymentListItemBookingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one view is checked here, so any failure names
      // flights_payment_list_item_booking_text_time_limit.
      id = R.id.flights_payment_list_item_booking_text_time_limit;
      TextView flightsPaymentListItemBookingTextTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (flightsPaymentListItemBookingTextTimeLimit == null) {
        break missingId;
      }

      // Throws ClassCastException if the item layout's root is not a LinearLayout.
      return new FlightsPaymentListItemBookingBinding((LinearLayout) rootView,
          flightsPaymentListItemBookingTextTimeLimit);
    }
    // getResourceName turns the int ID into its full resource name, so the message shows the ID's
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
