/*
 * Wraps the sort option row layout. bind finds a RadioButton and a TextView by ID inside the root
 * LinearLayout and also exposes that root under a second field name. inflate builds the tree from
 * the layout resource and passes it through bind, which throws an exception naming the first
 * missing ID, so a returned binding has every field set.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class FlightsFilterSortItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton airCompanyCheckSelectAllCheckBox;

  @NonNull
  public final TextView searchFlightsResultAcListAll;

  /**
   * Holds the same object as rootView, because bind assigns the root to it.
   */
  @NonNull
  public final LinearLayout searchFlightsResultAcListItemAirAll;

  private FlightsFilterSortItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton airCompanyCheckSelectAllCheckBox,
      @NonNull TextView searchFlightsResultAcListAll,
      @NonNull LinearLayout searchFlightsResultAcListItemAirAll) {
    this.rootView = rootView;
    this.airCompanyCheckSelectAllCheckBox = airCompanyCheckSelectAllCheckBox;
    this.searchFlightsResultAcListAll = searchFlightsResultAcListAll;
    this.searchFlightsResultAcListItemAirAll = searchFlightsResultAcListItemAirAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsFilterSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsFilterSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters; addView attaches the row when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.flights_filter_sort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsFilterSortItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. For example, if the RadioButton is found but the TextView is
    // not, the exception names the TextView's ID.
    missingId: {
      id = R.id.air_company_check_select_all_check_box;
      RadioButton airCompanyCheckSelectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (airCompanyCheckSelectAllCheckBox == null) {
        break missingId;
      }

      id = R.id.search_flights_result_ac_list_all;
      TextView searchFlightsResultAcListAll = ViewBindings.findChildViewById(rootView, id);
      if (searchFlightsResultAcListAll == null) {
        break missingId;
      }

      // This runs only after both lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      LinearLayout searchFlightsResultAcListItemAirAll = (LinearLayout) rootView;

      return new FlightsFilterSortItemBinding((LinearLayout) rootView,
          airCompanyCheckSelectAllCheckBox, searchFlightsResultAcListAll,
          searchFlightsResultAcListItemAirAll);
    }
    // getResourceName turns the numeric ID into its resource name for the message, so the
    // exception shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
