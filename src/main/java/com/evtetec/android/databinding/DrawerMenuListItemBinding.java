/*
 * Gives typed access to the drawer_menu_list_item layout: a LinearLayout holding a divider, an
 * icon that is an ImageViewWithColorStates, and a title text view. The inflate overloads build the
 * tree and hand it to bind. bind checks the children in order: divider, icon, title. It throws on
 * the first one missing and otherwise stores all three with the root.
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
import com.evtetec.android.common.views.ImageViewWithColorStates;

public final class DrawerMenuListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View drawerMenuListItemDivider;

  @NonNull
  public final ImageViewWithColorStates drawerMenuListItemIcon;

  @NonNull
  public final TextView drawerMenuListItemTextTitle;

  private DrawerMenuListItemBinding(@NonNull LinearLayout rootView,
      @NonNull View drawerMenuListItemDivider,
      @NonNull ImageViewWithColorStates drawerMenuListItemIcon,
      @NonNull TextView drawerMenuListItemTextTitle) {
    this.rootView = rootView;
    this.drawerMenuListItemDivider = drawerMenuListItemDivider;
    this.drawerMenuListItemIcon = drawerMenuListItemIcon;
    this.drawerMenuListItemTextTitle = drawerMenuListItemTextTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMenuListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMenuListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that a non-null parent only provides layout params. The optional
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.drawer_menu_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMenuListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The check order matters for errors. If both the icon and the title are missing, only the
    // icon's id is reported.
    missingId: {
      id = R.id.drawer_menu_list_item_divider;
      // The divider is typed as a plain View, so any view carrying this id satisfies the lookup.
      View drawerMenuListItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuListItemDivider == null) {
        break missingId;
      }

      id = R.id.drawer_menu_list_item_icon;
      ImageViewWithColorStates drawerMenuListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuListItemIcon == null) {
        break missingId;
      }

      id = R.id.drawer_menu_list_item_text_title;
      TextView drawerMenuListItemTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuListItemTextTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DrawerMenuListItemBinding((LinearLayout) rootView, drawerMenuListItemDivider,
          drawerMenuListItemIcon, drawerMenuListItemTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
