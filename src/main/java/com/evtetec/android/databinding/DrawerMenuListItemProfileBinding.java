/*
 * Gives typed access to the drawer_menu_list_item_profile layout: a RelativeLayout root containing
 * a LinearLayout content area and an email text view. The inflate overloads create the tree and
 * pass it to bind. bind resolves the content area first and the email view second, throwing on the
 * first one missing and otherwise returning a binding that holds both with the root.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class DrawerMenuListItemProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout drawerMenuFrListItemProfileContent;

  @NonNull
  public final TextView drawerMenuFrListItemProfileEmail;

  private DrawerMenuListItemProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout drawerMenuFrListItemProfileContent,
      @NonNull TextView drawerMenuFrListItemProfileEmail) {
    this.rootView = rootView;
    this.drawerMenuFrListItemProfileContent = drawerMenuFrListItemProfileContent;
    this.drawerMenuFrListItemProfileEmail = drawerMenuFrListItemProfileEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMenuListItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMenuListItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params. The view is added to it only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.drawer_menu_list_item_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMenuListItemProfileBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Example: with the content area present and the email view missing, the break happens after
    // id was set to drawer_menu_fr_list_item_profile_email, so that name appears in the message.
    missingId: {
      id = R.id.drawer_menu_fr_list_item_profile_content;
      LinearLayout drawerMenuFrListItemProfileContent = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuFrListItemProfileContent == null) {
        break missingId;
      }

      id = R.id.drawer_menu_fr_list_item_profile_email;
      TextView drawerMenuFrListItemProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuFrListItemProfileEmail == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new DrawerMenuListItemProfileBinding((RelativeLayout) rootView,
          drawerMenuFrListItemProfileContent, drawerMenuFrListItemProfileEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
