/*
 * Binds profile_cabinet_fr: a LinearLayout root with a ListView and a PseudoToolBar found among
 * its children. inflate creates the layout, optionally adds it to a parent, and passes the root to
 * bind. bind looks up the list, then the toolbar, throwing on the first one missing, and reuses
 * the root as screenContainer.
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
import com.evtetec.android.common.views.PseudoToolBar;

public final class ProfileCabinetFrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView drawerMenuCabinetFrList;

  @NonNull
  public final PseudoToolBar profileCabinetFrToolbar;

  /**
   * Not looked up. bind sets it to the root, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout screenContainer;

  private ProfileCabinetFrBinding(@NonNull LinearLayout rootView,
      @NonNull ListView drawerMenuCabinetFrList, @NonNull PseudoToolBar profileCabinetFrToolbar,
      @NonNull LinearLayout screenContainer) {
    this.rootView = rootView;
    this.drawerMenuCabinetFrList = drawerMenuCabinetFrList;
    this.profileCabinetFrToolbar = profileCabinetFrToolbar;
    this.screenContainer = screenContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCabinetFrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCabinetFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent supplies layout params only, and inflate returns the layout's own
    // root. Attaching happens through addView when requested.
    View root = inflater.inflate(R.layout.profile_cabinet_fr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCabinetFrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drawer_menu_cabinet_fr_list;
      ListView drawerMenuCabinetFrList = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuCabinetFrList == null) {
        break missingId;
      }

      id = R.id.profile_cabinet_fr_toolbar;
      PseudoToolBar profileCabinetFrToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileCabinetFrToolbar == null) {
        break missingId;
      }

      // This is the root itself, cast rather than looked up. No ID check is made for it, so a root
      // that is not a LinearLayout fails here with ClassCastException.
      LinearLayout screenContainer = (LinearLayout) rootView;

      return new ProfileCabinetFrBinding((LinearLayout) rootView, drawerMenuCabinetFrList,
          profileCabinetFrToolbar, screenContainer);
    }
    // If the toolbar is missing, id still holds R.id.profile_cabinet_fr_toolbar and the message
    // names it; the list had already been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
