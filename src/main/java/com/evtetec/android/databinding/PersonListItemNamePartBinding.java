/*
 * Binds the person_list_item_name_part layout, whose root is itself an EditTextWithTitle, so the
 * holder exposes no child fields and getRoot returns that root. bind needs no id lookups; it only
 * checks and casts the root.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EditTextWithTitle;

public final class PersonListItemNamePartBinding implements ViewBinding {
  @NonNull
  private final EditTextWithTitle rootView;

  private PersonListItemNamePartBinding(@NonNull EditTextWithTitle rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EditTextWithTitle getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonListItemNamePartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonListItemNamePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.person_list_item_name_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonListItemNamePartBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException with the message rootView
    // before the cast runs; a root that is not an EditTextWithTitle throws ClassCastException at
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PersonListItemNamePartBinding((EditTextWithTitle) rootView);
  }
}
