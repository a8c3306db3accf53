/*
 * Gives typed access to the dialog_bottom_ff_info layout: a ConstraintLayout root holding a
 * LinearLayout container and a TextView title. inflate builds the tree and passes it to bind. bind
 * finds the container and then the title, returning a binding only when both exist and otherwise
 * throwing with the missing id's resource name.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class DialogBottomFfInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, so its ViewGroup methods such as addView are usable without a cast.
   */
  @NonNull
  public final LinearLayout descriptionTvContainer;

  @NonNull
  public final TextView title;

  private DialogBottomFfInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout descriptionTvContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.descriptionTvContainer = descriptionTvContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomFfInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomFfInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the check below, which needs a non-null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.dialog_bottom_ff_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomFfInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      LinearLayout descriptionTvContainer = ViewBindings.findChildViewById(rootView, R.id.descriptionTvContainer);
      if (descriptionTvContainer == null) {
        id = R.id.descriptionTvContainer;
        break missingId;
      }
      // Only reached when the container exists, so a miss here always reports title.
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogBottomFfInfoBinding((ConstraintLayout) rootView, descriptionTvContainer,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
