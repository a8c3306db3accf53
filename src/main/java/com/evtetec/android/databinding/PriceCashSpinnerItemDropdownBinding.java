/*
 * Binds the price_cash_spinner_item_dropdown layout, whose root is itself a
 * TextViewWithColorStates. The single field for the price text is the same object as the root, so
 * bind performs no child lookup and only checks for null and casts.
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

public final class PriceCashSpinnerItemDropdownBinding implements ViewBinding {
  @NonNull
  private final TextViewWithColorStates rootView;

  /**
   * Same reference as rootView: setting text here changes the root view.
   */
  @NonNull
  public final TextViewWithColorStates priceCashSpinnerItemDropdownTextPrice;

  private PriceCashSpinnerItemDropdownBinding(@NonNull TextViewWithColorStates rootView,
      @NonNull TextViewWithColorStates priceCashSpinnerItemDropdownTextPrice) {
    this.rootView = rootView;
    this.priceCashSpinnerItemDropdownTextPrice = priceCashSpinnerItemDropdownTextPrice;
  }

  @Override
  @NonNull
  public TextViewWithColorStates getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceCashSpinnerItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceCashSpinnerItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.price_cash_spinner_item_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceCashSpinnerItemDropdownBinding bind(@NonNull View rootView) {
    // Explicit null check, since no lookup would otherwise catch a null root before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the price view itself, so no search by id is needed; a root of another class
    // throws ClassCastException.
    TextViewWithColorStates priceCashSpinnerItemDropdownTextPrice = (TextViewWithColorStates) rootView;

    return new PriceCashSpinnerItemDropdownBinding((TextViewWithColorStates) rootView,
        priceCashSpinnerItemDropdownTextPrice);
  }
}
