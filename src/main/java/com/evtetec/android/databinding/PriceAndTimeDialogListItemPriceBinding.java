/*
 * Binds the price_and_time_dialog_list_item_price layout: a LinearLayout root holding two required
 * TextViews, one named for changes and one for a total. Inflation always routes through bind,
 * which finds both by id in that order and throws a NullPointerException naming the first absent
 * one, so the fields are never null.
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

public final class PriceAndTimeDialogListItemPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView priceAndTimeDialogListItemPriceTextChanges;

  @NonNull
  public final TextView priceAndTimeDialogListItemPriceTextTotal;

  private PriceAndTimeDialogListItemPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView priceAndTimeDialogListItemPriceTextChanges,
      @NonNull TextView priceAndTimeDialogListItemPriceTextTotal) {
    this.rootView = rootView;
    this.priceAndTimeDialogListItemPriceTextChanges = priceAndTimeDialogListItemPriceTextChanges;
    this.priceAndTimeDialogListItemPriceTextTotal = priceAndTimeDialogListItemPriceTextTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceAndTimeDialogListItemPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceAndTimeDialogListItemPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this row's root; if attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.price_and_time_dialog_list_item_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceAndTimeDialogListItemPriceBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so on a break it holds the id that failed, which the code
    // after the block turns into a message.
    missingId: {
      id = R.id.price_and_time_dialog_list_item_price_text_changes;
      TextView priceAndTimeDialogListItemPriceTextChanges = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceAndTimeDialogListItemPriceTextChanges == null) {
        break missingId;
      }

      // Reached only when the changes view was found; if both are absent, the message names only
      // the changes id.
      id = R.id.price_and_time_dialog_list_item_price_text_total;
      TextView priceAndTimeDialogListItemPriceTextTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceAndTimeDialogListItemPriceTextTotal == null) {
        break missingId;
      }

      return new PriceAndTimeDialogListItemPriceBinding((LinearLayout) rootView,
          priceAndTimeDialogListItemPriceTextChanges, priceAndTimeDialogListItemPriceTextTotal);
    }
    // getResourceName gives the full name rather than the raw integer, which makes the failure
    // readable in logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
