/*
 * Binds the login layout to typed fields: a login EditTextWithTitle, a password
 * EditTextWithTitlePassword and a hint TextView, all under a LinearLayout root. The one-argument
 * inflate creates a detached hierarchy, and the three-argument form can also attach it to a
 * parent. Both forms end in bind, which checks every required child before building the binding.
 * loginFrContainer is the root view itself, not a separate child.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EditTextWithTitle;
import com.evtetec.android.common.views.EditTextWithTitlePassword;

public final class LoginFrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loginFrContainer;

  @NonNull
  public final EditTextWithTitle loginFrEditLogin;

  @NonNull
  public final EditTextWithTitlePassword loginFrEditPassword;

  @NonNull
  public final TextView passwordHintText;

  private LoginFrBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loginFrContainer,
      @NonNull EditTextWithTitle loginFrEditLogin,
      @NonNull EditTextWithTitlePassword loginFrEditPassword, @NonNull TextView passwordHintText) {
    this.rootView = rootView;
    this.loginFrContainer = loginFrContainer;
    this.loginFrEditLogin = loginFrEditLogin;
    this.loginFrEditPassword = loginFrEditPassword;
    this.passwordHintText = passwordHintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFrBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no layout params from a parent. The
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false still lets parent supply layout params for the
    // root. Attaching is done separately below, and attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.login_fr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFrBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a LinearLayout therefore fails with
      // ClassCastException before any missing-ID check. The same object is later passed as both
      // rootView and loginFrContainer.
      LinearLayout loginFrContainer = (LinearLayout) rootView;

      id = R.id.login_fr_edit_login;
      EditTextWithTitle loginFrEditLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginFrEditLogin == null) {
        break missingId;
      }

      id = R.id.login_fr_edit_password;
      EditTextWithTitlePassword loginFrEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginFrEditPassword == null) {
        break missingId;
      }

      id = R.id.password_hint_text;
      TextView passwordHintText = ViewBindings.findChildViewById(rootView, id);
      if (passwordHintText == null) {
        break missingId;
      }

      return new LoginFrBinding((LinearLayout) rootView, loginFrContainer, loginFrEditLogin,
          loginFrEditPassword, passwordHintText);
    }
    // This is reached only through break, with id still set to the child that was not found. For
    // example, if the login field is found but the password field is not, id is
    // R.id.login_fr_edit_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
