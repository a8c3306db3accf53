/*
 * Maps a hotel entry of the order list to an ORMLite table, adding one boolean retry column to the
 * fields of BaseOrderListBean.
 */
package com.evtetec.android.main.account.orders.beans;

import com.evtetec.android.main.account.orders.abstracts.BaseOrderListBean;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = OrderListHotelBean.DB_TABLE_NAME_ORDER_INFO_HOTEL)
public class OrderListHotelBean extends BaseOrderListBean {

    public static final String DB_TABLE_NAME_ORDER_INFO_HOTEL = "db_table_name_order_info_hotel";
    public static final String DB_ORDER_INFO_HOTEL_CAN_TRY_AGAIN = "db_order_info_hotel_can_try_again";

    /**
     * Stored under DB_ORDER_INFO_HOTEL_CAN_TRY_AGAIN; a row holds false unless
     * setCanTryAgain(true) was called.
     */
    @DatabaseField(columnName = DB_ORDER_INFO_HOTEL_CAN_TRY_AGAIN)
    private boolean canTryAgain;

    public boolean isCanTryAgain() {
        return canTryAgain;
    }

    public void setCanTryAgain(boolean canTryAgain) {
        this.canTryAgain = canTryAgain;
    }
}
