/*
 * Gives typed access to the six required views of the flights_pay_reservation_corporator_ac
 * layout. These include a discount view, a card payment view, a deposit payment view, a price
 * view, a tab host and a toolbar. inflate loads the layout and passes its root to bind. bind
 * resolves each view by ID in a fixed order and either returns a complete binding or throws,
 * naming the first ID it could not find. This layout binds a PaymentDetailsCardView, while the
 * other flight payment bindings here use PaymentDetailsPhysicCardView. Changing either view type,
 * or the LinearLayout root, needs matching changes in the XML.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.CustomTabHost;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.buy.views.DiscountView;
import com.evtetec.android.main.buy.views.PaymentDetailsCardView;
import com.evtetec.android.main.buy.views.PaymentDetailsEntityDepositView;
import com.evtetec.android.main.buy.views.PricesViewFlights;

/**
 * A view binding class for the layout file {@code flights_pay_reservation_corporator_ac.xml}.
 * <p>
 * To get an instance of this class, call {@link FlightsPayReservationCorporatorAcBinding#inflate}.
 */
public final class FlightsPayReservationCorporatorAcBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it, and bind casts the inflated root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All six view fields are public and final, and never null once the constructor has run, since
   * bind rejects any missing view first.
   */
  @NonNull
  public final DiscountView flightsPayReservationCorporatorAcDiscountView;

  @NonNull
  public final PaymentDetailsCardView flightsPayReservationCorporatorAcPaymentCartView;

  /**
   * Typed as PaymentDetailsEntityDepositView, so the element with this ID in the XML must be that
   * class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final PaymentDetailsEntityDepositView flightsPayReservationCorporatorAcPaymentDepositView;

  @NonNull
  public final PricesViewFlights flightsPayReservationCorporatorAcPriceView;

  /**
   * A CustomTabHost rather than a platform widget, so its element in the XML must declare that
   * class.
   */
  @NonNull
  public final CustomTabHost flightsPayReservationCorporatorAcTabHostPaymentsTypes;

  @NonNull
  public final PseudoToolBar flightsPayReservationCorporatorAcToolbar;

  /**
   * Private, so instances exist only through bind, which supplies a checked, non-null view for
   * every parameter.
   */
  private FlightsPayReservationCorporatorAcBinding(@NonNull LinearLayout rootView,
      @NonNull DiscountView flightsPayReservationCorporatorAcDiscountView,
      @NonNull PaymentDetailsCardView flightsPayReservationCorporatorAcPaymentCartView,
      @NonNull PaymentDetailsEntityDepositView flightsPayReservationCorporatorAcPaymentDepositView,
      @NonNull PricesViewFlights flightsPayReservationCorporatorAcPriceView,
      @NonNull CustomTabHost flightsPayReservationCorporatorAcTabHostPaymentsTypes,
      @NonNull PseudoToolBar flightsPayReservationCorporatorAcToolbar) {
    this.rootView = rootView;
    this.flightsPayReservationCorporatorAcDiscountView = flightsPayReservationCorporatorAcDiscountView;
    this.flightsPayReservationCorporatorAcPaymentCartView = flightsPayReservationCorporatorAcPaymentCartView;
    this.flightsPayReservationCorporatorAcPaymentDepositView = flightsPayReservationCorporatorAcPaymentDepositView;
    this.flightsPayReservationCorporatorAcPriceView = flightsPayReservationCorporatorAcPriceView;
    this.flightsPayReservationCorporatorAcTabHostPaymentsTypes = flightsPayReservationCorporatorAcTabHostPaymentsTypes;
    this.flightsPayReservationCorporatorAcToolbar = flightsPayReservationCorporatorAcToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsPayReservationCorporatorAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's XML layout params are not applied until the
    // caller adds it to a container with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsPayReservationCorporatorAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the given parent but never attaches here, so the inflater can size the root
    // for that parent while attaching stays under the flag below.
    View root = inflater.inflate(R.layout.flights_pay_reservation_corporator_ac, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, and gives the same result either way.
    return bind(root);
  }

  @NonNull
  public static FlightsPayReservationCorporatorAcBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a view is missing, id holds its ID for the message
    // below.
    int id;
    // The checks run in the order of the six fields. If both the price view and the toolbar are
    // absent, control breaks at the price view check and the toolbar check is never reached.
    missingId: {
      id = R.id.flights_pay_reservation_corporator_ac_discount_view;
      // Returns null when no view under rootView carries this ID; rootView itself is not checked.
      DiscountView flightsPayReservationCorporatorAcDiscountView = ViewBindings.findChildViewById(rootView, id);
      if (flightsPayReservationCorporatorAcDiscountView == null) {
        break missingId;
      }

      id = R.id.flights_pay_reservation_corporator_ac_payment_cart_view;
      PaymentDetailsCardView flightsPayReservationCorporatorAcPaymentCartView = ViewBindings.findChildViewById(rootView, id);
      if (flightsPayReservationCorporatorAcPaymentCartView == null) {
        break missingId;
      }

      id = R.id.flights_pay_reservation_corporator_ac_payment_deposit_view;
      PaymentDetailsEntityDepositView flightsPayReservationCorporatorAcPaymentDepositView = ViewBindings.findChildViewById(rootView, id);
      if (flightsPayReservationCorporatorAcPaymentDepositView == null) {
        break missingId;
      }

      id = R.id.flights_pay_reservation_corporator_ac_price_view;
      PricesViewFlights flightsPayReservationCorporatorAcPriceView = ViewBindings.findChildViewById(rootView, id);
      if (flightsPayReservationCorporatorAcPriceView == null) {
        break missingId;
      }

      // The tab host is the fifth check, so the example message below appears only when the first
      // four views were found.
      id = R.id.flights_pay_reservation_corporator_ac_tab_host_payments_types;
      CustomTabHost flightsPayReservationCorporatorAcTabHostPaymentsTypes = ViewBindings.findChildViewById(rootView, id);
      if (flightsPayReservationCorporatorAcTabHostPaymentsTypes == null) {
        break missingId;
      }

      id = R.id.flights_pay_reservation_corporator_ac_toolbar;
      PseudoToolBar flightsPayReservationCorporatorAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flightsPayReservationCorporatorAcToolbar == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException when the inflated root is some other
      // type, even if all six IDs were found.
      return new FlightsPayReservationCorporatorAcBinding((LinearLayout) rootView,
          flightsPayReservationCorporatorAcDiscountView,
          flightsPayReservationCorporatorAcPaymentCartView,
          flightsPayReservationCorporatorAcPaymentDepositView,
          flightsPayReservationCorporatorAcPriceView,
          flightsPayReservationCorporatorAcTabHostPaymentsTypes,
          flightsPayReservationCorporatorAcToolbar);
    }
    // For example, a missing tab host produces "Missing required view with ID:
    // com.evtetec.android:id/flights_pay_reservation_corporator_ac_tab_host_payments_types".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
