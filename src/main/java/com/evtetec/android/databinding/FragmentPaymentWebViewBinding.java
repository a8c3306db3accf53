/*
 * Holds typed references to the fragment_payment_web_view layout: the LinearLayout root, a
 * Toolbar, a Secure3DWebView and a MotionLayout named progress. inflate always inflates the layout
 * detached and then calls bind. bind looks the three views up in that order and stops at the first
 * one that is missing.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.evtetec.android.main.buy.utils.Secure3DWebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class FragmentPaymentWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Secure3DWebView webView;

  @NonNull
  public final MotionLayout progress;

  private FragmentPaymentWebViewBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull Secure3DWebView webView, @NonNull MotionLayout progress) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are not applied; a later addView gives it
    // the parent's default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_web_view, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if toolbar is found but webView is not, id is R.id.webView when the break runs.
    // The message then ends with id/webView, and progress is never looked up.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      Secure3DWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.progress;
      MotionLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new FragmentPaymentWebViewBinding((LinearLayout) rootView, toolbar, webView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

