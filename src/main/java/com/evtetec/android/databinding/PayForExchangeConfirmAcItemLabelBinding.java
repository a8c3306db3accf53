/*
 * Wraps the pay_for_exchange_confirm_ac_item_label layout, which is a single TextView. bind stores
 * that view twice, as the root and as the named text field, since they are the same view; inflate
 * loads the layout and calls bind.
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

public final class PayForExchangeConfirmAcItemLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, so text set through either reference shows on the one view.
   */
  @NonNull
  public final TextView payForExchangeConfirmAcItemLabelText;

  private PayForExchangeConfirmAcItemLabelBinding(@NonNull TextView rootView,
      @NonNull TextView payForExchangeConfirmAcItemLabelText) {
    this.rootView = rootView;
    this.payForExchangeConfirmAcItemLabelText = payForExchangeConfirmAcItemLabelText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PayForExchangeConfirmAcItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayForExchangeConfirmAcItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_for_exchange_confirm_ac_item_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayForExchangeConfirmAcItemLabelBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so this check stops a binding from being built with null in both
    // fields; a root that is not a TextView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView payForExchangeConfirmAcItemLabelText = (TextView) rootView;

    return new PayForExchangeConfirmAcItemLabelBinding((TextView) rootView,
        payForExchangeConfirmAcItemLabelText);
  }
}
