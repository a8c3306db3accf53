/*
 * Keeps typed references to one passenger_list_item row: its gender icon and its birth-date,
 * current-document and full-name text views. The inflate overloads build the row and pass its root
 * to bind. bind treats the LinearLayout root itself as the container, then resolves the four
 * children in order. It throws a NullPointerException naming the first id it cannot find.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class PassengerListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes the root itself as the container
   * instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout passengerListItemContainer;

  @NonNull
  public final ImageView passengerListItemIconGender;

  @NonNull
  public final TextView passengerListItemTextBirthDate;

  @NonNull
  public final TextView passengerListItemTextCurrentDocument;

  @NonNull
  public final TextView passengerListItemTextFullName;

  /**
   * Reached only from bind, after all four child lookups have returned non-null views.
   */
  private PassengerListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout passengerListItemContainer,
      @NonNull ImageView passengerListItemIconGender,
      @NonNull TextView passengerListItemTextBirthDate,
      @NonNull TextView passengerListItemTextCurrentDocument,
      @NonNull TextView passengerListItemTextFullName) {
    this.rootView = rootView;
    this.passengerListItemContainer = passengerListItemContainer;
    this.passengerListItemIconGender = passengerListItemIconGender;
    this.passengerListItemTextBirthDate = passengerListItemTextBirthDate;
    this.passengerListItemTextCurrentDocument = passengerListItemTextCurrentDocument;
    this.passengerListItemTextFullName = passengerListItemTextFullName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is returned detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false for attachToRoot lets the row's root layout attributes be turned
    // into params for parent without adding the row yet.
    View root = inflater.inflate(R.layout.passenger_list_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    LinearLayout passengerListItemContainer = (LinearLayout) rootView;
    int id;
    // The container cast above runs before any lookup, so a root that is not a LinearLayout throws
    // a ClassCastException before any id is checked.
    missingId: {
      id = R.id.passenger_list_item_icon_gender;
      ImageView passengerListItemIconGender = ViewBindings.findChildViewById(rootView, id);
      if (passengerListItemIconGender == null) {
        break missingId;
      }

      id = R.id.passenger_list_item_text_birth_date;
      TextView passengerListItemTextBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (passengerListItemTextBirthDate == null) {
        break missingId;
      }

      id = R.id.passenger_list_item_text_current_document;
      TextView passengerListItemTextCurrentDocument = ViewBindings.findChildViewById(rootView, id);
      if (passengerListItemTextCurrentDocument == null) {
        break missingId;
      }

      id = R.id.passenger_list_item_text_full_name;
      TextView passengerListItemTextFullName = ViewBindings.findChildViewById(rootView, id);
      if (passengerListItemTextFullName == null) {
        break missingId;
      }

      // rootView is cast a second time here, so rootView and the container end up as the same
      // reference.
      return new PassengerListItemBinding((LinearLayout) rootView, passengerListItemContainer,
          passengerListItemIconGender, passengerListItemTextBirthDate,
          passengerListItemTextCurrentDocument, passengerListItemTextFullName);
    }
    // Reached only through a break out of the labelled block, with id holding the lookup that
    // failed. Its resource name is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
