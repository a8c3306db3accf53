/*
 * Binds the offer details screen to typed fields under a LinearLayout root: a buy Button, a
 * buy-container LinearLayout, a points TextView, a PseudoToolBar and a content TextView. inflate
 * creates the hierarchy detached and attaches it only when asked. Every inflate path ends in bind,
 * which resolves the five children in order and casts the root last.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;

public final class OfferDetailsAcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button offerDetailsAcBtnBuy;

  @NonNull
  public final LinearLayout offerDetailsAcBuyContainer;

  @NonNull
  public final TextView offerDetailsAcTextPoints;

  @NonNull
  public final PseudoToolBar offerDetailsAcToolbar;

  @NonNull
  public final TextView offerDetailsAcTxtContent;

  /**
   * Every argument comes from bind after its null check, so no field of the binding is null.
   */
  private OfferDetailsAcBinding(@NonNull LinearLayout rootView,
      @NonNull Button offerDetailsAcBtnBuy,
      @NonNull LinearLayout offerDetailsAcBuyContainer,
      @NonNull TextView offerDetailsAcTextPoints,
      @NonNull PseudoToolBar offerDetailsAcToolbar,
      @NonNull TextView offerDetailsAcTxtContent) {
    this.rootView = rootView;
    this.offerDetailsAcBtnBuy = offerDetailsAcBtnBuy;
    this.offerDetailsAcBuyContainer = offerDetailsAcBuyContainer;
    this.offerDetailsAcTextPoints = offerDetailsAcTextPoints;
    this.offerDetailsAcToolbar = offerDetailsAcToolbar;
    this.offerDetailsAcTxtContent = offerDetailsAcTxtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDetailsAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent, no attachment, and the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferDetailsAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching is a separate step, so parent may be null
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.offer_details_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferDetailsAcBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The button is looked up before its container. When both are missing, the message names
      // offer_details_ac_btn_buy.
      id = R.id.offer_details_ac_btn_buy;
      Button offerDetailsAcBtnBuy = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsAcBtnBuy == null) {
        break missingId;
      }

      id = R.id.offer_details_ac_buy_container;
      LinearLayout offerDetailsAcBuyContainer = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsAcBuyContainer == null) {
        break missingId;
      }

      id = R.id.offer_details_ac_text_points;
      TextView offerDetailsAcTextPoints = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsAcTextPoints == null) {
        break missingId;
      }

      id = R.id.offer_details_ac_toolbar;
      PseudoToolBar offerDetailsAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsAcToolbar == null) {
        break missingId;
      }

      id = R.id.offer_details_ac_txt_content;
      TextView offerDetailsAcTxtContent = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsAcTxtContent == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after all five lookups. A root of another type throws
      // ClassCastException instead of the missing-view error.
      return new OfferDetailsAcBinding((LinearLayout) rootView, offerDetailsAcBtnBuy,
          offerDetailsAcBuyContainer, offerDetailsAcTextPoints, offerDetailsAcToolbar,
          offerDetailsAcTxtContent);
    }
    // The message is the fixed prefix followed by the resource name of id. For example, it names
    // offer_details_ac_txt_content when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
