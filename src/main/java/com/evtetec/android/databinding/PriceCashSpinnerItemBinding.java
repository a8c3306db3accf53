/*
 * Binds the price_cash_spinner_item layout: a LinearLayout root with two required TextViews, one
 * for a currency and one for a payment type. inflate inflates without attaching, optionally adds
 * the item to the parent, then calls bind, which looks up both children in order and throws a
 * NullPointerException naming the first one absent.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class PriceCashSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView priceCashSpinnerItemTextCurrency;

  @NonNull
  public final TextView priceCashSpinnerItemTextPaymentType;

  private PriceCashSpinnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView priceCashSpinnerItemTextCurrency,
      @NonNull TextView priceCashSpinnerItemTextPaymentType) {
    this.rootView = rootView;
    this.priceCashSpinnerItemTextCurrency = priceCashSpinnerItemTextCurrency;
    this.priceCashSpinnerItemTextPaymentType = priceCashSpinnerItemTextPaymentType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceCashSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceCashSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is this item's root rather than the parent; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.price_cash_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceCashSpinnerItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Each failed lookup breaks out with id set to that child's id; success returns from inside
    // the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.price_cash_spinner_item_text_currency;
      TextView priceCashSpinnerItemTextCurrency = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceCashSpinnerItemTextCurrency == null) {
        break missingId;
      }

      id = R.id.price_cash_spinner_item_text_payment_type;
      TextView priceCashSpinnerItemTextPaymentType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceCashSpinnerItemTextPaymentType == null) {
        break missingId;
      }

      // Both children are non-null here; the root must be a LinearLayout or the cast throws.
      return new PriceCashSpinnerItemBinding((LinearLayout) rootView,
          priceCashSpinnerItemTextCurrency, priceCashSpinnerItemTextPaymentType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
