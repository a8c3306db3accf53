/*
 * Wraps one inflated list-item layout holding a checkbox, a color-state icon and a text label, and
 * gives callers typed references to those three views. Callers either inflate the layout through
 * one of the inflate overloads or pass an already inflated view to bind. Both paths end in bind,
 * which looks up each child by id and only then builds the immutable holder through the private
 * constructor.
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
import com.evtetec.android.common.views.ImageViewWithColorStates;

public final class SearchFlightsResultAcListItemSwitchAirCompaniesMultiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox searchFlightsResultAcListItemSwitchAirCompaniesMultiCheckbox;

  @NonNull
  public final ImageViewWithColorStates searchFlightsResultAcListItemSwitchAirCompaniesMultiIcon;

  @NonNull
  public final TextView searchFlightsResultAcListItemSwitchAirCompaniesMultiLabel;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the three
   * child views is null.
   */
  private SearchFlightsResultAcListItemSwitchAirCompaniesMultiBinding(
      @NonNull LinearLayout rootView,
      @NonNull CheckBox searchFlightsResultAcListItemSwitchAirCompaniesMultiCheckbox,
      @NonNull ImageViewWithColorStates searchFlightsResultAcListItemSwitchAirCompaniesMultiIcon,
      @NonNull TextView searchFlightsResultAcListItemSwitchAirCompaniesMultiLabel) {
    this.rootView = rootView;
    this.searchFlightsResultAcListItemSwitchAirCompaniesMultiCheckbox = searchFlightsResultAcListItemSwitchAirCompaniesMultiCheckbox;
    this.searchFlightsResultAcListItemSwitchAirCompaniesMultiIcon = searchFlightsResultAcListItemSwitchAirCompaniesMultiIcon;
    this.searchFlightsResultAcListItemSwitchAirCompaniesMultiLabel = searchFlightsResultAcListItemSwitchAirCompaniesMultiLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFlightsResultAcListItemSwitchAirCompaniesMultiBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFlightsResultAcListItemSwitchAirCompaniesMultiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from the layout's own
    // layout attributes. Attaching stays false here and is done by addView below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_flights_result_ac_list_item_switch_air_companies_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFlightsResultAcListItemSwitchAirCompaniesMultiBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the first child
    // that was not found.
    int id;
    missingId: {
      id = R.id.search_flights_result_ac_list_item_switch_air_companies_multi_checkbox;
      CheckBox searchFlightsResultAcListItemSwitchAirCompaniesMultiCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (searchFlightsResultAcListItemSwitchAirCompaniesMultiCheckbox == null) {
        break missingId;
      }

      id = R.id.search_flights_result_ac_list_item_switch_air_companies_multi_icon;
      ImageViewWithColorStates searchFlightsResultAcListItemSwitchAirCompaniesMultiIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchFlightsResultAcListItemSwitchAirCompaniesMultiIcon == null) {
        break missingId;
      }

      id = R.id.search_flights_result_ac_list_item_switch_air_companies_multi_label;
      TextView searchFlightsResultAcListItemSwitchAirCompaniesMultiLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchFlightsResultAcListItemSwitchAirCompaniesMultiLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new SearchFlightsResultAcListItemSwitchAirCompaniesMultiBinding((LinearLayout) rootView,
          searchFlightsResultAcListItemSwitchAirCompaniesMultiCheckbox,
          searchFlightsResultAcListItemSwitchAirCompaniesMultiIcon,
          searchFlightsResultAcListItemSwitchAirCompaniesMultiLabel);
    }
    // Example: if the checkbox is found but the icon is not, id still holds the icon id. The
    // message then ends with that id's full resource name, in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
