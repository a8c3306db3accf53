/*
 * Holds one hotel-details response in a form that two libraries share. Gson fills the fields from
 * the JSON keys in @SerializedName, and ORMLite stores the same object as a row in the table named
 * by DB_TABLE_NAME_HOTEL_DETAILS, with one column per field. The wrapper binds BaseHotelWrapper's
 * payload type to Result and reports every payload as valid. The three list fields are stored as
 * Java-serialized blobs rather than child tables, so Result, Amenity and the list elements must
 * stay Serializable. Getters expose only some fields, and nothing in this class reads the rest.
 */
package com.evtetec.android.main.hotels.beans;

import com.evtetec.android.common.utils.AwadLanguage;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;

public class HotelDetailsWrapper extends BaseHotelWrapper<HotelDetailsWrapper.Result> implements Serializable {

    /**
     * Java serialization rejects a stream written under a different value, so changing this breaks
     * reading back any HotelDetailsWrapper serialized earlier.
     */
    private static final long serialVersionUID = 6842771256270685028L;

    /**
     * Returns true whatever the payload holds, even a null Result or one with every field empty,
     * so this type never fails the validity check.
     */
    @Override
    protected boolean isDataValid() {
        return true;
    }

    /**
     * The suppression only quiets IDE spell-checking of the column-name strings. The table
     * annotation lets ORMLite map Result directly to a table.
     */
    @SuppressWarnings("SpellCheckingInspection")
    @DatabaseTable(tableName = Result.DB_TABLE_NAME_HOTEL_DETAILS)
    public static class Result implements Serializable {
        public static final String DB_TABLE_NAME_HOTEL_DETAILS = "db_table_name_hotel_details";

        /**
         * Each constant is both a column name in the field annotations below and the name queries
         * must use. Renaming one changes the schema, so rows stored under the old name will not
         * map. DB_HOTEL_DETAILS_DESCRIPTION and DB_HOTEL_DETAILS_AMENITIES hold shorter strings
         * than their constant names suggest, so match stored columns by value.
         */
        public static final String DB_HOTEL_DETAILS_ID = "db_hotel_details_id";
        public static final String DB_HOTEL_DETAILS_NAME = "db_hotel_details_name";
        public static final String DB_HOTEL_DETAILS_NAME_EN = "db_hotel_details_name_en";
        public static final String DB_HOTEL_DETAILS_HOTEL_ID = "db_hotel_details_hotel_id";
        public static final String DB_HOTEL_DETAILS_LOCATION = "db_hotel_details_location";
        public static final String DB_HOTEL_DETAILS_STARS = "db_hotel_details_stars";
        public static final String DB_HOTEL_DETAILS_LATITUDE = "db_hotel_details_latitude";
        public static final String DB_HOTEL_DETAILS_LONGITUDE = "db_hotel_details_longitude";
        public static final String DB_HOTEL_DETAILS_CITY = "db_hotel_details_city";
        public static final String DB_HOTEL_DETAILS_ADDRESS = "db_hotel_details_address";
        public static final String DB_HOTEL_DETAILS_RESIDENCE_TYPE = "db_hotel_details_residence_type";
        public static final String DB_HOTEL_DETAILS_CHECK_IN_TIME_FROM = "db_hotel_details_check_in_time_from";
        public static final String DB_HOTEL_DETAILS_CHECK_IN_TIME_TO = "db_hotel_details_check_in_time_to";
        public static final String DB_HOTEL_DETAILS_CHECK_OUT_TIME_FROM = "db_hotel_details_check_out_time_from";
        public static final String DB_HOTEL_DETAILS_CHECK_OUT_TIME_TO = "db_hotel_details_check_out_time_to";
        public static final String DB_HOTEL_DETAILS_INFORMATION = "db_hotel_details_information";
        public static final String DB_HOTEL_DETAILS_RECONSTRUCTED = "db_hotel_details_reconstructed";
        public static final String DB_HOTEL_DETAILS_ROOMS = "db_hotel_details_rooms";
        public static final String DB_HOTEL_DETAILS_BUILT = "db_hotel_details_built";
        public static final String DB_HOTEL_DETAILS_ESSENTIAL = "db_hotel_details_essential";
        public static final String DB_HOTEL_DETAILS_STORIES = "db_hotel_details_stories";
        public static final String DB_HOTEL_DETAILS_ROOMS_DESCRIPTION = "db_hotel_details_rooms_description";
        public static final String DB_HOTEL_DETAILS_LANGUAGE = "db_hotel_details_language";
        public static final String DB_HOTEL_DETAILS_FAVORITE = "db_hotel_details_favorite";
        public static final String DB_HOTEL_DETAILS_CREDIT_CARDS = "db_hotel_details_credit_cards";
        public static final String DB_HOTEL_DETAILS_DESCRIPTION = "db_hotel_description";
        public static final String DB_HOTEL_DETAILS_SERVICES = "db_hotel_details_services";
        public static final String DB_HOTEL_DETAILS_BUSINESS = "db_hotel_details_business";
        public static final String DB_HOTEL_DETAILS_SPA = "db_hotel_details_spa";
        public static final String DB_HOTEL_DETAILS_RESTAURANTS = "db_hotel_details_restaurants";
        public static final String DB_HOTEL_DETAILS_ATTRACTIONS = "db_hotel_details_attractions";
        public static final String DB_HOTEL_DETAILS_RECREATION = "db_hotel_details_recreation";
        public static final String DB_HOTEL_DETAILS_PETS = "db_hotel_details_pets";
        public static final String DB_HOTEL_DETAILS_CHILDREN = "db_hotel_details_children";
        public static final String DB_HOTEL_DETAILS_AMENITIES = "db_hotel_amenities";
        public static final String DB_HOTEL_DETAILS_IMAGES = "db_hotel_details_images";
        public static final String DB_HOTEL_DETAILS_SUMMARY_DESCRIPTION = "db_hotel_details_summary_description";

        /**
         * Kept separate from the wrapper's value because Result is serialized on its own, for
         * example as a field of a serialized wrapper.
         */
        private static final long serialVersionUID = -6674636615469377241L;
        /**
         * With id = true this is the primary key, so two results with the same JSON Id map to a
         * single row, and a later write for that Id replaces the earlier one.
         */
        @SerializedName("Id")
        @DatabaseField(id = true, columnName = DB_HOTEL_DETAILS_ID)
        private String id;
        @SerializedName("Name")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_NAME)
        private String name;
        @SerializedName("NameEn")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_NAME_EN)
        private String nameEn;
        @SerializedName("HotelId")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_HOTEL_ID)
        private String hotelId;
        /**
         * The JSON key differs from the field name, so renaming the key here is what changes
         * parsing, not renaming the field.
         */
        @SerializedName("LocationByIpResponse")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_LOCATION)
        private String location;
        /**
         * Primitive fields keep their default when the JSON key is absent, so a missing Stars
         * reads as 0 and cannot be told apart from a real 0.
         */
        @SerializedName("Stars")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_STARS)
        private int stars;
        /**
         * A missing coordinate stays 0.0, so a hotel with neither key reports the point 0.0, 0.0
         * rather than "unknown".
         */
        @SerializedName("Latitude")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_LATITUDE)
        private double latitude;
        @SerializedName("Longitude")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_LONGITUDE)
        private double longitude;
        @SerializedName("City")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_CITY)
        private String city;
        @SerializedName("Address")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_ADDRESS)
        private String address;
        @SerializedName("ResidenceType")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_RESIDENCE_TYPE)
        private int residenceType;
        @SerializedName("CheckInTimeFrom")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_CHECK_IN_TIME_FROM)
        private String checkInTimeFrom;
        @SerializedName("CheckInTimeTo")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_CHECK_IN_TIME_TO)
        private String checkInTimeTo;
        @SerializedName("CheckOutTimeFrom")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_CHECK_OUT_TIME_FROM)
        private String checkOutTimeFrom;
        @SerializedName("CheckOutTimeTo")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_CHECK_OUT_TIME_TO)
        private String checkOutTimeTo;
        @SerializedName("Information")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_INFORMATION)
        private String information;
        @SerializedName("Reconstructed")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_RECONSTRUCTED)
        private String reconstructed;
        @SerializedName("Rooms")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_ROOMS)
        private int rooms;
        @SerializedName("Built")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_BUILT)
        private String built;
        @SerializedName("Essential")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_ESSENTIAL)
        private String essential;
        @SerializedName("Stories")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_STORIES)
        private int stories;
        @SerializedName("RoomsDescription")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_ROOMS_DESCRIPTION)
        private String roomsDescription;
        @SerializedName("Language")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_LANGUAGE)
        private AwadLanguage language;
        @SerializedName("Favorite")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_FAVORITE)
        private int favorite;
        /**
         * SERIALIZABLE makes ORMLite write the whole ArrayList as one byte blob. Each save
         * rewrites the full list, and no query can filter on a single card.
         */
        @SerializedName("CreditCards")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_CREDIT_CARDS, dataType = DataType.SERIALIZABLE)
        private ArrayList<String> creditCardList;
        @SerializedName("Description")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_DESCRIPTION)
        private String description;
        @SerializedName("Services")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_SERVICES)
        private String services;
        @SerializedName("Business")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_BUSINESS)
        private String business;
        @SerializedName("Spa")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_SPA)
        private String spa;
        @SerializedName("Restaurants")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_RESTAURANTS)
        private String restaurants;
        @SerializedName("Recreation")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_RECREATION)
        private String recreation;
        @SerializedName("Attractions")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_ATTRACTIONS)
        private String attractions;
        @SerializedName("Pets")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_PETS)
        private String pets;
        @SerializedName("Children")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_CHILDREN)
        private String children;
        /**
         * Stored as one serialized blob, so changing Amenity's fields or its serialVersionUID can
         * make amenity lists saved earlier unreadable.
         */
        @SerializedName("Amenities")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_AMENITIES, dataType = DataType.SERIALIZABLE)
        private ArrayList<Amenity> amenityList;
        /**
         * Stored the same way as the card list. Each element is a plain String, so whatever form
         * the JSON gives is kept as is.
         */
        @SerializedName("Images")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_IMAGES, dataType = DataType.SERIALIZABLE)
        private ArrayList<String> imageList;
        @SerializedName("SummaryDescription")
        @DatabaseField(columnName = DB_HOTEL_DETAILS_SUMMARY_DESCRIPTION)
        private String summaryDescription;

        /**
         * ORMLite needs a no-arg constructor to build each Result it reads from a row. Gson can
         * also use it, which is why absent keys leave field defaults.
         */
        public Result() {
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getStars() {
            return stars;
        }

        public String getAddress() {
            return address;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        /**
         * Returns the live list, not a copy, so callers that change it change this Result. It is
         * null when the JSON had no Images key or the stored blob was null.
         */
        public ArrayList<String> getImageList() {
            return imageList;
        }

        /**
         * Null when neither the JSON nor the stored row carried amenities. Check it before
         * iterating.
         */
        public ArrayList<Amenity> getAmenityList() {
            return amenityList;
        }

        /**
         * Separate from getId: id is the table's primary key, while this value comes from the
         * HotelId key and is not constrained by the table.
         */
        public String getHotelId() {
            return hotelId;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Not a table of its own. An Amenity exists only inside the JSON response and the
         * serialized amenity blob of its parent Result, so it carries no ORMLite annotations.
         */
        public static class Amenity implements Serializable {

            /**
             * Fixes the class identity inside stored amenity blobs. A new value makes Java
             * serialization refuse every blob already saved.
             */
            private static final long serialVersionUID = 5368212323693629036L;

            @SerializedName("Title")
            private String title;

            @SerializedName("Items")
            private ArrayList<String> items;

            /**
             * Filled by Gson but exposed by no getter in this class.
             */
            @SerializedName("Type")
            private String type;

            /**
             * Gives Gson a no-arg constructor, so absent keys leave title, items and type null.
             */
            public Amenity() {
            }

            public String getTitle() {
                return title;
            }

            /**
             * Returns the live list, or null when the JSON had no Items key.
             */
            public ArrayList<String> getItems() {
                return items;
            }
        }
    }
}
