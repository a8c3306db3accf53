/*
 * Holds the text details of one hotel offer, such as prepay, preauthorization, taxes, inclusions,
 * meal, cancellation and booking terms, plus the room image list. Gson fills Result from the
 * server's JSON by the @SerializedName keys. ORMLite stores each Result as one row keyed by the
 * offer id, so a cached offer can be read back without another request. The getters return the
 * stored strings unchanged, and any of them may be null when the server omits that key.
 */
package com.evtetec.android.main.hotels.beans;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;

public class OfferDetailsWrapper extends BaseHotelWrapper<OfferDetailsWrapper.Result> implements Serializable {

    private static final long serialVersionUID = 8540501441159918744L;

    /**
     * Accepts every parsed response, so a Result with null text fields is passed on as is.
     */
    @Override
    protected boolean isDataValid() {
        return true;
    }

    /**
     * Every data field is a column, so a Result read from this table carries the same content it
     * had when parsed.
     */
    @DatabaseTable(tableName = Result.DB_TABLE_NAME_OFFER_DETAILS)
    public static class Result implements Serializable {

        public static final String DB_TABLE_NAME_OFFER_DETAILS = "db_table_name_offer_details";

        private static final long serialVersionUID = -8560881939427256934L;

        public static final String DB_OFFER_DETAILS_ID = "db_offer_details_id";
        public static final String DB_OFFER_DETAILS_PREPAY = "db_offer_details_prepay";
        public static final String DB_OFFER_DETAILS_PREAUTHORIZE = "db_offer_details_preauthorize";
        public static final String DB_OFFER_DETAILS_TAXES = "db_offer_details_taxes";
        public static final String DB_OFFER_DETAILS_INCLUDE = "db_offer_details_include";
        public static final String DB_OFFER_DETAILS_MEAL = "db_offer_details_meal";
        public static final String DB_OFFER_DETAILS_CANCELLATION = "db_offer_details_cancellation";
        public static final String DB_OFFER_DETAILS_BOOKING = "db_offer_details_booking";
        public static final String DB_OFFER_DETAILS_ESSENTIAL = "db_offer_details_essential";
        public static final String DB_OFFER_DETAILS_EXCLUDE = "db_offer_details_exclude";
        public static final String DB_OFFER_DETAILS_ROOM_IMAGES = "db_offer_details_room_images";

        /**
         * The offer id is the primary key, so saving details for the same offer again maps to the
         * same row.
         */
        @SerializedName("OfferId")
        @DatabaseField(columnName = DB_OFFER_DETAILS_ID, id = true)
        private String offerId;

        @SerializedName("Prepay")
        @DatabaseField(columnName = DB_OFFER_DETAILS_PREPAY)
        private String prepay;

        @SerializedName("Preauthorize")
        @DatabaseField(columnName = DB_OFFER_DETAILS_PREAUTHORIZE)
        private String preauthorize;

        @SerializedName("Taxes")
        @DatabaseField(columnName = DB_OFFER_DETAILS_TAXES)
        private String taxes;

        @SerializedName("Include")
        @DatabaseField(columnName = DB_OFFER_DETAILS_INCLUDE)
        private String include;

        @SerializedName("Meal")
        @DatabaseField(columnName = DB_OFFER_DETAILS_MEAL)
        private String meal;

        @SerializedName("Cancellation")
        @DatabaseField(columnName = DB_OFFER_DETAILS_CANCELLATION)
        private String cancellation;

        @SerializedName("Booking")
        @DatabaseField(columnName = DB_OFFER_DETAILS_BOOKING)
        private String booking;

        @SerializedName("Essential")
        @DatabaseField(columnName = DB_OFFER_DETAILS_ESSENTIAL)
        private String essential;

        @SerializedName("Exclude")
        @DatabaseField(columnName = DB_OFFER_DETAILS_EXCLUDE)
        private String exclude;

        /**
         * Stored as one Java-serialized blob rather than a separate table. The whole list is read
         * and written as a unit, and it stays readable only while the list type can be
         * deserialized.
         */
        @SerializedName("RoomImages")
        @DatabaseField(columnName = DB_OFFER_DETAILS_ROOM_IMAGES, dataType = DataType.SERIALIZABLE)
        ArrayList<String> roomImages;

        public String getPrepay() {
            return prepay;
        }

        public String getPreauthorize() {
            return preauthorize;
        }

        public String getTaxes() {
            return taxes;
        }

        public String getInclude() {
            return include;
        }

        public String getMeal() {
            return meal;
        }

        public String getCancellation() {
            return cancellation;
        }

        public String getBooking() {
            return booking;
        }
    }
}
