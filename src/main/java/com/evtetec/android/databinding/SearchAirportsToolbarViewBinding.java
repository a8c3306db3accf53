/*
 * Binds the R.layout.search_airports_toolbar_view layout, a LinearLayout with an EditText and an
 * ImageViewWithColorStates, to public fields. Inflation goes through bind, which finds the edit
 * view and then the clear image by id, and constructs the holder only when both exist. The first
 * id not found ends binding with a NullPointerException naming its resource, so callers never
 * receive a holder with a null field.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ImageViewWithColorStates;

public final class SearchAirportsToolbarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id search_airports_toolbar_view_edit; it is final, so it keeps that reference for
   * the life of the holder.
   */
  @NonNull
  public final EditText searchAirportsToolbarViewEdit;

  @NonNull
  public final ImageViewWithColorStates searchAirportsToolbarViewImageClear;

  private SearchAirportsToolbarViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText searchAirportsToolbarViewEdit,
      @NonNull ImageViewWithColorStates searchAirportsToolbarViewImageClear) {
    this.rootView = rootView;
    this.searchAirportsToolbarViewEdit = searchAirportsToolbarViewEdit;
    this.searchAirportsToolbarViewImageClear = searchAirportsToolbarViewImageClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAirportsToolbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAirportsToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params at this point; adding to parent happens in the branch
    // below.
    View root = inflater.inflate(R.layout.search_airports_toolbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAirportsToolbarViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of lookups decides the message. If both views are absent, only
    // search_airports_toolbar_view_edit is reported, because the break happens before the second
    // lookup sets id.
    missingId: {
      id = R.id.search_airports_toolbar_view_edit;
      EditText searchAirportsToolbarViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchAirportsToolbarViewEdit == null) {
        break missingId;
      }

      id = R.id.search_airports_toolbar_view_image_clear;
      ImageViewWithColorStates searchAirportsToolbarViewImageClear = ViewBindings.findChildViewById(rootView, id);
      if (searchAirportsToolbarViewImageClear == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SearchAirportsToolbarViewBinding((LinearLayout) rootView,
          searchAirportsToolbarViewEdit, searchAirportsToolbarViewImageClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
