/*
 * Binds the progress_button layout, rooted at a FrameLayout, to four final fields: an image, a
 * text and two progress bars. inflate builds the tree and hands it to bind, which looks up each id
 * in order and either returns an instance with every field set or throws naming the first missing
 * id.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class ProgressButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCompleteLoading;

  @NonNull
  public final TextView nameText;

  /**
   * Two separate ProgressBar fields come from the ids progress_bar1 and progressLoader; both must
   * exist in the layout or bind throws.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressLoader;

  private ProgressButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCompleteLoading, @NonNull TextView nameText,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressLoader) {
    this.rootView = rootView;
    this.ivCompleteLoading = ivCompleteLoading;
    this.nameText = nameText;
    this.progressBar1 = progressBar1;
    this.progressLoader = progressLoader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the FrameLayout itself; addView below attaches it only
    // when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.progress_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break leaves id on the missing view. Example: when
    // nameText is absent, id equals R.id.nameText and the two progress bar lookups never run.
    missingId: {
      id = R.id.ivCompleteLoading;
      ImageView ivCompleteLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleteLoading == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.progress_bar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressLoader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a FrameLayout.
      return new ProgressButtonBinding((FrameLayout) rootView, ivCompleteLoading, nameText,
          progressBar1, progressLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
