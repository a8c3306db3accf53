/*
 * Binds the hotel list cancellation layout: a LinearLayout root containing one required TextView.
 * Both inflate overloads funnel into bind. bind looks the text view up by id and either returns a
 * binding exposing it or throws a NullPointerException naming the missing resource.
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

public final class OrderHotelAcListItemCancellationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView orderHotelAcListItemCancellationText;

  private OrderHotelAcListItemCancellationBinding(LinearLayout rootView,
      TextView orderHotelAcListItemCancellationText) {
    this.rootView = rootView;
    this.orderHotelAcListItemCancellationText = orderHotelAcListItemCancellationText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHotelAcListItemCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHotelAcListItemCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. Attachment is done below, and attachToParent true with
    // a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.order_hotel_ac_list_item_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHotelAcListItemCancellationBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.order_hotel_ac_list_item_cancellation_text;
      // A view of another type under this id fails with ClassCastException on assignment instead
      // of the missing-view exception.
      TextView orderHotelAcListItemCancellationText = ViewBindings.findChildViewById(rootView, id);
      if (orderHotelAcListItemCancellationText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new OrderHotelAcListItemCancellationBinding((LinearLayout) rootView,
          orderHotelAcListItemCancellationText);
    }
    // Only the break above leads here, so the message always names the cancellation text id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
