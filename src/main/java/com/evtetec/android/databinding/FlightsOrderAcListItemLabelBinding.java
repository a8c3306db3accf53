/*
 * Binds a layout whose only view is a TextView root; with no children to look up, bind just checks
 * and casts the root.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.android.R;

public final class FlightsOrderAcListItemLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FlightsOrderAcListItemLabelBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsOrderAcListItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the TextView is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsOrderAcListItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flights_order_ac_list_item_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsOrderAcListItemLabelBinding bind(@NonNull View rootView) {
    // Explicit check because @NonNull is not enforced at runtime; a null root throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new FlightsOrderAcListItemLabelBinding((TextView) rootView);
  }
}
