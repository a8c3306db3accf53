/*
 * Gives typed access to the seven views of the offer_list_header layout: the detail and map
 * TextViews, the RelativeLayout that holds them, an info LinearLayout, a rating bar, and the name
 * and dates TextViews. inflate builds the tree from that layout and passes its root to bind. bind
 * checks every child by id in declaration order and either returns one immutable holder or throws,
 * naming the first missing id. The root is cast to LinearLayout, so the layout's top element must
 * be that type.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

/**
 * A view binding class for the layout {@code R.layout.offer_list_header}
 *
 * 
 * 
 * You probably want to use the {@link #inflate(LayoutInflater)} method ({@link
 * #inflate(LayoutInflater, ViewGroup, boolean)} if you are inflating the layout over an existing
 * {@link ViewGroup}), which will generate a {@code ViewBinding} for the given XML layout and
 * inflate all the included views according to the attributes given.
 */
@SuppressWarnings("unused")
public final class OfferListHeaderBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView offerListAcBtnDetail;

  @NonNull
  public final TextView offerListAcBtnMap;

  @NonNull
  public final RelativeLayout offerListAcLinearBtns;

  @NonNull
  public final LinearLayout offerListAcLinearInfo;

  @NonNull
  public final RatingBar offerListAcStars;

  @NonNull
  public final TextView offerListAcTxtDates;

  @NonNull
  public final TextView offerListAcTxtName;

  /**
   * Only bind calls this, and only after all seven lookups have succeeded, so none of the public
   * fields is ever null.
   */
  private OfferListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView offerListAcBtnDetail, @NonNull TextView offerListAcBtnMap,
      @NonNull RelativeLayout offerListAcLinearBtns, @NonNull LinearLayout offerListAcLinearInfo,
      @NonNull RatingBar offerListAcStars, @NonNull TextView offerListAcTxtDates,
      @NonNull TextView offerListAcTxtName) {
    this.rootView = rootView;
    this.offerListAcBtnDetail = offerListAcBtnDetail;
    this.offerListAcBtnMap = offerListAcBtnMap;
    this.offerListAcLinearBtns = offerListAcLinearBtns;
    this.offerListAcLinearInfo = offerListAcLinearInfo;
    this.offerListAcStars = offerListAcStars;
    this.offerListAcTxtDates = offerListAcTxtDates;
    this.offerListAcTxtName = offerListAcTxtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the parent is used only for layout params; attaching is
    // done by the addView below, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.offer_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block holds the success path. Any break skips the constructor and falls through
    // to the throw, with id still holding the id whose lookup returned null. If
    // offer_list_ac_stars is absent, the first four lookups succeed, id becomes
    // R.id.offer_list_ac_stars, and the dates and name views are never searched.
    missingId: {
      id = R.id.offer_list_ac_btn_detail;
      TextView offerListAcBtnDetail = ViewBindings.findChildViewById(rootView, id);
      if (offerListAcBtnDetail == null) {
        break missingId;
      }

      id = R.id.offer_list_ac_btn_map;
      TextView offerListAcBtnMap = ViewBindings.findChildViewById(rootView, id);
      if (offerListAcBtnMap == null) {
        break missingId;
      }

      id = R.id.offer_list_ac_linear_btns;
      RelativeLayout offerListAcLinearBtns = ViewBindings.findChildViewById(rootView, id);
      if (offerListAcLinearBtns == null) {
        break missingId;
      }

      id = R.id.offer_list_ac_linear_info;
      LinearLayout offerListAcLinearInfo = ViewBindings.findChildViewById(rootView, id);
      if (offerListAcLinearInfo == null) {
        break missingId;
      }

      id = R.id.offer_list_ac_stars;
      RatingBar offerListAcStars = ViewBindings.findChildViewById(rootView, id);
      if (offerListAcStars == null) {
        break missingId;
      }

      id = R.id.offer_list_ac_txt_dates;
      TextView offerListAcTxtDates = ViewBindings.findChildViewById(rootView, id);
      if (offerListAcTxtDates == null) {
        break missingId;
      }

      id = R.id.offer_list_ac_txt_name;
      TextView offerListAcTxtName = ViewBindings.findChildViewById(rootView, id);
      if (offerListAcTxtName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is handed a view that is not a LinearLayout.
      return new OfferListHeaderBinding((LinearLayout) rootView, offerListAcBtnDetail,
          offerListAcBtnMap, offerListAcLinearBtns, offerListAcLinearInfo, offerListAcStars,
          offerListAcTxtDates, offerListAcTxtName);
    }
    // Reached only by a break; the NullPointerException carries the resource name of the missing
    // id, not its raw int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
