/*
 * Binds the hotel stay-dates layout: a RelativeLayout root holding a TicketBackgroundView, a
 * LinearLayout and three TextViews for check-in, check-out and night count. inflate builds the
 * view tree and passes it to bind. bind resolves the five children by id in a fixed order and
 * stops at the first one missing, throwing with its resource name. Otherwise it returns a binding
 * whose public fields give direct access to every required child.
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
import com.evtetec.android.common.views.TicketBackgroundView;

public final class OrderHotelAcListItemDateOfStayBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Named after the id R.id.order_fr_list_item_hotel_date_of_stay_background, whose prefix differs
   * from the other four ids in this layout. Renaming the id in the layout would break the lookup
   * in bind.
   */
  public final TicketBackgroundView orderFrListItemHotelDateOfStayBackground;

  public final LinearLayout orderHotelAcListItemDateOfStayLinear;

  public final TextView orderHotelAcListItemDateOfStayTextCheckIn;

  public final TextView orderHotelAcListItemDateOfStayTextCheckOut;

  public final TextView orderHotelAcListItemDateOfStayTextNightCount;

  private OrderHotelAcListItemDateOfStayBinding(RelativeLayout rootView,
      TicketBackgroundView orderFrListItemHotelDateOfStayBackground,
      LinearLayout orderHotelAcListItemDateOfStayLinear,
      TextView orderHotelAcListItemDateOfStayTextCheckIn,
      TextView orderHotelAcListItemDateOfStayTextCheckOut,
      TextView orderHotelAcListItemDateOfStayTextNightCount) {
    this.rootView = rootView;
    this.orderFrListItemHotelDateOfStayBackground = orderFrListItemHotelDateOfStayBackground;
    this.orderHotelAcListItemDateOfStayLinear = orderHotelAcListItemDateOfStayLinear;
    this.orderHotelAcListItemDateOfStayTextCheckIn = orderHotelAcListItemDateOfStayTextCheckIn;
    this.orderHotelAcListItemDateOfStayTextCheckOut = orderHotelAcListItemDateOfStayTextCheckOut;
    this.orderHotelAcListItemDateOfStayTextNightCount = orderHotelAcListItemDateOfStayTextNightCount;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHotelAcListItemDateOfStayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHotelAcListItemDateOfStayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. attachToParent true with a null parent
    // throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.order_hotel_ac_list_item_date_of_stay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHotelAcListItemDateOfStayBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so a layout lacking both the background and the night-count view reports
      // the background's id.
      id = R.id.order_fr_list_item_hotel_date_of_stay_background;
      // The generic result is checked against TicketBackgroundView on assignment, so a different
      // view type under this id throws ClassCastException.
      TicketBackgroundView orderFrListItemHotelDateOfStayBackground = ViewBindings.findChildViewById(rootView, id);
      if (orderFrListItemHotelDateOfStayBackground == null) {
        break missingId;
      }

      id = R.id.order_hotel_ac_list_item_date_of_stay_linear;
      // Kept as a field alongside its TextView children, so callers can reach the container as a
      // whole as well as each text.
      LinearLayout orderHotelAcListItemDateOfStayLinear = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelAcListItemDateOfStayLinear == null) {
        break missingId;
      }

      id = R.id.order_hotel_ac_list_item_date_of_stay_text_check_in;
      TextView orderHotelAcListItemDateOfStayTextCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelAcListItemDateOfStayTextCheckIn == null) {
        break missingId;
      }

      id = R.id.order_hotel_ac_list_item_date_of_stay_text_check_out;
      TextView orderHotelAcListItemDateOfStayTextCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelAcListItemDateOfStayTextCheckOut == null) {
        break missingId;
      }

      // Checked last, so this view is only reported missing when the other four children were all
      // found.
      id = R.id.order_hotel_ac_list_item_date_of_stay_text_night_count;
      TextView orderHotelAcListItemDateOfStayTextNightCount = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelAcListItemDateOfStayTextNightCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new OrderHotelAcListItemDateOfStayBinding((RelativeLayout) rootView,
          orderFrListItemHotelDateOfStayBackground, orderHotelAcListItemDateOfStayLinear,
          orderHotelAcListItemDateOfStayTextCheckIn, orderHotelAcListItemDateOfStayTextCheckOut,
          orderHotelAcListItemDateOfStayTextNightCount);
    }
    // id is the first lookup that returned null, turned into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
