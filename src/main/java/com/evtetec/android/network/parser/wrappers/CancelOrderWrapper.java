/*
 * Parses the order cancellation reply, whose status arrives under the JSON key Result as a
 * CancelOrderError value. getError turns the OK constant into null, so only non-OK values count as
 * errors. isDataValid always returns true because there is no payload.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.android.network.parser.errors.CancelOrderError;
import com.google.gson.annotations.SerializedName;

public class CancelOrderWrapper extends BaseWrapper<CancelOrderError> {

    private static final long serialVersionUID = -1981213781716427897L;
    @SerializedName("Result")
    private CancelOrderError result;

    @Override
    protected CancelOrderError getError() {
        return result == CancelOrderError.OK ? null : result;
    }

    @Override
    protected CancelOrderError getUnknownError() {
        return CancelOrderError.UNKNOWN;
    }

    @Override
    protected boolean isDataValid() {
        return true;
    }
}
