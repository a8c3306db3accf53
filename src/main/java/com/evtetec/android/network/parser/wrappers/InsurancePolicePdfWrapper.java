/*
 * Parses a reply carrying an InsurancePolicePdfError and a Result string, which getResult returns.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.android.network.parser.errors.InsurancePolicePdfError;
import com.google.gson.annotations.SerializedName;

public class InsurancePolicePdfWrapper extends BaseWrapper<InsurancePolicePdfError> {

    private static final long serialVersionUID = 4700270146744576568L;

    @SerializedName("Error")
    private InsurancePolicePdfError error;

    @SerializedName("Result")
    private String result;

    @Override
    protected InsurancePolicePdfError getError() {
        return error;
    }

    @Override
    protected InsurancePolicePdfError getUnknownError() {
        return InsurancePolicePdfError.UNKNOWN;
    }

    @Override
    protected boolean isDataValid() {
        // Both a missing and an empty Result are invalid; the content of the string is not checked
        // here.
        return result != null && !result.isEmpty();
    }

    public String getResult() {
        return result;
    }
}
