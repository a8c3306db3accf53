/*
 * Parses the cart cancellation reply. getError passes the Error value through unchanged.
 * isDataValid accepts any reply whose Result string is present, whatever it contains, so an empty
 * string passes while a missing Result fails.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.android.network.parser.errors.CancelCartError;
import com.google.gson.annotations.SerializedName;

public class CancelCartWrapper extends BaseWrapper<CancelCartError> {

    private static final long serialVersionUID = 3824320560495108967L;

    @SerializedName("Error")
    private CancelCartError error;

    @SerializedName("Result")
    private String result = null;

    @Override
    protected CancelCartError getError() {
        return error;
    }

    @Override
    protected CancelCartError getUnknownError() {
        return CancelCartError.UNKNOWN;
    }

    @Override
    protected boolean isDataValid() {
        return result!=null;
    }

}
