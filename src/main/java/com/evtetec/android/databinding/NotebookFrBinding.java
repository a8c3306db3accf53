/*
 * Binds a CoordinatorLayout-rooted screen to five typed children: a FloatingActionButton, an
 * EmptyView, a RecyclerView, a SwipeRefreshLayout and a PseudoToolBar. Inflation creates the
 * hierarchy detached, optionally adds it to a parent, and passes it to bind. bind resolves the
 * children in declaration order and builds the binding only when all five are present. The binding
 * holds no state beyond these final references.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class NotebookFrBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton notebookFrBtnAdd;

  @NonNull
  public final EmptyView notebookFrEmptyView;

  @NonNull
  public final RecyclerView notebookFrRecyclerView;

  @NonNull
  public final SwipeRefreshLayout notebookFrRefresh;

  @NonNull
  public final PseudoToolBar notebookFrToolbar;

  private NotebookFrBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton notebookFrBtnAdd, @NonNull EmptyView notebookFrEmptyView,
      @NonNull RecyclerView notebookFrRecyclerView,
      @NonNull SwipeRefreshLayout notebookFrRefresh, @NonNull PseudoToolBar notebookFrToolbar) {
    this.rootView = rootView;
    this.notebookFrBtnAdd = notebookFrBtnAdd;
    this.notebookFrEmptyView = notebookFrEmptyView;
    this.notebookFrRecyclerView = notebookFrRecyclerView;
    this.notebookFrRefresh = notebookFrRefresh;
    this.notebookFrToolbar = notebookFrToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotebookFrBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation that takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotebookFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new root rather than the parent. Adding
    // it to the parent is left to the attachToParent check, which calls addView on parent and so
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.notebook_fr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotebookFrBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the whole subtree below rootView. Each child can
      // therefore sit at any depth, not only directly under the CoordinatorLayout.
      id = R.id.notebook_fr_btn_add;
      FloatingActionButton notebookFrBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (notebookFrBtnAdd == null) {
        break missingId;
      }

      id = R.id.notebook_fr_empty_view;
      EmptyView notebookFrEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (notebookFrEmptyView == null) {
        break missingId;
      }

      id = R.id.notebook_fr_recycler_view;
      RecyclerView notebookFrRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notebookFrRecyclerView == null) {
        break missingId;
      }

      id = R.id.notebook_fr_refresh;
      SwipeRefreshLayout notebookFrRefresh = ViewBindings.findChildViewById(rootView, id);
      if (notebookFrRefresh == null) {
        break missingId;
      }

      id = R.id.notebook_fr_toolbar;
      PseudoToolBar notebookFrToolbar = ViewBindings.findChildViewById(rootView, id);
      if (notebookFrToolbar == null) {
        break missingId;
      }

      // All five lookups have succeeded at this point. The cast to CoordinatorLayout is the last
      // check and throws ClassCastException for any other root type.
      return new NotebookFrBinding((CoordinatorLayout) rootView, notebookFrBtnAdd,
          notebookFrEmptyView, notebookFrRecyclerView, notebookFrRefresh, notebookFrToolbar);
    }
    // With five lookups, id tells which one failed. For example, if the button, empty view and
    // recycler view resolve but the refresh layout does not, id is R.id.notebook_fr_refresh, and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
