/*
 * Binds the flight ticket receipt header layout: a LinearLayout root holding three required
 * TextViews. Both inflate overloads end in bind. It looks each child up by id in a fixed order and
 * throws at the first one that is absent, naming that id. Otherwise it returns a binding whose
 * public fields reach the three views directly.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class OrderFlightTicketReceiptAcListHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView orderFlightTicketReceiptAcListHeaderTextAgency;

  public final TextView orderFlightTicketReceiptAcListHeaderTextAgencyIata;

  public final TextView orderFlightTicketReceiptAcListHeaderTextContactCenter;

  private OrderFlightTicketReceiptAcListHeaderBinding(LinearLayout rootView,
      TextView orderFlightTicketReceiptAcListHeaderTextAgency,
      TextView orderFlightTicketReceiptAcListHeaderTextAgencyIata,
      TextView orderFlightTicketReceiptAcListHeaderTextContactCenter) {
    this.rootView = rootView;
    this.orderFlightTicketReceiptAcListHeaderTextAgency = orderFlightTicketReceiptAcListHeaderTextAgency;
    this.orderFlightTicketReceiptAcListHeaderTextAgencyIata = orderFlightTicketReceiptAcListHeaderTextAgencyIata;
    this.orderFlightTicketReceiptAcListHeaderTextContactCenter = orderFlightTicketReceiptAcListHeaderTextContactCenter;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFlightTicketReceiptAcListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFlightTicketReceiptAcListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is done separately below, so
    // attachToParent true with a null parent fails with NullPointerException in addView.
    View root = inflater.inflate(R.layout.order_flight_ticket_receipt_ac_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFlightTicketReceiptAcListHeaderBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, which skips the return and falls through to the
    // throw.
    missingId: {
      id = R.id.order_flight_ticket_receipt_ac_list_header_text_agency;
      TextView orderFlightTicketReceiptAcListHeaderTextAgency = ViewBindings.findChildViewById(rootView, id);
      // If both the agency and contact center views were absent, the method stops here, so the
      // message names only the agency id.
      if (orderFlightTicketReceiptAcListHeaderTextAgency == null) {
        break missingId;
      }

      id = R.id.order_flight_ticket_receipt_ac_list_header_text_agency_iata;
      TextView orderFlightTicketReceiptAcListHeaderTextAgencyIata = ViewBindings.findChildViewById(rootView, id);
      if (orderFlightTicketReceiptAcListHeaderTextAgencyIata == null) {
        break missingId;
      }

      id = R.id.order_flight_ticket_receipt_ac_list_header_text_contact_center;
      TextView orderFlightTicketReceiptAcListHeaderTextContactCenter = ViewBindings.findChildViewById(rootView, id);
      if (orderFlightTicketReceiptAcListHeaderTextContactCenter == null) {
        break missingId;
      }

      // Reached only once all three children were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new OrderFlightTicketReceiptAcListHeaderBinding((LinearLayout) rootView,
          orderFlightTicketReceiptAcListHeaderTextAgency, orderFlightTicketReceiptAcListHeaderTextAgencyIata,
          orderFlightTicketReceiptAcListHeaderTextContactCenter);
    }
    // getResourceName turns the failing integer id into its full package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
