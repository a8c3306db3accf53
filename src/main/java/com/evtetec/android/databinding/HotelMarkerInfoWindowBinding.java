/*
 * Binds the hotel marker info window layout, a RelativeLayout root, to typed references for an
 * image, a nested LinearLayout, name and price text views and a rating bar. The inflate overloads
 * create the view tree and pass its root to bind. bind may also be given a view that already
 * exists. bind resolves all five children by ID, throwing on the first that is absent, so every
 * field of a returned binding is non-null.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class HotelMarkerInfoWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView hotelMarkerInfoWindowImage;

  @NonNull
  public final LinearLayout hotelMarkerInfoWindowLayout;

  @NonNull
  public final TextView hotelMarkerInfoWindowName;

  @NonNull
  public final TextView hotelMarkerInfoWindowPrice;

  @NonNull
  public final RatingBar hotelMarkerInfoWindowRating;

  private HotelMarkerInfoWindowBinding(RelativeLayout rootView,
      ImageView hotelMarkerInfoWindowImage, LinearLayout hotelMarkerInfoWindowLayout,
      TextView hotelMarkerInfoWindowName, TextView hotelMarkerInfoWindowPrice,
      RatingBar hotelMarkerInfoWindowRating) {
    this.rootView = rootView;
    this.hotelMarkerInfoWindowImage = hotelMarkerInfoWindowImage;
    this.hotelMarkerInfoWindowLayout = hotelMarkerInfoWindowLayout;
    this.hotelMarkerInfoWindowName = hotelMarkerInfoWindowName;
    this.hotelMarkerInfoWindowPrice = hotelMarkerInfoWindowPrice;
    this.hotelMarkerInfoWindowRating = hotelMarkerInfoWindowRating;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelMarkerInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelMarkerInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the RelativeLayout root is what the inflater returns and what
    // bind receives.
    View root = inflater.inflate(R.layout.hotel_marker_info_window, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; attachToParent true and a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelMarkerInfoWindowBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's ID.
    int id;
    // Lookups search below the root rather than matching the root itself, so children nested
    // inside the bound LinearLayout can still be found. The order is image, layout, name, price,
    // rating, and the first failure decides which ID is reported.
    missingId: {
      id = R.id.hotel_marker_info_window_image;
      ImageView hotelMarkerInfoWindowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (hotelMarkerInfoWindowImage == null) {
        break missingId;
      }

      // The LinearLayout here is bound as a child view; it is separate from the RelativeLayout
      // that is the root.
      id = R.id.hotel_marker_info_window_layout;
      LinearLayout hotelMarkerInfoWindowLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (hotelMarkerInfoWindowLayout == null) {
        break missingId;
      }

      id = R.id.hotel_marker_info_window_name;
      TextView hotelMarkerInfoWindowName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hotelMarkerInfoWindowName == null) {
        break missingId;
      }

      id = R.id.hotel_marker_info_window_price;
      TextView hotelMarkerInfoWindowPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hotelMarkerInfoWindowPrice == null) {
        break missingId;
      }

      id = R.id.hotel_marker_info_window_rating;
      RatingBar hotelMarkerInfoWindowRating = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (hotelMarkerInfoWindowRating == null) {
        break missingId;
      }

      // Every lookup succeeded; the root is cast to RelativeLayout, which throws
      // ClassCastException for any other root type.
      return new HotelMarkerInfoWindowBinding((RelativeLayout) rootView,
          hotelMarkerInfoWindowImage, hotelMarkerInfoWindowLayout, hotelMarkerInfoWindowName,
          hotelMarkerInfoWindowPrice, hotelMarkerInfoWindowRating);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
