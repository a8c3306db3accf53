/*
 * Binds the flights_order_ac_list_item_sub_status layout, which consists of a single TextView as
 * its root. With no children to resolve, bind only rejects null and casts, and getRoot returns
 * that TextView for the caller to fill.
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

public final class FlightsOrderAcListItemSubStatusBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FlightsOrderAcListItemSubStatusBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsOrderAcListItemSubStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsOrderAcListItemSubStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the TextView root, not parent.
    View root = inflater.inflate(R.layout.flights_order_ac_list_item_sub_status, parent, false);
    if (attachToParent) {
      // Adding happens separately and only when requested, and it requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsOrderAcListItemSubStatusBinding bind(@NonNull View rootView) {
    // bind(null) throws a NullPointerException with the message "rootView" before any cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only a TextView root is accepted here; a different view class throws a ClassCastException.
    return new FlightsOrderAcListItemSubStatusBinding((TextView) rootView);
  }
}
