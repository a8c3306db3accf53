/*
 * Binds the fare families screen layout, giving typed access to its RelativeLayout root and five
 * child views found by ID. The inflate overloads create the tree from
 * R.layout.flights_fare_families_ac and pass its root to bind. bind looks up the children one
 * after another and calls the private constructor only when every one is present. The first lookup
 * that returns null stops the search, so at most one missing ID is reported even when several
 * views are absent.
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

public final class FlightsFareFamiliesAcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView flightsFareFamiliesAcAcRecyclerView;

  @NonNull
  public final Button flightsFareFamiliesAcBtnNext;

  @NonNull
  public final LinearLayout flightsFareFamiliesAcContainerFooter;

  @NonNull
  public final TextView flightsFareFamiliesAcTextPrice;

  @NonNull
  public final PseudoToolBar flightsFareFamiliesAcToolbar;

  private FlightsFareFamiliesAcBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView flightsFareFamiliesAcAcRecyclerView,
      @NonNull Button flightsFareFamiliesAcBtnNext,
      @NonNull LinearLayout flightsFareFamiliesAcContainerFooter,
      @NonNull TextView flightsFareFamiliesAcTextPrice,
      @NonNull PseudoToolBar flightsFareFamiliesAcToolbar) {
    this.rootView = rootView;
    this.flightsFareFamiliesAcAcRecyclerView = flightsFareFamiliesAcAcRecyclerView;
    this.flightsFareFamiliesAcBtnNext = flightsFareFamiliesAcBtnNext;
    this.flightsFareFamiliesAcContainerFooter = flightsFareFamiliesAcContainerFooter;
    this.flightsFareFamiliesAcTextPrice = flightsFareFamiliesAcTextPrice;
    this.flightsFareFamiliesAcToolbar = flightsFareFamiliesAcToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsFareFamiliesAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, which leaves
    // the new view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsFareFamiliesAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed because inflate with true returns the parent rather than the new
    // root, and bind must receive the root; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.flights_fare_families_ac, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsFareFamiliesAcBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource ID for the error message.
    int id;
    // Lookups run in field order: recycler view, next button, footer, price text, toolbar. For
    // example, if the recycler view is found but both the button and the toolbar are missing, the
    // second check sets id to R.id.flights_fare_families_ac_btn_next and breaks out, so only the
    // button is named in the exception.
    missingId: {
      RecyclerView flightsFareFamiliesAcAcRecyclerView = ViewBindings.findChildViewById(rootView, R.id.flights_fare_families_ac_ac_recycler_view);
      if (flightsFareFamiliesAcAcRecyclerView == null) {
        id = R.id.flights_fare_families_ac_ac_recycler_view;
        break missingId;
      }

      Button flightsFareFamiliesAcBtnNext = ViewBindings.findChildViewById(rootView, R.id.flights_fare_families_ac_btn_next);
      if (flightsFareFamiliesAcBtnNext == null) {
        id = R.id.flights_fare_families_ac_btn_next;
        break missingId;
      }

      LinearLayout flightsFareFamiliesAcContainerFooter = ViewBindings.findChildViewById(rootView, R.id.flights_fare_families_ac_container_footer);
      if (flightsFareFamiliesAcContainerFooter == null) {
        id = R.id.flights_fare_families_ac_container_footer;
        break missingId;
      }

      TextView flightsFareFamiliesAcTextPrice = ViewBindings.findChildViewById(rootView, R.id.flights_fare_families_ac_text_price);
      if (flightsFareFamiliesAcTextPrice == null) {
        id = R.id.flights_fare_families_ac_text_price;
        break missingId;
      }

      PseudoToolBar flightsFareFamiliesAcToolbar = ViewBindings.findChildViewById(rootView, R.id.flights_fare_families_ac_toolbar);
      if (flightsFareFamiliesAcToolbar == null) {
        id = R.id.flights_fare_families_ac_toolbar;
        break missingId;
      }

      // Only reached when all five lookups succeeded; the cast requires the layout root to be a
      // RelativeLayout, otherwise ClassCastException is thrown.
      return new FlightsFareFamiliesAcBinding((RelativeLayout) rootView,
          flightsFareFamiliesAcAcRecyclerView, flightsFareFamiliesAcBtnNext,
          flightsFareFamiliesAcContainerFooter, flightsFareFamiliesAcTextPrice,
          flightsFareFamiliesAcToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int ID into a package:id/entry name, so the message shows which
    // view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
