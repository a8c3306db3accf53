/*
 * Caches one passenger as an ORMLite row, keyed by the passenger's id string, with the full
 * PersonData serialized into a single column.
 */
package com.evtetec.android.main.account.notebook.refactor;

import com.evtetec.android.refactor.model.passenger.PersonData;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = PassengerCache.DB_TABLE_NAME_PASSENGER_CACHE)
public class PassengerCache {

    public static final String DB_TABLE_NAME_PASSENGER_CACHE = "db_table_name_passenger_cache";
    public static final String DB_PASSENGER_ID = "db_passenger_id";
    public static final String DB_PASSENGER_DATA = "db_passenger_data";

    /**
     * The passenger id is the primary key, so each row stands for one passenger.
     */
    @DatabaseField(columnName = DB_PASSENGER_ID, id = true)
    private String passengerId;

    @DatabaseField(columnName = DB_PASSENGER_DATA, dataType = DataType.SERIALIZABLE)
    private PersonData passengerData;

    /**
     * No-argument constructor used by ORMLite when it reads rows back.
     */
    public PassengerCache()
    {
    }

    public PassengerCache(PersonData data)
    {
        // The key is taken from the data itself, so data must be non-null.
        passengerId = data.getId();
        passengerData = data;
    }

    public PersonData getPassengerData() {
        return passengerData;
    }

}
