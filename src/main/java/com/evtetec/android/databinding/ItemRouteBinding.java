/*
 * Binds the route item layout, a LinearLayout root with three TextViews: tvRoute, tvRouteDate and
 * tvRouteTune. Both inflate overloads build the tree from item_route and pass it to bind, adding
 * it to the given parent first when asked. bind finds the three views in that order and throws
 * naming the first one missing.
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

public final class ItemRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvRouteDate;

  @NonNull
  public final TextView tvRouteTune;

  private ItemRouteBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRoute,
      @NonNull TextView tvRouteDate, @NonNull TextView tvRouteTune) {
    this.rootView = rootView;
    this.tvRoute = tvRoute;
    this.tvRouteDate = tvRouteDate;
    this.tvRouteTune = tvRouteTune;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attach is false lets the root get layout params suited to parent; the
    // addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteBinding bind(@NonNull View rootView) {
    // `id` holds the first required child that is not found.
    int id;
    // If tvRoute and tvRouteDate exist but tvRouteTune does not, id ends as R.id.tvRouteTune and
    // that name goes into the message.
    missingId: {
      id = R.id.tvRoute;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tvRouteDate;
      TextView tvRouteDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteDate == null) {
        break missingId;
      }

      id = R.id.tvRouteTune;
      TextView tvRouteTune = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteTune == null) {
        break missingId;
      }

      return new ItemRouteBinding((LinearLayout) rootView, tvRoute, tvRouteDate, tvRouteTune);
    }
    // getResourceName expands the numeric ID to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
