/*
 * Binds the payment-options layout into an existing container: five radio buttons, a RadioGroup
 * and five plain views. Unlike a binding that inflates its own root, this one uses as its root the
 * parent passed to inflate, because the layout's views are inflated straight into it. bind then
 * finds all eleven children by id beneath that root in a fixed order. It throws with the first
 * missing id's resource name, or otherwise stores every child in the binding.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

/**
 * A view binding interface to access {@link View} for flights_payment_options.xml
 */
public final class FlightsPaymentOptionsBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the layout was inflated into, not a view
   * from the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton bankCard;

  @NonNull
  public final RadioButton deposit;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton reserved;

  @NonNull
  public final RadioButton sberpay;

  @NonNull
  public final RadioButton sbp;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  private FlightsPaymentOptionsBinding(@NonNull View rootView, @NonNull RadioButton bankCard,
      @NonNull RadioButton deposit, @NonNull RadioGroup radioGroup, @NonNull RadioButton reserved,
      @NonNull RadioButton sberpay, @NonNull RadioButton sbp, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.bankCard = bankCard;
    this.deposit = deposit;
    this.radioGroup = radioGroup;
    this.reserved = reserved;
    this.sberpay = sberpay;
    this.sbp = sbp;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload, and it requires a parent because the views are added into it and
   * the parent becomes the binding's root.
   */
  @NonNull
  public static FlightsPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, so a null parent fails with the message "parent" before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so no addView call follows.
    inflater.inflate(R.layout.flights_payment_options, parent);
    // bind receives the parent rather than the inflated view, so the lookups search all of the
    // parent's descendants, including any views it already held.
    return bind(parent);
  }

  @NonNull
  public static FlightsPaymentOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // Order matters for errors: if deposit and view5 were both absent, the break at deposit leaves
    // id as the deposit id and view5 is never checked.
    missingId: {
      id = R.id.bank_card;
      RadioButton bankCard = ViewBindings.findChildViewById(rootView, id);
      if (bankCard == null) {
        break missingId;
      }

      id = R.id.deposit;
      RadioButton deposit = ViewBindings.findChildViewById(rootView, id);
      if (deposit == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.reserved;
      RadioButton reserved = ViewBindings.findChildViewById(rootView, id);
      if (reserved == null) {
        break missingId;
      }

      id = R.id.sberpay;
      RadioButton sberpay = ViewBindings.findChildViewById(rootView, id);
      if (sberpay == null) {
        break missingId;
      }

      id = R.id.sbp;
      RadioButton sbp = ViewBindings.findChildViewById(rootView, id);
      if (sbp == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new FlightsPaymentOptionsBinding(rootView, bankCard, deposit, radioGroup, reserved,
          sberpay, sbp, view1, view2, view3, view4, view5);
    }
    // getResourceName gives e.g. com.evtetec.android:id/deposit for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
