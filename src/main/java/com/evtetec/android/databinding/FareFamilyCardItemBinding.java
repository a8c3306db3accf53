/*
 * Binds the fare_family_card_item layout: a FrameLayout root containing a MaterialCardView, name,
 * price and short texts, a check image, an info button, an action area with its label, and a plain
 * spacer view. inflate builds the layout, optionally adds it to a parent and passes its top view
 * to bind. bind resolves the nine children by id in a fixed order and builds the binding only when
 * all are present; otherwise it throws, naming the first id it missed. Each inflate call produces
 * a separate view tree with its own binding.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.google.android.material.card.MaterialCardView;

public final class FareFamilyCardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout actionButton;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final TextView fareNameTv;

  @NonNull
  public final MaterialCardView ffCardItem;

  /**
   * Typed as plain View, so any widget carrying this id is accepted.
   */
  @NonNull
  public final View fillSpacer;

  @NonNull
  public final ImageButton infoIcon;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView shortTextTv;

  /**
   * Private; the ten arguments come from bind, already non-null and in field order.
   */
  private FareFamilyCardItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout actionButton, @NonNull TextView actionTv,
      @NonNull ImageView checkIv, @NonNull TextView fareNameTv,
      @NonNull MaterialCardView ffCardItem, @NonNull View fillSpacer,
      @NonNull ImageButton infoIcon, @NonNull TextView priceTv, @NonNull TextView shortTextTv) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionTv = actionTv;
    this.checkIv = checkIv;
    this.fareNameTv = fareNameTv;
    this.ffCardItem = ffCardItem;
    this.fillSpacer = fillSpacer;
    this.infoIcon = infoIcon;
    this.priceTv = priceTv;
    this.shortTextTv = shortTextTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the card's root layout attributes are not turned into layout
   * params until it is added to a container.
   */
  @NonNull
  public static FareFamilyCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareFamilyCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the card's own FrameLayout, and parent, if
    // given, still shapes its layout params.
    View root = inflater.inflate(R.layout.fare_family_card_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareFamilyCardItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookup order is actionButton, actionTv, checkIv, fareNameTv, ff_card_item, fillSpacer,
    // infoIcon, priceTv, shortTextTv; id is reassigned before each search so it always holds the
    // one being looked for.
    missingId: {
      id = R.id.actionButton;
      // Assigning the result to a typed local casts it, so a view with this id but another class
      // throws ClassCastException rather than breaking out.
      ConstraintLayout actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionTv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.checkIv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.fareNameTv;
      TextView fareNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fareNameTv == null) {
        break missingId;
      }

      id = R.id.ff_card_item;
      MaterialCardView ffCardItem = ViewBindings.findChildViewById(rootView, id);
      if (ffCardItem == null) {
        break missingId;
      }

      // Because the target type is View, this lookup fails only when the id is absent, never on
      // type.
      id = R.id.fillSpacer;
      View fillSpacer = ViewBindings.findChildViewById(rootView, id);
      if (fillSpacer == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageButton infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.shortTextTv;
      TextView shortTextTv = ViewBindings.findChildViewById(rootView, id);
      if (shortTextTv == null) {
        break missingId;
      }

      // The root cast needs a FrameLayout; any other root type throws ClassCastException here.
      return new FareFamilyCardItemBinding((FrameLayout) rootView, actionButton, actionTv, checkIv,
          fareNameTv, ffCardItem, fillSpacer, infoIcon, priceTv, shortTextTv);
    }
    // If infoIcon and priceTv are both absent, the message names infoIcon, because the search
    // stops before priceTv is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
