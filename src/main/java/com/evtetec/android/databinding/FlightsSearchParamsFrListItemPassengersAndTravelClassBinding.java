/*
 * Gives typed access to nine child views of one inflated layout, several of them of this project's
 * own color-state view classes. Either inflate overload creates the view tree from the layout
 * resource and passes its root to bind. bind looks up each child by id in a fixed order and calls
 * the private constructor only after all nine are found. Otherwise it stops at the first absent id
 * and throws a NullPointerException naming that resource. The binding holds references only, fixed
 * at construction, so the layout must keep these ids and view classes for binding to succeed.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ImageViewWithColorStates;
import com.evtetec.android.common.views.TextViewWithColorStates;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field it fills
 * has passed a null check.
 */
public final class FlightsSearchParamsFrListItemPassengersAndTravelClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageViewWithColorStates, so the layout must declare this exact class or a subclass
   * at this id; a plain ImageView there would fail the cast in bind.
   */
  @NonNull
  public final ImageViewWithColorStates flightsSearchParamsFrListItemPatcIcnPassengersAdt;

  @NonNull
  public final ImageViewWithColorStates flightsSearchParamsFrListItemPatcIcnPassengersCnn;

  @NonNull
  public final ImageViewWithColorStates flightsSearchParamsFrListItemPatcIcnPassengersInf;

  @NonNull
  public final LinearLayout flightsSearchParamsFrListItemPatcLinearPassengers;

  @NonNull
  public final LinearLayout flightsSearchParamsFrListItemPatcLinearTravelClass;

  @NonNull
  public final TextViewWithColorStates flightsSearchParamsFrListItemPatcTextPassengersAdt;

  @NonNull
  public final TextViewWithColorStates flightsSearchParamsFrListItemPatcTextPassengersCnn;

  @NonNull
  public final TextViewWithColorStates flightsSearchParamsFrListItemPatcTextPassengersInf;

  /**
   * Unlike the three text fields above it, this one is a plain TextView, so any TextView subclass
   * with this id is accepted.
   */
  @NonNull
  public final TextView flightsSearchParamsFrListItemPatcTextTravelClass;

  private FlightsSearchParamsFrListItemPassengersAndTravelClassBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageViewWithColorStates flightsSearchParamsFrListItemPatcIcnPassengersAdt,
      @NonNull ImageViewWithColorStates flightsSearchParamsFrListItemPatcIcnPassengersCnn,
      @NonNull ImageViewWithColorStates flightsSearchParamsFrListItemPatcIcnPassengersInf,
      @NonNull LinearLayout flightsSearchParamsFrListItemPatcLinearPassengers,
      @NonNull LinearLayout flightsSearchParamsFrListItemPatcLinearTravelClass,
      @NonNull TextViewWithColorStates flightsSearchParamsFrListItemPatcTextPassengersAdt,
      @NonNull TextViewWithColorStates flightsSearchParamsFrListItemPatcTextPassengersCnn,
      @NonNull TextViewWithColorStates flightsSearchParamsFrListItemPatcTextPassengersInf,
      @NonNull TextView flightsSearchParamsFrListItemPatcTextTravelClass) {
    this.rootView = rootView;
    this.flightsSearchParamsFrListItemPatcIcnPassengersAdt = flightsSearchParamsFrListItemPatcIcnPassengersAdt;
    this.flightsSearchParamsFrListItemPatcIcnPassengersCnn = flightsSearchParamsFrListItemPatcIcnPassengersCnn;
    this.flightsSearchParamsFrListItemPatcIcnPassengersInf = flightsSearchParamsFrListItemPatcIcnPassengersInf;
    this.flightsSearchParamsFrListItemPatcLinearPassengers = flightsSearchParamsFrListItemPatcLinearPassengers;
    this.flightsSearchParamsFrListItemPatcLinearTravelClass = flightsSearchParamsFrListItemPatcLinearTravelClass;
    this.flightsSearchParamsFrListItemPatcTextPassengersAdt = flightsSearchParamsFrListItemPatcTextPassengersAdt;
    this.flightsSearchParamsFrListItemPatcTextPassengersCnn = flightsSearchParamsFrListItemPatcTextPassengersCnn;
    this.flightsSearchParamsFrListItemPatcTextPassengersInf = flightsSearchParamsFrListItemPatcTextPassengersInf;
    this.flightsSearchParamsFrListItemPatcTextTravelClass = flightsSearchParamsFrListItemPatcTextTravelClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsSearchParamsFrListItemPassengersAndTravelClassBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsSearchParamsFrListItemPassengersAndTravelClassBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params for the root, because attach is false.
    // Attaching happens below so that the returned root is always the layout's own root.
    View root = inflater.inflate(R.layout.flights_search_params_fr_list_item_passengers_and_travel_class, parent, false);
    if (attachToParent) {
      // This line needs a non-null parent whenever attachToParent is true. The root is added after
      // the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsSearchParamsFrListItemPassengersAndTravelClassBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup writes its id into id first, so a break leaves id naming the view that was not
      // found. The generic result is cast to the declared class on assignment, so a view of a
      // different class with this id throws ClassCastException here.
      id = R.id.flights_search_params_fr_list_item_patc_icn_passengers_adt;
      ImageViewWithColorStates flightsSearchParamsFrListItemPatcIcnPassengersAdt = ViewBindings.findChildViewById(rootView, id);
      if (flightsSearchParamsFrListItemPatcIcnPassengersAdt == null) {
        break missingId;
      }

      id = R.id.flights_search_params_fr_list_item_patc_icn_passengers_cnn;
      ImageViewWithColorStates flightsSearchParamsFrListItemPatcIcnPassengersCnn = ViewBindings.findChildViewById(rootView, id);
      if (flightsSearchParamsFrListItemPatcIcnPassengersCnn == null) {
        break missingId;
      }

      id = R.id.flights_search_params_fr_list_item_patc_icn_passengers_inf;
      ImageViewWithColorStates flightsSearchParamsFrListItemPatcIcnPassengersInf = ViewBindings.findChildViewById(rootView, id);
      if (flightsSearchParamsFrListItemPatcIcnPassengersInf == null) {
        break missingId;
      }

      id = R.id.flights_search_params_fr_list_item_patc_linear_passengers;
      LinearLayout flightsSearchParamsFrListItemPatcLinearPassengers = ViewBindings.findChildViewById(rootView, id);
      if (flightsSearchParamsFrListItemPatcLinearPassengers == null) {
        break missingId;
      }

      id = R.id.flights_search_params_fr_list_item_patc_linear_travel_class;
      LinearLayout flightsSearchParamsFrListItemPatcLinearTravelClass = ViewBindings.findChildViewById(rootView, id);
      if (flightsSearchParamsFrListItemPatcLinearTravelClass == null) {
        break missingId;
      }

      id = R.id.flights_search_params_fr_list_item_patc_text_passengers_adt;
      TextViewWithColorStates flightsSearchParamsFrListItemPatcTextPassengersAdt = ViewBindings.findChildViewById(rootView, id);
      if (flightsSearchParamsFrListItemPatcTextPassengersAdt == null) {
        break missingId;
      }

      id = R.id.flights_search_params_fr_list_item_patc_text_passengers_cnn;
      TextViewWithColorStates flightsSearchParamsFrListItemPatcTextPassengersCnn = ViewBindings.findChildViewById(rootView, id);
      if (flightsSearchParamsFrListItemPatcTextPassengersCnn == null) {
        break missingId;
      }

      id = R.id.flights_search_params_fr_list_item_patc_text_passengers_inf;
      TextViewWithColorStates flightsSearchParamsFrListItemPatcTextPassengersInf = ViewBindings.findChildViewById(rootView, id);
      if (flightsSearchParamsFrListItemPatcTextPassengersInf == null) {
        break missingId;
      }

      // This is the last required view. If every earlier check passed and this one fails, this id
      // is the one that reaches the exception.
      id = R.id.flights_search_params_fr_list_item_patc_text_travel_class;
      TextView flightsSearchParamsFrListItemPatcTextTravelClass = ViewBindings.findChildViewById(rootView, id);
      if (flightsSearchParamsFrListItemPatcTextTravelClass == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The root itself must be a LinearLayout, or this
      // cast throws before any binding is returned.
      return new FlightsSearchParamsFrListItemPassengersAndTravelClassBinding((LinearLayout) rootView,
          flightsSearchParamsFrListItemPatcIcnPassengersAdt,
          flightsSearchParamsFrListItemPatcIcnPassengersCnn,
          flightsSearchParamsFrListItemPatcIcnPassengersInf,
          flightsSearchParamsFrListItemPatcLinearPassengers,
          flightsSearchParamsFrListItemPatcLinearTravelClass,
          flightsSearchParamsFrListItemPatcTextPassengersAdt,
          flightsSearchParamsFrListItemPatcTextPassengersCnn,
          flightsSearchParamsFrListItemPatcTextPassengersInf,
          flightsSearchParamsFrListItemPatcTextTravelClass);
    }
    // For example, if only the travel class row is missing, the first four lookups succeed and the
    // fifth breaks. id then holds that row's id, and getResourceName yields a package:id/entry
    // name ending in flights_search_params_fr_list_item_patc_linear_travel_class, which goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
