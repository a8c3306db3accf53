/*
 * Parses the hotel order cancellation reply, which carries only an Error value. getError returns
 * that value unchanged, or null when the JSON has no Error. isDataValid always returns true
 * because there is no payload to check.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.android.network.parser.errors.CancelOrderHotelError;
import com.google.gson.annotations.SerializedName;

public class CancelOrderHotelWrapper extends BaseWrapper<CancelOrderHotelError> {

    private static final long serialVersionUID = 8223386463722077600L;
    @SerializedName("Error")
    private CancelOrderHotelError error;

    @Override
    protected CancelOrderHotelError getError() {
        return error;
    }

    @Override
    protected CancelOrderHotelError getUnknownError() {
        return CancelOrderHotelError.UNKNOWN;
    }

    @Override
    protected boolean isDataValid() {
        return true;
    }

}
