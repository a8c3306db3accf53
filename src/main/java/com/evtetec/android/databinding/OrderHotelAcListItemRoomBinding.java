/*
 * Binds the room list item layout. inflate creates the tree under an optional parent and hands it
 * to bind, which resolves four required children in a fixed order and only then calls the private
 * constructor. The instance keeps the RelativeLayout root and the four views as final fields, so
 * every field is non-null for as long as the binding is held. A layout that lacks any of the ids
 * fails in bind with the resource name of the first one not found.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.TicketBackgroundView;

public final class OrderHotelAcListItemRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TicketBackgroundView orderHotelAcListItemRoomBackground;

  @NonNull
  public final ImageView orderHotelAcListItemRoomImagePersonCount;

  @NonNull
  public final LinearLayout orderHotelAcListItemRoomLinear;

  @NonNull
  public final TextView orderHotelAcListItemRoomText;

  private OrderHotelAcListItemRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull TicketBackgroundView orderHotelAcListItemRoomBackground,
      @NonNull ImageView orderHotelAcListItemRoomImagePersonCount,
      @NonNull LinearLayout orderHotelAcListItemRoomLinear,
      @NonNull TextView orderHotelAcListItemRoomText) {
    this.rootView = rootView;
    this.orderHotelAcListItemRoomBackground = orderHotelAcListItemRoomBackground;
    this.orderHotelAcListItemRoomImagePersonCount = orderHotelAcListItemRoomImagePersonCount;
    this.orderHotelAcListItemRoomLinear = orderHotelAcListItemRoomLinear;
    this.orderHotelAcListItemRoomText = orderHotelAcListItemRoomText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHotelAcListItemRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHotelAcListItemRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below so the flag is honoured in one place; with
    // attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.order_hotel_ac_list_item_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHotelAcListItemRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.order_hotel_ac_list_item_room_background;
      // findChildViewById is generic, so the result is cast to TicketBackgroundView at this
      // assignment. A view of another class under this id throws ClassCastException rather than
      // returning null.
      TicketBackgroundView orderHotelAcListItemRoomBackground = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelAcListItemRoomBackground == null) {
        break missingId;
      }

      // Each lookup overwrites id before searching, so after a break id still names the failed
      // view. If the background is found but the person count image is not, the message names this
      // image id.
      id = R.id.order_hotel_ac_list_item_room_image_person_count;
      ImageView orderHotelAcListItemRoomImagePersonCount = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelAcListItemRoomImagePersonCount == null) {
        break missingId;
      }

      id = R.id.order_hotel_ac_list_item_room_linear;
      LinearLayout orderHotelAcListItemRoomLinear = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelAcListItemRoomLinear == null) {
        break missingId;
      }

      id = R.id.order_hotel_ac_list_item_room_text;
      TextView orderHotelAcListItemRoomText = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelAcListItemRoomText == null) {
        break missingId;
      }

      return new OrderHotelAcListItemRoomBinding((RelativeLayout) rootView,
          orderHotelAcListItemRoomBackground, orderHotelAcListItemRoomImagePersonCount,
          orderHotelAcListItemRoomLinear, orderHotelAcListItemRoomText);
    }
    // getResourceName turns the numeric id back into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
