/*
 * Inflates or wraps the online_checkin_price_fragment layout and keeps typed references to its
 * LinearLayout root and three TextViews. Both inflate overloads end in bind, which looks up each
 * required child by ID and constructs the binding only when all are found, so every public field
 * is non-null once an instance exists.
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

public final class OnlineCheckinPriceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView onlineCheckInPrice;

  @NonNull
  public final TextView onlineCheckInRoutes;

  @NonNull
  public final TextView onlineCheckInTextForPrice;

  private OnlineCheckinPriceFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView onlineCheckInPrice, @NonNull TextView onlineCheckInRoutes,
      @NonNull TextView onlineCheckInTextForPrice) {
    this.rootView = rootView;
    this.onlineCheckInPrice = onlineCheckInPrice;
    this.onlineCheckInRoutes = onlineCheckInRoutes;
    this.onlineCheckInTextForPrice = onlineCheckInTextForPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineCheckinPriceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineCheckinPriceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent; the parent only lends layout params, and the next step adds the view.
    View root = inflater.inflate(R.layout.online_checkin_price_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineCheckinPriceFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and the first null breaks out; if online_check_in_routes is missing, id
    // still holds R.id.online_check_in_routes, so the message names it and the later lookup is
    // skipped.
    missingId: {
      id = R.id.online_check_in_price;
      TextView onlineCheckInPrice = ViewBindings.findChildViewById(rootView, id);
      if (onlineCheckInPrice == null) {
        break missingId;
      }

      id = R.id.online_check_in_routes;
      TextView onlineCheckInRoutes = ViewBindings.findChildViewById(rootView, id);
      if (onlineCheckInRoutes == null) {
        break missingId;
      }

      id = R.id.online_check_in_text_for_price;
      TextView onlineCheckInTextForPrice = ViewBindings.findChildViewById(rootView, id);
      if (onlineCheckInTextForPrice == null) {
        break missingId;
      }

      return new OnlineCheckinPriceFragmentBinding((LinearLayout) rootView, onlineCheckInPrice,
          onlineCheckInRoutes, onlineCheckInTextForPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
