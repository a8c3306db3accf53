/*
 * Tags a baggage-rules bean with the given order number, inserts it through DatabaseFactory and
 * returns it; if either step throws, null is returned instead.
 */
package com.evtetec.android.network.parser;

import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.account.orders.receipt.beans.OrderFlightBaggageRulesBean;

public class OrderFlightBaggageRulesParser {

    public static OrderFlightBaggageRulesBean parse(OrderFlightBaggageRulesBean baggageRulesBean, String orderNumber) {
        try {
            baggageRulesBean.setOrderNumber(orderNumber);
            DatabaseFactory.INSTANCE.insert(baggageRulesBean, OrderFlightBaggageRulesBean.class);
            return baggageRulesBean;
        } catch (Exception e) {
            return null;

        }

    }
}
