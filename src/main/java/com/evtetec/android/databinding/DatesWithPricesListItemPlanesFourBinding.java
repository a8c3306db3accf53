/*
 * Gives typed access to the views of the dates_with_prices_list_item_planes_four layout: a
 * FrameLayout root and four ImageViewWithColorStates children. Callers either inflate the layout
 * or call bind on a view tree they already have, and both inflate methods end in bind. bind looks
 * up every child once and builds the binding only when all four are found; otherwise it throws
 * before any binding exists. All fields are final and are set only by the private constructor, so
 * a binding keeps the views that were found at bind time.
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

public final class DatesWithPricesListItemPlanesFourBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields, constructor parameters and lookups all follow the alphabetical order of the names, so
   * fourth comes right after first.
   */
  @NonNull
  public final ImageViewWithColorStates datesWithPricesListItemPlanesFirst;

  @NonNull
  public final ImageViewWithColorStates datesWithPricesListItemPlanesFourth;

  @NonNull
  public final ImageViewWithColorStates datesWithPricesListItemPlanesSecond;

  @NonNull
  public final ImageViewWithColorStates datesWithPricesListItemPlanesThird;

  private DatesWithPricesListItemPlanesFourBinding(@NonNull FrameLayout rootView,
      @NonNull ImageViewWithColorStates datesWithPricesListItemPlanesFirst,
      @NonNull ImageViewWithColorStates datesWithPricesListItemPlanesFourth,
      @NonNull ImageViewWithColorStates datesWithPricesListItemPlanesSecond,
      @NonNull ImageViewWithColorStates datesWithPricesListItemPlanesThird) {
    this.rootView = rootView;
    this.datesWithPricesListItemPlanesFirst = datesWithPricesListItemPlanesFirst;
    this.datesWithPricesListItemPlanesFourth = datesWithPricesListItemPlanesFourth;
    this.datesWithPricesListItemPlanesSecond = datesWithPricesListItemPlanesSecond;
    this.datesWithPricesListItemPlanesThird = datesWithPricesListItemPlanesThird;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatesWithPricesListItemPlanesFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatesWithPricesListItemPlanesFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params fit it; attaching is done
    // by hand below, never by the inflater.
    View root = inflater.inflate(R.layout.dates_with_prices_list_item_planes_four, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so it may be null when attachToParent is false; a null
      // parent with true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatesWithPricesListItemPlanesFourBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block is left only by return or break, so id is always assigned once control falls
    // through to the code after it.
    missingId: {
      ImageViewWithColorStates datesWithPricesListItemPlanesFirst = ViewBindings.findChildViewById(rootView, R.id.dates_with_prices_list_item_planes_first);
      if (datesWithPricesListItemPlanesFirst == null) {
        id = R.id.dates_with_prices_list_item_planes_first;
        break missingId;
      }
      // If second and fourth are both absent, this check fires first and the message names fourth;
      // second is never looked up.
      ImageViewWithColorStates datesWithPricesListItemPlanesFourth = ViewBindings.findChildViewById(rootView, R.id.dates_with_prices_list_item_planes_fourth);
      if (datesWithPricesListItemPlanesFourth == null) {
        id = R.id.dates_with_prices_list_item_planes_fourth;
        break missingId;
      }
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
      return new DatesWithPricesListItemPlanesFourBinding((FrameLayout) rootView,
          datesWithPricesListItemPlanesFirst, datesWithPricesListItemPlanesFourth,
          datesWithPricesListItemPlanesSecond, datesWithPricesListItemPlanesThird);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
