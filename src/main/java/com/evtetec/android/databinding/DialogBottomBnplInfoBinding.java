/*
 * Gives typed access to the dialog_bottom_bnpl_info layout: a ConstraintLayout root with three
 * TextViews, description, descriptionInfo and title. Both inflate methods end in bind, which finds
 * the three in that order and builds the binding only when all exist; otherwise it throws with the
 * first missing id.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class DialogBottomBnplInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionInfo;

  @NonNull
  public final TextView title;

  private DialogBottomBnplInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView descriptionInfo, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionInfo = descriptionInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomBnplInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomBnplInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_bnpl_info, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomBnplInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        id = R.id.description;
        break missingId;
      }
      TextView descriptionInfo = ViewBindings.findChildViewById(rootView, R.id.descriptionInfo);
      if (descriptionInfo == null) {
        id = R.id.descriptionInfo;
        break missingId;
      }
      // The lookup searches only under rootView, so a title id used in other layouts does not
      // interfere.
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new DialogBottomBnplInfoBinding((ConstraintLayout) rootView, description,
          descriptionInfo, title);
    }
    // The message uses the resource name, for example the title id when description and
    // descriptionInfo exist but title does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
