/*
 * Binds the hotel_details_ac layout, whose root is a CoordinatorLayout. Both inflate overloads
 * pass the new tree's root to bind. bind looks up five child views by id in order, throws on the
 * first missing one, and otherwise builds the binding with every field set. The binding holds no
 * state besides these view references, reached through the public fields and getRoot.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;
import com.google.android.material.appbar.AppBarLayout;

public final class HotelDetailsAcBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout hotelDetailsAcAppbar;

  @NonNull
  public final FrameLayout hotelDetailsAcHeaderContainerMap;

  @NonNull
  public final RecyclerView hotelDetailsAcListServices;

  /**
   * Typed as plain View, so any kind of view with this id satisfies bind.
   */
  @NonNull
  public final View hotelDetailsAcStatusBarView;

  @NonNull
  public final PseudoToolBar hotelDetailsAcToolbar;

  private HotelDetailsAcBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout hotelDetailsAcAppbar,
      @NonNull FrameLayout hotelDetailsAcHeaderContainerMap,
      @NonNull RecyclerView hotelDetailsAcListServices, @NonNull View hotelDetailsAcStatusBarView,
      @NonNull PseudoToolBar hotelDetailsAcToolbar) {
    this.rootView = rootView;
    this.hotelDetailsAcAppbar = hotelDetailsAcAppbar;
    this.hotelDetailsAcHeaderContainerMap = hotelDetailsAcHeaderContainerMap;
    this.hotelDetailsAcListServices = hotelDetailsAcListServices;
    this.hotelDetailsAcStatusBarView = hotelDetailsAcStatusBarView;
    this.hotelDetailsAcToolbar = hotelDetailsAcToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelDetailsAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelDetailsAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this layout's root itself; when attachToParent is true the view
    // is added below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.hotel_details_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelDetailsAcBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break from this labeled block leaves id naming the child
    // that was not found.
    missingId: {
      id = R.id.hotel_details_ac_appbar;
      AppBarLayout hotelDetailsAcAppbar = ViewBindings.findChildViewById(rootView, id);
      if (hotelDetailsAcAppbar == null) {
        break missingId;
      }

      id = R.id.hotel_details_ac_header_container_map;
      FrameLayout hotelDetailsAcHeaderContainerMap = ViewBindings.findChildViewById(rootView, id);
      if (hotelDetailsAcHeaderContainerMap == null) {
        break missingId;
      }

      id = R.id.hotel_details_ac_list_services;
      // Only views below rootView are searched; a null result means the layout has no view with
      // this id.
      RecyclerView hotelDetailsAcListServices = ViewBindings.findChildViewById(rootView, id);
      if (hotelDetailsAcListServices == null) {
        break missingId;
      }

      id = R.id.hotel_details_ac_status_bar_view;
      View hotelDetailsAcStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (hotelDetailsAcStatusBarView == null) {
        break missingId;
      }

      id = R.id.hotel_details_ac_toolbar;
      PseudoToolBar hotelDetailsAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (hotelDetailsAcToolbar == null) {
        break missingId;
      }

      // All five lookups passed by here; a root that is not a CoordinatorLayout fails this cast
      // with ClassCastException.
      return new HotelDetailsAcBinding((CoordinatorLayout) rootView, hotelDetailsAcAppbar,
          hotelDetailsAcHeaderContainerMap, hotelDetailsAcListServices, hotelDetailsAcStatusBarView,
          hotelDetailsAcToolbar);
    }
    // A missing hotel_details_ac_list_services, for example, stops the search before
    // status_bar_view and toolbar are checked, so the message names only list_services.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
