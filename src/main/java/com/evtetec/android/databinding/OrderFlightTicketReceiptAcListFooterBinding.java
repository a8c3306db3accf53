/*
 * Wraps the receipt footer layout, whose root view is itself a Button, so the binding holds only
 * that root and looks up no children. Both inflate overloads end in bind, which checks for null
 * and casts the root.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.android.R;

public final class OrderFlightTicketReceiptAcListFooterBinding implements ViewBinding {
  private final Button rootView;

  private OrderFlightTicketReceiptAcListFooterBinding(Button rootView) {
    this.rootView = rootView;
  }

  @Override
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFlightTicketReceiptAcListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFlightTicketReceiptAcListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens below, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.order_flight_ticket_receipt_ac_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFlightTicketReceiptAcListFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a Button.
    return new OrderFlightTicketReceiptAcListFooterBinding((Button) rootView);
  }
}
