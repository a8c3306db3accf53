/*
 * Binds the hotel payment screen layout: a RelativeLayout root holding a toolbar, a discount view
 * and a payment view, all app-defined view classes. inflate builds the tree and bind looks up the
 * three children. bind returns a binding only when all three exist, and otherwise throws with the
 * missing id's resource name.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.buy.views.DiscountView;
import com.evtetec.android.main.buy.views.HotelPaymentView;

public final class HotelBookingPayAcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HotelPaymentView hotelBookingPayAcCardAndPriceView;

  @NonNull
  public final DiscountView hotelBookingPayAcDiscountView;

  @NonNull
  public final PseudoToolBar hotelBookingPayAcToolbar;

  /**
   * Private: bind is the only caller, after it has found every view.
   */
  private HotelBookingPayAcBinding(@NonNull RelativeLayout rootView,
      @NonNull HotelPaymentView hotelBookingPayAcCardAndPriceView,
      @NonNull DiscountView hotelBookingPayAcDiscountView,
      @NonNull PseudoToolBar hotelBookingPayAcToolbar) {
    this.rootView = rootView;
    this.hotelBookingPayAcCardAndPriceView = hotelBookingPayAcCardAndPriceView;
    this.hotelBookingPayAcDiscountView = hotelBookingPayAcDiscountView;
    this.hotelBookingPayAcToolbar = hotelBookingPayAcToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelBookingPayAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so attachToParent is false and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelBookingPayAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the inflated root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.hotel_booking_pay_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelBookingPayAcBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hotel_booking_pay_ac_card_and_price_view;
      // Each lookup assigns id first, so a break leaves id pointing at the view that failed.
      HotelPaymentView hotelBookingPayAcCardAndPriceView = ViewBindings.findChildViewById(rootView, id);
      if (hotelBookingPayAcCardAndPriceView == null) {
        break missingId;
      }

      id = R.id.hotel_booking_pay_ac_discount_view;
      DiscountView hotelBookingPayAcDiscountView = ViewBindings.findChildViewById(rootView, id);
      if (hotelBookingPayAcDiscountView == null) {
        break missingId;
      }

      id = R.id.hotel_booking_pay_ac_toolbar;
      PseudoToolBar hotelBookingPayAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (hotelBookingPayAcToolbar == null) {
        break missingId;
      }

      // The RelativeLayout cast relies on the layout's root type. The three child lookups do not
      // check the root itself.
      return new HotelBookingPayAcBinding((RelativeLayout) rootView,
          hotelBookingPayAcCardAndPriceView, hotelBookingPayAcDiscountView, hotelBookingPayAcToolbar);
    }
    // getResourceName turns the int id into a readable package:type/entry string, so the
    // NullPointerException message names the layout id that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
