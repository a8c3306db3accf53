/*
 * Binds a view that holds three NumberPickerBlueArrows pickers, with ids ending in adt, cnn and
 * inf, inflated directly into a caller's parent. inflate attaches the layout to the parent and
 * then binds the parent itself, so the parent is the root. bind looks the pickers up in a fixed
 * order and throws with the first missing id's resource name.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.NumberPickerBlueArrows;

/**
 * A view Binding object can inflate ViewBinding and have a hard reference to the views it holds.
 */
@SuppressWarnings("ALL")
public final class PassengerCountersViewBinding implements ViewBinding {
  /**
   * The parent from inflate or the view given to bind, stored without a cast, so any View type is
   * accepted as root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final NumberPickerBlueArrows flightsFrPassengerNumberPickerAdt;

  @NonNull
  public final NumberPickerBlueArrows flightsFrPassengerNumberPickerCnn;

  @NonNull
  public final NumberPickerBlueArrows flightsFrPassengerNumberPickerInf;

  private PassengerCountersViewBinding(@NonNull View rootView,
      @NonNull NumberPickerBlueArrows flightsFrPassengerNumberPickerAdt,
      @NonNull NumberPickerBlueArrows flightsFrPassengerNumberPickerCnn,
      @NonNull NumberPickerBlueArrows flightsFrPassengerNumberPickerInf) {
    this.rootView = rootView;
    this.flightsFrPassengerNumberPickerAdt = flightsFrPassengerNumberPickerAdt;
    this.flightsFrPassengerNumberPickerCnn = flightsFrPassengerNumberPickerCnn;
    this.flightsFrPassengerNumberPickerInf = flightsFrPassengerNumberPickerInf;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerCountersViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null up front with a message naming the argument, since the annotation is not
    // checked at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated content to parent. The returned view is ignored and parent is bound
    // instead.
    inflater.inflate(R.layout.passenger_counters_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PassengerCountersViewBinding bind(@NonNull View rootView) {
    int id;
    // If, say, the adt and cnn pickers are found but inf is not, id holds the inf picker's id when
    // the block is left, and the throw below names that resource.
    missingId: {
      id = R.id.flights_fr_passenger_number_picker_adt;
      NumberPickerBlueArrows flightsFrPassengerNumberPickerAdt = ViewBindings.findChildViewById(rootView, id);
      if (flightsFrPassengerNumberPickerAdt == null) {
        break missingId;
      }

      id = R.id.flights_fr_passenger_number_picker_cnn;
      NumberPickerBlueArrows flightsFrPassengerNumberPickerCnn = ViewBindings.findChildViewById(rootView, id);
      if (flightsFrPassengerNumberPickerCnn == null) {
        break missingId;
      }

      id = R.id.flights_fr_passenger_number_picker_inf;
      NumberPickerBlueArrows flightsFrPassengerNumberPickerInf = ViewBindings.findChildViewById(rootView, id);
      if (flightsFrPassengerNumberPickerInf == null) {
        break missingId;
      }

      return new PassengerCountersViewBinding(rootView, flightsFrPassengerNumberPickerAdt,
          flightsFrPassengerNumberPickerCnn, flightsFrPassengerNumberPickerInf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
