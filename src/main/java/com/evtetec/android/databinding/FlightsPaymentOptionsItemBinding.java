/*
 * Wraps the view inflated from the flights_payment_options_item layout in a typed holder whose
 * root is a PaymentOptions view. Both inflate overloads inflate the layout and pass the result to
 * bind, which checks and casts it.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PaymentOptions;

public final class FlightsPaymentOptionsItemBinding implements ViewBinding {
  @NonNull
  private final PaymentOptions rootView;

  private FlightsPaymentOptionsItemBinding(@NonNull PaymentOptions rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PaymentOptions getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsPaymentOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsPaymentOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view itself; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.flights_payment_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsPaymentOptionsItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so null is rejected here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a PaymentOptions.
    return new FlightsPaymentOptionsItemBinding((PaymentOptions) rootView);
  }
}
