/*
 * Binds the pink airport filter list-item layout, giving typed access to its root LinearLayout and
 * four child views found by ID. Both inflate overloads end by passing the root of
 * R.layout.flights_filter_ac_list_item_airport_pink to bind. bind looks up the children in a fixed
 * order and creates the binding only if none is missing. The same child IDs appear in the blue,
 * green and orange variants, so the only difference between these classes is the layout resource
 * each inflates.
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

public final class FlightsFilterAcListItemAirportPinkBinding implements ViewBinding {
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

  private FlightsFilterAcListItemAirportPinkBinding(@NonNull LinearLayout rootView,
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
  public static FlightsFilterAcListItemAirportPinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the full overload with a null parent and attachToParent false, leaving the view
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsFilterAcListItemAirportPinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed because inflate with true would hand back the parent rather than the
    // inflated root that bind expects; a non-null parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.flights_filter_ac_list_item_airport_pink, parent, false);
    if (attachToParent) {
      // Executes only for attachToParent true, in which case a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsFilterAcListItemAirportPinkBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource ID for the error message.
    int id;
    // Only the first missing child is reported; for example, with space_bottom absent and
    // space_top present, the third check sets id to
    // R.id.flights_filter_ac_list_item_airport_space_bottom and the top-space lookup never runs.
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

      // All four children exist here; the cast requires the layout root to be a LinearLayout or
      // ClassCastException is thrown.
      return new FlightsFilterAcListItemAirportPinkBinding((LinearLayout) rootView,
          flightsFilterAcListItemAirportCheckbox, flightsFilterAcListItemAirportLabelDirect,
          flightsFilterAcListItemAirportSpaceBottom, flightsFilterAcListItemAirportSpaceTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the missing view's package:id/entry name for the exception text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
