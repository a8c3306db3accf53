/*
 * Binds the spinner-with-arrow toolbar layout, whose LinearLayout root holds a Spinner. Both
 * inflate overloads hand the inflated root to bind. bind finds the Spinner by id below the root
 * and wraps both views in an immutable holder. If the Spinner is absent it throws
 * NullPointerException naming the id.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class PseudoToolbarViewSpinnerWithArrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner pseudoToolbarViewSpinnerWithArrow;

  private PseudoToolbarViewSpinnerWithArrowBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner pseudoToolbarViewSpinnerWithArrow) {
    this.rootView = rootView;
    this.pseudoToolbarViewSpinnerWithArrow = pseudoToolbarViewSpinnerWithArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PseudoToolbarViewSpinnerWithArrowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds the view detached, with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PseudoToolbarViewSpinnerWithArrowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach forced to false returns this layout's own root while still taking
    // layout params from the parent. The explicit addView keeps that root as the view that reaches
    // bind. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.pseudo_toolbar_view_spinner_with_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PseudoToolbarViewSpinnerWithArrowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as an early exit: a null lookup breaks out with id naming the view that
    // is missing.
    missingId: {
      id = R.id.pseudo_toolbar_view_spinner_with_arrow;
      // Only views below the root are searched; the root itself never matches.
      Spinner pseudoToolbarViewSpinnerWithArrow = ViewBindings.findChildViewById(rootView, id);
      if (pseudoToolbarViewSpinnerWithArrow == null) {
        break missingId;
      }

      // Throws ClassCastException if a view whose root is not a LinearLayout is passed to bind.
      return new PseudoToolbarViewSpinnerWithArrowBinding((LinearLayout) rootView,
          pseudoToolbarViewSpinnerWithArrow);
    }
    // Resolves the int id to its resource name, for example
    // <package>:id/pseudo_toolbar_view_spinner_with_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
