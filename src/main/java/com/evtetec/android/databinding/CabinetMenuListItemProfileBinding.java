/*
 * Ties a profile list-item layout to typed references to its parts. inflate builds the view tree
 * from the layout resource and hands its root to bind, which looks up a logo image, email and name
 * text views and a ConstraintLayout content area beneath that root. bind returns an instance
 * holding all four plus the RelativeLayout root, or throws a NullPointerException naming the first
 * view it could not find. Fields are final, so a binding keeps pointing at the tree it was built
 * from.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class CabinetMenuListItemProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView awadLogoImageView;

  @NonNull
  public final TextView cabinetMenuFrListItemProfileEmail;

  @NonNull
  public final TextView cabinetMenuFrListItemProfileName;

  @NonNull
  public final ConstraintLayout drawerMenuFrListItemProfileContent;

  private CabinetMenuListItemProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView awadLogoImageView, @NonNull TextView cabinetMenuFrListItemProfileEmail,
      @NonNull TextView cabinetMenuFrListItemProfileName,
      @NonNull ConstraintLayout drawerMenuFrListItemProfileContent) {
    this.rootView = rootView;
    this.awadLogoImageView = awadLogoImageView;
    this.cabinetMenuFrListItemProfileEmail = cabinetMenuFrListItemProfileEmail;
    this.cabinetMenuFrListItemProfileName = cabinetMenuFrListItemProfileName;
    this.drawerMenuFrListItemProfileContent = drawerMenuFrListItemProfileContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CabinetMenuListItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CabinetMenuListItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to build fitting layout params. Attaching is left to the step below,
    // so that inflate returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.cabinet_menu_list_item_profile, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CabinetMenuListItemProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup sets id and breaks out, skipping the return, so code after this block runs
    // only when a view was missing.
    missingId: {
      ImageView awadLogoImageView = ViewBindings.findChildViewById(rootView, R.id.awad_logo_image_view);
      if (awadLogoImageView == null) {
        id = R.id.awad_logo_image_view;
        break missingId;
      }

      TextView cabinetMenuFrListItemProfileEmail = ViewBindings.findChildViewById(rootView, R.id.cabinet_menu_fr_list_item_profile_email);
      if (cabinetMenuFrListItemProfileEmail == null) {
        id = R.id.cabinet_menu_fr_list_item_profile_email;
        break missingId;
      }

      TextView cabinetMenuFrListItemProfileName = ViewBindings.findChildViewById(rootView, R.id.cabinet_menu_fr_list_item_profile_name);
      if (cabinetMenuFrListItemProfileName == null) {
        id = R.id.cabinet_menu_fr_list_item_profile_name;
        break missingId;
      }

      ConstraintLayout drawerMenuFrListItemProfileContent = ViewBindings.findChildViewById(rootView, R.id.drawer_menu_fr_list_item_profile_content);
      if (drawerMenuFrListItemProfileContent == null) {
        id = R.id.drawer_menu_fr_list_item_profile_content;
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new CabinetMenuListItemProfileBinding((RelativeLayout) rootView, awadLogoImageView,
          cabinetMenuFrListItemProfileEmail, cabinetMenuFrListItemProfileName,
          drawerMenuFrListItemProfileContent);
    }
    // Example: with the email view absent, the logo is found, id becomes the email id, and
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
