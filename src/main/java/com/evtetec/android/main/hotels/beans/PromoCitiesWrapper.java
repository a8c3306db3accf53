/*
 * Holds a list of promo cities with their update date, read from JSON and kept as one ORMLite row.
 * The row has a database-generated id, the date string and the whole city list serialized into one
 * column. The data is valid only when both the date and the list are present. The city getter
 * shuffles the stored list in place, and each city picks an image URL that matches the screen
 * density.
 */
package com.evtetec.android.main.hotels.beans;

import android.util.DisplayMetrics;

import com.evtetec.android.common.utils.AwadLanguage;
import com.evtetec.core.common.utils.DateConverter;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.parser.wrappers.BaseWrapper;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@DatabaseTable(tableName = PromoCitiesWrapper.DB_TABLE_NAME_PROMO_CITIES)
public class PromoCitiesWrapper extends BaseWrapper<CommonUnknownError> implements Serializable {

    private static final long serialVersionUID = 685554947025108073L;

    public static final String DB_TABLE_NAME_PROMO_CITIES = "db_table_name_promo_cities";

    public static final String DB_PROMO_CITIES_ID = "db_promo_cities_id";
    public static final String DB_PROMO_CITIES_DATA = "db_promo_cities_data";
    public static final String DB_PROMO_CITIES_DATE_UPDATED = "db_promo_cities_date_updated";

    /**
     * generatedId means the database assigns this id on insert; it never comes from the JSON.
     */
    @DatabaseField(columnName = DB_PROMO_CITIES_ID, generatedId = true)
    private long id;

    @SerializedName("DateUpdated")
    @DatabaseField(columnName = DB_PROMO_CITIES_DATE_UPDATED)
    private String dateUpdated;

    /**
     * The list is written as one serialized blob, so PromoCity and Text must stay Serializable
     * with their fixed serialVersionUIDs for stored rows to be read back.
     */
    @SerializedName("PromoCities")
    @DatabaseField(columnName = DB_PROMO_CITIES_DATA, dataType = DataType.SERIALIZABLE)
    private ArrayList<PromoCity> promoCities;

    @Override
    protected CommonUnknownError getUnknownError() {
        return CommonUnknownError.Unknown;
    }

    @Override
    protected boolean isDataValid() {
        // Both fields are required, because getDateUpdated parses the date and getPromoCities
        // shuffles the list.
        return dateUpdated != null && promoCities != null;
    }

    @Override
    protected CommonUnknownError getError() {
        return null;
    }

    /**
     * Parses the raw string with the pattern yyyy-MM-dd through DateConverter.getUnix and returns
     * what that call produces.
     */
    public long getDateUpdated() {
        return DateConverter.getUnix(dateUpdated, "yyyy-MM-dd");
    }

    /**
     * Shuffles the stored list in place, so each call returns a new random order and reorders the
     * list that this wrapper holds; a null list makes Collections.shuffle throw
     * NullPointerException, so call isDataValid first.
     */
    public List<PromoCity> getPromoCities() {
        Collections.shuffle(promoCities);
        return promoCities;
    }

    public static class PromoCity implements Serializable {
        private static final long serialVersionUID = 4930632210204255855L;

        @SerializedName("ImageUrlMdpi")
        private String imageUrlMdpi;

        @SerializedName("ImageUrlHdpi")
        private String imageUrlHdpi;

        @SerializedName("ImageUrlXhdpi")
        private String imageUrlXhdpi;

        @SerializedName("ImageUrlXxhdpi")
        private String imageUrlXxhdpi;

        @SerializedName("ImageUrlXxxhdpi")
        private String imageUrlXxxhdpi;

        @SerializedName("Id")
        private String id;

        @SerializedName("Texts")
        private ArrayList<Text> texts;

        public String getId() {
            return id;
        }

        // Picks the image for the screen's density scale factor
        public String getImageUrl(DisplayMetrics metrics) {

            // Compares the density scale exactly against the standard Android values: 0.75 and 1.0
            // give the mdpi URL, 1.5 gives hdpi, 2.0 gives xhdpi and 3.0 gives xxhdpi; any other
            // value, such as 2.625 or 4.0, falls through to xxxhdpi.
            if (metrics.density == 0.75F || metrics.density == 1.0F)
                return imageUrlMdpi;
            else {
                if (metrics.density == 1.5F)
                    return imageUrlHdpi;
                else if (metrics.density == 2.0F)
                    return imageUrlXhdpi;
                else if (metrics.density == 3.0F)
                    return imageUrlXxhdpi;
                else
                    return imageUrlXxxhdpi;
            }
        }

        public List<Text> getTexts() {
            return texts;
        }

        /**
         * Each city has a list of texts with a language on each; choosing the text for a given
         * language is left to the caller.
         */
        public static class Text implements Serializable {
            private static final long serialVersionUID = -5755226268377713660L;

            @SerializedName("Name")
            private String name;

            @SerializedName("Language")
            private AwadLanguage language;

            @SerializedName("TextShort")
            private String textShort;

            @SerializedName("TextLong")
            private String textLong;

            public String getName() {
                return name;
            }

            public AwadLanguage getLanguage() {
                return language;
            }

            public String getTextShort() {
                return textShort;
            }

        }

    }



}
