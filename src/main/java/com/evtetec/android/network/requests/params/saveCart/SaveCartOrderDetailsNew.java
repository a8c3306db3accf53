/*
 * Holds one cart order line: the service key, a details object of any type, a test flag, the
 * action to apply and the item number. Instances cannot change after construction and are
 * Serializable with a fixed serialVersionUID.
 */
package com.evtetec.android.network.requests.params.saveCart;

import com.evtetec.android.main.beans.ServiceKeyType;

import java.io.Serializable;

public class SaveCartOrderDetailsNew implements Serializable {

    /**
     * Fixed so that serialized instances stay readable after compatible changes to the fields.
     */
    private static final long serialVersionUID = -7089715955505083459L;

    private final ServiceKeyType ServiceKey;
    private final Object InputDetails;
    private final boolean isTest;
    private final Action Action;
    private final String ItemNumber;

    public SaveCartOrderDetailsNew(ServiceKeyType serviceKey, Object inputDetails, boolean isTest, SaveCartOrderDetailsNew.Action action, String itemNumber) {
        this.ServiceKey = serviceKey;
        this.InputDetails = inputDetails;
        this.isTest = isTest;
        this.Action = action;
        this.ItemNumber = itemNumber;
    }

    public static enum Action{
        Delete, New, Update
    }
}
