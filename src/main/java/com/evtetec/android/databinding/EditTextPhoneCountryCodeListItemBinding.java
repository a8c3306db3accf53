/*
 * Wraps the edit_text_phone_country_code_list_item layout, a LinearLayout root holding one
 * referenced TextView. The inflate overloads create the tree and pass it to bind. bind resolves
 * that text view by id, throws with its resource name if it is absent, and otherwise stores it
 * with the root.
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

public final class EditTextPhoneCountryCodeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editTextPhoneCountryCodeListItemText;

  private EditTextPhoneCountryCodeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editTextPhoneCountryCodeListItemText) {
    this.rootView = rootView;
    this.editTextPhoneCountryCodeListItemText = editTextPhoneCountryCodeListItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextPhoneCountryCodeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextPhoneCountryCodeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a non-null parent only sets layout params. Adding the view happens
    // only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.edit_text_phone_country_code_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextPhoneCountryCodeListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Only one view is looked up, so a failure always reports
    // edit_text_phone_country_code_list_item_text.
    missingId: {
      id = R.id.edit_text_phone_country_code_list_item_text;
      TextView editTextPhoneCountryCodeListItemText = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhoneCountryCodeListItemText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new EditTextPhoneCountryCodeListItemBinding((LinearLayout) rootView,
          editTextPhoneCountryCodeListItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
