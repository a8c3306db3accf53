/*
 * Binds the discount_view layout by inflating it straight into a caller-supplied parent, which
 * then serves as this binding's root. inflate requires a non-null parent, adds the layout's views
 * under it, and calls bind on the parent. bind then looks up the promo code buttons, the edit
 * field and the two containers by ID. No form of inflate here creates the views without a parent,
 * so the root is kept as a plain View.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class DiscountViewBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or whatever view was given to bind; it is not a view created
   * from discount_view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button discountViewButtonAddPromoCode;

  @NonNull
  public final ImageButton discountViewButtonBuyPromoCode;

  @NonNull
  public final EditText discountViewEditPromoCode;

  @NonNull
  public final LinearLayout discountViewLinearActivePromoCodes;

  @NonNull
  public final LinearLayout discountViewLinearAddNewPromoCode;

  private DiscountViewBinding(@NonNull View rootView, @NonNull Button discountViewButtonAddPromoCode,
      @NonNull ImageButton discountViewButtonBuyPromoCode,
      @NonNull EditText discountViewEditPromoCode,
      @NonNull LinearLayout discountViewLinearActivePromoCodes,
      @NonNull LinearLayout discountViewLinearAddNewPromoCode) {
    this.rootView = rootView;
    this.discountViewButtonAddPromoCode = discountViewButtonAddPromoCode;
    this.discountViewButtonBuyPromoCode = discountViewButtonBuyPromoCode;
    this.discountViewEditPromoCode = discountViewEditPromoCode;
    this.discountViewLinearActivePromoCodes = discountViewLinearActivePromoCodes;
    this.discountViewLinearAddNewPromoCode = discountViewLinearAddNewPromoCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check despite the annotation, so a null parent fails at once with the message
    // parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches when parent is non-null: it adds the layout's views to
    // parent and returns parent, so no addView is needed.
    inflater.inflate(R.layout.discount_view, parent);
    // Binds the parent, not a new child view, so the lookups below search everything under parent,
    // including any views it held before.
    return bind(parent);
  }

  @NonNull
  public static DiscountViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.discount_view_button_add_promo_code;
      Button discountViewButtonAddPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (discountViewButtonAddPromoCode == null) {
        break missingId;
      }

      id = R.id.discount_view_button_buy_promo_code;
      ImageButton discountViewButtonBuyPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (discountViewButtonBuyPromoCode == null) {
        break missingId;
      }

      id = R.id.discount_view_edit_promo_code;
      EditText discountViewEditPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (discountViewEditPromoCode == null) {
        break missingId;
      }

      id = R.id.discount_view_linear_active_promo_codes;
      LinearLayout discountViewLinearActivePromoCodes = ViewBindings.findChildViewById(rootView, id);
      if (discountViewLinearActivePromoCodes == null) {
        break missingId;
      }

      id = R.id.discount_view_linear_add_new_promo_code;
      LinearLayout discountViewLinearAddNewPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (discountViewLinearAddNewPromoCode == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View type is accepted as the root.
      return new DiscountViewBinding(rootView, discountViewButtonAddPromoCode,
          discountViewButtonBuyPromoCode, discountViewEditPromoCode,
          discountViewLinearActivePromoCodes, discountViewLinearAddNewPromoCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
