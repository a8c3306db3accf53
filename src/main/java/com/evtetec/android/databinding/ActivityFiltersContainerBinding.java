/*
 * Wraps the activity_filters_container layout, whose only bound view is the root FrameLayout
 * itself. That view is exposed both by getRoot and as screenContainer. No child lookup happens, so
 * bind never fails over a missing id. It only rejects a null root and requires the root to be a
 * FrameLayout.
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

public final class ActivityFiltersContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout screenContainer;

  private ActivityFiltersContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout screenContainer) {
    this.rootView = rootView;
    this.screenContainer = screenContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFiltersContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFiltersContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the returned view is the FrameLayout root. parent
    // supplies only layout params.
    View root = inflater.inflate(R.layout.activity_filters_container, parent, false);
    // With attachToParent true, parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFiltersContainerBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument. Without this check, casting null
    // succeeds in Java and would build a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout screenContainer = (FrameLayout) rootView;

    return new ActivityFiltersContainerBinding((FrameLayout) rootView, screenContainer);
  }
}
