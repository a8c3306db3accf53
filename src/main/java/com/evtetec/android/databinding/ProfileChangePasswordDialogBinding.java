/*
 * Binds profile_change_password_dialog: a LinearLayout root holding a new-password field of type
 * EditTextWithTitlePassword and an old-password field of type EditTextWithTitle. inflate creates
 * the layout, optionally adds it to a parent, and passes the root to bind. bind looks up the
 * new-password field before the old one and throws an error naming the first missing ID.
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
import com.evtetec.android.common.views.EditTextWithTitlePassword;

public final class ProfileChangePasswordDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditTextWithTitlePassword, while the old-password field is an EditTextWithTitle. A
   * view of another type under this ID fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final EditTextWithTitlePassword changePasswordDialogEditTextNewPass;

  @NonNull
  public final EditTextWithTitle changePasswordDialogEditTextOldPass;

  private ProfileChangePasswordDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithTitlePassword changePasswordDialogEditTextNewPass,
      @NonNull EditTextWithTitle changePasswordDialogEditTextOldPass) {
    this.rootView = rootView;
    this.changePasswordDialogEditTextNewPass = changePasswordDialogEditTextNewPass;
    this.changePasswordDialogEditTextOldPass = changePasswordDialogEditTextOldPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileChangePasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached, and the root's layout attributes get no LayoutParams from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileChangePasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root instead of parent. Attaching, if requested, is
    // done by addView.
    View root = inflater.inflate(R.layout.profile_change_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileChangePasswordDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both fields are missing, the error names this new-password ID.
      id = R.id.change_password_dialog_edit_text_new_pass;
      EditTextWithTitlePassword changePasswordDialogEditTextNewPass = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordDialogEditTextNewPass == null) {
        break missingId;
      }

      id = R.id.change_password_dialog_edit_text_old_pass;
      EditTextWithTitle changePasswordDialogEditTextOldPass = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordDialogEditTextOldPass == null) {
        break missingId;
      }

      return new ProfileChangePasswordDialogBinding((LinearLayout) rootView,
          changePasswordDialogEditTextNewPass, changePasswordDialogEditTextOldPass);
    }
    // Reached only through a break. getResourceName gives the readable name of the ID left in id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
