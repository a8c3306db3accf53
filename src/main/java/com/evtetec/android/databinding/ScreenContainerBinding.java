/*
 * Binds the screen container layout, a ConstraintLayout root holding a FrameLayout. The inflate
 * overloads inflate the layout and pass its root to bind. bind finds the FrameLayout below the
 * root by id and builds an immutable holder exposing it, or throws NullPointerException naming the
 * missing id.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class ScreenContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout screenContainer;

  private ScreenContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout screenContainer) {
    this.rootView = rootView;
    this.screenContainer = screenContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching returns this layout's root with parent
    // layout params. Attachment happens only through the addView below, and a true flag with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.screen_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out skips the constructor and carries the failing id to the throw.
    missingId: {
      id = R.id.screen_container;
      // Only descendants of the root are searched, so the FrameLayout must sit inside the
      // ConstraintLayout.
      FrameLayout screenContainer = ViewBindings.findChildViewById(rootView, id);
      if (screenContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ScreenContainerBinding((ConstraintLayout) rootView, screenContainer);
    }
    // For example, a missing container gives "Missing required view with ID:
    // <package>:id/screen_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
