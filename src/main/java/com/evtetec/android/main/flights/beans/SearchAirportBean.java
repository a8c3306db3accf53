/*
 * Represents a searchable airport or city point, mapped both from JSON through the Gson names and
 * to an ORMLite table. The city code is the table's id column, and equals and hashCode compare
 * only that code. Two beans with the same city code are therefore equal even when their point
 * code, city name or country differ, which keeps in-memory identity in line with the database row.
 */
package com.evtetec.android.main.flights.beans;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@SuppressWarnings("unused")
@DatabaseTable(tableName = SearchAirportBean.DB_TABLE_NAME_SEARCH_AIRPORT)
public class SearchAirportBean implements Serializable, Cloneable {

    /**
     * These names are the column names used by the field annotations below, so changing one
     * renames a table column.
     */
    public static final String DB_SEARCH_AIRPORT_CODE = "db_search_airport_code";
    public static final String DB_SEARCH_AIRPORT_CITY_NAME = "db_search_airport_city_name";
    public static final String DB_SEARCH_AIRPORT_CITY_CODE = "db_search_airport_city_code";
    public static final String DB_SEARCH_AIRPORT_COUNTRY_NAME = "db_search_airport_country_name";
    public static final String DB_TABLE_NAME_SEARCH_AIRPORT = "db_table_name_search_airport";
    private static final long serialVersionUID = 2473910707455546728L;

    @SerializedName("Code")
    @DatabaseField(columnName = DB_SEARCH_AIRPORT_CODE)
    private String pointCode;

    @SerializedName("City")
    @DatabaseField(columnName = DB_SEARCH_AIRPORT_CITY_NAME)
    private String cityName;

    @SerializedName("Country")
    @DatabaseField(columnName = DB_SEARCH_AIRPORT_COUNTRY_NAME)
    private String countryName;

    /**
     * Primary key of the table, so there is at most one row per city code.
     */
    @SerializedName("CityCode")
    @DatabaseField(id = true, columnName = DB_SEARCH_AIRPORT_CITY_CODE)
    private String cityCode;

    /**
     * ORMLite needs this no-argument constructor to build instances from rows.
     */
    public SearchAirportBean() {
        // no argument constructor for ORM lite
    }

    /**
     * Copies one code into the point code, city name and city code, and sets the country to a
     * fixed literal.
     */
    public SearchAirportBean(String code) {
        pointCode = code;
        cityName = code;
        countryName = "Фиктивная страна";
        cityCode = code;
    }

    /**
     * The argument order puts cityCode before countryName, so swapping the last two arguments
     * silently exchanges the key and the country.
     */
    public SearchAirportBean(String pointCode
            , String cityName
            , String cityCode
            , String countryName) {
        this.pointCode = pointCode;
        this.cityName = cityName;
        this.countryName = countryName;
        this.cityCode = cityCode;
    }

    public String getPointCode() {
        return pointCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setPointCode(String pointCode) {
        this.pointCode = pointCode;
    }

    /**
     * Compares only the city code, and two null city codes count as equal. For example, beans with
     * city code X and point codes P1 and P2 are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SearchAirportBean)) return false;

        SearchAirportBean that = (SearchAirportBean) o;

        return !(getCityCode() != null ? !getCityCode().equals(that.getCityCode()) : that.getCityCode() != null);

    }

    /**
     * Stays consistent with equals by hashing only the city code, with null giving 0.
     */
    @Override
    public int hashCode() {
        return getCityCode() != null ? getCityCode().hashCode() : 0;
    }

    /**
     * Makes a shallow copy through Object.clone. Since the class implements Cloneable, the
     * exception branch and its null return are not reached.
     */
    @Override
    public SearchAirportBean clone() {
        try {
            return (SearchAirportBean) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
