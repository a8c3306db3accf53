/*
 * Binds the loading dialog layout, a ConstraintLayout root containing a message TextView and a
 * ProgressBar. inflate creates the tree from layout_loading_dialog and calls bind. bind requires
 * both children and returns them as public fields alongside the root.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class LayoutLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loadingTextView;

  @NonNull
  public final ProgressBar progressLoading;

  private LayoutLoadingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loadingTextView, @NonNull ProgressBar progressLoading) {
    this.rootView = rootView;
    this.loadingTextView = loadingTextView;
    this.progressLoading = progressLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading_dialog, parent, false);
    if (attachToParent) {
      // The single-argument inflate passes a null parent with false, so this branch is never taken
      // through that overload.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingDialogBinding bind(@NonNull View rootView) {
    // `id` holds the first required child that is not found.
    int id;
    // loadingTextView is checked first, then progressLoading. If only the ProgressBar is absent,
    // id is R.id.progressLoading when the block is left, and that ID names the error.
    missingId: {
      id = R.id.loadingTextView;
      TextView loadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextView == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutLoadingDialogBinding((ConstraintLayout) rootView, loadingTextView,
          progressLoading);
    }
    // This runs only after a break and turns id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
