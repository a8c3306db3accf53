/*
 * Gives typed access to the fourteen child views of one inflated layout, so callers can use them
 * without looking each one up by id. Either inflate overload builds the view tree from the layout
 * resource and hands its root to bind. bind finds each required child in a fixed order and calls
 * the private constructor only when all fourteen are present. The object stores view references
 * only and its fields never change after construction. If any view is missing, bind throws a
 * NullPointerException that names that view's resource, so the layout file and this binding must
 * change together.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field refers
 * to a view that was actually found under the root.
 */
public final class FlightsSearchParamsFrListItemEditSegmentBinding implements ViewBinding {
  /**
   * Top view of the layout, cast to LinearLayout in bind and returned by getRoot; the other fields
   * are all views beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flightsSearchParamsFrListItemEditSegmentDivider;

  @NonNull
  public final ImageView flightsSearchParamsFrListItemEditSegmentImgSwap;

  @NonNull
  public final TextView flightsSearchParamsFrListItemEditSegmentLabelArrival;

  @NonNull
  public final TextView flightsSearchParamsFrListItemEditSegmentLabelDateInfo;

  @NonNull
  public final TextView flightsSearchParamsFrListItemEditSegmentLabelDeparture;

  @NonNull
  public final RelativeLayout flightsSearchParamsFrListItemEditSegmentRelativeArrival;

  @NonNull
  public final RelativeLayout flightsSearchParamsFrListItemEditSegmentRelativeDate;

  @NonNull
  public final RelativeLayout flightsSearchParamsFrListItemEditSegmentRelativeDeparture;

  @NonNull
  public final TextView flightsSearchParamsFrListItemEditSegmentTextArrivalCity;

  @NonNull
  public final TextView flightsSearchParamsFrListItemEditSegmentTextArrivalCode;

  @NonNull
  public final TextView flightsSearchParamsFrListItemEditSegmentTextDate;

  @NonNull
  public final TextView flightsSearchParamsFrListItemEditSegmentTextDepartureCity;

  @NonNull
  public final TextView flightsSearchParamsFrListItemEditSegmentTextDepartureCode;

  /**
   * Declared as plain View, so any view class carrying this id passes the lookup in bind without a
   * cast failure.
   */
  @NonNull
  public final View flightsSearchParamsFrListItemEditSegmentViewSwapEmpty;

  private FlightsSearchParamsFrListItemEditSegmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flightsSearchParamsFrListItemEditSegmentDivider,
      @NonNull ImageView flightsSearchParamsFrListItemEditSegmentImgSwap,
      @NonNull TextView flightsSearchParamsFrListItemEditSegmentLabelArrival,
      @NonNull TextView flightsSearchParamsFrListItemEditSegmentLabelDateInfo,
      @NonNull TextView flightsSearchParamsFrListItemEditSegmentLabelDeparture,
      @NonNull RelativeLayout flightsSearchParamsFrListItemEditSegmentRelativeArrival,
      @NonNull RelativeLayout flightsSearchParamsFrListItemEditSegmentRelativeDate,
      @NonNull RelativeLayout flightsSearchParamsFrListItemEditSegmentRelativeDeparture,
      @NonNull TextView flightsSearchParamsFrListItemEditSegmentTextArrivalCity,
      @NonNull TextView flightsSearchParamsFrListItemEditSegmentTextArrivalCode,
      @NonNull TextView flightsSearchParamsFrListItemEditSegmentTextDate,
      @NonNull TextView flightsSearchParamsFrListItemEditSegmentTextDepartureCity,
      @NonNull TextView flightsSearchParamsFrListItemEditSegmentTextDepartureCode,
      @NonNull View flightsSearchParamsFrListItemEditSegmentViewSwapEmpty) {
    // Stores the references without checking them; bind has already rejected null for each one,
    // which is what the @NonNull annotations rely on.
    this.rootView = rootView;
    this.flightsSearchParamsFrListItemEditSegmentDivider = flightsSearchParamsFrListItemEditSegmentDivider;
    this.flightsSearchParamsFrListItemEditSegmentImgSwap = flightsSearchParamsFrListItemEditSegmentImgSwap;
    this.flightsSearchParamsFrListItemEditSegmentLabelArrival = flightsSearchParamsFrListItemEditSegmentLabelArrival;
    this.flightsSearchParamsFrListItemEditSegmentLabelDateInfo = flightsSearchParamsFrListItemEditSegmentLabelDateInfo;
    this.flightsSearchParamsFrListItemEditSegmentLabelDeparture = flightsSearchParamsFrListItemEditSegmentLabelDeparture;
    this.flightsSearchParamsFrListItemEditSegmentRelativeArrival = flightsSearchParamsFrListItemEditSegmentRelativeArrival;
    this.flightsSearchParamsFrListItemEditSegmentRelativeDate = flightsSearchParamsFrListItemEditSegmentRelativeDate;
    this.flightsSearchParamsFrListItemEditSegmentRelativeDeparture = flightsSearchParamsFrListItemEditSegmentRelativeDeparture;
    this.flightsSearchParamsFrListItemEditSegmentTextArrivalCity = flightsSearchParamsFrListItemEditSegmentTextArrivalCity;
    this.flightsSearchParamsFrListItemEditSegmentTextArrivalCode = flightsSearchParamsFrListItemEditSegmentTextArrivalCode;
    this.flightsSearchParamsFrListItemEditSegmentTextDate = flightsSearchParamsFrListItemEditSegmentTextDate;
    this.flightsSearchParamsFrListItemEditSegmentTextDepartureCity = flightsSearchParamsFrListItemEditSegmentTextDepartureCity;
    this.flightsSearchParamsFrListItemEditSegmentTextDepartureCode = flightsSearchParamsFrListItemEditSegmentTextDepartureCode;
    this.flightsSearchParamsFrListItemEditSegmentViewSwapEmpty = flightsSearchParamsFrListItemEditSegmentViewSwapEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object on every call, narrowed to LinearLayout so callers get that
    // type without casting.
    return rootView;
  }

  @NonNull
  public static FlightsSearchParamsFrListItemEditSegmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and the new
    // tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsSearchParamsFrListItemEditSegmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater uses it only to build the
    // root's layout params. This keeps the return value the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.flights_search_params_fr_list_item_edit_segment, parent, false);
    // A true flag needs a non-null parent, because addView is then called on it and puts the root
    // after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching first does not change the result, because bind searches only beneath the given
    // root, never in the parent.
    return bind(root);
  }

  @NonNull
  public static FlightsSearchParamsFrListItemEditSegmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes its id into id before searching, so when a break happens, id holds exactly
    // the view that was not found. The return inside the block is the only way to skip the throw
    // after it.
    missingId: {
      id = R.id.flights_search_params_fr_list_item_edit_segment_divider;
      // findChildViewById returns null when nothing under rootView has this id. Its generic result
      // is cast to the declared type at this line, so a view of another class with the same id
      // raises ClassCastException here instead of reaching the null check.
      LinearLayout flightsSearchParamsFrListItemEditSegmentDivider = ViewBindings.findChildViewById(rootView, id);
      if (flightsSearchParamsFrListItemEditSegmentDivider == null) {
        break missingId;
      }

      id = R.id.flights_search_params_fr_list_item_edit_segment_img_swap;
      ImageView flightsSearchParamsFrListItemEditSegmentImgSwap = ViewBindings.findChildViewById(rootView, id);
      if (flightsSearchParamsFrListItemEditSegmentImgSwap == null) {
        break missingId;
      }

      id = R.id.flights_search_params_fr_list_item_edit_segment_label_arrival;
      TextView flightsSearchParamsFrListItemEditSegmentLabelArrival = ViewBindings.findChildViewById(rootView, id);
      if (flightsSearchParamsFrListItemEditSegmentLabelArrival == null) {
        break missingId;
      }

      id = R.id.flights_search_params_fr_list_item_edit_segment_label_date_info;
      TextView flightsSearchParamsFrListItemEditSegmentLabelDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (flightsSearchParamsFrListItemEditSegmentLabelDateInfo == null) {
        break missingId;
      }

      id = R.id.flights_search_params_fr_list_item_edit_segment_label_departure;
      TextView flightsSearchParamsFrListItemEditSegmentLabelDeparture = ViewBindings.findChildViewById(rootView, id);
      if (flightsSearchParamsFrListItemEditSegmentLabelDeparture == null) {
        break missingId;
      }

      id = R.id.flights_search_params_fr_list_item_edit_segment_relative_arrival;
      RelativeLayout flightsSearchParamsFrListItemEditSegmentRelativeArrival = ViewBindings.findChildViewById(rootView, id);
      if (flightsSearchParamsFrListItemEditSegmentRelativeArrival == null) {
        break missingId;
      }

      id = R.id.flights_search_params_fr_list_item_edit_segment_relative_date;
      RelativeLayout flightsSearchParamsFrListItemEditSegmentRelativeDate = ViewBindings.findChildViewById(rootView, id);
      if (flightsSearchParamsFrListItemEditSegmentRelativeDate == null) {
        break missingId;
      }

      id = R.id.flights_search_params_fr_list_item_edit_segment_relative_departure;
      RelativeLayout flightsSearchParamsFrListItemEditSegmentRelativeDeparture = ViewBindings.findChildViewById(rootView, id);
      if (flightsSearchParamsFrListItemEditSegmentRelativeDeparture == null) {
        break missingId;
      }

      id = R.id.flights_search_params_fr_list_item_edit_segment_text_arrival_city;
      TextView flightsSearchParamsFrListItemEditSegmentTextArrivalCity = ViewBindings.findChildViewById(rootView, id);
      if (flightsSearchParamsFrListItemEditSegmentTextArrivalCity == null) {
        break missingId;
      }

      id = R.id.flights_search_params_fr_list_item_edit_segment_text_arrival_code;
      TextView flightsSearchParamsFrListItemEditSegmentTextArrivalCode = ViewBindings.findChildViewById(rootView, id);
      if (flightsSearchParamsFrListItemEditSegmentTextArrivalCode == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported. If both the date text and the
      // departure code are missing, only the date text is named, because its check runs first.
      id = R.id.flights_search_params_fr_list_item_edit_segment_text_date;
      TextView flightsSearchParamsFrListItemEditSegmentTextDate = ViewBindings.findChildViewById(rootView, id);
      if (flightsSearchParamsFrListItemEditSegmentTextDate == null) {
        break missingId;
      }

      id = R.id.flights_search_params_fr_list_item_edit_segment_text_departure_city;
      TextView flightsSearchParamsFrListItemEditSegmentTextDepartureCity = ViewBindings.findChildViewById(rootView, id);
      if (flightsSearchParamsFrListItemEditSegmentTextDepartureCity == null) {
        break missingId;
      }

      id = R.id.flights_search_params_fr_list_item_edit_segment_text_departure_code;
      TextView flightsSearchParamsFrListItemEditSegmentTextDepartureCode = ViewBindings.findChildViewById(rootView, id);
      if (flightsSearchParamsFrListItemEditSegmentTextDepartureCode == null) {
        break missingId;
      }

      id = R.id.flights_search_params_fr_list_item_edit_segment_view_swap_empty;
      View flightsSearchParamsFrListItemEditSegmentViewSwapEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flightsSearchParamsFrListItemEditSegmentViewSwapEmpty == null) {
        break missingId;
      }

      // Reaching this point means all fourteen lookups succeeded. The root itself must still be a
      // LinearLayout, or this cast throws ClassCastException.
      return new FlightsSearchParamsFrListItemEditSegmentBinding((LinearLayout) rootView,
          flightsSearchParamsFrListItemEditSegmentDivider, flightsSearchParamsFrListItemEditSegmentImgSwap,
          flightsSearchParamsFrListItemEditSegmentLabelArrival, flightsSearchParamsFrListItemEditSegmentLabelDateInfo,
          flightsSearchParamsFrListItemEditSegmentLabelDeparture,
          flightsSearchParamsFrListItemEditSegmentRelativeArrival,
          flightsSearchParamsFrListItemEditSegmentRelativeDate,
          flightsSearchParamsFrListItemEditSegmentRelativeDeparture,
          flightsSearchParamsFrListItemEditSegmentTextArrivalCity,
          flightsSearchParamsFrListItemEditSegmentTextArrivalCode,
          flightsSearchParamsFrListItemEditSegmentTextDate,
          flightsSearchParamsFrListItemEditSegmentTextDepartureCity,
          flightsSearchParamsFrListItemEditSegmentTextDepartureCode,
          flightsSearchParamsFrListItemEditSegmentViewSwapEmpty);
    }
    // For example, if the first ten views are found but the date text is not, id still holds the
    // date text id, and getResourceName turns it into a package:id/entry name that ends with
    // flights_search_params_fr_list_item_edit_segment_text_date.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, not the Java field name, so match it against the
    // layout XML when tracing the failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
