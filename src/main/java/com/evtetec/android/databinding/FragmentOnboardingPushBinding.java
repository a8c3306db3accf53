/*
 * Wraps the onboarding push layout. The inflate methods build the view tree from the layout
 * resource and pass its root to bind, which finds seven required child views by id and stores them
 * with the root, failing at the first one that is absent. One of these is an included sub-layout:
 * bind hands that view to the sub-layout's own binding class and keeps the result instead of the
 * raw view, so callers reach its children through include. The root must be a ConstraintLayout
 * because bind casts it.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class FragmentOnboardingPushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button allowPermissionPushButton;

  @NonNull
  public final View colorBackground;

  @NonNull
  public final ImageView imageWithTransparency;

  @NonNull
  public final OnboardingPushFrameBinding include;

  @NonNull
  public final LinearLayout pushArea;

  @NonNull
  public final Button rememberLateAllowButton;

  @NonNull
  public final TextView textView;

  private FragmentOnboardingPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button allowPermissionPushButton, @NonNull View colorBackground,
      @NonNull ImageView imageWithTransparency, @NonNull OnboardingPushFrameBinding include,
      @NonNull LinearLayout pushArea, @NonNull Button rememberLateAllowButton,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.allowPermissionPushButton = allowPermissionPushButton;
    this.colorBackground = colorBackground;
    this.imageWithTransparency = imageWithTransparency;
    this.include = include;
    this.pushArea = pushArea;
    this.rememberLateAllowButton = rememberLateAllowButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingPushBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the attach happens below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingPushBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it holds the first missing view. The order
    // below decides what is reported: with include and textView both absent, the message names
    // include.
    missingId: {
      id = R.id.allow_permission_push_button;
      Button allowPermissionPushButton = ViewBindings.findChildViewById(rootView, id);
      if (allowPermissionPushButton == null) {
        break missingId;
      }

      id = R.id.colorBackground;
      View colorBackground = ViewBindings.findChildViewById(rootView, id);
      if (colorBackground == null) {
        break missingId;
      }

      id = R.id.imageWithTransparency;
      ImageView imageWithTransparency = ViewBindings.findChildViewById(rootView, id);
      if (imageWithTransparency == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, before pushArea and the later views are
      // checked. Nothing here catches what that nested bind throws, so such a failure leaves this
      // method without the missing-id message below.
      OnboardingPushFrameBinding binding_include = OnboardingPushFrameBinding.bind(include);

      id = R.id.pushArea;
      LinearLayout pushArea = ViewBindings.findChildViewById(rootView, id);
      if (pushArea == null) {
        break missingId;
      }

      id = R.id.remember_late_allow_button;
      Button rememberLateAllowButton = ViewBindings.findChildViewById(rootView, id);
      if (rememberLateAllowButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentOnboardingPushBinding((ConstraintLayout) rootView,
          allowPermissionPushButton, colorBackground, imageWithTransparency, binding_include,
          pushArea, rememberLateAllowButton, textView);
    }
    // Looks up the resource name of the id left by the break so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
