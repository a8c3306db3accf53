/*
 * Keeps typed references to the first-name field, the last-name field and the toolbar of the
 * passenger_hotel_create_ac layout, whose root must be a LinearLayout. The inflate overloads build
 * the tree and pass its root to bind. bind resolves the three children in order, builds the
 * instance through the private constructor, and throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EditTextWithTitle;
import com.evtetec.android.common.views.PseudoToolBar;

public final class PassengerHotelCreateAcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithTitle passengerHotelCreateAcEditFirstName;

  @NonNull
  public final EditTextWithTitle passengerHotelCreateAcEditLastName;

  @NonNull
  public final PseudoToolBar passengerHotelCreateAcToolbar;

  /**
   * Only bind calls this, so every field is a view that bind has already found.
   */
  private PassengerHotelCreateAcBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithTitle passengerHotelCreateAcEditFirstName,
      @NonNull EditTextWithTitle passengerHotelCreateAcEditLastName,
      @NonNull PseudoToolBar passengerHotelCreateAcToolbar) {
    this.rootView = rootView;
    this.passengerHotelCreateAcEditFirstName = passengerHotelCreateAcEditFirstName;
    this.passengerHotelCreateAcEditLastName = passengerHotelCreateAcEditLastName;
    this.passengerHotelCreateAcToolbar = passengerHotelCreateAcToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerHotelCreateAcBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent-derived layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerHotelCreateAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so layout params can be generated; attaching is done separately below.
    View root = inflater.inflate(R.layout.passenger_hotel_create_ac, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerHotelCreateAcBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this block leaves id at the failed lookup. For example, if the last-name
    // field is absent, the toolbar is never searched for and the message names the last-name id.
    missingId: {
      id = R.id.passenger_hotel_create_ac_edit_first_name;
      EditTextWithTitle passengerHotelCreateAcEditFirstName = ViewBindings.findChildViewById(rootView, id);
      if (passengerHotelCreateAcEditFirstName == null) {
        break missingId;
      }

      id = R.id.passenger_hotel_create_ac_edit_last_name;
      EditTextWithTitle passengerHotelCreateAcEditLastName = ViewBindings.findChildViewById(rootView, id);
      if (passengerHotelCreateAcEditLastName == null) {
        break missingId;
      }

      id = R.id.passenger_hotel_create_ac_toolbar;
      PseudoToolBar passengerHotelCreateAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (passengerHotelCreateAcToolbar == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws a ClassCastException here.
      return new PassengerHotelCreateAcBinding((LinearLayout) rootView,
          passengerHotelCreateAcEditFirstName, passengerHotelCreateAcEditLastName,
          passengerHotelCreateAcToolbar);
    }
    // getResourceName converts the id into its full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
