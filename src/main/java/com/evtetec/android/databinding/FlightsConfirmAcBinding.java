/*
 * Binds the confirmation screen layout flights_confirm_ac: a LinearLayout root with a
 * PseudoToolBar, a RecyclerView, a Button and a RelativeLayout held as finalGpayButton. inflate
 * produces the view, and bind finds the four children in order, throwing if any is absent. A
 * returned binding therefore always has every field set.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;

public final class FlightsConfirmAcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RelativeLayout, so only layout and View methods, not Button ones, are available
   * through this field.
   */
  @NonNull
  public final RelativeLayout finalGpayButton;

  @NonNull
  public final Button flightsConfirmAcButton;

  /**
   * Only the view is bound; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView flightsConfirmAcRecyclerView;

  @NonNull
  public final PseudoToolBar flightsConfirmAcToolbar;

  private FlightsConfirmAcBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout finalGpayButton, @NonNull Button flightsConfirmAcButton,
      @NonNull RecyclerView flightsConfirmAcRecyclerView,
      @NonNull PseudoToolBar flightsConfirmAcToolbar) {
    this.rootView = rootView;
    this.finalGpayButton = finalGpayButton;
    this.flightsConfirmAcButton = flightsConfirmAcButton;
    this.flightsConfirmAcRecyclerView = flightsConfirmAcRecyclerView;
    this.flightsConfirmAcToolbar = flightsConfirmAcToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsConfirmAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsConfirmAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.flights_confirm_ac, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsConfirmAcBinding bind(@NonNull View rootView) {
    int id;
    // For example, if the first two lookups find views but the recycler view is missing, the block
    // breaks with id equal to R.id.flights_confirm_ac_recycler_view, and the toolbar is never
    // searched.
    missingId: {
      id = R.id.final_gpay_button;
      RelativeLayout finalGpayButton = ViewBindings.findChildViewById(rootView, id);
      if (finalGpayButton == null) {
        break missingId;
      }

      id = R.id.flights_confirm_ac_button;
      Button flightsConfirmAcButton = ViewBindings.findChildViewById(rootView, id);
      if (flightsConfirmAcButton == null) {
        break missingId;
      }

      id = R.id.flights_confirm_ac_recycler_view;
      RecyclerView flightsConfirmAcRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (flightsConfirmAcRecyclerView == null) {
        break missingId;
      }

      id = R.id.flights_confirm_ac_toolbar;
      PseudoToolBar flightsConfirmAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flightsConfirmAcToolbar == null) {
        break missingId;
      }

      return new FlightsConfirmAcBinding((LinearLayout) rootView, finalGpayButton,
          flightsConfirmAcButton, flightsConfirmAcRecyclerView, flightsConfirmAcToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
