/*
 * Binds the activity_fare_family layout, a RelativeLayout root with a confirm button, a footer, a
 * fragments container, a price text and a PseudoToolBar. inflate builds the tree and hands it to
 * bind. bind looks up all five children in a fixed order and creates the holder only after every
 * one has been found. The fields are final and set once, so a binding always points at the views
 * of the tree it was built from. Calling bind again on the same root gives a new holder over the
 * same view objects.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;

public final class ActivityFareFamilyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout fragmentsContainerLayout;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final PseudoToolBar toolbar;

  private ActivityFareFamilyBinding(@NonNull RelativeLayout rootView,
      @NonNull Button confirmButton, @NonNull LinearLayout footerLayout,
      @NonNull LinearLayout fragmentsContainerLayout, @NonNull TextView priceTv,
      @NonNull PseudoToolBar toolbar) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.footerLayout = footerLayout;
    this.fragmentsContainerLayout = fragmentsContainerLayout;
    this.priceTv = priceTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFareFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFareFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the layout read parent's layout params,
    // while the returned view stays the layout root.
    View root = inflater.inflate(R.layout.activity_fare_family, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFareFamilyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in the order confirmButton, footerLayout, fragmentsContainerLayout, priceTv,
    // toolbar. If both footerLayout and priceTv are absent, the break after footerLayout leaves id
    // at footerLayout, so only that name reaches the message.
    missingId: {
      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.fragmentsContainerLayout;
      LinearLayout fragmentsContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentsContainerLayout == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PseudoToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, and only after all five children were found.
      return new ActivityFareFamilyBinding((RelativeLayout) rootView, confirmButton, footerLayout,
          fragmentsContainerLayout, priceTv, toolbar);
    }
    // The id left by the break is resolved to its resource name so that the NullPointerException
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
