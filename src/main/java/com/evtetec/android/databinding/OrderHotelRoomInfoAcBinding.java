/*
 * Binds the room info screen layout to typed fields. Both inflate overloads produce a root, either
 * detached or added to the parent, and pass it to bind. bind checks four required children, three
 * TextViews and the toolbar, in the order written. Only when all four are present does the private
 * constructor run, so the object never exists with a missing view, and getRoot returns the same
 * root object bind received.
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
import com.evtetec.android.common.views.PseudoToolBar;

public final class OrderHotelRoomInfoAcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderHotelRoomInfoAcTextDateDuration;

  @NonNull
  public final TextView orderHotelRoomInfoAcTextInfo;

  @NonNull
  public final TextView orderHotelRoomInfoAcTextRoom;

  /**
   * Declared as PseudoToolBar, so bind accepts only a view assignable to that type under the
   * toolbar id.
   */
  @NonNull
  public final PseudoToolBar orderHotelRoomInfoAcToolbar;

  private OrderHotelRoomInfoAcBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderHotelRoomInfoAcTextDateDuration,
      @NonNull TextView orderHotelRoomInfoAcTextInfo,
      @NonNull TextView orderHotelRoomInfoAcTextRoom,
      @NonNull PseudoToolBar orderHotelRoomInfoAcToolbar) {
    this.rootView = rootView;
    this.orderHotelRoomInfoAcTextDateDuration = orderHotelRoomInfoAcTextDateDuration;
    this.orderHotelRoomInfoAcTextInfo = orderHotelRoomInfoAcTextInfo;
    this.orderHotelRoomInfoAcTextRoom = orderHotelRoomInfoAcTextRoom;
    this.orderHotelRoomInfoAcToolbar = orderHotelRoomInfoAcToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHotelRoomInfoAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHotelRoomInfoAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent while passing false keeps the root out of the hierarchy until
    // addView, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.order_hotel_room_info_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHotelRoomInfoAcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The date duration text is checked first, so when several ids are absent the exception
      // names this one. Reordering these blocks changes which id is reported, not whether binding
      // fails.
      id = R.id.order_hotel_room_info_ac_text_date_duration;
      TextView orderHotelRoomInfoAcTextDateDuration = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelRoomInfoAcTextDateDuration == null) {
        break missingId;
      }

      id = R.id.order_hotel_room_info_ac_text_info;
      TextView orderHotelRoomInfoAcTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelRoomInfoAcTextInfo == null) {
        break missingId;
      }

      id = R.id.order_hotel_room_info_ac_text_room;
      TextView orderHotelRoomInfoAcTextRoom = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelRoomInfoAcTextRoom == null) {
        break missingId;
      }

      id = R.id.order_hotel_room_info_ac_toolbar;
      PseudoToolBar orderHotelRoomInfoAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelRoomInfoAcToolbar == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null; the LinearLayout cast requires the
      // layout's root element to be of that type.
      return new OrderHotelRoomInfoAcBinding((LinearLayout) rootView,
          orderHotelRoomInfoAcTextDateDuration, orderHotelRoomInfoAcTextInfo,
          orderHotelRoomInfoAcTextRoom, orderHotelRoomInfoAcToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding; the message carries the name
    // resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
