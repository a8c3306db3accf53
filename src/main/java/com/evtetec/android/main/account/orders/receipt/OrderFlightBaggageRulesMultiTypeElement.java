package com.evtetec.android.main.account.orders.receipt;

import com.evtetec.core.abstracts.BaseMultiTypeElement;

import java.io.Serializable;

/**
 * List row for the baggage rules screen. The type decides which layout the adapter uses.
 */
public class OrderFlightBaggageRulesMultiTypeElement extends BaseMultiTypeElement implements Serializable {

    private static final long serialVersionUID = -6687234596617057374L;

    /**
     * These values are used directly as ListView view types. They must stay contiguous from 0.
     */
    public static final int VIEW_TYPE_AIRLINE = 0;
    public static final int VIEW_TYPE_REGION = 1;
    public static final int VIEW_TYPE_BOOKING_CLASSES = 2;

    /**
     * Must be one more than the highest type. Adding a type means raising it.
     */
    public static final int COUNT = 3;

    public OrderFlightBaggageRulesMultiTypeElement(int type, Object object) {
        super(type, object);
    }
}
