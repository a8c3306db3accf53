/*
 * Holds typed references to the fragment_support_web_view layout: its LinearLayout root, a WebView
 * supportWebview and a ProgressBar. The inflate overloads create the root and pass it to bind.
 * bind looks both children up by id and throws NullPointerException with the name of the first one
 * missing.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class FragmentSupportWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView supportWebview;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentSupportWebViewBinding(@NonNull LinearLayout rootView, @NonNull WebView supportWebview, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.supportWebview = supportWebview;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from its XML layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_support_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportWebViewBinding bind(@NonNull View rootView) {
    int id;
    // supportWebview is checked before progressBar; if both are missing, the message names
    // supportWebview, since the first break leaves the block.
    missingId: {
      id = R.id.supportWebview;
      WebView supportWebview = ViewBindings.findChildViewById(rootView, id);
      if (supportWebview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentSupportWebViewBinding((LinearLayout) rootView, supportWebview, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

