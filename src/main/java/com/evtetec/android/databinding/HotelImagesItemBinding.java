/*
 * Binds the hotel_images_item layout, a FrameLayout root holding one ImageView that bind looks up
 * by id; if it is absent, bind throws instead of returning a binding.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class HotelImagesItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView hotelImagesItemImage;

  private HotelImagesItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView hotelImagesItemImage) {
    this.rootView = rootView;
    this.hotelImagesItemImage = hotelImagesItemImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelImagesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelImagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.hotel_images_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelImagesItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break here means hotel_images_item_image was not found.
    missingId: {
      id = R.id.hotel_images_item_image;
      ImageView hotelImagesItemImage = ViewBindings.findChildViewById(rootView, id);
      if (hotelImagesItemImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; otherwise ClassCastException is
      // thrown.
      return new HotelImagesItemBinding((FrameLayout) rootView, hotelImagesItemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
