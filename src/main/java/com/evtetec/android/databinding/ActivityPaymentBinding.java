/*
 * Wraps the activity_payment layout, whose root is a FragmentContainerView. The same object is
 * returned by getRoot and stored as navHostPaymentContainerFragment. bind performs no child
 * lookups. It throws only for a null root, or with ClassCastException when the root is not a
 * FragmentContainerView.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.evtetec.android.R;

public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView navHostPaymentContainerFragment;

  private ActivityPaymentBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHostPaymentContainerFragment) {
    this.rootView = rootView;
    this.navHostPaymentContainerFragment = navHostPaymentContainerFragment;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the FragmentContainerView root, with parent
    // used only for layout params.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // The explicit check is needed because casting null would pass silently and produce a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView navHostPaymentContainerFragment = (FragmentContainerView) rootView;

    return new ActivityPaymentBinding((FragmentContainerView) rootView,
        navHostPaymentContainerFragment);
  }
}
