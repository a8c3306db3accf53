/*
 * Binds the flights_search_params_fr layout, whose root is a CoordinatorLayout, to typed
 * references to a Button, a RecyclerView, a PseudoToolBar and a RelativeLayout. The inflate
 * overloads build the tree and pass it to bind, which looks up each child by id and hands them to
 * the private constructor. A missing child ends in a NullPointerException naming its resource.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;

public final class FlightsSearchParamsFrBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button flightsSearchParamsFrBtnSearch;

  @NonNull
  public final RecyclerView flightsSearchParamsFrMainRecyclerView;

  /**
   * Typed with the project's PseudoToolBar class, so the view under this id must be that class or
   * a subclass; otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final PseudoToolBar flightsSearchParamsFrToolbar;

  @NonNull
  public final RelativeLayout listContainer;

  private FlightsSearchParamsFrBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button flightsSearchParamsFrBtnSearch,
      @NonNull RecyclerView flightsSearchParamsFrMainRecyclerView,
      @NonNull PseudoToolBar flightsSearchParamsFrToolbar,
      @NonNull RelativeLayout listContainer) {
    this.rootView = rootView;
    this.flightsSearchParamsFrBtnSearch = flightsSearchParamsFrBtnSearch;
    this.flightsSearchParamsFrMainRecyclerView = flightsSearchParamsFrMainRecyclerView;
    this.flightsSearchParamsFrToolbar = flightsSearchParamsFrToolbar;
    this.listContainer = listContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsSearchParamsFrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsSearchParamsFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams. Attaching is done below so the inflater returns the
    // layout's root, not parent. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.flights_search_params_fr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsSearchParamsFrBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      // id is set before each lookup so the error path after the block reports the id whose lookup
      // returned null. For example, if list_container is reported as missing, the first three
      // lookups succeeded.
      id = R.id.flights_search_params_fr_btn_search;
      Button flightsSearchParamsFrBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (flightsSearchParamsFrBtnSearch == null) {
        break missingId;
      }

      id = R.id.flights_search_params_fr_main_recycler_view;
      RecyclerView flightsSearchParamsFrMainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (flightsSearchParamsFrMainRecyclerView == null) {
        break missingId;
      }

      id = R.id.flights_search_params_fr_toolbar;
      PseudoToolBar flightsSearchParamsFrToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flightsSearchParamsFrToolbar == null) {
        break missingId;
      }

      id = R.id.list_container;
      RelativeLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only once all four children are found, so a root of
      // another class throws ClassCastException instead of the missing-view error.
      return new FlightsSearchParamsFrBinding((CoordinatorLayout) rootView,
          flightsSearchParamsFrBtnSearch, flightsSearchParamsFrMainRecyclerView,
          flightsSearchParamsFrToolbar, listContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
