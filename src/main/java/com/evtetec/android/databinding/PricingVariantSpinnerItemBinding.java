/*
 * Binds pricing_variant_spinner_item, a LinearLayout root holding one TextView, so a caller can
 * set the item's text through pricingVariantSpinnerItemText. inflate creates the layout,
 * optionally attaches it, and passes the root to bind, which finds the text view or throws an
 * error naming its ID.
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

public final class PricingVariantSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pricingVariantSpinnerItemText;

  private PricingVariantSpinnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pricingVariantSpinnerItemText) {
    this.rootView = rootView;
    this.pricingVariantSpinnerItemText = pricingVariantSpinnerItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PricingVariantSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PricingVariantSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. parent only provides layout params, and passing false makes
    // inflate return the layout's root rather than parent. The addView below attaches when asked.
    View root = inflater.inflate(R.layout.pricing_variant_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PricingVariantSpinnerItemBinding bind(@NonNull View rootView) {
    int id;
    // If the text view is missing, the break skips the cast and the return, so the error names
    // R.id.pricing_variant_spinner_item_text.
    missingId: {
      id = R.id.pricing_variant_spinner_item_text;
      TextView pricingVariantSpinnerItemText = ViewBindings.findChildViewById(rootView, id);
      if (pricingVariantSpinnerItemText == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root of another type passes the ID check and then
      // fails with ClassCastException.
      return new PricingVariantSpinnerItemBinding((LinearLayout) rootView, pricingVariantSpinnerItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
