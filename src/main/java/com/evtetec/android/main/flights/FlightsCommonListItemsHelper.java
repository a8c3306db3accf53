/*
 * Builds route-part builders and styled text for flight list items: direction lines coloured per
 * segment, departure and arrival dates and times, and a short summary of stops and transfers. All
 * text is composed in one shared spannable builder, which each method clears before use. A
 * method's text is taken with build before the next call clears the builder again.
 */
package com.evtetec.android.main.flights;

import android.content.Context;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.common.utils.SegmentColorsHelper;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.flights.data.SegmentData;
import com.evtetec.android.main.flights.orders.beans.FlightsRoutePart;

import java.util.ArrayList;

public class FlightsCommonListItemsHelper {
  
  private final Context context;
  /**
   * Shared by every method here that produces text; each one starts with clear() so nothing from
   * the previous text carries over.
   */
  private final AwadSpannableStringBuilder commonStringBuilder;
  private final SegmentColorsHelper segmentColors;
  
  public FlightsCommonListItemsHelper(Context context) {
    this.context = context;
    this.commonStringBuilder = new AwadSpannableStringBuilder(context);
    this.segmentColors = new SegmentColorsHelper(context);
  }
  
  private int getSegmentColor(int segmentIndex) {
    return segmentColors.getSegmentColor(segmentIndex);
  }
  
  /**
   * segmentId becomes the part's id and routeId its sub air company id.
   */
  public final FlightsRoutePart.Builder getRouteBuilder(String segmentId, String routeId) {
    return FlightsRoutePart.builder()
        .setId(segmentId).setSubAirCompanyId(routeId);
  }
  
  public final FlightsRoutePart.Builder getRouteWithDirection(int segmentNumber, SegmentData segmentData, boolean withDepartureAndArrivalAirports, String segmentId, String routeId) {
    return getRouteBuilder(segmentId, routeId)
        .setDirection(getDirection(segmentData, segmentNumber, withDepartureAndArrivalAirports));
  }
  
  /**
   * Direction with airport codes, dates and times, then the stops and transfers summary, which
   * tints different-airport transfers with the given colour.
   */
  public final FlightsRoutePart.Builder getRouteWithDirectionAndTimeAndAdditionalInfo(int segmentNumber, SegmentData segmentData, int additionalInfoBGColor, String segmentId, String routeId) {
    return getRouteWithDirectionAndTime(segmentNumber, segmentData, segmentId, routeId)
        .setShortAdditionalInfo(getAdditionalShortInfo(segmentData, additionalInfoBGColor));
  }
  
  private FlightsRoutePart.Builder getRouteWithDirectionAndTime(int segmentNumber, SegmentData segmentData, String segmentId, String routeId) {
    // Dates are day plus month name and times are hours:minutes. The start side reads the start
    // point's departure moment and the end side the end point's arrival moment. Each time string
    // clears the shared builder first, because the builder still holds the direction text built
    // just before.
    return getRouteWithDirection(segmentNumber, segmentData, true, segmentId, routeId)
        .setStartPointDate(TimeAkaJava8.formatToString(segmentData.startPoint().departureFromDateTime(),
            TimeAkaJava8.CustomLocaleFormat.d_space_MMMM))
        .setEndPointDate(TimeAkaJava8.formatToString(segmentData.endPoint().arrivalToDateTime(),
            TimeAkaJava8.CustomLocaleFormat.d_space_MMMM))
        .setStartPointTime(commonStringBuilder.clear()
            .append(TimeAkaJava8.formatToString(
                segmentData.startPoint().departureFromDateTime(),
                TimeAkaJava8.Format.HH_colon_mm
            )).build())
        .setEndPointTime(commonStringBuilder.clear()
            .append(TimeAkaJava8.formatToString(
                segmentData.endPoint().arrivalToDateTime(),
                TimeAkaJava8.Format.HH_colon_mm
            )).build());
  }
  
  private CharSequence getDirection(SegmentData segmentData, int segmentNumber, boolean withDepartureAndArrivalAirports) {
    // For example, with airports enabled the line reads: start city, grey upper-case departure
    // code, arrow, end city, grey upper-case arrival code. The cities carry the segment's colour.
    commonStringBuilder
        .clear()
        .setTextColorArgb(getSegmentColor(segmentNumber))
        
        .append(segmentData.startPoint().cityName());
    if (withDepartureAndArrivalAirports) {
      // After the grey code the segment colour is set again, so the arrow and end city keep it.
      commonStringBuilder
          .unset()
          .space()
          .setTextAppearance(R.style.Text_Regular_Grey_Size_14)
          .append(segmentData.startPoint().departureAirport().code().toUpperCase())
          .unset()
          .setTextColorArgb(getSegmentColor(segmentNumber));
    }
    commonStringBuilder.arrow();
    
    commonStringBuilder.append(segmentData.endPoint().cityName());
    if (withDepartureAndArrivalAirports) {
      commonStringBuilder
          .unset()
          .space()
          .setTextAppearance(R.style.Text_Regular_Grey_Size_14)
          .append(segmentData.endPoint().arrivalAirport().code().toUpperCase());
    }
    return commonStringBuilder.build();
  }
  
  protected final CharSequence getAdditionalShortInfo(SegmentData segmentData, int additionalInfoBGColor) {
    // Stops of the start point come first, then one block for each transfer. With neither, the
    // result is built from an empty builder.
    commonStringBuilder.clear();
    if (segmentData.startPoint().stops() != null) {
      addStopsToAdditionalInfo(commonStringBuilder, segmentData.startPoint().stops());
    }
    if (segmentData.transfers() != null) {
      for (SegmentData.SegmentPoint transfer : segmentData.transfers()) {
        addTransferToAdditionalInfo(commonStringBuilder, transfer, additionalInfoBGColor);
      }
    }
    return commonStringBuilder.build();
  }
  
  private void addStopsToAdditionalInfo(AwadSpannableStringBuilder builder, ArrayList<SegmentData.SegmentStop> stops) {
    for (SegmentData.SegmentStop stop : stops) {
      // A newline is added only when text is already present, so the first line never starts
      // blank.
      if (builder.length() > 0) {
        builder.nl();
      }
      // Each stop line is the label, a colon, the city in bold, then the plain country and stop
      // duration separated by commas.
      builder
          .append(context.getString(R.string.label_variant_stop))
          .colon()
          .setBold()
          .append(stop.flightsPoint().city().name())
          .unset()
          .append(", ")
          .append(stop.flightsPoint().country().name())
          .comma()
          .append(stop.duration().getHumanFormattedDaysHoursMinutesString(context));
    }
  }
  
  private void addTransferToAdditionalInfo(AwadSpannableStringBuilder builder, SegmentData.SegmentPoint transfer, int additionalInfoBGColor) {
    if (builder.length() > 0) {
      builder.nl();
    }
    builder
        .append(context.getString(R.string.label_variant_transfer))
        .colon()
        .setBold();
    // A transfer between different airports also tints the city and, after the duration, adds a
    // bold tinted warning line.
    if (transfer.isDifferentAirports()) {
      builder.setTextColorArgb(additionalInfoBGColor);
    }
    // unsetAll drops both the bold and the colour, so the country and duration come out plain.
    builder.append(transfer.cityName())
        .unsetAll();
    builder.comma()
        .append(transfer.countryName());
    builder.comma()
        .append(transfer.onEarthTimeInterval().getHumanFormattedDaysHoursMinutesString(context));
    if (transfer.isDifferentAirports()) {
      builder
          .nl()
          .setBold()
          .setTextColorArgb(additionalInfoBGColor);
      builder.append(context.getString(R.string.label_variant_different_departure_and_arrival_airports)).unsetAll();
    }
    // The transfer's own stops follow on separate lines under the same newline rule.
    if (transfer.stops() != null) {
      addStopsToAdditionalInfo(builder, transfer.stops());
    }
  }
}
