/*
 * Binds one row of the flight ticket receipt list: a LinearLayout root with a divider and four
 * TextViews arranged as title/value and sub-title/sub-value pairs. inflate creates the view tree
 * and passes it to bind. bind checks the five children in a fixed order and throws, naming the
 * resource, at the first one missing. All five are required, so a layout variant that leaves out,
 * say, the sub rows cannot be bound by this class.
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

public final class OrderFlightTicketReceiptAcListItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so any view type can serve as the divider in the layout.
   */
  public final View orderFlightTicketReceiptAcListItemBottomDivider;

  public final TextView orderFlightTicketReceiptAcListItemSubTitle;

  public final TextView orderFlightTicketReceiptAcListItemSubValue;

  public final TextView orderFlightTicketReceiptAcListItemTitle;

  public final TextView orderFlightTicketReceiptAcListItemValue;

  private OrderFlightTicketReceiptAcListItemBinding(LinearLayout rootView,
      View orderFlightTicketReceiptAcListItemBottomDivider,
      TextView orderFlightTicketReceiptAcListItemSubTitle,
      TextView orderFlightTicketReceiptAcListItemSubValue, TextView orderFlightTicketReceiptAcListItemTitle,
      TextView orderFlightTicketReceiptAcListItemValue) {
    this.rootView = rootView;
    this.orderFlightTicketReceiptAcListItemBottomDivider = orderFlightTicketReceiptAcListItemBottomDivider;
    this.orderFlightTicketReceiptAcListItemSubTitle = orderFlightTicketReceiptAcListItemSubTitle;
    this.orderFlightTicketReceiptAcListItemSubValue = orderFlightTicketReceiptAcListItemSubValue;
    this.orderFlightTicketReceiptAcListItemTitle = orderFlightTicketReceiptAcListItemTitle;
    this.orderFlightTicketReceiptAcListItemValue = orderFlightTicketReceiptAcListItemValue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFlightTicketReceiptAcListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a standalone view with no container params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFlightTicketReceiptAcListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the next step, and asking
    // to attach with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.order_flight_ticket_receipt_ac_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFlightTicketReceiptAcListItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order decides which id is reported: the divider is checked first, then the sub
      // title, sub value, title and value.
      id = R.id.order_flight_ticket_receipt_ac_list_item_bottom_divider;
      View orderFlightTicketReceiptAcListItemBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderFlightTicketReceiptAcListItemBottomDivider == null) {
        break missingId;
      }

      id = R.id.order_flight_ticket_receipt_ac_list_item_sub_title;
      // The generic lookup result is checked against TextView on assignment, so a view of another
      // type under this id throws ClassCastException rather than returning null.
      TextView orderFlightTicketReceiptAcListItemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderFlightTicketReceiptAcListItemSubTitle == null) {
        break missingId;
      }

      id = R.id.order_flight_ticket_receipt_ac_list_item_sub_value;
      TextView orderFlightTicketReceiptAcListItemSubValue = ViewBindings.findChildViewById(rootView, id);
      if (orderFlightTicketReceiptAcListItemSubValue == null) {
        break missingId;
      }

      id = R.id.order_flight_ticket_receipt_ac_list_item_title;
      TextView orderFlightTicketReceiptAcListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderFlightTicketReceiptAcListItemTitle == null) {
        break missingId;
      }

      id = R.id.order_flight_ticket_receipt_ac_list_item_value;
      TextView orderFlightTicketReceiptAcListItemValue = ViewBindings.findChildViewById(rootView, id);
      if (orderFlightTicketReceiptAcListItemValue == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root type changes.
      return new OrderFlightTicketReceiptAcListItemBinding((LinearLayout) rootView,
          orderFlightTicketReceiptAcListItemBottomDivider, orderFlightTicketReceiptAcListItemSubTitle,
          orderFlightTicketReceiptAcListItemSubValue, orderFlightTicketReceiptAcListItemTitle,
          orderFlightTicketReceiptAcListItemValue);
    }
    // id holds the first id whose lookup returned null. For example, with only the value view
    // missing, the message ends in the value id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
