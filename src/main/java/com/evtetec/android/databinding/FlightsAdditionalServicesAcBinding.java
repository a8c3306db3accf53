/*
 * Binds the flights_additional_services_ac screen layout, whose root is a RelativeLayout. It
 * exposes a next Button, a footer LinearLayout, a RecyclerView, a price TextView and a
 * PseudoToolBar. inflate creates the tree from the layout resource and passes it to bind. bind
 * resolves the five children by ID in order and builds the binding only when all are found. It
 * only stores references: no adapter, listener or text is set here.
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

public final class FlightsAdditionalServicesAcBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind, so getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button flightsAdditionalServicesAcBtnNext;

  @NonNull
  public final LinearLayout flightsAdditionalServicesAcFooter;

  @NonNull
  public final RecyclerView flightsAdditionalServicesAcRecyclerView;

  @NonNull
  public final TextView flightsAdditionalServicesAcTextPrice;

  @NonNull
  public final PseudoToolBar flightsAdditionalServicesAcToolbar;

  private FlightsAdditionalServicesAcBinding(@NonNull RelativeLayout rootView,
      @NonNull Button flightsAdditionalServicesAcBtnNext,
      @NonNull LinearLayout flightsAdditionalServicesAcFooter,
      @NonNull RecyclerView flightsAdditionalServicesAcRecyclerView,
      @NonNull TextView flightsAdditionalServicesAcTextPrice,
      @NonNull PseudoToolBar flightsAdditionalServicesAcToolbar) {
    this.rootView = rootView;
    this.flightsAdditionalServicesAcBtnNext = flightsAdditionalServicesAcBtnNext;
    this.flightsAdditionalServicesAcFooter = flightsAdditionalServicesAcFooter;
    this.flightsAdditionalServicesAcRecyclerView = flightsAdditionalServicesAcRecyclerView;
    this.flightsAdditionalServicesAcTextPrice = flightsAdditionalServicesAcTextPrice;
    this.flightsAdditionalServicesAcToolbar = flightsAdditionalServicesAcToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsAdditionalServicesAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsAdditionalServicesAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching, if asked for,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.flights_additional_services_ac, parent, false);
    // A null parent with attachToParent true leads to a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsAdditionalServicesAcBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks here, with id naming the view that failed.
    missingId: {
      id = R.id.flights_additional_services_ac_btn_next;
      Button flightsAdditionalServicesAcBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcBtnNext == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_footer;
      LinearLayout flightsAdditionalServicesAcFooter = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcFooter == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_recycler_view;
      // Only finds the RecyclerView; layout manager and adapter are left to the caller.
      RecyclerView flightsAdditionalServicesAcRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcRecyclerView == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_text_price;
      TextView flightsAdditionalServicesAcTextPrice = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcTextPrice == null) {
        break missingId;
      }

      id = R.id.flights_additional_services_ac_toolbar;
      PseudoToolBar flightsAdditionalServicesAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flightsAdditionalServicesAcToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new FlightsAdditionalServicesAcBinding((RelativeLayout) rootView,
          flightsAdditionalServicesAcBtnNext, flightsAdditionalServicesAcFooter,
          flightsAdditionalServicesAcRecyclerView, flightsAdditionalServicesAcTextPrice,
          flightsAdditionalServicesAcToolbar);
    }
    // The footer is checked before the recycler view. If both are absent, the message names only
    // flights_additional_services_ac_footer, because the first null ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
