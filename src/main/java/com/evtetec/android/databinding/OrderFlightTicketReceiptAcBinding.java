/*
 * Inflates or wraps the order_flight_ticket_receipt_ac layout, a LinearLayout root with a ListView
 * and a PseudoToolBar, and keeps typed references to the root and both children. Its inflate
 * overloads and bind follow one path: inflate the layout, optionally add it to a parent, then look
 * up the two children by ID and build the binding only if both exist.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;

public final class OrderFlightTicketReceiptAcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView orderFlightTicketReceiptAcList;

  @NonNull
  public final PseudoToolBar orderFlightTicketReceiptAcToolbar;

  private OrderFlightTicketReceiptAcBinding(@NonNull LinearLayout rootView,
      @NonNull ListView orderFlightTicketReceiptAcList,
      @NonNull PseudoToolBar orderFlightTicketReceiptAcToolbar) {
    this.rootView = rootView;
    this.orderFlightTicketReceiptAcList = orderFlightTicketReceiptAcList;
    this.orderFlightTicketReceiptAcToolbar = orderFlightTicketReceiptAcToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFlightTicketReceiptAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFlightTicketReceiptAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root because attachToRoot is false; the parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.order_flight_ticket_receipt_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFlightTicketReceiptAcBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first; if the list is missing, the block exits with id naming
    // order_flight_ticket_receipt_ac_list and the toolbar is never looked up.
    missingId: {
      id = R.id.order_flight_ticket_receipt_ac_list;
      ListView orderFlightTicketReceiptAcList = ViewBindings.findChildViewById(rootView, id);
      if (orderFlightTicketReceiptAcList == null) {
        break missingId;
      }

      id = R.id.order_flight_ticket_receipt_ac_toolbar;
      PseudoToolBar orderFlightTicketReceiptAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (orderFlightTicketReceiptAcToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new OrderFlightTicketReceiptAcBinding((LinearLayout) rootView,
          orderFlightTicketReceiptAcList, orderFlightTicketReceiptAcToolbar);
    }
    // Converts the int ID to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
