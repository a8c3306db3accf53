/*
 * Binds the terms_web_fr layout, a FrameLayout root, to a tintable repeat button, a progress bar
 * and a TermsWebView. Construction always passes through bind, whether the views come from inflate
 * or from an existing hierarchy. bind stops at the first missing child and reports it by resource
 * name, so a returned binding has all three children and its root. No view is configured here.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.TermsWebView;
import com.evtetec.android.common.views.TintableImageView;

public final class TermsWebFrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TintableImageView termsWebFrButtonRepeat;

  @NonNull
  public final ProgressBar termsWebFrProgressBar;

  /**
   * Declared as TermsWebView, so the view with this id in the layout must be that class, or a
   * subclass, for the typed lookup to succeed.
   */
  @NonNull
  public final TermsWebView termsWebFrWebview;

  private TermsWebFrBinding(@NonNull FrameLayout rootView,
      @NonNull TintableImageView termsWebFrButtonRepeat,
      @NonNull ProgressBar termsWebFrProgressBar, @NonNull TermsWebView termsWebFrWebview) {
    this.rootView = rootView;
    this.termsWebFrButtonRepeat = termsWebFrButtonRepeat;
    this.termsWebFrProgressBar = termsWebFrProgressBar;
    this.termsWebFrWebview = termsWebFrWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  public static TermsWebFrBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view without parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static TermsWebFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root; attaching is handled
    // separately below.
    View root = inflater.inflate(R.layout.terms_web_fr, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TermsWebFrBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      // Searches for the repeat button, then the progress bar, then the web view. id is updated
      // before each search so that a break leaves it on the one not found.
      id = R.id.terms_web_fr_button_repeat;
      TintableImageView termsWebFrButtonRepeat = ViewBindings.findChildViewById(rootView, id);
      if (termsWebFrButtonRepeat == null) {
        break missingId;
      }

      id = R.id.terms_web_fr_progress_bar;
      ProgressBar termsWebFrProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (termsWebFrProgressBar == null) {
        break missingId;
      }

      id = R.id.terms_web_fr_webview;
      TermsWebView termsWebFrWebview = ViewBindings.findChildViewById(rootView, id);
      if (termsWebFrWebview == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException.
      return new TermsWebFrBinding((FrameLayout) rootView, termsWebFrButtonRepeat,
          termsWebFrProgressBar, termsWebFrWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
