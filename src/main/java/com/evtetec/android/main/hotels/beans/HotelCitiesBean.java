/*
 * City record filled from JSON through Gson names and persisted through ORMLite, with each field
 * mapped to both. It carries id, name, value, alias, a hotel count and coordinates. There are no
 * setters, so values come only from Gson or ORMLite reflection.
 */
package com.evtetec.android.main.hotels.beans;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = HotelCitiesBean.DB_TABLE_NAME_HOTEL_CITIES)
public class HotelCitiesBean implements Serializable {
    public static final String DB_TABLE_NAME_HOTEL_CITIES = "db_table_name_hotel_cities";
    public static final String DB_HOTEL_CITIES_ID = "db_hotel_cities_id";
    public static final String DB_HOTEL_CITIES_NAME = "db_hotel_cities_name";
    public static final String DB_HOTEL_CITIES_VALUE = "db_hotel_cities_value";
    public static final String DB_HOTEL_CITIES_ALIAS = "db_hotel_cities_alias";
    public static final String DB_HOTEL_CITIES_HOTELS = "db_hotel_cities_hotels";
    public static final String DB_HOTEL_CITIES_LON = "db_hotel_cities_lon";
    public static final String DB_HOTEL_CITIES_LAT = "db_hotel_cities_lat";
    private static final long serialVersionUID = 8555214891068253356L;
    /**
     * The JSON id string is the table's primary key, so two cities with the same id share one row.
     * ORMLite's create fails on a duplicate, while createOrUpdate overwrites the existing row.
     */
    @SerializedName("id")
    @DatabaseField(columnName = DB_HOTEL_CITIES_ID, id = true)
    private String id;
    @SerializedName("name")
    @DatabaseField(columnName = DB_HOTEL_CITIES_NAME)
    private String name;
    @SerializedName("value")
    @DatabaseField(columnName = DB_HOTEL_CITIES_VALUE)
    private String value;
    @SerializedName("alias")
    @DatabaseField(columnName = DB_HOTEL_CITIES_ALIAS)
    private String alias;
    /**
     * A count that is missing from the JSON stays 0.
     */
    @SerializedName("hotels")
    @DatabaseField(columnName = DB_HOTEL_CITIES_HOTELS)
    private int hotels;
    /**
     * A missing coordinate stays 0.0, which is a valid longitude or latitude, so absence cannot be
     * told apart from a real zero.
     */
    @SerializedName("lon")
    @DatabaseField(columnName = DB_HOTEL_CITIES_LON)
    private double lon;
    @SerializedName("lat")
    @DatabaseField(columnName = DB_HOTEL_CITIES_LAT)
    private double lat;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getAlias() {
        return alias;
    }

    public int getHotels() {
        return hotels;
    }

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }
}
