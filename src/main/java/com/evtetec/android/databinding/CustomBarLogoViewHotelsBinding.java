/*
 * Wraps the custom_bar_logo_view_hotels layout, whose only bound view is the LinearLayout root;
 * there are no child fields and no ID lookups. The inflate overloads build the tree and bind
 * checks and casts the root.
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

public final class CustomBarLogoViewHotelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CustomBarLogoViewHotelsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBarLogoViewHotelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBarLogoViewHotelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent, because the inflater is never asked to
    // attach.
    View root = inflater.inflate(R.layout.custom_bar_logo_view_hotels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBarLogoViewHotelsBinding bind(@NonNull View rootView) {
    // The only validation bind performs: a null root throws with the message rootView, since there
    // are no child IDs to check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new CustomBarLogoViewHotelsBinding((LinearLayout) rootView);
  }
}
