/*
 * Wraps the pay_for_exchange_confirm_ac layout, a LinearLayout root holding three required views,
 * and exposes them as typed fields. inflate loads the layout and calls bind. bind resolves the
 * three ids in order and either returns a complete instance or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;

public final class PayForExchangeConfirmAcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button payForExchangeConfirmAcButton;

  @NonNull
  public final RecyclerView payForExchangeConfirmAcRecyclerView;

  @NonNull
  public final PseudoToolBar payForExchangeConfirmAcToolbar;

  private PayForExchangeConfirmAcBinding(@NonNull LinearLayout rootView,
      @NonNull Button payForExchangeConfirmAcButton,
      @NonNull RecyclerView payForExchangeConfirmAcRecyclerView,
      @NonNull PseudoToolBar payForExchangeConfirmAcToolbar) {
    this.rootView = rootView;
    this.payForExchangeConfirmAcButton = payForExchangeConfirmAcButton;
    this.payForExchangeConfirmAcRecyclerView = payForExchangeConfirmAcRecyclerView;
    this.payForExchangeConfirmAcToolbar = payForExchangeConfirmAcToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayForExchangeConfirmAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayForExchangeConfirmAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached by addView when attachToParent
    // is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.pay_for_exchange_confirm_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayForExchangeConfirmAcBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The button is checked first, so it is the id reported when it and any later view are both
      // missing, e.g. button and toolbar absent gives pay_for_exchange_confirm_ac_button.
      id = R.id.pay_for_exchange_confirm_ac_button;
      Button payForExchangeConfirmAcButton = ViewBindings.findChildViewById(rootView, id);
      if (payForExchangeConfirmAcButton == null) {
        break missingId;
      }

      id = R.id.pay_for_exchange_confirm_ac_recycler_view;
      RecyclerView payForExchangeConfirmAcRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (payForExchangeConfirmAcRecyclerView == null) {
        break missingId;
      }

      id = R.id.pay_for_exchange_confirm_ac_toolbar;
      PseudoToolBar payForExchangeConfirmAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (payForExchangeConfirmAcToolbar == null) {
        break missingId;
      }

      // Reached only with all three views present; a root that is not a LinearLayout throws
      // ClassCastException.
      return new PayForExchangeConfirmAcBinding((LinearLayout) rootView,
          payForExchangeConfirmAcButton, payForExchangeConfirmAcRecyclerView,
          payForExchangeConfirmAcToolbar);
    }
    // For example, "com.evtetec.android:id/pay_for_exchange_confirm_ac_button".
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is built unless all three views were found, which keeps the non-null fields
    // true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
