/*
 * Binds the flights_order_ac_list_item_status layout, whose root view is itself a TextView. No
 * child lookups are made, so bind only checks for null and casts, and getRoot gives the caller
 * that TextView directly.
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

public final class FlightsOrderAcListItemStatusBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FlightsOrderAcListItemStatusBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsOrderAcListItemStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsOrderAcListItemStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the TextView itself rather than parent.
    View root = inflater.inflate(R.layout.flights_order_ac_list_item_status, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsOrderAcListItemStatusBinding bind(@NonNull View rootView) {
    // An explicit null check, so bind(null) fails with a NullPointerException whose message is
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a TextView; any other view type throws a
    // ClassCastException.
    return new FlightsOrderAcListItemStatusBinding((TextView) rootView);
  }
}
