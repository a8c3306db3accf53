/*
 * Holds typed, non-null references to the views of the hotel_confirm_header layout so callers skip
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind finds fourteen child views by id in a fixed order and passes them, with the root cast to
 * RelativeLayout, to the private constructor. If any of those ids is absent, bind throws instead
 * of returning, so every binding that exists has all its fields set.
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
import com.evtetec.android.common.views.TicketBackgroundView;

/**
 * Instances come only from bind, because the constructor is private; each field is assigned once
 * there and never changes afterwards.
 */
public final class HotelConfirmHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hotelBuyHeaderDateFrom;

  @NonNull
  public final TextView hotelBuyHeaderDateTo;

  @NonNull
  public final TextView hotelBuyHeaderDatesBetween;

  @NonNull
  public final TicketBackgroundView hotelBuyHeaderDatesBg;

  @NonNull
  public final RelativeLayout hotelBuyHeaderDatesDivider;

  @NonNull
  public final LinearLayout hotelBuyHeaderDatesLinear;

  @NonNull
  public final TicketBackgroundView hotelBuyHeaderHotelBg;

  @NonNull
  public final RelativeLayout hotelBuyHeaderHotelDivider;

  @NonNull
  public final LinearLayout hotelBuyHeaderHotelLinear;

  @NonNull
  public final RatingBar hotelBuyHeaderHotelStars;

  @NonNull
  public final TextView hotelBuyHeaderHotelTxtAddress;

  @NonNull
  public final TextView hotelBuyHeaderHotelTxtName;

  @NonNull
  public final TicketBackgroundView hotelBuyHeaderOfferBg;

  @NonNull
  public final TextView hotelBuyHeaderOfferTxtName;

  /**
   * Copies each argument into its field as is; it performs no lookup or null check, so it relies
   * on bind to pass only views that were found.
   */
  private HotelConfirmHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hotelBuyHeaderDateFrom, @NonNull TextView hotelBuyHeaderDateTo,
      @NonNull TextView hotelBuyHeaderDatesBetween, @NonNull TicketBackgroundView hotelBuyHeaderDatesBg,
      @NonNull RelativeLayout hotelBuyHeaderDatesDivider,
      @NonNull LinearLayout hotelBuyHeaderDatesLinear,
      @NonNull TicketBackgroundView hotelBuyHeaderHotelBg,
      @NonNull RelativeLayout hotelBuyHeaderHotelDivider,
      @NonNull LinearLayout hotelBuyHeaderHotelLinear,
      @NonNull RatingBar hotelBuyHeaderHotelStars, @NonNull TextView hotelBuyHeaderHotelTxtAddress,
      @NonNull TextView hotelBuyHeaderHotelTxtName,
      @NonNull TicketBackgroundView hotelBuyHeaderOfferBg,
      @NonNull TextView hotelBuyHeaderOfferTxtName) {
    this.rootView = rootView;
    this.hotelBuyHeaderDateFrom = hotelBuyHeaderDateFrom;
    this.hotelBuyHeaderDateTo = hotelBuyHeaderDateTo;
    this.hotelBuyHeaderDatesBetween = hotelBuyHeaderDatesBetween;
    this.hotelBuyHeaderDatesBg = hotelBuyHeaderDatesBg;
    this.hotelBuyHeaderDatesDivider = hotelBuyHeaderDatesDivider;
    this.hotelBuyHeaderDatesLinear = hotelBuyHeaderDatesLinear;
    this.hotelBuyHeaderHotelBg = hotelBuyHeaderHotelBg;
    this.hotelBuyHeaderHotelDivider = hotelBuyHeaderHotelDivider;
    this.hotelBuyHeaderHotelLinear = hotelBuyHeaderHotelLinear;
    this.hotelBuyHeaderHotelStars = hotelBuyHeaderHotelStars;
    this.hotelBuyHeaderHotelTxtAddress = hotelBuyHeaderHotelTxtAddress;
    this.hotelBuyHeaderHotelTxtName = hotelBuyHeaderHotelTxtName;
    this.hotelBuyHeaderOfferBg = hotelBuyHeaderOfferBg;
    this.hotelBuyHeaderOfferTxtName = hotelBuyHeaderOfferTxtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelConfirmHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelConfirmHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root, not parent;
    // parent is still passed so the inflater can give the root layout params that fit it.
    View root = inflater.inflate(R.layout.hotel_confirm_header, parent, false);
    // Attaching is done by hand afterwards; when attachToParent is true, parent must not be null,
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelConfirmHeaderBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that was not found.
    int id;
    // A break from anywhere in this labeled block jumps straight to the error path after it; the
    // block itself can only end normally through its return.
    missingId: {
      id = R.id.hotel_buy_header_date_from;
      // findChildViewById looks among the views below rootView and returns null when none has this
      // id; the result is cast to the declared type on assignment.
      TextView hotelBuyHeaderDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (hotelBuyHeaderDateFrom == null) {
        break missingId;
      }

      id = R.id.hotel_buy_header_date_to;
      TextView hotelBuyHeaderDateTo = ViewBindings.findChildViewById(rootView, id);
      if (hotelBuyHeaderDateTo == null) {
        break missingId;
      }

      id = R.id.hotel_buy_header_dates_between;
      TextView hotelBuyHeaderDatesBetween = ViewBindings.findChildViewById(rootView, id);
      if (hotelBuyHeaderDatesBetween == null) {
        break missingId;
      }

      id = R.id.hotel_buy_header_dates_bg;
      TicketBackgroundView hotelBuyHeaderDatesBg = ViewBindings.findChildViewById(rootView, id);
      if (hotelBuyHeaderDatesBg == null) {
        break missingId;
      }

      id = R.id.hotel_buy_header_dates_divider;
      RelativeLayout hotelBuyHeaderDatesDivider = ViewBindings.findChildViewById(rootView, id);
      if (hotelBuyHeaderDatesDivider == null) {
        break missingId;
      }

      id = R.id.hotel_buy_header_dates_linear;
      LinearLayout hotelBuyHeaderDatesLinear = ViewBindings.findChildViewById(rootView, id);
      if (hotelBuyHeaderDatesLinear == null) {
        break missingId;
      }

      id = R.id.hotel_buy_header_hotel_bg;
      TicketBackgroundView hotelBuyHeaderHotelBg = ViewBindings.findChildViewById(rootView, id);
      if (hotelBuyHeaderHotelBg == null) {
        break missingId;
      }

      id = R.id.hotel_buy_header_hotel_divider;
      RelativeLayout hotelBuyHeaderHotelDivider = ViewBindings.findChildViewById(rootView, id);
      if (hotelBuyHeaderHotelDivider == null) {
        break missingId;
      }

      id = R.id.hotel_buy_header_hotel_linear;
      LinearLayout hotelBuyHeaderHotelLinear = ViewBindings.findChildViewById(rootView, id);
      if (hotelBuyHeaderHotelLinear == null) {
        break missingId;
      }

      id = R.id.hotel_buy_header_hotel_stars;
      RatingBar hotelBuyHeaderHotelStars = ViewBindings.findChildViewById(rootView, id);
      if (hotelBuyHeaderHotelStars == null) {
        break missingId;
      }

      id = R.id.hotel_buy_header_hotel_txt_address;
      TextView hotelBuyHeaderHotelTxtAddress = ViewBindings.findChildViewById(rootView, id);
      if (hotelBuyHeaderHotelTxtAddress == null) {
        break missingId;
      }

      id = R.id.hotel_buy_header_hotel_txt_name;
      TextView hotelBuyHeaderHotelTxtName = ViewBindings.findChildViewById(rootView, id);
      if (hotelBuyHeaderHotelTxtName == null) {
        break missingId;
      }

      id = R.id.hotel_buy_header_offer_bg;
      TicketBackgroundView hotelBuyHeaderOfferBg = ViewBindings.findChildViewById(rootView, id);
      if (hotelBuyHeaderOfferBg == null) {
        break missingId;
      }

      id = R.id.hotel_buy_header_offer_txt_name;
      TextView hotelBuyHeaderOfferTxtName = ViewBindings.findChildViewById(rootView, id);
      if (hotelBuyHeaderOfferTxtName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast assumes the layout's root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new HotelConfirmHeaderBinding((RelativeLayout) rootView, hotelBuyHeaderDateFrom,
          hotelBuyHeaderDateTo, hotelBuyHeaderDatesBetween, hotelBuyHeaderDatesBg,
          hotelBuyHeaderDatesDivider, hotelBuyHeaderDatesLinear, hotelBuyHeaderHotelBg,
          hotelBuyHeaderHotelDivider, hotelBuyHeaderHotelLinear, hotelBuyHeaderHotelStars,
          hotelBuyHeaderHotelTxtAddress, hotelBuyHeaderHotelTxtName, hotelBuyHeaderOfferBg,
          hotelBuyHeaderOfferTxtName);
    }
    // Only the first miss is reported: if dates_between and hotel_stars were both absent, the
    // break at dates_between leaves id set to R.id.hotel_buy_header_dates_between, and
    // getResourceName turns that into a name of the form package:id/hotel_buy_header_dates_between
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
