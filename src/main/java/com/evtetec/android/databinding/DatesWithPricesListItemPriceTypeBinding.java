/*
 * Gives typed access to the dates_with_prices_list_item_price_type layout: a RelativeLayout root
 * holding an ImageViewWithColorStates background and a TextView. Both inflate methods go through
 * bind, which looks up the background first and the text second and builds the binding only when
 * both exist. A missing view ends in a NullPointerException naming its resource id.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ImageViewWithColorStates;

public final class DatesWithPricesListItemPriceTypeBinding implements ViewBinding {
  /**
   * Typed as the layout's RelativeLayout root, so getRoot returns it without a cast at the call
   * site.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageViewWithColorStates datesWithPricesListItemPriceTypeBg;

  @NonNull
  public final TextView datesWithPricesListItemPriceTypeText;

  private DatesWithPricesListItemPriceTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageViewWithColorStates datesWithPricesListItemPriceTypeBg,
      @NonNull TextView datesWithPricesListItemPriceTypeText) {
    this.rootView = rootView;
    this.datesWithPricesListItemPriceTypeBg = datesWithPricesListItemPriceTypeBg;
    this.datesWithPricesListItemPriceTypeText = datesWithPricesListItemPriceTypeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatesWithPricesListItemPriceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatesWithPricesListItemPriceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching happens below when asked, and it needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dates_with_prices_list_item_price_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatesWithPricesListItemPriceTypeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Control passes the block only through break, so id is set whenever it is read.
    missingId: {
      ImageViewWithColorStates datesWithPricesListItemPriceTypeBg = ViewBindings.findChildViewById(rootView, R.id.dates_with_prices_list_item_price_type_bg);
      if (datesWithPricesListItemPriceTypeBg == null) {
        id = R.id.dates_with_prices_list_item_price_type_bg;
        break missingId;
      }
      // findChildViewById takes its result type from this variable, so a view with this id that is
      // not a TextView throws ClassCastException here.
      TextView datesWithPricesListItemPriceTypeText = ViewBindings.findChildViewById(rootView, R.id.dates_with_prices_list_item_price_type_text);
      if (datesWithPricesListItemPriceTypeText == null) {
        id = R.id.dates_with_prices_list_item_price_type_text;
        break missingId;
      }
      return new DatesWithPricesListItemPriceTypeBinding((RelativeLayout) rootView,
          datesWithPricesListItemPriceTypeBg, datesWithPricesListItemPriceTypeText);
    }
    // The message carries the id's resource name, for example the text id when only the text view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
