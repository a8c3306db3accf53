/*
 * Binds the hotel list cancel-button layout: a LinearLayout root wrapping one required Button.
 * inflate builds the tree and hands it to bind. bind finds the button by id and returns a binding
 * exposing it, or throws a NullPointerException that names the missing id.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class OrderHotelAcListItemCancelButtonBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button orderHotelAcListItemCancelButton;

  private OrderHotelAcListItemCancelButtonBinding(LinearLayout rootView,
      Button orderHotelAcListItemCancelButton) {
    this.rootView = rootView;
    this.orderHotelAcListItemCancelButton = orderHotelAcListItemCancelButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHotelAcListItemCancelButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHotelAcListItemCancelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent passed in only shapes layout params. attachToParent true with a null parent
    // throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.order_hotel_ac_list_item_cancel_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHotelAcListItemCancelButtonBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.order_hotel_ac_list_item_cancel_button;
      // Since the button is the only required child, this single lookup decides between returning
      // a binding and throwing.
      Button orderHotelAcListItemCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelAcListItemCancelButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new OrderHotelAcListItemCancelButtonBinding((LinearLayout) rootView,
          orderHotelAcListItemCancelButton);
    }
    // Reached only by the break above, so id is always the button's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
