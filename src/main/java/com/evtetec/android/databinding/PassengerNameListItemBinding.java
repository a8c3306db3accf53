/*
 * Keeps a typed reference to the single full-name text view of a passenger_name_list_item row,
 * whose root must be a LinearLayout. The inflate overloads build the row and pass it to bind. bind
 * looks up that one child and throws a NullPointerException naming its id if the child is absent.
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

public final class PassengerNameListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView passengerNameListItemFullName;

  private PassengerNameListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView passengerNameListItemFullName) {
    this.rootView = rootView;
    this.passengerNameListItemFullName = passengerNameListItemFullName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerNameListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerNameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it is attached below only when attachToParent is
    // true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.passenger_name_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerNameListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // With a single lookup, a break always leaves id at the full-name id, so that is the only name
    // the message can carry.
    missingId: {
      id = R.id.passenger_name_list_item_full_name;
      TextView passengerNameListItemFullName = ViewBindings.findChildViewById(rootView, id);
      if (passengerNameListItemFullName == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException for any root that is not a LinearLayout.
      return new PassengerNameListItemBinding((LinearLayout) rootView,
          passengerNameListItemFullName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
