/*
 * Parses the hide order reply, where the Error value None means success.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.android.network.parser.errors.HideOrderError;
import com.google.gson.annotations.SerializedName;

public class HideOrderWrapper extends BaseWrapper<HideOrderError>{

    @SerializedName("Error")
    private HideOrderError error;

    @Override
    protected HideOrderError getError() {
        // None becomes null so it is not treated as an error; null and every other value pass
        // through unchanged.
        return error == HideOrderError.None ? null : error;
    }

    @Override
    protected HideOrderError getUnknownError() {
        return HideOrderError.UNKNOWN;
    }

    @Override
    protected boolean isDataValid() {
        // Only None counts as valid, so a reply with no Error field is invalid.
        return error == HideOrderError.None;
    }
}
