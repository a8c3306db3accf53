/*
 * Wraps the drawer_menu_list_item_login layout, a RelativeLayout root whose one referenced child
 * is a LinearLayout content container. The inflate overloads create the tree and pass it to bind.
 * bind resolves the container or throws with its resource name.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class DrawerMenuListItemLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout drawerMenuFrListItemLoginContent;

  private DrawerMenuListItemLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout drawerMenuFrListItemLoginContent) {
    this.rootView = rootView;
    this.drawerMenuFrListItemLoginContent = drawerMenuFrListItemLoginContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMenuListItemLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMenuListItemLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. Attachment is left to the flag, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.drawer_menu_list_item_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMenuListItemLoginBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The single lookup either falls through to the constructor or breaks to the error path, where
    // id names the content container.
    missingId: {
      id = R.id.drawer_menu_fr_list_item_login_content;
      LinearLayout drawerMenuFrListItemLoginContent = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuFrListItemLoginContent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new DrawerMenuListItemLoginBinding((RelativeLayout) rootView,
          drawerMenuFrListItemLoginContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
