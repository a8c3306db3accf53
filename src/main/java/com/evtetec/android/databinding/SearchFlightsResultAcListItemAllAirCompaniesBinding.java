/*
 * Binds the R.layout.search_flights_result_ac_list_item_all_air_companies layout, whose only bound
 * view is its LinearLayout root. bind does no id lookups: it checks rootView for null, casts it,
 * and stores it both as the root and as searchFlightsResultAcListItemAllAirCompaniesLinearContent.
 * The two fields therefore always hold the same object.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.android.R;

public final class SearchFlightsResultAcListItemAllAirCompaniesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView; there is no separate child with this role.
   */
  @NonNull
  public final LinearLayout searchFlightsResultAcListItemAllAirCompaniesLinearContent;

  private SearchFlightsResultAcListItemAllAirCompaniesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout searchFlightsResultAcListItemAllAirCompaniesLinearContent) {
    this.rootView = rootView;
    this.searchFlightsResultAcListItemAllAirCompaniesLinearContent = searchFlightsResultAcListItemAllAirCompaniesLinearContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFlightsResultAcListItemAllAirCompaniesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFlightsResultAcListItemAllAirCompaniesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the branch below does so with addView, and that needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.search_flights_result_ac_list_item_all_air_companies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFlightsResultAcListItemAllAirCompaniesBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null rootView would be stored as both
    // fields. Here it fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    LinearLayout searchFlightsResultAcListItemAllAirCompaniesLinearContent =
        (LinearLayout) rootView;
    return new SearchFlightsResultAcListItemAllAirCompaniesBinding((LinearLayout) rootView,
        searchFlightsResultAcListItemAllAirCompaniesLinearContent);
  }
}
