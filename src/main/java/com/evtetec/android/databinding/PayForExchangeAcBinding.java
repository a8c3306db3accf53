/*
 * Wraps the pay_for_exchange_ac layout, a LinearLayout root with five required children, and
 * exposes them as typed final fields. Both inflate overloads end in bind, which resolves the ids
 * one after another and stops at the first that is absent. It builds the instance only when none
 * is absent, so a successful call yields five non-null views. A missing view leads to a
 * NullPointerException whose message carries that view's full resource name.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.buy.views.PaymentDetailsCardView;

public final class PayForExchangeAcBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, typed as LinearLayout rather than the plain View
   * declared by ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button payForExchangeAcButtonPay;

  @NonNull
  public final PaymentDetailsCardView payForExchangeAcPaymentCard;

  @NonNull
  public final TextView payForExchangeAcTextPrice;

  @NonNull
  public final TextView payForExchangeAcTextTimeLimit;

  @NonNull
  public final PseudoToolBar payForExchangeAcToolbar;

  private PayForExchangeAcBinding(@NonNull LinearLayout rootView,
      @NonNull Button payForExchangeAcButtonPay,
      @NonNull PaymentDetailsCardView payForExchangeAcPaymentCard,
      @NonNull TextView payForExchangeAcTextPrice, @NonNull TextView payForExchangeAcTextTimeLimit,
      @NonNull PseudoToolBar payForExchangeAcToolbar) {
    this.rootView = rootView;
    this.payForExchangeAcButtonPay = payForExchangeAcButtonPay;
    this.payForExchangeAcPaymentCard = payForExchangeAcPaymentCard;
    this.payForExchangeAcTextPrice = payForExchangeAcTextPrice;
    this.payForExchangeAcTextTimeLimit = payForExchangeAcTextTimeLimit;
    this.payForExchangeAcToolbar = payForExchangeAcToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayForExchangeAcBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayForExchangeAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root, with params taken from
    // parent, instead of parent itself. Attaching happens only through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pay_for_exchange_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayForExchangeAcBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this order, so the pay button is the first reported if several ids are
      // missing; if only the toolbar is absent, the first four succeed and id ends as
      // pay_for_exchange_ac_toolbar.
      id = R.id.pay_for_exchange_ac_button_pay;
      Button payForExchangeAcButtonPay = ViewBindings.findChildViewById(rootView, id);
      if (payForExchangeAcButtonPay == null) {
        break missingId;
      }

      id = R.id.pay_for_exchange_ac_payment_card;
      // The lookup's generic return is cast to PaymentDetailsCardView, so a different view class
      // under this id throws ClassCastException rather than breaking out.
      PaymentDetailsCardView payForExchangeAcPaymentCard = ViewBindings.findChildViewById(rootView, id);
      if (payForExchangeAcPaymentCard == null) {
        break missingId;
      }

      id = R.id.pay_for_exchange_ac_text_price;
      TextView payForExchangeAcTextPrice = ViewBindings.findChildViewById(rootView, id);
      if (payForExchangeAcTextPrice == null) {
        break missingId;
      }

      id = R.id.pay_for_exchange_ac_text_time_limit;
      TextView payForExchangeAcTextTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (payForExchangeAcTextTimeLimit == null) {
        break missingId;
      }

      id = R.id.pay_for_exchange_ac_toolbar;
      PseudoToolBar payForExchangeAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (payForExchangeAcToolbar == null) {
        break missingId;
      }

      return new PayForExchangeAcBinding((LinearLayout) rootView, payForExchangeAcButtonPay,
          payForExchangeAcPaymentCard, payForExchangeAcTextPrice, payForExchangeAcTextTimeLimit,
          payForExchangeAcToolbar);
    }
    // Gives the full resource name, e.g.
    // "com.evtetec.android:id/pay_for_exchange_ac_toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
