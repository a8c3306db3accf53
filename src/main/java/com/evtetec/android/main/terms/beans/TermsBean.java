/*
 * Agreement record shared by Gson and ORMLite. Gson fills text from the Text key, and ORMLite
 * stores text, id, lastUpdate and language in the db_table_name_terms table with id as primary
 * key. The language is taken from Environment when the object is built, so each stored row carries
 * the language in use at that moment.
 */
package com.evtetec.android.main.terms.beans;

import com.evtetec.android.common.utils.AwadLanguage;
import com.evtetec.android.common.utils.Environment;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = TermsBean.DB_TABLE_NAME_TERMS)
public class TermsBean implements Serializable {

    private static final long serialVersionUID = -2575332242914484038L;

    /**
     * Устарело
     */
    @SerializedName("Error")
    @Deprecated
    private String error;

    @SerializedName("Text")
    @DatabaseField(columnName = "db_terms_text")
    private String text;

    /**
     * Primary key of the row; with no SerializedName, Gson reads it under the plain field name id.
     */
    @DatabaseField(columnName = "db_terms_id", id = true)
    private String id;

    /**
     * Milliseconds that TermsFragment compares against the week limit; it stays 0 until set, which
     * makes the cached copy count as stale.
     */
    @DatabaseField(columnName = "db_terms_last_update")
    private long lastUpdate;

    /**
     * Stored with Java serialization in one column rather than as separate fields.
     */
    @DatabaseField(columnName = DB_TERMS_LANGUAGE, dataType = DataType.SERIALIZABLE)
    private final AwadLanguage language = Environment.getLanguage();

    /**
     * Column names repeated as constants. Only DB_TERMS_LANGUAGE is referenced by an annotation;
     * the others match the literal columnName strings and must be kept in step with them.
     */
    public static final String DB_TABLE_NAME_TERMS = "db_table_name_terms";
    public static final String DB_TERMS_LANGUAGE = "db_terms_language";
    public static final String DB_TERMS_TEXT = "db_terms_text";
    public static final String DB_TERMS_ID = "db_terms_id";
    public static final String DB_TERMS_LAST_UPDATE = "db_terms_last_update";

    public static final String PERSONAL_DATA = "personal_data";
    public static final String FLIGHTS_OFFER_AGREEMENT = "flights_offer_agreement";
    public static final String HOTEL_OFFER_AGREEMENT = "hotel_offer_agreement";
    public static final String TRAVEL_INSURANCE_AGREEMENT = "travel_insurance_agreement";
    public static final String FLIGHTS_IATA_AGREEMENT = "iata_agreement";

    public String getText() {
        return text;
    }

    /**
     * Устарело
     */
    @Deprecated
    public String getError() {
        return error;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public AwadLanguage getLanguage() {
        return language;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }
}
