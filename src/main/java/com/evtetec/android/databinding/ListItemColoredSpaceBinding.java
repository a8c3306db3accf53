/*
 * Wraps list_item_colored_space, a layout whose FrameLayout root has no bound children, so the
 * binding keeps only that root. Both inflate overloads lead to bind, which checks for null and
 * casts.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.android.R;

public final class ListItemColoredSpaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ListItemColoredSpaceBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemColoredSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemColoredSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root matching layout params; adding happens below
    // only on request.
    View root = inflater.inflate(R.layout.list_item_colored_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemColoredSpaceBinding bind(@NonNull View rootView) {
    // This check is needed because casting null does not throw, which would leave rootView null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a FrameLayout.
    return new ListItemColoredSpaceBinding((FrameLayout) rootView);
  }
}
