/*
 * Wraps the drawer_menu_fr layout, a LinearLayout whose single referenced child is a ListView. The
 * inflate overloads create the tree and pass it to bind. bind looks up the list, fails with the
 * list's resource name if it is absent, and otherwise stores the list together with the root.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class DrawerMenuFrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView drawerMenuFrList;

  private DrawerMenuFrBinding(@NonNull LinearLayout rootView, @NonNull ListView drawerMenuFrList) {
    this.rootView = rootView;
    this.drawerMenuFrList = drawerMenuFrList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMenuFrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMenuFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attachToParent true requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.drawer_menu_fr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMenuFrBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.drawer_menu_fr_list;
      ListView drawerMenuFrList = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuFrList == null) {
        break missingId;
      }

      // Reached only when the list was found; the root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new DrawerMenuFrBinding((LinearLayout) rootView, drawerMenuFrList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
