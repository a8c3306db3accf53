/*
 * Binds the orange airport filter list-item layout, giving typed access to its root LinearLayout
 * and four child views found by ID. Both inflate overloads end by passing the root of
 * R.layout.flights_filter_ac_list_item_airport_orange to bind. bind builds the binding through the
 * private constructor only after every lookup has succeeded. The blue, green and pink variants use
 * the same child IDs, so only the inflated layout separates these classes.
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

public final class FlightsFilterAcListItemAirportOrangeBinding implements ViewBinding {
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

  private FlightsFilterAcListItemAirportOrangeBinding(@NonNull LinearLayout rootView,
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
  public static FlightsFilterAcListItemAirportOrangeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false here give a detached view with no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsFilterAcListItemAirportOrangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false because inflate with true returns the parent, not the new
    // root that bind must search and cast; a given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.flights_filter_ac_list_item_airport_orange, parent, false);
    if (attachToParent) {
      // Only taken when attachToParent is true, so parent must be non-null then or
      // NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsFilterAcListItemAirportOrangeBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource ID for the error message.
    int id;
    // The checkbox is checked first, so if it is missing the block breaks at once with its ID and
    // none of the other three lookups run.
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

      // Reached only when all four lookups succeeded; the cast needs the root to be a
      // LinearLayout, otherwise ClassCastException is thrown.
      return new FlightsFilterAcListItemAirportOrangeBinding((LinearLayout) rootView,
          flightsFilterAcListItemAirportCheckbox, flightsFilterAcListItemAirportLabelDirect,
          flightsFilterAcListItemAirportSpaceBottom, flightsFilterAcListItemAirportSpaceTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the package:id/entry name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
