/*
 * Wraps the price_view_spinner_item_dropdown layout, whose root is a TextViewWithColorStates with
 * no bound children; getRoot returns it typed as that class, so callers need no cast of their own.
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

public final class PriceViewSpinnerItemDropdownBinding implements ViewBinding {
  @NonNull
  private final TextViewWithColorStates rootView;

  private PriceViewSpinnerItemDropdownBinding(@NonNull TextViewWithColorStates rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextViewWithColorStates getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceViewSpinnerItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceViewSpinnerItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.price_view_spinner_item_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceViewSpinnerItemDropdownBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException naming the parameter, since no child lookup
    // would catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextViewWithColorStates, or this cast throws ClassCastException.
    return new PriceViewSpinnerItemDropdownBinding((TextViewWithColorStates) rootView);
  }
}
