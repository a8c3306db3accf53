/*
 * Provides typed access to a RelativeLayout form containing an ImageView, an ImageButton, a
 * Button, four LinearLayouts, four TextViews and a plain View. Callers get an instance from
 * inflate, which creates the layout detached and optionally adds it to a parent, or from bind on
 * an existing view. bind looks up all twelve children in declaration order. It either returns a
 * fully populated holder or throws naming the first absent id, so no field is ever null on a
 * returned instance.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

public final class SearchParamsFrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView searchParamsFrBgImage;

  @NonNull
  public final ImageButton searchParamsFrBtnClear;

  @NonNull
  public final Button searchParamsFrBtnSearch;

  @NonNull
  public final LinearLayout searchParamsFrContainerCity;

  @NonNull
  public final LinearLayout searchParamsFrContainerDates;

  @NonNull
  public final TextView searchParamsFrDash;

  /**
   * Typed only as View, so callers get no widget-specific methods; the lookup accepts whatever
   * view type carries this id.
   */
  @NonNull
  public final View searchParamsFrDivider;

  @NonNull
  public final LinearLayout searchParamsFrLinearDateFrom;

  @NonNull
  public final LinearLayout searchParamsFrLinearDateTo;

  @NonNull
  public final TextView searchParamsFrTxtCity;

  @NonNull
  public final TextView searchParamsFrTxtDateFrom;

  @NonNull
  public final TextView searchParamsFrTxtDateTo;

  /**
   * Private: each argument has already passed bind's null check, and the parameter order here must
   * match the call at the end of bind.
   */
  private SearchParamsFrBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView searchParamsFrBgImage, @NonNull ImageButton searchParamsFrBtnClear,
      @NonNull Button searchParamsFrBtnSearch,
      @NonNull LinearLayout searchParamsFrContainerCity,
      @NonNull LinearLayout searchParamsFrContainerDates, @NonNull TextView searchParamsFrDash,
      @NonNull View searchParamsFrDivider,
      @NonNull LinearLayout searchParamsFrLinearDateFrom,
      @NonNull LinearLayout searchParamsFrLinearDateTo, @NonNull TextView searchParamsFrTxtCity,
      @NonNull TextView searchParamsFrTxtDateFrom, @NonNull TextView searchParamsFrTxtDateTo) {
    this.rootView = rootView;
    this.searchParamsFrBgImage = searchParamsFrBgImage;
    this.searchParamsFrBtnClear = searchParamsFrBtnClear;
    this.searchParamsFrBtnSearch = searchParamsFrBtnSearch;
    this.searchParamsFrContainerCity = searchParamsFrContainerCity;
    this.searchParamsFrContainerDates = searchParamsFrContainerDates;
    this.searchParamsFrDash = searchParamsFrDash;
    this.searchParamsFrDivider = searchParamsFrDivider;
    this.searchParamsFrLinearDateFrom = searchParamsFrLinearDateFrom;
    this.searchParamsFrLinearDateTo = searchParamsFrLinearDateTo;
    this.searchParamsFrTxtCity = searchParamsFrTxtCity;
    this.searchParamsFrTxtDateFrom = searchParamsFrTxtDateFrom;
    this.searchParamsFrTxtDateTo = searchParamsFrTxtDateTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchParamsFrBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is built without container LayoutParams and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchParamsFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the form's root, not the parent, while
    // passing parent still lets it build LayoutParams for that root. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.search_params_fr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchParamsFrBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup under way; the error path after the labeled block reads it to
    // name the child that was not found.
    int id;
    missingId: {
      id = R.id.search_params_fr_bg_image;
      ImageView searchParamsFrBgImage = ViewBindings.findChildViewById(rootView, id);
      if (searchParamsFrBgImage == null) {
        break missingId;
      }

      id = R.id.search_params_fr_btn_clear;
      ImageButton searchParamsFrBtnClear = ViewBindings.findChildViewById(rootView, id);
      if (searchParamsFrBtnClear == null) {
        break missingId;
      }

      id = R.id.search_params_fr_btn_search;
      Button searchParamsFrBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (searchParamsFrBtnSearch == null) {
        break missingId;
      }

      id = R.id.search_params_fr_container_city;
      LinearLayout searchParamsFrContainerCity = ViewBindings.findChildViewById(rootView, id);
      if (searchParamsFrContainerCity == null) {
        break missingId;
      }

      id = R.id.search_params_fr_container_dates;
      LinearLayout searchParamsFrContainerDates = ViewBindings.findChildViewById(rootView, id);
      if (searchParamsFrContainerDates == null) {
        break missingId;
      }

      id = R.id.search_params_fr_dash;
      TextView searchParamsFrDash = ViewBindings.findChildViewById(rootView, id);
      if (searchParamsFrDash == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type with this id satisfies the check.
      id = R.id.search_params_fr_divider;
      View searchParamsFrDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchParamsFrDivider == null) {
        break missingId;
      }

      id = R.id.search_params_fr_linear_date_from;
      LinearLayout searchParamsFrLinearDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (searchParamsFrLinearDateFrom == null) {
        break missingId;
      }

      id = R.id.search_params_fr_linear_date_to;
      LinearLayout searchParamsFrLinearDateTo = ViewBindings.findChildViewById(rootView, id);
      if (searchParamsFrLinearDateTo == null) {
        break missingId;
      }

      id = R.id.search_params_fr_txt_city;
      TextView searchParamsFrTxtCity = ViewBindings.findChildViewById(rootView, id);
      if (searchParamsFrTxtCity == null) {
        break missingId;
      }

      id = R.id.search_params_fr_txt_date_from;
      TextView searchParamsFrTxtDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (searchParamsFrTxtDateFrom == null) {
        break missingId;
      }

      id = R.id.search_params_fr_txt_date_to;
      TextView searchParamsFrTxtDateTo = ViewBindings.findChildViewById(rootView, id);
      if (searchParamsFrTxtDateTo == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast then requires the root to be a
      // RelativeLayout, or it throws ClassCastException.
      return new SearchParamsFrBinding((RelativeLayout) rootView, searchParamsFrBgImage,
          searchParamsFrBtnClear, searchParamsFrBtnSearch, searchParamsFrContainerCity,
          searchParamsFrContainerDates, searchParamsFrDash, searchParamsFrDivider,
          searchParamsFrLinearDateFrom, searchParamsFrLinearDateTo, searchParamsFrTxtCity,
          searchParamsFrTxtDateFrom, searchParamsFrTxtDateTo);
    }
    // Example: if the first eleven views exist but the last date text view does not, id still
    // holds that last id. The message then ends with its full resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
