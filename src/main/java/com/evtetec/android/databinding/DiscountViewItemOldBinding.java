/*
 * Gives typed access to the views of the discount_view_item_old layout: a LinearLayout root with
 * an action image and two text views. Both inflate overloads build the view tree and pass it to
 * bind. bind can also be called on a tree inflated elsewhere. It looks up the three children in a
 * fixed order and then builds the binding, which only holds the references and returns the root
 * from getRoot.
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
import com.evtetec.android.common.views.TintableImageView;

public final class DiscountViewItemOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TintableImageView discountViewItemOldImageAction;

  @NonNull
  public final TextView discountViewItemOldTxtDescription;

  @NonNull
  public final TextView discountViewItemOldTxtDiscount;

  private DiscountViewItemOldBinding(@NonNull LinearLayout rootView,
      @NonNull TintableImageView discountViewItemOldImageAction,
      @NonNull TextView discountViewItemOldTxtDescription,
      @NonNull TextView discountViewItemOldTxtDiscount) {
    this.rootView = rootView;
    this.discountViewItemOldImageAction = discountViewItemOldImageAction;
    this.discountViewItemOldTxtDescription = discountViewItemOldTxtDescription;
    this.discountViewItemOldTxtDiscount = discountViewItemOldTxtDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountViewItemOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountViewItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root. Attaching is left to the caller's flag, but a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.discount_view_item_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountViewItemOldBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below. The return
    // inside runs only when all three views are found.
    missingId: {
      id = R.id.discount_view_item_old_image_action;
      TintableImageView discountViewItemOldImageAction = ViewBindings.findChildViewById(rootView, id);
      if (discountViewItemOldImageAction == null) {
        break missingId;
      }

      id = R.id.discount_view_item_old_txt_description;
      TextView discountViewItemOldTxtDescription = ViewBindings.findChildViewById(rootView, id);
      if (discountViewItemOldTxtDescription == null) {
        break missingId;
      }

      id = R.id.discount_view_item_old_txt_discount;
      TextView discountViewItemOldTxtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (discountViewItemOldTxtDiscount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of any other type throws
      // ClassCastException.
      return new DiscountViewItemOldBinding((LinearLayout) rootView,
          discountViewItemOldImageAction, discountViewItemOldTxtDescription,
          discountViewItemOldTxtDiscount);
    }
    // Example: if the image is found but the description text view is not, id still holds
    // R.id.discount_view_item_old_txt_description, so the message names that resource and not the
    // image checked before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
