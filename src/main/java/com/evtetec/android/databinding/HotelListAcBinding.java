/*
 * Binds the hotel list screen layout, rooted in a CoordinatorLayout, to typed references for six
 * child views, including an app bar, a filter button, a content frame and a PseudoToolBarNoPadding
 * toolbar. The inflate overloads create the view tree and then pass its root to bind. bind may
 * also be called on a view that already exists. bind resolves every child by ID in a fixed order
 * and returns a binding only when all six are found. Otherwise it throws, naming the first missing
 * ID.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBarNoPadding;
import com.google.android.material.appbar.AppBarLayout;

public final class HotelListAcBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout hotelListAcAppBar;

  @NonNull
  public final ImageButton hotelListAcBtnFilter;

  @NonNull
  public final FrameLayout hotelListAcFrameContent;

  @NonNull
  public final RelativeLayout hotelListAcRelativeGuitar;

  @NonNull
  public final TextView hotelListAcTextSwitcher;

  @NonNull
  public final PseudoToolBarNoPadding hotelListAcToolbar;

  private HotelListAcBinding(CoordinatorLayout rootView, AppBarLayout hotelListAcAppBar,
      ImageButton hotelListAcBtnFilter, FrameLayout hotelListAcFrameContent,
      RelativeLayout hotelListAcRelativeGuitar, TextView hotelListAcTextSwitcher,
      PseudoToolBarNoPadding hotelListAcToolbar) {
    this.rootView = rootView;
    this.hotelListAcAppBar = hotelListAcAppBar;
    this.hotelListAcBtnFilter = hotelListAcBtnFilter;
    this.hotelListAcFrameContent = hotelListAcFrameContent;
    this.hotelListAcRelativeGuitar = hotelListAcRelativeGuitar;
    this.hotelListAcTextSwitcher = hotelListAcTextSwitcher;
    this.hotelListAcToolbar = hotelListAcToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelListAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: the root is inflated without a parent and left detached, for callers that
    // attach it themselves, e.g. through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelListAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which bind needs
    // for its cast; a passed parent still supplies layout params.
    View root = inflater.inflate(R.layout.hotel_list_ac, parent, false);
    if (attachToParent) {
      // Reaching this with a null parent throws NullPointerException, so attachToParent true
      // requires a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelListAcBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's ID.
    int id;
    // Lookups run in the order app bar, filter button, content frame, guitar layout, text
    // switcher, toolbar; the first null breaks out of this block to the throw with id still naming
    // that view.
    missingId: {
      id = R.id.hotel_list_ac_app_bar;
      AppBarLayout hotelListAcAppBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (hotelListAcAppBar == null) {
        break missingId;
      }

      id = R.id.hotel_list_ac_btn_filter;
      ImageButton hotelListAcBtnFilter = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (hotelListAcBtnFilter == null) {
        break missingId;
      }

      id = R.id.hotel_list_ac_frame_content;
      FrameLayout hotelListAcFrameContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (hotelListAcFrameContent == null) {
        break missingId;
      }

      id = R.id.hotel_list_ac_relative_guitar;
      RelativeLayout hotelListAcRelativeGuitar =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (hotelListAcRelativeGuitar == null) {
        break missingId;
      }

      id = R.id.hotel_list_ac_text_switcher;
      TextView hotelListAcTextSwitcher = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hotelListAcTextSwitcher == null) {
        break missingId;
      }

      id = R.id.hotel_list_ac_toolbar;
      // The cast fails with ClassCastException if the view carrying this ID is not a
      // PseudoToolBarNoPadding, which is a different failure from the missing-view case.
      PseudoToolBarNoPadding hotelListAcToolbar =
          (PseudoToolBarNoPadding) ViewBindings.findChildViewById(rootView, id);
      if (hotelListAcToolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must itself be a CoordinatorLayout
      // or the cast throws.
      return new HotelListAcBinding((CoordinatorLayout) rootView, hotelListAcAppBar,
          hotelListAcBtnFilter, hotelListAcFrameContent, hotelListAcRelativeGuitar,
          hotelListAcTextSwitcher, hotelListAcToolbar);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the view
    // more clearly than the raw integer would.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
