/*
 * Binds the payment-method row, a ConstraintLayout root holding a discount TextView, an inner
 * ConstraintLayout, a logo ImageView, a name TextView, a RadioButton and a plain View. Both
 * inflate overloads end in bind, which finds all six children by ID in a fixed order. It returns a
 * binding holding them, or throws naming the first one not found. Callers then read the public
 * final fields instead of searching the tree again.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class ItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView paymentMethodDiscount;

  @NonNull
  public final ConstraintLayout paymentMethodLayout;

  @NonNull
  public final ImageView paymentMethodLogo;

  @NonNull
  public final TextView paymentMethodName;

  @NonNull
  public final RadioButton paymentMethodRadioButton;

  @NonNull
  public final View view;

  private ItemPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView paymentMethodDiscount, @NonNull ConstraintLayout paymentMethodLayout,
      @NonNull ImageView paymentMethodLogo, @NonNull TextView paymentMethodName,
      @NonNull RadioButton paymentMethodRadioButton, @NonNull View view) {
    this.rootView = rootView;
    this.paymentMethodDiscount = paymentMethodDiscount;
    this.paymentMethodLayout = paymentMethodLayout;
    this.paymentMethodLogo = paymentMethodLogo;
    this.paymentMethodName = paymentMethodName;
    this.paymentMethodRadioButton = paymentMethodRadioButton;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    // `id` holds the first required child that is not found.
    int id;
    // Each step writes its ID into id before searching, so whichever lookup returns null leaves id
    // pointing at that view. For example, if the first four are found and the RadioButton is not,
    // the error names paymentMethodRadioButton and the last lookup never runs.
    missingId: {
      id = R.id.paymentMethodDiscount;
      TextView paymentMethodDiscount = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodDiscount == null) {
        break missingId;
      }

      id = R.id.paymentMethodLayout;
      // findChildViewById searches only the root's children, never the root itself, so this inner
      // ConstraintLayout is a separate view with its own ID.
      ConstraintLayout paymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLayout == null) {
        break missingId;
      }

      id = R.id.paymentMethodLogo;
      ImageView paymentMethodLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLogo == null) {
        break missingId;
      }

      id = R.id.paymentMethodName;
      TextView paymentMethodName = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodName == null) {
        break missingId;
      }

      id = R.id.paymentMethodRadioButton;
      RadioButton paymentMethodRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodRadioButton == null) {
        break missingId;
      }

      id = R.id.view;
      // This one is typed only as View, so any widget carrying this ID satisfies the lookup.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemPaymentMethodBinding((ConstraintLayout) rootView, paymentMethodDiscount,
          paymentMethodLayout, paymentMethodLogo, paymentMethodName, paymentMethodRadioButton, view);
    }
    // This runs only after a break and converts id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
