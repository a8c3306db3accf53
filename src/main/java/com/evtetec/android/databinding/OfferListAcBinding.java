/*
 * Binds the views of the offer_list_ac layout to typed fields, so callers reach the empty view,
 * pager, amenities list and toolbar without their own lookups. Both inflate overloads build the
 * view tree and hand its root to bind. bind finds every required child by id and builds one
 * immutable holder, or throws an exception that names the first id it could not find. The root
 * must be a CoordinatorLayout, because bind casts it to that type.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.common.views.PseudoToolBar;

/**
 * A view binding class for the layout {@code R.layout.offer_list_ac}
 *
 * 
 * 
 * You probably want to use the {@link #inflate(LayoutInflater)} method ({@link
 * #inflate(LayoutInflater, ViewGroup, boolean)} if you are inflating the layout over an existing
 * {@link ViewGroup}), which will generate a {@code ViewBinding} for the given XML layout and
 * inflate all the included views according to the attributes given.
 */
@SuppressWarnings("unused")
public final class OfferListAcBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EmptyView offerListAcEmptyView;

  @NonNull
  public final ViewPager offerListAcPager;

  @NonNull
  public final RecyclerView offerListAcRecyclerViewAmenities;

  @NonNull
  public final PseudoToolBar offerListAcToolbar;

  /**
   * Private, so bind is the only way to create an instance; each reference is set once here and
   * never changes.
   */
  private OfferListAcBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EmptyView offerListAcEmptyView, @NonNull ViewPager offerListAcPager,
      @NonNull RecyclerView offerListAcRecyclerViewAmenities,
      @NonNull PseudoToolBar offerListAcToolbar) {
    this.rootView = rootView;
    this.offerListAcEmptyView = offerListAcEmptyView;
    this.offerListAcPager = offerListAcPager;
    this.offerListAcRecyclerViewAmenities = offerListAcRecyclerViewAmenities;
    this.offerListAcToolbar = offerListAcToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferListAcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferListAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the parent supply layout params
    // while this method decides on attaching; if attachToParent is true, parent must not be null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.offer_list_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferListAcBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id to id before the lookup, so a break leaves id naming the first
    // missing view. For example, if the pager is absent, the break happens while id equals
    // R.id.offer_list_ac_pager, and the amenities list and toolbar are never searched.
    missingId: {
      id = R.id.offer_list_ac_empty_view;
      EmptyView offerListAcEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (offerListAcEmptyView == null) {
        break missingId;
      }

      id = R.id.offer_list_ac_pager;
      ViewPager offerListAcPager = ViewBindings.findChildViewById(rootView, id);
      if (offerListAcPager == null) {
        break missingId;
      }

      id = R.id.offer_list_ac_recycler_view_amenities;
      RecyclerView offerListAcRecyclerViewAmenities = ViewBindings.findChildViewById(rootView, id);
      if (offerListAcRecyclerViewAmenities == null) {
        break missingId;
      }

      id = R.id.offer_list_ac_toolbar;
      PseudoToolBar offerListAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (offerListAcToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a CoordinatorLayout.
      return new OfferListAcBinding((CoordinatorLayout) rootView, offerListAcEmptyView,
          offerListAcPager, offerListAcRecyclerViewAmenities, offerListAcToolbar);
    }
    // getResourceName turns the int id into its readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
