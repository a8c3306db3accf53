/*
 * Stores a whole list of PersonData as one ORMLite table row, with the entire list written into a
 * single serialized column and each row keyed by a generated integer id.
 */
package com.evtetec.android.main.account.notebook.refactor;

import com.evtetec.android.refactor.model.passenger.PersonData;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;

@DatabaseTable(tableName = NewPassengersCache.DB_TABLE_NAME_NEW_PASSENGERS_CACHE)
public class NewPassengersCache {

    public static final String DB_TABLE_NAME_NEW_PASSENGERS_CACHE = "db_table_name_new_passengers_cache";
    public static final String DB_PASSENGERS_DATA = "db_passengers_data";

    @DatabaseField(generatedId = true)
    private transient int generatedId;

    /**
     * The full ArrayList is serialized into this one column, so every passenger in the list is
     * read and written together.
     */
    @DatabaseField(columnName = DB_PASSENGERS_DATA, dataType = DataType.SERIALIZABLE)
    private ArrayList<PersonData> newPassengers;

    public NewPassengersCache()
    {
    }

    public NewPassengersCache(ArrayList<PersonData> passengers)
    {
        // Keeps the caller's list reference as given.
        this.newPassengers = passengers;
    }

    public ArrayList<PersonData> getNewPassengers() {
        return newPassengers;
    }
}
