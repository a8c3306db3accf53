/*
 * Binds the views of the hotel_buy_ac layout: a ConstraintLayout root and eight required
 * descendants, among them a toolbar, a scroll view, a header, a customer info view, a price text
 * and a next button. Both inflate overloads end in bind. bind looks up each child by id in a fixed
 * order and either builds the binding or throws, naming the first id it could not find. The result
 * holds only final view references, so callers read views straight from its public fields and
 * there is no other state to keep in sync.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.buy.views.CustomerInfoView;
import com.evtetec.android.main.buy.views.HotelBuyHeader;

/**
 * Instances come only from bind, because the constructor is private; when bind returns, every
 * field is set and none is null.
 */
public final class HotelBuyAcBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the ConstraintLayout that bind casts the
   * root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ConstraintLayout hotelBuyAcContentContainer;

  @NonNull
  public final HotelBuyHeader hotelBuyAcHeader;

  @NonNull
  public final PseudoToolBar hotelBuyAcToolbar;

  @NonNull
  public final CustomerInfoView hotelBuyAcUserInfoView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView priceTv;

  /**
   * Stores views that bind has already checked for null, unchanged; it does no lookups of its own.
   */
  private HotelBuyAcBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomBar,
      @NonNull ConstraintLayout hotelBuyAcContentContainer,
      @NonNull HotelBuyHeader hotelBuyAcHeader, @NonNull PseudoToolBar hotelBuyAcToolbar,
      @NonNull CustomerInfoView hotelBuyAcUserInfoView, @NonNull NestedScrollView nestedScrollView,
      @NonNull Button nextButton, @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.hotelBuyAcContentContainer = hotelBuyAcContentContainer;
    this.hotelBuyAcHeader = hotelBuyAcHeader;
    this.hotelBuyAcToolbar = hotelBuyAcToolbar;
    this.hotelBuyAcUserInfoView = hotelBuyAcUserInfoView;
    this.nestedScrollView = nestedScrollView;
    this.nextButton = nextButton;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelBuyAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelBuyAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so that inflate returns the new root rather than the parent, and the view is
    // added by hand below.
    View root = inflater.inflate(R.layout.hotel_buy_ac, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelBuyAcBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so if bottomBar and priceTv are both missing, only bottomBar's
      // name appears in the message.
      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.hotel_buy_ac_content_container;
      ConstraintLayout hotelBuyAcContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (hotelBuyAcContentContainer == null) {
        break missingId;
      }

      id = R.id.hotel_buy_ac_header;
      HotelBuyHeader hotelBuyAcHeader = ViewBindings.findChildViewById(rootView, id);
      if (hotelBuyAcHeader == null) {
        break missingId;
      }

      id = R.id.hotel_buy_ac_toolbar;
      PseudoToolBar hotelBuyAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (hotelBuyAcToolbar == null) {
        break missingId;
      }

      id = R.id.hotel_buy_ac_user_info_view;
      CustomerInfoView hotelBuyAcUserInfoView = ViewBindings.findChildViewById(rootView, id);
      if (hotelBuyAcUserInfoView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a ConstraintLayout; any other root type
      // throws ClassCastException here, after every lookup has passed.
      return new HotelBuyAcBinding((ConstraintLayout) rootView, bottomBar,
          hotelBuyAcContentContainer, hotelBuyAcHeader, hotelBuyAcToolbar, hotelBuyAcUserInfoView,
          nestedScrollView, nextButton, priceTv);
    }
    // Reached only through a break, so id holds the lookup that failed; getResourceName turns it
    // into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
