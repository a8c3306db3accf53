/*
 * One item of a cart order: a service key telling which service the item is for, the matching
 * input details object and a test flag.
 */
package com.evtetec.android.network.requests.params.createCart;

import com.evtetec.android.main.beans.ServiceKeyType;

import java.io.Serializable;

public class CreateCartOrderDetails implements Serializable {
    private static final long serialVersionUID = 4624581207580398768L;

    public ServiceKeyType getServiceKey() {
        return ServiceKey;
    }

    private final ServiceKeyType ServiceKey;

    public Object getInputDetails() {
        return InputDetails;
    }

    /**
     * Typed as Object so any input detail class fits; CreateOrderWithCashParams picks the concrete
     * type from ServiceKey and casts it.
     */
    private final Object InputDetails;


    private final boolean isTest;

    public CreateCartOrderDetails(ServiceKeyType ServiceKey, Object InputDetails, boolean isTest) {
        this.ServiceKey = ServiceKey;
        this.InputDetails = InputDetails;
        this.isTest = isTest;
    }
}
