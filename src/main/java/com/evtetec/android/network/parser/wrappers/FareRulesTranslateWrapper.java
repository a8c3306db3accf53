/*
 * Parses a translation reply for fare rules text, using the lowercase JSON keys lang, code and
 * text. The status code string decides the error, and the text list decides validity.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FareRulesTranslateWrapper extends BaseWrapper<CommonUnknownError> {

    private static final long serialVersionUID = 5633643211076209585L;

    @SerializedName("lang")
    private String language;
    @SerializedName("code")
    private String code;
    @SerializedName("text")
    private ArrayList<String> text;

    private final static String CODE_SUCCESS = "200";

    @Override
    protected CommonUnknownError getError() {
        // Success is the exact string "200". Any other code, such as "404", maps to
        // CommonUnknownError.Unknown, the same value getUnknownError returns.
        if (code.equals(CODE_SUCCESS)) {
            return null;
        } else {
            return CommonUnknownError.Unknown;
        }

    }

    @Override
    protected CommonUnknownError getUnknownError() {
        return CommonUnknownError.Unknown;
    }

    @Override
    protected boolean isDataValid() {
        // Requires at least one translated text line.
        return text != null && text.size() > 0;
    }


    public ArrayList<String> getText() {
        return text;
    }

}
