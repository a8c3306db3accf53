/*
 * Wraps the inflated item layout whose root is a CustomTabHost and gives typed access to that root
 * only. Both inflate overloads end in bind, and callers may also pass an existing view to bind
 * directly; bind checks the view for null, casts it, and the binding keeps just that one
 * reference.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.android.R;
import com.evtetec.android.common.views.CustomTabHost;

/**
 * A view binding interface to access {@link View} for flights_payment_list_item_payment_type.xml
 */
public final class FlightsPaymentListItemPaymentTypeBinding implements ViewBinding {
  @NonNull
  private final CustomTabHost rootView;

  /**
   * Private, so every instance comes from bind, which has already null-checked and cast the view.
   */
  private FlightsPaymentListItemPaymentTypeBinding(@NonNull CustomTabHost rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomTabHost getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsPaymentListItemPaymentTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsPaymentListItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout parameters
    // here; when attachToParent is true, the addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.flights_payment_list_item_payment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsPaymentListItemPaymentTypeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a CustomTabHost.
    return new FlightsPaymentListItemPaymentTypeBinding((CustomTabHost) rootView);
  }
}
