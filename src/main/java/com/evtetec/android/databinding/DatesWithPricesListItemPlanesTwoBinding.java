/*
 * Gives typed access to the dates_with_prices_list_item_planes_two layout, a FrameLayout root with
 * two ImageViewWithColorStates children. inflate creates the tree and hands it to bind, and bind
 * can also wrap an existing tree. bind finds first, then second, and throws on the first absent
 * one, so a returned binding never holds a null view.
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

public final class DatesWithPricesListItemPlanesTwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageViewWithColorStates datesWithPricesListItemPlanesFirst;

  @NonNull
  public final ImageViewWithColorStates datesWithPricesListItemPlanesSecond;

  private DatesWithPricesListItemPlanesTwoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageViewWithColorStates datesWithPricesListItemPlanesFirst,
      @NonNull ImageViewWithColorStates datesWithPricesListItemPlanesSecond) {
    this.rootView = rootView;
    this.datesWithPricesListItemPlanesFirst = datesWithPricesListItemPlanesFirst;
    this.datesWithPricesListItemPlanesSecond = datesWithPricesListItemPlanesSecond;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatesWithPricesListItemPlanesTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatesWithPricesListItemPlanesTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dates_with_prices_list_item_planes_two, parent, false);
    if (attachToParent) {
      // The inflater was told not to attach, so this is the only place the root joins parent,
      // which must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatesWithPricesListItemPlanesTwoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      ImageViewWithColorStates datesWithPricesListItemPlanesFirst = ViewBindings.findChildViewById(rootView, R.id.dates_with_prices_list_item_planes_first);
      if (datesWithPricesListItemPlanesFirst == null) {
        id = R.id.dates_with_prices_list_item_planes_first;
        break missingId;
      }
      // Reached only after first was found, so a miss here always reports second.
      ImageViewWithColorStates datesWithPricesListItemPlanesSecond = ViewBindings.findChildViewById(rootView, R.id.dates_with_prices_list_item_planes_second);
      if (datesWithPricesListItemPlanesSecond == null) {
        id = R.id.dates_with_prices_list_item_planes_second;
        break missingId;
      }
      // The FrameLayout cast fails with ClassCastException if the root has another type.
      return new DatesWithPricesListItemPlanesTwoBinding((FrameLayout) rootView,
          datesWithPricesListItemPlanesFirst, datesWithPricesListItemPlanesSecond);
    }
    // Builds the error text from the resource name of whichever id caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
