/*
 * Binds the base_terms_fr layout: a FrameLayout root with a container FrameLayout, an EmptyView
 * and a second FrameLayout under the progress-bar ID. inflate produces the view tree and passes
 * its root to bind. bind looks up the three children in order and either builds the binding or
 * throws a NullPointerException naming the first absent ID.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EmptyView;

public final class BaseTermsFrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout baseTermsFrContainer;

  @NonNull
  public final EmptyView baseTermsFrEmptyView;

  /**
   * Declared as a FrameLayout, so the view under this ID must be a FrameLayout; another class
   * fails with ClassCastException during bind.
   */
  @NonNull
  public final FrameLayout baseTermsFrProgressBar;

  /**
   * Reached only from bind after all three lookups succeed, so every public field is non-null.
   */
  private BaseTermsFrBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout baseTermsFrContainer, @NonNull EmptyView baseTermsFrEmptyView,
      @NonNull FrameLayout baseTermsFrProgressBar) {
    this.rootView = rootView;
    this.baseTermsFrContainer = baseTermsFrContainer;
    this.baseTermsFrEmptyView = baseTermsFrEmptyView;
    this.baseTermsFrProgressBar = baseTermsFrProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTermsFrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTermsFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the FrameLayout root instead of the parent, while still using
    // the parent, if any, for layout parameters.
    View root = inflater.inflate(R.layout.base_terms_fr, parent, false);
    // Attaching is done explicitly, and requires a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTermsFrBinding bind(@NonNull View rootView) {
    // Carries the failing ID out of the labeled block for the error message.
    int id;
    // The three lookups run in order and stop at the first missing view. If only the progress bar
    // is missing, the first two lookups succeed and the message names base_terms_fr_progress_bar.
    missingId: {
      id = R.id.base_terms_fr_container;
      FrameLayout baseTermsFrContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseTermsFrContainer == null) {
        break missingId;
      }

      id = R.id.base_terms_fr_empty_view;
      EmptyView baseTermsFrEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (baseTermsFrEmptyView == null) {
        break missingId;
      }

      id = R.id.base_terms_fr_progress_bar;
      FrameLayout baseTermsFrProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (baseTermsFrProgressBar == null) {
        break missingId;
      }

      // The cast means bind accepts only a FrameLayout root and throws ClassCastException for any
      // other view.
      return new BaseTermsFrBinding((FrameLayout) rootView, baseTermsFrContainer,
          baseTermsFrEmptyView, baseTermsFrProgressBar);
    }
    // getResourceName gives the ID's full resource name, which identifies the missing view in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
