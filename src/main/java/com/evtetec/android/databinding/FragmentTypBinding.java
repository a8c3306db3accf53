/*
 * Binds the fragment_typ layout to typed fields. inflate loads the layout and hands its root to
 * bind. bind finds six child views by id and throws if any is absent. The result holds the root
 * ConstraintLayout plus a button, two image views, two text views and a linear layout, all fixed
 * once the object is built.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class FragmentTypBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so a root of another type
   * fails with ClassCastException there.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.Button actionButton;

  @NonNull
  public final android.widget.ImageView awadLogoImageView;

  @NonNull
  public final android.widget.TextView descriptionTextView;

  @NonNull
  public final android.widget.LinearLayout linearLayout;

  @NonNull
  public final android.widget.ImageView statusImage;

  @NonNull
  public final android.widget.TextView titleTextView;

  /**
   * Private, so instances come only from bind, after every child view has been found non-null.
   */
  private FragmentTypBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull android.widget.Button actionButton, @NonNull android.widget.ImageView awadLogoImageView,
      @NonNull android.widget.TextView descriptionTextView, @NonNull android.widget.LinearLayout linearLayout,
      @NonNull android.widget.ImageView statusImage, @NonNull android.widget.TextView titleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.awadLogoImageView = awadLogoImageView;
    this.descriptionTextView = descriptionTextView;
    this.linearLayout = linearLayout;
    this.statusImage = statusImage;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and is left detached.
   */
  @NonNull
  public static FragmentTypBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTypBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // without adding the view; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_typ, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTypBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first view not
    // found. When several are missing, the order of these checks decides which one is reported;
    // for example, with both the button and the title absent, action_button is named.
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.awad_logo_image_view;
      ImageView awadLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (awadLogoImageView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.status_image;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass, so a missing child is reported before a
      // wrong root type.
      return new FragmentTypBinding((ConstraintLayout) rootView, actionButton, awadLogoImageView,
          descriptionTextView, linearLayout, statusImage, titleTextView);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
