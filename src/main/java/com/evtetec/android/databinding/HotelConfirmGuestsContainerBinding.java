/*
 * Binds the hotel_confirm_guests_container layout: a FrameLayout root exposed twice, as getRoot
 * and as container, plus one required LinearLayout. inflate delegates to bind. bind casts the
 * root, looks up guests_container, and either builds the binding or throws naming the id.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class HotelConfirmGuestsContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot and container can be used interchangeably.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout guestsContainer;

  private HotelConfirmGuestsContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull LinearLayout guestsContainer) {
    this.rootView = rootView;
    this.container = container;
    this.guestsContainer = guestsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelConfirmGuestsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelConfirmGuestsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hotel_confirm_guests_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelConfirmGuestsContainerBinding bind(@NonNull View rootView) {
    // The root view itself is the "container" view.
    FrameLayout container = (FrameLayout) rootView;

    // The cast above runs before any lookup, so a root of the wrong type fails with
    // ClassCastException before the id is checked.
    int id;
    missingId: {
      id = R.id.guests_container;
      LinearLayout guestsContainer = ViewBindings.findChildViewById(rootView, id);
      if (guestsContainer == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as container, so both fields
      // point to one FrameLayout.
      return new HotelConfirmGuestsContainerBinding((FrameLayout) rootView, container,
          guestsContainer);
    }
    // Reached only when guests_container was absent; the message names that id in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
