/*
 * Binds the dialog_logout layout: a LinearLayout root, also exposed as parentPanel, that holds a
 * title, a message, a content area, a button panel with two buttons, and a progress bar. inflate
 * creates the layout, and bind resolves each child in a fixed order, throwing with the name of the
 * first missing ID. The two buttons use platform-defined IDs rather than the app's own.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertTitle;

  /**
   * Found under android.R.id.button1, a framework ID, so the layout must use that framework ID for
   * the lookup to succeed.
   */
  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final LinearLayout buttonPanel;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView message;

  /**
   * The root view itself, identical to rootView; bind takes it by casting instead of searching.
   */
  @NonNull
  public final LinearLayout parentPanel;

  @NonNull
  public final ProgressBar progressLoading;

  private DialogLogoutBinding(@NonNull LinearLayout rootView, @NonNull TextView alertTitle,
      @NonNull Button button1, @NonNull Button button2, @NonNull LinearLayout buttonPanel,
      @NonNull LinearLayout contentLayout, @NonNull TextView message,
      @NonNull LinearLayout parentPanel, @NonNull ProgressBar progressLoading) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.button1 = button1;
    this.button2 = button2;
    this.buttonPanel = buttonPanel;
    this.contentLayout = contentLayout;
    this.message = message;
    this.parentPanel = parentPanel;
    this.progressLoading = progressLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      // Manual attach: the inflater was told not to attach, so the returned root stays the
      // inflated view; a null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      // Switches from the app's R to the platform's R, so the lookup matches the framework button
      // IDs; an error message would then show an android-prefixed resource name.
      id = android.R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = android.R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.buttonPanel;
      LinearLayout buttonPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPanel == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // No lookup and no change to id; a root that is not a LinearLayout throws ClassCastException
      // at this cast.
      LinearLayout parentPanel = (LinearLayout) rootView;

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      return new DialogLogoutBinding((LinearLayout) rootView, alertTitle, button1, button2,
          buttonPanel, contentLayout, message, parentPanel, progressLoading);
    }
    // Any break above lands here, with id still holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
