/*
 * Keeps one route's calendar prices as a single ORMLite row. The date-to-price-type and
 * price-type-to-integer maps are flattened into lists of serializable pairs and saved with the
 * time the row was built. The model reads the row back by its id and turns the lists back into
 * ordered maps through the getters. It drops the row once that timestamp is more than an hour old.
 */
package com.evtetec.android.main.calendar.model;

import com.evtetec.core.common.utils.SerializedPair;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

@DatabaseTable(tableName = DatesWithPricesCache.DB_TABLE_NAME_DATES_WITH_PRICES_CACHE)
public class DatesWithPricesCache {

    public static final String DB_TABLE_NAME_DATES_WITH_PRICES_CACHE = "db_table_name_dates_with_prices_cache";

    public static final String DB_ID = "db_passenger_id";
    private static final String DB_DATES_WITH_PRICES = "db_dates_with_prices";
    private static final String DB_PRICE_TYPES = "db_price_types";
    private static final String DB_LAST_REQUEST_DATE_TIME = "db_last_request_date_time";

    /**
     * Primary key; the model builds it from the origin and destination codes, the travel class
     * name and the start date.
     */
    @DatabaseField(columnName = DB_ID, id = true)
    private String id;

    /**
     * A list of pairs, written as one serialized column, keeps the map's insertion order through
     * storage.
     */
    @DatabaseField(columnName = DB_DATES_WITH_PRICES, dataType = DataType.SERIALIZABLE)
    private ArrayList<SerializedPair<LocalDate,PriceType>> datesWithPrices;

    @DatabaseField(columnName = DB_PRICE_TYPES, dataType = DataType.SERIALIZABLE)
    private ArrayList<SerializedPair<PriceType,Integer>> priceTypes;

    /**
     * Set only by the building constructor; the model deletes the row when this is before one hour
     * ago.
     */
    @DatabaseField(columnName = DB_LAST_REQUEST_DATE_TIME, dataType = DataType.SERIALIZABLE)
    private LocalDateTime lastRequestDateTime;

    /**
     * ORMLite builds loaded rows through this no-argument constructor and then fills the fields.
     */
    public DatesWithPricesCache() {
    }

    /**
     * Copies both maps entry by entry in their iteration order and stamps the row with the current
     * local time. Neither map may be null, since both are iterated.
     */
    public DatesWithPricesCache(String id, LinkedHashMap<LocalDate,PriceType> datesWithPrices,
                                LinkedHashMap<PriceType,Integer> priceTypes ) {
        this.id = id;

        this.datesWithPrices = new ArrayList<>();
        for (Map.Entry<LocalDate,PriceType> priceEntry : datesWithPrices.entrySet()) {
            this.datesWithPrices.add(new SerializedPair<>(priceEntry.getKey(), priceEntry.getValue()));
        }

        this.priceTypes = new ArrayList<>();
        for (Map.Entry<PriceType,Integer> type : priceTypes.entrySet()) {
            this.priceTypes.add(new SerializedPair<>(type.getKey(), type.getValue()));
        }

        this.lastRequestDateTime = LocalDateTime.now();
    }

    /**
     * Rebuilds a fresh map on every call, so callers may change the result without touching the
     * stored list; the order follows the list.
     */
    public LinkedHashMap<LocalDate,PriceType> getDatesWithPrices() {
        LinkedHashMap<LocalDate,PriceType> result = new LinkedHashMap<>();
        for (SerializedPair<LocalDate, PriceType> priceEntry : datesWithPrices) {
            result.put(priceEntry.getFirst(), priceEntry.getSecond());
        }
        return result;
    }

    /**
     * Rebuilt the same way as the dates; an empty list gives an empty map, which the model reports
     * as empty price types.
     */
    public LinkedHashMap<PriceType,Integer> getPriceTypes() {
        LinkedHashMap<PriceType,Integer> result = new LinkedHashMap<>();
        for (SerializedPair<PriceType,Integer> priceEntry : priceTypes) {
            result.put(priceEntry.getFirst(), priceEntry.getSecond());
        }
        return result;
    }

    public LocalDateTime getLastRequestDateTime() {
        return lastRequestDateTime;
    }
}
