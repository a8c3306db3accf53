/*
 * Gives typed access to the views of the flights_pay_additional_services_ac layout, so callers
 * need no lookups by ID. Either inflate overload loads the layout and passes its root to bind.
 * bind finds six required views in a fixed order and builds a binding only when all six are
 * present; otherwise it throws, naming the first view it could not find. The root must be a
 * LinearLayout, because bind casts it. Every field is final and set once in the private
 * constructor, so a binding keeps the views that existed when bind ran.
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
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.buy.views.PaymentDetailsPhysicCardView;
import com.evtetec.android.main.buy.views.PricesViewFlights;

/**
 * A view binding class for the layout file {@code flights_pay_additional_services_ac.xml}.
 * <p>
 * To get an instance of this class, call {@link FlightsPayAdditionalServicesAcBinding#inflate}.
 */
public final class FlightsPayAdditionalServicesAcBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot as the ViewBinding contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null in any constructed binding, because bind reaches the
   * constructor only after every lookup has succeeded.
   */
  @NonNull
  public final RelativeLayout finalGpayButtonReadyOrderAdditionalServices;

  @NonNull
  public final PaymentDetailsPhysicCardView flightsPayAdditionalServicesAcPaymentCartView;

  @NonNull
  public final PricesViewFlights flightsPayAdditionalServicesAcPriceView;

  @NonNull
  public final PseudoToolBar flightsPayReservationAcToolbar;

  @NonNull
  public final LinearLayout gpayAdditionalServiceContainer;

  @NonNull
  public final TextView labelPaymentFooterGpay;

  /**
   * Private, so every instance comes through bind, which has already null-checked each argument.
   */
  private FlightsPayAdditionalServicesAcBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout finalGpayButtonReadyOrderAdditionalServices,
      @NonNull PaymentDetailsPhysicCardView flightsPayAdditionalServicesAcPaymentCartView,
      @NonNull PricesViewFlights flightsPayAdditionalServicesAcPriceView,
      @NonNull PseudoToolBar flightsPayReservationAcToolbar,
      @NonNull LinearLayout gpayAdditionalServiceContainer,
      @NonNull TextView labelPaymentFooterGpay) {
    this.rootView = rootView;
    this.finalGpayButtonReadyOrderAdditionalServices = finalGpayButtonReadyOrderAdditionalServices;
    this.flightsPayAdditionalServicesAcPaymentCartView = flightsPayAdditionalServicesAcPaymentCartView;
    this.flightsPayAdditionalServicesAcPriceView = flightsPayAdditionalServicesAcPriceView;
    this.flightsPayReservationAcToolbar = flightsPayReservationAcToolbar;
    this.gpayAdditionalServiceContainer = gpayAdditionalServiceContainer;
    this.labelPaymentFooterGpay = labelPaymentFooterGpay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsPayAdditionalServicesAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater has no parent to build layout params from, and the
    // root's XML layout_width and layout_height are not applied; use the three-argument overload
    // when they must take effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsPayAdditionalServicesAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params built for that
    // parent, while this method still decides whether to add it.
    View root = inflater.inflate(R.layout.flights_pay_additional_services_ac, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attaching gives the same result, because bind only searches the views under
    // root.
    return bind(root);
  }

  @NonNull
  public static FlightsPayAdditionalServicesAcBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after a break id still holds the ID that was not
    // found.
    int id;
    // Any missing view breaks out of this block to the throw below and skips the constructor.
    // Because the lookups run in this order, a layout missing both
    // final_gpay_button_ready_order_additionalServices and label_payment_footer_gpay reports only
    // the first.
    missingId: {
      id = R.id.final_gpay_button_ready_order_additionalServices;
      // findChildViewById returns null when no view under rootView has this ID, which sends
      // control to the break.
      RelativeLayout finalGpayButtonReadyOrderAdditionalServices = ViewBindings.findChildViewById(rootView, id);
      if (finalGpayButtonReadyOrderAdditionalServices == null) {
        break missingId;
      }

      id = R.id.flights_pay_additional_services_ac_payment_cart_view;
      PaymentDetailsPhysicCardView flightsPayAdditionalServicesAcPaymentCartView = ViewBindings.findChildViewById(rootView, id);
      if (flightsPayAdditionalServicesAcPaymentCartView == null) {
        break missingId;
      }

      id = R.id.flights_pay_additional_services_ac_price_view;
      PricesViewFlights flightsPayAdditionalServicesAcPriceView = ViewBindings.findChildViewById(rootView, id);
      if (flightsPayAdditionalServicesAcPriceView == null) {
        break missingId;
      }

      id = R.id.flights_pay_reservation_ac_toolbar;
      PseudoToolBar flightsPayReservationAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flightsPayReservationAcToolbar == null) {
        break missingId;
      }

      id = R.id.gpay_additional_service_container;
      LinearLayout gpayAdditionalServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (gpayAdditionalServiceContainer == null) {
        break missingId;
      }

      id = R.id.label_payment_footer_gpay;
      TextView labelPaymentFooterGpay = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentFooterGpay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new FlightsPayAdditionalServicesAcBinding((LinearLayout) rootView,
          finalGpayButtonReadyOrderAdditionalServices, flightsPayAdditionalServicesAcPaymentCartView,
          flightsPayAdditionalServicesAcPriceView, flightsPayReservationAcToolbar,
          gpayAdditionalServiceContainer, labelPaymentFooterGpay);
    }
    // getResourceName gives the full name, for example
    // "com.evtetec.android:id/label_payment_footer_gpay", which ends up in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
