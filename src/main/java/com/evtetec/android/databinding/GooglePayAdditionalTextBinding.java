/*
 * Wraps the google_pay_additional_text layout, whose root LinearLayout is the only view kept. No
 * children are looked up, so bind just checks and casts the root.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.android.R;

public final class GooglePayAdditionalTextBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  private GooglePayAdditionalTextBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GooglePayAdditionalTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GooglePayAdditionalTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true calls addView and so needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.google_pay_additional_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GooglePayAdditionalTextBinding bind(@NonNull View rootView) {
    // With no lookups to fail, a null root is rejected explicitly; a root that is not a
    // LinearLayout then fails on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GooglePayAdditionalTextBinding((LinearLayout) rootView);
  }
}
