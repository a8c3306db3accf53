/*
 * Maps a flight entry of the order list to an ORMLite table, adding two boolean columns to the
 * fields inherited from BaseOrderListBean.
 */
package com.evtetec.android.main.account.orders.beans;

import com.evtetec.android.main.account.orders.abstracts.BaseOrderListBean;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = OrderListFlightBean.DB_TABLE_NAME_ORDER_INFO_FLIGHT)
public class OrderListFlightBean extends BaseOrderListBean {

    /**
     * Table and column names used by the annotations; changing them points ORMLite at schema names
     * that differ from those of already stored data.
     */
    public static final String DB_TABLE_NAME_ORDER_INFO_FLIGHT = "db_table_name_order_info_flight";
    public static final String DB_ORDER_INFO_LAST_INSURANCE = "db_order_info_last_has_insurance";
    public static final String DB_ORDER_INFO_LAST_AERO_EXPRESS = "db_order_info_last_aero_express";

    @DatabaseField(columnName = DB_ORDER_INFO_LAST_INSURANCE)
    private boolean hasInsurance;
    @DatabaseField(columnName = DB_ORDER_INFO_LAST_AERO_EXPRESS)
    private boolean hasAeroExpress;

    public boolean hasInsurance() {
        return hasInsurance;
    }

    public boolean hasAeroExpress() {
        return hasAeroExpress;
    }

    /**
     * The setter named setIsInsurance writes hasInsurance, which is read back through
     * hasInsurance().
     */
    public void setIsInsurance(boolean hasInsurance) {
        this.hasInsurance = hasInsurance;
    }

    public void setIsAeroExpress(boolean hasAeroExpress) {
        this.hasAeroExpress = hasAeroExpress;
    }
}
