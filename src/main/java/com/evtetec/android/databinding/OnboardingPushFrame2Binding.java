/*
 * Gives typed access to the onboarding_push_frame2 layout, which uses the same four child ids as
 * the frame1 binding; since R.id is one namespace, each of those ids is the same int in both
 * layouts. inflate produces the tree, and bind looks up imageView2, push_text_tv, push_title_tv
 * and time_tv in that order. It returns a holder with a CardView root, or throws naming the first
 * id it did not find.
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
 * A view binding class for the layout {@code R.layout.onboarding_push_frame2}
 *
 * 
 * 
 * You probably want to use the {@link #inflate(LayoutInflater)} method ({@link
 * #inflate(LayoutInflater, ViewGroup, boolean)} if you are inflating the layout over an existing
 * {@link ViewGroup}), which will generate a {@code ViewBinding} for the given XML layout and
 * inflate all the included views according to the attributes given.
 */
@SuppressWarnings("unused")
public final class OnboardingPushFrame2Binding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as CardView.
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
   * The only creator is bind, which calls it only after every view has been found.
   */
  private OnboardingPushFrame2Binding(@NonNull CardView rootView, @NonNull ImageView imageView2,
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
  public static OnboardingPushFrame2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingPushFrame2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent set layout params without attaching; the addView that follows
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.onboarding_push_frame2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingPushFrame2Binding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that view's id; for example, a missing
    // push_title_tv stops the search before time_tv is looked up.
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

      // A root of any type other than CardView fails this cast with ClassCastException.
      return new OnboardingPushFrame2Binding((CardView) rootView, imageView2, pushTextTv,
          pushTitleTv, timeTv);
    }
    // Reached only through a break; the message holds the readable name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
