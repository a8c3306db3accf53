/*
 * Wraps the custom_bar_logo_view_avia layout, where the only bound view is the LinearLayout root,
 * so no child IDs are looked up. inflate creates the tree and bind simply checks and casts the
 * root.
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

public final class CustomBarLogoViewAviaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CustomBarLogoViewAviaBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBarLogoViewAviaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBarLogoViewAviaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater only uses it for layout params; attaching happens by hand after
    // inflation.
    View root = inflater.inflate(R.layout.custom_bar_logo_view_avia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBarLogoViewAviaBinding bind(@NonNull View rootView) {
    // With no children to find, there is no missing-ID path; a null root fails here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view that is not a LinearLayout fails this cast with ClassCastException.
    return new CustomBarLogoViewAviaBinding((LinearLayout) rootView);
  }
}
