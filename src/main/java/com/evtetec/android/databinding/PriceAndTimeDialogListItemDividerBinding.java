/*
 * Holds only the root LinearLayout of the price_and_time_dialog_list_item_divider layout, which
 * has no bound children, so bind just checks for null and wraps the view.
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

public final class PriceAndTimeDialogListItemDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PriceAndTimeDialogListItemDividerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceAndTimeDialogListItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceAndTimeDialogListItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so it returns the layout's root; attaching to parent,
    // which must then be non-null, happens next.
    View root = inflater.inflate(R.layout.price_and_time_dialog_list_item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceAndTimeDialogListItemDividerBinding bind(@NonNull View rootView) {
    // An explicit null check, because with no child lookups nothing else would reject a null root
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new PriceAndTimeDialogListItemDividerBinding((LinearLayout) rootView);
  }
}
