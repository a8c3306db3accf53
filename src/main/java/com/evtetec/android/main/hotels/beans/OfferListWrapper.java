/*
 * Holds a page of hotel room offers that Gson reads from JSON, where each offer is also a row in
 * an ORMLite table. Result carries the paging counters, currency, language and the list of items.
 * Item carries the offer's prices, discounts, fees and masks, stores its room images list as one
 * serialized column, and sorts by guest count. The validity check here always passes, so any
 * parsed response is accepted whatever it contains.
 */
package com.evtetec.android.main.hotels.beans;

import com.evtetec.android.common.utils.AwadLanguage;
import com.evtetec.core.common.utils.Currency;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;

public class OfferListWrapper extends BaseHotelWrapper<OfferListWrapper.Result> implements Serializable {

    private static final long serialVersionUID = 3675675657367254477L;

    /**
     * Returns true without inspecting the result, so an empty or missing item list is still
     * treated as valid data.
     */
    @Override
    protected boolean isDataValid() {
        return true;
    }

    public static class Result implements Serializable {

        private static final long serialVersionUID = 2473319178721372138L;

        @SerializedName("Count")
        private int count;

        @SerializedName("TotalCount")
        private int totalCount;

        @SerializedName("Page")
        private int page;

        @SerializedName("PageSize")
        private int pageSize;

        @SerializedName("SliceId")
        private String sliceId;

        @SerializedName("Currency")
        private Currency currency;

        @SerializedName("Language")
        private AwadLanguage language;

        @SerializedName("Items")
        private ArrayList<Item> items;

        @SerializedName("PromoCodeValidationResult")
        private String promoCodeValidationResult;

        public Currency getCurrency() {
            return currency;
        }

        /**
         * Returns the parsed list itself, not a copy, so changes made by a caller show up in this
         * result; it is null when the JSON has no "Items" key.
         */
        public ArrayList<Item> getItems() {
            return items;
        }

        /**
         * Each offer is both a Gson target and an ORMLite row; every DB_OFFER_LIST_* constant must
         * stay equal to the columnName used on its field, because the table schema and any queries
         * built from these constants depend on it.
         */
        @DatabaseTable(tableName = Item.DB_TABLE_NAME_OFFER_LIST)
        public static class Item implements Serializable, Comparable<Item> {

            private static final long serialVersionUID = -3618538705739210198L;

            public static final String DB_TABLE_NAME_OFFER_LIST = "db_table_name_offer_list";

            public static final String DB_OFFER_LIST_ID = "db_offer_list_id";
            public static final String DB_OFFER_LIST_NAME = "db_offer_list_name";
            public static final String DB_OFFER_LIST_GUESTS_COUNT = "db_offer_list_guests_count";
            public static final String DB_OFFER_LIST_PRICE = "db_offer_list_price";
            public static final String DB_OFFER_LIST_DAILY_PRICE = "db_offer_list_daily_price";
            public static final String DB_OFFER_LIST_BONUS = "db_offer_list_bonus";
            public static final String DB_OFFER_LIST_FARE = "db_offer_list_fare";
            public static final String DB_OFFER_LIST_PRICE_WITH_DISCOUNT = "db_offer_list_price_with_discount";
            public static final String DB_OFFER_LIST_DAILY_PRICE_WITH_DISCOUNT = "db_offer_list_daily_price_with_discount";
            public static final String DB_OFFER_LIST_CURRENCY = "db_offer_list_currency";
            public static final String DB_OFFER_LIST_ROOM_IMAGE = "db_offer_list_room_image";
            public static final String DB_OFFER_LIST_ROOM_IMAGE_THUMB = "db_offer_list_room_image_thumb";
            public static final String DB_OFFER_LIST_ROOM_IMAGES = "db_offer_list_room_images";
            /**
             * The JSON "Id" is the primary key, so two offers with the same Id map to the same
             * row.
             */
            @SerializedName("Id")
            @DatabaseField(columnName = DB_OFFER_LIST_ID, id = true)
            private String id;
            @SerializedName("Name")
            @DatabaseField(columnName = DB_OFFER_LIST_NAME)
            private String name;
            @SerializedName("GuestsCount")
            @DatabaseField(columnName = DB_OFFER_LIST_GUESTS_COUNT)
            private int guestsCount;
            @SerializedName("Price")
            @DatabaseField(columnName = DB_OFFER_LIST_PRICE)
            private int price;
            @SerializedName("DailyPrice")
            @DatabaseField(columnName = DB_OFFER_LIST_DAILY_PRICE)
            private int dailyPrice;
            @SerializedName("Bonus")
            @DatabaseField(columnName = DB_OFFER_LIST_BONUS)
            private int bonus;
            /**
             * fare, paySystem and agent are floats, while the price and discount amounts are ints,
             * so fractional values survive only in these three fields.
             */
            @SerializedName("Fare")
            @DatabaseField(columnName = DB_OFFER_LIST_FARE)
            private float fare;
            @SerializedName("PriceWithDiscount")
            @DatabaseField(columnName = DB_OFFER_LIST_PRICE_WITH_DISCOUNT)
            private int priceWithDiscount;
            @SerializedName("DailyPriceWithDiscount")
            @DatabaseField(columnName = DB_OFFER_LIST_DAILY_PRICE_WITH_DISCOUNT)
            private int dailyPriceWithDiscount;
            @SerializedName("Currency")
            @DatabaseField(columnName = DB_OFFER_LIST_CURRENCY)
            private Currency currency;
            @SerializedName("RoomImage")
            @DatabaseField(columnName = DB_OFFER_LIST_ROOM_IMAGE)
            private String roomImage;
            @SerializedName("RoomImageThumb")
            @DatabaseField(columnName = DB_OFFER_LIST_ROOM_IMAGE_THUMB)
            private String roomImageThumb;
            /**
             * DataType.SERIALIZABLE writes the whole list into one column with Java serialization;
             * RoomImage therefore implements Serializable and keeps a fixed serialVersionUID, and
             * changing its fields can stop rows already stored from being read back.
             */
            @SerializedName("RoomImages")
            @DatabaseField(columnName = DB_OFFER_LIST_ROOM_IMAGES, dataType = DataType.SERIALIZABLE)
            private ArrayList<RoomImage> roomImages;
            /**
             * The constants from here down sit next to the field they name; the same rule holds
             * that each must match its field's columnName.
             */
            public static final String DB_OFFER_LIST_GDS = "db_offer_list_gds";
            @SerializedName("Gds")
            @DatabaseField(columnName = DB_OFFER_LIST_GDS)
            private String gds;
            public static final String DB_OFFER_LIST_PAY_SYSTEM = "db_offer_list_pay_system";
            @SerializedName("PaySystem")
            @DatabaseField(columnName = DB_OFFER_LIST_PAY_SYSTEM)
            private float paySystem;
            public static final String DB_OFFER_LIST_AGENT = "db_offer_list_agent";
            @SerializedName("Agent")
            @DatabaseField(columnName = DB_OFFER_LIST_AGENT)
            private float agent;
            public static final String DB_OFFER_LIST_AVIA_DISCOUNT = "db_offer_list_avia_discount";
            @SerializedName("AviaDiscount")
            @DatabaseField(columnName = DB_OFFER_LIST_AVIA_DISCOUNT)
            private int aviaDiscount;
            public static final String DB_OFFER_LIST_AVIA_DISCOUNT_CURRENCY = "db_offer_list_avia_discount_currency";
            @SerializedName("AviaDiscountCurrency")
            @DatabaseField(columnName = DB_OFFER_LIST_AVIA_DISCOUNT_CURRENCY)
            private Currency aviaDiscountCurrency;
            /**
             * aviaMobileDiscount is read as a String, unlike aviaDiscount, which is an int, so the
             * JSON value is kept as text.
             */
            public static final String DB_OFFER_LIST_AVIA_MOBILE_DISCOUNT = "db_offer_list_avia_mobile_discount";
            @SerializedName("AviaMobileDiscount")
            @DatabaseField(columnName = DB_OFFER_LIST_AVIA_MOBILE_DISCOUNT)
            private String aviaMobileDiscount;
            public static final String DB_OFFER_LIST_AVIA_MOBILE_DISCOUNT_CURRENCY = "db_offer_list_avia_mobile_discount_currency";
            @SerializedName("AviaMobileDiscountCurrency")
            @DatabaseField(columnName = DB_OFFER_LIST_AVIA_MOBILE_DISCOUNT_CURRENCY)
            private Currency aviaMobileDiscountCurrency;
            public static final String DB_OFFER_LIST_CONFIRMATION_TYPE = "db_offer_list_confirmation_type";
            @SerializedName("ConfirmationType")
            @DatabaseField(columnName = DB_OFFER_LIST_CONFIRMATION_TYPE)
            private String confirmationType;
            /**
             * Both masks are stored as plain ints; no bit in them is read or decoded in this
             * class.
             */
            public static final String DB_OFFER_LIST_OFFER_FEATURES_MASK = "db_offer_list_offer_features_mask";
            @SerializedName("OfferFeaturesMask")
            @DatabaseField(columnName = DB_OFFER_LIST_OFFER_FEATURES_MASK)
            private int offerFeaturesMask;
            public static final String DB_OFFER_LIST_SHORT_OFFER_AMENITIES_MASK = "db_offer_list_short_offer_amenities_mask";
            @SerializedName("ShortOfferAmenitiesMask")
            @DatabaseField(columnName = DB_OFFER_LIST_SHORT_OFFER_AMENITIES_MASK)
            private int shortOfferAmenitiesMask;

            /**
             * Only Gson and Java serialization fill or read these two URLs, because the class is
             * private and has no getters.
             */
            private static class RoomImage implements Serializable {

                private static final long serialVersionUID = 1082786092547523315L;

                @SerializedName("ThumbUrl")
                private String thumbUrl;

                @SerializedName("FullUrl")
                private String fullUrl;

            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getGuestsCount() {
                return guestsCount;
            }

            public int getPrice() {
                return price;
            }

            public int getDailyPrice() {
                return dailyPrice;
            }

            public int getBonus() {
                return bonus;
            }

            /**
             * Zero counts as no discount and falls back to the full price: price 5000 with
             * priceWithDiscount 0 gives 5000, and priceWithDiscount 4500 gives 4500, so a real
             * discounted price of 0 cannot be told apart from a missing one.
             */
            public int getPriceWithDiscount() {
                return priceWithDiscount != 0 ? priceWithDiscount : price;
            }

            /**
             * Uses the same zero fallback for the per-day amount: dailyPrice 1200 with
             * dailyPriceWithDiscount 0 gives 1200.
             */
            public int getDailyPriceWithDiscount() {
                return dailyPriceWithDiscount != 0 ? dailyPriceWithDiscount : dailyPrice;
            }

            public Currency getCurrency() {
                return currency;
            }

            /**
             * Sorts in ascending order of guest count: an offer for 2 guests compared with one for
             * 3 gives -1, and equal counts give 0, so a stable sort keeps tied offers in the order
             * they arrived.
             */
            @Override
            public int compareTo(Item comparedObject) {
                if (getGuestsCount() > comparedObject.getGuestsCount())
                    return 1;
                else if (getGuestsCount() == comparedObject.getGuestsCount())
                    return 0;
                else
                    return -1;
            }

        }

    }

}
