/*
 * Binds the splash_ac layout, whose root is a FrameLayout, to typed references for its block
 * frame, update-version button and text. An instance comes either from inflate, which builds the
 * layout and then calls bind, or from bind on a view that already exists. bind throws as soon as a
 * required child cannot be found, so every public field is non-null once an instance exists.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class SplashAcBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout splashAcBlockFrame;

  @NonNull
  public final Button splashAcButtonUpdateVersion;

  @NonNull
  public final TextView splashAcText;

  private SplashAcBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout splashAcBlockFrame, @NonNull Button splashAcButtonUpdateVersion,
      @NonNull TextView splashAcText) {
    this.rootView = rootView;
    this.splashAcBlockFrame = splashAcBlockFrame;
    this.splashAcButtonUpdateVersion = splashAcButtonUpdateVersion;
    this.splashAcText = splashAcText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SplashAcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view stays detached, and the inflater has no parent from which to build
    // the root's layout parameters.
    return inflate(inflater, null, false);
  }

  public static SplashAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: the parent only supplies layout parameters here,
    // and the view is added explicitly below. Passing true would make inflate return the parent
    // rather than the new root.
    View root = inflater.inflate(R.layout.splash_ac, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SplashAcBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.splashAcBlockFrame;
      RelativeLayout splashAcBlockFrame = ViewBindings.findChildViewById(rootView, id);
      if (splashAcBlockFrame == null) {
        break missingId;
      }

      id = R.id.splashAcButtonUpdateVersion;
      Button splashAcButtonUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (splashAcButtonUpdateVersion == null) {
        break missingId;
      }

      id = R.id.splashAcText;
      TextView splashAcText = ViewBindings.findChildViewById(rootView, id);
      if (splashAcText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new SplashAcBinding((FrameLayout) rootView, splashAcBlockFrame,
          splashAcButtonUpdateVersion, splashAcText);
    }
    // id still holds the lookup that failed, because each step assigns it before searching.
    // getResourceName turns it into the full "package:type/entry" name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
