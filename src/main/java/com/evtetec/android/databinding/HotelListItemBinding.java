/*
 * Binds one hotel list row layout, a LinearLayout, to typed references for its photo, name,
 * address, star rating and two price text views. Each row's view is created through inflate or
 * wrapped through bind. bind resolves all six children by ID and throws on the first one it cannot
 * find, so callers can use every field without null checks.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class HotelListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hotelListItemAddress;

  @NonNull
  public final TextView hotelListItemDailyPrice;

  @NonNull
  public final TextView hotelListItemName;

  @NonNull
  public final ImageView hotelListItemPhoto;

  @NonNull
  public final TextView hotelListItemPrice;

  @NonNull
  public final RatingBar hotelListItemStars;

  private HotelListItemBinding(LinearLayout rootView, TextView hotelListItemAddress,
      TextView hotelListItemDailyPrice, TextView hotelListItemName, ImageView hotelListItemPhoto,
      TextView hotelListItemPrice, RatingBar hotelListItemStars) {
    this.rootView = rootView;
    this.hotelListItemAddress = hotelListItemAddress;
    this.hotelListItemDailyPrice = hotelListItemDailyPrice;
    this.hotelListItemName = hotelListItemName;
    this.hotelListItemPhoto = hotelListItemPhoto;
    this.hotelListItemPrice = hotelListItemPrice;
    this.hotelListItemStars = hotelListItemStars;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is inflated detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root that bind casts; passing the
    // parent here still lets its layout params apply.
    View root = inflater.inflate(R.layout.hotel_list_item, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; with null this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's ID.
    int id;
    // Children are checked in the order address, daily price, name, photo, price, stars. A break
    // jumps straight to the throw below with id holding the view that failed, e.g. a missing photo
    // with all earlier views present reports hotel_list_item_photo.
    missingId: {
      id = R.id.hotel_list_item_address;
      TextView hotelListItemAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hotelListItemAddress == null) {
        break missingId;
      }

      id = R.id.hotel_list_item_daily_price;
      TextView hotelListItemDailyPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hotelListItemDailyPrice == null) {
        break missingId;
      }

      id = R.id.hotel_list_item_name;
      TextView hotelListItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hotelListItemName == null) {
        break missingId;
      }

      id = R.id.hotel_list_item_photo;
      ImageView hotelListItemPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (hotelListItemPhoto == null) {
        break missingId;
      }

      id = R.id.hotel_list_item_price;
      TextView hotelListItemPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hotelListItemPrice == null) {
        break missingId;
      }

      id = R.id.hotel_list_item_stars;
      RatingBar hotelListItemStars = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (hotelListItemStars == null) {
        break missingId;
      }

      // Only reached when none of the six lookups returned null; rootView must be a LinearLayout
      // for the cast.
      return new HotelListItemBinding((LinearLayout) rootView, hotelListItemAddress,
          hotelListItemDailyPrice, hotelListItemName, hotelListItemPhoto, hotelListItemPrice,
          hotelListItemStars);
    }
    // Converts the numeric ID to its resource name so the exception states which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
