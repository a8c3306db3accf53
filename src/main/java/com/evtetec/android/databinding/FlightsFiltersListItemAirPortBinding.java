/*
 * Binds the flights_filters_list_item_air_port layout: a LinearLayout root holding a check box and
 * two text views, all of which must be present. inflate creates the view tree and hands it to
 * bind. bind looks up each required child by id in a fixed order and either builds the binding or
 * throws naming the first id it could not find. The root doubles as the public content field.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class FlightsFiltersListItemAirPortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox airPortCheckBox;

  @NonNull
  public final TextView searchFlightsResultAcAirportCode;

  @NonNull
  public final LinearLayout searchFlightsResultAcListItemAirPortLinearContent;

  @NonNull
  public final TextView searchFlightsResultAcListItemAirPortTextName;

  private FlightsFiltersListItemAirPortBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox airPortCheckBox, @NonNull TextView searchFlightsResultAcAirportCode,
      @NonNull LinearLayout searchFlightsResultAcListItemAirPortLinearContent,
      @NonNull TextView searchFlightsResultAcListItemAirPortTextName) {
    this.rootView = rootView;
    this.airPortCheckBox = airPortCheckBox;
    this.searchFlightsResultAcAirportCode = searchFlightsResultAcAirportCode;
    this.searchFlightsResultAcListItemAirPortLinearContent = searchFlightsResultAcListItemAirPortLinearContent;
    this.searchFlightsResultAcListItemAirPortTextName = searchFlightsResultAcListItemAirPortTextName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsFiltersListItemAirPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsFiltersListItemAirPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root. Attaching, when asked,
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.flights_filters_list_item_air_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsFiltersListItemAirPortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.air_port_check_box;
      // ViewBindings.findChildViewById searches only below rootView. It returns null when rootView
      // is not a ViewGroup or when no descendant carries the id.
      CheckBox airPortCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (airPortCheckBox == null) {
        break missingId;
      }

      id = R.id.search_flights_result_ac_airport_code;
      TextView searchFlightsResultAcAirportCode = ViewBindings.findChildViewById(rootView, id);
      if (searchFlightsResultAcAirportCode == null) {
        break missingId;
      }

      // The content view is the root, which findChildViewById never returns, so it is cast
      // directly. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout searchFlightsResultAcListItemAirPortLinearContent = (LinearLayout) rootView;

      id = R.id.search_flights_result_ac_list_item_air_port_text_name;
      TextView searchFlightsResultAcListItemAirPortTextName = ViewBindings.findChildViewById(rootView, id);
      if (searchFlightsResultAcListItemAirPortTextName == null) {
        break missingId;
      }

      return new FlightsFiltersListItemAirPortBinding((LinearLayout) rootView, airPortCheckBox,
          searchFlightsResultAcAirportCode, searchFlightsResultAcListItemAirPortLinearContent,
          searchFlightsResultAcListItemAirPortTextName);
    }
    // id still holds the last id tried. Example: if both the code text and the name text are
    // missing, the break at the code check leaves id as search_flights_result_ac_airport_code, so
    // the message names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
