/*
 * Binds the dates_with_prices_ac layout. Its root is a RelativeLayout holding a toolbar, a frame
 * for price types and three RecyclerViews for dates, days of week and prices. inflate creates a
 * root that is not attached and adds it to a parent only when asked. bind then locates each child
 * by id in a fixed order and throws naming the first one missing. The root is exposed both through
 * getRoot and as datesWithPricesAcRelative; both refer to the same object.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;

public final class DatesWithPricesAcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout datesWithPricesAcFramePriceTypes;

  @NonNull
  public final RecyclerView datesWithPricesAcRecyclerDates;

  @NonNull
  public final RecyclerView datesWithPricesAcRecyclerDaysOfWeek;

  @NonNull
  public final RecyclerView datesWithPricesAcRecyclerPrices;

  /**
   * Same instance as rootView. bind obtains it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout datesWithPricesAcRelative;

  @NonNull
  public final PseudoToolBar datesWithPricesAcToolbar;

  private DatesWithPricesAcBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout datesWithPricesAcFramePriceTypes,
      @NonNull RecyclerView datesWithPricesAcRecyclerDates,
      @NonNull RecyclerView datesWithPricesAcRecyclerDaysOfWeek,
      @NonNull RecyclerView datesWithPricesAcRecyclerPrices,
      @NonNull RelativeLayout datesWithPricesAcRelative,
      @NonNull PseudoToolBar datesWithPricesAcToolbar) {
    this.rootView = rootView;
    this.datesWithPricesAcFramePriceTypes = datesWithPricesAcFramePriceTypes;
    this.datesWithPricesAcRecyclerDates = datesWithPricesAcRecyclerDates;
    this.datesWithPricesAcRecyclerDaysOfWeek = datesWithPricesAcRecyclerDaysOfWeek;
    this.datesWithPricesAcRecyclerPrices = datesWithPricesAcRecyclerPrices;
    this.datesWithPricesAcRelative = datesWithPricesAcRelative;
    this.datesWithPricesAcToolbar = datesWithPricesAcToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatesWithPricesAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no container layout params and the
    // caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatesWithPricesAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater never adds the root itself; parent, when present, only
    // supplies layout parameters, and the flag below decides attachment.
    @NonNull View root = inflater.inflate(R.layout.dates_with_prices_ac, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatesWithPricesAcBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dates_with_prices_ac_frame_price_types;
      FrameLayout datesWithPricesAcFramePriceTypes = ViewBindings.findChildViewById(rootView, id);
      if (datesWithPricesAcFramePriceTypes == null) {
        break missingId;
      }

      id = R.id.dates_with_prices_ac_recycler_dates;
      RecyclerView datesWithPricesAcRecyclerDates = ViewBindings.findChildViewById(rootView, id);
      if (datesWithPricesAcRecyclerDates == null) {
        break missingId;
      }

      id = R.id.dates_with_prices_ac_recycler_days_of_week;
      RecyclerView datesWithPricesAcRecyclerDaysOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (datesWithPricesAcRecyclerDaysOfWeek == null) {
        break missingId;
      }

      id = R.id.dates_with_prices_ac_recycler_prices;
      RecyclerView datesWithPricesAcRecyclerPrices = ViewBindings.findChildViewById(rootView, id);
      if (datesWithPricesAcRecyclerPrices == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and id is left unchanged here. A root that is not
      // a RelativeLayout throws ClassCastException rather than the missing-view error.
      RelativeLayout datesWithPricesAcRelative = (RelativeLayout) rootView;

      id = R.id.dates_with_prices_ac_toolbar;
      PseudoToolBar datesWithPricesAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (datesWithPricesAcToolbar == null) {
        break missingId;
      }

      // Reached only after the four children before the cast and the toolbar after it were all
      // found.
      return new DatesWithPricesAcBinding((RelativeLayout) rootView,
          datesWithPricesAcFramePriceTypes, datesWithPricesAcRecyclerDates,
          datesWithPricesAcRecyclerDaysOfWeek, datesWithPricesAcRecyclerPrices,
          datesWithPricesAcRelative, datesWithPricesAcToolbar);
    }
    // Builds the message from the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
