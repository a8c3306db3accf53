/*
 * Binds the payment-button layout, exposing only its LinearLayout root, because no child view is
 * looked up. The inflate overloads create the root and bind casts it into the holder.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.android.R;

public final class SberpayPaymentButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SberpayPaymentButtonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SberpayPaymentButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SberpayPaymentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done below. Passing true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.sberpay_payment_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SberpayPaymentButtonBinding bind(@NonNull View rootView) {
    // No id lookup exists here to fail on a null root, so this check is what stops a binding from
    // holding a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new SberpayPaymentButtonBinding((LinearLayout) rootView);
  }
}
