/*
 * Binds the hotel_buy_header layout, a RelativeLayout root with seventeen required descendants.
 * These include four TicketBackgroundView backgrounds, an AdditionalInformationView, date and name
 * texts, a RatingBar, and RelativeLayout and LinearLayout groups. inflate always delegates to
 * bind. bind resolves every id in one pass and either returns a fully populated binding or throws
 * a NullPointerException naming the first id that was absent. Nothing is cached or changed after
 * construction, so one binding stays tied to the one view tree it was built from.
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
import com.evtetec.android.main.account.orders.views.AdditionalInformationView;

/**
 * The private constructor leaves bind as the only way to get an instance, so every public field is
 * guaranteed non-null once an object exists.
 */
public final class HotelBuyHeaderBinding implements ViewBinding {
  /**
   * Exposed through getRoot; its type matches the cast in bind, so this layout's root must stay a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Four fields share the TicketBackgroundView type, so each is told apart only by its id in bind.
   */
  @NonNull
  public final TicketBackgroundView hotelBuyHeaderCancelBg;

  @NonNull
  public final AdditionalInformationView hotelBuyHeaderCancelInformationView;

  @NonNull
  public final TextView hotelBuyHeaderDateFrom;

  @NonNull
  public final TextView hotelBuyHeaderDateTo;

  @NonNull
  public final TextView hotelBuyHeaderDatesBetween;

  @NonNull
  public final TicketBackgroundView hotelBuyHeaderDatesBg;

  /**
   * Looked up as RelativeLayout, so the layout must declare this id on a RelativeLayout or a
   * subclass of it.
   */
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

  /**
   * Held as a plain RatingBar; any rating values are set by callers on this field, not by the
   * binding.
   */
  @NonNull
  public final RatingBar hotelBuyHeaderHotelStars;

  @NonNull
  public final TextView hotelBuyHeaderHotelTxtAddress;

  @NonNull
  public final TextView hotelBuyHeaderHotelTxtName;

  @NonNull
  public final TicketBackgroundView hotelBuyHeaderOfferBg;

  @NonNull
  public final RelativeLayout hotelBuyHeaderOfferDivider;

  @NonNull
  public final TextView hotelBuyHeaderOfferTxtName;

  /**
   * Arguments are assigned in parameter order. Because several parameters share a type, a swapped
   * argument in bind would compile and silently bind the wrong view.
   */
  private HotelBuyHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TicketBackgroundView hotelBuyHeaderCancelBg,
      @NonNull AdditionalInformationView hotelBuyHeaderCancelInformationView,
      @NonNull TextView hotelBuyHeaderDateFrom, @NonNull TextView hotelBuyHeaderDateTo,
      @NonNull TextView hotelBuyHeaderDatesBetween,
      @NonNull TicketBackgroundView hotelBuyHeaderDatesBg,
      @NonNull RelativeLayout hotelBuyHeaderDatesDivider,
      @NonNull LinearLayout hotelBuyHeaderDatesLinear,
      @NonNull TicketBackgroundView hotelBuyHeaderHotelBg,
      @NonNull RelativeLayout hotelBuyHeaderHotelDivider,
      @NonNull LinearLayout hotelBuyHeaderHotelLinear, @NonNull RatingBar hotelBuyHeaderHotelStars,
      @NonNull TextView hotelBuyHeaderHotelTxtAddress,
      @NonNull TextView hotelBuyHeaderHotelTxtName, @NonNull TicketBackgroundView hotelBuyHeaderOfferBg,
      @NonNull RelativeLayout hotelBuyHeaderOfferDivider,
      @NonNull TextView hotelBuyHeaderOfferTxtName) {
    this.rootView = rootView;
    this.hotelBuyHeaderCancelBg = hotelBuyHeaderCancelBg;
    this.hotelBuyHeaderCancelInformationView = hotelBuyHeaderCancelInformationView;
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
    this.hotelBuyHeaderOfferDivider = hotelBuyHeaderOfferDivider;
    this.hotelBuyHeaderOfferTxtName = hotelBuyHeaderOfferTxtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelBuyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelBuyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the header root itself, which bind
    // needs. The parent only supplies layout params here.
    View root = inflater.inflate(R.layout.hotel_buy_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws rather than returning null. A missing id ends in NullPointerException, and a root that
   * is not a RelativeLayout ends in ClassCastException.
   */
  @NonNull
  public static HotelBuyHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: with several absent, the message
      // names the earliest one in this sequence.
      id = R.id.hotel_buy_header_cancel_bg;
      TicketBackgroundView hotelBuyHeaderCancelBg = ViewBindings.findChildViewById(rootView, id);
      if (hotelBuyHeaderCancelBg == null) {
        break missingId;
      }

      id = R.id.hotel_buy_header_cancel_information_view;
      // findChildViewById is generic, so the declared local type acts as the check. A view with
      // this id but of another class throws ClassCastException at this assignment instead of
      // breaking out to the missing-id message.
      AdditionalInformationView hotelBuyHeaderCancelInformationView = ViewBindings.findChildViewById(rootView, id);
      if (hotelBuyHeaderCancelInformationView == null) {
        break missingId;
      }

      id = R.id.hotel_buy_header_date_from;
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

      // The three dividers and two linear groups go through the same null check as the text views,
      // so leaving any of them out of the layout fails the whole bind.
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
      // A RatingBar is required like every other child; there is no optional lookup in this
      // binding.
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

      id = R.id.hotel_buy_header_offer_divider;
      RelativeLayout hotelBuyHeaderOfferDivider = ViewBindings.findChildViewById(rootView, id);
      if (hotelBuyHeaderOfferDivider == null) {
        break missingId;
      }

      id = R.id.hotel_buy_header_offer_txt_name;
      TextView hotelBuyHeaderOfferTxtName = ViewBindings.findChildViewById(rootView, id);
      if (hotelBuyHeaderOfferTxtName == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null, which is why the constructor
      // can take them as NonNull.
      return new HotelBuyHeaderBinding((RelativeLayout) rootView, hotelBuyHeaderCancelBg,
          hotelBuyHeaderCancelInformationView, hotelBuyHeaderDateFrom, hotelBuyHeaderDateTo,
          hotelBuyHeaderDatesBetween, hotelBuyHeaderDatesBg, hotelBuyHeaderDatesDivider,
          hotelBuyHeaderDatesLinear, hotelBuyHeaderHotelBg, hotelBuyHeaderHotelDivider,
          hotelBuyHeaderHotelLinear, hotelBuyHeaderHotelStars, hotelBuyHeaderHotelTxtAddress,
          hotelBuyHeaderHotelTxtName, hotelBuyHeaderOfferBg, hotelBuyHeaderOfferDivider,
          hotelBuyHeaderOfferTxtName);
    }
    // Only the break path gets here. id still holds the failed lookup, and getResourceName expands
    // it to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
