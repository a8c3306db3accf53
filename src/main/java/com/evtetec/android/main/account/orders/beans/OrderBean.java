/*
 * Models one order as it is stored locally with ORMLite and as it is passed around by Java
 * serialization. Scalar fields map to columns named by the DB_ constants, with orderId as the
 * primary key. The hotel is written into a single column as a serialized blob. flight and both
 * AdditionalServicesBean holders have no @DatabaseField, so a database round trip drops them,
 * while Java serialization keeps them.
 */
package com.evtetec.android.main.account.orders.beans;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.account.orders.status.OrderCartStatus;
import com.evtetec.android.main.account.orders.status.OrderStatus;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = OrderBean.DB_TABLE_NAME_ORDER)
public class OrderBean implements Serializable {

    /**
     * The annotations below refer to these constants, so changing a value renames the table or
     * column in the schema that ORMLite expects.
     */
    public final static String DB_TABLE_NAME_ORDER = "db_table_name_order";
    public final static String DB_CART_ID = "db_cart_id";
    public final static String DB_ORDER_ID = "db_order_id";
    public final static String DB_ORDER_STATUS = "db_order_status";
    public final static String DB_ORDER_CREATE_DATA = "db_order_create_data";
    public final static String DB_ORDER_AMOUNT = "db_order_amount";
    public final static String DB_ORDER_CURRENCY = "db_order_currency";
    public final static String DB_ORDER_IS_CONTAIN_UNPAID_SERVICES = "db_order_is_contain_unpaid_services";
    public final static String DB_ORDER_IS_COMBO = "db_order_is_combo";
    public final static String DB_ORDER_FLIGHT = "db_order_flight";
    public final static String DB_ORDER_HOTEL = "db_order_hotel";
    public final static String DB_ORDER_COMPLETED_SERVICES = "db_order_completed_services";
    public final static String DB_ORDER_WAITING_SERVICES = "db_order_waiting_services";
    public final static String DB_STATUS = "db_status";

    private static final long serialVersionUID = -8168715649545942792L;

    /**
     * id = true makes orderId the primary key, so two orders with the same id share one row.
     */
    @DatabaseField(id = true, columnName = DB_ORDER_ID)
    private String orderId;
    @DatabaseField(columnName = DB_CART_ID)
    private String cartId;
    /**
     * By default ORMLite stores an enum by its constant name, so renaming an OrderCartStatus
     * constant stops rows saved under the old name from reading back.
     */
    @DatabaseField(columnName = DB_ORDER_STATUS)
    private OrderCartStatus status;
    @DatabaseField(columnName = DB_ORDER_CREATE_DATA)
    private String createData;
    @DatabaseField(columnName = DB_ORDER_AMOUNT)
    private String amount;
    @DatabaseField(columnName = DB_ORDER_CURRENCY)
    private Currency currency;
    /**
     * Primitive booleans default to false when they are never set.
     */
    @DatabaseField(columnName = DB_ORDER_IS_CONTAIN_UNPAID_SERVICES)
    private boolean isContainUnpaidServices;
    @DatabaseField(columnName = DB_ORDER_IS_COMBO)
    private boolean isCombo;
    private OrderFlightBean flight;
    /**
     * DataType.SERIALIZABLE stores the whole OrderHotelBean as a Java-serialized byte array.
     * OrderHotelBean and everything it references must therefore be Serializable and stay
     * compatible with the bytes already stored.
     */
    @DatabaseField(columnName = DB_ORDER_HOTEL, dataType = DataType.SERIALIZABLE)
    private OrderHotelBean hotel;
    private AdditionalServicesBean completedServices;
    private AdditionalServicesBean waitingServices;

    /**
     * This public field has its own column, separate from status, which holds the cart status, and
     * the two are set independently.
     */
    @DatabaseField(columnName = DB_STATUS)
    public OrderStatus orderStatus;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getCartId() {
        return cartId;
    }

    public OrderCartStatus getStatus() {
        return status;
    }

    public void setStatus(OrderCartStatus status) {
        this.status = status;
    }

    public String getCreateData() {
        return createData;
    }

    public void setCreateData(String createData) {
        this.createData = createData;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public boolean isContainUnpaidServices() {
        return isContainUnpaidServices;
    }

    public void setIsContainUnpaidServices(boolean isContainUnpaidServices) {
        this.isContainUnpaidServices = isContainUnpaidServices;
    }

    public boolean isCombo() {
        return isCombo;
    }

    public void setCombo(boolean combo) {
        isCombo = combo;
    }

    public OrderFlightBean getFlight() {
        return flight;
    }

    public void setFlight(OrderFlightBean flight) {
        this.flight = flight;
    }

    public OrderHotelBean getHotel() {
        return hotel;
    }

    public void setHotel(OrderHotelBean hotel) {
        this.hotel = hotel;
    }

    public AdditionalServicesBean getCompletedServices() {
        return completedServices;
    }

    public void setCompletedServices(AdditionalServicesBean completedServices) {
        this.completedServices = completedServices;
    }

    public AdditionalServicesBean getWaitingServices() {
        return waitingServices;
    }

    public void setWaitingServices(AdditionalServicesBean waitingServices) {
        this.waitingServices = waitingServices;
    }
}
