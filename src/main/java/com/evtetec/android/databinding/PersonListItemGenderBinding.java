/*
 * Gives typed access to the person_list_item_gender layout: a FrameLayout root and the GenderView
 * inside it. The inflate overloads build the tree and hand its root to bind, which resolves the
 * GenderView by id and throws with the id's resource name if it is missing. Callers therefore get
 * either a complete holder or an exception.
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
import com.evtetec.android.common.views.GenderView;

public final class PersonListItemGenderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GenderView personListItemGenderView;

  private PersonListItemGenderBinding(@NonNull FrameLayout rootView,
      @NonNull GenderView personListItemGenderView) {
    this.rootView = rootView;
    this.personListItemGenderView = personListItemGenderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonListItemGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is left detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonListItemGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.person_list_item_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonListItemGenderBinding bind(@NonNull View rootView) {
    // Remembers the id of the first missing view and reports it after the block.
    int id;
    missingId: {
      // A null here, from an id not found under rootView, takes the break below and ends in the
      // NullPointerException that names this id.
      GenderView personListItemGenderView = ViewBindings.findChildViewById(rootView, R.id.person_list_item_gender_view);
      if (personListItemGenderView == null) {
        id = R.id.person_list_item_gender_view;
        break missingId;
      }
      return new PersonListItemGenderBinding((FrameLayout) rootView, personListItemGenderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
