/*
 * Gives typed access to the edittext_city_item layout: a FrameLayout root with two text views, one
 * for city and country and one for the city code. The inflate overloads create the tree and pass
 * it to bind. bind resolves the city-and-country view first and the code view second, throwing on
 * the first one missing and otherwise returning a binding that holds both with the root.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class EdittextCityItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView edittextCityItemTextCityAndCountry;

  @NonNull
  public final TextView edittextCityItemTextCityCode;

  private EdittextCityItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView edittextCityItemTextCityAndCountry,
      @NonNull TextView edittextCityItemTextCityCode) {
    this.rootView = rootView;
    this.edittextCityItemTextCityAndCountry = edittextCityItemTextCityAndCountry;
    this.edittextCityItemTextCityCode = edittextCityItemTextCityCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdittextCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdittextCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. It must be non-null when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.edittext_city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdittextCityItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in the order the error reporting depends on. If both text views are missing,
    // only edittext_city_item_text_city_and_country is named.
    missingId: {
      id = R.id.edittext_city_item_text_city_and_country;
      TextView edittextCityItemTextCityAndCountry = ViewBindings.findChildViewById(rootView, id);
      if (edittextCityItemTextCityAndCountry == null) {
        break missingId;
      }

      id = R.id.edittext_city_item_text_city_code;
      TextView edittextCityItemTextCityCode = ViewBindings.findChildViewById(rootView, id);
      if (edittextCityItemTextCityCode == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new EdittextCityItemBinding((FrameLayout) rootView, edittextCityItemTextCityAndCountry,
          edittextCityItemTextCityCode);
    }
    // getResourceName turns the failed int id back into its resource name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
