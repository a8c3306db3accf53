/*
 * Wraps the disabled-date list cell, a layout made of a single TextView, so the TextView is both
 * the root and the only view exposed. inflate builds it without attaching unless asked, and bind
 * rejects null before casting.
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

public final class DatesWithPricesListItemDisabledDateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private DatesWithPricesListItemDisabledDateBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DatesWithPricesListItemDisabledDateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatesWithPricesListItemDisabledDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.dates_with_prices_list_item_disabled_date, parent, false);
    // addView is called on parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatesWithPricesListItemDisabledDateBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and produce a binding whose getRoot
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a TextView fails this cast with ClassCastException.
    return new DatesWithPricesListItemDisabledDateBinding((TextView) rootView);
  }
}
