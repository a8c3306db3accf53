/*
 * Binds the flights_filters_sort_ac screen: a RelativeLayout root with five radio buttons, five
 * LinearLayout containers, a PseudoToolBar, a text view, and an included block wrapped by its own
 * ButtonShowTicketsBinding. inflate builds the tree and passes it to bind. bind checks each
 * required id in a fixed sequence, building the nested binding on the way. It either returns the
 * full binding or throws naming the first id that was absent. All fields are final once
 * constructed.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;

public final class FlightsFiltersSortAcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton airCompanyRadioBtn;

  @NonNull
  public final RadioButton arrivalTimeRadioBtn;

  /**
   * Holds a nested binding, not a View. bind passes the view found under R.id.button_show_tickets
   * to ButtonShowTicketsBinding.bind and stores whatever that returns.
   */
  @NonNull
  public final ButtonShowTicketsBinding buttonShowTickets;

  @NonNull
  public final RadioButton departureTimeRadioBtn;

  @NonNull
  public final RadioButton flightTimeRadioBtn;

  @NonNull
  public final PseudoToolBar flightsSortedFiltersAcToolbar;

  @NonNull
  public final LinearLayout idAirCompanyContainer;

  @NonNull
  public final LinearLayout idArrivalTimeContainer;

  @NonNull
  public final LinearLayout idDepartureTimeContainer;

  @NonNull
  public final LinearLayout idFlightTimeContainer;

  @NonNull
  public final LinearLayout idPriceContainer;

  @NonNull
  public final RadioButton priceRadioBtn;

  @NonNull
  public final TextView searchFlightsResultAcListAll;

  private FlightsFiltersSortAcBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton airCompanyRadioBtn, @NonNull RadioButton arrivalTimeRadioBtn,
      @NonNull ButtonShowTicketsBinding buttonShowTickets,
      @NonNull RadioButton departureTimeRadioBtn, @NonNull RadioButton flightTimeRadioBtn,
      @NonNull PseudoToolBar flightsSortedFiltersAcToolbar,
      @NonNull LinearLayout idAirCompanyContainer, @NonNull LinearLayout idArrivalTimeContainer,
      @NonNull LinearLayout idDepartureTimeContainer, @NonNull LinearLayout idFlightTimeContainer,
      @NonNull LinearLayout idPriceContainer, @NonNull RadioButton priceRadioBtn,
      @NonNull TextView searchFlightsResultAcListAll) {
    this.rootView = rootView;
    this.airCompanyRadioBtn = airCompanyRadioBtn;
    this.arrivalTimeRadioBtn = arrivalTimeRadioBtn;
    this.buttonShowTickets = buttonShowTickets;
    this.departureTimeRadioBtn = departureTimeRadioBtn;
    this.flightTimeRadioBtn = flightTimeRadioBtn;
    this.flightsSortedFiltersAcToolbar = flightsSortedFiltersAcToolbar;
    this.idAirCompanyContainer = idAirCompanyContainer;
    this.idArrivalTimeContainer = idArrivalTimeContainer;
    this.idDepartureTimeContainer = idDepartureTimeContainer;
    this.idFlightTimeContainer = idFlightTimeContainer;
    this.idPriceContainer = idPriceContainer;
    this.priceRadioBtn = priceRadioBtn;
    this.searchFlightsResultAcListAll = searchFlightsResultAcListAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the inflated view gets no parent-derived layout params and is
   * not attached.
   */
  @NonNull
  public static FlightsFiltersSortAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsFiltersSortAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the RelativeLayout root itself rather than the
    // parent, and a non-null parent only contributes layout params. Passing attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.flights_filters_sort_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsFiltersSortAcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.airCompanyRadioBtn;
      // findChildViewById searches rootView's descendants only. So a root that is not a ViewGroup
      // makes this first lookup return null, and the method reports airCompanyRadioBtn as missing.
      RadioButton airCompanyRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (airCompanyRadioBtn == null) {
        break missingId;
      }

      id = R.id.arrivalTimeRadioBtn;
      RadioButton arrivalTimeRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTimeRadioBtn == null) {
        break missingId;
      }

      id = R.id.button_show_tickets;
      // Looked up as a plain View because the included layout is handed to its own binding next.
      // The null check comes first so that bind call never receives null.
      View buttonShowTickets = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowTickets == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown by the nested bind leaves this
      // method before departureTimeRadioBtn and the rest are checked.
      ButtonShowTicketsBinding binding_buttonShowTickets = ButtonShowTicketsBinding.bind(buttonShowTickets);

      id = R.id.departureTimeRadioBtn;
      RadioButton departureTimeRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (departureTimeRadioBtn == null) {
        break missingId;
      }

      id = R.id.flightTimeRadioBtn;
      RadioButton flightTimeRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (flightTimeRadioBtn == null) {
        break missingId;
      }

      id = R.id.flightsSortedFiltersAcToolbar;
      PseudoToolBar flightsSortedFiltersAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flightsSortedFiltersAcToolbar == null) {
        break missingId;
      }

      id = R.id.idAirCompanyContainer;
      LinearLayout idAirCompanyContainer = ViewBindings.findChildViewById(rootView, id);
      if (idAirCompanyContainer == null) {
        break missingId;
      }

      id = R.id.idArrivalTimeContainer;
      LinearLayout idArrivalTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (idArrivalTimeContainer == null) {
        break missingId;
      }

      id = R.id.idDepartureTimeContainer;
      LinearLayout idDepartureTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (idDepartureTimeContainer == null) {
        break missingId;
      }

      id = R.id.idFlightTimeContainer;
      LinearLayout idFlightTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (idFlightTimeContainer == null) {
        break missingId;
      }

      id = R.id.idPriceContainer;
      LinearLayout idPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (idPriceContainer == null) {
        break missingId;
      }

      id = R.id.priceRadioBtn;
      RadioButton priceRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (priceRadioBtn == null) {
        break missingId;
      }

      id = R.id.search_flights_result_ac_list_all;
      TextView searchFlightsResultAcListAll = ViewBindings.findChildViewById(rootView, id);
      if (searchFlightsResultAcListAll == null) {
        break missingId;
      }

      // The cast to RelativeLayout is the only type check on the root itself. A different root
      // type throws ClassCastException here, after all child lookups have succeeded.
      return new FlightsFiltersSortAcBinding((RelativeLayout) rootView, airCompanyRadioBtn,
          arrivalTimeRadioBtn, binding_buttonShowTickets, departureTimeRadioBtn, flightTimeRadioBtn,
          flightsSortedFiltersAcToolbar, idAirCompanyContainer, idArrivalTimeContainer,
          idDepartureTimeContainer, idFlightTimeContainer, idPriceContainer, priceRadioBtn,
          searchFlightsResultAcListAll);
    }
    // id holds the id tried last. Example: with flightTimeRadioBtn and priceRadioBtn both absent,
    // the break after the flightTimeRadioBtn check leaves id at that id. getResourceName then
    // yields a name ending in id/flightTimeRadioBtn, and only that one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
