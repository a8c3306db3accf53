/*
 * Binds the toolbar spinner layout, a FrameLayout root holding one Spinner. The inflate overloads
 * create the view and pass it to bind. bind finds the Spinner among the root's descendants and
 * builds an immutable holder, or throws with the missing id's name.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class PseudoToolbarViewSpinnerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Spinner pseudoToolbarViewSpinner;

  private PseudoToolbarViewSpinnerBinding(@NonNull FrameLayout rootView,
      @NonNull Spinner pseudoToolbarViewSpinner) {
    this.rootView = rootView;
    this.pseudoToolbarViewSpinner = pseudoToolbarViewSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PseudoToolbarViewSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PseudoToolbarViewSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, since attaching happens below by addView. Passing
    // true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.pseudo_toolbar_view_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PseudoToolbarViewSpinnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the constructor and reaches the throw with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.pseudo_toolbar_view_spinner;
      // The lookup searches only the root's descendants, so the Spinner cannot be the root view
      // itself.
      Spinner pseudoToolbarViewSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pseudoToolbarViewSpinner == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new PseudoToolbarViewSpinnerBinding((FrameLayout) rootView, pseudoToolbarViewSpinner);
    }
    // Produces a name such as <package>:id/pseudo_toolbar_view_spinner for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
