/*
 * Gives typed access to the seven required views of the flights_pay_reservation_ac_old layout,
 * including a discount view and a scroll view. inflate loads the layout and then calls bind. bind
 * looks each view up by ID in a fixed order, stops at the first one it cannot find, and throws
 * with that ID's resource name. Only a complete set reaches the private constructor. The root is
 * taken as a LinearLayout, and getRoot returns it.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.buy.views.DiscountView;
import com.evtetec.android.main.buy.views.PaymentDetailsPhysicCardView;
import com.evtetec.android.main.buy.views.PricesViewFlights;

/**
 * A view binding class for the layout file {@code flights_pay_reservation_ac_old.xml}.
 * <p>
 * To get an instance of this class, call {@link FlightsPayReservationAcOldBinding#inflate}.
 */
public final class FlightsPayReservationAcOldBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind; getRoot returns this exact object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every view field below, this is set once and is never null after construction, because
   * bind checks each lookup first.
   */
  @NonNull
  public final RelativeLayout finalGpayButtonReadyOrder;

  @NonNull
  public final DiscountView flightsPayReservationAcDiscountView;

  @NonNull
  public final PaymentDetailsPhysicCardView flightsPayReservationAcPaymentCartView;

  @NonNull
  public final PricesViewFlights flightsPayReservationAcPriceView;

  @NonNull
  public final PseudoToolBar flightsPayReservationAcToolbar;

  @NonNull
  public final TextView labelPaymentFooterGpay;

  @NonNull
  public final ScrollView payReservatonScrollView;

  /**
   * Reached only from bind, after all seven lookups have returned non-null views.
   */
  private FlightsPayReservationAcOldBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout finalGpayButtonReadyOrder,
      @NonNull DiscountView flightsPayReservationAcDiscountView,
      @NonNull PaymentDetailsPhysicCardView flightsPayReservationAcPaymentCartView,
      @NonNull PricesViewFlights flightsPayReservationAcPriceView,
      @NonNull PseudoToolBar flightsPayReservationAcToolbar,
      @NonNull TextView labelPaymentFooterGpay, @NonNull ScrollView payReservatonScrollView) {
    this.rootView = rootView;
    this.finalGpayButtonReadyOrder = finalGpayButtonReadyOrder;
    this.flightsPayReservationAcDiscountView = flightsPayReservationAcDiscountView;
    this.flightsPayReservationAcPaymentCartView = flightsPayReservationAcPaymentCartView;
    this.flightsPayReservationAcPriceView = flightsPayReservationAcPriceView;
    this.flightsPayReservationAcToolbar = flightsPayReservationAcToolbar;
    this.labelPaymentFooterGpay = labelPaymentFooterGpay;
    this.payReservatonScrollView = payReservatonScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsPayReservationAcOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root's own layout params from XML are
    // then not generated, so the caller must supply params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsPayReservationAcOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only lets the inflater build matching layout params; attaching is done
    // below when the caller asks for it.
    View root = inflater.inflate(R.layout.flights_pay_reservation_ac_old, parent, false);
    // A true flag with a null parent fails on addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsPayReservationAcOldBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the failure path can name the missing view.
    int id;
    // The lookups run in a fixed order, so only the first missing view is reported. For example,
    // if both the discount view and the scroll view are missing, the message names
    // flights_pay_reservation_ac_discount_view.
    missingId: {
      id = R.id.final_gpay_button_ready_order;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when the ID is absent.
      RelativeLayout finalGpayButtonReadyOrder = ViewBindings.findChildViewById(rootView, id);
      if (finalGpayButtonReadyOrder == null) {
        break missingId;
      }

      id = R.id.flights_pay_reservation_ac_discount_view;
      DiscountView flightsPayReservationAcDiscountView = ViewBindings.findChildViewById(rootView, id);
      if (flightsPayReservationAcDiscountView == null) {
        break missingId;
      }

      id = R.id.flights_pay_reservation_ac_payment_cart_view;
      PaymentDetailsPhysicCardView flightsPayReservationAcPaymentCartView = ViewBindings.findChildViewById(rootView, id);
      if (flightsPayReservationAcPaymentCartView == null) {
        break missingId;
      }

      id = R.id.flights_pay_reservation_ac_price_view;
      PricesViewFlights flightsPayReservationAcPriceView = ViewBindings.findChildViewById(rootView, id);
      if (flightsPayReservationAcPriceView == null) {
        break missingId;
      }

      id = R.id.flights_pay_reservation_ac_toolbar;
      PseudoToolBar flightsPayReservationAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flightsPayReservationAcToolbar == null) {
        break missingId;
      }

      id = R.id.label_payment_footer_gpay;
      TextView labelPaymentFooterGpay = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentFooterGpay == null) {
        break missingId;
      }

      // This is the last check, so a missing scroll view is reported only when the other six views
      // were all found.
      id = R.id.pay_reservaton_scroll_view;
      ScrollView payReservatonScrollView = ViewBindings.findChildViewById(rootView, id);
      if (payReservatonScrollView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than at a lookup.
      return new FlightsPayReservationAcOldBinding((LinearLayout) rootView, finalGpayButtonReadyOrder,
          flightsPayReservationAcDiscountView, flightsPayReservationAcPaymentCartView,
          flightsPayReservationAcPriceView, flightsPayReservationAcToolbar,
          labelPaymentFooterGpay, payReservatonScrollView);
    }
    // Resolves the numeric ID to its resource name, such as
    // "com.evtetec.android:id/pay_reservaton_scroll_view", so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message carries the resource
    // name built just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
