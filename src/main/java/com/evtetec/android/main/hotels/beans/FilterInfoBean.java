/*
 * ORMLite entity that stores a hotel filter in a local table. It holds a minimum and maximum price
 * and a list of hotel-type filters. The list is written into a single column with Java
 * serialization, so the database treats it as an opaque value. Accessors are plain reads and
 * writes with no checks.
 */
package com.evtetec.android.main.hotels.beans;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;

@DatabaseTable(tableName = FilterInfoBean.DB_TABLE_NAME_FILTER_INFO)
public class FilterInfoBean implements Serializable {
    /**
     * Table and column names are public so that queries can refer to them by constant.
     */
    public static final String DB_TABLE_NAME_FILTER_INFO = "db_table_name_filter_info";
    public static final String DB_FILTER_INFO_ID = "db_filter_info_id";
    public static final String DB_FILTER_INFO_MIN_HOTEL_PRICE = "db_filter_info_min_hotel_price";
    public static final String DB_FILTER_INFO_MAX_HOTEL_PRICE = "db_filter_info_max_hotel_price";
    public static final String DB_FILTER_INFO_HOTEL_TYPE_FILTER_LIST = "db_filter_info_hotel_type_filter_list";
    private static final long serialVersionUID = -6423031008053654260L;

    /**
     * The database assigns the id on insert; it stays 0 until the row is created.
     */
    @DatabaseField(columnName = DB_FILTER_INFO_ID, generatedId = true)
    private long id;
    @DatabaseField(columnName = DB_FILTER_INFO_MIN_HOTEL_PRICE)
    private int minHotelPrice;
    @DatabaseField(columnName = DB_FILTER_INFO_MAX_HOTEL_PRICE)
    private int maxHotelPrice;
    /**
     * SERIALIZABLE stores the whole list as serialized bytes, so SQL cannot filter on its
     * elements. Reading stored rows requires the element class to stay serialization-compatible.
     */
    @DatabaseField(columnName = DB_FILTER_INFO_HOTEL_TYPE_FILTER_LIST,
            dataType = DataType.SERIALIZABLE)
    private ArrayList<HotelListWrapper.HotelTypeFilter> hotelTypeFilterList;

    public int getMinHotelPrice() {
        return minHotelPrice;
    }

    /**
     * No check is made against maxHotelPrice, so a minimum above the maximum is accepted.
     */
    public void setMinHotelPrice(final int minHotelPrice) {
        this.minHotelPrice = minHotelPrice;
    }

    public int getMaxHotelPrice() {
        return maxHotelPrice;
    }

    public void setMaxHotelPrice(final int maxHotelPrice) {
        this.maxHotelPrice = maxHotelPrice;
    }

    public ArrayList<HotelListWrapper.HotelTypeFilter> getHotelTypeFilterList() {
        return hotelTypeFilterList;
    }

    /**
     * Stores the given list reference, so later changes to that list show up here.
     */
    public void setHotelTypeFilterList(
            final ArrayList<HotelListWrapper.HotelTypeFilter> hotelTypeFilterList) {
        this.hotelTypeFilterList = hotelTypeFilterList;
    }
}
