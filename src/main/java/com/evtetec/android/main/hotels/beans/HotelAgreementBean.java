/*
 * Response carrying hotel agreement text, which is valid only when a Result is present and its
 * text is non-empty.
 */
package com.evtetec.android.main.hotels.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HotelAgreementBean extends BaseHotelWrapper<HotelAgreementBean.Result> implements
        Serializable {
    private static final long serialVersionUID = 8577031070922827639L;

    public static class Result implements Serializable {
        private static final long serialVersionUID = -2345709990052262770L;
        @SerializedName("Text")
        private String text;

        public String getText() {
            return text;
        }
    }

    @Override
    protected boolean isDataValid() {
        // Fails on a null Result, null text or an empty string; whitespace-only text still passes.
        return getResult() != null
                && getResult().getText() != null
                && getResult().getText().length() > 0;
    }
}
