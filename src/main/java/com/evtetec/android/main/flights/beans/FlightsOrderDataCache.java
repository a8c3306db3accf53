/*
 * Maps an ORMLite table with one row per flight order. The order id is the primary key, and the
 * whole FlightsOrderData is stored in a single serialized column, which getFlightsOrderData
 * returns.
 */
package com.evtetec.android.main.flights.beans;

import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = FlightsOrderDataCache.DB_TABLE_NAME_FLIGHTS_ORDER_CACHE)
public class FlightsOrderDataCache {
    public static final String DB_TABLE_NAME_FLIGHTS_ORDER_CACHE = "db_table_name_flights_order_cache";
    public static final String DB_ORDER_ID = "db_order_id";
    public static final String DB_ORDER_DATA = "db_order_data";

    /**
     * id = true makes orderId the primary key, so two entries with the same id cannot exist as
     * separate rows.
     */
    @DatabaseField(columnName = FlightsOrderDataCache.DB_ORDER_ID, id = true)
    private String orderId;

    /**
     * DataType.SERIALIZABLE stores the object with Java serialization, so FlightsOrderData must be
     * Serializable.
     */
    @DatabaseField(columnName = FlightsOrderDataCache.DB_ORDER_DATA, dataType = DataType.SERIALIZABLE)
    private FlightsOrderData flightsOrderData;

    /**
     * ORMLite needs a no-argument constructor to create instances when it reads rows.
     */
    public FlightsOrderDataCache() {
    }

    public FlightsOrderDataCache(String orderId, FlightsOrderData flightsOrderData) {
        this.orderId = orderId;
        this.flightsOrderData = flightsOrderData;
    }

    public FlightsOrderData getFlightsOrderData() {
        return flightsOrderData;
    }
}
