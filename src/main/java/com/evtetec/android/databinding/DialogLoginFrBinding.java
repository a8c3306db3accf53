/*
 * Binds the dialog_login_fr layout, a LinearLayout root that holds cancel and OK buttons and a
 * text view. Callers inflate the layout or bind an existing root. bind resolves the three children
 * in order and returns only when all of them are present.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class DialogLoginFrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogLoginFrButtonCancel;

  @NonNull
  public final Button dialogLoginFrButtonOk;

  @NonNull
  public final TextView dialogLoginFrTextForgotPasswordOrCancel;

  private DialogLoginFrBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogLoginFrButtonCancel, @NonNull Button dialogLoginFrButtonOk,
      @NonNull TextView dialogLoginFrTextForgotPasswordOrCancel) {
    this.rootView = rootView;
    this.dialogLoginFrButtonCancel = dialogLoginFrButtonCancel;
    this.dialogLoginFrButtonOk = dialogLoginFrButtonOk;
    this.dialogLoginFrTextForgotPasswordOrCancel = dialogLoginFrTextForgotPasswordOrCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginFrBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached, and the caller
    // adds it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment is done by addView below, so bind receives the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.dialog_login_fr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginFrBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the shared error path can name it.
    int id;
    missingId: {
      id = R.id.dialog_login_fr_button_cancel;
      Button dialogLoginFrButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoginFrButtonCancel == null) {
        break missingId;
      }

      id = R.id.dialog_login_fr_button_ok;
      Button dialogLoginFrButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoginFrButtonOk == null) {
        break missingId;
      }

      id = R.id.dialog_login_fr_text_forgot_password_or_cancel;
      TextView dialogLoginFrTextForgotPasswordOrCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoginFrTextForgotPasswordOrCancel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException here, after all children were found.
      return new DialogLoginFrBinding((LinearLayout) rootView, dialogLoginFrButtonCancel,
          dialogLoginFrButtonOk, dialogLoginFrTextForgotPasswordOrCancel);
    }
    // The message uses the full resource name; if the OK button is absent, for example, it shows
    // the package-qualified name of dialog_login_fr_button_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
