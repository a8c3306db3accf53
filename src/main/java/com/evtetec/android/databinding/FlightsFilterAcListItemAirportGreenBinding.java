/*
 * Binds the green airport filter list-item layout, giving typed access to its root LinearLayout
 * and four child views found by ID. Both inflate overloads end by passing the root of
 * R.layout.flights_filter_ac_list_item_airport_green to bind. bind looks up each child in turn and
 * builds the binding only when none is missing. The blue, orange and pink variants look up these
 * same IDs, so what sets this class apart is only the layout it inflates.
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

public final class FlightsFilterAcListItemAirportGreenBinding implements ViewBinding {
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

  private FlightsFilterAcListItemAirportGreenBinding(@NonNull LinearLayout rootView,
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
  public static FlightsFilterAcListItemAirportGreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and attachToParent false, so the view comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsFilterAcListItemAirportGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater, since with true it would return the parent instead
    // of the inflated root that bind needs; the parent only lends layout parameters.
    View root = inflater.inflate(R.layout.flights_filter_ac_list_item_airport_green, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsFilterAcListItemAirportGreenBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource ID for the error message.
    int id;
    // Checks run checkbox, label, bottom space, top space; for example, with only space_top
    // absent, three lookups succeed and the fourth sets id to
    // R.id.flights_filter_ac_list_item_airport_space_top before breaking out.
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

      // All four children were found by this point; the cast still requires the layout root to be
      // a LinearLayout or it throws ClassCastException.
      return new FlightsFilterAcListItemAirportGreenBinding((LinearLayout) rootView,
          flightsFilterAcListItemAirportCheckbox, flightsFilterAcListItemAirportLabelDirect,
          flightsFilterAcListItemAirportSpaceBottom, flightsFilterAcListItemAirportSpaceTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName maps the int ID back to a readable package:id/entry name for this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
