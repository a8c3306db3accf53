/*
 * Wraps a day-of-week layout whose whole content is one TextView, so the binding has no child
 * fields and getRoot returns that TextView. inflate creates it unattached unless attachToParent is
 * set, and bind only checks for null and casts.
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

public final class DatesWithPricesListItemDayOfWeekBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private DatesWithPricesListItemDayOfWeekBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DatesWithPricesListItemDayOfWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatesWithPricesListItemDayOfWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.dates_with_prices_list_item_day_of_week, parent, false);
    // Requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatesWithPricesListItemDayOfWeekBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield a binding with a null root, so the null is rejected
    // here first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException.
    return new DatesWithPricesListItemDayOfWeekBinding((TextView) rootView);
  }
}
