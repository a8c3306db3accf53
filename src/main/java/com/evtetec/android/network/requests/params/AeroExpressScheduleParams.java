/*
 * Builds the deprecated AeroExpress schedule request suffix: the airport enum name, then a date
 * query holding today's device date as dd.MM.yyyy.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.common.utils.TimeConverters;
import com.evtetec.android.main.additionalServices.aeroExpress.beans.AeroExpressPoint;

@Deprecated
public class AeroExpressScheduleParams extends AbstractGetRequestParams {
    private static final long serialVersionUID = -7859957041151184809L;
    private final AeroExpressPoint mAirportCode;

    public AeroExpressScheduleParams(AeroExpressPoint airportCode) {
        mAirportCode = airportCode;
    }

    @Override
    protected void initRequestParams() {
        // addPath appends raw text with no separator. The builder becomes the enum name followed
        // by its own "?date=" and the formatted date.
        addPath(mAirportCode.name());
        addPath("?date=");
        // The date comes from the device clock at the moment the string is built, not when the
        // object was created.
        addPath(TimeConverters.getStringFromUnixByPattern(System.currentTimeMillis(), "dd.MM.yyyy"));

    }
}
