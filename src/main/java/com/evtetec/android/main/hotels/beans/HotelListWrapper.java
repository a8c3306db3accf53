/*
 * Models the server's hotel-list response so that Gson can fill it from JSON, matching each field
 * to the key in its @SerializedName. The wrapper holds a status Code and a Result, which is the
 * type argument given to BaseHotelWrapper. The Result carries slice and page counters, price
 * bounds, a promo-code outcome, hotel-type filters and the list of hotel Items. Each Item is also
 * an ORMLite table row, so parsed hotels can be written to a local database using the column names
 * declared as constants. Every nested type implements Serializable, so whole responses can go
 * through Java serialization.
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
import java.util.List;

import javax.annotation.Nullable;

/**
 * Top-level response object; Result is passed as the type argument to BaseHotelWrapper, and the
 * extra Code field carries a status beside the result data.
 */
public class HotelListWrapper extends BaseHotelWrapper<HotelListWrapper.Result> implements Serializable {

    /**
     * Java serialization checks this value, so changing it makes previously serialized instances
     * fail to load with InvalidClassException; the same holds for every serialVersionUID below.
     */
    private static final long serialVersionUID = -7221874819522879569L;

    /**
     * Stays null when the JSON has no "Code" key, and also when its value matches no constant,
     * because Gson's default enum handling yields null for unknown names.
     */
    @SerializedName("Code")
    private Code code;

    public enum Code {
        CacheUpdating,
        ResidencePeriodTooLong
    }

    /**
     * Returns true whatever was parsed, so a response with a null Result or empty items still
     * counts as valid for any check the base class makes with this method.
     */
    @Override
    protected boolean isDataValid() {
        return true;
    }

    public Code getCode() {
        return code;
    }

    /**
     * Payload of the response; Gson fills it by reflection, so the fields need no setters.
     */
    public static class Result implements Serializable {
        private static final long serialVersionUID = 4160083981693310269L;

        /**
         * Gson leaves primitive int fields at 0 when their key is missing, so a 0 here cannot be
         * told apart from an absent value.
         */
        @SerializedName("SliceTotalCount")
        private int sliceTotalCount;
        @SerializedName("SliceId")
        private String sliceId;
        @SerializedName("SliceCount")
        private int sliceCount;
        @SerializedName("TotalCount")
        private int totalCount;
        @SerializedName("Count")
        private int count;
        @SerializedName("PageSize")
        private int pageSize;
        @SerializedName("Page")
        private int page;
        @SerializedName("City")
        private City city;
        @SerializedName("Country")
        private Country country;
        /**
         * These bounds are int, so a fractional number in the JSON makes Gson throw while parsing
         * the whole response.
         */
        @SerializedName("MinHotelPrice")
        private int minHotelPrice;
        @SerializedName("MaxHotelPrice")
        private int maxHotelPrice;
        @SerializedName("FavoritesCount")
        private int favoritesCount;
        /**
         * Null when "Items" is absent from the JSON, and an empty list when it is sent as [].
         */
        @SerializedName("Items")
        private List<Item> itemList;
        @SerializedName("HotelTypeFilter")
        private List<HotelTypeFilter> hotelTypeFilterList;
        @SerializedName("PromoCodeValidationResult")
        private PromoCodeValidationResult promoCodeValidationResult;
        @SerializedName("Language")
        private AwadLanguage language;
        @SerializedName("Currency")
        private Currency currency;

        public int getMinHotelPrice() {
            return minHotelPrice;
        }

        public int getMaxHotelPrice() {
            return maxHotelPrice;
        }

        /**
         * Gson builds List fields as ArrayList by default, so the cast succeeds for parsed
         * instances and the result is null when the key is absent; a different List implementation
         * stored here would make the cast throw ClassCastException.
         */
        public ArrayList<HotelTypeFilter> getHotelTypeFilterList() {
            return (ArrayList<HotelTypeFilter>) hotelTypeFilterList;
        }

        public String getSliceId() {
            return sliceId;
        }

        public Currency getCurrency() {
            return currency;
        }

        /**
         * Returns the held list itself, so callers that add or remove items change this Result's
         * contents.
         */
        public List<Item> getItemList() {
            return itemList;
        }

        /**
         * Has no accessors; it is filled only by Gson reflection and carried along when the Result
         * is serialized.
         */
        private static class Country implements Serializable{
            private static final long serialVersionUID = 2450051056680956638L;

            @SerializedName("Alias")
            private String alias;

            @SerializedName("Code")
            private String code;
        }

        /**
         * Like Country, reachable only through reflection and serialization; a missing latitude or
         * longitude stays 0.0.
         */
        private static class City implements Serializable{

            private static final long serialVersionUID = -507801017064652266L;

            @SerializedName("Name")
            private String name;

            @SerializedName("Latitude")
            private double latitude;

            @SerializedName("Longitude")
            private double longitude;

            @SerializedName("Alias")
            private String alias;

            @SerializedName("Id")
            private String id;
        }

        @DatabaseTable(tableName = Item.DB_TABLE_NAME_HOTEL_LIST)
        public static class Item implements Serializable {

            private static final long serialVersionUID = -3979977064724800101L;

            /**
             * These strings become the actual table and column names, so changing one changes the
             * schema, and existing databases no longer match it.
             */
            public static final String DB_TABLE_NAME_HOTEL_LIST = "db_table_name_hotel_list";
            public static final String DB_HOTEL_LIST_ID = "db_hotel_list_id";
            public static final String DB_HOTEL_LIST_MAIN_IMAGE = "db_hotel_list_main_image";
            public static final String DB_HOTEL_LIST_MAIN_IMAGE_NEW = "db_hotel_list_main_image_new";
            public static final String DB_HOTEL_LIST_NAME = "db_hotel_list_name";
            public static final String DB_HOTEL_LIST_ADDRESS = "db_hotel_list_address";
            public static final String DB_HOTEL_LIST_CITY_NAME = "db_hotel_list_city_name";
            public static final String DB_HOTEL_LIST_STARS = "db_hotel_list_stars";
            public static final String DB_HOTEL_LIST_LONGITUDE = "db_hotel_list_longitude";
            public static final String DB_HOTEL_LIST_LATITUDE = "db_hotel_list_latitude";
            public static final String DB_HOTEL_LIST_HOTEL_DAILY_PRICE = "db_hotel_list_hotel_daily_price";
            public static final String DB_HOTEL_LIST_HOTEL_PRICE = "db_hotel_list_hotel_price";
            public static final String DB_HOTEL_LIST_HOTEL_PRICE_EUR = "db_hotel_list_hotel_price_eur";
            public static final String DB_HOTEL_LIST_HOTEL_PRICE_WITH_DISCOUNT = "db_hotel_list_hotel_price_with_discount";
            public static final String DB_HOTEL_LIST_HOTEL_DAILY_PRICE_EUR = "db_hotel_list_hotel_daily_price_eur";
            public static final String DB_HOTEL_LIST_HOTEL_DAILY_PRICE_WITH_DISCOUNT = "db_hotel_list_hotel_daily_price_with_discount";
            public static final String DB_HOTEL_LIST_SHORT_HOTEL_AMENITIES_MASK = "db_hotel_list_short_hotel_amenities_mask";
            public static final String DB_HOTEL_LIST_HOTEL_AMENITIES_MASK = "db_hotel_list_hotel_amenities_mask";
            public static final String DB_HOTEL_LIST_RATING = "db_hotel_list_rating";
            public static final String DB_HOTEL_LIST_FAVORITE = "db_hotel_list_favorite";
            public static final String DB_HOTEL_LIST_AVAILABLE = "db_hotel_list_available";
            public static final String DB_HOTEL_LIST_GDS = "db_hotel_list_gds";
            public static final String DB_HOTEL_LIST_AVIA_DISCOUNT = "db_hotel_list_avia_discount";
            public static final String DB_HOTEL_LIST_AVIA_DISCOUNT_CURRENCY = "db_hotel_list_avia_avia_discount_currency";
            public static final String DB_HOTEL_LIST_AVIA_MOBILE_DISCOUNT = "db_hotel_list_avia_mobile_discount";
            public static final String DB_HOTEL_LIST_AVIA_MOBILE_DISCOUNT_CURRENCY = "db_hotel_list_avia_mobile_discount_currency";
            public static final String DB_HOTEL_LIST_OFFERS = "db_hotel_list_offers";
            public static final String DB_HOTEL_LIST_HOUSE_TYPE = "db_hotel_list_house_type";
            public static final String DB_HOTEL_LIST_HAS_POST_PAY_OFFERS = "db_hotel_list_has_post_pay_offers";
            public static final String DB_HOTEL_LIST_TRIP_ADVISOR_RATING = "db_hotel_list_trip_advisor_rating";
            public static final String DB_HOTEL_LIST_TRIP_ADVISOR_NUM_REVIEWS = "db_hotel_list_trip_advisor_num_reviews";
            public static final String DB_HOTEL_LIST_TRIP_ADVISOR_RATING_IMAGE_URL = "db_hotel_list_trip_advisor_rating_image_url";

            /**
             * Not persisted; it exists only on Items built from JSON or set through the setter.
             */
            @SerializedName("MarketingProperties")
            private List<MarketingProperty> marketingProperties;

            /**
             * Marked as the primary key, so two Items with the same Id map to one database row.
             */
            @DatabaseField(columnName = DB_HOTEL_LIST_ID, id = true)
            @SerializedName("Id")
            private String id;

            @DatabaseField(columnName = DB_HOTEL_LIST_MAIN_IMAGE)
            @SerializedName("MainImage")
            private String mainImage;

            @DatabaseField(columnName = DB_HOTEL_LIST_MAIN_IMAGE_NEW)
            @SerializedName("MainImageNew")
            private String mainImageNew;

            @DatabaseField(columnName = DB_HOTEL_LIST_NAME)
            @SerializedName("Name")
            private String name;

            @DatabaseField(columnName = DB_HOTEL_LIST_ADDRESS)
            @SerializedName("Address")
            private String address;

            @DatabaseField(columnName = DB_HOTEL_LIST_CITY_NAME)
            @SerializedName("CityName")
            private String cityName;

            @DatabaseField(columnName = DB_HOTEL_LIST_STARS)
            @SerializedName("Stars")
            private int stars;

            @DatabaseField(columnName = DB_HOTEL_LIST_LONGITUDE)
            @SerializedName("Longitude")
            private double longitude;

            @DatabaseField(columnName = DB_HOTEL_LIST_LATITUDE)
            @SerializedName("Latitude")
            private double latitude;

            @DatabaseField(columnName = DB_HOTEL_LIST_HOTEL_DAILY_PRICE)
            @SerializedName("HotelDailyPrice")
            private int hotelDailyPrice;

            @DatabaseField(columnName = DB_HOTEL_LIST_HOTEL_PRICE)
            @SerializedName("HotelPrice")
            private int hotelPrice;

            @DatabaseField(columnName = DB_HOTEL_LIST_HOTEL_PRICE_EUR)
            @SerializedName("HotelPriceEur")
            private int hotelPriceEur;

            /**
             * Held as a String while hotelPrice is an int; getHotelPriceWithDiscount falls back to
             * the int when this is null.
             */
            @DatabaseField(columnName = DB_HOTEL_LIST_HOTEL_PRICE_WITH_DISCOUNT)
            @SerializedName("HotelPriceWithDiscount")
            private String hotelPriceWithDiscount;

            @DatabaseField(columnName = DB_HOTEL_LIST_HOTEL_DAILY_PRICE_EUR)
            @SerializedName("HotelDailyPriceEur")
            private int hotelDailyPriceEur;

            @DatabaseField(columnName = DB_HOTEL_LIST_HOTEL_DAILY_PRICE_WITH_DISCOUNT)
            @SerializedName("HotelDailyPriceWithDiscount")
            private String hotelDailyPriceWithDiscount;

            /**
             * Stored as long so a 64-bit bit mask survives both JSON parsing and the database
             * column without truncation.
             */
            @DatabaseField(columnName = DB_HOTEL_LIST_SHORT_HOTEL_AMENITIES_MASK)
            @SerializedName("ShortHotelAmenitiesMask")
            private long shortHotelAmenitiesMask;

            @DatabaseField(columnName = DB_HOTEL_LIST_HOTEL_AMENITIES_MASK)
            @SerializedName("HotelAmenitiesMask")
            private long hotelAmenitiesMask;

            @DatabaseField(columnName = DB_HOTEL_LIST_RATING)
            @SerializedName("Rating")
            private int rating;

            /**
             * Kept as an int rather than a boolean, so any numeric value from the JSON is stored
             * unchanged.
             */
            @DatabaseField(columnName = DB_HOTEL_LIST_FAVORITE)
            @SerializedName("Favorite")
            private int favorite;

            @DatabaseField(columnName = DB_HOTEL_LIST_AVAILABLE)
            @SerializedName("Available")
            private boolean available;

            @DatabaseField(columnName = DB_HOTEL_LIST_GDS)
            @SerializedName("Gds")
            private String gds;

            @DatabaseField(columnName = DB_HOTEL_LIST_AVIA_DISCOUNT)
            @SerializedName("AviaDiscount")
            private int aviaDiscount;

            @DatabaseField(columnName = DB_HOTEL_LIST_AVIA_DISCOUNT_CURRENCY)
            @SerializedName("AviaDiscountCurrency")
            private Currency aviaDiscountCurrency;

            @DatabaseField(columnName = DB_HOTEL_LIST_AVIA_MOBILE_DISCOUNT)
            @SerializedName("AviaMobileDiscount")
            private String aviaMobileDiscount;

            @DatabaseField(columnName = DB_HOTEL_LIST_AVIA_MOBILE_DISCOUNT_CURRENCY)
            @SerializedName("AviaMobileDiscountCurrency")
            private String aviaMobileDiscountCurrency;

            /**
             * DataType.SERIALIZABLE stores this object as a Java-serialized byte blob, so
             * OffersPriceAllocation and AllocationPrice must stay Serializable and keep their
             * serialVersionUID, or rows already stored cannot be read back.
             */
            @DatabaseField(columnName = DB_HOTEL_LIST_OFFERS, dataType = DataType.SERIALIZABLE)
            @SerializedName("Offers")
            private OffersPriceAllocation offers;

            @DatabaseField(columnName = DB_HOTEL_LIST_HOUSE_TYPE)
            @SerializedName("HouseType")
            private int houseType;

            @DatabaseField(columnName = DB_HOTEL_LIST_HAS_POST_PAY_OFFERS)
            @SerializedName("HasPostPayOffers")
            private boolean hasPostPayOffers;

            @DatabaseField(columnName = DB_HOTEL_LIST_TRIP_ADVISOR_RATING)
            @SerializedName("TripAdvisorRating")
            private String tripAdvisorRating;

            @DatabaseField(columnName = DB_HOTEL_LIST_TRIP_ADVISOR_NUM_REVIEWS)
            @SerializedName("TripAdvisorNumReviews")
            private String tripAdvisorNumReviews;

            @DatabaseField(columnName = DB_HOTEL_LIST_TRIP_ADVISOR_RATING_IMAGE_URL)
            @SerializedName("TripAdvisorRatingImageUrl")
            private String tripAdvisorRatingImageUrl;

            /**
             * Returns the held list, which is null for Items loaded from the database.
             */
            public List<MarketingProperty> getMarketingProperties() {
                return marketingProperties;
            }

            public void setMarketingProperties(List<MarketingProperty> marketingProperties) {
                this.marketingProperties = marketingProperties;
            }

            public String getId() {
                return id;
            }

            public String getMainImage() {
                return mainImage;
            }

            public String getMainImageNew() {
                return mainImageNew;
            }

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public String getCityName() {
                return cityName;
            }

            public int getStars() {
                return stars;
            }

            public double getLongitude() {
                return longitude;
            }

            public double getLatitude() {
                return latitude;
            }

            public int getHotelDailyPrice() {
                return hotelDailyPrice;
            }

            /**
             * Never returns null: with hotelPriceWithDiscount null and hotelPrice 4500 it returns
             * "4500"; when the JSON sent "4050" it returns that string as is.
             */
            public String getHotelPriceWithDiscount() {
                return hotelPriceWithDiscount != null ? hotelPriceWithDiscount : String.valueOf(hotelPrice);
            }

            /**
             * Same fallback for the daily price: a null discounted value with hotelDailyPrice 150
             * yields "150".
             */
            public String getHotelDailyPriceWithDiscount() {
                return hotelDailyPriceWithDiscount != null ? hotelDailyPriceWithDiscount : String.valueOf(hotelDailyPrice);
            }

            public Currency getAviaDiscountCurrency() {
                return aviaDiscountCurrency;
            }

            /**
             * Has no accessors; its two doubles are only filled by Gson and kept through
             * serialization, including the database blob.
             */
            private static class AllocationPrice implements Serializable {
                private static final long serialVersionUID = -2959168177041324187L;
                @SerializedName("Price")
                private double price;
                @SerializedName("PriceWithDiscount")
                private double priceWithDiscount;
            }

            /**
             * The JSON keys Single, Double and Multi each fill one AllocationPrice; any key that
             * is absent leaves its field null.
             */
            private static class OffersPriceAllocation implements Serializable {
                private static final long serialVersionUID = 4576491461440470502L;
                @SerializedName("Single")
                private AllocationPrice single;
                @SerializedName("Double")
                private AllocationPrice Double;
                @SerializedName("Multi")
                private AllocationPrice multi;
            }

        }

        /**
         * Matched by constant name like Code, so an unrecognised value from the server becomes
         * null rather than None.
         */
        public enum PromoCodeValidationResult {
            None,
            Success,
            PromoCodeNotFound,
            PromoCodeExpired,
            PromoCodeAlreadyApplied,
            PromoCodeIsNotApplicable,
            InternalError,
            InvalidCode
        }
    }

    /**
     * Each entry pairs a hotel count with a numeric group value; only the count has a getter.
     */
    public static class HotelTypeFilter implements Serializable {
        private static final long serialVersionUID = 299445981427592253L;

        @SerializedName("HotelCount")
        private int hotelCount;
        @SerializedName("GroupName")
        private int groupName;

        public int getHotelCount() {
            return hotelCount;
        }
    }

    /**
     * Nested in the wrapper rather than in Item, but each Item holds a list of these parsed from
     * "MarketingProperties".
     */
    public static class MarketingProperty implements Serializable {
        private static final long serialVersionUID = 1L;

        @SerializedName("Key")
        private String key;

        @SerializedName("MarketingSystems")
        private List<String> marketingSystems;

        public String getKey() {
            return key;
        }

        /**
         * Null when the JSON lacks "MarketingSystems" or after a null is passed to the setter, so
         * callers must check before iterating.
         */
        @Nullable
        public List<String> getMarketingSystems() {
            return marketingSystems;
        }

        /**
         * Replaces the held reference rather than copying, so later changes to the passed list
         * show through the getter.
         */
        public void setMarketingSystems(List<String> marketings) {
            this.marketingSystems = marketings;
        }
    }
}
