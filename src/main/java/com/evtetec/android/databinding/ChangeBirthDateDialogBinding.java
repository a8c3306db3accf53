/*
 * Binds a LinearLayout-rooted layout holding one EditTextWithTitle. inflate builds the tree and
 * passes its root to bind, which returns a binding for that single view or throws a
 * NullPointerException naming its id.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EditTextWithTitle;

public final class ChangeBirthDateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithTitle changeBirthDateDialogEdit;

  private ChangeBirthDateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithTitle changeBirthDateDialogEdit) {
    this.rootView = rootView;
    this.changeBirthDateDialogEdit = changeBirthDateDialogEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeBirthDateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeBirthDateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the explicit add below rather than by the inflater, so root is
    // the layout's own LinearLayout and bind can cast it.
    View root = inflater.inflate(R.layout.change_birth_date_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeBirthDateDialogBinding bind(@NonNull View rootView) {
    // With only one required view there is no labelled block; a failed lookup throws directly with
    // the view's package:type/entry name.
    EditTextWithTitle changeBirthDateDialogEdit = ViewBindings.findChildViewById(rootView, R.id.change_birth_date_dialog_edit);
    if (changeBirthDateDialogEdit == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.change_birth_date_dialog_edit);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ChangeBirthDateDialogBinding((LinearLayout) rootView, changeBirthDateDialogEdit);
  }
}
