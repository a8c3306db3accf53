/*
 * Binds one date cell of the dates-with-prices list: a RelativeLayout root holding a price image
 * with colour states and a date text. The one-argument inflate creates the cell without a parent.
 * The three-argument form lets the caller pass a parent for layout params and choose whether to
 * attach. bind finds the image first, then the text, and throws naming the first one missing.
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

public final class DatesWithPricesListItemDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageViewWithColorStates datesWithPricesAcListItemDateImagePrice;

  @NonNull
  public final TextView datesWithPricesAcListItemDateText;

  private DatesWithPricesListItemDateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageViewWithColorStates datesWithPricesAcListItemDateImagePrice,
      @NonNull TextView datesWithPricesAcListItemDateText) {
    this.rootView = rootView;
    this.datesWithPricesAcListItemDateImagePrice = datesWithPricesAcListItemDateImagePrice;
    this.datesWithPricesAcListItemDateText = datesWithPricesAcListItemDateText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatesWithPricesListItemDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatesWithPricesListItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps attachment under the caller's control through the
    // attachToParent flag.
    @NonNull View root = inflater.inflate(R.layout.dates_with_prices_list_item_date, parent, false);
    // A true flag with a null parent fails in addView, so both must be given together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatesWithPricesListItemDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dates_with_prices_ac_list_item_date_image_price;
      ImageViewWithColorStates datesWithPricesAcListItemDateImagePrice = ViewBindings.findChildViewById(rootView, id);
      if (datesWithPricesAcListItemDateImagePrice == null) {
        break missingId;
      }

      id = R.id.dates_with_prices_ac_list_item_date_text;
      TextView datesWithPricesAcListItemDateText = ViewBindings.findChildViewById(rootView, id);
      if (datesWithPricesAcListItemDateText == null) {
        break missingId;
      }

      // Runs only after both children were found. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new DatesWithPricesListItemDateBinding((RelativeLayout) rootView,
          datesWithPricesAcListItemDateImagePrice, datesWithPricesAcListItemDateText);
    }
    // The failure message carries the resource name of whichever of the two ids was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
