/*
 * OrmLite row that records an order to auto-load together with the last date of that order.
 * Identity rests on the order id alone.
 */
package com.evtetec.android.main.account.orders.utils;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.threeten.bp.LocalDate;

@DatabaseTable(tableName = OrderAutoLoadBean.DB_TABLE_NAME_ORDER_AUTO_LOAD)
public class OrderAutoLoadBean {
    public static final String DB_TABLE_NAME_ORDER_AUTO_LOAD = "db_table_name_order_auto_load";
    public static final String DB_ORDER_ID = "db_order_id";
    public static final String DB_ORDER_LAST_DATE = "db_order_last_date";

    /**
     * id = true makes the order id the table's primary key, and equals and hashCode match on the
     * same field.
     */
    @DatabaseField(columnName = DB_ORDER_ID, id = true)
    private String orderId;

    /**
     * SERIALIZABLE stores the LocalDate as serialized bytes, so the date cannot be filtered in
     * SQL; the age check in OrderAutoLoadHelper.ordersForUpdate runs in Java instead.
     */
    @DatabaseField(columnName = DB_ORDER_LAST_DATE, dataType = DataType.SERIALIZABLE)
    private LocalDate orderLastDate;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public LocalDate getOrderLastDate() {
        return orderLastDate;
    }

    public void setOrderLastDate(LocalDate orderLastDate) {
        this.orderLastDate = orderLastDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality looks at orderId only, so orderId must be set before beans are compared, hashed
        // or placed in sets.
        if(o instanceof OrderAutoLoadBean) return this.orderId.equals(((OrderAutoLoadBean)o).orderId);
        return false;
    }

    @Override
    public int hashCode() {
        return orderId.hashCode();
    }

    @Override
    public String toString() {
        return orderId;
    }
}
