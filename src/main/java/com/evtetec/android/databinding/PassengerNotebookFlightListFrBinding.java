/*
 * Keeps typed references to the save button, the passenger-count text and the middle-name label of
 * the passenger_notebook_flight_list_fr layout, whose root must be a LinearLayout. The inflate
 * overloads build the tree and pass its root to bind. bind resolves the three children in order,
 * then builds the instance through the private constructor. It throws a NullPointerException
 * naming the first id it cannot find.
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

public final class PassengerNotebookFlightListFrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button passengerNotebookFlightFrButtonSave;

  @NonNull
  public final TextView passengerNotebookFlightFrTextPassengerCount;

  /**
   * Its name and its layout id both start with "passengers", unlike the other two fields, so a
   * search on the shared prefix will miss it.
   */
  @NonNull
  public final TextView passengersNotebookFlightFrLabelNeedMiddleName;

  /**
   * Only bind reaches this, so all three references are already known to be non-null.
   */
  private PassengerNotebookFlightListFrBinding(@NonNull LinearLayout rootView,
      @NonNull Button passengerNotebookFlightFrButtonSave,
      @NonNull TextView passengerNotebookFlightFrTextPassengerCount,
      @NonNull TextView passengersNotebookFlightFrLabelNeedMiddleName) {
    this.rootView = rootView;
    this.passengerNotebookFlightFrButtonSave = passengerNotebookFlightFrButtonSave;
    this.passengerNotebookFlightFrTextPassengerCount = passengerNotebookFlightFrTextPassengerCount;
    this.passengersNotebookFlightFrLabelNeedMiddleName = passengersNotebookFlightFrLabelNeedMiddleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerNotebookFlightListFrBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerNotebookFlightListFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false for attachToRoot lets the inflater make layout params for parent
    // without adding the view.
    View root = inflater.inflate(R.layout.passenger_notebook_flight_list_fr, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerNotebookFlightListFrBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break skips the return, with id left at the failed lookup. For example, if only the
    // passenger-count text is missing, the save button is found, the middle-name label is never
    // searched for, and the message names the passenger-count id.
    missingId: {
      id = R.id.passenger_notebook_flight_fr_button_save;
      Button passengerNotebookFlightFrButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (passengerNotebookFlightFrButtonSave == null) {
        break missingId;
      }

      id = R.id.passenger_notebook_flight_fr_text_passenger_count;
      TextView passengerNotebookFlightFrTextPassengerCount = ViewBindings.findChildViewById(rootView, id);
      if (passengerNotebookFlightFrTextPassengerCount == null) {
        break missingId;
      }

      id = R.id.passengers_notebook_flight_fr_label_need_middle_name;
      TextView passengersNotebookFlightFrLabelNeedMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (passengersNotebookFlightFrLabelNeedMiddleName == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed, and throws a
      // ClassCastException for any other root type.
      return new PassengerNotebookFlightListFrBinding((LinearLayout) rootView,
          passengerNotebookFlightFrButtonSave, passengerNotebookFlightFrTextPassengerCount,
          passengersNotebookFlightFrLabelNeedMiddleName);
    }
    // getResourceName turns the failed numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
