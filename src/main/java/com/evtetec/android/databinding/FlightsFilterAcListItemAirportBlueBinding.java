/*
 * Binds the blue airport filter list-item layout, giving typed access to its root LinearLayout and
 * four child views found by ID. Both inflate overloads end by passing the root of
 * R.layout.flights_filter_ac_list_item_airport_blue to bind. bind checks the children in a fixed
 * order and builds the binding only if all of them are present. The green, orange and pink
 * variants look up the same child IDs, so these classes differ only in the layout each one
 * inflates.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class FlightsFilterAcListItemAirportBlueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox flightsFilterAcListItemAirportCheckbox;

  @NonNull
  public final TextView flightsFilterAcListItemAirportLabelDirect;

  @NonNull
  public final Space flightsFilterAcListItemAirportSpaceBottom;

  @NonNull
  public final Space flightsFilterAcListItemAirportSpaceTop;

  private FlightsFilterAcListItemAirportBlueBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox flightsFilterAcListItemAirportCheckbox,
      @NonNull TextView flightsFilterAcListItemAirportLabelDirect,
      @NonNull Space flightsFilterAcListItemAirportSpaceBottom,
      @NonNull Space flightsFilterAcListItemAirportSpaceTop) {
    this.rootView = rootView;
    this.flightsFilterAcListItemAirportCheckbox = flightsFilterAcListItemAirportCheckbox;
    this.flightsFilterAcListItemAirportLabelDirect = flightsFilterAcListItemAirportLabelDirect;
    this.flightsFilterAcListItemAirportSpaceBottom = flightsFilterAcListItemAirportSpaceBottom;
    this.flightsFilterAcListItemAirportSpaceTop = flightsFilterAcListItemAirportSpaceTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsFilterAcListItemAirportBlueBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false, which
    // leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsFilterAcListItemAirportBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed because inflate with true would return the parent rather than the new
    // root, and bind must receive the root; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.flights_filter_ac_list_item_airport_blue, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, so a null parent in that case throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsFilterAcListItemAirportBlueBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource ID for the error message.
    int id;
    // The first null lookup ends the block; if the label and both spaces were all missing, only
    // label_direct would be reported, because its check comes before the space checks.
    missingId: {
      CheckBox flightsFilterAcListItemAirportCheckbox = ViewBindings.findChildViewById(rootView, R.id.flights_filter_ac_list_item_airport_checkbox);
      if (flightsFilterAcListItemAirportCheckbox == null) {
        id = R.id.flights_filter_ac_list_item_airport_checkbox;
        break missingId;
      }

      TextView flightsFilterAcListItemAirportLabelDirect = ViewBindings.findChildViewById(rootView, R.id.flights_filter_ac_list_item_airport_label_direct);
      if (flightsFilterAcListItemAirportLabelDirect == null) {
        id = R.id.flights_filter_ac_list_item_airport_label_direct;
        break missingId;
      }

      Space flightsFilterAcListItemAirportSpaceBottom = ViewBindings.findChildViewById(rootView, R.id.flights_filter_ac_list_item_airport_space_bottom);
      if (flightsFilterAcListItemAirportSpaceBottom == null) {
        id = R.id.flights_filter_ac_list_item_airport_space_bottom;
        break missingId;
      }

      Space flightsFilterAcListItemAirportSpaceTop = ViewBindings.findChildViewById(rootView, R.id.flights_filter_ac_list_item_airport_space_top);
      if (flightsFilterAcListItemAirportSpaceTop == null) {
        id = R.id.flights_filter_ac_list_item_airport_space_top;
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown here.
      return new FlightsFilterAcListItemAirportBlueBinding((LinearLayout) rootView,
          flightsFilterAcListItemAirportCheckbox, flightsFilterAcListItemAirportLabelDirect,
          flightsFilterAcListItemAirportSpaceBottom, flightsFilterAcListItemAirportSpaceTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The name from getResourceName, in package:id/entry form, is appended so the message shows
    // which view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
