/*
 * Binds the passenger_passport_list_item layout, a LinearLayout row with two TextViews for birth
 * date and passport number. The inflate overloads produce a view tree, optionally add it to the
 * given parent, and pass it to bind. bind resolves the two ids in order. It either returns a
 * holder whose fields reference views in that tree or throws a NullPointerException naming the
 * first id not found.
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

public final class PassengerPassportListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView passengerPassportListItemTextBirthDate;

  @NonNull
  public final TextView passengerPassportListItemTextPassportNumber;

  private PassengerPassportListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView passengerPassportListItemTextBirthDate,
      @NonNull TextView passengerPassportListItemTextPassportNumber) {
    this.rootView = rootView;
    this.passengerPassportListItemTextBirthDate = passengerPassportListItemTextBirthDate;
    this.passengerPassportListItemTextPassportNumber = passengerPassportListItemTextPassportNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerPassportListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerPassportListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up layout params. If
    // attachToParent is true and parent is null, the addView call below throws.
    View root = inflater.inflate(R.layout.passenger_passport_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerPassportListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.passenger_passport_list_item_text_birth_date;
      TextView passengerPassportListItemTextBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (passengerPassportListItemTextBirthDate == null) {
        break missingId;
      }

      // Reached only once the birth date view has been found; if this lookup fails, id now names
      // the passport number view for the error message.
      id = R.id.passenger_passport_list_item_text_passport_number;
      TextView passengerPassportListItemTextPassportNumber = ViewBindings.findChildViewById(rootView, id);
      if (passengerPassportListItemTextPassportNumber == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new PassengerPassportListItemBinding((LinearLayout) rootView,
          passengerPassportListItemTextBirthDate, passengerPassportListItemTextPassportNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
