/*
 * Gson-mapped response carrying a TermUrl string and a generic error code, checked through the
 * BaseWrapper hooks.
 */
package com.evtetec.android.main.buy.beans.d3s;

import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.parser.wrappers.BaseWrapper;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TermUrlBean extends BaseWrapper<CommonUnknownError> implements Serializable {

    private static final long serialVersionUID = 6251368127743521336L;

    @SerializedName("Error")
    private CommonUnknownError error;

    @SerializedName("TermUrl")
    private String termUrl;

    public String getTermUrl() {
        return termUrl;
    }

    @Override
    protected CommonUnknownError getError() {
        return error;
    }

    @Override
    protected CommonUnknownError getUnknownError() {
        return CommonUnknownError.Unknown;
    }

    @Override
    protected boolean isDataValid() {
        // Both null and "" are rejected, so a valid response always has a usable TermUrl string.
        return termUrl != null && termUrl.length() > 0;
    }
}
