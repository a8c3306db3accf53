/*
 * Binds the hotel guest row layout: a RelativeLayout root with a required TicketBackgroundView and
 * a required name TextView. Both inflate overloads end in bind. bind finds the background and then
 * the name, and returns a binding that exposes both. If either is absent it throws a
 * NullPointerException naming the first missing id.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.TicketBackgroundView;

public final class OrderHotelAcListItemGuestBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TicketBackgroundView orderHotelAcListItemGuestBackground;

  public final TextView orderHotelAcListItemGuestTextName;

  private OrderHotelAcListItemGuestBinding(RelativeLayout rootView,
      TicketBackgroundView orderHotelAcListItemGuestBackground,
      TextView orderHotelAcListItemGuestTextName) {
    this.rootView = rootView;
    this.orderHotelAcListItemGuestBackground = orderHotelAcListItemGuestBackground;
    this.orderHotelAcListItemGuestTextName = orderHotelAcListItemGuestTextName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHotelAcListItemGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: no container params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHotelAcListItemGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment is done below, so attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.order_hotel_ac_list_item_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHotelAcListItemGuestBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.order_hotel_ac_list_item_guest_background;
      // A view of another type under this id fails on assignment with ClassCastException, not with
      // the missing-view exception.
      TicketBackgroundView orderHotelAcListItemGuestBackground = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelAcListItemGuestBackground == null) {
        break missingId;
      }

      // Looked up only after the background was found, so with both views absent the message names
      // the background id.
      id = R.id.order_hotel_ac_list_item_guest_text_name;
      TextView orderHotelAcListItemGuestTextName = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelAcListItemGuestTextName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new OrderHotelAcListItemGuestBinding((RelativeLayout) rootView,
          orderHotelAcListItemGuestBackground, orderHotelAcListItemGuestTextName);
    }
    // id is whichever of the two lookups returned null. Its resource name makes the failing view
    // identifiable in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
