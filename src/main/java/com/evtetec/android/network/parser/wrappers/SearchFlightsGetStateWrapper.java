/*
 * Parses a flight-search state poll into a Completed string plus an optional error. The reply is
 * valid once Completed is present.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.google.gson.annotations.SerializedName;

public class SearchFlightsGetStateWrapper extends BaseWrapper<CommonUnknownError> {

    private static final long serialVersionUID = 7966018719607242478L;
    
    @SerializedName("Error")
    private CommonUnknownError error;

    /**
     * Kept as raw text, with no conversion to a boolean here, so callers compare the string
     * themselves.
     */
    @SerializedName("Completed")
    private String completed;

    public String getCompleted() {
        return completed;
    }

    @Override
    protected boolean isDataValid() {
        return completed != null;
    }

    @Override
    protected CommonUnknownError getUnknownError() {
        return CommonUnknownError.Unknown;
    }

    /**
     * Public, unlike the protected getError in most sibling wrappers, so code outside the package
     * can read the parsed error directly.
     */
    @Override
    public CommonUnknownError getError() {
        return error;
    }
}
