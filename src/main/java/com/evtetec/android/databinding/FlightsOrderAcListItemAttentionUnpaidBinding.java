/*
 * Binds the flights_order_ac_list_item_attention_unpaid layout, which exposes only its FrameLayout
 * root. With no child views to resolve, bind checks for null and wraps the root.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.android.R;

public final class FlightsOrderAcListItemAttentionUnpaidBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FlightsOrderAcListItemAttentionUnpaidBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsOrderAcListItemAttentionUnpaidBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsOrderAcListItemAttentionUnpaidBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached, so bind receives the FrameLayout itself. addView then
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.flights_order_ac_list_item_attention_unpaid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsOrderAcListItemAttentionUnpaidBinding bind(@NonNull View rootView) {
    // This is the only failure apart from a root that is not a FrameLayout, which throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FlightsOrderAcListItemAttentionUnpaidBinding((FrameLayout) rootView);
  }
}
