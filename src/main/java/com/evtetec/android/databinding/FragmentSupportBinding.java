/*
 * Holds typed references to the fragment_support layout: the LinearLayout root, a PseudoToolBar, a
 * RecyclerView and a FragmentContainerView. The inflate overloads produce the root and pass it to
 * bind. bind fetches each child by id in order and throws NullPointerException with the resource
 * name of the first one it cannot find.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.PseudoToolBar;

public final class FragmentSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PseudoToolBar supportFrToolbar;

  @NonNull
  public final RecyclerView supportListItems;

  @NonNull
  public final FragmentContainerView supportContainer;

  private FragmentSupportBinding(@NonNull LinearLayout rootView, @NonNull PseudoToolBar supportFrToolbar, @NonNull RecyclerView supportListItems, @NonNull FragmentContainerView supportContainer) {
    this.rootView = rootView;
    this.supportFrToolbar = supportFrToolbar;
    this.supportListItems = supportListItems;
    this.supportContainer = supportContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the root comes back instead of parent; parent
    // only lends its layout params.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    int id;
    // Field names follow the ids in camel case, so support_fr_toolbar becomes supportFrToolbar and
    // support_container becomes supportContainer.
    missingId: {
      id = R.id.support_fr_toolbar;
      // findChildViewById searches below the root, so the root's own id is never matched.
      PseudoToolBar supportFrToolbar = ViewBindings.findChildViewById(rootView, id);
      if (supportFrToolbar == null) {
        break missingId;
      }

      id = R.id.supportListItems;
      RecyclerView supportListItems = ViewBindings.findChildViewById(rootView, id);
      if (supportListItems == null) {
        break missingId;
      }

      id = R.id.support_container;
      FragmentContainerView supportContainer = ViewBindings.findChildViewById(rootView, id);
      if (supportContainer == null) {
        break missingId;
      }

      return new FragmentSupportBinding((LinearLayout) rootView, supportFrToolbar, supportListItems, supportContainer);
    }
    // This line is reached only through a break; getResourceName gives the package:type/entry
    // form, here a name ending in id/ followed by the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

