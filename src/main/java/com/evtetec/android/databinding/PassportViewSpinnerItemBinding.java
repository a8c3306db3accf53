/*
 * Wraps the passport_view_spinner_item layout, whose root is itself a TextView; inflate loads the
 * layout and bind wraps it without any child lookup.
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

public final class PassportViewSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same TextView object as rootView, because the view with this id is the layout root; this field
   * and getRoot give the one view.
   */
  @NonNull
  public final TextView passportViewSpinnerItemTextCountryName;

  private PassportViewSpinnerItemBinding(@NonNull TextView rootView,
      @NonNull TextView passportViewSpinnerItemTextCountryName) {
    this.rootView = rootView;
    this.passportViewSpinnerItemTextCountryName = passportViewSpinnerItemTextCountryName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportViewSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportViewSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.passport_view_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportViewSpinnerItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check both casts below would pass and the binding
    // would hold nulls in fields marked non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView passportViewSpinnerItemTextCountryName = (TextView) rootView;

    return new PassportViewSpinnerItemBinding((TextView) rootView,
        passportViewSpinnerItemTextCountryName);
  }
}
