/*
 * Binds the hotel voucher screen layout. bind resolves thirteen required children one after
 * another: an ImageView, a FrameLayout, ten TextViews and a PseudoToolBar. It builds the instance
 * only after the last lookup succeeds. inflate always finishes through bind, while calling bind
 * directly suits a root that already exists. The fields are final and set once in the constructor,
 * so the views they point to are fixed for the life of the binding.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;

public final class OrderHotelVoucherAcBinding implements ViewBinding {
  /**
   * rootView is private and exposed only through getRoot, which returns it as a LinearLayout
   * rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView orderHotelVoucherAcImagePersonCount;

  /**
   * A FrameLayout under the map container id; bind only checks that it exists and is of this type,
   * and adds nothing to it.
   */
  @NonNull
  public final FrameLayout orderHotelVoucherAcMapContainer;

  @NonNull
  public final TextView orderHotelVoucherAcTextBonusPoint;

  @NonNull
  public final TextView orderHotelVoucherAcTextDate;

  @NonNull
  public final TextView orderHotelVoucherAcTextDateArrival;

  @NonNull
  public final TextView orderHotelVoucherAcTextDateDeparture;

  @NonNull
  public final TextView orderHotelVoucherAcTextMeal;

  @NonNull
  public final TextView orderHotelVoucherAcTextPersonData;

  @NonNull
  public final TextView orderHotelVoucherAcTextReservationNumber;

  @NonNull
  public final TextView orderHotelVoucherAcTextRoomInfo;

  @NonNull
  public final TextView orderHotelVoucherAcTextSupportInfo;

  @NonNull
  public final TextView orderHotelVoucherAcTextTotalAmount;

  /**
   * Last in the lookup order, so it is reported only when all twelve views before it were found.
   */
  @NonNull
  public final PseudoToolBar orderHotelVoucherAcToolbar;

  /**
   * Private so that instances come only from bind, which has already checked every argument. The
   * parameter order matches the call in bind and must be kept in step with it when a view is added
   * or removed.
   */
  private OrderHotelVoucherAcBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView orderHotelVoucherAcImagePersonCount,
      @NonNull FrameLayout orderHotelVoucherAcMapContainer,
      @NonNull TextView orderHotelVoucherAcTextBonusPoint, @NonNull TextView orderHotelVoucherAcTextDate,
      @NonNull TextView orderHotelVoucherAcTextDateArrival,
      @NonNull TextView orderHotelVoucherAcTextDateDeparture, @NonNull TextView orderHotelVoucherAcTextMeal,
      @NonNull TextView orderHotelVoucherAcTextPersonData,
      @NonNull TextView orderHotelVoucherAcTextReservationNumber,
      @NonNull TextView orderHotelVoucherAcTextRoomInfo, @NonNull TextView orderHotelVoucherAcTextSupportInfo,
      @NonNull TextView orderHotelVoucherAcTextTotalAmount, @NonNull PseudoToolBar orderHotelVoucherAcToolbar) {
    this.rootView = rootView;
    this.orderHotelVoucherAcImagePersonCount = orderHotelVoucherAcImagePersonCount;
    this.orderHotelVoucherAcMapContainer = orderHotelVoucherAcMapContainer;
    this.orderHotelVoucherAcTextBonusPoint = orderHotelVoucherAcTextBonusPoint;
    this.orderHotelVoucherAcTextDate = orderHotelVoucherAcTextDate;
    this.orderHotelVoucherAcTextDateArrival = orderHotelVoucherAcTextDateArrival;
    this.orderHotelVoucherAcTextDateDeparture = orderHotelVoucherAcTextDateDeparture;
    this.orderHotelVoucherAcTextMeal = orderHotelVoucherAcTextMeal;
    this.orderHotelVoucherAcTextPersonData = orderHotelVoucherAcTextPersonData;
    this.orderHotelVoucherAcTextReservationNumber = orderHotelVoucherAcTextReservationNumber;
    this.orderHotelVoucherAcTextRoomInfo = orderHotelVoucherAcTextRoomInfo;
    this.orderHotelVoucherAcTextSupportInfo = orderHotelVoucherAcTextSupportInfo;
    this.orderHotelVoucherAcTextTotalAmount = orderHotelVoucherAcTextTotalAmount;
    this.orderHotelVoucherAcToolbar = orderHotelVoucherAcToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHotelVoucherAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout params and without being
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHotelVoucherAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs the root's layout params, but attachment waits for addView below. Passing
    // attachToParent true with a null parent throws at that call.
    View root = inflater.inflate(R.layout.order_hotel_voucher_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHotelVoucherAcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in declaration order, image first and toolbar last. A layout missing both
      // the meal and the toolbar ids reports the meal id because its check comes earlier.
      id = R.id.order_hotel_voucher_ac_image_person_count;
      ImageView orderHotelVoucherAcImagePersonCount = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelVoucherAcImagePersonCount == null) {
        break missingId;
      }

      id = R.id.order_hotel_voucher_ac_map_container;
      // The generic lookup casts at this assignment, so a view of the wrong class under this id
      // throws ClassCastException instead of breaking out.
      FrameLayout orderHotelVoucherAcMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelVoucherAcMapContainer == null) {
        break missingId;
      }

      id = R.id.order_hotel_voucher_ac_text_bonus_point;
      TextView orderHotelVoucherAcTextBonusPoint = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelVoucherAcTextBonusPoint == null) {
        break missingId;
      }

      id = R.id.order_hotel_voucher_ac_text_date;
      TextView orderHotelVoucherAcTextDate = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelVoucherAcTextDate == null) {
        break missingId;
      }

      id = R.id.order_hotel_voucher_ac_text_date_arrival;
      TextView orderHotelVoucherAcTextDateArrival = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelVoucherAcTextDateArrival == null) {
        break missingId;
      }

      id = R.id.order_hotel_voucher_ac_text_date_departure;
      TextView orderHotelVoucherAcTextDateDeparture = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelVoucherAcTextDateDeparture == null) {
        break missingId;
      }

      id = R.id.order_hotel_voucher_ac_text_meal;
      TextView orderHotelVoucherAcTextMeal = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelVoucherAcTextMeal == null) {
        break missingId;
      }

      id = R.id.order_hotel_voucher_ac_text_person_data;
      TextView orderHotelVoucherAcTextPersonData = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelVoucherAcTextPersonData == null) {
        break missingId;
      }

      id = R.id.order_hotel_voucher_ac_text_reservation_number;
      TextView orderHotelVoucherAcTextReservationNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelVoucherAcTextReservationNumber == null) {
        break missingId;
      }

      id = R.id.order_hotel_voucher_ac_text_room_info;
      TextView orderHotelVoucherAcTextRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelVoucherAcTextRoomInfo == null) {
        break missingId;
      }

      id = R.id.order_hotel_voucher_ac_text_support_info;
      TextView orderHotelVoucherAcTextSupportInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelVoucherAcTextSupportInfo == null) {
        break missingId;
      }

      // Each step reassigns id before looking up, so the value left at a break is always the id
      // that was just searched and not found.
      id = R.id.order_hotel_voucher_ac_text_total_amount;
      TextView orderHotelVoucherAcTextTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelVoucherAcTextTotalAmount == null) {
        break missingId;
      }

      id = R.id.order_hotel_voucher_ac_toolbar;
      PseudoToolBar orderHotelVoucherAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelVoucherAcToolbar == null) {
        break missingId;
      }

      // Every local here is non-null by this point. The cast fixes the root type to LinearLayout
      // and fails if the layout's root element is another class.
      return new OrderHotelVoucherAcBinding((LinearLayout) rootView,
          orderHotelVoucherAcImagePersonCount, orderHotelVoucherAcMapContainer,
          orderHotelVoucherAcTextBonusPoint, orderHotelVoucherAcTextDate,
          orderHotelVoucherAcTextDateArrival, orderHotelVoucherAcTextDateDeparture,
          orderHotelVoucherAcTextMeal, orderHotelVoucherAcTextPersonData,
          orderHotelVoucherAcTextReservationNumber, orderHotelVoucherAcTextRoomInfo,
          orderHotelVoucherAcTextSupportInfo, orderHotelVoucherAcTextTotalAmount,
          orderHotelVoucherAcToolbar);
    }
    // getResourceName resolves the last assigned id, turning the integer into a readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException for the absent view means bind either returns a full binding
    // or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
