/*
 * Binds the R.layout.search_flights_result_ac_list_item_air_company layout, a LinearLayout root,
 * to a CheckBox, an ImageView, a TextView and a LinearLayout field. Inflation passes the tree to
 * bind. bind looks up the check box, the image and the text view by id in that order, and fails
 * with a NullPointerException naming the first one that is absent. The LinearLayout field
 * searchFlightsResultAcListItemAirCompanyLinearContent is not looked up: it is the root itself, so
 * it and getRoot refer to the same view.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class SearchFlightsResultAcListItemAirCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox airCompanyCheckBox;

  @NonNull
  public final ImageView searchFlightsResultAcListItemAirCompanyImageLogo;

  /**
   * Same object as rootView, so changes made through this field apply to the whole item view.
   */
  @NonNull
  public final LinearLayout searchFlightsResultAcListItemAirCompanyLinearContent;

  @NonNull
  public final TextView searchFlightsResultAcListItemAirCompanyTextName;

  private SearchFlightsResultAcListItemAirCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox airCompanyCheckBox, @NonNull ImageView searchFlightsResultAcListItemAirCompanyImageLogo,
      @NonNull LinearLayout searchFlightsResultAcListItemAirCompanyLinearContent,
      @NonNull TextView searchFlightsResultAcListItemAirCompanyTextName) {
    this.rootView = rootView;
    this.airCompanyCheckBox = airCompanyCheckBox;
    this.searchFlightsResultAcListItemAirCompanyImageLogo = searchFlightsResultAcListItemAirCompanyImageLogo;
    this.searchFlightsResultAcListItemAirCompanyLinearContent = searchFlightsResultAcListItemAirCompanyLinearContent;
    this.searchFlightsResultAcListItemAirCompanyTextName = searchFlightsResultAcListItemAirCompanyTextName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFlightsResultAcListItemAirCompanyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds the item with no parent, so the root has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFlightsResultAcListItemAirCompanyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here; the addView call below attaches the view and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.search_flights_result_ac_list_item_air_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFlightsResultAcListItemAirCompanyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup writes id before it searches, so the exception names the view that failed. If
    // the check box is missing, the logo and name views are not searched.
    missingId: {
      id = R.id.air_company_check_box;
      CheckBox airCompanyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (airCompanyCheckBox == null) {
        break missingId;
      }

      id = R.id.search_flights_result_ac_list_item_air_company_image_logo;
      ImageView searchFlightsResultAcListItemAirCompanyImageLogo = ViewBindings.findChildViewById(rootView, id);
      if (searchFlightsResultAcListItemAirCompanyImageLogo == null) {
        break missingId;
      }

      // Taken from the root with no id check, because the root is this view and findChildViewById
      // would not find it among the descendants. This step can only fail by ClassCastException.
      LinearLayout searchFlightsResultAcListItemAirCompanyLinearContent = (LinearLayout) rootView;

      // Reached only after the check box and logo are found; if this lookup fails, the message
      // names the text_name id.
      id = R.id.search_flights_result_ac_list_item_air_company_text_name;
      TextView searchFlightsResultAcListItemAirCompanyTextName = ViewBindings.findChildViewById(rootView, id);
      if (searchFlightsResultAcListItemAirCompanyTextName == null) {
        break missingId;
      }

      return new SearchFlightsResultAcListItemAirCompanyBinding((LinearLayout) rootView,
          airCompanyCheckBox, searchFlightsResultAcListItemAirCompanyImageLogo,
          searchFlightsResultAcListItemAirCompanyLinearContent,
          searchFlightsResultAcListItemAirCompanyTextName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
