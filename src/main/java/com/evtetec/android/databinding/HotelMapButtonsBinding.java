/*
 * Binds the hotel map buttons layout, a LinearLayout root, to three ImageView children. The
 * inflate overloads create the layout and hand its root to bind. bind can also be called directly
 * on an existing view. bind finds each ImageView by ID and returns a binding only when all three
 * are present. Otherwise it throws an exception naming the first missing ID.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class HotelMapButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hotelMapButtonsImageBackToMainPoint;

  @NonNull
  public final ImageView hotelMapButtonsImagePseudoLocation;

  @NonNull
  public final ImageView hotelMapButtonsImageShowHotels;

  private HotelMapButtonsBinding(LinearLayout rootView,
      ImageView hotelMapButtonsImageBackToMainPoint,
      ImageView hotelMapButtonsImagePseudoLocation, ImageView hotelMapButtonsImageShowHotels) {
    this.rootView = rootView;
    this.hotelMapButtonsImageBackToMainPoint = hotelMapButtonsImageBackToMainPoint;
    this.hotelMapButtonsImagePseudoLocation = hotelMapButtonsImagePseudoLocation;
    this.hotelMapButtonsImageShowHotels = hotelMapButtonsImageShowHotels;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelMapButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelMapButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root, not the parent, comes back for bind to cast.
    View root = inflater.inflate(R.layout.hotel_map_buttons, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelMapButtonsBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's ID.
    int id;
    // The lookup order is back to main point, pseudo location, then show hotels. Each step sets id
    // before searching, so after a break the throw reports exactly the view that was not found.
    missingId: {
      id = R.id.hotel_map_buttons_image_back_to_main_point;
      ImageView hotelMapButtonsImageBackToMainPoint =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (hotelMapButtonsImageBackToMainPoint == null) {
        break missingId;
      }

      id = R.id.hotel_map_buttons_image_pseudo_location;
      ImageView hotelMapButtonsImagePseudoLocation =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (hotelMapButtonsImagePseudoLocation == null) {
        break missingId;
      }

      id = R.id.hotel_map_buttons_image_show_hotels;
      ImageView hotelMapButtonsImageShowHotels =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (hotelMapButtonsImageShowHotels == null) {
        break missingId;
      }

      // All three images were found to reach this line; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new HotelMapButtonsBinding((LinearLayout) rootView, hotelMapButtonsImageBackToMainPoint,
          hotelMapButtonsImagePseudoLocation, hotelMapButtonsImageShowHotels);
    }
    // The resource name, e.g. in package:id/entry form, makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
