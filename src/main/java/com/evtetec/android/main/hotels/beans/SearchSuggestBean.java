/*
 * Holds one search suggestion of type city, country, region or hotel, which Gson reads from JSON
 * with lower-case keys. The suggestion is stored in an ORMLite table keyed by its id. Every field
 * except cityAlias is persisted, and cityAlias is only ever read from JSON.
 */
package com.evtetec.android.main.hotels.beans;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = SearchSuggestBean.DB_TABLE_NAME_SEARCH_SUGGEST)
public class SearchSuggestBean implements Serializable {

    public static final String DB_TABLE_NAME_SEARCH_SUGGEST = "db_table_name_search_suggest";
    public static final String DB_SEARCH_SUGGEST_ID = "db_search_suggest_id";

    public static final String DB_SEARCH_SUGGEST_NAME = "db_search_suggest_name";
    public static final String DB_SEARCH_SUGGEST_VALUE = "db_search_suggest_value";
    public static final String DB_SEARCH_SUGGEST_ALIAS = "db_search_suggest_alias";
    public static final String DB_SEARCH_SUGGEST_TYPE = "db_search_suggest_type";

    private static final long serialVersionUID = 338206942729802871L;

    /**
     * The constants are lower case so that Gson matches the JSON values by exact name; any other
     * value leaves type null.
     */
    public enum Type {

        city,
        country,
        region,
        hotel

    }

    /**
     * The JSON id is the primary key, so suggestions that share an id share one row.
     */
    @SerializedName("id")
    @DatabaseField(columnName = DB_SEARCH_SUGGEST_ID, id = true)
    private String id;

    /**
     * This field has no DatabaseField, so it is not stored and is null on a suggestion read back
     * from the table.
     */
    @SerializedName("cityAlias")
    private String cityAlias;

    @SerializedName("name")
    @DatabaseField(columnName = DB_SEARCH_SUGGEST_NAME)
    private String name;

    @SerializedName("value")
    @DatabaseField(columnName = DB_SEARCH_SUGGEST_VALUE)
    private String value;

    @SerializedName("alias")
    @DatabaseField(columnName = DB_SEARCH_SUGGEST_ALIAS)
    private String alias;

    /**
     * ORMLite stores an enum field by constant name unless told otherwise, so renaming a Type
     * constant breaks rows already stored.
     */
    @SerializedName("type")
    @DatabaseField(columnName = DB_SEARCH_SUGGEST_TYPE)
    private Type type;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getAlias() {
        return alias;
    }

    public Type getType() {
        return type;
    }

}
