/*
 * Binds the hotel info header layout to typed references for its rating bar and its address and
 * name text views. Callers either inflate the layout through one of the inflate methods or hand an
 * existing view to bind. Both paths end in bind, which finds each child by ID and throws if any is
 * absent, so a returned instance holds all three views.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class HotelInfoHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar hotelInfoHeaderRating;

  @NonNull
  public final TextView hotelInfoHeaderTextAddress;

  @NonNull
  public final TextView hotelInfoHeaderTextName;

  private HotelInfoHeaderBinding(LinearLayout rootView, RatingBar hotelInfoHeaderRating,
      TextView hotelInfoHeaderTextAddress, TextView hotelInfoHeaderTextName) {
    this.rootView = rootView;
    this.hotelInfoHeaderRating = hotelInfoHeaderRating;
    this.hotelInfoHeaderTextAddress = hotelInfoHeaderTextAddress;
    this.hotelInfoHeaderTextName = hotelInfoHeaderTextName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is created detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is asked for, so the inflater returns the layout's
    // own root rather than the parent; it is added by hand below.
    View root = inflater.inflate(R.layout.hotel_info_header, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelInfoHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's ID.
    int id;
    // A break skips the return and lands on the throw, with id still set to the lookup that
    // failed; if several views are missing, the first one checked (rating, then address, then
    // name) is reported.
    missingId: {
      id = R.id.hotel_info_header_rating;
      RatingBar hotelInfoHeaderRating = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (hotelInfoHeaderRating == null) {
        break missingId;
      }

      id = R.id.hotel_info_header_text_address;
      TextView hotelInfoHeaderTextAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hotelInfoHeaderTextAddress == null) {
        break missingId;
      }

      id = R.id.hotel_info_header_text_name;
      TextView hotelInfoHeaderTextName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hotelInfoHeaderTextName == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root; any other view type throws
      // ClassCastException here.
      return new HotelInfoHeaderBinding((LinearLayout) rootView, hotelInfoHeaderRating,
          hotelInfoHeaderTextAddress, hotelInfoHeaderTextName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
