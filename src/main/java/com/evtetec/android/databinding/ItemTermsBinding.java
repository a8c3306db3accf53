/*
 * Binds the terms item, whose layout is a single TextView. That view is both the root and
 * termTitle, so bind makes no child lookups; it only checks for null and casts.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.android.R;

public final class ItemTermsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView termTitle;

  private ItemTermsBinding(@NonNull TextView rootView, @NonNull TextView termTitle) {
    this.rootView = rootView;
    this.termTitle = termTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTermsBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding with null fields would be
    // built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // termTitle is the root itself; a root that is not a TextView throws ClassCastException here.
    TextView termTitle = (TextView) rootView;

    return new ItemTermsBinding((TextView) rootView, termTitle);
  }
}
