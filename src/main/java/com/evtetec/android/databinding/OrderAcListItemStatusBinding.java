/*
 * Wraps the order_ac_list_item_status layout, whose root is itself a TextView with no child views,
 * so the binding holds only that root and bind needs no ID lookups.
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

public final class OrderAcListItemStatusBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private OrderAcListItemStatusBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderAcListItemStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderAcListItemStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_ac_list_item_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderAcListItemStatusBinding bind(@NonNull View rootView) {
    // Explicit check because there are no lookups to fail; a null view throws NullPointerException
    // with message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a TextView.
    return new OrderAcListItemStatusBinding((TextView) rootView);
  }
}
