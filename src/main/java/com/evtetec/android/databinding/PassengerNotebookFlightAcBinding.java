/*
 * Wraps the passenger_notebook_flight_ac layout, whose FrameLayout root is also its only exposed
 * container. No child is looked up by id, so the only failures bind can raise are a null root or a
 * root of the wrong type.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.android.R;

public final class PassengerNotebookFlightAcBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout passengerNotebookFlightAcContainer;

  private PassengerNotebookFlightAcBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout passengerNotebookFlightAcContainer) {
    this.rootView = rootView;
    this.passengerNotebookFlightAcContainer = passengerNotebookFlightAcContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerNotebookFlightAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerNotebookFlightAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.passenger_notebook_flight_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerNotebookFlightAcBinding bind(@NonNull View rootView) {
    // Explicit null check, needed because no lookup runs here to fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so both fields hold the same FrameLayout, and a different
    // root type throws a ClassCastException.
    FrameLayout passengerNotebookFlightAcContainer = (FrameLayout) rootView;

    return new PassengerNotebookFlightAcBinding((FrameLayout) rootView,
        passengerNotebookFlightAcContainer);
  }
}
