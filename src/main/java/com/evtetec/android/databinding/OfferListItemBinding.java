/*
 * Holds typed references to the views of the offer_list_item layout: two TicketBackgroundView
 * backgrounds, top and bottom containers, a separator, and four TextViews for the name, price,
 * daily price and bonus points. inflate creates the tree and passes its root to bind. bind looks
 * up nine children by id and uses the root itself as the tenth view, offerListItemRelativeBase. It
 * either returns one immutable holder or throws, naming the first absent id; because bind casts
 * the root to RelativeLayout, the layout's top element must be one.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.TicketBackgroundView;

/**
 * A view binding class for the layout {@code R.layout.offer_list_item}
 *
 * 
 * 
 * You probably want to use the {@link #inflate(LayoutInflater)} method ({@link
 * #inflate(LayoutInflater, ViewGroup, boolean)} if you are inflating the layout over an existing
 * {@link ViewGroup}), which will generate a {@code ViewBinding} for the given XML layout and
 * inflate all the included views according to the attributes given.
 */
@SuppressWarnings("unused")
public final class OfferListItemBinding implements ViewBinding {
  /**
   * This is the same object as offerListItemRelativeBase; both come from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TicketBackgroundView offerListItemBgBottom;

  @NonNull
  public final TicketBackgroundView offerListItemBgTop;

  @NonNull
  public final LinearLayout offerListItemLinearBottom;

  @NonNull
  public final RelativeLayout offerListItemLinearTop;

  /**
   * Not found by a child lookup: bind assigns the root view here, so this field and getRoot return
   * the same instance.
   */
  @NonNull
  public final RelativeLayout offerListItemRelativeBase;

  @NonNull
  public final RelativeLayout offerListItemSeparator;

  @NonNull
  public final TextView offerListItemTxtBonusPoints;

  @NonNull
  public final TextView offerListItemTxtDailyPrice;

  @NonNull
  public final TextView offerListItemTxtName;

  @NonNull
  public final TextView offerListItemTxtPrice;

  /**
   * Private and called only from bind once every lookup has returned a view, so all ten public
   * fields are non-null.
   */
  private OfferListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TicketBackgroundView offerListItemBgBottom,
      @NonNull TicketBackgroundView offerListItemBgTop,
      @NonNull LinearLayout offerListItemLinearBottom,
      @NonNull RelativeLayout offerListItemLinearTop,
      @NonNull RelativeLayout offerListItemRelativeBase,
      @NonNull RelativeLayout offerListItemSeparator,
      @NonNull TextView offerListItemTxtBonusPoints, @NonNull TextView offerListItemTxtDailyPrice,
      @NonNull TextView offerListItemTxtName, @NonNull TextView offerListItemTxtPrice) {
    this.rootView = rootView;
    this.offerListItemBgBottom = offerListItemBgBottom;
    this.offerListItemBgTop = offerListItemBgTop;
    this.offerListItemLinearBottom = offerListItemLinearBottom;
    this.offerListItemLinearTop = offerListItemLinearTop;
    this.offerListItemRelativeBase = offerListItemRelativeBase;
    this.offerListItemSeparator = offerListItemSeparator;
    this.offerListItemTxtBonusPoints = offerListItemTxtBonusPoints;
    this.offerListItemTxtDailyPrice = offerListItemTxtDailyPrice;
    this.offerListItemTxtName = offerListItemTxtName;
    this.offerListItemTxtPrice = offerListItemTxtPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the item unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to the explicit addView below;
    // passing attachToParent as true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.offer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so when a break leaves this block, id names the
    // missing view. For example, if offer_list_item_separator is absent, the four lookups before
    // it succeed, id is R.id.offer_list_item_separator at the break, and the four TextViews after
    // it are never searched.
    missingId: {
      id = R.id.offer_list_item_bg_bottom;
      TicketBackgroundView offerListItemBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (offerListItemBgBottom == null) {
        break missingId;
      }

      id = R.id.offer_list_item_bg_top;
      TicketBackgroundView offerListItemBgTop = ViewBindings.findChildViewById(rootView, id);
      if (offerListItemBgTop == null) {
        break missingId;
      }

      id = R.id.offer_list_item_linear_bottom;
      LinearLayout offerListItemLinearBottom = ViewBindings.findChildViewById(rootView, id);
      if (offerListItemLinearBottom == null) {
        break missingId;
      }

      id = R.id.offer_list_item_linear_top;
      RelativeLayout offerListItemLinearTop = ViewBindings.findChildViewById(rootView, id);
      if (offerListItemLinearTop == null) {
        break missingId;
      }

      // The root is used directly instead of searched for, because ViewBindings.findChildViewById
      // only searches the root's children and would not match the root's own id. This cast has no
      // null check and throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout offerListItemRelativeBase = (RelativeLayout) rootView;

      id = R.id.offer_list_item_separator;
      RelativeLayout offerListItemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (offerListItemSeparator == null) {
        break missingId;
      }

      id = R.id.offer_list_item_txt_bonus_points;
      TextView offerListItemTxtBonusPoints = ViewBindings.findChildViewById(rootView, id);
      if (offerListItemTxtBonusPoints == null) {
        break missingId;
      }

      id = R.id.offer_list_item_txt_daily_price;
      TextView offerListItemTxtDailyPrice = ViewBindings.findChildViewById(rootView, id);
      if (offerListItemTxtDailyPrice == null) {
        break missingId;
      }

      id = R.id.offer_list_item_txt_name;
      TextView offerListItemTxtName = ViewBindings.findChildViewById(rootView, id);
      if (offerListItemTxtName == null) {
        break missingId;
      }

      id = R.id.offer_list_item_txt_price;
      TextView offerListItemTxtPrice = ViewBindings.findChildViewById(rootView, id);
      if (offerListItemTxtPrice == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same RelativeLayout instance already stored as
      // offerListItemRelativeBase.
      return new OfferListItemBinding((RelativeLayout) rootView, offerListItemBgBottom,
          offerListItemBgTop, offerListItemLinearBottom, offerListItemLinearTop,
          offerListItemRelativeBase, offerListItemSeparator, offerListItemTxtBonusPoints,
          offerListItemTxtDailyPrice, offerListItemTxtName, offerListItemTxtPrice);
    }
    // Reached only through a break; getResourceName converts the stored int id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
