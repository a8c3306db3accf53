/*
 * Wraps the flights_order_ac_list_item_online_checkin_info layout in a holder object. Both inflate
 * overloads build the view tree and pass its root to bind, which looks up the one required
 * TextView by id and stores it beside the LinearLayout root.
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

public final class FlightsOrderAcListItemOnlineCheckinInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flightsOrderAcTextOnlineCheckIn;

  private FlightsOrderAcListItemOnlineCheckinInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView flightsOrderAcTextOnlineCheckIn) {
    this.rootView = rootView;
    this.flightsOrderAcTextOnlineCheckIn = flightsOrderAcTextOnlineCheckIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsOrderAcListItemOnlineCheckinInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsOrderAcListItemOnlineCheckinInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root instead of parent, so
    // bind receives the LinearLayout; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.flights_order_ac_list_item_online_checkin_info, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsOrderAcListItemOnlineCheckinInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flights_order_ac_text_online_check_in;
      TextView flightsOrderAcTextOnlineCheckIn = ViewBindings.findChildViewById(rootView, id);
      // A null result leaves the labeled block and skips the return, falling through to the throw
      // below.
      if (flightsOrderAcTextOnlineCheckIn == null) {
        break missingId;
      }

      return new FlightsOrderAcListItemOnlineCheckinInfoBinding((LinearLayout) rootView,
          flightsOrderAcTextOnlineCheckIn);
    }
    // Reached only through the break, so id still holds the failed lookup, giving a message such
    // as "Missing required view with ID:
    // com.evtetec.android:id/flights_order_ac_text_online_check_in".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
