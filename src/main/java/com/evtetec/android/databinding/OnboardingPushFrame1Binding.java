/*
 * Binds the four children of the onboarding_push_frame1 layout, an ImageView and the push text,
 * push title and time TextViews, under a CardView root. inflate builds that tree and passes its
 * root to bind. bind finds each child by id in field order and returns an immutable holder, or
 * throws NullPointerException naming the first missing id.
 */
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
 * A view binding class for the layout {@code R.layout.onboarding_push_frame1}
 *
 * 
 * 
 * You probably want to use the {@link #inflate(LayoutInflater)} method ({@link
 * #inflate(LayoutInflater, ViewGroup, boolean)} if you are inflating the layout over an existing
 * {@link ViewGroup}), which will generate a {@code ViewBinding} for the given XML layout and
 * inflate all the included views according to the attributes given.
 */
@SuppressWarnings("unused")
public final class OnboardingPushFrame1Binding implements ViewBinding {
  /**
   * Returned by getRoot typed as CardView; the cast in bind requires the root to be one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView pushTextTv;

  @NonNull
  public final TextView pushTitleTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Reached only from bind, after all four lookups have succeeded.
   */
  private OnboardingPushFrame1Binding(@NonNull CardView rootView, @NonNull ImageView imageView2,
      @NonNull TextView pushTextTv, @NonNull TextView pushTitleTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.pushTextTv = pushTextTv;
    this.pushTitleTv = pushTitleTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingPushFrame1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingPushFrame1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching happens in the addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.onboarding_push_frame1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingPushFrame1Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so the throw below can report it; if time_tv is missing,
    // the first three lookups succeed and the message names time_tv.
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

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a CardView.
      return new OnboardingPushFrame1Binding((CardView) rootView, imageView2, pushTextTv,
          pushTitleTv, timeTv);
    }
    // Converts the failing int id to its resource name before building the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
