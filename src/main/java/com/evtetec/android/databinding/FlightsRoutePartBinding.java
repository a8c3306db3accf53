/*
 * Binds the flights_route_part layout to typed, final references so callers reach each child view
 * without repeated lookups. Either inflate overload builds the view tree from
 * R.layout.flights_route_part and hands it to bind. bind finds every required child by resource
 * id, casts the root to FrameLayout and passes all the references to the private constructor. bind
 * can also be called directly on a tree inflated elsewhere, as long as it has the expected shape.
 * Once built, a binding never changes, and a missing child makes bind throw rather than return a
 * partly filled object.
 */
package com.evtetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.android.R;

/**
 * Implementing ViewBinding lets code that knows only the interface still reach the inflated tree
 * through getRoot. The class is final and its constructor private, so instances come only from
 * bind, either directly or through inflate.
 */
public final class FlightsRoutePartBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind fills it by casting the view it was given, so it is the
   * same object passed to bind or produced by inflate, not a child found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds the child that bind found under the matching id. All are final and
   * non-null after construction, so callers can use them without null checks, but they keep
   * pointing at the same views if the tree is later changed.
   */
  @NonNull
  public final ImageView flightsRoutePartImageTravelClass;

  @NonNull
  public final TextView flightsRoutePartLabelArrivalNextDay;

  @NonNull
  public final TextView flightsRoutePartLabelDifferentAirports;

  @NonNull
  public final TextView flightsRoutePartLabelRefund;

  /**
   * These fields are typed LinearLayout because bind assigns them from lookups typed that way. A
   * view of another class under one of these ids fails with ClassCastException inside bind, not
   * through the null-check exit.
   */
  @NonNull
  public final LinearLayout flightsRoutePartLinearDetailInfo;

  @NonNull
  public final LinearLayout flightsRoutePartLinearStops;

  @NonNull
  public final LinearLayout flightsRoutePartLinearTimes;

  @NonNull
  public final LinearLayout flightsRoutePartLinearTransfer;

  @NonNull
  public final TextView flightsRoutePartTextArrivalAirport;

  @NonNull
  public final TextView flightsRoutePartTextArrivalCityAndCountry;

  @NonNull
  public final TextView flightsRoutePartTextArrivalDate;

  @NonNull
  public final TextView flightsRoutePartTextArrivalDateDetail;

  @NonNull
  public final TextView flightsRoutePartTextArrivalTime;

  @NonNull
  public final TextView flightsRoutePartTextArrivalTimeDetail;

  @NonNull
  public final TextView flightsRoutePartTextBaggage;

  @NonNull
  public final TextView flightsRoutePartTextCurrentCarrier;

  @NonNull
  public final TextView flightsRoutePartTextDepartureAirport;

  @NonNull
  public final TextView flightsRoutePartTextDepartureCityAndCountry;

  @NonNull
  public final TextView flightsRoutePartTextDepartureDate;

  @NonNull
  public final TextView flightsRoutePartTextDepartureDateDetail;

  @NonNull
  public final TextView flightsRoutePartTextDepartureTime;

  @NonNull
  public final TextView flightsRoutePartTextDepartureTimeDetail;

  @NonNull
  public final TextView flightsRoutePartTextDescription;

  @NonNull
  public final TextView flightsRoutePartTextDirection;

  @NonNull
  public final TextView flightsRoutePartTextLocation;

  @NonNull
  public final TextView flightsRoutePartTextPlaneAirCompany;

  @NonNull
  public final TextView flightsRoutePartTextPlaneNumberAndName;

  @NonNull
  public final TextView flightsRoutePartTextShortAdditionalBaggageInfo;

  @NonNull
  public final TextView flightsRoutePartTextShortAdditionalInfo;

  @NonNull
  public final TextView flightsRoutePartTextStopLocations;

  @NonNull
  public final TextView flightsRoutePartTextTravelClass;

  @NonNull
  public final TextView flightsRoutePartTextTravelTime;

  /**
   * Declared as plain View, so any view class the layout uses for this id satisfies the lookup;
   * only its presence is required.
   */
  @NonNull
  public final View routeAdditionalEmptySpace;

  /**
   * Receives references that bind has already checked for null. The parameter order must match the
   * call at the end of bind exactly: many arguments share the type TextView, so a swapped pair
   * would still compile but wire fields to the wrong views.
   */
  private FlightsRoutePartBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView flightsRoutePartImageTravelClass,
      @NonNull TextView flightsRoutePartLabelArrivalNextDay,
      @NonNull TextView flightsRoutePartLabelDifferentAirports,
      @NonNull TextView flightsRoutePartLabelRefund,
      @NonNull LinearLayout flightsRoutePartLinearDetailInfo,
      @NonNull LinearLayout flightsRoutePartLinearStops,
      @NonNull LinearLayout flightsRoutePartLinearTimes,
      @NonNull LinearLayout flightsRoutePartLinearTransfer,
      @NonNull TextView flightsRoutePartTextArrivalAirport,
      @NonNull TextView flightsRoutePartTextArrivalCityAndCountry,
      @NonNull TextView flightsRoutePartTextArrivalDate,
      @NonNull TextView flightsRoutePartTextArrivalDateDetail,
      @NonNull TextView flightsRoutePartTextArrivalTime,
      @NonNull TextView flightsRoutePartTextArrivalTimeDetail,
      @NonNull TextView flightsRoutePartTextBaggage,
      @NonNull TextView flightsRoutePartTextCurrentCarrier,
      @NonNull TextView flightsRoutePartTextDepartureAirport,
      @NonNull TextView flightsRoutePartTextDepartureCityAndCountry,
      @NonNull TextView flightsRoutePartTextDepartureDate,
      @NonNull TextView flightsRoutePartTextDepartureDateDetail,
      @NonNull TextView flightsRoutePartTextDepartureTime,
      @NonNull TextView flightsRoutePartTextDepartureTimeDetail,
      @NonNull TextView flightsRoutePartTextDescription,
      @NonNull TextView flightsRoutePartTextDirection,
      @NonNull TextView flightsRoutePartTextLocation,
      @NonNull TextView flightsRoutePartTextPlaneAirCompany,
      @NonNull TextView flightsRoutePartTextPlaneNumberAndName,
      @NonNull TextView flightsRoutePartTextShortAdditionalBaggageInfo,
      @NonNull TextView flightsRoutePartTextShortAdditionalInfo,
      @NonNull TextView flightsRoutePartTextStopLocations,
      @NonNull TextView flightsRoutePartTextTravelClass,
      @NonNull TextView flightsRoutePartTextTravelTime, @NonNull View routeAdditionalEmptySpace) {
    // Plain assignments with no checks; the @NonNull guarantees rest on bind having rejected every
    // missing view first.
    this.rootView = rootView;
    this.flightsRoutePartImageTravelClass = flightsRoutePartImageTravelClass;
    this.flightsRoutePartLabelArrivalNextDay = flightsRoutePartLabelArrivalNextDay;
    this.flightsRoutePartLabelDifferentAirports = flightsRoutePartLabelDifferentAirports;
    this.flightsRoutePartLabelRefund = flightsRoutePartLabelRefund;
    this.flightsRoutePartLinearDetailInfo = flightsRoutePartLinearDetailInfo;
    this.flightsRoutePartLinearStops = flightsRoutePartLinearStops;
    this.flightsRoutePartLinearTimes = flightsRoutePartLinearTimes;
    this.flightsRoutePartLinearTransfer = flightsRoutePartLinearTransfer;
    this.flightsRoutePartTextArrivalAirport = flightsRoutePartTextArrivalAirport;
    this.flightsRoutePartTextArrivalCityAndCountry = flightsRoutePartTextArrivalCityAndCountry;
    this.flightsRoutePartTextArrivalDate = flightsRoutePartTextArrivalDate;
    this.flightsRoutePartTextArrivalDateDetail = flightsRoutePartTextArrivalDateDetail;
    this.flightsRoutePartTextArrivalTime = flightsRoutePartTextArrivalTime;
    this.flightsRoutePartTextArrivalTimeDetail = flightsRoutePartTextArrivalTimeDetail;
    this.flightsRoutePartTextBaggage = flightsRoutePartTextBaggage;
    this.flightsRoutePartTextCurrentCarrier = flightsRoutePartTextCurrentCarrier;
    this.flightsRoutePartTextDepartureAirport = flightsRoutePartTextDepartureAirport;
    this.flightsRoutePartTextDepartureCityAndCountry = flightsRoutePartTextDepartureCityAndCountry;
    this.flightsRoutePartTextDepartureDate = flightsRoutePartTextDepartureDate;
    this.flightsRoutePartTextDepartureDateDetail = flightsRoutePartTextDepartureDateDetail;
    this.flightsRoutePartTextDepartureTime = flightsRoutePartTextDepartureTime;
    this.flightsRoutePartTextDepartureTimeDetail = flightsRoutePartTextDepartureTimeDetail;
    this.flightsRoutePartTextDescription = flightsRoutePartTextDescription;
    this.flightsRoutePartTextDirection = flightsRoutePartTextDirection;
    this.flightsRoutePartTextLocation = flightsRoutePartTextLocation;
    this.flightsRoutePartTextPlaneAirCompany = flightsRoutePartTextPlaneAirCompany;
    this.flightsRoutePartTextPlaneNumberAndName = flightsRoutePartTextPlaneNumberAndName;
    this.flightsRoutePartTextShortAdditionalBaggageInfo = flightsRoutePartTextShortAdditionalBaggageInfo;
    this.flightsRoutePartTextShortAdditionalInfo = flightsRoutePartTextShortAdditionalInfo;
    this.flightsRoutePartTextStopLocations = flightsRoutePartTextStopLocations;
    this.flightsRoutePartTextTravelClass = flightsRoutePartTextTravelClass;
    this.flightsRoutePartTextTravelTime = flightsRoutePartTextTravelTime;
    this.routeAdditionalEmptySpace = routeAdditionalEmptySpace;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns FrameLayout, so callers need no cast to
   * use FrameLayout methods.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. Because the inflater gets no parent, the root element's layout
   * attributes are not turned into LayoutParams, so the caller must supply params when adding
   * getRoot() to a container.
   */
  @NonNull
  public static FlightsRoutePartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. parent may be null only when attachToParent is false, because
   * attaching calls addView on it directly.
   */
  @NonNull
  public static FlightsRoutePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams for the root from the layout
    // file. attachToRoot stays false so the inflater returns the layout's own root view rather
    // than the parent.
    View root = inflater.inflate(R.layout.flights_route_part, parent, false);
    if (attachToParent) {
      // Attaching here rather than through the inflater keeps root pointing at the layout's top
      // view, which bind needs. With a null parent this line throws NullPointerException.
      parent.addView(root);
    }
    // If any child is missing, bind throws; a root already added to parent above stays attached
    // even though no binding is returned.
    return bind(root);
  }

  /**
   * Works on a tree from any source, such as a view inflated elsewhere. It requires that every
   * listed id exists below rootView with a compatible class and that rootView itself is a
   * FrameLayout.
   */
  @NonNull
  public static FlightsRoutePartBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    // The labelled block lets every failed lookup jump straight to the error code after it;
    // reaching the return inside the block is the only way out without an exception. The label
    // shares its name with the String declared after the block, which Java allows because labels
    // and variables live in separate namespaces.
    missingId: {
      // id is assigned before each lookup so that after a break it still names the view that was
      // not found. Moving an assignment after its lookup would report the previous id instead.
      id = R.id.flights_route_part_image_travel_class;
      // The lookup result is cast to the type of this variable. A null result means no view with
      // this id was found, while a view of an incompatible class throws ClassCastException at this
      // assignment and never reaches the null check.
      ImageView flightsRoutePartImageTravelClass = ViewBindings.findChildViewById(rootView, id);
      if (flightsRoutePartImageTravelClass == null) {
        break missingId;
      }

      id = R.id.flights_route_part_label_arrival_next_day;
      TextView flightsRoutePartLabelArrivalNextDay = ViewBindings.findChildViewById(rootView, id);
      if (flightsRoutePartLabelArrivalNextDay == null) {
        break missingId;
      }

      id = R.id.flights_route_part_label_different_airports;
      TextView flightsRoutePartLabelDifferentAirports = ViewBindings.findChildViewById(rootView, id);
      if (flightsRoutePartLabelDifferentAirports == null) {
        break missingId;
      }

      // Worked case: if the layout lacks this id, the three lookups above succeed and id is left
      // at R.id.flights_route_part_label_refund. The break then skips every later lookup and the
      // constructor call, and the exception message ends with that resource's full name.
      id = R.id.flights_route_part_label_refund;
      TextView flightsRoutePartLabelRefund = ViewBindings.findChildViewById(rootView, id);
      if (flightsRoutePartLabelRefund == null) {
        break missingId;
      }

      id = R.id.flights_route_part_linear_detail_info;
      LinearLayout flightsRoutePartLinearDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (flightsRoutePartLinearDetailInfo == null) {
        break missingId;
      }

      id = R.id.flights_route_part_linear_stops;
      LinearLayout flightsRoutePartLinearStops = ViewBindings.findChildViewById(rootView, id);
      if (flightsRoutePartLinearStops == null) {
        break missingId;
      }

      id = R.id.flights_route_part_linear_times;
      LinearLayout flightsRoutePartLinearTimes = ViewBindings.findChildViewById(rootView, id);
      if (flightsRoutePartLinearTimes == null) {
        break missingId;
      }

      id = R.id.flights_route_part_linear_transfer;
      LinearLayout flightsRoutePartLinearTransfer = ViewBindings.findChildViewById(rootView, id);
      if (flightsRoutePartLinearTransfer == null) {
        break missingId;
      }

      id = R.id.flights_route_part_text_arrival_airport;
      TextView flightsRoutePartTextArrivalAirport = ViewBindings.findChildViewById(rootView, id);
      if (flightsRoutePartTextArrivalAirport == null) {
        break missingId;
      }

      id = R.id.flights_route_part_text_arrival_city_and_country;
      TextView flightsRoutePartTextArrivalCityAndCountry = ViewBindings.findChildViewById(rootView, id);
      if (flightsRoutePartTextArrivalCityAndCountry == null) {
        break missingId;
      }

      id = R.id.flights_route_part_text_arrival_date;
      TextView flightsRoutePartTextArrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (flightsRoutePartTextArrivalDate == null) {
        break missingId;
      }

      id = R.id.flights_route_part_text_arrival_date_detail;
      TextView flightsRoutePartTextArrivalDateDetail = ViewBindings.findChildViewById(rootView, id);
      if (flightsRoutePartTextArrivalDateDetail == null) {
        break missingId;
      }

      id = R.id.flights_route_part_text_arrival_time;
      TextView flightsRoutePartTextArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (flightsRoutePartTextArrivalTime == null) {
        break missingId;
      }

      id = R.id.flights_route_part_text_arrival_time_detail;
      TextView flightsRoutePartTextArrivalTimeDetail = ViewBindings.findChildViewById(rootView, id);
      if (flightsRoutePartTextArrivalTimeDetail == null) {
        break missingId;
      }

      id = R.id.flights_route_part_text_baggage;
      TextView flightsRoutePartTextBaggage = ViewBindings.findChildViewById(rootView, id);
      if (flightsRoutePartTextBaggage == null) {
        break missingId;
      }

      id = R.id.flights_route_part_text_current_carrier;
      TextView flightsRoutePartTextCurrentCarrier = ViewBindings.findChildViewById(rootView, id);
      if (flightsRoutePartTextCurrentCarrier == null) {
        break missingId;
      }

      id = R.id.flights_route_part_text_departure_airport;
      TextView flightsRoutePartTextDepartureAirport = ViewBindings.findChildViewById(rootView, id);
      if (flightsRoutePartTextDepartureAirport == null) {
        break missingId;
      }

      id = R.id.flights_route_part_text_departure_city_and_country;
      TextView flightsRoutePartTextDepartureCityAndCountry = ViewBindings.findChildViewById(rootView, id);
      if (flightsRoutePartTextDepartureCityAndCountry == null) {
        break missingId;
      }

      id = R.id.flights_route_part_text_departure_date;
      TextView flightsRoutePartTextDepartureDate = ViewBindings.findChildViewById(rootView, id);
      if (flightsRoutePartTextDepartureDate == null) {
        break missingId;
      }

      id = R.id.flights_route_part_text_departure_date_detail;
      TextView flightsRoutePartTextDepartureDateDetail = ViewBindings.findChildViewById(rootView, id);
      if (flightsRoutePartTextDepartureDateDetail == null) {
        break missingId;
      }

      id = R.id.flights_route_part_text_departure_time;
      TextView flightsRoutePartTextDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (flightsRoutePartTextDepartureTime == null) {
        break missingId;
      }

      id = R.id.flights_route_part_text_departure_time_detail;
      TextView flightsRoutePartTextDepartureTimeDetail = ViewBindings.findChildViewById(rootView, id);
      if (flightsRoutePartTextDepartureTimeDetail == null) {
        break missingId;
      }

      id = R.id.flights_route_part_text_description;
      TextView flightsRoutePartTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (flightsRoutePartTextDescription == null) {
        break missingId;
      }

      id = R.id.flights_route_part_text_direction;
      TextView flightsRoutePartTextDirection = ViewBindings.findChildViewById(rootView, id);
      if (flightsRoutePartTextDirection == null) {
        break missingId;
      }

      id = R.id.flights_route_part_text_location;
      TextView flightsRoutePartTextLocation = ViewBindings.findChildViewById(rootView, id);
      if (flightsRoutePartTextLocation == null) {
        break missingId;
      }

      id = R.id.flights_route_part_text_plane_air_company;
      TextView flightsRoutePartTextPlaneAirCompany = ViewBindings.findChildViewById(rootView, id);
      if (flightsRoutePartTextPlaneAirCompany == null) {
        break missingId;
      }

      id = R.id.flights_route_part_text_plane_number_and_name;
      TextView flightsRoutePartTextPlaneNumberAndName = ViewBindings.findChildViewById(rootView, id);
      if (flightsRoutePartTextPlaneNumberAndName == null) {
        break missingId;
      }

      id = R.id.flights_route_part_text_short_additional_baggage_info;
      TextView flightsRoutePartTextShortAdditionalBaggageInfo = ViewBindings.findChildViewById(rootView, id);
      if (flightsRoutePartTextShortAdditionalBaggageInfo == null) {
        break missingId;
      }

      id = R.id.flights_route_part_text_short_additional_info;
      TextView flightsRoutePartTextShortAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (flightsRoutePartTextShortAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.flights_route_part_text_stop_locations;
      TextView flightsRoutePartTextStopLocations = ViewBindings.findChildViewById(rootView, id);
      if (flightsRoutePartTextStopLocations == null) {
        break missingId;
      }

      id = R.id.flights_route_part_text_travel_class;
      TextView flightsRoutePartTextTravelClass = ViewBindings.findChildViewById(rootView, id);
      if (flightsRoutePartTextTravelClass == null) {
        break missingId;
      }

      id = R.id.flights_route_part_text_travel_time;
      TextView flightsRoutePartTextTravelTime = ViewBindings.findChildViewById(rootView, id);
      if (flightsRoutePartTextTravelTime == null) {
        break missingId;
      }

      // Last lookup. Its id is reported only when all earlier views were found.
      id = R.id.route_additional_empty_space;
      View routeAdditionalEmptySpace = ViewBindings.findChildViewById(rootView, id);
      if (routeAdditionalEmptySpace == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every child is found, so a root of the wrong class
      // surfaces as ClassCastException, not as the missing-view message. The arguments follow the
      // constructor's parameter order.
      return new FlightsRoutePartBinding((FrameLayout) rootView, flightsRoutePartImageTravelClass,
          flightsRoutePartLabelArrivalNextDay, flightsRoutePartLabelDifferentAirports,
          flightsRoutePartLabelRefund, flightsRoutePartLinearDetailInfo, flightsRoutePartLinearStops,
          flightsRoutePartLinearTimes, flightsRoutePartLinearTransfer, flightsRoutePartTextArrivalAirport,
          flightsRoutePartTextArrivalCityAndCountry, flightsRoutePartTextArrivalDate,
          flightsRoutePartTextArrivalDateDetail, flightsRoutePartTextArrivalTime,
          flightsRoutePartTextArrivalTimeDetail, flightsRoutePartTextBaggage,
          flightsRoutePartTextCurrentCarrier, flightsRoutePartTextDepartureAirport,
          flightsRoutePartTextDepartureCityAndCountry, flightsRoutePartTextDepartureDate,
          flightsRoutePartTextDepartureDateDetail, flightsRoutePartTextDepartureTime,
          flightsRoutePartTextDepartureTimeDetail, flightsRoutePartTextDescription,
          flightsRoutePartTextDirection, flightsRoutePartTextLocation,
          flightsRoutePartTextPlaneAirCompany, flightsRoutePartTextPlaneNumberAndName,
          flightsRoutePartTextShortAdditionalBaggageInfo, flightsRoutePartTextShortAdditionalInfo,
          flightsRoutePartTextStopLocations, flightsRoutePartTextTravelClass,
          flightsRoutePartTextTravelTime, routeAdditionalEmptySpace);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, such as one
    // ending in id/flights_route_part_label_refund, so the message shows which layout element is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view fail at bind time rather than as a null field later; the
    // message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
