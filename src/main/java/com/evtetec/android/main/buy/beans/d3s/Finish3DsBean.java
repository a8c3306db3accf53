/*
 * Gson-mapped response of a finish call that carries an error code and a result object, and plugs
 * them into the BaseWrapper error and validity hooks.
 */
package com.evtetec.android.main.buy.beans.d3s;

import com.evtetec.android.network.parser.errors.Finish3DsError;
import com.evtetec.android.network.parser.wrappers.BaseWrapper;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Finish3DsBean extends BaseWrapper<Finish3DsError> implements Serializable {

    private static final long serialVersionUID = -1746138572523676363L;

    @SerializedName("Error")
    private Finish3DsError error;

    @SerializedName("Result")
    private Finish3DsResult result;

    @Override
    protected Finish3DsError getError() {
        // UNKNOWN_PAYMENT_STATE maps to null, so that code is treated like no error at all. Every
        // other error value is passed through as is.
        return error != Finish3DsError.UNKNOWN_PAYMENT_STATE ? error : null;
    }

    @Override
    protected Finish3DsError getUnknownError() {
        return Finish3DsError.Unknown;
    }

    public Finish3DsResult getResult() {
        return result;
    }

    @Override
    protected boolean isDataValid() {
        // Any payload counts as valid, including one with a null result.
        return true;
    }
}
