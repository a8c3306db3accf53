/*
 * Inflates or wraps the order_ac layout, whose root is a CoordinatorLayout, and exposes eight
 * typed child views, among them a ListView, a SwipeRefreshLayout, an EmptyView, a RetryBarView, a
 * PseudoToolBar and a Button inside a LinearLayout. inflate feeds the new tree to bind, which
 * resolves all eight IDs in a fixed order before calling the private constructor, so a binding is
 * either complete or not created at all.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.common.views.RetryBarView;

public final class OrderAcBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout orderAcButtonBar;

  @NonNull
  public final Button orderAcButtonDeleteOrder;

  @NonNull
  public final EmptyView orderAcEmptyView;

  @NonNull
  public final ListView orderAcList;

  @NonNull
  public final LinearLayout orderAcMainContainer;

  @NonNull
  public final RetryBarView orderAcRetryBar;

  @NonNull
  public final SwipeRefreshLayout orderAcSwipeRefreshLayout;

  @NonNull
  public final PseudoToolBar orderAcToolbar;

  /**
   * Private, so the only way in is bind, which has already checked every argument for null.
   */
  private OrderAcBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout orderAcButtonBar,
      @NonNull Button orderAcButtonDeleteOrder, @NonNull EmptyView orderAcEmptyView,
      @NonNull ListView orderAcList, @NonNull LinearLayout orderAcMainContainer,
      @NonNull RetryBarView orderAcRetryBar, @NonNull SwipeRefreshLayout orderAcSwipeRefreshLayout,
      @NonNull PseudoToolBar orderAcToolbar) {
    this.rootView = rootView;
    this.orderAcButtonBar = orderAcButtonBar;
    this.orderAcButtonDeleteOrder = orderAcButtonDeleteOrder;
    this.orderAcEmptyView = orderAcEmptyView;
    this.orderAcList = orderAcList;
    this.orderAcMainContainer = orderAcMainContainer;
    this.orderAcRetryBar = orderAcRetryBar;
    this.orderAcSwipeRefreshLayout = orderAcSwipeRefreshLayout;
    this.orderAcToolbar = orderAcToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent there is no container to turn the root's layout attributes into layout
    // params, and the view is left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderAcBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, when the labelled block is left early, it carries the ID
    // that failed.
    int id;
    missingId: {
      // Order matters only for the error: with both the button bar and the list absent, the
      // message reports order_ac_button_bar because it is checked first.
      id = R.id.order_ac_button_bar;
      LinearLayout orderAcButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (orderAcButtonBar == null) {
        break missingId;
      }

      id = R.id.order_ac_button_delete_order;
      Button orderAcButtonDeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (orderAcButtonDeleteOrder == null) {
        break missingId;
      }

      id = R.id.order_ac_empty_view;
      EmptyView orderAcEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (orderAcEmptyView == null) {
        break missingId;
      }

      id = R.id.order_ac_list;
      ListView orderAcList = ViewBindings.findChildViewById(rootView, id);
      if (orderAcList == null) {
        break missingId;
      }

      id = R.id.order_ac_main_container;
      LinearLayout orderAcMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderAcMainContainer == null) {
        break missingId;
      }

      id = R.id.order_ac_retry_bar;
      RetryBarView orderAcRetryBar = ViewBindings.findChildViewById(rootView, id);
      if (orderAcRetryBar == null) {
        break missingId;
      }

      id = R.id.order_ac_swipe_refresh_layout;
      SwipeRefreshLayout orderAcSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderAcSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.order_ac_toolbar;
      PseudoToolBar orderAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (orderAcToolbar == null) {
        break missingId;
      }

      // Casting throws ClassCastException if rootView is not a CoordinatorLayout, for example when
      // a view from another layout is bound.
      return new OrderAcBinding((CoordinatorLayout) rootView, orderAcButtonBar,
          orderAcButtonDeleteOrder, orderAcEmptyView, orderAcList, orderAcMainContainer,
          orderAcRetryBar, orderAcSwipeRefreshLayout, orderAcToolbar);
    }
    // Reached only through a break; getResourceName turns the int ID into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
