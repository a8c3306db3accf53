/*
 * Stored and serializable record of a corporate profile, made of a name, a currency and a deposit,
 * with an id generated by ORMLite. The public API sets values only through the constructor and
 * exposes getters only.
 */
package com.evtetec.android.main.account.profile.beans;

import com.evtetec.core.common.utils.Currency;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = ProfileCorporatorBean.DB_PROFILE_CORPORATOR_TABLE_NAME)
public class ProfileCorporatorBean implements Serializable{

    private static final long serialVersionUID = -2723421414026833790L;

    public static final String DB_PROFILE_CORPORATOR_TABLE_NAME         = "db_profile_corporator_table_name";
    public static final String DB_NAME                                  = "db_name";
    public static final String DB_CURRENCY                              = "db_currency";
    public static final String DB_DEPOSIT                               = "db_deposit";

    /**
     * ORMLite assigns the id on insert; no getter exposes it.
     */
    @DatabaseField(generatedId = true)
    private int generatedId;

    @DatabaseField(columnName = DB_NAME)
    private String name;

    /**
     * SERIALIZABLE stores Currency as serialized bytes, so Currency must implement Serializable.
     */
    @DatabaseField(columnName = DB_CURRENCY, dataType = DataType.SERIALIZABLE)
    private Currency currency;

    @DatabaseField(columnName = DB_DEPOSIT)
    private int deposit;

    /**
     * ORMLite uses this no-argument constructor when it reads rows.
     */
    public ProfileCorporatorBean() {
    }

    public ProfileCorporatorBean(String name, Currency currency, int deposit) {
        this.name = name;
        this.currency = currency;
        this.deposit = deposit;
    }

    public String getName() {
        return name;
    }

    public Currency getCurrency() {
        return currency;
    }

    public int getDeposit() {
        return deposit;
    }
}
