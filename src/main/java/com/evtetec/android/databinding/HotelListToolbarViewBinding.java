/*
 * Binds the hotel list toolbar layout, a LinearLayout root, to its Spinner and subtitle TextView.
 * The inflate overloads create the layout, optionally attach it to a parent, and then call bind.
 * bind can also wrap a view that already exists. bind finds both children by ID and throws if
 * either is missing.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class HotelListToolbarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner hotelListToolbarSpinner;

  @NonNull
  public final TextView hotelListToolbarSubtitle;

  private HotelListToolbarViewBinding(LinearLayout rootView, Spinner hotelListToolbarSpinner,
      TextView hotelListToolbarSubtitle) {
    this.rootView = rootView;
    this.hotelListToolbarSpinner = hotelListToolbarSpinner;
    this.hotelListToolbarSubtitle = hotelListToolbarSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelListToolbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelListToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return the LinearLayout root instead of
    // the parent.
    View root = inflater.inflate(R.layout.hotel_list_toolbar_view, parent, false);
    if (attachToParent) {
      // The parent must be non-null here, since attaching calls addView on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelListToolbarViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's ID.
    int id;
    // The spinner is checked before the subtitle, so when both are missing the spinner's ID is the
    // one reported.
    missingId: {
      id = R.id.hotel_list_toolbar_spinner;
      Spinner hotelListToolbarSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (hotelListToolbarSpinner == null) {
        break missingId;
      }

      id = R.id.hotel_list_toolbar_subtitle;
      TextView hotelListToolbarSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hotelListToolbarSubtitle == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root of this layout, or the cast throws
      // ClassCastException.
      return new HotelListToolbarViewBinding((LinearLayout) rootView, hotelListToolbarSpinner,
          hotelListToolbarSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
