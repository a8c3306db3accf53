/*
 * Base class for producing the list items of a flight order screen, with helpers that turn
 * SegmentPoint data into partly filled FlightsRoutePart builders with styled text.
 * getOrderListItems lazily builds the items through the subclass's createOrderListItems and caches
 * them until cleared or replaced. The helpers format dates and times, build spannable direction,
 * transfer, airport and plane texts, and color them by segment position. A position equal to
 * DISABLED_SEGMENT gives the disabled grey color and grey time style instead. Helpers return
 * builders rather than built parts, so subclasses set the remaining properties, such as baggage,
 * before calling build().
 */
package com.evtetec.android.main.flights.orders.builders;

import android.content.Context;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.common.utils.SegmentColorsHelper;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.common.utils.TimeAkaJava8.CustomLocaleFormat;
import com.evtetec.android.common.utils.TimeAkaJava8.Format;
import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData.SegmentPoint;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData.SegmentStop;
import com.evtetec.android.main.flights.orders.beans.FlightsRoutePart;
import com.evtetec.android.main.flights.orders.listItems.FlightsOrderItem;

import java.util.ArrayList;

public abstract class FlightsOrderBuilder {

    /**
     * Sentinel segment position meaning the segment is shown disabled: getSegmentColor returns the
     * grey color and route times use the grey text style.
     */
    protected static final int DISABLED_SEGMENT = -1;

    /**
     * Used for resources, strings and every AwadSpannableStringBuilder created here.
     */
    protected final Context context;

    /**
     * Maps a non-disabled segment position to its display color.
     */
    private final SegmentColorsHelper segmentColors;

    /**
     * Resolved once in the constructor so every helper uses the same disabled color.
     */
    protected final int disabledSegmentColor;

    /**
     * Secondary text color, used for the plane name after the flight number.
     */
    protected final int subTextColor;

    /**
     * Cached result of createOrderListItems; null means it has not been built or was cleared.
     */
    private ArrayList<FlightsOrderItem> mTempList;

    public FlightsOrderBuilder(Context context) {
        this.context = context;
        this.segmentColors = new SegmentColorsHelper(context);
        disabledSegmentColor = context.getResources().getColor(R.color.grey);
        subTextColor = context.getResources().getColor(R.color.cardtext_grey);
    }

    /**
     * The first call builds the list through the subclass and caches it. Later calls return the
     * same list instance until clearTempList or updateTempList changes the cache, so changes made
     * by callers to the returned list persist.
     */
    public ArrayList<FlightsOrderItem> getOrderListItems() {
        if (mTempList == null) {
            mTempList = createOrderListItems();
        }
        return mTempList;
    }

    /**
     * Forces the next getOrderListItems call to rebuild the items from current data.
     */
    public void clearTempList() {
        this.mTempList = null;
    }

    /**
     * Replaces the cached list directly; passing null has the same effect as clearTempList.
     */
    protected void updateTempList(ArrayList<FlightsOrderItem> list) {
        this.mTempList = list;
    }

    /**
     * Called lazily by getOrderListItems at most once per cache lifetime.
     */
    protected abstract ArrayList<FlightsOrderItem> createOrderListItems();

    protected final String getString(int resId) {
        return context.getString(resId);
    }

    /**
     * Route card builder: direction, dates and times from getRouteWithDirectionAndTime, index "0",
     * and short info made of the flight label and the start point's carrier code and flight number
     * in medium style. For example, code XX and number 123 give XX-123.
     */
    protected final FlightsRoutePart.Builder getRouteWithDirectionAndTimeAndAdditionalInfo(int segmentPos,
                                                                                           String subAirCompanyId,
                                                                                           SegmentPoint startPoint,
                                                                                           SegmentPoint endPoint) {
        return getRouteWithDirectionAndTime(segmentPos, subAirCompanyId, startPoint, endPoint)
                .setIndex("0")
                .setShortAdditionalInfo(new AwadSpannableStringBuilder(context)
                        .setTextAppearance(R.style.Text_Regular_ActionBar_Size_14)
                        .append(R.string.label_avia_trip_flight)
                        .space()
                        .unset()
                        .setTextAppearance(R.style.Text_Medium_ActionBar_Size_14)
                        .append(startPoint.flightAirCompanyCode())
                        .append("-")
                        .append(startPoint.flightNumber())
                        .build());
    }

    /**
     * Transfer-and-plane row builder with index "1" and the transfer point's id. The first line is
     * the transfer label, city, country and the time on the ground in the segment color; the
     * second line is the flight label and the next flight's code and number. Direction, dates and
     * times are not set.
     */
    protected final FlightsRoutePart.Builder getTransferAndPlane(int segmentPos,
                                                                  String subAirCompanyId,
                                                                  SegmentPoint transferPoint) {
        return getRouteBuilder(transferPoint.id(), subAirCompanyId)
                .setIndex("1")
                .setShortAdditionalInfo(new AwadSpannableStringBuilder(context)
                        .append(R.string.label_variant_transfer)
                        .space()
                        .append(transferPoint.cityName())
                        .comma()
                        .append(transferPoint.countryName())
                        .comma()
                        .setTextColorArgb(getSegmentColor(segmentPos))
                        .append(transferPoint.onEarthTimeInterval()
                                .getHumanFormattedDaysHoursMinutesString(context))
                        .unset()
                        .nl()
                        .setTextAppearance(R.style.Text_Regular_ActionBar_Size_14)
                        .append(R.string.label_avia_trip_flight)
                        .space()
                        .unset()
                        .setTextAppearance(R.style.Text_Medium_ActionBar_Size_14)
                        .append(transferPoint.flightAirCompanyCode())
                        .append("-")
                        .append(transferPoint.flightNumber())
                        .unset()
                        .build());
    }

    /**
     * Start date and time come from the start point's departure, end date and time from the end
     * point's arrival. Dates use the locale day-and-month format and times HH:mm. A disabled
     * segment gets grey time text instead of the action-bar style.
     */
    protected final FlightsRoutePart.Builder getRouteWithDirectionAndTime(final int segmentPos,
                                                                          final String subAirCompanyId,
                                                                          final SegmentPoint startPoint,
                                                                          final SegmentPoint endPoint) {
        boolean isDisabled = (segmentPos == DISABLED_SEGMENT);
        FlightsRoutePart.Builder routePart = getRouteBuilder(startPoint.id(), subAirCompanyId)
                .setDirection(getDirectionBetweenPoints(startPoint, endPoint, segmentPos, true))
                .setStartPointDate(TimeAkaJava8.formatToString(startPoint.departureFromDateTime(),
                        CustomLocaleFormat.d_space_MMMM))
                .setEndPointDate(TimeAkaJava8.formatToString(endPoint.arrivalToDateTime(),
                        CustomLocaleFormat.d_space_MMMM));
        routePart.setStartPointTime(new AwadSpannableStringBuilder(context)
                .setTextAppearance(isDisabled ? R.style.Text_Medium_Grey_Size_14 : R.style.Text_Medium_ActionBar_Size_14)
                .append(TimeAkaJava8.formatToString(startPoint.departureFromDateTime(), Format.HH_colon_mm))
                .build());
        routePart.setEndPointTime(new AwadSpannableStringBuilder(context)
                .setTextAppearance(isDisabled ? R.style.Text_Medium_Grey_Size_14 : R.style.Text_Medium_ActionBar_Size_14)
                .append(TimeAkaJava8.formatToString(endPoint.arrivalToDateTime(), Format.HH_colon_mm))
                .build());

        return routePart;
    }

    /**
     * Details row for a single leg; the direction text omits airport codes.
     */
    protected final FlightsRoutePart.Builder getRouteDetailsPart(int segmentPos,
                                                                 String subAirCompanyId,
                                                                 SegmentPoint startPoint,
                                                                 SegmentPoint endPoint) {
        return getRouteDetailsBetweenPoints(subAirCompanyId, startPoint, endPoint)
                .setDirection(getDirectionBetweenPoints(startPoint, endPoint, segmentPos, false));
    }

    /**
     * Details are taken between start and middle point, but the direction text spans start to end,
     * so the row shows the whole route above the first leg's details.
     */
    protected final FlightsRoutePart.Builder getRouteDetailsPart(int segmentPos,
                                                                 String subAirCompanyId,
                                                                 SegmentPoint startPoint,
                                                                 SegmentPoint middlePoint,
                                                                 SegmentPoint endPoint) {
        return getRouteDetailsBetweenPoints(subAirCompanyId, startPoint, middlePoint)
                .setDirection(getDirectionBetweenPoints(startPoint, endPoint, segmentPos, false));
    }

    /**
     * The start point is the transfer point here: its airport-change flag, ground time, city and
     * country fill the transfer fields on top of the usual details.
     */
    protected final FlightsRoutePart.Builder getRouteDetailsTransferPart(String subAirCompanyId,
                                                                         SegmentPoint startPoint,
                                                                         SegmentPoint endPoint) {
        return getRouteDetailsBetweenPoints(subAirCompanyId, startPoint, endPoint)
                .setTransferIsDifferentAirports(startPoint.isDifferentAirports())
                .setTransferDescription(new AwadSpannableStringBuilder(context)
                        .append(R.string.text_avia_trip_transfer_duration)
                        .space()
                        .setTextAppearance(R.style.Text_Medium_DarkGrey_Size_12)
                        .append(startPoint.onEarthTimeInterval()
                                .getHumanFormattedDaysHoursMinutesString(context))
                        .build())
                .setTransferLocation(new AwadSpannableStringBuilder(context)
                        .setTextAppearance(R.style.Text_Medium_DarkGrey_Size_12)
                        .append(startPoint.cityName())
                        .unset()
                        .comma()
                        .append(startPoint.countryName())
                        .build());
    }

    /**
     * One line per stop with the city styled and the country after a comma; an empty list gives
     * empty text.
     */
    private CharSequence getRouteStopsForPoint(final ArrayList<SegmentStop> stops) {
        AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(context);
        for (int i = 0; i < stops.size(); i++) {
            if (i != 0) {
                builder.nl();
            }
            builder.setTextAppearance(R.style.Text_Medium_DarkGrey_Size_12)
                    .append(stops.get(i).cityName())
                    .unset()
                    .comma()
                    .append(stops.get(i).countryName());
        }
        return builder.build();
    }

    /**
     * Start and end cities are drawn in the segment color around an arrow. With
     * appendDirectionWord each city is followed by its airport code upper-cased in grey, e.g.
     * cities A and B with codes abc and def give A ABC then the arrow then B DEF. The segment
     * color is re-applied after the first code so the arrow and end city get it again.
     */
    private CharSequence getDirectionBetweenPoints(SegmentPoint startPoint,
                                                   SegmentPoint endPoint,
                                                   final int segmentPos,
                                                   final boolean appendDirectionWord) {
        AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(context)
                .setTextColorArgb(getSegmentColor(segmentPos))
                .append(startPoint.cityName());
        if (appendDirectionWord) {
            builder.unset()
                    .space()
                    .setTextAppearance(R.style.Text_Regular_Grey_Size_14)
                    .append(startPoint.departureAirport().code().toUpperCase())
                    .unset()
                    .setTextColorArgb(getSegmentColor(segmentPos));
        }
        builder.arrow();
        builder.append(endPoint.cityName());
        if (appendDirectionWord) {
            builder.unset()
                    .space()
                    .setTextAppearance(R.style.Text_Regular_Grey_Size_14)
                    .append(endPoint.arrivalAirport().code().toUpperCase());
        }
        return builder.build();
    }

    /**
     * Produces name, comma and code, followed by the terminal label and terminal in parentheses
     * only when the terminal is non-null.
     */
    private CharSequence getAirportAndTerminalText(CodeNameData airport, String terminal) {
        AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(context)
                .append(airport.name())
                .comma()
                .append(airport.code());
        if (terminal != null) {
            builder.space()
                    .append("(")
                    .append(context.getString(R.string.label_avia_trip_terminal))
                    .space()
                    .append(terminal)
                    .append(")");
        }
        return builder.build();
    }

    /**
     * All plane, carrier, stop, class and departure data come from the start point; only arrival
     * city, airport, date and time come from the end point.
     */
    private FlightsRoutePart.Builder getRouteDetailsBetweenPoints(String subAirCompanyId,
                                                       SegmentPoint startPoint,
                                                       SegmentPoint endPoint) {
        // Carrier code and flight number joined by a hyphen, reused for both the plane text and
        // the operating-carrier text.
        String decodePlaneInformation = startPoint.flightAirCompanyCode() + "-" + startPoint.flightNumber();
        AwadSpannableStringBuilder planeNumberBuilder = new AwadSpannableStringBuilder(context)
                .append(decodePlaneInformation);
        // The plane name is appended after a comma in the secondary color only when present.
        if (startPoint.planeName() != null) {
            planeNumberBuilder.comma()
                    .setTextColor(subTextColor)
                    .append(startPoint.planeName())
                    .unset();
        }
        FlightsRoutePart.Builder builder = getRouteBuilder(startPoint.id(), subAirCompanyId);
        // Operating-carrier text is set only when a current carrier name exists, as code-number,
        // the operated-by label and the carrier name.
        if (startPoint.currentCarrierName() != null) {
            builder.setCurrentCarrier(decodePlaneInformation
                    + " " + context.getString(R.string.label_operated_by) + " "
                    + startPoint.currentCarrierName());
        }
        // Stops are set only when the point has a stop list.
        if (startPoint.stops() != null) {
            builder.setStops(getRouteStopsForPoint(startPoint.stops()));
        }

        // A missing flight time yields empty travel-time text rather than failing.
        return builder
                .setDetailsDeparturePoint(startPoint.cityName() + ", " + startPoint.countryName())
                .setDetailsDepartureAirportAndTerminal(getAirportAndTerminalText(startPoint.departureAirport(),
                        startPoint.departureTerminal()))
                .setDetailsDepartureDate(TimeAkaJava8.formatToString(startPoint.departureFromDateTime(),
                        CustomLocaleFormat.human_format_date_with_week))
                .setDetailsDepartureTime(TimeAkaJava8.formatToString(startPoint.departureFromDateTime(), Format.HH_colon_mm))
                .setDetailsPlaneAirCompany(startPoint.flightAirCompanyName())
                .setDetailsPlaneNumberAndName(planeNumberBuilder.build())
                .setDetailsTravelTime(startPoint.flightTime() != null ?
                        startPoint.flightTime().getHumanFormattedDaysHoursMinutesString(context) : "")
                .setDetailsTravelClass(startPoint.travelClass())
                .setDetailsArrivalPoint(endPoint.cityName() + ", " + endPoint.countryName())
                .setDetailsArrivalAirportAndTerminal(getAirportAndTerminalText(endPoint.arrivalAirport(),
                        endPoint.arrivalTerminal()))
                .setDetailsArrivalDate(TimeAkaJava8.formatToString(endPoint.arrivalToDateTime(),
                        CustomLocaleFormat.human_format_date_with_week))
                .setDetailsArrivalTime(TimeAkaJava8.formatToString(endPoint.arrivalToDateTime(), Format.HH_colon_mm))
                .setDetailsIsArrivalNextDay(!startPoint.departureFromDateTime().toLocalDate()
                        .isEqual(endPoint.arrivalToDateTime().toLocalDate()));
    }

    /**
     * Every part built here starts from this, carrying the point id and sub-air-company id, with
     * the boolean flags already preset to false by FlightsRoutePart.builder().
     */
    private FlightsRoutePart.Builder getRouteBuilder(String id, String subAirCompanyId) {
        return FlightsRoutePart.builder()
                .setId(id)
                .setSubAirCompanyId(subAirCompanyId);
    }

    /**
     * Any position other than DISABLED_SEGMENT is passed on to SegmentColorsHelper.
     */
    protected int getSegmentColor(final int pos) {
        return (pos == DISABLED_SEGMENT) ? disabledSegmentColor : segmentColors.getSegmentColor(pos);
    }

}
