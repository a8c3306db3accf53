/*
 * Binds the hotel_confirm_footer layout, a FrameLayout root with a single required TextView.
 * inflate delegates to bind, which either returns the binding or throws naming the missing text
 * id.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class HotelConfirmFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child exposed; callers set the footer text on this field directly.
   */
  @NonNull
  public final TextView hotelConfirmFooterTxt;

  private HotelConfirmFooterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView hotelConfirmFooterTxt) {
    this.rootView = rootView;
    this.hotelConfirmFooterTxt = hotelConfirmFooterTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelConfirmFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelConfirmFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout params while still
    // returning the footer root itself for bind.
    View root = inflater.inflate(R.layout.hotel_confirm_footer, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelConfirmFooterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // With one lookup, this id is the only one that can appear in the error message.
      id = R.id.hotel_confirm_footer_txt;
      TextView hotelConfirmFooterTxt = ViewBindings.findChildViewById(rootView, id);
      if (hotelConfirmFooterTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even when the text view was
      // found.
      return new HotelConfirmFooterBinding((FrameLayout) rootView, hotelConfirmFooterTxt);
    }
    // getResourceName expands the id to package:type/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
