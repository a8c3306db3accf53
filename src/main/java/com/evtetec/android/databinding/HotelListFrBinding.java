/*
 * Binds the hotel list fragment layout, a FrameLayout root, to its EmptyView and RecyclerView.
 * Both inflate overloads inflate the layout without attaching it, optionally add it to a parent,
 * and then call bind. bind looks up the two children by ID and throws, naming the missing ID, if
 * either is absent.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.EmptyView;

public final class HotelListFrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyView hotelListFrEmptyView;

  @NonNull
  public final RecyclerView hotelListFrListView;

  private HotelListFrBinding(FrameLayout rootView, EmptyView hotelListFrEmptyView,
      RecyclerView hotelListFrListView) {
    this.rootView = rootView;
    this.hotelListFrEmptyView = hotelListFrEmptyView;
    this.hotelListFrListView = hotelListFrListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelListFrBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelListFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the FrameLayout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.hotel_list_fr, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it unguarded.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelListFrBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's ID.
    int id;
    // The empty view is checked first, so if both children are missing the message names
    // hotel_list_fr_empty_view.
    missingId: {
      id = R.id.hotel_list_fr_empty_view;
      EmptyView hotelListFrEmptyView = (EmptyView) ViewBindings.findChildViewById(rootView, id);
      if (hotelListFrEmptyView == null) {
        break missingId;
      }

      id = R.id.hotel_list_fr_list_view;
      RecyclerView hotelListFrListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (hotelListFrListView == null) {
        break missingId;
      }

      // The cast assumes rootView is the FrameLayout root of this layout; a different view type
      // throws ClassCastException.
      return new HotelListFrBinding((FrameLayout) rootView, hotelListFrEmptyView,
          hotelListFrListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
