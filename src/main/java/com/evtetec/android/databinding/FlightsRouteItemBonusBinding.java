/*
 * Binds the route bonus item, a layout whose only referenced view is its LinearLayout root. Both
 * inflate overloads end in bind, which rejects a null view and casts it to LinearLayout.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.android.R;

/**
 * A view binding interface to access {@link View} for flights_route_item_bonus.xml
 */
public final class FlightsRouteItemBonusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FlightsRouteItemBonusBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsRouteItemBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsRouteItemBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops inflate from attaching; if attachToParent is true, parent must be non-null for
    // the addView call.
    View root = inflater.inflate(R.layout.flights_route_item_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsRouteItemBonusBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when handed a view that is not a LinearLayout.
    return new FlightsRouteItemBonusBinding((LinearLayout) rootView);
  }
}
