/*
 * Binds the flights_order_ac screen, whose CoordinatorLayout root holds three buttons, an
 * EmptyView, three LinearLayouts, a RecyclerView, a text view and a PseudoToolBar, all required.
 * inflate builds the view tree from the layout and passes it to bind. bind looks each view up by
 * id in a fixed order and returns a binding only when all ten are found. Otherwise it throws with
 * the resource name of the first id that failed. The fields are final, so a binding keeps
 * referring to the views it was built with.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.common.views.PseudoToolBar;

public final class FlightsOrderAcBinding implements ViewBinding {
  /**
   * Kept private and typed as CoordinatorLayout; getRoot returns it with that narrower type
   * instead of plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button flightsOrderAcButtonDeleteOrder;

  @NonNull
  public final Button flightsOrderAcButtonExchange;

  @NonNull
  public final Button flightsOrderAcButtonRefund;

  @NonNull
  public final EmptyView flightsOrderAcEmptyView;

  @NonNull
  public final LinearLayout flightsOrderAcLinearFooter;

  @NonNull
  public final LinearLayout flightsOrderAcLinearFooterButtons;

  @NonNull
  public final LinearLayout flightsOrderAcMainContainer;

  @NonNull
  public final RecyclerView flightsOrderAcRecyclerView;

  @NonNull
  public final TextView flightsOrderAcTextNeedReloadOrderCache;

  @NonNull
  public final PseudoToolBar flightsOrderAcToolbar;

  /**
   * Called only from bind once each lookup has succeeded, so every field is non-null for the life
   * of the binding.
   */
  private FlightsOrderAcBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button flightsOrderAcButtonDeleteOrder, @NonNull Button flightsOrderAcButtonExchange,
      @NonNull Button flightsOrderAcButtonRefund, @NonNull EmptyView flightsOrderAcEmptyView,
      @NonNull LinearLayout flightsOrderAcLinearFooter,
      @NonNull LinearLayout flightsOrderAcLinearFooterButtons,
      @NonNull LinearLayout flightsOrderAcMainContainer,
      @NonNull RecyclerView flightsOrderAcRecyclerView,
      @NonNull TextView flightsOrderAcTextNeedReloadOrderCache,
      @NonNull PseudoToolBar flightsOrderAcToolbar) {
    this.rootView = rootView;
    this.flightsOrderAcButtonDeleteOrder = flightsOrderAcButtonDeleteOrder;
    this.flightsOrderAcButtonExchange = flightsOrderAcButtonExchange;
    this.flightsOrderAcButtonRefund = flightsOrderAcButtonRefund;
    this.flightsOrderAcEmptyView = flightsOrderAcEmptyView;
    this.flightsOrderAcLinearFooter = flightsOrderAcLinearFooter;
    this.flightsOrderAcLinearFooterButtons = flightsOrderAcLinearFooterButtons;
    this.flightsOrderAcMainContainer = flightsOrderAcMainContainer;
    this.flightsOrderAcRecyclerView = flightsOrderAcRecyclerView;
    this.flightsOrderAcTextNeedReloadOrderCache = flightsOrderAcTextNeedReloadOrderCache;
    this.flightsOrderAcToolbar = flightsOrderAcToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsOrderAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsOrderAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, with layout params from
    // parent when one is given. The optional attach happens afterwards through addView and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.flights_order_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsOrderAcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flights_order_ac_button_delete_order;
      // findChildViewById looks only at descendants of rootView and yields null when rootView is
      // not a ViewGroup, so that case is reported as the delete button's id.
      Button flightsOrderAcButtonDeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcButtonDeleteOrder == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_button_exchange;
      Button flightsOrderAcButtonExchange = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcButtonExchange == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_button_refund;
      Button flightsOrderAcButtonRefund = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcButtonRefund == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_empty_view;
      EmptyView flightsOrderAcEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcEmptyView == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_linear_footer;
      LinearLayout flightsOrderAcLinearFooter = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcLinearFooter == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_linear_footer_buttons;
      LinearLayout flightsOrderAcLinearFooterButtons = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcLinearFooterButtons == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_main_container;
      LinearLayout flightsOrderAcMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcMainContainer == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_recycler_view;
      RecyclerView flightsOrderAcRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcRecyclerView == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_text_need_reload_order_cache;
      TextView flightsOrderAcTextNeedReloadOrderCache = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcTextNeedReloadOrderCache == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_toolbar;
      PseudoToolBar flightsOrderAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcToolbar == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout comes last, so a wrong root type throws ClassCastException
      // only after every child lookup has passed.
      return new FlightsOrderAcBinding((CoordinatorLayout) rootView, flightsOrderAcButtonDeleteOrder,
          flightsOrderAcButtonExchange, flightsOrderAcButtonRefund, flightsOrderAcEmptyView,
          flightsOrderAcLinearFooter, flightsOrderAcLinearFooterButtons, flightsOrderAcMainContainer,
          flightsOrderAcRecyclerView, flightsOrderAcTextNeedReloadOrderCache,
          flightsOrderAcToolbar);
    }
    // id keeps the id of the lookup that broke out. Example: if the exchange and refund buttons
    // are both absent, the exchange check breaks first, leaving id at
    // flights_order_ac_button_exchange. The message then ends with
    // id/flights_order_ac_button_exchange, and the refund button goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying that name, so callers see which layout id
    // is absent rather than a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
