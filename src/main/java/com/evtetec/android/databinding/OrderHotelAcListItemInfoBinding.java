/*
 * Binds the hotel info row layout: a RelativeLayout root with a TicketBackgroundView, a
 * LinearLayout, a RatingBar and two TextViews for name and address. inflate builds the view tree
 * and passes it to bind. bind resolves the five children in a fixed order and throws at the first
 * one missing, naming its resource. Otherwise it returns a binding whose public fields let callers
 * set the rating and texts directly.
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

public final class OrderHotelAcListItemInfoBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TicketBackgroundView orderHotelAcListItemInfoBackground;

  public final LinearLayout orderHotelAcListItemInfoLinear;

  /**
   * Exposed as a RatingBar, so callers can set the rating through it without a cast.
   */
  public final RatingBar orderHotelAcListItemInfoRating;

  public final TextView orderHotelAcListItemInfoTextAddress;

  public final TextView orderHotelAcListItemInfoTextName;

  private OrderHotelAcListItemInfoBinding(RelativeLayout rootView,
      TicketBackgroundView orderHotelAcListItemInfoBackground,
      LinearLayout orderHotelAcListItemInfoLinear, RatingBar orderHotelAcListItemInfoRating,
      TextView orderHotelAcListItemInfoTextAddress, TextView orderHotelAcListItemInfoTextName) {
    this.rootView = rootView;
    this.orderHotelAcListItemInfoBackground = orderHotelAcListItemInfoBackground;
    this.orderHotelAcListItemInfoLinear = orderHotelAcListItemInfoLinear;
    this.orderHotelAcListItemInfoRating = orderHotelAcListItemInfoRating;
    this.orderHotelAcListItemInfoTextAddress = orderHotelAcListItemInfoTextAddress;
    this.orderHotelAcListItemInfoTextName = orderHotelAcListItemInfoTextName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHotelAcListItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHotelAcListItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when passed, only provides layout params. attachToParent true with a null parent
    // throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.order_hotel_ac_list_item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHotelAcListItemInfoBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run background, linear, rating, address, name. For example, if only the rating and
      // name were missing, the message would name the rating id.
      id = R.id.order_hotel_ac_list_item_info_background;
      TicketBackgroundView orderHotelAcListItemInfoBackground = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelAcListItemInfoBackground == null) {
        break missingId;
      }

      id = R.id.order_hotel_ac_list_item_info_linear;
      LinearLayout orderHotelAcListItemInfoLinear = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelAcListItemInfoLinear == null) {
        break missingId;
      }

      id = R.id.order_hotel_ac_list_item_info_rating;
      // A view under this id that is not a RatingBar fails on assignment with ClassCastException
      // instead of reaching the missing-view path.
      RatingBar orderHotelAcListItemInfoRating = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelAcListItemInfoRating == null) {
        break missingId;
      }

      id = R.id.order_hotel_ac_list_item_info_text_address;
      TextView orderHotelAcListItemInfoTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelAcListItemInfoTextAddress == null) {
        break missingId;
      }

      // The name is checked after the address, so it is reported only when the other four children
      // exist.
      id = R.id.order_hotel_ac_list_item_info_text_name;
      TextView orderHotelAcListItemInfoTextName = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelAcListItemInfoTextName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new OrderHotelAcListItemInfoBinding((RelativeLayout) rootView,
          orderHotelAcListItemInfoBackground, orderHotelAcListItemInfoLinear,
          orderHotelAcListItemInfoRating, orderHotelAcListItemInfoTextAddress,
          orderHotelAcListItemInfoTextName);
    }
    // id is the first lookup that came back null, turned into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
