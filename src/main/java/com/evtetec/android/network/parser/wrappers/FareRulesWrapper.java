/*
 * A fare rules reply that is also an ORMLite table row. The fields Gson fills from JSON are
 * persisted, with fareId as the primary key and the direction list stored as a single serialized
 * column. The error field has no @DatabaseField, so it is parsed but never written to the table.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.android.main.terms.beans.FareRulesDirectionBean;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;

@DatabaseTable(tableName = FareRulesWrapper.DB_TABLE_NAME_FARE_RULES)
public class FareRulesWrapper extends BaseWrapper<CommonUnknownError> {

    private static final long serialVersionUID = 2395830178559424916L;

    /**
     * The table and column names are public constants so the annotations and any queries share one
     * spelling. Changing them changes the stored schema.
     */
    public static final String DB_TABLE_NAME_FARE_RULES = "db_table_name_fare_rules";
    public static final String DB_FARE_RULES_ID = "db_fare_rules_id";
    public static final String DB_FARE_RULES_DIRECTIONS = "db_fare_rules_directions";


    /**
     * id = true makes fareId the primary key, so two objects with the same fareId map to the same
     * row. setFareId lets a caller set this key directly.
     */
    @DatabaseField(columnName = DB_FARE_RULES_ID, id = true)
    @SerializedName("FareId")
    private String fareId;

    @SerializedName("Error")
    private CommonUnknownError error;

    /**
     * DataType.SERIALIZABLE writes the whole list with Java serialization, so
     * FareRulesDirectionBean must stay compatible with rows already saved.
     */
    @DatabaseField(columnName = DB_FARE_RULES_DIRECTIONS, dataType = DataType.SERIALIZABLE)
    @SerializedName("Directions")
    private ArrayList<FareRulesDirectionBean> directions;

    public void setFareId(String fareId) {
        this.fareId = fareId;
    }

    public ArrayList<FareRulesDirectionBean> getDirections() {
        return directions;
    }

    /**
     * Declared public, unlike the protected getError overrides in the other wrappers here, so
     * callers outside the package can read the parsed error.
     */
    @Override
    public CommonUnknownError getError() {
        return error;
    }

    @Override
    protected CommonUnknownError getUnknownError() {
        return CommonUnknownError.Unknown;
    }

    @Override
    protected boolean isDataValid() {
        return directions != null && directions.size() > 0 ;
    }
}
