/*
 * Binds the edittext_phone_view layout's phone input, country-code spinner and title text to
 * public final fields. inflate adds the layout's views straight into the caller's parent and then
 * hands that parent to bind, so the parent itself becomes the view returned by getRoot. bind looks
 * up the three children in a fixed order and either builds the binding or throws, naming the first
 * id it could not find.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EditTextFormatting;

public final class EdittextPhoneViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditTextFormatting editTextPhoneViewEditPhone;

  @NonNull
  public final Spinner editTextPhoneViewSpinnerCountryCode;

  @NonNull
  public final TextView editTextPhoneViewTextTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each of the three views
   * for null.
   */
  private EdittextPhoneViewBinding(@NonNull View rootView,
      @NonNull EditTextFormatting editTextPhoneViewEditPhone,
      @NonNull Spinner editTextPhoneViewSpinnerCountryCode,
      @NonNull TextView editTextPhoneViewTextTitle) {
    this.rootView = rootView;
    this.editTextPhoneViewEditPhone = editTextPhoneViewEditPhone;
    this.editTextPhoneViewSpinnerCountryCode = editTextPhoneViewSpinnerCountryCode;
    this.editTextPhoneViewTextTitle = editTextPhoneViewTextTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is mandatory because the layout's views become its children and parent then serves as
   * the binding root.
   */
  @NonNull
  public static EdittextPhoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attachToRoot flag, the inflater attaches the new views to
    // parent, so parent rather than the inflated view is what bind receives.
    inflater.inflate(R.layout.edittext_phone_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EdittextPhoneViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // A break leaves the block before the return and falls through to the throw below; only a full
    // set of views reaches the constructor.
    missingId: {
      id = R.id.edit_text_phone_view_edit_phone;
      EditTextFormatting editTextPhoneViewEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhoneViewEditPhone == null) {
        break missingId;
      }

      id = R.id.edit_text_phone_view_spinner_country_code;
      Spinner editTextPhoneViewSpinnerCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhoneViewSpinnerCountryCode == null) {
        break missingId;
      }

      id = R.id.edit_text_phone_view_text_title;
      TextView editTextPhoneViewTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhoneViewTextTitle == null) {
        break missingId;
      }

      return new EdittextPhoneViewBinding(rootView, editTextPhoneViewEditPhone,
          editTextPhoneViewSpinnerCountryCode, editTextPhoneViewTextTitle);
    }
    // getResourceName yields a package:type/entry string, e.g.
    // com.evtetec.android:id/edit_text_phone_view_text_title when the title is the first view
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
