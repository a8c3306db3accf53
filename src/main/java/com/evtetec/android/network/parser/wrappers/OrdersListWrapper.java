/*
 * Parses an orders list. Result becomes a list of Order carts, each with an amount, currency,
 * status and OrderItem entries. Each OrderItem pairs a service key with an OrderInfo holding one
 * order's dates, route, status, flags, bonus points and price. getError passes the parsed Error
 * through, and setOrders lets callers replace the parsed list. Every nested type is a Serializable
 * inner class whose JSON keys are fixed by @SerializedName.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.account.orders.beans.OrderChangeIndicator;
import com.evtetec.android.main.account.orders.status.OrderListStatus;
import com.evtetec.android.main.account.orders.utils.OrderServiceKey;
import com.evtetec.android.network.parser.errors.OrdersListError;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrdersListWrapper extends BaseWrapper<OrdersListError> {

    private static final long serialVersionUID = -927213779674604636L;

    @SerializedName("Error")
    private OrdersListError error;

    @SerializedName("Result")
    private List<Order> orders;

    @Override
    protected OrdersListError getError() {
        return error;
    }

    @Override
    protected OrdersListError getUnknownError() {
        return OrdersListError.UNKNOWN;
    }

    @Override
    protected boolean isDataValid() {
        // An empty list is valid here, unlike in CalculatePriceWrapper; only a missing Result
        // fails.
        return orders != null;
    }

    public List<Order> getOrders() {
        return orders;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }


    /**
     * One cart from Result. cartNumber has no getter and is read only by isComboOrder.
     */
    public class Order implements Serializable {

        private static final long serialVersionUID = -4885663818150702538L;


        @SerializedName("CartId")
        private String cartId;

        @SerializedName("CartNumber")
        private String cartNumber;

        @SerializedName("Status")
        private OrderListStatus status;

        @SerializedName("Amount")
        private String amount;

        @SerializedName("Currency")
        private Currency currency;

        @SerializedName("Items")
        private List<OrderItem> orderItems;

        public String getCartId() {
            return cartId;
        }

        public OrderListStatus getStatus() {
            return status;
        }

        public String getAmount() {
            return amount;
        }

        public Currency getCurrency() {
            return currency;
        }

        public List<OrderItem> getOrderItems() {
            return orderItems;
        }

        public boolean isComboOrder() {
            // A cart counts as combo only when currency, cartId and cartNumber are all present.
            // For example, a cart parsed without CartNumber returns false even when it has an id
            // and a currency.
            return currency != null && cartId != null && cartNumber != null;
        }
    }

    /**
     * One service within a cart: its OrderServiceKey plus the OrderInfo details.
     */
    public class OrderItem implements Serializable {

        private static final long serialVersionUID = -803189559418328254L;

        @SerializedName("OrderInfo")
        private OrderInfo orderInfo;

        @SerializedName("ServiceKey")
        private OrderServiceKey serviceKey;

        public OrderServiceKey getServiceKey() {
            return serviceKey;
        }

        public OrderInfo getOrderInfo() {
            return orderInfo;
        }
    }

    /**
     * Dates are kept as the raw strings received, with no parsing or time zone handling here.
     */
    public class OrderInfo implements Serializable {

        private static final long serialVersionUID = -1491247216045387818L;

        @SerializedName("OrderId")
        private String orderId;

        @SerializedName("FirstDate")
        private String firstDate;

        @SerializedName("Route")
        private String route;

        @SerializedName("Status")
        private OrderListStatus status;

        /**
         * If the Archive key is missing, this primitive stays false. Likewise, canTryAgain stays
         * false and bonusPoints stays 0 when their keys are absent.
         */
        @SerializedName("Archive")
        private boolean isArchive;

        @SerializedName("OrderNumber")
        private String orderNumber;

        @SerializedName("DateCreated")
        private String dateCreated;

        @SerializedName("ChangeIndicator")
        private OrderChangeIndicator changeIndicator;

        @SerializedName("CanTryAgain")
        private boolean canTryAgain;

        @SerializedName("BonusPoints")
        private float bonusPoints;

        @SerializedName("LastDate")
        private String lastDate;

        @SerializedName("Price")
        private String price;

        /**
         * This price and currency belong to one order and are separate from the cart-level Amount
         * and Currency on Order.
         */
        @SerializedName("PriceCurrency")
        private Currency priceCurrency;

        public Currency getPriceCurrency() {
            return priceCurrency;
        }

        public String getPrice() {
            return price;
        }

        public String getFirstDate() {
            return firstDate;
        }

        /**
         * Appends the literal ":00" to firstDate without checking its format, so the result is
         * always firstDate followed by those three characters.
         */
        public String getFirstDateFormattedForDateTime() {
            return firstDate + ":00";
        }

        public String getRoute() {
            return route;
        }

        public OrderListStatus getStatus() {
            return status;
        }

        public boolean isArchive() {
            return isArchive;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public OrderChangeIndicator getChangeIndicator() {
            return changeIndicator;
        }

        public boolean getCanTryAgain() {
            return canTryAgain;
        }

        public float getBonusPoints() {
            return bonusPoints;
        }

        public String getLastDate() {
            return lastDate;
        }
    }
}
