/*
 * Builds the path of a GET request for price graph data, joining these segments with slashes:
 * origin and destination codes, a date window around the outbound date, an optional window around
 * the return date, a literal null, the currency, the direct-only flag and the travel class. All
 * inputs are fixed at construction, and getUrlExtension works out the windows again on each call.
 * initRequestParams adds partner, language and JSON-serialize query parameters on top of that
 * path.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.App;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.flights.beans.TravelClass;

import java.io.Serializable;

import org.threeten.bp.LocalDate;

public class GraphPricesParams extends AbstractGetRequestParams implements Serializable {

    private static final long serialVersionUID = 2031514941026797946L;

    private final String departureCode, arrivalCode;
    private final LocalDate departureDate, backFlightDate;
    private final Currency currency;
    private final boolean isDirectFlights;
    private final TravelClass travelClass;
    /**
     * Number of days on each side of a chosen date that each requested window spans.
     */
    private final int dayDiapason;
    private final LocalDate currentServerDate;

    public GraphPricesParams(String departureCode, String arrivalCode, LocalDate departureDate,
                             LocalDate backFlightDate, Currency currency, boolean isDirectFlights,
                             TravelClass travelClass, int dayDiapason, LocalDate currentServerDate) {
        this.departureCode = departureCode;
        this.arrivalCode = arrivalCode;
        this.departureDate = departureDate;
        this.backFlightDate = backFlightDate;
        this.currency = currency;
        this.isDirectFlights = isDirectFlights;
        this.travelClass = travelClass;
        this.dayDiapason = dayDiapason;
        this.currentServerDate = currentServerDate;
    }

    public LocalDate getDepartureDate() {
        return departureDate;
    }

    /**
     * A quarter of the full window width, truncated: dayDiapason 10 gives 20 * 0.25 = 5, and
     * dayDiapason 7 gives 3.5, which is cut to 3.
     */
    public int getMinValidSizeForCalendar() {
        return (int) (dayDiapason * 2 * 0.25);
    }

    @Override
    public String getUrlExtension() {
        AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(App.Companion.getInstance());
        builder.append(departureCode).slash().append(arrivalCode);
        LocalDate departureBegin = departureDate.minusDays(dayDiapason), departureEnd = departureDate.plusDays(dayDiapason);
        // The outbound window never starts before the server's current date: with dayDiapason 3
        // and the departure one day after the server date, departure minus 3 lies two days back,
        // so the start moves up to the server date.
        if (departureBegin.isBefore(currentServerDate)) departureBegin = currentServerDate;
        builder.slash().append(TimeAkaJava8.formatToString(departureBegin, TimeAkaJava8.Format.ddMM));
        builder.slash().append(TimeAkaJava8.formatToString(departureEnd, TimeAkaJava8.Format.ddMM));

        if (backFlightDate != null) {
            LocalDate backFlightBegin = backFlightDate.minusDays(dayDiapason), backFlightEnd = backFlightDate.plusDays(
                    dayDiapason);
            // The return window is clamped to the already clamped outbound start, so it never
            // begins before the outbound window; its end is left as computed.
            if (backFlightBegin.isBefore(departureBegin)) backFlightBegin = departureBegin;
            builder.slash().append(TimeAkaJava8.formatToString(backFlightBegin, TimeAkaJava8.Format.ddMM));
            builder.slash().append(TimeAkaJava8.formatToString(backFlightEnd, TimeAkaJava8.Format.ddMM));
        } else {
            // Without a return date, both return slots get the literal null so the segments after
            // them stay at the same positions.
            builder.slash().append("null");
            builder.slash().append("null");
        }
        builder.slash().append("null");

        // currency and travelClass must be non-null here, since name() is called on each.
        builder.slash().append(currency.name());
        builder.slash().append(isDirectFlights ? "true" : "false");
        builder.slash().append(travelClass.name());
        builder.slash();

        return builder.build().toString();
    }

    @Override
    protected void initRequestParams() {
        addPartnerParams();
        addLanguageParams();
        addJsonSerializeParam();
    }
}
