/*
 * Holds pre-order details for a hotel. Gson fills Result from the server's JSON, ORMLite persists
 * only its Id column, and getPreOrder gives access to the first pre-order's offer id.
 */
package com.evtetec.android.main.hotels.beans;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;

public class HotelsPreOrderDetailsBean extends BaseHotelWrapper<HotelsPreOrderDetailsBean.Result> implements Serializable {

    private static final long serialVersionUID = -4812682415436047112L;

    /**
     * Accepts every parsed response, so an empty or missing PreOrders list is not rejected here.
     */
    @Override
    protected boolean isDataValid() {
        return true;
    }

    @DatabaseTable(tableName = Result.DB_TABLE_NAME_PRE_ORDER_DETAILS)
    public static class Result implements Serializable {

        public static final String DB_TABLE_NAME_PRE_ORDER_DETAILS = "db_table_name_hotels_pre_order_details";

        public static final String DB_PRE_ORDER_DETAILS_ID = "db_hotels_pre_order_details_id";

        private static final long serialVersionUID = 5475687524020173273L;

        @SerializedName("Id")
        @DatabaseField(columnName = DB_PRE_ORDER_DETAILS_ID, id = true)
        private String Id;

        @SerializedName("Name")
        private String Name;

        @SerializedName("PreOrders")
        private ArrayList<PreOrder> PreOrders;

        /**
         * Needs at least one pre-order: a null list throws NullPointerException and an empty one
         * throws IndexOutOfBoundsException. PreOrders is not a column, so only instances parsed
         * from JSON have it.
         */
        public PreOrder getPreOrder() {
            return PreOrders.get(0);
        }

        public static class PreOrder implements Serializable {

            private static final long serialVersionUID = -2815969515218106343L;

            @SerializedName("OfferId")
            private String OfferId;

            public String getOfferId() {
                return OfferId;
            }
        }
    }
}
