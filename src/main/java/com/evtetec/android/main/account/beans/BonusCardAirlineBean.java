/*
 * Holds one airline that bonus cards can belong to, read from JSON by Gson through the Name and
 * Code keys and stored by ORMLite in its own table. The column-name constants are public so
 * queries elsewhere can refer to the same columns.
 */
package com.evtetec.android.main.account.beans;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = BonusCardAirlineBean.DB_TABLE_NAME_BONUS_CARD_AIRLINES)
public class BonusCardAirlineBean implements Serializable {
    public static final String DB_TABLE_NAME_BONUS_CARD_AIRLINES = "db_table_name_bonus_card_airlines";

    public static final String DB_BONUS_CARD_AIRLINE_NAME = "db_bonus_card_airline_name";
    public static final String DB_BONUS_CARD_AIRLINE_CODE = "db_bonus_card_airline_code";

    private static final long serialVersionUID = 1224480190105910177L;

    @DatabaseField(columnName = DB_BONUS_CARD_AIRLINE_NAME)
    @SerializedName("Name")
    private String name;
    /**
     * The code is the table's primary key, so there is at most one row per airline code.
     */
    @DatabaseField(id = true, columnName = DB_BONUS_CARD_AIRLINE_CODE)
    @SerializedName("Code")
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
