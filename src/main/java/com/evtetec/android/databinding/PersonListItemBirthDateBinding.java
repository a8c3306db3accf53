/*
 * Wraps the person_list_item_birth_date layout, whose root is a FrameLayout holding one
 * LocalDateBlockView, and hands out typed references to both. Either inflate overload builds the
 * view tree and then passes its root to bind, which looks up the child by id and fails fast if it
 * is absent, so a returned instance always holds non-null views.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.LocalDateBlockView;

public final class PersonListItemBirthDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LocalDateBlockView personListItemBirthDateView;

  private PersonListItemBirthDateBinding(@NonNull FrameLayout rootView,
      @NonNull LocalDateBlockView personListItemBirthDateView) {
    this.rootView = rootView;
    this.personListItemBirthDateView = personListItemBirthDateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonListItemBirthDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonListItemBirthDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root the parent's layout params, while
    // attachment is left to the check below. When attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.person_list_item_birth_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonListItemBirthDateBinding bind(@NonNull View rootView) {
    // Remembers the id of the first missing view and reports it after the block.
    int id;
    missingId: {
      LocalDateBlockView personListItemBirthDateView = ViewBindings.findChildViewById(rootView, R.id.person_list_item_birth_date_view);
      if (personListItemBirthDateView == null) {
        id = R.id.person_list_item_birth_date_view;
        break missingId;
      }
      // The cast throws ClassCastException unless the layout root really is a FrameLayout.
      return new PersonListItemBirthDateBinding((FrameLayout) rootView, personListItemBirthDateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
