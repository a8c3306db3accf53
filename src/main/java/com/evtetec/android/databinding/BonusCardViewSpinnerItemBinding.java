/*
 * Gives typed access to the spinner item layout, whose root is a TextView: inflate builds it, and
 * bind stores that one view as both the root and the text field.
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

public final class BonusCardViewSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView passportViewSpinnerItemTextCountryName;

  private BonusCardViewSpinnerItemBinding(@NonNull TextView rootView,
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
  public static BonusCardViewSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusCardViewSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false applies its layout params yet returns the item root for
    // bind; addView attaches it afterwards and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bonus_card_view_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusCardViewSpinnerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made because the text field is the root itself, so a root that is not a
    // TextView fails with ClassCastException.
    TextView passportViewSpinnerItemTextCountryName = (TextView) rootView;

    return new BonusCardViewSpinnerItemBinding((TextView) rootView,
        passportViewSpinnerItemTextCountryName);
  }
}
