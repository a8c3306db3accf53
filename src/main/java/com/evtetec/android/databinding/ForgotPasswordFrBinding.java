/*
 * Holds typed references to the views of the forgot-password screen: the root LinearLayout and one
 * login input. inflate builds the forgot_password_fr layout and passes it to bind. bind fails with
 * the missing id if the login view is absent.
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

public final class ForgotPasswordFrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout forgotPasswordFrContainer;

  @NonNull
  public final EditTextWithTitle forgotPasswordFrEditLogin;

  private ForgotPasswordFrBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout forgotPasswordFrContainer,
      @NonNull EditTextWithTitle forgotPasswordFrEditLogin) {
    this.rootView = rootView;
    this.forgotPasswordFrContainer = forgotPasswordFrContainer;
    this.forgotPasswordFrEditLogin = forgotPasswordFrEditLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordFrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself; attaching happens only through
    // the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.forgot_password_fr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordFrBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The container is the root itself, not a looked-up child, so forgotPasswordFrContainer and
      // getRoot() are the same object. This cast runs before the login lookup, so a root that is
      // not a LinearLayout throws ClassCastException before any missing-view check.
      LinearLayout forgotPasswordFrContainer = (LinearLayout) rootView;

      // The only lookup here, so a missing login field is the only way to reach the exception
      // below.
      id = R.id.forgot_password_fr_edit_login;
      EditTextWithTitle forgotPasswordFrEditLogin = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordFrEditLogin == null) {
        break missingId;
      }

      return new ForgotPasswordFrBinding((LinearLayout) rootView, forgotPasswordFrContainer,
          forgotPasswordFrEditLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
