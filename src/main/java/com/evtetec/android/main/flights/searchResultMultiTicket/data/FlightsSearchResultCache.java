/*
 * ORMLite table row that caches one search result: the request's synonym id is the primary key,
 * and the whole FaresData is stored as one Java-serialized column. The empty constructor lets
 * ORMLite create rows when reading; the other constructor takes the key from the data itself.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.data;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = FlightsSearchResultCache.DB_TABLE_NAME_FLIGHTS_SEARCH_RESULT_CACHE)
public class FlightsSearchResultCache {

    public static final String DB_TABLE_NAME_FLIGHTS_SEARCH_RESULT_CACHE = "db_table_name_flights_search_result_cache";
    public static final String DB_SEARCH_RESULT = "db_search_result";
    public static final String DB_REQUEST_ID = "db_request_id";

    @DatabaseField(id = true, columnName = DB_REQUEST_ID)
    private String requestId;

    @DatabaseField(columnName = DB_SEARCH_RESULT, dataType = DataType.SERIALIZABLE)
    private FaresData faresData;

    public FlightsSearchResultCache(){}

    public FlightsSearchResultCache(FaresData faresData) {
        this.faresData = faresData;
        this.requestId = faresData.request().synonymId();
    }

    public FaresData getFaresData() {
        return faresData;
    }
}
