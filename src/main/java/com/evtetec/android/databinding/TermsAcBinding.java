/*
 * Binds the terms_ac layout, a ConstraintLayout root, to a FrameLayout container, a RecyclerView
 * and a PseudoToolBar. Both inflate overloads delegate to bind after building the views, and bind
 * validates every required child before the private constructor runs. The resulting binding
 * therefore never exposes a null field, and it holds the references without changing any view.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;

public final class TermsAcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain FrameLayout exposed as-is; whatever is placed inside it is up to the caller.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RecyclerView termsAcRecycler;

  @NonNull
  public final PseudoToolBar termsAcToolbar;

  private TermsAcBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fragmentContainer,
      @NonNull RecyclerView termsAcRecycler, @NonNull PseudoToolBar termsAcToolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.termsAcRecycler = termsAcRecycler;
    this.termsAcToolbar = termsAcToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TermsAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent layout parameters, typically used for an activity's
    // content view.
    return inflate(inflater, null, false);
  }

  public static TermsAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root; attaching to the parent,
    // if asked, happens next.
    View root = inflater.inflate(R.layout.terms_ac, parent, false);
    // parent must be non-null when this flag is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TermsAcBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      // Checked in this order: container, recycler, toolbar. The first null ends the block with id
      // naming that child; later children are never searched.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.terms_ac_recycler;
      RecyclerView termsAcRecycler = ViewBindings.findChildViewById(rootView, id);
      if (termsAcRecycler == null) {
        break missingId;
      }

      id = R.id.terms_ac_toolbar;
      PseudoToolBar termsAcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (termsAcToolbar == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; a different root type throws ClassCastException
      // rather than the missing-view exception.
      return new TermsAcBinding((ConstraintLayout) rootView, fragmentContainer, termsAcRecycler,
          termsAcToolbar);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
