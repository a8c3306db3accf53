/*
 * Gives typed access to five child views under a RelativeLayout root. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each child by id in a fixed order
 * and builds the object only when all are present; otherwise it throws a NullPointerException that
 * names the first missing resource.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

/**
 * Built only through bind, so all five public fields and the root refer to views that were found.
 */
public final class FlightsSearchParamsFrListItemMoreRoutesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerViews;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final LinearLayout flightsSearchParamsFrListItemMoreRoutesContainerBack;

  @NonNull
  public final LinearLayout flightsSearchParamsFrListItemMoreRoutesContainerContinue;

  private FlightsSearchParamsFrListItemMoreRoutesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerViews, @NonNull View dividerBottom, @NonNull View dividerTop,
      @NonNull LinearLayout flightsSearchParamsFrListItemMoreRoutesContainerBack,
      @NonNull LinearLayout flightsSearchParamsFrListItemMoreRoutesContainerContinue) {
    this.rootView = rootView;
    this.containerViews = containerViews;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.flightsSearchParamsFrListItemMoreRoutesContainerBack = flightsSearchParamsFrListItemMoreRoutesContainerBack;
    this.flightsSearchParamsFrListItemMoreRoutesContainerContinue = flightsSearchParamsFrListItemMoreRoutesContainerContinue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsSearchParamsFrListItemMoreRoutesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsSearchParamsFrListItemMoreRoutesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root's layout params
    // from the parent, while the method still returns the layout's own root.
    View root = inflater.inflate(R.layout.flights_search_params_fr_list_item_more_routes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsSearchParamsFrListItemMoreRoutesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is set before each search so that a break leaves it naming the view that failed. If
      // container_views is missing, it is the one reported, even when others are missing too.
      id = R.id.container_views;
      LinearLayout containerViews = ViewBindings.findChildViewById(rootView, id);
      if (containerViews == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.flights_search_params_fr_list_item_more_routes_container_back;
      LinearLayout flightsSearchParamsFrListItemMoreRoutesContainerBack = ViewBindings.findChildViewById(rootView, id);
      if (flightsSearchParamsFrListItemMoreRoutesContainerBack == null) {
        break missingId;
      }

      id = R.id.flights_search_params_fr_list_item_more_routes_container_continue;
      LinearLayout flightsSearchParamsFrListItemMoreRoutesContainerContinue = ViewBindings.findChildViewById(rootView, id);
      if (flightsSearchParamsFrListItemMoreRoutesContainerContinue == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed. A root of another type fails
      // here even after all five children were found.
      return new FlightsSearchParamsFrListItemMoreRoutesBinding((RelativeLayout) rootView,
          containerViews, dividerBottom, dividerTop, flightsSearchParamsFrListItemMoreRoutesContainerBack,
          flightsSearchParamsFrListItemMoreRoutesContainerContinue);
    }
    // getResourceName turns the failed id into a package:id/entry string for the message, for
    // example one ending in divider_top when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
