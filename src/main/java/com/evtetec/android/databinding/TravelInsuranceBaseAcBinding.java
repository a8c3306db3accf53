/*
 * Wraps the travel_insurance_base_ac layout. It binds an apply Button, a RecyclerView, a price
 * TextView and a PseudoToolBar found by id beneath a LinearLayout root. Both inflate overloads
 * funnel into bind, which checks the ids one at a time and throws a NullPointerException naming
 * the first one it cannot find. As a result, every field of a returned instance is non-null, and
 * getRoot returns the view that was bound.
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

public final class TravelInsuranceBaseAcBinding implements ViewBinding {
  /**
   * Root handed to bind and returned by getRoot; the four public views were found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button travelInsuranceBaseAcButtonApply;

  @NonNull
  public final RecyclerView travelInsuranceBaseAcRecyclerView;

  @NonNull
  public final TextView travelInsuranceBaseAcTextPrice;

  @NonNull
  public final PseudoToolBar travelInsuranceBaseAcToolbar;

  /**
   * Private, so every instance comes from bind after all four lookups have succeeded.
   */
  private TravelInsuranceBaseAcBinding(@NonNull LinearLayout rootView,
      @NonNull Button travelInsuranceBaseAcButtonApply,
      @NonNull RecyclerView travelInsuranceBaseAcRecyclerView,
      @NonNull TextView travelInsuranceBaseAcTextPrice,
      @NonNull PseudoToolBar travelInsuranceBaseAcToolbar) {
    this.rootView = rootView;
    this.travelInsuranceBaseAcButtonApply = travelInsuranceBaseAcButtonApply;
    this.travelInsuranceBaseAcRecyclerView = travelInsuranceBaseAcRecyclerView;
    this.travelInsuranceBaseAcTextPrice = travelInsuranceBaseAcTextPrice;
    this.travelInsuranceBaseAcToolbar = travelInsuranceBaseAcToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelInsuranceBaseAcBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters even when attachToParent is false; addView runs only when it
   * is true.
   */
  @NonNull
  public static TravelInsuranceBaseAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.travel_insurance_base_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of lookups is button, recycler view, price text, toolbar, and the first one that returns
   * null decides the reported id.
   */
  @NonNull
  public static TravelInsuranceBaseAcBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each break leaves id set to the failing lookup. For example, if the button and recycler view
    // are found but the price text is not, the message names travel_insurance_base_ac_text_price,
    // and the toolbar is never looked up.
    missingId: {
      id = R.id.travel_insurance_base_ac_button_apply;
      Button travelInsuranceBaseAcButtonApply = ViewBindings.findChildViewById(rootView, id);
      if (travelInsuranceBaseAcButtonApply == null) {
        break missingId;
      }

      id = R.id.travel_insurance_base_ac_recycler_view;
      RecyclerView travelInsuranceBaseAcRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (travelInsuranceBaseAcRecyclerView == null) {
        break missingId;
      }

      id = R.id.travel_insurance_base_ac_text_price;
      TextView travelInsuranceBaseAcTextPrice = ViewBindings.findChildViewById(rootView, id);
      if (travelInsuranceBaseAcTextPrice == null) {
        break missingId;
      }

      id = R.id.travel_insurance_base_ac_toolbar;
      PseudoToolBar travelInsuranceBaseAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (travelInsuranceBaseAcToolbar == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast throws ClassCastException unless the
      // root is a LinearLayout.
      return new TravelInsuranceBaseAcBinding((LinearLayout) rootView,
          travelInsuranceBaseAcButtonApply, travelInsuranceBaseAcRecyclerView,
          travelInsuranceBaseAcTextPrice, travelInsuranceBaseAcToolbar);
    }
    // getResourceName gives the package:type/entry name of the failing id so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
