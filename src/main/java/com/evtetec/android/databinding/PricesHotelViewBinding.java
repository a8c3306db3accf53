/*
 * Binds the views of the prices_hotel_view layout: a bonus frame and divider, a bonus points text,
 * a detail description, a detail price and a main price text. inflate needs a non-null parent,
 * adds the layout's views into it, and then binds that parent, so getRoot returns the caller's
 * container. bind searches the root for six required children in a fixed order and throws on the
 * first one missing. A constructed binding therefore never holds a null field.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class PricesHotelViewBinding implements ViewBinding {
  /**
   * After inflate, this is the parent passed in. It is typed only as View because no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout pricesHotelViewBonusFrame;

  @NonNull
  public final View pricesHotelViewDividerBonus;

  @NonNull
  public final TextView pricesHotelViewTextBonusPoint;

  @NonNull
  public final TextView pricesHotelViewTextDetailDescription;

  @NonNull
  public final TextView pricesHotelViewTextDetailPrice;

  @NonNull
  public final TextView pricesHotelViewTextPrice;

  /**
   * Private, and reached only through bind once every lookup has succeeded.
   */
  private PricesHotelViewBinding(@NonNull View rootView,
      @NonNull LinearLayout pricesHotelViewBonusFrame,
      @NonNull View pricesHotelViewDividerBonus,
      @NonNull TextView pricesHotelViewTextBonusPoint,
      @NonNull TextView pricesHotelViewTextDetailDescription,
      @NonNull TextView pricesHotelViewTextDetailPrice,
      @NonNull TextView pricesHotelViewTextPrice) {
    this.rootView = rootView;
    this.pricesHotelViewBonusFrame = pricesHotelViewBonusFrame;
    this.pricesHotelViewDividerBonus = pricesHotelViewDividerBonus;
    this.pricesHotelViewTextBonusPoint = pricesHotelViewTextBonusPoint;
    this.pricesHotelViewTextDetailDescription = pricesHotelViewTextDetailDescription;
    this.pricesHotelViewTextDetailPrice = pricesHotelViewTextDetailPrice;
    this.pricesHotelViewTextPrice = pricesHotelViewTextPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PricesHotelViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with an exception naming "parent". There is no detached mode: the layout's views
    // must land in this parent for bind to find them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches, so the views become children of
    // parent. Its return value is not needed.
    inflater.inflate(R.layout.prices_hotel_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PricesHotelViewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each null result breaks out here, past the return, leaving id on the failing
    // lookup.
    missingId: {
      id = R.id.prices_hotel_view_bonus_frame;
      LinearLayout pricesHotelViewBonusFrame = ViewBindings.findChildViewById(rootView, id);
      if (pricesHotelViewBonusFrame == null) {
        break missingId;
      }

      id = R.id.prices_hotel_view_divider_bonus;
      View pricesHotelViewDividerBonus = ViewBindings.findChildViewById(rootView, id);
      if (pricesHotelViewDividerBonus == null) {
        break missingId;
      }

      id = R.id.prices_hotel_view_text_bonus_point;
      TextView pricesHotelViewTextBonusPoint = ViewBindings.findChildViewById(rootView, id);
      if (pricesHotelViewTextBonusPoint == null) {
        break missingId;
      }

      id = R.id.prices_hotel_view_text_detail_description;
      TextView pricesHotelViewTextDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (pricesHotelViewTextDetailDescription == null) {
        break missingId;
      }

      id = R.id.prices_hotel_view_text_detail_price;
      TextView pricesHotelViewTextDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (pricesHotelViewTextDetailPrice == null) {
        break missingId;
      }

      id = R.id.prices_hotel_view_text_price;
      TextView pricesHotelViewTextPrice = ViewBindings.findChildViewById(rootView, id);
      if (pricesHotelViewTextPrice == null) {
        break missingId;
      }

      return new PricesHotelViewBinding(rootView, pricesHotelViewBonusFrame, pricesHotelViewDividerBonus,
          pricesHotelViewTextBonusPoint, pricesHotelViewTextDetailDescription,
          pricesHotelViewTextDetailPrice, pricesHotelViewTextPrice);
    }
    // getResourceName turns the int ID into its full name. For example, a missing detail price
    // yields a message naming R.id.prices_hotel_view_text_detail_price; the exception comes only
    // after all earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
