/*
 * Binds a hotel passenger list item: a LinearLayout root holding one check box found by id.
 * Callers inflate the layout or bind an existing root. bind throws with the id's resource name if
 * the check box is absent.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

/**
 * A view Binding object can inflate ViewBinding and have a hard reference to the views it holds.
 */
@SuppressWarnings("ALL")
public final class PassengerBuyHotelListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The check box inside the root. It is never null, because bind refuses to build the binding
   * without it.
   */
  @NonNull
  public final CheckBox passengerBuyHotelListItemCheckbox;

  private PassengerBuyHotelListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox passengerBuyHotelListItemCheckbox) {
    this.rootView = rootView;
    this.passengerBuyHotelListItemCheckbox = passengerBuyHotelListItemCheckbox;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerBuyHotelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerBuyHotelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done by addView below when requested, which
    // throws if parent is null.
    View root = inflater.inflate(R.layout.passenger_buy_hotel_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerBuyHotelListItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, leaving this block early can only mean the check box was not found,
    // and id names it for the message.
    missingId: {
      id = R.id.passenger_buy_hotel_list_item_checkbox;
      CheckBox passengerBuyHotelListItemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (passengerBuyHotelListItemCheckbox == null) {
        break missingId;
      }

      return new PassengerBuyHotelListItemBinding((LinearLayout) rootView,
          passengerBuyHotelListItemCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
