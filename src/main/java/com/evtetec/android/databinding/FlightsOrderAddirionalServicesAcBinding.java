/*
 * Binds the flights_order_addirional_services_ac screen layout, whose RelativeLayout root holds a
 * next button, a footer, a RecyclerView, a price TextView and a PseudoToolBar. inflate builds the
 * tree and passes its root to bind, which finds each child by id in declaration order. bind
 * returns a holder only when all five are present, and throws otherwise. Callers get getRoot for
 * the screen's content view, and the public fields for wiring up the list, price and button.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;

public final class FlightsOrderAddirionalServicesAcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button flightsOrderAdditionalServicesAcBtnNext;

  @NonNull
  public final LinearLayout flightsOrderAdditionalServicesAcFooter;

  /**
   * The RecyclerView is only located here; setting its adapter and layout manager is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView flightsOrderAdditionalServicesAcRecyclerView;

  @NonNull
  public final TextView flightsOrderAdditionalServicesAcTextPrice;

  /**
   * Declared as the project class PseudoToolBar, so the view under this id must be of that type.
   */
  @NonNull
  public final PseudoToolBar flightsOrderAdditionalServicesAcToolbar;

  /**
   * Private, so instances come only from bind, with all five children already resolved.
   */
  private FlightsOrderAddirionalServicesAcBinding(@NonNull RelativeLayout rootView,
      @NonNull Button flightsOrderAdditionalServicesAcBtnNext,
      @NonNull LinearLayout flightsOrderAdditionalServicesAcFooter,
      @NonNull RecyclerView flightsOrderAdditionalServicesAcRecyclerView,
      @NonNull TextView flightsOrderAdditionalServicesAcTextPrice,
      @NonNull PseudoToolBar flightsOrderAdditionalServicesAcToolbar) {
    this.rootView = rootView;
    this.flightsOrderAdditionalServicesAcBtnNext = flightsOrderAdditionalServicesAcBtnNext;
    this.flightsOrderAdditionalServicesAcFooter = flightsOrderAdditionalServicesAcFooter;
    this.flightsOrderAdditionalServicesAcRecyclerView = flightsOrderAdditionalServicesAcRecyclerView;
    this.flightsOrderAdditionalServicesAcTextPrice = flightsOrderAdditionalServicesAcTextPrice;
    this.flightsOrderAdditionalServicesAcToolbar = flightsOrderAdditionalServicesAcToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsOrderAddirionalServicesAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsOrderAddirionalServicesAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's RelativeLayout root rather than parent, because
    // attachToRoot is false.
    View root = inflater.inflate(R.layout.flights_order_addirional_services_ac, parent, false);
    if (attachToParent) {
      // This step requires a non-null parent; with the single-argument inflate, parent is null and
      // this branch never runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsOrderAddirionalServicesAcBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id naming the failing view. The order is
    // button, footer, recycler view, price, toolbar. If both footer and toolbar are missing, only
    // the footer is reported.
    missingId: {
      id = R.id.flights_order_additional_services_ac_btn_next;
      Button flightsOrderAdditionalServicesAcBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAdditionalServicesAcBtnNext == null) {
        break missingId;
      }

      id = R.id.flights_order_additional_services_ac_footer;
      LinearLayout flightsOrderAdditionalServicesAcFooter = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAdditionalServicesAcFooter == null) {
        break missingId;
      }

      id = R.id.flights_order_additional_services_ac_recycler_view;
      RecyclerView flightsOrderAdditionalServicesAcRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAdditionalServicesAcRecyclerView == null) {
        break missingId;
      }

      id = R.id.flights_order_additional_services_ac_text_price;
      TextView flightsOrderAdditionalServicesAcTextPrice = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAdditionalServicesAcTextPrice == null) {
        break missingId;
      }

      id = R.id.flights_order_additional_services_ac_toolbar;
      PseudoToolBar flightsOrderAdditionalServicesAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAdditionalServicesAcToolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new FlightsOrderAddirionalServicesAcBinding((RelativeLayout) rootView,
          flightsOrderAdditionalServicesAcBtnNext, flightsOrderAdditionalServicesAcFooter,
          flightsOrderAdditionalServicesAcRecyclerView, flightsOrderAdditionalServicesAcTextPrice,
          flightsOrderAdditionalServicesAcToolbar);
    }
    // Reached only by a break, so the exception message carries the resource name of the first
    // child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
