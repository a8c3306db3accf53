/*
 * Binds the order list fragment layout, whose root must be a CoordinatorLayout. inflate builds the
 * tree, and bind requires an EmptyView, a RecyclerView, a SwipeRefreshLayout and a toolbar before
 * constructing the instance. bind does not configure any of these views; it only finds and stores
 * them, leaving adapters and listeners to the caller.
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

public final class OrderListFrBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EmptyView orderListFrEmptyView;

  /**
   * The list and the refresh layout are separate fields, so the caller can reach the RecyclerView
   * directly.
   */
  @NonNull
  public final RecyclerView orderListFrList;

  @NonNull
  public final SwipeRefreshLayout orderListFrListRefresh;

  @NonNull
  public final PseudoToolBar orderListFrToolbar;

  private OrderListFrBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EmptyView orderListFrEmptyView, @NonNull RecyclerView orderListFrList,
      @NonNull SwipeRefreshLayout orderListFrListRefresh,
      @NonNull PseudoToolBar orderListFrToolbar) {
    this.rootView = rootView;
    this.orderListFrEmptyView = orderListFrEmptyView;
    this.orderListFrList = orderListFrList;
    this.orderListFrListRefresh = orderListFrListRefresh;
    this.orderListFrToolbar = orderListFrToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListFrBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added only by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.order_list_fr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListFrBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The empty view is checked first, so if it and the list are both missing, the message names
      // the empty view id.
      id = R.id.order_list_fr_empty_view;
      EmptyView orderListFrEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (orderListFrEmptyView == null) {
        break missingId;
      }

      id = R.id.order_list_fr_list;
      RecyclerView orderListFrList = ViewBindings.findChildViewById(rootView, id);
      if (orderListFrList == null) {
        break missingId;
      }

      id = R.id.order_list_fr_list_refresh;
      SwipeRefreshLayout orderListFrListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (orderListFrListRefresh == null) {
        break missingId;
      }

      id = R.id.order_list_fr_toolbar;
      PseudoToolBar orderListFrToolbar = ViewBindings.findChildViewById(rootView, id);
      if (orderListFrToolbar == null) {
        break missingId;
      }

      // Reached only when all four views were found; the CoordinatorLayout cast throws
      // ClassCastException for any other root class.
      return new OrderListFrBinding((CoordinatorLayout) rootView, orderListFrEmptyView,
          orderListFrList, orderListFrListRefresh, orderListFrToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
