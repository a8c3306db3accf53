/*
 * Parses the status of a cash order. The reply holds a StatusError and an Order with the order id,
 * a START, FINISH or ERROR stage and pricing change info. getError always returns null, so the
 * status error must be read through getStatusError. isDataValid requires only that Order is
 * present.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.android.main.flights.beans.PriceChangeInfoBean;
import com.evtetec.android.network.parser.errors.CreateCartError;

import java.io.Serializable;

public class GetStatusOrderForCashWrapper extends BaseWrapper<CreateCartError> {

    private static final long serialVersionUID = -6922957178897313870L;

    private CreateCartError StatusError;
    private OrderType Order;

    public CreateCartError getStatusError() {
        return StatusError;
    }

    public OrderType getOrder() {
        return Order;
    }

    @Override
    protected CreateCartError getError() {
        return null;
    }

    @Override
    protected CreateCartError getUnknownError() {
        return CreateCartError.UnknownError;
    }

    @Override
    protected boolean isDataValid() {
        return getOrder() != null;
    }

    public static class OrderType implements Serializable {

        private static final long serialVersionUID = -4305985624124203940L;

        private String OrderId;
        private OrderStatusType Status;
        private PriceChangeInfoBean PricingInfo;

        /**
         * Uses the same rule as CreateOrderForCashWrapper: an id made only of '0' and '-'
         * characters, such as "0000-00", is a placeholder, while null is not.
         */
        public boolean isDummyOrderId(String orderId) {
            return (orderId != null && orderId.replace("0", "").replace("-", "").length() == 0);
        }

        public String getRealOrderId() {
            // Placeholder ids become null, so callers only ever see real order ids; a missing
            // OrderId also gives null.
            return (isDummyOrderId(OrderId)) ? null : OrderId;
        }

        public OrderStatusType getStatus() {
            return Status;
        }

        public PriceChangeInfoBean getPricingInfo() {
            return PricingInfo;
        }
    }

    /**
     * A Status value in the JSON that matches none of these names parses to null under Gson's enum
     * handling.
     */
    public enum OrderStatusType {
        START, FINISH, ERROR
    }
}
