/*
 * Binds the views of the R.layout.search_airport_ac layout to typed fields: a LinearLayout root
 * holding an EmptyView, a RecyclerView and a PseudoToolBar. Both inflate overloads create the view
 * tree and hand it to bind. bind looks each child up by id and only then calls the private
 * constructor, so every instance holds all three views. A missing child stops binding with a
 * NullPointerException that names the first absent id. Callers use getRoot as the content view and
 * the public fields to reach the children.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.common.views.PseudoToolBar;

public final class SearchAirportAcBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is typed as LinearLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView searchAirportAcEmptyView;

  @NonNull
  public final RecyclerView searchAirportAcRecyclerView;

  @NonNull
  public final PseudoToolBar searchAirportAcToolbar;

  private SearchAirportAcBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView searchAirportAcEmptyView, @NonNull RecyclerView searchAirportAcRecyclerView,
      @NonNull PseudoToolBar searchAirportAcToolbar) {
    this.rootView = rootView;
    this.searchAirportAcEmptyView = searchAirportAcEmptyView;
    this.searchAirportAcRecyclerView = searchAirportAcRecyclerView;
    this.searchAirportAcToolbar = searchAirportAcToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAirportAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAirportAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent
    // without adding the view. The addView call below does the attaching, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.search_airport_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAirportAcBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before it searches, so a break leaves the id of the view that was not
    // found. Lookups run in the order empty view, recycler view, toolbar, so if two views are
    // missing the earlier one is reported.
    missingId: {
      id = R.id.search_airport_ac_empty_view;
      EmptyView searchAirportAcEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (searchAirportAcEmptyView == null) {
        break missingId;
      }

      id = R.id.search_airport_ac_recycler_view;
      RecyclerView searchAirportAcRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchAirportAcRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_airport_ac_toolbar;
      PseudoToolBar searchAirportAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchAirportAcToolbar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SearchAirportAcBinding((LinearLayout) rootView, searchAirportAcEmptyView,
          searchAirportAcRecyclerView, searchAirportAcToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
