/*
 * Binds the payment-rules item, whose whole layout is a single TextView, so the binding holds only
 * that root. inflate creates the view with attachToRoot false and optionally adds it to the
 * parent; bind then null-checks the view and casts it.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.android.R;

/**
 * A view binding interface to access {@link View} for flights_payment_list_item_text_payment_rules.xml
 */
public final class FlightsPaymentListItemTextPaymentRulesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FlightsPaymentListItemTextPaymentRulesBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsPaymentListItemTextPaymentRulesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsPaymentListItemTextPaymentRulesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it below.
    View root = inflater.inflate(R.layout.flights_payment_list_item_text_payment_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsPaymentListItemTextPaymentRulesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView makes this cast throw ClassCastException.
    return new FlightsPaymentListItemTextPaymentRulesBinding((TextView) rootView);
  }
}
