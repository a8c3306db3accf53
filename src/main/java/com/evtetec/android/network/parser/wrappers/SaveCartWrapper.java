/*
 * Parses a save-cart reply into a string result and an optional error.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.android.network.parser.errors.SaveCartError;
import com.google.gson.annotations.SerializedName;

public class SaveCartWrapper extends BaseWrapper<SaveCartError> {

    private static final long serialVersionUID = -4049071645255801958L;

    @SerializedName("Error")
    private SaveCartError error;

    @SerializedName("Result")
    private String result;

    @Override
    protected SaveCartError getError() {
        return error;
    }

    @Override
    protected SaveCartError getUnknownError() {
        return SaveCartError.Unknown;
    }

    /**
     * Validity here means only that no Error was parsed. A reply with neither Error nor Result
     * passes, leaving getResult null for callers to handle.
     */
    @Override
    protected boolean isDataValid() {
        return error == null;
    }

    public String getResult() {
        return result;
    }
}
