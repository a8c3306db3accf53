/*
 * Wraps the no-prices list cell, a layout consisting of one TextView, which is exposed only
 * through getRoot. inflate creates it unattached unless attachToParent is set, and bind checks for
 * null, then casts.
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

public final class DatesWithPricesListItemNoPricesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private DatesWithPricesListItemNoPricesBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DatesWithPricesListItemNoPricesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatesWithPricesListItemNoPricesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.dates_with_prices_list_item_no_prices, parent, false);
    // A true flag requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatesWithPricesListItemNoPricesBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast and create a binding with a null root, so it is
    // rejected here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new DatesWithPricesListItemNoPricesBinding((TextView) rootView);
  }
}
