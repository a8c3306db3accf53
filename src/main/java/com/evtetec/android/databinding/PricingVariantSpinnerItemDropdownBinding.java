/*
 * Binds pricing_variant_spinner_item_dropdown, whose root is a TextViewWithColorStates and which
 * has no child views to look up. inflate creates it, optionally adds it to a parent, and bind
 * wraps the root after checking it.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.android.R;
import com.evtetec.android.common.views.TextViewWithColorStates;

public final class PricingVariantSpinnerItemDropdownBinding implements ViewBinding {
  @NonNull
  private final TextViewWithColorStates rootView;

  private PricingVariantSpinnerItemDropdownBinding(@NonNull TextViewWithColorStates rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextViewWithColorStates getRoot() {
    return rootView;
  }

  @NonNull
  public static PricingVariantSpinnerItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PricingVariantSpinnerItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root. The parent is only used for layout params,
    // and addView attaches when requested.
    View root = inflater.inflate(R.layout.pricing_variant_spinner_item_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PricingVariantSpinnerItemDropdownBinding bind(@NonNull View rootView) {
    // The only check, since there are no children: a null root throws an exception naming
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new PricingVariantSpinnerItemDropdownBinding((TextViewWithColorStates) rootView);
  }
}
