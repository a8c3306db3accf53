/*
 * Holds the views of the passenger_toolbar_list_fr layout, a CoordinatorLayout containing an
 * EmptyView, a RecyclerView, a SwipeRefreshLayout and a PseudoToolBar. Instances come only from
 * bind, called either directly on an existing view or after one of the inflate overloads builds
 * the tree. bind checks the four ids in order: empty view, list, refresh, toolbar. Only when all
 * four resolve does it return a holder; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.common.views.PseudoToolBar;

public final class PassengerToolbarListFrBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EmptyView passengerToolbarListFrEmptyView;

  @NonNull
  public final RecyclerView passengerToolbarListFrListView;

  @NonNull
  public final SwipeRefreshLayout passengerToolbarListFrRefresh;

  @NonNull
  public final PseudoToolBar passengerToolbarListFrToolbar;

  /**
   * Private, so instances exist only through bind, which has already checked every child field for
   * null.
   */
  private PassengerToolbarListFrBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EmptyView passengerToolbarListFrEmptyView,
      @NonNull RecyclerView passengerToolbarListFrListView,
      @NonNull SwipeRefreshLayout passengerToolbarListFrRefresh,
      @NonNull PseudoToolBar passengerToolbarListFrToolbar) {
    this.rootView = rootView;
    this.passengerToolbarListFrEmptyView = passengerToolbarListFrEmptyView;
    this.passengerToolbarListFrListView = passengerToolbarListFrListView;
    this.passengerToolbarListFrRefresh = passengerToolbarListFrRefresh;
    this.passengerToolbarListFrToolbar = passengerToolbarListFrToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerToolbarListFrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerToolbarListFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the tree is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.passenger_toolbar_list_fr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerToolbarListFrBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order and stop at the first failure. If the refresh layout is missing,
    // the empty view and list found before it are dropped and id still holds
    // passenger_toolbar_list_fr_refresh. The error names that id, and the toolbar is never looked
    // up.
    missingId: {
      id = R.id.passenger_toolbar_list_fr_empty_view;
      EmptyView passengerToolbarListFrEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (passengerToolbarListFrEmptyView == null) {
        break missingId;
      }

      id = R.id.passenger_toolbar_list_fr_list_view;
      RecyclerView passengerToolbarListFrListView = ViewBindings.findChildViewById(rootView, id);
      if (passengerToolbarListFrListView == null) {
        break missingId;
      }

      id = R.id.passenger_toolbar_list_fr_refresh;
      SwipeRefreshLayout passengerToolbarListFrRefresh = ViewBindings.findChildViewById(rootView, id);
      if (passengerToolbarListFrRefresh == null) {
        break missingId;
      }

      id = R.id.passenger_toolbar_list_fr_toolbar;
      PseudoToolBar passengerToolbarListFrToolbar = ViewBindings.findChildViewById(rootView, id);
      if (passengerToolbarListFrToolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; a different root type fails this cast with a
      // ClassCastException.
      return new PassengerToolbarListFrBinding((CoordinatorLayout) rootView,
          passengerToolbarListFrEmptyView, passengerToolbarListFrListView,
          passengerToolbarListFrRefresh, passengerToolbarListFrToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
