/*
 * Wraps the thank_you_for_register_fr layout, whose root is a LinearLayout, and has no child
 * lookups. bind checks only that the root is not null, then exposes the same root through both
 * getRoot and thankYouPageContainer.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.android.R;

public final class ThankYouForRegisterFrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; it is assigned from the root, not found by id.
   */
  @NonNull
  public final LinearLayout thankYouPageContainer;

  private ThankYouForRegisterFrBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout thankYouPageContainer) {
    this.rootView = rootView;
    this.thankYouPageContainer = thankYouPageContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ThankYouForRegisterFrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ThankYouForRegisterFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is this layout's root; the optional attach follows.
    View root = inflater.inflate(R.layout.thank_you_for_register_fr, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ThankYouForRegisterFrBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException named "rootView", despite
    // the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here; this is the only way bind can fail
    // for a non-null view.
    LinearLayout thankYouPageContainer = (LinearLayout) rootView;

    return new ThankYouForRegisterFrBinding((LinearLayout) rootView, thankYouPageContainer);
  }
}
