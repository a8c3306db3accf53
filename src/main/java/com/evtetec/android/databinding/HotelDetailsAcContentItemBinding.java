/*
 * Binds the hotel_details_ac_content_item layout: inflate builds the tree, and bind finds its two
 * text views by id. bind then wraps them with the root, cast to LinearLayout, in a binding whose
 * fields are never null.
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

public final class HotelDetailsAcContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hotelDetailsAcContentItemTextNameService;

  @NonNull
  public final TextView hotelDetailsAcContentItemTextServices;

  private HotelDetailsAcContentItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hotelDetailsAcContentItemTextNameService,
      @NonNull TextView hotelDetailsAcContentItemTextServices) {
    this.rootView = rootView;
    this.hotelDetailsAcContentItemTextNameService = hotelDetailsAcContentItemTextNameService;
    this.hotelDetailsAcContentItemTextServices = hotelDetailsAcContentItemTextServices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelDetailsAcContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the tree comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelDetailsAcContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching happens below and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.hotel_details_ac_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelDetailsAcContentItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when the labeled block is left by break it still identifies
    // the missing view.
    missingId: {
      id = R.id.hotel_details_ac_content_item_text_name_service;
      TextView hotelDetailsAcContentItemTextNameService = ViewBindings.findChildViewById(rootView, id);
      if (hotelDetailsAcContentItemTextNameService == null) {
        break missingId;
      }

      id = R.id.hotel_details_ac_content_item_text_services;
      TextView hotelDetailsAcContentItemTextServices = ViewBindings.findChildViewById(rootView, id);
      if (hotelDetailsAcContentItemTextServices == null) {
        break missingId;
      }

      // Reached only if both text views were found; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new HotelDetailsAcContentItemBinding((LinearLayout) rootView,
          hotelDetailsAcContentItemTextNameService, hotelDetailsAcContentItemTextServices);
    }
    // If both ids are absent, only text_name_service is reported, since its lookup runs first and
    // breaks before text_services is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
