/*
 * Binds an in-progress list row with a LinearLayout root, exposing a pay button and four text
 * views as public fields. inflate builds the view tree from the layout resource and hands it to
 * bind. bind resolves all five children by id and only then calls the private constructor, so a
 * returned binding always has every field set. If any child is missing, bind throws instead of
 * returning a partial binding.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class FlightsOrderAcListItemExchangeInProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields are read directly by callers; they are fixed at construction and refer to
   * views inside rootView.
   */
  @NonNull
  public final Button flightsOrderAcListItemExchangeInProgressButtonPay;

  @NonNull
  public final TextView flightsOrderAcListItemExchangeInProgressLabelPaid;

  @NonNull
  public final TextView flightsOrderAcListItemExchangeInProgressTextName;

  @NonNull
  public final TextView flightsOrderAcListItemExchangeInProgressTextState;

  @NonNull
  public final TextView flightsOrderAcListItemExchangeInProgressTextTicketNumber;

  private FlightsOrderAcListItemExchangeInProgressBinding(@NonNull LinearLayout rootView,
      @NonNull Button flightsOrderAcListItemExchangeInProgressButtonPay,
      @NonNull TextView flightsOrderAcListItemExchangeInProgressLabelPaid,
      @NonNull TextView flightsOrderAcListItemExchangeInProgressTextName,
      @NonNull TextView flightsOrderAcListItemExchangeInProgressTextState,
      @NonNull TextView flightsOrderAcListItemExchangeInProgressTextTicketNumber) {
    this.rootView = rootView;
    this.flightsOrderAcListItemExchangeInProgressButtonPay = flightsOrderAcListItemExchangeInProgressButtonPay;
    this.flightsOrderAcListItemExchangeInProgressLabelPaid = flightsOrderAcListItemExchangeInProgressLabelPaid;
    this.flightsOrderAcListItemExchangeInProgressTextName = flightsOrderAcListItemExchangeInProgressTextName;
    this.flightsOrderAcListItemExchangeInProgressTextState = flightsOrderAcListItemExchangeInProgressTextState;
    this.flightsOrderAcListItemExchangeInProgressTextTicketNumber = flightsOrderAcListItemExchangeInProgressTextTicketNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsOrderAcListItemExchangeInProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, leaving the root detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsOrderAcListItemExchangeInProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params; attachment is the
    // explicit addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.flights_order_ac_list_item_exchange_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsOrderAcListItemExchangeInProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id naming the view that was not found.
    // Checks run in field order and stop at the first miss: with the pay button, paid label and
    // name present but the state text missing, the ticket number is never looked up and the state
    // id is reported.
    missingId: {
      id = R.id.flights_order_ac_list_item_exchange_in_progress_button_pay;
      Button flightsOrderAcListItemExchangeInProgressButtonPay = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemExchangeInProgressButtonPay == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_exchange_in_progress_label_paid;
      TextView flightsOrderAcListItemExchangeInProgressLabelPaid = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemExchangeInProgressLabelPaid == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_exchange_in_progress_text_name;
      TextView flightsOrderAcListItemExchangeInProgressTextName = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemExchangeInProgressTextName == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_exchange_in_progress_text_state;
      TextView flightsOrderAcListItemExchangeInProgressTextState = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemExchangeInProgressTextState == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_exchange_in_progress_text_ticket_number;
      TextView flightsOrderAcListItemExchangeInProgressTextTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemExchangeInProgressTextTicketNumber == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new FlightsOrderAcListItemExchangeInProgressBinding((LinearLayout) rootView,
          flightsOrderAcListItemExchangeInProgressButtonPay,
          flightsOrderAcListItemExchangeInProgressLabelPaid,
          flightsOrderAcListItemExchangeInProgressTextName,
          flightsOrderAcListItemExchangeInProgressTextState,
          flightsOrderAcListItemExchangeInProgressTextTicketNumber);
    }
    // Converts the numeric id back to its "package:type/entry" name for the message, e.g.
    // "<package>:id/flights_order_ac_list_item_exchange_in_progress_text_state".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
