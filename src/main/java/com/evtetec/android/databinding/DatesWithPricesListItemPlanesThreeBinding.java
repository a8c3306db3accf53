/*
 * Gives typed access to the dates_with_prices_list_item_planes_three layout: a FrameLayout root
 * and three ImageViewWithColorStates named first, second and third. Inflating goes through bind,
 * as does wrapping an existing view. bind checks the children in that order and builds the binding
 * only when all are present. A failed check throws with the resource name of the first missing id,
 * so no binding is ever returned half-filled.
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

public final class DatesWithPricesListItemPlanesThreeBinding implements ViewBinding {
  /**
   * Private, so callers reach the root through getRoot, which already returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageViewWithColorStates datesWithPricesListItemPlanesFirst;

  @NonNull
  public final ImageViewWithColorStates datesWithPricesListItemPlanesSecond;

  @NonNull
  public final ImageViewWithColorStates datesWithPricesListItemPlanesThird;

  private DatesWithPricesListItemPlanesThreeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageViewWithColorStates datesWithPricesListItemPlanesFirst,
      @NonNull ImageViewWithColorStates datesWithPricesListItemPlanesSecond,
      @NonNull ImageViewWithColorStates datesWithPricesListItemPlanesThird) {
    this.rootView = rootView;
    this.datesWithPricesListItemPlanesFirst = datesWithPricesListItemPlanesFirst;
    this.datesWithPricesListItemPlanesSecond = datesWithPricesListItemPlanesSecond;
    this.datesWithPricesListItemPlanesThird = datesWithPricesListItemPlanesThird;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatesWithPricesListItemPlanesThreeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatesWithPricesListItemPlanesThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root's layout attributes resolve against it while leaving
    // the attach decision to the flag below.
    View root = inflater.inflate(R.layout.dates_with_prices_list_item_planes_three, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatesWithPricesListItemPlanesThreeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Only a break reaches the code after this block, which is why id needs no initial value.
    missingId: {
      ImageViewWithColorStates datesWithPricesListItemPlanesFirst = ViewBindings.findChildViewById(rootView, R.id.dates_with_prices_list_item_planes_first);
      if (datesWithPricesListItemPlanesFirst == null) {
        id = R.id.dates_with_prices_list_item_planes_first;
        break missingId;
      }
      // With first present but second and third both absent, the break here names second and the
      // third lookup never runs.
      ImageViewWithColorStates datesWithPricesListItemPlanesSecond = ViewBindings.findChildViewById(rootView, R.id.dates_with_prices_list_item_planes_second);
      if (datesWithPricesListItemPlanesSecond == null) {
        id = R.id.dates_with_prices_list_item_planes_second;
        break missingId;
      }
      ImageViewWithColorStates datesWithPricesListItemPlanesThird = ViewBindings.findChildViewById(rootView, R.id.dates_with_prices_list_item_planes_third);
      if (datesWithPricesListItemPlanesThird == null) {
        id = R.id.dates_with_prices_list_item_planes_third;
        break missingId;
      }
      return new DatesWithPricesListItemPlanesThreeBinding((FrameLayout) rootView,
          datesWithPricesListItemPlanesFirst, datesWithPricesListItemPlanesSecond,
          datesWithPricesListItemPlanesThird);
    }
    // The message carries the id's resource name, so the view that caused the break can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
