/*
 * Keeps typed references to the middle-name input and the description text of the
 * passenger_middle_name_dialog layout, whose root must be a LinearLayout. The inflate overloads
 * build the tree and pass its root to bind. bind finds both children in order and builds the
 * instance, or throws a NullPointerException naming whichever id it did not find first.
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
import com.evtetec.android.common.views.EditTextWithTitle;

public final class PassengerMiddleNameDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithTitle passengerMiddleNameDialogEditTextMiddleName;

  @NonNull
  public final TextView passengerMiddleNameDialogTextDescription;

  /**
   * Only bind calls this, once both child lookups have succeeded.
   */
  private PassengerMiddleNameDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithTitle passengerMiddleNameDialogEditTextMiddleName,
      @NonNull TextView passengerMiddleNameDialogTextDescription) {
    this.rootView = rootView;
    this.passengerMiddleNameDialogEditTextMiddleName = passengerMiddleNameDialogEditTextMiddleName;
    this.passengerMiddleNameDialogTextDescription = passengerMiddleNameDialogTextDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerMiddleNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerMiddleNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; adding the view happens in the next step.
    View root = inflater.inflate(R.layout.passenger_middle_name_dialog, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerMiddleNameDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If the middle-name field is absent, the break fires before the description is searched for,
    // so the message names only the middle-name id.
    missingId: {
      id = R.id.passenger_middle_name_dialog_edit_text_middle_name;
      EditTextWithTitle passengerMiddleNameDialogEditTextMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (passengerMiddleNameDialogEditTextMiddleName == null) {
        break missingId;
      }

      id = R.id.passenger_middle_name_dialog_text_description;
      TextView passengerMiddleNameDialogTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (passengerMiddleNameDialogTextDescription == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, after both lookups
      // have passed.
      return new PassengerMiddleNameDialogBinding((LinearLayout) rootView,
          passengerMiddleNameDialogEditTextMiddleName, passengerMiddleNameDialogTextDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
