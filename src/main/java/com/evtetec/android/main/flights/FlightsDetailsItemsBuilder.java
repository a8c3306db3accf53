/*
 * Turns one flight segment into a list of route parts for a detailed view, one part per flight
 * leg. getRoutesForSegment splits the segment at its transfers. Every leg goes through
 * getRouteDetailsBetweenPoints, which fills departure data from the leg's start point and arrival
 * data from its end point. The first leg also gets a coloured direction line, and each later leg
 * gets transfer details. Colours are resolved once in the constructor, and every styled text uses
 * a new spannable builder.
 */
package com.evtetec.android.main.flights;

import android.content.Context;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.data.SegmentData;
import com.evtetec.android.main.flights.orders.beans.FlightsRoutePart;

import java.util.ArrayList;

public abstract class FlightsDetailsItemsBuilder extends FlightsItemsBuilder {
  
  protected final int additionalInfoBGColor;
  protected final int subTextColor;
  
  public FlightsDetailsItemsBuilder(Context context) {
    super(context);
    // Resolved to colour ints here so that later calls can pass them straight to the text
    // builders.
    additionalInfoBGColor = context.getResources().getColor(R.color.light_bg);
    subTextColor = context.getResources().getColor(R.color.cardtext_grey);
  }
  
  /**
   * Example: two transfers T0 and T1 give three parts (start to T0, T0 to T1, T1 to end) with ids
   * "0", "1" and "2". A non-null transfers list must have at least one entry, because the first
   * part reads transfers().get(0).
   */
  protected final ArrayList<FlightsRoutePart> getRoutesForSegment(int segmentNumber, SegmentData segmentData) {
    ArrayList<FlightsRoutePart> routes = new ArrayList<>();
    if (segmentData.transfers() != null) {
      // The leg index is passed as segmentId and the segment number as routeId, so the part's id
      // is the leg index.
      routes.add(
          getRouteDetailsFirstBeforeTransfer(segmentNumber, segmentData, String.valueOf(0), String.valueOf(segmentNumber)).build()
      );
      int routeId = 1;
      int transferCount = segmentData.transfers().size();
      for (int i = 0; i < transferCount; i++) {
        routes.add(
            getRouteDetailsTransfer(
                segmentData.transfers().get(i),
                i+1 < transferCount? segmentData.transfers().get(i+1) : segmentData.endPoint(),
                String.valueOf(routeId),
                String.valueOf(segmentNumber)
            ).build());
        routeId ++;
      }
    } else {
      // Without transfers, the whole segment becomes one part from start point to end point.
      routes.add(getRouteDetailsSingle(segmentNumber, segmentData, String.valueOf(0), String.valueOf(segmentNumber)).build());
    }
    return routes;
  }
  
  private FlightsRoutePart.Builder getRouteDetailsSingle(int segmentNumber, SegmentData segmentData, String segmentId, String routeId) {
    FlightsRoutePart.Builder builder = getRouteWithDirection(segmentNumber, segmentData, false, segmentId, routeId);
    return getRouteDetailsBetweenPoints(builder, segmentData.startPoint(), segmentData.endPoint());
  }
  
  private FlightsRoutePart.Builder getRouteDetailsFirstBeforeTransfer(int segmentNumber, SegmentData segmentData, String segmentId, String routeId) {
    FlightsRoutePart.Builder builder = getRouteWithDirection(segmentNumber, segmentData, false, segmentId, routeId);
    return getRouteDetailsBetweenPoints(builder, segmentData.startPoint(), segmentData.transfers().get(0));
  }
  
  /**
   * Later legs get no direction line. Instead they carry the transfer's ground time, its city and
   * country, and whether it changes airports, all taken from the leg's start point.
   */
  private FlightsRoutePart.Builder getRouteDetailsTransfer(SegmentData.SegmentPoint start, SegmentData.SegmentPoint end, String segmentId, String routeId) {
    FlightsRoutePart.Builder builder = getRouteBuilder(segmentId, routeId);
    builder = getRouteDetailsBetweenPoints(builder, start, end);
    return builder
        .setTransferIsDifferentAirports(start.isDifferentAirports())
        .setTransferDescription(new AwadSpannableStringBuilder(context)
            .append(R.string.text_avia_trip_transfer_duration)
            .space()
            .setTextAppearance(R.style.Text_Medium_DarkGrey_Size_12)
            .append(start.onEarthTimeInterval().getHumanFormattedDaysHoursMinutesString(context)).build())
        .setTransferLocation(new AwadSpannableStringBuilder(context)
            .setTextAppearance(R.style.Text_Medium_DarkGrey_Size_12)
            .append(start.cityName()).unset().comma()
            .append(start.countryName())
            .build());
  }
  
  /**
   * Gives the airport name, a comma and the code. When a terminal is known, a space and a
   * bracketed terminal label with its value follow.
   */
  private CharSequence getAirportAndTerminalText(CodeNameData airport, String terminal) {
    AwadSpannableStringBuilder ssb = new AwadSpannableStringBuilder(context);
    ssb.append(airport.name()).comma().append(airport.code());
    if (terminal != null) {
      ssb
          .space()
          .append("(").append(context.getString(R.string.label_avia_trip_terminal))
          .space()
          .append(terminal)
          .append(")");
    }
    return ssb.build();
  }
  
  private FlightsRoutePart.Builder getRouteDetailsBetweenPoints(
    FlightsRoutePart.Builder builder,
    SegmentData.SegmentPoint start,
    SegmentData.SegmentPoint end
  ) {
    // The flight number comes first, then, when known, a comma and the plane name in subTextColor.
    String flightNumber = start.flightNumber();
    AwadSpannableStringBuilder flightNumberBuilder = new AwadSpannableStringBuilder(context);
    flightNumberBuilder.append(flightNumber);
    if (start.planeName() != null) {
      flightNumberBuilder
          .comma()
          .setTextColor(subTextColor)
          .append(start.planeName())
          .unset();
    }
    
    if (start.currentCarrierName() != null) {
      // Set only when a current carrier is named, as the flight number, the operated-by label and
      // the carrier name.
      builder.setCurrentCarrier(flightNumber + " " +context.getString(R.string.label_operated_by)
          + " " + start.currentCarrierName());
    }
    
    // Stops are taken from the leg's start point.
    if (start.stops() != null) {
      CharSequence stops = getRouteStopsForPoint(start.stops());
      builder.setStops(stops);
    }
    
    // Flight time falls back to an empty string when missing. The next-day flag is true whenever
    // the local calendar dates differ, for example departure at 23:40 and arrival at 01:10 the
    // following day. An arrival two days later also sets it.
    return builder
        .setDetailsDeparturePoint(start.cityName() + ", " + start.countryName())
        .setDetailsDepartureAirportAndTerminal(
            getAirportAndTerminalText(start.departureAirport(), start.departureTerminal())
        )

        .setDetailsDepartureDate(TimeAkaJava8.formatToString(start.departureFromDateTime(),
            TimeAkaJava8.CustomLocaleFormat.human_format_date_with_week))
        .setDetailsDepartureTime(TimeAkaJava8.formatToString(start.departureFromDateTime(),
            TimeAkaJava8.Format.HH_colon_mm))

        .setDetailsPlaneAirCompany(start.flightAirCompany().name())
        .setDetailsPlaneNumberAndName(flightNumberBuilder.build())
        .setDetailsTravelTime(start.flightTime() != null? start.flightTime().getHumanFormattedDaysHoursMinutesString(context) : "")
        .setDetailsTravelClass(start.travelClass())

        .setDetailsArrivalPoint(end.cityName() + ", " + end.countryName())
        .setDetailsArrivalAirportAndTerminal(
            getAirportAndTerminalText(end.arrivalAirport(), end.arrivalTerminal())
        )
        .setDetailsArrivalDate(TimeAkaJava8.formatToString(end.arrivalToDateTime(),
            TimeAkaJava8.CustomLocaleFormat.human_format_date_with_week))
        .setDetailsArrivalTime(TimeAkaJava8.formatToString(end.arrivalToDateTime(),
            TimeAkaJava8.Format.HH_colon_mm))
        .setDetailsIsArrivalNextDay(!start.departureFromDateTime().toLocalDate()
            .isEqual(end.arrivalToDateTime().toLocalDate()))
        
        .setBaggage(start.baggage());
  }
  
  /**
   * Each stop goes on its own line: a styled city, then the plain country and duration separated
   * by commas.
   */
  private CharSequence getRouteStopsForPoint(ArrayList<SegmentData.SegmentStop> stops) {
    AwadSpannableStringBuilder ssb = new AwadSpannableStringBuilder(context);
    for (int i=0; i<stops.size(); i++) {
      if (i != 0) {
        ssb.nl();
      }
      SegmentData.SegmentStop stop = stops.get(i);
      ssb
          .setTextAppearance(R.style.Text_Medium_DarkGrey_Size_12)
          .append(stop.flightsPoint().city().name()).unset().comma()
          .append(stop.flightsPoint().country().name()).comma()
          .append(stop.duration().getHumanFormattedDaysHoursMinutesString(context));
    }
    return ssb.build();
  }
}
