/*
 * Serializable line item for an ancillary cart order. It holds a service key, free-form input
 * details and a test flag.
 */
package com.evtetec.android.network.requests.params.createCart.aviaAncillary;

import com.evtetec.android.main.beans.ServiceKeyType;

import java.io.Serializable;

public class CreateCartOrderDetailsAviaAncillary implements Serializable {
    private final ServiceKeyType ServiceKey;
    /**
     * Declared as Object so that any input details bean can be carried.
     */
    private final Object InputDetails;
    private final boolean isTest;

    private static final long serialVersionUID = -1351917682380986031L;

    /**
     * Unlike SaveCartOrderDetails, this item has no action and no item number.
     */
    public CreateCartOrderDetailsAviaAncillary(ServiceKeyType serviceKey, Object inputDetails, boolean isTest) {
        this.ServiceKey = serviceKey;
        this.InputDetails = inputDetails;
        this.isTest = isTest;
    }
}
