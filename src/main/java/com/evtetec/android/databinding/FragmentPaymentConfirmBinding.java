/*
 * Wraps the payment confirmation layout. The inflate methods create the view tree from the layout
 * resource and pass its root to bind. bind looks up five required children (a linear layout, a
 * button, a recycler view, an app bar layout and a material toolbar) and stores them with the root
 * in final fields. Either all are found and an object is returned, or bind throws naming the first
 * missing id.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentPaymentConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button flightsConfirmAcButton;

  @NonNull
  public final RecyclerView flightsConfirmAcRecyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentPaymentConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull Button flightsConfirmAcButton,
      @NonNull RecyclerView flightsConfirmAcRecyclerView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.appBarLayout = appBarLayout;
    this.flightsConfirmAcButton = flightsConfirmAcButton;
    this.flightsConfirmAcRecyclerView = flightsConfirmAcRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; the add below attaches, so attachToParent true
    // with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_payment_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so after a break it holds the first missing view.
    // Since actionLayout is checked first, it is reported whenever it is absent, even if the
    // toolbar is missing too.
    missingId: {
      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      id = R.id.toolbar;
      // The lookup searches descendants of the root's children, so the toolbar is found even when
      // it is nested inside the app bar layout rather than directly under the root.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new FragmentPaymentConfirmBinding((ConstraintLayout) rootView, actionLayout,
          appBarLayout, flightsConfirmAcButton, flightsConfirmAcRecyclerView, toolbar);
    }
    // Converts the id left by the break into its resource name so the exception states which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
