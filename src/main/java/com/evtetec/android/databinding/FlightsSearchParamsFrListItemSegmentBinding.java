/*
 * Holds typed references to the views of one flights-search segment row: two date/content boxes, a
 * delete button and four text views. inflate builds the row from the
 * flights_search_params_fr_list_item_segment layout and passes the new root to bind. bind can also
 * be called directly on a row that already exists. bind checks each required child in a fixed
 * order and either returns an instance with every field set or throws an exception naming the
 * first absent id, so a returned object never holds a null field.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ImageViewWithColorStates;

public final class FlightsSearchParamsFrListItemSegmentBinding implements ViewBinding {
  /**
   * The row's root, returned by getRoot; bind casts the given view to RelativeLayout, so a root of
   * another type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout flightsComplexViewLinearDate;

  @NonNull
  public final LinearLayout flightsParamsFrListItemContent;

  @NonNull
  public final ImageViewWithColorStates flightsSearchParamsFrListItemSegmentBtnDelete;

  @NonNull
  public final TextView flightsSearchParamsFrListItemSegmentTextDay;

  @NonNull
  public final TextView flightsSearchParamsFrListItemSegmentTextMonth;

  @NonNull
  public final TextView flightsSearchParamsFrListItemSegmentTextRouteArrival;

  @NonNull
  public final TextView flightsSearchParamsFrListItemSegmentTextRouteDeparture;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FlightsSearchParamsFrListItemSegmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout flightsComplexViewLinearDate,
      @NonNull LinearLayout flightsParamsFrListItemContent,
      @NonNull ImageViewWithColorStates flightsSearchParamsFrListItemSegmentBtnDelete,
      @NonNull TextView flightsSearchParamsFrListItemSegmentTextDay,
      @NonNull TextView flightsSearchParamsFrListItemSegmentTextMonth,
      @NonNull TextView flightsSearchParamsFrListItemSegmentTextRouteArrival,
      @NonNull TextView flightsSearchParamsFrListItemSegmentTextRouteDeparture) {
    this.rootView = rootView;
    this.flightsComplexViewLinearDate = flightsComplexViewLinearDate;
    this.flightsParamsFrListItemContent = flightsParamsFrListItemContent;
    this.flightsSearchParamsFrListItemSegmentBtnDelete = flightsSearchParamsFrListItemSegmentBtnDelete;
    this.flightsSearchParamsFrListItemSegmentTextDay = flightsSearchParamsFrListItemSegmentTextDay;
    this.flightsSearchParamsFrListItemSegmentTextMonth = flightsSearchParamsFrListItemSegmentTextMonth;
    this.flightsSearchParamsFrListItemSegmentTextRouteArrival = flightsSearchParamsFrListItemSegmentTextRouteArrival;
    this.flightsSearchParamsFrListItemSegmentTextRouteDeparture = flightsSearchParamsFrListItemSegmentTextRouteDeparture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params, and the row
   * stays detached until the caller adds getRoot() to a container.
   */
  @NonNull
  public static FlightsSearchParamsFrListItemSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsSearchParamsFrListItemSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes are resolved against it; false
    // makes inflate return the row itself rather than the parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.flights_search_params_fr_list_item_segment, parent, false);
    // With attachToParent true and a null parent this line throws a NullPointerException, so a
    // caller passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored in id before its lookup. If the delete button and the month text are both
   * absent, the break happens at the delete button, which is checked third, so the exception names
   * flights_search_params_fr_list_item_segment_btn_delete.
   */
  @NonNull
  public static FlightsSearchParamsFrListItemSegmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.flights_complex_view_linear_date;
      // findChildViewById searches below rootView and returns null when no view has the id; a null
      // result counts as a missing required view.
      LinearLayout flightsComplexViewLinearDate = ViewBindings.findChildViewById(rootView, id);
      if (flightsComplexViewLinearDate == null) {
        break missingId;
      }

      id = R.id.flights_params_fr_list_item_content;
      LinearLayout flightsParamsFrListItemContent = ViewBindings.findChildViewById(rootView, id);
      if (flightsParamsFrListItemContent == null) {
        break missingId;
      }

      id = R.id.flights_search_params_fr_list_item_segment_btn_delete;
      ImageViewWithColorStates flightsSearchParamsFrListItemSegmentBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (flightsSearchParamsFrListItemSegmentBtnDelete == null) {
        break missingId;
      }

      id = R.id.flights_search_params_fr_list_item_segment_text_day;
      TextView flightsSearchParamsFrListItemSegmentTextDay = ViewBindings.findChildViewById(rootView, id);
      if (flightsSearchParamsFrListItemSegmentTextDay == null) {
        break missingId;
      }

      id = R.id.flights_search_params_fr_list_item_segment_text_month;
      TextView flightsSearchParamsFrListItemSegmentTextMonth = ViewBindings.findChildViewById(rootView, id);
      if (flightsSearchParamsFrListItemSegmentTextMonth == null) {
        break missingId;
      }

      id = R.id.flights_search_params_fr_list_item_segment_text_route_arrival;
      TextView flightsSearchParamsFrListItemSegmentTextRouteArrival = ViewBindings.findChildViewById(rootView, id);
      if (flightsSearchParamsFrListItemSegmentTextRouteArrival == null) {
        break missingId;
      }

      id = R.id.flights_search_params_fr_list_item_segment_text_route_departure;
      TextView flightsSearchParamsFrListItemSegmentTextRouteDeparture = ViewBindings.findChildViewById(rootView, id);
      if (flightsSearchParamsFrListItemSegmentTextRouteDeparture == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, so the RelativeLayout cast runs last and a
      // missing child is reported before a wrong root type.
      return new FlightsSearchParamsFrListItemSegmentBinding((RelativeLayout) rootView,
          flightsComplexViewLinearDate, flightsParamsFrListItemContent,
          flightsSearchParamsFrListItemSegmentBtnDelete, flightsSearchParamsFrListItemSegmentTextDay,
          flightsSearchParamsFrListItemSegmentTextMonth,
          flightsSearchParamsFrListItemSegmentTextRouteArrival,
          flightsSearchParamsFrListItemSegmentTextRouteDeparture);
    }
    // Turns the numeric id left by the break into its resource name, of the form
    // package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
