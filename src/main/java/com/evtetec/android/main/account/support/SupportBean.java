/*
 * Maps a support contact entry both to a local ORMLite table and to Gson JSON keys, with chainable
 * setters for building entries in code. The phone column is the table id, so two entries with the
 * same number share one row. The image resource id is stored in its own column but marked
 * transient, so Gson and Java serialization skip it while the database keeps it.
 */
package com.evtetec.android.main.account.support;

import com.evtetec.core.common.utils.Country;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = SupportBean.DB_TABLE_NAME_SUPPORT)
public class SupportBean implements Serializable {

    private static final long serialVersionUID = 1024620579530811929L;
    public static final String DB_TABLE_NAME_SUPPORT = "db_table_name_support";
    public static final String DB_SUPPORT_TEXT_TITLE = "db_support_text_title";
    public static final String DB_SUPPORT_TEXT_SUBTITLE = "db_support_text_subtitle";
    public static final String DB_SUPPORT_TEXT_PHONE = "db_support_text_phone";
    public static final String DB_SUPPORT_TEXT_COUNTRY = "db_support_text_country";
    public static final String DB_SUPPORT_TEXT_IMG_RES_ID = "db_support_text_img_res_id";


    @DatabaseField(columnName = DB_SUPPORT_TEXT_TITLE)
    @SerializedName("Title")
    private String title;
    @DatabaseField(columnName = DB_SUPPORT_TEXT_SUBTITLE)
    @SerializedName("Subtitle")
    private String subtitle;
    /**
     * Primary key column; getSrc and setSrc read and write this field, so the value passed as src
     * is what identifies the row.
     */
    @DatabaseField(columnName = DB_SUPPORT_TEXT_PHONE, id = true)
    @SerializedName("Number")
    private String phone;
    @DatabaseField(columnName = DB_SUPPORT_TEXT_COUNTRY)
    @SerializedName("Country")
    private Country country;
    /**
     * Transient keeps this out of JSON and serialized copies, so after deserialization it is 0
     * until setImgResId is called.
     */
    @DatabaseField(columnName = DB_SUPPORT_TEXT_IMG_RES_ID)
    private transient int imgResId;

    public String getSrc() {
        return phone;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Country getCountry() {
        return country;
    }

    public int getImgResId() {
        return imgResId;
    }

    /**
     * Returns this so calls can be chained, as the other setters do.
     */
    public SupportBean setSrc(String src) {
        this.phone = src;
        return this;
    }

    public SupportBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public SupportBean setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public SupportBean setCountry(Country country) {
        this.country = country;
        return this;
    }

    public SupportBean setImgResId(int imgResId) {
        this.imgResId = imgResId;
        return this;
    }
}
