/*
 * Wraps the onboarding gate layout. The inflate methods build the view tree from the layout
 * resource and pass its root to bind, which looks up six required child views by id and keeps
 * them, with the root, in final fields. A caller either inflates through this class or hands an
 * already inflated root to bind. In both paths a missing child makes bind throw, so no partly
 * filled object is ever returned.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class FragmentOnboardingGateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View colorBackground;

  @NonNull
  public final ImageView imageWithTransparency;

  @NonNull
  public final ImageView onboardingGateCloseButton;

  @NonNull
  public final Button onboardingGateGoToTheWebButton;

  @NonNull
  public final TextView onboardingGateSubtitle;

  @NonNull
  public final TextView onboardingGateTitle;

  /**
   * Private, so every instance comes from bind, which has already found each of these views.
   */
  private FragmentOnboardingGateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View colorBackground, @NonNull ImageView imageWithTransparency,
      @NonNull ImageView onboardingGateCloseButton, @NonNull Button onboardingGateGoToTheWebButton,
      @NonNull TextView onboardingGateSubtitle, @NonNull TextView onboardingGateTitle) {
    this.rootView = rootView;
    this.colorBackground = colorBackground;
    this.imageWithTransparency = imageWithTransparency;
    this.onboardingGateCloseButton = onboardingGateCloseButton;
    this.onboardingGateGoToTheWebButton = onboardingGateGoToTheWebButton;
    this.onboardingGateSubtitle = onboardingGateSubtitle;
    this.onboardingGateTitle = onboardingGateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingGateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingGateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the parent only supplies layout parameters during inflation and
    // the add below does the attaching; attachToParent true with a null parent therefore fails on
    // addView.
    View root = inflater.inflate(R.layout.fragment_onboarding_gate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingGateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes its id into id before searching, so after a break id names the view that
    // was absent. The search walks the root's children and their descendants but never matches the
    // root itself, and a root that is not a ViewGroup fails at the first lookup.
    missingId: {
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

      id = R.id.onboarding_gate_close_button;
      ImageView onboardingGateCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingGateCloseButton == null) {
        break missingId;
      }

      id = R.id.onboarding_gate_go_to_the_web_button;
      Button onboardingGateGoToTheWebButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingGateGoToTheWebButton == null) {
        break missingId;
      }

      // The subtitle is checked before the title, so with both absent the message names the
      // subtitle.
      id = R.id.onboarding_gate_subtitle;
      TextView onboardingGateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingGateSubtitle == null) {
        break missingId;
      }

      id = R.id.onboarding_gate_title;
      TextView onboardingGateTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingGateTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentOnboardingGateBinding((ConstraintLayout) rootView, colorBackground,
          imageWithTransparency, onboardingGateCloseButton, onboardingGateGoToTheWebButton,
          onboardingGateSubtitle, onboardingGateTitle);
    }
    // Turns the numeric id into its resource name for the message; for example, with only the
    // title absent the name ends in onboarding_gate_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
