/*
 * Binds the discount_view_item layout, whose CardView root is also exposed as discountCard.
 * inflate builds a card and attaches it to parent only when asked. bind resolves the delete
 * button, the inner ConstraintLayout and the two text views in order, throwing with the name of
 * the first missing ID.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class DiscountViewItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button deletePromoCode;

  /**
   * Same object as rootView; bind fills it from the root rather than by ID lookup.
   */
  @NonNull
  public final CardView discountCard;

  @NonNull
  public final ConstraintLayout discountCard2;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDiscount;

  private DiscountViewItemBinding(@NonNull CardView rootView, @NonNull Button deletePromoCode,
      @NonNull CardView discountCard, @NonNull ConstraintLayout discountCard2,
      @NonNull TextView txtDescription, @NonNull TextView txtDiscount) {
    this.rootView = rootView;
    this.deletePromoCode = deletePromoCode;
    this.discountCard = discountCard;
    this.discountCard2 = discountCard2;
    this.txtDescription = txtDescription;
    this.txtDiscount = txtDiscount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached card; inflate(inflater, parent, false) does the same but lets the
    // inflater use parent to produce the card's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; addView then places the card as its last
    // child.
    View root = inflater.inflate(R.layout.discount_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete_promo_code;
      Button deletePromoCode = ViewBindings.findChildViewById(rootView, id);
      if (deletePromoCode == null) {
        break missingId;
      }

      // A cast rather than a lookup, so id keeps R.id.delete_promo_code; any later break reassigns
      // it first, and a root that is not a CardView throws ClassCastException.
      CardView discountCard = (CardView) rootView;

      id = R.id.discountCard2;
      ConstraintLayout discountCard2 = ViewBindings.findChildViewById(rootView, id);
      if (discountCard2 == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      return new DiscountViewItemBinding((CardView) rootView, deletePromoCode, discountCard,
          discountCard2, txtDescription, txtDiscount);
    }
    // Resolves the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
