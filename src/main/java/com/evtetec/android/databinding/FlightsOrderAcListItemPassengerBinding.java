/*
 * Gives typed access to the six child views of the flights_order_ac_list_item_passenger layout
 * under its LinearLayout root. inflate builds the tree from that layout and hands the root to
 * bind. bind looks up each child by id in a fixed order, and a missing one aborts the whole lookup
 * with an exception. Every field of a returned holder is therefore non-null, and the fields stay
 * bound to that one inflated tree.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ImageViewWithColorStates;

public final class FlightsOrderAcListItemPassengerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox flightsOrderAcListItemPassengerCheckbox;

  @NonNull
  public final ImageView flightsOrderAcListItemPassengerIconGender;

  /**
   * Typed as the project's ImageViewWithColorStates, so the view found under this id must be an
   * instance of that class.
   */
  @NonNull
  public final ImageViewWithColorStates flightsOrderAcListItemPassengerIconReceipt;

  @NonNull
  public final TextView flightsOrderAcListItemPassengerTextName;

  @NonNull
  public final TextView flightsOrderAcListItemPassengerTextReservationNumber;

  @NonNull
  public final TextView flightsOrderAcListItemPassengerTextTicketNumber;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FlightsOrderAcListItemPassengerBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox flightsOrderAcListItemPassengerCheckbox,
      @NonNull ImageView flightsOrderAcListItemPassengerIconGender,
      @NonNull ImageViewWithColorStates flightsOrderAcListItemPassengerIconReceipt,
      @NonNull TextView flightsOrderAcListItemPassengerTextName,
      @NonNull TextView flightsOrderAcListItemPassengerTextReservationNumber,
      @NonNull TextView flightsOrderAcListItemPassengerTextTicketNumber) {
    this.rootView = rootView;
    this.flightsOrderAcListItemPassengerCheckbox = flightsOrderAcListItemPassengerCheckbox;
    this.flightsOrderAcListItemPassengerIconGender = flightsOrderAcListItemPassengerIconGender;
    this.flightsOrderAcListItemPassengerIconReceipt = flightsOrderAcListItemPassengerIconReceipt;
    this.flightsOrderAcListItemPassengerTextName = flightsOrderAcListItemPassengerTextName;
    this.flightsOrderAcListItemPassengerTextReservationNumber = flightsOrderAcListItemPassengerTextReservationNumber;
    this.flightsOrderAcListItemPassengerTextTicketNumber = flightsOrderAcListItemPassengerTextTicketNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsOrderAcListItemPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsOrderAcListItemPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as the inflated LinearLayout rather than parent, which is
    // what bind expects to cast.
    View root = inflater.inflate(R.layout.flights_order_ac_list_item_passenger, parent, false);
    if (attachToParent) {
      // Runs only on request and needs a non-null parent; otherwise attaching is left to the
      // caller, as a RecyclerView adapter does when it adds the item itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsOrderAcListItemPassengerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order: checkbox, gender icon, receipt icon, name, reservation
    // number, ticket number. The first null jumps past the return, so later ids go unchecked. For
    // example, if both text_name and text_ticket_number are absent, the error names only
    // text_name.
    missingId: {
      id = R.id.flights_order_ac_list_item_passenger_checkbox;
      CheckBox flightsOrderAcListItemPassengerCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemPassengerCheckbox == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_passenger_icon_gender;
      ImageView flightsOrderAcListItemPassengerIconGender = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemPassengerIconGender == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_passenger_icon_receipt;
      // The cast to ImageViewWithColorStates is implicit in the generic lookup, so a view of
      // another class under this id fails with a ClassCastException rather than a null.
      ImageViewWithColorStates flightsOrderAcListItemPassengerIconReceipt = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemPassengerIconReceipt == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_passenger_text_name;
      TextView flightsOrderAcListItemPassengerTextName = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemPassengerTextName == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_passenger_text_reservation_number;
      TextView flightsOrderAcListItemPassengerTextReservationNumber = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemPassengerTextReservationNumber == null) {
        break missingId;
      }

      id = R.id.flights_order_ac_list_item_passenger_text_ticket_number;
      TextView flightsOrderAcListItemPassengerTextTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (flightsOrderAcListItemPassengerTextTicketNumber == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a LinearLayout; any other root type
      // throws a ClassCastException here.
      return new FlightsOrderAcListItemPassengerBinding((LinearLayout) rootView,
          flightsOrderAcListItemPassengerCheckbox, flightsOrderAcListItemPassengerIconGender,
          flightsOrderAcListItemPassengerIconReceipt, flightsOrderAcListItemPassengerTextName,
          flightsOrderAcListItemPassengerTextReservationNumber,
          flightsOrderAcListItemPassengerTextTicketNumber);
    }
    // id holds whichever lookup failed last, so the resource name in the message identifies
    // exactly one missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
