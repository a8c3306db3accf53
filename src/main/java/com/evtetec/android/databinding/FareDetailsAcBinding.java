/*
 * Binds the fare_details_ac layout: a LinearLayout root holding a buy button, footer and
 * bonus-points rows, a RecyclerView, a points text and a PseudoToolBar. Callers get an instance
 * from inflate, which creates the layout with or without a parent and passes its top view to bind,
 * or they call bind directly on an existing view. bind resolves the six children in declaration
 * order and constructs the binding only after all are found, so a returned instance has every
 * field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;

public final class FareDetailsAcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button fareDetailsAcBtnBuy;

  @NonNull
  public final LinearLayout fareDetailsAcLinearFooter;

  @NonNull
  public final LinearLayout fareDetailsAcLinerBonusPoints;

  @NonNull
  public final RecyclerView fareDetailsAcRecycleView;

  @NonNull
  public final TextView fareDetailsAcTextPoints;

  @NonNull
  public final PseudoToolBar fareDetailsAcToolbar;

  /**
   * Private; the six views arrive from bind already checked for null, in the same order as the
   * fields.
   */
  private FareDetailsAcBinding(@NonNull LinearLayout rootView, @NonNull Button fareDetailsAcBtnBuy,
      @NonNull LinearLayout fareDetailsAcLinearFooter,
      @NonNull LinearLayout fareDetailsAcLinerBonusPoints,
      @NonNull RecyclerView fareDetailsAcRecycleView, @NonNull TextView fareDetailsAcTextPoints,
      @NonNull PseudoToolBar fareDetailsAcToolbar) {
    this.rootView = rootView;
    this.fareDetailsAcBtnBuy = fareDetailsAcBtnBuy;
    this.fareDetailsAcLinearFooter = fareDetailsAcLinearFooter;
    this.fareDetailsAcLinerBonusPoints = fareDetailsAcLinerBonusPoints;
    this.fareDetailsAcRecycleView = fareDetailsAcRecycleView;
    this.fareDetailsAcTextPoints = fareDetailsAcTextPoints;
    this.fareDetailsAcToolbar = fareDetailsAcToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout attributes get no container to form
   * layout params until the caller adds the view somewhere.
   */
  @NonNull
  public static FareDetailsAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareDetailsAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while returning the LinearLayout itself; attaching is left to the next step.
    View root = inflater.inflate(R.layout.fare_details_ac, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; the one-argument overload always
      // passes false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareDetailsAcBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookups run button, footer, bonus points, list, points text, toolbar; each reassigns id
    // before searching, so after a break id names exactly the view that failed.
    missingId: {
      id = R.id.fare_details_ac_btn_buy;
      Button fareDetailsAcBtnBuy = ViewBindings.findChildViewById(rootView, id);
      if (fareDetailsAcBtnBuy == null) {
        break missingId;
      }

      id = R.id.fare_details_ac_linear_footer;
      LinearLayout fareDetailsAcLinearFooter = ViewBindings.findChildViewById(rootView, id);
      if (fareDetailsAcLinearFooter == null) {
        break missingId;
      }

      id = R.id.fare_details_ac_liner_bonus_points;
      LinearLayout fareDetailsAcLinerBonusPoints = ViewBindings.findChildViewById(rootView, id);
      if (fareDetailsAcLinerBonusPoints == null) {
        break missingId;
      }

      id = R.id.fare_details_ac_recycle_view;
      RecyclerView fareDetailsAcRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (fareDetailsAcRecycleView == null) {
        break missingId;
      }

      id = R.id.fare_details_ac_text_points;
      TextView fareDetailsAcTextPoints = ViewBindings.findChildViewById(rootView, id);
      if (fareDetailsAcTextPoints == null) {
        break missingId;
      }

      id = R.id.fare_details_ac_toolbar;
      PseudoToolBar fareDetailsAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fareDetailsAcToolbar == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other type throws ClassCastException even
      // though all six children were found.
      return new FareDetailsAcBinding((LinearLayout) rootView, fareDetailsAcBtnBuy,
          fareDetailsAcLinearFooter, fareDetailsAcLinerBonusPoints, fareDetailsAcRecycleView,
          fareDetailsAcTextPoints, fareDetailsAcToolbar);
    }
    // Tracing a layout missing only the toolbar: the first five lookups succeed, id is left at
    // fare_details_ac_toolbar, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
