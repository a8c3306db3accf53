/*
 * Binds profile_login_fr: a LinearLayout root with forgot-password and OK buttons, a content
 * LinearLayout and a PseudoToolBar. inflate creates the layout, optionally adds it to a parent,
 * and passes the root to bind. bind looks up the four children in a fixed order: forgot-password
 * button, OK button, content layout, toolbar. It throws on the first missing one, so a returned
 * binding has every field set.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;

public final class ProfileLoginFrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button profileLoginFrButtonForgotPassword;

  @NonNull
  public final Button profileLoginFrButtonOk;

  @NonNull
  public final LinearLayout profileLoginFrLayoutContent;

  @NonNull
  public final PseudoToolBar profileLoginFrToolbar;

  private ProfileLoginFrBinding(@NonNull LinearLayout rootView,
      @NonNull Button profileLoginFrButtonForgotPassword, @NonNull Button profileLoginFrButtonOk,
      @NonNull LinearLayout profileLoginFrLayoutContent,
      @NonNull PseudoToolBar profileLoginFrToolbar) {
    this.rootView = rootView;
    this.profileLoginFrButtonForgotPassword = profileLoginFrButtonForgotPassword;
    this.profileLoginFrButtonOk = profileLoginFrButtonOk;
    this.profileLoginFrLayoutContent = profileLoginFrLayoutContent;
    this.profileLoginFrToolbar = profileLoginFrToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLoginFrBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached layout, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLoginFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent is used only for layout params. Passing false also makes inflate return the
    // layout's own root rather than parent, which is the view bind expects; attaching is left to
    // addView.
    View root = inflater.inflate(R.layout.profile_login_fr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLoginFrBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id set to that lookup. For example, if the content layout
    // is missing, id is R.id.profile_login_fr_layout_content, the toolbar is never searched, and
    // the message names that ID.
    missingId: {
      id = R.id.profile_login_fr_button_forgot_password;
      Button profileLoginFrButtonForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (profileLoginFrButtonForgotPassword == null) {
        break missingId;
      }

      id = R.id.profile_login_fr_button_ok;
      Button profileLoginFrButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (profileLoginFrButtonOk == null) {
        break missingId;
      }

      id = R.id.profile_login_fr_layout_content;
      LinearLayout profileLoginFrLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (profileLoginFrLayoutContent == null) {
        break missingId;
      }

      id = R.id.profile_login_fr_toolbar;
      PseudoToolBar profileLoginFrToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileLoginFrToolbar == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type throws ClassCastException only after all
      // four children are found.
      return new ProfileLoginFrBinding((LinearLayout) rootView, profileLoginFrButtonForgotPassword,
          profileLoginFrButtonOk, profileLoginFrLayoutContent, profileLoginFrToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
