/*
 * Holds one alliance both as a row of the ORMLite table named by DB_TABLE_NAME_ALLIANCES and as a
 * Gson-mapped object, keyed by its name and carrying its list of companies.
 */
package com.evtetec.android.main.buy.beans;

import com.evtetec.android.main.account.beans.AllianceCompany;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Инфо об Альянсах
 */
@DatabaseTable(tableName = AllianceBean.DB_TABLE_NAME_ALLIANCES)
public class AllianceBean implements Serializable {
    private static final long serialVersionUID = -6823455126109394754L;



    /**
     *  DB tables and fields names
     */
    public static  final String DB_TABLE_NAME_ALLIANCES = "db_table_name_alliances";
    public static final String DB_ALLIANCES_NAME = "db_alliances_name";
    public static final String DB_ALLIANCES_COMPANIES = "db_alliances_companies";



    /**
     * The name is the table id, so storing another alliance with the same name targets the same
     * row.
     */
    @DatabaseField(columnName = DB_ALLIANCES_NAME, id = true)
    @SerializedName("Name")
    private String name;

    /**
     * The whole company list is stored in one column as a serialized Java object, so
     * AllianceCompany has to remain Serializable for it to be written and read back.
     */
    @DatabaseField(columnName = AllianceBean.DB_ALLIANCES_COMPANIES, dataType = DataType.SERIALIZABLE)
    @SerializedName("Companies")
    private ArrayList<AllianceCompany> companies;


    /**
     * Returns the field's list itself, so a caller that changes it changes this bean.
     */
    public ArrayList<AllianceCompany> getCompanies() {
        return companies;
    }
}
