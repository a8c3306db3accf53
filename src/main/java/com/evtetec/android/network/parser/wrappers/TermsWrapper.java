/*
 * Parses a terms reply into its text and an optional error.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.google.gson.annotations.SerializedName;

public class TermsWrapper extends BaseWrapper<CommonUnknownError> {

    private static final long serialVersionUID = 5721039670979351627L;

    @SerializedName("Text")
    private String text;

    @SerializedName("Error")
    private CommonUnknownError error;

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
        // Empty text is rejected as well as missing text, so "Text": "" fails. Whitespace-only
        // text still passes, since only the length is checked.
        return text != null && text.length() > 0;
    }

    public String getText() {
        return text;
    }
}
