/*
 * Binds a header layout with a ConstraintLayout root holding three images, a nested
 * ConstraintLayout, a LinearLayout, a button and two text views. inflate produces the tree and
 * hands it to bind. bind looks up all eight views in declaration order and either returns a fully
 * populated binding or throws naming the first id it could not find.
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

public final class HeaderLoginLayoutBinding implements ViewBinding {
  /**
   * Kept private so the root is reached through getRoot. It is a different object from
   * iconsContainer, which is found as a descendant.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ConstraintLayout iconsContainer;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final Button newAuth;

  @NonNull
  public final TextView registerBtn;

  @NonNull
  public final TextView textView;

  private HeaderLoginLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ConstraintLayout iconsContainer,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull Button newAuth, @NonNull TextView registerBtn, @NonNull TextView textView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.iconsContainer = iconsContainer;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.newAuth = newAuth;
    this.registerBtn = registerBtn;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with a null parent the root's layout attributes are not turned into
    // layout params until a caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The bound view is the inflated root, never the
    // parent.
    View root = inflater.inflate(R.layout.header_login_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent: attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLoginLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are resolved across all descendants of the root, so a nested view with a matching id
      // also satisfies the check.
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.icons_container;
      ConstraintLayout iconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconsContainer == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.newAuth;
      Button newAuth = ViewBindings.findChildViewById(rootView, id);
      if (newAuth == null) {
        break missingId;
      }

      id = R.id.registerBtn;
      TextView registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The ConstraintLayout cast depends on the inflated root's type. A differently typed root
      // throws ClassCastException even when all eight children were found.
      return new HeaderLoginLayoutBinding((ConstraintLayout) rootView, bottomLayout, iconsContainer,
          image1, image2, image3, newAuth, registerBtn, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
