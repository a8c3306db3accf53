/*
 * Connects the inflated pay button list item to typed Java references. inflate builds the view
 * tree from the layout, bind looks up the one required Button under the root, and the private
 * constructor stores both. Either inflate route ends in bind, so a missing button surfaces as an
 * exception at creation, never as a null field later.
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

public final class OrderHotelAcListItemPayButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button orderHotelAcListItemPayButton;

  private OrderHotelAcListItemPayButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button orderHotelAcListItemPayButton) {
    this.rootView = rootView;
    this.orderHotelAcListItemPayButton = orderHotelAcListItemPayButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHotelAcListItemPayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHotelAcListItemPayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can take layout params from it, and attaching is
    // left to the next step. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.order_hotel_ac_list_item_pay_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHotelAcListItemPayButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.order_hotel_ac_list_item_pay_button;
      Button orderHotelAcListItemPayButton = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelAcListItemPayButton == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new OrderHotelAcListItemPayButtonBinding((LinearLayout) rootView,
          orderHotelAcListItemPayButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
