/*
 * Binds profile_cabinet_login_fr: a LinearLayout root containing a ListView and a PseudoToolBar,
 * exposed as typed fields. inflate creates the layout, optionally adds it to a parent, and passes
 * the root to bind. bind finds the list first, then the toolbar, and throws an error naming the
 * first ID it cannot find.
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

public final class ProfileCabinetLoginFrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView drawerMenuCabinetLoginFrList;

  @NonNull
  public final PseudoToolBar profileCabinetLoginFrToolbar;

  private ProfileCabinetLoginFrBinding(@NonNull LinearLayout rootView,
      @NonNull ListView drawerMenuCabinetLoginFrList,
      @NonNull PseudoToolBar profileCabinetLoginFrToolbar) {
    this.rootView = rootView;
    this.drawerMenuCabinetLoginFrList = drawerMenuCabinetLoginFrList;
    this.profileCabinetLoginFrToolbar = profileCabinetLoginFrToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCabinetLoginFrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCabinetLoginFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout's root. parent just gives
    // layout params, and addView attaches when asked.
    View root = inflater.inflate(R.layout.profile_cabinet_login_fr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCabinetLoginFrBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id at the failed lookup. For example, a missing list reports
    // R.id.drawer_menu_cabinet_login_fr_list, and the toolbar is never checked.
    missingId: {
      id = R.id.drawer_menu_cabinet_login_fr_list;
      ListView drawerMenuCabinetLoginFrList = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuCabinetLoginFrList == null) {
        break missingId;
      }

      id = R.id.profile_cabinet_login_fr_toolbar;
      PseudoToolBar profileCabinetLoginFrToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileCabinetLoginFrToolbar == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-ID error.
      return new ProfileCabinetLoginFrBinding((LinearLayout) rootView, drawerMenuCabinetLoginFrList,
          profileCabinetLoginFrToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
