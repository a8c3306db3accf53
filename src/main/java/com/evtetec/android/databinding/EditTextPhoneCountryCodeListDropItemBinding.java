/*
 * Wraps the edit_text_phone_country_code_list_drop_item layout, whose root is itself a TextView.
 * The binding has no child fields, and bind only checks the view and casts it.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.android.R;

public final class EditTextPhoneCountryCodeListDropItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private EditTextPhoneCountryCodeListDropItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextPhoneCountryCodeListDropItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextPhoneCountryCodeListDropItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_text_phone_country_code_list_drop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextPhoneCountryCodeListDropItemBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check. A null root fails here, naming the parameter,
    // instead of being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView, or the cast throws ClassCastException.
    return new EditTextPhoneCountryCodeListDropItemBinding((TextView) rootView);
  }
}
