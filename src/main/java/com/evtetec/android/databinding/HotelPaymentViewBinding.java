/*
 * Binds the hotel payment view layout to its BuyPaymentCardPageView and PricesViewHotel children.
 * Unlike bindings with a layout root of their own, its only inflate overload adds the layout's
 * views directly into the given parent and binds that parent. The parent then serves as the root.
 * bind finds both children by ID and throws if either is missing.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.main.buy.views.BuyPaymentCardPageView;
import com.evtetec.android.main.buy.views.PricesViewHotel;

public final class HotelPaymentViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent or view was passed in, not a fixed
   * layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BuyPaymentCardPageView cardAndPriceViewCard;

  @NonNull
  public final PricesViewHotel cardAndPriceViewPrice;

  private HotelPaymentViewBinding(View rootView, BuyPaymentCardPageView cardAndPriceViewCard,
      PricesViewHotel cardAndPriceViewPrice) {
    this.rootView = rootView;
    this.cardAndPriceViewCard = cardAndPriceViewCard;
    this.cardAndPriceViewPrice = cardAndPriceViewPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelPaymentViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check so that a null parent fails here with the message "parent", before inflation
    // is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the layout's children
    // end up inside parent.
    inflater.inflate(R.layout.hotel_payment_view, parent);
    // Binds the parent itself, since the inflated views were added to it and it is where the
    // lookups must start.
    return bind(parent);
  }

  @NonNull
  public static HotelPaymentViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's ID.
    int id;
    // The card view is checked first, so it is named in the exception when both children are
    // missing.
    missingId: {
      id = R.id.card_and_price_view_card;
      BuyPaymentCardPageView cardAndPriceViewCard =
          (BuyPaymentCardPageView) ViewBindings.findChildViewById(rootView, id);
      if (cardAndPriceViewCard == null) {
        break missingId;
      }

      id = R.id.card_and_price_view_price;
      PricesViewHotel cardAndPriceViewPrice =
          (PricesViewHotel) ViewBindings.findChildViewById(rootView, id);
      if (cardAndPriceViewPrice == null) {
        break missingId;
      }

      // No cast is needed: the root is kept as the View that was given.
      return new HotelPaymentViewBinding(rootView, cardAndPriceViewCard, cardAndPriceViewPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
