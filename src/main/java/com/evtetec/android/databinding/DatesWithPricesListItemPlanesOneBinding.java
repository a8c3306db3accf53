/*
 * Gives typed access to the dates_with_prices_list_item_planes_one layout, a FrameLayout root
 * holding one ImageViewWithColorStates. Both inflate methods build the tree and end in bind, which
 * finds the child or throws, so a returned binding has both references set.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ImageViewWithColorStates;

public final class DatesWithPricesListItemPlanesOneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageViewWithColorStates datesWithPricesListItemPlanesFirst;

  private DatesWithPricesListItemPlanesOneBinding(@NonNull FrameLayout rootView,
      @NonNull ImageViewWithColorStates datesWithPricesListItemPlanesFirst) {
    this.rootView = rootView;
    this.datesWithPricesListItemPlanesFirst = datesWithPricesListItemPlanesFirst;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatesWithPricesListItemPlanesOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument inflate with a null parent and no attaching, so the result
    // stands alone until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatesWithPricesListItemPlanesOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dates_with_prices_list_item_planes_one, parent, false);
    // Attaching needs a non-null parent; with a null parent and true, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatesWithPricesListItemPlanesOneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // With a single lookup, the break is taken exactly when the first image view is absent,
    // leaving id set to its id.
    missingId: {
      ImageViewWithColorStates datesWithPricesListItemPlanesFirst = ViewBindings.findChildViewById(rootView, R.id.dates_with_prices_list_item_planes_first);
      if (datesWithPricesListItemPlanesFirst == null) {
        id = R.id.dates_with_prices_list_item_planes_first;
        break missingId;
      }
      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new DatesWithPricesListItemPlanesOneBinding((FrameLayout) rootView,
          datesWithPricesListItemPlanesFirst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
