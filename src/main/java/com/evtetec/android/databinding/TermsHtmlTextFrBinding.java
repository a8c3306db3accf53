/*
 * Binds the terms_html_text_fr layout, whose root is a FrameLayout, to a tintable repeat button, a
 * progress bar and a text view. inflate builds the views and hands the root to bind. bind resolves
 * the three children in a fixed order, and either constructs the binding with all of them or
 * throws a NullPointerException carrying the resource name of the first one absent. The class does
 * not show, hide or wire any of these views.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.TintableImageView;

public final class TermsHtmlTextFrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TintableImageView termsHtmlTextFrButtonRepeat;

  @NonNull
  public final ProgressBar termsHtmlTextFrProgressBar;

  @NonNull
  public final TextView termsHtmlTextFrText;

  private TermsHtmlTextFrBinding(@NonNull FrameLayout rootView,
      @NonNull TintableImageView termsHtmlTextFrButtonRepeat,
      @NonNull ProgressBar termsHtmlTextFrProgressBar, @NonNull TextView termsHtmlTextFrText) {
    this.rootView = rootView;
    this.termsHtmlTextFrButtonRepeat = termsHtmlTextFrButtonRepeat;
    this.termsHtmlTextFrProgressBar = termsHtmlTextFrProgressBar;
    this.termsHtmlTextFrText = termsHtmlTextFrText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  public static TermsHtmlTextFrBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  public static TermsHtmlTextFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters here; inflate returns this layout's own
    // root because attachToRoot is false.
    View root = inflater.inflate(R.layout.terms_html_text_fr, parent, false);
    // Attaching needs a non-null parent, since addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TermsHtmlTextFrBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookup order is repeat button, progress bar, text. A layout lacking both the progress bar
      // and the text is reported by the progress bar's id alone.
      id = R.id.terms_html_text_fr_button_repeat;
      TintableImageView termsHtmlTextFrButtonRepeat = ViewBindings.findChildViewById(rootView, id);
      if (termsHtmlTextFrButtonRepeat == null) {
        break missingId;
      }

      id = R.id.terms_html_text_fr_progress_bar;
      ProgressBar termsHtmlTextFrProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (termsHtmlTextFrProgressBar == null) {
        break missingId;
      }

      id = R.id.terms_html_text_fr_text;
      TextView termsHtmlTextFrText = ViewBindings.findChildViewById(rootView, id);
      if (termsHtmlTextFrText == null) {
        break missingId;
      }

      // Assumes a FrameLayout root; another type throws ClassCastException at this cast.
      return new TermsHtmlTextFrBinding((FrameLayout) rootView, termsHtmlTextFrButtonRepeat,
          termsHtmlTextFrProgressBar, termsHtmlTextFrText);
    }
    // id names the lookup that returned null, because it is reassigned before every search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
