/*
 * Base for flight item builders, adding per-segment colours and route direction text on top of
 * UniversalItemsBuilder. The constructor creates a SegmentColorsHelper and resolves the header
 * border colour once. getRouteWithDirection starts a route part through getRouteBuilder and
 * attaches a direction line built by getDirection.
 */
package com.evtetec.android.main.flights;

import android.content.Context;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.common.utils.SegmentColorsHelper;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.UniversalItemsBuilder;
import com.evtetec.android.main.flights.data.SegmentData;
import com.evtetec.android.main.flights.orders.beans.FlightsRoutePart;

public abstract class FlightsItemsBuilder extends UniversalItemsBuilder {
  
  private final SegmentColorsHelper segmentColors;
  protected final int headerElementBorderColor;
  
  public FlightsItemsBuilder(Context context) {
    super(context);
    segmentColors = new SegmentColorsHelper(context);
    headerElementBorderColor = context.getResources().getColor(R.color.light_grey);
  }
  
  /**
   * The colour choice is delegated to SegmentColorsHelper by segment number; getSegmentColors
   * exposes the same helper.
   */
  protected int getSegmentColor(int segmentNumber) {
    return segmentColors.getSegmentColor(segmentNumber);
  }
  
  public SegmentColorsHelper getSegmentColors() {
    return segmentColors;
  }
  /**
   * Static, so callers can start a route part without a builder instance. segmentId sets the id
   * and routeId the sub air company id.
   */
  public static final FlightsRoutePart.Builder getRouteBuilder(String segmentId, String routeId) {
    return FlightsRoutePart.builder()
      .setId(segmentId).setSubAirCompanyId(routeId);
  }
  
  protected final FlightsRoutePart.Builder getRouteWithDirection(int segmentNumber, SegmentData segmentData,
      boolean withDepartureAndArrivalAirports, String segmentId, String routeId) {
    return getRouteBuilder(segmentId, routeId)
        .setDirection(getDirection(segmentData, segmentNumber, withDepartureAndArrivalAirports));
  }
  
  /**
   * Creates a new spannable builder on every call. The start city, arrow and end city carry the
   * segment colour. With airports enabled, a grey upper-case airport code follows each city, and
   * the colour is set again after the first code so the arrow and end city keep it.
   */
  private CharSequence getDirection(SegmentData segmentData, int segmentNumber, boolean withDepartureAndArrivalAirports) {
    AwadSpannableStringBuilder direction = new AwadSpannableStringBuilder(context);
    direction
        .setTextColorArgb(getSegmentColor(segmentNumber))
        .append(segmentData.startPoint().cityName())
    ;
    if (withDepartureAndArrivalAirports) {
      direction
          .unset()
          .space()
          .setTextAppearance(R.style.Text_Regular_Grey_Size_14)
          .append(segmentData.startPoint().departureAirport().code().toUpperCase())
          .unset()
          .setTextColorArgb(getSegmentColor(segmentNumber));
    }
    direction.arrow();
  
    direction.append(segmentData.endPoint().cityName());
    if (withDepartureAndArrivalAirports) {
      direction
          .unset()
          .space()
          .setTextAppearance(R.style.Text_Regular_Grey_Size_14)
          .append(segmentData.endPoint().arrivalAirport().code().toUpperCase());
    }
    return direction.build();
  }
}
