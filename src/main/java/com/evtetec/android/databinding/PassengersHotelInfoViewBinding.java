/*
 * Holds the views of the passengers_hotel_info_view layout: a Button, a header LinearLayout, a
 * passengers LinearLayout and a TextView for current counts. It also has a content field that is
 * the LinearLayout root itself. inflate builds the tree and may add it to a parent before calling
 * bind. bind resolves the button, header, passengers and counts ids in that order and returns a
 * holder only when all are present. The content field needs no lookup, so it is never the id
 * reported as missing.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class PassengersHotelInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button passengersHotelInfoViewButtonNew;

  /**
   * Holds the same object as rootView, so getRoot and this field are interchangeable and changes
   * through either affect the same view.
   */
  @NonNull
  public final LinearLayout passengersHotelInfoViewLinearContent;

  @NonNull
  public final LinearLayout passengersHotelInfoViewLinearHeader;

  @NonNull
  public final LinearLayout passengersHotelInfoViewLinearPassengers;

  @NonNull
  public final TextView passengersHotelInfoViewTextCurrentCounts;

  private PassengersHotelInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button passengersHotelInfoViewButtonNew,
      @NonNull LinearLayout passengersHotelInfoViewLinearContent,
      @NonNull LinearLayout passengersHotelInfoViewLinearHeader,
      @NonNull LinearLayout passengersHotelInfoViewLinearPassengers,
      @NonNull TextView passengersHotelInfoViewTextCurrentCounts) {
    this.rootView = rootView;
    this.passengersHotelInfoViewButtonNew = passengersHotelInfoViewButtonNew;
    this.passengersHotelInfoViewLinearContent = passengersHotelInfoViewLinearContent;
    this.passengersHotelInfoViewLinearHeader = passengersHotelInfoViewLinearHeader;
    this.passengersHotelInfoViewLinearPassengers = passengersHotelInfoViewLinearPassengers;
    this.passengersHotelInfoViewTextCurrentCounts = passengersHotelInfoViewTextCurrentCounts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengersHotelInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengersHotelInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.passengers_hotel_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengersHotelInfoViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.passengers_hotel_info_view_button_new;
      Button passengersHotelInfoViewButtonNew = ViewBindings.findChildViewById(rootView, id);
      if (passengersHotelInfoViewButtonNew == null) {
        break missingId;
      }

      // The content container is the root layout itself.
      LinearLayout passengersHotelInfoViewLinearContent = (LinearLayout) rootView;

      // id still holds the button's id while the content step runs. That is harmless, because the
      // content step cannot break out of the block and id is overwritten here.
      id = R.id.passengers_hotel_info_view_linear_header;
      LinearLayout passengersHotelInfoViewLinearHeader = ViewBindings.findChildViewById(rootView, id);
      if (passengersHotelInfoViewLinearHeader == null) {
        break missingId;
      }

      id = R.id.passengers_hotel_info_view_linear_passengers;
      LinearLayout passengersHotelInfoViewLinearPassengers = ViewBindings.findChildViewById(rootView, id);
      if (passengersHotelInfoViewLinearPassengers == null) {
        break missingId;
      }

      // Example: a tree with the header and passengers layouts but no counts text passes every
      // lookup up to here. id then ends on passengers_hotel_info_view_text_current_counts, which
      // is the name put into the exception.
      id = R.id.passengers_hotel_info_view_text_current_counts;
      TextView passengersHotelInfoViewTextCurrentCounts = ViewBindings.findChildViewById(rootView, id);
      if (passengersHotelInfoViewTextCurrentCounts == null) {
        break missingId;
      }

      // Both this cast and the earlier content cast require a LinearLayout root; any other root
      // type throws ClassCastException at the first of them.
      return new PassengersHotelInfoViewBinding((LinearLayout) rootView,
          passengersHotelInfoViewButtonNew, passengersHotelInfoViewLinearContent,
          passengersHotelInfoViewLinearHeader, passengersHotelInfoViewLinearPassengers,
          passengersHotelInfoViewTextCurrentCounts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
