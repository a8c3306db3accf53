/*
 * Binds the hotel_gallery_toolbar_view layout: bind finds its RatingBar and TextView by id, in
 * that order, and wraps them with the LinearLayout root. If either is absent, it throws
 * NullPointerException with the first missing id's name.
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

public final class HotelGalleryToolbarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar hotelGalleryToolbarRating;

  @NonNull
  public final TextView hotelGalleryToolbarTxtName;

  private HotelGalleryToolbarViewBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBar hotelGalleryToolbarRating,
      @NonNull TextView hotelGalleryToolbarTxtName) {
    this.rootView = rootView;
    this.hotelGalleryToolbarRating = hotelGalleryToolbarRating;
    this.hotelGalleryToolbarTxtName = hotelGalleryToolbarTxtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelGalleryToolbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelGalleryToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself; the root is added to parent below only when
    // asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.hotel_gallery_toolbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelGalleryToolbarViewBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress so the missing one can be named after a break.
    missingId: {
      id = R.id.hotel_gallery_toolbar_rating;
      RatingBar hotelGalleryToolbarRating = ViewBindings.findChildViewById(rootView, id);
      if (hotelGalleryToolbarRating == null) {
        break missingId;
      }

      id = R.id.hotel_gallery_toolbar_txt_name;
      TextView hotelGalleryToolbarTxtName = ViewBindings.findChildViewById(rootView, id);
      if (hotelGalleryToolbarTxtName == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new HotelGalleryToolbarViewBinding((LinearLayout) rootView,
          hotelGalleryToolbarRating, hotelGalleryToolbarTxtName);
    }
    // If the rating view is missing, the search stops there and txt_name is never looked up, so
    // the message names only the rating id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
