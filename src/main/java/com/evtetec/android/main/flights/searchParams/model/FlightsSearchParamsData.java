/*
 * Holds one flight search (its route segments, passenger counts and travel class) as a single
 * ORMLite table row that is also Java-serializable, so the same object can go into an Android
 * Bundle. Segments and passenger counts are stored as serialized blobs in their own columns, not
 * as rows of other tables. getSegments() hands out the live list, so callers that add, remove or
 * replace segments change this object in place. Passenger counts and travel class are replaced
 * whole through the protected setters, which the model in this package uses.
 */
package com.evtetec.android.main.flights.searchParams.model;

import com.evtetec.android.main.flights.beans.TravelClass;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;

@DatabaseTable(tableName = FlightsSearchParamsData.DB_TABLE_NAME_FLIGHTS_SEARCH_PARAMS)
public class FlightsSearchParamsData implements Serializable {

    public static final String DB_TABLE_NAME_FLIGHTS_SEARCH_PARAMS = "db_table_name_flights_search_params";
    private static final String DB_SEARCH_SEGMENTS = "db_search_segments";
    private static final String DB_FLIGHTS_PASSENGERS_COUNTER = "db_flights_passengers_counter";
    private static final String DB_FLIGHTS_TRAVEL_CLASS = "db_flights_travel_class";
    private static final long serialVersionUID = -468112172063197785L;

    @DatabaseField(generatedId = true)
    private long generatedId;
    @DatabaseField(columnName = DB_SEARCH_SEGMENTS, dataType = DataType.SERIALIZABLE)
    private ArrayList<FlightsSearchSegmentData> segments;
    @DatabaseField(columnName = DB_FLIGHTS_PASSENGERS_COUNTER, dataType = DataType.SERIALIZABLE)
    private PassengersCountersData passengersCounters;
    @DatabaseField(columnName = DB_FLIGHTS_TRAVEL_CLASS)
    private TravelClass travelClass;

    /**
     * ORMLite builds instances through this no-argument constructor when it reads rows, and then
     * fills in the fields.
     */
    public FlightsSearchParamsData() {

    }

    public FlightsSearchParamsData(ArrayList<FlightsSearchSegmentData> segments, PassengersCountersData passengersCounters, TravelClass travelClass) {
        this.segments = segments;
        this.passengersCounters = passengersCounters;
        this.travelClass = travelClass;
    }

    public ArrayList<FlightsSearchSegmentData> getSegments() {
        return segments;
    }

    public final PassengersCountersData getPassengersCounters() {
        return passengersCounters;
    }

    public final TravelClass getTravelClass() {
        return travelClass;
    }

    protected final void setTravelClass(TravelClass travelClass) {
        this.travelClass = travelClass;
    }

    protected final void setPassengersCounters(PassengersCountersData passengersCounters) {
        this.passengersCounters = passengersCounters;
    }

}
