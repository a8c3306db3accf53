/*
 * Holds a hotel pre-order details response that Gson reads from JSON. Result gathers the stay
 * periods, guest and room counts, policy texts, accepted cards, amounts and discounts, and a
 * nested GDS rate info with its per-day prices. Result is also an ORMLite table, but only id and
 * gdsRateInfo are columns, and gdsRateInfo is written as one serialized value. Of all these
 * fields, only gdsRateInfo has a getter on Result. The validity check always passes.
 */
package com.evtetec.android.main.hotels.beans;

import com.evtetec.core.common.utils.Currency;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;

public class PreOrderDetailsBean extends BaseHotelWrapper<PreOrderDetailsBean.Result> implements Serializable {

    private static final long serialVersionUID = -4812682415436047113L;

    /**
     * Always true, so a response with an empty or missing result is still accepted.
     */
    @Override
    protected boolean isDataValid() {
        return true;
    }

    /**
     * Only the two fields annotated with DatabaseField are persisted; every other field comes back
     * as null or 0 when a Result is read from the table.
     */
    @DatabaseTable(tableName = Result.DB_TABLE_NAME_PRE_ORDER_DETAILS)
    public static class Result implements Serializable {
        private static final long serialVersionUID = 5475687524020173274L;

        public static final String DB_TABLE_NAME_PRE_ORDER_DETAILS = "db_table_name_pre_order_details";
        public static final String DB_PRE_ORDER_DETAILS_ID = "db_pre_order_details_id";
        public static final String DB_PRE_ORDER_DETAILS_GDS_RATE_INFO = "db_pre_order_details_gds_rate_info";

        /**
         * The JSON "Id" is the primary key, so pre-orders with the same Id share one row.
         */
        @SerializedName("Id")
        @DatabaseField(columnName = DB_PRE_ORDER_DETAILS_ID, id = true)
        private String id;

        @SerializedName("GdsMode")
        private String gdsMode;

        /**
         * The single Period type is used for "Period", "CheckIn" and "CheckOut", so each of the
         * three is read as a From/Till pair.
         */
        @SerializedName("Period")
        private Period period;


        @SerializedName("CheckIn")
        private Period checkIn;

        @SerializedName("CheckOut")
        private Period checkOut;

        @SerializedName("Name")
        private String name;

        @SerializedName("Guests")
        private int guests;

        @SerializedName("Rooms")
        private int rooms;

        @SerializedName("Meal")
        private String meal;

        /**
         * Uses the deprecated PaymentMethod enum; a JSON value that matches none of its constant
         * names leaves this field null.
         */
        @SerializedName("PaymentMethod")
        private PaymentMethod paymentMethod;

        @SerializedName("Cancellation")
        private String cancellation;

        @SerializedName("Prepay")
        private String prepay;

        @SerializedName("Preauthorize")
        private String preauthorize;

        @SerializedName("Booking")
        private String booking;

        @SerializedName("Taxes")
        private String taxes;

        @SerializedName("Included")
        private String included;

        @SerializedName("Excluded")
        private String excluded;

        @SerializedName("Cards")
        private ArrayList<String> cards;

        @SerializedName("Currency")
        private Currency currency;

        @SerializedName("PaymentMethodsAndCurrencies")
        private PaymentMethodsAndCurrencies paymentMethodsAndCurrencies;

        @SerializedName("Residence")
        private Residence residence;

        @SerializedName("Essential")
        private String essential;

        @SerializedName("CurrencyToShow")
        private Currency currencyToShow;

        @SerializedName("DailyPrice")
        private int dailyPrice;

        @SerializedName("DailyPriceToShow")
        private int dailyPriceToShow;

        @SerializedName("TotalAmount")
        private int totalAmount;

        @SerializedName("TotalAmountToShow")
        private int totalAmountToShow;

        @SerializedName("AviaDiscount")
        private int aviaDiscount;

        @SerializedName("AviaMobileDiscount")
        private int aviaMobileDiscount;

        /**
         * Both currency fields are declared as int here, so Gson can read them only when the JSON
         * values for these keys are numeric.
         */
        @SerializedName("AviaDiscountCurrency")
        private int aviaDiscountCurrency;

        @SerializedName("AviaMobileDiscountCurrency")
        private int aviaMobileDiscountCurrency;

        @SerializedName("CommissionerAgentsAmount")
        private int commissionerAgentsAmount;

        @SerializedName("CorporatorBalance")
        private String corporatorBalance;

        /**
         * Reuses the promo code result type nested in HotelRepriceWrapper, so the JSON shape must
         * match that class.
         */
        @SerializedName("PromoCodeValidationResult")
        private HotelRepriceWrapper.Result.PromoCodeValidationResult promoCodeValidationResult;

        @SerializedName("TotalDiscountToShow")
        private int totalDiscountToShow;

        @SerializedName("TotalAmountWithDiscount")
        private int totalAmountWithDiscount;

        @SerializedName("TotalAmountWithDiscountToShow")
        private int totalAmountWithDiscountToShow;

        @SerializedName("DailyPriceWithDiscountToShow")
        private int dailyPriceWithDiscountToShow;

        @SerializedName("Bonus")
        private int bonus;

        /**
         * DataType.SERIALIZABLE stores the whole GdsRateInfo, including its DailyPrice list, as
         * one blob; both classes keep fixed serialVersionUIDs, and changing their fields can stop
         * stored rows from being read back.
         */
        @SerializedName("GdsRateInfo")
        @DatabaseField(columnName = DB_PRE_ORDER_DETAILS_GDS_RATE_INFO, dataType = DataType.SERIALIZABLE)
        private GdsRateInfo gdsRateInfo;

        public GdsRateInfo getGdsRateInfo() {
            return gdsRateInfo;
        }


        // Field names below are matched by JSON key, so they keep the server's casing
        private static class Period implements Serializable {
            private static final long serialVersionUID = -4922686360044704850L;

            /**
             * From and Till stay raw strings; no date parsing happens here.
             */
            private String From;
            private String Till;
        }

        private static class Residence implements Serializable {
            private static final long serialVersionUID = -8130013147812912293L;

            private String Name;
            private String CountryCode;
            private String CountryName;
            private String City;
            private String Address;
            private int Stars;
        }

        private static class PaymentMethodsAndCurrencies implements Serializable {
            private static final long serialVersionUID = -5786427081781969312L;

            /**
             * Filled from the "CreditCard" key, whose value is read as a list of strings.
             */
            private ArrayList<String> CreditCard;
        }

        public static class GdsRateInfo implements Serializable {

            private static final long serialVersionUID = -2815969515218106342L;

            @SerializedName("OfferName")
            private String offerName;

            @SerializedName("Meal")
            private String meal;

            @SerializedName("PrePay")
            private String prePay;

            @SerializedName("Include")
            private String include;

            @SerializedName("Taxes")
            private String taxes;

            @SerializedName("Facilities")
            private String facilities;

            @SerializedName("Exclude")
            private String exclude;

            @SerializedName("Essential")
            private String essential;

            @SerializedName("CancellationPolicies")
            private String cancellationPolicies;

            @SerializedName("RateDescription")
            private String rateDescription;

            @SerializedName("Guarantee")
            private String guarantee;

            @SerializedName("PreAuthorize")
            private String preAuthorize;

            public String getOfferName() {
                return offerName;
            }

            public String getMeal() {
                return meal;
            }

            public String getPrePay() {
                return prePay;
            }

            public String getInclude() {
                return include;
            }

            public String getTaxes() {
                return taxes;
            }

            public String getFacilities() {
                return facilities;
            }

            public String getEssential() {
                return essential;
            }

            public String getCancellationPolicies() {
                return cancellationPolicies;
            }

            /**
             * The JSON key "DailyPrice" holds a list of per-day entries; the getter below returns
             * that list itself, or null when the key is absent.
             */
            @SerializedName("DailyPrice")
            private ArrayList<DailyPrice> dailyPrices;

            public ArrayList<DailyPrice> getDailyPrice() {
                return dailyPrices;
            }

            public static class DailyPrice implements Serializable {

                private static final long serialVersionUID = 489952599578994918L;

                @SerializedName("Date")
                private String date;

                /**
                 * Per-day amounts are floats, unlike the int amounts on Result.
                 */
                @SerializedName("Amount")
                private float amount;

                @SerializedName("Currency")
                private Currency currency;

                public String getDate() {
                    return date;
                }

                public float getAmount() {
                    return amount;
                }

                public Currency getCurrency() {
                    return currency;
                }
            }
        }
    }

}
