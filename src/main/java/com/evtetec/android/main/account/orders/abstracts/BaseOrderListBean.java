/*
 * Holds the summary of one order as an OrmLite table row keyed by order id, and exposes its column
 * names as constants for field queries. Setters take the strings received for an order. The two
 * date setters parse their text with the fixed pattern year-month-day 'T' hour:minute into numeric
 * values. Getters mostly return stored values, but getRoute rewrites the arrows in the route and
 * getFirstDateFix formats the first date for display.
 */
package com.evtetec.android.main.account.orders.abstracts;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.core.common.utils.DateConverter;
import com.evtetec.android.main.account.orders.beans.OrderChangeIndicator;
import com.evtetec.android.main.account.orders.status.OrderListStatus;
import com.evtetec.android.main.account.orders.utils.OrderServiceKey;
import com.j256.ormlite.field.DatabaseField;

@SuppressWarnings("unused")
public abstract class BaseOrderListBean {

    /**
     * These names are both the table's column names and the keys used for field lookups, so
     * changing one changes the stored schema and every query that names it.
     */
    public static final String DB_ORDER_INFO_ORDER_ID = "db_order_info_order_id";
    public static final String DB_ORDER_INFO_ORDER_NUMBER = "db_order_info_order_number";
    public static final String DB_ORDER_INFO_CART_ID = "db_order_info_cart_id";
    public static final String DB_ORDER_INFO_STATUS = "db_order_info_status";
    public static final String DB_ORDER_INFO_IS_ARCHIVE = "db_order_info_is_archive";
    public static final String DB_ORDER_INFO_CURRENCY = "db_order_info_currency";
    public static final String DB_ORDER_INFO_ROUTE = "db_order_info_route";
    public static final String DB_ORDER_INFO_SERVICE_KEY = "db_order_info_service_key";
    public static final String DB_ORDER_INFO_PRICE = "db_order_info_price";
    public static final String DB_ORDER_INFO_FIRST_DATE = "db_order_info_first_date";
    public static final String DB_ORDER_INFO_DATE_CREATED = "db_order_info_date_created";
    public static final String DB_ORDER_INFO_CHANGE_INDICATOR = "db_order_info_change_indicator";
    public static final String DB_ORDER_INFO_BONUS_POINTS = "db_order_info_bonus_points";

    /**
     * The order id is the row's primary key, so each order id maps to at most one stored row.
     */
    @DatabaseField(columnName = DB_ORDER_INFO_ORDER_ID, id = true)
    protected String orderId;

    @DatabaseField(columnName = DB_ORDER_INFO_ORDER_NUMBER)
    protected String orderNumber;

    @DatabaseField(columnName = DB_ORDER_INFO_CART_ID)
    protected String cartId;

    @DatabaseField(columnName = DB_ORDER_INFO_STATUS)
    protected OrderListStatus status;

    @DatabaseField(columnName = DB_ORDER_INFO_IS_ARCHIVE)
    private boolean isArchive;

    @DatabaseField(columnName = DB_ORDER_INFO_CURRENCY)
    protected Currency currency;

    @DatabaseField(columnName = DB_ORDER_INFO_ROUTE)
    protected String route;

    @DatabaseField(columnName = DB_ORDER_INFO_SERVICE_KEY)
    protected OrderServiceKey serviceKey;

    /**
     * Price is kept as text exactly as received, with no numeric parsing.
     */
    @DatabaseField(columnName = DB_ORDER_INFO_PRICE)
    protected String price;

    /**
     * Only setFirstDate fills this, by parsing a string, so it holds whatever
     * DateConverter.getUnix returns for that text.
     */
    @DatabaseField(columnName = DB_ORDER_INFO_FIRST_DATE)
    protected long firstDate;

    @DatabaseField(columnName = DB_ORDER_INFO_DATE_CREATED)
    protected long dateCreated;

    @DatabaseField(columnName = DB_ORDER_INFO_CHANGE_INDICATOR)
    protected OrderChangeIndicator changeIndicator;

    @DatabaseField(columnName = DB_ORDER_INFO_BONUS_POINTS)
    protected String bonusPoints;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public OrderListStatus getStatus() {
        return status;
    }

    public boolean isArchive() {
        return isArchive;
    }

    public Currency getCurrency() {
        return currency;
    }

    public String getRoute() {
        if (getServiceKey() == OrderServiceKey.Hotels) {
            return route.replace(" \u2192", ",");
        } else {
            return route.replace("\u2192", "\u279d");
        }
    }

    public OrderServiceKey getServiceKey() {
        return serviceKey;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Reformats the stored numeric first date using the long human-readable pattern from
     * DateConverter.
     */
    public String getFirstDateFix() {
        return DateConverter.getString(firstDate, DateConverter.HUMAN_DATE_FORMAT_LONG);
    }

    public long getFirstDateUnix() {
        return firstDate;
    }

    public long getDateCreatedUnix() {
        return dateCreated;
    }

    public OrderChangeIndicator getChangeIndicator() {
        return changeIndicator;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setStatus(OrderListStatus status) {
        this.status = status;
    }

    public void setArchive(boolean archive) {
        isArchive = archive;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setServiceKey(OrderServiceKey serviceKey) {
        this.serviceKey = serviceKey;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * The input has no seconds or zone part. Text in any other layout is handled however
     * DateConverter.getUnix treats a mismatch.
     */
    public void setFirstDate(String firstDate) {
        this.firstDate = DateConverter.getUnix(firstDate, "yyyy-MM-dd'T'HH:mm");
    }

    /**
     * Uses the same parsing pattern as setFirstDate, so both dates are stored in the same numeric
     * form and can be compared.
     */
    public void setDateCreated(String dateCreated) {
        this.dateCreated = DateConverter.getUnix(dateCreated, "yyyy-MM-dd'T'HH:mm");
    }

    public void setChangeIndicator(OrderChangeIndicator changeIndicator) {
        this.changeIndicator = changeIndicator;
    }

    /**
     * Bonus points are stored and returned as text, not as a number.
     */
    public String getBonusPoints() {
        return bonusPoints;
    }

    public void setBonusPoints(String bonusPoints) {
        this.bonusPoints = bonusPoints;
    }

}
