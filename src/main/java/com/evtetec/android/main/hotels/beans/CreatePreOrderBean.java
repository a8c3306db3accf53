/*
 * Response of pre-order creation. Result holds the pre-order id, currency, price and daily price,
 * while a top-level "Code" enum comes alongside the shared status. isDataValid accepts every
 * parsed body, so a missing Result is not rejected here, and callers must null-check getResult().
 */
package com.evtetec.android.main.hotels.beans;

import com.evtetec.core.common.utils.Currency;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreatePreOrderBean
        extends BaseHotelWrapper<CreatePreOrderBean.Result> implements Serializable {
    private static final long serialVersionUID = 1988671631035677034L;

    public enum Code {
        /**
         * Gson matches these constants by name; a value it does not recognise leaves code null.
         */
        CacheUpdating, PriceChanged, OfferNotFound
    }

    @SerializedName("Code")
    private Code code;

    public Code getCode() {
        return code;
    }

    @Override
    protected boolean isDataValid() {
        // Returns true even when Result is absent.
        return true;
    }

    public static class Result implements Serializable {
        private static final long serialVersionUID = 2919115869446862257L;

        @SerializedName("PreOrderId")
        private String preOrderId;

        @SerializedName("Currency")
        private Currency currency;

        @SerializedName("Price")
        private float price;

        @SerializedName("DailyPrice")
        private float dailyPrice;

        public String getPreOrderId() {
            return preOrderId;
        }

        public Currency getCurrency() {
            return currency;
        }

        public float getPrice() {
            return price;
        }
    }
}
