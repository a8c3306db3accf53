/*
 * Binds the person_list_item_header layout, a FrameLayout root containing a Button and a TextView
 * label, to a holder with typed fields. inflate feeds the freshly built root to bind. bind looks
 * up the button first and then the label, and only constructs the holder when both exist.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

/**
 * Instances come only from bind, since the constructor is private, so both public fields are
 * non-null for the holder's lifetime.
 */
public final class PersonListItemHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button personListItemHeaderBtn;

  @NonNull
  public final TextView personListItemHeaderLabel;

  private PersonListItemHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull Button personListItemHeaderBtn, @NonNull TextView personListItemHeaderLabel) {
    this.rootView = rootView;
    this.personListItemHeaderBtn = personListItemHeaderBtn;
    this.personListItemHeaderLabel = personListItemHeaderLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while passing false gives the returned root the parent's layout
    // params without attaching it. Attachment happens below only when asked for, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.person_list_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonListItemHeaderBinding bind(@NonNull View rootView) {
    // Remembers the id of the first missing view and reports it after the block.
    int id;
    missingId: {
      Button personListItemHeaderBtn = ViewBindings.findChildViewById(rootView, R.id.person_list_item_header_btn);
      if (personListItemHeaderBtn == null) {
        id = R.id.person_list_item_header_btn;
        break missingId;
      }
      // Reached only once the button is found. If the button and label are both missing, the
      // exception names the button's id, not this one.
      TextView personListItemHeaderLabel = ViewBindings.findChildViewById(rootView, R.id.person_list_item_header_label);
      if (personListItemHeaderLabel == null) {
        id = R.id.person_list_item_header_label;
        break missingId;
      }
      return new PersonListItemHeaderBinding((FrameLayout) rootView, personListItemHeaderBtn,
          personListItemHeaderLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
