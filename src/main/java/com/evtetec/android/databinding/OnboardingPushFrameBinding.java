package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

/**
 * A view binding class for the layout {@code R.layout.onboarding_push_frame}
 *
 * 
 * 
 * You probably want to use the {@link #inflate(LayoutInflater)} method ({@link
 * #inflate(LayoutInflater, ViewGroup, boolean)} if you are inflating the layout over an existing
 * {@link ViewGroup}), which will generate a {@code ViewBinding} for the given XML layout and
 * inflate all the included views according to the attributes given.
 */
@SuppressWarnings("unused")
public final class OnboardingPushFrameBinding implements ViewBinding {
  /**
   * Unlike the numbered frame bindings, this one requires no time_tv. A layout that has one still
   * binds, but that view is not exposed.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView pushTextTv;

  @NonNull
  public final TextView pushTitleTv;

  /**
   * Reached only from bind with all three views found, so every field is non-null.
   */
  private OnboardingPushFrameBinding(@NonNull CardView rootView, @NonNull ImageView imageView2,
      @NonNull TextView pushTextTv, @NonNull TextView pushTitleTv) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.pushTextTv = pushTextTv;
    this.pushTitleTv = pushTitleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingPushFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingPushFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so root is the card itself. A null parent with attachToParent
    // true fails at addView below.
    View root = inflater.inflate(R.layout.onboarding_push_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingPushFrameBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a failed lookup reports that view's resource name.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.push_text_tv;
      TextView pushTextTv = ViewBindings.findChildViewById(rootView, id);
      if (pushTextTv == null) {
        break missingId;
      }

      id = R.id.push_title_tv;
      TextView pushTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pushTitleTv == null) {
        break missingId;
      }

      // Cast only after all three lookups succeed. A non-CardView root throws ClassCastException.
      return new OnboardingPushFrameBinding((CardView) rootView, imageView2, pushTextTv,
          pushTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
