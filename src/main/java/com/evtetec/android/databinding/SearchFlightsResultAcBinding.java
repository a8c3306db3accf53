/*
 * Binds the R.layout.search_flights_result_ac layout, rooted at a CoordinatorLayout, to a
 * PseudoToolBar, an EmptyView, an ExtendedFloatingActionButton and a RecyclerView, plus
 * testLinearContainer. The inflate overloads create the tree and pass it to bind. bind searches
 * for the four child ids in order and builds the holder only when all are present.
 * testLinearContainer is not searched for: it is the root itself, so it and getRoot return the
 * same object. A missing child ends binding with a NullPointerException naming the first id not
 * found.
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

import com.evtetec.android.R;
import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.common.views.PseudoToolBar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class SearchFlightsResultAcBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PseudoToolBar searchFlightsResultAcAcToolbar;

  @NonNull
  public final EmptyView searchFlightsResultAcEmptyView;

  @NonNull
  public final ExtendedFloatingActionButton searchFlightsResultAcImageBtnFilter;

  @NonNull
  public final RecyclerView searchFlightsResultAcRecyclerView;

  /**
   * Holds the same CoordinatorLayout as rootView, because bind passes the root for both.
   */
  @NonNull
  public final CoordinatorLayout testLinearContainer;

  private SearchFlightsResultAcBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PseudoToolBar searchFlightsResultAcAcToolbar,
      @NonNull EmptyView searchFlightsResultAcEmptyView,
      @NonNull ExtendedFloatingActionButton searchFlightsResultAcImageBtnFilter,
      @NonNull RecyclerView searchFlightsResultAcRecyclerView,
      @NonNull CoordinatorLayout testLinearContainer) {
    this.rootView = rootView;
    this.searchFlightsResultAcAcToolbar = searchFlightsResultAcAcToolbar;
    this.searchFlightsResultAcEmptyView = searchFlightsResultAcEmptyView;
    this.searchFlightsResultAcImageBtnFilter = searchFlightsResultAcImageBtnFilter;
    this.searchFlightsResultAcRecyclerView = searchFlightsResultAcRecyclerView;
    this.testLinearContainer = testLinearContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFlightsResultAcBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFlightsResultAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; the addView call below does, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_flights_result_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFlightsResultAcBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ids are checked in the order toolbar, empty view, filter button, recycler view. For example,
    // if the filter button is missing, id is left at search_flights_result_ac_image_btn_filter and
    // the recycler view is never looked up.
    missingId: {
      id = R.id.search_flights_result_ac_ac_toolbar;
      PseudoToolBar searchFlightsResultAcAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchFlightsResultAcAcToolbar == null) {
        break missingId;
      }

      id = R.id.search_flights_result_ac_empty_view;
      EmptyView searchFlightsResultAcEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (searchFlightsResultAcEmptyView == null) {
        break missingId;
      }

      id = R.id.search_flights_result_ac_image_btn_filter;
      ExtendedFloatingActionButton searchFlightsResultAcImageBtnFilter = ViewBindings.findChildViewById(rootView, id);
      if (searchFlightsResultAcImageBtnFilter == null) {
        break missingId;
      }

      id = R.id.search_flights_result_ac_recycler_view;
      RecyclerView searchFlightsResultAcRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchFlightsResultAcRecyclerView == null) {
        break missingId;
      }

      // The root is used directly instead of a lookup, because findChildViewById searches only the
      // views below rootView and would not return the root itself.
      CoordinatorLayout testLinearContainer = (CoordinatorLayout) rootView;

      // Both casts throw ClassCastException if the layout root is not a CoordinatorLayout.
      return new SearchFlightsResultAcBinding((CoordinatorLayout) rootView,
          searchFlightsResultAcAcToolbar, searchFlightsResultAcEmptyView,
          searchFlightsResultAcImageBtnFilter, searchFlightsResultAcRecyclerView,
          testLinearContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
