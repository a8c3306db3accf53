/*
 * Binds google_play_services_map_error_fr: a FrameLayout root that contains one EmptyView. inflate
 * loads the layout, and bind finds the EmptyView by id, throwing a NullPointerException with its
 * resource name if it is absent.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EmptyView;

public final class GooglePlayServicesMapErrorFrBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * The only child field. It is non-null once the object exists, since bind throws rather than
   * build without it.
   */
  @NonNull
  public final com.evtetec.android.common.views.EmptyView googlePlayServicesMapErrorEmptyView;

  private GooglePlayServicesMapErrorFrBinding(@NonNull android.widget.FrameLayout rootView,
      @NonNull com.evtetec.android.common.views.EmptyView googlePlayServicesMapErrorEmptyView) {
    this.rootView = rootView;
    this.googlePlayServicesMapErrorEmptyView = googlePlayServicesMapErrorEmptyView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GooglePlayServicesMapErrorFrBinding inflate(@NonNull LayoutInflater inflater) {
    // Form without a parent: no container layout params, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GooglePlayServicesMapErrorFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params; the view is added by hand when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.google_play_services_map_error_fr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GooglePlayServicesMapErrorFrBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always reports google_play_services_map_error_empty_view.
    missingId: {
      id = R.id.google_play_services_map_error_empty_view;
      EmptyView googlePlayServicesMapErrorEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (googlePlayServicesMapErrorEmptyView == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a missing EmptyView is reported before a wrong
      // root type.
      return new GooglePlayServicesMapErrorFrBinding((FrameLayout) rootView,
          googlePlayServicesMapErrorEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
